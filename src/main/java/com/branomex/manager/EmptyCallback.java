/*
 * An HTTP callback that ignores every event; logout uses it for a request whose reply is not
 * needed.
 */
package com.branomex.manager;

import com.branomex.manager.http.HttpCallback;

class EmptyCallback implements HttpCallback {
	final InitManager owner;

	EmptyCallback(InitManager owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onSuccess(String response) {
	}

	@Override
	public void onError(Exception error) {
	}

	@Override
	public void onFinish() {
	}

}
