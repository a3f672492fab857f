/*
 * Holds the reply of the top-slot query in one nested ResultBean. count and topState are both kept
 * as strings, so any numeric use of count needs parsing, and result stays null until something
 * sets it.
 */
package com.belvavan.shipper.shipper.entity;

/**
 * Gson model of the yellow-page top-slot query: result.count (earlier top records) and
 * result.topState.
 */
public class YellowTopCount extends BaseEntity {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * A String rather than a number, so an absent value reads as null and a non-numeric value
         * only fails where it is parsed.
         */
        private String count;
        private String topState;

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getTopState() {
            return topState;
        }

        public void setTopState(String topState) {
            this.topState = topState;
        }
    }
}
