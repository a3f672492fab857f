/*
 * Lists insurance entries as ResultBean items of five strings (name, synopsis, state, image
 * address and code), each behind a plain getter and setter.
 */
package com.belvavan.shipper.shipper.entity;

import java.util.List;

/**
 * Insurance companies/products of one tab (goods, car, person), from
 * /common/insurance/queryProduct. state "0" means no agent, "2" an agent.
 */
public class Guarantee extends BaseEntity {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {
        private String name;
        private String synopsis;
        /**
         * state is compared as text, so use "2".equals(state) rather than ==; this class gives no
         * meaning to any value other than the two documented ones.
         */
        private String state;
        private String imgAddress;
        /**
         * code is plain text with no check here, so a caller that uses it must handle null or
         * empty values.
         */
        private String code;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSynopsis() {
            return synopsis;
        }

        public void setSynopsis(String synopsis) {
            this.synopsis = synopsis;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getImgAddress() {
            return imgAddress;
        }

        public void setImgAddress(String imgAddress) {
            this.imgAddress = imgAddress;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }
}
