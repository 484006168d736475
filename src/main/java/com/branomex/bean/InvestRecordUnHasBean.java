/*
 * Models a three-level result: a status code, a list of DataEntity groups, and inside each group a
 * time value and a list of ListEntity rows. Callers walk data, then each group's list, reading row
 * fields through getters; no method here filters, sorts or totals anything. Every list may be null
 * until set, so loops need a null check at each level, while an empty list simply yields no rows.
 */
package com.branomex.bean;

import java.util.List;

public class InvestRecordUnHasBean {
    /**
     * Stored and returned by reference without copying. A null here means setData was never called
     * or was given null, which is not the same as an empty list.
     */
    private List<DataEntity> data;
    private int status;

    public List<DataEntity> getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class DataEntity {
        private List<ListEntity> list;
        /**
         * A long rather than a String, unlike the row fields. It starts at 0 when never set, so 0
         * cannot be told apart from a missing value.
         */
        private long time;

        public List<ListEntity> getList() {
            return list;
        }

        public long getTime() {
            return time;
        }

        public void setList(List<ListEntity> list) {
            this.list = list;
        }

        public void setTime(long time) {
            this.time = time;
        }

        /**
         * Nested static inside DataEntity, so it is referenced as
         * InvestRecordUnHasBean.DataEntity.ListEntity and needs no enclosing instance. All twelve
         * fields are Strings, including capital, interest, late_days and periods, so summing or
         * comparing them requires parsing, and a null or non-numeric value would make such parsing
         * fail.
         */
        public static class ListEntity {
            private String bid;
            private String borrow_type;
            private String capital;
            private String interest;
            private String is_datetype;
            private String late_days;
            private String late_interest;
            private String periods;
            private String repay_account;
            private String repay_time;
            private String time_limit;
            private String title;

            public String getBid() {
                return bid;
            }

            public String getBorrow_type() {
                return borrow_type;
            }

            public String getCapital() {
                return capital;
            }

            public String getInterest() {
                return interest;
            }

            public String getIs_datetype() {
                return is_datetype;
            }

            public String getLate_days() {
                return late_days;
            }

            public String getLate_interest() {
                return late_interest;
            }

            public String getPeriods() {
                return periods;
            }

            public String getRepay_account() {
                return repay_account;
            }

            public String getRepay_time() {
                return repay_time;
            }

            public String getTime_limit() {
                return time_limit;
            }

            public String getTitle() {
                return title;
            }

            public void setBid(String bid) {
                this.bid = bid;
            }

            public void setBorrow_type(String borrow_type) {
                this.borrow_type = borrow_type;
            }

            public void setCapital(String capital) {
                this.capital = capital;
            }

            public void setInterest(String interest) {
                this.interest = interest;
            }

            public void setIs_datetype(String is_datetype) {
                this.is_datetype = is_datetype;
            }

            public void setLate_days(String late_days) {
                this.late_days = late_days;
            }

            public void setLate_interest(String late_interest) {
                this.late_interest = late_interest;
            }

            public void setPeriods(String periods) {
                this.periods = periods;
            }

            public void setRepay_account(String repay_account) {
                this.repay_account = repay_account;
            }

            public void setRepay_time(String repay_time) {
                this.repay_time = repay_time;
            }

            public void setTime_limit(String time_limit) {
                this.time_limit = time_limit;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
