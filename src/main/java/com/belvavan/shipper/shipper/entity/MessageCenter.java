/*
 * Carries one page of messages as a list under result. Each ResultBean is a flat set of string
 * fields, from the message id and type to its sign, agree and revoke states. ResultBean implements
 * Serializable so a single row can be put into an intent extra and read back whole on another
 * screen.
 */
package com.belvavan.shipper.shipper.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the message centre (/mine/hzmine/allMessageRecord); a row travels to the detail
 * screens as a Serializable extra.
 */
public class MessageCenter extends BaseEntity {

    /**
     * Null until set.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * Every field is a String, which Java serialization writes directly, so adding a field of a
     * non-serializable type would make passing a row throw at runtime. With no serialVersionUID
     * declared, the runtime derives one from the class shape, so changing the fields changes it.
     */
    public static class ResultBean implements Serializable {

        private String mid;
        private String message_type;
        private String title;
        private String content;
        private String create_date;
        /**
         * state, signstate, agreetype and revoke_type are separate text flags, and none of them is
         * interpreted in this class.
         */
        private String state;
        private String signstate;
        private String agreetype;
        private String revoke_type;

        public String getMid() {
            return mid;
        }

        public void setMid(String mid) {
            this.mid = mid;
        }

        public String getMessage_type() {
            return message_type;
        }

        public void setMessage_type(String message_type) {
            this.message_type = message_type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreate_date() {
            return create_date;
        }

        public void setCreate_date(String create_date) {
            this.create_date = create_date;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getSignstate() {
            return signstate;
        }

        public void setSignstate(String signstate) {
            this.signstate = signstate;
        }

        public String getAgreetype() {
            return agreetype;
        }

        public void setAgreetype(String agreetype) {
            this.agreetype = agreetype;
        }

        public String getRevoke_type() {
            return revoke_type;
        }

        public void setRevoke_type(String revoke_type) {
            this.revoke_type = revoke_type;
        }
    }
}
