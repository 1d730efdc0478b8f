/*
 * Dialog that shows a finished checkout's pay amount, discount, received amount and change, then
 * reports whether the user confirmed or cancelled. The binding is handed the fragment itself, so
 * layout expressions can read the four observable fields and call onConfirm or onCancel. Because
 * the fields are observable, the setters may be called before or after the view is created and the
 * bound views follow the latest value. Each callback runs its listener if one is set, then
 * dismisses the dialog.
 */
package com.sankuai.ng.checkout.pad.pay;

import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.checkout.databinding.DialogCheckoutSuccessBinding;
import com.sankuai.ng.checkout.pad.LoadingDialogFragment;
import com.sankuai.ng.common.widget.mobile.ViewClickListener;

public class CheckoutSuccessDialogFragment extends LoadingDialogFragment {

    private DialogCheckoutSuccessBinding binding;

    /**
     * Values are display strings, so any money formatting is done by the caller before calling the
     * setters.
     */
    public ObservableField<String> payAmount = new ObservableField<>();
    public ObservableField<String> discount = new ObservableField<>();
    public ObservableField<String> receivedAmount = new ObservableField<>();
    public ObservableField<String> changeAmount = new ObservableField<>();

    private ViewClickListener confirmListener;
    private ViewClickListener cancelListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is not attached to the container here; the dialog framework attaches the
        // returned root.
        binding = DataBindingUtil.inflate(inflater, R.layout.ck_pad_dialog_fragment_checkout_suc, container, false);
        binding.setFragment(this);
        return binding.getRoot();
    }


    @Override
    protected int getDialogWidth() {
        return (int) getResources().getDimension(R.dimen.dp_300);
    }

    public void setPayAmount(String payAmount) {
        this.payAmount.set(payAmount);
    }

    public void setDiscount(String discount) {
        this.discount.set(discount);
    }

    public void setReceivedAmount(String receivedAmount) {
        this.receivedAmount.set(receivedAmount);
    }

    public void setChangeAmount(String changeAmount) {
        this.changeAmount.set(changeAmount);
    }

    public ViewClickListener getConfirmListener() {
        return confirmListener;
    }

    public void setConfirmListener(ViewClickListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public ViewClickListener getCancelListener() {
        return cancelListener;
    }

    public void setCancelListener(ViewClickListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    /**
     * The listener is passed a null view, so implementations must not use the argument. The dialog
     * is dismissed even when no listener is set. The state-loss variant lets this run after the
     * host has saved its instance state.
     */
    public void onConfirm() {
        if (confirmListener != null) {
            confirmListener.onClick(null);
        }
        dismissAllowingStateLoss();
    }

    public void onCancel() {
        if (cancelListener != null) {
            cancelListener.onClick(null);
        }
        dismissAllowingStateLoss();
    }
}
