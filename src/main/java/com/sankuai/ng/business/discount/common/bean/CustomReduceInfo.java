/*
 * 一次自定义优惠（赠菜、折扣、减免、免单）落到一个菜品或整单上的效果：菜品 uuid（整单为空）、减免金额（分）与实际折扣率，供权限校验核对额度。
 */
package com.sankuai.ng.business.discount.common.bean;

public class CustomReduceInfo {

    private final String uuid;
    private final long reduceAmount;
    private final int actualRate;

    /**
     * Stores the values as given with no range checks, so any uuid, amount or rate passed in comes
     * back unchanged from the getters.
     */
    public CustomReduceInfo(String uuid, long reduceAmount, int actualRate) {
        this.uuid = uuid;
        this.reduceAmount = reduceAmount;
        this.actualRate = actualRate;
    }

    public String getUuid() {
        return uuid;
    }

    public long getReduceAmount() {
        return reduceAmount;
    }

    public int getActualRate() {
        return actualRate;
    }
}
