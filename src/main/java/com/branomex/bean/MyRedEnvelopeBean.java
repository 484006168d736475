/*
 * Holds a list of red envelopes, each with id, amount, name, remark, end time and status, all kept
 * as text. The status is a String, so callers compare it with equals, not ==, against the values
 * the nested type's comment gives.
 */
package com.branomex.bean;

import java.util.List;

/**
 * Red envelope list reply.
 */
public class MyRedEnvelopeBean {

	/**
	 * Null until set, which callers must tell apart from an empty list before looping.
	 */
	private List<ListBean> list;

	public List<ListBean> getList() {
		return list;
	}

	public void setList(List<ListBean> list) {
		this.list = list;
	}

	/**
	 * Red envelope; status "1" unused, "2" used, "3" expired.
	 */
	public static class ListBean {

		private String redid;
		/**
		 * money and end_time are text; parse money before comparing amounts, e.g. against
		 * RedEnvelopeChosenEvent.minTender.
		 */
		private String money;
		private String name;
		private String remark;
		private String end_time;
		private String status;

		public String getRedid() {
			return redid;
		}

		public void setRedid(String redid) {
			this.redid = redid;
		}

		public String getMoney() {
			return money;
		}

		public void setMoney(String money) {
			this.money = money;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getRemark() {
			return remark;
		}

		public void setRemark(String remark) {
			this.remark = remark;
		}

		public String getEnd_time() {
			return end_time;
		}

		public void setEnd_time(String end_time) {
			this.end_time = end_time;
		}

		public String getStatus() {
			return status;
		}

		public void setStatus(String status) {
			this.status = status;
		}
	}
}
