package com.belvavan.shipper.entity;

import java.util.List;

/**
 * Answer of GET /seektruck/querygoods/{personalid} (one page of my published goods that a truck
 * can be booked for) and of GET /seektruck/orderConfirmation (booking a truck: status and message
 * only).
 */
public class Querygoods extends SendNoResult {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * One goods: its id, name, weight, route (startingcode, stopingcode) and when it was published;
     * bidding "0" lets the truck owner bid, otherwise money is the shipper's price.
     */
    public static class ResultBean implements java.io.Serializable {
        private String goodsid;
        private String name;
        private String truckgoname;
        private String loading;
        private String startingcode;
        private String stopingcode;
        private String createDate;
        private String bidding;
        private String money;

        public String getGoodsid() {
            return goodsid;
        }

        public void setGoodsid(String goodsid) {
            this.goodsid = goodsid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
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

        public String getStartingcode() {
            return startingcode;
        }

        public void setStartingcode(String startingcode) {
            this.startingcode = startingcode;
        }

        public String getStopingcode() {
            return stopingcode;
        }

        public void setStopingcode(String stopingcode) {
            this.stopingcode = stopingcode;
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
