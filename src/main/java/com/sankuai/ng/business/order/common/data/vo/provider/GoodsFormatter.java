/*
 * Static helpers that turn an IGoods snapshot into display amounts and a display name. Every
 * amount method ends in calculateAmount, which hands the goods and the flag to
 * GoodsAmountCalculator. The plain methods pass true, and the Raw variants pass false. The
 * formatted variants run the resulting long through MoneyUtils.formatNumber, so formatted and
 * numeric results always agree for the same flag.
 */
package com.sankuai.ng.business.order.common.data.vo.provider;

import com.sankuai.ng.commonutils.MoneyUtils;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.deal.common.sdk.calculate.GoodsAmountCalculator;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;

/**
 * 商品 转换展示的辅助函数
 *
 */
public final class GoodsFormatter {

    private GoodsFormatter() {}

    /**
     * 获取商品格式化显示的金额。
     *
     * @param goods 商品快照
     * @return 金额
     */
    public static String getFormattedAmount(IGoods goods) {
        return formatAmount(goods, true);
    }

    /**
     * 获取商品格式化显示的原始金额。
     *
     * @param goods 商品快照
     * @return 原始金额
     */
    public static String getFormattedAmountRaw(IGoods goods) {
        return formatAmount(goods, false);
    }

    /**
     * 获取商品的金额。
     *
     * @param goods 商品快照
     * @return 金额
     */
    public static long getAmount(IGoods goods) {
        return calculateAmount(goods, true);
    }

    /**
     * 获取商品的原始金额。
     *
     * @param goods 商品快照
     * @return 原始金额
     */
    public static long getAmountRaw(IGoods goods) {
        return calculateAmount(goods, false);
    }

    /**
     * 将商品金额以设定格式进行格式化并返回字符串。
     *
     * @param goods             商品快照
     * @param calculateToFenNum 是否将金额计算到分
     * @return 金额
     */
    private static String formatAmount(IGoods goods, boolean calculateToFenNum) {
        return MoneyUtils.formatNumber(calculateAmount(goods, calculateToFenNum));
    }

    /**
     * 计算商品金额
     *
     * @param goods             商品快照
     * @param calculateToFenNum 是否将金额计算到分
     * @return 金额
     */
    public static long calculateAmount(IGoods goods, boolean calculateToFenNum) {
        // The flag is passed through unchanged, so its whole effect on the result lies in
        // GoodsAmountCalculator.
        return GoodsAmountCalculator.calculate(goods, calculateToFenNum);
    }

    /**
     * 获取商品的实际显示名称(名称+规格)
     */
    public static String getDisplayName(IGoods goods) {
        String goodsName;
        // A null goods yields an empty string instead of failing.
        if (goods == null) {
            goodsName = "";
        } else {
            goodsName = goods.getName();

            // 处理规格
            if (!goods.isWeight() && !StringUtils2.isEmpty((CharSequence) goods.getSpecs())) {
                // Specs are appended only for goods that are not sold by weight and have non-empty
                // specs; for example, the name Noodles with specs Large gives Noodles(Large).
                goodsName = String.format("%s(%s)", goodsName, goods.getSpecs());
            }
        }
        return goodsName;
    }
}
