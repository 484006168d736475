/*
 * Holds the home page reply as four independent parts: banner pictures, a notice, recommended bid
 * cards and one new-user bid. Each part is null until set and nothing links them. ListEntity
 * repeats many fields of BidDetailBean in a separate class, so a field added to the bid reply must
 * be added to both.
 */
package com.branomex.bean;

import java.util.List;

/**
 * Home page reply: banner pictures, the notice, the recommended bids and the new-user bid.
 */
public class TuiJianBean {

	/**
	 * Null or empty means no banner items; getters return the stored list, not a copy.
	 */
	private List<PictureEntity> picture;
	/**
	 * notice and novice are single objects and stay null when unset, so check them before calling
	 * their getters.
	 */
	private NoticeEntity notice;
	private List<ListEntity> list;
	private NoviceBean novice;

	public List<PictureEntity> getPicture() {
		return picture;
	}

	public void setPicture(List<PictureEntity> picture) {
		this.picture = picture;
	}

	public NoticeEntity getNotice() {
		return notice;
	}

	public void setNotice(NoticeEntity notice) {
		this.notice = notice;
	}

	public List<ListEntity> getList() {
		return list;
	}

	public void setList(List<ListEntity> list) {
		this.list = list;
	}

	public NoviceBean getNovice() {
		return novice;
	}

	public void setNovice(NoviceBean novice) {
		this.novice = novice;
	}

	/**
	 * Banner item.
	 */
	public static class PictureEntity {

		private String img_url;
		/**
		 * Both urls are stored as received; nothing here checks that they are well formed or
		 * https.
		 */
		private String article_url;

		public String getImg_url() {
			return img_url;
		}

		public void setImg_url(String img_url) {
			this.img_url = img_url;
		}

		public String getArticle_url() {
			return article_url;
		}

		public void setArticle_url(String article_url) {
			this.article_url = article_url;
		}
	}

	/**
	 * Notice shown in the marquee.
	 */
	public static class NoticeEntity {

		private String content;

		public String getContent() {
			return content;
		}

		public void setContent(String content) {
			this.content = content;
		}
	}

	/**
	 * Recommended bid card.
	 */
	public static class ListEntity {

		/**
		 * The bid id is text, not a number.
		 */
		private String bid;
		private String title;
		private String apr;
		private String award;
		/**
		 * progress_bar, apr and award are text, so a caller filling a progress view must parse
		 * them and handle null.
		 */
		private String progress_bar;
		private String time_limit;
		private String is_datetype;
		private String number;
		private String account;
		private String style;
		/**
		 * Integer elements unbox to int, so a null element throws NullPointerException when read
		 * into an int.
		 */
		private List<Integer> borrow_type;

		public String getBid() {
			return bid;
		}

		public void setBid(String bid) {
			this.bid = bid;
		}

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public String getApr() {
			return apr;
		}

		public void setApr(String apr) {
			this.apr = apr;
		}

		public String getAward() {
			return award;
		}

		public void setAward(String award) {
			this.award = award;
		}

		public String getProgress_bar() {
			return progress_bar;
		}

		public void setProgress_bar(String progress_bar) {
			this.progress_bar = progress_bar;
		}

		public String getTime_limit() {
			return time_limit;
		}

		public void setTime_limit(String time_limit) {
			this.time_limit = time_limit;
		}

		public String getIs_datetype() {
			return is_datetype;
		}

		public void setIs_datetype(String is_datetype) {
			this.is_datetype = is_datetype;
		}

		public String getNumber() {
			return number;
		}

		public void setNumber(String number) {
			this.number = number;
		}

		public String getAccount() {
			return account;
		}

		public void setAccount(String account) {
			this.account = account;
		}

		public String getStyle() {
			return style;
		}

		public void setStyle(String style) {
			this.style = style;
		}

		public List<Integer> getBorrow_type() {
			return borrow_type;
		}

		public void setBorrow_type(List<Integer> borrow_type) {
			this.borrow_type = borrow_type;
		}
	}

	/**
	 * New-user bid.
	 */
	public static class NoviceBean {

		/**
		 * The new-user bid keeps every field as text, status included, so compare status with
		 * equals.
		 */
		private String bid;
		private String title;
		private String apr;
		private String apr_add;
		private String time_limit;
		/**
		 * lowest_account and account are unparsed text; compare them only after parsing.
		 */
		private String lowest_account;
		private String account;
		private String status;

		public String getBid() {
			return bid;
		}

		public void setBid(String bid) {
			this.bid = bid;
		}

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public String getApr() {
			return apr;
		}

		public void setApr(String apr) {
			this.apr = apr;
		}

		public String getApr_add() {
			return apr_add;
		}

		public void setApr_add(String apr_add) {
			this.apr_add = apr_add;
		}

		public String getTime_limit() {
			return time_limit;
		}

		public void setTime_limit(String time_limit) {
			this.time_limit = time_limit;
		}

		public String getLowest_account() {
			return lowest_account;
		}

		public void setLowest_account(String lowest_account) {
			this.lowest_account = lowest_account;
		}

		public String getAccount() {
			return account;
		}

		public void setAccount(String account) {
			this.account = account;
		}

		public String getStatus() {
			return status;
		}

		public void setStatus(String status) {
			this.status = status;
		}
	}
}
