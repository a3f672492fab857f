/*
 * Lists insurance products as ResultBean entries, each with a display name, two codes, a rate, a
 * minimum and a page path, all as strings with plain accessors.
 */
package com.belvavan.shipper.shipper.entity;

import java.util.List;

/**
 * Insurance products (产品) of one subject, from /common/insurance/queryProduct: codes, rate,
 * minimum premium and the path of the declaration page.
 */
public class ChanpinEntity extends BaseEntity {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {
        private String name;
        /**
         * externalCode and code are two separate identifiers; this class does not link them, so
         * callers must pick the one the target call expects.
         */
        private String externalCode;
        private String code;
        /**
         * rate is text, so turning it into a premium means parsing it and handling empty or
         * malformed values, which nothing here does.
         */
        private String rate;
        /**
         * Path of the declaration page, relative to ApiUrl.BASE_API_HOST.
         */
        private String declareInformation;
        /**
         * minimumLimit is text too, so comparing a computed premium with it needs a numeric parse,
         * not string order.
         */
        private String minimumLimit;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getExternalCode() {
            return externalCode;
        }

        public void setExternalCode(String externalCode) {
            this.externalCode = externalCode;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getRate() {
            return rate;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }

        public String getDeclareInformation() {
            return declareInformation;
        }

        public void setDeclareInformation(String declareInformation) {
            this.declareInformation = declareInformation;
        }

        public String getMinimumLimit() {
            return minimumLimit;
        }

        public void setMinimumLimit(String minimumLimit) {
            this.minimumLimit = minimumLimit;
        }
    }
}
