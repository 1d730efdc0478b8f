/*
 * Implements the discount checks shared by the fast-food and dine-in flows. These checks cover
 * whether goods can join campaigns or custom discounts, whether removing or updating goods or
 * changing an order would disable existing discounts, whether checkout-time campaigns have
 * expired, and whether a member campaign is usable. Synchronous checks read the Order and answer
 * with a CheckResult, whose confirm flag and data carry the verdict. Asynchronous checks get
 * disabled-discount details from DealOperations.discount() and move to the main thread. When
 * confirmation is needed, they pass a SingleEmitter to showDiscountConfirm, so the user's button
 * choice is what completes the returned Single.
 */
package com.sankuai.ng.business.discount;

import com.annimon.stream.Stream;
import com.sankuai.ng.business.discount.common.bean.CampaignGoodsLimitCheckParam;
import com.sankuai.ng.business.discount.common.bean.CheckCampaignTimeoutParam;
import com.sankuai.ng.business.discount.common.bean.CheckCampaignTimeoutResult;
import com.sankuai.ng.business.discount.common.bean.CheckDiscountChangeReq;
import com.sankuai.ng.business.discount.common.bean.CheckGoodsUpdateParam;
import com.sankuai.ng.business.discount.common.bean.CheckResult;
import com.sankuai.ng.business.discount.common.bean.DiscountChangeConfirmParam;
import com.sankuai.ng.business.discount.common.bean.DiscountConfirmDialogCallback;
import com.sankuai.ng.business.discount.common.bean.GoodsCustomDiscountInfo;
import com.sankuai.ng.business.discount.common.bean.GoodsRemoveCheckParam;
import com.sankuai.ng.business.discount.common.bean.MemberCheckResult;
import com.sankuai.ng.business.discount.common.interfaces.IDiscountCheckService;
import com.sankuai.ng.business.discount.utils.CampaignNoticeHelper;
import com.sankuai.ng.business.shoppingcart.sdk.helper.OrderGoodsDiscountHelper;
import com.sankuai.ng.business.shoppingcart.sdk.operate.CommentHelper;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.SchedulerUtils;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.commonutils.ToastUtils;
import com.sankuai.ng.config.sdk.business.ReturnDishContinueSellCanSaleType;
import com.sankuai.ng.consants.enums.campain.CampaignTimeState;
import com.sankuai.ng.consants.enums.campain.CustomType;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;
import com.sankuai.ng.deal.campaign.bean.CampaignDiscountReq;
import com.sankuai.ng.deal.common.sdk.calculate.CalculateManager;
import com.sankuai.ng.deal.common.sdk.campaign.CampaignDiscountChecker;
import com.sankuai.ng.deal.common.sdk.campaign.CampaignMatcherFactory;
import com.sankuai.ng.deal.common.sdk.campaign.CampaignTimeoutHelper;
import com.sankuai.ng.deal.common.sdk.campaign.DiscountDiffHelper;
import com.sankuai.ng.deal.common.sdk.campaign.builder.DiscountDisabledDetailBuilder;
import com.sankuai.ng.deal.common.sdk.monitor.MonitorHelper;
import com.sankuai.ng.deal.common.sdk.monitor.constant.MonitorErrEnum;
import com.sankuai.ng.deal.data.sdk.DealDataContext;
import com.sankuai.ng.deal.data.sdk.bean.campain.CampaignLevel;
import com.sankuai.ng.deal.data.sdk.bean.campain.DiscountApplyResult;
import com.sankuai.ng.deal.data.sdk.bean.campain.DiscountChangeParam;
import com.sankuai.ng.deal.data.sdk.bean.campain.DiscountDisabledDetail;
import com.sankuai.ng.deal.data.sdk.bean.campain.ICampaign;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.CalculateResult;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderDiscount;
import com.sankuai.ng.deal.data.sdk.converter.OrderConverter;
import com.sankuai.ng.deal.data.sdk.transfer.PayHelper;
import com.sankuai.ng.deal.data.sdk.util.DealConfigProvider;
import com.sankuai.ng.deal.sdk.DealOperations;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.ExecutionType;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.AbstractCampaignDetail;
import com.sankuai.sjst.rms.ls.order.bo.AbstractOrderPayDetail;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderBusinessTypeEnum;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;
import com.sankuai.sjst.rms.promotioncenter.constant.campaign.CampaignChannel;
import com.sankuai.sjst.rms.promotioncenter.constant.campaign.CampaignStatus;
import com.sankuai.sjst.rms.promotioncenter.thrift.campaign.model.base.ChannelExecutionRuleTO;
import com.sankuai.sjst.rms.promotioncenter.thrift.campaign.model.storemanage.StoreCampaignTO;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 快餐/正餐共用的优惠校验实现
 */
public abstract class AbstractDiscountChecker extends BaseDiscountService implements IDiscountCheckService {

