/*
 * Holds four order counts at result, one per status tab badge, as primitive ints.
 */
package com.belvavan.shipper.shipper.entity;

/**
 * Order counts per status for the tab badges (/source/orderStatusCount).
 */
public class OrderCountEntity extends BaseEntity {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * dzstate to load, ystate in transit, dfstate to pay, dpstate to evaluate.
     */
    public static class ResultBean {

        /**
         * Primitive ints default to 0, so a count missing from the reply shows as 0 instead of
         * failing, and a zero badge looks the same as an absent count.
         */
        private int dzstate;
        private int ystate;
        private int dfstate;
        private int dpstate;

        /**
         * Counts are returned as stored, with no capping or formatting, so a large count reaches
         * the badge as is.
         */
        public int getDzstate() {
            return dzstate;
        }

        public void setDzstate(int dzstate) {
            this.dzstate = dzstate;
        }

        public int getYstate() {
            return ystate;
        }

        public void setYstate(int ystate) {
            this.ystate = ystate;
        }

        public int getDfstate() {
            return dfstate;
        }

        public void setDfstate(int dfstate) {
            this.dfstate = dfstate;
        }

        public int getDpstate() {
            return dpstate;
        }

        public void setDpstate(int dpstate) {
            this.dpstate = dpstate;
        }
    }
}
