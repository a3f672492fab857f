/*
 * Holds one car's details as a nested result of Strings plus a String-to-String map, beneath the
 * inherited status and message. Composite values stay in raw form, and the picture field and the
 * purchase notes remain single strings. Splitting them into items is left to the caller; for
 * example, the notes "a;b;c" become three lines only after a split on ";".
 */
package com.belvavan.shipper.shipper.entity;

import java.util.Map;

/**
 * One mall car, from /carshop/shop/carDetailByCarId. pictureurl holds several image URLs in one
 * string, buy_way_describle the purchase notes separated by ";"; with state "0" the order button
 * only shows the booking notice.
 */
public class CarMailDetailsEntity extends BaseEntity {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private String carname;
        private String car_model;
        private String levels;
        private String introduce;
        /**
         * This price field and the two after it are strings, so no rounding or number formatting
         * happens here. Comparing or computing with them needs parsing first.
         */
        private String price;
        private String float_price;
        private String market_price;
        private String pictureurl;
        private String buy_way_describle;
        /**
         * state is text, so a caller that checks for "0" must compare strings, not numbers.
         * Nothing here restricts which values it can hold.
         */
        private String state;
        /**
         * res maps names to values with no fixed key set. Its iteration order depends on the Map
         * implementation that fills it, so this class does not decide the order in which entries
         * are shown.
         */
        private Map<String, String> res;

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

        public String getMarket_price() {
            return market_price;
        }

        public void setMarket_price(String market_price) {
            this.market_price = market_price;
        }

        public String getPictureurl() {
            return pictureurl;
        }

        public void setPictureurl(String pictureurl) {
            this.pictureurl = pictureurl;
        }

        public String getBuy_way_describle() {
            return buy_way_describle;
        }

        public void setBuy_way_describle(String buy_way_describle) {
            this.buy_way_describle = buy_way_describle;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public Map<String, String> getRes() {
            return res;
        }

        public void setRes(Map<String, String> res) {
            this.res = res;
        }
    }
}
