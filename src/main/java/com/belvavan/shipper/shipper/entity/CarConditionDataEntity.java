/*
 * Groups three option lists under one result. All three share the TypeBean shape of an id and a
 * name, so one piece of list-rendering code can serve any of them.
 */
package com.belvavan.shipper.shipper.entity;

import java.util.List;

/**
 * Filter options of the mall car list, from /carshop/shop/CarConditionData: drive forms, price
 * ranges and uses, each an id and a name.
 */
public class CarConditionDataEntity extends BaseEntity {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * Each list is null until set, and the three are independent: one may be present while
         * another is missing.
         */
        private List<TypeBean> drivelist;
        private List<TypeBean> pricelist;
        private List<TypeBean> typelist;

        public List<TypeBean> getDrivelist() {
            return drivelist;
        }

        public void setDrivelist(List<TypeBean> drivelist) {
            this.drivelist = drivelist;
        }

        public List<TypeBean> getPricelist() {
            return pricelist;
        }

        public void setPricelist(List<TypeBean> pricelist) {
            this.pricelist = pricelist;
        }

        public List<TypeBean> getTypelist() {
            return typelist;
        }

        public void setTypelist(List<TypeBean> typelist) {
            this.typelist = typelist;
        }

        public static class TypeBean {
            private String id;
            private String name;

            /**
             * As the only constructor, this removes the default no-argument one. New options are
             * therefore made with both values at once, and either value can still be changed later
             * through the setters.
             */
            public TypeBean(String id, String name) {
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
}
