/*
 * Prices an Order in place by handing it to the calculator library, and settles discounts that
 * conflict with each other. calculateAmount takes TEMP goods and non-PLACE discounts out of
 * non-fast-food orders so only placed items are priced. It then builds an OrderCalculateParam from
 * the order's oddment and an auto-oddment rule, runs CalculateManager, and appends the removed
 * items back. The other calculate variants zero the oddment or split dish vouchers first and then
 * delegate; calculateAmountForPay runs only the oddment and paid calculators.
 * handleConflictDiscount invalidates or drops conflicting placed discounts, replaces campaigns,
 * and recalculates after each change.
 */
package com.sankuai.sjst.rms.ls.order.service;

import com.google.common.base.Function;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.ConflictDiscountDetailInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.PurchaseLimit;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.AbstractDiscountDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.AbstractCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.GoodsSpecialCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.AbstractCampaignDetail;
import com.sankuai.rmsconfig.config.thrift.model.business.CommonBusinessSettingTO;
import com.sankuai.rmsconfig.config.thrift.model.business.OddmentTO;
import com.sankuai.sjst.local.server.utils.CollectionUtils;
import com.sankuai.sjst.local.server.utils.DateUtils;
import com.sankuai.sjst.local.server.utils.GsonUtil;
import com.sankuai.sjst.local.server.utils.StringUtils;
import com.sankuai.sjst.local.server.utils.ThriftUtil;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.bo.OrderDiscount;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;
import com.sankuai.sjst.rms.ls.order.common.CheckDishVoucherSplitGoodsParm;
import com.sankuai.sjst.rms.ls.order.common.OrderDiscountStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.OddmentEnum;
import com.sankuai.sjst.rms.ls.order.common.OddmentPayTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderBusinessTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderUnionTypeEnum;
import com.sankuai.sjst.rms.ls.order.helper.OrderDiscountHelper;
import com.sankuai.sjst.rms.ls.order.helper.OrderHelper;
import com.sankuai.sjst.rms.ls.order.remote.ConfigServiceRemote;
import com.sankuai.sjst.rms.ls.order.util.OrderServiceFeeUtils;
import com.sankuai.sjst.rms.order.calculator.CalculateManager;
import com.sankuai.sjst.rms.order.calculator.calculate.ICalculator;
import com.sankuai.sjst.rms.order.calculator.calculate.OddmentCalculator;
import com.sankuai.sjst.rms.order.calculator.calculate.OrderCalculateContext;
import com.sankuai.sjst.rms.order.calculator.calculate.OrderCalculateParam;
import com.sankuai.sjst.rms.order.calculator.calculate.OrderCalculateResult;
import com.sankuai.sjst.rms.order.calculator.calculate.PayedCalculator;
import com.sankuai.sjst.rms.order.calculator.campaign.GoodsActionEnum;
import com.sankuai.sjst.rms.order.calculator.campaign.OrderGoodsHelper;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.DiscountUpdateByGoodsParam;
import com.sankuai.sjst.rms.order.calculator.campaign.v2.DiscountCalculator;
import com.sankuai.sjst.rms.order.calculator.campaign.v2.DiscountTransformUtils;
import com.sankuai.sjst.rms.order.calculator.util.OrderPayUtil;
import com.sankuai.sjst.rms.promotioncenter.constant.campaign.CampaignType;
import com.sankuai.sjst.rms.promotioncenter.thrift.campaign.model.rule.GoodsSpecialElementRuleTO;
import com.sankuai.sjst.rms.promotioncenter.thrift.campaign.model.storebusiness.AvailableStoreCampaignsTO;
import com.sankuai.sjst.rms.promotioncenter.thrift.campaign.model.storemanage.StoreCampaignTO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.extern.slf4j.Slf4j;

/**
 * 订单计价service
 */
@Slf4j
@Singleton
public class OrderCalculateService {

    /**
     * Read by buildCalculateParam and buildGoodsSpecialCampaignsTO. It stays null until the
     * members injector sets it after construction.
     */
    @Inject
    ConfigServiceRemote configServiceRemote;



    /**
     * Static and filled once, so every instance shares it. List order is run order:
     * OddmentCalculator runs before PayedCalculator in calculateAmountForPay.
     */
    private static List<ICalculator> calculatorsForPay = new ArrayList<>();

