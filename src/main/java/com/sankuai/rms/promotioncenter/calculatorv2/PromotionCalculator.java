/*
 * Prices an order against promotions of four kinds (campaigns, member discounts, coupons and
 * custom discounts) and reports which of them match, fit together or conflict. The private
 * constructor builds one calculator per GlobalDiscountType from a single config, and every public
 * method finds the calculator for a type in that map and delegates to it. calculateOrder is the
 * core: it resets a clone of the order to undiscounted amounts, then applies each applied discount
 * again in the configured sequence. matchCoupon, checkConflict and checkOrderConflicts all run on
 * top of calculateOrder, while the share-group methods delegate to a ShareGroupHandler built from
 * the same config.
 */
package com.sankuai.rms.promotioncenter.calculatorv2;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.CalculateResult;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.ConflictDiscountDetailInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.GoodsAttr;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.GoodsInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.OrderInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.calc.AbstractCalculator;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.CalculatorConfig;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.GlobalDiscountType;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.AbstractDiscountDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.GoodsDetailBean;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.AbstractCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.SharedRelation;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.SharedRelationEntity;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.calc.AbstractCampaignCalculator;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.calc.GoodsAdditionCampaignCalculator;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.calc.GoodsBuyFreeCampaignCalculator;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.calc.GoodsDiscountCampaignCalculator;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.calc.GoodsNthDiscountCampaignCalculator;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.calc.GoodsSpecialCampaignCalculator;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.calc.OrderDiscountCampaignCalculator;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.calc.OrderFullAdditionCampaignCalculator;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.calc.OrderFullFreeCampaignCalculator;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.calc.OrderFullReduceCampaignCalculator;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.calc.OrderMultiDiscountCampaignCalculator;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.AbstractCampaignDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.AbstractCampaignMatchResult;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.MatchCampaignResult;
import com.sankuai.rms.promotioncenter.calculatorv2.coupon.CouponType;
import com.sankuai.rms.promotioncenter.calculatorv2.coupon.CouponUnusableReason;
import com.sankuai.rms.promotioncenter.calculatorv2.coupon.bo.CouponInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.coupon.calc.AbstractCouponCalculator;
import com.sankuai.rms.promotioncenter.calculatorv2.coupon.calc.CashCouponCalculator;
import com.sankuai.rms.promotioncenter.calculatorv2.coupon.calc.DiscountCouponCalculator;
import com.sankuai.rms.promotioncenter.calculatorv2.coupon.calc.GoodsCouponCalculator;
import com.sankuai.rms.promotioncenter.calculatorv2.coupon.detail.CouponDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.coupon.result.MatchCouponResult;
import com.sankuai.rms.promotioncenter.calculatorv2.custom.calc.CustomGoodsDiscountCalculator;
import com.sankuai.rms.promotioncenter.calculatorv2.custom.calc.CustomGoodsFreeCalculator;
import com.sankuai.rms.promotioncenter.calculatorv2.custom.calc.CustomOrderDiscountCalculator;
import com.sankuai.rms.promotioncenter.calculatorv2.custom.calc.CustomOrderFreeCalculator;
import com.sankuai.sjst.rms.promotioncenter.discountshared.constant.MemberDiscountType;
import com.sankuai.rms.promotioncenter.calculatorv2.member.calc.MemberDiscountCalculator;
import com.sankuai.rms.promotioncenter.calculatorv2.member.calc.MemberGoodsDiscountCalculator;
import com.sankuai.rms.promotioncenter.calculatorv2.member.calc.MemberOrderDiscountCalculator;
import com.sankuai.rms.promotioncenter.calculatorv2.member.calc.MemberOrderMultiDiscountCalculator;
import com.sankuai.rms.promotioncenter.calculatorv2.member.calc.MemberPriceCalculator;
import com.sankuai.rms.promotioncenter.calculatorv2.member.detail.MemberPriceDiscountDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.sharegroup.bo.CheckShareGroupResult;
import com.sankuai.rms.promotioncenter.calculatorv2.sharegroup.bo.ShareGroupEntityItem;
import com.sankuai.rms.promotioncenter.calculatorv2.sharegroup.bo.ShareGroupParam;
import com.sankuai.rms.promotioncenter.calculatorv2.sharegroup.bo.UpdateShareGroupParam;
import com.sankuai.rms.promotioncenter.calculatorv2.sharegroup.handle.ShareGroupHandler;
import com.sankuai.rms.promotioncenter.calculatorv2.util.CloneUtils;
import com.sankuai.rms.promotioncenter.calculatorv2.util.GoodsUtil;
import com.sankuai.rms.promotioncenter.calculatorv2.util.OrderUtil;
import com.sankuai.sjst.rms.promotioncenter.constant.campaign.CampaignType;
import com.sankuai.sjst.rms.promotioncenter.util.CollectionUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 营销中心算价引擎
 */
public class PromotionCalculator {

    /**
     * Shared with every calculator built in initDiscountCalculatorMap and with each
     * ShareGroupHandler; calculateOrder also reads from it the sequence in which discount types
     * are applied.
     */
    private CalculatorConfig calculatorConfig;
    /**
     * Filled once in the constructor and only read afterwards. A type with no entry maps to null,
     * and each caller handles that differently: matching skips it, checkConflict reports the rule
     * as not matched, and the full-campaign amount returns zero.
     */
    private Map<GlobalDiscountType, AbstractCalculator> discountCalculatorMap;

    /**
     * The map must be built after the config field is assigned, because every calculator is
     * constructed with that config.
     */
    private PromotionCalculator(CalculatorConfig calculatorConfig) {
        this.calculatorConfig = calculatorConfig;
        this.discountCalculatorMap = initDiscountCalculatorMap(this.calculatorConfig);
    }

    /**
     * 获取算价引擎实例
     */
    public static PromotionCalculator getInstance() {
        // Each call builds a new config and a new set of calculators, so two instances share no
        // calculator objects.
        return new PromotionCalculator(new CalculatorConfig());
    }

    /**
     * 根据优惠类型获取对应算价器
     */
    private AbstractCalculator getCalculatorByDiscountType(GlobalDiscountType discountType){
        // Returns null for any type that initDiscountCalculatorMap did not register, including a
        // type that getByModeAndSubType derives from an unknown campaign subtype.
        return discountCalculatorMap.get(discountType);
    }

