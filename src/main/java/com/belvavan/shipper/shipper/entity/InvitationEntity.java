/*
 * Holds the single value of the invitation reply one level down, at result, so reading it takes a
 * null check on result before getInvatationUrl().
 */
package com.belvavan.shipper.shipper.entity;

/**
 * Response of /mine/invatationUrl.do: the invitation page address.
 */
public class InvitationEntity extends BaseEntity {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * Spelled invatationUrl as in the reply, and the getter and setter keep that spelling.
         */
        private String invatationUrl;

        public String getInvatationUrl() {
            return invatationUrl;
        }

        public void setInvatationUrl(String invatationUrl) {
            this.invatationUrl = invatationUrl;
        }
    }
}
