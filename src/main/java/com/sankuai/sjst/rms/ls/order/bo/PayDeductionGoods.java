/*
 * 券支付抵扣到的一个菜品：菜品号、称重菜的抵扣重量与实际抵扣金额。
 */
package com.sankuai.sjst.rms.ls.order.bo;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class PayDeductionGoods {

    private String goodsNo;

    private double weight;

    private long actualDeductionAmount;

    /**
     * Sets only goodsNo, leaving weight at 0.0 and actualDeductionAmount at 0.
     */
    public PayDeductionGoods(String goodsNo) {
        this.goodsNo = goodsNo;
    }
}