    /**
     * 订单匹配营销活动
     * 1.按当前订单(含已应用优惠)匹配活动
     * 2.按去掉优惠后的订单匹配活动
     * 3.两次匹配结果的差集即为与已应用优惠冲突的活动
     * 4.匹配可升级的活动
     */
    public MatchCampaignResult matchCampaign(OrderInfo orderInfo, List<AbstractCampaign> campaigns, Date serverTime) {
        return matchCampaignOfMode(orderInfo, campaigns, serverTime, DiscountMode.CAMPAIGN);
    }

    /**
     * Shared by campaign and member matching; the mode only changes which GlobalDiscountType each
     * campaign subtype resolves to.
     */
    private MatchCampaignResult matchCampaignOfMode(OrderInfo orderInfo, List<AbstractCampaign> campaigns, Date serverTime, DiscountMode discountMode) {

        // An empty campaign list, a null order or an order without goods returns a new, empty
        // MatchCampaignResult instead of null.
        if(CollectionUtils.isEmpty(campaigns)){
            return new MatchCampaignResult();
        }

        if(orderInfo == null || CollectionUtils.isEmpty(orderInfo.getGoodsInfoList())){
            return new MatchCampaignResult();
        }

        // 初始化参数，必要条件进行初始化
        MatchCampaignResult matchCampaignResult = new MatchCampaignResult();
        // Returns the caller's own order object when no goods use member price. Otherwise it
        // returns a clone with the member-price flags set, so the flags never reach the caller's
        // order.
        OrderInfo copyOriginOrder = initGoodsMemberPriceSign(orderInfo);
        // 订单没有优惠信息-原始
        OrderInfo orderWithoutDiscountOrigin = copyOrderAndRemoveDiscountDetails(orderInfo);
        // The first list holds matches against the order as it stands now, and the second holds
        // matches against a baseline with discounts removed. Comparing the two later exposes the
        // campaigns that are blocked by the discounts already applied.
        List<AbstractCampaignMatchResult> matchCampaignResultList = Lists.newArrayList();
        List<AbstractCampaignMatchResult> copyMatchCampaignResultList = Lists.newArrayList();

        // 优惠匹配
        for (AbstractCampaign campaign : campaigns) {
            // 获取对应优惠计算器
            AbstractCampaignCalculator campaignCalculator = (AbstractCampaignCalculator) this.getCalculatorByDiscountType(GlobalDiscountType.getByModeAndSubType(discountMode,campaign.getCampaignType()));
            // A campaign type that has no calculator in this mode is skipped, so it appears in
            // neither list and can never be reported as conflicting.
            if(campaignCalculator == null){
                continue;
            }
            // 按当前订单(含已应用优惠)匹配
            AbstractCampaignMatchResult matchCampaignDetail = campaignCalculator.matchCampaign(copyOriginOrder, campaign, serverTime);
            // A null result means the campaign does not match this order; only non-null results
            // are collected.
            if(matchCampaignDetail != null){
                matchCampaignResultList.add(matchCampaignDetail);
            }
            AbstractCampaignMatchResult copyMatchCampaignDetail;
            // When the order already carries a detail of this same campaign, the baseline is the
            // order minus only that detail and the goods it discounted, and every other applied
            // discount stays in place. Otherwise the baseline is the fully stripped copy built
            // once before the loop.
            if(ifOrderContainsCampaign(orderInfo,campaign.getCampaignId())){
                // 订单中可能包含要匹配的活动的优惠信息，这里需要去拿到没有这个优惠之前的订单做匹配
                copyMatchCampaignDetail = campaignCalculator.matchCampaign(copyOrderAndRemoveDiscountByCampaignId(orderInfo,campaign.getCampaignId()), campaign, serverTime);
            }else{
                // The same stripped copy is passed for every campaign that the order does not
                // already contain.
                copyMatchCampaignDetail = campaignCalculator.matchCampaign(orderWithoutDiscountOrigin, campaign, serverTime);
            }

            if(copyMatchCampaignDetail != null){
                copyMatchCampaignResultList.add(copyMatchCampaignDetail);
            }
        }

        // Example: campaign X matches the stripped baseline but not the current order, because an
        // applied discount already uses its goods. X's result then appears only in the baseline
        // list, and the diff call below returns it as a conflict. Upgradable matching afterwards
        // uses the caller's order, not the copy carrying member-price flags.
        matchCampaignResult.setCampaignMatchResultList(matchCampaignResultList);
        // 去掉优惠后能匹配、当前订单却匹配不上的活动视为冲突活动
        matchCampaignResult.setConflictCampaignList(diffCampaignMatchResult(copyMatchCampaignResultList, matchCampaignResultList));

        // 匹配可升级优惠列表
        matchCampaignResult.setUpgradableCampaigns(matchUpgradableCampaign(orderInfo, campaigns, serverTime));
        return matchCampaignResult;
    }

    /**
     * <pre>
     * 会员活动匹配接口（会员活动直接复用活动接口）
     * </pre>
     *
     */
    public MatchCampaignResult matchMemberCampaign(OrderInfo orderInfo, List<AbstractCampaign> memberCampaigns, Date serverTime) {
        // Member campaigns go through exactly the same two-pass matching; their calculators are
        // looked up as VIP-mode types.
        return matchCampaignOfMode(orderInfo,memberCampaigns,serverTime,DiscountMode.VIP);

    }

    /**
     * 标记哪些商品参与了会员商品价
     */
    private OrderInfo initGoodsMemberPriceSign(OrderInfo order) {
        // Goods numbers that OrderUtil reports as priced at member price; when there are none, no
        // copy is made.
        List<String> memberGoodsNo = OrderUtil.getMemberPriceGoodsNoList(order);
        if(CollectionUtils.isEmpty(memberGoodsNo)){
            return order;
        }

        // Matching is by goodsNo, so every goods line that shares a listed number is flagged, not
        // only the first one.
        OrderInfo copiedOrder = CloneUtils.clone(order);
        // 设置商品维度标记
        for (GoodsInfo goodsInfo : copiedOrder.getGoodsInfoList()) {
            if(memberGoodsNo.contains(goodsInfo.getGoodsNo())){
                goodsInfo.setUseMemberPrice(true);
            }
        }

        return copiedOrder;
    }

