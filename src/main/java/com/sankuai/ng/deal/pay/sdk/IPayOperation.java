/*
 * 点餐/结账业务的支付操作（DealOperations.getPayOperation()）：向本地服务记一笔线下支付或撤销它，
 * 成功后当前订单按本地服务重新载入（支付流水、已付金额与订单版本随之更新）；在线支付的结果与撤销
 * （预撤销、撤销结果）也经它保存到本地服务；支付中、撤销中的流水按交易号向本地服务查询结果。
 */
package com.sankuai.ng.deal.pay.sdk;

import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderPay;
import com.sankuai.sjst.rms.ls.order.to.OnlinePayResp;
import com.sankuai.sjst.rms.ls.order.to.OnlinePayTO;
import com.sankuai.sjst.rms.ls.order.to.PayCancelReq;
import com.sankuai.sjst.rms.ls.order.to.PayQueryResp;

import java.util.List;

import io.reactivex.Observable;

/**
 * Declares the payment operations on the current order: recording or cancelling an offline
 * payment, saving online-payment results and cancellations, and querying payment results by trade
 * number, each as an Observable that calls the local service. Read-only helpers derive paid
 * status, the amount still due, the overpayment and the paid types from the order's payment
 * records. Offline writes and revocation queries finish by reloading the current order, so the
 * cached order then shows the new payment state.
 */
public interface IPayOperation {

    /**
     * 记一笔线下支付
     *
     * @param isNew     新建的流水（还没有交易号）
     * @param transType 防重复支付的操作级别（2 为首次，1 为确认后重试）
     */
    Observable<Boolean> requestPay(OrderPay orderPay, boolean isNew, int transType);

    /** 撤销一笔线下支付 */
    Observable<Boolean> requestRefund(OrderPay orderPay);

    /** 订单上有已支付的流水 */
    boolean hasPaid(Order order);

    /** 当前订单还需支付的金额：应收减已付（多付时为负） */
    long getPayAmount();

    /** 当前订单上有已支付的在线支付（微信、支付宝）流水 */
    boolean hasOnlinePay();

    /** 当前订单多付的金额：已付超出应收的部分，没有多付时为 0 */
    long getOverpaidAmount();

    /** 当前订单的支付流水，没有订单时为空列表 */
    List<OrderPay> getPays();

    /** 当前订单已支付流水的支付方式，没有订单时为空列表 */
    List<Integer> getPayTypes();

    /** 保存一笔在线支付的结果 */
    Observable<OnlinePayResp> saveOnlinePay(OnlinePayTO req);

    /** 在线支付撤销前向本地服务预撤销 */
    Observable<OnlinePayResp> preCancelPay(PayCancelReq req);

    /** 保存在线支付的撤销结果 */
    Observable<OnlinePayResp> saveCancelPay(PayCancelReq req);

    /** 按交易号查询当前订单支付流水的结果（本地服务查询并更新流水状态） */
    Observable<PayQueryResp> queryPay(List<String> tradeNos);

    /** 查询撤销结果：按交易号查询后重新载入当前订单 */
    Observable<Order> queryRevocation(RevocationType type, List<String> tradeNos);

    /** 撤销的种类 */
    enum RevocationType {
        /**
         * This is the only constant, so every revocation query carries MemberPay.
         */
        MemberPay
    }
}
