/*
 * Holds one page of a shipper's orders as a list of flat records, with the inherited status and
 * message on the outer object and the rows in result. Nothing here parses, checks or converts:
 * each setter stores its argument and each getter hands back that same reference. Absent or
 * malformed values therefore reach the caller unchanged.
 */
package com.belvavan.shipper.entity;

import java.util.List;

/**
 * Answer of /seektruck/querygoods/{personalid}: one page of my orders in the asked state.
 */
public class MyOrder extends SendNoResult {

    /**
     * Null until setResult runs, since no default list is created here; callers must treat a null
     * list and an empty page as two separate cases.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * Serializable with no declared serialVersionUID, so adding, removing or retyping a field
     * changes the computed serial form, and a row written by an earlier build of this class no
     * longer reads back.
     */
    public static class ResultBean implements java.io.Serializable {
        private String goodsid;
        private String carid;
        private String name;
        private String truckgoname;
        private String loading;
        private String starting;
        /**
         * Stored beside starting with nothing keeping the pair consistent, so a row may hold a
         * code without a name or the reverse; the same holds for stoping and stopingcode.
         */
        private String startingcode;
        private String stoping;
        private String stopingcode;
        /**
         * Text, not a number: sorting as strings puts "100" before "20". Parse it before any
         * arithmetic or ordering, and allow for null or non-numeric values.
         */
        private String money;
        private String createDate;
        private String state;
        private String paymentMethod;
        private String offlineState;

        public String getGoodsid() {
            return goodsid;
        }

        public void setGoodsid(String goodsid) {
            this.goodsid = goodsid;
        }

        public String getCarid() {
            return carid;
        }

        public void setCarid(String carid) {
            this.carid = carid;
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

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getPaymentMethod() {
            return paymentMethod;
        }

        public void setPaymentMethod(String paymentMethod) {
            this.paymentMethod = paymentMethod;
        }

        public String getOfflineState() {
            return offlineState;
        }

        public void setOfflineState(String offlineState) {
            this.offlineState = offlineState;
        }
    }
}
