/*
 * Runs the member payment chain and returns an observable of the order version to use next.
 * vipPayBackAndPay can first cancel unselected coupons, then vipPayWithDiscount applies the member
 * discount list, then vipPrePay pre-verifies and settles any trade numbers the pre-pay returns.
 * The shared VipPrePayReq is changed in place along the way: each step writes the newest order
 * version, or a whole new order, into req.order, so the next request starts from it. Each stage is
 * bracketed by MemberMonitorHelper begin, success or failure reports.
 */
package com.sankuai.ng.business.mobile.member.pay.operation.impl;

import com.sankuai.ng.business.mobile.member.pay.operation.DiscountPayOperation;
import com.sankuai.ng.business.mobile.member.pay.utils.MemberMonitorHelper;
import com.sankuai.ng.checkout.service.common.ICkCommonMobileService;
import com.sankuai.ng.checkout.service.common.exception.PayTimeoutException;
import com.sankuai.ng.checkout.service.common.interfaces.ResultLoader;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.exception.ErrorType;
import com.sankuai.ng.common.network.rx.ApiErrorConsumer;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.RxSchedulers;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.consants.enums.PayTypeEnum;
import com.sankuai.ng.deal.common.sdk.member.CouponConverter;
import com.sankuai.ng.deal.common.sdk.order.OrderCache;
import com.sankuai.ng.deal.common.sdk.utils.RxTransformers;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderDiscount;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderPay;
import com.sankuai.ng.deal.data.sdk.converter.OrderConverter;
import com.sankuai.ng.deal.data.sdk.service.DataServiceFacade;
import com.sankuai.ng.deal.sdk.DealOperations;
import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;
import com.sankuai.sjst.rms.ls.order.common.OrderDiscountStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderPayStatusEnum;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;
import com.sankuai.sjst.rms.ls.order.to.VipDiscountItem;
import com.sankuai.sjst.rms.ls.order.to.VipDiscountReq;
import com.sankuai.sjst.rms.ls.order.to.VipDiscountResp;
import com.sankuai.sjst.rms.ls.order.to.VipPayReqV2;
import com.sankuai.sjst.rms.ls.order.to.VipPrePayReq;
import com.sankuai.sjst.rms.ls.order.to.VipPrePayResp;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

public class MemberPayOperationImpl implements DiscountPayOperation {

    private static final String LOG_TAG = "MemberPayOperationImpl";

