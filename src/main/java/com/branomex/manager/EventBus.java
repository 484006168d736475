package com.branomex.manager;

import com.squareup.a.b;
import com.squareup.a.m;

/**
 * Static facade, so every caller shares one bus created at class load.
 */
public final class EventBus {
	private static final b bus = new b(
			m.b);

	private static b getBus() {
		return bus;
	}

	public static void post(Object object) {
		getBus().c(object);
	}

	public static void register(Object object) {
		getBus().a(object);
	}

	public static void unregister(Object object) {
		getBus().b(object);
	}
}
