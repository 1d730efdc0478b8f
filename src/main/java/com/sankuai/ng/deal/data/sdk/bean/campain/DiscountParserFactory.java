/*
 * 按优惠方式与二级类型取优惠明细解析器；认不出的优惠（没有对应的全局优惠类型）没有解析器，返回 null。
 */
package com.sankuai.ng.deal.data.sdk.bean.campain;

import com.sankuai.ng.deal.data.sdk.bean.campain.parser.DiscountDetailParser;
import com.sankuai.ng.deal.data.sdk.bean.campain.parser.IDiscountDetailParser;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.GlobalDiscountType;

public final class DiscountParserFactory {

    /**
     * The private constructor leaves only the static lookup below.
     */
    private DiscountParserFactory() {
    }

    /**
     * Each call builds a new DiscountDetailParser and nothing is cached. A mode and sub-mode pair
     * with no GlobalDiscountType gives null, so callers must null-check the result.
     */
    public static IDiscountDetailParser getDiscountDetailParser(DiscountMode discountMode, int subModeValue) {
        GlobalDiscountType type = GlobalDiscountType.getByModeAndSubType(discountMode, subModeValue);
        return type == null ? null : new DiscountDetailParser(type);
    }
}
