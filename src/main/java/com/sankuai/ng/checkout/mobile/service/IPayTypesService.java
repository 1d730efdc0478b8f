/*
 * Declares the payment-type operations the mobile checkout calls: showing pay and refund dialogs
 * for an OrderPay through a FragmentManager, binding one payment row into a recycler view holder,
 * refreshing the payment configuration list with a main configuration, and reporting which kinds
 * of payment are enabled. Dialog methods take a callback of type io.reactivex.functions.Action, and
 * when it runs is decided by the implementing class.
 */
package com.sankuai.ng.checkout.mobile.service;

import android.support.v4.app.FragmentManager;

import com.sankuai.ng.checkout.mobile.adapter.BaseRecyclerAdapter2;
import com.sankuai.ng.checkout.service.common.bean.OrderPayBean;
import com.sankuai.ng.config.sdk.pay.PaymentConfig;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderPay;

import java.util.List;

public interface IPayTypesService {

    /**
     * 显示 PayDialog
     */
    void showPayDialog(FragmentManager fragmentManager, OrderPay orderPay, io.reactivex.functions.Action callback);

    /**
     * 绑定 PayType View 布局
     */
    void bindPayTypeView(BaseRecyclerAdapter2.BaseViewHolder viewHolder, OrderPayBean orderPayBean);

    /**
     * 更新支付方式列表
     */
    void updatePayTypes(List<PaymentConfig> paymentConfigs, PaymentConfig mainPaymentConfig);
    /**
     * 判断支付方式是否可用
     */
    boolean isPayTypesAvailable();

    /**
     * 是否是多支付形式
     */
    boolean isMultiPayEnabled();

    /**
     * 获取现金支付是否可用
     */
    boolean isCashPayEnabled();

    /**
     * 获取刷卡支付是否可用
     */
    boolean isCardPayEnabled();

    /**
     * 获取线上支付是否可用
     */
    boolean isOnlinePayEnabled();


    /**
     * Takes a payId rather than an OrderPay and, unlike the dialog methods, returns a boolean.
     */
    boolean verifyMemberPay(FragmentManager fragmentManager, long payId, io.reactivex.functions.Action callback);

    /**
     * 显示退款支付方式选择dialog
     */
    void showRefundDialog(FragmentManager fragmentManager, OrderPay orderPay, io.reactivex.functions.Action callback);
}
