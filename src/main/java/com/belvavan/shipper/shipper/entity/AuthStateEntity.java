/*
 * Wraps one status string in a nested result. That inner status is separate from the status
 * inherited from BaseEntity: the outer one describes the response, and the inner one is the
 * answer's own value.
 */
package com.belvavan.shipper.shipper.entity;

/**
 * Gson model of the authentication-state answers (checkAuthState, queryHzIfPayFreight): result.status.
 */
public class AuthStateEntity extends BaseEntity {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private String status;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
