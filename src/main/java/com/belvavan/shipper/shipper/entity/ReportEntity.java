/*
 * Wraps one url string under result. Both result and url stay null until set, so check both before
 * loading the picture.
 */
package com.belvavan.shipper.shipper.entity;

/**
 * Electronic cargo report of an order (/source/queryCargoElecReport): the picture's url.
 */
public class ReportEntity extends BaseEntity {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
