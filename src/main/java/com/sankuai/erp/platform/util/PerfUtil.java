/*
 * Feeds app identity into a performance monitor. init copies channel, version, user and device
 * into static fields and starts PerformanceManager with one shared PerfEnvironment. Its overrides
 * read those fields each time they are called, so later init or setPoiTenant calls change what it
 * reports without a new environment.
 */
package com.sankuai.erp.platform.util;

import android.app.Application;
import android.content.Context;

import com.meituan.android.common.performance.PerformanceManager;
import com.meituan.android.common.performance.serialize.Environment;
import com.sankuai.erp.platform.component.log.Logger;

import org.json.JSONObject;

public class PerfUtil {

    private static String channelName;
    private static String appVersion;
    private static String userId;
    private static String deviceId;
    private static String extraInfo;

    private static PerfEnvironment environment;

    public synchronized static void init(String channelName, String appVersion, String userId,
                                         String deviceId, Application application) {
        if (application == null) return;
        PerfUtil.channelName = channelName;
        PerfUtil.appVersion = appVersion;
        PerfUtil.userId = userId;
        PerfUtil.deviceId = deviceId;
        // Created only once; repeated init calls reuse it but still start the manager again.
        if (environment == null) {
            environment = new PerfEnvironment(application);
        }
        PerformanceManager.start(application, environment);
    }

    public synchronized static void setPoiTenant(String poiId, String tenantId) {
        // Null or empty ids are stored as empty strings, giving for example
        // {"poiid":"","tenantid":"42"}.
        if (StringUtil2.isEmpty(poiId)) poiId = "";
        if (StringUtil2.isEmpty(tenantId)) tenantId = "";
        try {
            JSONObject extra = new JSONObject();
            extra.put("poiid", poiId);
            extra.put("tenantid", tenantId);
            extraInfo = extra.toString();
        } catch (Exception e) {
            Logger.error("PerfUtil", "" + e.getMessage());
        }
    }

    /**
     * Maps a() to appVersion, b() to deviceId, c() to channelName, d() to userId and e() to
     * extraInfo, which stays null until setPoiTenant succeeds.
     */
    private static class PerfEnvironment extends Environment {
        public PerfEnvironment(Context context) {
            super(context);
        }

        @Override
        public String a() {
            return appVersion;
        }

        @Override
        public String b() {
            return deviceId;
        }

        @Override
        public String c() {
            return channelName;
        }

        @Override
        public String d() {
            return userId;
        }

        @Override
        public String e() {
            return extraInfo;
        }
    }
}
