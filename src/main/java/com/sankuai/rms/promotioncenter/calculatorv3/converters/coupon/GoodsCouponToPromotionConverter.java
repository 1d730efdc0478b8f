/*
 * Turns a coupon that carries a goods coupon rule into a calculator Promotion, covering both plain
 * exchange coupons and buy-free gift coupons. supportConvertToPromotion accepts the coupon,
 * fillConditionList adds the post conditions, convertPromotionBaseInfo sets the sub-type, and
 * convertPromotionAction builds the Preferential. For the Preferential, whether a GoodsBuyFreeRule
 * is present picks the type, the calculation rule, the display flags and which single action level
 * is built. addCouponOrderCoexistShareRelations records which other discounts may stack with the
 * coupon. A rule that fails the validity checks still converts, but its promotion gets
 * CouponRuleInvalidCondition.
 */
package com.sankuai.rms.promotioncenter.calculatorv3.converters.coupon;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;
import com.sankuai.rms.promotioncenter.calculatorv2.activities.AbstractActivity;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.BigDecimalPeriodInterval;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.OrderInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.CalculateStrategy;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.CouponGoodsType;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.GlobalDiscountType;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.GoodsCouponExchangeType;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.SharedRelationEntity;
import com.sankuai.rms.promotioncenter.calculatorv2.conditions.ICondition;
import com.sankuai.rms.promotioncenter.calculatorv2.conditions.biz.GoodsBooleanCharacterDistributeCondition;
import com.sankuai.rms.promotioncenter.calculatorv2.conditions.biz.GoodsLongCharacterDistributeCondition;
import com.sankuai.rms.promotioncenter.calculatorv2.coupon.CouponType;
import com.sankuai.rms.promotioncenter.calculatorv2.coupon.bo.CouponInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.coupon.bo.GoodsCouponRule;
import com.sankuai.rms.promotioncenter.calculatorv2.properties.Property;
import com.sankuai.rms.promotioncenter.calculatorv2.rule.bo.GoodsBuyFreeRule;
import com.sankuai.rms.promotioncenter.calculatorv2.util.ConditionUtils;
import com.sankuai.rms.promotioncenter.calculatorv3.bo.ConditionGoodsLimit;
import com.sankuai.rms.promotioncenter.calculatorv3.bo.CouponActivity;
import com.sankuai.rms.promotioncenter.calculatorv3.bo.DiscountGoodsLimit;
import com.sankuai.rms.promotioncenter.calculatorv3.bo.DiscountProperty;
import com.sankuai.rms.promotioncenter.calculatorv3.bo.Preferential;
import com.sankuai.rms.promotioncenter.calculatorv3.bo.Promotion;
import com.sankuai.rms.promotioncenter.calculatorv3.bo.PromotionAction;
import com.sankuai.rms.promotioncenter.calculatorv3.bo.PromotionActionLevel;
import com.sankuai.rms.promotioncenter.calculatorv3.bo.PromotionDisplayConfig;
import com.sankuai.rms.promotioncenter.calculatorv3.conditions.base.biz.CouponRuleInvalidCondition;
import com.sankuai.rms.promotioncenter.calculatorv3.conditions.base.biz.GoodsBigDecimalCharacterRangeCondition;
import com.sankuai.rms.promotioncenter.calculatorv3.conditions.base.biz.GoodsDiscountCountRangeCondition;
import com.sankuai.rms.promotioncenter.calculatorv3.enums.DiscountPlanGenerateStrategy;
import com.sankuai.rms.promotioncenter.calculatorv3.enums.GoodsDetailTypeEnum;
import com.sankuai.rms.promotioncenter.calculatorv3.enums.PreferentialTypeEnum;
import com.sankuai.rms.promotioncenter.calculatorv3.properties.GoodsActualTotalPriceWithoutAttrProperty;
import com.sankuai.rms.promotioncenter.calculatorv3.properties.GoodsCateIdProperty;
import com.sankuai.rms.promotioncenter.calculatorv3.properties.GoodsDiscountableCountProperty;
import com.sankuai.rms.promotioncenter.calculatorv3.properties.GoodsIsValidDeliveryFeeProperty;
import com.sankuai.sjst.rms.promotioncenter.calculator.enums.ConditionOperationTypeEnum;
import com.sankuai.sjst.rms.promotioncenter.constant.campaign.CalRule;
import com.sankuai.sjst.rms.promotioncenter.constant.campaign.GoodsCouponChangeRuleType;
import com.sankuai.sjst.rms.promotioncenter.discountshared.constant.SharedRelationType;
import com.sankuai.sjst.rms.promotioncenter.util.CollectionUtils;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 商品券转换成 Promotion
 */
