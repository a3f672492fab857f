/*
 * Holds one page of spending rows, each a date string, a time string and an integer amount, beside
 * the inherited status and message.
 */
package com.belvavan.shipper.entity;

import java.util.List;

/**
 * One page of the advance-freight spending list (消费明细). Amounts are in fen.
 */
public class PayDetail extends SendNoResult {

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
         * Whole fen in a long, so no rounding happens here. Showing yuan means dividing by 100:
         * 1250 becomes 12.50. Any sign is kept as given.
         */
        private long tradeMoney;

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

        public long getTradeMoney() {
            return tradeMoney;
        }

        public void setTradeMoney(long tradeMoney) {
            this.tradeMoney = tradeMoney;
        }
    }
}
