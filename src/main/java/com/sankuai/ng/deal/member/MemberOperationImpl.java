/*
 * Keeps the member (VIP card) state of the order being edited in step with the order and with
 * server-side member data, and sends member-related requests: card login, pay-backs of member
 * stored-value and point payments and coupons, refunds, pay queries and purchase-limit usage
 * queries. Nearly every method reads the Order from DealDataContext when it is called, so results
 * follow whatever order is held there at that moment. Card info, member info and the member
 * campaigns built from card rules are written back into DealDataContext and CampaignProvider,
 * which other callers share. init must run first, or campaign-apply UPDATE events never trigger
 * refreshMemberInfo, whose card reload runs fetchCardInfo, then loadCardCampaigns, then
 * fetchMemberInfo, and ends with a MemberUpdatedEvent.
 */
package com.sankuai.ng.deal.member;

import android.support.annotation.Nullable;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Predicate;
import com.google.common.collect.Sets;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.ApiClient;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.rx.ApiObserver;
import com.sankuai.ng.common.network.rx.ApiTransformers;
import com.sankuai.ng.common.time.TimeManager;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.Schedulers;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.consants.enums.PayTypeEnum;
import com.sankuai.sjst.rms.promotioncenter.constant.campaign.CampaignType;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;
import com.sankuai.sjst.rms.promotioncenter.discountshared.constant.MemberDiscountType;
import com.sankuai.ng.config.converter.campaign.CampaignRuleConverter;
import com.sankuai.ng.deal.common.events.CampaignApplyEvent;
import com.sankuai.ng.deal.common.events.EventTypeEnum;
import com.sankuai.ng.deal.common.events.MemberUpdatedEvent;
import com.sankuai.ng.deal.common.sdk.member.CouponConverter;
import com.sankuai.ng.deal.common.sdk.member.MemberLimitQuery;
import com.sankuai.ng.deal.common.sdk.utils.RxTransformers;
import com.sankuai.ng.deal.data.sdk.DealDataContext;
import com.sankuai.ng.deal.data.sdk.api.MemberApi;
import com.sankuai.ng.deal.data.sdk.bean.campain.CampaignProvider;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderDiscount;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderPay;
import com.sankuai.ng.deal.data.sdk.converter.OrderConverter;
import com.sankuai.ng.deal.data.sdk.converter.campaign.CampaignConverter;
import com.sankuai.ng.deal.data.sdk.converter.discount.DiscountLimitConverter;
import com.sankuai.ng.deal.data.sdk.service.DataServiceFacade;
import com.sankuai.ng.deal.data.sdk.service.DealServices;
import com.sankuai.ng.member.bean.result.CompleteCardInfosResp;
import com.sankuai.ng.member.verification.sdk.to.CampaignRuleDTO;
import com.sankuai.ng.member.verification.sdk.to.CompleteCardInfoDTO;
import com.sankuai.ng.member.verification.sdk.to.CompleteMemberInfoResp;
import com.sankuai.ng.member.verification.sdk.to.MemberInfoAndCardInfoDTO;
import com.sankuai.ng.rxbus.RxBus;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.AbstractDiscountDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.AbstractCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.AbstractCampaignDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.limit.LimitQueryTime;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.limit.MultiPurchaseLimitUtil;
import com.sankuai.rms.promotioncenter.calculatorv2.coupon.detail.CouponDetail;
import com.sankuai.sjst.rms.ls.discount.controller.model.DiscountUsedLimitQueryReq;
import com.sankuai.sjst.rms.ls.discount.controller.model.DiscountUsedLimitQueryResp;
import com.sankuai.sjst.rms.ls.discount.to.DiscountLimitUsedTO;
import com.sankuai.sjst.rms.ls.discount.to.DiscountUsedLimitQueryTO;
import com.sankuai.sjst.rms.ls.discount.to.UserIdentifyTO;
import com.sankuai.sjst.rms.ls.order.common.OrderPayStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderPayTypeEnum;
import com.sankuai.sjst.rms.ls.order.to.CouponBackItem;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;
import com.sankuai.sjst.rms.ls.order.to.PayQueryReq;
import com.sankuai.sjst.rms.ls.order.to.PayQueryResp;
import com.sankuai.sjst.rms.ls.order.to.VipLoginReq;
import com.sankuai.sjst.rms.ls.order.to.VipLoginResp;
import com.sankuai.sjst.rms.ls.order.to.VipPayBackItem;
import com.sankuai.sjst.rms.ls.order.to.VipPayBackReq;
import com.sankuai.sjst.rms.ls.order.to.VipPayBackResp;
import com.sankuai.sjst.rms.order.calculator.util.OrderGoodsUtils;
import com.sankuai.sjst.rms.promotioncenter.base.bo.limit.DiscountLimitUsed;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Holds no instance state beyond the log tag; everything it reads or changes lives in
 * DealDataContext, CampaignProvider or the request services, so several instances would act on the
 * same data.
 */
public class MemberOperationImpl implements MemberOperation {
    private static final String TAG = "MemberOperationImpl";

    @Override
    public void init() {
        // The subscription is made here and nowhere else, so the member refresh on campaign
        // updates only works once init has been called.
        this.subscribeEvents();
    }

    /**
     * 订阅OP同步的结果事件
     */
    private void subscribeEvents() {
        // Events are delivered on Schedulers.mainThread() before handling, so refreshMemberInfo and the
        // requests it starts are begun from that scheduler, not from the thread that posted the
        // event.
        RxBus.getInstance().toObservable(CampaignApplyEvent.class)
                .observeOn(Schedulers.mainThread())
                .subscribe(new Consumer<CampaignApplyEvent>() {
                    @Override
                    public void accept(CampaignApplyEvent campaignApplyEvent) throws Exception {
                        handleOpResult(campaignApplyEvent);
                    }

                    public void handleOpResult(CampaignApplyEvent opResultEvent) throws Exception {
                        Logger2.c(TAG, "[method = accept] params: opResultEvent = " + opResultEvent);
                        EventTypeEnum eventTypeEnum = opResultEvent.getEventType();
                        // Only UPDATE leads to a member refresh; every other event type is logged
                        // and ignored.
                        switch (eventTypeEnum) {
                            case UPDATE:
                                refreshMemberInfo();
                                break;
                            default:
                                break;
                        }
                    }
                });


    }

