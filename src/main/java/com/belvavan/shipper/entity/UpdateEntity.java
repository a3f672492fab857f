package com.belvavan.shipper.entity;

/**
 * Answer of GET /universal/versiondata (personnelType=1): the newest app version, where to get
 * it, what it brings, and whether the update may be skipped (state "1").
 */
public class UpdateEntity extends SendNoResult {

    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result implements java.io.Serializable {
        private String appurl;
        private String message;
        private String state;
        private String versionName;

        public String getAppurl() {
            return appurl;
        }

        public void setAppurl(String appurl) {
            this.appurl = appurl;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getVersionName() {
            return versionName;
        }

        public void setVersionName(String versionName) {
            this.versionName = versionName;
        }
    }
}
