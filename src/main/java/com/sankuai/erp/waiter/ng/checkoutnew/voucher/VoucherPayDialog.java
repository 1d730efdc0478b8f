/*
 * Runs a bottom dialog where the user picks how many units of a voucher or goods-coupon payment to
 * apply to an order. show3 puts the payment, order and allowed count into the fragment arguments.
 * onViewCreated reads them back, closes the dialog if any is missing or the payment has no
 * deduction rule, and otherwise binds the views. The use button sends the chosen count to the
 * presenter with a false flag. If applyDiscount is called back, a discount-loss prompt opens;
 * through ConflictResolveAction, its answer either resubmits the same values with the flag true or
 * closes the dialog. dismiss2 closes the dialog and broadcasts CheckoutEvent2.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.voucher;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.ng.config.sdk.pay.PaymentFormType;
import com.sankuai.erp.waiter.ng.checkoutnew.event.CheckoutEvent2;
import com.sankuai.erp.waiter.ng.checkoutnew.pay.CheckoutPayDialogs;
import com.sankuai.erp.waiter.ng.checkoutnew.utils.PayRuleUtils;
import com.sankuai.erp.waiter.ng.checkoutnew.voucher.mvp.contract.VoucherPayContract;
import com.sankuai.erp.waiter.ng.checkoutnew.voucher.mvp.presenter.VoucherPayPresenter;
import com.sankuai.erp.waiter.ng.tech.mvp.MvpPresenter;
import com.sankuai.erp.waiter.ng.tech.mvp.base.MvpBottomDialog;
import com.sankuai.erp.waiter.ng.widget.ConfirmDialogUtils;
import com.sankuai.erp.waiter.ng.widget.NumberPeekLayoutV2;
import com.sankuai.erp.waiter.ng.widget.ToastUtils;
import com.sankuai.erp.waiter.ng.widget.WaiterNumberInputPopupWindowFragment;
import com.sankuai.erp.waiter.service.core.utils.BusinessMonitor;
import com.sankuai.erp.waiter.utils.JsonUtils;
import com.sankuai.erp.waiter.utils.MoneyUtils;
import com.sankuai.erp.waiter.utils.PriceTextHelper;
import com.sankuai.ng.rxbus.RxBus;
import com.sankuai.rmsconfig.config.thrift.model.payment.PosPaymentTO;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.to.DiscountRecombination;

public class VoucherPayDialog extends MvpBottomDialog implements VoucherPayContract.View2 {

    public static final String LOG_TAG = "voucher";

    /**
     * Argument keys: show3 writes all three, and onViewCreated refuses to run unless all three are
     * present.
     */
    private static final String KEY_PAY_TYPE = "key_pay_type";
    private static final String KEY_ORDER = "key_order";
    private static final String KEY_MAX_CAN_USE_COUNT = "key_max_can_use_count";

    private TextView cashierTitle;
    private TextView cashierDesc;
    private TextView dishTitle;
    private TextView dishDesc;
    private TextView valueText;

    private TextView maxUseText;

    private TextView useButton;

    private PosPaymentTO payment;
    private Order order;
    /**
     * Upper limit for the chosen count, taken from the arguments. It is enforced by countCallback,
     * not by countLayout's own maximum.
     */
    private int maxUseCount;

    private ViewGroup dishView;
    private ViewGroup cashierView;

    private NumberPeekLayoutV2 countLayout;


    /**
     * Clamps the stepper to maxUseCount. With maxUseCount 3, plus is allowed at count 2 so it can
     * reach 3, and is blocked with a toast at count 3.
     */
    private NumberPeekLayoutV2.NumberPeekCallback countCallback
            = new NumberPeekLayoutV2.NumberPeekCallback() {
        @Override
        public boolean onPlusIntercept(View view, int position) {
            if (position >= maxUseCount) {
                shortToast(AppUtils.getString(R.string.nw_checkout_voucher_count_more, new Object[0]));
                return true;
            }
            return false;
        }

        @Override
        public boolean onReduceIntercept(View view, int position) {
            // Does the decrement itself and returns true, the same "handled" value that blocks
            // plus in onPlusIntercept.
            countLayout.decrease();
            return true;
        }

        @Override
        public void onCountUpdated(View view, int position) {
            // Writes the reported position back as the displayed count.
            countLayout.setCount(position);
        }

        @Override
        public boolean onNumberInput(WaiterNumberInputPopupWindowFragment fragment, View view, double value) {
            // Only the bounds are checked: values above maxUseCount or below zero are rejected
            // with the same toast. A typed 0, or a fraction within range, passes this check.
            if (value > maxUseCount) {
                shortToast(AppUtils.getString(R.string.nw_checkout_voucher_count_more, new Object[0]));
                return false;
            } else if (value < 0.0) {
                shortToast(AppUtils.getString(R.string.nw_checkout_voucher_count_more, new Object[0]));
                return false;
            }

            // Both paths accept the value; the input popup is dismissed only when a fragment was
            // supplied.
            if (fragment != null) {
                fragment.dismiss();
                return true;
            }
            return true;
        }
    };

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        // onUseClicked and onConflictResult cast getPresenter() to VoucherPayContract.Presenter,
        // which matches the type built by createVoucherPresenter.
        return createVoucherPresenter();
    }

    @NonNull
    public VoucherPayContract.Presenter createVoucherPresenter() {
        return new VoucherPayPresenter();
    }

    /**
     * A null payment or order logs, shows a toast and returns without showing anything.
     * canUseCount is stored unchecked.
     */
    public static void show3(Activity activity, PosPaymentTO paymentTO, Order order, int canUseCount) {
        if (paymentTO == null || order == null) {
            LoganLogger.e(LOG_TAG, "" + activity + "], paymentTO = [" + paymentTO + "], order = [" + order + "]");
            ToastUtils.show("");
            return;
        }

        VoucherPayDialog fragment = new VoucherPayDialog();
        Bundle bundle = new Bundle();
        // Arguments stored in the Bundle are kept with the fragment, so onViewCreated can read
        // them again after the fragment is recreated.
        bundle.putSerializable(KEY_PAY_TYPE, paymentTO);
        bundle.putSerializable(KEY_ORDER, order);
        bundle.putInt(KEY_MAX_CAN_USE_COUNT, canUseCount);
        fragment.setArguments(bundle);
        ConfirmDialogUtils.showFragment(activity, fragment);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout root gets no LayoutParams from a container.
        return inflater.inflate(R.layout.nw_dialog_fragment_checkout_voucher_pop, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        // getArguments() is used without a null check. If any of the three keys is absent, the
        // dialog logs and closes before any view is bound.
        if (!bundle.containsKey(KEY_ORDER)
                || !bundle.containsKey(KEY_PAY_TYPE)
                || !bundle.containsKey(KEY_MAX_CAN_USE_COUNT)) {
            LoganLogger.info(LOG_TAG, "");
            dismiss();
            return;
        }

        payment = (PosPaymentTO) bundle.getSerializable(KEY_PAY_TYPE);
        order = (Order) bundle.getSerializable(KEY_ORDER);
        // The default of 0 cannot apply here, because a missing key was already rejected above.
        maxUseCount = bundle.getInt(KEY_MAX_CAN_USE_COUNT, 0);

        // A payment that yields no deduction rule closes the dialog. This happens before the views
        // are looked up, so the view fields stay unset.
        if (PayRuleUtils.toPayRule(payment) == null) {
            LoganLogger.info(LOG_TAG, "支付方式的抵扣规则为空:" + JsonUtils.toJson(payment));
            dismiss();
            return;
        }


        cashierTitle = (TextView) view.findViewById(R.id.nw_checkout_vouch_cashier_title);
        cashierDesc = (TextView) view.findViewById(R.id.nw_checkout_vouch_cashier_desc);
        dishTitle = (TextView) view.findViewById(R.id.nw_checkout_vouch_dish_title);
        dishDesc = (TextView) view.findViewById(R.id.nw_checkout_vouch_dish_desc);
        valueText = (TextView) view.findViewById(R.id.nw_checkout_vouch_value);


        maxUseText = (TextView) view.findViewById(R.id.nw_checkout_vouch_max_use);
        useButton = (TextView) view.findViewById(R.id.nw_checkout_vouch_use);

        dishView = (ViewGroup) view.findViewById(R.id.nw_checkout_dish_view);
        cashierView = (ViewGroup) view.findViewById(R.id.nw_checkout_cashier_view);

        countLayout = (NumberPeekLayoutV2) view.findViewById(R.id.nw_checkout_vouch_count);


        view.findViewById(R.id.nw_checkout_vouch_close).setOnClickListener(new DismissClickListener(this));

        // The stepper allows 1 to 999999 in steps of 1 and starts at 1. The real ceiling comes
        // from maxUseCount in countCallback.
        countLayout.setMaxCount(999999);
        countLayout.setMinCount(1);
        countLayout.setInitCount(1);
        countLayout.setCount(1);
        countLayout.setStep(1);
        countLayout.setCallback(countCallback);

        String maxUseHeadText = AppUtils.getString(R.string.nw_checkout_voucher_max_use_count_head, new Object[0]);
        String maxUseEndText = AppUtils.getString(R.string.nw_checkout_voucher_max_use_count_end, new Object[0]);
        String maxUseMessage = maxUseHeadText + maxUseCount + maxUseEndText;
        SpannableString text = new SpannableString(maxUseMessage);
        // The red span covers exactly the count digits. With a 4-character head and maxUseCount
        // 12, it spans characters 4 to 6.
        ForegroundColorSpan numberSpan =
                new ForegroundColorSpan(AppUtils.getColor(R.color.NcWarningRed));

        // highlight only the count between head and end text
        text.setSpan(numberSpan,
                maxUseHeadText.length(),
                (maxUseHeadText + maxUseCount).length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        maxUseText.setText(text);

        useButton.setOnClickListener(new ConfirmClickListener(this));

        // A voucher shows the cashier panel with its face value, and a goods coupon shows the dish
        // panel with no value text. If neither branch matches, no title is set and both panels
        // keep their layout visibility.
        if (payment.getPaymentForm() == PaymentFormType.VOUCHER.getType()
                && payment.getVoucher() != null) {
            cashierTitle.setText(payment.getName());
            cashierDesc.setText(AppUtils.getString(R.string.nw_checkout_voucher_income, new Object[0]));
            // The face value is held in cents and is turned into display text by MoneyUtils before
            // PriceTextHelper renders it.
            String valueTextStr = MoneyUtils.formatCents(payment.getVoucher().getFaceValue(), true);
            PriceTextHelper.setPriceText(valueTextStr, valueText, getContext());
            valueText.setVisibility(View.VISIBLE);

            // Records that the payment dialog was shown for this order id in business monitoring.
            BusinessMonitor.logGroupCoupon("抵用券-支付-弹窗", order.getOrderId(),
                    "", "", 0L, 0);

            cashierView.setVisibility(View.VISIBLE);
            dishView.setVisibility(View.GONE);
        } else if (payment.getPaymentForm() == PaymentFormType.GOODS_COUPON.getType()
                && payment.getGoodsCoupon() != null) {
            dishTitle.setText(payment.getName());
            dishDesc.setText(AppUtils.getString(R.string.nw_checkout_voucher_income, new Object[0]));

            BusinessMonitor.logGroupCoupon("抵用券-支付-弹窗", order.getOrderId(),
                    "", "", 0L, 0);

            cashierView.setVisibility(View.GONE);
            dishView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Closes the dialog without submitting anything.
     */
    public final void onCloseClicked(View view) {
        dismiss();
    }

    /**
     * Sends the current stepper count, the order and payment.getNo(), with the final flag false
     * for the first attempt. applyDiscount and dismiss2 are the View2 callbacks this dialog offers
     * for the outcome.
     */
    public final void onUseClicked(View view) {
        ((VoucherPayContract.Presenter) getPresenter())
                .submitVoucherPay(countLayout.getCount(), order, payment.getNo(), false);
    }

    @Override
    public void applyDiscount(DiscountRecombination discountRecombination, int useCount, Order order, int orderId) {
        CheckoutPayDialogs.DiscountLossParams params = new CheckoutPayDialogs.DiscountLossParams();
        params.discountRecombination = discountRecombination;
        params.title = AppUtils.getString(R.string.nw_discount_hint, new Object[0]);
        params.negativeText = AppUtils.getString(R.string.ns_cancel, new Object[0]);
        params.positiveText = AppUtils.getString(R.string.nw_checkout_voucher_use, new Object[0]);
        params.subtitle = AppUtils.getString(R.string.nw_checkout_voucher_conflict_tips, new Object[0]);
        params.order = order;

        CheckoutPayDialogs.checkDiscountLoss(params).subscribe(new ConflictResolveAction(this, useCount, order, orderId));
    }

    public final void onConflictResult(int useCount, Order order, int orderId, Boolean result) {
        // On true, the same count, order and id are resubmitted, with the final flag now true. On
        // false, the dialog closes and the cancellation is logged and monitored.
        if (result) {
            ((VoucherPayContract.Presenter) getPresenter()).submitVoucherPay(useCount, order, orderId, true);
            LoganLogger.info(LOG_TAG, "抵用券-遇到优惠冲突-强制核销");
        } else {
            // Allows state loss because this runs from an asynchronous prompt result, which can
            // arrive after the fragment state has been saved.
            dismissAllowingStateLoss();


            BusinessMonitor.logGroupCoupon("抵用券-核销-遇到冲突-取消核销", order.getOrderId(),
                    "抵用券-遇到优惠冲突-取消核销", "", 0L, 0);



            LoganLogger.info(LOG_TAG, "抵用券-遇到优惠冲突-取消核销");
        }
    }

    @Override
    public void dismiss2() {
        dismissLoading();
        dismissAllowingStateLoss();
        RxBus.getDefault().post(new CheckoutEvent2());
        LoganLogger.info(LOG_TAG, "抵用券-扫描跳转到结账页");
    }
}
