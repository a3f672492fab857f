package com.belvavan.shipper.shipper.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Gson model of the id/name lists (car types, car lengths, goods types, packings). ResultBean also
 * serves as a local tag (id, name) and travels inside EvaluateBean through Intent extras.
 */
public class CarNeedEntity extends BaseEntity {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean implements Serializable {
        private String id;
        private String name;

        public ResultBean() {
        }

        public ResultBean(String id, String name) {
            this.id = id;
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
