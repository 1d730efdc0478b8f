/*
 * Runs the member checkout step. When balance or valued points are used, it first checks whether
 * any campaign has expired. It then verifies the member's identity if needed, clears temporary
 * member points and submits one prepay request that combines member price, discount, campaigns,
 * points, balance and coupons. The order is shared through the MemberBenefitCacheCenter singleton:
 * the campaign check may replace the cached order, and later steps read it again. A pay timeout
 * switches to polling the pay result through the view service. Every emitted result then passes
 * through a discount-limit query whose response is discarded.
 */
package com.sankuai.ng.business.mobile.member.pay.command;

import com.annimon.stream.Stream;
import com.sankuai.ng.business.discount.common.bean.CheckCampaignTimeoutParam;
import com.sankuai.ng.business.discount.common.bean.CheckCampaignTimeoutResult;
import com.sankuai.ng.business.discount.common.interfaces.IDiscountCheckService;
import com.sankuai.ng.business.mobile.member.base.MemberContract;
import com.sankuai.ng.business.mobile.member.base.utils.MemberCheckUtils;
import com.sankuai.ng.business.mobile.member.base.utils.MemberSmsConfig;
import com.sankuai.ng.business.mobile.member.common.manager.component.IMemberManagerComponent;
import com.sankuai.ng.business.mobile.member.common.pay.event.PayResultEvent;
import com.sankuai.ng.business.mobile.member.pay.bean.MemberBenefitCacheCenter;
import com.sankuai.ng.business.mobile.member.pay.bean.MemberBenefitContentVO;
import com.sankuai.ng.business.mobile.member.pay.command.interfaces.IViewService;
import com.sankuai.ng.business.mobile.member.pay.exceptions.MemberVipPayCancelException;
import com.sankuai.ng.business.mobile.member.pay.operation.PayOperationProvider;
import com.sankuai.ng.business.mobile.member.pay.utils.CouponConverter;
import com.sankuai.ng.business.mobile.member.pay.utils.MemberCalculateUtils;
import com.sankuai.ng.business.mobile.member.pay.utils.MemberMonitorHelper;
import com.sankuai.ng.business.mobile.member.pay.utils.PayStatusResolver;
import com.sankuai.ng.checkout.service.common.exception.PayTimeoutException;
import com.sankuai.ng.checkout.service.common.exception.pay.PayFlowCancelException;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.rx.ApiExceptionConverter;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.Schedulers;
import com.sankuai.ng.commonutils.ToastUtils;
import com.sankuai.ng.consants.enums.VipLoginSourceEnum;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;
import com.sankuai.ng.deal.common.sdk.member.MemberLimitQuery.DiscountRequestBuilder;
import com.sankuai.ng.deal.common.sdk.utils.RxTransformers;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderDiscount;
import com.sankuai.ng.deal.data.sdk.converter.OrderConverter;
import com.sankuai.ng.deal.member.MemberResult;
import com.sankuai.ng.deal.sdk.DealOperations;
import com.sankuai.ng.member.verification.sdk.to.CardInfoDTO;
import com.sankuai.ng.member.verification.sdk.to.CompleteCardInfoDTO;
import com.sankuai.ng.member.vo.CertifyCouponVO;
import com.sankuai.ng.rxbus.RxBus;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.AbstractCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.coupon.detail.CouponDetail;
import com.sankuai.sjst.rms.ls.discount.controller.model.DiscountUsedLimitQueryResp;
import com.sankuai.sjst.rms.ls.order.to.CouponItem;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;
import com.sankuai.sjst.rms.ls.order.to.PayQueryResp;
import com.sankuai.sjst.rms.ls.order.to.VipDiscountItem;
import com.sankuai.sjst.rms.ls.order.to.VipPrePayReq;
import com.sankuai.sjst.rms.order.calculator.campaign.v2.DiscountTransformUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.List;

