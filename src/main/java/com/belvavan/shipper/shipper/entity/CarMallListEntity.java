/*
 * Carries a filtered page of mall cars: the entity keeps one ResultBean, that keeps the list of
 * CarDataBean, and each CarDataBean repeats the home-grid car bean's fields one for one. It is
 * still a separate type, so the two cannot be passed in place of each other. Getters give back the
 * stored reference, setters overwrite it, and no field is checked or derived.
 */
package com.belvavan.shipper.shipper.entity;

import java.util.List;
import java.util.Map;

/**
 * One page of mall cars matching the filters, from /carshop/shop/getCarCondition.
 */
public class CarMallListEntity extends BaseEntity {

    /**
     * Stays null when not set, so guard it before reaching for the car list.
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
         * May be null or empty on a page with no match; the getter hands out this very list, not a
         * copy.
         */
        private List<CarDataBean> carData;

        public List<CarDataBean> getCarData() {
            return carData;
        }

        public void setCarData(List<CarDataBean> carData) {
            this.carData = carData;
        }

        public static class CarDataBean {
            private String carid;
            private String carname;
            private String car_model;
            private String levels;
            private String introduce;
            /**
             * price and float_price are strings, so arithmetic needs a parse that handles empty or
             * malformed text.
             */
            private String price;
            private String float_price;
            private String little_picture_url;
            /**
             * Per-car map of extra strings whose keys this class does not define; a missing key
             * yields null.
             */
            private Map<String, String> res;

            public String getCarid() {
                return carid;
            }

            public void setCarid(String carid) {
                this.carid = carid;
            }

            public String getCarname() {
                return carname;
            }

            public void setCarname(String carname) {
                this.carname = carname;
            }

            public String getCar_model() {
                return car_model;
            }

            public void setCar_model(String car_model) {
                this.car_model = car_model;
            }

            public String getLevels() {
                return levels;
            }

            public void setLevels(String levels) {
                this.levels = levels;
            }

            public String getIntroduce() {
                return introduce;
            }

            public void setIntroduce(String introduce) {
                this.introduce = introduce;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getFloat_price() {
                return float_price;
            }

            public void setFloat_price(String float_price) {
                this.float_price = float_price;
            }

            public String getLittle_picture_url() {
                return little_picture_url;
            }

            public void setLittle_picture_url(String little_picture_url) {
                this.little_picture_url = little_picture_url;
            }

            public Map<String, String> getRes() {
                return res;
            }

            public void setRes(Map<String, String> res) {
                this.res = res;
            }
        }
    }
}
