/*
 * Shows short messages either as a system Toast or as a ViewToast attached to a given view,
 * optionally with a success, failure or custom icon. The show, showSuccess and showError overloads
 * all funnel into showToast, resolving string resources through AppUtils first. showAnywhere
 * instead inspects an arbitrary parent object, tries view, activity, dialog, both dialog fragment
 * kinds and popup in that order, and falls back to showToast when none applies. On API levels N
 * and N_MR1 showToast wraps the toast's internal handler through reflection so that exceptions
 * thrown while dispatching its messages are logged, with the looked-up fields cached in static
 * state.
 */
package com.sankuai.erp.waiter.ng.widget;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.DrawableRes;
import android.support.annotation.MainThread;
import android.support.annotation.StringRes;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.meituan.android.ui.widget.ViewToast;

import java.lang.reflect.Field;

public class ToastUtils {

    /**
     * Sentinel for iconRes meaning no icon; every path compares against it to choose the plain
     * text form.
     */
    public static final int NO_ICON = -1;
    private static final String TAG = "ToastUtils";
    /**
     * Private field names read by reflection in hookToast: the toast's TN object, then that
     * object's Handler.
     */
    private static final String TN_FIELD_NAME = "mTN";
    private static final String HANDLER_FIELD_NAME = "mHandler";

    /**
     * Resolved lazily on the first hook and reused for later toasts; both are fetched again if
     * either is still null.
     */
    private static Field tnField;
    private static Field handlerField;

    public ToastUtils() {
    }

    @MainThread
    public static void show(String message) {
        showWithIcon(NO_ICON, message);
    }

    @MainThread
    public static void show(@StringRes int messageRes) {
        showWithIconRes(NO_ICON, messageRes);
    }

    @MainThread
    public static void showSuccess(String message) {
        showWithIcon(R.mipmap.nw_ic_toast_success, message);
    }

    @MainThread
    public static void showSuccess(@StringRes int messageRes) {
        showWithIconRes(R.mipmap.nw_ic_toast_success, messageRes);
    }

    @MainThread
    public static void showError(String message) {
        showWithIcon(R.mipmap.nw_ic_toast_fail, message);
    }

    @MainThread
    public static void showError(@StringRes int messageRes) {
        showWithIconRes(R.mipmap.nw_ic_toast_fail, messageRes);
    }

    @MainThread
    public static void showWithIconRes(@DrawableRes int iconRes, @StringRes int messageRes) {
        // Resolves the string resource first, so the resource variants share the String path and
        // its empty-message handling.
        showWithIcon(iconRes, AppUtils.getString(messageRes));
    }

    /**
     * 在主线程显示Toast
     */
    @MainThread
    public static void showWithIcon(@DrawableRes int iconRes, String message) {
        // show toast
        showToast(iconRes, message);
    }

    @MainThread
    public static void showInView(View parentView, @DrawableRes int iconRes, String message) {
        try {
            // The ViewToast is built before the icon check, so when an icon is requested but no
            // top activity exists it is dropped unused and a system toast is shown instead.
            ViewToast toast = ViewToast.make(parentView, message, -1);
            if (iconRes != NO_ICON) {
                // The top activity only supplies the Context for the icon's ImageView.
                Activity activity = AppUtils.getTopActivity();
                if (activity == null) {
                    showToast(iconRes, message);
                    return;
                }
                ImageView iconIv = new ImageView(activity);
                iconIv.setImageResource(iconRes);
                toast.setIcon(iconIv);
            }
            toast.setGravity(Gravity.CENTER);
            toast.setMargins(0, 0, 0, 0);
            toast.show();
        } catch (Exception e) {
            // Any failure while building or showing the view toast is only logged; no fallback
            // toast follows.
            LoganLogger.logException(TAG, e);
        }
    }

