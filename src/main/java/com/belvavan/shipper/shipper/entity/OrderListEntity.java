package com.belvavan.shipper.shipper.entity;

import java.util.List;

/**
 * One page of the user's orders (/source/queryOrderData).
 */
public class OrderListEntity extends BaseEntity {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * A list row: the detail fields it shares with the order details plus the creation time.
     */
    public static class ResultBean extends OrderDetailsEntity.ResultBean.DataBean {

        private String create_date;

        public String getCreate_date() {
            return create_date;
        }

        public void setCreate_date(String create_date) {
            this.create_date = create_date;
        }
    }
}
