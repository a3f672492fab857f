/*
 * Holds the wallet reply at result: the wallet id, holder name, balance as text, the cardnum value
 * and a flag for whether a pay password is set.
 */
package com.belvavan.shipper.shipper.entity;

/**
 * The user's wallet (/mine/hzmine/wallet).
 */
public class MyWallet extends BaseEntity {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * id is the wallet id, name the holder, cardnum "0" while no card is bound, flag whether a pay
     * password is set.
     */
    public static class ResultBean {

        private String id;
        private String name;
        /**
         * balance stays a string, so displaying it keeps the reply's formatting, while any sum or
         * comparison needs parsing first.
         */
        private String balance;
        /**
         * Compare cardnum as text: "0" means no card, so an empty or null cardnum is a separate
         * case.
         */
        private String cardnum;
        /**
         * flag is a primitive boolean, so a reply without it reads as false, which looks the same
         * as having no pay password.
         */
        private boolean flag;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getCardnum() {
            return cardnum;
        }

        public void setCardnum(String cardnum) {
            this.cardnum = cardnum;
        }

        public boolean isFlag() {
            return flag;
        }

        public void setFlag(boolean flag) {
            this.flag = flag;
        }
    }
}
