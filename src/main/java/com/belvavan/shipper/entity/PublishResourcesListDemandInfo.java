/*
 * Holds the detail of one published goods as a single result record beside the inherited status
 * and message. All eighteen fields of the record are Strings, so every numeric or date-like value
 * arrives as text. Number and date handling is left to the caller. Nothing validates or converts:
 * getters return what the setters stored.
 */
package com.belvavan.shipper.entity;

/**
 * Answer of GET /seektruck/singleVehicle?goodsId=: the details of one published goods.
 */
public class PublishResourcesListDemandInfo extends SendNoResult {

    /**
     * Null until setResult runs; check it before reading any field.
     */
    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    /**
     * The goods: contact, loading time, route, consignee, goods name, packing and weight, the
     * demand id (whole or part load), the wanted truck type, length and load, price and remarks.
     */
    public static class Result implements java.io.Serializable {
        /**
         * Serializable with no declared serialVersionUID, so changing its fields changes the
         * computed serial form, and an instance written by an earlier build no longer reads back.
         */
        private String name;
        private String phone;
        private String loadtime;
        private String start;
        private String stoping;
        private String consignee;
        private String consigneephone;
        private String goodsname;
        private String packing;
        private String loading;
        /**
         * Compare this value with equals, not ==: two String objects with the same characters need
         * not be the same object.
         */
        private String demand;
        private String scutcheon;
        /**
         * Text, not a number: in string order "9.6" comes after "13". Parse it before comparing or
         * sorting.
         */
        private String trucklenght;
        private String load;
        /**
         * bidding and money are separate strings with no rule here linking them. Whether money
         * applies for a given bidding value is for the caller to decide.
         */
        private String bidding;
        private String money;
        private String substitution;
        private String remarks;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getLoadtime() {
            return loadtime;
        }

        public void setLoadtime(String loadtime) {
            this.loadtime = loadtime;
        }

        public String getStart() {
            return start;
        }

        public void setStart(String start) {
            this.start = start;
        }

        public String getStoping() {
            return stoping;
        }

        public void setStoping(String stoping) {
            this.stoping = stoping;
        }

        public String getConsignee() {
            return consignee;
        }

        public void setConsignee(String consignee) {
            this.consignee = consignee;
        }

        public String getConsigneephone() {
            return consigneephone;
        }

        public void setConsigneephone(String consigneephone) {
            this.consigneephone = consigneephone;
        }

        public String getGoodsname() {
            return goodsname;
        }

        public void setGoodsname(String goodsname) {
            this.goodsname = goodsname;
        }

        public String getPacking() {
            return packing;
        }

        public void setPacking(String packing) {
            this.packing = packing;
        }

        public String getLoading() {
            return loading;
        }

        public void setLoading(String loading) {
            this.loading = loading;
        }

        public String getDemand() {
            return demand;
        }

        public void setDemand(String demand) {
            this.demand = demand;
        }

        public String getScutcheon() {
            return scutcheon;
        }

        public void setScutcheon(String scutcheon) {
            this.scutcheon = scutcheon;
        }

        public String getTrucklenght() {
            return trucklenght;
        }

        public void setTrucklenght(String trucklenght) {
            this.trucklenght = trucklenght;
        }

        public String getLoad() {
            return load;
        }

        public void setLoad(String load) {
            this.load = load;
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

        public String getSubstitution() {
            return substitution;
        }

        public void setSubstitution(String substitution) {
            this.substitution = substitution;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }
    }
}
