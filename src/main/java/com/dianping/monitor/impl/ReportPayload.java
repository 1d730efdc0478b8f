/*
 * Holds the fields of one report and turns them into a JSON object string whose keys are the
 * single letters a to r, in field order. Nested maps go under e and j only when non-null, and map
 * entries with a null key or value are skipped.
 */
package com.dianping.monitor.impl;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ReportPayload {
    
    ReportPayload() {
    }
    
    String appName;
    String deviceModel;
    String category;
    String pageName;
    HashMap<String, String> requestParams;
    int statusCode;
    int size;
    int duration;
    int count;
    HashMap<String, String> extraParams;
    int timeout;
    int retries;
    int flags;
    String userId;
    String sessionId;
    String traceId;
    String source;
    String channel;
    
    public static String toJson(ReportPayload payload) {
        StringBuilder sb = new StringBuilder();
        // Everything runs inside the try, so a null payload or any put failure is caught and the
        // method returns an empty string, since sb is only filled on success.
        try {
            JSONObject params = new JSONObject();
            // With org.json, putting a null string removes the key, so null string fields are left
            // out rather than written as null.
            params.put("a", payload.appName);
            params.put("b", payload.deviceModel);
            params.put("c", payload.category);
            params.put("d", payload.pageName);
            if (payload.requestParams != null) {
                params.put("e", mapToJson(payload.requestParams));
            }
            // int fields are always written, zero included.
            params.put("f", payload.statusCode);
            params.put("g", payload.size);
            params.put("h", payload.duration);
            params.put("i", payload.count);
            if (payload.extraParams != null) {
                params.put("j", mapToJson(payload.extraParams));
            }
            params.put("k", payload.timeout);
            params.put("l", payload.retries);
            params.put("m", payload.flags);
            params.put("n", payload.userId);
            params.put("o", payload.sessionId);
            params.put("p", payload.traceId);
            params.put("q", payload.source);
            params.put("r", payload.channel);
            sb.append(params.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sb.toString();
    }
    
    /**
     * Returns an empty object for a null or empty map.
     */
    private static JSONObject mapToJson(Map<String, String> map) {
        JSONObject object = new JSONObject();
        if (map != null && !map.isEmpty()) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    try {
                        object.put(entry.getKey(), entry.getValue());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return object;
    }
}