    /**
     * Compares the card id in the cached member and card DTO with the VIP card id now on the
     * order, where 0 means no card. For example, cached 12 and order 0 clears the cache and
     * publishes MemberUpdatedEvent; cached 0 and order 34 clears, loads card 34 and its member,
     * then publishes; cached 34 and order 34 does nothing and publishes nothing.
     */
    private void refreshMemberInfo() {
        MemberInfoAndCardInfoDTO memberInfoTo = DealDataContext.getInstance().getMemberInfoAndCardInfo();
        //获取当前会员卡Id
        long cachedCardId = 0L;
        // Any missing link in the cached chain leaves cachedCardId at 0, so "no cached card" and
        // "no card" are handled the same way.
        if (memberInfoTo != null && memberInfoTo.cardInfo != null && memberInfoTo.cardInfo.getCardInfo() != null) {
            cachedCardId = memberInfoTo.cardInfo.getCardInfo().getId();
        }
        //获取最新的会员卡ID
        Order latestOrder = DealDataContext.getInstance().getOrder();
        long latestCardId = 0L;
        // Ids of 0 or below on the order are treated as no card at all, so latestCardId stays 0.
        if (latestOrder != null && latestOrder.getBase() != null && latestOrder.getBase().getVipCardId() > 0) {
            //获取到最新的卡id
            latestCardId = latestOrder.getBase().getVipCardId();
        }
        // Runs whenever the order has no card, even if nothing was cached; when both ids are 0
        // this is the only effect and no event is published.
        if (latestCardId <= 0L) {
            //需要清空当前卡信息
            DealDataContext.getInstance().setMemberInfoAndCardInfo(null);
            CampaignProvider.getInstance().updateMemberCampaigns(null);
        }
        Logger2.c(TAG, "UPDATE, cachedCardId = " + cachedCardId + " latestCardId =" + latestCardId);
        if (latestCardId != cachedCardId) {
            //卡信息发生了变化 ， 刷新卡信息和会员信息
            DealDataContext.getInstance().setMemberInfoAndCardInfo(null);
            CampaignProvider.getInstance().updateMemberCampaigns(null);
            if (latestCardId > 0L) {
                //需要刷新会员信息至最新
                fetchCardInfo(latestCardId).flatMap(new Function<CompleteCardInfoDTO, ObservableSource<CompleteMemberInfoResp>>() {
                    @Override
                    public ObservableSource<CompleteMemberInfoResp> apply(@NonNull CompleteCardInfoDTO cardDto) throws Exception {
                        // A card DTO without inner card info throws inside flatMap here, which
                        // ends the chain as an error instead of loading a member.
                        return fetchMemberInfo(cardDto.getCardInfo().getMemberId());
                    }
                }).subscribe(new ApiObserver<CompleteMemberInfoResp>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull CompleteMemberInfoResp memberResp) {
                        // Reached only after fetchMemberInfo's doOnNext has saved the response, so
                        // listeners of the event see the new member info in DealDataContext.
                        onMemberInfoLoaded(memberResp);
                    }

                    // 会员信息成功拉回,发布更新会员信息事件
                    public void onMemberInfoLoaded(@NonNull CompleteMemberInfoResp resp) {
                        RxBus.getInstance().post(new MemberUpdatedEvent());
                    }

                    @Override
                    public void onApiError(ApiException error) {
                        Logger2.e(TAG, "refreshMemberInfo:" + StringUtils2.getStackTraceString(error));
                        RxBus.getInstance().post(new MemberUpdatedEvent());
                    }
                });

            } else {
                // The card was removed from the order: no request is needed, listeners are told
                // straight away.
                RxBus.getInstance().post(new MemberUpdatedEvent());
            }
        }
    }

    @Override
    public boolean hasVipCard() {
        Order order = DealDataContext.getInstance().getOrder();
        return order != null && order.getBase() != null
                && (order.getBase().getVipCardId() > 0 || StringUtils2.isNotEmpty(order.getBase().getThirdVipCardId()));
    }

    @Override
    public void setVipCardId(long cardId) {
        // Changes only the order's base field; it publishes no event and reloads no card info,
        // which happens later only through an UPDATE event calling refreshMemberInfo.
        Order order = DealDataContext.getInstance().getOrder();
        if (order != null && order.getBase() != null) {
            order.getBase().setVipCardId(cardId);
        }
    }

    @Override
    public void setThirdVipCardId(String thirdCardId) {
        Order order = DealDataContext.getInstance().getOrder();
        if (order != null && order.getBase() != null) {
            order.getBase().setThirdVipCardId(thirdCardId);
        }
    }

    @Override
    public long getVipCardId() {
        // Returns 0 both when there is no order and when the order has no card, so callers cannot
        // tell those cases apart.
        Order order = DealDataContext.getInstance().getOrder();
        if (order != null && order.getBase() != null) {
            return order.getBase().getVipCardId();
        }
        return 0L;
    }

    @Override
    public String getThirdVipCardId() {
        // Null when there is no order or base, as well as when the order has no third-party card
        // id.
        Order order = DealDataContext.getInstance().getOrder();
        if (order != null && order.getBase() != null) {
            return order.getBase().getThirdVipCardId();
        }
        return null;
    }

    @Override
    public boolean hasMemberPayOrCoupon() {
        // A member asset is either a stored-value or point payment that has not been refunded, or
        // any coupon-mode discount on the order. For example, a point payment whose trade number
        // has a REFUNDING refund record is skipped, so an order with only that payment and no
        // coupons gives false.
        Order order = DealDataContext.getInstance().getOrder();
        if (order == null) return false;
        List<OrderPay> unrefundedPays = getUnrefundedPays(order);

        for (OrderPay pay : unrefundedPays) {
            // 付款,付款成功，付款方式为 会员储值支付或会员积分支付
            if (pay.getType() == OrderPayTypeEnum.PAY && pay.getStatus() == OrderPayStatusEnum.PAID &&
                    (pay.getPayType() == PayTypeEnum.CRM_STORE_PAY.getTypeId() ||
                            pay.getPayType() == PayTypeEnum.CRM_POINT_PAY.getTypeId())) {
                return true; // 发现会员支付
            }
        }

        // Every COUPON-mode discount counts here, whatever coupon it came from.
        List<OrderDiscount> orderDiscounts = order.getDiscounts();
        if (!CollectionUtils2.isEmpty((Collection) orderDiscounts)) {
            for (OrderDiscount orderDiscount : orderDiscounts) {
                // 会员优惠券
                if (orderDiscount.getDiscountMode() == DiscountMode.COUPON) {
                    return true; // 发现会员优惠券
                }
            }
        }

        return false;
    }

    @Override
    public Observable<Integer> payBack(OrderPay pay) {
        // Defaults to adding the shared transformer and observeOn.
        return payBack(pay, true);
    }

    @Override
    public Observable<Integer> payBack(OrderPay pay, boolean subAndObAsync) {
        // Order id and version come from the order held now, not from the order the pay belongs
        // to, so the caller must have that order loaded.
        Order order = DealDataContext.getInstance().getOrder();
        if (order == null || pay == null) {
            return Observable.error(new Exception("订单数据错误"));
        }

        // One pay-back item per call, keyed by the payment's trade number as a string, with an
        // empty reason.
        VipPayBackReq req = new VipPayBackReq();
        req.orderId = order.getOrderId();
        req.orderVersion = order.getOrderVersion();

        req.payList = new ArrayList<>();
        VipPayBackItem item = new VipPayBackItem();
        item.payId = String.valueOf(pay.getTradeNo());
        item.reason = "";
        req.payList.add(item);

        // With subAndObAsync true the request gets RxTransformers.loadingTransformer(false) and
        // observeOn(Schedulers.mainThread()); with false the raw observable is returned and the caller
        // decides on scheduling.
        if (subAndObAsync) {
            return DealServices.memberService()
                    .payCancel(req)
                    .compose(RxTransformers.loadingTransformer(false))
                    .observeOn(Schedulers.mainThread());
        } else {
            return DealServices.memberService().payCancel(req);
        }
    }

    @Override
    public Observable<Integer> payBackCoupons(Order order, List<Long> coupons) {
        // Defaults subAndObAsync to true.
        return payBackCoupons(order, coupons, true);
    }

    @Override
    public Observable<Integer> payBackCoupons(Order order, List<Long> coupons, boolean subAndObAsync) {
        // Uses the order passed in, not the one in DealDataContext, and sends coupons only,
        // without a pay list.
        if (order == null) {
            return Observable.error(new Exception("订单数据错误"));
        }

        VipPayBackReq req = new VipPayBackReq();
        req.orderId = order.getOrderId();
        req.orderVersion = order.getOrderVersion();
        // An empty or null coupon list still sends a request, just with an empty coupon list.
        req.couponList = buildCouponBackItems(order, coupons);

        if (subAndObAsync) {
            return DealServices.memberService().payCancel(req)
                    .compose(RxTransformers.loadingTransformer(false))
                    .observeOn(Schedulers.mainThread());
        } else {
            return DealServices.memberService().payCancel(req);
        }
    }

    @Override
    public Observable<VipPayBackResp> payBackDiscounts(List<OrderDiscount> discounts, boolean subAndObAsync) {
        Order order = DealDataContext.getInstance().getOrder();
        if (order == null) {
            return Observable.error(new Exception("订单数据错误"));
        }
        // Fails before any request when there is nothing to pay back, unlike payBackCoupons.
        if (CollectionUtils2.isEmpty((Collection) discounts)) {
            return Observable.error(new Exception("券列表为空"));
        }

        VipPayBackReq req = new VipPayBackReq();
        req.orderId = order.getOrderId();
        req.orderVersion = order.getOrderVersion();
        // Every given discount is converted with CouponConverter.toCouponBackItem, with no filtering by mode, so
        // callers must pass only the discounts they want returned.
        req.couponList = Stream.of(discounts)
                .map(new com.annimon.stream.function.Function<OrderDiscount, CouponBackItem>() {
                    public CouponBackItem toCouponBackItem(OrderDiscount discount) {
                        return CouponConverter.toCouponBackItem(discount);
                    }

                    @Override
                    public CouponBackItem apply(OrderDiscount o) {
                        return toCouponBackItem(o);
                    }
                })
                .toList();
        if (subAndObAsync) {
            // Uses the facade call that emits VipPayBackResp instead of the Integer result of
            // payBack.
            return DealServices.memberService().payCancelV2(req)
                    .compose(RxTransformers.loadingTransformer(false))
                    .observeOn(Schedulers.mainThread());
        } else {
            return DealServices.memberService().payCancelV2(req);
        }
    }

    @Override
    public Observable<PayQueryResp> queryPays(List<String> tradeNoList) {
        // The trade numbers are sent along with the current order's id and version; no transformer
        // or observeOn is added, so the caller controls scheduling.
        Order order = DealDataContext.getInstance().getOrder();
        if(order == null){
            return Observable.error(new Exception("订单数据错误"));
        }
        PayQueryReq req = new PayQueryReq();
        req.tradeNoList = tradeNoList;
        req.orderId = order.getOrderId();
        req.orderVersion = order.getOrderVersion();
        return DealServices.memberService().queryPay(req);
    }


    @Override
    public Observable<PayQueryResp> queryPays(String tradeNo) {
        // A null trade number is sent as a one-element list holding null.
        return queryPays(Collections.singletonList(tradeNo));
    }
    @Override
    public Observable<PayQueryResp> queryPaysByTradeNo(List<String> tradeNoList) {
        // Builds and sends the same request as queryPays.
        Order order = DealDataContext.getInstance().getOrder();
        if(order == null){
            return Observable.error(new Exception("订单数据错误"));
        }
        PayQueryReq req = new PayQueryReq();
        req.tradeNoList = tradeNoList;
        req.orderId = order.getOrderId();
        req.orderVersion = order.getOrderVersion();
        return DealServices.memberService().queryPay(req);
    }

    @Override
    public Observable<PayQueryResp> queryPaysByTradeNo(String tradeNo) {
        return queryPaysByTradeNo(Collections.singletonList(tradeNo));
    }

    /**
     * Only coupon discounts whose CouponDetail has coupon info with an id in the given list are
     * turned into items; ids not on the order are ignored. For example, ids [5, 7] on an order
     * holding coupon 5 and a VIP discount give one item, for coupon 5.
     */
    private List<CouponBackItem> buildCouponBackItems(Order order, List<Long> coupons) { // 过滤订单中指定的优惠券 Item
        if (CollectionUtils2.isEmpty((Collection) coupons)) {
            return new ArrayList<>();
        }

        // Membership is checked against this set, so repeated ids in the input still match each
        // order discount at most once.
        Set<Long> couponIdSet = Sets.newHashSet(coupons);

        return Stream.ofNullable(order.getDiscounts())
                .filter(new Predicate<OrderDiscount>() {
                    public boolean isCouponDiscount(OrderDiscount item) {
                        return item.getDiscountMode() == DiscountMode.COUPON;
                    }

                    @Override
                    public boolean test(OrderDiscount orderDiscount) {
                        return isCouponDiscount(orderDiscount);
                    }
                })
                .filter(new Predicate<OrderDiscount>() {
                    public boolean isCouponInList(OrderDiscount item) {
                        // Discounts whose detail is not a CouponDetail or has no coupon info are
                        // dropped instead of failing the cast or the lookup.
                        return item.getCampaignDetail() instanceof CouponDetail &&
                                ((CouponDetail) item.getCampaignDetail()).getCouponInfo() != null &&
                                couponIdSet.contains(((CouponDetail) item.getCampaignDetail()).getCouponInfo().getCouponId());
                    }

                    @Override
                    public boolean test(OrderDiscount orderDiscount) {
                        return isCouponInList(orderDiscount);
                    }
                })
                .map(new com.annimon.stream.function.Function<OrderDiscount, CouponBackItem>() {
                    public CouponBackItem toCouponBackItem(OrderDiscount discount) {
                        return CouponConverter.toCouponBackItem(discount);
                    }

                    @Override
                    public CouponBackItem apply(OrderDiscount o) {
                        return toCouponBackItem(o);
                    }
                })
                .toList();
    }


    @Override
    public Observable<VipLoginResp> loginVip(final long vipCardId) {
        // defer delays reading the order until subscription, so a resubscribe or late subscribe
        // uses the order and version held at that moment.
        return Observable.defer(new Callable<ObservableSource<? extends VipLoginResp>>() {
            @Override
            public ObservableSource<VipLoginResp> call() throws Exception {
                return buildLoginObservable();
            }

            public ObservableSource<VipLoginResp> buildLoginObservable() throws Exception {
                Order order = DealDataContext.getInstance().getOrder();
                if (order == null) {
                    return Observable.error(new Exception("订单数据错误"));
                }

                VipLoginReq req = new VipLoginReq();
                req.orderId = order.getOrderId();
                req.orderVersion = order.getOrderVersion();
                req.vipCardId = vipCardId;
                // The request is logged before sending, and again with either the error or the
                // returned order version.
                MemberLogger.reportLogin(req);
                return DealServices.memberService().bindVip(req)
                        .doOnError(new Consumer<Throwable>() {
                            public void onLoginError(Throwable error) throws Exception {
                                MemberLogger.reportLoginFailed(req, error);
                            }

                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                onLoginError(throwable);
                            }
                        })
                        .doOnNext(new Consumer<VipLoginResp>() {
                            public void onLoginResp(VipLoginResp resp) throws Exception {
                                // A null response is logged as an error but still passed on to the
                                // subscriber.
                                if (resp != null) {
                                    MemberLogger.reportLoginSuccess(req, resp.orderVersion);
                                } else {
                                    MemberLogger.reportLoginFailed(req, new Throwable("登陆接口返回数据为空"));
                                }
                            }

                            @Override
                            public void accept(VipLoginResp vipLoginResp) throws Exception {
                                onLoginResp(vipLoginResp);
                            }
                        })
                        .compose(RxTransformers.loadingTransformer(false))
                        .observeOn(Schedulers.mainThread());
            }
        });
    }

    /**
     * Keeps paid PAY records whose trade number has no CANCEL or REFUNDING refund record; the
     * result is never null. For example, pays A and B with a REFUNDING refund for B give [A].
     */
    private List<OrderPay> getUnrefundedPays(Order order) {
        List<OrderPay> payList = order.getPays();
        List<OrderPay> ret = new ArrayList<>();
        if (payList == null || payList.isEmpty()) {
            return ret;
        }

        // Built once per call so each payment is checked against the set instead of searching the
        // pay list again.
        Set<String> refundedTradeNoSet = getRefundedTradeNos(order);

        for (OrderPay pay : payList) {
            if (pay.getType() == OrderPayTypeEnum.PAY && pay.getStatus() == OrderPayStatusEnum.PAID &&
                    !refundedTradeNoSet.contains(pay.getTradeNo())) {
                ret.add(pay);
            }
        }

        return ret;
    }

    /**
     * 获取退款记录中状态为 CANCEL 或 REFUNDING 的 tradeNo 集合
     */
    private Set<String> getRefundedTradeNos(Order order) {
        Set<String> ret = new HashSet<>();
        if (order == null) {
            return ret;
        }

        List<OrderPay> payList = order.getPays();
        if (CollectionUtils2.isEmpty((Collection) payList)) {
            return ret;
        }

        for (OrderPay pay : payList) {
            // A refund record in any other status does not remove its trade number, so that
            // payment still counts as unrefunded.
            if (pay.getType() == OrderPayTypeEnum.REFUND && (pay.getStatus() == OrderPayStatusEnum.CANCEL || pay.getStatus() == OrderPayStatusEnum.REFUNDING)) {
                ret.add(pay.getTradeNo());
            }
        }
        return ret;
    }

    /**
     * Returns every member asset on the order in one request: all coupons from
     * CouponConverter.toCouponBackItems(order) plus each unrefunded stored-value or point payment.
     */
    @Override
    public Observable<VipPayBackResp> payBackMemberAssets(boolean subAndObAsync) {
        Order order = DealDataContext.getInstance().getOrder();
        if (order == null) {
            return Observable.error(new Exception("订单数据错误"));
        }
        // Fails early when the order has neither kind of member asset, so no empty pay-back is
        // sent.
        if (!hasMemberPayOrCoupon()) {
            return Observable.error(new Exception("没有使用会员资产"));
        }
        VipPayBackReq req = new VipPayBackReq();
        req.orderId = order.getOrderId();
        req.orderVersion = order.getOrderVersion();
        req.couponList = CouponConverter.toCouponBackItems(order);
        List<OrderPay> payList = getUnrefundedPays(order);
        List<VipPayBackItem> items = new ArrayList<>();
        for (int i = 0; i < payList.size(); i++) {
            // Other payment types on the order, such as cash, are left out of the pay list.
            if(payList.get(i).getPayType() == PayTypeEnum.CRM_POINT_PAY.getTypeId() || payList.get(i).getPayType() == PayTypeEnum.CRM_STORE_PAY.getTypeId()) {
                VipPayBackItem vipPayBackItem = new VipPayBackItem();
                vipPayBackItem.payId = String.valueOf(payList.get(i).getTradeNo());
                vipPayBackItem.reason = "";
                items.add(vipPayBackItem);
            }
        }
        req.payList = items;

        if (subAndObAsync) {
            return DealServices.memberService().payCancelV2(req)
                    .compose(RxTransformers.loadingTransformer(false))
                    .observeOn(Schedulers.mainThread());
        } else {
            return DealServices.memberService().payCancelV2(req);
        }
    }

    @Override
    public Observable<Integer> payRefund(final String tradeNo, int refundChannel, boolean subAndObAsync) {
        TimeManager.getInstance().currentTimeMillis();
        Observable<Integer> obs = DealServices.memberService().payRefund(tradeNo, refundChannel)
                .doOnNext(new Consumer<Integer>() {
                    public void onRefundSuccess(Integer resp) throws Exception {
                        TimeManager.getInstance().currentTimeMillis();
                        MemberLogger.reportRefund(tradeNo, resp);
                    }

                    @Override
                    public void accept(Integer integer) throws Exception {
                        onRefundSuccess(integer);
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    public void onRefundError(Throwable error) throws Exception {
                        MemberLogger.reportRefundFailed(tradeNo, error);
                    }

                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onRefundError(throwable);
                    }
                });
        if (subAndObAsync) {
            return obs.compose(RxTransformers.loadingTransformer(false))
                    .observeOn(Schedulers.mainThread());
        } else {
            return obs;
        }
    }

    @Override
    public Observable<Integer> syncOrderVersion() {
        // Sends the current order id and version; with no order it fails with a
        // NullPointerException and sends nothing.
        final Order order = DealDataContext.getInstance().getOrder();
        if (null == order) {
            return Observable.error(new NullPointerException("订单数据异常，请稍后重试"));
        }
        //查询
        return DealServices.memberService().syncOrderVersion(order.getOrderId(), order.getOrderVersion())
                .compose(RxTransformers.loadingTransformer(false))
                .observeOn(Schedulers.mainThread());
    }

    @Override
    public boolean isMemberPriceUsed() {
        Order order = DealDataContext.getInstance().getOrder();
        if (order == null) {
            return false;
        }
        // The order is converted with OrderConverter to the OrderTO form before inspection; the
        // check is delegated to OrderGoodsUtils only when the converted base's extra field fails
        // the StringUtils2 check, and is false otherwise.
        com.sankuai.sjst.rms.ls.order.bo.Order lsOrder = OrderConverter.getInstance().toInternal(order).getOrder();
        if (lsOrder != null && lsOrder.getBase() != null &&
                StringUtils2.isNotEmpty(lsOrder.getBase().getExtra())) {
                return OrderGoodsUtils.isMemberPriceUsed(OrderConverter.getInstance().toInternal(order).getOrder());
        }
        return false;
    }

    @Override
    public boolean hasMemberDiscount() {
        Order order = DealDataContext.getInstance().getOrder();
        if (order == null) {
            return false;
        }
        List<OrderDiscount> orderDiscounts = order.getDiscounts();
        if (CollectionUtils2.isEmpty((Collection) orderDiscounts)) {
            return false;
        }
        for (OrderDiscount orderDiscount : orderDiscounts) {
            // Counts only VIP-mode discounts whose sub mode is the member DISCOUNT type; other VIP
            // sub modes are ignored.
            if (orderDiscount.getDiscountMode() == DiscountMode.VIP && orderDiscount.getSubModeValue() == MemberDiscountType.DISCOUNT.getValue()) {
                    return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasCampaignDiscount() {
        Order order = DealDataContext.getInstance().getOrder();
        if (order == null) {
            return false;
        }
        List<OrderDiscount> orderDiscounts = order.getDiscounts();
        if (CollectionUtils2.isEmpty((Collection) orderDiscounts)) {
            return false;
        }
        for (OrderDiscount orderDiscount : orderDiscounts) {
            // A VIP-mode discount counts as a campaign discount only when its campaign detail is
            // an AbstractCampaignDetail.
            if (orderDiscount.getDiscountMode() == DiscountMode.VIP && orderDiscount.getCampaignDetail() instanceof AbstractCampaignDetail) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Long getActiveVipCardId() {
        // Returns null rather than 0 when there is no card, and ignores third-party card ids.
        Order order = DealDataContext.getInstance().getOrder();
        if (order == null || order.getBase() == null) return null;
        return order.getBase().getVipCardId() > 0 ? order.getBase().getVipCardId() : null;
    }

    @Override
    public boolean hasActiveVipCard() {
        // Unlike hasVipCard, a third-party card id alone gives false.
        return getActiveVipCardId() != null;
    }

    @Override
    public Observable<CompleteMemberInfoResp> fetchMemberInfo(long memberId) {
        // The member id is sent as a decimal string under the key memberId.
        Map<String, String> param = new HashMap<>();
        param.put("memberId", Long.toString(memberId));
        return ApiClient.getService(MemberApi.class)
                .queryCompleteMemberInfo(param)
                .compose(ApiTransformers.<CompleteMemberInfoResp>transform())
                .doOnNext(new Consumer<CompleteMemberInfoResp>() {
                    @Override
                    public void accept(CompleteMemberInfoResp dto) throws Exception {
                        // The response is saved into DealDataContext before any downstream
                        // consumer receives it, so subscribers can read it back from there.
                        saveMemberInfo(dto);
                    }

                    public void saveMemberInfo(CompleteMemberInfoResp dto) throws Exception {
                        DealDataContext.getInstance().updateMemberInfo(dto);
                    }
                })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(Schedulers.mainThread());
    }

    @Override
    public Observable<CompleteCardInfoDTO> fetchCardInfo(final long cardId) {
        Map<String, String> param = new HashMap<>();
        // The card id is sent as a decimal string under the key cardId.
        param.put("cardId", Long.toString(cardId));
        return ApiClient.getService(MemberApi.class)
                .queryCompleteCardInfo(param)
                .compose(ApiTransformers.<CompleteCardInfosResp>transform())
                .flatMap(new Function<CompleteCardInfosResp, ObservableSource<CompleteCardInfoDTO>>() {
                    @Override
                    public ObservableSource<CompleteCardInfoDTO> apply(@NonNull CompleteCardInfosResp cardResp) throws Exception {
                        // The raw card response is passed on to loadCardCampaigns, which stores it
                        // and does the limit query.
                        return toCardCampaigns(cardResp);
                    }

                    public ObservableSource<CompleteCardInfoDTO> toCardCampaigns(@NonNull CompleteCardInfosResp cardResp) throws Exception {
                        return loadCardCampaigns(cardResp);
                    }
                })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(Schedulers.mainThread());
    }

    @Override
    public Observable<CompleteCardInfoDTO> loadCardCampaigns(final CompleteCardInfosResp cardResp) {
        // Stores the card and its member campaigns, queries limit usage for that card against the
        // current order, and always ends by emitting the card info held in DealDataContext.
        return Observable.just(cardResp)
                .flatMap(new Function<CompleteCardInfosResp, ObservableSource<DiscountUsedLimitQueryResp>>() {
                    @Override
                    public ObservableSource<DiscountUsedLimitQueryResp> apply(@NonNull CompleteCardInfosResp cardResp) throws Exception {
                        return queryUsedLimit(cardResp);
                    }

                    public ObservableSource<DiscountUsedLimitQueryResp> queryUsedLimit(@NonNull CompleteCardInfosResp cardResp) throws Exception {
                        //设置为当前数据上下文中
                        updateCardInfo(cardResp.card);
                        Order latestOrder = DealDataContext.getInstance().getOrder();
                        MemberLimitQuery.DiscountRequestBuilder builder = new MemberLimitQuery.DiscountRequestBuilder();
                        // The builder gets the current order, the card id, the card's campaigns or
                        // null when the card has no rule list, and true; queryMemberLimitUsed
                        // passes that last value through as the online flag.
                        builder.setOrder(latestOrder)
                                .setCardId(cardResp.card.getCardInfo().getId())
                                .setCampaigns(buildMemberCampaignsOrNull(cardResp.card))
                                .setNeedCheck(true);
                        return queryMemberLimitUsed(builder.build())
                                .onErrorReturn(new Function<Throwable, DiscountUsedLimitQueryResp>() {
                                    public DiscountUsedLimitQueryResp emptyOnError(@NonNull Throwable throwable) throws Exception {
                                        return new DiscountUsedLimitQueryResp();
                                    }

                                    @Override
                                    public DiscountUsedLimitQueryResp apply(@NonNull Throwable throwable) throws Exception {
                                        return emptyOnError(throwable);
                                    }
                                });
                    }
                })
                .map(new Function<DiscountUsedLimitQueryResp, CompleteCardInfoDTO>() {
                    public CompleteCardInfoDTO toCardInfo(@NonNull DiscountUsedLimitQueryResp resp) throws Exception {
                        // The limit response is not used here; its data was already handed to
                        // CampaignProvider by queryLimitUsed, and the value emitted is the card
                        // info read back from DealDataContext.
                        return DealDataContext.getInstance().getMemberInfoAndCardInfo().cardInfo;
                    }

                    @Override
                    public CompleteCardInfoDTO apply(@NonNull DiscountUsedLimitQueryResp resp) throws Exception {
                        return toCardInfo(resp);
                    }
                })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(Schedulers.mainThread());
    }

    @Override
    public CompleteCardInfoDTO getCardInfo() {
        // 当前会员卡信息
        if (DealDataContext.getInstance().getMemberInfoAndCardInfo() == null) {
            return null;
        }
        return DealDataContext.getInstance().getMemberInfoAndCardInfo().cardInfo;
    }

    @Override
    public void updateCardInfo(CompleteCardInfoDTO cardInfo) {
        // The card is stored first and member campaigns are then rebuilt from it; a card without
        // rules replaces the campaigns with an empty list.
        DealDataContext.getInstance().updateCardInfo(cardInfo);
        List<AbstractCampaign> campaignList = buildMemberCampaigns(cardInfo);
        CampaignProvider.getInstance().updateMemberCampaigns(campaignList);
    }

    @Override
    public void updateMemberInfo(CompleteMemberInfoResp memberInfo) {
        // Stores the member info only; no event is published and no campaigns change.
        DealDataContext.getInstance().updateMemberInfo(memberInfo);
    }

    @Override
    public List<AbstractCampaign> buildMemberCampaigns(CompleteCardInfoDTO cardInfo) {
        // A null card, right or rule list, or an empty rule list, all give an empty list that
        // cannot be modified.
        if (cardInfo == null || cardInfo.getRight() == null || CollectionUtils2.isEmpty((Collection) cardInfo.getRight().getCampaignRules())) {
            Logger2.c(TAG, "缺少会员方案折规则");
            return Collections.emptyList();
        }
        CampaignRuleConverter campaignRuleConverter = new CampaignRuleConverter();
        CampaignConverter converter = new CampaignConverter();
        //构造会员方案
        List<AbstractCampaign> vipCampaigns = new ArrayList<>();
        AbstractCampaign vipCampaign;
        for (CampaignRuleDTO rule : cardInfo.getRight().getCampaignRules()) {
            // Each rule goes through CampaignRuleConverter and then CampaignConverter; rules that
            // convert to null are dropped, so the result can be shorter than the rule list.
            vipCampaign = converter.convertCampaign(campaignRuleConverter.convert(rule));
            if (vipCampaign != null) {
                // Every campaign takes the same shared-with-member-price flag from the card's
                // right.
                vipCampaign.setSharedWithMemberPrice(cardInfo.getRight().isVipPriceDiscountTogether());
                vipCampaigns.add(vipCampaign);
            }
        }
        return vipCampaigns;
    }

    /**
     * 刷新订单
     */
    @Override
    public Observable<Order> refreshOrder() {
        // The order captured here only drives the chain; the map reads DealDataContext again, so
        // the subscriber gets the order held after the transformer and observeOn have run.
        Order order = DealDataContext.getInstance().getOrder();
        return Observable.just(order).compose(RxTransformers.loadingTransformer(false))
                .observeOn(Schedulers.mainThread())
                .map(new Function<Order, Order>() {
                    public Order reloadOrder(@NonNull Order order) throws Exception {
                        return DealDataContext.getInstance().getOrder();
                    }

                    @Override
                    public Order apply(@NonNull Order order) throws Exception {
                        return reloadOrder(order);
                    }
                });
    }

    /**
     * 查询已使用的限购次数
     */
    private Observable<DiscountUsedLimitQueryResp> queryLimitUsed(String orderId, final long userId, @Nullable List<AbstractDiscountDetail> discountDetails,
                                                                  @Nullable final List<AbstractCampaign> campaigns,
                                                                  LimitQueryTime limitQueryTime, final boolean isOnline) {

        // With no limited campaigns an empty response is emitted and no request is made, so
        // CampaignProvider is not updated in that case.
        final List<DiscountUsedLimitQueryTO> discountUsedLimitQueryTOS = buildLimitQueries(userId, discountDetails, campaigns, limitQueryTime);
        if (CollectionUtils2.isEmpty((Collection) discountUsedLimitQueryTOS)) {
            Logger2.c(TAG, "method = queryMemberSpecialsLimitUsed,无限购活动,不进行接口调用");
            return Observable.just(new DiscountUsedLimitQueryResp());
        }

        DiscountUsedLimitQueryReq discountUsedLimitQueryReq = new DiscountUsedLimitQueryReq();
        discountUsedLimitQueryReq.setOrderId(orderId);
        discountUsedLimitQueryReq.setOnline(isOnline);
        discountUsedLimitQueryReq.setUsedlimitQueryTO(discountUsedLimitQueryTOS);
        // The request carries the order id, the online flag and one query per limited campaign.
        return DealServices.memberService().queryDiscountUsedLimit(discountUsedLimitQueryReq)
                .doOnNext(new Consumer<DiscountUsedLimitQueryResp>() {
                    public void onLimitUsed(DiscountUsedLimitQueryResp discountUsedLimitQueryResp) throws Exception {
                        Stream.ofNullable(discountUsedLimitQueryResp.getDiscountLimitUsedTO())
                                .map(new com.annimon.stream.function.Function<DiscountLimitUsedTO, DiscountLimitUsed>() {
                                    public DiscountLimitUsed toLimitUsed(DiscountLimitUsedTO discountLimitUsedTO) {
                                        return DiscountLimitConverter.convert(discountLimitUsedTO);
                                    }

                                    @Override
                                    public DiscountLimitUsed apply(DiscountLimitUsedTO o) {
                                        return toLimitUsed(o);
                                    }
                                })
                                .toList();
                        //设置云端查询到的线上最新限购数据
                        CampaignProvider.getInstance().setMemberLimitUsedByTO(userId, discountUsedLimitQueryResp.getDiscountLimitUsedTO());
                    }

                    @Override
                    public void accept(DiscountUsedLimitQueryResp discountUsedLimitQueryResp) throws Exception {
                        onLimitUsed(discountUsedLimitQueryResp);
                    }
                });
    }

    @Override
    public Observable<DiscountUsedLimitQueryResp> queryMemberLimitUsed(MemberLimitQuery limitQuery) {

        // At least one of the two order forms is required; when both are present the Order form is
        // used and the other is ignored.
        if (limitQuery.getLsOrder() == null && limitQuery.getOrder() == null) {
            Logger2.c(TAG, "method = queryMemberSpecialsLimitUsed,LsOrder && order 为空");
            return Observable.error(new NullPointerException("LsOrder && order 为空"));
        }

        LimitQueryTime limitQueryTime = new LimitQueryTime();
        // Open and order times are taken from the order base when present, otherwise they stay
        // unset in limitQueryTime.
        String orderId;
        List<AbstractDiscountDetail> discountDetails = new ArrayList<>();
        Order order = limitQuery.getOrder();
        if (order != null) {
            orderId = order.getOrderId();
            Logger2.c(TAG, "order not null " + orderId);
            if (order.getBase() != null) {
                limitQueryTime.setOpenTime(order.getBase().getCreatedTime());
                limitQueryTime.setOrderTime(order.getBase().getOrderTime());
            }
            // With the Order form, all member discount details are passed on and buildLimitQueries
            // filters them later.
            discountDetails = order.getMemberDiscountDetails();
        } else {
            com.sankuai.sjst.rms.ls.order.bo.Order lsOrder = limitQuery.getLsOrder();
            orderId = lsOrder.orderId;
            Logger2.c(TAG, "lsOrder not null " + orderId);
            if (lsOrder.getBase() != null) {
                limitQueryTime.setOpenTime(lsOrder.getBase().getCreatedTime());
                limitQueryTime.setOrderTime(lsOrder.getBase().getOrderTime());
            }
            //只过滤出来会员特价的优惠信息
            discountDetails = Stream.ofNullable(lsOrder.discounts).filter(MemberOperationImpl::isGoodsSpecialPriceVip)
                    .map(GroupCodeScanEventConsumer.getInstance())
                    .toList();
        }

        // limitQuery.getCardId() is passed as the user id, getCampaigns() as the campaigns to check and
        // isNeedCheck() as the online flag.
        return queryLimitUsed(orderId, limitQuery.getCardId(), discountDetails, limitQuery.getCampaigns(), limitQueryTime, limitQuery.isNeedCheck());
    }

    private static boolean isGoodsSpecialPriceVip(com.sankuai.sjst.rms.ls.order.bo.OrderDiscount orderDiscount) {
        // Compares the raw int mode and type of the order discount with the enum values.
        return orderDiscount.mode == DiscountMode.VIP.getValue() &&
                orderDiscount.type == CampaignType.GOODS_SPECIAL_PRICE.getValue();
    }

    /**
     * First takes the campaigns already applied on the order, then the given campaigns not yet
     * covered, building one query per campaign id. For example, details for special-price campaign
     * 10 twice and campaigns 10 and 12, both special price with limits, give queries for 10 from
     * the detail and 12 from the campaign.
     */
    private List<DiscountUsedLimitQueryTO> buildLimitQueries(long userId, List<AbstractDiscountDetail> discountDetails,
                                                             List<AbstractCampaign> campaigns, LimitQueryTime limitQueryTime) {
        List<DiscountUsedLimitQueryTO> discountUsedLimitQueries = new ArrayList<>();
        // Tracks campaign ids already queried from applied details so the same campaign is not
        // queried twice.
        Set<Object> doneCampaignIds = new LinkedHashSet<>();
        AbstractCampaignDetail abstractCampaignDetail;
        if (!CollectionUtils2.isEmpty((Collection) discountDetails)) {
            for (AbstractDiscountDetail discountDetail : discountDetails) {
                if (!(discountDetail instanceof AbstractCampaignDetail)) {
                    continue;
                }
                abstractCampaignDetail = (AbstractCampaignDetail) discountDetail;
                // Only VIP goods-special-price details whose campaign rule has a discount limit
                // need a usage query; everything else is skipped.
                if (abstractCampaignDetail.getDiscountMode() != DiscountMode.VIP.getValue() ||
                        abstractCampaignDetail.getCampaignType() != CampaignType.GOODS_SPECIAL_PRICE.getValue() ||
                        abstractCampaignDetail.getCampaignRule().getDiscountLimit() == null){
                    continue;
                }
                if (doneCampaignIds.contains(abstractCampaignDetail.getCampaignId())) {
                    continue;
                }
                // limitQueryTime is one shared object changed on every pass; buildLimitQuery reads
                // it at once, so the setters must stay just before each build call.
                limitQueryTime.setApplyTime(abstractCampaignDetail.getApplyTime());
                limitQueryTime.setAbstractCampaign(abstractCampaignDetail.getCampaignRule());
                discountUsedLimitQueries.add(buildLimitQuery(userId, abstractCampaignDetail.getCampaignRule(), limitQueryTime));
                doneCampaignIds.add(abstractCampaignDetail.getCampaignId());
            }
        }

        if (!CollectionUtils2.isEmpty((Collection) campaigns)) {
            for (AbstractCampaign campaign : campaigns) {
                // Campaigns already queried from applied details are skipped, and so are null
                // entries.
                if(campaign == null || doneCampaignIds.contains(campaign.getCampaignId())){
                    continue;
                }

                if (campaign.getCampaignType() == CampaignType.GOODS_SPECIAL_PRICE.getValue() &&
                        campaign.getDiscountLimit() != null) {
                    // Campaigns not yet applied have no apply time of their own, so the value from
                    // TimeManager is used instead.
                    limitQueryTime.setApplyTime(TimeManager.getInstance().currentTimeMillis());
                    limitQueryTime.setAbstractCampaign(campaign);
                    discountUsedLimitQueries.add(buildLimitQuery(userId, campaign, limitQueryTime));
                }
            }
        }
        return discountUsedLimitQueries;
    }

    /**
     * Builds one usage query for the campaign's limit, identifying the user by the id as a string
     * with type 1 and a target time from MultiPurchaseLimitUtil.findLimitUsedQueryTime over the
     * prepared times.
     */
    private DiscountUsedLimitQueryTO buildLimitQuery(long userId, AbstractCampaign campaign, LimitQueryTime limitQueryTime) {
        DiscountUsedLimitQueryTO discountUsedLimitQueryTO = new DiscountUsedLimitQueryTO();
        discountUsedLimitQueryTO.setDiscountLimitTO(DiscountLimitConverter.convert(campaign.getDiscountLimit()));
        UserIdentifyTO userIdentifyTO = new UserIdentifyTO();
        userIdentifyTO.userIdentify = String.valueOf(userId);
        userIdentifyTO.userIdentifyType = 1;
        discountUsedLimitQueryTO.setUserIdentifyTo(userIdentifyTO);
        discountUsedLimitQueryTO.setTargetDateTime(MultiPurchaseLimitUtil.findLimitUsedQueryTime(limitQueryTime));
        return discountUsedLimitQueryTO;
    }

    @Nullable
    private List<AbstractCampaign> buildMemberCampaignsOrNull(CompleteCardInfoDTO cardInfo) {
        // Unlike buildMemberCampaigns, a missing rule list gives null, while an empty rule list
        // gives an empty mutable list; the builder then gets null rather than an empty list only
        // when the card has no rule list.
        if (cardInfo == null || cardInfo.getRight() == null || cardInfo.getRight().getCampaignRules() == null) {
            Logger2.c(TAG, "缺少会员方案折规则");
            return null;
        }
        CampaignRuleConverter campaignRuleConverter = new CampaignRuleConverter();
        CampaignConverter converter = new CampaignConverter();
        //构造会员方案
        List<AbstractCampaign> vipCampaigns = new ArrayList<>();
        AbstractCampaign vipCampaign;
        for (CampaignRuleDTO rule : cardInfo.getRight().getCampaignRules()) {
            // Rules are converted as in buildMemberCampaigns, with null results dropped and the
            // card's shared-with-member-price flag applied to each campaign.
            vipCampaign = converter.convertCampaign(campaignRuleConverter.convert(rule));
            if (vipCampaign != null) {
                vipCampaign.setSharedWithMemberPrice(cardInfo.getRight().isVipPriceDiscountTogether());
                vipCampaigns.add(vipCampaign);
            }
        }
        return vipCampaigns;
    }
}
