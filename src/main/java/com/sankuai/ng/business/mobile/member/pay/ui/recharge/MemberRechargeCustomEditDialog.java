/*
 * Number-pad dialog for typing a custom recharge amount, built on NumberInputDialog. onViewCreated
 * sets the limits, title, confirm text and result listener before the parent builds its view. A
 * confirmed amount is passed as a string to the RechargeCallback and also kept for the next
 * showing. showDialog replaces any dialog already shown under the same tag.
 */
package com.sankuai.ng.business.mobile.member.pay.ui.recharge;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.Window;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.common.utils.WindowUtils;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.common.widget.mobile.dialog.NumberInputDialog;

/**
 * 充值金额编辑框
 */
public class MemberRechargeCustomEditDialog extends NumberInputDialog {
    private static final String logTag = "MemberRechargeCustomEditDialog";
    /**
     * These limits go to the parent as its maximum value, maximum length and decimal length:
     * 9999999.99, 10 and 2.
     */
    private static final double maxAmount = 9999999.99;
    private static final int maxIntegerDigits = 10;
    private static final int decimalDigits2 = 2;
    /**
     * Both fields outlive a single showing of the same instance. After confirming 50.0, reopening
     * starts at 50.0, and setFreshInput receives false from then on.
     */
    private double inputValue = 0.0;
    private boolean defaultValue = true;
    private RechargeCallback rechargeCallback;

    public static MemberRechargeCustomEditDialog newInstance() {
        return new MemberRechargeCustomEditDialog();
    }

    public MemberRechargeCustomEditDialog setRechargeCallback(RechargeCallback callback) {
        this.rechargeCallback = callback;
        return this;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        WindowUtils.hideSystemUi(window);
        this.setMaxValue(maxAmount);
        this.setMaxDigits(maxIntegerDigits);
        this.setAllowDecimal(true);
        this.setDecimalDigits(decimalDigits2);
        String title = getResources().getString(R.string.mobile_member_recharge_custom_edit);
        // set bold and color of the title
        SpannableString titleSpannable = new SpannableString(title);
        // Both spans cover the whole title, making it bold and coloured NcTitleColor.
        titleSpannable.setSpan(new StyleSpan(Typeface.BOLD), 0, title.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        titleSpannable.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.NcTitleColor)), 0, title.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        this.setTitle(titleSpannable);
        setCommitText(getResources().getString(R.string.mobile_member_recharge_custom_confirm));
        this.setFreshInput(defaultValue);
        this.setInitialValue(inputValue);
        // rechargeCallback must be set before the user confirms, since it is called without a null
        // check. It gets the string form, while the numeric result is kept in inputValue.
        this.setDismissListener(new NumberInputDialog.ResultListener() {
            @Override
            public void onResult(double result, String resultStr, double amount) {
                rechargeCallback.onAmountConfirmed(resultStr);
                inputValue = result;
                defaultValue = false;
            }
        });

        // Every setting above is applied before super.onViewCreated, so the parent already has
        // them when its own onViewCreated runs.
        super.onViewCreated(view, savedInstanceState);
    }

    public void showDialog(Context context) {
        // A context that is not a FragmentActivity is ignored, and nothing is shown.
        if (context instanceof FragmentActivity) {
            FragmentManager manager = ((FragmentActivity) context).getSupportFragmentManager();
            Fragment prevFragment = manager.findFragmentByTag(logTag);
            // A dialog already under logTag is dismissed first, so only one stays on screen.
            // showNow then adds this one at once rather than on a later commit.
            if (prevFragment instanceof DialogFragment) {
                ((DialogFragment) prevFragment).dismissAllowingStateLoss();
            }
            this.showNow(manager, logTag);
        }
    }
}
