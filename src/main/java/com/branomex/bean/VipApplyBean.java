/*
 * Holds the VIP reply: two int statuses, a hotline, an int for the assigned agent and the agent
 * list. Nothing links customer to a kefu entry, so a caller matching it against customer_id has to
 * search the list itself.
 */
package com.branomex.bean;

import java.util.List;

/**
 * VIP reply: status, hotline, assigned agent and the agents.
 */
public class VipApplyBean {

	/**
	 * status and vip_status are separate ints that both read 0 until set.
	 */
	private int status;
	private int vip_status;
	private String tel;
	/**
	 * Reads 0 when unset, which is indistinguishable from a sent 0.
	 */
	private int customer;
	private List<KefuEntity> kefu;

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getVip_status() {
		return vip_status;
	}

	public void setVip_status(int vip_status) {
		this.vip_status = vip_status;
	}

	public String getTel() {
		return tel;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public int getCustomer() {
		return customer;
	}

	public void setCustomer(int customer) {
		this.customer = customer;
	}

	public List<KefuEntity> getKefu() {
		return kefu;
	}

	public void setKefu(List<KefuEntity> kefu) {
		this.kefu = kefu;
	}

	/**
	 * Service agent; leader 1 is a supervisor.
	 */
	public static class KefuEntity {

		private int customer_id;
		/**
		 * An unset leader reads 0, so an agent with no value is treated like one that is not a
		 * supervisor.
		 */
		private int leader;
		private String name;
		private String mobile;
		/**
		 * head_img is stored as received; an image loader gets it unchanged and may see null.
		 */
		private String head_img;

		public int getCustomer_id() {
			return customer_id;
		}

		public void setCustomer_id(int customer_id) {
			this.customer_id = customer_id;
		}

		public int getLeader() {
			return leader;
		}

		public void setLeader(int leader) {
			this.leader = leader;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getMobile() {
			return mobile;
		}

		public void setMobile(String mobile) {
			this.mobile = mobile;
		}

		public String getHead_img() {
			return head_img;
		}

		public void setHead_img(String head_img) {
			this.head_img = head_img;
		}
	}
}
