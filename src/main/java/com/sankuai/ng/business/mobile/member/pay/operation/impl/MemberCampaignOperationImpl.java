/*
 * Matches a member card's campaigns against an order, applies a chosen campaign, and strips member
 * discounts from an order, each as an RxJava Observable that yields a MemberResult. For listing,
 * applyCampaignsWithCard calls buildCampaignList, which runs the shared/exclusive matcher through
 * matchCampaignWithSharedRelation and turns each result into a CertifyCampaignVO. The card's own
 * rules and tablet support can then mark entries unavailable, and campaignComparator sorts them.
 * For applying, the choice goes to the discount module service, and its callback reaches
 * handleApplyResult. That method either completes at once or asks the user to confirm through
 * showConflictDialog before it emits the final result.
 */
package com.sankuai.ng.business.mobile.member.pay.operation.impl;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Predicate;
import com.google.common.base.Joiner;
import com.sankuai.ng.business.discount.common.bean.CheckDiscountChangeReq;
import com.sankuai.ng.business.discount.common.bean.CheckResult;
import com.sankuai.ng.business.discount.common.bean.MemberCampaignChooseParam;
import com.sankuai.ng.business.discount.common.bean.MemberCheckResult;
import com.sankuai.ng.business.discount.common.interfaces.DiscountApplyCallback;
import com.sankuai.ng.business.discount.common.interfaces.IDiscountCheckService;
import com.sankuai.ng.business.discount.common.interfaces.IDiscountModuleService;
import com.sankuai.ng.business.mobile.member.base.utils.MemberCheckUtils;
import com.sankuai.ng.business.mobile.member.pay.operation.PayOperation;
import com.sankuai.ng.business.mobile.member.pay.utils.MemberCalculateUtils;
import com.sankuai.ng.business.mobile.member.pay.utils.MemberConfigUtils;
import com.sankuai.ng.business.mobile.member.pay.utils.MemberMonitorHelper;
import com.sankuai.ng.business.mobile.member.pay.utils.NumberedListUtils;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.common.time.TimeManager;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.MoneyUtils;
import com.sankuai.ng.commonutils.Schedulers;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.consants.enums.campain.CampaignTimeState;
import com.sankuai.sjst.rms.promotioncenter.constant.campaign.CampaignType;
import com.sankuai.ng.consants.enums.campain.DiscountUseStateEnum;
import com.sankuai.ng.deal.common.sdk.campaign.BaseCampaignMatcher;
import com.sankuai.ng.deal.common.sdk.campaign.CampaignMatcherFactory;
import com.sankuai.ng.deal.data.sdk.bean.campain.DiscountApplyResult;
import com.sankuai.ng.deal.data.sdk.bean.campain.ICampaign;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.converter.OrderConverter;
import com.sankuai.ng.deal.data.sdk.util.DealConfigProvider;
import com.sankuai.ng.deal.member.MemberResult;
import com.sankuai.ng.member.verification.sdk.to.CampaignRuleDTO;
import com.sankuai.ng.member.verification.sdk.to.CompleteCardInfoDTO;
import com.sankuai.ng.member.vo.CertifyCampaignVO;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.AbstractCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.result.MatchCampaignResult;
import com.sankuai.sjst.rms.ls.order.bo.OrderDiscount;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.BatchCancelDiscountListParam;
import com.sankuai.sjst.rms.order.calculator.campaign.v2.DiscountCalculator;
import com.sankuai.sjst.rms.promotioncenter.constant.campaign.CampaignChannel;
import com.sankuai.sjst.rms.promotioncenter.constant.campaign.CampaignStatus;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 会员优惠的匹配、应用与移除
 */
public class MemberCampaignOperationImpl implements PayOperation {

    private static final String TAG = "MemberCampaignOperationImpl";

    /**
     * Looked up once per instance when the object is built; every apply call and every
     * non-discount description of an available campaign goes through it.
     */
    IDiscountModuleService discountModuleService = ServiceLocator.getService(IDiscountModuleService.class);