    /**
     * 匹配可以升级的优惠列表
     */
    private Map<String, AbstractCampaignMatchResult> matchUpgradableCampaign(OrderInfo orderInfo, List<AbstractCampaign> campaigns, Date serverTime) {
        // An order with no applied discounts has nothing to upgrade; in that case the method
        // returns an immutable empty map, not the mutable map built below.
        if(CollectionUtils.isEmpty(orderInfo.getDiscountDetails())){
            return Collections.emptyMap();
        }

        Map<String, AbstractCampaignMatchResult> resultMap = Maps.newHashMap();
        // Only CAMPAIGN-mode details are examined. VIP, coupon and custom details are skipped, and
        // the cast below relies on CAMPAIGN-mode details being campaign details.
        for(AbstractDiscountDetail detail: orderInfo.getDiscountDetails()){
            // 只关注优惠
            if(detail.getDiscountMode() != DiscountMode.CAMPAIGN.getValue()){
                continue;
            }
            // 检查优惠是否可升级
            AbstractCampaignDetail campaignDetail = (AbstractCampaignDetail)detail;
            // The calculator is chosen by the applied detail's own type, so each applied campaign
            // asks its own calculator whether one of the candidate campaigns replaces it with a
            // better tier.
            AbstractCampaignCalculator campaignCalculator = (AbstractCampaignCalculator)this.getCalculatorByDiscountType(detail.getGlobalDiscountType());
            // 检查是否有可升级优惠
            AbstractCampaignMatchResult upgradableCampaign = campaignCalculator.matchUpgradableCampaign(orderInfo, campaignDetail, campaigns, serverTime);
            if(upgradableCampaign == null){
                continue;
            }

            // key:已参与优惠单号； value：可升级优惠匹配结果
            resultMap.put(campaignDetail.getDiscountNo(),upgradableCampaign);
        }
        // Keys are discount numbers, so two details with the same number leave only the later
        // result in the map.
        return resultMap;
    }

    /**
     * 计算订单
     */
    public CalculateResult calculateOrder(OrderInfo orderInfo, Date serverTime) {
        // 初始化参数，必要条件进行初始化
        OrderInfo calculatedOrderInfo = copyOrderAndRemoveDiscountDetails(orderInfo);
        // 优惠信息按优惠类型分组，后续计算用
        Map<GlobalDiscountType, List<AbstractDiscountDetail>> discountsMap = OrderUtil.mapDiscountsByType(orderInfo.getDiscountDetails());
        // 按配置的优惠计算顺序依次计算
        for (GlobalDiscountType globalDiscountType : calculatorConfig.getDiscountCalcSequence()) {
            // Only the types listed in the config sequence are applied. A detail whose type is
            // missing from that sequence never reaches the result order, and no error is raised
            // for it.
            List<AbstractDiscountDetail> abstractDiscountDetails = discountsMap.get(globalDiscountType);
            if(CollectionUtils.isEmpty(abstractDiscountDetails)){
                continue;
            }
            // 优惠券一级排序：应用时间升序
            if(globalDiscountType.getMode() == DiscountMode.COUPON){
                // Sorts the list from discountsMap in place by applyTime. Example: coupons applied
                // at times 30, 10 and 20 are calculated in the order 10, 20, 30.
                sortCouponByApplyTime(abstractDiscountDetails);
                // 金额券二级排序：有门槛的优先使用
                if(globalDiscountType == GlobalDiscountType.CASH_COUPON){
                    // The second sort reorders the whole list again, putting threshold coupons
                    // first. Example: A (no threshold, t=1) and B (threshold 5000, t=2) are
                    // calculated as B then A.
                    sortCouponByThresholdAndApplyTime(abstractDiscountDetails);
                }
            }

            //校验优惠并进行计算
            AbstractCalculator calculator = this.getCalculatorByDiscountType(globalDiscountType);
            // Each detail is checked against the caller's order, which still holds every detail,
            // while amounts build up in calculatedOrderInfo. Each successful step's order feeds
            // the next step, so sequence and sort order change the final amounts.
            for (AbstractDiscountDetail discountDetail : abstractDiscountDetails) {
                // 校验当前优惠是否可用并计算，失败即返回冲突的优惠
                CalculateResult calculateResult = calculator.checkAndCalculate(orderInfo, calculatedOrderInfo, discountDetail, serverTime);
                // The first failure stops the whole calculation and discards the work done so far.
                // The result pairs the failing detail with the calculator's error type and has a
                // null order.
                if(!calculateResult.calculateSuccess()){
                    return new CalculateResult(null, new ConflictDiscountDetailInfo(discountDetail, calculateResult.getErrorDiscountInfo().getType()));
                }
                // 更新订单
                calculatedOrderInfo = calculateResult.getCalculatedOrderInfo();
            }
        }

        // On success the conflict info is null; serverTime is passed through unchanged and may be
        // null, as matchCoupon passes it.
        return new CalculateResult(calculatedOrderInfo, null);
    }

    /**
     * 校验待使用优惠（newItemList）与订单已有优惠/支付（orderItemList）之间的共享关系
     */
    public CheckShareGroupResult checkDiscountShareRelation(List<ShareGroupEntityItem> orderItemList,
                                                            List<ShareGroupEntityItem> newItemList, ShareGroupParam param) {
        // A new handler is built on every call, using the engine's config.
        return new ShareGroupHandler(calculatorConfig).checkShareRelation(orderItemList, newItemList, param);
    }

    /**
     * 加入待用项（noUseEntityList）后更新订单的共享关系：老版本从全局共享关系中补入新类型的订单互斥关系，
     * 新版本从全局共享分组中补入涉及新项的分组；版本看全局配置，没有全局配置时看订单的
     */
    public UpdateShareGroupParam addShareGroup(List<SharedRelationEntity> useEntityList,
                                               List<SharedRelationEntity> noUseEntityList,
                                               UpdateShareGroupParam orderShareGroupParam,
                                               UpdateShareGroupParam allShareGroupParam) {
        ShareGroupHandler shareGroupHandler = new ShareGroupHandler(calculatorConfig);
        // The handler decides between the old and new share-group formats by looking at both the
        // global and the order param.
        if (shareGroupHandler.isOldVersionSharedGroup(allShareGroupParam, orderShareGroupParam)) {
            List<SharedRelation> orderSharedRelationList = new ArrayList<>();
            // The order param may be null on this path. Its old relations are added to a fresh
            // list, so the handler works on a list separate from the param's own list.
            if (orderShareGroupParam != null && orderShareGroupParam.getOldSharedRelationList() != null) {
                orderSharedRelationList.addAll(orderShareGroupParam.getOldSharedRelationList());
            }
            return shareGroupHandler.addShareGroupParamForOldVersion(useEntityList, noUseEntityList,
                    orderSharedRelationList, allShareGroupParam == null ? null : allShareGroupParam.getOldSharedRelationList());
        }
        // The version comes from the global param when it is present and from the order param
        // otherwise. At least one of the two must therefore be non-null on this path, because the
        // chosen one is dereferenced.
        return shareGroupHandler.addShareGroupParamForNewVersion(useEntityList, noUseEntityList,
                orderShareGroupParam == null ? null : orderShareGroupParam.getNewShareGroup(),
                allShareGroupParam == null ? null : allShareGroupParam.getNewShareGroup(),
                (allShareGroupParam != null ? allShareGroupParam : orderShareGroupParam).getShareRelationVersion());
    }

