/*
 * Reports push lifecycle checkpoints (received, notice, pulled, acked, handled) to an analytics
 * reporter. Each record method returns early when PushManager has no client info. Otherwise it
 * builds a map with buildParams, adds its action (and usually a type), and reports under a fresh
 * random UUID with event and category codes chosen by the tech-portal flag. Exceptions go to
 * AppLog and are never rethrown, so statistics cannot break message handling.
 */
package com.sankuai.ng.common.push.utils;

import com.sankuai.ng.business.monitor.analysis.AnalysisManager;
import com.sankuai.ng.business.monitor.analysis.AnalysisReporter;
import com.sankuai.ng.common.log.AppLog;
import com.sankuai.ng.common.push.PushManager;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * XPush 重要日志 断点统计上报
 */
public final class XPushStatisticsUtils {
    private static final String TAG = "xpush::XPushStatisticsUtils";

    private XPushStatisticsUtils() {

    }

    /**
     * 收到消息
     */
    public static void recordReceived(String uniqueId, String message, int businessType) {
        try {
            // buildParams dereferences client info without checks, so this guard keeps those calls
            // from throwing.
            if (PushManager.getInstance().getPushConfig().getClientInfo() == null) {
                return;
            }
            HashMap<String, Object> params = buildParams(uniqueId, businessType);
            params.put("type", "EVENT_PUSH");
            params.put("action", "APP_RECV");
            params.put("message", message);
            getMonitor().report(UUID.randomUUID().toString(), getEventCode(), getCategoryCode(), params);
        } catch (Exception e) {
            AppLog.monitor(e.getMessage());
        }
    }


    /**
     * 通知
     */
    public static void recordNotice(String uniqueId, String message, int businessType) {
        try {
            if (PushManager.getInstance().getPushConfig().getClientInfo() == null) {
                return;
            }
            HashMap<String, Object> params = buildParams(uniqueId, businessType);
            params.put("type", "NOTICE_PUSH");
            params.put("action", "APP_RECV");
            params.put("message", message);
            getMonitor().report(UUID.randomUUID().toString(), getEventCode(), getCategoryCode(), params);
        } catch (Exception e) {
            AppLog.monitor(e.getMessage());
        }
    }

    /**
     * 拉取
     */
    public static void recordGet(String uniqueId, String message, int businessType) {
        try {
            if (PushManager.getInstance().getPushConfig().getClientInfo() == null) {
                return;
            }
            // The polling path calls this for each pulled instruction. It has the same fields as
            // recordReceived, but its action is APP_GET.
            HashMap<String, Object> params = buildParams(uniqueId, businessType);
            params.put("type", "EVENT_PUSH");
            params.put("action", "APP_GET");
            params.put("message", message);
            getMonitor().report(UUID.randomUUID().toString(), getEventCode(), getCategoryCode(), params);
        } catch (Exception e) {
            AppLog.monitor(e.getMessage());
        }
    }

    /**
     * ack
     */
    public static void recordAck(String uniqueId) {
        try {
            if (PushManager.getInstance().getPushConfig().getClientInfo() == null) {
                return;
            }
            // Passing -1 omits business_type from the embedded data. Instead of type and message,
            // the ack event carries a custom entry: the map so far serialized to JSON, including
            // the already-serialized data string.
            HashMap<String, Object> params = buildParams(uniqueId, -1);
            params.put("action", "APP_ACK");
            params.put("custom", toJson(params));
            getMonitor().report(UUID.randomUUID().toString(), getEventCode(), getCategoryCode(), params);
        } catch (Exception e) {
            AppLog.monitor(TAG, e.getMessage());
        }
    }

    public static void recordHandle(String uniqueId) {
        try {
            if (PushManager.getInstance().getPushConfig().getClientInfo() == null) {
                return;
            }
            // Same shape as recordAck, differing only in the APP_HANDLE action.
            HashMap<String, Object> params = buildParams(uniqueId, -1);
            params.put("action", "APP_HANDLE");
            params.put("custom", toJson(params));
            getMonitor().report(UUID.randomUUID().toString(), getEventCode(), getCategoryCode(), params);
        } catch (Exception e) {
            AppLog.monitor(TAG, e.getMessage());
        }
    }

    /**
     * Copies every entry into an org.json object and returns its string. On JSONException it
     * returns the empty string, so a bad value drops the whole payload instead of throwing.
     */
    private static String toJson(HashMap<String, Object> map) {
        JSONObject jsonObject;
        String json = "";
        try {
            jsonObject = new JSONObject();
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                jsonObject.put(entry.getKey(), entry.getValue());
            }
            json = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();

        }
        return json;
    }

    /**
     * 获得上报工具
     */
    private static AnalysisReporter getMonitor() {
        // getMonitor, getEventCode and getCategoryCode all branch on the same isTechPortal flag,
        // so the reporter and its codes switch together.
        return PushManager.getInstance().getPushConfig().isTechPortal() ? AnalysisManager.getInstance().getReporter("techportal") : AnalysisManager.getInstance().getDefaultReporter();
    }

    /**
     * 获得事件编码
     */
    private static String getEventCode() {
        return PushManager.getInstance().getPushConfig().isTechPortal() ? "techportal_uz5b0l3n" : "b_hrdh58xx";
    }

    /**
     * 获得统计类目
     */
    private static String getCategoryCode() {
        return PushManager.getInstance().getPushConfig().isTechPortal() ? "c_techportal_voergj6j" : "c_9rli6h97";
    }

    /**
     * Builds two maps. params holds message and device identifiers (unique id, device id, app
     * code, token, push platform), and custom holds store and account context. params is
     * serialized into custom's data field and custom is returned, so callers add their type and
     * action to the outer map.
     */
    private static HashMap<String, Object> buildParams(String uniqueId, int businessType) {
        HashMap<String, Object> params = new HashMap<>();
        HashMap<String, Object> custom = new HashMap<>();
        if (PushManager.getInstance().getPushConfig().isTechPortal()) {
            custom.put("online", false);
        }
        // unique_key joins the message id with the device id; "m1" and "d9" give "m1d9", so the
        // same message gets a distinct key on each device.
        custom.put("unique_key", uniqueId + PushManager.getInstance().getPushConfig().getClientInfo().getUniounId());
        custom.put("poi_id", PushManager.getInstance().getPushConfig().getClientInfo().getPoiId());
        custom.put("acct_id", PushManager.getInstance().getPushConfig().getClientInfo().getAcctId());
        custom.put("ntp_time", PushManager.getInstance().getPushConfig().getClientInfo().getSntpTime());
        params.put("unique_id", uniqueId);
        params.put("code", 0);
        params.put("device_uuid", PushManager.getInstance().getPushConfig().getClientInfo().getUniounId());
        params.put("app_code", PushManager.getInstance().getPushConfig().getClientConfig().getAppCode());
        params.put("token", PushManager.getInstance().getTunnel().getToken());
        params.put("push_platform", PushManager.getInstance().getTunnel().getPushPlatform());
        // -1 is the value recordAck and recordHandle pass to leave business_type out.
        if (businessType != -1) {
            params.put("business_type", businessType);
        }
        custom.put("data", toJson(params));
        return custom;
    }

}
