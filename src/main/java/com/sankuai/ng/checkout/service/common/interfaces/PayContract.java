/*
 * Groups the view and presenter contracts for paying and refunding an order. A PayView shows
 * toasts, loading states and several kinds of confirm dialogs through BaseDialogView, and the
 * paying wait screen through PayingDialogHost. It receives outcomes through onPayResult and
 * onRefundResult, or through the matching error callbacks. A PayPresenter exposes each operation
 * as an RxJava Observable: payOrder and queryPayResult emit a PayResult, while cancelPay and
 * refundPay emit a Boolean for an OrderPayBean.
 */
package com.sankuai.ng.checkout.service.common.interfaces;

import android.support.annotation.StringRes;
import android.support.v4.app.FragmentActivity;
import android.text.SpannableStringBuilder;

import com.sankuai.ng.checkout.service.common.bean.OrderPayBean;
import com.sankuai.ng.checkout.service.common.bean.PayResult;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

/**
 * description: 订单支付相关接口
 */
public interface PayContract {

    /**
     * Every payment view inherits both the dialog helpers below and the paying wait screen.
     */
    interface BaseDialogView extends PayingDialogHost {

        void showToast(String msg);

        void showMessage(@StringRes int messageId, Object... args);

        void showLoading();

        void hideLoading();

        /**
         * 支持富文本的提示框
         *
         * @param title         提示框标题
         * @param content       提示框显示内容
         * @param leftBtnText   左按钮文本
         * @param rightBtnText  右按钮文本
         * @param confirmAction 按钮回调
         * @param cancelable    是否可以通过返回键或者点击外部取消提示框
         */
        void showRichConfirm(String title, SpannableStringBuilder content, String leftBtnText,
                             String rightBtnText, Consumer<Boolean> confirmAction, boolean cancelable);

        /**
         * error dialog
         */
        void showError(String errorMsg);


        /**
         * 展示警告提示框
         *
         * @param title         提示框标题
         * @param content       提示框显示内容
         * @param leftBtnText   左按钮文本
         * @param rightBtnText  右按钮文本
         * @param confirmAction 按钮回调
         * @param cancelable    是否可以通过返回键或者点击外部取消提示框
         */
        void showWarningDialog(String title, String content, String leftBtnText, String rightBtnText,
                               Consumer<Boolean> confirmAction, boolean cancelable);


        /**
         * 展示注意类型提示框
         *
         * @param title         提示框标题
         * @param content       提示框显示内容
         * @param leftBtnText   左按钮文本
         * @param rightBtnText  右按钮文本
         * @param confirmAction 按钮回调
         * @param cancelable    是否可以通过返回键或者点击外部取消提示框
         */
        void showCheckDialog(String title, String content, String leftBtnText, String rightBtnText,
                             Consumer<Boolean> confirmAction, boolean cancelable);


        /**
         * 确认支付弹出框
         */
        void showConfirmDialog(String title, String content, String leftBtnText, String rightBtnText,
                               Consumer<Boolean> confirmCallback);

        /**
         * Unlike the Consumer<Boolean> dialogs, this one takes an Action, so the callback gets no
         * indication of which button was chosen.
         */
        void showActionDialog(String title, String leftBtnText, String rightBtnText,
                              Action confirmCallback);


        /**
         * The timeout is given in seconds, and the outcome reaches confirmCallback as a Boolean.
         */
        void showConfirm(int timeoutSecond, final Consumer<Boolean> confirmCallback);


    }

    /**
     * A plain listener that reports a confirm choice as a boolean, with no RxJava types involved.
     */
    interface ConfirmCallback {
        void onClick(boolean isConfirm);
    }

    interface PayView extends BaseDialogView {

        /**
         * 支付结果
         */
        void onPayResult(PayResult result);

        /**
         * 支付错误
         */
        void onPayError(Throwable throwable);

        /**
         * Exposes the hosting FragmentActivity to callers that need an Activity context.
         */
        FragmentActivity getActivity2();

        /**
         * 退款结果
         */
        void onRefundResult(PayResult result);

        /**
         * 退款错误
         */
        void onRefundError(Throwable throwable);

    }

    /**
     * V is bound to PayView, so getView returns a view that accepts both pay and refund results.
     */
    interface PayPresenter<V extends PayView> {

        /**
         * 获取view
         */
        V getView();

        /**
         * 支付
         */
        Observable<PayResult> payOrder(OrderPayBean orderPayBean);

        Observable<PayResult> queryPayResult();


        /**
         * 取消支付（退款）
         */
        Observable<Boolean> cancelPay(OrderPayBean payBean);

        /**
         * Has the same shape as cancelPay: it takes the bean and emits a Boolean.
         */
        Observable<Boolean> refundPay(OrderPayBean payBean);
    }
}
