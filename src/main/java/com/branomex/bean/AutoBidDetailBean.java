/*
 * Serializable data holder with twelve string fields and an int status, read and written only
 * through plain getters and setters. Implementing Serializable lets the object be stored in an
 * Intent or Bundle as a whole. No serialVersionUID is declared, so the JVM computes one from the
 * class shape, and adding, removing or retyping a field changes it and breaks reading older
 * serialized forms.
 */
package com.branomex.bean;

import java.io.Serializable;

public class AutoBidDetailBean implements Serializable {

	/**
	 * Amounts, dates and limits are all kept as strings, so callers must parse them and handle
	 * null or malformed values themselves.
	 */
	private String min_account;
	private String borrow_type;
	private String validity_start;
	private String validity_end;
	private String tender_account;
	private String borrow_trust;
	private String borrow_style;
	private String timelimit;
	private String autoid;
	/**
	 * Held as a string rather than a boolean, so callers compare the text and must handle null.
	 */
	private String enabled;
	private String real_sort;
	private String sort;
	/**
	 * The only non-string field; an int defaults to 0 when never set.
	 */
	private int status;

	public void setMin_account(String min_account) {
		this.min_account = min_account;
	}

	public void setBorrow_type(String borrow_type) {
		this.borrow_type = borrow_type;
	}

	public void setValidity_start(String validity_start) {
		this.validity_start = validity_start;
	}

	public void setValidity_end(String validity_end) {
		this.validity_end = validity_end;
	}

	public void setTender_account(String tender_account) {
		this.tender_account = tender_account;
	}

	public void setBorrow_trust(String borrow_trust) {
		this.borrow_trust = borrow_trust;
	}

	public void setBorrow_style(String borrow_style) {
		this.borrow_style = borrow_style;
	}

	public void setTimelimit(String timelimit) {
		this.timelimit = timelimit;
	}

	public void setAutoid(String autoid) {
		this.autoid = autoid;
	}

	public void setEnabled(String enabled) {
		this.enabled = enabled;
	}

	public void setReal_sort(String real_sort) {
		this.real_sort = real_sort;
	}

	public void setSort(String sort) {
		this.sort = sort;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getMin_account() {
		return min_account;
	}

	public String getBorrow_type() {
		return borrow_type;
	}

	public String getValidity_start() {
		return validity_start;
	}

	public String getValidity_end() {
		return validity_end;
	}

	public String getTender_account() {
		return tender_account;
	}

	public String getBorrow_trust() {
		return borrow_trust;
	}

	public String getBorrow_style() {
		return borrow_style;
	}

	public String getTimelimit() {
		return timelimit;
	}

	public String getAutoid() {
		return autoid;
	}

	public String getEnabled() {
		return enabled;
	}

	public String getReal_sort() {
		return real_sort;
	}

	public String getSort() {
		return sort;
	}

	public int getStatus() {
		return status;
	}

}
