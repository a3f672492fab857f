/*
 * Wraps one string, sharepath, under result. Since result stays null until set, check it before
 * calling getResult().getSharepath() to avoid a NullPointerException.
 */
package com.belvavan.shipper.shipper.entity;

/**
 * Response of /mine/toshare: the page address to share.
 */
public class ShareEntity extends BaseEntity {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private String sharepath;

        public String getSharepath() {
            return sharepath;
        }

        public void setSharepath(String sharepath) {
            this.sharepath = sharepath;
        }
    }
}
