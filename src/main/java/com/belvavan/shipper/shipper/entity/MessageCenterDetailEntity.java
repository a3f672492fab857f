/*
 * Holds the detail of one message at result: the order it concerns, the revoke_type and state of
 * the request, a name and photo, when it was made and a remark, all as strings.
 */
package com.belvavan.shipper.shipper.entity;

/**
 * Detail of a cancel-order message (/mine/hzmine/getMessageDetail).
 */
public class MessageCenterDetailEntity extends BaseEntity {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * order_id ties the message to an order and is kept as text, not as a number.
         */
        private String order_id;
        /**
         * revoke_type and state are strings, so callers compare them as text, and a null value
         * matches no code.
         */
        private String revoke_type;
        private String state;
        private String name;
        private String photo;
        /**
         * create_date is stored as received, and no date parsing happens here.
         */
        private String create_date;
        private String remark;

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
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

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getCreate_date() {
            return create_date;
        }

        public void setCreate_date(String create_date) {
            this.create_date = create_date;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
