/*
 * Runs the generic mark payment screen for the pay type in PaymentConfig. createPayObservable
 * wraps this presenter in a CommonMarkOnSubscribe, and each subscription opens an amount popup
 * titled with the pay type's display name. The popup emits either the submitted amount or a
 * PayFlowCancelException on dismissal. The class also answers the contract's refund confirmation,
 * repeat-pay dialog, loading and result callbacks. SmartPosMarkPayPresenter extends this class and
 * reaches the popup through super.createPayObservable after its own prompt.
 */
package com.sankuai.ng.checkout.mobile.pay.mark;

import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.checkout.bean.CommonMarkPayInputParams;
import com.sankuai.ng.checkout.helper.PayInputParamsFactory;
import com.sankuai.ng.checkout.helper.PriceRounding;
import com.sankuai.ng.checkout.mobile.config.PayReduceConfig;
import com.sankuai.ng.checkout.mobile.dialog.RepeatPayDialog;
import com.sankuai.ng.checkout.mobile.pay.base.BasePayView;
import com.sankuai.ng.checkout.mobile.pay.cash.BasePayNumberInputPopupWindowFragment;
import com.sankuai.ng.checkout.mobile.pay.rx.PayRxUtils;
import com.sankuai.ng.checkout.mobile.util.MobilePayTypeHelper;
import com.sankuai.ng.checkout.mobile.util.OrderPayHelper;
import com.sankuai.ng.checkout.service.common.bean.OrderPayBean;
import com.sankuai.ng.checkout.service.common.bean.PayResult;
import com.sankuai.ng.checkout.service.common.exception.pay.PayFlowCancelException;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.common.widget.mobile.DismissListener;
import com.sankuai.ng.common.widget.mobile.ViewClickListener;
import com.sankuai.ng.commonutils.ToastUtils;
import com.sankuai.ng.config.sdk.pay.PaymentConfig;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderPay;
import com.sankuai.sjst.rms.ls.order.common.OrderPayTypeEnum;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.functions.Consumer;

/**
 * mark交易视图类——通用
 */
public class CommonMarkPayPresenter extends BasePayView<OfflinePayPresenter> implements MarkPayContract.MarkPayActions {

    public CommonMarkPayPresenter(FragmentActivity activity2, PaymentConfig payConfig) {
        super(activity2, payConfig);
    }

    /**
     * Returns a cold Observable, so the popup opens per subscription. SmartPosMarkPayPresenter
     * overrides this method and calls it through super, so changes here also affect the smart POS
     * flow.
     */
    @Override
    public Observable<Long> createPayObservable(Order order) {
        return Observable.create(new CommonMarkOnSubscribe(this));
    }

    /**
     * Input params are chosen by the pay config's sequence, so the config must carry a non-null
     * sequence before this runs. For each popup, either the dismiss listener or onPaySubmit feeds
     * the emitter.
     */
    void showPayNumberInput(final ObservableEmitter<Long> emitter) throws Exception {
        final CommonMarkPayInputParams payInputParams =
                PayInputParamsFactory.createMarkPayParams(getPayConfig().getSequence().intValue());

        BasePayNumberInputPopupWindowFragment fragment = new BasePayNumberInputPopupWindowFragment();
        // Uses the same price arrangement as the cash popup: the receivable price twice,
        // defaultPrice as the start value, and rounding options from receivablePrice * 0.01f, e.g.
        // 2000 becomes 20.0f. The titled config adds the pay type's display name, and no oddment
        // is set.
        PayReduceConfig.TitledCashPayConfig payReduceConfig = new PayReduceConfig.TitledCashPayConfig(getActivity2(),
                payInputParams.receivablePrice,
                payInputParams.receivablePrice,
                payInputParams.defaultPrice,
                PriceRounding.getRoundingOptions(payInputParams.receivablePrice * 0.01f, ""),
                false,
                MobilePayTypeHelper.getPayDisplayName(getPayConfig()));
        fragment.setTheme(payReduceConfig);

        // Dismissing without a submit emits PayFlowCancelException, so the subscriber learns that
        // the user backed out.
        fragment.setDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                PayFlowCancelException cancelException = new PayFlowCancelException("用户取消支付");
                PayRxUtils.emitResult(emitter, cancelException);
            }
        });
        fragment.setCallback(new BasePayNumberInputPopupWindowFragment.PayCallback() {
            @Override
            public void onPayPriceChange(long payPrice, String payRemark) {
            }

            // Before the price is emitted, the cancel listener is replaced with a no-op, which
            // keeps a later dismissal from emitting a cancel after the amount.
            @Override
            public void onPaySubmit(long payPrice, String payRemark) {
                fragment.setDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                    }
                });
                PayRxUtils.emitResult(emitter, payPrice);
            }
        });
        fragment.setCloseable(false);
        fragment.show(getActivity2().getSupportFragmentManager());
    }

    /**
     * Formats the payment title and remaining amount into the confirmation, prefixing a minus for
     * a CHANGE payment, e.g. "3.50" becomes "-3.50". SmartPosMarkPayPresenter replaces this with
     * its own wording.
     */
    @Override
    public void showRefundConfirm(OrderPayBean orderPay, Consumer<Boolean> consumer) {
        OrderPay payInfo = orderPay.orderPay;
        String amount = orderPay.getRemainedPayAmountStr();
        if (payInfo.getType() == OrderPayTypeEnum.CHANGE) {
            amount = "-" + amount;
        }

        String title = ResourceUtils.getString(R.string.nw_checkout_delete_confirm_title,
                OrderPayHelper.getPayTitle(payInfo), amount);

        String okBtn = ResourceUtils.getString(R.string.nw_checkout_delete_confirm);

        showWarningDialog(null, title,
                ResourceUtils.getString(R.string.nw_cancel),
                okBtn, consumer, false);
    }

    /**
     * Shows a repeat-pay dialog with orderNo as the left text. Each button's click is forwarded to
     * the matching listener only when that listener is non-null.
     */
    @Override
    public void forceConfirm(String msg, String title, String orderNo, final View.OnClickListener confirm,
                             final View.OnClickListener cancelListener, DismissListener config) {
        final RepeatPayDialog repeatPayDialog = new RepeatPayDialog(getActivity2());
        repeatPayDialog.setLeftText(orderNo);
        repeatPayDialog.setConfirmListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (confirm != null) {
                    confirm.onClick(v);
                }
            }
        });
        repeatPayDialog.setCancelListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (cancelListener != null) {
                    cancelListener.onClick(v);
                }
            }
        });
        repeatPayDialog.setMessage(msg);
        repeatPayDialog.setTitleText(title);
        repeatPayDialog.setDismissListener(config);
        repeatPayDialog.setCanceledOnTouchOutside(false);
        repeatPayDialog.show();
    }

    @Override
    public void dismissPayLoading() {
        hideLoading();
    }

    /**
     * Failures show a toast and a success needs no action here; onRefundResult below does the same
     * for refunds.
     */
    @Override
    public void onPayResult(PayResult result) {
        if (!result.getSuccess()) {
            ToastUtils.showToast("支付失败");
        }
    }

    @Override
    public void onRefundResult(PayResult result) {
        if (!result.getSuccess()) {
            ToastUtils.showToast("退款失败");
        }
    }

}
