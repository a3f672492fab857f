/*
 * Reads the entries of one page as a list under result.data. ResultBean, DataBean and every bean
 * nested in it implement Serializable, which lets a DataBean be put into an Intent extra. A new
 * nested field whose type is not Serializable would make that step throw NotSerializableException.
 * None of these beans declares serialVersionUID, so the id is computed from the class shape and
 * changes when fields change. Compared with YellowPages, this bean adds publishTime and isTop,
 * drops cardid, and keeps no code on its cities.
 */
package com.belvavan.shipper.shipper.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One page of yellow-page entries, from /yellowpages/queryYellowpages (and the refreshed entry from
 * /yellowpages/updateOperation). A DataBean travels to the details screen as a Serializable extra.
 * isTop "0" marks a pinned entry; imgType "0" is the logo, "1" a picture.
 */
public class YellowPagesListEntity extends BaseEntity {

    /**
     * The outer entity does not implement Serializable, so pass a DataBean or the ResultBean as an
     * extra, not the whole entity.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean implements Serializable {
        /**
         * Rows of one page in the order received; stays null until set, so check it before use.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * Everything reachable from here must stay Serializable for it to travel as an extra.
         */
        public static class DataBean implements Serializable {
            private String firm;
            /**
             * Comma-joined, as in YellowPages: "tel1,tel2" gives two numbers, and an empty string
             * still gives one empty element.
             */
            private String businessPhone;
            private String business;
            private String goodsType;
            /**
             * Comma-separated tag ids, resolved to text through the tagid values of
             * YellowTagsEntity.
             */
            private String feature;
            private CityBean origin;
            /**
             * Important and other destinations are kept in separate lists; a city's list is its
             * only mark of importance.
             */
            private List<CityBean> importantDestination;
            private List<CityBean> unimportantDestination;
            /**
             * The List fields are declared by interface, so serialization works only if the list
             * object actually set here is Serializable, as ArrayList is.
             */
            private List<ContactsBean> contacts;
            private List<ImagesBean> images;
            /**
             * Text as received; no date parsing happens here.
             */
            private String publishTime;
            /**
             * Test with "0".equals(isTop) for a pinned entry, so that a null value counts as not
             * pinned instead of throwing.
             */
            private String isTop;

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

            public String getPublishTime() {
                return publishTime;
            }

            public void setPublishTime(String publishTime) {
                this.publishTime = publishTime;
            }

            public String getIsTop() {
                return isTop;
            }

            public void setIsTop(String isTop) {
                this.isTop = isTop;
            }

            /**
             * Only the city name, with no code, so a city read from here cannot fill the code of
             * YellowPages' CityBean.
             */
            public static class CityBean implements Serializable {
                private String city;

                public String getCity() {
                    return city;
                }

                public void setCity(String city) {
                    this.city = city;
                }
            }

            public static class ContactsBean implements Serializable {
                private String address;
                /**
                 * All of a contact's numbers in one comma-joined string, such as "tel1,tel2";
                 * split on "," to show them one by one.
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

            public static class ImagesBean implements Serializable {
                /**
                 * "0" marks the logo; compare with the literal first so that a null counts as a
                 * plain picture.
                 */
                private String imgType;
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
