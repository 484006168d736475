/*
 * Data holder for an int status and a list of entries describing bids on offer. Each entry has ten
 * string fields plus borrow_type, a list of integers. Accessors only store and return values: the
 * setters keep the caller's list reference with no copy, so an unset list reads null and status
 * reads 0.
 */
package com.branomex.bean;

import java.util.List;

public class InvestBidBean {

    private List<ListEntity> list;
    private int status;

    public void setList(List<ListEntity> list) {
        this.list = list;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<ListEntity> getList() {
        return list;
    }

    public int getStatus() {
        return status;
    }

    public static class ListEntity {
        private String apr;
        private String award;
        private String bid;
        private String is_datetype;
        private String account;
        private String progress_bar;
        private String number;
        private String title;
        private String time_limit;
        private String apr_add;
        /**
         * A list of Integer here, whereas InvestRecordAllIngBean keeps borrow_type as a single
         * String, so code that handles both must convert between them.
         */
        private List<Integer> borrow_type;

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

        public void setAccount(String account) {
            this.account = account;
        }

        public void setProgress_bar(String progress_bar) {
            this.progress_bar = progress_bar;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTime_limit(String time_limit) {
            this.time_limit = time_limit;
        }

        public void setApr_add(String apr_add) {
            this.apr_add = apr_add;
        }

        public void setBorrow_type(List<Integer> borrow_type) {
			this.borrow_type = borrow_type;
		}
        
        /**
         * Returns the stored list itself, so callers that modify it change this entry too.
         */
        public List<Integer> getBorrow_type() {
			return borrow_type;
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

        public String getAccount() {
            return account;
        }

        public String getProgress_bar() {
            return progress_bar;
        }

        public String getNumber() {
            return number;
        }

        public String getTitle() {
            return title;
        }

        public String getTime_limit() {
            return time_limit;
        }

        public String getApr_add() {
            return apr_add;
        }
    }

}
