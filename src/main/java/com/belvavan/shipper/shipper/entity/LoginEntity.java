/*
 * Maps the log-in reply's result object to three strings: the token, the shipper's id and the
 * state. result is null until set, so a reply without it has to be checked before getResult() is
 * dereferenced.
 */
package com.belvavan.shipper.shipper.entity;

/**
 * Log-in answer: the session token, the shipper's id and verification state.
 */
public class LoginEntity extends BaseEntity {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private String token;
        private String shipperId;
        /**
         * state is kept as text, and its values are not interpreted in this class.
         */
        private String state;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getShipperId() {
            return shipperId;
        }

        public void setShipperId(String shipperId) {
            this.shipperId = shipperId;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }
    }
}
