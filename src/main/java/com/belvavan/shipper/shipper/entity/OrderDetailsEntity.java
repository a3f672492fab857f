/*
 * Holds one order two levels down, at result.data, as a DataBean of thirty-two string fields.
 * These cover ids, state, route, load time, cargo, car, price and payment, insurance flags, and
 * the names and phones of the parties. The class does nothing beyond getters and setters. Because
 * the list row type extends DataBean, renaming or retyping a field here also changes list rows.
 * Since every field is a String, numbers, flags and dates all need parsing or text comparison by
 * the caller.
 */
package com.belvavan.shipper.shipper.entity;

/**
 * Order details (/source/queryOrderDetailById): the order sits at result.data.
 */
public class OrderDetailsEntity extends BaseEntity {

    /**
     * Null until set, so reaching the order takes two null checks, first result and then data.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * A single object, not a list, because this reply carries exactly one order.
         */
        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        /**
         * One order. OrderListEntity.ResultBean extends it, so OrderUtils.checkState takes list rows too.
         */
        public static class DataBean {

            /**
             * oid, goodsid and orderNo are separate fields, and none is derived from another here.
             */
            private String oid;
            private String goodsid;
            private String orderNo;
            /**
             * state is text, so a null state, as on a newly built object, matches no status code.
             */
            private String state;
            private String startCityName;
            private String stopCityName;
            /**
             * startLocal and stoplocal differ in case, and the accessors follow each spelling, so
             * the getter is getStoplocal and not getStopLocal.
             */
            private String startLocal;
            private String stoplocal;
            /**
             * loadtime is text as received, and no date parsing or format check happens here.
             */
            private String loadtime;
            private String cargoname;
            /**
             * loading and cargocube are kept as text, so whatever number form the reply uses
             * passes through untouched.
             */
            private String loading;
            private String cargocube;
            private String demand;
            private String carnumber;
            /**
             * car_type and receiver_phone keep underscores while most other fields do not, and
             * their accessors follow as getCar_type and getReceiver_phone.
             */
            private String car_type;
            private String carlength;
            private String remarks;
            /**
             * bidding, money, price and deposit are strings, so summing or comparing them needs
             * parsing first, and an empty or null value makes the parse throw.
             */
            private String bidding;
            private String money;
            private String price;
            private String paytype;
            /**
             * The if-prefixed fields (ifinsurance, ifticnet, ifpayinsurance, ifelecreport) are
             * text flags, not booleans, so compare them as strings; an unset one is null and is
             * not the same as any false value.
             */
            private String ifinsurance;
            private String ifticnet;
            private String deposit;
            private String ifpayinsurance;
            private String ifelecreport;
            /**
             * consigner and receiver each have their own phone field, and phone is a third number
             * kept apart from both.
             */
            private String consigner;
            private String consignerphone;
            private String receiver;
            private String receiver_phone;
            private String phone;
            /**
             * czname is stored beside phone, and nothing in this class links the two.
             */
            private String czname;

            /**
             * Accessors return fields exactly as stored, with no trimming, defaults or null
             * replacement, so a missing value stays null all the way to the caller.
             */
            public String getOid() {
                return oid;
            }

            public void setOid(String oid) {
                this.oid = oid;
            }

            public String getGoodsid() {
                return goodsid;
            }

            public void setGoodsid(String goodsid) {
                this.goodsid = goodsid;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public String getState() {
                return state;
            }

            public void setState(String state) {
                this.state = state;
            }

            public String getStartCityName() {
                return startCityName;
            }

            public void setStartCityName(String startCityName) {
                this.startCityName = startCityName;
            }

            public String getStopCityName() {
                return stopCityName;
            }

            public void setStopCityName(String stopCityName) {
                this.stopCityName = stopCityName;
            }

            public String getStartLocal() {
                return startLocal;
            }

            public void setStartLocal(String startLocal) {
                this.startLocal = startLocal;
            }

            public String getStoplocal() {
                return stoplocal;
            }

            public void setStoplocal(String stoplocal) {
                this.stoplocal = stoplocal;
            }

            public String getLoadtime() {
                return loadtime;
            }

            public void setLoadtime(String loadtime) {
                this.loadtime = loadtime;
            }

            public String getCargoname() {
                return cargoname;
            }

            public void setCargoname(String cargoname) {
                this.cargoname = cargoname;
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

            public String getDemand() {
                return demand;
            }

            public void setDemand(String demand) {
                this.demand = demand;
            }

            public String getCarnumber() {
                return carnumber;
            }

            public void setCarnumber(String carnumber) {
                this.carnumber = carnumber;
            }

            public String getCar_type() {
                return car_type;
            }

            public void setCar_type(String car_type) {
                this.car_type = car_type;
            }

            public String getCarlength() {
                return carlength;
            }

            public void setCarlength(String carlength) {
                this.carlength = carlength;
            }

            public String getRemarks() {
                return remarks;
            }

            public void setRemarks(String remarks) {
                this.remarks = remarks;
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

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getPaytype() {
                return paytype;
            }

            public void setPaytype(String paytype) {
                this.paytype = paytype;
            }

            public String getIfinsurance() {
                return ifinsurance;
            }

            public void setIfinsurance(String ifinsurance) {
                this.ifinsurance = ifinsurance;
            }

            public String getIfticnet() {
                return ifticnet;
            }

            public void setIfticnet(String ifticnet) {
                this.ifticnet = ifticnet;
            }

            public String getDeposit() {
                return deposit;
            }

            public void setDeposit(String deposit) {
                this.deposit = deposit;
            }

            public String getIfpayinsurance() {
                return ifpayinsurance;
            }

            public void setIfpayinsurance(String ifpayinsurance) {
                this.ifpayinsurance = ifpayinsurance;
            }

            public String getIfelecreport() {
                return ifelecreport;
            }

            public void setIfelecreport(String ifelecreport) {
                this.ifelecreport = ifelecreport;
            }

            public String getConsigner() {
                return consigner;
            }

            public void setConsigner(String consigner) {
                this.consigner = consigner;
            }

            public String getConsignerphone() {
                return consignerphone;
            }

            public void setConsignerphone(String consignerphone) {
                this.consignerphone = consignerphone;
            }

            public String getReceiver() {
                return receiver;
            }

            public void setReceiver(String receiver) {
                this.receiver = receiver;
            }

            public String getReceiver_phone() {
                return receiver_phone;
            }

            public void setReceiver_phone(String receiver_phone) {
                this.receiver_phone = receiver_phone;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getCzname() {
                return czname;
            }

            public void setCzname(String czname) {
                this.czname = czname;
            }
        }
    }
}