public class GoodsCouponToPromotionConverter extends AbstractCouponConverter implements ICouponToPromotionConverter {

    /**
     * Shared instance; the class declares no fields of its own, so one instance can serve every
     * coupon.
     */
    public static final GoodsCouponToPromotionConverter INSTANCE = new GoodsCouponToPromotionConverter();


    /**
     * Checks only that a goods coupon rule is present; the coupon type and rule completeness are
     * checked later in isCouponInfoValid.
     */
    @Override
    public boolean supportConvertToPromotion(CouponInfo coupon) {
        if (coupon == null) {
            return false;
        }

        return coupon.getGoodsCouponRule() != null;
    }

    @Override
    public void fillConditionList(Promotion promotionBo, CouponInfo couponInfo) {
        // The base conditions are added first, so the goods-specific checks below are appended
        // after them.
        super.fillConditionList(promotionBo, couponInfo);

        List<ICondition> postConditionList = promotionBo.getPostConditionList();
        // An existing list is kept so the inherited conditions are not dropped; a new list is used
        // only when none was set.
        if (postConditionList == null) {
            postConditionList = Lists.newArrayList();
        }
        //参与优惠的商品数量大于0
        postConditionList.add(new GoodsDiscountCountRangeCondition(
                ConditionOperationTypeEnum.GT.getCode(),
                new BigDecimalPeriodInterval(BigDecimal.ZERO, null)));
        //满足条件的商品的实际销售金额大于0
        postConditionList.add(new GoodsBigDecimalCharacterRangeCondition(
                GoodsActualTotalPriceWithoutAttrProperty.INSTANCE,
                ConditionOperationTypeEnum.GT.getCode(),
                new BigDecimalPeriodInterval(BigDecimal.ZERO, null)));
        //必须排除外卖费用
        postConditionList.add(new GoodsBooleanCharacterDistributeCondition(
                GoodsIsValidDeliveryFeeProperty.INSTANCE,
                ConditionOperationTypeEnum.EQ.getCode(),
                Lists.newArrayList(false)));
        //若对应的coupon相关规则无效，则该活动不满足
        if (!isCouponInfoValid(couponInfo)) {
            // Validity is checked here rather than in supportConvertToPromotion, so a broken rule
            // still yields a Promotion, one that carries this extra condition.
            postConditionList.add(CouponRuleInvalidCondition.INSTANCE);
        }
        // Written back because postConditionList may be a list created above rather than the one
        // already on the promotion.
        promotionBo.setPostConditionList(postConditionList);
    }

    @Override
    public AbstractActivity convertPromotionBaseInfo(OrderInfo orderInfo, CouponInfo promotion) {
        // The cast relies on the base converter returning a CouponActivity.
        CouponActivity couponActivity = (CouponActivity) super.convertPromotionBaseInfo(orderInfo, promotion);
        couponActivity.setPromotionSubTypeCode(CouponType.GOODS.getValue());
        return couponActivity;
    }

