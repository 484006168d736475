/*
 * Data holder for two int flags, status and is_sign, and a list of ListBean entries, each with six
 * string fields. All access is through plain getters and setters, so unset ints read 0 and an
 * unset list reads null.
 */
package com.branomex.bean;

import java.util.List;

public class AutomaticBidBean {

	private int status;
	private int is_sign;
	private List<ListBean> list;

	public void setStatus(int status) {
		this.status = status;
	}

	public void setIs_sign(int is_sign) {
		this.is_sign = is_sign;
	}

	public void setList(List<ListBean> list) {
		this.list = list;
	}

	public int getStatus() {
		return status;
	}

	public int getIs_sign() {
		return is_sign;
	}

	public List<ListBean> getList() {
		return list;
	}

	public static class ListBean {

		public String getAutoid() {
			return autoid;
		}

		public void setAutoid(String autoid) {
			this.autoid = autoid;
		}

		public String getMin_account() {
			return min_account;
		}

		public void setMin_account(String min_account) {
			this.min_account = min_account;
		}

		public String getTender_account() {
			return tender_account;
		}

		public void setTender_account(String tender_account) {
			this.tender_account = tender_account;
		}

		public String getTimelimit() {
			return timelimit;
		}

		public void setTimelimit(String timelimit) {
			this.timelimit = timelimit;
		}

		public String getValidity_end() {
			return validity_end;
		}

		public void setValidity_end(String validity_end) {
			this.validity_end = validity_end;
		}

		public String getValidity_start() {
			return validity_start;
		}

		public void setValidity_start(String validity_start) {
			this.validity_start = validity_start;
		}

		/**
		 * Declared after the accessors; field order in the source has no effect on behaviour in
		 * Java.
		 */
		private String min_account;
		private String tender_account;
		private String timelimit;
		private String validity_start;
		private String validity_end;
		private String autoid;
	}

}