    @MainThread
    public static void showAnywhere(Object parent, @DrawableRes int iconRes, String message) {
        // An empty or null message shows nothing at all, not even the fallback system toast.
        if (TextUtils.isEmpty(message)) {
            return;
        }

        // Order matters: the first helper whose type and state checks pass wins. A Dialog that is
        // not showing, for example, fails tryShowInDialog, matches none of the later types and
        // ends at the system toast.
        if (tryShowInView(parent, iconRes, message)) {
            return;
        }

        if (tryShowInActivity(parent, iconRes, message)) {
            return;
        }

        if (tryShowInDialog(parent, iconRes, message)) {
            return;
        }

        if (tryShowInSupportDialogFragment(parent, iconRes, message)) {
            return;
        }

        if (tryShowInDialogFragment(parent, iconRes, message)) {
            return;
        }

        if (tryShowInPopup(parent, iconRes, message)) {
            return;
        }

        // Reached for any other parent type, including null, or when a matched container is not
        // showing or lacks a window or view.
        showToast(iconRes, message);
    }

    private static boolean tryShowInView(Object parent, @DrawableRes int iconRes, String message) {
        View view = null;
        if (parent instanceof View) {
            view = (View) parent;
        }

        if (!TextUtils.isEmpty(message) && view != null) {
            showInView(view, iconRes, message);
            return true;
        }

        return false;
    }

    private static boolean tryShowInActivity(Object parent, @DrawableRes int iconRes, String message) {
        Activity activity = null;
        if (parent instanceof Activity) {
            activity = (Activity) parent;
        }

        // Anchors to the window's decor view so the toast is placed over the whole activity.
        if (!TextUtils.isEmpty(message) && activity != null &&
                activity.getWindow() != null && activity.getWindow().getDecorView() != null) {
            showInView(activity.getWindow().getDecorView(), iconRes, message);
            return true;
        }

        return false;
    }


    private static boolean tryShowInDialog(Object parent, @DrawableRes int iconRes, String message) {
        Dialog dialog = null;
        if (parent instanceof Dialog) {
            dialog = (Dialog) parent;
        }

        // Only a dialog that is currently showing is used; a hidden one falls through to the later
        // checks.
        if (!TextUtils.isEmpty(message) &&
                dialog != null && dialog.getWindow() != null && dialog.isShowing() &&
                dialog.getWindow().getDecorView() != null) {
            showInView(dialog.getWindow().getDecorView(), iconRes, message);
            return true;
        }

        return false;
    }

    private static boolean tryShowInSupportDialogFragment(Object parent, @DrawableRes int iconRes, String message) {
        DialogFragment fragment = null;
        // Support library DialogFragment; the platform android.app.DialogFragment is a separate
        // type, so tryShowInDialogFragment is still needed.
        if (parent instanceof DialogFragment) {
            fragment = (DialogFragment) parent;
        }

        if (!TextUtils.isEmpty(message) &&
                fragment != null && fragment.getDialog() != null && fragment.getDialog().isShowing() &&
                fragment.getDialog().getWindow() != null && fragment.getDialog().getWindow().getDecorView() != null) {
            showInView(fragment.getDialog().getWindow().getDecorView(), iconRes, message);
            return true;
        }

        return false;
    }

    private static boolean tryShowInDialogFragment(Object parent, @DrawableRes int iconRes, String message) {
        android.app.DialogFragment fragment = null;
        if (parent instanceof android.app.DialogFragment) {
            fragment = (android.app.DialogFragment) parent;
        }

        if (!TextUtils.isEmpty(message) &&
                fragment != null && fragment.getDialog() != null && fragment.getDialog().isShowing() &&
                fragment.getDialog().getWindow() != null && fragment.getDialog().getWindow().getDecorView() != null) {
            showInView(fragment.getDialog().getWindow().getDecorView(), iconRes, message);
            return true;
        }

        return false;
    }

