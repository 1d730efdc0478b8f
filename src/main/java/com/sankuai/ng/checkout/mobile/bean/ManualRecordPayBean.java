/*
 * 手动记账输入的结果（分）：实收金额、应收金额与找零/优惠金额。
 */
package com.sankuai.ng.checkout.mobile.bean;

/**
 * Immutable: the constructor fixes all three amounts, and after that they are only read through
 * the getters.
 */
public class ManualRecordPayBean {

    private final long feeMoney;
    private final long receivableMoney;
    private final long discountMoney;

    /**
     * The arguments come in the order fee, receivable, discount. All are long values, so swapping
     * two of them still compiles.
     */
    public ManualRecordPayBean(long feeMoney, long receivableMoney, long discountMoney) {
        this.feeMoney = feeMoney;
        this.receivableMoney = receivableMoney;
        this.discountMoney = discountMoney;
    }

    public long getFeeMoney() {
        return feeMoney;
    }

    public long getReceivableMoney() {
        return receivableMoney;
    }

    public long getDiscountMoney() {
        return discountMoney;
    }
}
