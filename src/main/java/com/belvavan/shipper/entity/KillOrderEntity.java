/*
 * Carries one cancellation record in a single result next to SendNoResult's content. Every field
 * of the record is a string with getters and setters only.
 */
package com.belvavan.shipper.entity;

/**
 * Answer of /queryCancellation: one cancellation request of an order (who asked, when, why).
 */
public class KillOrderEntity extends SendNoResult {

    /**
     * Null until set, for example when the reply has no result.
     */
    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    /**
     * Static and Serializable, so the record can be passed as a Bundle or Intent extra. Because
     * its serialized form uses the seven field names, renaming a field breaks objects serialized
     * earlier.
     */
    public static class Result implements java.io.Serializable {
        private String goodsId;
        private String revokeid;
        private String name;
        private String phoneNum;
        private String news;
        private String time;
        /**
         * Kept as a String, so a state is compared as text, not as a number.
         */
        private String state;

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getRevokeid() {
            return revokeid;
        }

        public void setRevokeid(String revokeid) {
            this.revokeid = revokeid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhoneNum() {
            return phoneNum;
        }

        public void setPhoneNum(String phoneNum) {
            this.phoneNum = phoneNum;
        }

        public String getNews() {
            return news;
        }

        public void setNews(String news) {
            this.news = news;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }
    }
}
