/*
 * 按全局优惠类型解析优惠明细：菜品级优惠给菜打标签、其优惠菜即结果菜；整单满赠/加价购的结果菜是赠送/加购的菜；
 * 买赠、第 N 份、菜品加价购另有条件菜。整单级的折扣、满减没有结果菜与条件菜。
 */
package com.sankuai.ng.deal.data.sdk.bean.campain.parser;

import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.GlobalDiscountType;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.AbstractDiscountDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.GoodsDetailBean;

import java.util.Collections;
import java.util.EnumSet;
import java.util.List;

/**
 * The only state is the type fixed at construction. Each answer is a lookup of that type in the
 * sets below, and detail supplies only the lists.
 */
public class DiscountDetailParser implements IDiscountDetailParser {

    /**
     * Types in this set get a goods label, and their discount goods list is returned as the result
     * goods.
     */
    private static final EnumSet<GlobalDiscountType> GOODS_LEVEL_TYPES = EnumSet.of(
            GlobalDiscountType.CUSTOM_GOODS_FREE, GlobalDiscountType.CUSTOM_GOODS_DISCOUNT,
            GlobalDiscountType.MEMBER_GOODS_SPECIAL, GlobalDiscountType.MEMBER_GOODS_DISCOUNT,
            GlobalDiscountType.GOODS_COUPON,
            GlobalDiscountType.GOODS_SPECIAL_CAMPAIGN, GlobalDiscountType.GOODS_DISCOUNT_CAMPAIGN,
            GlobalDiscountType.GOODS_BUY_FREE_CAMPAIGN, GlobalDiscountType.GOODS_NTH_DISCOUNT_CAMPAIGN,
            GlobalDiscountType.GOODS_ADDITION_CAMPAIGN,
            GlobalDiscountType.PAY_COUPON_DISH, GlobalDiscountType.PAY_OFFLINE_VOUCHER_DISH);

    /**
     * These types give result goods (their presented or add-on goods) but get no label, since they
     * are not in the set above.
     */
    private static final EnumSet<GlobalDiscountType> ORDER_PRESENT_TYPES = EnumSet.of(
            GlobalDiscountType.ORDER_FULL_FREE_CAMPAIGN, GlobalDiscountType.ORDER_FULL_ADDITION_CAMPAIGN);

    /**
     * All three types here are also in GOODS_LEVEL_TYPES, so they give condition goods, result
     * goods and a label.
     */
    private static final EnumSet<GlobalDiscountType> CONDITION_TYPES = EnumSet.of(
            GlobalDiscountType.GOODS_BUY_FREE_CAMPAIGN, GlobalDiscountType.GOODS_NTH_DISCOUNT_CAMPAIGN,
            GlobalDiscountType.GOODS_ADDITION_CAMPAIGN);

    private final GlobalDiscountType type;

    public DiscountDetailParser(GlobalDiscountType type) {
        this.type = type;
    }

    @Override
    public boolean isDiscountGoodsNeedLabel(AbstractDiscountDetail detail) {
        // detail is not read, so even a null detail gets an answer.
        return GOODS_LEVEL_TYPES.contains(type);
    }

    @Override
    public List<GoodsDetailBean> getConditionGoodsDetailList(AbstractDiscountDetail detail) {
        // The result is never null. For example, a GOODS_DISCOUNT_CAMPAIGN detail yields an empty
        // list even when it carries condition goods, because that type is not in CONDITION_TYPES.
        if (detail == null || !CONDITION_TYPES.contains(type) || detail.getConditionGoodsDetailList() == null) {
            return Collections.emptyList();
        }
        return detail.getConditionGoodsDetailList();
    }

    @Override
    public List<GoodsDetailBean> getResultGoodsDetailList(AbstractDiscountDetail detail) {
        // For example, ORDER_FULL_FREE_CAMPAIGN passes this check through ORDER_PRESENT_TYPES and
        // returns the detail's discount goods, while isDiscountGoodsNeedLabel stays false for it.
        if (detail == null || !(GOODS_LEVEL_TYPES.contains(type) || ORDER_PRESENT_TYPES.contains(type))
                || detail.getDiscountGoodsDetailList() == null) {
            return Collections.emptyList();
        }
        // This returns the detail's own list, not a copy.
        return detail.getDiscountGoodsDetailList();
    }
}
