/*
 * Converts Message objects to and from JSON text by handing both directions to the Gson instance
 * given at construction, so that Gson's configuration decides how fields are mapped.
 */
package com.sankuai.erp.platform.component.socketio;

import com.google.gson.Gson;

public class GsonMessageCodec implements MessageCodec {
    private final Gson gson;

    public GsonMessageCodec(Gson gson){
        this.gson = gson;
    }


    @Override
    public String serialize(Message message) {
        return gson.toJson(message);
    }

    @Override
    public Message deserialize(String message, Class<? extends Message> clazz) {
        return gson.fromJson(message, clazz);
    }
}
