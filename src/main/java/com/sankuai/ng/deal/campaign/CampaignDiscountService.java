/*
 * 订单的优惠服务（DealOperations.getCampaignService()）：点菜时按所给的特价活动给一张订单上的菜品定价，算出每道菜的小计；
 * 在本机用算价器（DiscountCalculator）把自定义优惠（赠菜）应用到订单上或从订单上取消，得到应用后的订单
 * （只赠几份时先把这几份拆成一道菜；已下单的订单上新加的优惠随之设为已下单）；保存时把应用后的（或选优惠弹框选好的）订单优惠经本地服务的整单优惠更新接口
 * （/api/v1/order/update/discount，拆分了已下单菜品时连同菜品：/update/discount_goods）存下，再从本地服务载入订单作为当前订单。
 * 活动：所选活动由算价器对这张订单匹配，按所选档位的金额门槛应用（取消时去掉订单上该活动的优惠），同样得到应用后的订单。
 * 结账前取订单上未完成（核销支付中、撤销中）的券。当前订单上某优惠单号所用的活动、会员优惠的会员活动由优惠详情里的活动规则建出；
 * 按 id 取当前订单可用的活动；某时间与当前订单匹配的活动按规格、套餐 id 索引（OrderCampaignFinder）。
 */
package com.sankuai.ng.deal.campaign;

import com.sankuai.ng.common.network.ApiClient;
import com.sankuai.ng.common.network.rx.ApiObservableTransformers;
import com.sankuai.ng.common.network.rx.ThriftObservableTransformers;
import com.sankuai.ng.common.time.TimeManager;
import com.sankuai.ng.consants.enums.campain.CampaignTimeState;
import com.sankuai.ng.consants.enums.campain.CustomType;
import com.sankuai.ng.deal.campaign.bean.BaseDiscountReq;
import com.sankuai.ng.deal.campaign.bean.CampaignDiscountReq;
import com.sankuai.ng.deal.campaign.bean.CustomDiscountReq;
import com.sankuai.ng.deal.campaign.bean.DiscountReqAction;
import com.sankuai.ng.deal.campaign.bean.InvalidCouponBean;
import com.sankuai.ng.deal.common.events.CampaignApplyEvent;
import com.sankuai.ng.deal.common.events.EventTypeEnum;
import com.sankuai.ng.deal.common.sdk.campaign.CampaignMatcherFactory;
import com.sankuai.ng.deal.data.sdk.DealDataContext;
import com.sankuai.ng.deal.data.sdk.api.OrderApi;
import com.sankuai.ng.deal.data.sdk.bean.campain.Campaign;
import com.sankuai.ng.deal.data.sdk.bean.campain.CampaignUseLevel;
import com.sankuai.ng.deal.data.sdk.bean.campain.CampaignsForSkuCollection;
import com.sankuai.ng.deal.data.sdk.bean.campain.DiscountApplyResult;
import com.sankuai.ng.deal.data.sdk.bean.campain.DiscountChangeParam;
import com.sankuai.ng.deal.data.sdk.bean.campain.DiscountGoods;
import com.sankuai.ng.deal.data.sdk.bean.campain.DiscountSaveReq;
import com.sankuai.ng.deal.data.sdk.bean.campain.ICampaign;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.IGoodsAttr;
import com.sankuai.ng.deal.data.sdk.bean.order.IGoodsAttrValue;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.converter.OrderConverter;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.GoodsSpecialCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.AbstractCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.AbstractCampaignDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.AbstractCampaignMatchResult;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.MatchCampaignResult;
import com.sankuai.sjst.rms.ls.order.bo.OrderDiscount;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;
import com.sankuai.sjst.rms.ls.order.common.GoodsAttrTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderDiscountStatusEnum;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.CampaignApplyParam;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.DiscountApplyParam;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.GoodsOperateParam;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.GoodsSplitResult;
import com.sankuai.sjst.rms.order.calculator.campaign.util.DiscountDetailBuilder;
import com.sankuai.sjst.rms.order.calculator.campaign.v2.DiscountCalculator;
import com.sankuai.sjst.rms.order.calculator.campaign.v2.DiscountTransformUtils;
import com.sankuai.sjst.rms.order.calculator.util.OrderGoodsUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * The service holds no instance state of its own. Results flow through the returned Observables,
 * and the current order lives in DealDataContext, which save() writes and the getCampaign lookups
 * read.
 */
