/*
 * Holds the verification record as one nested result of plain String fields next to the inherited
 * status and message. It adds no logic: each getter returns the stored value and each setter
 * overwrites it. Location appears twice, once as the pro, city and country fields and once as the
 * matching *Name fields. The class does nothing to keep the two sets consistent, so a setter that
 * changes one leaves the other untouched.
 */
package com.belvavan.shipper.shipper.entity;

/**
 * The shipper's earlier verification data (/hzuser/getAuthcationData).
 */
public class AuthEntity extends BaseEntity {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * positiontype is kept as text and is never checked against a fixed set of values here.
         */
        private String positiontype;
        private String companyName;
        private String name;
        private String phone;
        /**
         * identityNum is a String, so leading zeros and any letters survive unchanged, which a
         * numeric type could not guarantee.
         */
        private String identityNum;
        private String pro;
        private String city;
        private String country;
        private String proName;
        private String cityName;
        private String countryName;
        private String address;
        /**
         * longitude is a String, and so is latitude below. Nothing here parses or range-checks
         * either of them, so a caller that needs numbers must convert them and handle bad or null
         * text itself.
         */
        private String longitude;
        private String latitude;
        /**
         * The three photo fields hold whatever strings the server returns; nothing here loads,
         * decodes or validates them.
         */
        private String business_license_photo;
        private String obverse_side_identity;
        private String reverse_side_identity;

        public String getPositiontype() {
            return positiontype;
        }

        public void setPositiontype(String positiontype) {
            this.positiontype = positiontype;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getIdentityNum() {
            return identityNum;
        }

        public void setIdentityNum(String identityNum) {
            this.identityNum = identityNum;
        }

        public String getPro() {
            return pro;
        }

        public void setPro(String pro) {
            this.pro = pro;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public String getProName() {
            return proName;
        }

        public void setProName(String proName) {
            this.proName = proName;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getCountryName() {
            return countryName;
        }

        public void setCountryName(String countryName) {
            this.countryName = countryName;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getBusiness_license_photo() {
            return business_license_photo;
        }

        public void setBusiness_license_photo(String business_license_photo) {
            this.business_license_photo = business_license_photo;
        }

        public String getObverse_side_identity() {
            return obverse_side_identity;
        }

        public void setObverse_side_identity(String obverse_side_identity) {
            this.obverse_side_identity = obverse_side_identity;
        }

        public String getReverse_side_identity() {
            return reverse_side_identity;
        }

        public void setReverse_side_identity(String reverse_side_identity) {
            this.reverse_side_identity = reverse_side_identity;
        }
    }
}
