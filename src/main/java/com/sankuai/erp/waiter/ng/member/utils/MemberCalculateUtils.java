/*
 * Works out and applies member benefits on an Order: card-right checks, member price, member
 * discount, member campaign, coupons, point payment, and sums of discount and member payment
 * amounts. Most apply methods first recalculate the order with
 * OrderCalculateHelper.calculateWithReduce, then build an apply parameter and hand it to the
 * DiscountCalculator singleton, whose DiscountApplyResult carries the order to use next when it
 * succeeds. applyMemberRight chains these steps in a fixed order on a copied order: price, then
 * discount, then campaign, with a final recalculation. The detection, cancel and sum helpers all
 * scan order.discounts or order pays, matching on discount mode (VIP, COUPON, PAY) and member
 * discount type. The only shared state is the static patch redirect; every other value lives in
 * the orders and card objects passed in.
 */
package com.sankuai.erp.waiter.ng.member.utils;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.base.service.utils.DialogUtils2;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.ng.campaign.util.CampaignConverter;
import com.sankuai.erp.waiter.ng.campaign.util.CampaignUtil;
import com.sankuai.erp.waiter.ng.checkoutnew.OrderCalculateHelper;
import com.sankuai.erp.waiter.ng.checkoutnew.OrderCopyUtils;
import com.sankuai.ng.consants.enums.PayTypeEnum;
import com.sankuai.erp.waiter.ng.member.api.bean.base.MemberRightParams;
import com.sankuai.erp.waiter.ng.member.api.bean.to.CertifyCouponVO;
import com.sankuai.erp.waiter.ng.member.api.bean.to.CompleteCardInfoDTO;
import com.sankuai.erp.waiter.ng.member.api.bean.to.DiscountCertifyCouponVO;
import com.sankuai.erp.waiter.ng.member.api.bean.to.PointsPayRule;
import com.sankuai.erp.waiter.ng.widget.dialog.ConfirmDialog;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.erp.waiter.utils.JsonUtils;
import com.sankuai.erp.waiter.widget.ThrottledClickListener;
import com.sankuai.ng.commonutils.CollectionUtils;
import com.sankuai.ng.commonutils.ObjectUtils2;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.ConflictDiscountDetailInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.AbstractDiscountDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.GoodsDetailBean;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.AbstractCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.GoodsSpecialCampaignDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.AbstractCampaignMatchResult;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.MatchCampaignResult;
import com.sankuai.rms.promotioncenter.calculatorv2.coupon.bo.CouponInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.coupon.bo.DiscountCouponRule;
import com.sankuai.rms.promotioncenter.calculatorv2.coupon.detail.CouponDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.coupon.result.MatchCouponResult;
import com.sankuai.rms.promotioncenter.calculatorv2.custom.detail.GoodsCustomDetail;
import com.sankuai.sjst.rms.promotioncenter.discountshared.constant.MemberDiscountType;
import com.sankuai.rms.promotioncenter.calculatorv2.member.detail.MemberPriceDiscountDetail;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.bo.OrderDiscount;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;
import com.sankuai.sjst.rms.ls.order.bo.OrderPay;
import com.sankuai.sjst.rms.ls.order.common.OrderDiscountStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.GoodsTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderVipPayTypeEnum;
import com.sankuai.sjst.rms.ls.order.to.VipPayItem;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.BaseApplyParam;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.CampaignApplyParam;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.CouponApplyParam;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.DiscountApplyParam;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.DiscountApplyResult;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.DiscountHandleResult;
import com.sankuai.sjst.rms.order.calculator.campaign.util.DiscountDetailBuilder;
import com.sankuai.sjst.rms.order.calculator.campaign.v2.DiscountCalculator;
import com.sankuai.sjst.rms.order.calculator.campaign.v2.DiscountTransformUtils;
import com.sankuai.sjst.rms.order.calculator.util.CalculateUtil;
import com.sankuai.sjst.rms.order.calculator.util.OrderGoodsUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Holds only static helpers; the public constructor does no work of its own beyond the patch
 * guard, so an instance carries no state.
 */
public final class MemberCalculateUtils {

    /**
     * Read by every PatchProxy.isSupport guard in this class; when it is set and accepts a call,
     * PatchProxy.accessDispatch supplies the result and the method's own body is skipped entirely.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Log tag passed to MemberLogger; several methods pass the same text as a literal instead, so
     * both must change together to keep log filtering consistent.
     */
    public static final String logTag = "MemberCalculateUtils";

