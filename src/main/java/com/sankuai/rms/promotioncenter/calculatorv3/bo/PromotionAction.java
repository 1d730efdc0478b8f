/*
 * 阶梯上的一个优惠动作：优惠值（如减免金额）。
 */
package com.sankuai.rms.promotioncenter.calculatorv3.bo;

import lombok.Data;

import java.math.BigDecimal;

@Data
public class PromotionAction {

    /**
     * Null until it is set; BigDecimal keeps the exact decimal value of the discount.
     */
    private BigDecimal value;
}
