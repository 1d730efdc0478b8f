/*
 * Turns one captured monitoring event into a Message and passes it to ErrorReporter.report when
 * run. Realtime tasks that ErrorReporter.shouldAttachDetail accepts also gather a trace, device
 * and network data, a method trace built from the arguments, and JSON forms of keys, extras and
 * tags into an AssistReport. All other tasks send only the basic fields. Any Throwable raised
 * while building or reporting goes to ErrorReporter.reportException.
 */
package com.meituan.android.common.sniffer.report;

import android.text.TextUtils;
import android.util.Log;

import com.meituan.android.common.sniffer.assist.AssistHelper;
import com.meituan.android.common.sniffer.assist.AssistReport;
import com.meituan.android.common.sniffer.bean.Message;
import com.meituan.android.common.sniffer.ErrorReporter;
import com.meituan.android.common.sniffer.SnifferFacade;
import com.meituan.android.common.sniffer.util.GsonUtil2;

import java.util.List;
import java.util.Map;

public class ReportTask implements Runnable {
    private String business;
    private String describe;
    private String module;
    private String type;
    private String extraInfo;
    private Object[] args;
    private boolean isRealtime;
    /**
     * Set only by the first constructor; it stays 0 when the task is built with a traceId.
     */
    private long timestamp;
    private List<String> tags;
    private Map<String, String> extras;
    private List<String> keys;
    /**
     * Set only by the second constructor; it stays null for timestamp-based tasks, which is what
     * makes run look the trace up by time.
     */
    private String traceId;

    public ReportTask(boolean isRealtime, long timestamp, String business, String describe, String module, String type,
                      String extraInfo, Object[] args, List<String> tags, List<String> keys, Map<String, String> extras) {
        this.isRealtime = isRealtime;
        this.timestamp = timestamp;
        this.business = business;
        this.describe = describe;
        this.module = module;
        this.type = type;
        this.extraInfo = extraInfo;
        this.args = args;
        this.tags = tags;
        this.keys = keys;
        this.extras = extras;
    }

    /**
     * Leaves timestamp at 0, so if traceId is empty here, run queries the trace by time 0.
     */
    public ReportTask(boolean isRealtime, String traceId, String business, String describe, String module, String type,
                      String extraInfo, Object[] args, List<String> tags, List<String> keys, Map<String, String> extras) {
        this.isRealtime = isRealtime;
        this.traceId = traceId;
        this.business = business;
        this.describe = describe;
        this.module = module;
        this.type = type;
        this.extraInfo = extraInfo;
        this.args = args;
        this.tags = tags;
        this.keys = keys;
        this.extras = extras;
    }

    @Override
    public void run() {
        try {
            Message message;
            if (isRealtime) {
                // Detail is gathered only when this check passes; otherwise the realtime message
                // carries null tags and null detail, the same as a non-realtime one.
                if (ErrorReporter.shouldAttachDetail(module, type, traceId)) {
                    // 有 traceId 时按 traceId 查询轨迹，否则按时间戳查询
                    String trace = !TextUtils.isEmpty(traceId) ?
                            AssistHelper.queryTraceByKey(traceId) : AssistHelper.queryTraceByTime(timestamp);
                    AssistReport.Builder builder = new AssistReport.Builder()
                            .setNetworkState(AssistHelper.getDeviceInfo())
                            .setTrace(trace)
                            .setNetwork(AssistHelper.getCommandNetworkJson(module))
                            .setMethod(AssistHelper.buildTrace(args));
                    // Null or empty keys and extras leave track and exts unset on the builder
                    // rather than writing [] or {}.
                    if (keys != null && keys.size() > 0) {
                        builder.setTrack(GsonUtil2.getGson().toJson(keys));
                    }
                    if (extras != null && extras.size() > 0) {
                        builder.setExts(GsonUtil2.getGson().toJson(extras));
                    }
                    AssistReport assistReport = builder.build();
                    // With tags a and b the sequence becomes the JSON string ["a","b"]; without
                    // tags it is an empty string, whereas the paths without detail pass null
                    // instead.
                    String tagsequence = "";
                    if (tags != null && tags.size() != 0) {
                        tagsequence = GsonUtil2.getGson().toJson(tags);
                    }
                    message = new Message(business, describe, module, type, tagsequence, extraInfo, assistReport.toJson3(), traceId);
                } else {
                    message = new Message(business, describe, module, type, null, extraInfo, null, traceId);
                }
                ErrorReporter.report(isRealtime, message);
            } else {
                // Non-realtime tasks never consult shouldAttachDetail, so they never collect
                // trace, device or network detail.
                message = new Message(business, describe, module, type, null, extraInfo, null, traceId);
                ErrorReporter.report(isRealtime, message);
            }
            // Tasks built with a timestamp look their trace up by that timestamp.
            if (SnifferFacade.isDebug()) {
                Log.d("Monitor", "report module:" + module + ","
                        + "type:" + type + "\n" + (!TextUtils.isEmpty(traceId) ?
                        AssistHelper.queryTraceByKey(traceId) : AssistHelper.queryTraceByTime(timestamp)));
            }
        } catch (Throwable e) {
            // Catching Throwable keeps any failure, including errors from the helper lookups or
            // from report itself, from leaving run.
            ErrorReporter.reportException(e);
        }
    }
}
