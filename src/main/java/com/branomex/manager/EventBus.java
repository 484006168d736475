/*
 * Static wrapper over one Otto Bus shared by the whole app. ThreadEnforcer.MAIN makes Otto require
 * post, register and unregister to run on the main thread.
 */
package com.branomex.manager;

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

public final class EventBus {
	private static final Bus bus = new Bus(
			ThreadEnforcer.MAIN);

	private static Bus getBus() {
		return bus;
	}

	public static void post(Object object) {
		getBus().post(object);
	}

	public static void register(Object object) {
		getBus().register(object);
	}

	public static void unregister(Object object) {
		getBus().unregister(object);
	}
}
