/*
 * Holds the detail of a single order: one result record whose plain string fields describe the
 * goods and route, and whose car list holds one record per vehicle. The outer object adds result
 * to the inherited status and message. Reading a vehicle therefore goes getResult, then getCar,
 * then each element, with a null check at each step. No member validates, copies or converts.
 * Every getter returns the stored reference, so a caller that changes a returned list changes the
 * one held here.
 */
package com.belvavan.shipper.entity;

import java.util.List;

/**
 * Answer of /seektruck/queryCar: one order with its goods, consignee, the car owner to settle
 * with offline (czname, czphone) and the chosen car(s).
 */
public class MyOrderDetail extends SendNoResult {

    /**
     * A single object rather than a list as in the page answers. It is null until set, so every
     * read needs a null check first.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Serializable together with its nested Car. Because Car instances travel inside the car list,
     * Car must stay Serializable, or writing a ResultBean that holds cars fails with
     * NotSerializableException.
     */
    public static class ResultBean implements java.io.Serializable {
        private String name;
        private String phone;
        private String loadtime;
        private String start;
        private String stoping;
        private String consignee;
        private String consigneephone;
        private String goodsname;
        private String packing;
        private String loading;
        /**
         * scutcheon and trucklenght also exist on each Car. The order-level and per-car values are
         * separate fields, and nothing here keeps them in step.
         */
        private String scutcheon;
        private String trucklenght;
        /**
         * Text rather than a number, so any sum or comparison needs parsing first and must cope
         * with null or a blank value.
         */
        private String money;
        private String remarks;
        private String substitution;
        private String state;
        private String czname;
        private String czphone;
        /**
         * May be null, empty or hold several entries. Code that shows only one vehicle has to pick
         * an element itself and guard against reading index 0 of an empty list.
         */
        private List<Car> car;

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

        public String getLoadtime() {
            return loadtime;
        }

        public void setLoadtime(String loadtime) {
            this.loadtime = loadtime;
        }

        public String getStart() {
            return start;
        }

        public void setStart(String start) {
            this.start = start;
        }

        public String getStoping() {
            return stoping;
        }

        public void setStoping(String stoping) {
            this.stoping = stoping;
        }

        public String getConsignee() {
            return consignee;
        }

        public void setConsignee(String consignee) {
            this.consignee = consignee;
        }

        public String getConsigneephone() {
            return consigneephone;
        }

        public void setConsigneephone(String consigneephone) {
            this.consigneephone = consigneephone;
        }

        public String getGoodsname() {
            return goodsname;
        }

        public void setGoodsname(String goodsname) {
            this.goodsname = goodsname;
        }

        public String getPacking() {
            return packing;
        }

        public void setPacking(String packing) {
            this.packing = packing;
        }

        public String getLoading() {
            return loading;
        }

        public void setLoading(String loading) {
            this.loading = loading;
        }

        public String getScutcheon() {
            return scutcheon;
        }

        public void setScutcheon(String scutcheon) {
            this.scutcheon = scutcheon;
        }

        public String getTrucklenght() {
            return trucklenght;
        }

        public void setTrucklenght(String trucklenght) {
            this.trucklenght = trucklenght;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public String getSubstitution() {
            return substitution;
        }

        public void setSubstitution(String substitution) {
            this.substitution = substitution;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getCzname() {
            return czname;
        }

        public void setCzname(String czname) {
            this.czname = czname;
        }

        public String getCzphone() {
            return czphone;
        }

        public void setCzphone(String czphone) {
            this.czphone = czphone;
        }

        /**
         * Returns the live list, not a copy: sorting or removing entries through it changes this
         * record.
         */
        public List<Car> getCar() {
            return car;
        }

        public void setCar(List<Car> car) {
            this.car = car;
        }

        /**
         * vehicleid is a String like every other field here, so matching vehicles needs equals on
         * the strings; == compares object identity and can fail for equal text.
         */
        public static class Car implements java.io.Serializable {
            private String vehicleid;
            private String licenseplate;
            private String scutcheon;
            private String trucklenght;
            private String contactname;
            private String phonenum;
            private String notes;

            public String getVehicleid() {
                return vehicleid;
            }

            public void setVehicleid(String vehicleid) {
                this.vehicleid = vehicleid;
            }

            public String getLicenseplate() {
                return licenseplate;
            }

            public void setLicenseplate(String licenseplate) {
                this.licenseplate = licenseplate;
            }

            public String getScutcheon() {
                return scutcheon;
            }

            public void setScutcheon(String scutcheon) {
                this.scutcheon = scutcheon;
            }

            public String getTrucklenght() {
                return trucklenght;
            }

            public void setTrucklenght(String trucklenght) {
                this.trucklenght = trucklenght;
            }

            public String getContactname() {
                return contactname;
            }

            public void setContactname(String contactname) {
                this.contactname = contactname;
            }

            public String getPhonenum() {
                return phonenum;
            }

            public void setPhonenum(String phonenum) {
                this.phonenum = phonenum;
            }

            public String getNotes() {
                return notes;
            }

            public void setNotes(String notes) {
                this.notes = notes;
            }
        }
    }
}