/**
 * Generic over MemberResult<Integer>; on a direct submit the Integer is the new order version,
 * while results from the timeout polling path carry no data.
 */
public final class VipPayCommand  extends PayCommand<MemberResult<Integer>> {
    private static final String TAG = "VipPayCommand";

    /**
     * 会员参数
     */
    private CompleteCardInfoDTO memberCardInfo;
    /**
     * 当前会员页面视图
     */
    private MemberContract.MemberView memberView;
    /**
     * 用户选择的所有会员权益
     */
    private MemberBenefitContentVO benefitContent;

    /**
     * Keeps the three references as given, so the benefit choices are read when the observable
     * runs, not when the command is built.
     */
    public VipPayCommand(@NonNull CompleteCardInfoDTO memberCardInfo,
                                @NonNull MemberContract.MemberView memberView,
                                @NonNull MemberBenefitContentVO benefitContent) {
        this.memberCardInfo = memberCardInfo;
        this.memberView = memberView;
        this.benefitContent = benefitContent;
    }

    @Override
    protected Observable<MemberResult<Integer>> createObservable() {
        // The check result's data is false only when the timeout check reports both a modified
        // order and a changed discount. In that case the flow ends with
        // MemberVipPayCancelException and nothing is submitted.
        return checkCampaignTimeout()
                .flatMap(new Function<MemberResult<Boolean>, ObservableSource<MemberResult<Integer>>>() {
                    @Override
                    public ObservableSource<MemberResult<Integer>> apply(@NonNull MemberResult<Boolean> c1) throws Exception {
                        return c1.getData() ? payAfterVerify()
                                : Observable.error(new MemberVipPayCancelException("优惠有变化，需重新应用优惠，终断核销流程"));
                    }
                });
    }

