/*
 * Startup task that brings up the statistics library and the analysis monitor. The constructor
 * captures the application from AppContext. init then hands the library a StatisticsInfo
 * environment, sets its uuid and a channel chosen from AppInfo.debug, hooks activity lifecycle
 * callbacks, and gives AnalysisManager a MonitorAnalysisConfig. Both nested classes read the
 * shared AppInfo and ShopInfoManager state each time they are called rather than copying it, so
 * they report whatever those holders contain at that moment.
 */
package com.sankuai.erp.waiter.init;

import android.app.Application;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.StatisticsLifecycleCallbacks;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.ng.business.monitor.analysis.AnalysisManager;
import com.sankuai.ng.common.info.AppInfo;
import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.init.InitTask;
import com.sankuai.ng.common.utils.AppContext;
import com.sankuai.ng.monitor.analysis.android.AndroidAnalysisFactory;

import java.util.HashMap;

public class StatisticsInit extends InitTask {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Taken from AppContext when the task is constructed, so the context must already be set up by
     * then. init dereferences it directly when registering the lifecycle callbacks.
     */
    public Application application;

    public StatisticsInit() {
        this.application = (Application) AppContext.getContext();
    }

    @Override
    public String getName() {
        return "StatisticsInit";
    }

    @Override
    public void init() {
        super.init();
        // Keep this call ahead of setUuid and setChannel, which configure the library it sets up.
        Statistics.init(application, new StatisticsInfo());
        Statistics.setUuid(AppInfo.uuid);
        // Debug builds report under channel "techportal" and all others under "eco".
        // AppInfo.debug, which BaseConfigInit fills in, must already hold its final value here,
        // because the channel is set only once.
        Statistics.setChannel(AppInfo.debug ? "techportal" : "eco");
        // Activity lifecycle callbacks only receive events for changes that happen after
        // registration, so earlier activities are not seen.
        application.registerActivityLifecycleCallbacks(new StatisticsLifecycleCallbacks());
        AnalysisManager.getInstance().setConfig(new MonitorAnalysisConfig());
    }

    /**
     * Configuration that AnalysisManager reads: the debug flag, the factory and the default
     * labels, each computed fresh on every call.
     */
    private static class MonitorAnalysisConfig implements com.sankuai.ng.business.monitor.analysis.AnalysisConfig {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public boolean isDebug() {
            return AppInfo.debug;
        }

        @Override
        public com.sankuai.ng.business.monitor.analysis.AnalysisFactory getFactory() {
            // When PatchProxy reports a redirect for this method, its result is returned and the
            // local body is skipped. The same guard opens the other guarded methods in this file.
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9381242b824e07c434562e2bde04eaa2", 4611686018427387904L)) {
                return (com.sankuai.ng.business.monitor.analysis.AnalysisFactory) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9381242b824e07c434562e2bde04eaa2");
            }
            // A new factory is built on every call, so separate callers never share an instance.
            return new AndroidAnalysisFactory();
        }

        @Override
        public HashMap<String, Object> getCustomDefaultLab() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "906eb8812bf239a74125312ddf9a22de", 4611686018427387904L)) {
                return (HashMap) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "906eb8812bf239a74125312ddf9a22de");
            }
            // The labels are rebuilt on every call, so current shop values are picked up. Example:
            // poi 1001 and user 7 yield poi_id 1001, user_id 7, agency_id 1001 and hotel_id 0,
            // plus AppVersion from AppInfo.versionName.
            HashMap<String, Object> labMaps = new HashMap<>();
            labMaps.put("poi_id", ShopInfoManager.getInstance().getPoiId());
            labMaps.put("user_id", ShopInfoManager.getInstance().getUserId());
            labMaps.put("AppVersion", AppInfo.versionName);
            labMaps.put("hotel_id", 0);
            labMaps.put("agency_id", ShopInfoManager.getInstance().getPoiId());
            return labMaps;
        }
    }

    /**
     * Environment handed to Statistics.init. The location getters format the current AppInfo
     * coordinates, and the two channel getters return empty strings.
     */
    private static class StatisticsInfo extends com.meituan.android.common.statistics.Interface.StatisticsEnvironment {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public String getAppName() {
            return null;
        }

        @Override
        public String getLch() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8cf303c7a91f7ddb925bfdb40d72a224", 4611686018427387904L)) {
                return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8cf303c7a91f7ddb925bfdb40d72a224");
            }
            return "";
        }

        @Override
        public String getCh() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9d2146f15631e0823ae11b514c926621", 4611686018427387904L)) {
                return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9d2146f15631e0823ae11b514c926621");
            }
            return "";
        }

        @Override
        public String getLng() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "da240f5763c69476b3e2aaf6db397e5e", 4611686018427387904L)) {
                return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "da240f5763c69476b3e2aaf6db397e5e");
            }
            // String.valueOf renders the stored number as text, for example 116.4 becomes "116.4".
            // The value is whatever AppInfo holds at call time, which BaseConfigInit.postInit
            // sets.
            return String.valueOf(AppInfo.longitude);
        }

        @Override
        public String getLat() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1915f4b0e1290798fcaf55021fce9bad", 4611686018427387904L)) {
                return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1915f4b0e1290798fcaf55021fce9bad");
            }
            return String.valueOf(AppInfo.latitude);
        }
    }
}
