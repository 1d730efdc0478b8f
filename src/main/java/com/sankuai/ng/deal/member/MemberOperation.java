/*
 * 当前订单的会员操作（DealOperations.getMemberOperation()），由 MemberOperationImpl 实现。isMemberLogin、hasMemberAssets、
 * revokeMemberAssets、logout 与 forceApplyMemberPrice 是调用方用的名字，MemberOperationImpl 没有，由这里按它的同类成员回答。
 */
package com.sankuai.ng.deal.member;

import com.sankuai.ng.commonutils.Schedulers;
import com.sankuai.ng.deal.common.sdk.member.MemberLimitQuery;
import com.sankuai.ng.deal.common.sdk.utils.RxTransformers;
import com.sankuai.ng.deal.data.sdk.DealDataContext;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderDiscount;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderPay;
import com.sankuai.ng.deal.data.sdk.service.DealServices;
import com.sankuai.ng.deal.sdk.DealOperations;
import com.sankuai.ng.member.bean.result.CompleteCardInfosResp;
import com.sankuai.ng.member.verification.sdk.to.CompleteCardInfoDTO;
import com.sankuai.ng.member.verification.sdk.to.CompleteMemberInfoResp;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.AbstractCampaign;
import com.sankuai.sjst.rms.ls.discount.controller.model.DiscountUsedLimitQueryResp;
import com.sankuai.sjst.rms.ls.order.to.PayQueryResp;
import com.sankuai.sjst.rms.ls.order.to.VipLoginResp;
import com.sankuai.sjst.rms.ls.order.to.VipPayBackResp;

import java.util.List;

import io.reactivex.Observable;

public interface MemberOperation {

    /** 订阅活动应用事件，订单换卡时刷新会员与卡信息 */
    void init();

    /** 当前订单挂了会员卡（会员卡 id 或第三方会员卡 id） */
    boolean hasVipCard();

    void setVipCardId(long cardId);

    void setThirdVipCardId(String thirdCardId);

    /** 当前订单的会员卡 id，没有订单或订单没挂卡时为 0 */
    long getVipCardId();

    String getThirdVipCardId();

    /** 当前订单用了会员资产：未退的会员储值或积分支付，或会员券 */
    boolean hasMemberPayOrCoupon();

    /**
     * Refunds one pay on the current order and emits an integer result.
     */
    Observable<Integer> payBack(OrderPay pay);

    Observable<Integer> payBack(OrderPay pay, boolean subAndObAsync);

    /**
     * Revokes the listed coupon ids on the given order; the overload with subAndObAsync chooses
     * the threading.
     */
    Observable<Integer> payBackCoupons(Order order, List<Long> coupons);

    Observable<Integer> payBackCoupons(Order order, List<Long> coupons, boolean subAndObAsync);

    /** 撤销当前订单上给出的会员优惠（券），发出撤销结果 */
    Observable<VipPayBackResp> payBackDiscounts(List<OrderDiscount> discounts, boolean subAndObAsync);

    /**
     * The two names query pays by a list of trade numbers or by a single one.
     */
    Observable<PayQueryResp> queryPays(List<String> tradeNoList);

    Observable<PayQueryResp> queryPays(String tradeNo);

    Observable<PayQueryResp> queryPaysByTradeNo(List<String> tradeNoList);

    Observable<PayQueryResp> queryPaysByTradeNo(String tradeNo);

    /** 把会员卡登录到当前订单（本地服务 vip 绑卡），发出登录结果 */
    Observable<VipLoginResp> loginVip(long vipCardId);

    /** 撤销当前订单上的全部会员资产（券与会员储值、积分支付），发出撤销结果 */
    Observable<VipPayBackResp> payBackMemberAssets(boolean subAndObAsync);

    Observable<Integer> payRefund(String tradeNo, int refundChannel, boolean subAndObAsync);

    /**
     * Emits the order version held by the service; forceApplyMemberPrice below depends on it.
     */
    Observable<Integer> syncOrderVersion();

    boolean isMemberPriceUsed();

    boolean hasMemberDiscount();

    boolean hasCampaignDiscount();

    Long getActiveVipCardId();

    boolean hasActiveVipCard();

    /** 查会员的完整信息 */
    Observable<CompleteMemberInfoResp> fetchMemberInfo(long memberId);

    /** 查会员卡的完整信息 */
    Observable<CompleteCardInfoDTO> fetchCardInfo(long cardId);

    Observable<CompleteCardInfoDTO> loadCardCampaigns(CompleteCardInfosResp cardResp);

    CompleteCardInfoDTO getCardInfo();

    void updateCardInfo(CompleteCardInfoDTO cardInfo);

    void updateMemberInfo(CompleteMemberInfoResp memberInfo);

    /**
     * Builds the member campaigns from the given card info.
     */
    List<AbstractCampaign> buildMemberCampaigns(CompleteCardInfoDTO cardInfo);

    Observable<Order> refreshOrder();

    /**
     * The order facade's queryDiscountUsedLimit delegates here.
     */
    Observable<DiscountUsedLimitQueryResp> queryMemberLimitUsed(MemberLimitQuery limitQuery);

    /** 当前订单是否已登录会员（挂了会员卡） */
    default boolean isMemberLogin() {
        // Delegates, so the two names always give the same answer.
        return hasVipCard();
    }

    /** 当前订单用了会员资产 */
    default boolean hasMemberAssets() {
        // Delegates to hasMemberPayOrCoupon, so both names cover the same assets.
        return hasMemberPayOrCoupon();
    }

    /** 撤销当前订单上的全部会员资产 */
    default Observable<VipPayBackResp> revokeMemberAssets(boolean subAndObAsync) {
        // Delegates with the same threading flag.
        return payBackMemberAssets(subAndObAsync);
    }

    /** 会员退出：把会员卡从订单上解绑（本地服务 vip 退出），再从本地服务载入这张单存为当前订单，发出新的订单版本 */
    default Observable<Integer> logout(String orderId, int orderVersion, boolean subAndObAsync) {
        // Unbinding and reloading are chained: the reload is requested only after the service
        // returns the new version, and an error in either call ends the stream with no version
        // emitted.
        Observable<Integer> logout = DealServices.memberService().logout(orderId, orderVersion)
                .flatMap(version -> DealOperations.getOrderFacade().queryOrder(orderId).map(order -> version));
        // When subAndObAsync is true the chain runs on RxJava's io scheduler and results arrive on
        // the main thread through the project's Schedulers; when false the caller's threads are
        // used.
        return subAndObAsync ? logout.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(Schedulers.mainThread()) : logout;
    }

    /** 与已用优惠冲突时强制应用会员价（本地服务 vip/price，冲突的优惠去掉或降级），按本地服务上订单的版本，发出新的订单版本 */
    default Observable<Integer> forceApplyMemberPrice() {
        // The service version is fetched first so the force request carries it; the order id is
        // read from DealDataContext only when that version arrives, so a current order must exist
        // then.
        return syncOrderVersion().flatMap(version -> DealServices.memberService()
                .forceMemberPrice(DealDataContext.getInstance().getOrder().getOrderId(), version)
                .compose(RxTransformers.loadingTransformer(false)).observeOn(Schedulers.mainThread()));
    }
}