public class CampaignDiscountService {

    /**
     * 算订单上各菜的小计：原价小计为单价乘份数（称重菜乘重量）加做法加价与加料的小计；菜品可优惠（discountable）
     * 且特价活动里有它的规格、特价低于单价时，优惠后的小计按特价算。发出算好的这张订单。
     */
    public Observable<Order> calculate(final Order order, final GoodsSpecialCampaign campaign, final boolean discountable) {
        // The work runs only on subscribe and changes the given order's goods in place, so the
        // order emitted is the same object that was passed in.
        return Observable.fromCallable(() -> {
            for (IGoods goods : order.getGoodsMap().values()) {
                long original = subtotal(goods, goods.getPrice());
                // -1 marks "no special price", so a special price of 0 is still a valid price and
                // gets applied.
                long special = discountable ? getSpecialPrice(campaign, goods.getSkuId()) : -1;
                goods.setOriginalTotalPrice(original);
                // The special price is used only when it is strictly below the unit price. For
                // example, unit 3000, special 2500, count 2 and no extras give total 5000 and
                // original 6000, while a special of 3000 or more leaves total equal to original.
                goods.setTotalPrice(special >= 0 && special < goods.getPrice() ? subtotal(goods, special) : original);
            }
            return order;
        });
    }

    /**
     * The unit price is multiplied by count or weight, then per-portion cook prices and side
     * totals are added; calculate calls this once with the list price and once with the special
     * price.
     */
    private static long subtotal(IGoods goods, long unitPrice) {
        // Weighed goods multiply by weight and round to the nearest whole unit; for example, unit
        // 3000 at weight 1.25 gives 3750.
        long total = goods.isWeight() ? Math.round(unitPrice * goods.getWeight()) : unitPrice * goods.getCount();
        if (goods.getAttrs() != null) {
            for (IGoodsAttr attr : goods.getAttrs()) {
                // Only COOK attributes add to the price; other attribute types add nothing even if
                // their values carry a price.
                if (attr.getType() == GoodsAttrTypeEnum.COOK && attr.getValues() != null) {
                    for (IGoodsAttrValue value : attr.getValues()) {
                        // Cook prices are multiplied by count even for weighed goods, where the
                        // base price used weight.
                        total += value.getPrice() * goods.getCount();
                    }
                }
            }
        }
        if (goods.getSideGoodsList() != null) {
            for (IGoods side : goods.getSideGoodsList()) {
                // Each side's stored totalPrice is read as it stands, because this method does not
                // compute side totals.
                total += side.getTotalPrice();
            }
        }
        return total;
    }

    /** 活动里该规格的特价；没有活动或活动不含该规格时为 -1 */
    private static long getSpecialPrice(GoodsSpecialCampaign campaign, long skuId) {
        if (campaign == null || campaign.getElementCampaignRuleList() == null) {
            return -1;
        }
        for (GoodsSpecialCampaign.GoodsSpecialCampaignElementRule rule : campaign.getElementCampaignRuleList()) {
            // The first rule with a matching skuId wins, and later rules for the same sku are
            // ignored.
            if (rule.getSkuId() == skuId) {
                return rule.getSpecialPrice();
            }
        }
        return -1;
    }

    /**
     * 应用优惠请求：自定义优惠与活动都在本机算出应用后的订单
     */
    public Observable<DiscountApplyResult> applyDiscount(BaseDiscountReq request) {
        // Precondition: any request that is not a CustomDiscountReq must be a CampaignDiscountReq,
        // because the cast below would otherwise throw ClassCastException.
        if (request instanceof CustomDiscountReq) {
            return applyCustomDiscount((CustomDiscountReq) request);
        }
        return applyCampaignDiscount((CampaignDiscountReq) request);
    }

