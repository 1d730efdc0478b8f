/*
 * 菜品某一加料/做法属性上分摊到的优惠：属性 id、优惠金额与优惠前金额。
 */
package com.sankuai.rms.promotioncenter.calculatorv2.base.detail;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class AttrDiscountDetail implements Cloneable {

    /**
     * Identifies which attribute of the dish the discount share landed on.
     */
    private long attrId;

    private long discountAmount;

    private long amountBeforeDiscount;

    @Override
    public AttrDiscountDetail clone() throws CloneNotSupportedException {
        // All fields are primitives, so the shallow copy is fully independent of the original.
        return (AttrDiscountDetail) super.clone();
    }
}
