/*
 * Models one page of freight payments: ResultBean holds the sum as an int and a list of ListBean
 * rows, each with order id, bidding, pay type, date text and an int amount. The two int fields
 * read as 0 when unset, while the strings read as null.
 */
package com.belvavan.shipper.shipper.entity;

import java.util.List;

/**
 * One page of paid freight (/mine/hzmine/paymentList) with the total; amounts in fen.
 */
public class CarriageEntity extends BaseEntity {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * Sum for the whole result as an int in fen; to show yuan, divide by 100 keeping decimals,
         * so 12345 becomes 123.45, because integer division would drop the 45.
         */
        private int sumoney;
        private List<ListBean> list;

        public int getSumoney() {
            return sumoney;
        }

        public void setSumoney(int sumoney) {
            this.sumoney = sumoney;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String orderid;
            private String bidding;
            private String paytype;
            private String create_date;
            /**
             * Row amount in the same unit as sumoney; an int in fen tops out at 2147483647, about
             * 21.47 million yuan.
             */
            private int money;

            public String getOrderid() {
                return orderid;
            }

            public void setOrderid(String orderid) {
                this.orderid = orderid;
            }

            public String getBidding() {
                return bidding;
            }

            public void setBidding(String bidding) {
                this.bidding = bidding;
            }

            public String getPaytype() {
                return paytype;
            }

            public void setPaytype(String paytype) {
                this.paytype = paytype;
            }

            public String getCreate_date() {
                return create_date;
            }

            public void setCreate_date(String create_date) {
                this.create_date = create_date;
            }

            public int getMoney() {
                return money;
            }

            public void setMoney(int money) {
                this.money = money;
            }
        }
    }
}
