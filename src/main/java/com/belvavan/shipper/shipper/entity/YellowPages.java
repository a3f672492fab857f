/*
 * Reads a list under result.data; the entry the edit screen uses is an element of that list.
 * businessPhone, goodsType and feature hold comma-joined values, so reading them means splitting
 * on commas and saving means joining again. Cities, contacts and images come as real lists. Unlike
 * YellowPagesListEntity, this bean has cardid, lacks publishTime and isTop, and keeps a code on
 * each city. None of its types implements Serializable.
 */
package com.belvavan.shipper.shipper.entity;

import java.util.List;

/**
 * The user's own yellow-page entry as the edit screen reads it, from /yellowpages/queryYellowpages
 * with the user's personid. businessPhone holds "tel1,tel2", goodsType and feature comma-separated
 * ids, a contact's phones comma-separated numbers; imgType "0" is the logo, "1" a picture.
 */
public class YellowPages extends BaseEntity {

    /**
     * Stays null until set.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * A list, so read the entry at index 0 only after checking that the list is non-null and
         * not empty.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {
            private String firm;
            /**
             * "tel1,tel2" splits on "," into two numbers, and a single number gives a one-element
             * array. An empty string gives one empty element, not zero, so skip blanks after
             * splitting.
             */
            private String businessPhone;
            private String business;
            /**
             * Comma-separated ids; "3,7" splits into "3" and "7", and a null value must be checked
             * before split is called.
             */
            private String goodsType;
            /**
             * Comma-separated tag ids, each meant to match a YellowTagsEntity tagid: "3,7" selects
             * the tags whose tagid is "3" and "7".
             */
            private String feature;
            /**
             * A single city, unlike the two destination lists below it.
             */
            private CityBean origin;
            /**
             * A city's importance shows only in which of the two lists it is in; CityBean carries
             * no flag of its own.
             */
            private List<CityBean> importantDestination;
            private List<CityBean> unimportantDestination;
            /**
             * Each contact keeps its address and all its numbers in one string.
             */
            private List<ContactsBean> contacts;
            /**
             * Logo and pictures share this one list and are told apart only by imgType.
             */
            private List<ImagesBean> images;
            /**
             * Only this bean has cardid, so the value is lost once an entry is copied into the
             * list page's DataBean.
             */
            private String cardid;

            public String getFirm() {
                return firm;
            }

            public void setFirm(String firm) {
                this.firm = firm;
            }

            public String getBusinessPhone() {
                return businessPhone;
            }

            public void setBusinessPhone(String businessPhone) {
                this.businessPhone = businessPhone;
            }

            public String getBusiness() {
                return business;
            }

            public void setBusiness(String business) {
                this.business = business;
            }

            public String getGoodsType() {
                return goodsType;
            }

            public void setGoodsType(String goodsType) {
                this.goodsType = goodsType;
            }

            public String getFeature() {
                return feature;
            }

            public void setFeature(String feature) {
                this.feature = feature;
            }

            public CityBean getOrigin() {
                return origin;
            }

            public void setOrigin(CityBean origin) {
                this.origin = origin;
            }

            public List<CityBean> getImportantDestination() {
                return importantDestination;
            }

            public void setImportantDestination(List<CityBean> importantDestination) {
                this.importantDestination = importantDestination;
            }

            public List<CityBean> getUnimportantDestination() {
                return unimportantDestination;
            }

            public void setUnimportantDestination(List<CityBean> unimportantDestination) {
                this.unimportantDestination = unimportantDestination;
            }

            public List<ContactsBean> getContacts() {
                return contacts;
            }

            public void setContacts(List<ContactsBean> contacts) {
                this.contacts = contacts;
            }

            public List<ImagesBean> getImages() {
                return images;
            }

            public void setImages(List<ImagesBean> images) {
                this.images = images;
            }

            public String getCardid() {
                return cardid;
            }

            public void setCardid(String cardid) {
                this.cardid = cardid;
            }

            /**
             * Carries a code beside the name. The list page's CityBean has only city, so a city
             * taken from there cannot supply a code.
             */
            public static class CityBean {
                private String city;
                private String code;

                public String getCity() {
                    return city;
                }

                public void setCity(String city) {
                    this.city = city;
                }

                public String getCode() {
                    return code;
                }

                public void setCode(String code) {
                    this.code = code;
                }
            }

            public static class ContactsBean {
                private String address;
                /**
                 * One string for all of a contact's numbers, such as "tel1,tel2". YellowAddress
                 * keeps the same data as a List<String>, so converting means split(",") in one
                 * direction and a comma join in the other.
                 */
                private String phones;

                public String getAddress() {
                    return address;
                }

                public void setAddress(String address) {
                    this.address = address;
                }

                public String getPhones() {
                    return phones;
                }

                public void setPhones(String phones) {
                    this.phones = phones;
                }
            }

            public static class ImagesBean {
                /**
                 * Test with "0".equals(imgType) to find the logo; a null imgType then counts as a
                 * non-logo instead of throwing.
                 */
                private String imgType;
                /**
                 * Picture address as received.
                 */
                private String addressImg;

                public String getImgType() {
                    return imgType;
                }

                public void setImgType(String imgType) {
                    this.imgType = imgType;
                }

                public String getAddressImg() {
                    return addressImg;
                }

                public void setAddressImg(String addressImg) {
                    this.addressImg = addressImg;
                }
            }
        }
    }
}
