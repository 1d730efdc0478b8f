/*
 * Serializes a value to a UTF-8 JSON request body. A Gson TypeAdapter writes through a JsonWriter
 * into an in-memory okio Buffer, and the resulting bytes are wrapped with a JSON content type.
 */
package com.sankuai.ng.retrofit2.converter.json;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;
import com.sankuai.ng.retrofit2.Converter;
import com.sankuai.ng.retrofit2.RequestBody;
import com.sankuai.ng.retrofit2.RequestBodyBuilder;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import okio.Buffer;

/**
 * Gson 请求消息体转换器
 *
 * @param <T>
 */
public final class GsonRequestBodyConverter<T> implements Converter {

    @Override
    public Object convert(Object object) throws IOException {
        // The cast to T is erased at runtime, so no type check happens on this line.
        return serialize((T) object);
    }

    private static final String CONTENT_TYPE = "application/json; charset=UTF-8";
    private static final Charset UTF8 = Charset.forName("UTF-8");

    private final Gson gson;
    private final TypeAdapter<T> adapter;

    public GsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    public RequestBody serialize(T value) throws IOException {
        Buffer buffer = new Buffer();
        OutputStreamWriter writer = new OutputStreamWriter(buffer.outputStream(), UTF8);
        JsonWriter jsonWriter = gson.newJsonWriter(writer);
        adapter.write(jsonWriter, value);
        // Closing the JsonWriter also closes the OutputStreamWriter, which flushes its buffered
        // characters into the Buffer; reading the bytes before this step could miss them.
        jsonWriter.close();
        return RequestBodyBuilder.build(buffer.readByteString().toByteArray(), CONTENT_TYPE);
    }
}
