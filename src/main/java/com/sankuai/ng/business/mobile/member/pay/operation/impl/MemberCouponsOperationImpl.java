/*
 * Wraps the promotion calculator's coupon operations in RxJava Observables for the member payment
 * flow: matching a coupon set, applying one coupon, cancelling one or several, and releasing
 * coupons by id. Every apply or cancel changes the passed order through DiscountCalculator and
 * then recalculates it, so the emitted order carries updated totals. The coupon-detail path
 * converts the server coupon into a CouponInfo and checks it against the order, using both
 * calculator matching and the server's unusable statuses. It then batch-applies the coupon with a
 * use count of one and recalculates with an oddment that depends on whether any coupon discount
 * remains. Failures come back as code 502 with conflicting discount names or a fallback text, and
 * monitor hooks record begin, end and error events.
 */
package com.sankuai.ng.business.mobile.member.pay.operation.impl;

import com.sankuai.ng.business.mobile.member.pay.bean.MemberBenefitCacheCenter;
import com.sankuai.ng.business.mobile.member.pay.converter.CouponInfoConverter;
import com.sankuai.ng.business.mobile.member.pay.operation.CouponPayOperation;
import com.sankuai.ng.business.mobile.member.pay.utils.CouponConverter;
import com.sankuai.ng.business.mobile.member.pay.utils.MemberCalculateUtils;
import com.sankuai.ng.business.mobile.member.pay.utils.MemberMonitorHelper;
import com.sankuai.ng.business.mobile.member.pay.utils.OrderCouponDiscountUtils;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.deal.data.sdk.DealDataContext;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.converter.OrderConverter;
import com.sankuai.ng.deal.data.sdk.util.DealConfigProvider;
import com.sankuai.ng.deal.data.sdk.util.OrderCalculateHelper;
import com.sankuai.ng.deal.member.MemberResult;
import com.sankuai.ng.member.bean.result.MemberCouponDetail;
import com.sankuai.ng.member.verification.sdk.to.CompleteCardInfoDTO;
import com.sankuai.ng.member.vo.CertifyCouponVO;
import com.sankuai.ng.member.vo.CouponSummaryVO;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.CampaignUnusableReason;
import com.sankuai.rms.promotioncenter.calculatorv2.coupon.bo.CouponInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.coupon.result.MatchCouponResult;
import com.sankuai.sjst.rms.ls.order.bo.OrderDiscount;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;
import com.sankuai.sjst.rms.order.calculator.calculate.OrderCalculateResult;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.CouponBatchApplyParam;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.DiscountApplyResult;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.MatchCouponParam;
import com.sankuai.sjst.rms.order.calculator.campaign.v2.DiscountCalculator;
import com.sankuai.sjst.rms.order.calculator.util.OrderGoodsUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

public class MemberCouponsOperationImpl implements CouponPayOperation {
    private static final String TAG = "MemberCouponsOperationImpl";

    @Override
    public Observable<MemberResult<List<CertifyCouponVO>>> applyCoupons(
            final Order order, Set<CertifyCouponVO> coupons, CompleteCardInfoDTO card,
            boolean useDiscount, boolean isForceCalculate, boolean ignoreError) {

        // Emits exactly one MemberResult. A null order or an empty coupon set gives code 501.
        // Otherwise it gives success with the usable subset, which may be empty. Matching runs
        // against the order held by MemberBenefitCacheCenter after conversion, not against the
        // order argument, which only serves the null check. card, useDiscount, isForceCalculate
        // and ignoreError are not read here.
        return Observable.just(0).map(new Function<Integer, MemberResult<List<CertifyCouponVO>>>() {

            @Override
            public MemberResult<List<CertifyCouponVO>> apply(Integer ignored) throws Exception {
                MemberResult<List<CertifyCouponVO>> result = new MemberResult<>();
                if (order == null) {
                    result.setCode(501);
                    result.setMsg("订单数据为空");
                    Logger2.info(TAG, "订单数据为空");
                } else if (CollectionUtils2.isEmpty(coupons)) {
                    result.setCode(501);
                    result.setMsg("暂无优惠券");
                    Logger2.info(TAG, "暂无优惠券");
                } else {
                    List<CertifyCouponVO> list = new ArrayList<>();
                    // Both lists are shallow copies holding the same coupon objects. Any usable
                    // flag that matching sets on a coupon is therefore seen when the loop below
                    // reads listTemp.
                    List<CertifyCouponVO> listTemp = new ArrayList<>(coupons);
                    MemberCalculateUtils.matchMemberCoupons(OrderConverter.getInstance().to(MemberBenefitCacheCenter.ins().getOrder()).getOrder(), new ArrayList<>(listTemp));
                    for (CertifyCouponVO coupon : listTemp) {
                        if (coupon.isUsable()) {
                            list.add(coupon);
                        }
                    }
                    result.markSuccess();
                    result.setData(list);
                }
                return result;
            }
        });
    }

