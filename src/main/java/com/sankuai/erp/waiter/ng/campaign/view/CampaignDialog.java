/*
 * Builds an AlertDialog in one shot. The setters only record values, and nothing is created until
 * show(). show() finds the top Activity, joins the subtitle and content into one message, adds a
 * button for each non-empty button text, and routes each button to its listener. Every call to
 * show() builds a new dialog from the current values.
 */
package com.sankuai.erp.waiter.ng.campaign.view;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import com.sankuai.erp.base.service.utils.AppUtils;

/**
 * 优惠变更提示弹窗：标题、提示语、变更详情，左右两个按钮（只给左按钮时为单按钮），在当前最上层页面弹出
 */
public final class CampaignDialog {
    private String title;
    private String subTitle;
    private String content;
    private String confirmText;
    private String cancelText;
    private DialogListener confirmListener;
    private DialogListener cancelListener;
    /**
     * Both default to true, so back and outside touches dismiss the dialog unless the caller turns
     * them off.
     */
    private boolean cancelable = true;
    private boolean canceledOnTouchOutside = true;

    private CampaignDialog() {
    }

    public static CampaignDialog builder() {
        return new CampaignDialog();
    }

    public CampaignDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public CampaignDialog setSubTitle(String subTitle) {
        this.subTitle = subTitle;
        return this;
    }

    public CampaignDialog setContent(String content) {
        this.content = content;
        return this;
    }

    /**
     * 右按钮文字，点击回调 setConfirmListener 给的监听
     */
    public CampaignDialog setConfirmText(String confirmText) {
        this.confirmText = confirmText;
        return this;
    }

    /**
     * 左按钮文字，点击回调 setCancelListener 给的监听
     */
    public CampaignDialog setCancelText(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public CampaignDialog setConfirmListener(DialogListener confirmListener) {
        this.confirmListener = confirmListener;
        return this;
    }

    public CampaignDialog setCancelListener(DialogListener cancelListener) {
        this.cancelListener = cancelListener;
        return this;
    }

    public CampaignDialog setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public CampaignDialog setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        return this;
    }

    /**
     * 没有存活的页面时不弹，返回 null
     */
    public Dialog show() {
        Activity activity = AppUtils.getTopActivity();
        // No dialog is built for a missing or finishing Activity, and callers get null instead of
        // a Dialog, so they must check it.
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        StringBuilder message = new StringBuilder();
        // A blank line separates the subtitle from the content: subtitle "A" with content "B"
        // gives "A\n\nB", and an empty subtitle gives just "B".
        if (!TextUtils.isEmpty(subTitle)) {
            message.append(subTitle).append("\n\n");
        }
        if (!TextUtils.isEmpty(content)) {
            message.append(content);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message.toString())
                .setCancelable(cancelable);
        // With neither button text set, the dialog has no buttons and can only be closed by
        // cancelling it, which works only while cancelable is true.
        if (!TextUtils.isEmpty(cancelText)) {
            builder.setNegativeButton(cancelText, (dialog, which) -> notify(cancelListener, dialog));
        }
        if (!TextUtils.isEmpty(confirmText)) {
            builder.setPositiveButton(confirmText, (dialog, which) -> notify(confirmListener, dialog));
        }
        AlertDialog dialog = builder.create();
        // Applied to the created dialog rather than to the builder, because AlertDialog.Builder
        // only offers setCancelable.
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.show();
        return dialog;
    }

    /**
     * The cast holds because the DialogInterface handed to the button callback is the AlertDialog
     * made in show. A null listener leaves the button with only AlertDialog's own dismiss.
     */
    private static void notify(DialogListener listener, android.content.DialogInterface dialog) {
        if (listener != null) {
            listener.onDialogAction((Dialog) dialog);
        }
    }

    /**
     * 按钮点击回调，拿到弹窗自己决定先回调还是先关闭
     */
    public interface DialogListener {
        void onDialogAction(Dialog dialog);
    }
}
