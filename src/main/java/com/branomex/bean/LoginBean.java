/*
 * Holds the fields of one login response as plain properties: the two ints, status and g_status,
 * default to 0, and the seven String fields default to null until set. No method validates,
 * combines or clears values, so each getter returns exactly what was last stored.
 */
package com.branomex.bean;

public class LoginBean {
    private String avatar;
    private String borrow_status;
    private String g_password;
    private int g_status;
    private String phone;
    private String station_status;
    /**
     * Unlike borrow_status and station_status, which are Strings, status and g_status are ints, so
     * an unset one reads as 0 and cannot be told apart from a stored 0.
     */
    private int status;
    private String token;
    /**
     * toString is not overridden here, so printing a LoginBean shows only the default class-name
     * and hash form, not these fields.
     */
    private String username;

    public String getAvatar() {
        return avatar;
    }

    public String getBorrow_status() {
        return borrow_status;
    }

    public String getG_password() {
        return g_password;
    }

    public int getG_status() {
        return g_status;
    }

    public String getPhone() {
        return phone;
    }

    public String getStation_status() {
        return station_status;
    }

    public int getStatus() {
        return status;
    }

    public String getToken() {
        return token;
    }

    public String getUsername() {
        return username;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBorrow_status(String borrow_status) {
        this.borrow_status = borrow_status;
    }

    public void setG_password(String g_password) {
        this.g_password = g_password;
    }

    public void setG_status(int g_status) {
        this.g_status = g_status;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setStation_status(String station_status) {
        this.station_status = station_status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
