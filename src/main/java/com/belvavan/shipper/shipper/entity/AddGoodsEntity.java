/*
 * Nests the publish result in ResultBean next to the inherited status and message. All three
 * values are kept as strings, so any numeric comparison or amount arithmetic on them needs parsing
 * by the caller first.
 */
package com.belvavan.shipper.shipper.entity;

/**
 * Response of /source/publishSource: the new goods id and whether its deposit still has to be paid.
 */
public class AddGoodsEntity extends BaseEntity {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private String cargoid;
        private String deposistatus;
        /**
         * deposit is a String like the other two fields, so a value that was never set is null
         * rather than zero.
         */
        private String deposit;

        public String getCargoid() {
            return cargoid;
        }

        public void setCargoid(String cargoid) {
            this.cargoid = cargoid;
        }

        public String getDeposistatus() {
            return deposistatus;
        }

        public void setDeposistatus(String deposistatus) {
            this.deposistatus = deposistatus;
        }

        public String getDeposit() {
            return deposit;
        }

        public void setDeposit(String deposit) {
            this.deposit = deposit;
        }
    }
}
