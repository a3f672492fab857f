package com.belvavan.shipper.entity;

/**
 * Answer of /mine/advancepayment/{personalid}: the advance freight of one month (month, money in
 * fen). The month list shows one of these per row.
 */
public class AdvancePayment extends SendNoResult {

    private String month;
    private long money;

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public long getMoney() {
        return money;
    }

    public void setMoney(long money) {
        this.money = money;
    }
}
