/*
 * Carries the picture address in a nested result object next to the inherited status and message.
 * result and picUrl are both null until set.
 */
package com.belvavan.shipper.shipper.entity;

/**
 * Start-up activity picture.
 */
public class ActivitysLunboEntity extends BaseEntity {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private String picUrl;

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }
    }
}
