/*
 * Converts Message objects to and from JSON by hand with org.json, writing five named fields and
 * reading three of them back.
 */
package com.sankuai.erp.platform.component.socketio;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonMessageCodec implements MessageCodec {

    @Override
    public String serialize(Message message) {
        JSONObject jsonObject = new JSONObject();
        // Any JSONException from put is swallowed, so the returned text holds only the fields
        // added before the failure.
        try {
            jsonObject.put("targetType",message.getTargetType());
            jsonObject.put("includeSelf",message.isIncludeSelf());
            jsonObject.put("msgType",message.getMsgType());
            jsonObject.put("data", message.getData());
            jsonObject.put("deviceId", message.getDeviceId());
        } catch (JSONException ignore) {
        }
        return jsonObject.toString();
    }

    @Override
    public Message deserialize(String message, Class<? extends Message> clazz) {
        // The clazz argument is not used, and a plain Message is always built. Only data, msgType
        // and deviceId are read back, so targetType and includeSelf are not set here. If the input
        // cannot be parsed, the error is swallowed and the Message is returned with nothing set.
        Message msg = new Message();
        try {
            JSONObject jsonObject = new JSONObject(message);
            msg.setData(jsonObject.optString("data"));
            msg.setMsgType(jsonObject.optString("msgType"));
            msg.setDeviceId(jsonObject.optString("deviceId"));
        } catch (JSONException ignore) {
        }
        return msg;
    }
}
