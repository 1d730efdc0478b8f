/*
 * Applies, cancels and reconciles the discounts on an Order: campaigns, coupons, member prices and
 * member-point pays. Matching and conflict detection are handed to a promotion calculator after
 * the order is turned into its OrderInfo form. When a new or removed discount leaves others in
 * conflict, handleConflictDiscount keeps doing three steps until no conflict remains or a pass
 * limit is hit: it marks or removes the conflicting discounts, asks campaign handlers for
 * replacements, and removes temporary present goods that are no longer given. Most mutating paths
 * then retry member price, recompute any order full-reduce campaign, reprice the order and diff
 * the old order against the new one. That diff reports deleted goods, goods whose prices were
 * reset, and discounts that became unavailable. Many methods change the Order they receive in
 * place, so the order in which a caller invokes them matters.
 */
package com.sankuai.sjst.rms.order.calculator.campaign.v2;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;
import com.sankuai.rms.promotioncenter.calculatorv2.PromotionCalculator;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.CalculateResult;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.ConflictDiscountDetailInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.OrderInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.AbstractDiscountDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.GoodsDetailBean;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.AbstractCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.AbstractCampaignDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.GoodsDiscountCampaignDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.GoodsSpecialCampaignDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.OrderFullReduceCampaignDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.AbstractCampaignMatchResult;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.GoodsDiscountMatchResult;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.GoodsSpecialMatchResult;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.MatchCampaignResult;
import com.sankuai.rms.promotioncenter.calculatorv2.coupon.CouponType;
import com.sankuai.rms.promotioncenter.calculatorv2.coupon.bo.CouponInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.coupon.detail.CouponDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.coupon.result.MatchCouponResult;
import com.sankuai.rms.promotioncenter.calculatorv2.custom.CustomType;
import com.sankuai.sjst.rms.promotioncenter.discountshared.constant.MemberDiscountType;
import com.sankuai.rms.promotioncenter.calculatorv2.member.detail.MemberPriceDiscountDetail;
import com.sankuai.sjst.local.server.utils.GsonUtil;
import com.sankuai.sjst.rms.ls.order.bo.AbstractOrderPayDetail;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.bo.OrderDiscount;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;
import com.sankuai.sjst.rms.ls.order.common.OrderDiscountStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.GoodsPriceModifiedEnum;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.GoodsTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderBusinessTypeEnum;
import com.sankuai.sjst.rms.order.calculator.campaign.GoodsActionEnum;
import com.sankuai.sjst.rms.order.calculator.campaign.OrderGoodsHelper;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.AutoApplyDiscountResult;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.BatchCancelDiscountListParam;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.CouponBatchApplyParam;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.MatchMemberPriceParam;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.CheckSharedRelationUsePayResult;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.MemberPointApplyParam;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.MemberPointApplyResult;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.MemberPointCancelParam;
import com.sankuai.sjst.rms.order.calculator.util.point.PointResult;
import com.sankuai.sjst.rms.order.calculator.util.point.PointResultWithSharedRelation;
import com.sankuai.sjst.rms.order.calculator.util.point.PointRule;
import com.sankuai.sjst.rms.order.calculator.util.CalculateUUIDUtils;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.CalculatorConfig;
import com.sankuai.rms.promotioncenter.calculatorv2.member.calc.MemberPriceCalculator;
import com.sankuai.rms.promotioncenter.calculatorv2.member.result.MemberPriceMatchResult;
import com.sankuai.sjst.rms.ls.order.bo.OrderPay;
import com.sankuai.sjst.rms.ls.order.common.OrderPayStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderPayTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.PayMethodTypeEnum;
import com.sankuai.sjst.rms.ls.order.constant.OrderPayExtraFields;
import java.util.ArrayList;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.BaseApplyParam;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.CampaignApplyParam;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.CouponApplyParam;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.DiscountApplyParam;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.DiscountApplyResult;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.MatchCampaignParam;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.DiscountBatchApplyParam;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.DiscountBuildResult;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.DiscountHandleResult;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.DiscountUpdateByGoodsParam;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.GoodsChangeResult;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.GoodsSplitResult;
import com.sankuai.sjst.rms.order.calculator.campaign.handler.AbstractCampaignHandler;
import com.sankuai.sjst.rms.order.calculator.common.PointLimitRuleTypeEnum;
import com.sankuai.sjst.rms.order.calculator.util.CalculateGsonUtil;
import com.sankuai.sjst.rms.order.calculator.util.CalculateUtil;
import com.sankuai.sjst.rms.order.calculator.util.OrderGoodsUtils;
import com.sankuai.sjst.rms.order.calculator.util.OrderPayUtil;
import com.sankuai.sjst.rms.promotioncenter.constant.campaign.CampaignType;
import com.sankuai.sjst.rms.promotioncenter.util.CollectionUtils;

import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Process-wide singleton with no per-call state of its own; the calculator reference and the two
 * campaign-type sets are its only fields, and the Order objects passed in carry all mutable state
 * between calls.
 */
public class DiscountCalculator {
    /**
     * Key in the order base's extra JSON that flags member price as in use; tagOrderMemberPrice
     * writes it with the member-price type value as a string and cancelMemberPrice removes it.
     */
    private static final String MEMBERDISCOUNTTYPE = "memberDiscountType";

    /**
     * Volatile so that a thread reading a non-null reference outside the lock in getInstance sees
     * a fully constructed object.
     */
    private static volatile DiscountCalculator discountCalculator;

    /**
     * 需要用到赠品的活动
     */
    private Set<CampaignType> needHandlePresentGoodsCampaignTypes = new HashSet<CampaignType>() {{
        // Campaign types whose cancellation or downgrade must also delete the temporary goods they
        // granted; read by applyCampaign, cancelDiscount, batchCancelDiscountList and
        // handlePresentGoodsWhenCampaignDownGrading.
        add(CampaignType.GOODS_BUY_FREE);
        add(CampaignType.GOODS_FULL_ADDITION);
        add(CampaignType.ORDER_FULL_FREE);
        add(CampaignType.ORDER_FULL_ADDITION);
    }};

    /**
     * 需要将不适用活动的商品的order拆分的活动
     */
    private static final Set<CampaignType> needHandleSplitGoodsCampaignTypes = new HashSet<CampaignType>() {{
        // When doReplaceCampaign replaces a campaign of one of these types, the order goods are
        // split against the replacement's condition goods, so a line only partly covered by the
        // campaign becomes separate lines.
        add(CampaignType.GOODS_SPECIAL_PRICE);
        add(CampaignType.GOODS_DISCOUNT);
    }};

    /**
     * Taken once when the singleton is built; every match and conflict check in this class goes
     * through this instance.
     */
    private PromotionCalculator promotionCalculator = PromotionCalculator.getInstance();

    /**
     * Lets doReplaceCampaign, and callers outside this class, decide whether a replaced campaign
     * needs goods splitting.
     */
    public static boolean isNeedHandleSplitGoodsCampaign(CampaignType campaignType) {
        return needHandleSplitGoodsCampaignTypes.contains(campaignType);
    }

    /**
     * 单例
     */
    public static DiscountCalculator getInstance() {
        // The first check skips the lock once the instance exists; the second, inside the lock,
        // stops two threads that both saw null from each creating an instance.
        if (discountCalculator == null) {
            synchronized (DiscountCalculator.class) {
                if (discountCalculator == null) {
                    discountCalculator = new DiscountCalculator();
                }
            }
        }
        return discountCalculator;
    }

    /**
     * 计算算价
     *
     * @param order 要计算算价结果的 Order
     * @param date 如果是预约的订单，这里传入日期
     * @return 结算价 CalculateResult
     */
    public CalculateResult calculateOrder(Order order, Date date) {
        // The calculator works on OrderInfo, not Order, so the order is transformed before
        // pricing.
        OrderInfo orderInfo = DiscountTransformUtils.transform(order);
        return promotionCalculator.calculateOrder(orderInfo, date);
    }

    /**
     * 匹配可用的营销活动
     *
     * @param customerOrder 订单
     * @param campaignList 活动列表
     * @param date 如果是预约的订单，这里传入日期
     * @return MatchCampaignResult 可用营销活动结果
     */
    public MatchCampaignResult matchCampaign(Order customerOrder, List<AbstractCampaign> campaignList, Date date) {
        // Goods are ranked by creation time on a new Order built from the input; setGoods acts on
        // that new object, so the caller's order keeps its own goods list reference.
        Order order = new Order(customerOrder);
        order.setGoods(OrderGoodsUtils.rankByCreateTime(order.getGoods()));
        // A single member-only campaign switches the whole list to matchMemberCampaign; with none,
        // or with an empty list, plain matchCampaign is used.
        if (hasMemberCampaign(campaignList)) {
            return promotionCalculator.matchMemberCampaign(
                                        DiscountTransformUtils.transform(order), campaignList, date);
        }
        return promotionCalculator.matchCampaign(DiscountTransformUtils.transform(order), campaignList, date);
    }

    /**
     * 一次匹配参数里的全部活动，活动间的同享互斥由算价器一并处理；本版本的优惠限制（DiscountLimit）不带次数，
     * 参数里的会员已用记录不参与匹配
     */
    public MatchCampaignResult matchCampaignWithSharedRelation(MatchCampaignParam matchCampaignParam) {
        // Only the order, campaign list and check time are read from the parameter; the method is
        // a thin wrapper over matchCampaign.
        return matchCampaign(matchCampaignParam.getOrder(), matchCampaignParam.getCampaignList(),
                matchCampaignParam.getCheckTime());
    }

