/*
 * Holds the reply's int status, which reads 0 until set.
 */
package com.branomex.bean;

/**
 * Reply that carries only a status.
 */
public class CommonBean {

	private int status;

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}
}
