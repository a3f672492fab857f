/*
 * Maps a JSON goods-detail response onto plain Java objects through Gson: the top-level object
 * holds a result object, which holds a data object with one shipment's fields. Gson fills the
 * private fields by reflection and uses each field's own name as the JSON key, except statusX,
 * which is read from the key status. Callers reach the values through getResult().getData() and
 * then the matching getter. Either step returns null when the response leaves that object out, so
 * each level needs a null check before the next call. The setters only overwrite the stored value
 * and check nothing.
 */
package com.belvavan.shipper.shipper.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Extends BaseEntity, so any fields declared there are read from the same top-level JSON object as
 * result.
 */
public class GoodsDetailsEntity extends BaseEntity {

    /**
     * Null when the response has no result key or sends null for it, and getResult() then returns
     * null.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Middle layer of the response. Its only mapped key is data, and it adds no logic of its own.
     */
    public static class ResultBean {

        /**
         * Stays null if the result object has no data key, which is why callers should check
         * getData() before reading shipment fields.
         */
        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        /**
         * One shipment record. String fields keep the JSON text as it was sent, int fields need a
         * JSON number or a numeric string, and Object fields take whatever JSON value arrives.
         */
        public static class DataBean {

            /**
             * Because the declared type is Object, Gson picks the Java type from the JSON value: a
             * string becomes a String, a number a Double, true or false a Boolean, an array a List
             * and an object a Map. Readers must check the type before casting.
             */
            private Object address;
            private String ifelecreport;
            private String bidding;
            private String receiver;
            private String cid;
            private String car_type;
            private String ifinsurance;
            private String createDate;
            /**
             * A primitive int, so a missing key leaves 0 rather than null, and callers cannot tell
             * an absent value from a real zero.
             */
            private int pageNo;
            private String stopmesid;
            /**
             * Read as an int, unlike the String depositstatus next to it and the String deposit in
             * the list entity. A decimal value in this key makes Gson fail on the whole response
             * instead of rounding it.
             */
            private int deposit;
            private String carlength;
            private String receiver_phone;
            private String stoplocal;
            private String cargoname;
            private String packing;
            /**
             * The JSON key is status and only here does the Java name differ from it. Renaming the
             * field is harmless, but removing the annotation would stop the value being read.
             */
            @SerializedName("status")
            private String statusX;
            private String cargotype;
            private Object cardepositstatus;
            private String cargocube;
            private String remarks;
            private String hzbPersonalid;
            private Object vehicleid;
            private String startLocal;
            private String consigner;
            private String consignerphone;
            private String demand;
            private Object elecreport;
            private String loading;
            /**
             * Kept as a String, so the amount arrives with the exact digits the server sent, and
             * any arithmetic needs an explicit parse first.
             */
            private String money;
            private String ifticnet;
            /**
             * Paired with pageNo. Both are ints that stay 0 when the detail response leaves them
             * out.
             */
            private int pageCount;
            private String loadtime;
            private Object goodsnum;
            private String paytypez;
            private String startmesid;
            private Object ifwithdraw;
            private Object carnum;
            private Object findcarnum;
            private Object time;
            private Object ifrepayment;
            private Object oftenpro;
            private Object oftencity;
            private Object oftencountry;
            private Object paymentype;
            private Object qdnum;
            private Object createPerson;
            /**
             * An int like deposit, while its companion cardepositstatus is an Object, so the two
             * need different handling when read.
             */
            private int cardeposit;
            private String depositstatus;
            /**
             * startadr is an Object but stopadr below is a String, so the two ends of the route
             * are not read the same way.
             */
            private Object startadr;
            private String stopadr;
            private Object ifopen;
            private Object ifpayinsurance;
            private String paytype;

            public String getCid() {
                return cid;
            }

            public void setCid(String cid) {
                this.cid = cid;
            }

            public String getHzbPersonalid() {
                return hzbPersonalid;
            }

            public void setHzbPersonalid(String hzbPersonalid) {
                this.hzbPersonalid = hzbPersonalid;
            }

            public String getLoadtime() {
                return loadtime;
            }

