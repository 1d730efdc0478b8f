/*
 * Wraps the order discount calculator for the local order service. updateOrderDiscount hands the
 * order, the current time and the goods action to the DiscountCalculator singleton. The build
 * methods turn campaign settings, calculator results, the order extra and a discount rate into a
 * TimeLimit, a DiscountRecombination, member-price OrderDiscount lists and a custom-discount pair.
 * removeCustomDiscountsByType edits the caller's list in place. The class keeps no state, and its
 * private constructor leaves only the static methods, alongside those inherited from
 * OrderDiscountHelperUtils.
 */
package com.sankuai.sjst.rms.ls.order.helper;

import com.google.common.collect.Lists;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.TimeLimit;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.AbstractDiscountDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.GoodsDetailBean;
import com.sankuai.rms.promotioncenter.calculatorv2.custom.CustomType;
import com.sankuai.rms.promotioncenter.calculatorv2.custom.detail.OrderCustomDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.member.detail.MemberPriceDiscountDetail;
import com.sankuai.sjst.local.server.utils.DateUtils;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.bo.OrderDiscount;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderDiscountStatusEnum;
import com.sankuai.sjst.rms.ls.order.to.DiscountRecombination;
import com.sankuai.sjst.rms.ls.order.to.GoodsChange;
import com.sankuai.sjst.rms.ls.order.util.PairResult;
import com.sankuai.sjst.rms.order.calculator.campaign.util.DiscountDetailBuilder;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.DiscountHandleResult;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.DiscountUpdateByGoodsParam;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.GoodsChangeResult;
import com.sankuai.sjst.rms.order.calculator.campaign.v2.DiscountCalculator;
import com.sankuai.sjst.rms.order.calculator.campaign.v2.DiscountTransformUtils;
import com.sankuai.sjst.rms.order.calculator.util.CalculateGsonUtil;
import com.sankuai.sjst.rms.order.calculator.util.OrderDiscountHelperUtils;
import com.sankuai.sjst.rms.promotioncenter.thrift.campaign.model.base.CampaignTimeLimitTO;
import com.sankuai.sjst.rms.promotioncenter.discountshared.constant.MemberDiscountType;
import com.sankuai.sjst.rms.promotioncenter.thrift.campaign.model.storemanage.StoreCampaignTO;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 订单优惠的辅助方法：记录/恢复优惠信息（同计算器的 OrderDiscountHelperUtils）、按商品变动刷新优惠、
 * 由门店活动配置生成活动时间限制，生成会员价优惠与整单自定义折扣
 */
public class OrderDiscountHelper extends OrderDiscountHelperUtils {

    private OrderDiscountHelper() {
    }

    /**
     * 商品变动（goodsAction 见 GoodsActionEnum）后按当前商品重算订单上的优惠
     */
    public static void updateOrderDiscount(Order order, int goodsAction) {
        DiscountUpdateByGoodsParam param = new DiscountUpdateByGoodsParam();
        param.setOrder(order);
        // The check time is read from the clock at call time, so the calculator judges
        // time-limited discounts as of now.
        param.setCheckTime(DateUtils.currentTime());
        param.setGoodsAction(goodsAction);
        // Returns nothing; any change has to come from the calculator acting on the order held in
        // param.
        DiscountCalculator.getInstance().updateOrderDiscount(param);
    }

    /**
     * 活动的起止日期取自活动本身，可用时段与星期取自其时间限制
     */
    public static TimeLimit buildCampaignTimeLimit(StoreCampaignTO storeCampaignTO) {
        TimeLimit timeLimit = new TimeLimit();
        timeLimit.setStartDate(storeCampaignTO.getStartDate());
        timeLimit.setEndDate(storeCampaignTO.getEndDate());
        CampaignTimeLimitTO campaignTimeLimit = storeCampaignTO.getTimeLimit();
        // Without a time limit only the start and end dates are set; available time and weekdays
        // stay unset.
        if (campaignTimeLimit != null) {
            timeLimit.setAvailableTime(campaignTimeLimit.getAvailableTime());
            timeLimit.setWeekdays(campaignTimeLimit.getAvailableWeekdays());
        }
        return timeLimit;
    }

    /**
     * 支付与已有优惠冲突时返给端上的优惠重组：失效与部分失效的优惠（优惠号 -> 删除/恢复的菜品）
     */
    public static DiscountRecombination buildDiscountRecombination(DiscountHandleResult handleResult) {
        DiscountRecombination recombination = new DiscountRecombination();
        // A null result gives an empty recombination whose two maps are left unset rather than
        // empty.
        if (handleResult == null) {
            return recombination;
        }
        recombination.setUnavailableDiscountMap(buildGoodsChangeMap(handleResult.getUnavailableDiscountMap()));
        recombination.setPartUnavailableDiscountMap(buildGoodsChangeMap(handleResult.getPartUnavailableDiscountMap()));
        return recombination;
    }

