/*
 * Holds the login reply as a single result of eight string fields next to SendNoResult's content.
 * No field is derived or checked here, so callers must handle null for anything absent.
 */
package com.belvavan.shipper.entity;

/**
 * Answer of /universal/shipperlogin: the shipper's token, id and verification state, and the
 * company details sent with the verification.
 */
public class LoginInfo extends SendNoResult {

    /**
     * Null until set, so a reply without a result leaves it null and callers must check before
     * reading.
     */
    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    /**
     * Static and Serializable, so it can travel in a Bundle or Intent extra. Its serialized form
     * depends on these field names.
     */
    public static class Result implements java.io.Serializable {
        private String address;
        private String areaCode;
        private String companyName;
        private String contacts;
        private String name;
        /**
         * Note the upper-case ID in this name and in getShipperID, unlike the other camelCase
         * members.
         */
        private String shipperID;
        /**
         * Kept as a String, so verification states are compared as text.
         */
        private String state;
        /**
         * Stored exactly as received; nothing here tracks whether it is still valid.
         */
        private String token;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getAreaCode() {
            return areaCode;
        }

        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getContacts() {
            return contacts;
        }

        public void setContacts(String contacts) {
            this.contacts = contacts;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getShipperID() {
            return shipperID;
        }

        public void setShipperID(String shipperID) {
            this.shipperID = shipperID;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