    /**
     * Also looked up at construction; used both for the per-campaign usability check against the
     * card's rules and for the conflict confirmation dialog.
     */
    IDiscountCheckService discountCheckService = ServiceLocator.getService(IDiscountCheckService.class);


    /**
     * Single-campaign form of applyCampaignsWithCard: the campaign is wrapped in a one-element
     * list and only the first entry of the returned list is read.
     */
    @Override
    public Observable<MemberResult<DiscountUseStateEnum>> applyCampaignWithCard(Order order, AbstractCampaign abstractCampaign, CompleteCardInfoDTO termCard) {
        return applyCampaignsWithCard(order, Collections.singletonList(abstractCampaign), termCard).map(new Function<MemberResult<List<CertifyCampaignVO>>, MemberResult<DiscountUseStateEnum>>() {
            @Override
            public MemberResult<DiscountUseStateEnum> apply(@NotNull MemberResult<List<CertifyCampaignVO>> listResult) throws Exception {
                // A new result is built rather than reused because its data type changes from the
                // VO list to the entry's use state.
                MemberResult<DiscountUseStateEnum> result = new MemberResult<>();
                // 列表为空的话原封装失败信息
                if (CollectionUtils2.isEmpty(listResult.getData())) {
                    // The list is empty when nothing was matched, so the list result's code and
                    // message are passed on unchanged and no data is set.
                    result.setCode(listResult.getCode());
                    result.setMsg(listResult.getMsg());
                    // 因为同时只会匹配一个进行匹配，所以result列表信息肯是只有一个元素
                } else {
                    // Only one campaign was submitted, so index 0 is the entry for it.
                    CertifyCampaignVO vo = listResult.getData().get(0);
                    result.setData(vo.getUseStateEnum());
                    result.markSuccess();
                    // An unavailable campaign reports its (numbered) reasons; any other state
                    // reports the "使用…，…" content built in matchCampaignWithSharedRelation.
                    result.setMsg(vo.getUseStateEnum() == DiscountUseStateEnum.UNAVAILABLE ? vo.getReason() : vo.getContent());
                }
                return result;
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(Schedulers.mainThread());
    }

    /**
     * Runs the matcher, then overlays card-level and tablet restrictions on each entry's state and
     * reason, sorts the list, reports it to monitoring and returns it. termCard and
     * termCard.getRight() must be non-null, because every processed entry reads its campaign rule
     * from them.
     */
    @Override
    public Observable<MemberResult<List<CertifyCampaignVO>>> applyCampaignsWithCard(final Order order, final List<AbstractCampaign> abstractCampaigns, final CompleteCardInfoDTO termCard) {
        return Observable.just(order).map(new Function<Order, MemberResult<List<CertifyCampaignVO>>>() {
            @Override
            public MemberResult<List<CertifyCampaignVO>> apply(@NotNull Order currentOrder) throws Exception {
                // 构建匹配列表
                MemberResult<List<CertifyCampaignVO>> temp = buildCampaignList(currentOrder, abstractCampaigns);

                // 收银终端检测优惠的适用性
                final boolean isTablet = MemberCheckUtils.isTabletMode();
                // The checks below change the VO objects in place, so temp.getData() carries any
                // new states and reasons even though the stream's own output is not kept.
                Stream.ofNullable(temp.getData())
                        .filter(new Predicate<CertifyCampaignVO>() {
                            // 过滤掉已使用的优惠
                            @Override
                            public boolean test(CertifyCampaignVO vo) {
                                return vo.getUseStateEnum() != DiscountUseStateEnum.USED;
                            }
                        })
                        .map(new com.annimon.stream.function.Function<CertifyCampaignVO, CertifyCampaignVO>() {
                            @Override
                            public CertifyCampaignVO apply(CertifyCampaignVO vo) {
                                // 收银终端检测优惠的适用性
                                CampaignRuleDTO ruleDTO = termCard.getRight().getCampaignRule(vo.getAbstractCampaign().getCampaignId());
                                // The card-level check runs only when the card has a rule for this
                                // campaign id and that rule's status is not NOT_STARTED; otherwise
                                // the matcher's verdict stands.
                                if (ruleDTO != null && ruleDTO.status != CampaignStatus.NOT_STARTED.getValue()) {
                                    // Checked with the POS channel against a fresh OrderTO of the
                                    // current order; a null answer or a usable one leaves the
                                    // entry unchanged.
                                    MemberCheckResult r = discountCheckService.checkMemberCampaign(OrderConverter.getInstance().to(currentOrder), ruleDTO, CampaignChannel.POS);
                                    if (r != null && !r.isUsable) {
                                        vo.setUseStateEnum(DiscountUseStateEnum.UNAVAILABLE);
                                        // The card's reason goes in front of any reason the
                                        // matcher already gave, separated by a newline, e.g. "R1"
                                        // plus existing "M1" becomes "R1\nM1".
                                        vo.setReason(StringUtils2.isEmpty(vo.getReason()) ? r.unUsableReason : r.unUsableReason + "\n" + vo.getReason());
                                    }
                                }
                                // 平板点餐，非支持的优惠都不可用
                                if (isTablet && !MemberCheckUtils.isSupportedCampaign(vo.getAbstractCampaign())) {
                                    // This runs after the card check, so on a tablet an
                                    // unsupported campaign gets the tablet message as the first
                                    // line, ahead of any card or matcher reasons.
                                    vo.setUseStateEnum(DiscountUseStateEnum.UNAVAILABLE);
                                    vo.setReason(StringUtils2.isEmpty(vo.getReason()) ? "平板点餐暂不支持使用该会员促销，如需使用请前往其他端操作"
                                            : "平板点餐暂不支持使用该会员促销，如需使用请前往其他端操作\n" + vo.getReason());
                                }
                                // 不可用原因按行拆分后重新拼接
                                if (vo.getUseStateEnum() == DiscountUseStateEnum.UNAVAILABLE && !StringUtils2.isEmpty(vo.getReason())) {
                                    // Each newline-separated reason is passed as its own item, so
                                    // "R1\nM1" is joined again as two numbered entries instead of
                                    // one block of text.
                                    vo.setReason(NumberedListUtils.joinNumberedItems(Arrays.asList(vo.getReason().split("\n"))));
                                }
                                return vo;
                            }
                        }).toList();
                // The list is sorted in place after all state changes, so entries marked
                // unavailable above also move behind the usable ones.
                Collections.sort(temp.getData(), campaignComparator);
                // Monitoring receives the campaigns that were submitted together with the final,
                // adjusted VO list.
                MemberMonitorHelper.reportCertifyCampaigns(OrderConverter.getInstance().to(currentOrder).order, abstractCampaigns, temp.getData());
                return temp;
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(Schedulers.mainThread());
    }

    /**
     * Always returns code 200 with a non-null list, empty when no campaigns were given or when the
     * matcher returned none, so callers never have to handle null data.
     */
    private MemberResult<List<CertifyCampaignVO>> buildCampaignList(final Order order, final List<AbstractCampaign> abstractCampaigns) {
        MemberResult<List<CertifyCampaignVO>> result = new MemberResult<>();
        if (CollectionUtils2.isEmpty(abstractCampaigns)) {
            result.setCode(200);
            result.setData(new ArrayList<CertifyCampaignVO>());
        } else {
            result.setCode(200);
            // Only reached with a non-empty campaign list; a null return from the matcher leaves
            // campaignVos empty.
            List<CertifyCampaignVO> matchCampaignResultVos = matchCampaignWithSharedRelation(order, abstractCampaigns);
            List<CertifyCampaignVO> campaignVos = new ArrayList<>();
            if (!CollectionUtils2.isEmpty(matchCampaignResultVos)) {
                campaignVos.addAll(matchCampaignResultVos);
            }
            result.setData(campaignVos);
        }
        return result;
    }

    /**
     * Matches all campaigns at once so that shared/exclusive relations between them are taken into
     * account. Each matched campaign then becomes a VO whose reason (if unavailable) or content
     * (if available) is filled in.
     */
    private List<CertifyCampaignVO> matchCampaignWithSharedRelation(Order order, List<AbstractCampaign> campaigns) {
        final OrderTO orderTO = OrderConverter.getInstance().to(order);
        Logger2.info(TAG, "Method==" + "matchCampaignWithSharedRelation 开始调用接口进行同享互斥关系匹配" + campaigns.toString());
        // CampaignTimeState.ALL is used both here and in applyCampaign, so the same time filter
        // applies when listing and when applying.
        BaseCampaignMatcher campaignMatcher = CampaignMatcherFactory.create(CampaignTimeState.ALL);
        // The match is evaluated at the time TimeManager reports, not at the device's raw clock.
        MatchCampaignResult matchResult = campaignMatcher.match(orderTO, campaigns,
                new Date(TimeManager.getInstance().currentTimeMillis()));
        MemberMonitorHelper.reportCampaignMatch(orderTO.order, campaigns, matchResult);
        Logger2.info(TAG, "Method==" + "matchCampaignWithSharedRelation 调用接口进行同享互斥关系匹配结束" + matchResult.toString());
        // toCampaigns is given the original Order and the match result; its output order is the
        // order of the VOs before sorting.
        return Stream.ofNullable(campaignMatcher
                .toCampaigns(order, null, matchResult)).map(new com.annimon.stream.function.Function<ICampaign, CertifyCampaignVO>() {
            @Override
            public CertifyCampaignVO apply(ICampaign campaign) {
                CertifyCampaignVO vo = toCertifyCampaignVO(campaign);
                // Unavailable entries list every disable reason, one per line; these lines are
                // split and numbered again later in applyCampaignsWithCard.
                if (vo.getUseStateEnum() == DiscountUseStateEnum.UNAVAILABLE) {
                    vo.setReason(Joiner.on("\n").join(campaign.getDisableReason()));
                } else {
                    //可用
                    StringBuilder sb = new StringBuilder();
                    //使用xxx
                    sb.append("使用").append(vo.getTitle()).append("，");
                    //未使用的折扣类优惠，先计算实际优惠金额
                    if (vo.getUseStateEnum() == DiscountUseStateEnum.UNUSED && isDiscountCampaign(vo.getAbstractCampaign())) {
                        // Only an UNUSED campaign of one of the three discount types gets its
                        // exact reduce computed against the order; the amount is then shown in
                        // yuan.
                        MemberCalculateUtils.setExactMemberCampaignReduce(order, vo);
                        //优惠xxx元
                        sb.append("优惠").append(MoneyUtils.format(vo.getReduce())).append("元");
                    } else {
                        // Used campaigns and non-discount types instead show the discount module's
                        // own description after "使用<title>，".
                        sb.append(discountModuleService.describeCampaign(campaign));
                    }
                    vo.setContent(sb.toString());
                }
                return vo;
            }
        }).toList();
    }

    /**
     * True only for ORDER_DISCOUNT, ORDER_MULTI_DISCOUNT and GOODS_DISCOUNT; a null campaign
     * counts as not a discount.
     */
    private boolean isDiscountCampaign(AbstractCampaign abstractCampaign) {
        return abstractCampaign != null && (
                abstractCampaign.getCampaignType() == CampaignType.ORDER_DISCOUNT.getValue()
                        || abstractCampaign.getCampaignType() == CampaignType.ORDER_MULTI_DISCOUNT.getValue()
                        || abstractCampaign.getCampaignType() == CampaignType.GOODS_DISCOUNT.getValue());
    }

    /**
     * A null input yields an empty VO with no campaign, title or state.
     */
    private CertifyCampaignVO toCertifyCampaignVO(ICampaign iCampaign) {
        CertifyCampaignVO vo = new CertifyCampaignVO();
        if (iCampaign != null) {
            AbstractCampaign campaign = iCampaign.getCampaign();
            vo.setAbstractCampaign(campaign);
            vo.setTitle(campaign.getTitle());
            vo.setUseStateEnum(iCampaign.getState());
        }
        return vo;
    }

    /**
     * Removes every member discount from the order before member campaigns are offered. A null
     * order fails with an ApiException, a failed conversion gives code 501, and an order with no
     * member discounts comes back unchanged as a success.
     */
    @Override
    public Observable<MemberResult<Order>> prepareOrder(Order order) {
        if (order == null) {
            Logger2.warn(TAG, "移除所有优惠有误：订单为空");
            return Observable.error(ApiException.builder().errorMsg("订单为空"));
        }
        return Observable.just(order).map(new Function<Order, MemberResult<Order>>() {
            @Override
            public MemberResult<Order> apply(@NotNull Order order) throws Exception {
                MemberResult<Order> result = new MemberResult<>();
                OrderTO lsOrderTO = OrderConverter.getInstance().to(order);
                if (lsOrderTO == null) {
                    Logger2.warn(TAG, "lsOrderTo为null");
                    result.setCode(501);
                    result.setMsg("订单数据异常");
                    return result;
                } else {
                    // Iterates over a separate list built from the order's discounts rather than
                    // over the order's own list.
                    List<OrderDiscount> discounts = new ArrayList(lsOrderTO.getOrder().getDiscounts());
                    List<OrderDiscount> vipDiscounts = new ArrayList<>();
                    for (OrderDiscount discount : discounts) {
                        if (discount != null &&
                                MemberCheckUtils.isVipDiscount(OrderConverter.discountConverter().from(discount))) {
                            vipDiscounts.add(discount);
                        }
                    }
                    if (CollectionUtils2.isEmpty(vipDiscounts)) {
                        result.markSuccess();
                        result.setData(order);
                    } else {
                        // The cancel runs on the OrderTO's inner order at the current TimeManager
                        // time, with 0 and the deal config passed as given.
                        BatchCancelDiscountListParam param = new BatchCancelDiscountListParam(lsOrderTO.getOrder(), vipDiscounts, new Date(TimeManager.getInstance().currentTimeMillis()), 0, DealConfigProvider.getConfig());
                        DiscountCalculator.getInstance().batchCancelDiscountList(param);
                        // The order is recalculated after the cancel so that its amounts match the
                        // remaining discounts before it is converted back to an Order.
                        MemberCalculateUtils.calculateOrder(lsOrderTO.getOrder(), false);
                        result.setData(OrderConverter.getInstance().from(lsOrderTO));
                        result.markSuccess();
                    }
                }
                return result;
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(Schedulers.mainThread());
    }

    /**
     * Applies a single campaign through the discount module. A null order fails with an
     * ApiException; a null campaign is reported to monitoring and fails with an
     * IllegalArgumentException before any work starts.
     */
    @Override
    public Observable<MemberResult<Order>> applyCampaign(final Order order, AbstractCampaign abstractCampaign) {
        if (order == null) {
            Logger2.error(TAG, "操作有误：订单为空");
            return Observable.error(ApiException.builder().errorMsg("订单为空"));
        } else if (abstractCampaign == null) {
            IllegalArgumentException e = new IllegalArgumentException("会员方案折扣规则为空");
            MemberMonitorHelper.campaignChooseFailed2(OrderConverter.getInstance().to(order).order, null, e);
            return Observable.error(e);
        } else {
            final AbstractCampaign campaign = abstractCampaign;
            return Observable.create(new ObservableOnSubscribe<MemberResult<Order>>() {
                @Override
                public void subscribe(@NotNull final ObservableEmitter<MemberResult<Order>> emitter) throws Exception {

                    MemberCampaignChooseParam.Builder builder = new MemberCampaignChooseParam.Builder();
                    builder.setOrder(order);
                    // The raw campaign is turned into the matcher's ICampaign for the current
                    // order and time, with the same CampaignTimeState.ALL as used for listing.
                    builder.setCampaign(CampaignMatcherFactory.create(CampaignTimeState.ALL).toCampaign(order, null, campaign, new Date(TimeManager.getInstance().currentTimeMillis())));

                    Logger2.info(TAG, "Method=" + "handleMemberCampaignChoose(),开始应用or取消会员优惠" + String.valueOf(campaign));
                    // The result arrives through the callback, so the emitter is completed from
                    // handleApplyResult or showConflictDialog, not from this method.
                    discountModuleService.chooseMemberCampaign(builder.build(),
                            new DiscountApplyCallback() {
                                @Override
                                public void onApplied(DiscountApplyResult discountApplyResult) {
                                    handleApplyResult(discountApplyResult, emitter, order, campaign);
                                }

                                @Override
                                public void onCancelled() {
                                    emitter.onComplete();
                                }
                            });
                }
            }).map(new Function<MemberResult<Order>, MemberResult<Order>>() {
                @Override
                public MemberResult<Order> apply(@NotNull MemberResult<Order> orderMemberResult) throws Exception {
                    // Only successful results are recalculated; failures (502) and user cancels
                    // (504) keep the order they already carry.
                    if (orderMemberResult.isSuccess()) {
                        OrderTO saveCardOrder = OrderConverter.getInstance().to(orderMemberResult.getData());
                        MemberCalculateUtils.calculateOrder(saveCardOrder.getOrder(), false);
                        orderMemberResult.setData(OrderConverter.getInstance().from(saveCardOrder));
                    }
                    return orderMemberResult;
                }
            }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(Schedulers.mainThread());
        }
    }

    /**
     * Starts every result with the original order and a single-space message, so failure paths
     * return an unchanged order. It then chooses between failure, direct success and a user
     * confirmation.
     */
    private void handleApplyResult(DiscountApplyResult discountApplyResult, ObservableEmitter<MemberResult<Order>> emitter, Order order, AbstractCampaign abstractCampaign) {
        final MemberResult<Order> result = new MemberResult<>();
        result.setData(order);
        result.setMsg(" ");
        Logger2.info(TAG, "Method=" + "handleMemberCampaignChoose(),应用or取消会员优惠结束，结果：" + discountApplyResult.isSuccess());

        //会员优惠结果处理
        if (!discountApplyResult.isSuccess()) {
            // Code 502 marks a rejection by the discount module; the reasons are joined with ";",
            // e.g. ["a","b"] gives "a;b", for both the message and the monitoring exception.
            result.setCode(502);
            result.setMsg(Joiner.on(";").join(discountApplyResult.getErrReasons()));
            final ApiException exception = ApiException.builder().errorMsg(Joiner.on(";").join(discountApplyResult.getErrReasons()));
            MemberMonitorHelper.campaignChooseFailed2(OrderConverter.getInstance().to(order).order, abstractCampaign, exception);
            emitter.onNext(result);
            emitter.onComplete();
            return;
        }

        // No disabled details means no other discount is affected, so the after-apply order is
        // accepted without asking the user.
        if (CollectionUtils2.isEmpty(discountApplyResult.getDisabledDetails())) {
            result.markSuccess();
            result.setData(discountApplyResult.getAfterOrder());
            MemberMonitorHelper.campaignApplyOrCancelSuccess2(abstractCampaign, discountApplyResult);
            emitter.onNext(result);
            emitter.onComplete();
            return;
        }

        // 有优惠被影响，弹出优惠冲突弹窗
        showConflictDialog(discountApplyResult, emitter, abstractCampaign, result, order);
    }

    //展示会员优惠优惠冲突弹窗
    private void showConflictDialog(final DiscountApplyResult discountApplyResult, final ObservableEmitter<MemberResult<Order>> emitter, final AbstractCampaign abstractCampaign, final MemberResult<Order> result, final Order order) {
        // The dialog compares the current order, converted to an OrderTO, with the module's
        // after-apply OrderTO, so the user sees which discounts would change.
        CheckDiscountChangeReq request = new CheckDiscountChangeReq.Builder()
                .setTitle("优惠冲突提示")
                .setSubTitle("使用" + abstractCampaign.getTitle() +
                        "将导致以下活动变化，是否继续？")
                .setLeftBtnText("继续使用")
                .setRightBtnText("取消")
                .setBeforeChangeOrder(OrderConverter.getInstance().to(order))
                .setAfterChangeOrder(discountApplyResult.getAfterLsOrder())
                .build();

        // The result is emitted only after the user answers; until then the emitter stays open.
        discountCheckService.checkDiscountChange(request)
                .subscribeOn(Schedulers.mainThread())
                .observeOn(Schedulers.mainThread())
                .subscribe(new SingleObserver<Object>() {
                    @Override
                    public void onSubscribe(@NotNull Disposable d) {
                    }

                    @Override
                    public void onSuccess(@NotNull Object o) {
                        // The single value is cast to CheckResult, so the check service must emit
                        // that type.
                        handleCheckResult((CheckResult) o);
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        Logger2.error(TAG, e.toString());
                        // Only an Exception can be passed to the monitoring call, so other
                        // Throwables are logged and forwarded without being reported.
                        if (e instanceof Exception) {
                            MemberMonitorHelper.campaignChooseFailed2(OrderConverter.getInstance().to(order).order, abstractCampaign, (Exception) e);
                        }
                        emitter.onError(e);
                    }

                    private void handleCheckResult(@NotNull CheckResult checkResult) {
                        // 用户点击弹窗按钮
                        Logger2.info(TAG, "用户点击弹窗按钮：" + checkResult.getCheckStyle());
                        // 点击了左侧按钮 状态为1
                        if (checkResult.getCheckStyle() == 1) {
                            // Accepting takes the module's after-apply order, the same as the
                            // no-conflict path in handleApplyResult.
                            result.markSuccess();
                            result.setData(discountApplyResult.getAfterOrder());
                            MemberMonitorHelper.campaignApplyOrCancelSuccess2(abstractCampaign, discountApplyResult);
                            // 点击了右侧按钮
                        } else {
                            // Any answer other than 1 counts as a cancel: code 504, the original
                            // order stays in the result, and the cancel is reported as a failure.
                            result.setCode(504);
                            MemberMonitorHelper.campaignChooseFailed2(OrderConverter.getInstance().to(order).order, abstractCampaign, new Exception("用户取消操作"));
                        }
                        emitter.onNext(result);
                        emitter.onComplete();
                    }

                });
    }

    // 比较器
    private final Comparator<CertifyCampaignVO> campaignComparator = new Comparator<CertifyCampaignVO>() {
        // Used to sort the certify list: unavailable entries go to the end, and the rest are
        // ordered by state and then by id or creation time.
        @Override
        public int compare(CertifyCampaignVO o1, CertifyCampaignVO o2) {
            return compareCampaigns(o1, o2);
        }


        /**
         * 不可用置于后面
         */
        public int compareCampaigns(CertifyCampaignVO o1, CertifyCampaignVO o2) {
            // Equal states never return 0: two entries with the same id or the same created time
            // still get -1 or 1 from the comparisons below.
            int result;
            if (o1.getUseStateEnum() == o2.getUseStateEnum()) {
                if (!MemberConfigUtils.isBusinessFlagEnabled()) {
                    // With the business flag off, entries of the same state are ordered by
                    // ascending campaign id, e.g. id 3 before id 7.
                    result = o1.getAbstractCampaign().getCampaignId() <= o2.getAbstractCampaign().getCampaignId() ? -1 : 1;
                } else {
                    // With the flag on, the newest created time comes first, e.g. created time 200
                    // sorts before 100.
                    result = o1.getAbstractCampaign().getCreatedTime() <= o2.getAbstractCampaign().getCreatedTime() ? 1 : -1;
                }
            } else {
                // If exactly one of the two entries is UNAVAILABLE, that entry sorts after the
                // other one, whatever the other's state is.
                if (o1.getUseStateEnum() == DiscountUseStateEnum.UNAVAILABLE || o2.getUseStateEnum() == DiscountUseStateEnum.UNAVAILABLE) {
                    result = o1.getUseStateEnum() == DiscountUseStateEnum.UNAVAILABLE ? 1 : -1;
                } else {
                    // Two different non-unavailable states are ordered by reversed enum order, so
                    // the constant declared later in DiscountUseStateEnum comes first.
                    result = o2.getUseStateEnum().compareTo(o1.getUseStateEnum());
                }
            }
            return result;
        }
    };

}
