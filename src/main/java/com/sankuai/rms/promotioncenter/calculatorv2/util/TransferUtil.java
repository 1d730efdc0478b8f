/*
 * 会员券规则到算价规则的转换：券上“优惠最高价/最低价商品”的计算方式交给算价规则
 */
package com.sankuai.rms.promotioncenter.calculatorv2.util;

public final class TransferUtil {

    /**
     * The private constructor stops instances of this static-only holder from being created.
     */
    private TransferUtil() {
    }

    /**
     * 券与算价规则用同一套计算方式取值，原样带过去
     */
    public static Integer transferHighestLowestDiscountRule(Integer calRule) {
        // The value is returned unchanged, so a null rule stays null.
        return calRule;
    }
}
