/*
 * Immutable PING payload that is turned into a JSON object on demand; toString goes through the
 * same JSON.
 */
package com.sankuai.ng.common.websocket.heartbeat;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 一次心跳（PING）：应用码、网络类型、设备 id 与本次的消息 id，服务端以同一 msgId 回 PONG
 */
public class HeartBeatMessage {

    public final int appCode;
    public final int networkType;
    public final int deviceId;
    public final String msgId;

    public HeartBeatMessage(int appCode, int networkType, int deviceId, String msgId) {
        this.appCode = appCode;
        this.networkType = networkType;
        this.deviceId = deviceId;
        this.msgId = msgId;
    }

    public JSONObject toJSONObject() {
        JSONObject object = new JSONObject();
        // put throws only for a null name or a non-finite number, and neither can occur with these
        // keys and int values.
        try {
            // msgType comes from the enum, so the wire string stays in step with
            // HeartBeatMessageType.
            object.put("msgType", HeartBeatMessageType.PING.getMsgType());
            object.put("msgId", msgId);
            object.put("appCode", appCode);
            object.put("networkType", networkType);
            object.put("deviceId", deviceId);
        } catch (JSONException ignored) {
        }
        return object;
    }

    @Override
    public String toString() {
        // Builds a fresh JSONObject on every call.
        return toJSONObject().toString();
    }
}
