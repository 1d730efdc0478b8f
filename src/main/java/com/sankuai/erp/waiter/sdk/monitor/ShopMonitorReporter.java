/*
 * Sends monitor messages out as analytics events and as log lines. reportAnalysis wraps the
 * message under rms_monitor inside a custom map and writes it to the analytics channel named by
 * name. It then logs the same message through reportLog. reportCat does nothing.
 */
package com.sankuai.erp.waiter.sdk.monitor;

import android.text.TextUtils;

import com.meituan.android.common.statistics.Statistics;
import com.sankuai.ng.business.common.monitor.RmsMonitorManager;
import com.sankuai.ng.business.common.monitor.reporter.MonitorReporter;
import com.sankuai.ng.business.monitor.analysis.AnalysisHelper;
import com.sankuai.ng.common.log.AppLog;

import java.util.HashMap;

public class ShopMonitorReporter implements MonitorReporter {
    private static final String logTag = "ShopMonitorReporter";

    @Override
    public void reportCat(String msg, String value) {
    }

    @Override
    public void reportAnalysis(String msg, String name, String tag, String value) {
        // An empty or null msg only produces a warning; it is neither sent nor logged at info
        // level.
        if (TextUtils.isEmpty(msg)) {
            AppLog.warn(logTag, "report analysis msg is null");
            return;
        }
        HashMap<String, Object> custom = new HashMap<>();
        HashMap<String, Object> map = new HashMap<>();
        map.put("rms_monitor", msg);
        // online is set to false only in debug mode; otherwise the key is absent rather than true.
        if (RmsMonitorManager.getInstance().isDebug()) {
            map.put("online", false);
        }

        custom.put("custom", map);

        Statistics.getChannel(name).writeEvent(AnalysisHelper.getPageKey(this), tag, custom, value);

        //log
        reportLog(msg);
    }

    @Override
    public void reportLog(String msg) {
        AppLog.info(logTag, msg);
    }
}
