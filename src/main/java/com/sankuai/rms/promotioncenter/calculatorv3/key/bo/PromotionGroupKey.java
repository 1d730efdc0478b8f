/*
 * 优惠分组键：优惠方式、子类型和条件商品是否动态三者相同的优惠归为一组（按值比较）。
 */
package com.sankuai.rms.promotioncenter.calculatorv3.key.bo;

import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.CalculatorConfig;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.GlobalDiscountType;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class PromotionGroupKey {

    private DiscountMode promotionType;

    private int promotionSubType;

    private boolean supportDynamicCondition;

    /**
     * 由全局优惠类型得到分组键，与 AbstractDiscountDetail.exportPromotionGroupKey 的取值一致
     */
    public PromotionGroupKey(GlobalDiscountType globalDiscountType) {
        // The dynamic flag comes from CalculatorConfig.INSTANCE for this global type, not from a
        // promotion's Preferential; a null type throws NullPointerException.
        this(globalDiscountType.getMode(), globalDiscountType.getSubTypeValue(),
                CalculatorConfig.INSTANCE.conditionGoodsIsDynamic(globalDiscountType));
    }
}
