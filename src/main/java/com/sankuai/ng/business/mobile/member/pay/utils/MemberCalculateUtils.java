/*
 * Wraps the order calculator's discount engine for member checkout: it applies, cancels and
 * measures member price, member discount, member campaigns, coupons and points on an order. Most
 * apply paths recalculate the order through calculateOrder first, hand a parameter object to the
 * DiscountCalculator singleton, and then recalculate again, so amounts read afterwards reflect the
 * new discount. Two order models are in play: the calculator's Order and the deal-data Order, and
 * OrderConverter moves between them by wrapping in an OrderTO. Manual oddment is shared state:
 * calculateOrder resets it to zero whenever a member discount or a used coupon is present,
 * otherwise it takes it from DealDataContext's current order. Coupon matching mutates the passed
 * CertifyCouponVO objects in place, setting usability, reasons and matched goods numbers that
 * later apply calls depend on.
 */
package com.sankuai.ng.business.mobile.member.pay.utils;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.annimon.stream.function.Predicate;
import com.annimon.stream.function.Consumer;
import com.annimon.stream.function.Function;
import com.annimon.stream.Stream;
import com.google.common.base.Joiner;
import com.sankuai.ng.business.discount.common.bean.DiscountInfoEntity;
import com.sankuai.ng.business.discount.common.interfaces.IDiscountModuleService;
import com.sankuai.ng.business.mobile.member.base.utils.MemberCheckUtils;
import com.sankuai.ng.business.mobile.member.pay.bean.MemberBenefitCacheCenter;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.CollectionUtils3;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.common.time.TimeManager;
import com.sankuai.ng.config.converter.campaign.CampaignRuleConverter;
import com.sankuai.ng.consants.enums.campain.DiscountUseStateEnum;
import com.sankuai.ng.deal.common.sdk.campaign.builder.DiscountDisabledDetailBuilder;
import com.sankuai.ng.deal.data.sdk.DealDataContext;
import com.sankuai.ng.deal.data.sdk.bean.campain.DiscountDisabledDetail;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderPay;
import com.sankuai.ng.deal.data.sdk.converter.OrderConverter;
import com.sankuai.ng.deal.data.sdk.converter.campaign.CampaignConverter;
import com.sankuai.ng.deal.data.sdk.util.DealConfigProvider;
import com.sankuai.ng.deal.data.sdk.util.OrderCalculateHelper;
import com.sankuai.ng.member.verification.sdk.to.CampaignRuleDTO;
import com.sankuai.ng.member.verification.sdk.to.CompleteCardInfoDTO;
import com.sankuai.ng.member.verification.sdk.to.PointsPayRule;
import com.sankuai.ng.member.vo.CertifyCampaignVO;
import com.sankuai.ng.member.vo.CertifyCouponVO;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.ConflictDiscountDetailInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.CampaignUnusableReason;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.AbstractDiscountDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.GoodsDetailBean;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.AbstractCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.AbstractCampaignDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.GoodsSpecialCampaignDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.MatchCampaignResult;
import com.sankuai.rms.promotioncenter.calculatorv2.coupon.bo.CouponInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.coupon.result.MatchCouponResult;
import com.sankuai.rms.promotioncenter.calculatorv2.custom.detail.GoodsCustomDetail;
import com.sankuai.sjst.rms.promotioncenter.discountshared.constant.MemberDiscountType;
import com.sankuai.rms.promotioncenter.calculatorv2.member.detail.MemberPriceDiscountDetail;
import com.sankuai.sjst.local.server.utils.GsonUtil;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.bo.OrderDiscount;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.GoodsTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderDiscountStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderVipPayTypeEnum;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;
import com.sankuai.sjst.rms.ls.order.to.VipPayItem;
import com.sankuai.sjst.rms.order.calculator.calculate.OrderCalculateResult;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.BaseApplyParam;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.CampaignApplyParam;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.CouponApplyParam;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.DiscountApplyParam;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.DiscountApplyResult;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.DiscountHandleResult;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.MatchCampaignParam;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.MatchCouponParam;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.MemberPointApplyParam;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.MemberPointApplyResult;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.MemberPointCancelParam;
import com.sankuai.sjst.rms.order.calculator.campaign.util.DiscountDetailBuilder;
import com.sankuai.sjst.rms.order.calculator.campaign.v2.DiscountCalculator;
import com.sankuai.sjst.rms.order.calculator.util.CalculateUtil;
import com.sankuai.sjst.rms.order.calculator.util.OrderGoodsUtils;
import com.sankuai.sjst.rms.order.calculator.util.OrderPayUtil;
import com.sankuai.sjst.rms.order.calculator.util.point.PointResultWithSharedRelation;
import com.sankuai.sjst.rms.order.calculator.util.point.PointRule;
import com.sankuai.sjst.rms.promotioncenter.util.CollectionUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Static-only helper; every method works on the orders and value objects passed in, and the shared
 * state it touches lives in DealDataContext, MemberBenefitCacheCenter and the calculator
 * singletons.
 */
public final class MemberCalculateUtils {

    /**
     * Tag used for every log line written here.
     */
    public static final String TAG = "MemberCalculateUtils";

    /**
     * Private so the class is never instantiated.
     */
    private MemberCalculateUtils() {
    }

