/*
 * Holds one car position at result.carpos, with result.type telling how to read its numbers. All
 * four carpos values are strings, so the caller parses latitude and longitude and, for any type
 * other than 0, divides by 600000. For example, a raw latitude of 18000000 becomes 30.0 degrees.
 */
package com.belvavan.shipper.shipper.entity;

/**
 * Last known position of a car (/message/messages/getLocation); status 56 means none.
 */
public class LocationEntity extends BaseEntity {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * type 0: carpos holds plain coordinates; other types hold raw values scaled by 600000.
     */
    public static class ResultBean {

        private CarposBean carpos;
        /**
         * type is a String, not an int, so compare it as text such as "0"; a null type matches no
         * value.
         */
        private String type;

        public CarposBean getCarpos() {
            return carpos;
        }

        public void setCarpos(CarposBean carpos) {
            this.carpos = carpos;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public static class CarposBean {

            /**
             * Parsing these with Double.parseDouble throws on null or empty text, so check for an
             * absent position before converting.
             */
            private String latitude;
            private String longitude;
            /**
             * direction and address are kept unparsed beside the coordinates.
             */
            private String direction;
            private String address;

            public String getLatitude() {
                return latitude;
            }

            public void setLatitude(String latitude) {
                this.latitude = latitude;
            }

            public String getLongitude() {
                return longitude;
            }

            public void setLongitude(String longitude) {
                this.longitude = longitude;
            }

            public String getDirection() {
                return direction;
            }

            public void setDirection(String direction) {
                this.direction = direction;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }
        }
    }
}