    /**
     * Emits one of three versions: the pre-pay version when nothing needs settling, the value from
     * vipPay when settlement succeeds, or the re-queried order's version when settlement failed
     * but none of its trade numbers is still paying.
     */
    @Override
    public Observable<Integer> vipPrePay(final VipPrePayReq req) {
        MemberMonitorHelper.preVerifyMemberPropertyModelBegin2(req);
        // doOnError only reports the failure of the pre-pay call; the error still reaches the
        // subscriber, and the flatMap below is skipped.
        return vipPrePayWithRetry(req).doOnError(new ApiErrorConsumer() {
                    @Override
                    public void onApiError(ApiException throwable) {
                        MemberMonitorHelper.preVerifyMemberPropertyModelFailed2(req, throwable);
                    }
                })
                .flatMap(new Function<VipPrePayResp, ObservableSource<Integer>>() {
                    @Override
                    public ObservableSource<Integer> apply(VipPrePayResp vipPrePayResp) throws Exception {
                        // 核销上报
                        MemberMonitorHelper.reportPrePayResp(vipPrePayResp);
                        // 没有流水号，直接支付
                        if (CollectionUtils2.isEmpty(vipPrePayResp.tradeNos)) {
                            Logger2.info("vipPay", "没有tradeNos，表示不需要进行核销");
                            return Observable.just(vipPrePayResp.getOrderVersion());
                        }
                        Logger2.info("vipPay", "会员预核销成功，马上进行核销请求");

                        // The pay request is built from the pre-pay response, not from req, so it
                        // carries the order version and trade numbers that the pre-pay produced.
                        final VipPayReqV2 payReq = new VipPayReqV2();
                        payReq.setOrderId(vipPrePayResp.getOrderId());
                        payReq.setOrderVersion(vipPrePayResp.getOrderVersion());
                        payReq.setTradeNos(vipPrePayResp.getTradeNos());
                        Logger2.info("vipPay", "VipPayReqV2:" + payReq.toString());
                        MemberMonitorHelper.verifyMemberPropertyModelBegin2(payReq);
                        return DataServiceFacade.getOrderService().vipPay(payReq)
                                .doOnNext(new Consumer<Integer>() {
                                    @Override
                                    public void accept(Integer integer) throws Exception {
                                        MemberMonitorHelper.verifyMemberPropertySuccess2(req, payReq, integer);
                                    }
                                })
                                .onErrorResumeNext(new Function<Throwable, ObservableSource<Integer>>() {
                                    @Override
                                    public ObservableSource<Integer> apply(Throwable throwable) {
                                        MemberMonitorHelper.verifyMemberPropertyModelFailed2(req, payReq, throwable);
                                        // Code 402 or an exception already marked as handled is
                                        // passed on unchanged, even when its type is BUSINESS or
                                        // NETWORK.
                                        if (throwable instanceof ApiException
                                                && (((ApiException) throwable).getErrorCode() == 402
                                                        || ((ApiException) throwable).isHandle())) {
                                            Logger2.error("vipPay", "支付异常：" + StringUtils2.throwableToString(throwable));
                                            return Observable.error(throwable);
                                        } else if (throwable instanceof ApiException && ((ApiException) throwable).getErrorCode() == ExceptionCode.ORDER_VIP_PAY_CLOUD_BUSINESS_ERROR
                                                .getCode()) {
                                            Logger2.error("vipPay", "支付异常：" + StringUtils2.throwableToString(throwable));
                                            ApiException e = ((ApiException) throwable).errorMsg("核销结果查询异常，请以结账页流水展示为准");
                                            return Observable.error(e);
                                        } else if (throwable instanceof ApiException && (((ApiException) throwable).getErrorType() == ErrorType.BUSINESS
                                                || ((ApiException) throwable).getErrorType() == ErrorType.NETWORK)) {
                                            //明确的错误
                                            Logger2.error("vipPay", "支付异常：" + StringUtils2.throwableToString(throwable));
                                            return Observable.error(throwable);
                                        } else {
                                            // 结果不明确时重新拉取订单，检查仍在支付中的流水号
                                            return DealOperations.getOrderFacade().queryOrder()
                                                    .compose(new ObservableTransformer<Order, Order>() {
                                                        @Override
                                                        public ObservableSource<Order> apply(Observable<Order> upstream) {
                                                            return upstream.timeout(10, TimeUnit.SECONDS);
                                                        }
                                                    })
                                                    .flatMap(new Function<Order, ObservableSource<Integer>>() {
                                                        @Override
                                                        public ObservableSource<Integer> apply(Order order) throws Exception {
                                                            // The cache is updated with the fresh order before
                                                            // the decision, so it holds the newest order even
                                                            // when a timeout error follows.
                                                            OrderCache.getInstance().update(order);
                                                            List<String> payingTradeNos = collectPayingTradeNos(order);
                                                            // Only trade numbers from this pay request that are
                                                            // still paying count. For example, paying [A, B] and
                                                            // requested [B, C] give [B], and [B] leads to the
                                                            // timeout error.
                                                            List<String> tradeNos = intersectTradeNos(payingTradeNos, payReq.tradeNos);
                                                            // If none of the requested trade numbers is still
                                                            // paying, the payment counts as settled and the
                                                            // fresh order's version is emitted.
                                                            if (CollectionUtils2.isEmpty(tradeNos)) {
                                                                Logger2.info("vipPay 没有失败的支付流水号");
                                                                return Observable.just(order.getOrderVersion());
                                                            } else {
                                                                Logger2.error("vipPay", "支付异常：未能获取到支付结果");
                                                                // The error carries the unresolved trade numbers and
                                                                // the cloud-timeout code.
                                                                PayTimeoutException exception = new PayTimeoutException();
                                                                exception.setTradeNos(tradeNos);
                                                                exception.errorCode(ExceptionCode.ORDER_PAY_CLOUD_TIMEOUT.getCode());
                                                                exception.errorMsg("未能获取到支付结果");
                                                                return Observable.error(exception);
                                                            }
                                                        }
                                                    });
                                        }
                                    }
                                });
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(RxSchedulers.mainThread());
    }

    @Override
    public Observable<Integer> vipPayBackAndPay(VipPrePayReq req, List<VipDiscountItem> discountList, List<Long> unSelectedCoupons,
            boolean transform) {
        // With no unselected coupons it goes straight to the discount step; otherwise the coupons
        // are cancelled first and the discount step runs on the version that the cancellation
        // returns.
        Logger2.info(LOG_TAG, "vipPayBackAndPay: req=>" + req.toString());
        Observable<Integer> result;
        if (CollectionUtils2.isEmpty(unSelectedCoupons)) {
            Logger2.info(LOG_TAG, "vipPayBackAndPay: unSelectedCoupons为空");
            result = vipPayWithDiscount(req, discountList);
        } else {
            // cancelCoupons takes an Order model, so the raw order inside req is converted first.
            Order validOrder = OrderConverter.getInstance().from(new OrderTO().setOrder(req.getOrder()));
            result = DealOperations.getOrderFacade().cancelCoupons(validOrder, unSelectedCoupons, false)
                    .flatMap(new Function<Integer, ObservableSource<Integer>>() {
                        @Override
                        public ObservableSource<Integer> apply(Integer integer) throws Exception {
                            // The version returned by the cancellation is written back into
                            // req.order, so the discount request built next from req.order carries
                            // it.
                            req.order.setOrderVersion(integer);
                            return vipPayWithDiscount(req, discountList);
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(RxSchedulers.mainThread());
        }
        // With transform set, the loading transformer wraps the whole chain and results are
        // delivered on the main thread again after it.
        return transform ? result.compose(RxTransformers.loadingTransformer(false)).observeOn(RxSchedulers.mainThread()) : result;
    }

    /**
     * 获取结果中支付中的流水号
     */
    public static List<String> collectPayingTradeNos(Order order) {
        // A null order yields an empty list. Trade numbers come first from paying member discounts
        // and then from paying pays, and duplicates are not removed.
        List<String> tradeNos = new ArrayList<>();
        if (order != null) {
            List<OrderDiscount> orderDiscounts = CouponConverter.getMemberDiscounts(order);
            for (int i = 0; i < orderDiscounts.size(); i++) {
                OrderDiscount discount = orderDiscounts.get(i);
                // A discount counts only in PLACE_PAYING status with a non-null extra, and its
                // trade number is added only if it is non-empty.
                if (discount.getStatus() == OrderDiscountStatusEnum.PLACE_PAYING
                        && discount.getExtra() != null) {
                    String tradeNo = discount.getExtra().getTradeNo();
                    if (!StringUtils2.isEmpty((CharSequence) tradeNo)) {
                        tradeNos.add(tradeNo);
                    }
                }
            }

            List<OrderPay> orderPays = order.getPays();
            if (!CollectionUtils2.isEmpty(orderPays)) {
                for (int i = 0; i < orderPays.size(); i++) {
                    OrderPay orderPay = orderPays.get(i);
                    // MT_GROUP pays are skipped. Only CRM_STORE_PAY or CRM_POINT_PAY pays in
                    // PAYING status add their trade number, and that number is not checked for
                    // emptiness.
                    if (orderPay.getPayType() != PayTypeEnum.MT_GROUP.getTypeId()) {
                        if (orderPay.getPayType() == PayTypeEnum.CRM_STORE_PAY.getTypeId() && orderPay.getStatus() == OrderPayStatusEnum.PAYING) {
                            tradeNos.add(orderPay.getTradeNo());
                        }
                        if (orderPay.getPayType() == PayTypeEnum.CRM_POINT_PAY.getTypeId() && orderPay.getStatus() == OrderPayStatusEnum.PAYING) {
                            tradeNos.add(orderPay.getTradeNo());
                        }
                    }
                }
            }
        }
        return tradeNos;
    }

    private Observable<Integer> vipPayWithDiscount(final VipPrePayReq req, List<VipDiscountItem> vipDiscountItems) {
        // The request shares req.order by reference. The response then either replaces req's order
        // or copies in only its version, and vipPrePay runs on the updated req.
        final VipDiscountReq discountReq = new VipDiscountReq();
        discountReq.order = req.order;
        discountReq.discountList = vipDiscountItems;
        MemberMonitorHelper.verifyMemberEquityModelBegin2(discountReq);
        return DataServiceFacade.getOrderService().vipDiscount(discountReq)
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        MemberMonitorHelper.verifyMemberEquityModelException2(discountReq, throwable);
                    }
                })
                .flatMap(new Function<VipDiscountResp, ObservableSource<Integer>>() {

                    @Override
                    public ObservableSource<Integer> apply(@NotNull VipDiscountResp vipDiscountResp) throws Exception {
                        // If placeOrder is set, the whole order from the response replaces req's
                        // order. Otherwise only the new version is copied into the existing order,
                        // so local order data is kept.
                        if (vipDiscountResp.placeOrder) {
                            req.setOrder(vipDiscountResp.order);
                            Logger2.info("MemberPayOperationImpl", "Method = vipPayWithDiscount，vipDiscountResp.placeOrder" + vipDiscountResp.placeOrder
                                    + "更新订单数据");
                        } else {
                            req.order.setOrderVersion(vipDiscountResp.order.orderVersion);
                            Logger2.info("MemberPayOperationImpl", "Method = vipPayWithDiscount, 不更新订单数据");
                        }
                        MemberMonitorHelper.verifyMemberDiscountEnd2(discountReq, vipDiscountResp == null ? false : vipDiscountResp.placeOrder);
                        Logger2.info(LOG_TAG, "vipPayWithDiscount:新订单版本=>" + req.order.orderVersion);
                        // The pre-pay and settlement chain runs only after the discount has been
                        // applied and the version updated.
                        return vipPrePay(req);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(RxSchedulers.mainThread());
    }

    private List<String> intersectTradeNos(List<String> payingTradeNos, List<String> requestTradeNos) {
        List<String> intersect;
        // If either list is empty, the shared immutable empty list is returned. Otherwise the
        // result keeps the order of payingTradeNos and repeats any duplicates it has.
        if (CollectionUtils2.isEmpty(payingTradeNos) || CollectionUtils2.isEmpty(requestTradeNos)) {
            intersect = Collections.EMPTY_LIST;
        } else {
            intersect = new ArrayList<>();
            for (int i = 0; i < payingTradeNos.size(); i++) {
                String payTradeNO = payingTradeNos.get(i);
                if (requestTradeNos.contains(payTradeNO)) {
                    intersect.add(payTradeNO);
                }
            }
        }
        return intersect;
    }

    private Observable<VipPrePayResp> vipPrePayWithRetry(final VipPrePayReq req) {
        // If the service cannot be located, the chain fails at once with a NullPointerException
        // carrying a user-facing message.
        ICkCommonMobileService iCkCommonMobileService = ServiceLocator.getService(ICkCommonMobileService.class);
        if (iCkCommonMobileService == null) {
            Logger2.error(LOG_TAG, "iCkCommonMobileService == null");
            return Observable.error(new NullPointerException("数据异常，请稍后再试"));
        } else {
            return iCkCommonMobileService.runAsync(new ResultLoader<VipPrePayResp>() {
                @Override
                public Observable<VipPrePayResp> load(int turn) {
                    // The load is called once for each turn that runAsync drives, and the second
                    // argument to vipPrePay is true only when turn is 1.
                    Logger2.info(LOG_TAG, "vipPrePayWithRetry:force=>" + turn);
                    return DataServiceFacade.getOrderService().vipPrePay(req, turn == 1);
                }
            });
        }
    }
}
