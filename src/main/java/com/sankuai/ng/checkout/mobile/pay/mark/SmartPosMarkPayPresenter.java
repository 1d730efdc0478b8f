/*
 * Puts a notice in front of the common mark payment on smart POS. createPayObservable first runs a
 * prompt observable, and once it emits, flatMaps into the parent's amount popup through
 * SmartPosMarkPayFunction. Users can turn the prompt off per shop through a boolean in the common
 * preferences. Refund confirmation uses a smart-POS-specific title and message.
 */
package com.sankuai.ng.checkout.mobile.pay.mark;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.common.service.utils.PoiPreferenceUtil;
import com.sankuai.ng.checkout.mobile.dialog.SpannedConfirmDialog;
import com.sankuai.ng.checkout.mobile.pay.rx.PayRxUtils;
import com.sankuai.ng.checkout.service.common.bean.OrderPayBean;
import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.common.widget.mobile.ViewClickListener;
import com.sankuai.ng.config.sdk.pay.PaymentConfig;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;

/**
 * mark交易视图类——智能pos
 */
public class SmartPosMarkPayPresenter extends CommonMarkPayPresenter {

    public SmartPosMarkPayPresenter(FragmentActivity activity2, PaymentConfig payConfig) {
        super(activity2, payConfig);
    }

    /**
     * flatMap subscribes to the parent's amount popup only after the prompt emits, so the notice
     * and the popup never appear together.
     */
    @Override
    public Observable<Long> createPayObservable(Order order) {
        return createPromptObservable().flatMap(new SmartPosMarkPayFunction(this, order));
    }

    /**
     * Every path in showPayPrompt that emits sends true, so the flag carries no choice. Calling
     * super skips this class's override and so does not show the prompt again.
     */
    ObservableSource createPayAfterPrompt(Order order, Boolean aBoolean) throws Exception {
        return super.createPayObservable(order);
    }

    /**
     * Uses a fixed title and puts the remaining amount in the message, without the minus sign the
     * parent adds for change payments.
     */
    @Override
    public void showRefundConfirm(OrderPayBean orderPay, Consumer<Boolean> consumer) {
        String amount = orderPay.getRemainedPayAmountStr();
        String title = ResourceUtils.getString(R.string.nw_checkout_smart_pos_mark_refund_hint_title);
        String msg = ResourceUtils.getString(R.string.nw_checkout_smart_pos_mark_refund_hint_content, amount);
        String cancelBtn = ResourceUtils.getString(R.string.nw_cancel);
        String okBtn = ResourceUtils.getString(R.string.nw_checkout_delete_confirm);

        showWarningDialog(title, msg, cancelBtn, okBtn, consumer, false);
    }

    /**
     * The key is scoped to the shop, e.g. shop id 1001 gives SMART_POS_MARK_1001, so opting out
     * for one shop leaves the notice on for others.
     */
    protected String getPromptKey() {
        return "SMART_POS_MARK_" + ShopInfoManager.getInstance().getShopId();
    }

    protected Observable<Boolean> createPromptObservable() {
        return Observable.create(new SmartPosMarkOnSubscribe(this));
    }

    /**
     * A stored true skips the dialog and continues at once. Otherwise the notice is shown only if
     * the activity exists and is not finishing; if it is not shown, a warning is logged and the
     * emitter receives nothing.
     */
    void showPayPrompt(final ObservableEmitter<Boolean> emitter) throws Exception {
        if (PoiPreferenceUtil.getCommonPreference().getBoolean(getPromptKey(), false)) {
            PayRxUtils.emitResult(emitter, true);
            Logger2.info("PAY_VIEW", "[智能POS输入金额收款]用户选择不再提示");
        } else if (getActivity2() != null && !getActivity2().isFinishing()) {
            //弹出确认弹窗
            final SpannedConfirmDialog dialog = new SpannedConfirmDialog(getActivity2());
            dialog.setTitle(R.string.nw_checkout_smart_pos_mark_pay_hint_title);
            dialog.setContent(R.string.nw_checkout_smart_pos_mark_pay_hint_content);
            dialog.setLeftButtonText(R.string.nw_checkout_front_desk_code_never);
            dialog.setRightButtonText(R.string.nw_checkout_front_desk_code_paid);
            dialog.setButtonStyle(1);

            dialog.setLeftButtonListener(new ViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    // Stores the opt-out under the shop key before continuing, so later payments
                    // take the first branch.
                    PoiPreferenceUtil.getCommonPreference().putBoolean(getPromptKey(), true).apply();
                    dialog.dismiss();
                    PayRxUtils.emitResult(emitter, true);
                }
            });

            dialog.setRightButtonListener(new ViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    // Continues without storing anything, so the notice appears again on the next
                    // payment.
                    dialog.dismiss();
                    PayRxUtils.emitResult(emitter, true);
                }
            });
            dialog.setOutsideCancelable(false);
            dialog.setCancelable(false);
            dialog.show();
        } else {
            Logger2.warn("PAY_VIEW", "activity is null or is finishing.");
        }
    }
}