    /**
     * 检查是否有只有会员可享受的活动
     * 如果有, 则按会员活动进行匹配
     */
    private boolean hasMemberCampaign(List<AbstractCampaign> campaignList) {
        // A null or empty list counts as having no member campaign, which sends matchCampaign down
        // the plain path.
        if (CollectionUtils.isEmpty(campaignList)) {
            return false;
        }
        for (AbstractCampaign campaign : campaignList) {
            if (campaign.ifOnlyCrmMemberUsable()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 匹配可用的优惠券
     *
     * @param customerOrder 订单
     * @param couponInfoList 优惠券列表
     * @param date 如果是预约的订单，这里传入日期
     * @return MatchCouponResult 可用优惠券
     */
    public MatchCouponResult matchCoupon(Order customerOrder, List<CouponInfo> couponInfoList, Date date) {
        // Unlike matchCampaign, the goods are passed in their existing order, without ranking by
        // creation time.
        return promotionCalculator.matchCoupon(DiscountTransformUtils.transform(customerOrder), couponInfoList, date);
    }

    /**
     * 核对订单对象与意欲添加的营销活动是否存在冲突，不修改 order 的 discounts 数据
     *
     * @param order 订单
     * @param campaignDetail 意欲添加的营销活动
     * @return ConflictDiscountDetailInfo 冲突的优惠列表
     */
    public List<ConflictDiscountDetailInfo> checkConflict(Order order, AbstractDiscountDetail campaignDetail) {
        // Only the order's discounts are transformed and compared; the candidate detail is passed
        // as is and nothing is added to the order.
        return promotionCalculator.checkConflict(DiscountTransformUtils.transform(order), campaignDetail);
    }

    /***
     * 检测会员价与现有优惠的冲突
     * @param customerOrder  订单
     * @param goodsNoList  可以参加会员价的商品
     * @return 与会员价冲突的优惠列表
     */
    public List<ConflictDiscountDetailInfo> checkMemberPriceConflicts(Order customerOrder, List<String> goodsNoList) {
        // An empty goods list returns a fresh empty list without calling the calculator, which
        // callers read as no conflict.
        if (CollectionUtils.isEmpty(goodsNoList)) {
            return Lists.newArrayList();
        }
        return promotionCalculator.checkMemberPriceConflicts(DiscountTransformUtils.transform(customerOrder), goodsNoList);
    }

    /**
     * 核对订单对里所有营销活动是否存在冲突，不修改 order 的 discounts 数据
     *
     * @param customerOrder 订单
     * @param date 如果是预约的订单，这里传入日期
     * @return ConflictDiscountDetailInfo 冲突的优惠列表
     */
    public List<ConflictDiscountDetailInfo> checkOrderConflicts(Order customerOrder, Date date) {
        return promotionCalculator.checkOrderConflicts(DiscountTransformUtils.transform(customerOrder), date);
    }

    /**
     * 计算并应用营销活动，注意，该方法结束后 order 中的 discounts 集合会被修改
     *
     * @param applyParam 营销活动信息
     * @return DiscountApplyResult 应用结果
     */
    public DiscountApplyResult applyCampaign(CampaignApplyParam applyParam) {
        // The handler is picked by the numeric campaign type in the match result; apply returns a
        // result that holds the order the caller should keep.
        AbstractCampaignHandler campaignHandler = DiscountTransformUtils.getCampaignHandlerInstance(applyParam.getMatchResult().getCampaignType());
        DiscountApplyResult applyResult = campaignHandler.apply(applyParam);
        // Because && binds tighter than ||, member price is retried when the apply succeeded for a
        // present-goods campaign, or whenever the type is GOODS_NTH_DISCOUNT, GOODS_DISCOUNT or
        // GOODS_SPECIAL_PRICE, whether the apply succeeded or not.
        if (applyResult.isSuccess() && needHandlePresentGoodsCampaignTypes.contains(CampaignType.valueOf(applyParam.getMatchResult().getCampaignType())) ||
                CampaignType.GOODS_NTH_DISCOUNT.getValue() == applyParam.getMatchResult().getCampaignType() ||
                CampaignType.GOODS_DISCOUNT.getValue() == applyParam.getMatchResult().getCampaignType() ||
                CampaignType.GOODS_SPECIAL_PRICE.getValue() == applyParam.getMatchResult().getCampaignType()) {
            // Member price is added to the order held in the result, so goods left without a
            // campaign after this apply can get member price.
            autoApplyMemberPrice(applyResult.getOrder());
        }
        return applyResult;
    }

    /**
     * 应用优惠券
     * @param applyParam 优惠券
     */
    public DiscountApplyResult applyCoupon(CouponApplyParam applyParam) {
        CouponInfo couponInfo = applyParam.getCouponInfo();
        // A new CouponDetail is built per call; its apply time is the current epoch milliseconds.
        CouponDetail couponDetail = new CouponDetail();
        couponDetail.setCouponInfo(couponInfo);
        couponDetail.setDiscountMode(DiscountMode.COUPON.getValue());
        couponDetail.setDiscountName(couponInfo.getTitle());
        couponDetail.setApplyTime(System.currentTimeMillis());
        // A goods coupon is tied to the first goods number in the list with a count of 1, so for
        // goods coupons the list must hold at least one entry.
        if (couponInfo.getType() == CouponType.GOODS.getValue()) {
            couponDetail.setDiscountGoods(new GoodsDetailBean(applyParam.getGoodsNoList().get(0), 1));
        }
        DiscountApplyParam param = new DiscountApplyParam();
        param.setOrder(applyParam.getOrder());
        param.setForce(applyParam.isForce());
        param.setDiscount(couponDetail);
        // Conflict handling is left to applyDiscount, which works on a new Order; callers must
        // take the order from the returned result.
        return applyDiscount(param);
    }

    /**
     * 取消优惠券
     */
    public void cancelCoupon(Order order, long couponId) {
        // Coupon-mode discounts are transformed to CouponDetail to read their coupon id; the first
        // one whose id matches is the one cancelled.
        OrderDiscount orderDiscount = null;
        if (CollectionUtils.isEmpty(order.getDiscounts())) {
            return;
        }
        for (OrderDiscount discount : order.getDiscounts()) {
            if (DiscountMode.COUPON.getValue() == discount.getMode()) {
                CouponDetail couponDetail = (CouponDetail) DiscountTransformUtils.transform(discount);
                if (couponId == couponDetail.getCouponInfo().getCouponId()) {
                    orderDiscount = discount;
                    break;
                }
            }
        }
        // An unknown coupon id, or an order with no discounts, leaves the order unchanged.
        if (orderDiscount == null) {
            return;
        }

        //已下单的券标记为失效，未下单的直接删除；支付中或已失效的不处理
        if (OrderDiscountStatusEnum.PLACE_PAYING.getStatus() != orderDiscount.getStatus() &&
                OrderDiscountStatusEnum.PLACE_INVALID.getStatus() != orderDiscount.getStatus()) {
            if (OrderDiscountStatusEnum.PLACE.getStatus() == orderDiscount.getStatus()) {
                orderDiscount.setStatus(OrderDiscountStatusEnum.PLACE_INVALID.getStatus());
            } else {
                DiscountTransformUtils.removeDiscountByNo(order, Lists.newArrayList(orderDiscount.getDiscountNo()));
            }
            // The full-reduce campaign is re-evaluated only when the coupon was invalidated or
            // removed, since that can change the prices it was matched against.
            updateOrderFullDiscount(order);
        }
    }

    /**
     * 批量应用同一种券：匹配结果里的这种券（规则与可用商品）按券 id 逐张应用到订单上，有一张没用上即以它的结果结束
     */
    public DiscountApplyResult batchApplyCoupon(CouponBatchApplyParam batchApplyParam) {
        // An empty id list returns null. Each id gets its own clone of the usable coupon, so no
        // two details share a CouponInfo carrying another coupon's id.
        DiscountApplyResult result = null;
        Order order = batchApplyParam.getOrder();
        for (Long couponId : batchApplyParam.getCouponIdList()) {
            CouponInfo couponInfo = copyCoupon(batchApplyParam.getUsableCouponInfo().getCoupon());
            couponInfo.setCouponId(couponId);
            CouponApplyParam applyParam = new CouponApplyParam();
            applyParam.setOrder(order);
            applyParam.setForce(batchApplyParam.isForce());
            applyParam.setCouponInfo(couponInfo);
            applyParam.setGoodsNoList(batchApplyParam.getUsableCouponInfo().getUsableGoodsNoList());
            result = applyCoupon(applyParam);
            // With ids 11, 12 and 13, if 12 fails, 12's result is returned and 13 is never tried;
            // the order in that result is the one that already holds coupon 11.
            if (!result.isSuccess()) {
                return result;
            }
            // applyCoupon returns a new order, so the next coupon must be applied to that order
            // for the earlier coupons to stay on it.
            order = result.getOrder();
        }
        return result;
    }

    /**
     * The checked CloneNotSupportedException is wrapped in IllegalStateException, so callers of
     * batchApplyCoupon need no throws clause.
     */
    private static CouponInfo copyCoupon(CouponInfo coupon) {
        try {
            return coupon.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * 批量取消优惠券
     */
    public void batchCancelCoupon(Order order, List<Long> couponIds) {
        // Each cancel changes the order in place and also re-evaluates full reduce; ids with no
        // matching coupon are skipped silently.
        for (Long couponId : couponIds) {
            cancelCoupon(order, couponId);
        }
    }

    /**
     * 替换营销活动
     *
     * @param order 订单
     * @param originCampaign 原营销活动
     * @return AbstractDiscountDetail 新的营销活动 AbstractDiscountDetail
     */
    public AbstractDiscountDetail replaceCampaign(Order order, AbstractCampaignDetail originCampaign) {
        // With no handler for the campaign's sub type the method returns null, which
        // updateOrderFullDiscount and doReplaceCampaign treat as no replacement.
        AbstractCampaignHandler campaignHandler = DiscountTransformUtils.getCampaignHandlerInstance(originCampaign.getSubDiscountTypeOfMode());
        if (campaignHandler == null) {
            return null;
        }
        // The handler sees the order returned by getNewOrderByGoodsVoucher with cancelled and
        // order-cancelled goods removed, so those goods do not count toward the replacement
        // campaign.
        order = DiscountTransformUtils.getNewOrderByGoodsVoucher(new Order(order));
        removeCanceledGoods(order);
        return campaignHandler.replaceCampaign(order, originCampaign);
    }

    /**
     * 移除订单中退单无效的商品
     *
     * @return 本来就被取消/退单的商品
     */
    private List<OrderGoods> removeCanceledGoods(Order order) {
        // A null or empty goods list is replaced with an empty list, so later iteration over the
        // goods does not meet a null.
        List<OrderGoods> orderGoodsList = order.getGoods();
        if (CollectionUtils.isEmpty(orderGoodsList)) {
            order.setGoods(Lists.newArrayList());
            return Lists.newArrayList();
        }
        List<OrderGoods> deleteGoods = Lists.newArrayList();
        // Removal goes through the iterator, because removing from the list inside a for-each loop
        // would throw ConcurrentModificationException.
        Iterator<OrderGoods> iterator = orderGoodsList.iterator();
        while (iterator.hasNext()) {
            OrderGoods orderGoods = iterator.next();
            if (GoodsStatusEnum.CANCEL.getType() == orderGoods.getStatus() ||
                    GoodsStatusEnum.ORDERCANCEL.getType() == orderGoods.getStatus()) {
                deleteGoods.add(orderGoods);
                iterator.remove();
            }
        }
        return deleteGoods;
    }

    /**
     * 因为商品变动导致的优惠活动状态的更新以及优惠组合的更新
     *
     * @param updateByGoodsParam 商品信息
     * @return DiscountHandleResult 优惠组合
     */
    public DiscountHandleResult updateOrderDiscount(DiscountUpdateByGoodsParam updateByGoodsParam) {
        DiscountHandleResult result;
        // Snapshot taken before any branch changes the order; the ADD and DELETE branches pass it
        // to handleConflictDiscount as the baseline for the diff.
        Order originOrder = new Order(updateByGoodsParam.getOrder());
        if (GoodsActionEnum.ADD.getType() == updateByGoodsParam.getGoodsAction()) {
            // Auto-apply changes the parameter's order directly, and the conflict check then sees
            // the discounts it added.
            AutoApplyDiscountResult autoApplyResult = autoApplyDiscount(
                    updateByGoodsParam.getOrder(), updateByGoodsParam.getCampaignList(), updateByGoodsParam.getCheckTime());
            //查看下是否有冲突
            List<ConflictDiscountDetailInfo> conflictList = checkOrderConflicts(
                    updateByGoodsParam.getOrder(), updateByGoodsParam.getCheckTime());

            //如果有冲突需要处理冲突，处理完后再应用满减
            result = handleConflictDiscount(originOrder, updateByGoodsParam.getOrder(), conflictList);
            // Full reduce is recomputed after conflicts are resolved, so its threshold is judged
            // against the final set of goods discounts.
            updateOrderFullDiscount(updateByGoodsParam.getOrder());

            // 混合结果
            GoodsSplitResult splitResult = OrderGoodsUtils.mixGoodSplitResult(
                    autoApplyResult == null ? null : autoApplyResult.getSplitResult(),
                    result == null ? null : result.getSplitResult());
            // handleConflictDiscount returns null when there is no conflict; in that case a result
            // is created only to carry a split from auto-apply.
            if (result != null) {
                result.setSplitResult(splitResult);
            } else if (result == null && splitResult != null) {
                result = new DiscountHandleResult();
                result.setSplitResult(splitResult);
            }
        } else if (GoodsActionEnum.DELETE.getType() == updateByGoodsParam.getGoodsAction()) {
            //商品变化导致的营销活动可用性变化，需要删除商品并将营销活动重新替换掉
            List<ConflictDiscountDetailInfo> conflictList = checkOrderConflicts(updateByGoodsParam.getOrder(), updateByGoodsParam.getCheckTime());
            result = handleConflictDiscount(originOrder, updateByGoodsParam.getOrder(), conflictList);
            updateOrderFullDiscount(updateByGoodsParam.getOrder());
        } else if (GoodsActionEnum.CHANGE.getType() == updateByGoodsParam.getGoodsAction()) {
            result = handleGoodsChange(updateByGoodsParam);
        } else {
            // An unrecognised action returns an empty result without touching the order.
            result = new DiscountHandleResult();
        }
        // A non-null split means goods lines were split, so the new lines are given a chance at
        // member price.
        if (result != null && result.getSplitResult() != null) {
            //商品有变化，重新试着应用会员价
            autoApplyMemberPrice(updateByGoodsParam.getOrder());
        }
        return result;
    }

    /**
     * Order of steps: reprice, resolve conflicts, auto-apply campaigns, resolve again if anything
     * was applied, update full reduce, reprice, then diff against the snapshot taken at entry. The
     * diff result is built from a new DiscountHandleResult, so from the intermediate results only
     * the merged part-unavailable list and the split result carry over.
     */
    DiscountHandleResult handleGoodsChange(DiscountUpdateByGoodsParam updateByGoodsParam) {
        Order originOrder = new Order(updateByGoodsParam.getOrder());
        //首先确保会员价和主要菜品相关的特价替换
        CalculateUtil.calculateOrder(updateByGoodsParam.getOrder());

        // Conflicts are checked after repricing, so they reflect the changed goods.
        List<ConflictDiscountDetailInfo> conflictList = checkOrderConflicts(updateByGoodsParam.getOrder(), updateByGoodsParam.getCheckTime());
        DiscountHandleResult discountHandleResult = handleConflictDiscount(
                originOrder, updateByGoodsParam.getOrder(), conflictList);

        List<String> partUnavailableDiscountNoList = Lists.newArrayList();
        if (discountHandleResult != null && CollectionUtils.isNotEmpty(discountHandleResult.getPartUnavailableDiscountList())) {
            partUnavailableDiscountNoList.addAll(discountHandleResult.getPartUnavailableDiscountList());
        }
        GoodsSplitResult splitResult = discountHandleResult == null ? null : discountHandleResult.getSplitResult();

        // autoApplyDiscount never returns null, so isApplySuccess can be read without a null
        // check.
        AutoApplyDiscountResult autoApplyResult = autoApplyDiscount(updateByGoodsParam.getOrder(), updateByGoodsParam.getCampaignList(), updateByGoodsParam.getCheckTime());
        if (autoApplyResult.isApplySuccess()) {
            splitResult = OrderGoodsUtils.mixGoodSplitResult(splitResult, autoApplyResult.getSplitResult());
            conflictList = checkOrderConflicts(
                    updateByGoodsParam.getOrder(), updateByGoodsParam.getCheckTime());
            discountHandleResult = handleConflictDiscount(originOrder, updateByGoodsParam.getOrder(), conflictList);
            if (discountHandleResult != null && CollectionUtils.isNotEmpty(discountHandleResult.getPartUnavailableDiscountList())) {
                // Merges without duplicates: with [D1] from the first pass and [D1, D2] from the
                // second, the final list is [D1, D2].
                for (String discountNo : discountHandleResult.getPartUnavailableDiscountList()) {
                    if (!partUnavailableDiscountNoList.contains(discountNo)) {
                        partUnavailableDiscountNoList.add(discountNo);
                    }
                }
            }
            if (discountHandleResult != null) {
                splitResult = OrderGoodsUtils.mixGoodSplitResult(splitResult, discountHandleResult.getSplitResult());
            }
        }

        discountHandleResult = new DiscountHandleResult();
        discountHandleResult.setPartUnavailableDiscountList(partUnavailableDiscountNoList);
        // Full reduce is updated after all goods campaigns settle, and the order is repriced again
        // so the diff compares final prices.
        updateOrderFullDiscount(updateByGoodsParam.getOrder());
        CalculateUtil.calculateOrder(updateByGoodsParam.getOrder());
        // 生成处理结果
        discountHandleResult = diffOrderDiscountAndGoods(originOrder, updateByGoodsParam.getOrder(), discountHandleResult);
        discountHandleResult.setSplitResult(splitResult);
        return discountHandleResult;
    }

    /**
     * With no goods it returns an empty result and leaves the discounts untouched; a null discount
     * list is replaced with an empty one so the steps below can add to it.
     */
    public AutoApplyDiscountResult autoApplyDiscount(Order order, List<AbstractCampaign> campaignList, Date date) {
        AutoApplyDiscountResult result = new AutoApplyDiscountResult();

        if (CollectionUtils.isEmpty(order.getGoods())) {
            return result;
        }
        if (CollectionUtils.isEmpty(order.getDiscounts())) {
            order.setDiscounts(Lists.newArrayList());
        }

        // Special price runs first, then member price and then the goods discount. Member price
        // skips goods that already hold a special price, so this order lets special price win for
        // shared goods.
        AutoApplyDiscountResult specialPriceApplyResult = autoApplySpecialPrice(order, campaignList, date);
        boolean applyMember = autoApplyMemberPrice(order);
        AutoApplyDiscountResult discountApplyResult = autoApplyGoodsDiscount(order, date);

        // Success means at least one of the three steps changed the order.
        result.setApplySuccess(specialPriceApplyResult.isApplySuccess() || applyMember || discountApplyResult.isApplySuccess());
        // Only special-price and goods-discount splits are merged; the member-price step does not
        // produce a split.
        result.setSplitResult(OrderGoodsUtils.mixGoodSplitResult(
                specialPriceApplyResult.getSplitResult(), discountApplyResult.getSplitResult()));

        //商品有变化，重新试着应用下会员价
        if (discountApplyResult != null && discountApplyResult.getSplitResult() != null) {
            autoApplyMemberPrice(order);
        }
        return result;
    }

    /**
     * Re-matches only the GOODS_DISCOUNT campaigns already on the order, each campaign rule used
     * once per campaign id, to extend them to goods added since they were applied. Campaigns not
     * on the order are not considered here.
     */
    private AutoApplyDiscountResult autoApplyGoodsDiscount(Order order, Date date) {
        AutoApplyDiscountResult result = new AutoApplyDiscountResult();

        if (CollectionUtils.isEmpty(order.getDiscounts())) {
            return result;
        }

        Map<Long, AbstractCampaign> campaignRuleMap = Maps.newHashMap();
        for (OrderDiscount discount : order.getDiscounts()) {
            if (CampaignType.GOODS_DISCOUNT.getValue() != discount.getType()) {
                continue;
            }
            AbstractCampaignDetail discountDetail = (AbstractCampaignDetail) DiscountTransformUtils.transform(discount);
            if (campaignRuleMap.containsKey(discountDetail.getCampaignId())) {
                continue;
            }
            campaignRuleMap.put(discountDetail.getCampaignId(), discountDetail.getCampaignRule());
        }
        if (CollectionUtils.isEmpty(campaignRuleMap.keySet())) {
            return result;
        }

        // matchCampaign works on a new Order, so the ranking it does does not reorder this order's
        // goods.
        List<AbstractCampaignMatchResult> campaignMatchResultList = matchCampaign(order, Lists.newArrayList(campaignRuleMap.values()), date)
                .getCampaignMatchResultList();
        if (CollectionUtils.isEmpty(campaignMatchResultList)) {
            return result;
        }

        // Only STORAGE discounts are grouped, so a campaign present only in another status gets a
        // second, newly built discount below rather than being extended.
        Map<Long, List<OrderDiscount>> campaignDiscountMap = mapCampaignDiscountsByCampaignId(
                getDiscountsByStatus(order.getDiscounts(), OrderDiscountStatusEnum.STORAGE.getStatus()));
        GoodsSplitResult splitResult = null;
        for (AbstractCampaignMatchResult campaignMatchResult : campaignMatchResultList) {
            // The cast relies on only GOODS_DISCOUNT rules having been passed to matchCampaign.
            GoodsDiscountMatchResult discountMatchResult = (GoodsDiscountMatchResult) campaignMatchResult;

            List<OrderDiscount> orderDiscountList = campaignDiscountMap.get(discountMatchResult.getCampaignId());
            GoodsSplitResult goodsSplitResult;
            if (CollectionUtils.isNotEmpty(orderDiscountList)) {
                goodsSplitResult = OrderGoodsUtils.campaignGoodsSplit(order, discountMatchResult.getConditionGoodsList());
                OrderDiscount orderDiscount = orderDiscountList.get(0);
                GoodsDiscountCampaignDetail campaignDetail = (GoodsDiscountCampaignDetail) DiscountTransformUtils.transform(orderDiscount);
                // The matched goods are appended to the first stored discount's main goods, and
                // the detail JSON is rewritten: main goods [A] plus matched [B] become [A, B], and
                // later transforms read that.
                campaignDetail.getMainGoodsList().addAll(discountMatchResult.getConditionGoodsList());
                orderDiscount.setDetail(CalculateGsonUtil.t2Json(campaignDetail));
            } else {
                CampaignApplyParam applyParam = new CampaignApplyParam();
                applyParam.setOrder(order);
                applyParam.setMatchResult(discountMatchResult);
                DiscountBuildResult buildResult = DiscountTransformUtils.getCampaignHandlerInstance(
                        CampaignType.GOODS_DISCOUNT.getValue()).buildDiscountDetail(applyParam);
                // New discounts get a null reason and are appended to the order's discount list.
                order.addToDiscounts(DiscountTransformUtils.buildOrderDiscount(buildResult.getDetail(), null));
                goodsSplitResult = buildResult.getSplitResult();
            }

            splitResult = OrderGoodsUtils.mixGoodSplitResult(splitResult, goodsSplitResult);
        }

        result.setSplitResult(splitResult);
        // Reaching here means the match list was non-empty, so success is reported even when every
        // match extended an existing discount.
        result.setApplySuccess(true);
        return result;
    }

    /**
     * Like autoApplyGoodsDiscount, but it matches GOODS_SPECIAL_PRICE campaigns from the supplied
     * list rather than only those already on the order.
     */
    private AutoApplyDiscountResult autoApplySpecialPrice(Order order, List<AbstractCampaign> campaignList, Date date) {
        AutoApplyDiscountResult result = new AutoApplyDiscountResult();

        if (CollectionUtils.isEmpty(campaignList)) {
            return result;
        }

        List<AbstractCampaign> addCampaignList = Lists.newArrayList();
        for (AbstractCampaign campaign : campaignList) {
            if (CampaignType.GOODS_SPECIAL_PRICE.getValue() == campaign.getCampaignType()) {
                addCampaignList.add(campaign);
            }
        }
        if (CollectionUtils.isEmpty(addCampaignList)) {
            return result;
        }

        List<AbstractCampaignMatchResult> campaignMatchResultList = matchCampaign(order, addCampaignList, date)
                .getCampaignMatchResultList();
        if (CollectionUtils.isEmpty(campaignMatchResultList)) {
            return result;
        }

        Map<Long, List<OrderDiscount>> campaignDiscountMap = mapCampaignDiscountsByCampaignId(
                getDiscountsByStatus(order.getDiscounts(), OrderDiscountStatusEnum.STORAGE.getStatus()));
        // Goods numbers claimed by an earlier match in the result order. If campaign X matches A
        // and B and campaign Y then matches B and C, Y keeps only C; a match left with no goods is
        // skipped.
        Set<String> specialGoodSet = Sets.newHashSet();
        GoodsSplitResult splitResult = null;
        for (AbstractCampaignMatchResult campaignMatchResult : campaignMatchResultList) {
            GoodsSpecialMatchResult goodsSpecialMatchResult = (GoodsSpecialMatchResult) campaignMatchResult;
            modifyGoodsSpecialMatchResultConditionGoodsList(goodsSpecialMatchResult, specialGoodSet);
            if (CollectionUtils.isEmpty(goodsSpecialMatchResult.getConditionGoodsList())) {
                continue;
            }

            specialGoodSet.addAll(OrderGoodsUtils.listGoodsNoOfGoodsBeanList(goodsSpecialMatchResult.getConditionGoodsList()));
            List<OrderDiscount> orderDiscountList = campaignDiscountMap.get(goodsSpecialMatchResult.getCampaignId());
            GoodsSplitResult goodsSplitResult;
            if (CollectionUtils.isNotEmpty(orderDiscountList)) {
                goodsSplitResult = OrderGoodsUtils.campaignGoodsSplit(order, goodsSpecialMatchResult.getConditionGoodsList());
                OrderDiscount orderDiscount = orderDiscountList.get(0);
                GoodsSpecialCampaignDetail campaignDetail = (GoodsSpecialCampaignDetail) DiscountTransformUtils.transform(orderDiscount);
                campaignDetail.getMainGoodsList().addAll(goodsSpecialMatchResult.getConditionGoodsList());
                orderDiscount.setDetail(CalculateGsonUtil.t2Json(campaignDetail));
            } else {
                CampaignApplyParam applyParam = new CampaignApplyParam();
                applyParam.setOrder(order);
                applyParam.setMatchResult(goodsSpecialMatchResult);
                DiscountBuildResult buildResult = DiscountTransformUtils.getCampaignHandlerInstance(
                        CampaignType.GOODS_SPECIAL_PRICE.getValue()).buildDiscountDetail(applyParam);
                order.addToDiscounts(DiscountTransformUtils.buildOrderDiscount(buildResult.getDetail(), null));
                goodsSplitResult = buildResult.getSplitResult();
            }

            splitResult = OrderGoodsUtils.mixGoodSplitResult(splitResult, goodsSplitResult);
        }

        result.setSplitResult(splitResult);
        result.setApplySuccess(true);
        return result;
    }

    /**
     * Edits the match result's condition goods list in place, so the apply steps below see only
     * goods not yet claimed.
     */
    private void modifyGoodsSpecialMatchResultConditionGoodsList(GoodsSpecialMatchResult specialMatchResult, Set<String> specialGoodSet) {
        Iterator<GoodsDetailBean> iterator = specialMatchResult.getConditionGoodsList().iterator();
        while (iterator.hasNext()) {
            GoodsDetailBean conditionGoods = iterator.next();
            if (specialGoodSet.contains(conditionGoods.getGoodsNo())) {
                iterator.remove();
            }
        }
    }

    /**
     * Non-campaign discounts are skipped. An empty input returns the immutable
     * Collections.emptyMap, which the callers only read with get.
     */
    private Map<Long, List<OrderDiscount>> mapCampaignDiscountsByCampaignId(List<OrderDiscount> orderDiscountList) {
        if (CollectionUtils.isEmpty(orderDiscountList)) {
            return Collections.emptyMap();
        }
        Map<Long, List<OrderDiscount>> orderDiscountMap = Maps.newLinkedHashMap();
        for (OrderDiscount orderDiscount : orderDiscountList) {
            if (!DiscountTransformUtils.isCampaignDiscount(orderDiscount.getType())) {
                continue;
            }
            AbstractCampaignDetail campaignDetail = (AbstractCampaignDetail) DiscountTransformUtils.transform(orderDiscount);
            if (orderDiscountMap.containsKey(campaignDetail.getCampaignId())) {
                orderDiscountMap.get(campaignDetail.getCampaignId()).add(orderDiscount);
            } else {
                orderDiscountMap.put(campaignDetail.getCampaignId(), Lists.newArrayList(orderDiscount));
            }
        }
        return orderDiscountMap;
    }

    /**
     * Keeps the input order of discounts whose status equals the given one; a null list gives an
     * empty list.
     */
    private List<OrderDiscount> getDiscountsByStatus(List<OrderDiscount> orderDiscountList, int status) {
        List<OrderDiscount> result = Lists.newArrayList();
        if (CollectionUtils.isEmpty(orderDiscountList)) {
            return result;
        }

        for (OrderDiscount orderDiscount : orderDiscountList) {
            if (orderDiscount.getStatus() == status) {
                result.add(orderDiscount);
            }
        }
        return result;
    }

    /**
     * 计算并应用会员价，注意，该方法结束后 order 中的 discounts 集合会被修改
     *
     * @param order 订单
     * @return boolean 是否应用了会员价
     */
    public boolean autoApplyMemberPrice(Order order) {
        // Runs only when OrderGoodsUtils.isMemberPriceUsed reports member price as in use on the
        // order; otherwise nothing changes and false is returned.
        if (!OrderGoodsUtils.isMemberPriceUsed(order)) {
            return false;
        }

        Map<String, OrderGoods> unCampaignGoodsMap = buildMemberPriceGoods(order);
        if (CollectionUtils.isEmpty(unCampaignGoodsMap.keySet())) {
            return false;
        }

        //如果和商品相关的营销活动有冲突，则不使用会员价
        List<ConflictDiscountDetailInfo> conflictDiscountDetailList = checkMemberPriceConflicts(order, Lists.newArrayList(unCampaignGoodsMap.keySet()));
        if (CollectionUtils.isNotEmpty(conflictDiscountDetailList)) {
            return false;
        }

        // Adds one VIP member-price discount per eligible goods line and tags the order.
        doApplyMemberPrice(order, Lists.newArrayList(unCampaignGoodsMap.values()));
        return true;
    }

    /**
     * 处理全单满减营销活动变更
     */
    public void updateOrderFullDiscount(Order order) {
        // Handles the first campaign-mode ORDER_FULL_REDUCE discount found, then stops.
        if (CollectionUtils.isEmpty(order.getDiscounts())) {
            return;
        }

        Iterator<OrderDiscount> iterator = order.getDiscounts().iterator();
        while (iterator.hasNext()) {
            OrderDiscount discount = iterator.next();
            if (DiscountMode.CAMPAIGN.getValue() != discount.getMode() ||
                    CampaignType.ORDER_FULL_REDUCE.getValue() != discount.getType()) {
                continue;
            }

            //如果有全单满减则重新计算营销优惠，并判断是否有改变
            iterator.remove();
            //计算下当前订单的算价
            CalculateUtil.calculateOrder(order);
            AbstractDiscountDetail newDetail = DiscountCalculator.getInstance().replaceCampaign(order, (AbstractCampaignDetail) DiscountTransformUtils.transform(discount));
            if (newDetail == null) {
                // With no replacement the old discount goes back at the end of the list.
                order.getDiscounts().add(discount);
            } else {
                OrderFullReduceCampaignDetail oldCampaignDetail = (OrderFullReduceCampaignDetail) DiscountTransformUtils.transform(discount);
                //如果没有改变则直接添加原有营销优惠，否则添加新的
                OrderFullReduceCampaignDetail newCampaignDetail = (OrderFullReduceCampaignDetail) newDetail;
                // Same discount count and threshold keeps the old discount, appended at the end.
                // Old count 1 with threshold 10000 against a new count of 2 builds a new STORAGE
                // discount at the front.
                if (oldCampaignDetail.getDiscountCount().intValue() == newCampaignDetail.getDiscountCount().intValue() &&
                        oldCampaignDetail.getPreferenceThreshold().longValue() == newCampaignDetail.getPreferenceThreshold().longValue()) {
                    order.getDiscounts().add(discount);
                } else {
                    OrderDiscount newOrderDiscount = DiscountTransformUtils.buildOrderDiscount(newDetail, "");
                    newOrderDiscount.setStatus(OrderDiscountStatusEnum.STORAGE.getStatus());
                    order.getDiscounts().add(0, newOrderDiscount);
                }
            }
            // The list was changed through add after iterator.remove, so calling next again would
            // throw ConcurrentModificationException; breaking here also limits the work to one
            // full-reduce discount.
            break;
        }
    }

    /**
     * 添加营销活动或者优惠
     *
     * @param discountApplyParam 相关参数
     * @return DiscountApplyResult 结果
     */
    public DiscountApplyResult applyDiscount(DiscountApplyParam discountApplyParam) {
        // A null discount fails with no order set in the result.
        if (discountApplyParam.getDiscount() == null) {
            DiscountApplyResult discountApplyResult = new DiscountApplyResult();
            discountApplyResult.setSuccess(false);
            return discountApplyResult;
        }

        // All changes go to a new Order, so on rejection the caller's order is returned as given.
        Order newOrder = new Order(discountApplyParam.getOrder());
        if (CollectionUtils.isEmpty(newOrder.getDiscounts())) {
            newOrder.setDiscounts(Lists.newArrayList());
        }

        //判断和之前优惠是否有冲突
        List<ConflictDiscountDetailInfo> conflictList = checkConflict(newOrder, discountApplyParam.getDiscount());

        //如果没有冲突，则直接添加进去
        if (CollectionUtils.isEmpty(conflictList)) {
            // With no conflicts, the new discount is placed at the front and no conflict handling
            // or full-reduce update runs.
            newOrder.getDiscounts().add(0, DiscountTransformUtils.buildOrderDiscount(
                    discountApplyParam.getDiscount(), discountApplyParam.getReason()));
            DiscountApplyResult discountApplyResult = new DiscountApplyResult();
            discountApplyResult.setSuccess(true);
            discountApplyResult.setOrder(newOrder);
            return discountApplyResult;
        }

        //此时营销活动优惠券可用性是可以确定的
        if (!canUseNewDiscount(discountApplyParam.getDiscount().getDiscountNo(), conflictList)) {
            DiscountApplyResult discountApplyResult = new DiscountApplyResult();
            discountApplyResult.setSuccess(false);
            discountApplyResult.setOrder(discountApplyParam.getOrder());
            discountApplyResult.setConflictDiscountList(conflictList);
            return discountApplyResult;
        }

        //这里将该优惠添加到订单中。添加后有可能优惠与现有的优惠产生冲突，这时要处理冲突
        newOrder.getDiscounts().add(0, DiscountTransformUtils.buildOrderDiscount(
                discountApplyParam.getDiscount(), discountApplyParam.getReason()));
        // The caller's order is the diff baseline, so the result lists what the new discount
        // displaced.
        DiscountHandleResult discountHandleResult = handleConflictDiscount(discountApplyParam.getOrder(), newOrder, conflictList);

        updateOrderFullDiscount(newOrder);
        DiscountApplyResult discountApplyResult = buildApplyResult(discountApplyParam.getOrder(), newOrder,
                discountHandleResult, discountApplyParam.isForce());
        discountApplyResult.setConflictDiscountList(conflictList);
        return discountApplyResult;
    }

    /**
     * Compares discount numbers with equals; the first conflict naming the new discount decides
     * the result.
     */
    private boolean canUseNewDiscount(String newDiscountNo, List<ConflictDiscountDetailInfo> conflictList) {
        if (CollectionUtils.isEmpty(conflictList)) {
            return true;
        }

        for (ConflictDiscountDetailInfo conflictInfo : conflictList) {
            if (conflictInfo.getConflictDiscountDetail().getDiscountNo().equals(newDiscountNo)) {
                return false;
            }
        }

        return true;
    }

    /**
     * 批量添加营销活动或者优惠
     *
     * @param batchApplyParam 相关参数
     * @return DiscountApplyResult 结果
     */
    public DiscountApplyResult batchApplyDiscount(DiscountBatchApplyParam batchApplyParam) {
        // An empty list fails with no order set.
        if (CollectionUtils.isEmpty(batchApplyParam.getDiscountList())) {
            DiscountApplyResult discountApplyResult = new DiscountApplyResult();
            discountApplyResult.setSuccess(false);
            return discountApplyResult;
        }

        Order newOrder = new Order(batchApplyParam.getOrder());
        if (CollectionUtils.isEmpty(newOrder.getDiscounts())) {
            newOrder.setDiscounts(Lists.newArrayList());
        }
        // New discounts are appended at the end, unlike applyDiscount, which puts a single
        // discount at the front.
        for (AbstractDiscountDetail discountDetail : batchApplyParam.getDiscountList()) {
            newOrder.getDiscounts().add(DiscountTransformUtils.buildOrderDiscount(
                    discountDetail, batchApplyParam.getReason()));
        }

        //判断这些优惠之间是否存在冲突
        List<ConflictDiscountDetailInfo> conflictInfoList = checkOrderConflicts(newOrder, null);

        //如果没有冲突，则直接添加进去
        if (CollectionUtils.isEmpty(conflictInfoList)) {
            DiscountApplyResult discountApplyResult = new DiscountApplyResult();
            discountApplyResult.setSuccess(true);
            discountApplyResult.setOrder(newOrder);
            return discountApplyResult;
        }

        //这里将该优惠添加到订单中。添加后有可能优惠与现有的优惠产生冲突，这时要处理冲突
        DiscountHandleResult discountHandleResult = handleConflictDiscount(batchApplyParam.getOrder(), newOrder, conflictInfoList);

        updateOrderFullDiscount(newOrder);
        DiscountApplyResult discountApplyResult = buildApplyResult(batchApplyParam.getOrder(), newOrder,
                discountHandleResult, batchApplyParam.isForce());
        discountApplyResult.setConflictDiscountList(conflictInfoList);
        return discountApplyResult;
    }

    /**
     * 取消营销活动或者优惠
     *
     * @param order 订单
     * @param discount 被取消的优惠
     * @return DiscountHandleResult 营销重算结果
     */
    public DiscountHandleResult cancelDiscount(Order order, OrderDiscount discount) {
        // A null discount returns null and leaves the order untouched.
        if (discount == null) {
            return null;
        }

        // For present-goods campaigns, each granted goods still in TEMP status is removed together
        // with its goods group, and its member-price details are removed first.
        if (DiscountMode.CAMPAIGN.getValue() == discount.getMode() &&
                needHandlePresentGoodsCampaignTypes.contains(CampaignType.valueOf(discount.getType()))) {
            //取消赠菜活动的同时，需要将该优惠活动赠得不需要的菜品也去掉
            Map<String, OrderGoods> goodsNoOrderGoodsMap = OrderGoodsHelper.buildOrderGoodsMap(order.getGoods());
            Map<String, List<OrderGoods>> goodsGroupMap = OrderGoodsUtils.mapGoodsGroupByRootNo(order.getGoods());
            List<String> deleteGoodsNoList = Lists.newArrayList();
            List<String> goodsList = DiscountTransformUtils.transform(discount).getDiscountGoodsNoList();
            if (CollectionUtils.isNotEmpty(goodsList)) {
                for (String goodsNo : goodsList) {
                    if (GoodsStatusEnum.TEMP.getType() == goodsNoOrderGoodsMap.get(goodsNo).getStatus()) {
                        deleteGoodsNoList.addAll(OrderGoodsUtils.listGoodsNoOfOrderGoodsList(goodsGroupMap.get(goodsNo)));
                    }
                }
            }

            OrderGoodsUtils.removeMemberPriceDetailByGoodsNo(order, deleteGoodsNoList);
            OrderGoodsUtils.removeGoodsByNo(order, deleteGoodsNoList);
        }
        // The discount itself is removed after its present goods.
        DiscountTransformUtils.removeDiscountByNo(order, Lists.newArrayList(discount.getDiscountNo()));

        //由于之前的优惠有可能和取消的冲突。这里相当于将之前的优惠展现给用户
        List<ConflictDiscountDetailInfo> conflictList = checkOrderConflicts(order, null);
        DiscountHandleResult discountHandleResult = handleConflictDiscount(new Order(order), order, conflictList);
        // Member price is retried before full reduce, so full reduce is matched against prices
        // that include any new member price.
        autoApplyMemberPrice(order);
        updateOrderFullDiscount(order);

        return discountHandleResult;
    }

    /**
     * 批量取消营销活动或者优惠
     *
     * @param order 订单
     * @param discountList 被取消的优惠列表
     * @return DiscountHandleResult 营销重算结果
     */
    public DiscountHandleResult batchCancelDiscountList(Order order, List<OrderDiscount> discountList) {
        // Same steps as cancelDiscount, but all discounts and present goods are removed in one go,
        // and conflicts, member price and full reduce are processed once rather than per discount.
        if (CollectionUtils.isEmpty(discountList)) {
            return null;
        }

        List<String> discountNoList = Lists.newArrayList();
        List<String> deleteGoodsNoList = Lists.newArrayList();
        Map<String, OrderGoods> goodsNoOrderGoodsMap = OrderGoodsHelper.buildOrderGoodsMap(order.getGoods());
        Map<String, List<OrderGoods>> goodsGroupMap = OrderGoodsUtils.mapGoodsGroupByRootNo(order.getGoods());
        for (OrderDiscount discount : discountList) {
            discountNoList.add(discount.getDiscountNo());

            if (DiscountMode.CAMPAIGN.getValue() == discount.getMode() &&
                    needHandlePresentGoodsCampaignTypes.contains(CampaignType.valueOf(discount.getType()))) {
                //取消赠菜活动的同时，需要将该优惠活动赠得不需要的菜品也去掉
                List<String> goodsList = DiscountTransformUtils.transform(discount).getDiscountGoodsNoList();
                if (CollectionUtils.isNotEmpty(goodsList)) {
                    for (String goodsNo : goodsList) {
                        if (GoodsStatusEnum.TEMP.getType() == goodsNoOrderGoodsMap.get(goodsNo).getStatus()) {
                            deleteGoodsNoList.addAll(OrderGoodsUtils.listGoodsNoOfOrderGoodsList(goodsGroupMap.get(goodsNo)));
                        }
                    }
                }
            }
        }

        OrderGoodsUtils.removeMemberPriceDetailByGoodsNo(order, deleteGoodsNoList);
        OrderGoodsUtils.removeGoodsByNo(order, deleteGoodsNoList);
        DiscountTransformUtils.removeDiscountByNo(order, discountNoList);

        //由于之前的优惠有可能和取消的冲突。这里相当于将之前的优惠展现给用户
        List<ConflictDiscountDetailInfo> conflictList = checkOrderConflicts(order, null);
        DiscountHandleResult discountHandleResult = handleConflictDiscount(new Order(order), order, conflictList);
        autoApplyMemberPrice(order);
        updateOrderFullDiscount(order);

        return discountHandleResult;
    }

    /**
     * 按参数批量取消优惠
     */
    public DiscountHandleResult batchCancelDiscountList(BatchCancelDiscountListParam param) {
        // Null or empty discount list returns null, as in the overload it delegates to.
        return batchCancelDiscountList(param.getOrder(), param.getDiscountList());
    }

    public DiscountHandleResult batchCancelDiscountByDiscountNo(Order order, Set<String> discountNoSet) {
        // Null when the order has no discounts or the set is empty; numbers in the set that are
        // not on the order are ignored.
        if (CollectionUtils.isEmpty(order.getDiscounts()) || CollectionUtils.isEmpty(discountNoSet)) {
            return null;
        }
        List<OrderDiscount> cancelList = Lists.newArrayList();
        for (OrderDiscount discount : order.getDiscounts()) {
            if (discountNoSet.contains(discount.getDiscountNo())) {
                cancelList.add(discount);
            }
        }

        return batchCancelDiscountList(order, cancelList);
    }

    /**
     * 优惠重新计算
     *
     * @param originOrder 优惠的原始 order
     * @param newOrder 优惠的新 order
     * @param conflictList 冲突优惠列表
     * @return 优惠处理结果
     */
    public DiscountHandleResult handleConflictDiscount(Order originOrder, Order newOrder, List<ConflictDiscountDetailInfo> conflictList) {
        // Returns null when there is nothing to resolve, which callers check for.
        if (CollectionUtils.isEmpty(conflictList)) {
            return null;
        }

        DiscountHandleResult discountHandleResult = new DiscountHandleResult();
        discountHandleResult.setPartUnavailableDiscountList(Lists.newArrayList());
        // Resolving one conflict can trigger another, so passes are capped: with 3 discounts,
        // curCount++ <= 3 allows passes at 0, 1, 2 and 3, four in all.
        int maxRecursiveCount = CollectionUtils.isEmpty(newOrder.getDiscounts()) ?
                0 : newOrder.getDiscounts().size();
        int curCount = 0;
        GoodsSplitResult goodsSplitResult = null;
        while (CollectionUtils.isNotEmpty(conflictList) && curCount++ <= maxRecursiveCount) {
            DiscountHandleResult tmpDiscountHandleResult = doHandleConflictDiscount(newOrder, conflictList);
            //用于获得 partUnavailableDiscountList
            if (tmpDiscountHandleResult != null && CollectionUtils.isNotEmpty(tmpDiscountHandleResult.getPartUnavailableDiscountList())) {
                for (String partDiscountNo : tmpDiscountHandleResult.getPartUnavailableDiscountList()) {
                    if (!discountHandleResult.getPartUnavailableDiscountList().contains(partDiscountNo)) {
                        discountHandleResult.getPartUnavailableDiscountList().add(partDiscountNo);
                    }
                }
            }
            // tmpDiscountHandleResult is non-null here because doHandleConflictDiscount returns
            // null only for an empty list, and the loop runs only while the list is non-empty.
            goodsSplitResult = OrderGoodsUtils.mixGoodSplitResult(goodsSplitResult, tmpDiscountHandleResult.getSplitResult());

            //这里重新计算是因为发生冲突后 order 条件可能又满足，有可能又会满足其它活动
            conflictList = checkOrderConflicts(newOrder, null);
        }
        discountHandleResult.setSplitResult(goodsSplitResult);

        //商品有变化，重新试着应用下会员价
        if (goodsSplitResult != null) {
            // Member price is retried only if some pass split goods.
            autoApplyMemberPrice(newOrder);
        }

        //商品也被重新计算下
        CalculateUtil.calculateOrder(newOrder);

        //这里算出哪些商品和优惠受到了影响
        return diffOrderDiscountAndGoods(originOrder, newOrder, discountHandleResult);
    }

    /**
     * 优惠重新计算：剔除冲突的优惠并替换冲突的营销活动，返回部分不可用的优惠列表
     *
     * @param order 优惠的原始 order
     * @param conflictList 冲突优惠列表
     * @return 优惠处理结果
     */
    private DiscountHandleResult doHandleConflictDiscount(Order order, List<ConflictDiscountDetailInfo> conflictList) {
        // Returns null for an empty list; otherwise the result of doReplaceCampaign, which is
        // never null.
        if (CollectionUtils.isEmpty(conflictList)) {
            return null;
        }

        List<AbstractDiscountDetail> couponConflictList = Lists.newArrayList();
        List<AbstractDiscountDetail> campaignConflictList = Lists.newArrayList();
        List<String> goodsVoucherConflictList = Lists.newArrayList();
        Map<String, OrderDiscount> orderDiscountMap = OrderGoodsHelper.buildDiscountMap(order.getDiscounts());
        // Conflicts whose discount is gone are skipped. Coupons not in STORAGE are kept and marked
        // PLACE_INVALID; every other conflicting discount is removed. Among those removed,
        // campaign details with a campaign sub type are also queued for replacement, so they can
        // come back downgraded.
        for (ConflictDiscountDetailInfo conflict : conflictList) {
            //如果该优惠已经被删除了(Order中不存在)，则不进行处理
            if (orderDiscountMap.get(conflict.getConflictDiscountDetail().getDiscountNo()) == null) {
                continue;
            } else if (DiscountMode.COUPON.getValue() == conflict.getConflictDiscountDetail().getDiscountMode() &&
                    OrderDiscountStatusEnum.STORAGE.getStatus() != orderDiscountMap.get(conflict.getConflictDiscountDetail().getDiscountNo()).getStatus()) {
                couponConflictList.add(conflict.getConflictDiscountDetail());
            } else {
                if (conflict.getConflictDiscountDetail() instanceof AbstractCampaignDetail
                        && DiscountTransformUtils.isCampaignDiscount(conflict.getConflictDiscountDetail().getSubDiscountTypeOfMode())) {
                    campaignConflictList.add(conflict.getConflictDiscountDetail());
                }
                // Collects the numbers of discounts to remove outright, campaigns included;
                // campaigns are re-added only through doReplaceCampaign.
                goodsVoucherConflictList.add(conflict.getConflictDiscountDetail().getDiscountNo());
            }
        }
        //非暂存状态的冲突优惠券不删除，只标记为失效
        if (CollectionUtils.isNotEmpty(couponConflictList)) {
            for (AbstractDiscountDetail goodsVoucherConflict : couponConflictList) {
                OrderDiscount conflictDiscount = orderDiscountMap.get(goodsVoucherConflict.getDiscountNo());
                conflictDiscount.setStatus(OrderDiscountStatusEnum.PLACE_INVALID.getStatus());
            }
        }
        //将发生冲突的优惠从列表中剔除
        DiscountTransformUtils.removeDiscountByNo(order, goodsVoucherConflictList);

        //有可能发生了冲突但是该发生冲突的营销活动仍然是可用的。如果是营销活动，就需要将用该营销活动赠得的菜都去掉
        return doReplaceCampaign(order, campaignConflictList);
    }

    /**
     * An empty list returns an empty result rather than null, so handleConflictDiscount can read
     * its split result without a null check.
     */
    private DiscountHandleResult doReplaceCampaign(Order order, List<AbstractDiscountDetail> discountDetailList) {
        if (CollectionUtils.isEmpty(discountDetailList)) {
            return new DiscountHandleResult();
        }

        if (CollectionUtils.isEmpty(order.getDiscounts())) {
            order.setDiscounts(Lists.newArrayList());
        }
        //计算下当前订单的算价
        CalculateUtil.calculateOrder(order);
        List<String> partInvalidDiscountList = Lists.newArrayList();
        GoodsSplitResult splitResult = null;

        // Campaigns are replaced one at a time on the same order, so later replacements see the
        // earlier ones.
        for (AbstractDiscountDetail discountDetail : discountDetailList) {
            DiscountCalculator discountCalculator = DiscountCalculator.getInstance();
            AbstractCampaignDetail originCampaign = (AbstractCampaignDetail) discountDetail;
            AbstractDiscountDetail newDetail = discountCalculator.replaceCampaign(order, originCampaign);
            // With no replacement the campaign stays removed, and all of its temporary present
            // goods are deleted.
            if (newDetail == null) {
                handlePresentGoodsWhenCampaignDownGrading(order, originCampaign, null);
                continue;
            }
            AbstractCampaignDetail replaceCampaign = (AbstractCampaignDetail) newDetail;

            //如果替换掉的营销活动都比原来要小，则将其标为可用性变更
            if (replaceCampaign.getDiscountCount() < originCampaign.getDiscountCount()) {
                partInvalidDiscountList.add(discountDetail.getDiscountNo());
            }
            //赠品的处理
            handlePresentGoodsWhenCampaignDownGrading(order, originCampaign, replaceCampaign);
            // The split is decided by the original campaign's type but uses the replacement's
            // condition goods.
            if (isNeedHandleSplitGoodsCampaign(CampaignType.valueOf(originCampaign.getCampaignType()))) {
                GoodsSplitResult tmpSplitResult = OrderGoodsUtils.campaignGoodsSplit(order, replaceCampaign.getConditionGoodsDetailList());
                splitResult = OrderGoodsUtils.mixGoodSplitResult(splitResult, tmpSplitResult);
            }

            // The replacement is appended in STORAGE status with an empty reason.
            OrderDiscount orderDiscount = DiscountTransformUtils.buildOrderDiscount(newDetail, "");
            orderDiscount.setStatus(OrderDiscountStatusEnum.STORAGE.getStatus());
            order.getDiscounts().add(orderDiscount);

            //每次替换完后都重新计选下价格, 计算会员价或者特价菜优惠
            CalculateUtil.calculateOrder(order);
        }

        DiscountHandleResult discountHandleResult = new DiscountHandleResult();
        discountHandleResult.setPartUnavailableDiscountList(partInvalidDiscountList);
        discountHandleResult.setSplitResult(splitResult);
        return discountHandleResult;
    }

    /**
     * Unlike autoApplyMemberPrice, this does not require member price to be flagged in use. With
     * no eligible goods it only tags the order; with no conflict it applies directly; with
     * conflicts it applies anyway and resolves them, and force decides whether losses are
     * accepted.
     */
    public DiscountApplyResult applyMemberPrice(BaseApplyParam baseParam) {
        Order newOrder = new Order(baseParam.getOrder());

        // Eligibility and conflicts are read from the caller's order, while the discounts are
        // added to the new one.
        Map<String, OrderGoods> unCampaignGoodsMap = buildMemberPriceGoods(baseParam.getOrder());
        //有可能可以用会员价的菜均用了营销活动
        if (CollectionUtils.isEmpty(unCampaignGoodsMap.keySet())) {
            DiscountApplyResult discountApplyResult = new DiscountApplyResult();
            discountApplyResult.setSuccess(true);
            tagOrderMemberPrice(newOrder);
            discountApplyResult.setOrder(newOrder);
            return discountApplyResult;
        }

        //如果和商品相关的营销活动有冲突，则使用并处理
        List<ConflictDiscountDetailInfo> conflictDiscountDetailList = checkMemberPriceConflicts(baseParam.getOrder(), Lists.newArrayList(unCampaignGoodsMap.keySet()));
        if (CollectionUtils.isEmpty(conflictDiscountDetailList)) {
            doApplyMemberPrice(newOrder, Lists.newArrayList(unCampaignGoodsMap.values()));
            DiscountApplyResult discountApplyResult = new DiscountApplyResult();
            discountApplyResult.setSuccess(true);
            discountApplyResult.setOrder(newOrder);
            return discountApplyResult;
        }

        doApplyMemberPrice(newOrder, Lists.newArrayList(unCampaignGoodsMap.values()));
        //这里将该优惠添加到订单中。添加后有可能优惠与现有的优惠产生冲突，这时要处理冲突
        DiscountHandleResult discountHandleResult = handleConflictDiscount(baseParam.getOrder(), newOrder, conflictDiscountDetailList);

        updateOrderFullDiscount(newOrder);
        DiscountApplyResult discountApplyResult = buildApplyResult(baseParam.getOrder(), newOrder,
                discountHandleResult, baseParam.isForce());
        discountApplyResult.setConflictDiscountList(conflictDiscountDetailList);
        return discountApplyResult;
    }

    /**
     * Without force, any unavailable or partly unavailable discount fails the apply and returns
     * the old order. With force, or with a null handle result, the new order is returned as a
     * success.
     */
    private DiscountApplyResult buildApplyResult(Order oldOrder, Order newOrder, DiscountHandleResult discountHandleResult, boolean force) {
        DiscountApplyResult discountApplyResult = new DiscountApplyResult();
        discountApplyResult.setHandleResult(discountHandleResult);
        if (!force && discountHandleResult != null &&
                (CollectionUtils.isNotEmpty(discountHandleResult.getPartUnavailableDiscountList()) ||
                        CollectionUtils.isNotEmpty(discountHandleResult.getUnavailableDiscountList()))) {
            discountApplyResult.setSuccess(false);
            discountApplyResult.setOrder(oldOrder);
        } else {
            discountApplyResult.setSuccess(true);
            discountApplyResult.setOrder(newOrder);
        }

        return discountApplyResult;
    }

    public void cancelMemberPrice(Order order) {
        // Returns without changes when member price is not flagged in use.
        if (!OrderGoodsUtils.isMemberPriceUsed(order)) {
            return;
        }
        //将其取消
        Map<String, Object> extraMap = GsonUtil.json2Map(order.getBase().getExtra(), Object.class);
        extraMap.remove(MEMBERDISCOUNTTYPE);
        order.getBase().setExtra(GsonUtil.t2Json(extraMap));

        if (CollectionUtils.isEmpty(order.getDiscounts())) {
            return;
        }
        boolean delateMemberPrice = false;
        Iterator<OrderDiscount> iterator = order.getDiscounts().iterator();
        while (iterator.hasNext()) {
            OrderDiscount discount = iterator.next();
            if (DiscountMode.VIP.getValue() == discount.getMode() &&
                    MemberDiscountType.MEMBER_PRICE.getValue() == discount.getType()) {
                delateMemberPrice = true;
                iterator.remove();
            }
        }

        // Full reduce is re-evaluated only when at least one member-price discount was removed,
        // since only that changes the prices.
        if (!delateMemberPrice) {
            return;
        }

        updateOrderFullDiscount(order);
    }

    /**
     * 匹配会员价：可享会员价的商品，或不可用的原因（与订单已有优惠冲突）
     */
    public MemberPriceMatchResult matchMemberPriceWithSharedRelation(MatchMemberPriceParam param) {
        // A new MemberPriceCalculator is built per call from the shared CalculatorConfig.INSTANCE;
        // the parameter is used only for its order.
        return new MemberPriceCalculator(CalculatorConfig.INSTANCE).matchMemberPrice(DiscountTransformUtils.transform(param.getOrder()));
    }

    /**
     * 按积分规则匹配要用的积分，并按订单的共享关系校验积分能否与订单已有的优惠和支付同享；不能同享时列出冲突的优惠名与支付名
     */
    public PointResultWithSharedRelation matchPointWithSharedRelation(Order order, PointRule pointRule, long usePoint) {
        PointResultWithSharedRelation result = new PointResultWithSharedRelation();
        // usePoint is narrowed to int, so values above 2147483647 wrap around before matching.
        result.setPointResult(CalculateUtil.matchPoint(order, pointRule, (int) usePoint));
        CheckSharedRelationUsePayResult checkResult = DiscountSharedCheckUtils.checkSharedRelationUseCRMPay(order);
        // A null success counts as not shared.
        result.setShare(Boolean.TRUE.equals(checkResult.getSuccess()));
        List<String> conflictName = new ArrayList<String>();
        // The map values are lists of discount numbers; names are collected without duplicates in
        // the order they are first seen, so two conflicting discounts with the same info yield one
        // name.
        for (List<String> discountNos : checkResult.getDiscountConflictRelationMap().values()) {
            for (OrderDiscount discount : order.getDiscounts()) {
                if (discountNos.contains(discount.getDiscountNo()) && !conflictName.contains(discount.getDiscountInfo())) {
                    conflictName.add(discount.getDiscountInfo());
                }
            }
        }
        // Pays are matched by pay number and named by pay type name, deduplicated against the same
        // list as the discount names.
        for (List<String> payNos : checkResult.getPayConflictRelationMap().values()) {
            for (OrderPay pay : order.getPays()) {
                if (payNos.contains(pay.getPayNo()) && !conflictName.contains(pay.getPayTypeName())) {
                    conflictName.add(pay.getPayTypeName());
                }
            }
        }
        result.setConflictName(conflictName);
        return result;
    }

    /**
     * 应用会员积分：按积分规则的抵扣上限给订单加一笔临时的会员积分支付流水（附加信息 isTempPay=1 与所用积分数）；
     * 规则不限抵扣（限制类型非 1、2）时没有上限可占，订单不变，照样成功
     */
    public MemberPointApplyResult applyMemberPoint(MemberPointApplyParam param) {
        MemberPointApplyResult result = new MemberPointApplyResult();
        Order newOrder = new Order(param.getOrder());
        // Points are matched on a new Order with the order's receivable as the third argument;
        // that new order is returned whether or not a pay is added.
        PointResult pointResult = CalculateUtil.matchPoint(newOrder, param.getPointRule(), newOrder.getBase().getReceivable());
        result.setOrder(newOrder);
        // With nothing to deduct, success depends on the rule's limit type, and a null rule fails.
        if (pointResult.getAsAmount() <= 0) {
            result.setSuccess(param.getPointRule() != null && param.getPointRule().getPointLimitRuleType() != PointLimitRuleTypeEnum.RECEIVABLE_PERCENTAGE.getCode()
                    && param.getPointRule().getPointLimitRuleType() != PointLimitRuleTypeEnum.MAX_POINT.getCode());
            return result;
        }
        Map<String, Object> extra = Maps.newHashMap();
        extra.put(OrderPayExtraFields.IS_TEMP_PAY, 1);
        extra.put("usePointsNum", pointResult.getAvailablePointNum());
        OrderPay pointPay = new OrderPay();
        // A random pay number lets cancelMemberPointByPayNo remove this pay later.
        pointPay.setPayNo(CalculateUUIDUtils.randomUUID());
        pointPay.setType(OrderPayTypeEnum.PAY.getCode());
        pointPay.setStatus(OrderPayStatusEnum.PAID.getStatus());
        pointPay.setPayType(PayMethodTypeEnum.CRM_POINT_PAY.getCode());
        pointPay.setPayed(pointResult.getAsAmount());
        pointPay.setExtra(CalculateGsonUtil.t2Json(extra));
        newOrder.addToPays(pointPay);
        result.setSuccess(true);
        return result;
    }

    /**
     * 按支付流水号撤销会员积分支付，撤掉了流水时为 true
     */
    public boolean cancelMemberPointByPayNo(MemberPointCancelParam param) {
        // Every pay whose number is in the list is removed, whatever its pay type; false when
        // nothing matched or the order has no pays.
        List<OrderPay> pays = param.getOrder().getPays();
        if (CollectionUtils.isEmpty(pays)) {
            return false;
        }
        Iterator<OrderPay> iterator = pays.iterator();
        boolean removed = false;
        while (iterator.hasNext()) {
            if (param.getPayNoList().contains(iterator.next().getPayNo())) {
                iterator.remove();
                removed = true;
            }
        }
        return removed;
    }

    public void tagOrderMemberPrice(Order order) {
        // An order already flagged is left unchanged, so repeated calls do not rewrite the extra
        // JSON.
        if (OrderGoodsUtils.isMemberPriceUsed(order)) {
            return;
        }

        //打上标记
        if (order.getBase().getExtra() == null || "".equals(order.getBase().getExtra())) {
            Map<String, Object> objectMap = Maps.newHashMap();
            objectMap.put(MEMBERDISCOUNTTYPE, "" + MemberDiscountType.MEMBER_PRICE.getValue());
            order.getBase().setExtra(GsonUtil.t2Json(objectMap));
        } else {
            // Existing extra keys are kept; only the member-price key is added or overwritten.
            Map<String, Object> extendMap = GsonUtil.json2Map(order.getBase().getExtra(), Object.class);
            extendMap.put(MEMBERDISCOUNTTYPE, "" + MemberDiscountType.MEMBER_PRICE.getValue());
            order.getBase().setExtra(GsonUtil.t2Json(extendMap));
        }
    }

    /**
     * 生成处理结果数据
     *
     * @param oldOrder 原有的订单
     * @param newOrder 处理后的订单
     * @param handleResult 待填充的处理结果
     * @return 填充后的处理结果
     */
    public DiscountHandleResult diffOrderDiscountAndGoods(Order oldOrder, Order newOrder, DiscountHandleResult handleResult) {
        //这里算出哪些商品和优惠受到了影响
        Map<String, OrderDiscount> newDiscountMap = Maps.newHashMap();
        // Goods and discounts in the new order are keyed by number, so old entries are compared by
        // number, not by object.
        Map<String, OrderGoods> newGoodsMap = OrderGoodsUtils.mapGoodsByNo(newOrder.getGoods());
        if (CollectionUtils.isNotEmpty(newOrder.getDiscounts())) {
            for (OrderDiscount discount : newOrder.getDiscounts()) {
                newDiscountMap.put(discount.getDiscountNo(), discount);
            }
        }

        List<String> unAvailableDiscount = Lists.newArrayList();
        List<OrderGoods> deletedGoodList = Lists.newArrayList();
        List<OrderGoods> resetGoodList = Lists.newArrayList();

        //判断商品是否被删掉或者重置
        if (CollectionUtils.isNotEmpty(oldOrder.getGoods())) {
            for (OrderGoods goods : oldOrder.getGoods()) {
                // Only goods from the old order are checked, so goods added in the new order are
                // not reported.
                if (!newGoodsMap.keySet().contains(goods.getNo())) {
                    deletedGoodList.add(goods);
                } else if (goods.getPrice() != goods.getActualPrice() &&
                        newGoodsMap.get(goods.getNo()).getPrice() == newGoodsMap.get(goods.getNo()).getActualPrice() &&
                        newGoodsMap.get(goods.getNo()).getCount() == goods.getCount()) {
                    // A goods line counts as reset when it was discounted before (price 3000,
                    // actual 2500) and is at full price after (3000 and 3000) with an unchanged
                    // count.
                    resetGoodList.add(goods);
                }
            }
        }

        //判断优惠是否不可用
        if (CollectionUtils.isNotEmpty(oldOrder.getDiscounts())) {
            for (OrderDiscount discount : oldOrder.getDiscounts()) {
                if (!newDiscountMap.keySet().contains(discount.getDiscountNo())) {
                    unAvailableDiscount.add(discount.getDiscountNo());
                } else if (OrderDiscountStatusEnum.PLACE_INVALID.getStatus() != discount.getStatus() &&
                        OrderDiscountStatusEnum.PLACE_INVALID.getStatus() == newDiscountMap.get(discount.getDiscountNo()).getStatus()) {
                    unAvailableDiscount.add(discount.getDiscountNo());
                }
            }
        }

        handleResult.setDeletedGoodsList(deletedGoodList);
        handleResult.setUnavailableDiscountList(unAvailableDiscount);
        handleResult.setResetGoodsList(resetGoodList);

        // The per-discount goods maps are filled from the old order's discounts, because removed
        // discounts exist only there.
        fillUnavailableDiscountMap(oldOrder, handleResult);
        return handleResult;
    }

    private void fillUnavailableDiscountMap(Order oldOrder, DiscountHandleResult handleResult) {
        if (handleResult == null) {
            return;
        }
        Map<String, OrderDiscount> orderDiscountMap = OrderGoodsHelper.buildDiscountMap(oldOrder.getDiscounts());
        Map<String, OrderGoods> deletedGoodsMap = OrderGoodsHelper.buildOrderGoodsMap(handleResult.getDeletedGoodsList());
        Map<String, OrderGoods> resetGoodsMap = OrderGoodsHelper.buildOrderGoodsMap(handleResult.getResetGoodsList());

        handleResult.setUnavailableDiscountMap(buildGoodsChangeMap(handleResult.getUnavailableDiscountList(), orderDiscountMap, deletedGoodsMap, resetGoodsMap));
        handleResult.setPartUnavailableDiscountMap(buildGoodsChangeMap(handleResult.getPartUnavailableDiscountList(), orderDiscountMap, deletedGoodsMap, resetGoodsMap));
    }

    /**
     * Each listed discount number gets an entry, even if empty. Its goods numbers are looked up in
     * the deleted and reset maps, so a discount covering goods A and B where only B was deleted
     * gets [B].
     */
    private Map<String, GoodsChangeResult> buildGoodsChangeMap(List<String> discountNoList, Map<String, OrderDiscount> orderDiscountMap,
                                                                      Map<String, OrderGoods> deletedGoodsMap, Map<String, OrderGoods> resetGoodsMap) {
        if (CollectionUtils.isEmpty(discountNoList)) {
            return Maps.newHashMap();
        }
        Map<String, GoodsChangeResult> unAvailableDiscountMap = Maps.newHashMap();
        for (String discountNo : discountNoList) {
            GoodsChangeResult goodsChangeResult = new GoodsChangeResult();
            goodsChangeResult.setDeletedGoodsList(Lists.newArrayList());
            goodsChangeResult.setResetGoodsList(Lists.newArrayList());
            unAvailableDiscountMap.put(discountNo, goodsChangeResult);

            // Discounts not present in the old order keep empty lists.
            if (!orderDiscountMap.containsKey(discountNo)) {
                continue;
            }

            List<String> discountGoodsNoList = DiscountTransformUtils.transform(orderDiscountMap.get(discountNo)).getDiscountGoodsNoList();
            if (CollectionUtils.isEmpty(discountGoodsNoList)) {
                continue;
            }

            for (String discountGoodsNo : discountGoodsNoList) {
                if (deletedGoodsMap.keySet().contains(discountGoodsNo)) {
                    unAvailableDiscountMap.get(discountNo).getDeletedGoodsList().add(deletedGoodsMap.get(discountGoodsNo));
                }
                if (resetGoodsMap.keySet().contains(discountGoodsNo)) {
                    unAvailableDiscountMap.get(discountNo).getResetGoodsList().add(resetGoodsMap.get(discountGoodsNo));
                }
            }
        }
        return unAvailableDiscountMap;
    }

    /**
     * 实际应用会员价
     */
    private void doApplyMemberPrice(Order order, List<OrderGoods> goodsList) {
        // A null or empty discount list is replaced outright; otherwise the member-price discounts
        // are appended.
        if (CollectionUtils.isEmpty(order.getDiscounts())) {
            order.setDiscounts(buildMemberPriceOrderDiscount(goodsList));
        } else {
            order.getDiscounts().addAll(buildMemberPriceOrderDiscount(goodsList));
        }

        //打上标记
        tagOrderMemberPrice(order);
    }


    /**
     * 将会员价商品构建成OrderDiscount
     * @param createMemberPriceGoods 需要使用会员价的商品
     */
    private List<OrderDiscount> buildMemberPriceOrderDiscount(List<OrderGoods> createMemberPriceGoods) {
        if (CollectionUtils.isEmpty(createMemberPriceGoods)) {
            return Lists.newArrayList();
        }
        List<OrderDiscount> memberPriceDiscount = Lists.newArrayList();
        for (OrderGoods goods : createMemberPriceGoods) {
            OrderDiscount discount = DiscountTransformUtils.buildOrderDiscount(buildMemberPriceDetail(goods), "");
            // Goods already ordered get a PLACE discount; any other status gets STORAGE.
            discount.setStatus(GoodsStatusEnum.ORDER.getType() == goods.getStatus() ?
                    OrderDiscountStatusEnum.PLACE.getStatus() : OrderDiscountStatusEnum.STORAGE.getStatus());
            memberPriceDiscount.add(discount);
        }

        return memberPriceDiscount;
    }

    /**
     * 构建商品会员价的优惠详情
     * @param goods 商品
     * @return 会员价优惠详情
     */
    private MemberPriceDiscountDetail buildMemberPriceDetail(OrderGoods goods) {
        // Returns null for null goods; buildMemberPriceOrderDiscount only passes goods from the
        // eligible map.
        if (goods == null) {
            return null;
        }
        MemberPriceDiscountDetail memberPriceDetail = new MemberPriceDiscountDetail();
        memberPriceDetail.setMemberDetailType(MemberDiscountType.MEMBER_PRICE.getValue());
        memberPriceDetail.setNeedCheckTime(Boolean.FALSE);
        memberPriceDetail.setDiscountName(MemberDiscountType.MEMBER_PRICE.getTitle());
        memberPriceDetail.setDiscountMode(DiscountMode.VIP.getValue());

        GoodsDetailBean goodsDetailBean = new GoodsDetailBean();
        goodsDetailBean.setGoodsNo(goods.getNo());
        // The discount count equals the goods count, so member price covers every unit of the
        // line.
        goodsDetailBean.setDiscountCount(goods.getCount());
        memberPriceDetail.setGoods(goodsDetailBean);
        return memberPriceDetail;
    }


    /**
     * 获得会员价商品
     * @param order 订单
     * @return goodsNoMemberPriceMap
     */
    private Map<String, OrderGoods> buildMemberPriceGoods(Order order) {
        if (CollectionUtils.isEmpty(order.getGoods())) {
            return Maps.newHashMap();
        }

        Map<String, OrderGoods> createMemberPriceGoods = Maps.newHashMap();
        Map<String, OrderGoods> allGoodsMap = OrderGoodsHelper.buildOrderGoodsMap(order.getGoods());
        List<String> goodsNoList = Lists.newArrayList(allGoodsMap.keySet());
        // Existing discounts are grouped by goods number, so each goods line is judged against
        // only the discounts that cover it.
        Map<String, List<AbstractDiscountDetail>> goodsNoDiscountMap = DiscountTransformUtils.getGoodsDiscountList(goodsNoList, order.getDiscounts());
        Map<String, List<AbstractOrderPayDetail>> dishVoucherPayMap = OrderPayUtil.getDishVoucherPayGoodsMap(order);
        for (OrderGoods goods : order.getGoods()) {
            //代金券为了保持菜品原价，不使用会员价
            if (dishVoucherPayMap.containsKey(goods.getNo())) {
                continue;
            }
            //不满足会员价条件的商品不使用会员价
            if (canUseMemberPrice(goods, goodsNoDiscountMap.get(goods.getNo()))) {
                createMemberPriceGoods.put(goods.getNo(), goods);
            }
        }

        return createMemberPriceGoods;
    }

    /**
     * 判断商品是否可以使用会员价
     * @param goods 商品
     * @param goodsDiscountList 商品已有的优惠
     */
    private boolean canUseMemberPrice(OrderGoods goods, List<AbstractDiscountDetail> goodsDiscountList) {
        // Checks run cheapest first: a negative member price means none is set, a member price
        // equal to the price gives no saving, and cancelled, temporary, price-modified and feeding
        // goods are excluded.
        if (goods == null) {
            return false;
        }
        if (goods.getMemberPrice() < 0L) {
            return false;
        }
        if (goods.getPrice() == goods.getMemberPrice()) {
            return false;
        }
        if (GoodsStatusEnum.CANCEL.getType() == goods.getStatus() ||
                GoodsStatusEnum.ORDERCANCEL.getType() == goods.getStatus()) {
            return false;
        }
        if (goods.isIsTemp()) {
            return false;
        }
        if (GoodsPriceModifiedEnum.YES.getType() == goods.getPriceModified()) {
            return false;
        }
        if (GoodsTypeEnum.FEEDING.getType() == goods.getType()) {
            return false;
        }
        //套餐子菜不使用会员价
        if (goods.isIsCombo() && !goods.getNo().equals(goods.getParentNo())) {
            return false;
        }
        return canUserMemberPriceWithDiscount(goodsDiscountList);
    }

    /**
     * 商品已有特价、赠菜、自定义改价、会员价或商品券时不可使用会员价
     */
    private boolean canUserMemberPriceWithDiscount(List<AbstractDiscountDetail> goodsDiscountList) {
        if (CollectionUtils.isNotEmpty(goodsDiscountList)) {
            for (AbstractDiscountDetail discountDetail : goodsDiscountList) {
                // && binds tighter than ||, so each pair is one mode and sub-type test; one
                // matching discount on the goods is enough to block member price.
                if (DiscountMode.CAMPAIGN.getValue() == discountDetail.getDiscountMode()
                        && CampaignType.GOODS_SPECIAL_PRICE.getValue() == discountDetail.getSubDiscountTypeOfMode()
                        || DiscountMode.CUSTOM.getValue() == discountDetail.getDiscountMode()
                        && CustomType.GOODS_PRESENT.getValue() == discountDetail.getSubDiscountTypeOfMode()
                        || DiscountMode.CUSTOM.getValue() == discountDetail.getDiscountMode()
                        && CustomType.GOODS_CUSTOM.getValue() == discountDetail.getSubDiscountTypeOfMode()
                        || DiscountMode.VIP.getValue() == discountDetail.getDiscountMode()
                        && MemberDiscountType.MEMBER_PRICE.getValue() == discountDetail.getSubDiscountTypeOfMode()
                        || DiscountMode.COUPON.getValue() == discountDetail.getDiscountMode()
                        && CouponType.GOODS.getValue() == discountDetail.getSubDiscountTypeOfMode()) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 营销活动降级或失效时，删除不再被赠送的临时赠品
     * @param order 订单
     * @param originCampaign 原营销活动
     * @param replaceCampaign 替换后的营销活动，失效时为空
     */
    private void handlePresentGoodsWhenCampaignDownGrading(Order order, AbstractCampaignDetail originCampaign,
                                                           AbstractCampaignDetail replaceCampaign) {
        // Returns early on a null original campaign, a fast-food order-free order, or a type
        // outside the present-goods set.
        if (originCampaign == null) {
            return;
        }
        //快餐整单免单时不处理赠品
        if (orderFreeForFastFood(order)) {
            return;
        }
        CampaignType originType = CampaignType.valueOf(originCampaign.getCampaignType());
        if (originType == null || !needHandlePresentGoodsCampaignTypes.contains(originType)) {
            return;
        }
        if (replaceCampaign != null) {
            CampaignType replaceType = CampaignType.valueOf(replaceCampaign.getCampaignType());
            // A replacement of a different type removes nothing, whatever goods the two campaigns
            // list.
            if (replaceType == null || originType != replaceType) {
                return;
            }
        }
        // With original goods [G1, G2] and replacement goods [G1], G2 is a candidate; with no
        // replacement every original goods number is a candidate.
        List<String> removedGoodsNoList = diffDiscountGoodsNo(originCampaign.getDiscountGoodsNoList(),
                replaceCampaign == null ? Lists.<String>newArrayList() : replaceCampaign.getDiscountGoodsNoList());
        if (CollectionUtils.isEmpty(removedGoodsNoList)) {
            return;
        }
        Map<String, OrderGoods> goodsMap = OrderGoodsUtils.mapGoodsByNo(order.getGoods());
        Map<String, List<OrderGoods>> goodsGroupMap = OrderGoodsUtils.mapGoodsGroupByRootNo(order.getGoods());
        List<String> deleteGoodsNoList = Lists.newArrayList();
        for (String goodsNo : removedGoodsNoList) {
            OrderGoods goods = goodsMap.get(goodsNo);
            // Only candidates still in the order with TEMP status are removed, together with their
            // whole goods group and their member-price details.
            if (goods == null || !GoodsStatusEnum.TEMP.getType().equals(goods.getStatus())) {
                continue;
            }
            deleteGoodsNoList.addAll(OrderGoodsUtils.listGoodsNoOfOrderGoodsList(goodsGroupMap.get(goods.getNo())));
        }
        OrderGoodsUtils.removeMemberPriceDetailByGoodsNo(order, deleteGoodsNoList);
        OrderGoodsUtils.removeGoodsByNo(order, deleteGoodsNoList);
    }

    /**
     * 快餐订单是否使用了整单免单
     */
    private boolean orderFreeForFastFood(Order order) {
        // True only for fast-food orders that carry a custom ORDER_FREE discount.
        if (OrderBusinessTypeEnum.FAST_FOOD.getType() != order.getBase().getBusinessType()) {
            return false;
        }
        if (CollectionUtils.isEmpty(order.getDiscounts())) {
            return false;
        }
        for (OrderDiscount discount : order.getDiscounts()) {
            if (DiscountMode.CUSTOM.getValue() == discount.getMode()
                    && CustomType.ORDER_FREE.getValue() == discount.getType()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 原商品号列表中不在新列表里的商品号
     */
    private List<String> diffDiscountGoodsNo(List<String> originGoodsNoList, List<String> newGoodsNoList) {
        // A new list is built so the original is left unchanged; removeAll drops every occurrence,
        // so [a, b, b] minus [b] gives [a].
        List<String> diffGoodsNoList = Lists.newArrayList(originGoodsNoList);
        diffGoodsNoList.removeAll(newGoodsNoList);
        return diffGoodsNoList;
    }

}