    /**
     * 应用活动：选中、更新时由算价器对订单匹配该活动，按所选档位的金额门槛（没有时由该类活动自定档位）应用；
     * 取消（ACTION_CANCEL）时去掉订单上该活动的优惠。活动在这张订单上匹配不上时应用不成功
     */
    public Observable<DiscountApplyResult> applyCampaignDiscount(final CampaignDiscountReq request) {
        return Observable.fromCallable(new Callable<DiscountApplyResult>() {
            @Override
            public DiscountApplyResult call() {
                // The calculator works on the service-layer order, so the request order is
                // converted to an OrderTO here and converted back in toApplyResult.
                OrderTO orderTO = OrderConverter.getInstance().toTO(request.getOrder());
                com.sankuai.sjst.rms.ls.order.bo.Order order = orderTO.getOrder();
                boolean success = false;
                if (request.getAction() == DiscountReqAction.ACTION_CANCEL) {
                    // To cancel, the applied detail is found by campaign id; if the order has
                    // none, nothing changes and success stays false.
                    AbstractCampaignDetail applied = DiscountTransformUtils.queryDiscountByCampaignId(order, request.getCampaignId());
                    if (applied != null) {
                        DiscountCalculator.getInstance().batchCancelDiscountByDiscountNo(order,
                                Collections.singleton(applied.getDiscountNo()));
                        success = true;
                    }
                } else {
                    // Only the requested rule is matched against the order, at TimeManager's
                    // current time.
                    MatchCampaignResult matched = DiscountCalculator.getInstance().matchCampaign(order,
                            Collections.singletonList(request.getCampaignRule()), new Date(TimeManager.getInstance().currentTimeMillis()));
                    for (AbstractCampaignMatchResult result : matched.getCampaignMatchResultList()) {
                        // The match list may hold results for other ids, and only the requested id
                        // is applied. If none matches, success stays false and the order comes
                        // back unchanged.
                        if (result.getCampaignId() == request.getCampaignId()) {
                            CampaignApplyParam param = new CampaignApplyParam();
                            param.setOrder(order);
                            param.setMatchResult(result);
                            // A null threshold lets the calculator choose the level itself.
                            param.setPreferenceThreshold(getPreferenceThreshold(request.getLevels()));
                            com.sankuai.sjst.rms.order.calculator.campaign.bo.DiscountApplyResult applied =
                                    DiscountCalculator.getInstance().applyCampaign(param);
                            success = applied.isSuccess();
                            // The order is replaced with the calculator's result even when
                            // applying fails.
                            orderTO.setOrder(applied.getOrder());
                            break;
                        }
                    }
                }
                // Place state is set after a cancel as well as after an apply, on whatever order
                // orderTO now holds.
                if (request.isNeedSetPlaceState()) {
                    setPlaceState(orderTO.getOrder());
                }
                return toApplyResult(orderTO, success, false, request.getSubDiscountType());
            }
        });
    }

    /**
     * 所选档位的金额门槛（满减、满额加价购按它取档）；未选或不是金额门槛时为 null
     */
    private static Long getPreferenceThreshold(List<CampaignUseLevel> levels) {
        if (levels != null) {
            for (CampaignUseLevel level : levels) {
                // The first level with a positive money condition wins, and null entries are
                // skipped; for example, levels with conditions 0 and then 5000 give 5000.
                if (level != null && level.getConditionMoneyValue() > 0) {
                    return level.getConditionMoneyValue();
                }
            }
        }
        return null;
    }

    /**
     * The same orderTO becomes both calOrder and afterLsOrder, plus a converted Order as
     * afterOrder. saveDiscount(DiscountApplyResult) later checks the success flag stored in
     * changeParam before saving calOrder.
     */
    private static DiscountApplyResult toApplyResult(OrderTO orderTO, boolean success, boolean splitOrderedGoods, int subType) {
        DiscountChangeParam changeParam = new DiscountChangeParam();
        changeParam.setCalOrder(orderTO);
        changeParam.setSubType(subType);
        changeParam.setDiscountUseSuccess(success);
        return new DiscountApplyResult.Builder()
                .setDiscountApplyResult(success)
                .setHasSplitOrderedGoods(splitOrderedGoods)
                .setDiscountChangeData(changeParam)
                .setAfterLsOrder(orderTO)
                .setAfterOrder(OrderConverter.getInstance().from(orderTO))
                .build();
    }

