/*
 * Maps a JSON goods-list response through Gson: result is an array, and each element becomes a
 * ResultBean describing one shipment. Every field of an element is a String, so numeric values
 * such as deposit, carnum and findcarnum arrive as text and need parsing before any arithmetic.
 * The status key is read into statusX, and every other key matches its field name exactly.
 */
package com.belvavan.shipper.shipper.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GoodsListEntity extends BaseEntity {

    /**
     * Null when the response has no result key, while an empty JSON array gives an empty list.
     * Callers need to handle both before iterating.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * Shares several key names with the detail entity's data object. Here create_date is read with
     * an underscore where the detail entity reads createDate, and deposit is text rather than an
     * int.
     */
    public static class ResultBean {

        private String cid;
        private String money;
        private String cargoname;
        private String carnum;
        private String time;
        private String stopmesid;
        private String create_date;
        private String startmesid;
        private String cargocube;
        /**
         * Only this field's JSON key differs from its Java name, so dropping the annotation would
         * leave statusX null.
         */
        @SerializedName("status")
        private String statusX;
        private String depositstatus;
        private String stoplocal;
        private String findcarnum;
        private String looknum;
        /**
         * A String here, so a numeric or text deposit in the list response parses without error,
         * unlike the int deposit in the detail entity.
         */
        private String deposit;
        private String startLocal;
        private String loadtime;
        /**
         * bidding stays text as sent. Comparing it with the int bidding flag of GoodsInfoBean
         * needs an explicit conversion.
         */
        private String bidding;
        private String loading;
        private String paytype;

        public void setLooknum(String looknum) {
            this.looknum = looknum;
        }

        public String getLooknum() {
            return looknum;
        }

        public void setDeposit(String deposit) {
            this.deposit = deposit;
        }

        public String getDeposit() {
            return deposit;
        }

        public void setFindcarnum(String findcarnum) {
            this.findcarnum = findcarnum;
        }

        public String getFindcarnum() {
            return findcarnum;
        }

        public void setStartLocal(String startLocal) {
            this.startLocal = startLocal;
        }

        public String getStartLocal() {
            return startLocal;
        }

        public String getStopmesid() {
            return stopmesid;
        }

        public void setStopmesid(String stopmesid) {
            this.stopmesid = stopmesid;
        }

        public String getLoadtime() {
            return loadtime;
        }

        public void setLoadtime(String loadtime) {
            this.loadtime = loadtime;
        }

        public String getStatusX() {
            return statusX;
        }

        public void setStatusX(String statusX) {
            this.statusX = statusX;
        }

        public String getLoading() {
            return loading;
        }

        public void setLoading(String loading) {
            this.loading = loading;
        }

        public String getCargocube() {
            return cargocube;
        }

        public void setCargocube(String cargocube) {
            this.cargocube = cargocube;
        }

        public String getDepositstatus() {
            return depositstatus;
        }

        public void setDepositstatus(String depositstatus) {
            this.depositstatus = depositstatus;
        }

        public String getCid() {
            return cid;
        }

        public void setCid(String cid) {
            this.cid = cid;
        }

        public String getStoplocal() {
            return stoplocal;
        }

        public void setStoplocal(String stoplocal) {
            this.stoplocal = stoplocal;
        }

        /**
         * Reads the key create_date, so a response that sent createDate instead would leave this
         * null.
         */
        public String getCreate_date() {
            return create_date;
        }

        public void setCreate_date(String create_date) {
            this.create_date = create_date;
        }

        public String getPaytype() {
            return paytype;
        }

        public void setPaytype(String paytype) {
            this.paytype = paytype;
        }

        public String getCargoname() {
            return cargoname;
        }

        public void setCargoname(String cargoname) {
            this.cargoname = cargoname;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getCarnum() {
            return carnum;
        }

        public void setCarnum(String carnum) {
            this.carnum = carnum;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getTime() {
            return time;
        }

        public String getStartmesid() {
            return startmesid;
        }

        public void setStartmesid(String startmesid) {
            this.startmesid = startmesid;
        }

        public String getBidding() {
            return bidding;
        }

        public void setBidding(String bidding) {
            this.bidding = bidding;
        }
    }
}
