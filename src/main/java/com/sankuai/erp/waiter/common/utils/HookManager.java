/*
 * Runs one-time startup tasks registered on a shared singleton. Callers add BaseHook tasks with
 * addHook, and startHooks then runs each task once through onStart, hook and onEnd, passing any
 * exception to onFailed. Three tasks are defined. One finds the thread named
 * FinalizerWatchdogDaemon and calls stop on its runnable target through reflection. One registers
 * lifecycle callbacks that post a main-thread onStateNotSaved call after an activity stops. One
 * disables the given components. Tasks must be added before startHooks, because later adds are
 * dropped.
 */
package com.sankuai.erp.waiter.common.utils;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.sankuai.erp.standard.logan.LoganLogger;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Hook系统内部逻辑
 * <p>
 * Hook任务只会执行一次，开始执行后不再接受新的任务
 */
@Deprecated
public class HookManager {

    private static final String DAEMON_THREAD_NAME = "FinalizerWatchdogDaemon";

    /**
     * Bound to the main looper, so runnables posted by ActivityStateHook run on the UI thread
     * whatever thread posts them.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Flips from false to true once and never back, which closes registration and disables later
     * startHooks calls.
     */
    private AtomicBoolean started;

    /**
     * A copy-on-write set keeps insertion order, stores an equal hook only once, and lets
     * startHooks iterate a snapshot while another thread adds.
     */
    private Set<BaseHook> hooks;

    private static final HookManager INSTANCE = new HookManager();

    public static HookManager getInstance() {
        return INSTANCE;
    }

    public HookManager() {
        this.started = new AtomicBoolean(false);
        this.hooks = new CopyOnWriteArraySet<>();
    }

    /**
     * 执行hook操作，仅第一次调用生效
     **/
    public void startHooks() {
        // getAndSet lets exactly one caller enter the loop; if two threads call together, only the
        // one that reads false runs the hooks.
        if (!started.getAndSet(true)) {
            for (BaseHook hook : hooks) {
                // The try wraps each hook separately, so a failure moves on to the next hook, and
                // onEnd is skipped for the one that threw; Errors are not caught.
                try {
                    hook.onStart();
                    hook.hook();
                    hook.onEnd();
                } catch (Exception e) {
                    hook.onFailed(e);
                }
            }
        }
    }

    /**
     * 添加Hook任务
     *
     * @param hook 需要执行的Hook任务
     * @return 当前实例
     */
    public HookManager addHook(BaseHook hook) {
        if (hook == null) {
            return this;
        }
        // Once started, new hooks are silently ignored, but this is still returned so chained
        // calls keep working.
        if (started.get()) {
            return this;
        }
        hooks.add(hook);
        return this;
    }


    public static abstract class BaseHook {

        /**
         * hook方法，实现该方法以执行Hook任务
         */
        public abstract void hook() throws Exception;

        /**
         * hook过程中出现异常
         *
         * @param e 异常字段
         */
        public void onFailed(Throwable e) {

        }

        /**
         * hook结束回调
         */
        public void onEnd() {

        }

        /**
         * hook开始回调
         */
        public void onStart() {

        }
    }

    /**
     * 通过遍历当前线程列表，关闭守护线程 "FinalizerWatchdogDaemon"。
     */
    public static class FinalizerWatchdogStopper extends BaseHook {

        @Override
        public void hook() throws Exception {
            // The keys of this map are the live threads; the first whose name matches
            // case-insensitively is chosen.
            Map threadMap = Thread.getAllStackTraces();
            Thread from = null;
            Set threadKeySet = threadMap.keySet();
            Iterator iterator = threadKeySet.iterator();

            while (iterator.hasNext()) {
                Thread thread = (Thread) iterator.next();
                if ("FinalizerWatchdogDaemon".equalsIgnoreCase(thread.getName())) {
                    from = thread;
                    break;
                }
            }

            if (from != null) {
                // Reads Thread's private target field; if that read fails, null comes back and
                // nothing is stopped.
                Object target = getFieldValue(Thread.class, from, "target");
                if (target != null) {
                    // If the class or its no-argument stop method cannot be found, the exception
                    // reaches startHooks and then onFailed.
                    invokeMethod(Class.forName("java.lang.Daemons$Daemon"), target, "stop");
                }
            }

        }

