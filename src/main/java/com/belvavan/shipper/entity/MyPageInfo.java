/*
 * Holds the user's page data as one result record beside the inherited status and message. Every
 * value is stored and returned unchanged, with no parsing or defaults.
 */
package com.belvavan.shipper.entity;

/**
 * Answer of /mine/mypageinfo: the user's page (name, phones, address, head photo, balance).
 * result.message is the number of unread messages.
 */
public class MyPageInfo extends SendNoResult {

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

    public static class Result implements java.io.Serializable {
        private String address;
        /**
         * Kept as text, so showing or comparing the balance needs parsing first. A null or blank
         * value is passed through as is.
         */
        private String balance;
        private String contacts;
        private String contactsPhone;
        private String headPhoto;
        /**
         * The only numeric field in this record. When never set it reads 0, so a missing value and
         * a real zero look the same to callers.
         */
        private int message;
        private String name;
        private String teleNum;
        private String vipNum;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getContacts() {
            return contacts;
        }

        public void setContacts(String contacts) {
            this.contacts = contacts;
        }

        public String getContactsPhone() {
            return contactsPhone;
        }

        public void setContactsPhone(String contactsPhone) {
            this.contactsPhone = contactsPhone;
        }

        public String getHeadPhoto() {
            return headPhoto;
        }

        public void setHeadPhoto(String headPhoto) {
            this.headPhoto = headPhoto;
        }

        public int getMessage() {
            return message;
        }

        public void setMessage(int message) {
            this.message = message;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTeleNum() {
            return teleNum;
        }

        public void setTeleNum(String teleNum) {
            this.teleNum = teleNum;
        }

        public String getVipNum() {
            return vipNum;
        }

        public void setVipNum(String vipNum) {
            this.vipNum = vipNum;
        }
    }
}