    /**
     * Returns confirm false with no campaign when the goods is absent or no campaign qualifies.
     * Otherwise the data is the campaign, and confirm says whether the campaign offers more than
     * one additional SKU across its available levels.
     */
    @Override
    public CheckResult<ICampaign> findCampaign(Order order, String goodsId) {
        CheckResult<ICampaign> defaultResult = new CheckResult<>(false);
        // An unknown goodsId ends the check before any campaign lookup, using the default result
        // built just above.
        if (order.getGoods(goodsId) == null) {
            return defaultResult;
        }

        // The campaign found by DiscountInfoHelper is wrapped as a one-element collection so that
        // three predicates can gate it: it must be a candidate, it must list goodsId among its
        // selected goods, and it must be eligible. A null outcome means one of the predicates
        // rejected it.
        ICampaign campaign = Stream.ofNullable(Collections.singleton(DiscountInfoHelper.findCampaign(order, goodsId)))
                .filter(candidate -> CampaignFilter.isCandidate(candidate))
                .filter(candidate -> candidate.getSelectedGoodsMap().containsKey(goodsId))
                .filter(candidate -> CampaignFilter.isEligible(candidate))
                .findFirst()
                .orElse(null);

        if (campaign == null) {
            return defaultResult;
        }

        List<CampaignLevel> availableLevels = campaign.getAvailableLevels();
        List<Long> additionalSkuIds = new ArrayList<>();
        // Gathers additional SKU ids from every available level and skips levels whose list is
        // empty. Ids that repeat across levels are counted again, because a plain list is used
        // rather than a set.
        for (CampaignLevel business : availableLevels) {
            if (!CollectionUtils2.isEmpty(business.getAdditionalSkuIds())) {
                additionalSkuIds.addAll(business.getAdditionalSkuIds());
            }
        }
        // Needs at least two collected ids. For example, levels holding [a] and [b] give 2 and
        // therefore true, while a single level holding [a] gives 1 and therefore false.
        boolean hasGear = additionalSkuIds.size() > 1;

        return new CheckResult<>(hasGear, campaign);
    }

    /**
     * Confirm and data are both false unless a limit tip is produced. Missing goods and weighed
     * goods are never limited here.
     */
    @Override
    public CheckResult<Boolean> checkCampaignGoodsLimit(CampaignGoodsLimitCheckParam param) {
        CheckResult<Boolean> result = new CheckResult<>(false, false);
        IGoods iGoods = param.getiGoods();
        Order order = param.getOrder();
        if (iGoods == null || iGoods.isWeight()) {
            return result;
        }
        String content;
        // A plain add uses the general limit tip. A count change uses the change tip with the
        // difference passed through intValue, so a fractional difference loses its fraction before
        // the limit is checked.
        if (!param.isUpdateGoodsCount()) {
            content = CampaignNoticeHelper.getGoodsDiscountNotice(order, iGoods);
        } else {
            content = CampaignNoticeHelper.getUsedDiscountNotice(order, iGoods, param.getDiffCount().intValue());
        }
        // A non-empty tip is shown as a toast, and both flags turn true so the caller knows the
        // limit was reached and can stop the operation.
        if (!StringUtils2.isEmpty(content)) {
            ToastUtils.show(content);
            result.setConfirm(true);
            result.setData(true);
        }

        return result;
    }

