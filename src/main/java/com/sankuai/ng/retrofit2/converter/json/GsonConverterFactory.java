/*
 * Builds Gson-based converters for every type, with no check on annotations or format, so every
 * body it handles is treated as JSON. Each call asks the shared Gson for a TypeAdapter of the
 * given type and wraps it in a request or response converter.
 */
package com.sankuai.ng.retrofit2.converter.json;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.sankuai.ng.retrofit2.Converter;
import com.sankuai.ng.retrofit2.RequestBody;
import com.sankuai.ng.retrofit2.ResponseBody;
import com.sankuai.ng.retrofit2.Retrofit;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

/**
 * Gson 消息体转换工厂
 */
public final class GsonConverterFactory extends Converter.Factory {
    /**
     * 创建Gson Converter.Factory实例
     */
    public static GsonConverterFactory create() {
        return create(new Gson());
    }

    /**
     * 创建Gson Converter.Factory实例
     */
    public static GsonConverterFactory create(Gson gson) {
        return new GsonConverterFactory(gson);
    }

    /**
     * Set once and never null, since the constructor throws NullPointerException on null; create()
     * with no argument supplies a Gson with default settings.
     */
    private final Gson gson;

    private GsonConverterFactory(Gson gson) {
        if (gson == null) {
            throw new NullPointerException("gson == null");
        }
        this.gson = gson;
    }

    /**
     * 返回将HTTP响应体转换为类型{@code type}对应值的转换器
     */
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // The adapter is looked up here, once per converter built, rather than for each body
        // converted.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonResponseBodyConverter<>(gson, adapter);
    }

    /**
     * 返回将源类型{@code type}对应的值转换为HTTP请求的转换器
     */
    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                     Annotation[] methodAnnotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonRequestBodyConverter<>(gson, adapter);
    }
}