    private Observable<MemberResult<Integer>> payAfterVerify() {
        // Captured once for verification, point cancellation and the limit query, while
        // submitVipPay and queryPayResult read the cache again on their own.
        final Order order = MemberBenefitCacheCenter.ins().getOrder();
        // hasPayBenefits decides whether identity verification can be skipped, so it must reflect
        // the coupons already chosen in the cache.
        return verifyMember(memberCardInfo, order.getOrderId(), hasPayBenefits())
                .filter(new Predicate<Boolean>() {
                    @Override
                    public boolean test(Boolean isSuccess) throws Exception {
                        Logger2.info(TAG, "校验成功：" + isSuccess);
                        // A false result is filtered out, so the chain completes without emitting
                        // any result or error, and the later steps never run.
                        return isSuccess;
                    }
                })
                .flatMap(new Function<Boolean, ObservableSource<MemberResult<Integer>>>() {
                    @Override
                    public ObservableSource<MemberResult<Integer>> apply(Boolean aBoolean) throws Exception {
                        // 核销前删除临时会员积分
                        if (!MemberCalculateUtils.cancelMemberPoint(order)) {
                            // This error is an ApiException, not a timeout or cancel, so the
                            // onErrorResumeNext below passes it on unchanged after dismissing
                            // loading.
                            Logger2.e(TAG,"核销前删除临时会员积分流水失败");
                            ApiException e = new ApiException();
                            e.errorMsg("核销前删除临时会员积分流水失败");
                            return Observable.error(e);
                        }
                        memberView.showToast3("加载中...");
                        // Defaults to 0 when the rule, the point rule or the points-pay rule is
                        // null. For example, a card with a rule but no point rule sends 0.
                        long pointsRuleId = memberCardInfo.getRule() != null
                                && memberCardInfo.getRule().getPointRule() != null
                                && memberCardInfo.getRule().getPointRule().getPointsPayRule() != null ?
                                memberCardInfo.getRule().getPointRule().getPointsPayRule().getId() : 0;
                        // Each applied flag decides whether buildVipDiscountItems adds the
                        // matching member price, discount or campaign items.
                        return submitVipPay(
                                benefitContent.getMemberPrice().isApplied(),
                                benefitContent.getMemberDiscount().isApplied(),
                                benefitContent.getMemberCampaign().isApplied(),
                                pointsRuleId);
                    }
                })
                .onErrorResumeNext(new Function<Throwable, ObservableSource<MemberResult<Integer>>>() {
                    @Override
                    public ObservableSource<MemberResult<Integer>> apply(Throwable throwable) throws Exception {
                        // Runs for any upstream error, including errors from verification, point
                        // cancellation and submit, so the loading toast never stays up.
                        memberView.dismissLoading();
                        if (throwable instanceof PayTimeoutException) {
                            // A timeout is not treated as a failure: the trade numbers go to the
                            // view-state path, which may recover the real pay outcome.
                            return payByViewService(((PayTimeoutException) throwable).getTradeNos());
                        } else if (throwable instanceof PayFlowCancelException) {
                            // A cancel is converted to an ApiException and marked with
                            // setHandle(true) before being re-emitted as an error.
                            ApiException apiException = ApiExceptionConverter.toApiException(throwable);
                            apiException.setHandle(true);
                            return Observable.error(apiException);
                        }
                        return Observable.error(throwable);
                    }
                })
                .flatMap(new Function<MemberResult<Integer>, ObservableSource<MemberResult<Integer>>>() {
                    @Override
                    public ObservableSource<MemberResult<Integer>> apply(@NonNull MemberResult<Integer> payResult) throws Exception {
                        return queryDiscountLimit(payResult);
                    }

                    // Builds a limit query for this order and card with the member campaigns and
                    // needCheck set. A failure becomes an empty response, and any response is
                    // mapped back to payResult, so the pay outcome is never changed here.
                    private ObservableSource<MemberResult<Integer>> queryDiscountLimit(@NonNull MemberResult<Integer> payResult) {
                        DiscountRequestBuilder requestBuilder = new DiscountRequestBuilder();
                        requestBuilder
                                .setOrder(order)
                                .setCardId(memberCardInfo.getCardInfo().getId())
                                .setCampaigns(
                                        MemberCalculateUtils.getMemberCampaigns(memberCardInfo)
                                )
                                .setNeedCheck(true);
                        return DealOperations.getOrderFacade()
                                .queryDiscountUsedLimit(requestBuilder.build())
                                .onErrorReturn(new Function<Throwable, DiscountUsedLimitQueryResp>() {
                                    @Override
                                    public DiscountUsedLimitQueryResp apply(@NonNull Throwable throwable) throws Exception {
                                        return new DiscountUsedLimitQueryResp();
                                    }
                                })
                                .map(new Function<DiscountUsedLimitQueryResp, MemberResult<Integer>>() {
                                    @Override
                                    public MemberResult<Integer> apply(@NonNull DiscountUsedLimitQueryResp discountUsedLimitQueryResp) throws Exception {
                                        return payResult;
                                    }
                                });
                    }
                });
    }