    /**
     * 去掉不再使用的项（noUseEntityList）后更新订单的共享关系：老版本删去这些类型的订单互斥关系，新版本删去只涉及它们的分组
     */
    public UpdateShareGroupParam deleteShareGroup(List<SharedRelationEntity> useEntityList,
                                                  List<SharedRelationEntity> noUseEntityList,
                                                  UpdateShareGroupParam orderShareGroupParam) {
        ShareGroupHandler shareGroupHandler = new ShareGroupHandler(calculatorConfig);
        // The order param stands in for both the global and the order source in the version check.
        // Both branches then dereference it, so it must be non-null.
        if (shareGroupHandler.isOldVersionSharedGroup(orderShareGroupParam, orderShareGroupParam)) {
            List<SharedRelation> orderSharedRelationList = new ArrayList<>();
            if (orderShareGroupParam.getOldSharedRelationList() != null) {
                orderSharedRelationList.addAll(orderShareGroupParam.getOldSharedRelationList());
            }
            return shareGroupHandler.deleteShareGroupParamForOldVersion(useEntityList, noUseEntityList,
                    orderSharedRelationList);
        }
        return shareGroupHandler.deleteShareGroupParamForNewVersion(useEntityList, noUseEntityList,
                orderShareGroupParam.getNewShareGroup(), orderShareGroupParam.getShareRelationVersion());
    }

    /**
     * 匹配可用优惠券
     */
    public MatchCouponResult matchCoupon(OrderInfo orderInfo, List<CouponInfo> coupons, Date serverTime) {
        // 先按订单已有优惠计算订单
        CalculateResult calculateResult = calculateOrder(orderInfo, null);
        // Every coupon is matched against the order recomputed from its existing discounts, so
        // thresholds are judged on the amounts left after those discounts.
        MatchCouponResult resultMap = new MatchCouponResult();
        for (CouponInfo couponInfo : coupons) {
            // 1. 优惠券类型校验，不支持的类型直接标记为不可用
            Integer couponType = couponInfo.getType();
            // A type with no CouponType constant is marked TYPE_NOT_SUPPORT and never reaches a
            // calculator.
            if(CouponType.valueOf(couponType.intValue()) == null){
                resultMap.addUnusableCouponInfo(new MatchCouponResult.UnusableCouponInfo(couponInfo, Lists.newArrayList(new MatchCouponResult.UnusableReason(CouponUnusableReason.TYPE_NOT_SUPPORT.getCode(), CouponUnusableReason.TYPE_NOT_SUPPORT.getMessage()))));
                continue;
            }

            // 2. 按券类型对应的算价器匹配，并合并结果
            AbstractCouponCalculator abstractCouponCalculator = (AbstractCouponCalculator) this.discountCalculatorMap.get(GlobalDiscountType.getByModeAndSubType(DiscountMode.COUPON,couponType));
            // Each coupon is matched on its own against the same calculated order, and the results
            // are merged. Coupons therefore do not affect one another's eligibility here.
            MatchCouponResult match = abstractCouponCalculator.matchCoupon(calculateResult.getCalculatedOrderInfo(), couponInfo, serverTime);
            resultMap.merge(match);
        }
        return resultMap;
    }

    /**
     * 校验加入某条优惠后订单是否存在冲突
     */
    public List<ConflictDiscountDetailInfo> checkConflict(OrderInfo orderInfo, AbstractDiscountDetail discountDetail){
        // All work is done on a clone, so appending the candidate below never changes the caller's
        // order.
        OrderInfo copiedOrderInfo = CloneUtils.clone(orderInfo);
        List<ConflictDiscountDetailInfo> conflictDetailInfoList = new ArrayList<>();
        // An order with no applied discounts returns an empty list without looking up a
        // calculator, even for a candidate type that is not registered.
        if(CollectionUtils.isEmpty(copiedOrderInfo.getDiscountDetails())){
            return conflictDetailInfoList;
        }
        // 查找对应算价器
        AbstractCalculator abstractCalculator = this.discountCalculatorMap.get(discountDetail.getGlobalDiscountType());
        // A candidate type with no registered calculator is reported as conflicting with itself,
        // with the reason set to rule not matched.
        if(abstractCalculator == null){
            return Lists.newArrayList(new ConflictDiscountDetailInfo(discountDetail, ConflictDiscountDetailInfo.UnusableDiscountType.CAMPAIGN_RULE_NOT_MATCH));
        }
        List<AbstractDiscountDetail> conflictDiscountDetailList = abstractCalculator.getConflictDiscountsInOrder(copiedOrderInfo, discountDetail);
        // Direct conflicts found by the calculator are returned together, all tagged
        // DIRECT_CONFLICT, and the full recalculation below is skipped.
        if(CollectionUtils.isNotEmpty(conflictDiscountDetailList)){
            for (AbstractDiscountDetail conflictDiscountDetail : conflictDiscountDetailList) {
                conflictDetailInfoList.add(new ConflictDiscountDetailInfo(conflictDiscountDetail, ConflictDiscountDetailInfo.UnusableDiscountType.DIRECT_CONFLICT));
            }
            return conflictDetailInfoList;
        }
        // 临时加进去，等订单计算校验是否有冲突
        copiedOrderInfo.getDiscountDetails().add(discountDetail);
        // Otherwise the candidate is appended last in its type's list and the whole order is
        // recalculated without a server time, which surfaces conflicts of amounts or thresholds.
        return checkOrderConflicts(copiedOrderInfo, null);
    }