    public MemberCalculateUtils() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cc829bacf7ba78ced0679935278bca77", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cc829bacf7ba78ced0679935278bca77", new Class[0], Void.TYPE);
        }
    }

    // region 卡种判断

    /**
     * 会员卡权益-折扣
     */
    public static boolean isDiscountCard(CompleteCardInfoDTO cardDTO) {
        // Every public and private method here starts with this same guard; only when it declines
        // does the card logic below run. The card itself must be non-null, since its right field
        // is read without a null check.
        if (PatchProxy.isSupport(new Object[]{cardDTO}, null, changeQuickRedirect, true, "492cc0159c803b768731d386b79ef517", 4611686018427387904L, new Class[]{CompleteCardInfoDTO.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{cardDTO}, null, changeQuickRedirect, true, "492cc0159c803b768731d386b79ef517", new Class[]{CompleteCardInfoDTO.class}, Boolean.TYPE)).booleanValue();
        } else if (cardDTO.right == null) {
            // A card with no right object has no benefits at all, so it cannot be a discount card.
            return false;
        } else {
            // Only a discountType of exactly 1 counts here; isCampaignCard checks the same field
            // for 3, so a card matches at most one of these two checks.
            return cardDTO.right.getDiscountType() == 1;
        }
    }

    /**
     * 会员卡权益-活动
     */
    public static boolean isCampaignCard(CompleteCardInfoDTO cardDTO) {
        if (PatchProxy.isSupport(new Object[]{cardDTO}, null, changeQuickRedirect, true, "c317fdd7294fd794d8b2aeed7ffef418", 4611686018427387904L, new Class[]{CompleteCardInfoDTO.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{cardDTO}, null, changeQuickRedirect, true, "c317fdd7294fd794d8b2aeed7ffef418", new Class[]{CompleteCardInfoDTO.class}, Boolean.TYPE)).booleanValue();
        } else if (cardDTO.right == null) {
            // Same rule as isDiscountCard: no right object means no campaign benefit.
            return false;
        } else {
            // The type alone is not enough; a card of type 3 without a campaign rule is rejected,
            // which matches getCampaign returning null when that rule is absent.
            return cardDTO.right.getDiscountType() == 3
                    && cardDTO.right.getCampaignRule() != null;
        }
    }

    /**
     * 会员卡权益-会员价
     */
    public static boolean isVipPriceCard(CompleteCardInfoDTO cardDTO) {
        if (PatchProxy.isSupport(new Object[]{cardDTO}, null, changeQuickRedirect, true, "bb79c6f91cc79e80f70bd01f665fdd66", 4611686018427387904L, new Class[]{CompleteCardInfoDTO.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{cardDTO}, null, changeQuickRedirect, true, "bb79c6f91cc79e80f70bd01f665fdd66", new Class[]{CompleteCardInfoDTO.class}, Boolean.TYPE)).booleanValue();
        } else if (cardDTO.right == null) {
            return false;
        } else {
            // Member price is read from its own flag, not from discountType, so one card can pass
            // this check and also isDiscountCard or isCampaignCard.
            return cardDTO.right.getVipPrice() == 1;
        }
    }

    // endregion

    // region 会员卡判断

    public static boolean hasVipCard(Order order) {
        if (PatchProxy.isSupport(new Object[]{order}, null, changeQuickRedirect, true, "961be16fd8ac660795b02bd9f77fd0ed", 4611686018427387904L, new Class[]{Order.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{order}, null, changeQuickRedirect, true, "961be16fd8ac660795b02bd9f77fd0ed", new Class[]{Order.class}, Boolean.TYPE)).booleanValue();
        } else if (order == null || order.getBase() == null) {
            return false;
        } else {
            // Only a strictly positive card id counts, so an id of 0 or a negative id means no
            // card is linked to the order.
            return order.getBase().getVipCardId() > 0L;
        }
    }

    // endregion

    // region 会员价

    public static boolean hasMemberDiscount(Order order) {
        if (PatchProxy.isSupport(new Object[]{order}, null, changeQuickRedirect, true, "ab3f5724b2f720705886a9eb329a87e5", 4611686018427387904L, new Class[]{Order.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{order}, null, changeQuickRedirect, true, "ab3f5724b2f720705886a9eb329a87e5", new Class[]{Order.class}, Boolean.TYPE)).booleanValue();
        } else if (order == null) {
            return false;
        } else {
            List<OrderDiscount> orderDiscounts = order.discounts;
            // Covers both a null and an empty discount list.
            if (CollectionUtils2.isEmpty(orderDiscounts)) {
                return false;
            }
            for (OrderDiscount orderDiscount : orderDiscounts) {
                // Needs both VIP mode and the DISCOUNT member type; the first such entry ends the
                // scan, so the result only says whether one exists, not how many.
                if (orderDiscount.mode == DiscountMode.VIP.getValue() && orderDiscount.type == MemberDiscountType.DISCOUNT.getValue()) {
                    return true;
                }
            }
            return false;
        }
    }

    public static boolean hasMemberOrderDiscount(Order order) {
        if (PatchProxy.isSupport(new Object[]{order}, null, changeQuickRedirect, true, "39690521b923a4289f148f4e3c1129e2", 4611686018427387904L, new Class[]{Order.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{order}, null, changeQuickRedirect, true, "39690521b923a4289f148f4e3c1129e2", new Class[]{Order.class}, Boolean.TYPE)).booleanValue();
        } else if (order == null) {
            return false;
        } else {
            List<OrderDiscount> orderDiscounts = order.discounts;
            if (CollectionUtils2.isEmpty(orderDiscounts)) {
                return false;
            }
            for (OrderDiscount orderDiscount : orderDiscounts) {
                // Checks for any of three VIP types: ORDER_DISCOUNT, ORDER_MULTI_DISCOUNT and
                // GOODS_DISCOUNT. cancelMemberOrderDiscounts removes exactly this set, so the two
                // lists must stay identical.
                if (orderDiscount.mode == DiscountMode.VIP.getValue() && (orderDiscount.type == MemberDiscountType.ORDER_DISCOUNT.getValue()
                        || orderDiscount.type == MemberDiscountType.ORDER_MULTI_DISCOUNT.getValue()
                        || orderDiscount.type == MemberDiscountType.GOODS_DISCOUNT.getValue())) {
                    return true;
                }
            }
            return false;
        }
    }

    public static boolean isMemberPriceUsed(Order order) {
        if (PatchProxy.isSupport(new Object[]{order}, null, changeQuickRedirect, true, "5c1fcdb61e9bd46e02633269831bb676", 4611686018427387904L, new Class[]{Order.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{order}, null, changeQuickRedirect, true, "5c1fcdb61e9bd46e02633269831bb676", new Class[]{Order.class}, Boolean.TYPE)).booleanValue();
        } else {
            // Short-circuits in order: null order, null base and an empty extra string all give
            // false before OrderGoodsUtils.isMemberPriceUsed is asked.
            return order != null && order.getBase() != null && !TextUtils.isEmpty(order.getBase().getExtra())
                    && OrderGoodsUtils.isMemberPriceUsed(order);
        }
    }

    /**
     * 会员价-应用-返回DiscountApplyResult
     */
    public static DiscountApplyResult applyMemberPrice2(Order originOrder, boolean isForce) {
        if (PatchProxy.isSupport(new Object[]{originOrder, new Byte(isForce ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "bcfee64bb53002b4cebb7959228c7618", 4611686018427387904L, new Class[]{Order.class, Boolean.TYPE}, DiscountApplyResult.class)) {
            return (DiscountApplyResult) PatchProxy.accessDispatch(new Object[]{originOrder, new Byte(isForce ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "bcfee64bb53002b4cebb7959228c7618", new Class[]{Order.class, Boolean.TYPE}, DiscountApplyResult.class);
        } else {
            // Recalculates the passed order in place before the calculator sees it, so the
            // caller's order is changed even when applying fails.
            OrderCalculateHelper.calculateWithReduce(originOrder, 0L, false);
            BaseApplyParam applyParam = new BaseApplyParam();
            // isForce is passed through to the calculator; applyMemberRight passes false, while
            // getExactMemberPriceReduce passes true for its trial apply.
            applyParam.setForce(isForce);
            applyParam.setOrder(originOrder);
            // Callers take the result's order when isSuccess is true and keep working on
            // originOrder otherwise.
            return DiscountCalculator.getInstance().applyMemberPrice(applyParam);
        }
    }

    /**
     * 会员价-取消
     */
    public static void cancelMemberPrice2(Order originOrder) {
        if (PatchProxy.isSupport(new Object[]{originOrder}, null, changeQuickRedirect, true, "6068b139ba3b36992525f645d90a34e3", 4611686018427387904L, new Class[]{Order.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{originOrder}, null, changeQuickRedirect, true, "6068b139ba3b36992525f645d90a34e3", new Class[]{Order.class}, Void.TYPE);
        } else if (originOrder == null) {
        } else {
            // Cancels on the given order and does not recalculate; applyMemberRight recalculates
            // once at its end instead.
            DiscountCalculator.getInstance().cancelMemberPrice(originOrder);
        }
    }

    // endregion

    // region 会员折扣

    /**
     * 会员折扣-应用
     */
    public static DiscountApplyResult applyMemberDiscount(Order originOrder, int discountValue, boolean isForce) {
        if (PatchProxy.isSupport(new Object[]{originOrder, new Integer(discountValue), new Byte(isForce ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "d571a6cb08c98d105ca48863c44d5fd5", 4611686018427387904L, new Class[]{Order.class, Integer.TYPE, Boolean.TYPE}, DiscountApplyResult.class)) {
            return (DiscountApplyResult) PatchProxy.accessDispatch(new Object[]{originOrder, new Integer(discountValue), new Byte(isForce ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "d571a6cb08c98d105ca48863c44d5fd5", new Class[]{Order.class, Integer.TYPE, Boolean.TYPE}, DiscountApplyResult.class);
        } else {
            // Removes an existing member discount before adding the new one, so a changed
            // discountValue replaces the old rate instead of stacking on it.
            if (hasMemberDiscount(originOrder)) {
                MemberLogger.logFormatted("MemberCalculateUtils", "已经应用过会员折扣，需要先删除会员折扣", originOrder);
                cancelMemberDiscount(originOrder);
            }
            DiscountApplyParam applyParam = new DiscountApplyParam();
            // The detail is built from discountValue alone; getDiscountValue2 returns 100 when the
            // card has no discount info, and that value would be passed here unchanged.
            applyParam.setDiscount(DiscountDetailBuilder.buildMemberDiscountDetail(discountValue));
            applyParam.setOrder(originOrder);
            applyParam.setForce(isForce);
            // Fixed reason text attached to the apply request.
            applyParam.setReason("会员折扣");
            // Recalculation happens after the old discount is cancelled and before applyDiscount,
            // so the calculator works on totals without the previous member discount.
            OrderCalculateHelper.calculateWithReduce(originOrder, 0L, false);
            return DiscountCalculator.getInstance().applyDiscount(applyParam);
        }
    }

    /**
     * 会员折扣-取消
     */
    public static void cancelMemberDiscount(Order originOrder) {
        if (PatchProxy.isSupport(new Object[]{originOrder}, null, changeQuickRedirect, true, "b67ab57df1eacdca59d8b294a28064b2", 4611686018427387904L, new Class[]{Order.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{originOrder}, null, changeQuickRedirect, true, "b67ab57df1eacdca59d8b294a28064b2", new Class[]{Order.class}, Void.TYPE);
        } else if (originOrder == null) {
        } else {
            // Null and empty lists both mean there is nothing to cancel.
            List<OrderDiscount> orderDiscounts = originOrder.discounts;
            if (CollectionUtils2.isEmpty(orderDiscounts)) {
                return;
            }
            // Index-based scan over the live discount list.
            for (int i = 0; i < orderDiscounts.size(); i++) {
                OrderDiscount orderDiscount = orderDiscounts.get(i);
                // Same VIP plus DISCOUNT match that hasMemberDiscount uses.
                if (orderDiscount.mode == DiscountMode.VIP.getValue() && orderDiscount.type == MemberDiscountType.DISCOUNT.getValue()) {
                    DiscountCalculator.getInstance().cancelDiscount(originOrder, orderDiscount);
                    // Returning right after cancelDiscount means only the first matching entry is
                    // cancelled and the list is not walked again after it may have changed.
                    return;
                }
            }
        }
    }

    // endregion

    // region 会员活动

    /**
     * 应用活动-返回DiscountApplyResult
     */
    public static DiscountApplyResult applyCampaign2(Order originOrder, AbstractCampaign abstractCampaign) {
        if (PatchProxy.isSupport(new Object[]{originOrder, abstractCampaign}, null, changeQuickRedirect, true, "74cabcf970d75e5d6c02ee70b0b9e3e8", 4611686018427387904L, new Class[]{Order.class, AbstractCampaign.class}, DiscountApplyResult.class)) {
            return (DiscountApplyResult) PatchProxy.accessDispatch(new Object[]{originOrder, abstractCampaign}, null, changeQuickRedirect, true, "74cabcf970d75e5d6c02ee70b0b9e3e8", new Class[]{Order.class, AbstractCampaign.class}, DiscountApplyResult.class);
        } else {
            // The order is recalculated before the null campaign check, so it is refreshed even
            // when the method ends up returning failure.
            OrderCalculateHelper.calculateWithReduce(originOrder, 0L, false);
            // Starts from a failed result; every early exit below returns it unchanged.
            DiscountApplyResult applyResult = new DiscountApplyResult();
            applyResult.setSuccess(false);
            if (abstractCampaign == null) {
                return applyResult;
            }
            // Matches just this one campaign against the current order; an empty match list means
            // the order does not qualify and failure is returned.
            MatchCampaignResult matchCampaignResult = CampaignUtil.matchSingleCampaign(originOrder, abstractCampaign);
            if (CollectionUtils.isEmpty(matchCampaignResult.getCampaignMatchResultList())) {
                return applyResult;
            }
            CampaignApplyParam applyParam = new CampaignApplyParam();
            applyParam.setOrder(originOrder);
            // Only the first match result is applied, even if matching produced more than one.
            applyParam.setMatchResult((AbstractCampaignMatchResult) matchCampaignResult.getCampaignMatchResultList().get(0));
            return DiscountCalculator.getInstance().applyCampaign(applyParam);
        }
    }

    /**
     * 活动-取消活动
     */
    public static void cancelMemberOrderDiscounts(Order originOrder) {
        if (PatchProxy.isSupport(new Object[]{originOrder}, null, changeQuickRedirect, true, "c58e42e92fde6c1f9be603e0775c1ff0", 4611686018427387904L, new Class[]{Order.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{originOrder}, null, changeQuickRedirect, true, "c58e42e92fde6c1f9be603e0775c1ff0", new Class[]{Order.class}, Void.TYPE);
        } else if (originOrder == null) {
        } else {
            // Null and empty discount lists mean nothing to cancel and no recalculation.
            List<OrderDiscount> orderDiscounts = originOrder.discounts;
            if (CollectionUtils2.isEmpty(orderDiscounts)) {
                return;
            }
            // Tracks whether anything was removed, so the order is recalculated only when its
            // discounts actually changed.
            boolean hasCancelled = false;
            for (int i = 0; i < orderDiscounts.size(); i++) {
                OrderDiscount orderDiscount = orderDiscounts.get(i);
                // Cancels every VIP entry of the three order-level types checked by
                // hasMemberOrderDiscount, not just the first, unlike cancelMemberDiscount.
                if (orderDiscount.mode == DiscountMode.VIP.getValue() && (orderDiscount.type == MemberDiscountType.ORDER_DISCOUNT.getValue()
                        || orderDiscount.type == MemberDiscountType.ORDER_MULTI_DISCOUNT.getValue()
                        || orderDiscount.type == MemberDiscountType.GOODS_DISCOUNT.getValue())) {
                    DiscountCalculator.getInstance().cancelDiscount(originOrder, orderDiscount);
                    hasCancelled = true;
                }
            }
            if (hasCancelled) {
                // One recalculation after all removals, instead of one per cancelled entry.
                OrderCalculateHelper.calculateWithReduce(originOrder, 0L, false);
            }
        }
    }

    // endregion

    // region 会员权益参数

    /**
     * 会员优惠券
     */
    public static DiscountApplyResult applyCoupon2(Order originOrder, CertifyCouponVO couponDTO, boolean isForce) {
        if (PatchProxy.isSupport(new Object[]{originOrder, couponDTO, new Byte(isForce ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "b6df0b4a8e9f57e5e1649e4e4d091835", 4611686018427387904L, new Class[]{Order.class, CertifyCouponVO.class, Boolean.TYPE}, DiscountApplyResult.class)) {
            return (DiscountApplyResult) PatchProxy.accessDispatch(new Object[]{originOrder, couponDTO, new Byte(isForce ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "b6df0b4a8e9f57e5e1649e4e4d091835", new Class[]{Order.class, CertifyCouponVO.class, Boolean.TYPE}, DiscountApplyResult.class);
        } else {
            // Starts as a failure; a null order or coupon returns it without recalculating.
            DiscountApplyResult applyResult = new DiscountApplyResult();
            applyResult.setSuccess(false);
            if (originOrder == null || couponDTO == null) {
                return applyResult;
            }
            // Recalculates before matching so the coupon is checked against current totals.
            OrderCalculateHelper.calculateWithReduce(originOrder, 0L, false);
            // matchCoupon2 must run first: on success it fills couponDTO.matchGoodsNo, which the
            // parameter below reads; on failure it rewrites the coupon's reasons instead.
            boolean couponAvailable = matchCoupon2(originOrder, couponDTO);
            if (couponAvailable) {
                CouponApplyParam applyParam = new CouponApplyParam();
                applyParam.setCouponInfo(CouponConverter.toCouponInfo(couponDTO));
                // Goods numbers come from the match step; when matching threw, matchCoupon2 still
                // returns true and this field keeps whatever value it had before.
                applyParam.setGoodsNoList(couponDTO.matchGoodsNo);
                applyParam.setOrder(originOrder);
                applyParam.setForce(isForce);
                // Non-forced calls come from applyMemberRight-style flows such as addCoupons,
                // which passes false.
                return DiscountCalculator.getInstance().applyCoupon(applyParam);
            }
            return applyResult;
        }
    }

    /**
     * 应用会员权益
     *
     * @return 应用会员价、折扣、活动后的订单副本
     */
    public static Order applyMemberRight(MemberRightParams myRightParams) {
        if (PatchProxy.isSupport(new Object[]{myRightParams}, null, changeQuickRedirect, true, "d8ed854e9fe91bc169b0f31a6388245c", 4611686018427387904L, new Class[]{MemberRightParams.class}, Order.class)) {
            return (Order) PatchProxy.accessDispatch(new Object[]{myRightParams}, null, changeQuickRedirect, true, "d8ed854e9fe91bc169b0f31a6388245c", new Class[]{MemberRightParams.class}, Order.class);
        } else {
            MemberLogger.logInfo("MemberCalculateUtils", "[method = applyMemberRight]");
            // Every later step works on the order returned by OrderCopyUtils.copyOrder, and that
            // order, or a result order that replaced it, is what gets returned.
            Order originOrder_safe = OrderCopyUtils.copyOrder(myRightParams.getOrder());
            // Ensures later steps get a list rather than null.
            if (originOrder_safe.discounts == null) {
                originOrder_safe.discounts = new ArrayList<>();
            }
            // Step order matters: price first, then discount, then campaign, each acting on the
            // order the previous step left. For example, price checked and discount unchecked
            // applies member price and then cancels any existing member discount on that result.
            if (myRightParams.isPriceCheck()) {
                DiscountApplyResult priceResult = applyMemberPrice2(originOrder_safe, false);
                // On failure the copy is kept as it was after applyMemberPrice2 recalculated it.
                if (priceResult.isSuccess()) {
                    originOrder_safe = priceResult.getOrder();
                }
            } else {
                // An unchecked option actively removes that benefit, so calling with all checks
                // off strips member price, discount and the three order-level types.
                cancelMemberPrice2(originOrder_safe);
            }
            if (myRightParams.isDiscountCheck()) {
                // The discount value comes from the params, so the caller decides the rate, for
                // example from getDiscountValue2.
                DiscountApplyResult discountResult = applyMemberDiscount(originOrder_safe, myRightParams.getDiscountValue(), false);
                if (discountResult.isSuccess()) {
                    originOrder_safe = discountResult.getOrder();
                }
            } else {
                cancelMemberDiscount(originOrder_safe);
            }
            if (myRightParams.isCampaignCheck()) {
                // Existing order-level member discounts are removed before the campaign is
                // applied; if the apply then fails, the order is left without any of them.
                cancelMemberOrderDiscounts(originOrder_safe);
                DiscountApplyResult campaignResult = applyCampaign2(originOrder_safe, myRightParams.getCampaign());
                if (campaignResult.isSuccess()) {
                    originOrder_safe = campaignResult.getOrder();
                }
            } else {
                cancelMemberOrderDiscounts(originOrder_safe);
            }
            // Final recalculation so totals reflect all three steps before the order is returned.
            OrderCalculateHelper.calculateWithReduce(originOrder_safe, 0L, false);
            return originOrder_safe;
        }
    }

    public static void cancelCoupons(Order originOrder, List<CertifyCouponVO> discountCertifyCouponVOList) {
        if (PatchProxy.isSupport(new Object[]{originOrder, discountCertifyCouponVOList}, null, changeQuickRedirect, true, "4c9f0427e0376cf21f58e623c8f30a40", 4611686018427387904L, new Class[]{Order.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{originOrder, discountCertifyCouponVOList}, null, changeQuickRedirect, true, "4c9f0427e0376cf21f58e623c8f30a40", new Class[]{Order.class, List.class}, Void.TYPE);
        } else if (originOrder == null || CollectionUtils2.isEmpty(discountCertifyCouponVOList)) {
        } else {
            for (CertifyCouponVO certifyCouponVO : discountCertifyCouponVOList) {
                // Cancels by couponId one coupon at a time on the same order.
                DiscountCalculator.getInstance().cancelCoupon(originOrder, certifyCouponVO.couponId);
            }
        }
    }

    /**
     * 把券逐张用到订单上，用上的券连同它带来的优惠变化写回传入的订单
     */
    public static void addCoupons(Order originOrder, List<CertifyCouponVO> couponList) {
        // Unlike the other helpers, this method has no patch guard and runs its body directly.
        if (originOrder == null || CollectionUtils2.isEmpty(couponList)) {
            return;
        }
        for (CertifyCouponVO couponVO : couponList) {
            // Coupons are applied one after another to the same order, so each later coupon is
            // matched against goods and discounts already changed by the earlier ones.
            DiscountApplyResult result = applyCoupon2(originOrder, couponVO, false);
            // A failed or order-less result is skipped and the loop continues with the next
            // coupon.
            if (result.isSuccess() && result.getOrder() != null) {
                // Only goods and discounts are taken from the result order; the remaining fields
                // of originOrder keep the values set by the recalculation inside applyCoupon2.
                originOrder.setGoods(result.getOrder().getGoods());
                originOrder.setDiscounts(result.getOrder().getDiscounts());
            }
        }
    }

    // endregion

    /**
     * 优惠券是否可用，不可用时写入不可用原因
     */
    public static boolean matchCoupon2(Order originOrder, CertifyCouponVO couponDTO) {
        if (PatchProxy.isSupport(new Object[]{originOrder, couponDTO}, null, changeQuickRedirect, true, "b74a485feaea8d95c43ae8ee9689af44", 4611686018427387904L, new Class[]{Order.class, CertifyCouponVO.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{originOrder, couponDTO}, null, changeQuickRedirect, true, "b74a485feaea8d95c43ae8ee9689af44", new Class[]{Order.class, CertifyCouponVO.class}, Boolean.TYPE)).booleanValue();
        } else {
            MemberLogger.logFormatted(logTag, "[method = matchCouponAndBuildReason]", couponDTO);
            try {
                // The calculator matches a list, so the single coupon is wrapped in a one-element
                // list.
                List<CouponInfo> couponInfoList = new ArrayList<>();
                couponInfoList.add(CouponConverter.toCouponInfo(couponDTO));
                // Matching uses the device's current time, so the same coupon can pass or fail
                // depending on when this runs.
                Date currentTime = new Date();
                MatchCouponResult matchCouponResult = DiscountCalculator.getInstance().matchCoupon(originOrder, couponInfoList, currentTime);
                // Both sides must agree: the calculator must list the coupon as usable and the
                // coupon's own unusableStatusList must be empty, so a coupon already flagged
                // unusable is rejected even when the calculator accepts it.
                boolean usable = !CollectionUtils.isEmpty(matchCouponResult.getUsableCouponList()) && CollectionUtils.isEmpty(couponDTO.unusableStatusList);
                if (usable) {
                    MemberLogger.logInfo(logTag, "[method = matchCouponAndBuildReason] 该券可用");
                    // The goods numbers are looked up by couponId and stored on the coupon for
                    // applyCoupon2; a missing key stores null.
                    couponDTO.matchGoodsNo = (List) matchCouponResult.getGoodsCouponIdGoodsNoMap().get(couponDTO.couponId);
                    return true;
                } else {
                    // Old reasons are cleared first so reasons from an earlier check do not pile
                    // up; the unsupported reason is then built before the calculator's reasons are
                    // appended.
                    couponDTO.clearReasons();
                    couponDTO.buildUnSupportReason();
                    if (!CollectionUtils2.isEmpty(matchCouponResult.getUnusableCouponInfoList())) {
                        // Every reason of every unusable entry is appended, in the order the
                        // calculator returned them.
                        for (MatchCouponResult.UnusableCouponInfo unusableCouponInfo : matchCouponResult.getUnusableCouponInfoList()) {
                            if (!CollectionUtils2.isEmpty(unusableCouponInfo.getUnusableReasonList())) {
                                for (MatchCouponResult.UnusableReason unusableReason : unusableCouponInfo.getUnusableReasonList()) {
                                    String tips = getUnusableReasonText(unusableReason, couponDTO);
                                    couponDTO.appendReason(tips);
                                }
                            }
                        }
                    }
                    MemberLogger.logFormatted(logTag, "[method = matchCouponAndBuildReason] 该券不可用 couponDTO:", couponDTO);
                }
            } catch (Exception e) {
                // Any exception is logged and the coupon is treated as usable, so applyCoupon2
                // goes on to apply it without fresh matched goods numbers.
                LoganLogger.logException(e);
                //异常设为可用
                return true;
            }
            // Reached only on the unusable branch, after the reasons were written to the coupon.
            return false;
        }
    }

    private static String getUnusableReasonText(MatchCouponResult.UnusableReason unusableReason, CertifyCouponVO couponDTO) {
        if (PatchProxy.isSupport(new Object[]{unusableReason, couponDTO}, null, changeQuickRedirect, true, "9916aa77851dd032acb0678a5ff759c5", 4611686018427387904L, new Class[]{MatchCouponResult.UnusableReason.class, CertifyCouponVO.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{unusableReason, couponDTO}, null, changeQuickRedirect, true, "9916aa77851dd032acb0678a5ff759c5", new Class[]{MatchCouponResult.UnusableReason.class, CertifyCouponVO.class}, String.class);
        } else {
            // Returns the reason's message as is; the coupon argument does not change the text.
            return unusableReason.getMsg();
        }
    }

    /**
     * 获取当前卡的折扣，无折扣信息时为100
     */
    public static int getDiscountValue2(CompleteCardInfoDTO completeCardInfoDTO) {
        if (PatchProxy.isSupport(new Object[]{completeCardInfoDTO}, null, changeQuickRedirect, true, "28c84d9be301a275390e4737af94c76e", 4611686018427387904L, new Class[]{CompleteCardInfoDTO.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{completeCardInfoDTO}, null, changeQuickRedirect, true, "28c84d9be301a275390e4737af94c76e", new Class[]{CompleteCardInfoDTO.class}, Integer.TYPE)).intValue();
        } else if (completeCardInfoDTO == null || completeCardInfoDTO.right == null || completeCardInfoDTO.right.getDiscountInfo() == null) {
            // Any missing link in card, right or discount info returns 100; otherwise the card's
            // own value is returned, for example 88 for a card whose discount info holds 88.
            return 100;
        } else {
            return completeCardInfoDTO.right.getDiscountInfo().getDiscountValue();
        }
    }

    public static AbstractCampaign getCampaign(CompleteCardInfoDTO completeCardInfoDTO) {
        if (PatchProxy.isSupport(new Object[]{completeCardInfoDTO}, null, changeQuickRedirect, true, "d8cb2591fbc1a5249b1eff3310fab282", 4611686018427387904L, new Class[]{CompleteCardInfoDTO.class}, AbstractCampaign.class)) {
            return (AbstractCampaign) PatchProxy.accessDispatch(new Object[]{completeCardInfoDTO}, null, changeQuickRedirect, true, "d8cb2591fbc1a5249b1eff3310fab282", new Class[]{CompleteCardInfoDTO.class}, AbstractCampaign.class);
        } else if (completeCardInfoDTO == null || completeCardInfoDTO.right == null || completeCardInfoDTO.right.getCampaignRule() == null) {
            return null;
        } else {
            return CampaignConverter.convert(completeCardInfoDTO.right.getCampaignRule());
        }
    }

    @Nullable
    public static VipPayItem buildPointPayItem(CompleteCardInfoDTO cardInfo, long pointNum) {
        if (PatchProxy.isSupport(new Object[]{cardInfo, new Long(pointNum)}, null, changeQuickRedirect, true, "5fd2033fff4cd258a64833fb02502039", 4611686018427387904L, new Class[]{CompleteCardInfoDTO.class, Long.TYPE}, VipPayItem.class)) {
            return (VipPayItem) PatchProxy.accessDispatch(new Object[]{cardInfo, new Long(pointNum)}, null, changeQuickRedirect, true, "5fd2033fff4cd258a64833fb02502039", new Class[]{CompleteCardInfoDTO.class, Long.TYPE}, VipPayItem.class);
        } else {
            // The paid amount comes from calculatePointPay, while pointNum is stored as given, so
            // an item can record points with a paid amount of 0 when the card has no usable rule.
            long pointPay = calculatePointPay(cardInfo, pointNum);
            VipPayItem vipPayItem = new VipPayItem();
            vipPayItem.pointNum = pointNum;
            // Marks the item as a point payment, not a balance payment.
            vipPayItem.type = OrderVipPayTypeEnum.POINT.getCode();
            vipPayItem.payed = pointPay;
            return vipPayItem;
        }
    }

    public static long calculatePointPay(CompleteCardInfoDTO cardInfo, long pointNum) {
        if (PatchProxy.isSupport(new Object[]{cardInfo, new Long(pointNum)}, null, changeQuickRedirect, true, "978ba99dd3cc2d7b29990a69d93d6efe", 4611686018427387904L, new Class[]{CompleteCardInfoDTO.class, Long.TYPE}, Long.TYPE)) {
            return ((Long) PatchProxy.accessDispatch(new Object[]{cardInfo, new Long(pointNum)}, null, changeQuickRedirect, true, "978ba99dd3cc2d7b29990a69d93d6efe", new Class[]{CompleteCardInfoDTO.class, Long.TYPE}, Long.TYPE)).longValue();
        } else if (pointNum <= 0) {
            return 0;
        } else {
            // Any missing link on the way to the points pay rule means points cannot be converted.
            if (cardInfo == null || cardInfo.rule == null || cardInfo.rule.getPointRule() == null || cardInfo.rule.getPointRule().getPointsPayRule() == null) {
                return 0;
            }
            PointsPayRule pointsPayRule = cardInfo.rule.getPointRule().getPointsPayRule();
            // Both rule values must be positive, which also keeps the divisor below from being
            // zero.
            if (pointsPayRule.getAsMoney() <= 0 || pointsPayRule.getPointsAmount() <= 0) {
                return 0;
            }
            long pointPay = 0;
            try {
                // Multiplies before dividing and truncates toward zero: with asMoney 1 and
                // pointsAmount 100, 150 points give 150 * 1 / 100 = 1, and 250 points with asMoney
                // 100 and pointsAmount 100 give 250.
                pointPay = (pointNum * pointsPayRule.getAsMoney()) / (long) pointsPayRule.getPointsAmount();
            } catch (Exception e) {
                // On any exception the failure is logged and pointPay stays 0.
                LoganLogger.logException(e);
                MemberLogger.logFormatted(logTag, "[method = pointPay] error ", e.getMessage());
            }
            return pointPay;

        }
    }

    /**
     * 查询订单中使用的券
     */
    public static List<CertifyCouponVO> getCouponVos(Order originOrder) {
        if (PatchProxy.isSupport(new Object[]{originOrder}, null, changeQuickRedirect, true, "01346208614d9cd1e6865c1d697362dd", 4611686018427387904L, new Class[]{Order.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{originOrder}, null, changeQuickRedirect, true, "01346208614d9cd1e6865c1d697362dd", new Class[]{Order.class}, List.class);
        } else {
            // Always returns a list, empty for a null order or when no coupon discounts exist.
            List<CertifyCouponVO> couponVOList = new ArrayList<>();
            if (originOrder == null) {
                return couponVOList;
            }
            List<OrderDiscount> orderDiscounts = originOrder.discounts;
            if (!CollectionUtils2.isEmpty(orderDiscounts)) {
                for (OrderDiscount orderDiscount : orderDiscounts) {
                    // Only COUPON mode entries are read; their detail JSON holds the coupon data.
                    if (orderDiscount.mode == DiscountMode.COUPON.getValue()) {
                        // The same detail JSON is parsed twice: once into the view object for
                        // name, amount and coupon info, and once into CouponDetail to reach the
                        // discount coupon rule.
                        DiscountCertifyCouponVO discountCertifyCouponVO = JsonUtils.fromJson(orderDiscount.detail, DiscountCertifyCouponVO.class);
                        // The coupon's price and title are overwritten with the amount and name
                        // recorded on this order discount.
                        discountCertifyCouponVO.couponInfo.price = discountCertifyCouponVO.discountAmount;
                        discountCertifyCouponVO.couponInfo.title = discountCertifyCouponVO.discountName;
                        CouponDetail couponDetail = JsonUtils.fromJson(orderDiscount.detail, CouponDetail.class);
                        if (couponDetail != null && couponDetail.getCouponInfo() != null && couponDetail.getCouponInfo().getDiscountCouponRule() != null) {
                            // The rule's discount is narrowed to an int; without a rule the coupon
                            // keeps its previous discount value.
                            discountCertifyCouponVO.couponInfo.discount = couponDetail.getCouponInfo().getDiscountCouponRule().discount.intValue();
                        }
                        // The nested coupon info object is what callers receive, not the outer
                        // wrapper.
                        couponVOList.add(discountCertifyCouponVO.couponInfo);
                    }
                }
            }
            return couponVOList;
        }
    }

    private static CertifyCouponVO toCertifyCouponVO(OrderDiscount orderDiscount) {
        if (PatchProxy.isSupport(new Object[]{orderDiscount}, null, changeQuickRedirect, true, "74fd18157b9b0ef1b80d78bd8acbd41b", 4611686018427387904L, new Class[]{OrderDiscount.class}, CertifyCouponVO.class)) {
            return (CertifyCouponVO) PatchProxy.accessDispatch(new Object[]{orderDiscount}, null, changeQuickRedirect, true, "74fd18157b9b0ef1b80d78bd8acbd41b", new Class[]{OrderDiscount.class}, CertifyCouponVO.class);
        } else {
            // Non-coupon discounts give null; a coupon whose detail lacks coupon info gives an
            // empty view object.
            if (orderDiscount.mode == DiscountMode.COUPON.getValue()) {
                CouponDetail couponDetail = JsonUtils.fromJson(orderDiscount.detail, CouponDetail.class);
                CertifyCouponVO certifyCouponVO = new CertifyCouponVO();
                CouponInfo couponInfo = couponDetail.getCouponInfo();
                if (couponInfo != null) {
                    certifyCouponVO.couponId = couponInfo.getCouponId();
                    certifyCouponVO.title = couponInfo.getTitle();
                    certifyCouponVO.type = couponInfo.getType();
                    certifyCouponVO.startTime = couponInfo.getStartTime();
                    certifyCouponVO.endTime = couponInfo.getEndTime();
                    certifyCouponVO.overlayNum = couponInfo.getOverlayNum();
                    certifyCouponVO.amountCondition = couponInfo.getAmountCondition();
                    certifyCouponVO.couponTemplateId = couponInfo.getTemplateId();
                    certifyCouponVO.shared = couponInfo.isShared();
                    certifyCouponVO.overlay = couponInfo.isOverlay();
                    // Price is the amount recorded on the order discount, not a value from the
                    // coupon info.
                    certifyCouponVO.price = couponDetail.getDiscountAmount();

                    DiscountCouponRule discountCouponRule = couponInfo.getDiscountCouponRule();
                    if (discountCouponRule != null) {
                        // Discount is set only when a discount coupon rule exists, narrowed to an
                        // int.
                        certifyCouponVO.discount = discountCouponRule.discount.intValue();
                    }
                }
                return certifyCouponVO;
            }
            return null;
        }
    }

    /**
     * 计算会员价对餐品的减免总额
     */
    public static long getExactMemberPriceReduce(Order originOrder) {
        if (PatchProxy.isSupport(new Object[]{originOrder}, null, changeQuickRedirect, true, "b065d8e105ba2dd2350d97e225bd6e43", 4611686018427387904L, new Class[]{Order.class}, Long.TYPE)) {
            return ((Long) PatchProxy.accessDispatch(new Object[]{originOrder}, null, changeQuickRedirect, true, "b065d8e105ba2dd2350d97e225bd6e43", new Class[]{Order.class}, Long.TYPE)).longValue();
        } else if (originOrder == null) {
            return 0;
        } else {
            MemberLogger.logFormatted(logTag, "[method = getExactMemberPriceReduce] order:", originOrder);
            // When member price is already applied, the recorded amount is read directly and no
            // trial apply runs.
            if (isMemberPriceUsed(originOrder)) {
                return CalculateUtil.getDiscountAmountByType(originOrder, DiscountMode.VIP.getValue(), MemberDiscountType.MEMBER_PRICE.getValue());
            }
            // Otherwise member price is applied as a forced trial; the calculator's result order
            // is read, while originOrder itself is only recalculated by applyMemberPrice2.
            DiscountApplyResult applyResult = applyMemberPrice2(originOrder, true);
            if (applyResult.isSuccess()) {
                Order result = applyResult.getOrder();
                // The result order is recalculated before reading, so its member price amount
                // reflects the applied discount.
                OrderCalculateHelper.calculateWithReduce(result, 0L, false);
                return CalculateUtil.getDiscountAmountByType(result, DiscountMode.VIP.getValue(), MemberDiscountType.MEMBER_PRICE.getValue());
            }
            // A failed trial apply reports 0 saved.
            return 0;
        }
    }

    /**
     * 计算会员折扣对订单的减免总额
     */
    public static long getExactMemberDiscountReduce(Order originOrder, int discountValue) {
        if (PatchProxy.isSupport(new Object[]{originOrder, new Integer(discountValue)}, null, changeQuickRedirect, true, "52f9978f44a275256d66049fbf1abf55", 4611686018427387904L, new Class[]{Order.class, Integer.TYPE}, Long.TYPE)) {
            return ((Long) PatchProxy.accessDispatch(new Object[]{originOrder, new Integer(discountValue)}, null, changeQuickRedirect, true, "52f9978f44a275256d66049fbf1abf55", new Class[]{Order.class, Integer.TYPE}, Long.TYPE)).longValue();
        } else if (originOrder == null) {
            return 0;
        } else {
            MemberLogger.logFormatted(logTag, "[method = getExactMemberDiscountReduce] order:", originOrder);
            // When a member discount is already on the order, its recorded amount is returned and
            // discountValue is ignored; for example an order already carrying a discount at one
            // rate returns that rate's amount even if another value is passed.
            if (hasMemberDiscount(originOrder)) {
                return CalculateUtil.getDiscountAmountByType(originOrder, DiscountMode.VIP.getValue(), MemberDiscountType.DISCOUNT.getValue());
            }
            // Forced trial apply; since hasMemberDiscount was false, applyMemberDiscount cancels
            // nothing before applying.
            DiscountApplyResult applyResult = applyMemberDiscount(originOrder, discountValue, true);
            if (applyResult.isSuccess()) {
                Order result = applyResult.getOrder();
                // Recalculates the result order so the amount read below is current.
                OrderCalculateHelper.calculateWithReduce(result, 0L, false);
                return CalculateUtil.getDiscountAmountByType(result, DiscountMode.VIP.getValue(), MemberDiscountType.DISCOUNT.getValue());
            }
            return 0;
        }
    }

    /**
     * 是否是会员价Goods
     */
    public static boolean isMemberPriceGoods(OrderGoods orderGoods) {
        if (PatchProxy.isSupport(new Object[]{orderGoods}, null, changeQuickRedirect, true, "ed6d294e5c18218e12af4ee6ad5ddd57", 4611686018427387904L, new Class[]{OrderGoods.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{orderGoods}, null, changeQuickRedirect, true, "ed6d294e5c18218e12af4ee6ad5ddd57", new Class[]{OrderGoods.class}, Boolean.TYPE)).booleanValue();
        } else if (orderGoods == null) {
            return false;
        } else {
            MemberLogger.logFormatted(logTag, "[method = isMemberPriceGoods] order:", orderGoods);
            // Rejected in this order: status above ORDER, temporary goods, feeding goods, then
            // combo children of normal type whose no differs from parentNo.
            if (orderGoods.status > GoodsStatusEnum.ORDER.getType()) {
                return false;
            } else if (orderGoods.isTemp) {
                return false;
            } else if (orderGoods.type == GoodsTypeEnum.FEEDING.getType()) {
                return false;
            } else if (orderGoods.isCombo && orderGoods.type == GoodsTypeEnum.NORMAL.getType() && !ObjectUtils2.isEqual(orderGoods.no, orderGoods.parentNo)) {
                return false;
            } else {
                // A member price of 0 or more that differs from the normal price qualifies: price
                // 3000 with memberPrice 2500 is true, memberPrice 3000 is false, and a negative
                // memberPrice is false.
                return orderGoods.memberPrice >= 0 && orderGoods.memberPrice != orderGoods.price;
            }
        }
    }

    public static List<String> getMemberPriceGoodsNos(Order order) {
        if (PatchProxy.isSupport(new Object[]{order}, null, changeQuickRedirect, true, "72be6c1aad062b08e3bfe99b232852e0", 4611686018427387904L, new Class[]{Order.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{order}, null, changeQuickRedirect, true, "72be6c1aad062b08e3bfe99b232852e0", new Class[]{Order.class}, List.class);
        } else {
            List<String> memberGoodsNoList = new ArrayList<>();
            // Expects a non-null order with a non-null goods list; goods numbers keep the order's
            // goods order.
            for (OrderGoods orderGoods : order.goods) {
                if (isMemberPriceGoods(orderGoods)) {
                    memberGoodsNoList.add(orderGoods.no);
                }
            }
            return memberGoodsNoList;
        }
    }

    private static boolean isRemovableConflict(ConflictDiscountDetailInfo info) {
        if (PatchProxy.isSupport(new Object[]{info}, null, changeQuickRedirect, true, "23c286e535fd970bbb3c69c76bace548", 4611686018427387904L, new Class[]{ConflictDiscountDetailInfo.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{info}, null, changeQuickRedirect, true, "23c286e535fd970bbb3c69c76bace548", new Class[]{ConflictDiscountDetailInfo.class}, Boolean.TYPE)).booleanValue();
        } else {
            // Removable conflicts are dropped by buildOrderPriceDiscounts and their goods
            // excluded; any other conflict type keeps its entry and stops all member price
            // discounts from being built.
            AbstractDiscountDetail conflictDetail = info.getConflictDiscountDetail();
            //冲突优惠为空，或为会员价、餐品定制、特价活动时，可自动移除
            return !(conflictDetail != null && !(conflictDetail instanceof MemberPriceDiscountDetail)
                    && !(conflictDetail instanceof GoodsCustomDetail)
                    && !(conflictDetail instanceof GoodsSpecialCampaignDetail));
        }
    }

    private static GoodsDetailBean toGoodsDetailBean(OrderGoods goods) {
        if (PatchProxy.isSupport(new Object[]{goods}, null, changeQuickRedirect, true, "59f5df736131a714c67ad510237ada13", 4611686018427387904L, new Class[]{OrderGoods.class}, GoodsDetailBean.class)) {
            return (GoodsDetailBean) PatchProxy.accessDispatch(new Object[]{goods}, null, changeQuickRedirect, true, "59f5df736131a714c67ad510237ada13", new Class[]{OrderGoods.class}, GoodsDetailBean.class);
        } else {
            // Only the goods number and discount count are carried over to the calculator's goods
            // bean.
            GoodsDetailBean orderGoods = new GoodsDetailBean();
            orderGoods.setGoodsNo(goods.no);
            orderGoods.setDiscountCount(goods.discountCount);
            return orderGoods;
        }
    }

    private static List<MemberPriceDiscountDetail> buildMemberPriceDetails(
            Order originOrder, Set<String> removeGoodsNoSet) {
        if (PatchProxy.isSupport(new Object[]{originOrder, removeGoodsNoSet}, null, changeQuickRedirect, true, "cbae32a1a2243de5976d4f91ed750785", 4611686018427387904L, new Class[]{Order.class, Set.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{originOrder, removeGoodsNoSet}, null, changeQuickRedirect, true, "cbae32a1a2243de5976d4f91ed750785", new Class[]{Order.class, Set.class}, List.class);
        } else if (CollectionUtils.isEmpty(originOrder.goods)) {
            return null;
        } else {
            // Sized to the goods count as an upper bound, since excluded goods are skipped.
            List<MemberPriceDiscountDetail> priceDetailList = new ArrayList<>(originOrder.goods.size());
            for (OrderGoods orderGoods : originOrder.goods) {
                // Skips goods in the removal set and goods that do not qualify for member price.
                if (isExcludedGoods(removeGoodsNoSet, orderGoods)) {
                    continue;
                }
                MemberPriceDiscountDetail priceDiscountDetail = new MemberPriceDiscountDetail();
                priceDiscountDetail.setGoods(toGoodsDetailBean(orderGoods));
                // Each detail is marked as a VIP MEMBER_PRICE discount, the same mode and type
                // that CalculateUtil sums in getExactMemberPriceReduce.
                priceDiscountDetail.setMemberDetailType(MemberDiscountType.MEMBER_PRICE.getValue());
                priceDiscountDetail.setDiscountName(MemberDiscountType.MEMBER_PRICE.getTitle());
                priceDiscountDetail.setDiscountMode(DiscountMode.VIP.getValue());
                priceDetailList.add(priceDiscountDetail);
            }
            MemberLogger.logFormatted(logTag, "[method = convertPriceDiscountList] return:", priceDetailList);
            return priceDetailList;
        }
    }

    private static boolean isExcludedGoods(Set<String> removeGoodsNoSet, OrderGoods orderGoods) {
        if (PatchProxy.isSupport(new Object[]{removeGoodsNoSet, orderGoods}, null, changeQuickRedirect, true, "c7cb5f06664d20995ada07b8fa03c5a0", 4611686018427387904L, new Class[]{Set.class, OrderGoods.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{removeGoodsNoSet, orderGoods}, null, changeQuickRedirect, true, "c7cb5f06664d20995ada07b8fa03c5a0", new Class[]{Set.class, OrderGoods.class}, Boolean.TYPE)).booleanValue();
        } else if (!CollectionUtils.isEmpty(removeGoodsNoSet) && removeGoodsNoSet.contains(orderGoods.no)) {
            return true;
        } else {
            return !isMemberPriceGoods(orderGoods);
        }
    }

    private static OrderDiscount toOrderDiscount(MemberPriceDiscountDetail priceDiscountDetail) {
        if (PatchProxy.isSupport(new Object[]{priceDiscountDetail}, null, changeQuickRedirect, true, "a3189088102ff9306ff3d1a3122286ad", 4611686018427387904L, new Class[]{MemberPriceDiscountDetail.class}, OrderDiscount.class)) {
            return (OrderDiscount) PatchProxy.accessDispatch(new Object[]{priceDiscountDetail}, null, changeQuickRedirect, true, "a3189088102ff9306ff3d1a3122286ad", new Class[]{MemberPriceDiscountDetail.class}, OrderDiscount.class);
        } else {
            // Converted by the calculator's transform utility with a null second argument.
            OrderDiscount orderDiscount = DiscountTransformUtils.buildOrderDiscount(priceDiscountDetail, null);
            MemberLogger.logFormatted(logTag, "[method = getOrderDiscount] return:", orderDiscount);
            return orderDiscount;
        }
    }

    public static List<OrderDiscount> getMemberPriceDiscounts(Order orderRef) {
        if (PatchProxy.isSupport(new Object[]{orderRef}, null, changeQuickRedirect, true, "21482e71119761a8c0576dd22226dfde", 4611686018427387904L, new Class[]{Order.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{orderRef}, null, changeQuickRedirect, true, "21482e71119761a8c0576dd22226dfde", new Class[]{Order.class}, List.class);
        } else {
            // Always checks conflicts, unlike direct calls that can pass false.
            return buildOrderPriceDiscounts(orderRef, true);
        }
    }

    public static List<OrderDiscount> buildOrderPriceDiscounts(Order orderRef, boolean isCheckConflict) {
        if (PatchProxy.isSupport(new Object[]{orderRef, new Byte(isCheckConflict ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "b31fbc347faa535f9698a28e21b585df", 4611686018427387904L, new Class[]{Order.class, Boolean.TYPE}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{orderRef, new Byte(isCheckConflict ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "b31fbc347faa535f9698a28e21b585df", new Class[]{Order.class, Boolean.TYPE}, List.class);
        } else {
            List<OrderDiscount> priceOrderDiscountList = new ArrayList<>();
            // No member price goods means an empty list and no conflict check at all.
            List<String> memberPriceGoodsNoList = getMemberPriceGoodsNos(orderRef);
            if (CollectionUtils.isEmpty(memberPriceGoodsNoList)) {
                return priceOrderDiscountList;
            }
            Set<String> removeGoodsNoSet = new HashSet<>();
            // Stays null when conflicts are not checked, which the later isEmpty test treats as no
            // conflicts.
            List<ConflictDiscountDetailInfo> conflictDetails = null;
            if (isCheckConflict) {
                // Asks the calculator which existing discounts conflict with member price on these
                // goods.
                conflictDetails = DiscountCalculator.getInstance().checkMemberPriceConflicts(orderRef, memberPriceGoodsNoList);
                if (!CollectionUtils.isEmpty(conflictDetails)) {
                    Iterator<ConflictDiscountDetailInfo> iterator = conflictDetails.iterator();
                    while (iterator.hasNext()) {
                        ConflictDiscountDetailInfo detailsConflict = iterator.next();
                        boolean removable = isRemovableConflict(detailsConflict);
                        // A removable conflict adds its goods to the removal set and leaves the
                        // list, so that only blocking conflicts remain.
                        if (removable) {
                            AbstractDiscountDetail conflictDetail = detailsConflict.getConflictDiscountDetail();
                            if (conflictDetail != null) {
                                // Null conflict details are still removable but add no goods to
                                // exclude.
                                removeGoodsNoSet.addAll(conflictDetail.getDiscountGoodsNoList());
                            }
                            iterator.remove();
                        }
                    }
                }
            }
            // Discounts are built only when no blocking conflict remains. Example: goods A and B
            // qualify, and A's only conflict is another member price detail, so A is excluded, the
            // list empties and one discount is built for B.
            if (CollectionUtils.isEmpty(conflictDetails)) {
                List<MemberPriceDiscountDetail> priceDetailList = buildMemberPriceDetails(orderRef, removeGoodsNoSet);
                if (!CollectionUtils.isEmpty(priceDetailList)) {
                    for (MemberPriceDiscountDetail priceDetail : priceDetailList) {
                        // Null entries are skipped defensively when converting details to order
                        // discounts.
                        if (priceDetail == null) {
                            continue;
                        }
                        OrderDiscount orderDiscount = toOrderDiscount(priceDetail);
                        priceOrderDiscountList.add(orderDiscount);
                    }
                }
            }
            MemberLogger.logFormatted(logTag, "[method = buildOrderPriceDiscount] return:", priceOrderDiscountList);
            return priceOrderDiscountList;
        }
    }

    /**
     * 会员减免合计：会员、支付方式、优惠券优惠之和
     */
    public static long getMemberTotalReduce(Order originOrder) {
        if (PatchProxy.isSupport(new Object[]{originOrder}, null, changeQuickRedirect, true, "0c3fcbf6e3ed41a984caa92a9cb1b866", 4611686018427387904L, new Class[]{Order.class}, Long.TYPE)) {
            return ((Long) PatchProxy.accessDispatch(new Object[]{originOrder}, null, changeQuickRedirect, true, "0c3fcbf6e3ed41a984caa92a9cb1b866", new Class[]{Order.class}, Long.TYPE)).longValue();
        } else {
            // Sum of the three modes; for example VIP 500, PAY 200 and COUPON 300 give 1000.
            return getVipDiscountAmount(originOrder) + getPayModeDiscountAmount(originOrder) + getCouponDiscountAmount(originOrder);
        }
    }

    /**
     * 会员金额减免， 不包含活动等优惠
     */
    public static long getVipDiscountAmount(Order originOrder) {
        if (PatchProxy.isSupport(new Object[]{originOrder}, null, changeQuickRedirect, true, "4eb24e63a4731b857db753e64f2aa725", 4611686018427387904L, new Class[]{Order.class}, Long.TYPE)) {
            return ((Long) PatchProxy.accessDispatch(new Object[]{originOrder}, null, changeQuickRedirect, true, "4eb24e63a4731b857db753e64f2aa725", new Class[]{Order.class}, Long.TYPE)).longValue();
        } else {
            // Counts all VIP mode entries, whatever their member type.
            return sumDiscountAmount(originOrder, DiscountMode.VIP.getValue());
        }
    }

    /**
     * 支付方式优惠减免
     */
    public static long getPayModeDiscountAmount(Order originOrder) {
        if (PatchProxy.isSupport(new Object[]{originOrder}, null, changeQuickRedirect, true, "b870d021cc4124f1ac78b6bdd9b76cb5", 4611686018427387904L, new Class[]{Order.class}, Long.TYPE)) {
            return ((Long) PatchProxy.accessDispatch(new Object[]{originOrder}, null, changeQuickRedirect, true, "b870d021cc4124f1ac78b6bdd9b76cb5", new Class[]{Order.class}, Long.TYPE)).longValue();
        } else {
            return sumDiscountAmount(originOrder, DiscountMode.PAY.getValue());
        }
    }

    /**
     * 优惠券减免， 不包含活动等优惠
     */
    public static long getCouponDiscountAmount(Order originOrder) {
        if (PatchProxy.isSupport(new Object[]{originOrder}, null, changeQuickRedirect, true, "b0a89523828b78c1c9cd1136b517cfa0", 4611686018427387904L, new Class[]{Order.class}, Long.TYPE)) {
            return ((Long) PatchProxy.accessDispatch(new Object[]{originOrder}, null, changeQuickRedirect, true, "b0a89523828b78c1c9cd1136b517cfa0", new Class[]{Order.class}, Long.TYPE)).longValue();
        } else {
            return sumDiscountAmount(originOrder, DiscountMode.COUPON.getValue());
        }
    }

    private static long sumDiscountAmount(Order originOrder, int discountMode) {
        if (PatchProxy.isSupport(new Object[]{originOrder, new Integer(discountMode)}, null, changeQuickRedirect, true, "cd15067a182af46f778864abd6f2511d", 4611686018427387904L, new Class[]{Order.class, Integer.TYPE}, Long.TYPE)) {
            return ((Long) PatchProxy.accessDispatch(new Object[]{originOrder, new Integer(discountMode)}, null, changeQuickRedirect, true, "cd15067a182af46f778864abd6f2511d", new Class[]{Order.class, Integer.TYPE}, Long.TYPE)).longValue();
        } else {
            // Null orders and empty lists both sum to 0.
            long amount = 0;
            if (originOrder == null) {
                return 0;
            }
            List<OrderDiscount> orderDiscounts = originOrder.discounts;
            if (CollectionUtils.isEmpty(orderDiscounts)) {
                return 0;
            }
            for (OrderDiscount orderDiscount : orderDiscounts) {
                // Entries with PLACE_INVALID status are left out even when their mode matches.
                if (orderDiscount.mode == discountMode
                        && orderDiscount.getStatus() != OrderDiscountStatusEnum.PLACE_INVALID.getStatus()) {
                    // Amounts are added as stored, without rounding or sign checks.
                    amount += orderDiscount.discountAmount;
                }
            }
            MemberLogger.logFormatted(logTag, "[method = getOrderDiscount] return:", amount);
            return amount;
        }
    }

    /**
     * 构建不可用及部分不可用优惠的描述
     */
    public static String buildUnavailableDiscountMessage(DiscountHandleResult result, Order originOrder) {
        if (PatchProxy.isSupport(new Object[]{result, originOrder}, null, changeQuickRedirect, true, "1a5a08aebdca95c393f7f3c22eb2202a", 4611686018427387904L, new Class[]{DiscountHandleResult.class, Order.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{result, originOrder}, null, changeQuickRedirect, true, "1a5a08aebdca95c393f7f3c22eb2202a", new Class[]{DiscountHandleResult.class, Order.class}, String.class);
        } else if (result == null) {
            return null;
        } else {
            StringBuilder unavailableDiscountBuilder = new StringBuilder();
            // Each unavailable discount number is looked up in the order's discounts; the first
            // entry with that number supplies its info text. The order's discount list must be
            // non-null once either list here is non-empty.
            List<String> unavailableDiscountList = result.getUnavailableDiscountList();
            if (!CollectionUtils.isEmpty(unavailableDiscountList)) {
                for (int i = 0; i < unavailableDiscountList.size(); i++) {
                    String discountNo = unavailableDiscountList.get(i);
                    for (int j = 0; j < originOrder.getDiscounts().size(); j++) {
                        OrderDiscount orderDiscount = (OrderDiscount) originOrder.getDiscounts().get(j);
                        if (discountNo.equals(orderDiscount.getDiscountNo())) {
                            // Entries are joined with the Chinese enumeration comma, with none
                            // before the first.
                            if (unavailableDiscountBuilder.length() > 0) {
                                unavailableDiscountBuilder.append("、");
                            }
                            unavailableDiscountBuilder.append(orderDiscount.getDiscountInfo());
                            break;
                        }
                    }
                }
            }
            // Partly unavailable discounts go into the same builder, so a single string lists both
            // kinds: unavailable d1 with info X and partly unavailable d2 with info Y give X、Y.
            List<String> partUnavailableDiscountList = result.getPartUnavailableDiscountList();
            if (!CollectionUtils.isEmpty(partUnavailableDiscountList)) {
                for (int i = 0; i < partUnavailableDiscountList.size(); i++) {
                    String discountNo = partUnavailableDiscountList.get(i);
                    for (int j = 0; j < originOrder.getDiscounts().size(); j++) {
                        OrderDiscount orderDiscount = (OrderDiscount) originOrder.getDiscounts().get(j);
                        if (discountNo.equals(orderDiscount.getDiscountNo())) {
                            if (unavailableDiscountBuilder.length() > 0) {
                                unavailableDiscountBuilder.append("、");
                            }
                            unavailableDiscountBuilder.append(orderDiscount.getDiscountInfo());
                            break;
                        }
                    }
                }
            }
            return unavailableDiscountBuilder.toString();
        }
    }


    /**
     * 会员优惠冲突
     */
    public static void showMemberConflictDialog(Context context, String conflictInfo) {
        if (PatchProxy.isSupport(new Object[]{context, conflictInfo}, null, changeQuickRedirect, true, "15d38be9aac6329c4b6ad0de840c623e", 4611686018427387904L, new Class[]{Context.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, conflictInfo}, null, changeQuickRedirect, true, "15d38be9aac6329c4b6ad0de840c623e", new Class[]{Context.class, String.class}, Void.TYPE);
        } else if (TextUtils.isEmpty(conflictInfo)) {
        } else {
            final ConfirmDialog dialog = new ConfirmDialog(context);
            dialog.setProgress(2);
            // Title and confirm label come from string resources; the message is the text built by
            // buildUnavailableDiscountMessage or a similar caller.
            dialog.setTitle(R.string.nw_member_conflict);
            dialog.setConfirmTextResId(R.string.nw_confirm_vip_ok);
            dialog.setMessage(conflictInfo);
            // Confirming only dismisses the dialog; click handling runs through onDebouncedClick
            // of the throttled listener.
            dialog.setConfirmListener(new ThrottledClickListener() {
                // Patch redirect for this listener instance, playing the role changeQuickRedirect
                // plays for the static methods.
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public void onDebouncedClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "cafac70c0da53d8902ad0817fa817000", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "cafac70c0da53d8902ad0817fa817000", new Class[]{View.class}, Void.TYPE);
                    } else {
                        dialog.dismiss();
                    }
                }
            });
            // Shown through DialogUtils2 instead of calling show on the dialog directly.
            DialogUtils2.showDialog(dialog);
        }
    }

    public static long getMemberPayTotal(Order originOrder) {
        if (PatchProxy.isSupport(new Object[]{originOrder}, null, changeQuickRedirect, true, "3497f13770283db447e75384cc8aeb3e", 4611686018427387904L, new Class[]{Order.class}, Long.TYPE)) {
            return ((Long) PatchProxy.accessDispatch(new Object[]{originOrder}, null, changeQuickRedirect, true, "3497f13770283db447e75384cc8aeb3e", new Class[]{Order.class}, Long.TYPE)).longValue();
        } else {
            // Sum of recorded point payments and stored-value balance payments on the order.
            return getMemberPointPay(originOrder) + getMemberBalancePay(originOrder);
        }
    }

    public static long getMemberPointPay(Order order) {
        if (PatchProxy.isSupport(new Object[]{order}, null, changeQuickRedirect, true, "e4ab150be5641751f3fa24f35372962c", 4611686018427387904L, new Class[]{Order.class}, Long.TYPE)) {
            return ((Long) PatchProxy.accessDispatch(new Object[]{order}, null, changeQuickRedirect, true, "e4ab150be5641751f3fa24f35372962c", new Class[]{Order.class}, Long.TYPE)).longValue();
        } else {
            MemberLogger.logInfo("MemberCalculateUtils", "[method = getMemberPointPay] ");
            long point = 0;
            // A null order pays 0 and logs that before returning.
            if (order == null) {
                MemberLogger.logInfo("MemberCalculateUtils", "[method = getMemberPointPay] return 0");
                return point;
            }
            List<OrderPay> orderPayList = order.getPays();
            if (!CollectionUtils.isEmpty(orderPayList)) {
                for (OrderPay orderPay : orderPayList) {
                    // Only CRM_POINT_PAY entries count, and their paid amounts are summed, not
                    // point counts.
                    if (orderPay.payType == PayTypeEnum.CRM_POINT_PAY.getTypeId()) {
                        point += orderPay.getPayed();
                    }
                }
            }
            MemberLogger.logInfo("MemberCalculateUtils", "[method = getMemberPointPay] return:" + point);
            return point;
        }
    }

    public static long getMemberBalancePay(Order order) {
        if (PatchProxy.isSupport(new Object[]{order}, null, changeQuickRedirect, true, "570d42b564d503ce900f334e423a8400", 4611686018427387904L, new Class[]{Order.class}, Long.TYPE)) {
            return ((Long) PatchProxy.accessDispatch(new Object[]{order}, null, changeQuickRedirect, true, "570d42b564d503ce900f334e423a8400", new Class[]{Order.class}, Long.TYPE)).longValue();
        } else {
            MemberLogger.logInfo("MemberCalculateUtils", "[method = getMemberBalancePay] ");
            long balance = 0;
            // A null order pays 0 from balance.
            if (order == null) {
                return (long) balance;
            }
            List<OrderPay> orderPayList = order.getPays();
            if (!CollectionUtils.isEmpty(orderPayList)) {
                for (OrderPay orderPay : orderPayList) {
                    // Only CRM_STORE_PAY entries count toward the balance total.
                    if (orderPay.payType == PayTypeEnum.CRM_STORE_PAY.getTypeId()) {
                        balance += orderPay.getPayed();
                    }
                }
            }
            MemberLogger.logInfo("MemberCalculateUtils", "[method = getMemberBalancePay] return " + balance);
            return balance;
        }
    }
}
