/*
 * Three-level data holder: an int status over a list of DataEntity groups, each group holding a
 * long time and a list of ListEntity records with eleven string fields. Accessors only store and
 * return values with no copying, so nulls appear wherever a setter was never called. Walking a
 * response means iterating getData(), then each group's getList().
 */
package com.branomex.bean;

import java.util.List;

public class InvestRecordAllIngBean {

    /**
     * Null until setData is called; callers iterating it must check for null first.
     */
    private List<DataEntity> data;
    private int status;

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Groups records by a shared long time value, with the records themselves held in the nested
     * list.
     */
    public static class DataEntity {
        private List<ListEntity> list;
        /**
         * Stored as a long and reads 0 when never set, unlike the record fields, which are all
         * strings.
         */
        private long time;

        public void setList(List<ListEntity> list) {
            this.list = list;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public List<ListEntity> getList() {
            return list;
        }

        public long getTime() {
            return time;
        }

        /**
         * Nested inside DataEntity, so outside code refers to it as
         * InvestRecordAllIngBean.DataEntity.ListEntity.
         */
        public static class ListEntity {
            /**
             * A per-record string, separate from the outer int status; the two have different
             * types and are set independently.
             */
            private String status;
            private String apr;
            private String time_limit;
            private String is_datetype;
            private String number;
            private String title;
            private String bid;
            /**
             * A single string here, unlike InvestBidBean, where borrow_type is a list of integers.
             */
            private String borrow_type;
            private String account_act;
            /**
             * The addtime and income_total values are kept as unparsed strings, so callers must
             * format or parse them and handle null.
             */
            private String addtime;
            private String income_total;

            public void setStatus(String status) {
                this.status = status;
            }

            public void setApr(String apr) {
                this.apr = apr;
            }

            public void setTime_limit(String time_limit) {
                this.time_limit = time_limit;
            }

            public void setIs_datetype(String is_datetype) {
                this.is_datetype = is_datetype;
            }

            public void setNumber(String number) {
                this.number = number;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setBid(String bid) {
                this.bid = bid;
            }

            public void setBorrow_type(String borrow_type) {
                this.borrow_type = borrow_type;
            }

            public void setAccount_act(String account_act) {
                this.account_act = account_act;
            }

            public void setAddtime(String addtime) {
                this.addtime = addtime;
            }

            public void setIncome_total(String income_total) {
                this.income_total = income_total;
            }

            public String getStatus() {
                return status;
            }

            public String getApr() {
                return apr;
            }

            public String getTime_limit() {
                return time_limit;
            }

            public String getIs_datetype() {
                return is_datetype;
            }

            public String getNumber() {
                return number;
            }

            public String getTitle() {
                return title;
            }

            public String getBid() {
                return bid;
            }

            public String getBorrow_type() {
                return borrow_type;
            }

            public String getAccount_act() {
                return account_act;
            }

            public String getAddtime() {
                return addtime;
            }

            public String getIncome_total() {
                return income_total;
            }
        }
    }

}
