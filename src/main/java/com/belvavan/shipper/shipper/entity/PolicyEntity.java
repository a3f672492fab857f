package com.belvavan.shipper.shipper.entity;

/**
 * Reply of /common/insurance/addPolicy: the id of the policy just created, which the cashier pays.
 */
public class PolicyEntity extends BaseEntity {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