    /**
     * Checks run in order, and the first match wins. Null card info shows a toast and yields
     * false, and an unavailable card status yields false. True is returned when verification is
     * disabled and the login source is not DC, when there are no pay benefits, when
     * isSupportedStatus holds or when no mobile verify is needed. Login-deduct verification shows
     * a dialog and yields false.
     */
    private Observable<Boolean> verifyMember(CompleteCardInfoDTO cardInfoDTO, String orderId, boolean hasPayBenefits) {
        if (null == cardInfoDTO) {
            Logger2.info(TAG, "[method = getMemberVerifyObservable] 会员信息为空！！");
            ToastUtils.show("会员信息出错，请稍后重试！");
            return Observable.just(false);
        }
        CardInfoDTO cardInfo = cardInfoDTO.getCardInfo();
        // A null CardInfoDTO skips this status check, and that null is passed on to the
        // MemberSmsConfig checks and verifyMember below.
        if (cardInfo != null && !MemberCheckUtils.isCardStatusAvailable(cardInfo.getStatus())) {
            Logger2.info(TAG, "[method = getMemberVerifyObservable] 卡状态不对！！" + "status=" + cardInfo.getStatus());
            return Observable.just(false);
        }
        Order order = MemberBenefitCacheCenter.ins().getOrder();
        // Even with identity verification disabled, a DC login source still goes through the
        // remaining checks.
        if (MemberSmsConfig.isIdentityVerifyDisabled() && order.getBase().getVipLoginSource() != VipLoginSourceEnum.DC) {
            return Observable.just(true);
        }
        else if (!hasPayBenefits) { // 无支付权益不校验
            return Observable.just(true);
        }
        else if (MemberCheckUtils.isSupportedStatus(cardInfoDTO.memberType)) { // 无卡会员不校验
             Logger2.info(TAG, "[method = getMemberVerifyObservable] 无卡会员不验证！！");
            return Observable.just(true);
        }
        else if (!MemberSmsConfig.needsMobileVerify(cardInfo)) {
            return Observable.just(true);
        }
        else if (MemberSmsConfig.needsLoginDeductVerify(cardInfo)) {
            memberView.showMessage("会员验证失败", "商户设置会员验证仅支持【动态码验证】，" + MemberCheckUtils.getAppName() + "暂不支持，请前往pos端进行操作");
            return Observable.just(false);
        }
        else {
            // The only branch whose outcome comes from another component; every other branch
            // resolves at once with Observable.just.
            return ServiceLocator.getService(IMemberManagerComponent.class).verifyMember(cardInfo, orderId, true, hasPayBenefits);
        }
    }

    /**
     * 检查活动是否超时
     *
     * @return true if the discount is unchanged.
     */
    private Observable<MemberResult<Boolean>> checkCampaignTimeout() {
        // With no balance used and no valued points, the expiry dialog is skipped. For example,
        // paying only with coupons goes straight to verification with data true.
        if (benefitContent.getMemberBalance().getCurrentUsedAmount() == 0
                && !benefitContent.getMemberPoints().isUseWithValue()) {
            MemberResult<Boolean> result = new MemberResult<>();
            result.setData(true);
            result.setSuccess();
            Logger2.info(TAG, "既没有使用余额也没有使用积分，直接进行下一步的核销");
            return Observable.just(result);
        }

        // The check service gets the order from deepCopyOrder, and the cache changes only through
        // the setOrder in the map below. The titles and button texts set here are the texts for
        // the expiry prompt.
        CheckCampaignTimeoutParam param = new CheckCampaignTimeoutParam.Builder()
                .setOrder(MemberBenefitCacheCenter.ins().deepCopyOrder())
                .setCancelDirectly(false)
                .setTitle("优惠失效提示")
                .setSubTitle("以下活动已结束，请注意优惠菜品变化")
                .setLeftButtonText("使用活动并支付")
                .setRightButtonText("撤销活动")
                .build();
        return ServiceLocator.getService(IDiscountCheckService.class).checkCampaignTimeout(param)
                .observeOn(Schedulers.mainThread())
                .map(new Function<CheckCampaignTimeoutResult, MemberResult<Boolean>>() {
                    @Override
                    public MemberResult<Boolean> apply(@NonNull CheckCampaignTimeoutResult checkResult) throws Exception {
                        MemberResult<Boolean> result = new MemberResult<>();
                        // Data is true when there is no result or when either flag is false. For
                        // example, modified true with discountChanged false still gives true and
                        // continues to payment.
                        result.setData(checkResult == null || (!checkResult.isModified() || !checkResult.isDiscountChanged()));
                        result.setSuccess();
                        if (checkResult != null) {
                            // The returned order replaces the cached one even when data is true,
                            // so the later conversion and submit use the order the check produced.
                            MemberBenefitCacheCenter.ins().setOrder(checkResult.getOrder());
                        }
                        return result;
                    }
                });
    }

