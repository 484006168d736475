/*
 * Data holder for an int status and a list of entries; each entry keeps periods, bid,
 * repay_account and title as strings and repay_time as a long. Accessors only store and return
 * values, so an unset list is null and unset numbers read 0.
 */
package com.branomex.bean;

import java.util.List;

public class BackMoneyDetailBean {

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

        private String periods;
        private String bid;
        private String repay_account;
        private String title;
        /**
         * The only numeric field in an entry; it reads 0 when never set, so callers cannot tell
         * that apart from a real zero.
         */
        private long repay_time;

        public void setPeriods(String periods) {
            this.periods = periods;
        }

        public void setBid(String bid) {
            this.bid = bid;
        }

        public void setRepay_account(String repay_account) {
            this.repay_account = repay_account;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setRepay_time(long repay_time) {
            this.repay_time = repay_time;
        }

        public String getPeriods() {
            return periods;
        }

        public String getBid() {
            return bid;
        }

        public String getRepay_account() {
            return repay_account;
        }

        public String getTitle() {
            return title;
        }

        public long getRepay_time() {
            return repay_time;
        }
    }

}
