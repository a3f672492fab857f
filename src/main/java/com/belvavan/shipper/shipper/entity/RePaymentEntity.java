/*
 * Holds one message detail under result: title, body, creation time, amount and repay time, all as
 * strings. Unlike the freight beans, money is a String here. Any arithmetic on it needs parsing
 * first, which fails on an empty or non-numeric value.
 */
package com.belvavan.shipper.shipper.entity;

/**
 * Detail of a repayment message (/mine/hzmine/getMessageDetail).
 */
public class RePaymentEntity extends BaseEntity {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private String title;
        private String content;
        private String create_date;
        /**
         * Text as received; no unit is fixed here, unlike the long cent amounts in the freight
         * beans.
         */
        private String money;
        private String repaytime;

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

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getRepaytime() {
            return repaytime;
        }

        public void setRepaytime(String repaytime) {
            this.repaytime = repaytime;
        }
    }
}
