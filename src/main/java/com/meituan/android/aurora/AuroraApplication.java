/*
 * Base Application that installs hooks in attachBaseContext, so activity creation and main-thread
 * messages pass through it. Startup work is left to the subclass's onAppCreate. The
 * instrumentation hook calls onActivityCreating with the target class name before each activity is
 * built. MessageHandlerHook routes messages to dispatchMessage, which forwards them to a single
 * registered interceptor. Lifecycle callback registrations go to a LifecycleRegistry instead of
 * the platform list, and registerSuperLifecycleCallbacks reaches the platform list directly. The
 * constructor stores the instance statically, so getInstance works even before onCreate.
 */
package com.meituan.android.aurora;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.SystemClock;

import com.sankuai.meituan.arbiter.hook.ArbiterHook;
import com.sankuai.meituan.arbiter.hook.MTInstrumentation;

public abstract class AuroraApplication<T extends AuroraApplication> extends Application implements MessageInterceptor, MessageHandlerHook.MessageListener {

    public static final int MODE_NONE = 0;
    public static final int MODE_PRIMARY = 1;
    public static final int MODE_SECONDARY = 2;
    /**
     * Bitwise union of the two modes: 1 | 2 = 3.
     */
    public static final int MODE_ALL = MODE_PRIMARY | MODE_SECONDARY;

    /**
     * Set in the constructor; volatile so other threads see the instance once it exists.
     */
    private static volatile Application sInstance;
    /**
     * Captured when the class is first loaded, before any constructor runs. This value is
     * wall-clock time, while the next one is the monotonic elapsed-realtime clock.
     */
    public static final long START_TIME_MILLIS = System.currentTimeMillis();
    protected static long START_ELAPSED_REALTIME = SystemClock.elapsedRealtime();
    /**
     * Holds at most one interceptor, set by the first successful registerInterceptor call.
     */
    private volatile MessageInterceptor mInterceptor;
    private LifecycleRegistry mLifecycleRegistry = new LifecycleRegistry(this);

    public AuroraApplication() {
        super();
        sInstance = this;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Hook failures are only printed, so startup goes on; in that case onActivityCreating and
        // dispatchMessage are never reached through the hooks.
        try {
            ArbiterHook.injectInstrumentationHook(this);
            ArbiterHook.addMTInstrumentation(new InstrumentationHook());
            MessageHandlerHook.install(this, this);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        //统一处理启动初始化任务
        onAppCreate();
    }

    /**
     * @return 是否注册成功
     */
    public boolean registerInterceptor(MessageInterceptor interceptor) {
        // The first registration wins; later calls return false and leave the existing interceptor
        // in place.
        if (mInterceptor == null) {
            mInterceptor = interceptor;
            return true;
        }
        return false;
    }

    @Override
    public boolean dispatchMessage(Handler handler, Handler.Callback originalCallback, Message msg) {
        // With no interceptor this returns false, meaning the message is not taken over here.
        return mInterceptor != null && mInterceptor.dispatchMessage(handler, originalCallback, msg);
    }

    public static Application getInstance() {
        return sInstance;
    }

    @Override
    public void registerActivityLifecycleCallbacks(ActivityLifecycleCallbacks callbacks) {
        // Overrides the platform method, so ordinary registrations land in mLifecycleRegistry and
        // not in the Application's own callback list.
        mLifecycleRegistry.registerCallbacks(callbacks);
    }

    @Override
    public void unregisterActivityLifecycleCallbacks(ActivityLifecycleCallbacks callbacks) {
        mLifecycleRegistry.unregisterCallbacks(callbacks);
    }

    public void registerSuperLifecycleCallbacks(ActivityLifecycleCallbacks callbacks) {
        super.registerActivityLifecycleCallbacks(callbacks);
    }

    @Override
    public void onMessage(int what, Object msg) {

    }

    /**
     * No-op hook run from both newActivity overrides just before the activity is created;
     * subclasses override it to react.
     */
    protected void onActivityCreating(String name, Intent intent) {
    }

    /**
     * 初始化处理任务
     */
    protected abstract void onAppCreate();

    /**
     * Defaults to null; subclasses return their own process names.
     */
    protected String[] getSecondaryProcessNames() {
        return null;
    }

    /**
     * 使用MTInstrumantation
     */
    private class InstrumentationHook extends MTInstrumentation {
        @Override
        public Activity newActivity(ClassLoader cl, String className, Intent intent) throws InstantiationException, IllegalAccessException, ClassNotFoundException {
            onActivityCreating(className, intent);
            return super.newActivity(cl, className, intent);
        }

        @Override
        public Activity newActivity(Class<?> clazz, Context context, IBinder token, Application application, Intent intent, ActivityInfo info, CharSequence title, Activity parent, String id, Object lastNonConfigurationInstance) throws InstantiationException, IllegalAccessException {
            // Stays null when the intent has no explicit component, so onActivityCreating can
            // receive a null name.
            String className = null;
            ComponentName component = intent.getComponent();
            if (component != null) {
                className = component.getClassName();
            }
            onActivityCreating(className, intent);
            return super.newActivity(clazz, context, token, application, intent, info, title, parent, id, lastNonConfigurationInstance);
        }
    }
}
