/*
 * Smart POS mark payment: shows a per-shop usage hint first, then reuses the generic mark flow's
 * amount input. The hint step runs through SmartPosOnSubscribe. It emits true immediately if the
 * shop's "don't show again" preference is set, or once either hint button is pressed.
 * SmartPosFlatMapper then calls continueAfterHint, which returns the parent class's amount-input
 * observable. The refund confirmation is replaced with a smart POS specific message.
 */
package com.sankuai.ng.checkout.pad.pay.mark;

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
import io.reactivex.functions.Consumer;

/**
 * 智能pos支付标记流程
 * <p>
 * 继承{@link CommonMarkPayFlow}，确保默认取消订单和预结账删除标记时，弹窗提醒
 * 需求：
 * 1. 用户点击智能pos标记支付按钮时，检查提示标记，弹出提示
 * 2. 如果没勾选“不再提示”，弹出提示框
 * 3. 用户选择不再提示，记录状态
 */
public class SmartPosMarkFlow extends CommonMarkPayFlow {

    public SmartPosMarkFlow(FragmentActivity activity, PaymentConfig paymentConfig) {
        super(activity, paymentConfig);
    }

    @Override
    public Observable<Long> createPayObservable(final Order order) {
        // Puts the hint step in front of the parent's observable. The parent's createPayObservable
        // is reached only through continueAfterHint.
        return Observable.create(new SmartPosOnSubscribe(this)).flatMap(new SmartPosFlatMapper(this, order));
    }

    void showPayNumberInput(final ObservableEmitter<Object> emitter) throws Exception {
        // The key is per shop, so muting the hint in one shop does not mute it in another.
        if (PoiPreferenceUtil.getCommonPreference().getBoolean(getMarkKey(), false)) {
            PayRxUtils.emitValue(emitter, Boolean.valueOf(true));
            Logger2.info("PAY_VIEW", "[智能POS输入金额收款]用户选择不再提示");
        } else if (getActivity2() != null && !getActivity2().isFinishing()) {
            // 弹出使用提示框
            final SpannedConfirmDialog confirmDialog = new SpannedConfirmDialog(getActivity2());
            confirmDialog.setTitle(R.string.nw_checkout_smart_pos_mark_pay_hint_title);
            confirmDialog.setMessage(R.string.nw_checkout_smart_pos_mark_pay_hint_content);
            // 不再提示、已支付 按钮与桌台码收款使用相同文案
            confirmDialog.setCancelText(R.string.nw_checkout_front_desk_code_never);
            confirmDialog.setConfirmText(R.string.nw_checkout_front_desk_code_paid);
            confirmDialog.setLevel(1);
            confirmDialog.setCancelListener(new ViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    // Stores the choice, closes the dialog, then emits. This way the hint is gone
                    // before the next step starts.
                    PoiPreferenceUtil.getCommonPreference().putBoolean(getMarkKey(), true).apply();
                    confirmDialog.dismiss();
                    PayRxUtils.emitValue(emitter, Boolean.valueOf(true));
                }
            });
            confirmDialog.setConfirmListener(new ViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    // Closes the dialog and continues without storing anything, so the hint
                    // returns next time.
                    confirmDialog.dismiss();
                    PayRxUtils.emitValue(emitter, Boolean.valueOf(true));
                }
            });
            // The dialog does not close on its own; both button listeners above dismiss it
            // explicitly.
            confirmDialog.setAutoDismiss(false);
            confirmDialog.setCancelable(false);
            confirmDialog.show();
        } else {
            // If the activity is gone, nothing is emitted. The amount input is then never reached
            // for this subscription.
            Logger2.error("PAY_VIEW", "activity is null or is finishing.");
        }
    }

    Observable<Long> continueAfterHint(Order order, Boolean next) throws Exception {
        // Calls the parent's version directly. Calling the overridden method here would start the
        // hint step again.
        return super.createPayObservable(order);
    }

    /**
     * 智能POS支付流程特殊，默认取消预结账或结账删除标记时，弹窗提示
     *
     * @param payBean  支付信息
     * @param consumer 确认操作
     */
    @Override
    public void showRefundConfirm(OrderPayBean payBean, Consumer<Boolean> consumer) {
        String amount = payBean.getRemainedPayAmountStr();
        // The message embeds the remaining pay amount string. The consumer receives the user's
        // choice.
        String content = ResourceUtils.getString(R.string.nw_checkout_smart_pos_mark_refund_hint_content, amount);
        showCheckDialog(
                ResourceUtils.getString(R.string.nw_checkout_smart_pos_mark_refund_hint_title),
                content,
                ResourceUtils.getString(R.string.nw_cancel),
                ResourceUtils.getString(R.string.nw_checkout_delete_confirm),
                consumer,
                false
        );
    }

    private String getMarkKey() {
        // For example, shop id 123 gives "SMART_POS_MARK_123".
        return "SMART_POS_MARK_" + ShopInfoManager.getInstance().getPoiId();
    }
}
