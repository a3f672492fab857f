/*
 * Holds the paging values and the optional price, car type and drive ids for a filtered car
 * listing query. The constructor sets them all together, and the setters can change them later.
 */
package com.belvavan.shipper.shipper.bean;

public class CarMallFilterBean {

    // 1	int	页码 必填
    private int pageNum;

    // 2	int	每页记录 必填
    private int pageCount;

    // 3	string	价格id
    private String priceId;

    // 4	string	车型id
    private String cartype;

    // 5	string	动力id
    private String cardrive;

    /**
     * Copies each argument as given, with no checks, so null ids or a zero page size stay in the
     * bean.
     */
    public CarMallFilterBean(int pageNum, int pageCount, String priceId, String cartype, String cardrive) {
        this.pageNum = pageNum;
        this.pageCount = pageCount;
        this.priceId = priceId;
        this.cartype = cartype;
        this.cardrive = cardrive;
    }

    /**
     * Returns the page number exactly as it was passed in; the bean sets no starting value of its
     * own.
     */
    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public String getPriceId() {
        return priceId;
    }

    public void setPriceId(String priceId) {
        this.priceId = priceId;
    }

    public String getCartype() {
        return cartype;
    }

    public void setCartype(String cartype) {
        this.cartype = cartype;
    }

    public String getCardrive() {
        return cardrive;
    }

    public void setCardrive(String cardrive) {
        this.cardrive = cardrive;
    }
}
