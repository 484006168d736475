/*
 * Holds one bid's detail reply as plain fields with no checks: the numbers, rates and limits stay
 * text, two ints hold operation and type, and two nested types carry the detail tabs and the risk
 * review. Nothing is validated or converted here, so callers parse the text themselves before
 * doing arithmetic.
 */
package com.branomex.bean;

import java.util.List;

/**
 * Bid detail reply.
 */
public class BidDetailBean {

	private String title;
	private String number;
	/**
	 * apr, apr_add, award, account and progress_bar are text; a caller doing arithmetic must parse
	 * them and handle null or non-numeric text.
	 */
	private String apr;
	private String apr_add;
	private String award;
	/**
	 * Integer elements unbox to int, so a null element throws NullPointerException when read into
	 * an int.
	 */
	private List<Integer> borrow_type;
	private String account;
	private String time_limit;
	private String is_datetype;
	private String style;
	private String progress_bar;
	/**
	 * An unset int reads 0, the same as a sent 0, so operation and type cannot tell absence from
	 * zero.
	 */
	private int operation;
	private String surplus_time;
	private int type;
	/**
	 * Null until set; an empty list and a missing list are different values for callers that show
	 * tabs.
	 */
	private List<OptionEntity> option;
	private VerifyEntity verify;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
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

	public String getAward() {
		return award;
	}

	public void setAward(String award) {
		this.award = award;
	}

	/**
	 * Getters hand back the stored list itself, so a caller that changes it changes the bean.
	 */
	public List<Integer> getBorrow_type() {
		return borrow_type;
	}

	public void setBorrow_type(List<Integer> borrow_type) {
		this.borrow_type = borrow_type;
	}

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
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

	public String getStyle() {
		return style;
	}

	public void setStyle(String style) {
		this.style = style;
	}

	public String getProgress_bar() {
		return progress_bar;
	}

	public void setProgress_bar(String progress_bar) {
		this.progress_bar = progress_bar;
	}

	public int getOperation() {
		return operation;
	}

	public void setOperation(int operation) {
		this.operation = operation;
	}

	public String getSurplus_time() {
		return surplus_time;
	}

	public void setSurplus_time(String surplus_time) {
		this.surplus_time = surplus_time;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public List<OptionEntity> getOption() {
		return option;
	}

	public void setOption(List<OptionEntity> option) {
		this.option = option;
	}

	public VerifyEntity getVerify() {
		return verify;
	}

	public void setVerify(VerifyEntity verify) {
		this.verify = verify;
	}

	/**
	 * Detail tab: title and page url.
	 */
	public static class OptionEntity {

		private String title;
		private String url;

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public String getUrl() {
			return url;
		}

		public void setUrl(String url) {
			this.url = url;
		}
	}

	/**
	 * Risk review: remark (HTML) and images with their captions.
	 */
	public static class VerifyEntity {

		/**
		 * verify_remark holds HTML text as received, untouched by this class.
		 */
		private String verify_remark;
		/**
		 * small_img, big_img and title are separate lists; nothing here makes them the same
		 * length, so index them together only after checking the sizes.
		 */
		private List<String> small_img;
		private List<String> big_img;
		private List<String> title;

		public String getVerify_remark() {
			return verify_remark;
		}

		public void setVerify_remark(String verify_remark) {
			this.verify_remark = verify_remark;
		}

		public List<String> getSmall_img() {
			return small_img;
		}

		public void setSmall_img(List<String> small_img) {
			this.small_img = small_img;
		}

		public List<String> getBig_img() {
			return big_img;
		}

		public void setBig_img(List<String> big_img) {
			this.big_img = big_img;
		}

		public List<String> getTitle() {
			return title;
		}

		public void setTitle(List<String> title) {
			this.title = title;
		}
	}
}
