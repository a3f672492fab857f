/*
 * Reads the profile from result.data, so both levels can be null. Every field but score is a
 * String, including payfreight and the province code. Flag and numeric checks must therefore
 * compare or parse text. score is a float, so a missing score reads as 0.0, not null.
 */
package com.belvavan.shipper.shipper.entity;

/**
 * The user's profile (/mine/userMessage), under result.data.
 */
public class UserInfoEntity extends BaseEntity {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * Stays null until set; check it before reading any profile field.
         */
        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public static class DataBean {

            private String name;
            private String phone;
            private String headphoto;
            /**
             * A float, so a score of 4.5 keeps its half. A missing value reads 0.0, the same as a
             * real zero.
             */
            private float score;
            /**
             * Kept as a String, not a boolean, so test it with a string literal's equals, which
             * stays false rather than throwing when the field is null.
             */
            private String payfreight;
            private String address;
            private String proAddress;
            /**
             * Province.id is an int while this code is a String, so matching the two needs
             * Integer.parseInt on this value or String.valueOf on the id. Parsing throws
             * NumberFormatException on empty or non-numeric text.
             */
            private String proAddressCode;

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

            public String getHeadphoto() {
                return headphoto;
            }

            public void setHeadphoto(String headphoto) {
                this.headphoto = headphoto;
            }

            public float getScore() {
                return score;
            }

            public void setScore(float score) {
                this.score = score;
            }

            public String getPayfreight() {
                return payfreight;
            }

            public void setPayfreight(String payfreight) {
                this.payfreight = payfreight;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getProAddress() {
                return proAddress;
            }

            public void setProAddress(String proAddress) {
                this.proAddress = proAddress;
            }

            public String getProAddressCode() {
                return proAddressCode;
            }

            public void setProAddressCode(String proAddressCode) {
                this.proAddressCode = proAddressCode;
            }
        }
    }
}
