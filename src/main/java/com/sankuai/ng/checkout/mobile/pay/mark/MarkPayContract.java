/*
 * Defines the view side of a mark payment. MarkPayActions joins the generic pay view and the
 * repeat-pay callback with two additions: an Observable yielding the entered amount for an order,
 * and a refund confirmation that reports the user's choice to a consumer.
 */
package com.sankuai.ng.checkout.mobile.pay.mark;

import com.sankuai.ng.checkout.mobile.pay.base.RepeatPayHelper;
import com.sankuai.ng.checkout.service.common.bean.OrderPayBean;
import com.sankuai.ng.checkout.service.common.interfaces.PayContract;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

/**
 * mark交易的IView定义
 */
public class MarkPayContract {

    public interface MarkPayActions extends PayContract.PayView, RepeatPayHelper.RepeatPayCallback {

        Observable<Long> createPayObservable(Order order);

        /**
         * 退款确认，先实现mark交易，退款的视图
         *
         * @param orderPay
         */
        void showRefundConfirm(OrderPayBean orderPay, Consumer<Boolean> consumer);

    }
}
