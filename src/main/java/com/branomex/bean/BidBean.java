/*
 * Data holder for one bid: ten string fields, an int status and a list of RedbagBean entries, all
 * behind plain getters and setters. Only the nested RedbagBean implements Parcelable, so a single
 * bag or a list of bags can be placed in an Intent or Bundle, while the outer object cannot.
 * RedbagBean's writeToParcel and its CREATOR must write and read the five strings in the same
 * order, because a Parcel keeps only the sequence of values and no field names.
 */
package com.branomex.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class BidBean {

	private String apr;
	private String award;
	private String bid;
	private String is_datetype;
	private int status;
	private String most_account;
	private String time_limit;
	private String money_usable;
	private String surplus;
	private String lowest_account;
	/**
	 * Null until setRedbag is called, and setRedbag stores the caller's list itself, so later
	 * changes to it show through getRedbag.
	 */
	private List<RedbagBean> redbag;
	private String title;

	public void setApr(String apr) {
		this.apr = apr;
	}

	public void setAward(String award) {
		this.award = award;
	}

	public void setBid(String bid) {
		this.bid = bid;
	}

	public void setIs_datetype(String is_datetype) {
		this.is_datetype = is_datetype;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setMost_account(String most_account) {
		this.most_account = most_account;
	}

	public void setTime_limit(String time_limit) {
		this.time_limit = time_limit;
	}

	public void setMoney_usable(String money_usable) {
		this.money_usable = money_usable;
	}

	public void setSurplus(String surplus) {
		this.surplus = surplus;
	}

	public void setLowest_account(String lowest_account) {
		this.lowest_account = lowest_account;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getApr() {
		return apr;
	}

	public String getAward() {
		return award;
	}

	public String getBid() {
		return bid;
	}

	public String getIs_datetype() {
		return is_datetype;
	}

	public int getStatus() {
		return status;
	}

	public String getMost_account() {
		return most_account;
	}

	public String getTime_limit() {
		return time_limit;
	}

	public String getMoney_usable() {
		return money_usable;
	}

	public String getSurplus() {
		return surplus;
	}

	public String getLowest_account() {
		return lowest_account;
	}

	public String getTitle() {
		return title;
	}

	public List<RedbagBean> getRedbag() {
		return redbag;
	}

	public void setRedbag(List<RedbagBean> redbag) {
		this.redbag = redbag;
	}

	/**
	 * Static nested class, so the CREATOR can build instances with new RedbagBean() and no outer
	 * BidBean.
	 */
	public static class RedbagBean implements Parcelable {

		private String min_tender;
		private String redid;
		private String money;
		private String remark;
		private String end_time;

		public void setMin_tender(String min_tender) {
			this.min_tender = min_tender;
		}

		public void setRedid(String redid) {
			this.redid = redid;
		}

		public void setMoney(String money) {
			this.money = money;
		}

		public void setRemark(String remark) {
			this.remark = remark;
		}

		public void setEnd_time(String end_time) {
			this.end_time = end_time;
		}

		public String getMin_tender() {
			return min_tender;
		}

		public String getRedid() {
			return redid;
		}

		public String getMoney() {
			return money;
		}

		public String getRemark() {
			return remark;
		}

		public String getEnd_time() {
			return end_time;
		}

		@Override
		public int describeContents() {
			// Returning 0 says the parcel carries no file descriptors, which holds because only
			// strings are written.
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			// The write order is redid, money, min_tender, remark, end_time, which differs from
			// the field declaration order; createFromParcel reads in exactly this order.
			dest.writeString(redid);
			dest.writeString(money);
			dest.writeString(min_tender);
			dest.writeString(remark);
			dest.writeString(end_time);
		}

		/**
		 * The field must be public, static and named CREATOR, because Android's unparceling looks
		 * it up by that name.
		 */
		public static final Parcelable.Creator CREATOR = new Creator() {

			@Override
			public RedbagBean[] newArray(int size) {
				return new RedbagBean[size];
			}

			@Override
			public RedbagBean createFromParcel(Parcel source) {
				// Each readString takes the next value in write order, so swapping two lines here
				// would put money into redid and redid into money.
				RedbagBean redBag = new RedbagBean();
				redBag.setRedid(source.readString());
				redBag.setMoney(source.readString());
				redBag.setMin_tender(source.readString());
				redBag.setRemark(source.readString());
				redBag.setEnd_time(source.readString());
				return redBag;
			}
		};

	}

}