    private static Map<String, GoodsChange> buildGoodsChangeMap(Map<String, GoodsChangeResult> changeResultMap) {
        // Null in gives null out, so the two maps keep the difference between no map and an empty
        // one.
        if (changeResultMap == null) {
            return null;
        }
        Map<String, GoodsChange> goodsChangeMap = new HashMap<>();
        for (Map.Entry<String, GoodsChangeResult> entry : changeResultMap.entrySet()) {
            GoodsChange goodsChange = new GoodsChange();
            // A null change still puts an empty GoodsChange under its discount key, so that
            // discount stays listed.
            if (entry.getValue() != null) {
                goodsChange.setDeletedGoodsList(entry.getValue().getDeletedGoodsList());
                goodsChange.setResetGoodsList(entry.getValue().getResetGoodsList());
            }
            goodsChangeMap.put(entry.getKey(), goodsChange);
        }
        return goodsChangeMap;
    }

    /**
     * 订单 extra 标记了使用会员价（memberDiscountType 为会员价）时，为每个菜品生成一条会员价优惠：
     * 已下单菜品的优惠为已生效，其余为暂存；未使用会员价时返回空列表
     */
    public static List<OrderDiscount> buildMemberPriceDiscount(String orderExtra, List<OrderGoods> goodsList) {
        List<OrderDiscount> memberPriceDiscounts = Lists.newArrayList();
        // Returns a new, empty, mutable list when member price is not used or there are no goods.
        if (!isMemberPriceUsed(orderExtra) || goodsList == null) {
            return memberPriceDiscounts;
        }
        for (OrderGoods goods : goodsList) {
            MemberPriceDiscountDetail detail = new MemberPriceDiscountDetail();
            detail.setMemberDetailType(MemberDiscountType.MEMBER_PRICE.getValue());
            // Member price is applied without a time check.
            detail.setNeedCheckTime(Boolean.FALSE);
            detail.setDiscountName(MemberDiscountType.MEMBER_PRICE.getTitle());
            detail.setDiscountMode(DiscountMode.VIP.getValue());
            GoodsDetailBean goodsDetailBean = new GoodsDetailBean();
            goodsDetailBean.setGoodsNo(goods.getNo());
            // One discount per goods covers the whole count of that goods. For example, goods "G1"
            // with count 3 gives one discount for 3.
            goodsDetailBean.setDiscountCount(goods.getCount());
            detail.setGoods(goodsDetailBean);

            // Member-price discounts carry an empty reason.
            OrderDiscount discount = DiscountTransformUtils.buildOrderDiscount(detail, "");
            // Goods whose status equals the ORDER type get a PLACE discount; every other status,
            // held goods included, gets STORAGE.
            discount.setStatus(GoodsStatusEnum.ORDER.getType() == goods.getStatus()
                    ? OrderDiscountStatusEnum.PLACE.getStatus() : OrderDiscountStatusEnum.STORAGE.getStatus());
            memberPriceDiscounts.add(discount);
        }
        return memberPriceDiscounts;
    }

    private static boolean isMemberPriceUsed(String orderExtra) {
        // A null or empty extra counts as not used, and no parsing is attempted.
        if (orderExtra == null || "".equals(orderExtra)) {
            return false;
        }
        Map<String, Object> extraMap = CalculateGsonUtil.json2Map(orderExtra);
        // The map value is compared with equals against a String, so it matches only when the
        // parsed value is exactly the text form of the member-price code.
        return extraMap != null
                && String.valueOf(MemberDiscountType.MEMBER_PRICE.getValue()).equals(extraMap.get("memberDiscountType"));
    }

    /**
     * 移除指定类型的手动优惠（如整单自定义折扣）
     */
    public static void removeCustomDiscountsByType(List<OrderDiscount> discounts, CustomType customType) {
        if (discounts == null) {
            return;
        }
        // Removing through the iterator deletes entries during the loop without a
        // ConcurrentModificationException.
        Iterator<OrderDiscount> iterator = discounts.iterator();
        while (iterator.hasNext()) {
            OrderDiscount discount = iterator.next();
            // Both mode and type must match. A custom discount of another type stays, and so does
            // a non-custom discount with the same type number.
            if (DiscountMode.CUSTOM.getValue() == discount.getMode() && customType.getValue() == discount.getType()) {
                iterator.remove();
            }
        }
    }

    /**
     * 生成整单自定义折扣（折扣率 discountRate）的订单优惠及其优惠详情，优惠状态与操作人由调用方指定
     */
    public static PairResult<OrderDiscount, AbstractDiscountDetail> buildOrderCustomDiscount(int discountRate, String reason,
                                                                                            OrderDiscountStatusEnum status, int creator) {
        // The detail is built from the rate, and the order discount is derived from that detail
        // with the given reason.
        OrderCustomDetail detail = DiscountDetailBuilder.buildCustomOrderDiscountDetail(discountRate);
        OrderDiscount discount = DiscountTransformUtils.buildOrderDiscount(detail, reason);
        // Status and creator are set after the transform, so the caller's values replace any
        // defaults it set.
        discount.setStatus(status.getStatus());
        discount.setCreator(creator);
        // Returns the discount together with the detail it was built from.
        return new PairResult<OrderDiscount, AbstractDiscountDetail>(discount, detail);
    }
}
