/*
 * Holds the pay order the server built and signed as one nested result, with every field a String,
 * next to the inherited status and message. The class only stores and returns values. It does no
 * signing, formatting or checking of its own, so amounts, times and codes keep whatever text form
 * the server sent.
 */
package com.belvavan.shipper.shipper.entity;

/**
 * Allinpay order made and signed by the server (/unionPay/createOrderDate); PaaCreator turns it into the pay request.
 */
public class AllinpayEntity extends BaseEntity {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * The fields have no defaults, so any field the response leaves out stays null. Whatever
     * builds the pay request from this bean must handle those nulls.
     */
    public static class ResultBean {

        private String inputCharset;
        private String receiveUrl;
        private String version;
        private String signType;
        private String merchantId;
        private String orderNo;
        /**
         * orderAmount is text, not a number, so the server's exact digits and any leading zeros
         * are kept; any parsing happens outside this class.
         */
        private String orderAmount;
        private String orderCurrency;
        /**
         * orderDatetime is likewise plain text; nothing here parses, validates or reformats it.
         */
        private String orderDatetime;
        private String productName;
        private String ext1;
        private String payType;
        private String tradeNature;
        /**
         * sign is stored as received and is never recomputed here. Setters on the other fields
         * change only those fields and leave sign as it was.
         */
        private String sign;

        public String getInputCharset() {
            return inputCharset;
        }

        public void setInputCharset(String inputCharset) {
            this.inputCharset = inputCharset;
        }

        public String getReceiveUrl() {
            return receiveUrl;
        }

        public void setReceiveUrl(String receiveUrl) {
            this.receiveUrl = receiveUrl;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getSignType() {
            return signType;
        }

        public void setSignType(String signType) {
            this.signType = signType;
        }

        public String getMerchantId() {
            return merchantId;
        }

        public void setMerchantId(String merchantId) {
            this.merchantId = merchantId;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getOrderAmount() {
            return orderAmount;
        }

        public void setOrderAmount(String orderAmount) {
            this.orderAmount = orderAmount;
        }

        public String getOrderCurrency() {
            return orderCurrency;
        }

        public void setOrderCurrency(String orderCurrency) {
            this.orderCurrency = orderCurrency;
        }

        public String getOrderDatetime() {
            return orderDatetime;
        }

        public void setOrderDatetime(String orderDatetime) {
            this.orderDatetime = orderDatetime;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getExt1() {
            return ext1;
        }

        public void setExt1(String ext1) {
            this.ext1 = ext1;
        }

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public String getTradeNature() {
            return tradeNature;
        }

        public void setTradeNature(String tradeNature) {
            this.tradeNature = tradeNature;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }
}
