/*
 * Runs the app's startup sequence for SDKs and holds the static callbacks that the listener
 * singletons of this package route back into: onEnvConfigChanged, onRxErrorIgnored, getUuid and
 * handleRxError. initSdk is the entry point. It sets up AppUtils and the environment config first,
 * because applyPassportEnv and initXmNetwork later read EnvManager's config. It then initializes
 * network, passport, cache, guard, device, crash and monitoring SDKs, and most of these steps are
 * guarded by AppUtils.isMainProcess. Most methods first ask PatchProxy whether a redirect replaces
 * them, and skip their own body when one does.
 */
package com.sankuai.erp.waiter.init.normal;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.dianping.nvnetwork.NvNetwork;
import com.meituan.android.common.mtguard.MTGuard;
import com.meituan.android.common.utils.mtguard.MTGLog;
import com.meituan.crashreporter.CrashConfig2;
import com.meituan.crashreporter.CrashReporter;
import com.meituan.epassport.EPassportSDK;
import com.meituan.epassport.core.error.EPassportErrorCodeRegister;
import com.meituan.epassport.theme.EPassportTheme;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.uuid.GetUUID;
import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.platform.DeviceInfo2;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.app.PopupFragmentManager;
import com.sankuai.erp.waiter.common.utils.PerformanceUtils;
import com.sankuai.erp.waiter.init.env.EnvFlags;
import com.sankuai.erp.waiter.init.helper.AppInitHelper;
import com.sankuai.erp.waiter.init.helper.LogHelper;
import com.sankuai.erp.waiter.loganlog.LoganReporter;
import com.sankuai.erp.waiter.ng.AppConfig;
import com.sankuai.erp.waiter.ng.base.ActivityLifecycleListener;
import com.sankuai.erp.waiter.ng.base.FeatureFlags;
import com.sankuai.erp.waiter.ng.event.GlobalEventHandler;
import com.sankuai.erp.waiter.ng.navigate.printer.WaiterPrintManager;
import com.sankuai.erp.waiter.ng.scanbind.ScanBindSession;
import com.sankuai.erp.waiter.ng.tech.cache.AesEncryptInterceptor;
import com.sankuai.erp.waiter.ng.tech.cache.ObjectSerializeInterceptor;
import com.sankuai.erp.waiter.ng.tech.mtguard.FingerPrintReportManager;
import com.sankuai.erp.waiter.ng.tech.net.WaiterNetworkManager;
import com.sankuai.erp.waiter.ng.tech.net.ws.LocalServerPushManager;
import com.sankuai.erp.waiter.ng.tech.net.xm.XmApi;
import com.sankuai.erp.waiter.ng.tech.util.AppHelper;
import com.sankuai.erp.waiter.ng.widget.ToastUtils;
import com.sankuai.erp.waiter.sdk.DeviceEnvConfig;
import com.sankuai.erp.waiter.sdk.PosRequiredParams;
import com.sankuai.erp.waiter.sdk.RobustInitializer;
import com.sankuai.erp.waiter.sdk.StatisticsHelper;
import com.sankuai.erp.waiter.sdk.StatisticsParams;
import com.sankuai.erp.waiter.sdk.WaiterExtraInfoHelper;
import com.sankuai.erp.waiter.sdk.WaiterMetricsConfig;
import com.sankuai.erp.waiter.sdk.monitor.MonitorConfig2;
import com.sankuai.erp.waiter.sdk.monitor.MonitorInfoProvider;
import com.sankuai.erp.waiter.service.actions.scan.PosScanManager;
import com.sankuai.erp.waiter.utils.ActivityTracker;
import com.sankuai.lite.cache.MTLiteCache;
import com.sankuai.ng.business.common.monitor.RmsMonitorManager;
import com.sankuai.ng.common.discover.DeviceDiscoverManager;
import com.sankuai.ng.common.discover.DeviceInfoFileCache;
import com.sankuai.ng.common.env.AppEnv;
import com.sankuai.ng.common.env.EnvContext;
import com.sankuai.ng.common.env.EnvManager;
import com.sankuai.ng.common.env.PlatformType;
import com.sankuai.ng.common.env.bean.EnvConfig;
import com.sankuai.ng.common.info.UserCenter;
import com.sankuai.ng.component.devicesdk.android.DeviceSdk;
import com.sankuai.xm.network.setting.EnvType;

