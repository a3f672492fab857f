/*
 * Holds the created order in one ResultBean: the chosen truck's plate, model, length and
 * requirement, plus two order identifiers, all as strings with plain accessors.
 */
package com.belvavan.shipper.shipper.entity;

/**
 * Gson model of the order created when a car is chosen for a goods order (ensureOrder,
 * updateCargoPayType).
 */
public class CreateOrderEntity extends BaseEntity {

    /**
     * Null until set; check getResult before reading its fields, because a reply without the
     * result key leaves it null.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * These truck fields share their names with the car list beans but belong to this type
         * alone, so a change there does not reach here.
         */
        private String car_number;
        private String car_model;
        private String car_length;
        private String demand;
        /**
         * orderNo and orderid are two distinct fields; neither is derived from the other here, so
         * pass the one the next call expects.
         */
        private String orderNo;
        private String orderid;

        public String getCar_number() {
            return car_number;
        }

        public void setCar_number(String car_number) {
            this.car_number = car_number;
        }

        public String getCar_model() {
            return car_model;
        }

        public void setCar_model(String car_model) {
            this.car_model = car_model;
        }

        public String getCar_length() {
            return car_length;
        }

        public void setCar_length(String car_length) {
            this.car_length = car_length;
        }

        public String getDemand() {
            return demand;
        }

        public void setDemand(String demand) {
            this.demand = demand;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getOrderid() {
            return orderid;
        }

        public void setOrderid(String orderid) {
            this.orderid = orderid;
        }
    }
}
