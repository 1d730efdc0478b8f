/*
 * Dialog for cancelling a third-party payment, with an editable amount. onViewCreated binds the
 * views and sets one shared click listener on the close and confirm buttons. setPayName and
 * setMaxAmount write straight into those views, so calling them before the view exists throws
 * NullPointerException. Confirm parses the input (text that does not parse is ignored), converts
 * it to cents, rejects values over the limit with a toast and otherwise passes the cents to the
 * callback without dismissing. Close notifies the callback and then dismisses.
 */
package com.sankuai.ng.checkout.pad.pay.third;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.checkout.bean.ThirdPayParams;
import com.sankuai.ng.checkout.mobile.BaseLoadingDialogFragment;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.widget.mobile.ViewClickListener;
import com.sankuai.ng.common.widget.mobile.utils.ToastUtils;
import com.sankuai.ng.commonutils.MoneyUtils;

public class ThirdPayCancelDialog extends BaseLoadingDialogFragment {
    private static final String TAG = "ThirdPayCancelDialog";
    private ThirdPayParams.OnThirdPayClickCallback callback;
    private AppCompatTextView payNameView;
    private AppCompatImageView closeButton;
    private AppCompatEditText amountInput;
    private AppCompatTextView confirmButton;
    /**
     * Upper limit in cents. It stays zero until setMaxAmount runs, and then any positive entry is
     * rejected.
     */
    private long maxAmount;
    private final ViewClickListener clickListener = new ViewClickListener() {
        @Override
        public void onViewClick(View v) {
            int id = v.getId();
            if (R.id.mobile_third_close == id) {
                if (callback != null) {
                    callback.onCloseClick();
                }
                dismissAllowingStateLoss();
            } else if (R.id.waiter_third_cancel_confirm == id) {
                // Text that does not parse is turned into NaN by parseAmount and the dialog stays
                // open for editing.
                double amount = parseAmount(getAmountText());
                if (Double.isNaN(amount)) {
                    return;
                }
                long payment = MoneyUtils.toCents(amount);
                // An amount equal to the limit passes. Only a strictly larger one shows the toast
                // and keeps the dialog open for editing.
                if (payment > maxAmount) {
                    ToastUtils.show(R.string.nw_checkout_refund_over_tips);
                    return;
                }
                // Confirm does not dismiss the dialog, so closing it after a successful cancel is
                // left to the callback's owner.
                if (callback != null) {
                    callback.onCancelPayConfirm(payment);
                }
            }
        }
    };


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ck_pad_third_part_cancel_dialog, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        payNameView = view.findViewById(R.id.third_cancel_pay_name);
        closeButton = view.findViewById(R.id.mobile_third_close);
        amountInput = view.findViewById(R.id.amount_input);
        confirmButton = view.findViewById(R.id.waiter_third_cancel_confirm);

        closeButton.setOnClickListener(clickListener);
        confirmButton.setOnClickListener(clickListener);
    }

    public void setPayName(String name) {
        payNameView.setText(name);
    }

    public void setMaxAmount(long max) {
        maxAmount = max;
        // The input is prefilled with the full limit, so confirming without editing requests the
        // maximum.
        amountInput.setText(MoneyUtils.formatCents(max));
    }

    public void setCallback(ThirdPayParams.OnThirdPayClickCallback callback) {
        this.callback = callback;
    }

    private String getAmountText() {
        return amountInput.getText().toString();
    }

    private double parseAmount(String amount) {
        double ret;
        try {
            ret = Double.parseDouble(amount);
        } catch (NumberFormatException e) {
            // The error is logged and NaN is used instead, so malformed input does not throw out
            // of the click handler.
            Logger2.error(TAG, e);
            ret = Double.NaN;
        }
        return ret;
    }
}