    @Override
    public Preferential convertPromotionAction(CouponInfo couponInfo, CalculateStrategy.CashCouponCalStrategy couponCalStrategy) {
        // The base class may return null, in which case a fresh Preferential is filled instead.
        Preferential preferential = super.convertPromotionAction(couponInfo, couponCalStrategy);

        if (preferential == null) {
            preferential = new Preferential();
        }

        GoodsCouponRule goodsCouponRule = couponInfo.getGoodsCouponRule();
        if (goodsCouponRule == null) {
            // supportConvertToPromotion already requires this rule, so this path returns the base
            // values unchanged only when the check was skipped.
            return preferential;
        }

        //构建优惠力度
        PreferentialTypeEnum preferentialTypeEnum = goodsCouponRule.getGoodsBuyFreeRule() == null ?
                PreferentialTypeEnum.EXCHANGE : PreferentialTypeEnum.GIFT;
        // The same test on getGoodsBuyFreeRule drives the type here, the display flags and the
        // level builder below: a buy-free rule gives GIFT, otherwise EXCHANGE.
        preferential.setType(preferentialTypeEnum.getCode());

        //优惠方案从优惠商品中选取
        preferential.setDiscountPlanGenerateStrategy(new DiscountPlanGenerateStrategy(
                DiscountPlanGenerateStrategy.DiscountPlanGoodsChosenStrategyEnum.FROM_DISCOUNT_GOODS.getCode()));

        //计算规则
        CalRule calRule = convertCalRule(goodsCouponRule);
        // Example: a coupon with no buy-free rule and exchangeType 1 gets
        // DISCOUNT_MOST_EXPENSIVE_GOODS; any other exchangeType gets DISCOUNT_CHEAPEST_GOODS.
        preferential.setCalRule(calRule.getValue());
        //赠品是否与条件商品相同
        preferential.setPresentSameWithCondition(presentSameWithCondition(goodsCouponRule));
        //赠品来源
        preferential.setDiscountGoodsSource(goodsCouponRule.getDiscountGoodsSource().getCode());
        PromotionDisplayConfig displayConfig = new PromotionDisplayConfig();
        // Only gift coupons change the goods' actual price; the subtotal is never changed by this
        // converter.
        displayConfig.setModifyActualPrice(goodsCouponRule.getGoodsBuyFreeRule() != null);
        displayConfig.setModifySubTotalPrice(false);
        if (goodsCouponRule.getGoodsBuyFreeRule() == null) {
            // Only exchange coupons set this flag to false; gift coupons keep whatever
            // PromotionDisplayConfig sets by default.
            displayConfig.setUpdateConditionGoodsCount(false);
        }
        preferential.setDisplayConfig(displayConfig);


        //构建优惠等级
        preferential
                .setLevelList(goodsCouponRule.getGoodsBuyFreeRule() == null ?
                        convertActionListForCommonGoodsCoupon(goodsCouponRule, true)
                        : convertActionListForGoodsBuyFreeCoupon(goodsCouponRule, true));
        // Both level builders are always called with isRepeatable true.
        return preferential;
    }

    /**
     * Builds the single level for a buy-free coupon: the condition goods must reach the count
     * threshold, and the present goods are discounted up to presentCount times.
     */
    private List<PromotionActionLevel> convertActionListForGoodsBuyFreeCoupon(GoodsCouponRule goodsCouponRule, boolean isRepeatable) {
        GoodsBuyFreeRule goodsBuyFreeRule = goodsCouponRule.getGoodsBuyFreeRule();
        PromotionActionLevel actionLevel = new PromotionActionLevel();
        actionLevel.setLevelId(1L);
        // The condition filter comes from the buy-free rule; the threshold is measured in
        // discountable units. For example, countThreshold 2 requires two discountable condition
        // units.
        ConditionGoodsLimit conditionGoodsLimit = goodsBuyFreeRule.getConditionGoodsLimit().convertToConditionGoodsLimitForCoupon();
        conditionGoodsLimit.setThresholdProperty(Lists.newArrayList(GoodsDiscountableCountProperty.INSTANCE));
        conditionGoodsLimit.setThresholdValue(BigDecimal.valueOf(goodsBuyFreeRule.getCountThreshold()));
        actionLevel.setConditionGoodsLimit(conditionGoodsLimit);
        //赠品
        DiscountGoodsLimit discountGoodsLimit = goodsBuyFreeRule.getPresentGoodsLimit().convertToDiscountGoodsLimit();
        discountGoodsLimit.setThresholdProperty(GoodsDiscountableCountProperty.INSTANCE);
        // The per-time threshold is zero and the execution cap is presentCount. With presentCount
        // 1, for example, the present side executes at most once.
        discountGoodsLimit.setPerTimeThreshold(BigDecimal.ZERO);
        discountGoodsLimit.setMaxExecuteTime(goodsBuyFreeRule.getPresentCount());
        actionLevel.setDiscountGoodsLimit(discountGoodsLimit);
        //优惠商品属性
        List<DiscountProperty> promotionTargetList = Lists.newArrayList();
        promotionTargetList.add(new DiscountProperty(GoodsDetailTypeEnum.CURRENT_GOODS.getCode(),
                Lists.newArrayList(GoodsActualTotalPriceWithoutAttrProperty.INSTANCE)));
        actionLevel.setPromotionTargetList(promotionTargetList);
        //优惠力度
        List<PromotionAction> actionList = Lists.newArrayList();
        // The action is added with no value set, unlike the exchange level, which sets a value of
        // one.
        actionList.add(new PromotionAction());
        actionLevel.setPromotionActionList(actionList);
        actionLevel.setRepeatable(isRepeatable);
        //只有一个优惠等级
        return Lists.newArrayList(actionLevel);
    }

