/*
 * Mirrors a three-level area tree in which provinces hold cities and cities hold counties, and all
 * three levels share the id and name fields of AresBean. Each level's names getter passes its own
 * list to the one static helper names. That is why the helper accepts a list of any AresBean
 * subclass.
 */
package com.belvavan.shipper.shipper.entity;

import java.util.List;

/**
 * Gson model of the bundled province/city/county file (assets china_address.json, area.json):
 * {"provinces":[{"areaId","areaName","cities":[{"areaId","areaName","counties":[{"areaId","areaName"}]}]}]}.
 * The *Names() getters give the names of a level as an array for the number pickers; a missing
 * list gives an empty array.
 */
public class AddressEntity extends BaseEntity {

    private List<ProvincesBean> provinces;

    public List<ProvincesBean> getProvinces() {
        return provinces;
    }

    public void setProvinces(List<ProvincesBean> provinces) {
        this.provinces = provinces;
    }

    public String[] getProvinceNames() {
        return names(provinces);
    }

    /**
     * Copies the area names in list order into a new array, so index i of the array matches
     * element i of the list, and a picker position maps straight back to its bean. For example,
     * cities [A, B] give {"A", "B"}. A null list gives a zero-length array, and so does an empty
     * one. A null entry inside the list throws NullPointerException.
     */
    private static String[] names(List<? extends AresBean> list) {
        if (list == null) {
            return new String[0];
        }
        String[] names = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            names[i] = list.get(i).getAreaName();
        }
        return names;
    }

    /**
     * 省、市、区县共有的编号和名称
     */
    public static class AresBean {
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

    public static class ProvincesBean extends AresBean {
        private List<CitiesBean> cities;

        public List<CitiesBean> getCities() {
            return cities;
        }

        public void setCities(List<CitiesBean> cities) {
            this.cities = cities;
        }

        public String[] getCityNames() {
            return names(cities);
        }

        public static class CitiesBean extends AresBean {
            private List<CountiesBean> counties;

            public List<CountiesBean> getCounties() {
                return counties;
            }

            public void setCounties(List<CountiesBean> counties) {
                this.counties = counties;
            }

            public String[] getCountyNames() {
                return names(counties);
            }

            /**
             * Adds nothing to AresBean; as the leaf type of the tree, a county carries only an id
             * and a name.
             */
            public static class CountiesBean extends AresBean {
            }
        }
    }
}