    /**
     * 应用自定义优惠：赠菜按所选菜品逐个加上赠送优惠（ACTION_PICK）；取消（ACTION_CANCEL）去掉这些菜品上该类型的自定义优惠
     */
    public Observable<DiscountApplyResult> applyCustomDiscount(final CustomDiscountReq request) {
        return Observable.fromCallable(new Callable<DiscountApplyResult>() {
            @Override
            public DiscountApplyResult call() {
                OrderTO orderTO = OrderConverter.getInstance().toTO(request.getOrder());
                // success starts true and is ANDed for each presented goods line, so one failed
                // present makes the whole result false. A cancel never changes it, and an empty
                // goods list yields true.
                boolean success = true;
                boolean splitOrderedGoods = false;
                // All groups are flattened and processed in order, and each item sees the order as
                // the previous item left it.
                for (List<DiscountGoods> group : request.getGoodsCountList()) {
                    for (DiscountGoods goods : group) {
                        if (request.getAction() == DiscountReqAction.ACTION_CANCEL) {
                            // A cancel matches on the request's sub discount type, not on its
                            // CustomType.
                            cancelGoodsDiscount(orderTO.getOrder(), goods.getGoodsNo(), request.getSubDiscountType());
                        } else if (request.getType() == CustomType.GOODS_PRESENT) {
                            String goodsNo = goods.getGoodsNo();
                            OrderGoods line = findGoods(orderTO.getOrder(), goodsNo);
                            // 只赠其中几份：先把这几份拆成一道菜，赠拆出的这道
                            if (line != null && goods.getCount() > 0 && goods.getCount() < line.getCount()) {
                                // For example, presenting 2 of a line of 5 splits off a new line
                                // of 2 and leaves 3 on the original. A count of 0, or a count
                                // equal to or above the line count, skips the split and presents
                                // the whole line.
                                GoodsSplitResult split = OrderGoodsUtils.splitGoods(orderTO.getOrder().getGoods(),
                                        Collections.singletonList(new GoodsOperateParam(goodsNo, goods.getCount())), true);
                                // The split lines are returned separately from the goods list, so
                                // they are appended to the order's goods here.
                                orderTO.getOrder().getGoods().addAll(split.getSplitGoodsList());
                                // From here goodsNo is the number of the split-off line, so the
                                // present applies to that line and not to the original.
                                goodsNo = split.getOriginSplitGoodsNoMap().get(goodsNo);
                                // Splitting any line that is not in TEMP status makes saving send
                                // the goods along with the discounts.
                                splitOrderedGoods |= line.getStatus() != GoodsStatusEnum.TEMP.getType();
                            }
                            // Each goods item gets its own present detail and its own calculator
                            // call, so each call sees the order as the previous one left it.
                            DiscountApplyParam param = new DiscountApplyParam();
                            param.setOrder(orderTO.getOrder());
                            param.setDiscount(DiscountDetailBuilder.buildCustomGoodsPresentDetail(goodsNo));
                            param.setReason(request.getReason());
                            com.sankuai.sjst.rms.order.calculator.campaign.bo.DiscountApplyResult applied =
                                    DiscountCalculator.getInstance().applyDiscount(param);
                            success &= applied.isSuccess();
                            orderTO.setOrder(applied.getOrder());
                        } else {
                            // 请求里没有折扣率、减免金额：其他自定义类型无从应用
                            success = false;
                        }
                    }
                }
                if (request.isNeedSetPlaceState()) {
                    setPlaceState(orderTO.getOrder());
                }
                return toApplyResult(orderTO, success, splitOrderedGoods, request.getSubDiscountType());
            }
        });
    }

    /**
     * This returns the first line whose number equals goodsNo, or null when the order has no goods
     * or no match; goodsNo must not be null.
     */
    private static OrderGoods findGoods(com.sankuai.sjst.rms.ls.order.bo.Order order, String goodsNo) {
        if (order.getGoods() != null) {
            for (OrderGoods goods : order.getGoods()) {
                if (goodsNo.equals(goods.getNo())) {
                    return goods;
                }
            }
        }
        return null;
    }

    /**
     * 已下单的订单上，暂存的优惠随之设为已下单
     */
    private static void setPlaceState(com.sankuai.sjst.rms.ls.order.bo.Order order) {
        // Only STORAGE discounts move to PLACE, and discounts in any other status keep it.
        if (order.getDiscounts() != null) {
            for (OrderDiscount discount : order.getDiscounts()) {
                if (discount.getStatus() == OrderDiscountStatusEnum.STORAGE.getStatus()) {
                    discount.setStatus(OrderDiscountStatusEnum.PLACE.getStatus());
                }
            }
        }
    }

