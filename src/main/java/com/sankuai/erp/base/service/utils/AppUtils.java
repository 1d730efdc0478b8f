package com.sankuai.erp.base.service.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Static helpers tied to one Application. Most methods call getApplication() and assume it is
 * non-null.
 */
public final class AppUtils {

    private static final String TAG = "AppUtils";
    private static boolean mainProcessFlag = true;
    @SuppressLint("StaticFieldLeak")
    private static Application application;
    private static String processName;
    private static WeakReference<Activity> resumedActivity;
    /**
     * lifecycle callbacks of activity.
     */
    private static WeakHashMap<Activity, WeakHashMap<ActivityCallback, Object>> activityCallbacks;
    private static Handler mainHandler;
    /**
     * 应用图标资源id，大于0时 getAppIcon 用它代替包的图标
     */
    public static int iconResId;

    static {
        // Built at class load on the main Looper, so tasks can be posted from any thread.
        mainHandler = createMainHandler();
    }

    private AppUtils() {
    }

    /**
     * init AppUtils to get application context.
     */
    public static void init(Application application) {
        // The argument is stored even when null, and null triggers the reflective lookup.
        // Lifecycle callbacks are registered only once; later calls only replace the stored
        // Application.
        AppUtils.application = application;
        if (AppUtils.application == null) {
            getApplication();
        }
        if (activityCallbacks == null) {
            synchronized (AppUtils.class) {
                if (activityCallbacks == null) {
                    registerLifecycleCallbacks();
                }
            }
        }
    }

    private static void registerLifecycleCallbacks() {
        // Assigned before registering, so addCallback stops returning early from this point on.
        activityCallbacks = new WeakHashMap<>();
        getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                for (ActivityCallback callback : getCallbacks(activity)) {
                    callback.onCreate(savedInstanceState);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
                for (ActivityCallback callback : getCallbacks(activity)) {
                    callback.onStart();
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Stored before callbacks run and held weakly, so it does not keep the activity
                // alive. It is replaced only on the next resume and never cleared on pause.
                resumedActivity = new WeakReference<>(activity);
                for (ActivityCallback callback : getCallbacks(activity)) {
                    callback.onResume();
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                for (ActivityCallback callback : getCallbacks(activity)) {
                    callback.onPause();
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                for (ActivityCallback callback : getCallbacks(activity)) {
                    callback.onStop();
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                for (ActivityCallback callback : getCallbacks(activity)) {
                    callback.onSaveInstanceState(outState);
                }
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                for (ActivityCallback callback : getCallbacks(activity)) {
                    callback.onDestroy();
                }
                // Runs after every onDestroy callback, so callbacks still see their entry while
                // being notified.
                removeActivityCallbacks(activity);
            }
        });
    }

    /**
     * Returns a copy, so callbacks may add or remove callbacks while the copy is iterated. The
     * order of callbacks is not defined.
     */
    private static Set<ActivityCallback> getCallbacks(Activity activity) {
        if (activityCallbacks == null || activity == null) {
            return Collections.emptySet();
        }
        Map<ActivityCallback, Object> callbackSet = activityCallbacks.get(activity);
        if (callbackSet != null) {
            return new HashSet<>(callbackSet.keySet());
        } else {
            return Collections.emptySet();
        }
    }

    /**
     * Does nothing until init has run. Both the activity and the callback are weak keys, so a
     * callback with no other strong reference can vanish. Registering the same callback twice
     * keeps one entry.
     */
    public static synchronized void addCallback(Activity target, ActivityCallback callback) {
        if (activityCallbacks == null || target == null) {
            return;
        }
        init(target.getApplication());

        WeakHashMap<ActivityCallback, Object> callbacks = activityCallbacks.get(target);
        if (callbacks == null) {
            callbacks = new WeakHashMap<>();
            activityCallbacks.put(target, callbacks);
        }
        // 以Callback作为key，Activity的Class对象作为value
        callbacks.put(callback, target.getClass());
    }

    private static synchronized void removeActivityCallbacks(Activity target) {
        if (activityCallbacks == null) {
            return;
        }

        activityCallbacks.remove(target);
    }

    /**
     * Reflective fallback through internal runtime fields. On failure it logs and returns null,
     * and a later call tries again.
     */
    public static Application getApplication() {
        if (application == null) {
            try {
                Object p = ReflectUtils.on("com.android.internal.os.RuntimeInit").get("mApplicationObject");
                Object p2 = ReflectUtils.on(p).outer();
                application = (Application) ReflectUtils.on(p2).get("mInitialApplication");
            } catch (Exception e) {
                Log.e(TAG, e.getMessage(), e);
            }
        }
        return application;
    }

    public static Handler createMainHandler() {
        return new Handler(Looper.getMainLooper());
    }

    public static void runOnUiThread(Runnable task) {
        if (task == null) {
            return;
        }
        // Runs synchronously when already on the main thread; otherwise the task is queued.
        if (isMainThread()) {
            task.run();
        } else {
            postToMainThread(task);
        }
    }

    public static void postToMainThread(Runnable task) {
        if (task == null) {
            return;
        }
        mainHandler.post(task);
    }

    public static void postToMainThreadDelayed(Runnable task, long delayedMillis) {
        if (task == null) {
            return;
        }
        mainHandler.postDelayed(task, delayedMillis);
    }

    public static void cancelMainThreadTask(Runnable task) {
        mainHandler.removeCallbacks(task);
    }

    public static void cancelMainThreadTaskByToken(Runnable task, Object token) {
        mainHandler.removeCallbacks(task, token);
    }

    public static boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }

    public static boolean isMainProcess() {
        // mainProcessFlag starts as true, so an unresolved process name reports the main process.
        if (TextUtils.isEmpty(processName)) {
            getProcessName();
        }
        return mainProcessFlag;
    }

    public static boolean isCurrentProcess(String process) {
        if (TextUtils.isEmpty(process)) {
            return isMainProcess();
        }
        // For example, package "com.example" with process "push" gives "com.example:push".
        String processName = getPackageName() + ":" + process;

        return processName.equals(getProcessName());
    }

    /**
     * The name is cached only when this pid is found. The package-name fallback is not cached, so
     * later calls retry.
     */
    public static String getProcessName() {
        if (!TextUtils.isEmpty(processName)) {
            return processName;
        }

        List<ActivityManager.RunningAppProcessInfo> processInfoList = getRunningAppProcesses();
        if (processInfoList.isEmpty()) {
            return getPackageName();
        }
        int pid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfoList) {
            if (info.pid == pid) {
                processName = info.processName;
                mainProcessFlag = getPackageName().equals(processName);
                break;
            }
        }
        if (TextUtils.isEmpty(processName)) {
            return getPackageName();
        }
        return processName;
    }