    /**
     * 无买赠规则的普通商品券的优惠等级
     */
    private List<PromotionActionLevel> convertActionListForCommonGoodsCoupon(GoodsCouponRule goodsCouponRule, boolean isRepeatable) {
        // Returns an empty level list rather than failing, although convertPromotionAction never
        // passes null.
        if (goodsCouponRule == null) {
            return Lists.newArrayList();
        }
        PromotionActionLevel actionLevel = new PromotionActionLevel();
        actionLevel.setLevelId(1L);
        //条件商品：按SKU/套餐或按分类过滤
        ConditionGoodsLimit conditionGoodsLimit = new ConditionGoodsLimit();
        // itemType 1 filters by SKU and combo ids, and itemType 3 filters by category id. Any
        // other type leaves the condition list empty, so neither side gets a goods filter.
        if (goodsCouponRule.getItemType() != null && goodsCouponRule.getItemType() == 1) {
            // When no item ids are given but a non-zero goodsId is, that goodsId becomes the
            // single item id. This writes back into the rule object, so later reads of
            // getItemIdList on the same rule see it.
            if (CollectionUtils.isEmpty(goodsCouponRule.getItemIdList())
                    && goodsCouponRule.getGoodsId() != null && goodsCouponRule.getGoodsId() != 0L) {
                goodsCouponRule.setItemIdList(Lists.newArrayList(goodsCouponRule.getGoodsId()));
            }

            conditionGoodsLimit
                    .setConditionList(Lists.newArrayList(ConditionUtils.generateSkuIdAndComboIdFilterCondition(goodsCouponRule.getItemIdList(), goodsCouponRule.getComboIdList())));
        } else if (goodsCouponRule.getItemType() != null && goodsCouponRule.getItemType() == 3) {
            // Item ids are read here as category ids and matched with IN against each good's
            // category.
            conditionGoodsLimit
                    .setConditionList(Lists.newArrayList(new GoodsLongCharacterDistributeCondition(GoodsCateIdProperty.INSTANCE, ConditionOperationTypeEnum.IN.getCode(), goodsCouponRule.getItemIdList())));
        }
        // A threshold of zero discountable units combines with the GT post condition, so any
        // quantity of matching goods qualifies.
        conditionGoodsLimit.setThresholdProperty(Lists.newArrayList(GoodsDiscountableCountProperty.INSTANCE));
        //条件阈值：0
        conditionGoodsLimit.setThresholdValue(BigDecimal.ZERO);
        actionLevel.setConditionGoodsLimit(conditionGoodsLimit);

        //优惠商品
        DiscountGoodsLimit discountGoodsLimit = new DiscountGoodsLimit();
        //优惠商品沿用条件商品的过滤条件
        if (CollectionUtils.isNotEmpty(conditionGoodsLimit.getConditionList())) {
            // At most one condition is ever built above, so taking index 0 makes the discount
            // goods use exactly the same filter as the condition goods.
            discountGoodsLimit.setCondition(conditionGoodsLimit.getConditionList().get(0));
        }
        discountGoodsLimit.setThresholdProperty(GoodsDiscountableCountProperty.INSTANCE);
        //单次折扣数量：1份
        discountGoodsLimit.setPerTimeThreshold(BigDecimal.ONE);
        //最多执行次数 1次
        discountGoodsLimit.setMaxExecuteTime(1);
        actionLevel.setDiscountGoodsLimit(discountGoodsLimit);

        //展现在目标商品的属性上
        List<DiscountProperty> promotionTargetList = Lists.newArrayList();
        promotionTargetList.add(new DiscountProperty(GoodsDetailTypeEnum.CURRENT_GOODS.getCode(),
                Lists.newArrayList(GoodsActualTotalPriceWithoutAttrProperty.INSTANCE)));
        actionLevel.setPromotionTargetList(promotionTargetList);

        List<PromotionAction> actionList = Lists.newArrayList();
        PromotionAction action = new PromotionAction();
        // The value is one, matching the single unit covered by each execution.
        action.setValue(BigDecimal.ONE);
        actionList.add(action);
        actionLevel.setPromotionActionList(actionList);
        actionLevel.setRepeatable(isRepeatable);
        //只有一个优惠等级
        return Lists.newArrayList(actionLevel);
    }

