/*
 * Carries the list of cancel reasons, each an id and a name, under the inherited status and
 * message. result is null until set, and the getter returns the stored list itself, so changes
 * made through it affect this object.
 */
package com.belvavan.shipper.shipper.entity;

import java.util.List;

/**
 * Reasons the shipper can pick when cancelling an order (/source/queryCancleReasons).
 */
public class CancelReasonEntity extends BaseEntity {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {

        private String id;
        private String name;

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