    @NonNull
    private static List<ActivityManager.RunningAppProcessInfo> getRunningAppProcesses() {
        ActivityManager am = (ActivityManager) getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return new ArrayList<>();
        }
        List<ActivityManager.RunningAppProcessInfo> processInfoList = null;
        processInfoList = am.getRunningAppProcesses();
        if (processInfoList == null) {
            processInfoList = new ArrayList<>();
        }
        return processInfoList;
    }

    /**
     * Only the process named exactly as the package counts; ":suffix" processes are ignored.
     */
    public static boolean isAppInForeground() {
        List<ActivityManager.RunningAppProcessInfo> processInfoList = getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo info : processInfoList) {
            if (info.processName.equals(getPackageName())) {
                return (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND);
            }
        }
        return false;
    }

    public static int getVersionCode() {
        return getVersionCode(getPackageName());
    }

    public static String getVersionName() {
        return getVersionName(getPackageName());
    }

    /**
     * Any failure, including an unknown package, returns 0. getVersionName returns "" instead.
     */
    public static int getVersionCode(String packageName) {
        try {
            PackageManager packageManager = getApplication().getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(
                    packageName, 0);
            return packageInfo.versionCode;
        } catch (Exception e) {
            return 0;
        }
    }

    public static String getVersionName(String packageName) {
        try {
            PackageManager packageManager = getApplication().getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(
                    packageName, 0);
            return packageInfo.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getPackageName() {
        // Returns "" when no Application can be found.
        return getApplication() != null ? getApplication().getPackageName() : "";
    }

    /**
     * Reads the internal activity map by reflection. Failure gives an empty set, or a partial one
     * if it fails midway.
     */
    public static Set<Activity> getAllActivities() {
        HashSet<Activity> activitySet = new HashSet<>();
        try {
            Object mApplicationObject = ReflectUtils.on("com.android.internal.os.RuntimeInit").get("mApplicationObject");
            Object mActivityThread = ReflectUtils.on(mApplicationObject).outer();
            Object mActivitiesObject = ReflectUtils.on(mActivityThread)
                    .get("mActivities");

            Collection c = ((Map) mActivitiesObject).values();
            if (c.size() == 0) {
                return activitySet;
            }
            for (Object activityRecord : c) {
                Object activity = ReflectUtils.on(activityRecord).get("activity");
                activitySet.add((Activity) activity);
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
        }
        return activitySet;
    }

    /**
     * HashSet order decides which activity wins if several report resumed. A failed isResumed call
     * counts as false.
     */
    private static Activity findResumedActivity() {
        Set<Activity> activities = getAllActivities();

        for (Activity activity : activities) {
            boolean isResumed = false;
            try {
                isResumed = ((Boolean) ReflectUtils.on(activity).call("isResumed").get()).booleanValue();
            } catch (Exception e) {
                Log.e(TAG, e.getMessage(), e);
            }
            if (isResumed) {
                return activity;
            }
        }
        return null;
    }

    /**
     * Prefers the activity from the last resume callback. Reflection is used only when that
     * reference is missing or cleared.
     */
    public static Activity getTopActivity() {
        if (resumedActivity != null) {
            Activity activity = AppUtils.resumedActivity.get();
            if (activity != null) {
                return activity;
            }
        }

        return findResumedActivity();
    }

    public static Context getTopContext() {
        Activity activity = getTopActivity();
        return activity != null ? activity : getApplication();
    }

    public static void finishAllActivities() {
        Set<Activity> activities = getAllActivities();
        for (Activity act : activities) {
            act.finish();
        }
    }

    /**
     * Activities are finished first, and the process ends 500 ms later. killProcess is reached
     * only if System.exit does not end the process.
     */
    public static void exitApp() {
        AppUtils.postToMainThread(new Runnable() {
            @Override
            public void run() {
                finishAllActivities();

            }
        });
        AppUtils.postToMainThreadDelayed(new Runnable() {
            @Override
            public void run() {

                System.exit(0);
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        }, 500);
    }

    /**
     * 重启app：结束所有页面，再以 CLEAR_TOP 打开本包的启动页。
     */
    public static void restartApp() {
        finishAllActivities();
        Application app = getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            app.startActivity(intent);
        }
    }

    public static String getString(int stringId, Object... format) {
        return getApplication().getString(stringId, format);
    }

    public static int getColor(int colorId) {
        return ContextCompat.getColor(getApplication(), colorId);
    }

    public static ColorStateList getColorStateList(int colorId) {
        return ContextCompat.getColorStateList(getApplication(), colorId);
    }

    public static Drawable getDrawable(int drawableId) {
        return ContextCompat.getDrawable(getApplication(), drawableId);
    }

    public static Resources getResources() {
        return getApplication().getResources();
    }

    @SuppressWarnings("unchecked")
    public static <T> T getSystemService(String systemServiceId) {
        return (T) getApplication().getSystemService(systemServiceId);
    }

    public static CharSequence getAppName() {
        return getAppName(getPackageName());
    }

    /**
     * Returns null for an empty or unknown package name.
     */
    public static CharSequence getAppName(String packageName) {
        CharSequence appLabelName = null;
        PackageInfo packageInfo =  getPackageInfo(packageName);
        if (packageInfo == null) {
            return appLabelName;
        }

        appLabelName = getApplication().getPackageManager().getApplicationLabel(packageInfo.applicationInfo);
        return appLabelName;
    }

    /**
     * A positive iconResId overrides the package icon.
     */
    public static Drawable getAppIcon() {
        Drawable appIconDrawable;
        if (iconResId > 0) {
            appIconDrawable = getDrawable(iconResId);
        } else {
            appIconDrawable = getAppIcon(getPackageName());
        }
        return appIconDrawable;
    }

    public static Drawable getAppIcon(String packageName) {
        Drawable appIconDrawable = null;
        PackageInfo packageInfo = getPackageInfo(packageName);
        if (packageInfo == null) {
            return appIconDrawable;
        }

        appIconDrawable = getApplication().getPackageManager().getApplicationIcon(packageInfo.applicationInfo);
        return appIconDrawable;
    }

    private static PackageInfo getPackageInfo(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return null;
        }

        PackageInfo packageInfo = null;
        try {
            packageInfo = getApplication().getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException nameNotFoundException) {
            LogUtils.error(TAG,nameNotFoundException.getMessage(),nameNotFoundException);
        }
        return packageInfo;
    }

    /**
     * Unchecked cast, so a type mismatch shows up as ClassCastException at the caller's
     * assignment. Returns null when there is no metadata or no such key.
     */
    public static <T> T getMetaData(String keyName) {
        ApplicationInfo ai;
        try {
            ai = getApplication().getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            if (ai != null && ai.metaData != null) {
                return (T) ai.metaData.get(keyName);
            }
        } catch (PackageManager.NameNotFoundException nameNotFoundException) {
            LogUtils.error(TAG, nameNotFoundException.getMessage(), nameNotFoundException);
        }
        return null;
    }

    /**
     * Checks whether the installed apk starts with the zip signature "PK\3\4".
     */
    public static boolean isValidApk() {
        // Any read error counts as valid and returns true. The stream is closed in finally, even
        // on the early returns.
        FileInputStream input = null;
        try {
            File file = new File(getApplication().getApplicationInfo().sourceDir);
            input = new FileInputStream(file);
            if (input.read() != 80) {
                return false;
            }
            if (input.read() != 75) {
                return false;
            }
            if (input.read() != 3) {
                return false;
            }

            return input.read() == 4;
        } catch (Exception e) {
            LogUtils.error(e);
            return true;
        } finally {
            IoUtils.closeQuietly((Closeable) input);
        }
    }

    /**
     * No-op base class; override only the hooks needed.
     */
    public static class ActivityCallback {

        public void onCreate(Bundle savedInstanceState) {

        }

        public void onSaveInstanceState(Bundle outState) {

        }

        public void onStart() {

        }

        public void onResume() {

        }

        public void onPause() {

        }

        public void onStop() {

        }

        public void onDestroy() {

        }
    }
}
