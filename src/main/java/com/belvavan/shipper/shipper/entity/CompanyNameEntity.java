/*
 * Wraps a single int count in ResultBean; the count reads 0 both when no name matches and when the
 * value is missing, so 0 alone cannot tell the two apart.
 */
package com.belvavan.shipper.shipper.entity;

/**
 * Answer of /source/queryCompanyNameIfExists.do: how many shippers already use the company name.
 */
public class CompanyNameEntity extends BaseEntity {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private int count;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }
}