    /**
     * 取消菜品上该子方式的自定义优惠
     */
    private static void cancelGoodsDiscount(com.sankuai.sjst.rms.ls.order.bo.Order order, String goodsNo, int subType) {
        // The loop runs over a copy, so the order's discount list can change during cancelDiscount
        // without breaking the iteration.
        List<OrderDiscount> discounts = order.getDiscounts() == null ? new ArrayList<OrderDiscount>() : order.getDiscounts();
        for (OrderDiscount discount : new ArrayList<>(discounts)) {
            // Every CUSTOM discount of the given type that covers goodsNo is cancelled, not just
            // the first one found.
            if (discount.getMode() == DiscountMode.CUSTOM.getValue() && discount.getType() == subType
                    && DiscountTransformUtils.transform(discount).getDiscountGoodsNoList().contains(goodsNo)) {
                DiscountCalculator.getInstance().cancelDiscount(order, discount);
            }
        }
    }

    /**
     * 保存优惠结果：算好的订单优惠经本地服务保存，保存后的订单成为当前订单，发出优惠变化事件
     */
    public Observable<CampaignApplyEvent> saveDiscountResult(final DiscountApplyResult result) {
        // This emits DISCOUNT_CHANGED with changed set to true without checking the success flag,
        // unlike saveDiscount(DiscountApplyResult), which skips saving on failure.
        return save(result.getCalOrder(), result.isHasSplitOrderedGoods()).map(new Function<Order, CampaignApplyEvent>() {
            @Override
            public CampaignApplyEvent apply(Order saved) {
                return new CampaignApplyEvent.Builder().type(EventTypeEnum.DISCOUNT_CHANGED).changed(true).data(saved).build();
            }
        });
    }

    /**
     * 保存选好的优惠：应用后的订单上的优惠（需要时设为已下单）经本地服务保存，保存后的订单成为当前订单，发出优惠变化事件
     */
    public Observable<CampaignApplyEvent> saveDiscount(final DiscountSaveReq req) {
        // Place state is set on the converted order before the request is built, so the saved
        // discounts carry the PLACE status.
        OrderTO orderTO = OrderConverter.getInstance().toTO(req.getOrder());
        if (req.isNeedSetPlaceState()) {
            setPlaceState(orderTO.getOrder());
        }
        return save(orderTO, req.isHasSplitOrderedGoods()).map(new Function<Order, CampaignApplyEvent>() {
            @Override
            public CampaignApplyEvent apply(Order saved) {
                return new CampaignApplyEvent.Builder().type(EventTypeEnum.DISCOUNT_CHANGED).changed(true).data(saved).build();
            }
        });
    }

    /**
     * 保存优惠结果，发出保存后的订单；优惠没有用上时不保存，发出算好的（未变的）订单
     */
    public Observable<Order> saveDiscount(final DiscountApplyResult result) {
        // A null change data counts as success and is saved. On failure nothing is sent and
        // DealDataContext is not updated.
        if (result.getDiscountChangeData() != null && !result.getDiscountChangeData().isDiscountUseSuccess()) {
            return Observable.just(OrderConverter.getInstance().from(result.getCalOrder()));
        }
        return save(result.getCalOrder(), result.isHasSplitOrderedGoods());
    }

    /**
     * 订单优惠经本地服务的整单优惠更新保存（拆分了已下单菜品时连同菜品一起保存），再从本地服务载入订单作为当前订单
     */
    private static Observable<Order> save(final OrderTO calOrder, final boolean withGoods) {
        // The order id is read when save is called, not on subscribe, and is reused to reload the
        // order after the update.
        final String orderId = calOrder.getOrder().getOrderId();
        // defer holds back the request until subscription, so nothing is sent unless the returned
        // Observable is subscribed.
        return Observable.defer(new Callable<ObservableSource<Integer>>() {
            @Override
            public ObservableSource<Integer> call() {
                OrderApi api = ApiClient.getApi(OrderApi.class);
                // withGoods picks the endpoint that updates discounts and goods together, which is
                // needed when ordered goods were split so the new lines reach the service.
                return (withGoods ? api.updateOrderDiscountAndGoods(calOrder) : api.updateOrderDiscount(calOrder))
                        .compose(ApiObservableTransformers.<Integer>observableTransformer());
            }
        }).flatMap(new Function<Integer, ObservableSource<OrderTO>>() {
            @Override
            public ObservableSource<OrderTO> apply(Integer version) {
                // The version returned by the update is not used; the order is reloaded by id so
                // the result reflects what the service stored.
                return ApiClient.getApi(OrderApi.class).queryOrder(orderId, true)
                        .compose(ThriftObservableTransformers.<OrderTO>observableTransformer());
            }
        }).map(new Function<OrderTO, Order>() {
            @Override
            public Order apply(OrderTO orderTO) {
                Order saved = OrderConverter.getInstance().from(orderTO);
                // Updating the shared context makes the saved order current for other readers; an
                // error earlier in the chain skips this step.
                DealDataContext.getInstance().updateOrder(saved);
                return saved;
            }
        });
    }