    @Override
    public Observable<MemberResult<com.sankuai.sjst.rms.ls.order.bo.Order>> applyCouponWithOptions(
            final com.sankuai.sjst.rms.ls.order.bo.Order order, CertifyCouponVO coupon, final boolean ignoreError, final long rebateApplyTime) {
        // Applies through MemberCalculateUtils.applyMemberCoupon. On success it recalculates and
        // emits the order returned in applyResult, not the input order. On failure it emits code
        // 502 with the conflict text. rebateApplyTime is not passed on here.
        return Observable.just(coupon).flatMap(new Function<CertifyCouponVO, ObservableSource<MemberResult<com.sankuai.sjst.rms.ls.order.bo.Order>>>() {

            @Override
            public ObservableSource<MemberResult<com.sankuai.sjst.rms.ls.order.bo.Order>> apply(CertifyCouponVO coupon) throws Exception {
                DiscountApplyResult applyResult = MemberCalculateUtils.applyMemberCoupon(order, coupon, ignoreError);

                MemberResult<com.sankuai.sjst.rms.ls.order.bo.Order> result = new MemberResult<>();
                if (applyResult.isSuccess()) {
                    OrderCalculateResult calculateResult = MemberCalculateUtils.calculateOrder(applyResult.getOrder(), false);
                    result.markSuccess();
                    result.setData(calculateResult.getOrder());
                    Logger2.info(TAG, "应用优惠券成功");
                    return Observable.just(result);
                } else {
                    result.setCode(502);
                    // Conflict names are resolved against the input order. An empty result falls
                    // back to the generic text, so the failure message is never blank.
                    String conflictDiscount = MemberCalculateUtils.buildConflictDiscountNames(applyResult.getHandleResult(), order);
                    if (StringUtils2.isEmpty(conflictDiscount)) {
                        conflictDiscount = "已使用优惠";
                    }
                    result.setMsg(conflictDiscount);
                    Logger2.info(TAG, "应用优惠券失败" + conflictDiscount);
                    return Observable.just(result);
                }
            }
        });
    }

    @Override
    public Observable<com.sankuai.sjst.rms.ls.order.bo.Order> applyCoupon(final com.sankuai.sjst.rms.ls.order.bo.Order order, CertifyCouponVO coupon) {
        // Despite the name, this removes the coupon: it clears checked and usedOnOrder on the VO,
        // cancels the coupon id on the order, and emits the order recalculated from that same
        // object.
        return Observable.just(coupon).flatMap(new Function<CertifyCouponVO, ObservableSource<com.sankuai.sjst.rms.ls.order.bo.Order>>() {

            @Override
            public ObservableSource<com.sankuai.sjst.rms.ls.order.bo.Order> apply(CertifyCouponVO coupon) throws Exception {
                coupon.setChecked(false);
                coupon.setUsedOnOrder(false);
                // The id passed to cancelCoupon comes from the converted CouponInfo, not directly
                // from the VO.
                CouponInfo couponInfo = CouponConverter.toCouponInfo(coupon);

                DiscountCalculator.getInstance().cancelCoupon(order, couponInfo.getCouponId());

                return Observable.just(MemberCalculateUtils.calculateOrder(order, false).getOrder());
            }

        });
    }

