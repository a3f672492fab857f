/*
 * Models one page of truck listings: the entity holds a ResultBean, the ResultBean holds a list of
 * DataBean, and each DataBean is one truck with its owner's name and phone, plate, model, length,
 * photo, requirement text and location text. All twelve fields are strings with plain accessors,
 * so nothing is parsed or validated here and every unset field reads as null.
 */
package com.belvavan.shipper.shipper.entity;

import java.util.List;

/**
 * One page of truck resources from /source/searchCars.
 */
public class CarResourceListEntity extends BaseEntity {

    /**
     * Null until set; a response without the result key leaves it null, and getData then cannot be
     * reached.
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
         * The getter returns this list itself, so a caller that appends the next page to it also
         * grows this bean's data.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {

            /**
             * carid and adrid are two distinct identifiers kept as opaque text; neither is parsed
             * or checked.
             */
            private String carid;
            private String adrid;
            private String name;
            private String phone;
            private String car_number;
            private String car_model;
            /**
             * Length is text, so sorting or comparing by it needs a parse first; in string order
             * "10" comes before "9".
             */
            private String car_length;
            private String car_photo;
            private String demand;
            /**
             * startlocal and stoping hold location text exactly as received; each field name is
             * its key, so renaming either would leave it unfilled when the bean is read by name.
             */
            private String startlocal;
            private String stoping;
            private String remarks;

            public String getCarid() {
                return carid;
            }

            public void setCarid(String carid) {
                this.carid = carid;
            }

            public String getAdrid() {
                return adrid;
            }

            public void setAdrid(String adrid) {
                this.adrid = adrid;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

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

            public String getCar_photo() {
                return car_photo;
            }

            public void setCar_photo(String car_photo) {
                this.car_photo = car_photo;
            }

            public String getDemand() {
                return demand;
            }

            public void setDemand(String demand) {
                this.demand = demand;
            }

            public String getStartlocal() {
                return startlocal;
            }

            public void setStartlocal(String startlocal) {
                this.startlocal = startlocal;
            }

            public String getStoping() {
                return stoping;
            }

            public void setStoping(String stoping) {
                this.stoping = stoping;
            }

            public String getRemarks() {
                return remarks;
            }

            public void setRemarks(String remarks) {
                this.remarks = remarks;
            }
        }
    }
}