    /**
     * 支付超时时，按视图状态决定是否查询支付结果
     */
    private Observable<MemberResult<Integer>> payByViewService(List<String> tradeNos) {
        // When showPayResultDialog reports status 1 the pay result is queried. Any other status ends with
        // a success result that has no data and no message.
        return ServiceLocator.getService(IViewService.class)
                .showPayResultDialog()
                .flatMap(new Function<com.sankuai.ng.business.mobile.member.base.MemberResult, ObservableSource<MemberResult<Integer>>>() {
                    @Override
                    public ObservableSource<MemberResult<Integer>> apply(com.sankuai.ng.business.mobile.member.base.MemberResult viewResult) throws Exception {
                        if (viewResult.getCode() == 1) {
                            // queryPayResult calls back into this method on an empty, unresolved
                            // or failed query, so querying repeats for as long as the view state
                            // stays 1.
                            return queryPayResult(tradeNos);
                        }
                        MemberResult<Integer> memberResult = new MemberResult<>();
                        memberResult.setSuccess();
                        return Observable.just(memberResult);
                    }
                });
    }

    private Observable<MemberResult<Integer>> queryPayResult(List<String> tradeNos) {
        // Shows loading before the query. Every outcome below dismisses it, either directly or in
        // the error handler.
        memberView.showToast3("加载中...");
        return Observable
                .just(tradeNos)
                .compose(RxTransformers.composeSchedulers(false))
                .flatMap(new Function<List<String>, ObservableSource<PayQueryResp>>() {
                    @Override
                    public ObservableSource<PayQueryResp> apply(@NonNull List<String> orderIds) throws Exception {
                        return DealOperations.getPayOperation().queryPay(orderIds);
                    }
                })
                .flatMap(new Function<PayQueryResp, ObservableSource<MemberResult<Integer>>>() {
                    @Override
                    public ObservableSource<MemberResult<Integer>> apply(PayQueryResp payQueryResp) throws Exception {
                        memberView.dismissLoading();
                        // An empty pay list is handled like an unresolved status and loops back
                        // through the view state.
                        if (CollectionUtils2.isEmpty(payQueryResp.payList)) {
                            return payByViewService(tradeNos);
                        }
                        // Read from the cache at this point, so the event uses the order as it
                        // stands after any replacement during the campaign check.
                        Order order = MemberBenefitCacheCenter.ins().getOrder();
                        // 支付成功
                        if (PayStatusResolver.getPayStatus(payQueryResp) == 2) {
                            MemberResult<Integer> result = new MemberResult<>();
                            result.setSuccess();
                            result.setMessage("支付成功");
                            RxBus.getDefault().post(new PayResultEvent(order.getOrderId()));
                            Logger2.info(TAG,"支付查询结果：支付成功");
                            return Observable.just(result);
                        }
                        else if (PayStatusResolver.getPayStatus(payQueryResp) == 4) {
                            MemberResult<Integer> result = new MemberResult<>();
                            result.setCode(502);
                            result.setMessage("支付失败");
                            Logger2.info(TAG,"支付查询结果：支付失败");
                            RxBus.getDefault().post(new PayResultEvent(order.getOrderId()));
                            return Observable.just(result);
                        }
                        else if (PayStatusResolver.getPayStatus(payQueryResp) == 3) {
                            MemberResult<Integer> result = new MemberResult<>();
                            result.setSuccess();
                            result.setMessage("部分支付失败");
                            Logger2.info(TAG,"支付查询结果：部分支付失败");
                            RxBus.getDefault().post(new PayResultEvent(order.getOrderId()));
                            return Observable.just(result);
                        } else {
                            Logger2.info(TAG,"支付结果查询失败");
                            return payByViewService(tradeNos);
                        }
                    }
                })
                .onErrorResumeNext((Function<Throwable, ObservableSource<? extends MemberResult<Integer>>>) throwable -> {
                    Logger2.info(TAG,"支付结果查询失败");
                    memberView.dismissLoading();
                    return payByViewService(tradeNos);
                });
    }

