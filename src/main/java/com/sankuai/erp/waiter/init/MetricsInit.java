/*
 * Configures three reporting libraries in a fixed order: init first sets up the babel package,
 * then the crash reporter, then the metrics package together with the MetricsMonitor adapter. Each
 * library is given an anonymous object whose methods return AppInfo values, fixed strings or
 * helper results such as the APK hash and WaiterExtraInfo. The crash callback registered here
 * writes to networklog and blocks for two seconds before it returns. Any private step can be
 * replaced through PatchProxy, and in that case it returns right after the dispatch.
 */
package com.sankuai.erp.waiter.init;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.common.CommonUtils;
import com.sankuai.erp.waiter.init.crash.CrashReportStrategy;
import com.sankuai.erp.waiter.init.crash.WaiterExtraInfo;
import com.sankuai.ng.business.monitor.metrics.MetricsMonitor;
import com.sankuai.ng.business.monitor.metrics.android.AndroidMetricsAdapter;
import com.sankuai.ng.common.info.AppInfo;
import com.sankuai.ng.common.init.BaseInit;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.utils.AppContext;

import android.provider.Settings;

import java.util.Map;

/**
 * 性能系统初始化类
 */

public class MetricsInit extends BaseInit {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG = "MetricsInit";

    @Override
    public void init() {
        // The first two steps log under TAG before they touch their library, so the log shows
        // which step was reached if a later one throws.
        initBabel();
        initCrashReporter();
        initMetrics();
    }


    private void initBabel() {
        Object[] value = {};
        // A reported patch replaces the whole method, and the return skips the setup below.
        if(PatchProxy.isSupport(value, this, changeQuickRedirect, false, "972b9a8b4709019e5aacf58efb6c393e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(value, this, changeQuickRedirect, false, "972b9a8b4709019e5aacf58efb6c393e");
            return;
        }
        Logger2.info(TAG, "初始化Babel");
        // Babel.init is called twice with the same Application: first with AppInfo.appKey, then
        // with the anonymous BabelConfig below.
        com.meituan.android.common.babel.Babel.init(AppContext.getApplication(), AppInfo.appKey);
        // Each override reads its AppInfo field each time it is called, not when this object is
        // created.
        com.meituan.android.common.babel.Babel.init(AppContext.getApplication(), new com.meituan.android.common.babel.BabelConfig() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public String getChannel() {
                return AppInfo.channel;
            }

            @Override
            public String getToken() {
                return "YOUR_APP_TOKEN";
            }

            @Override
            public String getAppId() {
                return String.valueOf(AppInfo.appId);
            }

            @Override
            public String getAppName() {
                return AppInfo.appName;
            }

            @Override
            public String getAppSecret() {
                return AppInfo.appSecret;
            }
        });
    }

