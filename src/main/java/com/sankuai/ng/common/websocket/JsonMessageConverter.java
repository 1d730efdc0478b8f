/*
 * Turns incoming socket payloads into Message objects. A String is parsed as JSON with Gson, an
 * org.json JSONObject is copied field by field, and any other input gives null. Parse failures are
 * logged and also give null, so callers must handle a null result.
 */
package com.sankuai.ng.common.websocket;

import com.google.gson.Gson;
import com.sankuai.ng.common.log.AppLog;
import com.sankuai.ng.commonutils.JsonUtils;
import com.sankuai.ng.commonutils.StringUtils2;

import org.json.JSONObject;

/**
 * Json格式消息转换器
 *
 */
public final class JsonMessageConverter implements MessageConverter {
    private Gson gson = new Gson();

    public JsonMessageConverter() {
    }

    @Override
    public Object convert(Object obj) {
        return toMessage(obj);
    }

    public Message toMessage(Object obj) {

        if (obj instanceof String) {
            try {
                String msg = (String) obj;
                // Gson fills every matching field, including originMsgId, which the JSONObject
                // path below does not copy.
                return gson.fromJson(msg, Message.class);
            } catch (Throwable ex) {
                AppLog.error("convert error :" + StringUtils2.throwableToString(ex));
            }
            return null;
        }

        if (obj instanceof JSONObject) {
            JSONObject object = (JSONObject) obj;
            Message message = new Message();
            // The opt getters do not throw on missing keys: these give 0, an empty string or
            // false, so an absent field looks the same as a zero value.
            message.fromDeviceId = object.optInt("fromDeviceId");
            message.targetDeviceType = object.optInt("targetDeviceType");
            message.targetDeviceId = object.optInt("targetDeviceId");
            message.includeSelf = object.optBoolean("includeSelf");
            message.msgType = object.optString("msgType");
            message.data = object.optString("data");
            message.poiId = object.optInt("poiId");
            message.msgId = object.optString("msgId");
            // header stays null when the key is absent or is not an object.
            JSONObject headerObj = object.optJSONObject("header");
            if (headerObj != null) {
                message.header = JsonUtils.toMap(headerObj);
            }
            return message;
        }

        return null;
    }
}
