/*
 * Generic mark payment. Builds the amount-input observable from PayCalculateFlow, using the pay
 * type's display name and that pay type's receivable and preset amounts.
 */
package com.sankuai.ng.checkout.pad.pay.mark;

import android.support.v4.app.FragmentActivity;

import com.sankuai.ng.checkout.bean.CommonMarkPayInputParams;
import com.sankuai.ng.checkout.helper.PayInputParamsFactory;
import com.sankuai.ng.checkout.mobile.pay.mark.CommonMarkPayPresenter;
import com.sankuai.ng.checkout.mobile.util.MobilePayTypeHelper;
import com.sankuai.ng.checkout.pad.flows.PayCalculateFlow;
import com.sankuai.ng.config.sdk.pay.PaymentConfig;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;

import io.reactivex.Observable;

/**
 * 通用标记支付的支付流程
 * 需求：
 * 1. 显示通用金额输入对话框
 * 2. 用户输入正确的金额，支持预设金额的快捷按钮
 */
public class CommonMarkPayFlow extends CommonMarkPayPresenter {

    public CommonMarkPayFlow(FragmentActivity activity, PaymentConfig paymentConfig) {
        super(activity, paymentConfig);
    }

    @Override
    public Observable<Long> createPayObservable(Order order) {
        // The input parameters are read when the observable is created, not when it is subscribed.
        CommonMarkPayInputParams inputParams = PayInputParamsFactory.createMarkPayParams(getPayConfig().getSequence());
        // The receivable amount is passed both as the amount due and as the total. Both flags are
        // false here, while the front-desk flow passes true for the first.
        return PayCalculateFlow.observeCalculate(getActivity2(), MobilePayTypeHelper.getPayDisplayName(getPayConfig()),
                inputParams.receivablePrice,
                inputParams.defaultPrice,
                inputParams.receivablePrice,
                false, false);
    }
}
