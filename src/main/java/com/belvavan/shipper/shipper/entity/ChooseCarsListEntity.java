/*
 * Models the reply shared by three car lists about one goods: the outer entity holds a ResultBean,
 * which pairs a single CargoDetailBean with a list of CarListBean. The cargo bean describes the
 * goods once, while each car bean is one truck with owner, plate, model, length, photo, score,
 * quote, agree state and view data. Every value is a string with a plain getter and setter, so the
 * beans neither parse nor check anything, and any unset field reads as null.
 */
package com.belvavan.shipper.shipper.entity;

import java.util.List;

/**
 * Cars matched to, responding to or viewing one goods, with that goods' details
 * (/source/queryMatchCars, /source/lookResponseCar, /source/queryLookCars).
 */
public class ChooseCarsListEntity extends BaseEntity {

    /**
     * Null until set; check it before reaching the cargo or the car list.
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
         * A single object, not a list: the goods is described once and shared by every car row
         * below it.
         */
        private CargoDetailBean cargoDetail;
        /**
         * The getter returns this same list object; setCarList replaces it wholesale rather than
         * merging.
         */
        private List<CarListBean> carList;

        public CargoDetailBean getCargoDetail() {
            return cargoDetail;
        }

        public void setCargoDetail(CargoDetailBean cargoDetail) {
            this.cargoDetail = cargoDetail;
        }

        public List<CarListBean> getCarList() {
            return carList;
        }

        public void setCarList(List<CarListBean> carList) {
            this.carList = carList;
        }

        public static class CargoDetailBean {

            /**
             * startLocal is camelCase while stoplocal is not, and each must match its key exactly,
             * so neither should be renamed for symmetry.
             */
            private String startLocal;
            private String stoplocal;
            private String loadtime;
            private String cargoname;
            private String loading;
            /**
             * cargocube, like every amount here, is text, so any calculation needs a parse that
             * can fail on empty input.
             */
            private String cargocube;
            private String demand;
            private String bidding;
            /**
             * money and bidding are both strings; this class does not decide which one applies.
             */
            private String money;
            private String paytype;
            /**
             * looknum appears on both the goods and each car row; they are separate fields, and
             * nothing keeps them in step.
             */
            private String looknum;

            public String getStartLocal() {
                return startLocal;
            }

            public void setStartLocal(String startLocal) {
                this.startLocal = startLocal;
            }

            public String getStoplocal() {
                return stoplocal;
            }

            public void setStoplocal(String stoplocal) {
                this.stoplocal = stoplocal;
            }

            public String getLoadtime() {
                return loadtime;
            }

            public void setLoadtime(String loadtime) {
                this.loadtime = loadtime;
            }

            public String getCargoname() {
                return cargoname;
            }

            public void setCargoname(String cargoname) {
                this.cargoname = cargoname;
            }

            public String getLoading() {
                return loading;
            }

            public void setLoading(String loading) {
                this.loading = loading;
            }

            public String getCargocube() {
                return cargocube;
            }

            public void setCargocube(String cargocube) {
                this.cargocube = cargocube;
            }

            public String getDemand() {
                return demand;
            }

            public void setDemand(String demand) {
                this.demand = demand;
            }

            public String getBidding() {
                return bidding;
            }

            public void setBidding(String bidding) {
                this.bidding = bidding;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getPaytype() {
                return paytype;
            }

            public void setPaytype(String paytype) {
                this.paytype = paytype;
            }

            public String getLooknum() {
                return looknum;
            }

            public void setLooknum(String looknum) {
                this.looknum = looknum;
            }
        }

        public static class CarListBean {

            /**
             * carid ties a row back to its car; it is plain text and unchecked.
             */
            private String carid;
            private String name;
            private String phone;
            private String car_number;
            private String car_model;
            private String car_length;
            private String car_photo;
            /**
             * score is text, so a star display must parse it and pick a fallback when it is empty
             * or null.
             */
            private String score;
            /**
             * An unset quote reads as null; parse it before comparing, since string order sorts
             * "100" before "99".
             */
            private String quoted_price;
            /**
             * agreetype is an opaque string whose values are not defined here, so compare it with
             * equals against the exact strings the caller uses.
             */
            private String agreetype;
            /**
             * lookTime is camelCase beside snake_case car_number; keep each name as it is, or its
             * value will no longer be filled.
             */
            private String lookTime;
            private String looknum;

            public String getCarid() {
                return carid;
            }

            public void setCarid(String carid) {
                this.carid = carid;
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

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public String getQuoted_price() {
                return quoted_price;
            }

            public void setQuoted_price(String quoted_price) {
                this.quoted_price = quoted_price;
            }

            public String getAgreetype() {
                return agreetype;
            }

            public void setAgreetype(String agreetype) {
                this.agreetype = agreetype;
            }

            public String getLookTime() {
                return lookTime;
            }

            public void setLookTime(String lookTime) {
                this.lookTime = lookTime;
            }

            public String getLooknum() {
                return looknum;
            }

            public void setLooknum(String looknum) {
                this.looknum = looknum;
            }
        }
    }
}
