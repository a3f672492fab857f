/*
 * Carries one wallet summary under result: four long totals in cents and no list. Nothing in the
 * class ties the totals to each other, so any derived figure, such as room left under the credit
 * limit, has to be worked out by the caller.
 */
package com.belvavan.shipper.shipper.entity;

/**
 * Advance-freight wallet totals (/payfreight/hzpayFreightWallet), in cents.
 */
public class PayMentWalletEntity extends BaseEntity {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * Like the other three totals, 5000 here stands for 50.00.
         */
        private long balance;
        private long creditlimit;
        private long consumoney;
        private long nopayment;

        public long getBalance() {
            return balance;
        }

        public void setBalance(long balance) {
            this.balance = balance;
        }

        public long getCreditlimit() {
            return creditlimit;
        }

        public void setCreditlimit(long creditlimit) {
            this.creditlimit = creditlimit;
        }

        public long getConsumoney() {
            return consumoney;
        }

        public void setConsumoney(long consumoney) {
            this.consumoney = consumoney;
        }

        public long getNopayment() {
            return nopayment;
        }

        public void setNopayment(long nopayment) {
            this.nopayment = nopayment;
        }
    }
}
