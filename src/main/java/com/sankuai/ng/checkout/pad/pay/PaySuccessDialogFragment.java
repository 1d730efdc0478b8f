/*
 * Dialog confirming a payment that shows an amount given in cents and forwards its dismissal to an
 * optional listener. setAmount must be called before the view is created. The amount reaches the
 * text only in refreshView during onCreateView, so later calls do not update a dialog that is
 * already shown. A zero amount hides the price area.
 */
package com.sankuai.ng.checkout.pad.pay;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.checkout.databinding.PaySuccessDialogFragmentBinding;
import com.sankuai.ng.checkout.pad.LoadingDialogFragment;
import com.sankuai.ng.commonutils.MoneyUtils;

public class PaySuccessDialogFragment extends LoadingDialogFragment {
    public static final String TAG = "PaySuccessDialogFragment";
    private long amount;
    private PaySuccessDialogFragmentBinding binding;
    private DialogInterface.OnDismissListener onDismissListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.ck_pad_dialog_fragment_pay_suc, container, false);
        binding.setPaySuccessDialog(this);
        refreshView();
        return binding.getRoot();
    }

    private void refreshView() {
        binding.priceText.setText(MoneyUtils.formatCents(amount));
        // INVISIBLE rather than GONE keeps the price area's space, so the dialog keeps the same
        // size when the amount is zero.
        binding.priceContainer.setVisibility(amount == 0 ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    protected int getDialogWidth() {
        return (int) getResources().getDimension(R.dimen.dp_300);
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The dialog's own dismissal handling runs before the external listener is told.
        super.onDismiss(dialog);
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }
}