    /**
     * 提交会员支付。
     */
    private Observable<MemberResult<Integer>> submitVipPay(boolean usePrice, boolean useDiscount, boolean useCampaign, long pointsRuleId) {
        // 构建会员折扣支付参数
        final int discount = MemberCalculateUtils.getMemberDiscountValue(memberCardInfo);
        // Both values are computed every time, but the discount value is used only when
        // useDiscount is set, and the campaigns only when useCampaign is set and the list is not
        // empty.
        final List<AbstractCampaign> memberCampaigns = MemberCalculateUtils.getMemberCampaigns(memberCardInfo);
        List<VipDiscountItem> vipDiscounts = buildVipDiscountItems(usePrice, useDiscount, discount,
                useCampaign, memberCampaigns);

        // 获取会员支付相关参数
        final VipPrePayReq request = new VipPrePayReq();
        // Reads the cache again rather than reusing the order from payAfterVerify. The version
        // check after submit compares against this order's version.
        final Order order = MemberBenefitCacheCenter.ins().getOrder();
        // The cached order is converted to an OrderTO, and only its inner order is sent.
        request.order = OrderConverter.getInstance().to(order).getOrder();
        // Both lists start empty, so the request always carries lists even when no points, balance
        // or coupons are used.
        request.payList = new ArrayList<>();
        request.couponList = new ArrayList<>();
        request.setPointsPayRuleId(pointsRuleId);

        // 会员积分支付
        long pointPrice = benefitContent.getMemberPoints().isUse() ?
                benefitContent.getMemberPoints().getUsedPoint() : 0;
        // Points are added only when isUse is set and the used count is positive. For example,
        // isUse with 0 points adds nothing.
        if (pointPrice > 0) {
            request.payList.add(MemberCalculateUtils.buildPointPayItem(memberCardInfo, pointPrice));
        }

        // 余额支付
        long usedMoney = benefitContent.getMemberBalance().getCurrentUsedAmount();
        // Balance is added only when the used amount is positive, using the same amount that
        // checkCampaignTimeout tested against zero.
        if (usedMoney > 0) {
            request.payList.add(CouponConverter.toVipPayItem(usedMoney));
        }

        // 优惠券支付
        List<CertifyCouponVO> selectedCoupons = MemberBenefitCacheCenter.ins().getSelectCoupons();
        if (!CollectionUtils2.isEmpty(selectedCoupons)) {
            for (CertifyCouponVO vo : selectedCoupons) {
                CouponItem item = CouponConverter.toCouponItem(vo);
                // certifyPrice comes from the coupon discount already on the order; a coupon with
                // no matching discount gets 0.
                item.certifyPrice = getCouponDiscountAmount(vo.couponId);
                request.couponList.add(item);
            }
        }

        request.hasSplitGoods = MemberBenefitCacheCenter.ins().hasOrderSplitGoods();
        // Collects the IDs of unselected coupons in cache order; the same list goes to the
        // monitor, the submit call and the success record.
        List<Long> unSelectedCouponIds = Stream.ofNullable(MemberBenefitCacheCenter.ins().getUnSelectCoupons())
            .map(new com.annimon.stream.function.Function<CertifyCouponVO, Long>() {
                @Override
                public Long apply(CertifyCouponVO certifyCouponVO) {
                    return certifyCouponVO.couponId;
                }
            })
            .toList();

        // Records the start with the same request, items and IDs that the success record below
        // receives.
        MemberMonitorHelper.verifyMemberModelBegin2(request, vipDiscounts, unSelectedCouponIds);

        // Submit emits an order version. A version not greater than the version of the order read
        // above fails with code 502: with an old version of 5, a returned 5 fails and a returned 6
        // succeeds.
        return PayOperationProvider.getDiscountPayOperation()
                .vipPayBackAndPay(request, vipDiscounts, unSelectedCouponIds, true)
                .map(new Function<Integer, MemberResult<Integer>>() {
                    @Override
                    public MemberResult<Integer> apply(Integer orderVersion) throws Exception {
                        MemberResult<Integer> result = new MemberResult<>();
                        result.setData(orderVersion);
                        if (orderVersion > order.getOrderVersion()) {
                            result.setSuccess();
                            MemberMonitorHelper.verifyMemberModelSuccess2(request, vipDiscounts, unSelectedCouponIds, orderVersion);
                        } else {
                            Logger2.e(TAG, "支付失败，新订单版本<旧订单版本");
                            result.setMessage("支付失败");
                            result.setCode(502);
                        }
                        return result;
                    }
                });
    }

