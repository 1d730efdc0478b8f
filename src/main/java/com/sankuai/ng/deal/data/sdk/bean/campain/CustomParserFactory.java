/*
 * 从订单优惠里读出自定义优惠（赠菜、折扣、减免、免单、服务费）落到菜品上的金额与折扣率。
 */
package com.sankuai.ng.deal.data.sdk.bean.campain;

import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.consants.enums.campain.CustomType;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderDiscount;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.AbstractDiscountDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.custom.detail.GoodsCustomDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.custom.detail.OrderCustomDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.custom.detail.ServiceFeeCustomDetail;

import java.util.Collections;
import java.util.List;

public final class CustomParserFactory {

    /**
     * Returned when no matching discount or usable rate is found.
     */
    private static final int FULL_RATE = 100;

    private CustomParserFactory() {
    }

    /**
     * 该类型的自定义优惠金额之和；给了菜品 uuid 时只算优惠到其中某个菜品的
     */
    public static long getCustomReduceAmount(List<OrderDiscount> discounts, CustomType customType, List<String> goodsUuids) {
        // Example: take two discounts of this type, 300 covering uuid "a" and 500 covering "b".
        // goodsUuids ["a"] gives 300, null gives 800, and an empty list gives 0 because nothing
        // can overlap it.
        long amount = 0;
        if (CollectionUtils2.isEmpty(discounts)) {
            return amount;
        }
        for (OrderDiscount discount : discounts) {
            if (isCustomOf(discount, customType) && (goodsUuids == null || coversAny(discount, goodsUuids))) {
                amount += discount.getDiscountAmount();
            }
        }
        return amount;
    }

    /**
     * 该类型、优惠到该菜品（uuid 为空时不限菜品）的第一条自定义优惠的折扣率，没有时为 100
     */
    public static int getCustomDiscountRate(List<OrderDiscount> discounts, CustomType customType, String goodsUuid) {
        // A null or empty discount list returns 100 without looking at the type.
        if (CollectionUtils2.isEmpty(discounts)) {
            return FULL_RATE;
        }
        for (OrderDiscount discount : discounts) {
            if (isCustomOf(discount, customType)
                    && (goodsUuid == null || coversAny(discount, Collections.singletonList(goodsUuid)))) {
                // Only the first match in list order counts. The detail's rate wins when it is a
                // goods, order or service-fee custom detail with a non-null rate. Otherwise the
                // discount's own rate is used if it is above 0, or else 100; for example, a null
                // detail rate with a discount rate of 0 gives 100.
                Integer rate = getRate(discount.getCampaignDetail());
                return rate != null ? rate : (discount.getDiscountRate() > 0 ? discount.getDiscountRate() : FULL_RATE);
            }
        }
        return FULL_RATE;
    }

    private static boolean isCustomOf(OrderDiscount discount, CustomType customType) {
        // A null discount or a null type never matches. The mode must be CUSTOM and the sub mode
        // must equal the type's value.
        return discount != null && discount.getDiscountMode() == DiscountMode.CUSTOM
                && customType != null && discount.getSubModeValue() == customType.getValue();
    }

    private static boolean coversAny(OrderDiscount discount, List<String> goodsUuids) {
        AbstractDiscountDetail detail = discount.getCampaignDetail();
        // A discount whose detail has no goods list covers nothing, so any goods filter excludes
        // it.
        if (detail == null || CollectionUtils2.isEmpty(detail.getDiscountGoodsNoList())) {
            return false;
        }
        return !Collections.disjoint(detail.getDiscountGoodsNoList(), goodsUuids);
    }

    /**
     * instanceof is false for null, so a null detail yields null just like an unlisted type.
     */
    private static Integer getRate(AbstractDiscountDetail detail) {
        if (detail instanceof GoodsCustomDetail) {
            return ((GoodsCustomDetail) detail).getDiscountRate();
        }
        if (detail instanceof OrderCustomDetail) {
            return ((OrderCustomDetail) detail).getDiscountRate();
        }
        if (detail instanceof ServiceFeeCustomDetail) {
            return ((ServiceFeeCustomDetail) detail).getDiscountRate();
        }
        return null;
    }
}
