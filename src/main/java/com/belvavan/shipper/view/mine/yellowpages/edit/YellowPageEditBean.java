/*
 * Holds the current state of one yellow-page entry for the edit screen. Every field is a String
 * except picturePathes, and each stays null until its setter runs. The edit activity reads it
 * through the presenter to seed the pickers for end cities, contact address, logo and pictures.
 */
package com.belvavan.shipper.view.mine.yellowpages.edit;

public class YellowPageEditBean {
    private String companyName;
    private String tel1;
    private String tel2;
    private String types;
    private String startCityCode;
    private String business;
    /**
     * mainCityCode and otherCityCode pair with mainCityName and otherCityName below. The edit
     * screen sends all four to the end-city picker together.
     */
    private String mainCityCode;
    private String otherCityCode;
    private String days;
    private String money;
    private String specials;
    /**
     * Holds the JSON list text exchanged with YellowAddressActivity through the "contact" extra.
     */
    private String contactAddress;
    private String isTop;
    /**
     * logoPath and logoURL are both handed to the logo picker, along with id.
     */
    private String logoPath;
    private String logoURL;
    /**
     * pictureURL and picturePathStr are the single-string forms passed to the picture picker.
     * picturePathes keeps paths as an array, the same String[] form that
     * YellowPageEditModel.addYellowPage walks one file per element.
     */
    private String pictureURL;
    private String deletePictureURL;
    private String[] picturePathes;
    private String picturePathStr;
    /**
     * Besides identifying the entry, id is also sent to the logo picker.
     */
    private String id;
    private String mainCityName;
    private String otherCityName;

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

    public void setPicturePathes(String[] picturePathes) {
        this.picturePathes = picturePathes;
    }

    /**
     * Returns the stored array without copying it, so callers share it with this bean.
     */
    public String[] getPicturePathes() {
        return picturePathes;
    }
}
