/*
 * 能给出自身优惠分组键（优惠方式 + 子类型 + 条件商品是否动态）的对象。
 */
package com.sankuai.rms.promotioncenter.calculatorv3.key.exporter;

import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;
import com.sankuai.rms.promotioncenter.calculatorv3.key.bo.PromotionGroupKey;

public interface IPromotionGroupKeyExporter {

    /**
     * The caller supplies the DiscountMode, and each implementation decides how it shapes the
     * returned key.
     */
    PromotionGroupKey exportPromotionGroupKey(DiscountMode discountMode);
}
