/*
 * Holds a search result as a numeric status plus a list of Entity records, each made only of
 * String fields with getters and setters. Nothing is computed or checked. Every value stays
 * exactly as a setter placed it. String and list fields stay null until set, while status starts
 * at 0.
 */
package com.branomex.bean;

import java.util.List;

public class InvestRecordSearchBean {
    /**
     * The setter stores the caller's list reference and the getter returns that same object, so
     * changes made through either side show up in the bean. It is null until setList is called.
     */
    private List<Entity> list;
    private int status;

    public List<Entity> getList() {
        return list;
    }

    public int getStatus() {
        return status;
    }

    public void setList(List<Entity> list) {
        this.list = list;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Static, so an Entity can be created without an outer instance. All ten fields are Strings,
     * including apr, number and addtime, so any numeric or date use needs the caller to parse them
     * and handle null or malformed text.
     */
    public static class Entity {
        private String account_act;
        private String addtime;
        private String apr;
        private String bid;
        private String borrow_type;
        private String income_total;
        private String is_datetype;
        private String number;
        private String time_limit;
        private String title;

        public String getAccount_act() {
            return account_act;
        }

        public String getAddtime() {
            return addtime;
        }

        public String getApr() {
            return apr;
        }

        public String getBid() {
            return bid;
        }

        public String getBorrow_type() {
            return borrow_type;
        }

        public String getIncome_total() {
            return income_total;
        }

        public String getIs_datetype() {
            return is_datetype;
        }

        public String getNumber() {
            return number;
        }

        public String getTime_limit() {
            return time_limit;
        }

        public String getTitle() {
            return title;
        }

        public void setAccount_act(String account_act) {
            this.account_act = account_act;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public void setApr(String apr) {
            this.apr = apr;
        }

        public void setBid(String bid) {
            this.bid = bid;
        }

        public void setBorrow_type(String borrow_type) {
            this.borrow_type = borrow_type;
        }

        public void setIncome_total(String income_total) {
            this.income_total = income_total;
        }

        public void setIs_datetype(String is_datetype) {
            this.is_datetype = is_datetype;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public void setTime_limit(String time_limit) {
            this.time_limit = time_limit;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
