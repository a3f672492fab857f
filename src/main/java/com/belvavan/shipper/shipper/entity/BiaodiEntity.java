package com.belvavan.shipper.shipper.entity;

import java.util.List;

/**
 * Insured subjects (标的) of an insurance product, from /common/insurance/queryProduct. Each entry
 * has a display name and the code that selects its products.
 */
public class BiaodiEntity extends BaseEntity {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {
        private String name;
        private String code;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }
}