    /**
     * 校验部分商品会员商品价是否存在冲突
     */
    public List<ConflictDiscountDetailInfo> checkMemberPriceConflicts(OrderInfo srcOrderInfo, List<String> goodsNoList) {
        // 判空
        if(CollectionUtils.isEmpty(goodsNoList)){
            // An empty or null goods list returns a new empty list.
            return Lists.newArrayList();
        }
        // 复制参数
        OrderInfo copiedOrderInfo = CloneUtils.clone(srcOrderInfo);
        List<ConflictDiscountDetailInfo> conflictResult = Lists.newArrayList();
        // Goods numbers that are not in the order are skipped by the null check below.
        Map<String, GoodsInfo> goodsNoGoodsMap = GoodsUtil.mapByGoodsNo(copiedOrderInfo.getGoodsInfoList());
        for (String goodsNo : goodsNoList) {
            GoodsInfo goodsInfo = goodsNoGoodsMap.get(goodsNo);
            if(goodsInfo == null){
                continue;
            }
            // 会员商品价是否与订单中已有优惠冲突
            MemberPriceDiscountDetail memberDiscountDetail = buildMemberPriceDiscountDetail(goodsInfo);
            // checkConflict clones again, so the copy is not touched by it. The detail is added to
            // the copy afterwards, so each later goods line is checked together with the member
            // prices of earlier lines.
            List<ConflictDiscountDetailInfo> conflictList = checkConflict(copiedOrderInfo, memberDiscountDetail);
            // Example: if goods 1 and goods 2 both conflict with coupon C, C is reported only
            // once, under the entry found first.
            addConflictDetailIgnoreSame(conflictResult, conflictList);
            copiedOrderInfo.getDiscountDetails().add(memberDiscountDetail);
        }
        return conflictResult;
    }

    /**
     * 校验订单里的优惠是否存在冲突
     * 校验思路：尝试计算，如果有优惠不可用，先摘除不可用的优惠，再计算，直到计算成功，期间不可用的优惠即为冲突的优惠
     */
    public List<ConflictDiscountDetailInfo> checkOrderConflicts(OrderInfo orderInfo, Date serverTime){
        // 订单信息
        OrderInfo order = CloneUtils.clone(orderInfo);
        // 尝试进行算价，看是否有优惠不能使用
        CalculateResult calculateResult = calculateOrder(order,serverTime);
        // 计算成功无冲突
        List<ConflictDiscountDetailInfo> result = Lists.newArrayList();
        // Each failure is recorded, that detail is removed by discount number, and the order is
        // recalculated until it succeeds. Example: details A, B and C where B and C fail: the
        // first run fails at B and removes it, the second fails at C, the third succeeds, and the
        // result is [B, C].
        while(!calculateResult.calculateSuccess()){
            // 将不可用的优惠信息从订单中删除，再次进入循环
            ConflictDiscountDetailInfo conflictDiscountDetailInfo = calculateResult.getErrorDiscountInfo();
            result.add(conflictDiscountDetailInfo);
            // Only the first detail with that number is removed, and only from the clone.
            removeDiscountDetail(order.getDiscountDetails(), conflictDiscountDetailInfo.getConflictDiscountDetail().getDiscountNo());
            calculateResult = calculateOrder(order,serverTime);
        }
        return result;
    }

    /**
     * 计算订单满额类活动中已使用的金额，非满额类活动返回 0
     */
    public long calcAmountUsedInOrderFullCampaign(OrderInfo orderInfo, AbstractCampaign campaign) {
        // A null order or an order without goods counts as nothing used.
        if(orderInfo == null || CollectionUtils.isEmpty(orderInfo.getGoodsInfoList())){
            return 0L;
        }
        // The campaign type is checked before any calculator lookup, so only full-reduce,
        // full-free and full-addition campaigns get past this point.
        if(!checkOrderFullCampaign(campaign)){
            return 0L;
        }

        AbstractCalculator abstractCalculator = this.getCalculatorByDiscountType(GlobalDiscountType.getByModeAndSubType(DiscountMode.CAMPAIGN,campaign.getCampaignType()));
        if(abstractCalculator == null){
            return 0L;
        }
        AbstractCampaignCalculator abstractCampaignCalculator = (AbstractCampaignCalculator) abstractCalculator;
        // The amount itself comes entirely from the calculator of that campaign type.
        return abstractCampaignCalculator.calcAmountUsedInOrderFullCampaign(orderInfo, campaign);
    }

    /**
     * <pre>
     * 校验是否属于订单满减、满赠、满加价购活动
     * - <code>CampaignType.ORDER_FULL_REDUCE.getValue()</code>
     * - <code>CampaignType.ORDER_FULL_FREE.getValue()</code>
     * - <code>CampaignType.ORDER_FULL_ADDITION.getValue()</code>
     * </pre>
     *
     */
    private boolean checkOrderFullCampaign(AbstractCampaign campaign){
        if(campaign == null){
            return false;
        }

        // Compares raw type values, so every other campaign type, including order discount
        // campaigns, returns false.
        return campaign.getCampaignType() == CampaignType.ORDER_FULL_REDUCE.getValue()
                || campaign.getCampaignType() == CampaignType.ORDER_FULL_FREE.getValue()
                || campaign.getCampaignType() == CampaignType.ORDER_FULL_ADDITION.getValue()
                ;
    }

    /**
     * <pre>
     * 删除优惠信息列表中第一条优惠单号为某值的优惠信息
     * note: 直接修改传入的 List 实例
     * </pre>
     *
     */
    private void removeDiscountDetail(List<AbstractDiscountDetail> discountDetails, String discountNo) {
        // equals is called on each element's discount number, so elements in the list must have a
        // non-null discount number.
        Iterator<AbstractDiscountDetail> iterator = discountDetails.iterator();
        while (iterator.hasNext()){
            AbstractDiscountDetail abstractDiscountDetail = iterator.next();
            if(abstractDiscountDetail.getDiscountNo().equals(discountNo)){
                iterator.remove();
                //找到后返回
                return;
            }
        }
    }

    /**
     * 复制订单并剔除指定活动的优惠信息，订单中没有该活动时返回原订单
     */
    private OrderInfo copyOrderAndRemoveDiscountByCampaignId(OrderInfo orderInfo, long campaignId) {
        // Called only after ifOrderContainsCampaign returned true, so the details list is known to
        // be non-empty here. The first campaign detail with a matching campaign ID decides the
        // result.
        for (AbstractDiscountDetail discountDetail : orderInfo.getDiscountDetails()) {
            if(discountDetail.getDiscountMode() != DiscountMode.CAMPAIGN.getValue()){
                continue;
            }
            if(((AbstractCampaignDetail)discountDetail).getCampaignId() == campaignId){
                AbstractCampaignDetail campaignDetail = (AbstractCampaignDetail)discountDetail;
                AbstractCalculator abstractCalculator = this.getCalculatorByDiscountType(discountDetail.getGlobalDiscountType());
                // 找到优惠，剔除该优惠及其优惠商品
                return ((AbstractCampaignCalculator)abstractCalculator).removeCampaignDetailAndRemoveDiscountGoods(orderInfo, campaignDetail);
            }
        }
        // When nothing matches, the same object is returned, not a copy.
        return orderInfo;
    }

