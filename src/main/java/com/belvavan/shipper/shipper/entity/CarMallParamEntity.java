package com.belvavan.shipper.shipper.entity;

import java.util.List;
import java.util.Map;

/**
 * Parameter table of a mall car, from /carshop/shop/carParamByCarId: one group per entry, with its
 * name and its parameters by name.
 */
public class CarMallParamEntity extends BaseEntity {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {
        private String preference_name;
        private Map<String, String> res;

        public String getPreference_name() {
            return preference_name;
        }

        public void setPreference_name(String preference_name) {
            this.preference_name = preference_name;
        }

        public Map<String, String> getRes() {
            return res;
        }

        public void setRes(Map<String, String> res) {
            this.res = res;
        }
    }
}
