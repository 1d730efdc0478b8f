/*
 * Shows confirm dialogs through CommonDialog and tracks the latest shown dialog and its priority
 * in static fields. The shorter show methods default the context to the top activity and fill
 * missing texts and listeners with null before reaching showTwoButtonDialog. A request is dropped
 * only while the tracked dialog is still showing with a strictly higher priority. Dismissing a
 * dialog clears the tracked state.
 */
package com.sankuai.ng.account.waiter.util;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.utils.ActivityUtils;
import com.sankuai.ng.common.widget.mobile.ViewClickListener;
import com.sankuai.ng.common.widget.mobile.dialog.CommonDialog;

public final class ConfirmDialogUtils {
    /**
     * Higher numbers win. While a HIGH_PRIORITY (100) dialog shows, a MEDIUM_PRIORITY (80) request
     * is dropped because 100 > 80, but another 100 request is shown.
     */
    public static final int HIGH_PRIORITY = 100;
    public static final int MEDIUM_PRIORITY = 80;
    public static final int LOW_PRIORITY = 50;
    public static final int LOWEST_PRIORITY = 10;

    public static final String LOG_TAG = "ConfirmDialogUtils";

    /**
     * -1 marks that no dialog is tracked, and it is below every level above.
     */
    private static int currentPriority = -1;

    private static CommonDialog currentDialog;

    public static void showDialog(int priority, String title, View.OnClickListener listener) {
        showDialogWithLeftButton(priority, title, "", listener);
    }

    public static void showDialogWithLeftButton(int priority, String title, String leftButton, View.OnClickListener listener) {
        Context context = ActivityUtils.getTopActivity();
        showDialogInContext(context, priority, title, leftButton, listener);
    }

    public static void showDialogInContext(Context context, int priority, String title, String leftButton, View.OnClickListener listener) {
        showSingleButtonDialog(context, priority, title, leftButton, listener);
    }


    private static final String TAG = "ConfirmDialogUtilsTag";

    public static void showSingleButtonDialog(Context context, int priority, String title, String leftButton, View.OnClickListener listener) {
        // The text named leftButton becomes the right (confirm) button, and the listener goes with
        // it. The left text and listener are null, so TextUtils.isEmpty is true and the dialog
        // gets button mode 2.
        showTwoButtonDialog(context, priority, title, null, leftButton, null, listener);
    }

    public static void showTwoButtonDialog(Context context, int priority, String title, String leftButton, String rightButton,
                                           View.OnClickListener leftListener, View.OnClickListener rightListener) {
        Logger2.debug(LOG_TAG, String.format("show dialog, title: %s,left button: %s, right button: %s", title, leftButton, rightButton));
        CommonDialog dialog = new CommonDialog(context);
        if (currentDialog != null && currentDialog.isShowing() && currentPriority > priority) {
            Logger2.info(LOG_TAG, "drop low priority dialog");
        } else {
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    currentDialog = null;
                    currentPriority = -1;
                }
            });
            if (TextUtils.isEmpty(leftButton)) {
                dialog.setButtonMode(2);
            } else {
                dialog.setButtonMode(1);
            }
            dialog.setTitle(title);
            dialog.setConfirmText(rightButton);
            dialog.setConfirmListener(new DialogClickListener(rightListener));
            dialog.setCancelText(leftButton);
            dialog.setCancelListener(new DialogClickListener(leftListener));
            dialog.show();
            // State is recorded after show(). If the dialog did not appear, the priority falls
            // back to -1 so it cannot block later requests.
            currentPriority = priority;
            currentDialog = dialog;

            if (!dialog.isShowing()) {
                currentPriority = -1;
            }
        }
    }

    /**
     * Forwards clicks to a listener that may be null, so a button without one does nothing.
     */
    private static class DialogClickListener extends ViewClickListener {
        private View.OnClickListener listener;

        DialogClickListener(View.OnClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onViewClick(View v) {
            if (listener != null) {
                listener.onClick(v);
            }
        }
    }
}
