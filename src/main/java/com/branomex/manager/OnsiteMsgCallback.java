package com.branomex.manager;

import com.branomex.bean.OnsiteMsgBean;
import com.branomex.event.OnsiteMsgHintEvent;
import com.branomex.manager.http.HttpCallback;

class OnsiteMsgCallback implements HttpCallback {
	final InitManager owner;

	OnsiteMsgCallback(InitManager owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onSuccess(String response) {
		OnsiteMsgBean countBean = JsonUtils.parseObject(response, OnsiteMsgBean.class);
		// Posts an OnsiteMsgHintEvent only for a positive count. Zero or a null bean posts nothing.
		if (countBean != null && countBean.getNumber() > 0) {
			EventBus.post(new OnsiteMsgHintEvent(true, countBean.getNumber()));
		}
	}

	@Override
	public void onError(Exception error) {
	}

	@Override
	public void onFinish() {
	}

}
