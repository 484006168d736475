/*
 * Holds one message's id, title, content and add time as text, with no checks; any field is null
 * until set.
 */
package com.branomex.bean;

/**
 * One in-site message.
 */
public class OnsiteMsgDetailBean {

	private String mid;
	private String title;
	private String content;
	private String addtime;

	public String getMid() {
		return mid;
	}

	public void setMid(String mid) {
		this.mid = mid;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getAddtime() {
		return addtime;
	}

	public void setAddtime(String addtime) {
		this.addtime = addtime;
	}
}
