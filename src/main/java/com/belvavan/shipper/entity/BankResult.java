/*
 * Carries one bank card record, with name, number and type as strings, in a single result next to
 * SendNoResult's content.
 */
package com.belvavan.shipper.entity;

/**
 * Answer of /mine/bankcard/{personalid}: the user's bound bank card (empty fields when none).
 */
public class BankResult extends SendNoResult {

    /**
     * Null until set, for example when a reply has no result.
     */
    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result implements java.io.Serializable {
        private String bankName;
        /**
         * Kept as a String, so leading zeros and digit counts beyond the numeric types survive
         * unchanged.
         */
        private String cardNum;
        private String cardType;

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getCardNum() {
            return cardNum;
        }

        public void setCardNum(String cardNum) {
            this.cardNum = cardNum;
        }

        public String getCardType() {
            return cardType;
        }

        public void setCardType(String cardType) {
            this.cardType = cardType;
        }
    }
}