    static {
        calculatorsForPay.add(new OddmentCalculator());
        calculatorsForPay.add(new PayedCalculator());
    }

    @Inject
    public OrderCalculateService() {
    }

    /**
     * Mutates the order. For non-fast-food orders the goods and discount lists are shortened
     * during the calculation and then re-extended. Re-added items end up at the tail, so their
     * original positions are lost.
     */
    public OrderCalculateResult calculateAmount(Order order) {
        OrderServiceFeeUtils.hasSetServiceFeeEndTime(order, DateUtils.getTime(), false);
        List<OrderDiscount> unOrderDiscounts;
        List<OrderGoods> unOrderGoods;
        // Fast-food orders keep TEMP goods and non-PLACE discounts in the calculation. The null
        // lists make the restore step a no-op for them.
        if (order.getBase().getBusinessType() == OrderBusinessTypeEnum.FAST_FOOD.getType()) {
            unOrderDiscounts = null;
            unOrderGoods = null;
        } else {
            unOrderGoods = filterUnOrderGoods(order.getGoods());
            unOrderDiscounts = filterUnOrderDiscount(order.getDiscounts());
        }

        OrderCalculateParam orderCalculateParam = buildCalculateParam(order);
        // Captured before calculating. removePreCheckOutExtra can then compare it with the
        // receivable that CalculateManager leaves on the order.
        long receivable = order.getBase().getReceivable();
        log.info("begin to calculate order-" + order.getOrderId() + ": order:{},reduceAmount:{},autoOddmentType:{},autoOddmentPayType:{}", Arrays.toString(ThriftUtil.serialize(order)), orderCalculateParam.getReduceAmount(), orderCalculateParam.getAutoOddmentType(), orderCalculateParam.getAutoOddmentPayType());
        OrderCalculateResult result = CalculateManager.calculate(orderCalculateParam);
        OrderHelper.removePreCheckOutExtra(order, receivable, order.getBase().getReceivable());

        // Must mirror the condition above: only non-fast-food orders had items removed that now
        // need restoring.
        if (order.getBase().getBusinessType() != OrderBusinessTypeEnum.FAST_FOOD.getType()) {
            fillUnOrderGoodsAndDiscount(order, unOrderDiscounts, unOrderGoods);
        }
        log.info("calculate order end: result:{}", result);
        return result;
    }

    /**
     * Splits dish vouchers with split-ordered on and goods relating off. It then refreshes
     * discounts as a CHANGE action, so calculateAmount prices the voucher-adjusted order.
     */
    public OrderCalculateResult calculateAmountWithAutoUseDishPay(Order order) {
        CheckDishVoucherSplitGoodsParm checkDishVoucherSplitGoodsParm = new CheckDishVoucherSplitGoodsParm();
        checkDishVoucherSplitGoodsParm.setOrder(order);
        checkDishVoucherSplitGoodsParm.setSplitOrdered(true);
        checkDishVoucherSplitGoodsParm.setCanRelateDiscountGoods(false);
        OrderPayUtil.dishVoucherSplitAndRelateGoods(checkDishVoucherSplitGoodsParm);
        OrderDiscountHelper.updateOrderDiscount(order, GoodsActionEnum.CHANGE.getType());
        return calculateAmount(order);
    }

    public OrderCalculateResult calculateAmountWithAutoUseDishPayNoReduce(Order order) {
        // A zero oddment makes buildCalculateParam pass a reduce amount of 0.
        order.getBase().setOddment(0L);
        return calculateAmountWithAutoUseDishPay(order);
    }

    public OrderCalculateResult calculateAmountWithNoReduce(Order order) {
        order.getBase().setOddment(0L);
        return calculateAmount(order);
    }


