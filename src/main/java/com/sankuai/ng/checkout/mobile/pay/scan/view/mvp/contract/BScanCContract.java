/*
 * B 扫 C（扫顾客付款码）的契约：扫码界面（手机 BScanCActivity、pad PadBScanCDialogFragment）与其 presenter。
 * 界面负责扫码、提示与支付中弹框；presenter 用扫到的码按支付方式发起支付，结果回到 onSuccess / onError。
 */
package com.sankuai.ng.checkout.mobile.pay.scan.view.mvp.contract;

import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.sankuai.ng.checkout.mobile.contract.OrderContract;
import com.sankuai.ng.checkout.mobile.pay.base.PayFactory;
import com.sankuai.ng.checkout.service.common.interfaces.PayingDialogHost;
import com.sankuai.ng.common.mvp.MvpView;
import com.sankuai.ng.common.widget.mobile.DismissListener;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;

import java.util.List;

import io.reactivex.functions.Action;

public interface BScanCContract {

    /**
     * The presenter calls showPayingDialog and dismissPayingDialog, inherited from
     * PayingDialogHost, around each payment attempt.
     */
    interface IView extends PayingDialogHost, MvpView {

        /**
         * BScanCPresenter calls it only after close(), when the pay status maps to PAID.
         */
        void onSuccess();

        /**
         * Gets a ScanPayException for a failed payment, a PayUnknownResultException for any other
         * non-paid status, or a stream error unchanged.
         */
        void onError(Throwable e);

        void showMessage(String message, String confirmText, Action action);

        void showMessageDialog(String title, String content, String confirmText, @Nullable Action action);

        void restartScanCode();

        List<PayFactory.PayTypeEntry> getPayFactory();

        FragmentActivity getFragmentActivity();

        void close();

        void forceConfirm(String title, String content, String confirmText, View.OnClickListener confirmListener,
                          View.OnClickListener cancelListener, DismissListener dialogConfig);

        void dismissPayLoading();
    }

    interface IPresenter extends OrderContract.OrderPresenter {

        /**
         * BScanCPresenter does nothing unless the attached view is an IView; amount is passed
         * unchanged to each request.
         */
        void pay(Order order, String code, long amount, int payType);
    }
}
