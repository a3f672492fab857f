package com.belvavan.shipper.shipper.entity;

/**
 * Fee quote for a withdrawal (/mine/rate/withDrawRate), amounts in cents.
 */
public class WithDrawRate extends BaseEntity {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * rate is the fee, money the amount paid out.
     */
    public static class ResultBean {

        private String rate;
        private String money;

        public String getRate() {
            return rate;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }
    }
}