    /**
     * 订单是否包含当前查询的优惠-根据优惠ID确定查找优惠信息
     */
    private boolean ifOrderContainsCampaign(OrderInfo orderInfo, long campaignId) {
        List<AbstractDiscountDetail> discountDetails = orderInfo.getDiscountDetails();
        // A null or empty details list means the order cannot contain the campaign.
        if(CollectionUtils.isEmpty(discountDetails)){
            return false;
        }
        for (AbstractDiscountDetail discountDetail : discountDetails) {
            if(discountDetail.getDiscountMode() != DiscountMode.CAMPAIGN.getValue()){
                continue;
            }
            AbstractCampaignDetail campaignDetail = (AbstractCampaignDetail)discountDetail;
            // Only CAMPAIGN-mode details are compared, so a VIP-mode detail with the same ID does
            // not count.
            if(campaignDetail.getCampaignId() == campaignId){
                return true;
            }
        }
        return false;
    }

    /**
     * 深拷贝订单并且删除其中优惠相关信息(区分普通商品、套餐主商品、套餐单品和配菜)
     */
    private OrderInfo copyOrderAndRemoveDiscountDetails(OrderInfo orderInfo) {
        // The clone is reset to undiscounted amounts, and calculateOrder then applies each
        // discount again on top of it.
        OrderInfo copyOrder = CloneUtils.clone(orderInfo);
        // Details are cleared on the clone only; the caller's order keeps them.
        copyOrder.setDiscountDetails(Lists.newArrayList());
        // 订单总金额计算
        long orderTotalPrice = 0L;
        // An order without goods ends with a total equal to the service fee alone.
        if(CollectionUtils.isNotEmpty(copyOrder.getGoodsInfoList())){
            for (GoodsInfo goodsInfo : copyOrder.getGoodsInfoList()) {
                // 订单优惠信息删除后，商品上参与优惠的标记和实际金额也要重置
                goodsInfo.setUseDiscount(false);
                goodsInfo.setConditionGoods(false);
                goodsInfo.setDiscountGoods(false);
                goodsInfo.setDiscountCount(0);
                goodsInfo.setUseMemberPrice(false);
                // 商品属性价格，默认使用属性原价
                initGoodsAttrPrice(goodsInfo);
                // Attribute prices have just been reset, so these amounts are undiscounted. They
                // also seed the coupon-threshold apportion fields, so thresholds start from full
                // prices.
                long useToFlowGoodsAmount = GoodsUtil.getGoodsSubTotalAmountWithoutAttr(goodsInfo) ;
                long useToWaterGoodsOfAttrAmount = GoodsUtil.getGoodsAttrActualSubTotalAmount(goodsInfo);
                goodsInfo.setActualTotalPriceWithoutAttr(useToFlowGoodsAmount);
                goodsInfo.setActualTotalPriceOfAttr(useToWaterGoodsOfAttrAmount);
                goodsInfo.setApportionForCouponThreshold(useToFlowGoodsAmount);
                goodsInfo.setAttrApportionForCouponThreshold(useToWaterGoodsOfAttrAmount);
                // 重置商品金额信息--普通商品和套餐商品(套餐主商品、套餐单品、配菜)计算方式不同
                if(!goodsInfo.isCombo()){
                    // Plain goods return to unit price, and their recomputed subtotal is added to
                    // the order total in full.
                    goodsInfo.setActualPrice(goodsInfo.getUnitPrice());
                    long goodsSubTotal = GoodsUtil.getGoodsSubTotalAmount(goodsInfo);
                    goodsInfo.setSubTotal(goodsSubTotal);
                    orderTotalPrice += goodsSubTotal;
                }else{
                    // 套餐单品和配菜的金额需要乘以套餐总数量
                    int comboCount = OrderUtil.getComboTotalCount(orderInfo, goodsInfo);
                    // 套餐主商品
                    if(goodsInfo.isComboTotal()){
                        // The combo total adds its actual price times its count; for example 3000
                        // × 2 adds 6000. This branch does not reset its price to the unit price,
                        // and its attribute amounts are replaced by the sum over its item dishes.
                        orderTotalPrice += goodsInfo.getActualPrice()*goodsInfo.getCount();
                        long useToFlowGoodsOfAttrAmount = calcComboAllItemMainGoodsAttrAmount(orderInfo, goodsInfo);
                        goodsInfo.setActualTotalPriceOfAttr(useToFlowGoodsOfAttrAmount);
                        goodsInfo.setAttrApportionForCouponThreshold(useToFlowGoodsOfAttrAmount);
                    }else{
                        // 套餐中单品
                        if(goodsInfo.isComboItemMainDish()){
                            // 订单金额只累加单品属性金额
                            long goodsPrice = GoodsUtil.getAttrActualTotalPrice(goodsInfo)*goodsInfo.getCount();
                            // Item dishes add only their attribute amount, scaled by the combo
                            // count. Example: attribute price 200, count 2, combo count 3 adds
                            // 1200. Their per-line amounts are scaled by the combo count in the
                            // same way. Combo goods that are neither the total, an item dish nor a
                            // side dish add nothing to the order total.
                            long actualTotalPriceWithoutAttr = useToFlowGoodsAmount * comboCount;
                            goodsInfo.setActualTotalPriceWithoutAttr(actualTotalPriceWithoutAttr);
                            long actualTotalPriceOfAttr = useToWaterGoodsOfAttrAmount * comboCount;
                            goodsInfo.setActualTotalPriceOfAttr(actualTotalPriceOfAttr);
                            goodsInfo.setApportionForCouponThreshold(actualTotalPriceWithoutAttr);
                            goodsInfo.setAttrApportionForCouponThreshold(actualTotalPriceOfAttr);
                            orderTotalPrice += (goodsPrice*comboCount);
                        }else if(goodsInfo.isComboSideDish()){
                            //套餐中配菜
                            if(goodsInfo.getActualPrice() > 0){
                                //有价格
                                long dishPrice = goodsInfo.getActualPrice() * goodsInfo.getCount();

                                // Example: actual price 500, count 1, combo count 2 adds 1000 to
                                // the total; the per-line amounts are scaled by the combo count as
                                // for item dishes.
                                long actualTotalPriceWithoutAttr = useToFlowGoodsAmount * comboCount;
                                goodsInfo.setActualTotalPriceWithoutAttr(actualTotalPriceWithoutAttr);
                                long actualTotalPriceOfAttr = useToWaterGoodsOfAttrAmount * comboCount;
                                goodsInfo.setActualTotalPriceOfAttr(actualTotalPriceOfAttr);
                                goodsInfo.setApportionForCouponThreshold(actualTotalPriceWithoutAttr);
                                goodsInfo.setAttrApportionForCouponThreshold(actualTotalPriceOfAttr);

                                orderTotalPrice += (dishPrice*comboCount);
                            }else{
                                // Side dishes priced at zero or below get all four amounts zeroed
                                // and add nothing to the order total.
                                goodsInfo.setActualTotalPriceWithoutAttr(0L);
                                goodsInfo.setActualTotalPriceOfAttr(0L);
                                goodsInfo.setApportionForCouponThreshold(0L);
                                goodsInfo.setAttrApportionForCouponThreshold(0L);
                            }
                        }
                    }
                }
            }
        }

        // 订单总金额加上服务费
        orderTotalPrice += orderInfo.getServiceFee();
        // The service fee is read from the caller's order. Total and actual total are both set to
        // the same undiscounted sum.
        copyOrder.setTotalPrice(orderTotalPrice);
        copyOrder.setActualTotalPrice(orderTotalPrice);
        return copyOrder;
    }

