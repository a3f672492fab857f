/*
 * Holds one page of bill rows, each with date, time, kind code, trade amount and balance. The
 * amounts are long and the rest are strings.
 */
package com.belvavan.shipper.entity;

import java.util.List;

/**
 * Answer of /mine/billdetail/{personalid}: one page of wallet bills. Amounts are in fen;
 * moneySource is the kind of bill (1 recharge, 2 withdrawal, 3/4/5/7/9 spending, 6/8/12 income).
 */
public class BillDetail extends SendNoResult {

    /**
     * Null when the reply has no list. An empty list means the page holds no bills.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean implements java.io.Serializable {
        private String date;
        private String time;
        /**
         * Kept as text, so callers compare it against strings such as "1", not numbers.
         */
        private String moneySource;
        /**
         * As a primitive it reads 0 until set, so a missing value cannot be told apart from zero.
         * As a long it holds amounts above int's 2147483647.
         */
        private long tradeMoney;
        private long balance;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getMoneySource() {
            return moneySource;
        }

        public void setMoneySource(String moneySource) {
            this.moneySource = moneySource;
        }

        public long getTradeMoney() {
            return tradeMoney;
        }

        public void setTradeMoney(long tradeMoney) {
            this.tradeMoney = tradeMoney;
        }

        public long getBalance() {
            return balance;
        }

        public void setBalance(long balance) {
            this.balance = balance;
        }
    }
}
