/*
 * Holds the init reply's int status and a nested api host.
 */
package com.branomex.bean;

/**
 * App init reply: status and the api host.
 */
public class SplashInitBean {

	private int status;
	/**
	 * Null until set, so getData().getApi_url() needs a null check on getData first.
	 */
	private DataEntity data;

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public DataEntity getData() {
		return data;
	}

	public void setData(DataEntity data) {
		this.data = data;
	}

	/**
	 * Init data.
	 */
	public static class DataEntity {

		private String api_url;

		public String getApi_url() {
			return api_url;
		}

		public void setApi_url(String api_url) {
			this.api_url = api_url;
		}
	}
}