        @Override
        public void onFailed(Throwable e) {
            super.onFailed(e);
            Log.v("Hooker", "onHookFailed throwable");
        }

        @Override
        public void onEnd() {
            super.onEnd();
            Log.v("Hooker", "CloseWatchDogDemonThread end ");
        }
    }

    /**
     * The lookup passes no parameter types, so only a no-argument method of that name is found;
     * reflection exceptions go to the caller.
     */
    public static void invokeMethod(Class<?> clazz, Object target, String methodName, Object... params) throws Exception {
        Method method = clazz.getDeclaredMethod(methodName);
        method.setAccessible(true);
        method.invoke(target, params);
    }

    /**
     * Exceptions are logged rather than thrown, so null means either a failed read or a field
     * holding null.
     */
    public static Object getFieldValue(Class<?> clazz,
                                       Object target, String fieldName) {
        Object value = null;
        try {
            Field field = clazz.getDeclaredField(fieldName);
            field.setAccessible(true);
            value = field.get(target);
        } catch (Exception e) {
            LoganLogger.log(e);
        }

        return value;
    }

    /**
     * 注册registerActivityLifecycleCallbacks，并在onActivityStopped中异步调用 onStateNotSaved
     */
    public static class ActivityStateHook extends HookManager.BaseHook implements Runnable {

        private Application application;

        private ActivityLifecycleObserver lifecycleCallbacks;

        private Activity activity;

        public ActivityStateHook(Application application) {
            // The callback stores the stopped activity in a shared field and posts this hook, and
            // run later reads and clears that field.
            this.lifecycleCallbacks = new ActivityLifecycleObserver() {
                @Override
                public void onActivityStopped(Activity activity) {
                    ActivityStateHook.this.activity = activity;
                    HookManager.mainHandler.post(ActivityStateHook.this);
                }
            };
            this.application = application;
        }

        @Override
        public void hook() throws Exception {
            application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
        }

        @Override
        public void run() {
            if (activity != null) {
                // Calls Activity's own onStateNotSaved on Android M and later; below M, only a
                // FragmentActivity gets the call, and other activities are skipped.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    activity.onStateNotSaved();
                } else if (FragmentActivity.class.isInstance(activity)) {
                    FragmentActivity.class.cast(activity).onStateNotSaved();
                }
            }
            // Clearing the field drops the reference, so a repeated post with no new stop does
            // nothing.
            activity = null;
        }
    }

    /**
     * 禁用指定的组件
     */
    public static class ComponentDisabler extends BaseHook {

        private Class<?>[] components;

        private PackageManager packageManager;

        private Context context;

        public ComponentDisabler(Context context, Class<?>... components) {
            this.components = components;
            this.context = context;
        }

        @Override
        public void hook() throws Exception {
            // A null context or no components makes the hook a no-op, and onEnd still runs.
            if (context == null) {
                return;
            }
            if (components == null || components.length <= 0) {
                return;
            }
            packageManager = context.getPackageManager();
            for (Class<?> clz : components) {
                disableComponent(clz);
            }
        }

        /**
         * Each component is handled in its own try, so one bad class does not stop the rest;
         * DONT_KILL_APP keeps the process alive when the setting changes.
         */
        private void disableComponent(Class<?> clz) {
            try {
                ComponentName componentName = new ComponentName(context, clz);
                packageManager.setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                        PackageManager.DONT_KILL_APP);
            } catch (Exception e) {
                LoganLogger.log(e);
            }
        }

    }
}
