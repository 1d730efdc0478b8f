/*
 * Wraps the Statistics library for page, module, order, pay and custom events. init must run
 * first, because every log method quietly returns while Statistics is not initialized. Each call
 * merges the shared globalParams with its own params into a fresh map and writes it through
 * getChannel, which switches to a separate channel once enableDebug is on. startTimer and endTimer
 * pair up through the startTimes map, keyed by tag, to report elapsed milliseconds as an event.
 */
package com.sankuai.erp.platform.util;

import android.app.Application;
import android.support.annotation.NonNull;
import android.util.Log;

import com.meituan.android.common.statistics.Interface.StatisticsEnvironment;
import com.meituan.android.common.statistics.Channel;
import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.StatisticsLifecycleCallbacks;
import com.meituan.android.common.statistics.entity.EventName;
import com.meituan.android.common.statistics.entity.EventInfo;
import com.sankuai.erp.platform.CommonParams;

import java.util.HashMap;

public class PosStatUtil {

    private static final String TAG = "PosStatUtil";

    /**
     * Pending timer start times by tag, one entry per tag, so starting the same tag again replaces
     * the earlier start.
     */
    private static HashMap<String, Long> startTimes = new HashMap<>();
    private static final String EVENT_DURATION = "event_duration";
    /**
     * Merged into every event; a per-call key with the same name wins over the global value.
     */
    private static HashMap<String, Object> globalParams = new HashMap<>();

    private static boolean debugMode;

    public static void init(Application application, String appKey, String channel) {
        init(application, appKey, channel, null);
    }

    public static void init(Application application,
                            String appKey, String channel, StatisticsEnvironment customFactory) {
        Statistics.init(application, customFactory);
        Statistics.setAppKey(appKey);
        Statistics.setChannel(channel);
        application.registerActivityLifecycleCallbacks(new StatisticsLifecycleCallbacks());
    }

    public static void setGlobalParams(HashMap<String, Object> params) {
        // Replaces all global params rather than adding to them; putGlobalParam adds a single one.
        globalParams.clear();
        globalParams.putAll(params);
    }

    public static void putGlobalParam(String key, Object value) {
        globalParams.put(key, value);
    }

    public static void logPageView(String pageId, String moduleId) {
        logPageView(pageId, moduleId, new HashMap<String, Object>());
    }

    public static void logPageView(String pageId, String moduleId, @NonNull HashMap<String, Object> params) {
        if (!Statistics.isInitialized()) return;
        // Page-view, page-duration and module-click calls reset the current page name first, while
        // module-view, module-exit, order and pay calls leave it as it is.
        Statistics.resetPageName(pageId);
        HashMap<String, Object> allParams = mergeParams(params);
        getChannel().writePageView(pageId, moduleId, allParams);
        if (debugMode) {
            // Debug logs show only the ids and the number of global params, not their values.
            Log.i(TAG, "logPV-----" + pageId + "----" + moduleId + "------" + globalParams.size());
        }
    }

    public static void logPageDuration(String pageId, String moduleId) {
        logPageDuration(pageId, moduleId, new HashMap<String, Object>());
    }

    public static void logPageDuration(String pageId, String moduleId, @NonNull HashMap<String, Object> params) {
        if (!Statistics.isInitialized()) return;
        Statistics.resetPageName(pageId);
        HashMap<String, Object> allParams = mergeParams(params);
        getChannel().writePageDisappear(pageId, moduleId, allParams);
        if (debugMode) {
            Log.i(TAG, "logPD-----" + pageId + "----" + moduleId + "------" + globalParams.size());
        }
    }

    public static void logModuleView(String pageId, String tabId, String moduleId) {
        logModuleView(pageId, tabId, moduleId, new HashMap<String, Object>());
    }

    public static void logModuleView(String pageId, String tabId, String moduleId, @NonNull HashMap<String, Object> params) {
        if (!Statistics.isInitialized()) return;
        HashMap<String, Object> allParams = mergeParams(params);
        getChannel().writeModelView(pageId, moduleId, allParams, tabId);
        if (debugMode) {
            Log.i(TAG, "logMV-----" + pageId + "----" + tabId + "------" + globalParams.size());
        }
    }

    public static void logModuleClick(String pageId, String tabId, String moduleId) {
        logModuleClick(pageId, tabId, moduleId, new HashMap<String, Object>());
    }

    public static void logModuleClick(String pageId, String tabId, String moduleId, @NonNull HashMap<String, Object> params) {
        if (!Statistics.isInitialized()) return;
        Statistics.resetPageName(pageId);
        HashMap<String, Object> allParams = mergeParams(params);
        getChannel().writeModelClick(pageId, moduleId, allParams, tabId);
        if (debugMode) {
            Log.i(TAG, "logMC-----" + pageId + "----" + tabId + "------" + globalParams.size());
        }
    }

    public static void logModuleExit(String pageId, String tabId, String moduleId) {
        logModuleExit(pageId, tabId, moduleId, new HashMap<String, Object>());
    }