    /**
     * 当前订单上该优惠单号所用的活动（优惠详情里带的活动规则）；订单上没有这项活动优惠时为 null
     */
    public ICampaign getCampaign(String discountNo) {
        Order order = DealDataContext.getInstance().getOrder();
        // No current order, or no selected discount with that number, gives null.
        com.sankuai.ng.deal.data.sdk.bean.order.OrderDiscount discount = order == null ? null : order.getSelectedDiscount(discountNo);
        // Only a detail that is an AbstractCampaignDetail carries a campaign rule, so any other
        // detail gives null.
        if (discount == null || !(discount.getCampaignDetail() instanceof AbstractCampaignDetail)) {
            return null;
        }
        return new Campaign.Builder().setCampaignRule(((AbstractCampaignDetail) discount.getCampaignDetail()).getCampaignRule()).build();
    }

    /**
     * 当前订单可用的营销活动中该 id 的活动；没有时为 null
     */
    public ICampaign getCampaign(long campaignId) {
        Order order = DealDataContext.getInstance().getOrder();
        if (order != null) {
            // The list is iterated directly, so it must be non-null whenever an order is present;
            // the first campaign with the id wins.
            for (ICampaign campaign : order.getCampaignList()) {
                if (campaign.getCampaignId() == campaignId) {
                    return campaign;
                }
            }
        }
        return null;
    }

    /**
     * 部分调用方所用的名字；同 getCampaign(long)
     */
    public ICampaign getCampaignById(long campaignId) {
        return getCampaign(campaignId);
    }

    /**
     * 在给定时间与当前订单匹配的活动，按规格 id、套餐 id 索引；没有匹配的活动时为 null
     */
    public CampaignsForSkuCollection getCampaignsByDate(Date date) {
        // The NORMAL time state keeps only campaigns in effect at the given date, and the current
        // order is read from DealDataContext.
        return CampaignMatcherFactory.create(CampaignTimeState.NORMAL).buildCampaignsForSku(DealDataContext.getInstance().getOrder(), date);
    }

    /**
     * 订单上会员优惠所用的会员活动（由其活动规则建出）
     */
    public ICampaign getVipCampaign(Order order, AbstractCampaign campaignRule) {
        // A new Campaign wrapper is built from the given rule on every call.
        return new Campaign.Builder().setCampaignRule(campaignRule).build();
    }

    /**
     * 订单上未完成的券：核销支付中的、撤销中的券优惠；没有订单时为 null
     */
    public InvalidCouponBean getInvalidCouponBean(Order order) {
        if (order == null) {
            return null;
        }
        // A non-null order always yields a bean, possibly with both lists empty.
        InvalidCouponBean bean = new InvalidCouponBean();
        if (order.getDiscounts() != null) {
            for (com.sankuai.ng.deal.data.sdk.bean.order.OrderDiscount discount : order.getDiscounts()) {
                // Null entries and non-coupon discounts are skipped.
                if (discount == null || discount.getDiscountMode() != DiscountMode.COUPON) {
                    continue;
                }
                // Coupons in any status other than these two go into neither list.
                if (discount.getStatus() == OrderDiscountStatusEnum.PLACE_PAYING) {
                    bean.getPayingList().add(discount);
                } else if (discount.getStatus() == OrderDiscountStatusEnum.REFUNDING) {
                    bean.getRefundingList().add(discount);
                }
            }
        }
        return bean;
    }
}