    @Override
    public Observable<com.sankuai.sjst.rms.ls.order.bo.Order> applyCouponList(final com.sankuai.sjst.rms.ls.order.bo.Order order, List<CertifyCouponVO> couponVOList) {
        // A null or empty list emits the input order as is, with no recalculation. Otherwise every
        // coupon's id is collected and its flags are reset, then all ids are cancelled in one
        // batch before a single recalculation.
        return Observable.just(couponVOList == null ? new ArrayList<CertifyCouponVO>() : couponVOList).flatMap(new Function<List<CertifyCouponVO>, ObservableSource<com.sankuai.sjst.rms.ls.order.bo.Order>>() {
            @Override
            public ObservableSource<com.sankuai.sjst.rms.ls.order.bo.Order> apply(List<CertifyCouponVO> certifyCouponVOS) throws Exception {
                List<Long> couponIdList = new ArrayList<>();
                if (CollectionUtils2.isEmpty(certifyCouponVOS)) {
                    return Observable.just(order);
                }
                for (CertifyCouponVO item : certifyCouponVOS) {
                    couponIdList.add(item.couponId);
                    item.setChecked(false);
                    item.setUsedOnOrder(false);
                }
                DiscountCalculator.getInstance().batchCancelCoupon(order, couponIdList);
                return Observable.just(MemberCalculateUtils.calculateOrder(order, false).getOrder());
            }
        });
    }

