/*
 * Holds a message id and an optional payload and turns them into a JSON object with keys "msgId"
 * and "data". Data is left out when null, and JSONObject.put drops a key whose value is null, so a
 * null id is also omitted. A JSONException during put is swallowed, so the result may lack a key.
 */
package com.sankuai.ng.common.websocket;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 收到消息后的回执：消息 id 与可选的回执数据，以 JSON 经消息自带的 ack 回给服务端
 */
public class AckMessage {

    private final String msgId;
    private final Object data;

    public AckMessage(String msgId, Object data) {
        this.msgId = msgId;
        this.data = data;
    }

    public JSONObject toJSONObject() {
        JSONObject object = new JSONObject();
        try {
            object.put("msgId", msgId);
            if (data != null) {
                object.put("data", data);
            }
        } catch (JSONException ignored) {
        }
        return object;
    }
}
