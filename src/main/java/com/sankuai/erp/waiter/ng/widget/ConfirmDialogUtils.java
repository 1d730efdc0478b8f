/*
 * Keeps a single shared confirmation dialog and decides by priority whether a new request may
 * replace it. All overloads funnel into showDialogWithButtons, supplying the top context, a null
 * left button or an empty right label. That method refills the static ConfirmDialogFragment,
 * records the priority and shows it via showFragment. A dismissal reported by DismissHandler or a
 * failed show clears the static state.
 */
package com.sankuai.erp.waiter.ng.widget;

import android.content.Context;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;

import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.ng.base.WaiterBaseDialogFragment;
import com.sankuai.erp.waiter.ng.widget.dialog.ConfirmDialogFragment;
import com.sankuai.erp.waiter.widget.ThrottledClickListener;

public class ConfirmDialogUtils {
    /**
     * Higher numbers win while a dialog is visible.
     */
    public static final int PRIORITY_HIGHEST = 100;
    public static final int PRIORITY_HIGH = 80;
    public static final int PRIORITY_NORMAL = 50;
    public static final int PRIORITY_LOW = 10;
    public static final String TAG = "ConfirmDialogUtils";
    
    private static ConfirmDialogFragment confirmDialog;
    /**
     * -1 means no dialog and is below every PRIORITY_ constant.
     */
    private static int currentPriority = -1;

    private static final String FRAGMENT_TAG = "ConfirmDialogUtilsTag";

    public ConfirmDialogUtils() {
    }

    public static void showDialog(int priority, String title, View.OnClickListener onClickRightButton) {
        showDialog(priority, title, "", onClickRightButton);
    }

    public static void showDialog(int priority, String title, String rightButton, View.OnClickListener onClickRightButton) {
        showDialog(AppUtils.getTopContext(), priority, title, rightButton, onClickRightButton);
    }

    public static void showDialog(Context context, int priority, String title, String rightButton, View.OnClickListener onClickRightButton) {
        showDialogWithRightButton(context, priority, title, rightButton, onClickRightButton);
    }

    public static void showDialogWithRightButton(Context context, int priority, String title, String rightButton, View.OnClickListener onClickRightButton) {
        showDialogWithButtons(context, priority, title, null, rightButton, null, onClickRightButton);
    }

    public static void showDialogWithButtons(int priority, String title, String leftButton, String rightButton, View.OnClickListener onClickLeftButton, View.OnClickListener onClickRightButton) {
        showDialogWithButtons(AppUtils.getTopContext(), priority, title, leftButton, rightButton, onClickLeftButton, onClickRightButton);
    }

    public static void showDialogWithButtons(Context context, int priority, String title, String leftButton, String rightButton, View.OnClickListener onClickLeftButton, View.OnClickListener onClickRightButton) {

        LoganLogger.info(TAG, String.format("show dialog, title: %s," +
                "left button: %s, right button: %s, priority: %s", title, leftButton, rightButton, priority));

        // A visible dialog with a higher priority is not replaced.
        if (confirmDialog != null && confirmDialog.isVisible() && currentPriority > priority) {
            // Only a strictly higher visible priority blocks. With a PRIORITY_HIGH (80) dialog
            // showing, a PRIORITY_NORMAL (50) request ends here, while another 80 request falls
            // through and overwrites the shown dialog's content.
            LoganLogger.info(TAG, "drop low priority dialog");
            return;
        }

        // Created once and reused until a dismissal or a failed show clears the field.
        if (confirmDialog == null) {
            confirmDialog = new ConfirmDialogFragment();
            confirmDialog.setDismissListener(DismissHandler.INSTANCE);
        }

        // Mode 2 is set when there is no left button text, and mode 1 otherwise.
        if (TextUtils.isEmpty(leftButton)) {
            confirmDialog.setButtonMode(2);
        } else {
            confirmDialog.setButtonMode(1);
        }

        confirmDialog.setTitle(title);

        confirmDialog.setRightButtonText(rightButton);
        // Wrapping throttles clicks and tolerates a null listener.
        confirmDialog.setRightButtonListener(new ClickListenerAdapter(onClickRightButton));
        confirmDialog.setLeftButtonText(leftButton);
        confirmDialog.setLeftButtonListener(new ClickListenerAdapter(onClickLeftButton));

        // Recorded before showing so that the next call's drop check sees it.
        currentPriority = priority;

        if (!showFragment(context, confirmDialog)) {
            confirmDialog = null;
            currentPriority = -1;
        }
    }

    /**
     * The fragment argument is not read. Clearing the state makes the next call build a fresh
     * dialog.
     */
    public static final void onDialogDismissed(WaiterBaseDialogFragment fragment) {
        confirmDialog = null;
        currentPriority = -1;
    }

    /**
     * Returns true for any FragmentActivity context, even when the fragment was already added and
     * so is not shown again; a reused dialog just receives its new content. Returns false for
     * other contexts or when showNow throws.
     */
    public static boolean showFragment(Context context, DialogFragment fragment) {
        try {
            if (context instanceof FragmentActivity) {
                FragmentActivity fragmentActivity = (FragmentActivity) context;
                FragmentManager fragmentManager = fragmentActivity.getSupportFragmentManager();

                if (!fragment.isVisible() && !fragment.isAdded()) {
                    fragment.showNow(fragmentManager, FRAGMENT_TAG);
                }
                return true;
            } else {
                LoganLogger.error(TAG, "activity not instanceof FragmentActivity, show dialog failed");
                return false;
            }
        } catch (java.lang.Exception e) {
            LoganLogger.error(TAG, e.getMessage(), e);
            return false;
        }
    }

    /**
     * Forwards each click that passes ThrottledClickListener's debounce to the wrapped listener,
     * if there is one.
     */
    private static class ClickListenerAdapter extends ThrottledClickListener {
        private View.OnClickListener clickListener;

        public ClickListenerAdapter(View.OnClickListener listener) {
            clickListener = listener;
        }

        @Override
        public void onDebouncedClick(View v) {
            if (clickListener != null) {
                clickListener.onClick(v);
            }
        }
    }
}
