/*
 * Models one page of bills as result.data, a list of DataBean rows beneath the inherited status
 * and message. The types only store values. Grouping, amount formatting and working out each row's
 * direction are left to whoever reads the rows.
 */
package com.belvavan.shipper.shipper.entity;

import java.util.List;

/**
 * One page of wallet bills (/mine/hzmine/billinfos).
 */
public class BillDetail extends BaseEntity {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * data is null until set. A missing list and an empty page therefore look different to
         * callers: one is null, the other a zero-size list.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One bill: balance is the amount in cents; transferway/czortkway tell out (0) from in (1).
         */
        public static class DataBean {

            /**
             * There are two time fields, this one and opetime. Both are plain text, and nothing
             * here parses, compares or chooses between them.
             */
            private String operationTime;
            private String opetime;
            private String operationType;
            /**
             * Because balance is in cents, display needs a division by 100; for example, 12345
             * shows as 123.45. As a primitive long it reads 0 when never set, which cannot be told
             * apart from a real zero amount.
             */
            private long balance;
            private String transferway;
            private String order_No;
            private String czortkway;

            public String getOperationTime() {
                return operationTime;
            }

            public void setOperationTime(String operationTime) {
                this.operationTime = operationTime;
            }

            public String getOpetime() {
                return opetime;
            }

            public void setOpetime(String opetime) {
                this.opetime = opetime;
            }

            public String getOperationType() {
                return operationType;
            }

            public void setOperationType(String operationType) {
                this.operationType = operationType;
            }

            public long getBalance() {
                return balance;
            }

            public void setBalance(long balance) {
                this.balance = balance;
            }

            public String getTransferway() {
                return transferway;
            }

            public void setTransferway(String transferway) {
                this.transferway = transferway;
            }

            public String getOrder_No() {
                return order_No;
            }

            public void setOrder_No(String order_No) {
                this.order_No = order_No;
            }

            public String getCzortkway() {
                return czortkway;
            }

            public void setCzortkway(String czortkway) {
                this.czortkway = czortkway;
            }
        }
    }
}