            public void setLoadtime(String loadtime) {
                this.loadtime = loadtime;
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

            public String getStartLocal() {
                return startLocal;
            }

            public void setStartLocal(String startLocal) {
                this.startLocal = startLocal;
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

            public String getStoplocal() {
                return stoplocal;
            }

            public void setStoplocal(String stoplocal) {
                this.stoplocal = stoplocal;
            }

            public String getCargoname() {
                return cargoname;
            }

            public void setCargoname(String cargoname) {
                this.cargoname = cargoname;
            }

            public String getPacking() {
                return packing;
            }

            public void setPacking(String packing) {
                this.packing = packing;
            }

            public String getRemarks() {
                return remarks;
            }

            public void setRemarks(String remarks) {
                this.remarks = remarks;
            }

            public String getCargotype() {
                return cargotype;
            }

            public void setCargotype(String cargotype) {
                this.cargotype = cargotype;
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

            public String getCarlength() {
                return carlength;
            }

            public void setCarlength(String carlength) {
                this.carlength = carlength;
            }

            public String getCar_type() {
                return car_type;
            }

            public void setCar_type(String car_type) {
                this.car_type = car_type;
            }

            public String getDemand() {
                return demand;
            }

            public void setDemand(String demand) {
                this.demand = demand;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getBidding() {
                return bidding;
            }

            public void setBidding(String bidding) {
                this.bidding = bidding;
            }

            public String getPaytype() {
                return paytype;
            }

            public void setPaytype(String paytype) {
                this.paytype = paytype;
            }

            public String getIfticnet() {
                return ifticnet;
            }

            public void setIfticnet(String ifticnet) {
                this.ifticnet = ifticnet;
            }

            public String getIfinsurance() {
                return ifinsurance;
            }

            public void setIfinsurance(String ifinsurance) {
                this.ifinsurance = ifinsurance;
            }

            /**
             * Returns whatever Gson produced for this Object field: null, a String, a Double, a
             * Boolean, a List or a Map.
             */
            public Object getIfpayinsurance() {
                return ifpayinsurance;
            }

            public void setIfpayinsurance(Object ifpayinsurance) {
                this.ifpayinsurance = ifpayinsurance;
            }

            public int getDeposit() {
                return deposit;
            }

            public void setDeposit(int deposit) {
                this.deposit = deposit;
            }

            public String getDepositstatus() {
                return depositstatus;
            }

            public void setDepositstatus(String depositstatus) {
                this.depositstatus = depositstatus;
            }

            public int getCardeposit() {
                return cardeposit;
            }

            public void setCardeposit(int cardeposit) {
                this.cardeposit = cardeposit;
            }

            public Object getCardepositstatus() {
                return cardepositstatus;
            }

            public void setCardepositstatus(Object cardepositstatus) {
                this.cardepositstatus = cardepositstatus;
            }

            public Object getCreatePerson() {
                return createPerson;
            }

            public void setCreatePerson(Object createPerson) {
                this.createPerson = createPerson;
            }

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            /**
             * Exposes the value of the JSON key status. The X suffix exists only on the Java side.
             */
            public String getStatusX() {
                return statusX;
            }

            public void setStatusX(String statusX) {
                this.statusX = statusX;
            }

            public Object getVehicleid() {
                return vehicleid;
            }

            public void setVehicleid(Object vehicleid) {
                this.vehicleid = vehicleid;
            }

            /**
             * Returns 0 when the response omitted pageNo, because the field is a primitive.
             */
            public int getPageNo() {
                return pageNo;
            }

            public void setPageNo(int pageNo) {
                this.pageNo = pageNo;
            }

            public int getPageCount() {
                return pageCount;
            }

            public void setPageCount(int pageCount) {
                this.pageCount = pageCount;
            }

            public String getStartmesid() {
                return startmesid;
            }

            public void setStartmesid(String startmesid) {
                this.startmesid = startmesid;
            }

            public String getStopmesid() {
                return stopmesid;
            }

            public void setStopmesid(String stopmesid) {
                this.stopmesid = stopmesid;
            }

            public Object getTime() {
                return time;
            }

            public void setTime(Object time) {
                this.time = time;
            }

            public Object getCarnum() {
                return carnum;
            }

            public void setCarnum(Object carnum) {
                this.carnum = carnum;
            }

            public Object getFindcarnum() {
                return findcarnum;
            }

            public void setFindcarnum(Object findcarnum) {
                this.findcarnum = findcarnum;
            }

            public Object getPaymentype() {
                return paymentype;
            }

            public void setPaymentype(Object paymentype) {
                this.paymentype = paymentype;
            }

            public Object getIfopen() {
                return ifopen;
            }

            public void setIfopen(Object ifopen) {
                this.ifopen = ifopen;
            }

            public Object getOftenpro() {
                return oftenpro;
            }

            public void setOftenpro(Object oftenpro) {
                this.oftenpro = oftenpro;
            }

            public Object getOftencity() {
                return oftencity;
            }

            public void setOftencity(Object oftencity) {
                this.oftencity = oftencity;
            }

            public Object getOftencountry() {
                return oftencountry;
            }

            public void setOftencountry(Object oftencountry) {
                this.oftencountry = oftencountry;
            }

            public Object getAddress() {
                return address;
            }

            public void setAddress(Object address) {
                this.address = address;
            }

            public Object getQdnum() {
                return qdnum;
            }

            public void setQdnum(Object qdnum) {
                this.qdnum = qdnum;
            }

            public String getIfelecreport() {
                return ifelecreport;
            }

            public void setIfelecreport(String ifelecreport) {
                this.ifelecreport = ifelecreport;
            }

            /**
             * elecreport is an Object while its flag ifelecreport is a String, and nothing here
             * ties the two together, so a set flag does not mean this value is non-null.
             */
            public Object getElecreport() {
                return elecreport;
            }

            public void setElecreport(Object elecreport) {
                this.elecreport = elecreport;
            }

            public Object getIfrepayment() {
                return ifrepayment;
            }

            public void setIfrepayment(Object ifrepayment) {
                this.ifrepayment = ifrepayment;
            }

            public Object getIfwithdraw() {
                return ifwithdraw;
            }

            public void setIfwithdraw(Object ifwithdraw) {
                this.ifwithdraw = ifwithdraw;
            }

            /**
             * paytypez and paytype are separate JSON keys mapped to separate String fields, and
             * setting one leaves the other unchanged.
             */
            public String getPaytypez() {
                return paytypez;
            }

            public void setPaytypez(String paytypez) {
                this.paytypez = paytypez;
            }

            public Object getGoodsnum() {
                return goodsnum;
            }

            public void setGoodsnum(Object goodsnum) {
                this.goodsnum = goodsnum;
            }

            public Object getStartadr() {
                return startadr;
            }

            public void setStartadr(Object startadr) {
                this.startadr = startadr;
            }

            /**
             * Returns a String, unlike getStartadr, which returns an Object.
             */
            public String getStopadr() {
                return stopadr;
            }

            public void setStopadr(String stopadr) {
                this.stopadr = stopadr;
            }
        }
    }
}