    /**
     * Chooses which eligible good gets the discount. Buy-free coupons carry their own rule, and
     * exchange coupons derive it from exchangeType.
     */
    private CalRule convertCalRule(GoodsCouponRule goodsCouponRule) {
        if (goodsCouponRule == null) {
            //默认优惠最便宜的商品
            return CalRule.DISCOUNT_CHEAPEST_GOODS;
        }

        if (goodsCouponRule.getGoodsBuyFreeRule() == null) {
            // Any exchangeType other than 1 falls back to the cheapest good.
            return goodsCouponRule.getExchangeType() == 1 ? CalRule.DISCOUNT_MOST_EXPENSIVE_GOODS : CalRule.DISCOUNT_CHEAPEST_GOODS;
        }

        // The buy-free rule's stored value is converted by CalRule.valueOf.
        return CalRule.valueOf(goodsCouponRule.getGoodsBuyFreeRule().getCalRule());
    }

    /**
     * 该判断只会对买赠生效
     */
    private boolean presentSameWithCondition(GoodsCouponRule goodsCouponRule) {
        if (goodsCouponRule == null) {
            return false;
        }

        if (goodsCouponRule.getGoodsBuyFreeRule() == null) {
            return false;
        }

        // Returns true only for a buy-free rule whose goodsBuyFreeType equals 1; every other case
        // returns false.
        return goodsCouponRule.getGoodsBuyFreeRule().getGoodsBuyFreeType() == 1;
    }

    /**
     * 商品券的共享关系：
     * 1.当前券自身加入全单共存、商品唯一的关系；
     * 2.完全放开的商品券还与商品券、折扣券、现金券共享，并与配送券共存。
     */
    @Override
    protected Map<SharedRelationType, Set<SharedRelationEntity>> addCouponOrderCoexistShareRelations
    (Map<SharedRelationType, Set<SharedRelationEntity>> shareRelationMap, CouponInfo couponInfo) {
        // A null or empty map is replaced, not filled, so callers must use the returned map rather
        // than rely on their own being changed.
        if (CollectionUtils.isEmpty(shareRelationMap)) {
            shareRelationMap = Maps.newHashMap();
        }
        //全单共存、商品唯一的关系
        Set<SharedRelationEntity> couponShareRelationList = shareRelationMap.get(SharedRelationType.ORDER_COEXIST_GOODS_UNIQUE);
        // This get-or-create keeps entries placed by earlier callers under
        // ORDER_COEXIST_GOODS_UNIQUE.
        if (couponShareRelationList == null) {
            couponShareRelationList = Sets.newHashSet();
            shareRelationMap.put(SharedRelationType.ORDER_COEXIST_GOODS_UNIQUE, couponShareRelationList);
        }

        //加入当前券自身
        couponShareRelationList.add(getCouponShareRelationEntity(couponInfo));
        // Non-overlay coupons stop after adding themselves, so they gain no sharing partners and
        // no COEXIST entry.
        if (!couponInfo.isOverlay()) {
            //若商品券非完全放开，与其他券不共享
            return shareRelationMap;
        }

        //完全放开商品券与其他商品券、折扣券、现金券共享
        couponShareRelationList.add(GlobalDiscountType.GOODS_COUPON.getSharedRelationEntity());
        // These three types join the same ORDER_COEXIST_GOODS_UNIQUE set as the coupon itself, not
        // a separate set.
        couponShareRelationList.add(GlobalDiscountType.DISCOUNT_COUPON.getSharedRelationEntity());
        couponShareRelationList.add(GlobalDiscountType.CASH_COUPON.getSharedRelationEntity());

        //与配送券共存
        Set<SharedRelationEntity> coexistRelationList = shareRelationMap.get(SharedRelationType.COEXIST);
        // COEXIST uses the same get-or-create step, so delivery coupons are added next to any
        // entries already present.
        if (coexistRelationList == null) {
            coexistRelationList = Sets.newHashSet();
            shareRelationMap.put(SharedRelationType.COEXIST, coexistRelationList);
        }
        coexistRelationList.add(GlobalDiscountType.DELIVERY_COUPON.getSharedRelationEntity());
        // Example: an overlay coupon leaves with itself plus the goods, discount and cash coupon
        // types under ORDER_COEXIST_GOODS_UNIQUE, and the delivery coupon type under COEXIST.
        return shareRelationMap;
    }