    /**
     * Skips CalculateManager and the TEMP/non-PLACE stripping; only the two pay calculators run.
     * For example, receivable 995 with autoOddment 5 becomes receivable 1000 with autoOddment 0,
     * and OddmentCalculator then works from 1000.
     */
    public OrderCalculateResult calculateAmountForPay(Order order) {
        // Built before the add-back below. The param holds the same Order reference, so the
        // calculators still see the restored receivable.
        OrderCalculateParam orderCalculateParam = buildCalculateParam(order);
        long receivable = order.getBase().getReceivable();
        log.info("begin to calculate order-" + order.getOrderId() + ": order:{},reduceAmount:{},autoOddmentType:{},autoOddmentPayType:{}", Arrays.toString(ThriftUtil.serialize(order)), orderCalculateParam.getReduceAmount(), orderCalculateParam.getAutoOddmentType(), orderCalculateParam.getAutoOddmentPayType());
        OrderCalculateResult result = new OrderCalculateResult();
        // 自动抹零金额加回应收后清零
        order.getBase().setReceivable(order.getBase().getReceivable() + order.getBase().getAutoOddment());
        order.getBase().setAutoOddment(0L);
        result.setOrder(orderCalculateParam.getOrder());
        for (ICalculator calculator : calculatorsForPay) {
            // Each calculator gets its own new context, so nothing passes between them through the
            // context.
            calculator.calculate(orderCalculateParam, result, new OrderCalculateContext());
        }
        OrderHelper.removePreCheckOutExtra(order, receivable, order.getBase().getReceivable());
        log.info("calculate order end: param:{}", result);
        return result;
    }

    /**
     * Works only on placed state. TEMP goods and non-PLACE discounts are pulled out first, so
     * discountMap holds only PLACE discounts. Conflicting coupons stay on the order as
     * PLACE_INVALID. Other conflicting discounts are removed, and campaign-type ones among them
     * are queued for replacement. Everything pulled out is appended back at the end.
     */
    public void handleConflictDiscount(Order order, List<ConflictDiscountDetailInfo> conflictDiscounts) {
        if (CollectionUtils.isEmpty(conflictDiscounts)) {
            return;
        }
        List<OrderGoods> unOrderGoods = filterUnOrderGoods(order.getGoods());
        List<OrderDiscount> unOrderDiscounts = filterUnOrderDiscount(order.getDiscounts());
        List<AbstractDiscountDetail> couponDetails = Lists.newArrayList();
        List<AbstractDiscountDetail> campaignDetails = Lists.newArrayList();
        List<String> discountNos = Lists.newArrayList();
        Map<String, OrderDiscount> discountMap = OrderGoodsHelper.buildDiscountMap(order.getDiscounts());

        for (ConflictDiscountDetailInfo conflict : conflictDiscounts) {
            handleDiscountDetail1(couponDetails, campaignDetails, discountNos, discountMap, conflict);
        }
        if (CollectionUtils.isNotEmpty(couponDetails)) {
            for (AbstractDiscountDetail discountDetail : couponDetails) {
                // Never null here: handleDiscountDetail1 adds a coupon only when its discountNo is
                // a key of discountMap.
                discountMap.get(discountDetail.getDiscountNo()).setStatus(OrderDiscountStatusEnum.PLACE_INVALID.getStatus());
            }
        }
        if (CollectionUtils.isNotEmpty(discountNos)) {
            Iterator<OrderDiscount> iterator = order.getDiscounts().iterator();
            while (iterator.hasNext()) {
                OrderDiscount discount = iterator.next();
                if (discountNos.contains(discount.getDiscountNo())) {
                    iterator.remove();
                }
            }
        }

        // Runs after the removals, so replacement campaigns are chosen against an order that no
        // longer holds the conflicting discounts.
        doReplaceCampaign(order, campaignDetails);
        fillUnOrderGoodsAndDiscount(order, unOrderDiscounts, unOrderGoods);
    }

    /**
     * Ignores a conflict whose discount is absent from the order or not PLACE. Coupons are
     * collected for invalidation. Every other mode is marked for removal, and campaign types are
     * also collected for replacement.
     */
    private void handleDiscountDetail1(List<AbstractDiscountDetail> couponDetails,
                                       List<AbstractDiscountDetail> campaignDetails,
                                       List<String> discountNos,
                                       Map<String, OrderDiscount> discountMap,
                                       ConflictDiscountDetailInfo conflict) {
        if (discountMap.get(conflict.getConflictDiscountDetail().getDiscountNo()) != null && OrderDiscountStatusEnum.PLACE.getStatus() == discountMap.get(conflict.getConflictDiscountDetail().getDiscountNo()).getStatus()) {
            if (DiscountMode.COUPON.getValue() == conflict.getConflictDiscountDetail().getDiscountMode()) {
                couponDetails.add(conflict.getConflictDiscountDetail());
            } else {
                if (DiscountTransformUtils.isCampaignDiscount(conflict.getConflictDiscountDetail().getSubDiscountTypeOfMode())) {
                    campaignDetails.add(conflict.getConflictDiscountDetail());
                }
                discountNos.add(conflict.getConflictDiscountDetail().getDiscountNo());
            }
        }
    }

