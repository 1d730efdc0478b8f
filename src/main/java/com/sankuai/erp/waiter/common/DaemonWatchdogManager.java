/*
 * Runs a one-time sequence of registered hook steps: callers add HookStep objects with addHook,
 * then runHooks calls each step's onStart, execute and onEnd in turn and sends any exception to
 * that step's onFailed. The shared started flag makes the order strict: once runHooks begins,
 * addHook drops new steps and later runHooks calls do nothing, so every step must be added first.
 * Three steps are supplied: one stops the thread named by daemonName through reflection, one
 * disables given app components, and one calls onStateNotSaved on each activity after it stops.
 * The static reflection helpers serve the thread-stopping step.
 */
package com.sankuai.erp.waiter.common;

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

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.common.utils.ActivityLifecycleObserver;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 管理系统daemon线程的工具类，
 */
@Deprecated
public class DaemonWatchdogManager {
    /**
     * Read at the start of every method here: when PatchProxy.isSupport accepts the arguments,
     * PatchProxy.accessDispatch handles the call and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 实例
     */
    public static final DaemonWatchdogManager INSTANCE = new DaemonWatchdogManager();
    /**
     * 需要停止的daemon名称，目前是FinalizerWatchdogDaemon
     */
    public static final String daemonName = "FinalizerWatchdogDaemon";
    /**
     * 主线程handler
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * 是否已经启动
     */
    public AtomicBoolean started = new AtomicBoolean(false);
    /**
     * 注册需要执行的hook方法set
     */
    public Set<HookStep> listeners = new CopyOnWriteArraySet<>();

    public static DaemonWatchdogManager getInstance() {
        return INSTANCE;
    }