    private void initCrashReporter() {
        Object[] value = {};
        if(PatchProxy.isSupport(value, this, changeQuickRedirect, false, "2d3d033bf1f6e8884793f1d5f0e44a94", 4611686018427387904L)) {
            PatchProxy.accessDispatch(value, this, changeQuickRedirect, false, "2d3d033bf1f6e8884793f1d5f0e44a94");
            return;
        }
        Logger2.info(TAG, "初始化Crash Reporter");
        // The object passed here answers with a new CrashReportStrategy, the WaiterExtraInfo text,
        // the APK hash, two fixed strings and the device's ANDROID_ID.
        com.meituan.crashreporter.CrashReporter.getInstance().init(AppContext.getApplication(), new com.meituan.crashreporter.CrashConfig2() {
            public static ChangeQuickRedirect changeQuickRedirect;


            @Override
            public com.meituan.snare.CrashStrategy createLogger() {
                Object[] value = {};
                if(PatchProxy.isSupport(value, this, changeQuickRedirect, false, "1d8eb9d2da3bf6a3859294430b332ca8", 4611686018427387904L)) {
                    return (com.meituan.snare.CrashStrategy) PatchProxy.accessDispatch(value, this, changeQuickRedirect, false, "1d8eb9d2da3bf6a3859294430b332ca8");
                } else {
                    return new CrashReportStrategy();
                }
            }

            @Override
            public String getExtraJson() {
                Object[] value = {};
                if(PatchProxy.isSupport(value, this, changeQuickRedirect, false, "11e94fb8e4caba1f4be687c500c7ff5e", 4611686018427387904L)) {
                    return (String) PatchProxy.accessDispatch(value, this, changeQuickRedirect, false, "11e94fb8e4caba1f4be687c500c7ff5e");
                } else {
                    // Built on each call, so it reflects the state at the moment the reporter
                    // asks.
                    return WaiterExtraInfo.buildExtraInfo().toString();
                }
            }

            @Override
            public String getApkHash() {
                return CommonUtils.getApkHash();
            }

            @Override
            public String getAppName() {
                Object[] value = {};
                if(PatchProxy.isSupport(value, this, changeQuickRedirect, false, "0066cd1a0439fe4a2fa89094092f61b5", 4611686018427387904L)) {
                    return (String) PatchProxy.accessDispatch(value, this, changeQuickRedirect, false, "0066cd1a0439fe4a2fa89094092f61b5");
                } else {
                    return "rms_waiter";
                }
            }

            @Override
            public String getToken() {
                Object[] value = {};
                if(PatchProxy.isSupport(value, this, changeQuickRedirect, false, "2e96f3844732e83f5c42160143de8998", 4611686018427387904L)) {
                    return (String) PatchProxy.accessDispatch(value, this, changeQuickRedirect, false, "2e96f3844732e83f5c42160143de8998");
                } else {
                    return "YOUR_APP_TOKEN";
                }
            }

            @Override
            public String getDeviceId() {
                return Settings.Secure.getString(AppContext.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID);
            }
        });
        // 添加自定义的CrashCallback
        com.meituan.crashreporter.CrashReporter.getInstance().addCrashCallback(new com.meituan.crashreporter.CrashCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Map<String, Object> onCrash(final String reason, final boolean saveMm) {
                // The boolean is boxed as a Byte, 1 for true and 0 for false, so it fits the
                // Object[] handed to PatchProxy.
                Object[] value = {reason, new Byte(saveMm ? (byte) 1 : (byte) 0)};
                if(PatchProxy.isSupport(value, this, changeQuickRedirect, false, "c28cbc8fdbd8b50e0ad16047b6c98220", 4611686018427387904L)) {
                    return (Map) PatchProxy.accessDispatch(value, this, changeQuickRedirect, false, "c28cbc8fdbd8b50e0ad16047b6c98220");
                } else {
                    try {
                        // Logs a start marker and the crash reason, calls Logan.flush(), and
                        // then sleeps 2000 ms before logging an end marker. The sleep holds up
                        // whichever thread runs this callback.
                        com.dianping.networklog.Logan.write("crash时Flush logan日志-开始", 7);
                        com.dianping.networklog.Logan.write("发生crash： " + reason, 7);
                        com.dianping.networklog.Logan.flush();
                        Thread.sleep(2000);
                        com.dianping.networklog.Logan.write("crash时Flush logan日志-结束", 7);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        com.dianping.networklog.Logan.write("crash时Flush logan日志-异常：" + e.getMessage(), 1);
                    }
                    // Returns null whether or not the sleep completed.
                    return null;
                }
            }
        });

    }

    private void initMetrics() {
        Object[] value = {};
        // A reported patch replaces the metrics setup, and the return skips it.
        if(PatchProxy.isSupport(value, this, changeQuickRedirect, false, "2c00d84273de93ad57459c6c635603bb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(value, this, changeQuickRedirect, false, "2c00d84273de93ad57459c6c635603bb");
            return;
        }
        // 性能上报
        com.meituan.metrics.Metrics.getInstance().setAppKey(AppInfo.appKey);
        com.meituan.metrics.Metrics.getInstance().init(AppContext.getApplication(), new com.meituan.metrics.config.MetricsConfig() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public String getAppName() {
                return "rms_waiter";
            }

            @Override
            public String getToken() {
                return "YOUR_APP_TOKEN";
            }

            @Override
            public String getAppId() {
                return String.valueOf(AppInfo.appId);
            }

            @Override
            public String getAppSecret() {
                return AppInfo.appSecret;
            }
        });
        // The adapter is set only after the metrics package has been configured above.
        MetricsMonitor.setAdapter(new AndroidMetricsAdapter());
    }

    @Override
    public String getName() {
        return TAG;
    }
}