    @Override
    public Observable<MemberResult<com.sankuai.sjst.rms.ls.order.bo.Order>> applyCouponDetail(final com.sankuai.sjst.rms.ls.order.bo.Order inputOrder, MemberCouponDetail couponDetail, final long couponId, final boolean ignoreError,
                                                                                              final long rebateApplyTime) {
        // A null detail or a detail without origin is filtered out, so the stream completes
        // without emitting any MemberResult. Subscribers must handle completion with no item.
        return (couponDetail == null ? Observable.<MemberCouponDetail>empty() : Observable.just(couponDetail))
                .filter(new Predicate<MemberCouponDetail>() {
                    @Override
                    public boolean test(@NonNull MemberCouponDetail memberCouponDetail) throws Exception {
                        return memberCouponDetail != null && memberCouponDetail.getOrigin() != null;
                    }
                })
                // 转化为券领域模型
                .flatMap(new Function<MemberCouponDetail, ObservableSource<CouponInfo>>() {
                    @Override
                    public ObservableSource<CouponInfo> apply(@NonNull MemberCouponDetail couponDetail) throws Exception {
                        CouponSummaryVO couponSummaryVO = couponDetail.getOrigin();
                        CouponInfo couponInfo = new CouponInfoConverter(couponId).convert(couponSummaryVO);
                        return Observable.just(couponInfo);
                    }
                })
                // 应用券到购物车
                .flatMap(new Function<CouponInfo, ObservableSource<MemberResult<com.sankuai.sjst.rms.ls.order.bo.Order>>>() {
                    @Override
                    public ObservableSource<MemberResult<com.sankuai.sjst.rms.ls.order.bo.Order>> apply(@NonNull CouponInfo couponInfo) throws Exception {
                        MemberResult<com.sankuai.sjst.rms.ls.order.bo.Order> memberResult = new MemberResult<>();
                        // Uses the couponDetail captured from the method argument; the filter
                        // above guarantees it is non-null and has an origin.
                        DiscountApplyResult applyResult = applyCouponToOrder(inputOrder, couponDetail, couponId, rebateApplyTime);

                        if (applyResult.isSuccess()) {
                            memberResult.markSuccess();
                            OrderCalculateResult calculateResult = calculateOrderResult(applyResult.getOrder());
                            // calculateOrderResult returns null only for a null order. In that
                            // case the result is marked success but carries no data.
                            if (calculateResult != null) {
                                memberResult.setData(calculateResult.getOrder());
                            }
                        } else {
                            memberResult.setCode(502);
                            String conflictDiscount = MemberCalculateUtils.buildConflictDiscountNames(applyResult.getHandleResult(), inputOrder);
                            if (StringUtils2.isEmpty(conflictDiscount)) {
                                conflictDiscount = "已使用优惠";
                            }
                            memberResult.setMsg(conflictDiscount);
                        }
                        return Observable.just(memberResult);
                    }
                })
                // 异常监控
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        MemberMonitorHelper.applyCouponFailure2(inputOrder, couponId, throwable);
                    }
                });
    }

    @Override
    public Observable<com.sankuai.sjst.rms.ls.order.bo.Order> releaseCoupons(final com.sankuai.sjst.rms.ls.order.bo.Order order, final List<Long> couponIds) {
        // Runs at call time, before subscription, and dereferences order.orderId. A null order
        // therefore throws immediately instead of through the stream's error path.
        MemberMonitorHelper.cancelCouponBegin2(order.orderId, couponIds);
        return Observable.just(couponIds).flatMap(new Function<List<Long>, ObservableSource<com.sankuai.sjst.rms.ls.order.bo.Order>>() {

            @Override
            public ObservableSource<com.sankuai.sjst.rms.ls.order.bo.Order> apply(List<Long> couponIds) throws Exception {
                // An empty id list emits the order untouched and skips the end-monitor call, so
                // only real cancellations are reported as finished.
                if (CollectionUtils2.isEmpty(couponIds)) {
                    return Observable.just(order);
                }
                DiscountCalculator.getInstance().batchCancelCoupon(order, couponIds);
                MemberMonitorHelper.cancelCouponEnd2(order.orderId, couponIds);
                // Unlike applyCouponList, this recalculation goes through calculateOrderResult, so
                // the oddment is reset according to the coupons still on the order.
                return Observable.just(calculateOrderResult(order).getOrder());
            }

        }).doOnError(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                MemberMonitorHelper.cancelCouponFailure2(order, couponIds, throwable);
            }
        });
    }

    /**
     * 计算抹零
     *
     * @return 抹零金额
     */
    private long calculateOddment(com.sankuai.sjst.rms.ls.order.bo.Order order, List<OrderDiscount> couponList) {
        // 有商品在会员价或会员折扣生效的时候，不抹零
        if (OrderGoodsUtils.isMemberPriceUsed(order) || MemberCalculateUtils.hasVipDiscount(order)) {
            // The result is either 0 or the oddment of DealDataContext's current order. That value
            // never depends on the order argument and is used only when couponList is empty. For
            // example, one remaining coupon discount gives 0, and no coupons with no member
            // pricing gives the current order's oddment.
            return 0;
        } else {
            // 需要校验下当前是否有优惠券生效
            return CollectionUtils2.isEmpty(couponList) ? DealDataContext.getInstance().getCurrentOrder().getBase().getOddment() : 0;
        }
    }

    /**
     * 重新计算订单，抹零金额按当前优惠券情况设置
     */
    private OrderCalculateResult calculateOrderResult(com.sankuai.sjst.rms.ls.order.bo.Order order) {
        // A null order yields null, which callers must check before reading the order.
        if (order == null) {
            return null;
        }
        OrderTO orderTO = new OrderTO().setOrder(order);
        // Coupon discounts are read from the order before recalculation. They decide whether any
        // oddment is kept.
        List<OrderDiscount> couponList = OrderCouponDiscountUtils.getCouponDiscounts(order, false);
        long oddment = calculateOddment(order, couponList);
        // The oddment is written onto the order held by orderTO before calculating, so the
        // calculator sees the new value.
        orderTO.getOrder().getBase().setOddment(oddment);
        // The flag is true exactly when the oddment was zeroed. For example, with a coupon applied
        // the oddment is 0 and calculate receives true.
        return OrderCalculateHelper.calculate(orderTO, oddment == 0);
    }

    /**
     * 校验优惠券的可应用性
     */
    private boolean checkCouponMatch(com.sankuai.sjst.rms.ls.order.bo.Order order, CouponInfo couponInfo, MemberCouponDetail couponDetail,
                                     long timeMills) {
        // Any missing input counts as not applicable, and no message is appended.
        if (order == null || couponInfo == null || couponDetail == null) {
            return false;
        }
        // 匹配优惠券
        MatchCouponParam param = new MatchCouponParam();
        param.setOrder(order);
        List<CouponInfo> couponInfoList = new ArrayList<>();
        couponInfoList.add(couponInfo);
        param.setCouponList(couponInfoList);
        // The check time is the caller's timestamp, which in applyCouponToOrder is
        // rebateApplyTime.
        param.setCheckTime(new Date(timeMills));
        MatchCouponResult matchCouponResult = DiscountCalculator.getInstance().matchCoupon(param.getOrder(), param.getCouponList(), param.getCheckTime());
        // monitor
        MemberMonitorHelper.reportMatchCoupon(param, matchCouponResult);
        // Monitoring has already been reported above, even when the match result is null.
        if (matchCouponResult == null) {
            return false;
        }

        // 可用，且会员服务端没有不可用原因
        if (!CollectionUtils2.isEmpty(matchCouponResult.getUsableCouponList())
                && couponDetail.getOrigin() != null
                && CollectionUtils2.isEmpty(couponDetail.getOrigin().unusableStatusList)) {
            return true;
        }
        // This point is reached when the calculator found no usable coupon or the server listed
        // unusable statuses. With no unusable info from the calculator, it returns false without
        // adding any message.
        if (CollectionUtils2.isEmpty(matchCouponResult.getUnusableCouponInfoList())) {
            return false;
        }

        // For each unusable entry, every reason message except PAY_DISCOUNT_ERROR is appended,
        // followed by the combined text from buildUnusableReason. A reason can therefore appear
        // twice. Messages accumulate on the caller's couponDetail across calls.
        for (MatchCouponResult.UnusableCouponInfo unusableCouponInfo : matchCouponResult.getUnusableCouponInfoList()) {
            if (CollectionUtils2.isEmpty(unusableCouponInfo.getUnusableReasonList())) {
                continue;
            }
            for (MatchCouponResult.UnusableReason unusableReason : unusableCouponInfo.getUnusableReasonList()) {
                if (unusableReason.getCode() != CampaignUnusableReason.PAY_DISCOUNT_ERROR.getCode()) {
                    couponDetail.appendUnavailableMsg(unusableReason.getMsg());
                }
            }
            couponDetail.appendUnavailableMsg(MemberCalculateUtils.buildUnusableReason(unusableCouponInfo.getUnusableReasonList()));
        }
        // Every path that reaches the reason loop reports the coupon as not applicable.
        return false;
    }

    /**
     * 应用券到购物车
     */
    private DiscountApplyResult applyCouponToOrder(com.sankuai.sjst.rms.ls.order.bo.Order order, MemberCouponDetail couponDetail,
                                                   long couponId, long rebateApplyTime) {
        // The result starts as a failure, so every early return reports failure with no order and
        // no handle result. The caller then builds its conflict text from an empty handle result
        // and falls back to the generic message.
        DiscountApplyResult applyResult = new DiscountApplyResult();
        applyResult.setSuccess(false);
        // Recalculates the input order before matching, so matching sees current totals with the
        // oddment rule applied.
        calculateOrderResult(order);
        if (couponDetail == null || couponDetail.getOrigin() == null) {
            return applyResult;
        }
        CouponSummaryVO couponSummaryVO = couponDetail.getOrigin();
        // 转化为券领域模型
        CouponInfoConverter converter = new CouponInfoConverter(couponId);
        CouponInfo couponInfo = converter.convert(couponSummaryVO);
        // Matching time is the rebate apply time rather than the current clock.
        boolean canApplyCoupon = checkCouponMatch(order, couponInfo, couponDetail, rebateApplyTime);
        if (!canApplyCoupon) {
            //校验不通过
            return applyResult;
        }
        CouponBatchApplyParam param = new CouponBatchApplyParam();
        param.setApplyTime(rebateApplyTime);
        param.setOrder(order);
        List<Long> couponIdList = new ArrayList<>();
        couponIdList.add(couponId);
        // Exactly one use of the single coupon id is requested.
        param.setUseCount(1);
        param.setCouponIdList(couponIdList);
        param.setCouponType(couponSummaryVO.getType());
        MatchCouponResult.UsableCouponInfo usableCouponInfo = null;

        try {
            if (couponDetail.getUsableCouponInfo() != null) {
                // The calculator receives a clone of the usable-coupon info. If cloning fails, the
                // error is only logged and the parameter stays null.
                usableCouponInfo = couponDetail.getUsableCouponInfo().clone();
            }
        } catch (CloneNotSupportedException e) {
            Logger2.e(TAG, e.getMessage());
        }
        param.setUsableCouponInfo(usableCouponInfo);
        param.setAllSharedGroupParam(DealConfigProvider.getAllSharedGroupParam());
        // monitor
        MemberMonitorHelper.reportCouponBatchApply(param);
        // Replaces the preset failure result with the calculator's result, whether it succeeded or
        // failed.
        applyResult = DiscountCalculator.getInstance().batchApplyCoupon(param);
        // monitor
        MemberMonitorHelper.reportCouponBatchApplyResult(param, applyResult);
        // Recalculates the input order after applying. The caller then recalculates the order
        // inside applyResult again.
        calculateOrderResult(order);
        return applyResult;
    }
}
