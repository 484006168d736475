/*
 * Holds one page of in-site messages plus an unread count. The count is a separate int, not
 * derived from the rows, so it may differ from the number of rows whose status says unread.
 */
package com.branomex.bean;

import java.util.List;

/**
 * In-site message page: unread count and rows.
 */
public class OnsiteMsgBean {

	/**
	 * An unset number reads 0, the same as no unread messages.
	 */
	private int number;
	private List<ListEntity> list;

	public int getNumber() {
		return number;
	}

	public void setNumber(int number) {
		this.number = number;
	}

	public List<ListEntity> getList() {
		return list;
	}

	public void setList(List<ListEntity> list) {
		this.list = list;
	}

	/**
	 * Message row; status "0" unread, "1" read.
	 */
	public static class ListEntity {

		private String mid;
		private String title;
		private String content;
		private String addtime;
		/**
		 * Text, so compare with equals against the values the nested type's comment gives, not ==.
		 */
		private String status;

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

		public String getStatus() {
			return status;
		}

		public void setStatus(String status) {
			this.status = status;
		}
	}
}
