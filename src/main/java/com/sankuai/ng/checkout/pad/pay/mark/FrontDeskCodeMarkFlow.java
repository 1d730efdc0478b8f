/*
 * Front-desk code payment runs in two steps chained with flatMap: first a usage hint, then the
 * shared amount input. Subscribing runs FrontDeskCodeOnSubscribe, which calls showPayNumberInput.
 * That method emits true at once if the user earlier chose not to see the hint; otherwise it shows
 * a hint dialog whose buttons emit true. FrontDeskCodeFlatMapper then turns that value into
 * continueAfterHint, which builds the amount-input observable. The refund confirmation is replaced
 * with a message about removing the front-desk mark.
 */
package com.sankuai.ng.checkout.pad.pay.mark;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.common.service.utils.PoiPreferenceUtil;
import com.sankuai.ng.checkout.bean.CommonMarkPayInputParams;
import com.sankuai.ng.checkout.helper.PayInputParamsFactory;
import com.sankuai.ng.checkout.mobile.dialog.SpannedConfirmDialog;
import com.sankuai.ng.checkout.mobile.pay.mark.CommonMarkPayPresenter;
import com.sankuai.ng.checkout.mobile.pay.rx.PayRxUtils;
import com.sankuai.ng.checkout.mobile.util.MobilePayTypeHelper;
import com.sankuai.ng.checkout.pad.flows.PayCalculateFlow;
import com.sankuai.ng.checkout.service.common.bean.OrderPayBean;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.common.widget.mobile.ViewClickListener;
import com.sankuai.ng.config.sdk.pay.PaymentConfig;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.functions.Consumer;

/**
 * 前台码收款的支付流程
 * 继承{@link CommonMarkPayPresenter}，确保默认取消订单和预结账删除标记时，弹窗提醒
 * 需求：
 * 1. 第一次用户点击前台码收款时，如果没勾选“不再提示”，则提示前台码使用方法
 * 2. 用户输入正确的金额，支持预设金额的快捷按钮
 * 3. 完成支付
 */
public class FrontDeskCodeMarkFlow extends CommonMarkPayPresenter {

    /**
     * Preference key shared by all shops, unlike the smart POS key, which includes the shop id.
     */
    public static final String FRONT_DESK_CODE_HINT_KEY = "front_desk_code_use_hint";

    public FrontDeskCodeMarkFlow(FragmentActivity activity, PaymentConfig paymentConfig) {
        super(activity, paymentConfig);
    }

    @Override
    public Observable<Long> createPayObservable(final Order order) {
        // The mapper captures the order so that the second step can be built after the hint.
        return Observable.create(new FrontDeskCodeOnSubscribe(this)).flatMap(new FrontDeskCodeFlatMapper(this, order));
    }

    /**
     * Package-private so that FrontDeskCodeOnSubscribe can call it. Whichever path is taken, the
     * value emitted is always true.
     */
    void showPayNumberInput(final ObservableEmitter<Object> emitter) throws Exception {
        if (PoiPreferenceUtil.getCommonPreference().getBoolean(FRONT_DESK_CODE_HINT_KEY, false)) {
            PayRxUtils.emitValue(emitter, Boolean.valueOf(true));
            Logger2.info("PAY_VIEW", "[桌台码]用户选择不再提示");
        } else if (getActivity2() != null && !getActivity2().isFinishing()) {
            // 弹出使用提示框
            SpannedConfirmDialog hintDialog = new SpannedConfirmDialog(getActivity2());
            hintDialog.setTitle(R.string.nw_checkout_front_desk_code_hint_title);
            hintDialog.setMessage(R.string.nw_checkout_front_desk_code_hint);
            hintDialog.setLevel(1);
            // The hint cannot be cancelled, so one of its two buttons is the only way forward.
            hintDialog.setCancelable(false);
            // 不再提示
            hintDialog.setCancelText(R.string.nw_checkout_front_desk_code_never);
            hintDialog.setConfirmText(R.string.nw_checkout_front_desk_code_paid);
            hintDialog.setCancelListener(new ViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    // The choice is stored before emitting, so later payments skip the hint at the
                    // first check.
                    PoiPreferenceUtil.getCommonPreference().putBoolean(FRONT_DESK_CODE_HINT_KEY, true).apply();
                    PayRxUtils.emitValue(emitter, Boolean.valueOf(true));
                }
            });
            hintDialog.setConfirmListener(new ViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    // Continues without storing anything, so the hint appears again next time.
                    PayRxUtils.emitValue(emitter, Boolean.valueOf(true));
                }
            });
            hintDialog.setAutoDismiss(true);
            hintDialog.show();
        } else {
            // If the activity is gone, nothing is emitted and only an error is logged. The
            // amount-input step is then never reached for this subscription.
            Logger2.error("PAY_VIEW", "activity is null or is finishing.");
        }
    }

    /**
     * Called by FrontDeskCodeFlatMapper for each emission of the hint step. Returns a new
     * amount-input observable.
     */
    Observable<Long> continueAfterHint(Order order, Boolean next) throws Exception {
        return buildFrontDeskFlow(order);
    }

    /**
     * 构造收款流程
     *
     * @param order  订单
     * @return  流程数据流
     */
    private Observable<Long> buildFrontDeskFlow(Order order) {
        // The parameters are read when the hint step emits, not when the pay observable was
        // created.
        final CommonMarkPayInputParams inputParams = PayInputParamsFactory.createMarkPayParams(getPayConfig().getSequence());
        // Same call as the generic mark flow, except that the first boolean flag is true.
        return PayCalculateFlow.observeCalculate(getActivity2(), MobilePayTypeHelper.getPayDisplayName(getPayConfig()),
                inputParams.receivablePrice,
                inputParams.defaultPrice,
                inputParams.receivablePrice,
                true, false);
    }

    /**
     * 前台码支付流程特殊，默认取消预结账或结账删除标记时，弹窗提示
     *
     * @param payBean 支付信息
     * @param consumer 确认操作
     */
    @Override
    public void showRefundConfirm(OrderPayBean payBean, Consumer<Boolean> consumer) {
        // The message embeds the remaining pay amount string. The consumer receives the user's
        // choice between cancel and delete.
        String content = ResourceUtils.getString(R.string.nw_checkout_delete_desk_mark, payBean.getRemainedPayAmountStr());
        showCheckDialog(
                ResourceUtils.getString(R.string.nw_checkout_delete_desk_mark_title),
                content,
                ResourceUtils.getString(R.string.nw_cancel),
                ResourceUtils.getString(R.string.nw_checkout_delete_confirm),
                consumer,
                false
        );
    }
}
