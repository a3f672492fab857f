/*
 * Carries a list of contact rows under result.data, each with a name, phone, street address and
 * three area levels. Rows come either from the reply or from the two value constructors, which
 * differ only in whether adrid is set. The four-argument constructor first chains to the
 * three-argument one. Code that handles a row can tell where it came from by adrid: null, "0", or
 * any other id.
 */
package com.belvavan.shipper.shipper.entity;

import java.util.List;

/**
 * Gson model of the saved loading/unloading contacts (result.data). DataBean is also built locally
 * as a placeholder row (no adrid) or as a read-only row of an order (adrid "0").
 */
public class LoadAndUnloadAddressEntity extends BaseEntity {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * Null until set, and getData hands out this same list, so changes made through it change
         * this object.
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
             * The three-argument constructor leaves this null, so null, "0" and any other value
             * are three separate cases for callers to check.
             */
            private String adrid;
            private String name;
            private String phone;
            private String address;
            /**
             * pro, city and country stay null on locally built rows, because no constructor sets
             * them, so callers need a null check before reading an area name.
             */
            private AreaBean pro;
            private AreaBean city;
            private AreaBean country;

            /**
             * Kept explicitly, because declaring any constructor removes Java's implicit
             * no-argument one, and here all fields start null.
             */
            public DataBean() {
            }

            public DataBean(String name, String phone, String address) {
                this.name = name;
                this.phone = phone;
                this.address = address;
            }

            /**
             * Sets name, phone and address through the three-argument constructor so they are
             * assigned in one place, then adds adrid. For example, new DataBean(n, p, a, "0")
             * gives a row whose adrid is "0" and whose three areas are null.
             */
            public DataBean(String name, String phone, String address, String adrid) {
                this(name, phone, address);
                this.adrid = adrid;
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

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public AreaBean getPro() {
                return pro;
            }

            public void setPro(AreaBean pro) {
                this.pro = pro;
            }

            public AreaBean getCity() {
                return city;
            }

            public void setCity(AreaBean city) {
                this.city = city;
            }

            public AreaBean getCountry() {
                return country;
            }

            public void setCountry(AreaBean country) {
                this.country = country;
            }

            /**
             * 省、市、区县
             */
            public static class AreaBean {
                /**
                 * areaId and areaName are set only through the setters, never by a constructor, so
                 * both stay null unless the reply or the caller fills them.
                 */
                private String areaId;
                private String areaName;

                public String getAreaId() {
                    return areaId;
                }

                public void setAreaId(String areaId) {
                    this.areaId = areaId;
                }

                public String getAreaName() {
                    return areaName;
                }

                public void setAreaName(String areaName) {
                    this.areaName = areaName;
                }
            }
        }
    }
}
