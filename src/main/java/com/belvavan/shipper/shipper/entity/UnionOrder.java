/*
 * Wraps a transaction number tn and a response message respMsg under result, both strings. Check
 * result and tn for null or empty before handing tn on, since nothing here guarantees either is
 * present.
 */
package com.belvavan.shipper.shipper.entity;

/**
 * UnionPay transaction number for the pay plugin (/unionPay/getTN).
 */
public class UnionOrder extends BaseEntity {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private String tn;
        private String respMsg;

        public String getTn() {
            return tn;
        }

        public void setTn(String tn) {
            this.tn = tn;
        }

        public String getRespMsg() {
            return respMsg;
        }

        public void setRespMsg(String respMsg) {
            this.respMsg = respMsg;
        }
    }
}