    /**
     * The nested calculateAmount calls strip and re-append the PLACE_INVALID coupons again, moving
     * them to the tail of the discount list.
     */
    private void doReplaceCampaign(Order order, List<AbstractDiscountDetail> campaignDetails) {
        if (CollectionUtils.isEmpty(campaignDetails)) {
            return;
        }
        // Replacement discounts are added to this list below, so a null or empty list is swapped
        // for a fresh one first.
        if (CollectionUtils.isEmpty(order.getDiscounts())) {
            order.setDiscounts(Lists.newArrayList());
        }
        // Recalculated first so replaceCampaign sees amounts without the removed discounts.
        calculateAmount(order);
        if (CollectionUtils.isNotEmpty(campaignDetails)) {
            for (AbstractDiscountDetail discountDetail : campaignDetails) {
                log.info("begin to replace campaign, order:{},campaignDetail:{}", GsonUtil.t2Json(order), GsonUtil.t2Json(discountDetail));
                AbstractDiscountDetail replaceDetail = DiscountCalculator.getInstance().replaceCampaign(order, (AbstractCampaignDetail) discountDetail);
                // A null means no replacement fits; the conflicting campaign stays removed.
                if (replaceDetail == null) {
                    continue;
                }
                OrderDiscount orderDiscount = DiscountTransformUtils.buildOrderDiscount(replaceDetail, "");
                orderDiscount.setStatus(OrderDiscountStatusEnum.PLACE.getStatus());
                order.getDiscounts().add(orderDiscount);
                // Recalculated after each addition, so the next replacement is judged against an
                // order that includes this one.
                calculateAmount(order);
            }
        }
        // 冲突优惠替换完之后需要再检测一次有没有满减
        reUseOrderFullDiscount(order);

    }

    /**
     * Handles only the first campaign-mode ORDER_FULL_REDUCE discount found. It removes that
     * discount and asks for a replacement against the current order. If none is returned, the
     * original is appended back unchanged. Otherwise the replacement is added and the order
     * recalculated.
     */
    private void reUseOrderFullDiscount(Order order) {
        if (CollectionUtils.isEmpty(order.getDiscounts())) {
            return;
        }
        Iterator<OrderDiscount> iterator = order.getDiscounts().iterator();
        while (iterator.hasNext()) {
            OrderDiscount discount = iterator.next();
            if (DiscountMode.CAMPAIGN.getValue() == discount.getMode() &&
                    CampaignType.ORDER_FULL_REDUCE.getValue() == discount.getType()) {
                iterator.remove();
                AbstractDiscountDetail replaceDetail = DiscountCalculator.getInstance().replaceCampaign(order, (AbstractCampaignDetail) DiscountTransformUtils.transform(discount));
                if (replaceDetail == null) {
                    // Re-added at the tail, so a kept discount can move position in the list.
                    order.getDiscounts().add(discount);
                } else {
                    OrderDiscount orderDiscount = DiscountTransformUtils.buildOrderDiscount(replaceDetail, "");
                    orderDiscount.setStatus(OrderDiscountStatusEnum.PLACE.getStatus());
                    order.getDiscounts().add(orderDiscount);
                    calculateAmount(order);
                }
                // The list was changed by add outside the iterator, so continuing the loop would
                // throw ConcurrentModificationException on fail-fast lists such as ArrayList.
                break;
            }
        }
    }


    /**
     * Appends rather than reinserting. When the order's list is null or empty, the stripped list
     * object itself becomes the order's list.
     */
    private void fillUnOrderGoodsAndDiscount(Order order, List<OrderDiscount> unOrderDiscounts, List<OrderGoods> unOrderGoods) {
        if (CollectionUtils.isNotEmpty(unOrderDiscounts)) {
            if (CollectionUtils.isNotEmpty(order.getDiscounts())) {
                order.getDiscounts().addAll(unOrderDiscounts);
            } else {
                order.setDiscounts(unOrderDiscounts);
            }
        }
        if (CollectionUtils.isNotEmpty(unOrderGoods)) {
            if (CollectionUtils.isNotEmpty(order.getGoods())) {
                order.getGoods().addAll(unOrderGoods);
            } else {
                order.setGoods(unOrderGoods);
            }
        }
    }


