/*
 * Sends monitor JSON to AnalysisClient as single or merged reports, or wraps it in a CatMessage
 * for the CAT sender, and writes plain messages to local logs. Every analysis report carries its
 * payload in an extras map, plus an "online" false flag when RmsMonitorManager runs in debug
 * mode (a test environment), as ShopMonitorReporter marks it.
 */
package com.sankuai.ng.business.common.monitor.reporter;

import com.sankuai.ng.business.common.monitor.RmsMonitorManager;
import com.sankuai.ng.business.common.monitor.cat.CatMessage;
import com.sankuai.ng.business.common.monitor.cat.CatMonitorManager;
import com.sankuai.ng.business.monitor.analysis.AnalysisCallbacks;
import com.sankuai.ng.business.monitor.analysis.AnalysisClient;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.StringUtils2;

import java.util.HashMap;
import java.util.List;

/**
 * rms 日志上报实现
 *
 */
public class RmsMonitorReporter implements MonitorReporter {

    private static final String TAG = "RmsMonitor";

    @Override
    public void reportAnalysis(String jsonString, String token, String bid, String src) {
        // Empty or null payloads are logged and not reported.
        if (StringUtils2.isEmpty(jsonString)) {
            Logger2.warn(TAG, "report analysis msg is null");
            return;
        }
        HashMap<String, Object> extras = new HashMap<>();
        extras.put("rms_monitor", jsonString);
        if (RmsMonitorManager.getInstance().isDebug()) {
            // The flag is only added in debug mode; other reports leave the key out.
            extras.put("online", false);
        }
        // The callbacks are built from this reporter, and the token is chosen on each call.
        AnalysisClient.getInstance().with(token).report(AnalysisCallbacks.from(this), bid, src, extras);
    }

    public void reportAnalysisBatch(List<String> jsonLst, boolean isZip, String token, String bid, String src) {
        if (CollectionUtils2.isEmpty(jsonLst)) {
            Logger2.warn(TAG, "report analysis msgs is null");
            return;
        }
        HashMap<String, Object> extras = new HashMap<>();
        // The whole list goes under one key with merge set to 1; zip is added as 1 only when
        // requested, never as 0.
        extras.put("rms_monitors", jsonLst);
        extras.put("merge", 1);
        if (isZip) {
            extras.put("zip", 1);
        }
        if (RmsMonitorManager.getInstance().isDebug()) {
            extras.put("online", false);
        }
        AnalysisClient.getInstance().with(token).report(AnalysisCallbacks.from(this), bid, src, extras);
    }

    @Override
    public void reportCat(String jsonString, String type) {
        if (StringUtils2.isEmpty(jsonString)) {
            Logger2.warn(TAG, "report cat msg is null");
            return;
        }
        CatMessage catMessage = new CatMessage();
        // The message carries the current time, an empty command and the JSON string as its extra
        // field.
        catMessage.setTimestamp(System.currentTimeMillis());
        catMessage.setCommand("");
        catMessage.setExtra(jsonString);
        CatMonitorManager.getInstance().getSender().reportInfo(catMessage);
    }

    @Override
    public void reportLog(String msg) {
        Logger2.info(TAG, msg);
    }

    public void logMessage(String msg) {
        // Delegates to MessageLogger, which is separate from the Logger2 output used by reportLog.
        MessageLogger.log(msg);
    }

}
