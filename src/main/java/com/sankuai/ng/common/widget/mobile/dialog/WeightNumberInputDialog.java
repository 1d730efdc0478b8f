/*
 * Extends the numeric keypad to weigh items: it adds a close button, a subtitle and a unit label,
 * and shows a live price in the content view. After each base refresh, the price is value ×
 * unitPrice, rounded. If the buffer does not parse as a non-negative number, commit is disabled
 * and a tip with the formatted unit price is shown instead. The first refresh moves the seeded
 * value into the hint and leaves the text empty.
 */
package com.sankuai.ng.common.widget.mobile.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.commonutils.NumberUtils;

import java.util.Locale;

public class WeightNumberInputDialog extends NumberInputDialog implements View.OnClickListener, View.OnTouchListener {

    protected View closeButton;
    protected TextView subTitleView;
    protected TextView unitView;
    private long unitPrice;
    /**
     * Set until the first refresh that has a result view, which happens during onViewCreated; from
     * then on, refreshes show typed text normally.
     */
    private boolean hintPending = true;
    private String unitSuffix = "";

    @Override
    protected View inflateLayout(@NonNull LayoutInflater inflater) {
        return inflater.inflate(R.layout.widget_mobile_inputnumber_weight_layout, null);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        closeButton = view.findViewById(R.id.number_close);
        subTitleView = view.findViewById(R.id.tv_sub_title);
        unitView = view.findViewById(R.id.nw_pad_weight_unit);
        if (closeButton != null) {
            // The close button is optional in the layout, so a layout without it simply has no
            // close handler.
            closeButton.setOnClickListener(new WeightNumberInputClickListener(this));
        }
        return view;
    }

    private void closeDialog(View view) {
        dismissAllowingStateLoss();
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (subTitleView != null) {
            // The subtitle is hidden when empty, so an unset subtitle takes no space.
            if (TextUtils.isEmpty(subTitle)) {
                subTitleView.setVisibility(View.GONE);
            } else {
                subTitleView.setVisibility(View.VISIBLE);
                subTitleView.setText(subTitle);
            }
        }
        if (unitView != null && !TextUtils.isEmpty(unitSuffix)) {
            unitView.setText(unitSuffix);
        }
    }

    @Override
    protected void refreshDisplay() {
        super.refreshDisplay();
        if (hintPending && null != resultView) {
            // The seeded number is shown as grey hint text and the field is blanked, while `input`
            // still holds the seed.
            resultView.setHint(numberText);
            resultView.setText("");
            hintPending = false;
        }
        // Re-read from the buffer so the weight check below sees the typed text, not what the text
        // view shows after the hint swap.
        numberText = input.toString();
        // An empty buffer, as with raw input before any key, fails the parse, so commit stays
        // disabled and the tip is shown until a number is typed.
        if (isInvalidWeight(numberText) && commitView != null) {
            commitView.setEnabled(false);
            String unit = NumberUtils.formatMoney(unitPrice, NumberUtils.MONEYUNIT.RMB, (String[]) null);
            String tipText = ResourceUtils.getResources().getString(R.string.widget_mobile_menu_weight_price_tip, unit, unitSuffix == null ? "" : unitSuffix);
            if (null != contentView) contentView.setText(tipText);
        } else {
            // Adding 0.5 before truncating rounds to the nearest whole unit: 1.5 × 1299 = 1948.5,
            // which becomes 1949.
            long price = (long) (value * unitPrice + 0.5);
            if (null != contentView)
                contentView.setText(String.format(Locale.getDefault(), "价格%s", NumberUtils.formatMoney(price)));
        }
    }

    public void setUnitPrice(long unitPrice) {
        this.unitPrice = unitPrice;
    }

    public void setUnitSuffix(String unitSuffix) {
        this.unitSuffix = unitSuffix;
    }

    /**
     * Returns true for negative numbers and for any text Float.parseFloat rejects, including empty
     * text.
     */
    private boolean isInvalidWeight(String numberText) {
        try {
            return Float.parseFloat(numberText) < 0;
        } catch (Exception e) {
            return true;
        }
    }

    @Override
    public boolean isBackgroundDismissible() {
        return false;
    }

    // Entry point for the close button listener, which lives in its own class
    static void onCloseClick(WeightNumberInputDialog dialog, View view) {
        dialog.closeDialog(view);
    }
}
