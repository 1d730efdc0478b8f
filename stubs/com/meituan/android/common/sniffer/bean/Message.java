package com.meituan.android.common.sniffer.bean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the sniffer SDK's report message (not in the tree): one report as it goes to the
 * upload channel.
 */
public class Message {

    public final String business;
    public final String describe;
    public final String module;
    public final String type;
    public final String tags;
    public final String extraInfo;
    public final String assist;
    public final String traceId;

    public Message(String business, String describe, String module, String type, String tags,
                   String extraInfo, String assist, String traceId) {
        this.business = business;
        this.describe = describe;
        this.module = module;
        this.type = type;
        this.tags = tags;
        this.extraInfo = extraInfo;
        this.assist = assist;
        this.traceId = traceId;
    }

    public String toJson() {
        JSONObject object = new JSONObject();
        try {
            object.put("business", business).put("describe", describe).put("module", module)
                    .put("type", type).put("tags", tags).put("extraInfo", extraInfo)
                    .put("assist", assist).put("traceId", traceId);
        } catch (JSONException e) {
            // values are strings; put does not fail for them
        }
        return object.toString();
    }
}
