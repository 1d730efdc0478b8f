/*
 * 手机端在线支付（B 扫 C）的支付界面：支付时打开扫码页 /checkout/bscanc（应收、支付方式随参数带入），
 * 回到当前页时得到支付结果；撤销时打开撤销原因弹框，取得撤销原因与金额。
 */
package com.sankuai.ng.checkout.mobile.pay.scan;

import android.support.v4.app.FragmentActivity;

import com.sankuai.ng.checkout.mobile.bean.CancelData;
import com.sankuai.ng.checkout.mobile.pay.base.AbsCrossActivityPayView;
import com.sankuai.ng.checkout.mobile.pay.rx.PayRxUtils;
import com.sankuai.ng.checkout.mobile.pay.scan.view.RefundReasonDialogFragment;
import com.sankuai.ng.checkout.mobile.util.OrderPayHelper;
import com.sankuai.ng.checkout.service.common.CheckoutConstants;
import com.sankuai.ng.checkout.service.common.bean.OrderPayBean;
import com.sankuai.ng.checkout.service.common.bean.PayResult;
import com.sankuai.ng.checkout.service.common.exception.PayCodeException;
import com.sankuai.ng.config.sdk.pay.PaymentConfig;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.sdk.DealOperations;
import com.sankuai.waimai.router.Router;
import com.sankuai.waimai.router.common.DefaultUriRequest;

import io.reactivex.Observable;

public class OnlineScanPayView extends AbsCrossActivityPayView<OnlineScanPayPresenter> implements OnlineScanPayContract.IView {

    /**
     * Only passes the activity and pay config to the cross-activity base.
     */
    public OnlineScanPayView(FragmentActivity activity, PaymentConfig paymentConfig) {
        super(activity, paymentConfig);
    }

    @Override
    public Observable<PayResult> pay(Order order) {
        // The amount comes from the shared pay operation's current pay amount, not from the order;
        // the order is passed on unchanged.
        return pay(order, DealOperations.getPayOperation().getPayAmount());
    }

    @Override
    public Observable<PayResult> pay(Order order, long payMoney) {
        // Obtained before the route starts and returned as is; this method emits nothing into it
        // itself.
        Observable<PayResult> result = createResultObservable();
        // Only the amount and the config's sequence are sent. EXTRA_NEED_RESULT is not set, so
        // BScanCActivity reads false and pays the current order itself. EXTRA_SHOW_CSCANB is not
        // set either, so the customer-scans-me switch shows.
        Router.startUri(new DefaultUriRequest(getActivity2(), CheckoutConstants.CHECKOUT_BSCANC_PATH)
                .putExtra(CheckoutConstants.EXTRA_RECEIVABLE_MONEY, payMoney)
                .putExtra(CheckoutConstants.EXTRA_PAY_TYPE, getPayConfig().getSequence()));
        return result;
    }

    @Override
    public Observable<CancelData> cancel(OrderPayBean payBean) {
        // A missing bean or orderPay fails at once with PayCodeException, and no dialog opens.
        if (payBean == null || payBean.orderPay == null) {
            return Observable.error(new PayCodeException("代码NPE异常"));
        }
        // Computed from the pay and its related refund entries, then given to the dialog as the
        // refundable total.
        long totalRefundable = OrderPayHelper.calculateRemainingPayed(payBean.orderPay, payBean.relatedRefundsPays);
        // The dialog opens on subscribe; its callback sends the CancelData and completes through
        // PayRxUtils.emit, which drops the data if the subscriber has already gone. The trailing
        // false is passed as given.
        return Observable.create(emitter -> RefundReasonDialogFragment.showRefundDialog(getActivity2(), payBean.orderPay,
                totalRefundable, data -> PayRxUtils.emit(emitter, data), false));
    }
}
