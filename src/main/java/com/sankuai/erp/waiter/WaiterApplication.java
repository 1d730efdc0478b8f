/*
 * Process entry point. Before Android 10 the constructor runs watchdog hooks. onCreate then sets
 * up shared context, activity lifecycle tracking and the main-thread scheduler, and finally builds
 * an AppInitializer and starts it. The splash screen creates another AppInitializer later for its
 * deferred phase.
 */
package com.sankuai.erp.waiter;

import android.content.Context;
import android.os.Looper;

import com.dianping.base.push.pushservice.PushStartReceiver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.base.service.utils.AppContext;
import com.sankuai.erp.waiter.common.AppBootstrap;
import com.sankuai.erp.waiter.common.DaemonWatchdogManager;
import com.sankuai.erp.waiter.common.SdkVersionUtil;
import com.sankuai.erp.waiter.init.common.ActivityStackManager;
import com.sankuai.erp.waiter.utils.StartupTracer;
import com.sankuai.meituan.hydra.MTHydraApplication;
import com.sankuai.ng.account.waiter.monitor.AccountAction;
import com.sankuai.ng.account.waiter.monitor.AccountMonitor;
import com.sankuai.ng.common.init.ProcessInitializer;
import com.sankuai.ng.common.log.NgLog;
import com.sankuai.ng.common.utils.ContextUtils;
import com.sankuai.ng.commonutils.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;
import mt.protect.Installer;

public class WaiterApplication extends MTHydraApplication {
    public static final String LOG_TAG = "WaiterApplication";
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Runs in the constructor, so before attachBaseContext and onCreate, and only below Android
     * 10; the three hooks are added in order and run together by runHooks().
     */
    public WaiterApplication() {
        if (!SdkVersionUtil.isAndroid10OrAbove()) {
            DaemonWatchdogManager.getInstance()
                    .addHook(new DaemonWatchdogManager.ActivityStateSaver(this))
                    .addHook(new DaemonWatchdogManager.WatchdogCloser())
                    .addHook(new DaemonWatchdogManager.PackageComponentDisabler(this, PushStartReceiver.class))
                    .runHooks();
        }
    }

    @Override
    public void onCreate() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7f72f22bc4fb501a99835a367c126346", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7f72f22bc4fb501a99835a367c126346");
            return;
        }
        super.onCreate();
        // Opens the APP_START_UP account action that the splash screen records once it opens
        // login, then marks appOnCreate for the startup trace.
        AccountMonitor.start(AccountAction.APP_START_UP, true);
        StartupTracer.mark("appOnCreate", false);
        AppBootstrap.init(this, null);
        ContextUtils.init(this);
        Installer.install(this);
        registerActivityLifecycleCallbacks(new ActivityStackManager());
        // Gives the shared scheduler both the main-thread scheduler and the main looper's thread
        // id, which belong to the same thread.
        Schedulers.setMainThread(AndroidSchedulers.mainThread(), Looper.getMainLooper().getThread().getId());
        // AppContext is set up before the initializer starts and before any splash code posts
        // delayed runnables through it.
        AppContext.init(this);
        // Started last, once contexts, lifecycle callbacks and schedulers are in place;
        // createInitializer passes this application as the context AppInitializer uses to tell the
        // main, push and other processes apart.
        createInitializer().start();
    }

    private ProcessInitializer createInitializer() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "096c022fc2828a8ed76dffee06e25443", 4611686018427387904L)) {
            return (ProcessInitializer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "096c022fc2828a8ed76dffee06e25443");
        }
        return new AppInitializer(this);
    }

    @Override
    public void attachBaseContext(Context context) {
        super.attachBaseContext(context);
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Only logs the trim level; no memory is released here.
        NgLog.info(LOG_TAG, "onTrimMemory: " + level);
    }
}