    /**
     * 订单上是否应用了会员折扣
     *
     * @param order
     * @return
     */
    public static boolean hasVipDiscount(Order order) {
        // A null order, or one with no discounts, counts as having no member discount.
        if (order == null) {
            return false;
        }
        if (CollectionUtils2.isEmpty(order.discounts)) {
            return false;
        }

        // Matches only the plain member discount: mode VIP together with type DISCOUNT; other VIP
        // types such as member price do not count.
        for (OrderDiscount discount : order.discounts) {
            if (discount.mode == DiscountMode.VIP.getValue() && discount.type == MemberDiscountType.DISCOUNT.getValue()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 是否应用了会员订单折扣/多档折扣/商品折扣
     *
     * @param order
     * @return
     */
    @Deprecated
    public static boolean hasVipOrderDiscounts(Order order) {
        if (order == null) {
            return false;
        }
        if (CollectionUtils2.isEmpty(order.discounts)) {
            return false;
        }

        // Any one VIP discount of type order discount, multi-level order discount or goods
        // discount is enough to return true.
        for (OrderDiscount discount : order.discounts) {
            if (discount.mode == DiscountMode.VIP.getValue() &&
                    (discount.type == MemberDiscountType.ORDER_DISCOUNT.getValue()
                            || discount.type == MemberDiscountType.ORDER_MULTI_DISCOUNT.getValue()
                            || discount.type == MemberDiscountType.GOODS_DISCOUNT.getValue())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断商品是否使用了会员价
     *
     * @param order
     * @return
     */
    @Deprecated
    public static boolean isMemberPriceUsedInOrder(Order order) {
        // Needs a non-empty base extra before asking OrderGoodsUtils, so an order without base or
        // extra reports no member price.
        if (order == null || order.getBase() == null ||
                StringUtils2.isEmpty(order.getBase().getExtra())) {
            return false;
        }

        return OrderGoodsUtils.isMemberPriceUsed(order);
    }

    /**
     * 自动应用会员价
     *
     * @param order 要应用会员价的订单
     * @param force 是否强制应用
     * @return
     */
    public static DiscountApplyResult applyMemberPrice2(Order order, boolean force) {
        // Recalculates in place first so the calculator sees current amounts and the reset oddment
        // before member price is applied.
        calculateOrder(order, false);

        // force is passed straight through; the shared-group config from DealConfigProvider tells
        // the calculator which discounts may coexist.
        BaseApplyParam applyParam = new BaseApplyParam();
        applyParam.setForce(force);
        applyParam.setOrder(order);
        applyParam.setAllSharedGroupParam(DealConfigProvider.getAllSharedGroupParam());
        return DiscountCalculator.getInstance().applyMemberPrice(applyParam);
    }

    /**
     * 使用会员折扣
     *
     * @param order         当前订单
     * @param discountValue 会员折扣值
     * @param force         是否强制应用，如果有优惠冲突，放弃应用其他优惠
     */
    public static DiscountApplyResult applyMemberDiscount(Order order, int discountValue, boolean force) {
        //1.若已应用会员折扣，先删除
        if (MemberCalculateUtils.hasVipDiscount(order)) {
            // Removing an existing member discount first keeps at most one member discount on the
            // order, so a new discountValue replaces the old one rather than stacking.
            Logger2.info(TAG, "已经应用过会员折扣，需要先删除会员折扣", order);
            MemberCalculateUtils.cancelMemberDiscount(order);
        }

        DiscountApplyParam applyParam = new DiscountApplyParam();
        // The discount detail is built from discountValue alone; its meaning comes from
        // DiscountDetailBuilder.
        applyParam.setDiscount(DiscountDetailBuilder.buildMemberDiscountDetail(discountValue));
        applyParam.setOrder(order);
        applyParam.setForce(force);
        applyParam.setReason("会员折扣");
        applyParam.setAllSharedGroupParam(DealConfigProvider.getAllSharedGroupParam());
        // Recalculation runs after the old discount was removed and before applying, so the apply
        // step works on amounts without the old member discount.
        calculateOrder(order, false);
        //2.应用优惠并返回结果
        return DiscountCalculator.getInstance().applyDiscount(applyParam);
    }

    /**
     * 清理会员折扣
     *
     * @param order 当前订单
     */
    public static void cancelMemberDiscount(Order order) {
        //1.参数校验
        if (order == null) {
            // Null orders and orders without discounts are left untouched.
            return;
        }
        if (CollectionUtils2.isEmpty(order.discounts)) {
            return;
        }

        //2.遍历订单上的折扣，找到会员折扣并删除
        for (int i = 0; i < order.discounts.size(); i++) {
            OrderDiscount discount = order.discounts.get(i);
            // Only the first VIP DISCOUNT entry is cancelled; the method returns right after,
            // which also avoids iterating a list the cancel call may have changed.
            if (discount.mode == DiscountMode.VIP.getValue() && discount.type == MemberDiscountType.DISCOUNT.getValue()) {
                DiscountCalculator.getInstance().cancelDiscount(order, discount);
                return;
            }
        }
    }

    /**
     * 应用会员活动
     *
     * @param order      当前订单
     * @param campaignVO 要应用的活动
     * @return
     */
    public static DiscountApplyResult applyMemberCampaign(Order order, AbstractCampaign campaignVO) {

        // The order is recalculated even when campaignVO is null; the null check only follows.
        calculateOrder(order, false);
        // Starts as a failure result so every early return reports success false.
        DiscountApplyResult result = new DiscountApplyResult();
        result.setSuccess(false);
        if (campaignVO == null) {
            return result;
        }

        MatchCampaignParam matchParam = new MatchCampaignParam();
        matchParam.setOrder(order);
        // Matching is done for this one campaign against the current time, honouring
        // shared-relation rules.
        matchParam.setCampaignList(Collections.singletonList(campaignVO));
        matchParam.setCheckTime(new Date(TimeManager.getInstance().currentTimeMillis()));
        MatchCampaignResult matchResult = DiscountCalculator.getInstance().matchCampaignWithSharedRelation(matchParam);
        // No match result means the campaign does not apply to this order; the failure result is
        // returned.
        if (CollectionUtils2.isEmpty(matchResult.getCampaignMatchResultList())) {
            return result;
        }

        CampaignApplyParam applyParam = new CampaignApplyParam();
        applyParam.setOrder(order);
        applyParam.setCurrentApplyTime(TimeManager.getInstance().currentTimeMillis());
        // Only the first match result is used, which is the single campaign passed in.
        applyParam.setMatchResult(matchResult.getCampaignMatchResultList().get(0));
        applyParam.setAllSharedGroupParam(DealConfigProvider.getAllSharedGroupParam());
        result = DiscountCalculator.getInstance().applyCampaign(applyParam);

        // Recalculates the order carried by the apply result, so its totals include the campaign
        // before the caller reads them.
        calculateOrder(result.getOrder(), false);
        return result;
    }

    /**
     * 使用会员优惠券
     *
     * @param order      当前订单，包括商品等信息
     * @param couponVO   要应用的优惠券
     * @param force      是否强制应用，如有优惠冲突，放弃应用其他优惠
     * @return
     */
    public static DiscountApplyResult applyMemberCoupon(Order order, CertifyCouponVO couponVO, boolean force) {
        // Same as applyMemberCouponAt with the current time as apply time.
        return applyMemberCouponAt(order, couponVO, force, TimeManager.getInstance().currentTimeMillis());
    }

    /**
     * 使用会员优惠券
     *
     * @param order      当前订单，包括商品等信息
     * @param couponVO   要应用的优惠券
     * @param force      是否强制应用，如有优惠冲突，放弃应用其他优惠
     * @param applyTime  优惠应用时间
     * @return
     */
    public static DiscountApplyResult applyMemberCouponAt(Order order, CertifyCouponVO couponVO, boolean force, long applyTime) {
        DiscountApplyResult result = new DiscountApplyResult();
        result.setSuccess(false);
        // Null order or coupon returns the failure result without recalculating.
        if (order == null || couponVO == null) {
            return result;
        }
        calculateOrder(order, false);
        // matchMemberCoupon both decides usability and, when usable, fills couponVO.matchGoodsNo,
        // which the next lines read; calling apply without this match would lose the goods
        // restriction.
        if (!matchMemberCoupon(order, couponVO)) {
            return result;
        }
        CouponApplyParam param = new CouponApplyParam();
        param.setCouponInfo(CouponConverter.toCouponInfo(couponVO));
        // When the match named specific goods, the coupon is limited to them; an empty list leaves
        // the goods list unset for the calculator to decide.
        if (!CollectionUtils2.isEmpty(couponVO.matchGoodsNo)) {
            param.setGoodsNoList(couponVO.matchGoodsNo);
        }
        param.setOrder(order);
        param.setForce(force);
        Logger2.info(TAG, "applyTime: " + applyTime);
        param.setApplyTime(applyTime);
        result = DiscountCalculator.getInstance().applyCoupon(param);
        // Recalculates the same order object passed in, not the result's order.
        calculateOrder(order, false);
        return result;
    }

    /**
     * 自动匹配会员优惠券
     *
     * @param order      当前订单，包括商品等信息
     * @param couponList 可使用的会员优惠券
     * @return 依旧返回自己，主要是通过引用修改上面的一些信息 "可用"、"不可用原因"
     */
    public static List<CertifyCouponVO> matchMemberCoupons(Order order, List<CertifyCouponVO> couponList) {
        List<CertifyCouponVO> result;
        // A null or empty coupon list yields a new empty list.
        if (CollectionUtils2.isEmpty(couponList)) {
            result = new ArrayList<>();
            return result;
        }
        // Every VO is converted so the calculator can match all coupons in one pass against the
        // current time.
        List<CouponInfo> couponInfoList = new ArrayList<>();
        for (CertifyCouponVO coupon : couponList) {
            couponInfoList.add(CouponConverter.toCouponInfo(coupon));
        }

        MatchCouponParam param = new MatchCouponParam();
        param.setOrder(order);
        param.setCouponList(couponInfoList);
        param.setCheckTime(new Date(TimeManager.getInstance().currentTimeMillis()));
        MatchCouponResult matchResult = DiscountCalculator.getInstance().matchCoupon(param.getOrder(), param.getCouponList(), param.getCheckTime());

        // Unusable and usable results are indexed by coupon id; with duplicate ids the later entry
        // wins.
        Map<Long, MatchCouponResult.UnusableCouponInfo> unusableInfoMap = new HashMap<>();
        if (!CollectionUtils2.isEmpty(matchResult.getUnusableCouponInfoList())) {
            for (MatchCouponResult.UnusableCouponInfo unusableCouponInfo : matchResult.getUnusableCouponInfoList()) {
                unusableInfoMap.put(unusableCouponInfo.getCoupon().getCouponId(), unusableCouponInfo);
            }
        }
        Map<Long, CouponInfo> usableInfoMap = new HashMap<>();
        if (!CollectionUtils2.isEmpty(matchResult.getUsableCouponList())) {
            for (CouponInfo couponInfo : matchResult.getUsableCouponList()) {
                usableInfoMap.put(couponInfo.getCouponId(), couponInfo);
            }
        }

        // The returned list holds the same VO objects as couponList, in the same order; the flags
        // and reasons are written onto them.
        result = new ArrayList<>(couponList.size());
        for (CertifyCouponVO coupon : couponList) {
            result.add(coupon);
            // A coupon the calculator finds usable stays usable only if it has no unusable
            // statuses of its own; otherwise its reasons are rebuilt, it is marked unusable and it
            // still falls through to the unusable-info check below.
            if (usableInfoMap.get(coupon.couponId) != null) {
                if (CollectionUtils2.isEmpty(coupon.unusableStatusList)) {
                    coupon.setUsable(true);
                    continue;
                } else {
                    coupon.clearReasons();
                    coupon.buildUnSupportReason();
                    coupon.setUsable(false);
                }
            }

            // Coupons found in neither map keep whatever usable flag and reasons they already had.
            MatchCouponResult.UnusableCouponInfo unusableCouponInfo = unusableInfoMap.get(coupon.couponId);
            if (unusableCouponInfo != null) {
                coupon.setUsable(false);
                coupon.clearReasons();
                coupon.buildUnSupportReason();
                // Each reason other than PAY_DISCOUNT_ERROR is appended on its own; the
                // PAY_DISCOUNT_ERROR reasons are folded into one message by buildUnusableReason on
                // the next step.
                Stream.ofNullable(unusableCouponInfo.getUnusableReasonList())
                        .forEach(new Consumer<MatchCouponResult.UnusableReason>() {
                            @Override
                            public void accept(MatchCouponResult.UnusableReason item) {
                                if (item.getCode() != CampaignUnusableReason.PAY_DISCOUNT_ERROR.getCode()) {
                                    coupon.appendReason(item.getMsg());
                                }
                            }
                        });
                // buildUnusableReason returns an empty string when there is no PAY_DISCOUNT_ERROR
                // reason, so an empty text is appended in that case.
                coupon.appendReason(buildUnusableReason(unusableCouponInfo.getUnusableReasonList()));
            }
        }
        return result;
    }

    /**
     * 匹配单个优惠券是否可用。若不可用，则构建相应的不可用原因
     *
     * @param order
     * @param couponVO
     * @return
     */
    public static boolean matchMemberCoupon(Order order, CertifyCouponVO couponVO) {
        // The log label names a method other than this one; search logs for that label.
        Logger2.info(TAG, "[method = matchCouponAndBuildReason]", couponVO);
        try {
            List<CouponInfo> couponInfoList = new ArrayList<>();
            couponInfoList.add(CouponConverter.toCouponInfo(couponVO));
            MatchCouponParam param = new MatchCouponParam();
            param.setOrder(order);
            param.setCouponList(couponInfoList);
            param.setCheckTime(new Date(TimeManager.getInstance().currentTimeMillis()));

            // Single-coupon version of matchMemberCoupons, checked at the current time with shared
            // relations.
            MatchCouponResult matchResult = DiscountCalculator.getInstance().matchCoupon(param.getOrder(), param.getCouponList(), param.getCheckTime());
            //券自身没有不可用状态，而且有可用信息，就是可用
            if (!CollectionUtils2.isEmpty(matchResult.getUsableCouponList()) && CollectionUtils2.isEmpty(couponVO.unusableStatusList)) {
                Logger2.info(TAG, "[method = matchCouponAndBuildReason] 该券可用");
                // Picks this coupon's matched goods numbers from the result map by coupon id;
                // applyMemberCouponAt reads this field afterwards, and it may be null when the map
                // has no entry.
                couponVO.matchGoodsNo = (List) matchResult.getGoodsCouponIdGoodsNoMap().get(couponVO.couponId);
                return true;
            }
            // From here on the coupon is unusable, so earlier reasons are cleared and rebuilt from
            // scratch.
            couponVO.clearReasons();
            couponVO.buildUnSupportReason();
            // Without unusable info from the calculator, the coupon is still reported unusable
            // with only the reasons rebuilt above.
            if (CollectionUtils2.isEmpty(matchResult.getUnusableCouponInfoList())) {
                Logger2.info(TAG, "[method = matchCouponAndBuildReason] 该券不可用 couponDTO:", couponVO);
                return false;
            }
            // Entries with an empty reason list are skipped; for others the reasons are appended
            // the same way as in matchMemberCoupons.
            for (MatchCouponResult.UnusableCouponInfo info : matchResult.getUnusableCouponInfoList()) {
                if (CollectionUtils2.isEmpty(info.getUnusableReasonList())) {
                    continue;
                }
                for (MatchCouponResult.UnusableReason item : info.getUnusableReasonList()) {
                    if (item.getCode() != CampaignUnusableReason.PAY_DISCOUNT_ERROR.getCode()) {
                        couponVO.appendReason(item.getMsg());
                    }
                }
                couponVO.appendReason(MemberCalculateUtils.buildUnusableReason(info.getUnusableReasonList()));
            }
            Logger2.info(TAG, "[method = matchCouponAndBuildReason] 该券不可用 couponDTO:", couponVO);
            return false;
        } catch (Exception e) {
            // Any exception during matching is logged and control falls through to the return
            // after the catch.
            Logger2.error(e);
        }
        return true;
    }

    /**
     * 构建优惠券优惠冲突原因信息
     *
     * @param unusableReasonList
     * @return
     */
    public static String buildUnusableReason(List<MatchCouponResult.UnusableReason> unusableReasonList) {
        // Null or empty input gives an empty string, which callers append as-is.
        if (CollectionUtils2.isEmpty(unusableReasonList)) {
            return "";
        }
        //优惠券"支付折扣"不能使用时
        List<MatchCouponResult.UnusableReason> unusableDiscountReasonList = Stream.ofNullable(unusableReasonList)
                .filter(new Predicate<MatchCouponResult.UnusableReason>() {
                    @Override
                    public boolean test(MatchCouponResult.UnusableReason unusableReason) {
                        // Keeps only non-null reasons whose code is PAY_DISCOUNT_ERROR.
                        return unusableReason != null &&
                                unusableReason.getCode() == CampaignUnusableReason.PAY_DISCOUNT_ERROR.getCode();
                    }
                }).toList();

        // When no reason is a PAY_DISCOUNT_ERROR, the result is an empty string; for example a
        // list with only a time-range reason yields nothing here.
        if (CollectionUtils2.isEmpty(unusableDiscountReasonList)) {
            return "";
        }
        String extendMsgs = Stream.of(unusableDiscountReasonList)
                .map(new Function<MatchCouponResult.UnusableReason, String>() {
                    @Override
                    public String apply(MatchCouponResult.UnusableReason unusableReason) {
                        // Each kept reason contributes its message text to the combined string.
                        return unusableReason.getMsg();
                    }
                }).collect(com.annimon.stream.Collectors.joining("/"));

        // The same combined text is inserted twice into the fixed message, once as the discount it
        // cannot share with and once as the one to revoke.
        return "不能与" + extendMsgs + "同享，请撤销" + extendMsgs + "后参与";
    }

    /**
     * 获取会员折扣值
     */
    public static int getMemberDiscountValue(CompleteCardInfoDTO cardInfoVO) {
        // Returns 100 when the card, its right or the right's discount info is missing; otherwise
        // the card's own discount value.
        return cardInfoVO == null ||
                cardInfoVO.getRight() == null ||
                cardInfoVO.getRight().getDiscountInfo() == null ?
                100 : cardInfoVO.getRight().getDiscountInfo().getDiscountValue();
    }

    /**
     * 获取会员方案映射的优惠
     *
     * @param cardInfoVO
     * @return
     */
    @Nullable
    public static List<AbstractCampaign> getMemberCampaigns(CompleteCardInfoDTO cardInfoVO) {

        List<AbstractCampaign> campaignList;
        // Null means the card has no campaign rules; an empty rule list gives an empty, non-null
        // list instead.
        if (cardInfoVO == null ||
                cardInfoVO.getRight() == null ||
                cardInfoVO.getRight().getCampaignRules() == null) {
            Logger2.info(TAG, "缺少会员方案折规则");
            return null;
        }

        CampaignRuleConverter campaignRuleConverter = new CampaignRuleConverter();
        CampaignConverter campaignConverter = new CampaignConverter();
        campaignList = new ArrayList<>();
        // Each rule goes through two converters; rules that end up null are skipped rather than
        // failing the whole list.
        for (CampaignRuleDTO campaignRuleDTO : cardInfoVO.getRight().getCampaignRules()) {
            AbstractCampaign campaign = campaignConverter.convertCampaign(campaignRuleConverter.convert(campaignRuleDTO));
            if (campaign == null) {
                continue;
            }
            // Every campaign gets the card-level flag for sharing with member price, overriding
            // whatever the rule carried.
            campaign.setSharedWithMemberPrice(cardInfoVO.getRight().isVipPriceDiscountTogether());
            campaignList.add(campaign);
        }
        return campaignList;
    }

    /**
     * 构造积分抵扣Item
     *
     * @param completeCardInfoDTO
     * @param usePoint
     * @return
     */
    @Nullable
    public static VipPayItem buildPointPayItem(CompleteCardInfoDTO completeCardInfoDTO, long usePoint) {
        // The paid amount comes from calculatePointPay, so it is zero when the card has no usable
        // points rule or usePoint is not positive.
        long payAmount = calculatePointPay(completeCardInfoDTO, usePoint);
        VipPayItem vipPayItem = new VipPayItem();
        vipPayItem.pointNum = usePoint;
        // Marked as a POINT pay item carrying both the points used and the money they cover.
        vipPayItem.type = OrderVipPayTypeEnum.POINT.getCode();
        vipPayItem.payed = payAmount;
        return vipPayItem;
    }

    /**
     * 积分抵扣金额
     *
     * @param completeCardInfoDTO
     * @param usePoint
     * @return
     */
    public static long calculatePointPay(CompleteCardInfoDTO completeCardInfoDTO, long usePoint) {
        long payAmount = 0;
        // Zero is returned for non-positive points or any missing link from card to points rule.
        if (usePoint <= 0 || completeCardInfoDTO == null ||
                completeCardInfoDTO.getRule() == null ||
                completeCardInfoDTO.getRule().getPointRule() == null ||
                completeCardInfoDTO.getRule().getPointRule().getPointsPayRule() == null) {
            return payAmount;
        }

        PointsPayRule pointsPayRule = completeCardInfoDTO.getRule().getPointRule().getPointsPayRule();
        // Both rule values must be positive, which also keeps the divisor below from being zero.
        if (pointsPayRule.getAsMoney() <= 0 || pointsPayRule.getPointsAmount() <= 0) {
            return payAmount;
        }

        try {
            // Multiplies before dividing, so integer division truncates only once; for example
            // asMoney 100, pointsAmount 100 and usePoint 250 give 250, while asMoney 1,
            // pointsAmount 100 and usePoint 250 give 2.
            payAmount = pointsPayRule.getAsMoney() * usePoint / pointsPayRule.getPointsAmount();
        } catch (Exception e) {
            Logger2.error(e);
            Logger2.info(TAG, "[method = pointPay] error ", e.getMessage());
        }
        return payAmount;
    }

    /**
     * 计算回显使用的精确会员价减免金额
     *
     * @param order
     * @return
     */
    public static long getExactMemberPriceReduce(Order order) {
        // Null order gives zero reduction.
        if (order == null) {
            return 0;
        }

        Logger2.info(TAG, "[method = getExactMemberPriceReduce] order:", order);
        long memberPriceAmount = 0;
        // Checks member price on a converted deal-data copy of the order; when applied, the
        // existing VIP member-price amount is read directly.
        if (MemberCheckUtils.hasMemberPriceDiscount(OrderConverter.getInstance()
                .from(new OrderTO().setOrder(order)))) {
            memberPriceAmount = CalculateUtil.getDiscountAmountByType(order,
                    DiscountMode.VIP.getValue(),
                    MemberDiscountType.MEMBER_PRICE.getValue());
        } else {
            // Otherwise member price is force-applied as a trial; no copy is taken here, and
            // calculateOrder inside applyMemberPrice2 works on this order object.
            DiscountApplyResult result = applyMemberPrice2(order, true);
            // A failed trial leaves the amount at zero.
            if (result.isSuccess()) {
                Order appliedOrder = result.getOrder();
                calculateOrder(appliedOrder, false);
                memberPriceAmount = CalculateUtil.getDiscountAmountByType(appliedOrder,
                        DiscountMode.VIP.getValue(),
                        MemberDiscountType.MEMBER_PRICE.getValue());
            }
        }
        return memberPriceAmount;
    }

    /**
     * 计算回显使用的精确会员折扣减免金额
     *
     * @param order
     * @param discountValue
     * @return
     */
    public static long getExactMemberDiscountReduce(Order order, int discountValue) {
        // Null order gives zero reduction.
        if (order == null) {
            return 0;
        }

        Logger2.info(TAG, "[method = getExactMemberDiscountReduce] order:", order);
        long discountAmount = 0;
        // An existing member discount is measured as it is, ignoring discountValue.
        if (hasVipDiscount(order)) {
            discountAmount = CalculateUtil.getDiscountAmountByType(order,
                    DiscountMode.VIP.getValue(),
                    MemberDiscountType.DISCOUNT.getValue());
        } else {
            // Otherwise the member discount is force-applied on this order object as a trial, and
            // the amount is read from the recalculated result order.
            DiscountApplyResult result = applyMemberDiscount(order, discountValue, true);
            if (result.isSuccess()) {
                Order appliedOrder = result.getOrder();
                calculateOrder(appliedOrder, false);
                discountAmount = CalculateUtil.getDiscountAmountByType(appliedOrder,
                        DiscountMode.VIP.getValue(),
                        MemberDiscountType.DISCOUNT.getValue());
            }
        }
        return discountAmount;
    }

    /**
     * 计算回显使用的精确会员优惠减免金额
     *
     * @param order
     * @param vo
     */
    public static void setExactMemberCampaignReduce(com.sankuai.ng.deal.data.sdk.bean.order.Order order, CertifyCampaignVO vo) {
        // Nothing is written to vo when the order, the vo or its campaign is missing.
        if (order == null || vo == null || vo.getAbstractCampaign() == null) {
            return;
        }

        Logger2.info(TAG, "[method = getExactMemberCampaignReduce] order:", order);
        long campaignAmount = 0;
        // A discount on the order with the same campaign id means the campaign is already applied,
        // so its amount is copied onto vo.
        if (hasCampaignDiscount(order, vo.getAbstractCampaign())) {
            campaignAmount = getCampaignDiscountAmount(order, vo.getAbstractCampaign());
            vo.setReduce(campaignAmount);
        } else {
            // The trial runs on the order converted to the calculator model; the deal-data order
            // itself is not changed here.
            OrderTO orderTO = OrderConverter.getInstance().to(order);
            DiscountApplyResult result = applyMemberCampaign(orderTO.getOrder(), vo.getAbstractCampaign());
            Order appliedOrder = result.getOrder() != null ? result.getOrder() : orderTO.getOrder();
            // The result order, or the trial order when a failed result carries none, is
            // recalculated again and converted back before its campaign amount is read.
            calculateOrder(appliedOrder, false);
            com.sankuai.ng.deal.data.sdk.bean.order.Order orderNew = OrderConverter
                    .getInstance().from(new OrderTO().setOrder(appliedOrder));
            if (result.isSuccess()) {
                campaignAmount = getCampaignDiscountAmount(orderNew, vo.getAbstractCampaign());
                vo.setReduce(campaignAmount);
            } else {
                // A failed trial marks the campaign unavailable; with a handle result the reason
                // lists the conflicting discount names from the trial order, otherwise a generic
                // conflict message built from vo's title.
                vo.setUseStateEnum(DiscountUseStateEnum.UNAVAILABLE);
                vo.setReason(result.getHandleResult() != null ?
                        String.format("不能与%s同享", buildConflictDiscountNames(result.getHandleResult(), appliedOrder))
                        : String.format("%s和已使用优惠冲突，请撤销已使用优惠后操作", vo.getTitle()));
            }
        }
    }

    //订单是否存在对应的优惠
    private static boolean hasCampaignDiscount(com.sankuai.ng.deal.data.sdk.bean.order.Order order, AbstractCampaign campaign) {
        // Null order or campaign, or no discounts, means the campaign is not present.
        if (order == null || campaign == null) {
            return false;
        }
        if (CollectionUtils2.isEmpty(order.getDiscounts())) {
            return false;
        }
        for (com.sankuai.ng.deal.data.sdk.bean.order.OrderDiscount discount : order.getDiscounts()) {
            // Presence is decided by campaign id alone.
            if (discount.getCampaignId() == campaign.getCampaignId()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 获取活动优惠金额
     */
    private static long getCampaignDiscountAmount(com.sankuai.ng.deal.data.sdk.bean.order.Order order, AbstractCampaign campaign) {
        // Returns the amount of the first discount whose campaign id matches, or zero when none
        // matches or the list is empty.
        List<com.sankuai.ng.deal.data.sdk.bean.order.OrderDiscount> orderDiscountList = order.getDiscounts();
        if (CollectionUtils.isEmpty(order.getDiscounts())) {
            return 0;
        }
        for (com.sankuai.ng.deal.data.sdk.bean.order.OrderDiscount orderDiscount : orderDiscountList) {
            if (orderDiscount.getCampaignId() == campaign.getCampaignId()) {
                return orderDiscount.getDiscountAmount();
            }
        }
        return 0;
    }

    /**
     * 是否为会员价格商品
     *
     * @param goods
     * @return
     */
    public static boolean isMemberPriceGoods(OrderGoods goods) {
        // Null goods are never member-price goods.
        if (goods == null) {
            return false;
        }
        Logger2.info(TAG, "[method = isMemberPriceGoods] order:", goods);
        //非有效商品
        if (goods.status > GoodsStatusEnum.ORDER.getType() || goods.isTemp
                || goods.type == GoodsTypeEnum.FEEDING.getType()
                || (goods.isCombo && goods.type == GoodsTypeEnum.NORMAL.getType() && !CollectionUtils3.isEqual(goods.no, goods.parentNo))) {
            return false;
        }
        //会员价格<0或者会员价与原价相等，均不属于会员价商品
        if (goods.memberPrice < 0 || goods.memberPrice == goods.price) {
            return false;
        }
        return true;
    }

    /**
     * 获取所有会员价商品的goodsNo
     *
     * @param order
     * @return
     */
    public static List<String> getMemberPriceGoodsNos(Order order) {
        // order and order.goods must be non-null; there is no guard here.
        List<String> goodsNos = new ArrayList<>();
        for (OrderGoods goods : order.goods) {
            if (isMemberPriceGoods(goods)) {
                goodsNos.add(goods.no);
            }
        }
        return goodsNos;
    }

    /**
     * 获取会员方案减免 除会员价、会员折扣
     *
     * @param order
     * @return
     */
    public static long getOtherMemberDiscountAmount(com.sankuai.ng.deal.data.sdk.bean.order.Order order) {
        // -1 marks that no amount could be computed, either because the discount module service is
        // not registered or the order has no discounts.
        IDiscountModuleService service = ServiceLocator.getService(IDiscountModuleService.class);
        if (service == null) {
            return -1L;
        }
        if (order == null || CollectionUtils2.isEmpty(order.getDiscounts())) {
            return -1L;
        }
        return Stream.ofNullable(service.getOrderDiscountInfo(order).getMemberDiscounts()).filter(new Predicate<DiscountInfoEntity>() {
            @Override
            public boolean test(DiscountInfoEntity info) {
                // Keeps member discounts other than member price and the plain member discount,
                // for example campaign-based member benefits.
                return info.getSubDiscountType() != MemberDiscountType.MEMBER_PRICE.getValue() &&
                        info.getSubDiscountType() != MemberDiscountType.DISCOUNT.getValue();
            }
        }).map(new Function<DiscountInfoEntity, Long>() {
            @Override
            public Long apply(DiscountInfoEntity info) {
                // Each kept entry contributes its total discount amount.
                return info.getTotalDiscountAmount();
            }
        }).reduce(new com.annimon.stream.function.BiFunction<Long, Long, Long>() {
            @Override
            public Long apply(Long t, Long u) {
                // Amounts are added pairwise to form the total.
                return t + u;
            }
        }).orElse(-1L);
    }


    /**
     * 判断冲突的优惠明细是否为会员价、商品自定义或商品特价明细（无明细时也返回true）
     *
     * @param conflictDiscountDetailInfo
     * @return
     */
    private static boolean isConflictDetailShareable(ConflictDiscountDetailInfo conflictDiscountDetailInfo) {
        // A conflict with no detail, or with a member-price, goods-custom or goods-special detail,
        // is treated as shareable; every other detail type is not.
        AbstractDiscountDetail detail = conflictDiscountDetailInfo.getConflictDiscountDetail();
        if (detail == null) {
            return true;
        } else if (detail instanceof MemberPriceDiscountDetail) {
            return true;
        } else if (detail instanceof GoodsCustomDetail ||
                detail instanceof GoodsSpecialCampaignDetail) {
            return true;
        } else {
            return false;
        }
    }

    private static GoodsDetailBean buildGoodsDetail(OrderGoods goods) {
        // Copies only the goods number and discount count into the detail bean.
        GoodsDetailBean goodsDetailBean = new GoodsDetailBean();
        goodsDetailBean.setGoodsNo(goods.no);
        goodsDetailBean.setDiscountCount(goods.discountCount);
        return goodsDetailBean;
    }

    /**
     * 把订单信息转换成优惠规则
     *
     * @param order
     * @return
     */
    private static List<MemberPriceDiscountDetail> buildMemberPriceDetails(Order order, Set<String> excludedGoodsNoSet) {
        // Returns null, not an empty list, when the order has no goods.
        if (CollectionUtils2.isEmpty(order.goods)) {
            return null;
        }

        List<MemberPriceDiscountDetail> result = new ArrayList<>(order.goods.size());
        for (OrderGoods goods : order.goods) {
            // Goods listed in excludedGoodsNoSet and goods that are not member-price goods are
            // left out, so the result may be empty.
            if (isGoodsExcluded(excludedGoodsNoSet, goods)) {
                continue;
            }

            MemberPriceDiscountDetail detail = new MemberPriceDiscountDetail();
            GoodsDetailBean goodsDetailBean = buildGoodsDetail(goods);
            detail.setGoods(goodsDetailBean);
            // Every detail is tagged VIP mode and MEMBER_PRICE type with the member-price title as
            // its name.
            detail.setMemberDetailType(MemberDiscountType.MEMBER_PRICE.getValue());
            detail.setDiscountName(MemberDiscountType.MEMBER_PRICE.getTitle());
            detail.setDiscountMode(DiscountMode.VIP.getValue());
            result.add(detail);
        }
        Logger2.info(TAG, "[method = convertPriceDiscountList] return:", result);
        return result;
    }

    private static boolean isGoodsExcluded(Set<String> excludedGoodsNoSet, OrderGoods goods) {
        // A null or empty exclusion set excludes nothing by itself, but non-member-price goods are
        // always excluded.
        return (!CollectionUtils2.isEmpty(excludedGoodsNoSet) && excludedGoodsNoSet.contains(goods.no)) ||
                !isMemberPriceGoods(goods);
    }

    /**
     * 获取订单上的优惠券抵扣金额
     *
     * @return
     */
    public static long getCouponDiscountAmount(com.sankuai.ng.deal.data.sdk.bean.order.Order order) {
        // Sums only discounts whose mode is COUPON.
        return sumDiscountByMode(order, DiscountMode.COUPON);
    }

    private static long sumDiscountByMode(com.sankuai.ng.deal.data.sdk.bean.order.Order order, DiscountMode discountMode) {
        // Null order or no discounts gives zero.
        if (order == null) {
            return 0;
        }
        List<com.sankuai.ng.deal.data.sdk.bean.order.OrderDiscount> orderDiscountList = order.getDiscounts();
        if (CollectionUtils2.isEmpty(orderDiscountList)) {
            return 0;
        }

        long result = 0;
        for (com.sankuai.ng.deal.data.sdk.bean.order.OrderDiscount discount : orderDiscountList) {
            // A null mode argument skips every entry, so the sum is zero; entries without a mode
            // are skipped too.
            if (discountMode == null || discount.getDiscountMode() == null) {
                continue;
            }
            if (discountMode.getValue() != discount.getDiscountMode().getValue()) {
                continue;
            }
            // Discounts with status PLACE_INVALID are left out; for example coupon discounts of
            // 500 and 300, with the 300 one PLACE_INVALID, sum to 500.
            if (OrderDiscountStatusEnum.PLACE_INVALID.equals(discount.getStatus())) {
                continue;
            }
            result += discount.getDiscountAmount();
        }
        Logger2.info(TAG, "[method = getOrderDiscount] return:", result);
        return result;
    }

    /**
     * 构造冲突的优惠名字
     *
     * @param discountHandleResult
     * @param order
     * @return
     */
    public static String buildConflictDiscountNames(DiscountHandleResult discountHandleResult, Order order) {
        // A null handle result gives null rather than an empty string.
        if (discountHandleResult == null) {
            return null;
        }

        // Names are gathered in a HashSet, so a discount listed in both lists appears once and the
        // output does not follow list order.
        Set<String> names = new HashSet<>();
        List<String> unavailableDiscountList = discountHandleResult.getUnavailableDiscountList();
        if (!CollectionUtils2.isEmpty(unavailableDiscountList)) {
            for (int i = 0; i < unavailableDiscountList.size(); i++) {
                String discountNo = unavailableDiscountList.get(i);
                // Each discount number from the calculator is looked up among the order's
                // discounts; numbers with no matching discount add nothing.
                for (int k = 0; k < order.getDiscounts().size(); k++) {
                    OrderDiscount orderDiscount = order.getDiscounts().get(k);
                    if (discountNo.equals(orderDiscount.getDiscountNo())) {
                        names.add(orderDiscount.getDiscountInfo());
                        break;
                    }
                }
            }
        }

        // Partly unavailable discounts are looked up the same way as fully unavailable ones.
        List<String> partUnavailableDiscountList = discountHandleResult.getPartUnavailableDiscountList();
        if (!CollectionUtils2.isEmpty(partUnavailableDiscountList)) {
            for (int i = 0; i < partUnavailableDiscountList.size(); i++) {
                String discountNo = partUnavailableDiscountList.get(i);
                for (int k = 0; k < order.getDiscounts().size(); k++) {
                    OrderDiscount orderDiscount = order.getDiscounts().get(k);
                    if (discountNo.equals(orderDiscount.getDiscountNo())) {
                        names.add(orderDiscount.getDiscountInfo());
                        break;
                    }
                }
            }
        }
        // The collected names are joined with the separator shown.
        return Joiner.on("、").join(names);
    }

    /**
     * 把会员积分转换成积分规则
     *
     * @param cardInfoVO
     * @return
     */
    public static PointRule buildPointRule(CompleteCardInfoDTO cardInfoVO) {
        // Null is returned when any link from card to points pay rule is missing.
        PointRule result;
        if (cardInfoVO == null || cardInfoVO.getRule() == null ||
                cardInfoVO.getRule().getPointRule() == null ||
                cardInfoVO.getRule().getPointRule().getPointsPayRule() == null) {
            return null;
        }
        PointsPayRule pointsPayRule = cardInfoVO.getRule().getPointRule().getPointsPayRule();
        result = new PointRule();
        // Maps the card's rule field by field: money value to asAmount, points per unit to
        // pointNum, then the limit type, usage-rate limit and absolute limit.
        result.setAsAmount(pointsPayRule.getAsMoney());
        result.setPointNum(pointsPayRule.getPointsAmount());
        result.setPointLimitRuleType(pointsPayRule.getPointLimitRuleType());
        result.setPointLimitPercentage(pointsPayRule.getPointUseRateLimit());
        result.setMaxPointLimit(pointsPayRule.getPointUseLimit());
        return result;
    }

    /**
     * 匹配积分，返回使用匹配结果
     *
     * @param order
     * @param pointRule
     * @param usePoint
     * @return
     */
    public static PointResultWithSharedRelation matchMemberPoint(
            com.sankuai.ng.deal.data.sdk.bean.order.Order order, PointRule pointRule, long usePoint) {
        // Converts to the calculator model and lets the calculator match usePoint against the rule
        // with shared relations.
        OrderTO orderTO = OrderConverter.getInstance().to(order);
        PointResultWithSharedRelation result = DiscountCalculator.getInstance()
                .matchPointWithSharedRelation(orderTO.getOrder(), pointRule, usePoint);
        return result;
    }

    /**
     * 自动应用会员积分
     *
     * @param order     订单
     * @param pointRule 积分规则
     * @return
     */
    public static MemberPointApplyResult applyMemberPoint2(
            com.sankuai.ng.deal.data.sdk.bean.order.Order order, PointRule pointRule) {

        // The param carries the converted order, so the deal-data order passed in is not the
        // object the calculator updates.
        MemberPointApplyParam param = new MemberPointApplyParam();
        Order orderNew = OrderConverter.getInstance().to(order).getOrder();
        param.setOrder(orderNew);
        param.setPointRule(pointRule);
        // Shared-group config decides which discounts may coexist with the points deduction.
        param.setAllSharedGroupParam(DealConfigProvider.getAllSharedGroupParam());

        MemberPointApplyResult result = DiscountCalculator.getInstance()
                .applyMemberPoint(param);
        return result;
    }

    /**
     * 会员积分撤销
     *
     * @return
     */
    public static boolean cancelMemberPoint(com.sankuai.ng.deal.data.sdk.bean.order.Order order) {
        // The converted order is set on the param before checking pays, so the calculator works on
        // that converted object.
        MemberPointCancelParam memberPointCancelParam = new MemberPointCancelParam();
        Order orderNew = OrderConverter.getInstance().to(order).getOrder();
        memberPointCancelParam.setOrder(orderNew);

        // Only pays flagged as temporary are cancelled; when there are none, the method reports
        // success without calling the calculator.
        Set<String> payNoList = getTempPayNos(order);
        if (CollectionUtils2.isEmpty(payNoList)) {
            return true;
        }

        memberPointCancelParam.setPayNoList(payNoList);
        boolean isSuccess = DiscountCalculator.getInstance().cancelMemberPointByPayNo(memberPointCancelParam);
        // On success the param's order, as left by the calculator, is converted back and stored in
        // MemberBenefitCacheCenter, so later readers of that cache see the order without the
        // points.
        if (isSuccess) {
            MemberBenefitCacheCenter.ins().setOrder(OrderConverter.getInstance()
                    .from(new OrderTO().setOrder(memberPointCancelParam.getOrder())));
        }
        return isSuccess;
    }

    public static Set<String> getTempPayNos(com.sankuai.ng.deal.data.sdk.bean.order.Order order) {
        // Each pay's extra JSON is parsed; pays with no extra are skipped.
        return Stream.ofNullable(order.getPays()).filter(new Predicate<OrderPay>() {
            @Override
            public boolean test(OrderPay orderPay) {
                if (orderPay == null || orderPay.getExtra() == null) {
                    return false;
                }
                Map<String, Object> extraMap = GsonUtil.json2Map(orderPay.getExtra());
                // A pay is temporary only when the isTempPay key exists and its value equals 1.
                return extraMap.containsKey("isTempPay") && (Integer) extraMap.get("isTempPay") == 1;
            }
        }).map(new Function<OrderPay, String>() {
            @Override
            public String apply(OrderPay orderPay) {
                // Temporary pays contribute their pay numbers; the Set return type collapses
                // duplicates.
                return orderPay.getPayNo();
            }
        }).distinct().collect(com.annimon.stream.Collectors.<String>toSet());
    }

    public static long getUnpaidAmount(com.sankuai.ng.deal.data.sdk.bean.order.Order order) {
        // Receivable minus paid, clamped at zero: receivable 10000 and paid 3000 give 7000, while
        // paid 12000 gives 0.
        long payAmount = order.getBase().getPayed();
        long unpaidAmount = order.getBase().getReceivable() - payAmount;
        return unpaidAmount >= 0 ? unpaidAmount : 0;
    }

    /**
     * 优惠券撤销
     * @param order
     * @param discountListVO
     */
    public static void cancelCoupons(Order order, List<CertifyCouponVO> discountListVO) {
        // Null order or empty coupon list changes nothing.
        if (order == null || CollectionUtils2.isEmpty(discountListVO)) {
            return;
        }
        // Coupons are cancelled by id one by one, and the order is recalculated once after all of
        // them.
        for (CertifyCouponVO couponVO : discountListVO) {
            DiscountCalculator.getInstance().cancelCoupon(order, couponVO.couponId);
        }
        calculateOrder(order, false);
    }


    /**
     * 获取设置的抹零金额
     *
     * @param order
     * @param couponList
     * @return
     */
    private static long getOddment2(Order order, List<CertifyCouponVO> couponList) {
        long oddment = 0;

        // The order is converted to the deal-data model only to check for a member discount.
        com.sankuai.ng.deal.data.sdk.bean.order.Order outOrder = OrderConverter
                .getInstance().from(new OrderTO().setOrder(order));

        boolean isMemberDiscount = MemberCheckUtils.hasMemberDiscount(outOrder);
        // A member discount or any used coupon clears manual oddment to zero.
        if (isMemberDiscount || !CollectionUtils2.isEmpty(couponList)) {
            Logger2.info(TAG, "清空手动抹零");
        } else {
            // Otherwise the oddment comes from the current order held by DealDataContext, not from
            // the order argument, so that current order must be set.
            oddment = DealDataContext.getInstance().getCurrentOrder().getBase().getOddment();
            Logger2.info(TAG, "手动抹零：" + oddment);
        }

        return oddment;
    }

    /**
     * 获取与优惠冲突的支付的描述
     *
     * @param order
     * @return
     */
    public static String getDiscountConflictReason(com.sankuai.ng.deal.data.sdk.bean.order.Order order) {
        // Works on the converted calculator order; the empty list is passed as the second argument
        // to the pay lookup.
        OrderTO orderTO = OrderConverter.getInstance().to(order);

        List<com.sankuai.sjst.rms.ls.order.bo.OrderPay> orderPays = OrderPayUtil.getDiscountConflictOrderPay(orderTO.getOrder(), new ArrayList<>());

        // No conflicting pays means no reason text, returned as an empty string.
        if (CollectionUtils2.isEmpty(orderPays)) {
            return "";
        }

        List<DiscountDisabledDetail> conflictDetails = Stream.ofNullable(orderPays)
                            .map(new Function<com.sankuai.sjst.rms.ls.order.bo.OrderPay, DiscountDisabledDetail>() {
                                @Override
                                public DiscountDisabledDetail apply(com.sankuai.sjst.rms.ls.order.bo.OrderPay orderPay) {
                                    // Each conflicting pay becomes one disabled-discount detail.
                                    return DiscountDisabledDetailBuilder.build(orderPay);
                                }
                            }).distinctBy(new Function<DiscountDisabledDetail, Long>() {
                                @Override
                                public Long apply(DiscountDisabledDetail item) {
                                    // The campaign id of each detail is the key given to the next
                                    // stream step.
                                    return item.getCampaignId();
                                }
                            }).toList();

        return DiscountDisabledDetailBuilder.buildDisabledReason(conflictDetails);
    }

    /**
     * 重置手动抹零后计算订单
     *
     * @param order
     */
    @NonNull
    public static OrderCalculateResult calculateOrder(Order order, boolean cloned) {
        OrderTO orderTO;
        // With cloned true the calculation runs on a deep copy and the caller's order is
        // untouched; with false the order passed in is updated in place.
        if (cloned) {
            orderTO = new OrderTO().setOrder(order.deepCopy());
        } else {
            orderTO = new OrderTO().setOrder(order);
        }
        // Oddment is decided from the original order and its used coupons, then written onto the
        // order being calculated.
        long oddment = getOddment2(order, MemberCheckUtils.convertCertifyCoupons(order, false));
        orderTO.getOrder().getBase().setOddment(oddment);
        Logger2.info(TAG, "calculate 重置手动抹零：" + (oddment == 0));
        // The second argument is true exactly when oddment was reset to zero.
        OrderCalculateResult result = OrderCalculateHelper.calculate(orderTO, oddment == 0);
        Logger2.info(TAG, "calculate 应收：" + result.getOrder().getBase().getReceivable());
        return result;
    }

    /**
     * 获取订单中的所有优惠活动
     *
     * @param order
     * @return
     */
    public static List<AbstractCampaign> getDiscountCampaigns(com.sankuai.ng.deal.data.sdk.bean.order.Order order) {
        // Keeps only discounts that MemberCheckUtils counts as campaign discounts.
        return Stream.ofNullable(order.getDiscounts()).filter(new Predicate<com.sankuai.ng.deal.data.sdk.bean.order.OrderDiscount>() {
            @Override
            public boolean test(com.sankuai.ng.deal.data.sdk.bean.order.OrderDiscount orderDiscount) {
                return MemberCheckUtils.isVipDiscount(orderDiscount);
            }
        }).map(new Function<com.sankuai.ng.deal.data.sdk.bean.order.OrderDiscount, AbstractCampaign>() {
            @Override
            public AbstractCampaign apply(com.sankuai.ng.deal.data.sdk.bean.order.OrderDiscount orderDiscount) {
                // The cast relies on that filter: every kept discount must carry an
                // AbstractCampaignDetail, whose campaign rule is returned.
                return ((AbstractCampaignDetail) orderDiscount.getCampaignDetail()).getCampaignRule();
            }
        }).toList();
    }
}
