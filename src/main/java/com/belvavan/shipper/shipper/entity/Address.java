package com.belvavan.shipper.shipper.entity;

/**
 * City beans of the yellow-page destination picker (EndCityActivity): each city is an area name
 * with its area code.
 */
public class Address {

    public static class CitiesBean {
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
