/*
 * Holds an account summary as twenty-one String amounts and one int status, each with a getter and
 * setter and no other logic. The fields come in three parallel sets: ff-prefixed, hf-prefixed and
 * unprefixed. Each set has money, money_freeze, money_usable, money_wait, norepayment_interest and
 * total_award variants, plus income, money_wait2 and tmoney_usable on their own. The bean neither
 * computes nor checks any relation between these fields, so no total is ever derived from its
 * parts here.
 */
package com.branomex.bean;

public class ZiChanBean {
    /**
     * Amounts are Strings, so displaying them needs no conversion, but any arithmetic must parse
     * them first and handle null for a field that was never set. Parsing with double can round
     * decimal text, while BigDecimal keeps it exact.
     */
    private String ffmoney;
    private String ffmoney_freeze;
    private String ffmoney_usable;
    private String ffmoney_wait;
    private String ffnorepayment_interest;
    private String fftotal_award;
    private String hfmoney;
    private String hfmoney_freeze;
    private String hfmoney_usable;
    private String hfmoney_wait;
    private String hfnorepayment_interest;
    private String hftotal_award;
    private String income;
    private String money;
    private String money_freeze;
    private String money_usable;
    private String money_wait;
    /**
     * A second wait amount alongside money_wait, with no ff or hf counterpart. The two are stored
     * independently, and nothing here keeps them in step.
     */
    private String money_wait2;
    private String norepayment_interest;
    /**
     * The only non-String field. It reads 0 until setStatus runs, so a bean built without a status
     * looks the same as one given 0.
     */
    private int status;
    /**
     * Also has no prefixed counterpart, and it is separate from money_usable; the bean does not
     * relate the two.
     */
    private String tmoney_usable;
    private String total_award;

    public String getFfmoney() {
        return ffmoney;
    }

    public String getFfmoney_freeze() {
        return ffmoney_freeze;
    }

    public String getFfmoney_usable() {
        return ffmoney_usable;
    }

    public String getFfmoney_wait() {
        return ffmoney_wait;
    }

    public String getFfnorepayment_interest() {
        return ffnorepayment_interest;
    }

    public String getFftotal_award() {
        return fftotal_award;
    }

    public String getHfmoney() {
        return hfmoney;
    }

    public String getHfmoney_freeze() {
        return hfmoney_freeze;
    }

    public String getHfmoney_usable() {
        return hfmoney_usable;
    }

    public String getHfmoney_wait() {
        return hfmoney_wait;
    }

    public String getHfnorepayment_interest() {
        return hfnorepayment_interest;
    }

    public String getHftotal_award() {
        return hftotal_award;
    }

    public String getIncome() {
        return income;
    }

    public String getMoney() {
        return money;
    }

    public String getMoney_freeze() {
        return money_freeze;
    }

    public String getMoney_usable() {
        return money_usable;
    }

    public String getMoney_wait() {
        return money_wait;
    }

    public String getMoney_wait2() {
        return money_wait2;
    }

    public String getNorepayment_interest() {
        return norepayment_interest;
    }

    public int getStatus() {
        return status;
    }

    public String getTmoney_usable() {
        return tmoney_usable;
    }

    public String getTotal_award() {
        return total_award;
    }

    public void setFfmoney(String ffmoney) {
        this.ffmoney = ffmoney;
    }

    public void setFfmoney_freeze(String ffmoney_freeze) {
        this.ffmoney_freeze = ffmoney_freeze;
    }

    public void setFfmoney_usable(String ffmoney_usable) {
        this.ffmoney_usable = ffmoney_usable;
    }

    public void setFfmoney_wait(String ffmoney_wait) {
        this.ffmoney_wait = ffmoney_wait;
    }

    public void setFfnorepayment_interest(String ffnorepayment_interest) {
        this.ffnorepayment_interest = ffnorepayment_interest;
    }

    public void setFftotal_award(String fftotal_award) {
        this.fftotal_award = fftotal_award;
    }

    public void setHfmoney(String hfmoney) {
        this.hfmoney = hfmoney;
    }

    public void setHfmoney_freeze(String hfmoney_freeze) {
        this.hfmoney_freeze = hfmoney_freeze;
    }

    public void setHfmoney_usable(String hfmoney_usable) {
        this.hfmoney_usable = hfmoney_usable;
    }

    public void setHfmoney_wait(String hfmoney_wait) {
        this.hfmoney_wait = hfmoney_wait;
    }

    public void setHfnorepayment_interest(String hfnorepayment_interest) {
        this.hfnorepayment_interest = hfnorepayment_interest;
    }

    public void setHftotal_award(String hftotal_award) {
        this.hftotal_award = hftotal_award;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setMoney_freeze(String money_freeze) {
        this.money_freeze = money_freeze;
    }

    public void setMoney_usable(String money_usable) {
        this.money_usable = money_usable;
    }

    public void setMoney_wait(String money_wait) {
        this.money_wait = money_wait;
    }

    public void setMoney_wait2(String money_wait2) {
        this.money_wait2 = money_wait2;
    }

    public void setNorepayment_interest(String norepayment_interest) {
        this.norepayment_interest = norepayment_interest;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTmoney_usable(String tmoney_usable) {
        this.tmoney_usable = tmoney_usable;
    }

    public void setTotal_award(String total_award) {
        this.total_award = total_award;
    }
}