    /**
     * Scans only COUPON-mode discounts, converting each to the bo type and then to a CouponDetail
     * to compare coupon IDs. It returns the first match's amount cast to int, and 0 when nothing
     * matches or the order has no discounts.
     */
    private int getCouponDiscountAmount(long couponId) {
        Order order = MemberBenefitCacheCenter.ins().getOrder();
        List<OrderDiscount> discounts = order.getDiscounts();
        if (CollectionUtils2.isEmpty(discounts)) return 0;
        for (OrderDiscount discount : discounts) {
            if (discount.getDiscountMode() == DiscountMode.COUPON) {
                com.sankuai.sjst.rms.ls.order.bo.OrderDiscount orderDiscount =
                        OrderConverter.discountConverter().to(discount);
                CouponDetail couponDetail = (CouponDetail) DiscountTransformUtils.transform(orderDiscount);
                if (couponDetail.getCouponInfo() != null &&
                        couponDetail.getCouponInfo().getCouponId() == couponId) {
                    return (int) discount.getDiscountAmount();
                }
            }
        }
        return 0;
    }

    /**
     * Items follow a fixed order: type "1" for member price, type "2" with the discount value for
     * member discount, then one item per campaign with its campaign type as a string. For example,
     * price and discount with two campaigns give four items.
     */
    private List<VipDiscountItem> buildVipDiscountItems(boolean usePrice, boolean useDiscount, int discountValue,
                                                               boolean useCampaign, List<AbstractCampaign> memberCampaigns) {
        List<VipDiscountItem> list = new ArrayList<>();
        if (usePrice) {
            VipDiscountItem item = new VipDiscountItem();
            item.type = "1";
            list.add(item);
        }
        if (useDiscount) {
            VipDiscountItem item = new VipDiscountItem();
            item.type = "2";
            item.discountValue = discountValue;
            list.add(item);
        }
        // An empty campaign list adds nothing, even when useCampaign is true.
        if (useCampaign && !CollectionUtils2.isEmpty(memberCampaigns)) {
            List<VipDiscountItem> vipCampaigns = Stream.of(memberCampaigns).map(new com.annimon.stream.function.Function<AbstractCampaign, VipDiscountItem>() {
                @Override
                public VipDiscountItem apply(AbstractCampaign c) {
                    VipDiscountItem item = new VipDiscountItem();
                    item.type = String.valueOf(c.getCampaignType());
                    return item;
                }
            }).toList();
            list.addAll(vipCampaigns);
        }
        return list;
    }

    /**
     * 校验是否有支付权益，包括积分，储值余额，优惠券
     */
    private boolean hasPayBenefits() {
        // Any one of valued points, a positive balance or a selected coupon counts. Member price,
        // discount or campaigns alone do not, so verifyMember skips verification for them.
        return (benefitContent.getMemberPoints().isUseWithValue() ||
                benefitContent.getMemberBalance().getCurrentUsedAmount() > 0 ||
                !CollectionUtils2.isEmpty(MemberBenefitCacheCenter.ins().getSelectCoupons()));
    }

    @Override
    public String getDescription() {
        return "确认使用会员优惠";
    }
}
