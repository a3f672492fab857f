/*
 * Wraps the unread-message count in a nested result object; result is null until it is set.
 */
package com.belvavan.shipper.shipper.entity;

/**
 * Unread message count (/mine/hzmine/qureyMessageLookup).
 */
public class messagelookup extends BaseEntity {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * A primitive int, so an unset count reads as 0, never null.
         */
        private int count;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }
}
