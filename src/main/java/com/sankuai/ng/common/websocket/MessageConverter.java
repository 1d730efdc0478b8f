/*
 * Turns an incoming socket payload into a Message: a String is parsed as JSON with Gson, a
 * JSONObject is read field by field, and any other type yields null.
 */
package com.sankuai.ng.common.websocket;

import com.google.gson.Gson;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.commonutils.JsonUtils;
import com.sankuai.ng.commonutils.StringUtils2;

import org.json.JSONObject;

final class MessageConverter implements Converter<Object, Message>
{
    private Gson gson;

    public MessageConverter()
    {
        gson = new Gson();
    }

    @Override
    public Message convert(Object from)
    {
        return toMessage(from);
    }

    public Message toMessage(Object obj)
    {
        if (obj instanceof String)
        {
            String json = (String)obj;
            // Any parse failure is logged and mapped to null, which the socket client treats as a
            // message to drop.
            try
            {
                return gson.fromJson(json, Message.class);
            }
            catch (Throwable t)
            {
                Logger2.error("convert error :" + StringUtils2.getStackTraceString(t));
                return null;
            }
        }
        if (obj instanceof JSONObject)
        {
            JSONObject jsonObj = (JSONObject)obj;
            Message message = new Message();
            // The opt accessors fill absent keys with defaults such as 0, false or an empty string
            // instead of throwing, so even a partial object still yields a Message.
            message.fromDeviceId = jsonObj.optInt("fromDeviceId");
            message.targetDeviceType = jsonObj.optInt("targetDeviceType");
            message.targetDeviceId = jsonObj.optInt("targetDeviceId");
            message.includeSelf = jsonObj.optBoolean("includeSelf");
            message.msgType = jsonObj.optString("msgType");
            message.data = jsonObj.optString("data");
            message.poiId = jsonObj.optInt("poiId");
            message.msgId = jsonObj.optString("msgId");
            message.originMsgId = jsonObj.optString("originMsgId");
            JSONObject header = jsonObj.optJSONObject("header");
            // header is set only when the object has one; otherwise it stays as Message
            // initializes it.
            if (header != null)
            {
                message.header = JsonUtils.toMap(header);
            }
            return message;
        }
        return null;
    }
}