import io.reactivex.plugins.RxJavaPlugins;
import mt.protect.Installer;

/**
 * 初始化SDK相关逻辑
 */
public class SdkInitializer {
    private static final String LOG_TAG = "SdkInit";
    /**
     * Redirect handle passed to the PatchProxy checks of this class's methods. The anonymous
     * CrashConfig2 declares its own field for its getters.
     */
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Debug proxy host, paired with TEST_PORT. Both are read only inside initNvNetwork's
     * isDebugBuild branch.
     */
    private static final String TEST_HOST = "10.72.197.200";
    private static final int TEST_PORT = 8000;

    /**
     * All other members are static, so an instance holds no state.
     */
    public SdkInitializer() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "e2d859bb4bba7c2df0ebd05d9e6a5100", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "e2d859bb4bba7c2df0ebd05d9e6a5100", new Class[0], Void.TYPE);
        }
    }

    /**
     * Steps outside the isMainProcess checks run in any process that calls this method. envFlags
     * is read only for the metrics flag in the second main-process block. The three isMainProcess
     * checks are separate calls, so work done in every process can sit between the main-only
     * blocks: MTGuard, UserCenter and DeviceSdk come after the first block, and Xpush comes after
     * the second.
     */
    public static void initSdk(Application application, EnvFlags envFlags) {
        if (PatchProxy.isSupport(new Object[]{application, envFlags}, null, patchRedirect, true, "6b04eb04ccfb5327c4ff7cf81884c17f", 4611686018427387904L, new Class[]{Application.class, EnvFlags.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{application, envFlags}, null, patchRedirect, true, "6b04eb04ccfb5327c4ff7cf81884c17f", new Class[]{Application.class, EnvFlags.class}, Void.TYPE);
            return;
        }

        //全局工具类
        AppUtils.init(application);
        //app environment config
        initEnvConfig(application);

        //init nvnetwork
        initNvNetwork(application);

        //init common sdk if in main process
        if (AppUtils.isMainProcess()) {
            //统计sdk
            StatisticsHelper.initStatisticsWithConfig(application, new StatisticsParams());
            //passport
            initPassport(application);
            // Reads the config that initEnvConfig set up at the start of this method. It runs
            // right after initPassport, so the environment is applied to the EPassportSDK instance
            // that was just installed.
            applyPassportEnv(EnvManager.getInstance().getConfig());
            // 加固功能
            Installer.install(application);
            //init mtlitecache
            MTLiteCache.initializer(application)
                    .debug(false)
                    .encyptInterceptor(new AesEncryptInterceptor())
                    .serializeInterceptor(new ObjectSerializeInterceptor())
                    .rootBlock("rms_waiter")
                    .clearWhenAppUpdate(5001300)
                    .initialize();
            FeatureFlags.clearFlags();
            //xm network
            initXmNetwork(application);
        }
        //初始化mtguard
        initMtGuard(application);

        // UserCenter and DeviceSdk are set up in every process, after MTGuard. UserCenter's
        // storage root is the app-private files directory.
        UserCenter.createInstance(application.getFilesDir().getAbsolutePath());

        DeviceSdk.init(application, new DeviceEnvConfig());

        // Second main-process block, run after DeviceSdk is ready. It registers two activity
        // lifecycle callbacks, closes the appOnCreate meter and starts the event bus, device
        // discovery, crash, metrics, monitoring and logging.
        if (AppUtils.isMainProcess()) {
            PosScanManager.getInstance().setParseLogging(false);
            //注册activity跟踪
            application.registerActivityLifecycleCallbacks(ActivityTracker.getInstance());
            //弹框管理类
            PopupFragmentManager.getInstance().register(application);
            //appOnCreate耗时统计
            PerformanceUtils.finishMeter("appOnCreate", false);
            //记录activity生命周期
            application.registerActivityLifecycleCallbacks(new ActivityLifecycleListener());
            RobustInitializer.initRobust(application);
            //注册总线事件
            GlobalEventHandler.subscribeEvents();
            // The device discovery cache file sits in the cache directory, which the system may
            // clear, unlike the files directory given to UserCenter.
            DeviceDiscoverManager.createInstance(new DeviceInfoFileCache(application.getCacheDir().getAbsolutePath()));
            LocalServerPushManager.init();
            //初始化crash sdk
            initCrashReporter(application);
            //初始化Metrics
            PerformanceUtils.initMetrics(application, new WaiterMetricsConfig(envFlags.getMetricsFlag()));
            AppInitHelper.init(application);
            // 初始化监控
            initMonitor();
            LogHelper.initLogger();
        }
        //初始化Xpush开启推送
        XpushInitializer.initPush(application);
        //记录软件启动事件
        if (AppUtils.isMainProcess()) {
            // Guarded by the main-process check, so the startup report is sent once from the main
            // process rather than once per process.
            LoganReporter.reportDeviceInfoAsync("软件启动");
        }
        //Rx全局异常处理
        initRxHandler();

        // isSupportedHandPos is checked first, and && short-circuits, so isMainProcess is not even
        // called on unsupported devices. Printer SDK setup therefore runs only on supported
        // handheld POS devices in the main process.
        if (WaiterPrintManager.isSupportedHandPos() && AppUtils.isMainProcess()) {
            WaiterPrintManager.initPrinterSdkAsync(application);
        }
    }

    /**
     * Installs RxErrorConsumer as RxJava's global error handler, replacing any handler set before.
     * initSdk calls it outside every main-process check, so each process that runs initSdk gets
     * it.
     */
    private static void initRxHandler() {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "93e7f18d6d40687b49e9507e2a6d163a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "93e7f18d6d40687b49e9507e2a6d163a", new Class[0], Void.TYPE);
            return;
        }
        LoganLogger.info(LOG_TAG, "初始化Rx全局异常处理，解决偶现的crash");
        RxJavaPlugins.setErrorHandler(RxErrorConsumer.INSTANCE);
    }

    /**
     * Starts the crash SDK with a config whose getters report the device UUID, extra JSON from
     * WaiterExtraInfoHelper, a fixed token and the app name.
     */
    private static void initCrashReporter(Application application) {
        if (PatchProxy.isSupport(new Object[]{application}, null, patchRedirect, true, "9f43f2fc2b4e6e08d8194b0f63057829", 4611686018427387904L, new Class[]{Application.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{application}, null, patchRedirect, true, "9f43f2fc2b4e6e08d8194b0f63057829", new Class[]{Application.class}, Void.TYPE);
            return;
        }

        LoganLogger.info(LOG_TAG, "初始化Crash Reporter");

        // Each getter computes its value on every call, so the UUID and extra info reflect their
        // state when read, not when init ran.
        CrashReporter.getInstance().init(application, new CrashConfig2() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public String getDeviceId() {
                if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "3c4e2f165733187809da0907f3f18e4e", 4611686018427387904L, new Class[0], String.class)) {
                    return (String) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "3c4e2f165733187809da0907f3f18e4e", new Class[0], String.class);
                }
                return DeviceInfo2.getDeviceUuid();
            }

            @Override
            public String getExtraJson() {
                if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "b450871ac39f8636fb32b07fff8f28bc", 4611686018427387904L, new Class[0], String.class)) {
                    return (String) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "b450871ac39f8636fb32b07fff8f28bc", new Class[0], String.class);
                }
                // The toString of the object that buildExtraInfo returns is used directly as the
                // JSON text.
                return WaiterExtraInfoHelper.buildExtraInfo().toString();
            }

            @Override
            public String getToken() {
                return "YOUR_CRASH_REPORTER_TOKEN";
            }

            // Same name as the MTLiteCache rootBlock set in initSdk.
            @Override
            public String getAppName() {
                return "rms_waiter";
            }
        });
    }

    /**
     * Logging half of the Rx error path. A null throwable is dropped silently. Any other error is
     * written to LoganLogger, and debug builds also show a toast with the error message.
     */
    private static void logRxError(Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, null, patchRedirect, true, "92096c2cd22eafcd207c0fd2e5fae047", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, null, patchRedirect, true, "92096c2cd22eafcd207c0fd2e5fae047", new Class[]{Throwable.class}, Void.TYPE);
            return;
        }

        // RxErrorConsumer casts without checking, so null must be caught here before getMessage is
        // called.
        if (throwable == null) {
            return;
        }
        // Uses AppHelper.isDebugBuild, which is separate from this class's private isDebugBuild,
        // so the toast depends on AppHelper alone.
        if (AppHelper.isDebugBuild()) {
            ToastUtils.show("捕获到Rx全局异常:" + throwable.getMessage());
        }
        LoganLogger.logError("捕获到Rx全局异常:", throwable);
    }

    /**
     * Maps the current EnvManager config to the xm network EnvType. PROD maps to ENV_RELEASE,
     * STAGE to ENV_STAGING, and every other appEnv, such as TEST, BETA or DEV, to ENV_TEST. For
     * example, a DEV config ends up as ENV_TEST.
     */
    private static void initXmNetwork(Context ctx) {
        if (PatchProxy.isSupport(new Object[]{ctx}, null, patchRedirect, true, "e98b670e3f34625179fad1fbbca8920e", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ctx}, null, patchRedirect, true, "e98b670e3f34625179fad1fbbca8920e", new Class[]{Context.class}, Void.TYPE);
            return;
        }

        // Needs a config with a non-null appEnv, since it is dereferenced without a check. This is
        // why initEnvConfig runs at the start of initSdk, before this main-process step.
        EnvConfig envConfig = EnvManager.getInstance().getConfig();
        EnvType envType;
        if (envConfig.appEnv.getCode() == AppEnv.PROD.getCode()) {
            envType = EnvType.ENV_RELEASE;
        } else if (envConfig.appEnv.getCode() == AppEnv.STAGE.getCode()) {
            envType = EnvType.ENV_STAGING;
        } else {
            envType = EnvType.ENV_TEST;
        }
        // The same ScanBindSession singleton fills both of XmApi.init's last two parameters.
        ScanBindSession session = ScanBindSession.getInstance();
        XmApi.init(ctx,
                envType,
                session,
                session);
    }


    /**
     * Turns NvNetwork logging on and, only when isDebugBuild is true, enables a debug proxy at
     * TEST_HOST and TEST_PORT together with debug HTTPS. It then initializes NvNetwork with the
     * app version, the DeviceInfo2 channel and a NvNetworkCallback for UUIDs, disables fallback,
     * and finally starts WaiterNetworkManager. It runs in every process.
     */
    private static void initNvNetwork(Application application) {
        if (PatchProxy.isSupport(new Object[]{application}, null, patchRedirect, true, "96a59af13f336c2ba1efe89c0275da80", 4611686018427387904L, new Class[]{Application.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{application}, null, patchRedirect, true, "96a59af13f336c2ba1efe89c0275da80", new Class[]{Application.class}, Void.TYPE);
            return;
        }

        NvNetwork.setLogEnabled(true);
        // isDebugBuild returns false, so this proxy block is skipped and NvNetwork starts with no
        // debug proxy.
        if (isDebugBuild()) {
            NvNetwork.setDebugProxyEnabled(true);
            NvNetwork.setDebugHttpsEnabled(true);
            //线下测试机地址
            NvNetwork.setDebugProxy(TEST_HOST, TEST_PORT);
        }
        LoganLogger.logMessage("初始化NvNetwork" + AppConfig.appVersionNo);
        NvNetwork.init(application, AppConfig.appVersionNo, 0, DeviceInfo2.channel, new NvNetworkCallback(application));
        // Fallback is switched off before WaiterNetworkManager.init, so the waiter network layer
        // starts with it already disabled.
        NvNetwork.setFallbackEnabled(false);
        //初始化waiter network
        WaiterNetworkManager.init();
    }

    /**
     * Fetches the device UUID on demand and caches it in the static DeviceInfo2.uuid, which other
     * code can read too. For example, the first call with the field unset asks GetUUID and stores
     * the result, and later calls return that stored string without another request.
     */
    public static final String getUuid(Application application) {
        if (PatchProxy.isSupport(new Object[]{application}, null, patchRedirect, true, "b0a97f76d843c91f5fa8a34f5cae70cc", 4611686018427387904L, new Class[]{Application.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{application}, null, patchRedirect, true, "b0a97f76d843c91f5fa8a34f5cae70cc", new Class[]{Application.class}, String.class);
        }

        if (!TextUtils.isEmpty(DeviceInfo2.uuid)) {
            return DeviceInfo2.uuid;
        }
        // On failure the field is set to an empty string, which TextUtils.isEmpty treats like
        // unset, so the next call tries GetUUID again. When AppHelper.isReleaseEnv is true, the
        // empty string is returned. Otherwise the exception is rethrown to the caller, such as
        // NvNetwork through NvNetworkCallback.
        try {
            DeviceInfo2.uuid = GetUUID.getInstance().getUUID(application.getApplicationContext());
        } catch (Exception e) {
            DeviceInfo2.uuid = "";
            LoganLogger.error(LOG_TAG, "uuid request failed", e);
            if (AppHelper.isReleaseEnv()) {
                //do nothing .
            } else {
                throw e;
            }
        }
        return DeviceInfo2.uuid;
    }

    /**
     * Returns false because it compares two different string literals. Its only caller is
     * initNvNetwork, while logRxError and initEnvConfig use AppHelper.isDebugBuild instead.
     */
    private static boolean isDebugBuild() {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "bee428629fcb24a1f745add01f2c1f6a", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "bee428629fcb24a1f745add01f2c1f6a", new Class[0], Boolean.TYPE);
        }

        // build type is fixed to release here
        return "debug".equals("release");
    }

    /**
     * 初始化passport
     */
    private static void initPassport(Application application) {
        if (PatchProxy.isSupport(new Object[]{application}, null, patchRedirect, true, "d9fba2439682adfcf897e6e25205878e", 4611686018427387904L, new Class[]{Application.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{application}, null, patchRedirect, true, "d9fba2439682adfcf897e6e25205878e", new Class[]{Application.class}, Void.TYPE);
            return;
        }

        // Builds the theme, keeps the SDK out of beta mode, installs it with PosRequiredParams and
        // registers extra error codes. The environment is not set here but by applyPassportEnv,
        // which initSdk calls right after this method.
        EPassportTheme theme = buildPassportTheme();
        EPassportSDK.getInstance().setBetaEnv(false);
        EPassportSDK.getInstance().install(application, theme, new PosRequiredParams());
        EPassportErrorCodeRegister.register();
    }

    /**
     * Passport screens use account login only, hide the back button, and take their colors and
     * button background from app resources.
     */
    private static EPassportTheme buildPassportTheme() {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "1632a37506a1b733e67508125f831f4e", 4611686018427387904L, new Class[0], EPassportTheme.class)) {
            return (EPassportTheme) PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "1632a37506a1b733e67508125f831f4e", new Class[0], EPassportTheme.class);
        }

        return new EPassportTheme.Builder()
                .setButtonBackground(R.drawable.nw_order_bottom_select_ok_selector)
                .setThemeColor(R.color.NcStandardYellow)
                .setBackButtonVisible(false)
                .setLoginType(EPassportTheme.LoginType.ACCOUNT)
                .build();
    }

    /**
     * 初始化默认环境
     */
    private static void initEnvConfig(Application application) {
        if (PatchProxy.isSupport(new Object[]{application}, null, patchRedirect, true, "bbd11ca32c31b796ce20c18ed9483a4c", 4611686018427387904L, new Class[]{Application.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{application}, null, patchRedirect, true, "bbd11ca32c31b796ce20c18ed9483a4c", new Class[]{Application.class}, Void.TYPE);
            return;
        }
        // The start environment is hard-wired to code 1 here and in the log text, so changing it
        // means changing both places.
        LoganLogger.logWithTag(LOG_TAG, "初始化环境为:1");
        // Force refresh follows AppHelper.isDebugBuild, and the environment file path points at
        // the cache directory.
        EnvContext envContext = new EnvContext.Builder()
                .setForceRefresh(AppHelper.isDebugBuild())
                .setAppEnv(AppEnv.getByCode(1))
                .setEnvFile(application.getCacheDir().getAbsolutePath())
                .setPlatformType(PlatformType.POS)
                .build();
        EnvManager.getInstance().init(envContext);
        // From here on, every config change reported by EnvManager reaches onEnvConfigChanged and
        // therefore an app exit.
        EnvManager.getInstance().addListener(EnvChangeListener.INSTANCE);
    }

    /**
     * 切换环境回调
     */
    public static final void onEnvConfigChanged(EnvConfig envConfig) {
        if (PatchProxy.isSupport(new Object[]{envConfig}, null, patchRedirect, true, "6a62527231150dcf7bf667805f7101ec", 4611686018427387904L, new Class[]{EnvConfig.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{envConfig}, null, patchRedirect, true, "6a62527231150dcf7bf667805f7101ec", new Class[]{EnvConfig.class}, Void.TYPE);
            return;
        }

        // The config argument is not read. Any change only triggers this toast and then, 500 ms
        // later on the main thread, AppRestartTask exits the app, as the toast text announces.
        ToastUtils.show("环境已切换，重启 App 生效");
        AppUtils.postToMainThreadDelayed(AppRestartTask.INSTANCE, 500L);
    }

    /**
     * 应用新的环境
     */
    private static void applyPassportEnv(EnvConfig envConfig) {
        // Maps appEnv codes to EPassportSDK env numbers: PROD gives 4, STAGE 3, TEST 1, BETA 0 and
        // DEV 2, and the last three call disableShark before setEnv. A null config or any other
        // appEnv leaves the SDK untouched. For example, a STAGE config calls only setEnv(3).
        if (PatchProxy.isSupport(new Object[]{envConfig}, null, patchRedirect, true, "2deb6f135598040b52f13e39350c69d9", 4611686018427387904L, new Class[]{EnvConfig.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{envConfig}, null, patchRedirect, true, "2deb6f135598040b52f13e39350c69d9", new Class[]{EnvConfig.class}, Void.TYPE);
            return;
        }
        if (envConfig != null) {
            //生产环境
            if (envConfig.appEnv.getCode() == AppEnv.PROD.getCode()) {
                EPassportSDK.getInstance().setEnv(4);
            }
            //预发环境
            else if (envConfig.appEnv.getCode() == AppEnv.STAGE.getCode()) {
                EPassportSDK.getInstance().setEnv(3);
            }
            //测试环境
            else if (envConfig.appEnv.getCode() == AppEnv.TEST.getCode()) {
                EPassportSDK.getInstance().disableShark();
                EPassportSDK.getInstance().setEnv(1);
            }
            //内测环境
            else if (envConfig.appEnv.getCode() == AppEnv.BETA.getCode()) {
                EPassportSDK.getInstance().disableShark();
                EPassportSDK.getInstance().setEnv(0);
            }
            //集成环境
            else if (envConfig.appEnv.getCode() == AppEnv.DEV.getCode()) {
                EPassportSDK.getInstance().disableShark();
                EPassportSDK.getInstance().setEnv(2);
            }
        }
    }

    /**
     * 初始化mtguard
     */
    private static void initMtGuard(Application application) {
        if (PatchProxy.isSupport(new Object[]{application}, null, patchRedirect, true, "0cdb19e580c78f23f8e2b8ccbeb935f5", 4611686018427387904L, new Class[]{Application.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{application}, null, patchRedirect, true, "0cdb19e580c78f23f8e2b8ccbeb935f5", new Class[]{Application.class}, Void.TYPE);
            return;
        }

        // Runs in every process, between the two main-process blocks of initSdk. The guard is
        // initialized before its log listener and the fingerprint reporter are attached.
        MTGuard.init(application);
        MTGLog.Logger.setListener(MtGuardLogListener.INSTANCE);
        FingerPrintReportManager.getInstance().init(application);
    }

    /**
     * 初始化监控
     */
    private static void initMonitor() {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "aaab09cfa84987fa54136b0f03eeec77", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "aaab09cfa84987fa54136b0f03eeec77", new Class[0], Void.TYPE);
            return;
        }
        // Each call builds a new info provider and config for the monitor manager.
        RmsMonitorManager.getInstance().init(new MonitorInfoProvider(), new MonitorConfig2());
    }

    /**
     * Target of MtGuardLogListener. When no redirect claims the call, the method returns without
     * logging or rethrowing the throwable.
     */
    public static final void onRxErrorIgnored(Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, null, patchRedirect, true, "b3f7417d226b95364fe5b5ad80e62524", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, null, patchRedirect, true, "b3f7417d226b95364fe5b5ad80e62524", new Class[]{Throwable.class}, Void.TYPE);
            return;
        }
    }

    /**
     * 处理rx错误
     */
    public static final void handleRxError(Throwable throwable) {
        // Unlike most methods here, it has no PatchProxy check and passes straight to logRxError,
        // which holds the null check and the logging.
        logRxError(throwable);
    }
}
