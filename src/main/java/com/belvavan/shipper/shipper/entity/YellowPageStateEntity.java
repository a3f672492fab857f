package com.belvavan.shipper.shipper.entity;

/**
 * Publish state of the user's yellow-page entry, from /yellowpages/queryByIdYellowpages: "0" not
 * published, "1" review failed, "2" published, "3" offline, "4" under review.
 */
public class YellowPageStateEntity extends BaseEntity {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private String state;

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }
    }
}
