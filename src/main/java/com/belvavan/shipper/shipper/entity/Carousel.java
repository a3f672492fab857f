/*
 * Wraps a list of banner entries, each holding only an image address string; the list and each
 * address stay null until set.
 */
package com.belvavan.shipper.shipper.entity;

import java.util.List;

/**
 * Banner images of the insurance home, from /common/insurance/queryCarousel.
 */
public class Carousel extends BaseEntity {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * The address is kept as raw text; nothing here checks that it is a usable URL.
         */
        private String imgAddress;

        public String getImgAddress() {
            return imgAddress;
        }

        public void setImgAddress(String imgAddress) {
            this.imgAddress = imgAddress;
        }
    }
}
