/*
 * Holds one yellow-page entry as plain strings, with a getter and setter per field. There is no
 * validation, parsing or default, so every field stays null until it is set. Flags and numbers
 * such as isTop, days and money remain text here, so the caller does any conversion.
 */
package com.belvavan.shipper.shipper.home.service.yellowpages.edit;

public class YellowPageEditBean {

    private String id;
    private String logoURL;
    private String days;
    private String money;
    private String startCityCode;
    private String mainCityCode;
    private String mainCityName;
    private String isTop;
    private String otherCityCode;
    private String otherCityName;
    private String tel1;
    private String tel2;
    /**
     * A single string; if an entry has several types, the caller must encode them into this one
     * value.
     */
    private String types;
    private String companyName;
    private String specials;
    private String business;
    private String contactAddress;


    /**
     * Independent of logoURL; setting one leaves the other unchanged.
     */
    private String logoPath;

    private String pictureURL;
    /**
     * Stored next to pictureURL with no link between the two in this class.
     */
    private String deletePictureURL;


    /**
     * Not kept in sync with picturePathes: setting the string does not fill the array, and setting
     * the array does not fill the string.
     */
    private String picturePathStr;
    private String[] picturePathes;



    public void setPicturePathStr(String picturePathStr) {
        this.picturePathStr = picturePathStr;
    }

    public String getPicturePathStr() {
        return picturePathStr;
    }

    public void setLogoURL(String logoURL) {
        this.logoURL = logoURL;
    }
    public String getLogoURL() {
        return logoURL;
    }

    public void setDeletePictureURL(String deletePictureURL) {
        this.deletePictureURL = deletePictureURL;
    }
    public String getDeletePictureURL() {
        return deletePictureURL;
    }

    public void setPictureURL(String pictureURL) {
        this.pictureURL = pictureURL;
    }
    public String getPictureURL() {
        return pictureURL;
    }
    public void setId(String id) {
        this.id = id;
    }
    public String getId() {
        return id;
    }
    public void setMainCityName(String mainCityName) {
        this.mainCityName = mainCityName;
    }

    public String getMainCityName() {
        return mainCityName;
    }

    public String getOtherCityName() {
        return otherCityName;
    }

    public void setOtherCityName(String otherCityName) {
        this.otherCityName = otherCityName;
    }

    public void setMainCityCode(String mainCityCode) {
        this.mainCityCode = mainCityCode;
    }

    public String getMainCityCode() {
        return mainCityCode;
    }

    public void setOtherCityCode(String otherCityCode) {
        this.otherCityCode = otherCityCode;
    }

    public String getOtherCityCode() {
        return otherCityCode;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public String getDays() {
        return days;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getMoney() {
        return money;
    }

    public void setSpecials(String specials) {
        this.specials = specials;
    }

    public String getSpecials() {
        return specials;
    }


    public void setTypes(String types) {
        this.types = types;
    }

    public String getTypes() {
        return types;
    }

    public String getCompanyName() {
        return companyName;
    }


    public String getTel1() {
        return tel1;
    }

    public String getTel2() {
        return tel2;
    }


    public String getStartCityCode() {
        return startCityCode;
    }

    public String getBusiness() {
        return business;
    }

    public String getLogoPath() {
        return logoPath;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setTel1(String tel1) {
        this.tel1 = tel1;
    }

    public void setTel2(String tel2) {
        this.tel2 = tel2;
    }

    public void setStartCityCode(String startCityCode) {
        this.startCityCode = startCityCode;
    }

    public void setBusiness(String business) {
        this.business = business;
    }

    public void setContactAddress(String contactAddress) {
        this.contactAddress = contactAddress;
    }


    public String getContactAddress() {
        return contactAddress;
    }


    public void setIsTop(String isTop) {
        this.isTop = isTop;
    }

    public String getIsTop() {
        return isTop;
    }

    public void setLogoPath(String logoPath) {
        this.logoPath = logoPath;
    }

    /**
     * Stores the caller's array itself, so later changes to that array show through the getter.
     */
    public void setPicturePathes(String[] picturePathes) {
        this.picturePathes = picturePathes;
    }

    /**
     * Returns the stored array, or null if it was never set, so callers need to check for null
     * before iterating.
     */
    public String[] getPicturePathes() {
        return picturePathes;
    }
}
