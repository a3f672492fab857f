/*
 * Lists the cards as plain beans under the inherited status and message. result is null until set,
 * and the getter returns the stored list itself, not a copy.
 */
package com.belvavan.shipper.shipper.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The wallet's bank cards (/mine/hzmine/bankCardList).
 */
public class BankResult extends BaseEntity {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * One card; passed between the card screens as an Intent extra.
     */
    public static class ResultBean implements Serializable {

        /**
         * Both card fields are Strings, which are Serializable, so a whole ResultBean can travel
         * as an extra. A field of a non-serializable type added later would break that.
         */
        private String id;
        private String cardnum;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCardnum() {
            return cardnum;
        }

        public void setCardnum(String cardnum) {
            this.cardnum = cardnum;
        }
    }
}
