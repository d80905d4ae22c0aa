/*
 * Holds a list of ResultER entries. Each entry groups one record's name/title/info rows with a
 * date string and an amount string set by the caller, and the plain setters and getters make no
 * checks.
 */
package com.melriza.lib_query.classPage;

import java.util.List;

/**
 * Local holder (not JSON): each detail record reduced to its date and amount, keeping its rows.
 */
public class BasicInfoDetail_ED {
    private List<ResultER> result;

    public List<ResultER> getResult() {
        return result;
    }

    public void setResult(List<ResultER> result) {
        this.result = result;
    }

    /**
     * ResultER is an inner, non-static class, so an instance needs an enclosing BasicInfoDetail_ED
     * and is created as outer.new ResultER().
     */
    public class ResultER {
        private List<BasicInfoDetail.ResultBean> result;
        private String date;
        private String money;

        public List<BasicInfoDetail.ResultBean> getResult() {
            return result;
        }

        public void setResult(List<BasicInfoDetail.ResultBean> result) {
            this.result = result;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }
    }
}
