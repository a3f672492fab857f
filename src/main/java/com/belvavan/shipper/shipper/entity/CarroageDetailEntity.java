/*
 * Holds one payment's detail in a single ResultBean: the int amount plus pay type, date, payee and
 * order number as text.
 */
package com.belvavan.shipper.shipper.entity;

/**
 * One freight payment (/mine/hzmine/paymentDetail); money in fen.
 */
public class CarroageDetailEntity extends BaseEntity {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * Reads 0 both when the amount is zero and when it was never set, so 0 cannot tell the two
         * apart; 5000 fen reads as 50.00.
         */
        private int money;
        private String paytype;
        private String create_date;
        private String payee;
        /**
         * orderNo is camelCase while create_date is snake_case; each field name must match its key
         * exactly as sent.
         */
        private String orderNo;

        public int getMoney() {
            return money;
        }

        public void setMoney(int money) {
            this.money = money;
        }

        public String getPaytype() {
            return paytype;
        }

        public void setPaytype(String paytype) {
            this.paytype = paytype;
        }

        public String getCreate_date() {
            return create_date;
        }

        public void setCreate_date(String create_date) {
            this.create_date = create_date;
        }

        public String getPayee() {
            return payee;
        }

        public void setPayee(String payee) {
            this.payee = payee;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }
    }
}
