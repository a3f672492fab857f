/*
 * Holds the user's policies as a list under result, where each ResultBean is one policy and every
 * value is a string, covering ids, parties, goods, route, dates and money. A row goes whole into
 * an intent extra through Serializable, so the detail screen reads the same fields without another
 * request. The state code decides which fields matter: remarks gives the reason for state "4", and
 * doc stays empty before state "2".
 */
package com.belvavan.shipper.shipper.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The user's policies, from /common/insurance/queryPolicy. One ResultBean travels to
 * MyPolicyDetailsActivity as a Serializable extra.
 */
public class MyPolicyEntity extends BaseEntity {

    /**
     * Null until set.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * state: "0" unpaid, "1" not issued, "2" issued, "3" expired, "4" failed (remarks tells why).
     * doc is the URL of the policy contract, empty until it is issued. Places hold "|" between
     * their parts.
     */
    public static class ResultBean implements Serializable {
        /**
         * Every field is a String, and no serialVersionUID is declared, so the runtime derives the
         * stream id from the class shape. Adding, removing or retyping a field changes that id,
         * and a field of a non-serializable type would make passing the row throw.
         */
        private String id;
        private String policyNumber;
        private String productName;
        private String logo;
        /**
         * state is text, so compare it as "0" to "4" and not as a number; a null state matches
         * none of the codes.
         */
        private String state;
        /**
         * Holds the reason for a failed policy (state "4"), but nothing here clears or checks it
         * for other states.
         */
        private String remarks;
        private String policyHolder;
        private String insured;
        private String phoneNum;
        private String goodsType;
        private String goodsName;
        private String packing;
        private String packagingMethod;
        private String transportType;
        private String loadType;
        /**
         * departure, destination and transitPlace join their parts with "|". Because "|" is a
         * regex metacharacter, String.split needs "\\|" to cut on it, so "a|b|c" gives three
         * parts, while an unescaped "|" would split between every character.
         */
        private String departure;
        private String destination;
        private String transitPlace;
        /**
         * departureDate is stored as received text, and no date format is enforced here.
         */
        private String departureDate;
        /**
         * waybillNumber and conveyance are free text copied from the reply without checks.
         */
        private String waybillNumber;
        private String conveyance;
        /**
         * insuranceAmount, rate, minimumAmount and insurancePremium are all strings, so any
         * arithmetic on them starts with parsing, and parsing an empty or null value throws.
         */
        private String insuranceAmount;
        private String rate;
        private String minimumAmount;
        private String insurancePremium;
        /**
         * Empty until the policy is issued, so check for empty as well as null before opening the
         * contract.
         */
        private String doc;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPolicyNumber() {
            return policyNumber;
        }

        public void setPolicyNumber(String policyNumber) {
            this.policyNumber = policyNumber;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public String getPolicyHolder() {
            return policyHolder;
        }

        public void setPolicyHolder(String policyHolder) {
            this.policyHolder = policyHolder;
        }

        public String getInsured() {
            return insured;
        }

        public void setInsured(String insured) {
            this.insured = insured;
        }

        public String getPhoneNum() {
            return phoneNum;
        }

        public void setPhoneNum(String phoneNum) {
            this.phoneNum = phoneNum;
        }

        public String getGoodsType() {
            return goodsType;
        }

        public void setGoodsType(String goodsType) {
            this.goodsType = goodsType;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getPacking() {
            return packing;
        }

        public void setPacking(String packing) {
            this.packing = packing;
        }

        public String getPackagingMethod() {
            return packagingMethod;
        }

        public void setPackagingMethod(String packagingMethod) {
            this.packagingMethod = packagingMethod;
        }

        public String getTransportType() {
            return transportType;
        }

        public void setTransportType(String transportType) {
            this.transportType = transportType;
        }

        public String getLoadType() {
            return loadType;
        }

        public void setLoadType(String loadType) {
            this.loadType = loadType;
        }

        public String getDeparture() {
            return departure;
        }

        public void setDeparture(String departure) {
            this.departure = departure;
        }

        public String getDestination() {
            return destination;
        }

        public void setDestination(String destination) {
            this.destination = destination;
        }

        public String getTransitPlace() {
            return transitPlace;
        }

        public void setTransitPlace(String transitPlace) {
            this.transitPlace = transitPlace;
        }

        public String getDepartureDate() {
            return departureDate;
        }

        public void setDepartureDate(String departureDate) {
            this.departureDate = departureDate;
        }

        public String getWaybillNumber() {
            return waybillNumber;
        }

        public void setWaybillNumber(String waybillNumber) {
            this.waybillNumber = waybillNumber;
        }

        public String getConveyance() {
            return conveyance;
        }

        public void setConveyance(String conveyance) {
            this.conveyance = conveyance;
        }

        public String getInsuranceAmount() {
            return insuranceAmount;
        }

        public void setInsuranceAmount(String insuranceAmount) {
            this.insuranceAmount = insuranceAmount;
        }

        public String getRate() {
            return rate;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }

        public String getMinimumAmount() {
            return minimumAmount;
        }

        public void setMinimumAmount(String minimumAmount) {
            this.minimumAmount = minimumAmount;
        }

        public String getInsurancePremium() {
            return insurancePremium;
        }

        public void setInsurancePremium(String insurancePremium) {
            this.insurancePremium = insurancePremium;
        }

        public String getDoc() {
            return doc;
        }

        public void setDoc(String doc) {
            this.doc = doc;
        }
    }
}
