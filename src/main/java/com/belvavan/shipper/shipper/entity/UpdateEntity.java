/*
 * Nests the version data two levels deep, so read it as getResult().getData() and check both
 * levels for null. versionnum is an int, so comparing 12 with 11 is numeric. Comparing the
 * versioncode strings "1.10" and "1.9" as text would not order them that way. state is text, so
 * test the forced case with equals, not ==.
 */
package com.belvavan.shipper.shipper.entity;

/**
 * Newest app version on the server: number to compare, name, notes, whether it is forced
 * (state "0") and the APK address.
 */
public class UpdateEntity extends BaseEntity {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * Stays null until set; a reply without data gives nothing to compare.
         */
        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public static class DataBean {
            /**
             * Zero until set, since an unset int field defaults to 0.
             */
            private int versionnum;
            private String versioncode;
            private String message;
            /**
             * Write the check as "0".equals(state), so that a null state counts as not forced
             * instead of throwing.
             */
            private String state;
            private String appurl;

            public int getVersionnum() {
                return versionnum;
            }

            public void setVersionnum(int versionnum) {
                this.versionnum = versionnum;
            }

            public String getVersioncode() {
                return versioncode;
            }

            public void setVersioncode(String versioncode) {
                this.versioncode = versioncode;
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

            public String getAppurl() {
                return appurl;
            }

            public void setAppurl(String appurl) {
                this.appurl = appurl;
            }
        }
    }
}