    @Override
    protected GlobalDiscountType getGlobalDiscountType() {
        // Identifies this converter's coupons to the shared base-class logic.
        return GlobalDiscountType.GOODS_COUPON;
    }

    /**
     * Returns false for a null coupon, a coupon whose type is not GOODS, or a missing rule.
     * Otherwise the result depends on the change rule type. Unknown change rule types are accepted
     * as valid.
     */
    private boolean isCouponInfoValid(CouponInfo couponInfo) {
        if (couponInfo == null) {
            return false;
        }
        if (couponInfo.getType() != CouponType.GOODS.getValue()) {
            return false;
        }
        GoodsCouponRule couponRule = couponInfo.getGoodsCouponRule();
        if (couponRule == null) {
            return false;
        }
        // Direct-change rules need the full field check. Buy-free change rules are valid only if a
        // GoodsBuyFreeRule is present.
        if (couponRule.getGoodsCouponChangeRuleType() == GoodsCouponChangeRuleType.DIRECT_CHANGE.getValue()) {
            //直接兑换的，需要判定必要的信息是否存在
            return isCouponRuleValidForDirectChange(couponInfo);
        } else if (couponRule.getGoodsCouponChangeRuleType() == GoodsCouponChangeRuleType.GOODS_BUY_FREE_RULE_CHANGE.getValue()) {
            //规则变化的，需要判定是否转换过来
            return couponRule.getGoodsBuyFreeRule() != null;
        }
        //其他信息自动认为可支持转换
        return true;
    }

    /**
     * 直接兑换的，需要判定必要字段是否都有
     */
    private boolean isCouponRuleValidForDirectChange(CouponInfo couponInfo) {
        GoodsCouponRule couponRule = couponInfo.getGoodsCouponRule();
        // An itemType that CouponGoodsType.valueOf cannot map is rejected in the check below, just
        // as SPU is.
        CouponGoodsType goodsType = CouponGoodsType.valueOf(couponRule.getItemType());
        //商品券物品维度
        if (goodsType == null || goodsType == CouponGoodsType.SPU) {
            //不支持spu维度
            return false;
        }

        if (goodsType == CouponGoodsType.SKU) {
            // A SKU coupon needs at least one item id or combo id, otherwise the filter built for
            // it would match no goods.
            if (CollectionUtils.isEmpty(couponRule.getItemIdList()) && CollectionUtils.isEmpty(couponRule.getComboIdList())) {
                //转换后，有效商品将不存在
                return false;
            }
        }
        // A category coupon returns here, so it needs category ids but its exchangeType is never
        // checked.
        if (goodsType == CouponGoodsType.CATEGORY) {
            //商品分类
            return !CollectionUtils.isEmpty(couponRule.getItemIdList());
        }

        // SKU coupons, and any other accepted item type, also need an exchangeType that
        // GoodsCouponExchangeType can map.
        return GoodsCouponExchangeType.valueOf(couponRule.getExchangeType()) != null;
    }
}