    //构建计算参数
    public OrderCalculateParam buildCalculateParam(Order order) {
        // Uses the order's oddment as the reduce amount. A strike order with a stored rule whose
        // type is above 0 uses that rule and skips the config call. Any other order, including a
        // strike order whose stored rule has type 0 or less, reads the business config, or falls
        // back to NO_HANDLE with CASH. It then writes the chosen rule back onto the order as JSON.
        OrderCalculateParam param = new OrderCalculateParam();

        param.setOrder(order);
        param.setReduceAmount(order.getBase().getOddment());

        String rule = order.getBase().getAutoOddmentRule();
        if (OrderHelper.isStrikeOrder(order.getBase()) && StringUtils.isNotBlank(rule)) {
            OddmentTO oddmentTO = GsonUtil.json2T(rule, OddmentTO.class);
            if (oddmentValid(oddmentTO)) {
                param.setAutoOddmentType(oddmentTO.getType());
                param.setAutoOddmentPayType(oddmentTO.getPaymentType());
                return param;
            }
        }

        CommonBusinessSettingTO businessSettingTO = configServiceRemote.getBusinessConfig();
        OddmentTO oddmentTO;
        if (Objects.nonNull(businessSettingTO) && Objects.nonNull(businessSettingTO.getOddment())) {
            oddmentTO = businessSettingTO.getOddment();
        } else {
            oddmentTO = new OddmentTO();
            oddmentTO.setType(OddmentEnum.NO_HANDLE.getCode());
            oddmentTO.setPaymentType(OddmentPayTypeEnum.CASH.getCode());
        }

        param.setAutoOddmentType(oddmentTO.getType());
        param.setAutoOddmentPayType(oddmentTO.getPaymentType());
        // Overwrites any stored rule, so a strike order later reuses exactly the rule applied now.
        order.getBase().setAutoOddmentRule(GsonUtil.t2Json(oddmentTO));
        return param;
    }

    private boolean oddmentValid(OddmentTO oddmentTO) {
        // A rule of type 0 or below counts as unusable, which sends buildCalculateParam to the
        // store config instead.
        if (oddmentTO.getType() > 0) {
            return true;
        }
        return false;
    }

    /**
     * Removes TEMP goods from the given list in place and returns them. A null or empty input gets
     * a new empty list and is left untouched. The input must support Iterator.remove.
     */
    private List<OrderGoods> filterUnOrderGoods(List<OrderGoods> goods) {
        if (CollectionUtils.isEmpty(goods)) {
            return Lists.newArrayList();
        }
        List<OrderGoods> unOrderGoods = Lists.newArrayList();
        Iterator<OrderGoods> iterator = goods.iterator();
        while (iterator.hasNext()) {
            OrderGoods next = iterator.next();
            if (GoodsStatusEnum.TEMP.getType() == next.getStatus()) {
                unOrderGoods.add(next);
                iterator.remove();
            }
        }
        return unOrderGoods;
    }

    /**
     * Same pattern for discounts: every status other than PLACE is moved out of the input into the
     * returned list.
     */
    private List<OrderDiscount> filterUnOrderDiscount(List<OrderDiscount> discounts) {
        if (CollectionUtils.isEmpty(discounts)) {
            return Lists.newArrayList();
        }
        List<OrderDiscount> unOrderDiscounts = Lists.newArrayList();
        Iterator<OrderDiscount> iterator = discounts.iterator();
        while (iterator.hasNext()) {
            OrderDiscount orderDiscount = iterator.next();
            if (OrderDiscountStatusEnum.PLACE.getStatus() != orderDiscount.getStatus()) {
                unOrderDiscounts.add(orderDiscount);
                iterator.remove();
            }
        }
        return unOrderDiscounts;
    }

    /**
     * Order of steps matters. Discount info is recorded before DiscountCalculator updates the
     * order for the goods action, then written back afterwards, so the update cannot lose the
     * recorded discounts.
     */
    public static void removeOrderConflictDiscounts(Order order, GoodsActionEnum gae) {

        Map<String, OrderDiscount> defaultUseDiscountMap = OrderDiscountHelper.recordDiscountInfo(order);
        DiscountUpdateByGoodsParam param = buildDiscountUpdateParam(order, gae);
        DiscountCalculator.getInstance().updateOrderDiscount(param);
        // reset默认使用的优惠
        OrderDiscountHelper.recoveryDiscountInfo(order, defaultUseDiscountMap);
    }