    /**
     * 计算套餐主商品下所有套餐单品的属性金额之和(乘以套餐数量)
     */
    private long calcComboAllItemMainGoodsAttrAmount(OrderInfo orderInfo, GoodsInfo goodsInfo) {
        // Item lines are looked up in the caller's order by the combo total's goods number.
        List<GoodsInfo> allLinkedComboItem = OrderUtil.getComboItemGoodsList(orderInfo, goodsInfo.getGoodsNo());
        // The number of combos is the count of the combo total line itself.
        int comboCount = goodsInfo.getCount();
        long actualTotalPriceOfAttr = 0;
        for (GoodsInfo goods : allLinkedComboItem) {
            // 只计算套餐单品的属性价格
            if(goods.isComboItemMainDish()){
                int goodsCount = goods.getCount();
                // Example: attribute price 100, item count 2, combo count 3 adds 600; side dishes
                // are not counted.
                actualTotalPriceOfAttr += GoodsUtil.getAttrActualTotalPrice(goods)*goodsCount*comboCount;
            }
        }
        return actualTotalPriceOfAttr;
    }

    /**
     * 初始化商品属性价格: 属性实际价格重置为原价
     */
    private void initGoodsAttrPrice(GoodsInfo goodsInfo) {
        List<GoodsAttr> goodsAttrList = goodsInfo.getGoodsAttrList();
        // Goods without attributes keep their prices unchanged.
        if ( CollectionUtils.isEmpty(goodsAttrList)) {
            return;
        }

        for (GoodsAttr attr : goodsAttrList) {
            // 套餐单品实际价格为 0 的属性保持不变
            if(goodsInfo.isComboItemMainDish() && attr.getActualPrice() == 0){
                continue;
            }
            // 其余属性实际价格重置为原价
            attr.setActualPrice(attr.getPrice());
        }
    }

    private Map<GlobalDiscountType, AbstractCalculator> initDiscountCalculatorMap(CalculatorConfig calculatorConfig){
        // Registers 22 types, each with its own calculator instance; the four custom types, five
        // member types and three coupon types are followed by ten campaign types.
        Map<GlobalDiscountType, AbstractCalculator> discountCalculatorMap = new HashMap<>();
        // 自定义优惠
        discountCalculatorMap.put(GlobalDiscountType.CUSTOM_ORDER_FREE,new CustomOrderFreeCalculator(calculatorConfig));
        discountCalculatorMap.put(GlobalDiscountType.CUSTOM_ORDER_DISCOUNT,new CustomOrderDiscountCalculator(calculatorConfig));
        discountCalculatorMap.put(GlobalDiscountType.CUSTOM_GOODS_FREE,new CustomGoodsFreeCalculator(calculatorConfig));
        discountCalculatorMap.put(GlobalDiscountType.CUSTOM_GOODS_DISCOUNT,new CustomGoodsDiscountCalculator(calculatorConfig));


        // 会员优惠
        discountCalculatorMap.put(GlobalDiscountType.MEMBER_GOODS_SPECIAL,new MemberPriceCalculator(calculatorConfig));
        discountCalculatorMap.put(GlobalDiscountType.MEMBER_DISCOUNT,new MemberDiscountCalculator(calculatorConfig));
        discountCalculatorMap.put(GlobalDiscountType.MEMBER_ORDER_DISCOUNT,new MemberOrderDiscountCalculator(calculatorConfig));
        discountCalculatorMap.put(GlobalDiscountType.MEMBER_ORDER_MULTI_DISCOUNT,new MemberOrderMultiDiscountCalculator(calculatorConfig));
        discountCalculatorMap.put(GlobalDiscountType.MEMBER_GOODS_DISCOUNT,new MemberGoodsDiscountCalculator(calculatorConfig));

        // 优惠券
        discountCalculatorMap.put(GlobalDiscountType.CASH_COUPON,new CashCouponCalculator(calculatorConfig));
        discountCalculatorMap.put(GlobalDiscountType.GOODS_COUPON,new GoodsCouponCalculator(calculatorConfig));
        discountCalculatorMap.put(GlobalDiscountType.DISCOUNT_COUPON,new DiscountCouponCalculator(calculatorConfig));

        // 营销活动
        discountCalculatorMap.put(GlobalDiscountType.GOODS_SPECIAL_CAMPAIGN,new GoodsSpecialCampaignCalculator(calculatorConfig));
        discountCalculatorMap.put(GlobalDiscountType.GOODS_BUY_FREE_CAMPAIGN,new GoodsBuyFreeCampaignCalculator(calculatorConfig));
        discountCalculatorMap.put(GlobalDiscountType.GOODS_NTH_DISCOUNT_CAMPAIGN,new GoodsNthDiscountCampaignCalculator(calculatorConfig));
        discountCalculatorMap.put(GlobalDiscountType.GOODS_DISCOUNT_CAMPAIGN,new GoodsDiscountCampaignCalculator(calculatorConfig));
        discountCalculatorMap.put(GlobalDiscountType.GOODS_ADDITION_CAMPAIGN,new GoodsAdditionCampaignCalculator(calculatorConfig));
        discountCalculatorMap.put(GlobalDiscountType.ORDER_DISCOUNT_CAMPAIGN,new OrderDiscountCampaignCalculator(calculatorConfig));
        discountCalculatorMap.put(GlobalDiscountType.ORDER_MULTI_DISCOUNT_CAMPAIGN,new OrderMultiDiscountCampaignCalculator(calculatorConfig));
        discountCalculatorMap.put(GlobalDiscountType.ORDER_FULL_FREE_CAMPAIGN,new OrderFullFreeCampaignCalculator(calculatorConfig));
        discountCalculatorMap.put(GlobalDiscountType.ORDER_FULL_REDUCE_CAMPAIGN,new OrderFullReduceCampaignCalculator(calculatorConfig));
        discountCalculatorMap.put(GlobalDiscountType.ORDER_FULL_ADDITION_CAMPAIGN,new OrderFullAdditionCampaignCalculator(calculatorConfig));

        return discountCalculatorMap;
    }

