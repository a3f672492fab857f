package com.belvavan.shipper.shipper.entity;

/**
 * Reply of /yellowpages/uploadLogo: the id of the entry the logo now belongs to.
 */
public class LogoEntity extends BaseEntity {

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
