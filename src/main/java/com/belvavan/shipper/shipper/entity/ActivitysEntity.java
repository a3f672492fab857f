/*
 * Wraps the campaign address in a nested result object next to the status and message inherited
 * from BaseEntity. result is null until it is set, so check it before reading the URL.
 */
package com.belvavan.shipper.shipper.entity;

/**
 * Response of /mine/activityUrl.do: the address of the current campaign page.
 */
public class ActivitysEntity extends BaseEntity {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private String activityUrl;

        public String getActivityUrl() {
            return activityUrl;
        }

        public void setActivityUrl(String activityUrl) {
            this.activityUrl = activityUrl;
        }
    }
}