    private static boolean tryShowInPopup(Object parent, @DrawableRes int iconRes, String message) {
        PopupWindow popup = null;
        if (parent instanceof PopupWindow) {
            popup = (PopupWindow) parent;
        }

        // Uses the popup's content view as the anchor, since a PopupWindow exposes no decor view
        // here.
        if (!TextUtils.isEmpty(message) &&
                popup != null && popup.isShowing() && popup.getContentView() != null) {
            showInView(popup.getContentView(), iconRes, message);
            return true;
        }

        return false;
    }

    /**
     * 显示系统 Toast，带图标时居中显示
     */
    @MainThread
    private static void showToast(@DrawableRes int iconRes, String message) {
        try {
            // Empty message or missing Application returns silently without showing anything.
            if (TextUtils.isEmpty(message)) {
                return;
            }
            Application application = AppUtils.getApplication();
            if (application == null) {
                return;
            }

            Toast toast;
            // With an icon, inflates nw_p_toast, fills its icon and text views and centres it;
            // without one, uses the stock short text toast at its default position.
            if (iconRes != NO_ICON) {
                toast = new Toast(application);
                View toastView = View.inflate(application, R.layout.nw_p_toast, null);
                toast.setView(toastView);

                ImageView iconIv = (ImageView) toastView.findViewById(R.id.iv_toast);
                TextView toastTv = (TextView) toastView.findViewById(R.id.tv_toast);

                toastTv.setText(message);
                iconIv.setImageResource(iconRes);
                iconIv.setVisibility(View.VISIBLE);

                toast.setGravity(Gravity.CENTER, 0, 0);
            } else {
                toast = Toast.makeText(application, message, Toast.LENGTH_SHORT);
            }

            // Runs before show() so the wrapping handler is already installed when the toast's
            // messages are dispatched.
            hookToast(toast);
            toast.show();
        } catch (Exception e) {
            LoganLogger.e(TAG, "显示Toast失败：", e);
        }
    }

    private static void hookToast(Toast toast) {
        if (!isHookNeeded()) {
            return;
        }
        try {
            if (null == tnField || ToastUtils.handlerField == null) {
                tnField = Toast.class.getDeclaredField(TN_FIELD_NAME);
                tnField.setAccessible(true);

                // mHandler is looked up on the runtime type of the mTN field, not on Toast itself.
                ToastUtils.handlerField = tnField.getType().getDeclaredField(HANDLER_FIELD_NAME);
                ToastUtils.handlerField.setAccessible(true);
            }

            Object tN = tnField.get(toast);
            Handler preHandler = (Handler) ToastUtils.handlerField.get(tN);
            // Keeps the previous handler inside the wrapper so the toast's own message handling
            // still runs; the wrapper is created with Handler's no-argument constructor, which
            // binds it to the calling thread's Looper.
            ToastUtils.handlerField.set(tN, new ToastHookHandler(preHandler));
        } catch (Exception e) {
            // On failure the toast is still shown afterwards, just without the wrapper.
            LoganLogger.e(TAG, "hookToast failed", e);
        }
    }

    private static boolean isHookNeeded() {
        // Limits the hook to API levels 24 (N) and 25 (N_MR1); on all other levels the toast is
        // left untouched.
        return Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1 ||
                Build.VERSION.SDK_INT == Build.VERSION_CODES.N;
    }

    /**
     * Handler installed into the toast's TN: dispatchMessage catches and logs exceptions, while
     * handleMessage forwards each message to the replaced handler.
     */
    private static class ToastHookHandler extends Handler {

        private Handler target;

        public ToastHookHandler(Handler target) {
            this.target = target;
        }

        @Override
        public void dispatchMessage(Message msg) {
            try {
                // Handler's default dispatch calls handleMessage below when the message carries no
                // callback, so the original handler's logic runs inside this try.
                super.dispatchMessage(msg);
            } catch (Exception e) {
                LoganLogger.e(TAG, "handler dispatchMessage failed", e);
            }
        }

        @Override
        public void handleMessage(Message msg) {
            // With no original handler, messages are silently dropped.
            if (target != null) {
                target.handleMessage(msg);
            }
        }
    }
}