    /**
     * 求存在于<code>campaignMatchResultList</code>而不在 <code>copyCampaignMatchList</code> 中的集合
     */
    private List<AbstractCampaignMatchResult> diffCampaignMatchResult(List<AbstractCampaignMatchResult> campaignMatchResultList,  List<AbstractCampaignMatchResult> copyCampaignMatchList){
        // Returns the elements of the first argument that have no eq match in the second.
        // matchCampaignOfMode passes the baseline list first, so the result is the set of matches
        // lost to discounts already applied.
        List<AbstractCampaignMatchResult> listDiff = Lists.newArrayList();
        // An empty first list yields an empty diff without reading the second list.
        if(CollectionUtils.isEmpty(campaignMatchResultList)){
            return listDiff;
        }

        for (AbstractCampaignMatchResult abstractCampaignMatchResult : campaignMatchResultList) {
            boolean isExist = false;
            for (AbstractCampaignMatchResult campaignMatchResult : copyCampaignMatchList) {
                if(abstractCampaignMatchResult.eq(campaignMatchResult)){
                    isExist = true;
                    break;
                }
            }
            if(!isExist){
                listDiff.add(abstractCampaignMatchResult);
            }
        }
        return listDiff;
    }

    /**
     * 如果 conflictDetailInfoList 没有 newConflictDetailInfoList 里的元素, 就添加
     * <br>判断依据(优惠单号相同即视为两个优惠相同):
     * - 如果 newConflictDetailInfoList 里的元素的 discountNo 在 conflictDetailInfoList 里面已存在, 此条就不再添加
     *
     */
    private void addConflictDetailIgnoreSame(List<ConflictDiscountDetailInfo> conflictDetailInfoList, List<ConflictDiscountDetailInfo> newConflictDetailInfoList) {
        // Nothing to add; the target list is left as it is.
        if(CollectionUtils.isEmpty(newConflictDetailInfoList)){
            return;
        }
        // Existing entries are keyed by discount number, and each key is added as soon as its
        // entry is, so duplicates within the new list are skipped too.
        List<String> ids = Lists.newArrayList();
        for (ConflictDiscountDetailInfo conflictDetailInfo : conflictDetailInfoList) {
            ids.add(conflictDetailInfo.getConflictDiscountDetail().getDiscountNo());
        }

        for (ConflictDiscountDetailInfo newConflictDetailInfo: newConflictDetailInfoList) {
            String newDiscountNo= newConflictDetailInfo.getConflictDiscountDetail().getDiscountNo();
            if(!ids.contains(newDiscountNo)){
                conflictDetailInfoList.add(newConflictDetailInfo);
                ids.add(newDiscountNo);
            }
        }
    }

    /**
     * 根据商品构造会员价优惠明细
     */
    private MemberPriceDiscountDetail buildMemberPriceDiscountDetail(GoodsInfo goodsInfo) {
        // Only the member type, VIP mode and one goods line are set; example: goods G123 with
        // count 2 becomes a detail covering G123 × 2.
        MemberPriceDiscountDetail detail = new MemberPriceDiscountDetail();
        detail.setMemberDetailType(MemberDiscountType.MEMBER_PRICE.getValue());
        detail.setDiscountMode(DiscountMode.VIP.getValue());
        detail.setGoods(new GoodsDetailBean(goodsInfo.getGoodsNo(), goodsInfo.getCount()));
        return detail;
    }

    /**
     * 优惠券按照应用时间由小到大排序，结果：值小的在 list 前面
     */
    private static void sortCouponByApplyTime(List<AbstractDiscountDetail> abstractDiscountDetails){
        // Collections.sort is stable, so coupons with equal apply times keep their input order.
        // The casts require every element to be a CouponDetail, and this method is called only for
        // COUPON-mode types.
        Collections.sort(abstractDiscountDetails, new Comparator<AbstractDiscountDetail>() {
            @Override
            public int compare(AbstractDiscountDetail c1, AbstractDiscountDetail c2) {
                CouponDetail coupon1 = (CouponDetail) c1;
                CouponDetail coupon2 = (CouponDetail) c2;
                return Long.compare(coupon1.getApplyTime(),coupon2.getApplyTime());
            }
        });
    }

    /**
     * 二级排序： 有门槛(门槛大于 0)的优惠券排在无门槛的之前，门槛情况相同时按照应用时间排序
     */
    private void sortCouponByThresholdAndApplyTime(List<AbstractDiscountDetail> abstractDiscountDetails){
        Collections.sort(abstractDiscountDetails, new Comparator<AbstractDiscountDetail>() {
            @Override
            public int compare(AbstractDiscountDetail c1, AbstractDiscountDetail c2) {
                CouponDetail coupon1 = (CouponDetail) c1;
                CouponDetail coupon2 = (CouponDetail) c2;
                Long c1Amount = coupon1.getCouponInfo().getAmountCondition();
                Long c2Amount = coupon2.getCouponInfo().getAmountCondition();
                // Trace: if c1 has a threshold and c2 has none, the outer test holds, the inner
                // fails, and -1 puts c1 first. In the reverse case the outer test fails and 1 is
                // returned. When both or neither have a threshold, both tests hold and apply time
                // decides. A null amount counts as no threshold.
                if ((c1Amount != null && c1Amount > 0) || (c2Amount == null || c2Amount <= 0)) {
                    if ((c2Amount != null && c2Amount > 0) || (c1Amount == null || c1Amount <= 0)) {
                        return Long.compare(coupon1.getApplyTime(), coupon2.getApplyTime());
                    } else {
                        return -1;
                    }
                } else {
                    return 1;
                }
            }
        });
    }
}
