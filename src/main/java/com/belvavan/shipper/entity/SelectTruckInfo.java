/*
 * Holds a response made of a message, a status and a list of ResultBean records. Each record is a
 * flat set of string fields plus one untyped load value. Both classes are plain Serializable
 * containers with no logic: every getter returns the stored field as is, and every setter replaces
 * it. Values therefore stay null until they are set. ResultBean is a static nested class, so it
 * holds no reference to an outer instance and can be serialized on its own.
 */
package com.belvavan.shipper.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of this object also serializes the result list, so the list instance and
 * every ResultBean in it must be serializable, or writing fails with NotSerializableException.
 */
public class SelectTruckInfo implements Serializable {

    private String message;
    private String status;
    /**
     * Stays null until setResult runs, so anything calling getResult before then must handle null.
     */
    private List<ResultBean> result;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns the same list reference that was stored, so changes the caller makes to it are seen
     * by this object.
     */
    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * Keeps the caller's list without copying it; passing null makes getResult return null.
     */
    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * Static, so each record carries no link to an enclosing SelectTruckInfo; it implements
     * Serializable so records inside the result list can be serialized with it.
     */
    public static class ResultBean implements Serializable {

        private String phone;
        private String name;
        private String trucklenght;
        /**
         * Typed Object rather than String, so it accepts any value; getLoad hands it back untyped
         * and callers must cast or check its type.
         */
        private Object load;
        private String startingcode;
        private String truckgoid;
        private String headPhoto;
        private String stoping;
        private String stopingcode;
        private String createtime;
        private String starting;
        private String notes;
        private String scutcheon;
        private String orderQuotation;

        private String licenseplate;//牌照
        private String currentlocation;//当前位置
        private String czb_personalid;
        private String loadtime;//上车时间

        private String demand;//车货需求ID

        public void setDemand(String demand) {
            this.demand = demand;
        }

        public String getDemand() {
            return demand;
        }

        public String getLoadtime() {
            return loadtime;
        }

        public void setLoadtime(String loadtime) {
            this.loadtime = loadtime;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getLicenseplate() {
            return licenseplate;
        }

        public void setLicenseplate(String licenseplate) {
            this.licenseplate = licenseplate;
        }

        public String getCurrentlocation() {
            return currentlocation;
        }

        public void setCurrentlocation(String currentlocation) {
            this.currentlocation = currentlocation;
        }

        public String getHeadPhoto() {
            return headPhoto;
        }

        public void setHeadPhoto(String headPhoto) {
            this.headPhoto = headPhoto;
        }

        public String getStopingcode() {
            return stopingcode;
        }

        public void setStopingcode(String stopingcode) {
            this.stopingcode = stopingcode;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getStoping() {
            return stoping;
        }

        public void setStoping(String stoping) {
            this.stoping = stoping;
        }

        public String getOrderQuotation() {
            return orderQuotation;
        }

        public void setOrderQuotation(String orderQuotation) {
            this.orderQuotation = orderQuotation;
        }


        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTrucklenght() {
            return trucklenght;
        }

        public void setTrucklenght(String trucklenght) {
            this.trucklenght = trucklenght;
        }

        public String getScutcheon() {
            return scutcheon;
        }

        public void setScutcheon(String scutcheon) {
            this.scutcheon = scutcheon;
        }


        public String getStartingcode() {
            return startingcode;
        }

        public void setStartingcode(String startingcode) {
            this.startingcode = startingcode;
        }

        public String getStarting() {
            return starting;
        }

        public void setStarting(String starting) {
            this.starting = starting;
        }

        public Object getLoad() {
            return load;
        }

        /**
         * No type check is made here; whatever is passed is returned by getLoad unchanged.
         */
        public void setLoad(Object load) {
            this.load = load;
        }

        public String getTruckgoid() {
            return truckgoid;
        }

        public void setTruckgoid(String truckgoid) {
            this.truckgoid = truckgoid;
        }

        public String getNotes() {
            return notes;
        }

        public void setNotes(String notes) {
            this.notes = notes;
        }

        public String getCzb_personalid() {
            return czb_personalid;
        }

        public void setCzb_personalid(String czb_personalid) {
            this.czb_personalid = czb_personalid;
        }
    }
}
