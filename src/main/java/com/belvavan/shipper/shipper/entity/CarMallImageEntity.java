/*
 * Models the banner-and-types response as one ResultBean holding a single banner string and a list
 * of id/name pairs; getters return the stored references and every field stays null until set.
 */
package com.belvavan.shipper.shipper.entity;

import java.util.List;

/**
 * Car mall banner and use types, from /carshop/shop/homepagelogo. logourl holds the banner image
 * URLs in one string.
 */
public class CarMallImageEntity extends BaseEntity {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * This is one string, not a list, so callers must split it themselves; this class does not
         * say how the URLs are separated.
         */
        private String logourl;
        private List<TypelistBean> typelist;

        public String getLogourl() {
            return logourl;
        }

        public void setLogourl(String logourl) {
            this.logourl = logourl;
        }

        public List<TypelistBean> getTypelist() {
            return typelist;
        }

        public void setTypelist(List<TypelistBean> typelist) {
            this.typelist = typelist;
        }

        public static class TypelistBean {
            /**
             * Both id and name are text, so ids must be compared with equals, not ==.
             */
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
}
