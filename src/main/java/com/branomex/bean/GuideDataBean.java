/*
 * Holds two totals, tender and profit, as unparsed text; either is null until set, so check before
 * showing.
 */
package com.branomex.bean;

/**
 * Platform totals shown on the guide.
 */
public class GuideDataBean {

	private String tender;
	private String profit;

	public String getTender() {
		return tender;
	}

	public void setTender(String tender) {
		this.tender = tender;
	}

	public String getProfit() {
		return profit;
	}

	public void setProfit(String profit) {
		this.profit = profit;
	}
}