    /**
     * Asks the discount service which discounts on this order have expired or been stopped. A
     * start event is sent before the request and a pass, fail or error event afterwards, all under
     * the same completion action name.
     */
    @Override
    public Single<CheckResult> checkOrder(Order order) {
        MonitorHelper.newBuilder()
                .action("ACTION_PLACE_ORDER_DISCOUNT_CHECK_START")
                .desc("检查过期或者被停止的优惠-开始（快餐/正餐）")
                .send();
        // firstOrError makes an empty source fail instead of succeeding silently. Observing on the
        // main thread lets the alert built below be shown from the UI thread.
        return DealOperations.discount().checkDisabledDiscounts(order.getOrderId())
                .observeOn(SchedulerUtils.mainThread())
                .firstOrError()
                .flatMap(new Function<List<DiscountDisabledDetail>, SingleSource<CheckResult>>() {
                    @Override
                    public SingleSource<CheckResult> apply(@NonNull List<DiscountDisabledDetail> discountDisabledDetails) throws Exception {
                        // Any disabled detail fails the check. The failure is reported with
                        // ERR100403, and the Single from showDiscountInvalidAlert becomes the
                        // result, so the caller waits for the alert.
                        if (!CollectionUtils2.isEmpty(discountDisabledDetails)) {
                            MonitorHelper.newBuilder()
                                    .action("ACTION_PLACE_ORDER_DISCOUNT_CHECK_COMPLETE")
                                    .exception(ApiException.builder().errorCode(MonitorErrEnum.ERR100403.getCode()))
                                    .desc("检查过期或者被停止的优惠-结束-不通过（快餐/正餐）")
                                    .send();

                            // The scan stops at the first detail that CommentHelper reports as
                            // affecting goods. One such detail is enough to switch to the longer
                            // warning.
                            boolean isNeedValidate = false;
                            for (DiscountDisabledDetail discountDisabledDetail : discountDisabledDetails) {
                                if (CommentHelper.isDiscountRestorable(discountDisabledDetail)) {
                                    isNeedValidate = true;
                                    break;
                                }
                            }

                            // The base text only says campaigns have ended. The variant text also
                            // tells the user that the discounted dishes will change.
                            String msg = "以下活动已结束";
                            if (isNeedValidate) {
                                msg = "以下活动已结束，请注意优惠菜品变化";
                            }
                            String s = CommentHelper.buildDiscountChangeSummary(discountDisabledDetails);
                            return showDiscountInvalidAlert("优惠失效提醒", msg, s);
                        }
                        MonitorHelper.newBuilder()
                                .action("ACTION_PLACE_ORDER_DISCOUNT_CHECK_COMPLETE")
                                .desc("检查过期或者被停止的优惠-结束-通过（快餐/正餐）")
                                .send();
                        // No disabled discount: the order passes without any dialog.
                        return Single.just(new CheckResult(true, true));
                    }
                }).doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Only errors that carry a message are reported to monitoring, and the
                        // message is copied into the report.
                        if (throwable != null && throwable.getMessage() != null) {
                            MonitorHelper.newBuilder()
                                    .action("ACTION_PLACE_ORDER_DISCOUNT_CHECK_COMPLETE")
                                    .exception(ApiException.builder(throwable).errorCode(MonitorErrEnum.ERR100403.getCode()).errorMsg(throwable.getMessage()))
                                    .desc("检查过期或者被停止的优惠-结束-异常（快餐/正餐）")
                                    .send();
                        }
                    }
                });
    }

    /**
     * Passes at once when there is no order or nothing is being removed. Otherwise it asks which
     * discounts the removal would disable and, if confirmation is needed, lets the user cancel or
     * continue.
     */
    @Override
    public Single<CheckResult> checkGoodsRemove(final GoodsRemoveCheckParam param) {
        if (param.getOrder() == null || CollectionUtils2.isEmptyMap(param.getGoodsRemoveCountOrWeight())) {
            return Single.just(new CheckResult(true));
        }
        // The removal amounts are turned into integers per SKU key with intValue, so a fractional
        // count or weight loses its fraction before it reaches the service.
        Map<String, Integer> skuCountMap = new HashMap<>();
        Stream.ofNullable(param.getGoodsRemoveCountOrWeight())
                .forEach(entry -> skuCountMap.put(entry.getKey(), entry.getValue().intValue()));
        // The request subscribes on the scheduler from Schedulers.io() and is observed on the main
        // thread. first with an empty list means a source that emits nothing is treated as "no
        // disabled discounts" and passes.
        return DealOperations.discount().checkGoodsRemove(param.getOrder().getOrderId(), skuCountMap)
                .subscribeOn(Schedulers.io())
                .observeOn(SchedulerUtils.mainThread())
                .first(Collections.emptyList())
                .flatMap(new Function<List<DiscountDisabledDetail>, SingleSource<CheckResult>>() {
                    @Override
                    public SingleSource<CheckResult> apply(final List<DiscountDisabledDetail> discountDisabledDetails) throws Exception {
                        // hasValidDetail decides whether the details are serious enough for a dialog.
                        // When they are not, the removal goes ahead unchanged.
                        if (!CommentHelper.hasValidDetail(discountDisabledDetails)) {
                            return Single.just(new CheckResult(true));
                        }
                        // Single.create defers the dialog until subscription. The emitter stays
                        // open until showDiscountConfirm reports the cancel or continue choice
                        // through it.
                        return Single.create(new SingleOnSubscribe<CheckResult>() {
                            @Override
                            public void subscribe(SingleEmitter<CheckResult> emitter) throws Exception {
                                String s = CommentHelper.buildDiscountDisabledText(discountDisabledDetails);
                                String operateDes = param.getOperateDes();
                                AbstractDiscountChecker.this.showDiscountConfirm("优惠失效提醒", operateDes, s, "取消", "继续", emitter);
                            }
                        });
                    }
                });
    }

    /**
     * Follows checkGoodsRemove step for step and differs only in the dialog call, which also gets
     * the sale type and whether a special detail is present. When changing the shared steps, keep
     * both flows in step.
     */
    @Override
    public Single<CheckResult> checkGoodsRemoveWithSaleType(final GoodsRemoveCheckParam param, final ReturnDishContinueSellCanSaleType saleType) {
        if (param.getOrder() == null || CollectionUtils2.isEmptyMap(param.getGoodsRemoveCountOrWeight())) {
            return Single.just(new CheckResult(true));
        }
        Map<String, Integer> skuCountMap = new HashMap<>();
        Stream.ofNullable(param.getGoodsRemoveCountOrWeight())
                .forEach(entry -> skuCountMap.put(entry.getKey(), entry.getValue().intValue()));
        return DealOperations.discount().checkGoodsRemove(param.getOrder().getOrderId(), skuCountMap)
                .subscribeOn(Schedulers.io())
                .observeOn(SchedulerUtils.mainThread())
                .first(Collections.emptyList())
                .flatMap(new Function<List<DiscountDisabledDetail>, SingleSource<CheckResult>>() {
                    @Override
                    public SingleSource<CheckResult> apply(final List<DiscountDisabledDetail> discountDisabledDetails) throws Exception {
                        if (!CommentHelper.hasValidDetail(discountDisabledDetails)) {
                            return Single.just(new CheckResult(true));
                        }
                        return Single.create(new SingleOnSubscribe<CheckResult>() {
                            @Override
                            public void subscribe(SingleEmitter<CheckResult> emitter) throws Exception {
                                String s = CommentHelper.buildDiscountDisabledText(discountDisabledDetails);
                                String operateDes = param.getOperateDes();
                                // Computed inside subscribe, so it is evaluated only when a dialog
                                // is actually needed.
                                boolean hasSpecialDetail = CommentHelper.hasRestorableCampaignDetail(discountDisabledDetails);
                                AbstractDiscountChecker.this.showDiscountConfirmWithSaleType("优惠失效提醒", operateDes, s, "取消", "继续", emitter, hasSpecialDetail, saleType);
                            }
                        });
                    }
                });
    }

    /**
     * Produces no text. The confirm flag alone tells whether the goods can join a discount, and it
     * is false when the order or the goods is missing.
     */
    @Override
    public CheckResult checkOrderCampaign(Order order, String goodsId) {
        CheckResult result = new CheckResult<>(false);
        if (order == null) {
            return result;
        }

        IGoods goods = order.getGoods(goodsId);
        if (goods == null) {
            return result;
        }

        result.setConfirm(OrderGoodsDiscountHelper.isFullyDiscounted(order, goods));
        return result;
    }

    @Override
    public CheckResult<OrderDiscount> checkOrderDiscount(Order currentOrder, String discountId, DiscountMode discountMode, int subDiscountMode) {
        // Matches on mode and sub-mode first. It then requires the discount's detail to list
        // discountId among its discount goods numbers, so a discount with no detail or an empty
        // list never matches.
        OrderDiscount orderDiscount = Stream.ofNullable(currentOrder.getDiscounts())
                .filter(discount -> discount.getDiscountMode() == discountMode && discount.getSubModeValue() == subDiscountMode)
                .filter(discount -> {
                    if (discount.getCampaignDetail() != null) {
                        List<String> discountGoodsNoList = discount.getCampaignDetail().getDiscountGoodsNoList();
                        if (!CollectionUtils2.isEmpty(discountGoodsNoList)) {
                            return discountGoodsNoList.contains(discountId);
                        }
                    }
                    return false;
                })
                .findFirst()
                .orElse(null);
        // Confirm is true exactly when a matching discount was found, and the data is that
        // discount, or null.
        boolean hasDiscount = orderDiscount != null;
        return new CheckResult<>(hasDiscount, orderDiscount);
    }

    /**
     * A null request passes without a dialog.
     */
    @Override
    public Single<CheckResult> checkDiscountChange(final CheckDiscountChangeReq argument) {
        if (argument == null) {
            return Single.just(new CheckResult(true));
        }

        return Single.create(new SingleOnSubscribe<CheckResult>() {
            @Override
            public void subscribe(SingleEmitter<CheckResult> emitter) throws Exception {
                // Both order snapshots are converted to Order, and the builder compares before and
                // after to list the discounts the change would disable. This work runs only when
                // the Single is subscribed.
                Order originOrder = OrderConverter.getInstance().from(argument.getBeforeChangeOrder());
                Order newOrder = OrderConverter.getInstance().from(argument.getAfterChangeOrder());

                List<DiscountDisabledDetail> discountDisabledDetails = new DiscountDisabledDetailBuilder()
                        .afterOrderTO(argument.getAfterChangeOrder()).afterOrder(newOrder).beforeOrder(originOrder).beforeOrderTO(argument.getBeforeChangeOrder()).build();

                // No discount is lost, so the result succeeds directly, built with the
                // three-argument constructor and a true flag.
                if (CollectionUtils2.isEmpty(discountDisabledDetails)) {
                    emitter.onSuccess(new CheckResult(0, true, null));
                } else {
                    // Unlike the goods flows, the title, subtitle and both button texts come from
                    // the caller's request.
                    String s = CommentHelper.buildDiscountDisabledText(discountDisabledDetails);
                    String title = argument.getTitle();
                    String subTitle = argument.getSubTitle();
                    AbstractDiscountChecker.this.showDiscountConfirm(title, subTitle, s, argument.getLeftBtnText(), argument.getRightBtnText(), emitter);
                }
            }
        });
    }

    /**
     * Passes at once when there is no order or no changed goods. Otherwise it asks the discount
     * service how the update affects discounts.
     */
    @Override
    public Single<CheckResult> checkGoodsUpdate(final CheckGoodsUpdateParam argument) {
        if (argument.getOrder() == null || CollectionUtils2.isEmpty(argument.getChangedGoods())) {
            return Single.just(new CheckResult(true));
        }
        // An empty source falls back to a new DiscountApplyResult, and its disabled details then
        // go through hasValidDetail like any other result.
        return DealOperations.discount()
                .checkGoodsUpdate(argument.getOrder(), argument.getChangedGoods())
                .subscribeOn(Schedulers.io())
                .observeOn(SchedulerUtils.mainThread())
                .first(new DiscountApplyResult())
                .flatMap(new Function<DiscountApplyResult, SingleSource<CheckResult>>() {
                    @Override
                    public SingleSource<CheckResult> apply(final DiscountApplyResult applyResult) throws Exception {
                        final List<DiscountDisabledDetail> disabledDetails = applyResult.getDisabledDetails();
                        if (!CommentHelper.hasValidDetail(disabledDetails)) {
                            return Single.just(new CheckResult(true));
                        }
                        return Single.create(new SingleOnSubscribe<CheckResult>() {
                            @Override
                            public void subscribe(SingleEmitter<CheckResult> emitter) throws Exception {
                                String message = CommentHelper.buildDiscountDisabledText(disabledDetails);
                                String operateDes = argument.getOperateDes();
                                // Uses the conflict title rather than the invalidation title used
                                // by the removal flows.
                                AbstractDiscountChecker.this.showDiscountConfirm("优惠冲突提示", operateDes, message, "取消", "继续", emitter);
                            }
                        });
                    }
                });
    }

    /**
     * Confirm false with an empty info for missing, inner or cancelled goods. Otherwise confirm is
     * true, and the info holds the can-join flags only when the goods has no campaign pay details
     * and the order is not fully free.
     */
    @Override
    public CheckResult<GoodsCustomDiscountInfo> getGoodsCustomDiscount(Order order, String goodsId) {
        IGoods iGoods = order.getGoods(goodsId);
        GoodsCustomDiscountInfo customDiscountInfo = new GoodsCustomDiscountInfo();
        // 商品不存在不允许操作
        if (iGoods == null || iGoods.isInnerDish() || iGoods.getStatus() == GoodsStatusEnum.CANCEL ) {
            return new CheckResult<>(false, customDiscountInfo);
        }

        // Goods already paid through a campaign return the freshly created default info, and none
        // of the flags below are computed for them.
        List<AbstractOrderPayDetail> campDetails = OrderGoodsDiscountHelper.getGoodsCouponPays(order, iGoods);
        CheckResult<GoodsCustomDiscountInfo> result = new CheckResult<>(true);
        result.setData(customDiscountInfo);
        if (!CollectionUtils2.isEmpty(campDetails)) {
            return result;
        }

        // 整单免单不允许操作
        if (!CollectionUtils2.isEmpty(DealConfigProvider.filterDiscounts(order.getDiscounts(), DiscountMode.CUSTOM, CustomType.ORDER_FREE.getValue()))) {
            return result;
        }
        OrderDiscount goodsDiscount = OrderGoodsDiscountHelper.findGoodsUsedDiscount(order, iGoods);
        // Replaces the default info with one derived from the goods' existing discount. That is
        // why setData is called again before returning.
        customDiscountInfo = DiscountInfoHelper.getGoodsCustomDiscountInfo(goodsDiscount);

        String goodsCampMsg = CampaignDiscountChecker.getInterruptMessage(order, DiscountMode.CUSTOM,
                CustomType.GOODS_PRESENT.getValue());
        // A goods-present interrupt message blocks all three options and is recorded as both the
        // discount and the present message.
        if (!StringUtils2.isEmpty(goodsCampMsg)) {
            customDiscountInfo.setDiscountInterruptMsg(goodsCampMsg);
            customDiscountInfo.setPresentInterruptMsg(goodsCampMsg);
            customDiscountInfo.setDiscountCanJoin(false);
            customDiscountInfo.setReduceCanJoin(false);
            customDiscountInfo.setPresentCanJoin(false);
        }

        // Goods that forbid manual discounting lose the discount and reduce options but keep the
        // present option. This message overwrites any discount interrupt message set above.
        if (!iGoods.manualTotalDiscountAble()) {
            //参与按单优惠商品校验提示
            customDiscountInfo.setDiscountInterruptMsg("选中菜品/加料/餐盒设置了不允许打折减免，如需参加请到管家PC-菜品库中修改");
            customDiscountInfo.setDiscountCanJoin(false);
            customDiscountInfo.setReduceCanJoin(false);
        }
        result.setData(customDiscountInfo);
        return result;
    }

    /**
     * 验证订单商品是否可以操作优惠
     */
    @Override
    public CheckResult validateOrderGoods(Order order, String goodsId) {
        // Confirm is false for missing goods, true when the goods has no discount or a
        // non-campaign discount, and otherwise true only if the campaign's sub-mode is not a
        // present mode.
        IGoods iGoods = order.getGoods(goodsId);

        CheckResult<Boolean> result = new CheckResult<>(false);
        if (iGoods == null) {
            return result;
        }

        OrderDiscount goodsDiscount = OrderGoodsDiscountHelper.findGoodsUsedDiscount(order, iGoods);
        if (goodsDiscount == null || !(goodsDiscount.getCampaignDetail() instanceof AbstractCampaignDetail)) {
            result.setConfirm(true);
            return result;
        }

        // Present-mode campaigns block further discount operations on the goods, so confirm is the
        // negation.
        boolean hasPresentDiscount = DealConfigProvider.isPresentMode(DiscountMode.CAMPAIGN, goodsDiscount.getSubModeValue());
        result.setConfirm(!hasPresentDiscount);

        return result;
    }

    @Override
    public CheckResult<String> getOrderText(final Order order) {
        // Here confirm true means the order is blocked for goods custom discounts, and the data is
        // the interrupt message explaining why.
        String s = CampaignDiscountChecker.getInterruptMessage(order, DiscountMode.CUSTOM, CustomType.GOODS_CUSTOM.getValue());
        return new CheckResult<>(!StringUtils2.isEmpty(s), s);
    }

    /**
     * 订单级优惠是否被阻断
     */
    @Override
    public CheckResult checkOrderCustomType(Order order, final CustomType customType, List<String> orderGoodsIds) {
        // The checks run in a fixed order, and the first failing one returns confirm false with
        // its reason. On success the data is either the caller's id list (service fee types) or
        // the goods that can join, so callers must read it according to customType.
        if (order.isHasThirdVipDiscountOrPay()) {
            return new CheckResult(false, "已使用会员券/积分/余额，无法使用其他优惠");
        }
        String message = CampaignDiscountChecker.getInterruptMessage(order, DiscountMode.CUSTOM, customType.getValue());
        if (!StringUtils2.isEmpty(message)) {
            return new CheckResult<>(false, message);
        }
        //免单
        boolean hasFreeDiscount = Stream.ofNullable(order.getDiscounts())
                .anyMatch(discount -> discount.getDiscountMode() == DiscountMode.CUSTOM
                        && discount.getSubModeValue() == CustomType.ORDER_FREE.getValue());
        if (hasFreeDiscount) {
            return new CheckResult<>(false, "订单已参与免单");
        }
        //服务费类优惠只看传入的商品
        if (customType == CustomType.SERVICE_FEE_CUSTOM || customType == CustomType.SERVICE_FEE_REDUCE) {
            // Service fee types skip all goods checks. They pass when the caller supplied ids, and
            // fail with the same, possibly empty, list as data.
            boolean hasGoods = !CollectionUtils2.isEmpty(orderGoodsIds);
            return new CheckResult<>(hasGoods, orderGoodsIds);
        }
        if (CollectionUtils2.isEmptyMap(order.getGoodsMap())) {
            return new CheckResult<>(false, "没有可参与优惠的商品");
        }

        // Candidates come from CustomDiscountHelper for this type and the given ids. Each is then
        // filtered by its own permission to join.
        List<IGoods> goods = CustomDiscountHelper.getFilteredGoods(order, customType, orderGoodsIds);
        if (CollectionUtils2.isEmpty(goods)) {
            return new CheckResult<>(false, "没有可参与优惠的商品");
        }
        List<IGoods> couldJoinCustomDiscount = Stream.ofNullable(goods)
                .filter(item -> CustomDiscountHelper.isManualTotalDiscountAllowed(customType, item))
                .toList();

        if (CollectionUtils2.isEmpty(couldJoinCustomDiscount)) {
            return new CheckResult<>(false, "选中菜品/加料/餐盒设置了不允许打折减免，如需参加请到管家PC-菜品库中修改");
        }
        // The data here is a list of IGoods, not of ids as in the service-fee branch.
        return new CheckResult<>(true, couldJoinCustomDiscount);
    }

    /**
     * The Observable always emits exactly one result and completes, or it waits on the dialog.
     * Work subscribes on the scheduler from Schedulers.io(). Any error is reported with code 3000,
     * logged, and replaced by a no-change result that carries the original order.
     */
    @Override
    public Observable<CheckCampaignTimeoutResult> checkCampaignTimeout(final CheckCampaignTimeoutParam param) {
        return Observable.create(new ObservableOnSubscribe<CheckCampaignTimeoutResult>() {
            @Override
            public void subscribe(ObservableEmitter<CheckCampaignTimeoutResult> observableEmitter) throws Exception {
                Order originOrder = param.getOrder();
                // Orders without campaigns that take effect at checkout time skip conversion and
                // calculation entirely.
                if (!CampaignTimeoutHelper.hasCheckoutTimeCampaign(originOrder)) {
                    observableEmitter.onNext(new CheckCampaignTimeoutResult(originOrder, false, false));
                    observableEmitter.onComplete();
                    return;
                }

                // Marks the start of the timing. Both the monitor report and the log measure from
                // here, and the log is read slightly later.
                long start = System.currentTimeMillis();

                // The OrderTO is built once and reused, both for finding timed-out codes and later
                // for removing them in the left-button callback.
                OrderTO originOrderTO = OrderConverter.getInstance().to(originOrder);
                List<String> timeOutCampaignCodes = CampaignTimeoutHelper.getTimeoutCampaignCodes(originOrder, originOrderTO);

                MonitorHelper.report(DealDataContext.getInstance().getMonitorKey(), "获取按结账时间生效的过期优惠", MonitorHelper.buildExtra("cost", System.currentTimeMillis() - start));

                Logger2.info("checkPayTimeoutCampaign", "checkPayTimeoutCampaign cost " + (System.currentTimeMillis() - start));

                // Nothing has expired, so the original order is emitted with both flags false.
                if (CollectionUtils2.isEmpty(timeOutCampaignCodes)) {
                    //没有需要移除的优惠时
                    observableEmitter.onNext(new CheckCampaignTimeoutResult(originOrder, false, false));
                    observableEmitter.onComplete();
                    return;
                }

                //有需要移除的优惠时给出提醒
                showTimeoutCampaignDialog(param, timeOutCampaignCodes, originOrderTO, observableEmitter);
            }
        }).subscribeOn(Schedulers.io()).onErrorResumeNext(new Function<Throwable, ObservableSource<? extends CheckCampaignTimeoutResult>>() {
            // Turns errors into a normal result so subscribers never receive onError. This also
            // covers the NullPointerException that showTimeoutCampaignDialog emits for a missing
            // order.
            @Override
            public ObservableSource<? extends CheckCampaignTimeoutResult> apply(Throwable throwable) throws Exception {
                MonitorHelper.reportCampaignException(new CampaignDiscountReq.Builder().setOrder(param.getOrder()).build(),
                        3000, throwable);
                Logger2.error("checkPayTimeoutCampaign", "异常，error=", throwable);
                return Observable.just(new CheckCampaignTimeoutResult(param.getOrder(), false, false));
            }
        });
    }
    /**
     * 检查过期优惠并弹框提醒用户
     *
     * @param param                 入参
     * @param timeOutCampaignCodes  过期优惠code
     * @param originOrderTO         计算优惠的订单
     * @param observableEmitter     事件回调
     */
    private void showTimeoutCampaignDialog(final CheckCampaignTimeoutParam param, final List<String> timeOutCampaignCodes, final OrderTO originOrderTO,
                                           final ObservableEmitter<CheckCampaignTimeoutResult> observableEmitter) {
        // Without an emitter there is nobody to notify, so nothing is emitted at all.
        if (observableEmitter == null) {
            return;
        }

        if (param == null || param.getOrder() == null) {
            // After onError the emitter is terminated, so the following onComplete has no effect.
            // The error then goes to the resume handler in checkCampaignTimeout.
            observableEmitter.onError(new NullPointerException("param == null || param.getOrder() == null"));
            observableEmitter.onComplete();
            return;
        }

        if (CollectionUtils2.isEmpty(timeOutCampaignCodes)) {
            observableEmitter.onNext(new CheckCampaignTimeoutResult(param.getOrder(), false, false));
            observableEmitter.onComplete();
            return;
        }

        final String title;
        final String subTitle = param.getSubTitle();

        // Builds a cancel request for the timed-out codes, applies it, and recalculates. newOrder
        // is the order as it would look with those campaigns cancelled, and it is used for both
        // the preview text and the right-button result.
        DiscountChangeParam discountChangeParam = CampaignMatcherFactory.create(CampaignTimeState.NORMAL)
                .buildCancelParam(param.getOrder(), timeOutCampaignCodes);
        DiscountApplyResult applyResult = new DiscountApplyResult.Builder().setDiscountChangeData(discountChangeParam).build();
        CalculateResult calculateResult = CalculateManager.getInstance().calculate(applyResult.getCalOrder(), true, true);
        final Order newOrder = OrderConverter.getInstance().from(calculateResult.getCalOrder());

        // Comparing the current order with the recalculated one gives the discounts that would be
        // lost, which become the dialog's detail text.
        final List<DiscountDisabledDetail> discountDisabledDetails = DiscountDiffHelper.getDisabledDetails(param.getOrder(), newOrder);
        final String detail = CommentHelper.buildDiscountDisabledText(discountDisabledDetails);
        title = param.getTitle();

        // Without a recalculated order or detail text there is nothing to show, so the result
        // reports no change.
        if (newOrder == null || detail == null) {
            observableEmitter.onNext(new CheckCampaignTimeoutResult(param.getOrder(), false, false));
            observableEmitter.onComplete();
            return;
        }

        final DiscountChangeConfirmParam confirmParam;
        // Cancel-directly mode offers only the left button. Clicking it emits the recalculated
        // order with both flags true.
        if (param.isCancelDirectly()) {
            confirmParam = new DiscountChangeConfirmParam.Builder()
                    .setTitle(title)
                    .setDetail(detail)
                    .setSubTitle(subTitle)
                    .setLeftBtnText(param.getLeftButtonText())
                    .setLeftClickCallback(new DiscountConfirmDialogCallback() {
                        @Override
                        public void onClick() {
                            CheckCampaignTimeoutResult checkCampaignTimeoutResult = new CheckCampaignTimeoutResult(newOrder, true, true);
                            observableEmitter.onNext(checkCampaignTimeoutResult);
                            observableEmitter.onComplete();
                        }
                    })
                    .build();
        } else {
            // Two-button mode. Left removes the timed-out campaigns using the saved OrderTO and
            // emits the caller's order with flags true and false. Right emits the recalculated
            // order with both flags true.
            confirmParam = new DiscountChangeConfirmParam.Builder()
                    .setTitle(title)
                    .setDetail(detail)
                    .setSubTitle(subTitle)
                    .setLeftBtnText(param.getLeftButtonText())
                    .setLeftClickCallback(new DiscountConfirmDialogCallback() {
                        @Override
                        public void onClick() {
                            Logger2.info("showPayTimeoutCampaignAlert", "onLeftClick");

                            // This is the same instance returned by param.getOrder(), not a copy,
                            // so whatever removeTimeoutCampaigns does to it is done to the
                            // caller's order object.
                            final Order callerOrder = param.getOrder();

                            CampaignTimeoutHelper.removeTimeoutCampaigns(timeOutCampaignCodes, callerOrder, originOrderTO);
                            CheckCampaignTimeoutResult checkCampaignTimeoutResult = new
                                    CheckCampaignTimeoutResult(callerOrder, true, false);
                            observableEmitter.onNext(checkCampaignTimeoutResult);
                            observableEmitter.onComplete();
                        }
                    })
                    .setRightBtnText(param.getRightButtonText())
                    .setRightClickCallback(new DiscountConfirmDialogCallback() {
                        @Override
                        public void onClick() {
                            Logger2.info("showPayTimeoutCampaignAlert", "onRightClick");
                            CheckCampaignTimeoutResult checkCampaignTimeoutResult = new
                                    CheckCampaignTimeoutResult(newOrder, true, true);
                            observableEmitter.onNext(checkCampaignTimeoutResult);
                            observableEmitter.onComplete();
                        }
                    }).build();
        }

        // Subscribe runs on a background scheduler, so the dialog is posted to the main thread.
        // The emitter stays open until a button callback fires, which means the Observable does
        // not complete before the user clicks.
        SchedulerUtils.mainThread().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                Logger2.info("showPayTimeoutCampaignAlert", "showConfirmDialog");
                showConfirmDialog(confirmParam);
            }
        });
    }

    /**
     * Usable only when the campaign is underway and lists the member channel. Fast-food orders
     * also reject time-based execution rules, and banquet orders are always rejected; any status
     * other than not-started or underway is unusable.
     */
    @Override
    public MemberCheckResult checkMemberCampaign(OrderTO orderTO, StoreCampaignTO campaignTO, CampaignChannel memberChannel) {
        com.sankuai.sjst.rms.ls.order.bo.Order order = orderTO.order;
        MemberCheckResult checkResult = new MemberCheckResult();
        if (campaignTO.status == CampaignStatus.NOT_STARTED.getValue()) {
            checkResult.isUsable = false;
            checkResult.unUsableReason = "不满足该活动规则中的[活动时间]";
        } else if (campaignTO.status == CampaignStatus.UNDERWAY.getValue()) {
            //校验会员是否存在渠道
            if (CollectionUtils2.isEmpty(campaignTO.channelList) || !campaignTO.channelList.contains(memberChannel.getValue())) {
                checkResult.isUsable = false;
                checkResult.unUsableReason = "不满足该活动规则中的[活动渠道]";
            } else if (order.base.businessType == OrderBusinessTypeEnum.FAST_FOOD.getType()) {
                if (hasTimeBasedExecution(campaignTO)) {
                    checkResult.isUsable = false;
                    checkResult.unUsableReason = "点餐模式暂不支持[下单时间][开台时间][结账时间]生效的促销";
                } else {
                    checkResult.isUsable = true;
                }
            } else if (order.base.businessType == OrderBusinessTypeEnum.BANQUET.getType().intValue()) {
                checkResult.isUsable = false;
                checkResult.unUsableReason = "宴会订单暂不支持使用会员价、会员活动";
            } else {
                checkResult.isUsable = true;
            }
        } else {
            checkResult.isUsable = false;
            checkResult.unUsableReason = "会员权益是不可用状态";
        }

        return checkResult;
    }

    /**
     * Only POS channel rules count. Open-table and checkout-time rules always return true, and
     * order-time rules return true only when PayHelper reports that order-time campaigns are
     * unsupported. For example, a non-POS checkout-time rule alone gives false.
     */
    private boolean hasTimeBasedExecution(StoreCampaignTO storeCampaign) {
        if (storeCampaign.campaignExecution == null
                || CollectionUtils2.isEmpty(storeCampaign.campaignExecution.channelExecutionRuleList)) {
            // A missing execution or an empty rule list means no time-based rule exists.
            return false;
        }

        for (ChannelExecutionRuleTO channelExecutionRuleTO : storeCampaign.campaignExecution.channelExecutionRuleList) {
            if (channelExecutionRuleTO.channelId != CampaignChannel.POS.getValue()) {
                continue;
            }
            // 开台时间、结账时间生效
            if (channelExecutionRuleTO.executionType == ExecutionType.OPEN_TABLE_TIME.getValue()
                    || channelExecutionRuleTO.executionType == ExecutionType.CHECK_OUT_TIME.getValue()) {
                return true;
            }

            if (channelExecutionRuleTO.executionType == ExecutionType.ORDER_TIME.getValue() && !PayHelper.supportOrderTimeCampaign()) {
                return true;
            }
        }
        return false;
    }
}
