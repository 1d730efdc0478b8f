/*
 * Holds a member's main, gift and total balances, points and coupon count, all zero after
 * construction. Lombok supplies the accessors. clone gives a field-by-field copy, which is enough
 * because every field is a boxed number.
 */
package com.sankuai.sjst.rms.order.calculator.util.point;

import lombok.Data;

/**
 * 简单的资产属性
 */
@Data
public class SimpleAsset implements Cloneable{

    /**
     * 主余额
     */
    Long mainBalance;

    /**
     * 赠送余额
     */
    Long giftBalance;

    /**
     * 积分数量
     */
    Long pointsNum;

    /**
     * 优惠券张数
     */
    Integer coupons;

    /**
     * 余额
     */
    Long balance;


    public SimpleAsset() {
        this.mainBalance = 0L;
        this.giftBalance = 0L;
        this.pointsNum = 0L;
        this.coupons = 0;
        this.balance = 0L;
    }

    @Override
    public SimpleAsset clone() throws CloneNotSupportedException {
        return (SimpleAsset) super.clone();
    }
}
