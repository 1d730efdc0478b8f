/*
 * Shows a bottom-anchored dialog that hosts a PayNumberInputLayout for entering a pay amount, and
 * passes the layout's callbacks on to a PayListener. setTheme and setMaxPrice store values in
 * fields, and onCreateView hands those fields to the layout's Builder. The theme must therefore be
 * set before the view is created, while setMaxPrice and setInitPrice also reach a layout that
 * already exists. The fragment registers itself as the layout's AmountInputCallback. Amount
 * changes are forwarded as they happen, a commit is forwarded once and then closes the dialog, and
 * a clear closes it without telling the listener.
 */
package com.sankuai.erp.waiter.ng.widget;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.service.actions.pay.AmountInputCallback;
import com.sankuai.erp.waiter.service.actions.pay.PayNumberInputLayout;

public class PayNumberInputPopupWindowFragment extends BaseFullScreenDialogFragment implements AmountInputCallback {
    /**
     * The PatchProxy checks in this class read this field: when PatchProxy.isSupport matches, the
     * call goes to accessDispatch and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final String TAG = "PayNumberInputPopupWindowFragment";
    private String title;
    private String subtitle;
    private PayNumberInputLayout numberInputLayout;
    private int backgroundColor;
    private PayNumberInputLayout.Theme theme;
    private long maxPrice;
    private boolean enabled;
    private PayListener listener;

    public PayNumberInputPopupWindowFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0f13bec08a0cf592f6b3a36edcae12ca", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0f13bec08a0cf592f6b3a36edcae12ca", new Class[0], Void.TYPE);
            return;
        }
        theme = null;
        listener = null;
        // Integer.MIN_VALUE 表示未设置背景色
        backgroundColor = Integer.MIN_VALUE;
        enabled = true;
        // Long.MAX_VALUE is the limit handed to the layout when setMaxPrice is never called.
        maxPrice = Long.MAX_VALUE;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "fbdd8daedbbcc6522999012a5e23ed22", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "fbdd8daedbbcc6522999012a5e23ed22", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        // getDialog() returns null when the fragment is not shown as a dialog, so the window
        // styling is skipped in that case. The input-method animation and bottom gravity make the
        // panel slide up from the bottom edge, like a soft keyboard.
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            window.setWindowAnimations(android.R.style.Animation_InputMethod);
            window.setGravity(Gravity.BOTTOM);
        }
        // The Builder reads theme, title and subtitle only here, so changing those fields after
        // the view exists does not reach the layout.
        PayNumberInputLayout.Builder builder = new PayNumberInputLayout.Builder(getActivity());
        builder.setTheme(theme)
                .setTitle(title)
                .setSubtitle(subtitle);
        numberInputLayout = builder.build();
        // Registering this fragment as the callback routes the layout's events to onAmountChanged,
        // onAmountCommitted and onClear below.
        numberInputLayout.setCallback(this);
        // Applies a limit stored by an earlier setMaxPrice call, since the layout did not exist
        // when that call was made.
        numberInputLayout.setMaxPrice(maxPrice);
        return numberInputLayout;
    }

    /**
     * The price is not stored in a field, so it only takes effect once onCreateView has built the
     * layout; a call made before that has no effect.
     */
    public void setInitPrice(long price) {
        if (PatchProxy.isSupport(new Object[]{new Long(price)}, this, changeQuickRedirect, false, "d5f6e153fcc67ea46bf099ab60413355", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(price)}, this, changeQuickRedirect, false, "d5f6e153fcc67ea46bf099ab60413355", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        if (numberInputLayout != null) {
            numberInputLayout.setInitPrice(price);
        }
    }

    /**
     * Stores the limit for a layout built later and also pushes it to a layout that already
     * exists, so this can be called before or after view creation.
     */
    public void setMaxPrice(long price) {
        if (PatchProxy.isSupport(new Object[]{new Long(price)}, this, changeQuickRedirect, false, "4f46930e71596e37a5df4f0613437835", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(price)}, this, changeQuickRedirect, false, "4f46930e71596e37a5df4f0613437835", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        maxPrice = price;
        if (numberInputLayout != null) {
            numberInputLayout.setMaxPrice(price);
        }
    }

    private int getBackgroundColor() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fa367a63afa14d46e242133b560bbf18", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fa367a63afa14d46e242133b560bbf18", new Class[0], Integer.TYPE)).intValue();
        }
        if (backgroundColor == Integer.MIN_VALUE) {
            return getResources().getColor(R.color.na_popupwindow_background);
        } else {
            return backgroundColor;
        }
    }

    public final PayNumberInputPopupWindowFragment setBackgroundColor(int color) {
        backgroundColor = color;
        return this;
    }

    /**
     * Fluent setter that accepts a non-null theme once; any call after a non-null theme is stored
     * throws RuntimeException, while passing null leaves the slot open. It only matters if called
     * before onCreateView.
     */
    public final PayNumberInputPopupWindowFragment setTheme(PayNumberInputLayout.Theme theme) {
        if (PatchProxy.isSupport(new Object[]{theme}, this, changeQuickRedirect, false, "caa0ac462f14b49651db1401ce575097", 4611686018427387904L, new Class[]{PayNumberInputLayout.Theme.class}, PayNumberInputPopupWindowFragment.class)) {
            return (PayNumberInputPopupWindowFragment) PatchProxy.accessDispatch(new Object[]{theme}, this, changeQuickRedirect, false, "caa0ac462f14b49651db1401ce575097", new Class[]{PayNumberInputLayout.Theme.class}, PayNumberInputPopupWindowFragment.class);
        }
        if (this.theme != null) {
            throw new RuntimeException("PayTheme can't been reset!");
        }

        this.theme = theme;
        return this;
    }

    @Override
    public final void onAmountChanged(long amount, String amountStr) {
        if (PatchProxy.isSupport(new Object[]{new Long(amount), amountStr}, this, changeQuickRedirect, false, "90ee96525aad42dc278b9238dec8393e", 4611686018427387904L, new Class[]{Long.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(amount), amountStr}, this, changeQuickRedirect, false, "90ee96525aad42dc278b9238dec8393e", new Class[]{Long.TYPE, String.class}, Void.TYPE);
            return;
        }
        // Called for every change while typing; changes are dropped when no listener is set or
        // after a commit has cleared it.
        if (listener != null) {
            listener.onPayPriceChange(amount, amountStr);
        }
    }

    @Override
    public final void onAmountCommitted(long amount, String amountStr) {
        if (PatchProxy.isSupport(new Object[]{new Long(amount), amountStr}, this, changeQuickRedirect, false, "7428d88bf73702b32a301de0016e09d5", 4611686018427387904L, new Class[]{Long.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(amount), amountStr}, this, changeQuickRedirect, false, "7428d88bf73702b32a301de0016e09d5", new Class[]{Long.TYPE, String.class}, Void.TYPE);
            return;
        }
        // Without a listener the commit is ignored and the dialog stays open. Otherwise the
        // listener hears the submit first, then the dialog is dismissed, allowing state loss so
        // this does not throw after onSaveInstanceState. Clearing the listener keeps a repeated
        // commit from submitting or dismissing twice.
        if (listener != null) {
            listener.onPaySubmit(amount, amountStr);
            dismissAllowingStateLoss();
            listener = null;
        }
    }

    @Override
    public final void onClear() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "55854c9ad98bcae6d035b0f54c163c5c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "55854c9ad98bcae6d035b0f54c163c5c", new Class[0], Void.TYPE);
            return;
        }
        // Dismisses without calling the listener, so this path gives the listener no signal.
        dismissAllowingStateLoss();
    }


    @Override
    public String getDialogTag() {
        return TAG;
    }

    public interface PayListener {
        void onPayPriceChange(long amount, String amountStr);

        void onPaySubmit(long amount, String amountStr);
    }

    /**
     * Sets the PayListener that receives both onPayPriceChange and onPaySubmit. It is cleared
     * after the first forwarded commit, so it must be set again before the fragment is reused.
     */
    public void setDismissListener(PayListener listener) {
        this.listener = listener;
    }
}
