/*
 * Shows a Dialog and dismisses it when its Activity is destroyed. showDialog first tries
 * showIfActive, which walks the dialog's context to its Activity, records the dialog under that
 * Activity and posts show(). If no live Activity is found, postShow posts a show as a system-alert
 * window instead. The shared dialogMap holds each Activity's dialogs, and a lifecycle callback,
 * registered once on first use, dismisses and forgets them in onActivityDestroyed.
 */
package com.sankuai.erp.base.service.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.WindowManager;

import java.util.WeakHashMap;

/**
 * Dialog Utils
 */
public final class DialogUtils2 {
    private static final String TAG = "DialogUtils";
    /**
     * Weak keys at both levels let entries vanish once an Activity or dialog is collected; only
     * the keys are read, never the values. The field is volatile for the double-checked locking in
     * initCallbacks.
     */
    private static volatile WeakHashMap<Activity, WeakHashMap<DialogInterface, Object>> dialogMap;

    private DialogUtils2() {
    }

    /**
     * Returns true once a show has been posted by either route, before the dialog is actually on
     * screen. It returns false only when something threw on the calling thread.
     */
    public static boolean showDialog(Dialog dialog) {
        try {
            if (!showIfActive(dialog)) {
                postShow(dialog);
            }
        } catch (Exception e) {
            LogUtils.e(TAG, e.getMessage(), e);
            return false;
        }

        return true;
    }

    /**
     * Unwraps ContextWrapper layers until an Activity appears; a chain that ends elsewhere, such
     * as at the application, gives null.
     */
    private static Activity getActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }

            context = ((ContextWrapper) context).getBaseContext();
        }

        return null;
    }

    private static void postShow(final Dialog dialog) {
        AppContext.post(new Runnable() {
            @Override
            public void run() {
                // Exceptions inside the posted task are only logged, since showDialog has already
                // returned by then.
                try {
                    // 没有可用的Activity时以系统窗口类型显示
                    dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
                    dialog.show();
                } catch (Exception e) {
                    LogUtils.e(TAG, e.getMessage(), e);
                }
            }
        });
    }

    @SuppressLint("NewApi")
    public static boolean showIfActive(final Dialog dialog) {
        Activity activity = getActivity(dialog.getContext());

        if (activity == null || activity.isFinishing()) {
            return false;
        }

        try {
            // isDestroyed is not present on every platform level. A failure here is logged and the
            // check counts as passed.
            if (activity.isDestroyed()) {
                return false;
            }
        } catch (Throwable e) {
            LogUtils.e(TAG, e.getMessage(), e);
        }

        // Registration comes before the show so the destroy callback can dismiss the dialog even
        // if it appears later.
        registerDialog(activity, dialog);

        // A dialog that is already showing is still registered but not shown again.
        if (!dialog.isShowing()) {
            AppContext.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        dialog.show();
                    } catch (Exception e) {
                        LogUtils.e(TAG, e.getMessage(), e);
                    }
                }
            });
        }

        return true;
    }

    private static synchronized void registerDialog(Activity activity, DialogInterface dialog) {
        initCallbacks();
        WeakHashMap<DialogInterface, Object> activityDialogMap = dialogMap.get(activity);

        if (activityDialogMap == null) {
            // Rechecks under the class lock so two threads cannot each install a separate map for
            // the same Activity.
            synchronized (DialogUtils2.class) {
                activityDialogMap = dialogMap.get(activity);

                if (activityDialogMap == null) {
                    activityDialogMap = new WeakHashMap<>();
                    dialogMap.put(activity, activityDialogMap);
                }
            }
        }

        activityDialogMap.put(dialog, activity.getClass());
    }

    /**
     * Creates dialogMap lazily and registers the lifecycle callback only once, using
     * double-checked locking on the volatile field.
     */
    private static void initCallbacks() {
        if (dialogMap == null) {
            synchronized (DialogUtils2.class) {
                if (dialogMap == null) {
                    dialogMap = new WeakHashMap<>();

                    AppContext.getApplication().registerActivityLifecycleCallbacks(
                            new Application.ActivityLifecycleCallbacks() {
                                @Override
                                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

                                }

                                @Override
                                public void onActivityStarted(Activity activity) {

                                }

                                @Override
                                public void onActivityResumed(Activity activity) {

                                }

                                @Override
                                public void onActivityPaused(Activity activity) {

                                }

                                @Override
                                public void onActivityStopped(Activity activity) {

                                }

                                @Override
                                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

                                }

                                @Override
                                public void onActivityDestroyed(Activity activity) {
                                    // remove both returns the Activity's dialogs and forgets them,
                                    // so a repeated destroy of the same key finds nothing; each
                                    // dialog still referenced is dismissed.
                                    synchronized (DialogUtils2.class) {
                                        WeakHashMap<DialogInterface, Object> dialogInterfaceMap = dialogMap.remove(activity);

                                        if (dialogInterfaceMap != null) {
                                            for (DialogInterface i : dialogInterfaceMap.keySet()) {
                                                if (i != null) {
                                                    i.dismiss();
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                    );
                }
            }
        }
    }
}
