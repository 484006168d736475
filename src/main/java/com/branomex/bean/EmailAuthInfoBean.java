/*
 * Holds an email address and its int status, both unchecked; email is null and email_status 0
 * until set.
 */
package com.branomex.bean;

/**
 * Email verification state and address.
 */
public class EmailAuthInfoBean {

	private int email_status;
	private String email;

	public int getEmail_status() {
		return email_status;
	}

	public void setEmail_status(int email_status) {
		this.email_status = email_status;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}
}