    private static DiscountUpdateByGoodsParam buildDiscountUpdateParam(Order order, GoodsActionEnum gae) {
        // The check time is taken when the param is built, just before the update runs.
        DiscountUpdateByGoodsParam param = new DiscountUpdateByGoodsParam();
        param.setOrder(order);
        param.setCheckTime(DateUtils.currentTime());
        param.setGoodsAction(gae.getType());
        return param;
    }


    // 构建优惠活动信息
    public List<AbstractCampaign> buildGoodsSpecialCampaignsTO(Order order) {
        // Returns an empty list when no campaign config is available. Only goods-special-price
        // campaigns with at least one element rule are kept.
        AvailableStoreCampaignsTO availableStoreCampaignsTO = configServiceRemote.getCampaignsConfig();
        if (null == availableStoreCampaignsTO) {
            return new ArrayList<>();
        }
        // For a parent union order with subs, purchase limits scale by the sub count. For example,
        // goodsCountForOrder 2 with 3 subs gives 6; any other order keeps a factor of 1.
        int orderSubSize = 1;
        if (null != order && null != order.getBase() && OrderUnionTypeEnum.PARENT.isEqual(order.getBase().getUnionType())) {
            if (!CollectionUtils.isEmpty(order.getSubs())) {
                orderSubSize = order.getSubs().size();
            }
        }
        List<AbstractCampaign> campaignTOList = new ArrayList<>();
        List<StoreCampaignTO> storeCampaigns = availableStoreCampaignsTO.getCampaignList();
        for (StoreCampaignTO storeCampaignTO : storeCampaigns) {
            if (storeCampaignTO.getType() != CampaignType.GOODS_SPECIAL_PRICE.getValue()) {
                continue;
            }
            // Maps each rule to its sku id and special price into an immutable list. A campaign
            // whose rules map to nothing is skipped.
            ImmutableList<GoodsSpecialCampaign.GoodsSpecialCampaignElementRule> immutableList = FluentIterable.from(storeCampaignTO.getGoodsSpecialRule().getElementRuleList())
                    .transform(transferGoodsSpecialRule()).toList();
            if (CollectionUtils.isEmpty(immutableList)) {
                continue;
            }
            GoodsSpecialCampaign campaignTO = new GoodsSpecialCampaign();
            campaignTO.setTitle(storeCampaignTO.getTitle());
            campaignTO.setTimeLimit(OrderDiscountHelper.buildCampaignTimeLimit(storeCampaignTO));
            campaignTO.setCampaignType(CampaignType.GOODS_SPECIAL_PRICE.getValue());
            campaignTO.setElementCampaignRuleList(immutableList);
            campaignTO.setCampaignId(storeCampaignTO.getCampaignId());
            if (null != storeCampaignTO.getPurchaseLimit()) {
                campaignTO.setPurchaseLimit(new PurchaseLimit(
                        storeCampaignTO.getPurchaseLimit().goodsCountForOrder * orderSubSize,
                        storeCampaignTO.getPurchaseLimit().goodsCountForSame * orderSubSize));
            }
            campaignTOList.add(campaignTO);
        }
        return campaignTOList;
    }

    /**
     * A new anonymous Guava Function is built per call. It only copies the sku id and special
     * price, with no other state.
     */
    private Function<GoodsSpecialElementRuleTO, GoodsSpecialCampaign.GoodsSpecialCampaignElementRule> transferGoodsSpecialRule() {
        return new Function<GoodsSpecialElementRuleTO, GoodsSpecialCampaign.GoodsSpecialCampaignElementRule>() {
            @Override
            public GoodsSpecialCampaign.GoodsSpecialCampaignElementRule apply(GoodsSpecialElementRuleTO goodsSpecialElementRuleTO) {
                return new GoodsSpecialCampaign.GoodsSpecialCampaignElementRule(goodsSpecialElementRuleTO.getSkuId(), goodsSpecialElementRuleTO.getSpecialPrice());
            }
        };
    }

}
