/*
 * Holds the arguments for one yellow-pages query in a mutable bean. The constructor fills all
 * seven fields at once, and the setters change single values afterwards on the same object.
 * Nothing is checked or defaulted, so null strings and zero or negative page values pass through
 * unchanged to whatever reads the bean.
 */
package com.belvavan.shipper.shipper.bean;

/**
 * Paging and filter values of the yellow pages list (/yellowpages/queryYellowpages).
 */
public class YellowPagesFilterBean {

    // 页码
    private int pageNum;

    // 每页记录
    private int pageCount;

    // 发布者类型
    private String personalType;

    // 发布者id，空为全部
    private String personid;

    // 起始城市code
    private String originCode;

    // 目的城市code
    private String destinationCode;

    // 货运标签
    private String goodsType;

    /**
     * Argument order is page number, page size, publisher type, publisher id, then the origin,
     * destination and goods-type filters.
     */
    public YellowPagesFilterBean(int pageNum, int pageCount, String personalType, String personid, String originCode, String destinationCode, String goodsType) {
        // Every argument is stored exactly as given. Five of the parameters are Strings, so
        // swapping two of them by mistake still compiles, and the wrong filter is silently used.
        this.pageNum = pageNum;
        this.pageCount = pageCount;
        this.personalType = personalType;
        this.personid = personid;
        this.originCode = originCode;
        this.destinationCode = destinationCode;
        this.goodsType = goodsType;
    }

    public int getPageNum() {
        return pageNum;
    }

    /**
     * Replaces only the page number and leaves every filter as it was, so one bean can be reused
     * for successive pages of the same query.
     */
    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public String getPersonalType() {
        return personalType;
    }

    public void setPersonalType(String personalType) {
        this.personalType = personalType;
    }

    public String getPersonid() {
        return personid;
    }

    /**
     * Stored as given, with no trimming; the class itself does not treat null and empty
     * differently.
     */
    public void setPersonid(String personid) {
        this.personid = personid;
    }

    public String getOriginCode() {
        return originCode;
    }

    public void setOriginCode(String originCode) {
        this.originCode = originCode;
    }

    public String getDestinationCode() {
        return destinationCode;
    }

    public void setDestinationCode(String destinationCode) {
        this.destinationCode = destinationCode;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }
}
