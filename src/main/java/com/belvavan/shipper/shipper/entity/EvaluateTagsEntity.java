/*
 * Pairs one photo URL with a list of tags; the tags reuse the id/name bean of CarNeedEntity
 * instead of a type of their own.
 */
package com.belvavan.shipper.shipper.entity;

import java.util.List;

/**
 * Rating tags offered for an order, with the car owner's photo (/message/messages/assessData).
 */
public class EvaluateTagsEntity extends BaseEntity {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private String url;
        /**
         * Because the tag type is shared, adding a field to CarNeedEntity.ResultBean also changes
         * what every tag list holds.
         */
        private List<CarNeedEntity.ResultBean> list;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public List<CarNeedEntity.ResultBean> getList() {
            return list;
        }

        public void setList(List<CarNeedEntity.ResultBean> list) {
            this.list = list;
        }
    }
}