    public static void logModuleExit(String pageId, String tabId, String moduleId, @NonNull HashMap<String, Object> params) {
        if (!Statistics.isInitialized()) return;
        HashMap<String, Object> allParams = mergeParams(params);
        getChannel().writeModelExit(pageId, moduleId, allParams, tabId);
        if (debugMode) {
            Log.i(TAG, "logME-----" + pageId + "----" + tabId + "------" + globalParams.size());
        }
    }

    public static void logOrder(String pageId, String tabId, String moduleId, String orderId) {
        logOrder(pageId, tabId, moduleId, new HashMap<String, Object>(), orderId);
    }

    public static void logOrder(String pageId, String tabId, String moduleId, @NonNull HashMap<String, Object> params, String orderId) {
        if (!Statistics.isInitialized()) return;
        HashMap<String, Object> allParams = mergeParams(params);
        // Set after the merge, so this order_id overrides any order_id from params or from the
        // globals.
        allParams.put("order_id", orderId);
        getChannel().writeOrder(pageId, moduleId, allParams, tabId);
        if (debugMode) {
            Log.i(TAG, "logOrder-----" + pageId + "----" + tabId + "------" + globalParams.size());
        }
    }

    public static void logPay(String pageId, String tabId, String moduleId, String orderId) {
        logPay(pageId, tabId, moduleId, new HashMap<String, Object>(), orderId);
    }

    public static void logPay(@NonNull String pageId, @NonNull String tabId, @NonNull String moduleId, HashMap<String, Object> params, @NonNull String orderId) {
        if (!Statistics.isInitialized()) return;
        // A null params map is allowed here, because mergeParams skips it.
        HashMap<String, Object> allParams = mergeParams(params);
        allParams.put("order_id", orderId);
        getChannel().writePay(pageId, moduleId, allParams, tabId);
        if (debugMode) {
            Log.i(TAG, "logPay-----" + pageId + "----" + tabId + "------" + globalParams.size());
        }
    }

    public static void startTimer(@NonNull String testTag) {
        // Time comes from DateUtils2.currentServerTimeMillis, which endTimer also uses, so the
        // difference stays in one time base.
        startTimes.put(testTag, DateUtils2.currentServerTimeMillis());
    }

    public static void endTimer(@NonNull String pageId, @NonNull String tabId, @NonNull String testTag) {
        endTimer(pageId, tabId, testTag, null);
    }

    public static void endTimer(String pageId, @NonNull String tabId, @NonNull String testTag, HashMap<String, Object> lab) {
        Long startTime = startTimes.get(testTag);
        // An unknown or already-ended tag does nothing, and removing the entry makes a second
        // endTimer for the same tag a no-op.
        if (startTime == null) return;
        startTimes.remove(testTag);
        Long duration = DateUtils2.currentServerTimeMillis() - startTime;
        // A caller's non-empty map is written into directly and so gains event_duration; a start
        // at 1000 and an end at 1450 put 450. The entry is already removed even if logEvent then
        // drops the event because Statistics is not initialized.
        if (CollectionUtils2.isEmpty(lab)) {
            lab = new HashMap<>();
        }
        lab.put(EVENT_DURATION, duration);
        logEvent(pageId, tabId, testTag, lab);
        if (debugMode) {
            Log.i(TAG, "logPV-----" + pageId + "----" + tabId + "------" + globalParams.size());
        }
    }

    public static void logEvent(@NonNull String pageId, @NonNull String tabId, @NonNull String testTag) {
        logEvent(pageId, tabId, testTag, null);
    }

    public static void logEvent(@NonNull String pageId, @NonNull String tabId, @NonNull String testTag, HashMap<String, Object> lab) {
        if (!Statistics.isInitialized()) return;
        EventInfo event = new EventInfo();
        event.nm = EventName.MGE;
        event.val_bid = tabId;
        event.element_id = testTag;
        event.tm = DateUtils2.currentServerTimeMillis();
        // The merged copy replaces the local reference, so the merge itself leaves the caller's
        // map unchanged.
        lab = mergeParams(lab);
        event.val_lab = lab;
        getChannel().writeEvent(pageId, event);
        if (debugMode) {
            Log.i(TAG, pageId + "----" + tabId + "------" + globalParams.size());
        }
    }

    private static Channel getChannel() {
        if (debugMode) {
            // In debug mode events go to the channel named "techportal" instead of the default
            // one.
            return Statistics.getChannel("techportal");
        }
        return Statistics.getChannel();
    }

    private static HashMap<String, Object> mergeParams(HashMap<String, Object> lab) {
        // Always a new map, so callers can add keys such as order_id without touching globalParams
        // or their own params.
        HashMap<String, Object> allParams = new HashMap<>();
        if (globalParams != null) {
            allParams.putAll(globalParams);
        }
        if (lab != null) {
            allParams.putAll(lab);
        }
        return allParams;
    }


    public static void enableDebug() {
        // Works only in test mode, where it also shows a toast; outside it the call is ignored,
        // and nothing here turns debug mode off again.
        if (!CommonParams.isTestMode()) {
            return;
        }
        debugMode = true;
        ToastUtils.show("【dubug】您已开启调试模式，可以查看上报埋点");
    }

}
