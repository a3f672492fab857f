/*
 * Holds one cancel request at result: when it was made, who asked, its state, the reason and
 * remark, a resolution time and a phone number. All seven fields are strings and are passed
 * through unchanged.
 */
package com.belvavan.shipper.shipper.entity;

/**
 * A cancel request of an order (/source/queryCancleDetailById).
 */
public class OrderCancelDetailsEntity extends BaseEntity {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * revoke_type 0: the car owner asked; state 1 pending, 2 agreed, 3 refused.
     */
    public static class ResultBean {

        private String create_date;
        /**
         * revoke_type is text, so compare it with "0" as a string; a null value matches nothing.
         */
        private String revoke_type;
        /**
         * Only "1" means pending, so a screen that offers agree or refuse checks for exactly "1";
         * null matches none of the three codes.
         */
        private String state;
        private String reason;
        private String remark;
        private String resultime;
        private String phone;

        public String getCreate_date() {
            return create_date;
        }

        public void setCreate_date(String create_date) {
            this.create_date = create_date;
        }

        public String getRevoke_type() {
            return revoke_type;
        }

        public void setRevoke_type(String revoke_type) {
            this.revoke_type = revoke_type;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        /**
         * resultime keeps the reply's spelling, and the getter and setter follow it as
         * getResultime and setResultime.
         */
        public String getResultime() {
            return resultime;
        }

        public void setResultime(String resultime) {
            this.resultime = resultime;
        }

        /**
         * phone is a single number stored beside the request, and nothing here ties it to
         * revoke_type.
         */
        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}
