/*
 * Helpers for order discounts during price recalculation. recordDiscountInfo and
 * recoveryDiscountInfo snapshot discounts by discount number and copy their status, audit fields
 * and extra back onto the recalculated discounts. The other methods parse each discount's JSON
 * detail (through CalculateGsonUtil or DiscountTransformUtils), then pick coupons whose rules
 * force recalculation, fill in or trim the per-goods detail and write it back, or sort discounts
 * by the apply time stored in the detail.
 */
package com.sankuai.sjst.rms.order.calculator.util;

import com.google.common.collect.Lists;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.GlobalDiscountType;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.AbstractDiscountDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.GoodsDetailBean;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.GoodsDiscountDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.OrderFullReduceCampaignDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.coupon.detail.CouponDetail;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.bo.OrderDiscount;
import com.sankuai.sjst.rms.order.calculator.campaign.v2.DiscountTransformUtils;
import com.sankuai.sjst.rms.promotioncenter.constant.campaign.CampaignType;
import com.sankuai.sjst.rms.promotioncenter.constant.campaign.DiscountCouponRuleType;
import com.sankuai.sjst.rms.promotioncenter.constant.campaign.GoodsCouponChangeRuleType;
import com.sankuai.sjst.rms.promotioncenter.util.CollectionUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderDiscountHelperUtils {

    /**
     * Keyed by discount number; when two discounts share a number, the later one in the list wins.
     */
    public static Map<String, OrderDiscount> recordDiscountInfo(Order order) {
        Map<String, OrderDiscount> discountMap = new HashMap<>();
        if (CollectionUtils.isNotEmpty(order.getDiscounts())) {
            for (OrderDiscount discount : order.getDiscounts()) {
                discountMap.put(discount.getDiscountNo(), discount);
            }
        }
        return discountMap;
    }

    /**
     * Takes a map from recordDiscountInfo made before the discounts were rebuilt. Discounts with
     * no entry in the map keep all their own fields.
     */
    public static void recoveryDiscountInfo(Order order, Map<String, OrderDiscount> discountMap) {
        if (CollectionUtils.isNotEmpty(order.getDiscounts())) {
            for (OrderDiscount discount : order.getDiscounts()) {
                OrderDiscount existOrderDiscount = discountMap.get(discount.getDiscountNo());
                if (existOrderDiscount != null) {
                    //不能覆盖之后产生的属性
                    discount.setStatus(existOrderDiscount.getStatus());
                    discount.setCreator(existOrderDiscount.getCreator());
                    discount.setCreatedTime(existOrderDiscount.getCreatedTime());
                    discount.setModifier(existOrderDiscount.getModifier());
                    discount.setModifyTime(existOrderDiscount.getModifyTime());
                    discount.setExtra(existOrderDiscount.getExtra());
                }
            }
        }
    }

    /**
     * 目前主要兼容两个场景：
     * 1、商品券规则变更  重刷价格
     * 2、优惠券-单品折扣券规则变更  重刷价格
     */
    public static List<OrderDiscount> checkNeedRecoveryDiscount(List<OrderDiscount> orderDiscounts) {
        List<OrderDiscount> needRecoveryOrderDiscounts = new ArrayList<>();
        if (CollectionUtils.isEmpty(orderDiscounts)) {
            return needRecoveryOrderDiscounts;
        }

        try {
            for (OrderDiscount orderDiscount : orderDiscounts) {
                // The global type comes from both the discount's mode and its type. Only goods
                // coupons and discount coupons are inspected further.
                GlobalDiscountType globalDiscountType = GlobalDiscountType.getByModeAndSubType(DiscountMode.valueOf(orderDiscount.getMode()),
                        orderDiscount.getType());
                if (GlobalDiscountType.GOODS_COUPON.equals(globalDiscountType)) {
                    CouponDetail detail = CalculateGsonUtil.json2T(orderDiscount.getDetail(), CouponDetail.class);
                    if (GoodsCouponChangeRuleType.GOODS_BUY_FREE_RULE_CHANGE.getValue()
                            == detail.getCouponInfo().getGoodsCouponRule().getGoodsCouponChangeRuleType()) {
                        //买赠升降级规则
                        needRecoveryOrderDiscounts.add(orderDiscount);
                    }
                }

                if (GlobalDiscountType.DISCOUNT_COUPON.equals(globalDiscountType)) {
                    CouponDetail detail = CalculateGsonUtil.json2T(orderDiscount.getDetail(), CouponDetail.class);
                    if (DiscountCouponRuleType.GOODS_PACKAGE_SINGLE_DISCOUNT.getValue()
                            == detail.getCouponInfo().getDiscountCouponRule().getDiscountCouponRuleType()) {
                        //单品折扣券
                        needRecoveryOrderDiscounts.add(orderDiscount);
                    }
                }
            }
        } catch (NullPointerException e) {
            // 优惠详情不完整时，返回已收集的结果
        }
        return needRecoveryOrderDiscounts;
    }

    public static List<AbstractDiscountDetail> filterCouponDiscount(List<OrderDiscount> orderDiscounts) {
        List<AbstractDiscountDetail> couponDetailList = new ArrayList<>();
        for (OrderDiscount orderDiscount : orderDiscounts) {
            // Only coupon-mode discounts are kept, each converted through
            // DiscountTransformUtils.transform.
            if (orderDiscount.getMode() != DiscountMode.COUPON.getValue()) {
                continue;
            }
            couponDetailList.add(DiscountTransformUtils.transform(orderDiscount));
        }
        return couponDetailList;
    }


    /**
     * 补充券优惠的优惠详情{@link com.sankuai.rms.promotioncenter.calculatorv2.coupon.detail.CouponDetail#goodsDiscountAmount}
     * 自身带有的优惠
     *
     * @param orderDiscount     订单的优惠
     * @param goodsDiscountList 优惠满足，且有优惠金额的商品
     */
    public static void fillCouponDetailDiscount(OrderDiscount orderDiscount, List<GoodsDiscountDetail> goodsDiscountList) {
        if (orderDiscount == null || CollectionUtils.isEmpty(goodsDiscountList)) {
            return;
        }
        CouponDetail detail = CalculateGsonUtil.json2T(orderDiscount.getDetail(), CouponDetail.class);

        // Only goods with a positive discount amount are listed as affected, each with a count of
        // 1. The full list, zero amounts included, is still stored as goodsDiscountAmount. For
        // example, goods A at 5 and goods B at 0 give affected goods [A] and both entries in the
        // amount list.
        List<GoodsDetailBean> list = Lists.newArrayList();
        for (GoodsDiscountDetail bean : goodsDiscountList) {
            if (bean.getGoodsDiscountAmount() > 0) {
                list.add(new GoodsDetailBean(bean.getGoodsNo(), 1));
            }
        }

        detail.setDiscountAffectGoodsList(list);
        detail.setGoodsDiscountAmount(goodsDiscountList);
        detail.setDiscountAmount(orderDiscount.getDiscountAmount());

        // The edited detail exists only as a parsed copy, so it must be serialized back for the
        // change to persist.
        orderDiscount.setDetail(CalculateGsonUtil.t2Json(detail));

    }

    /**
     * 移除订单满减优惠详情中的主商品数据
     *
     * @param orderDiscount order discount
     */
    public static void removeMainGoodsInOrderFullReduceCampaign(OrderDiscount orderDiscount) {
        // Other discount types are left unchanged; the cast relies on transform returning a
        // full-reduce detail for this type.
        if (orderDiscount.getType() == CampaignType.ORDER_FULL_REDUCE.getValue()) {
            OrderFullReduceCampaignDetail detail =
                    (OrderFullReduceCampaignDetail) DiscountTransformUtils.transform(orderDiscount);
            detail.setMainGoodsList(null);
            orderDiscount.setDetail(CalculateGsonUtil.t2Json(detail));
        }
    }


    public static void sortOrderDiscountByCreateTime(List<OrderDiscount> orderDiscountList) {
        // Sorts ascending by apply time, and discounts with equal times keep their relative order
        // because Collections.sort is stable. Both details are parsed again on every comparison.
        Collections.sort(orderDiscountList, new Comparator<OrderDiscount>() {
            @Override
            public int compare(OrderDiscount o1, OrderDiscount o2) {
                AbstractDiscountDetail globalDiscount1 = DiscountTransformUtils.transform(o1);
                AbstractDiscountDetail globalDiscount2 = DiscountTransformUtils.transform(o2);
                return Long.compare(globalDiscount1.getApplyTime(), globalDiscount2.getApplyTime());
            }
        });
    }
}
