/*
 * Holds one page of advance-freight bill rows as a list under result. Each row carries its order
 * number, creation time, operation type and two long amounts. The page carries no totals of its
 * own, so any sum over the page has to be built from its rows.
 */
package com.belvavan.shipper.shipper.entity;

import java.util.List;

/**
 * One page of advance-freight bills (/payfreight/hzpayFreightBills), amounts in cents.
 */
public class PayMentEntity extends BaseEntity {

    /**
     * Stays null until setResult is called; an empty list is a page with no bills.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * operation_type 1: advance freight paid, 2: repayment (lateorsermoney is its late fee).
     */
    public static class ResultBean {

        private String orderNo;
        private String create_date;
        private String operation_type;
        /**
         * In cents, so 12345 stands for 123.45; a long holds far more than an int's limit of
         * 2147483647 cents (21474836.47).
         */
        private long money;
        /**
         * Also in cents; read it together with operation_type, since it only has a meaning on
         * repayment rows.
         */
        private long lateorsermoney;

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getCreate_date() {
            return create_date;
        }

        public void setCreate_date(String create_date) {
            this.create_date = create_date;
        }

        public String getOperation_type() {
            return operation_type;
        }

        public void setOperation_type(String operation_type) {
            this.operation_type = operation_type;
        }

        public long getMoney() {
            return money;
        }

        public void setMoney(long money) {
            this.money = money;
        }

        public long getLateorsermoney() {
            return lateorsermoney;
        }

        public void setLateorsermoney(long lateorsermoney) {
            this.lateorsermoney = lateorsermoney;
        }
    }
}
