/*
 * One object under result pairs two sums with the order rows they cover. Nothing here checks that
 * summoney and sumlatefee equal the totals of the rows' money and latefees. Use either the
 * server's sums or sums of the rows, since the two may disagree. Each row keeps both orderid and
 * orderNo as separate strings.
 */
package com.belvavan.shipper.shipper.entity;

import java.util.List;

/**
 * Advance-freight orders to repay with their totals (/payfreight/queryHzpayFreightRepayment), in cents.
 */
public class RePayListEntity extends BaseEntity {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * Total principal in cents; with a sumlatefee of 150, a summoney of 30000 makes 30150 in
         * all, which is 301.50.
         */
        private long summoney;
        private long sumlatefee;
        /**
         * Stays null until set; check it before looping over the rows.
         */
        private List<OrdersBean> orders;

        public long getSummoney() {
            return summoney;
        }

        public void setSummoney(long summoney) {
            this.summoney = summoney;
        }

        public long getSumlatefee() {
            return sumlatefee;
        }

        public void setSumlatefee(long sumlatefee) {
            this.sumlatefee = sumlatefee;
        }

        public List<OrdersBean> getOrders() {
            return orders;
        }

        public void setOrders(List<OrdersBean> orders) {
            this.orders = orders;
        }

        /**
         * ifrepayment 0: not repaid, 1: repaid, 2: overdue.
         */
        public static class OrdersBean {

            private String orderid;
            private String orderNo;
            private String loadtime;
            /**
             * Principal of this one order, in cents.
             */
            private long money;
            /**
             * Late fee of this one order, in cents; zero unless the reply sets it, since an unset
             * long defaults to 0.
             */
            private long latefees;
            /**
             * Kept as a String, so compare it with "0", "1" or "2" through equals, putting the
             * literal first so that a null value reads as no match.
             */
            private String ifrepayment;

            public String getOrderid() {
                return orderid;
            }

            public void setOrderid(String orderid) {
                this.orderid = orderid;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public String getLoadtime() {
                return loadtime;
            }

            public void setLoadtime(String loadtime) {
                this.loadtime = loadtime;
            }

            public long getMoney() {
                return money;
            }

            public void setMoney(long money) {
                this.money = money;
            }

            public long getLatefees() {
                return latefees;
            }

            public void setLatefees(long latefees) {
                this.latefees = latefees;
            }

            public String getIfrepayment() {
                return ifrepayment;
            }

            public void setIfrepayment(String ifrepayment) {
                this.ifrepayment = ifrepayment;
            }
        }
    }
}
