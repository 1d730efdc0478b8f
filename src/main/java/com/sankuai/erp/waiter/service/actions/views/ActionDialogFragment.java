/*
 * Builds a configurable alert dialog. Callers chain the with* setters, which only store values in
 * fields, and then show the fragment. onCreateDialog reads those fields when the dialog is built,
 * so they must be set before it is shown. Each button appears only when its text is non-null.
 * onDismiss runs the fragment's own close handling and then forwards the dismissal to an optional
 * listener.
 */
package com.sankuai.erp.waiter.service.actions.views;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

/**
 * 操作提示弹窗：标题、内容和至多三个按钮（确定、取消、中间），没给确定监听时点确定只关闭弹窗；关闭时通知关闭监听
 */
public class ActionDialogFragment extends DialogFragment {
    private String title;
    private String content;
    private String button1Text;
    private String button2Text;
    private String button3Text;
    /**
     * When true, the positive button gets a null listener even if positiveListener is set, so
     * tapping it only closes the dialog.
     */
    private boolean positiveListenerMissing;
    private DialogInterface.OnClickListener positiveListener;
    private DialogInterface.OnClickListener negativeListener;
    private DialogInterface.OnClickListener neutralListener;
    private DialogInterface.OnDismissListener dismissListener;

    public ActionDialogFragment withTitle(String title) {
        this.title = title;
        return this;
    }

    public ActionDialogFragment withContent(String content) {
        this.content = content;
        return this;
    }

    public ActionDialogFragment withButton1Text(String button1Text) {
        this.button1Text = button1Text;
        return this;
    }

    public ActionDialogFragment withButton2Text(String button2Text) {
        this.button2Text = button2Text;
        return this;
    }

    public ActionDialogFragment withButton3Text(String button3Text) {
        this.button3Text = button3Text;
        return this;
    }

    /**
     * Passed straight to DialogFragment rather than stored, so it controls whether the back key or
     * an outside tap can cancel the created dialog.
     */
    public ActionDialogFragment withCancelable(boolean cancelable) {
        setCancelable(cancelable);
        return this;
    }

    public ActionDialogFragment withPositiveListenerMissing(boolean positiveListenerMissing) {
        this.positiveListenerMissing = positiveListenerMissing;
        return this;
    }

    public ActionDialogFragment withPositiveListener(DialogInterface.OnClickListener positiveListener) {
        this.positiveListener = positiveListener;
        return this;
    }

    public ActionDialogFragment withNegativeListener(DialogInterface.OnClickListener negativeListener) {
        this.negativeListener = negativeListener;
        return this;
    }

    public ActionDialogFragment withNeutralListener(DialogInterface.OnClickListener neutralListener) {
        this.neutralListener = neutralListener;
        return this;
    }

    /**
     * Not chainable, unlike the with* setters; it works before or after showing, since onDismiss
     * reads the field only at dismissal time.
     */
    public void setDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setMessage(content);
        // With all three texts null the dialog has no buttons and closes only by cancelling or
        // dismiss(); tapping any button closes the dialog after that button's listener runs.
        if (button1Text != null) {
            builder.setPositiveButton(button1Text, positiveListenerMissing ? null : positiveListener);
        }
        if (button2Text != null) {
            builder.setNegativeButton(button2Text, negativeListener);
        }
        if (button3Text != null) {
            builder.setNeutralButton(button3Text, neutralListener);
        }
        return builder.create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The superclass call comes first so the fragment finishes closing before the listener
        // runs; a null listener is skipped.
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }
}
