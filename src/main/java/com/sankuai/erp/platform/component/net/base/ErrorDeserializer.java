/*
 * Gson deserializer that turns an error field into an ApiResponse.Error and accepts either a JSON
 * object or a bare value. An absent code is marked with Integer.MIN_VALUE.
 */
package com.sankuai.erp.platform.component.net.base;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class ErrorDeserializer implements JsonDeserializer {

    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        return parseError(json, typeOfT, context);
    }

    public ApiResponse.Error parseError(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        ApiResponse.Error error = new ApiResponse.Error();

        if(json.isJsonObject()) {
            JsonObject jsonObject = json.getAsJsonObject();
            // For {"message":"x"}, the message is "x", the type is null and the code is
            // Integer.MIN_VALUE. A field holding JSON null is treated the same as an absent one.
            error.setMessage(isMissing(jsonObject, "message") ? null : jsonObject.get("message").getAsString());
            error.setType(isMissing(jsonObject, "type") ? null : jsonObject.get("type").getAsString());
            error.setCode(isMissing(jsonObject, "code") ? Integer.MIN_VALUE : jsonObject.get("code").getAsInt());
        } else {
            // A bare value such as "timeout" becomes the message, with no type set.
            error.setMessage(json.getAsString());
            error.setCode(Integer.MIN_VALUE);
        }
        return error;
    }

    private boolean isMissing(JsonObject jsonObject, String key) {
        return jsonObject.get(key) == null || jsonObject.get(key).isJsonNull();
    }
}
