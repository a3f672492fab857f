/*
 * Holds the form as plain fields, each with a getter and a setter that store and return the value
 * unchanged. Nothing here validates input or links one field to another. So setting type does not
 * clear the address fields of the other kind. A local photo path and its server URL are kept side
 * by side, and the caller chooses which to read.
 */
package com.belvavan.shipper.shipper.bean;

/**
 * The shipper verification form held by AuthPresenter: the company address (type 0 = picked
 * province/city/county codes, type 1 = map location), contact data, local photo paths (cardFront,
 * cardBack, license) and the URLs of photos already on the server.
 */
public class AuthBean {

    /**
     * An int that starts at 0, so a new bean reads as the picked-code address type until setType
     * is called.
     */
    private int type;
    /**
     * All String fields start as null, so each getter returns null until its setter has run.
     */
    private String companyName;
    private String name;
    private String phone;
    private String identityNum;
    private String provinceCode;
    private String cityCode;
    private String countyCode;
    /**
     * areaCode and area are stored apart from the three picked codes; no code here derives one
     * from the other.
     */
    private String areaCode;
    private String area;
    /**
     * detailsAddress and address are separate fields, and neither is built from area or the codes
     * here.
     */
    private String detailsAddress;
    private String address;
    /**
     * Coordinates are kept as strings; no parsing or range check happens here.
     */
    private String longitude;
    private String latitude;
    /**
     * cardFront, cardBack and license pair with the cardFrontUrl, cardBackUrl and licenseUrl
     * fields below; setting one field of a pair never changes the other.
     */
    private String cardFront;
    private String cardBack;
    private String cardFrontUrl;
    private String cardBackUrl;
    private String license;
    private String licenseUrl;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCountyCode() {
        return countyCode;
    }

    public void setCountyCode(String countyCode) {
        this.countyCode = countyCode;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getDetailsAddress() {
        return detailsAddress;
    }

    public void setDetailsAddress(String detailsAddress) {
        this.detailsAddress = detailsAddress;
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

    public String getCardFront() {
        return cardFront;
    }

    public void setCardFront(String cardFront) {
        this.cardFront = cardFront;
    }

    public String getCardBack() {
        return cardBack;
    }

    public void setCardBack(String cardBack) {
        this.cardBack = cardBack;
    }

    public String getCardFrontUrl() {
        return cardFrontUrl;
    }

    public void setCardFrontUrl(String cardFrontUrl) {
        this.cardFrontUrl = cardFrontUrl;
    }

    public String getCardBackUrl() {
        return cardBackUrl;
    }

    public void setCardBackUrl(String cardBackUrl) {
        this.cardBackUrl = cardBackUrl;
    }

    public String getLicense() {
        return license;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public String getLicenseUrl() {
        return licenseUrl;
    }

    public void setLicenseUrl(String licenseUrl) {
        this.licenseUrl = licenseUrl;
    }
}
