/*
 * Retrofit converter factory that picks, per call, how request and response bodies are encoded:
 * Thrift compact binary, JSON via Gson, or raw text and bytes for the KMP wrapper types. Both
 * converter methods first scan the call's annotations for a format hint and a NoLog marker, turn
 * NoLog into a logging flag for the converter, then choose a converter by annotation and Java
 * type. Request conversion also sets HttpLogPrinter's async mode for each call.
 */
package com.sankuai.ng.common.network.convert;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.sankuai.ng.common.network.KmpJsonResponseBodyWrapper;
import com.sankuai.ng.common.network.KmpThriftResponseBodyWrapper;
import com.sankuai.ng.common.network.NetResponse;
import com.sankuai.ng.common.network.log.HttpLogPrinter;
import com.sankuai.ng.retrofit2.Retrofit;
import com.sankuai.ng.retrofit2.Converter;
import com.sankuai.ng.retrofit2.http.AsyncLog;
import com.sankuai.ng.retrofit2.http.NoLog;
import com.sankuai.ng.retrofit2.http.RequestFormat;
import com.sankuai.ng.retrofit2.http.ResponseFormat;
import com.sankuai.ng.retrofit2.RequestBody;
import com.sankuai.ng.retrofit2.ResponseBody;
import com.sankuai.sjst.local.server.http.response.thrift.RestThriftResponse;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.apache.thrift.TBase;

/**
 * 序列化以及反序列化工厂
 */
public final class ConverterFactory extends Converter.Factory {

    /**
     * Uses a default Gson instance; createWithGson accepts a configured one.
     */
    public static ConverterFactory create() {
        return createWithGson(new Gson());
    }

    public static ConverterFactory createWithGson(Gson gson) {
        return new ConverterFactory(gson);
    }

    private final Gson gson;

    private ConverterFactory(Gson gson) {
        if (gson == null) throw new NullPointerException("gson == null");
        this.gson = gson;
    }

    /**
     * 返回将响应体转换为{@code type}的转换器
     */
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type,
                     Annotation[] annotations,
                     Retrofit retrofit
    ) {
        // noLogin is passed to the converter as its enableLog flag, so true means payloads are
        // logged.
        boolean noLogin = false;
        ResponseFormat responseFormat = null;
        NoLog noLog = null;
        for (Annotation annotation : annotations) {
            if (annotation instanceof ResponseFormat) {
                responseFormat = (ResponseFormat) annotation;
            }
            if (annotation instanceof NoLog) {
                noLog = (NoLog) annotation;
            }
        }
        // With no NoLog, logging stays on. NoLog("all") or NoLog("response"), compared ignoring
        // case, turns it off. Any other value, such as "request", leaves it on.
        if (noLog == null) {
            noLogin = true;
        } else if ("all".equalsIgnoreCase(noLog.value()) || ("response".equalsIgnoreCase(noLog.value()))) {
            noLogin = false;
        } else {
            noLogin = true;
        }
        return createResponseConverter(responseFormat, type, noLogin);
    }


    private Converter<ResponseBody, ?> createResponseConverter(ResponseFormat responseFormat, Type type, boolean nologin) {
        Converter<ResponseBody, ?> responseConverter = null;
        // Selection order: the KMP net layer's raw-body types take the body unread; then an explicit "json"
        // ResponseFormat wins, then a bare TBase class, then a parameterized type. Anything else falls back to Gson.
        if (type == NetResponse.class) {
            // The body is read fully into a string (bytes for the Thrift wrapper) and handed to
            // the wrapper with no further parsing.
            responseConverter = value -> new NetResponse(value.string());
        } else if (type == KmpJsonResponseBodyWrapper.class) {
            responseConverter = value -> new KmpJsonResponseBodyWrapper(value.string());
        } else if (type == KmpThriftResponseBodyWrapper.class) {
            responseConverter = value -> new KmpThriftResponseBodyWrapper(value.bytes());
        } else if (responseFormat != null && "json".equalsIgnoreCase(responseFormat.value())) {
            TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
            responseConverter = new JsonResponseBodyConverter<>(gson, adapter, nologin);
        } else if (type instanceof Class && TBase.class.isAssignableFrom((Class<?>) type)) {
            responseConverter = new ThriftResponseConverter<>((Class<TBase>) type, nologin);
        } else if (type instanceof ParameterizedType) {
            ParameterizedType pType = (ParameterizedType) type;
            Type[] pTypes = pType.getActualTypeArguments();
            Class<?> rawClazz = (Class<?>) pType.getRawType();
            // Matches when the raw type is RestThriftResponse or one of its supertypes. For
            // example, RestThriftResponse<Foo> gets a ThriftResponseConverter for Foo.
            if (rawClazz.isAssignableFrom(RestThriftResponse.class)) {// RestThriftResponse<xx> 类反序列化
                responseConverter = new ThriftResponseConverter<>((Class<TBase>) pTypes[0], nologin);
            } else if (pTypes[0] instanceof Class && TBase.class.isAssignableFrom((Class<?>) pTypes[0])) { // ApiResponse<xx> 类反序列化
                responseConverter = new ThriftApiResponseConverter<>((Class<TBase>) pTypes[0], nologin);
            }
        }
        // Reached when no branch above matched, for example ApiResponse<String> or a plain POJO.
        if (responseConverter == null) {
            TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
            responseConverter = new JsonResponseBodyConverter<>(gson, adapter, nologin);
        }
        return responseConverter;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                     Annotation[] paramsAnnotation,
                     Annotation[] annotation,
                     Retrofit retrofit) {
        boolean noLogin = false;
        RequestFormat requestFormat = null;
        NoLog noLog = null;
        AsyncLog async = null;
        for (Annotation paramterAnnotation : annotation) {
            if (paramterAnnotation instanceof RequestFormat) {
                requestFormat = (RequestFormat) paramterAnnotation;
            }

            if (paramterAnnotation instanceof NoLog) {
                noLog = (NoLog) paramterAnnotation;
            }
            if (paramterAnnotation instanceof AsyncLog) {
                async = (AsyncLog) paramterAnnotation;
            }
        }

        // Same mapping as for responses, except that NoLog("request") instead of "response" turns
        // request logging off.
        if (noLog == null) {
            noLogin = true;
        } else if ("all".equalsIgnoreCase(noLog.value()) || ("request".equalsIgnoreCase(noLog.value()))) {
            noLogin = false;
        } else {
            noLogin = true;
        }


        if (async != null) { //针对当前请求设定是否异步打印日志
            HttpLogPrinter.setAsyncMode(true);
        } else {
            HttpLogPrinter.setAsyncMode(false);
        }

        // A TBase parameter type, or RequestFormat("thrift") on any type, selects Thrift compact
        // encoding. Everything else is written as JSON with a Gson adapter for the declared type.
        if ((type instanceof Class && TBase.class.isAssignableFrom((Class<?>) type)) || (requestFormat != null && "thrift".equalsIgnoreCase(requestFormat.value()))) {
            return new ThriftRequestBodyConverter<>(noLogin);
        }

        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new JsonRequestBodyConverter<>(gson, adapter, noLogin);
    }
}
