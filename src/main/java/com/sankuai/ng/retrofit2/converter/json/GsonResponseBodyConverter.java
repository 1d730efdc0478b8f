/*
 * Decodes a response body as UTF-8 JSON through a Gson TypeAdapter; the reader comes from the Gson
 * instance, so its reader settings apply, and the body is closed whether parsing succeeds or
 * throws.
 */
package com.sankuai.ng.retrofit2.converter.json;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.sankuai.ng.retrofit2.Converter;
import com.sankuai.ng.retrofit2.ResponseBody;

import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

/**
 * Gson 响应消息体转换器：按 UTF-8 读出 JSON 消息体并转为目标类型，读完关闭消息体
 *
 * @param <T>
 */
public final class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {

    /**
     * The charset is fixed, so a charset given in the body's content type is not used.
     */
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private final Gson gson;
    private final TypeAdapter<T> adapter;

    public GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        JsonReader jsonReader = gson.newJsonReader(new InputStreamReader(value.source(), UTF8));
        try {
            return adapter.read(jsonReader);
        } finally {
            value.close();
        }
    }
}
