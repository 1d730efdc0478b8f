/*
 * Callers create it with newInstance or create, which are identical, configure it through setters
 * and then show it. onCreateDialog builds an AlertDialog from those fields, and onStart colors its
 * title and message. None of the settings go into the arguments bundle, so they live only in this
 * object. When finishOnDismiss is set, a dismissal from any source finishes the host activity.
 */
package com.sankuai.erp.waiter.ng.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

/**
 * 通用提示弹窗：标题、内容和一个或两个按钮，可选关闭时结束所在页面
 */
public class WaiterDialogFragment extends DialogFragment {
    private String title;
    private String message;
    private String positiveText;
    private String negativeText;
    private boolean singleButton;
    private boolean finishOnDismiss;
    /**
     * 0 means no color: onStart then leaves the default text color, so a color value of exactly 0
     * is never applied.
     */
    private int titleColor;
    private int messageColor;
    private DialogInterface.OnClickListener positiveListener;
    private DialogInterface.OnClickListener negativeListener;

    public static WaiterDialogFragment newInstance() {
        return new WaiterDialogFragment();
    }

    public static WaiterDialogFragment create() {
        return new WaiterDialogFragment();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Null button texts fall back to 确定 and 取消; a null title or message is passed to the
        // builder unchanged.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveText == null ? "确定" : positiveText, positiveListener);
        // Single-button mode leaves out the negative button and its listener.
        if (!singleButton) {
            builder.setNegativeButton(negativeText == null ? "取消" : negativeText, negativeListener);
        }
        return builder.create();
    }

    @Override
    public void onStart() {
        super.onStart();
        // 颜色在 show() 之后才设置，弹窗建好后再上色
        Dialog dialog = getDialog();
        // No dialog exists when showsDialog is off, so there is nothing to color.
        if (dialog == null) {
            return;
        }
        if (titleColor != 0) {
            // The support AlertDialog puts its title in alertTitle; a missing view is skipped
            // rather than causing a failure.
            TextView titleView = (TextView) dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle);
            if (titleView != null) {
                titleView.setTextColor(titleColor);
            }
        }
        if (messageColor != 0) {
            TextView messageView = (TextView) dialog.findViewById(android.R.id.message);
            if (messageView != null) {
                messageView.setTextColor(messageColor);
            }
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        Activity activity = getActivity();
        // The activity may already be gone when the dialog is dismissed, hence the null check.
        if (finishOnDismiss && activity != null) {
            activity.finish();
        }
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPositiveText(String positiveText) {
        this.positiveText = positiveText;
    }

    public void setConfirmText(String confirmText) {
        // Sets the same field as setPositiveText.
        this.positiveText = confirmText;
    }

    public void setNegativeText(String negativeText) {
        this.negativeText = negativeText;
    }

    public void setSingleButton(boolean singleButton) {
        this.singleButton = singleButton;
    }

    public void setFinishOnDismiss(boolean finishOnDismiss) {
        this.finishOnDismiss = finishOnDismiss;
    }

    public void setTitleColor(@ColorInt int titleColor) {
        this.titleColor = titleColor;
    }

    public void setMessageColor(@ColorInt int messageColor) {
        this.messageColor = messageColor;
    }

    public void setPositiveListener(DialogInterface.OnClickListener positiveListener) {
        this.positiveListener = positiveListener;
    }

    public void setNegativeListener(DialogInterface.OnClickListener negativeListener) {
        this.negativeListener = negativeListener;
    }
}
