/*
 * Bottom-sheet dialog that hosts a PayNumberInputLayout keypad for entering a pay amount in cents
 * and forwards its events to a PayCallback. onCreateView builds the layout from the stored theme,
 * texts and max price, and registers this fragment as the layout's PayNumberInputCallback. Price
 * changes pass straight through to the callback. A submit is forwarded once, then the dialog
 * closes and drops the callback. Cancel only dismisses the dialog. Configure theme, callback and
 * max price before the view is created, because the layout reads them only at build time.
 */
package com.sankuai.ng.checkout.mobile.pay.cash;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.checkout.AppTypeUtils;
import com.sankuai.ng.checkout.mobile.dialog.BaseFullScreenDialogFragment;
import com.sankuai.ng.common.log.Logger2;

public class BasePayNumberInputPopupWindowFragment extends BaseFullScreenDialogFragment implements PayNumberInputCallback {

    private static final String TAG = "PayNumberInputPopupWindowFragment";
    private PayNumberInputLayout inputLayout;
    private String title;
    private String content;
    /**
     * Listener handed to the layout builder; set at most once through setTheme.
     */
    private PayNumberInputLayout.Listener theme = null;

    private PayCallback callback = null;

    /**
     * Integer.MIN_VALUE is the sentinel for "not set", so the color resource is used instead.
     */
    private int backgroundColor = Integer.MIN_VALUE;

    private boolean fullScreen = true;

    /**
     * Kept so a max set before the view exists can still be applied in onCreateView.
     */
    private long maxPrice = Long.MAX_VALUE;


    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Bottom gravity here is only the start; onViewCreated replaces it with getGravity, which
        // is centered for app type 2.
        if (this.getDialog() != null && this.getDialog().getWindow() != null) {
            Window window = this.getDialog().getWindow();
            window.setWindowAnimations(android.R.style.Animation_InputMethod);
            window.setGravity(Gravity.BOTTOM);
        }
        PayNumberInputLayout.Builder builder = new PayNumberInputLayout.Builder(getActivity());

        // setListener runs first so the theme's attach sees the builder before the note and extra
        // texts are written over it.
        builder.setListener(this.theme).setNoteText(this.title).setExtraText(content);
        this.inputLayout = builder.build();
        this.inputLayout.setCallback(this);
        this.inputLayout.setMaxPrice(maxPrice);
        return this.inputLayout;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            if (this.getDialog() != null && this.getDialog().getWindow() != null) {
                this.getDialog().getWindow().getAttributes().gravity = this.getGravity();
            }
        } catch (Exception e) {
            Logger2.logException(e);
        }
    }

    public PayNumberInputLayout getInputLayout() {
        return this.inputLayout;
    }

    /**
     * Does nothing before onCreateView. Even after it, the layout only stores the value in its
     * params, so the shown amount changes on the layout's next reset.
     */
    public void setInitPrice(long initPrice) {
        if (inputLayout != null) {
            inputLayout.setInitPrice(initPrice);
        }
    }

    /**
     * Stores the limit and also pushes it to a layout that already exists, so it works both before
     * and after the view is created.
     */
    public void setMaxPrice(long maxPrice) {
        this.maxPrice = maxPrice;
        if (this.inputLayout != null) {
            this.inputLayout.setMaxPrice(maxPrice);
        }

    }


    private int getBackgroundColor() {
        int backColor = this.backgroundColor == Integer.MIN_VALUE ? getResources()
                .getColor(R.color.na_popupwindow_background) : this.backgroundColor;
        return backColor;
    }

    public final BasePayNumberInputPopupWindowFragment setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        return this;
    }

    /**
     * Throws if a theme is already set, so a second call fails rather than silently replacing the
     * listener the layout was built with.
     */
    public final BasePayNumberInputPopupWindowFragment setTheme(PayNumberInputLayout.Listener theme) {
        if (this.theme != null) {
            throw new RuntimeException("PayTheme can't been reset!");
        } else {
            this.theme = theme;
            return this;
        }
    }



    @Override
    public final void onPriceChange(long price, String priceText) {
        if (this.callback != null) {
            this.callback.onPayPriceChange(price, priceText);
        }

    }

    /**
     * The callback is cleared after the first forwarded submit, so repeated submit keys before the
     * dismiss completes reach the host only once.
     */
    @Override
    public final void onPaySubmit2(long price, String priceText) {
        if (this.callback != null) {
            this.callback.onPaySubmit(price, priceText);
            this.dismissAllowingStateLoss();
            this.callback = null;
        }
    }

    @Override
    public final void onCancel() {
        this.dismissAllowingStateLoss();
    }

    public void setCallback(PayCallback callback) {
        this.callback = callback;
    }

    /**
     * The gravity is chosen from AppTypeUtils on every call, so it follows the current app type
     * and not a stored value.
     */
    protected int getGravity() {
        int type = AppTypeUtils.getAppType();
        int gravity;
        // app type 2 shows the keyboard centered, all others at the bottom
        switch (type) {
            case 2:
                gravity = Gravity.CENTER;
                break;
            default:
                gravity = Gravity.BOTTOM;
        }

        return gravity;
    }

    /**
     * Full screen for every app type except 2, which matches the centered gravity chosen in
     * getGravity.
     */
    @Override
    protected boolean isFullScreen() {
        return AppTypeUtils.getAppType() != 2;
    }

    @Override
    public String getDialogTag() {
        return "PayNumberInputPopupWindowFragment";
    }

    @Override
    public boolean isBackgroundDismissible() {
        return true;
    }
    public interface PayCallback {
        void onPayPriceChange(long price, String priceText);

        void onPaySubmit(long price, String priceText);
    }
}
