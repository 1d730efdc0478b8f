/*
 * Answers pay-type queries for the pad with fixed values. Pay types, online pay and multi-pay
 * report true, while cash, card and member-pay verification report false. The update, dialog and
 * binding calls take no action, so no state is kept and the calls may come in any order.
 */
package com.sankuai.ng.checkout.pad.service;

import android.support.v4.app.FragmentManager;

import com.sankuai.ng.checkout.mobile.adapter.BaseRecyclerAdapter2;
import com.sankuai.ng.checkout.mobile.service.IPayTypesService;
import com.sankuai.ng.checkout.service.common.bean.OrderPayBean;
import com.sankuai.ng.common.service.annotation.ServiceInterface;
import com.sankuai.ng.config.sdk.pay.PaymentConfig;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderPay;

import io.reactivex.functions.Action;

import java.util.List;

@ServiceInterface(interfaceClass = IPayTypesService.class, key = "PayTypeService")
public class PayTypesServiceImpl implements IPayTypesService {

    @Override
    public boolean isPayTypesAvailable() {
        return true;
    }

    @Override
    public boolean isCashPayEnabled() {
        return false;
    }

    @Override
    public boolean isCardPayEnabled() {
        return false;
    }

    @Override
    public boolean isOnlinePayEnabled() {
        return true;
    }

    /**
     * The passed configs are neither stored nor read, so later availability answers stay the same
     * after an update.
     */
    @Override
    public void updatePayTypes(List<PaymentConfig> payTypeConfigList, PaymentConfig refundTypeConfig) {

    }

    @Override
    public void showPayDialog(FragmentManager fragmentManager, OrderPay orderPay, Action callback) {

    }

    @Override
    public void showRefundDialog(FragmentManager fragmentManager, OrderPay orderPay, Action callback) {

    }

    @Override
    public void bindPayTypeView(BaseRecyclerAdapter2.BaseViewHolder baseViewHolder, OrderPayBean orderPay) {

    }

    @Override
    public boolean isMultiPayEnabled() {
        return true;
    }

    @Override
    public boolean verifyMemberPay(FragmentManager fragmentManager, long memberId, Action verifyCallback) {
        // Returns false without using the fragment manager or verifyCallback, so that callback is
        // never invoked from here.
        return false;
    }
}