    public void runHooks() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2de703ed4bfb0a5e428de7099ad1aa57", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2de703ed4bfb0a5e428de7099ad1aa57");
        } else if (!this.started.getAndSet(true)) {
            for (HookStep hook : this.listeners) {
                // Each step has its own try block, so one failing step does not stop the later
                // ones. onEnd is skipped for a step whose onStart or execute throws. Only
                // Exception is caught, so an Error escapes and ends the loop.
                try {
                    hook.onStart();
                    hook.execute();
                    hook.onEnd();
                } catch (Exception e) {
                    hook.onFailed(e);
                }
            }
        }
    }

    /**
     * Returns this so calls can be chained. A null step, or any step added after runHooks has
     * started, is silently ignored.
     */
    public DaemonWatchdogManager addHook(HookStep step) {
        Object[] objArr = new Object[1];
        objArr[0] = step;
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "694842fc464a6dceb1e5c0e6beb48766", 4611686018427387904L)) {
            return (DaemonWatchdogManager) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "694842fc464a6dceb1e5c0e6beb48766");
        } else if (step == null || this.started.get()) {
            return this;
        } else {
            this.listeners.add(step);
            return this;
        }
    }

    /**
     * 使用反射获取对应的method并运行method
     *
     * @param clazz  对应的类
     * @param target 对应的目标，如果是静态方法，可以为null
     * @param method 对应的无参方法名
     * @param args   不要传入任何参数
     */
    public static void invokeMethod(Class<?> clazz, Object target, String method, Object... args) throws Exception {
        Object[] objArr = new Object[4];
        objArr[0] = clazz;
        objArr[1] = target;
        objArr[2] = method;
        objArr[3] = args;
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "fdf31fe037aa29b0b271152d18e023b4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "fdf31fe037aa29b0b271152d18e023b4");
            return;
        }
        // Looks up a method declared on clazz itself with no parameters, so inherited methods and
        // methods that take arguments are not found. Lookup and invoke failures are thrown to the
        // caller.
        Method m = clazz.getDeclaredMethod(method);
        m.setAccessible(true);
        m.invoke(target, args);
    }

    /**
     * 获取对象的某个属性
     *
     * @param clazz     对象的类
     * @param instance  对应对象，如果是静态属性可以为null
     * @param fieldName 对应属性的名称
     * @return 返回属性值
     */
    public static Object getFieldValue(Class<?> clazz, Object instance, String fieldName) {
        Object[] objArr = new Object[3];
        objArr[0] = clazz;
        objArr[1] = instance;
        objArr[2] = fieldName;
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "b86348ceb2e72070ae84a1c8e91a7d19", 4611686018427387904L)) {
            return PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "b86348ceb2e72070ae84a1c8e91a7d19");
        }
        // Any failure is logged and null is returned, so a null result means either the field is
        // missing or its value is null.
        Object value = null;
        try {
            Field field = clazz.getDeclaredField(fieldName);
            field.setAccessible(true);
            value = field.get(instance);
        } catch (Exception e) {
            LoganLogger.log(e);
        }
        return value;
    }

    /**
     * 停止daemon线程的hook
     */
    public static class WatchdogCloser extends HookStep {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override // com.sankuai.erp.waiter.common.DaemonWatchdogManager.HookStep
        public void onFailed(Throwable throwable) {
            Object[] objArr = {throwable};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "45ba36b271f73aef91fa30ef2ee65875", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "45ba36b271f73aef91fa30ef2ee65875");
                return;
            }
            super.onFailed(throwable);
            // Logs only a fixed message, not the throwable's details.
            Log.v("Hooker", "onHookFailed throwable");
        }

        @Override // com.sankuai.erp.waiter.common.DaemonWatchdogManager.HookStep
        public void onEnd() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d5af12c84fa63a2660f18f848848ffdd", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d5af12c84fa63a2660f18f848848ffdd");
                return;
            }
            super.onEnd();
            Log.v("Hooker", "CloseWatchDogDemonThread end ");
        }

        @Override // com.sankuai.erp.waiter.common.DaemonWatchdogManager.HookStep
        public void execute() throws Exception {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c127ed752cee29125d7018ddf42cc51f", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c127ed752cee29125d7018ddf42cc51f");
                return;
            }
            Thread watchdogDemon = null;
            // Walks every live thread and keeps the first one whose name matches daemonName,
            // ignoring case. If none matches, the step ends without doing anything.
            Iterator it = Thread.getAllStackTraces().keySet().iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Thread thread = (Thread) it.next();
                if (DaemonWatchdogManager.daemonName.equalsIgnoreCase(thread.getName())) {
                    watchdogDemon = thread;
                    break;
                }
            }
            if (watchdogDemon != null) {
                // Reads the private target field of Thread, the Runnable the thread was started
                // with, and treats it as a java.lang.Daemons$Daemon. A null result skips the stop
                // call.
                Object deamonInstance = DaemonWatchdogManager.getFieldValue(Thread.class, watchdogDemon, "target");
                if (deamonInstance != null) {
                    // A missing class or method throws from here to runHooks, which passes it to
                    // onFailed.
                    DaemonWatchdogManager.invokeMethod(Class.forName("java.lang.Daemons$Daemon"), deamonInstance, "stop", new Object[0]);
                }
            }
        }
    }

    /**
     * 用于禁用指定组件的hook
     */
    public static class PackageComponentDisabler extends HookStep {
        public static ChangeQuickRedirect changeQuickRedirect;
        public PackageManager packageManager;
        public Class<?>[] components;
        public Context context;

        public PackageComponentDisabler(Context context, Class<?>... components) {
            Object[] objArr = {context, components};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "cc8966d6c19b0bb6619d5c48febb310e", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "cc8966d6c19b0bb6619d5c48febb310e");
                return;
            }
            // The array is stored as given. Calling with no components yields a zero-length array,
            // and execute then does nothing.
            this.components = components;
            this.context = context;
        }

        @Override // com.sankuai.erp.waiter.common.DaemonWatchdogManager.HookStep
        public void execute() throws Exception {
            // The PackageManager is fetched here, before the loop, because disableComponent uses
            // that field and would fail on a null manager.
            if (this.context != null && this.components != null && this.components.length > 0) {
                this.packageManager = this.context.getPackageManager();
                for (Class<?> component : this.components) {
                    disableComponent(component);
                }
            }
        }

        private void disableComponent(Class<?> component) {
            Object[] objArr = {component};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "dd8b07de95e6e22fdf61bc83191d6941", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "dd8b07de95e6e22fdf61bc83191d6941");
                return;
            }
            try {
                // 2: COMPONENT_ENABLED_STATE_DISABLED, 1: DONT_KILL_APP
                this.packageManager.setComponentEnabledSetting(new ComponentName(this.context, component), 2, 1);
            } catch (Exception e) {
                // A failure is logged and swallowed, so the remaining components are still
                // processed.
                LoganLogger.log(e);
            }
        }
    }

    /**
     * 在activity停止后调用其onStateNotSaved
     */
    public static class ActivityStateSaver extends HookStep implements Runnable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public Activity activity;
        public ActivityLifecycleObserver lifecycleCallback;
        public Application application;

        public ActivityStateSaver(Application application) {
            Object[] objArr = {application};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8c228f698fffd4af73b0881eb13c4357", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8c228f698fffd4af73b0881eb13c4357");
                return;
            }
            // The callback only records the stopped activity and posts this Runnable, so
            // onStateNotSaved runs later on the main thread, after onActivityStopped has returned.
            this.lifecycleCallback = new ActivityLifecycleObserver() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // android.app.Application.ActivityLifecycleCallbacks
                public void onActivityStopped(Activity theActivity) {
                    Object[] objArr2 = {theActivity};
                    ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "1c5504ce5e740233bec7bc8f6c296a76", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "1c5504ce5e740233bec7bc8f6c296a76");
                        return;
                    }
                    // There is only one slot. If A and then B stop before the first post runs,
                    // activity is B: the first run acts on B and clears the slot, and the second
                    // run finds null.
                    ActivityStateSaver.this.activity = theActivity;
                    DaemonWatchdogManager.mainHandler.post(ActivityStateSaver.this);
                }
            };
            this.application = application;
        }

        @Override // com.sankuai.erp.waiter.common.DaemonWatchdogManager.HookStep
        public void execute() throws Exception {
            // Callbacks are registered only when runHooks executes this step, so activities that
            // stop earlier are not handled.
            this.application.registerActivityLifecycleCallbacks(this.lifecycleCallback);
        }

        @Override // java.lang.Runnable
        public void run() {
            if (this.activity != null) {
                // From API 23, onStateNotSaved is called on any Activity. Below that it is called
                // only on a FragmentActivity, and other activities are skipped.
                if (Build.VERSION.SDK_INT >= 23) {
                    this.activity.onStateNotSaved();
                } else if (FragmentActivity.class.isInstance(this.activity)) {
                    FragmentActivity fragmentActivity = FragmentActivity.class.cast(this.activity);
                    fragmentActivity.onStateNotSaved();
                }
            }
            // Cleared after every run so that a repeated post does not act on the same activity
            // twice.
            this.activity = null;
        }
    }

    /**
     * 定义接口的抽象类
     */
    public static abstract class HookStep {
        /**
         * Only execute must be implemented. The other hooks are no-ops unless overridden, and
         * runHooks calls them in the order onStart, execute, onEnd, or onFailed on an exception.
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        public void onStart() {
        }

        public abstract void execute() throws Exception;

        public void onEnd() {
        }

        public void onFailed(Throwable throwable) {
        }
    }
}
