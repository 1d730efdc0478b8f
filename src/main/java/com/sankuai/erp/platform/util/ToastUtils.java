/*
 * Shows short messages as a Snackbar attached to a view or, when no usable view is available, as a
 * custom toast. The entry points resolve a target to a view: the tracked current activity, or an
 * object the caller passes in. showOnView tries a Snackbar on that view and falls back to
 * showToast. Both paths post the actual show call to the main looper, and a static currentToast
 * lets each new toast cancel the previous one. -1 marks "no icon" and "no gravity".
 */
package com.sankuai.erp.platform.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.sankuai.erp.waiter.utils.ActivityTracker;
import com.sankuai.erp.platform.BaseApplication;
import com.sankuai.erp.platform.component.log.Logger;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.meituan.android.ui.widget.Snackbar;

/**
 * 显示toast 工具方法类
 */
public class ToastUtils {

    public static final String TAG = "ToastUtils";

    /**
     * Read and written only inside Runnables posted to the main looper, so the cancel-and-replace
     * steps never interleave.
     */
    private static Toast currentToast;
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void show(String description) {
        showOnActivity(-1, description, -1);
    }

    public static void showWithGravity(String description, int gravity) {
        showOnActivity(-1, description, gravity);
    }

    public static void showRes(@StringRes int descriptionRes) {
        showOnActivity(-1, BaseApplication.getContext().getString(descriptionRes), -1);
    }

    public static void showWithIcon(@DrawableRes int iconRes, @StringRes int descriptionRes) {
        showOnActivity(iconRes, BaseApplication.getContext().getString(descriptionRes), -1);
    }

    public static void showOnActivity(@DrawableRes final int iconRes, final String description, final int gravity) {
        Activity ac = ActivityTracker.getInstance().getCurrentActivity();
        // Uses the activity's decor view only when the activity is alive and has a window;
        // otherwise goes straight to a toast.
        if (ac != null && !ac.isFinishing() && ac.getWindow() != null) {
            showOnView(ac.getWindow().getDecorView(), iconRes, description, gravity);
        } else {
            showToast(iconRes, description, gravity);
        }
    }

    @SuppressLint("ResourceType")
    public static void showOnView(@Nullable View view, @DrawableRes int iconRes, final String description, int gravity) {
        // Empty or null text shows nothing.
        if (TextUtils.isEmpty(description)) {
            return;
        }
        final Snackbar snackbar = SnackbarUtils.makeSnackbar(view, description, -1);
        // A null Snackbar falls back to a toast; iconRes and gravity are used only on that path.
        if (snackbar != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    snackbar.show();
                }
            });
        } else {
            showToast(iconRes, description, gravity);
        }
    }

    private static void showToast(@DrawableRes final int iconRes, final String description, final int gravity) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Cancelling first keeps a burst of calls from queuing several toasts one
                    // behind another.
                    if (currentToast != null) {
                        currentToast.cancel();
                    }
                    currentToast = new Toast(BaseApplication.getContext());
                    View v = View.inflate(BaseApplication.getContext(), R.layout.platform_toast, null);
                    // If the custom layout does not inflate, a plain text toast is shown instead.
                    if (v == null) {
                        currentToast = Toast.makeText(BaseApplication.getContext(), description, Toast.LENGTH_SHORT);
                        currentToast.show();
                        return;
                    }
                    currentToast.setView(v);
                    TextView toastText = (TextView) v.findViewById(R.id.tv_toast);
                    toastText.setText(description);
                    // The icon view is made visible only when a drawable is given.
                    if (iconRes != -1) {
                        ImageView image = (ImageView) v.findViewById(R.id.iv_toast);
                        image.setVisibility(View.VISIBLE);
                        image.setImageResource(iconRes);
                    }
                    currentToast.setView(v);
                    if (gravity != -1) {
                        // Gravity is applied with zero x and y offsets.
                        currentToast.setGravity(gravity, 0, 0);
                    }
                    currentToast.setDuration(Toast.LENGTH_SHORT);
                    currentToast.show();
                } catch (Throwable e) {
                    Logger.error(TAG, e);
                }
            }
        });
    }

    public static void showOnTarget(Object o, String description) {
        if (TextUtils.isEmpty(description)) {
            return;
        }
        try {
            // Checks run in this order: activities must not be finishing, dialogs and popups must
            // be showing, and both support and framework DialogFragment are handled. Anything
            // else, including null, falls back to a toast.
            if (o instanceof View) {
                showOnView(((View) o), -1, description, -1);
            } else if ((o instanceof Activity && !((Activity) o).isFinishing() && ((Activity) o).getWindow() != null)) {
                showOnView((((Activity) o).getWindow()).getDecorView(), -1, description, -1);
            } else if (o instanceof Dialog && ((Dialog) o).isShowing() && ((Dialog) o).getWindow() != null) {
                showOnView(((Dialog) o).getWindow().getDecorView(), -1, description, -1);
            } else if (o instanceof DialogFragment && ((DialogFragment) o).getDialog() != null && ((DialogFragment) o).getDialog().isShowing() && ((DialogFragment) o).getDialog().getWindow() != null) {
                showOnView(((DialogFragment) o).getDialog().getWindow().getDecorView(), -1, description, -1);
            } else if (o instanceof android.app.DialogFragment && ((android.app.DialogFragment) o).getDialog() != null && ((android.app.DialogFragment) o).getDialog().isShowing() && ((android.app.DialogFragment) o).getDialog().getWindow() != null) {
                showOnView(((android.app.DialogFragment) o).getDialog().getWindow().getDecorView(), -1, description, -1);
            } else if (o instanceof PopupWindow && ((PopupWindow) o).isShowing() && ((PopupWindow) o).getContentView() != null) {
                showOnView(((PopupWindow) o).getContentView(), -1, description, -1);
            } else {
                showToast(-1, description, -1);
            }
        } catch (Exception e) {
            Logger.error(TAG, "显示对话框失败：", e);
        }
    }

    public static void showResOnTarget(Object o, @StringRes int descriptionRes) {
        // Returns silently while the application context is unavailable.
        if (BaseApplication.getContext() == null) {
            return;
        }
        showOnTarget(o, BaseApplication.getContext().getString(descriptionRes));
    }

}
