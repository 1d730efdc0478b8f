/*
 * Holds a discount's value, id and name behind plain getters and setters; GradeRightDTO nests it
 * as its discount info.
 */
package com.sankuai.erp.waiter.ng.member.api.bean.to;

import java.io.Serializable;

public class DiscountDTO implements Serializable {

    private int discountValue;                  //折扣值 490代表预存卡打9折

    private long discountId;                    //折扣ID

    private String discountName;                //折扣名称

    public DiscountDTO() {

    }

    public int getDiscountValue() {
        return discountValue;
    }

    public void setDiscountValue(int discountValue) {
        this.discountValue = discountValue;
    }

    public long getDiscountId() {
        return discountId;
    }

    public void setDiscountId(long discountId) {
        this.discountId = discountId;
    }

    public String getDiscountName() {
        return discountName;
    }

    public void setDiscountName(String discountName) {
        this.discountName = discountName;
    }

    /**
     * All three values are wrapped in quotes, so a null name prints as the quoted text "null";
     * nothing is escaped.
     */
    @Override
    public String toString() {
        return "{\"DiscountDTO\":{"
                + "\"discountValue\":\"" + discountValue + '\"'
                + ", \"discountId\":\"" + discountId + '\"'
                + ", \"discountName\":\"" + discountName + '\"'
                + "}}";
    }
}
