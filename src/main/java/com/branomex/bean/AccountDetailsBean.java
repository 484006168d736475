/*
 * Plain data holder for an int status and a list of entries, each carrying money, freeze_money,
 * addtime and type as strings. It has only getters and setters with no validation, so the list is
 * null until setList is called and status reads 0 until set. setList keeps the caller's list
 * reference, so later changes to that list show through getList.
 */
package com.branomex.bean;

import java.util.List;

public class AccountDetailsBean {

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

    /**
     * Nested static class, so entries can be created without an outer instance; each value is kept
     * as an unparsed string, and callers must parse any number.
     */
    public static class ListEntity {

        private String money;
        private String freeze_money;
        private String addtime;
        private String type;

        public void setMoney(String money) {
            this.money = money;
        }

        public void setFreeze_money(String freeze_money) {
            this.freeze_money = freeze_money;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getMoney() {
            return money;
        }

        public String getFreeze_money() {
            return freeze_money;
        }

        public String getAddtime() {
            return addtime;
        }

        public String getType() {
            return type;
        }
    }

}
