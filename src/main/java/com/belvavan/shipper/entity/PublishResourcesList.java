/*
 * Holds one page of published goods as a list of flat records beside the inherited status and
 * message. carNum is the only int and defaults to 0. The other ten fields are strings that callers
 * must parse themselves. Rows are stored and returned unchanged.
 */
package com.belvavan.shipper.entity;

import java.util.List;

/**
 * Answer of GET /seektruck/querygoods/{personalid}: one page of the goods a shipper has published.
 */
public class PublishResourcesList extends SendNoResult {

    /**
     * Null until set. An empty list and a null list are different states that callers handle
     * separately.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * One published goods: its id, name, weight, route (names and area codes), the number of
     * trucks that answered (carNum), when it was published and how it is priced.
     */
    public static class ResultBean implements java.io.Serializable {
        private String goodsid;
        private String truckgoname;
        private String loading;
        private String starting;
        private String startingcode;
        /**
         * Held apart from stopingcode with nothing tying them, as with starting and startingcode;
         * either may be present without the other.
         */
        private String stoping;
        private String stopingcode;
        /**
         * Reads 0 when never set, so a goods with none and a goods whose count was never filled
         * look the same.
         */
        private int carNum;
        private String createDate;
        /**
         * A string kept beside money, with no rule here linking the two. A row may carry both a
         * bidding value and a money value, and the caller decides which to show.
         */
        private String bidding;
        private String money;

        public String getGoodsid() {
            return goodsid;
        }

        public void setGoodsid(String goodsid) {
            this.goodsid = goodsid;
        }

        public String getTruckgoname() {
            return truckgoname;
        }

        public void setTruckgoname(String truckgoname) {
            this.truckgoname = truckgoname;
        }

        public String getLoading() {
            return loading;
        }

        public void setLoading(String loading) {
            this.loading = loading;
        }

        public String getStarting() {
            return starting;
        }

        public void setStarting(String starting) {
            this.starting = starting;
        }

        public String getStartingcode() {
            return startingcode;
        }

        public void setStartingcode(String startingcode) {
            this.startingcode = startingcode;
        }

        public String getStoping() {
            return stoping;
        }

        public void setStoping(String stoping) {
            this.stoping = stoping;
        }

        public String getStopingcode() {
            return stopingcode;
        }

        public void setStopingcode(String stopingcode) {
            this.stopingcode = stopingcode;
        }

        public int getCarNum() {
            return carNum;
        }

        public void setCarNum(int carNum) {
            this.carNum = carNum;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getBidding() {
            return bidding;
        }

        public void setBidding(String bidding) {
            this.bidding = bidding;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }
    }
}
