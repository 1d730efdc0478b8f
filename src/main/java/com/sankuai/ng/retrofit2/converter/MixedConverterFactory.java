/*
 * Chooses, for each request or response type, between Thrift compact binary conversion and Gson
 * JSON conversion, so one factory can serve services that mix both formats. Both methods apply the
 * same rule. A Class that implements TBase gets a Thrift converter, and so does a type whose first
 * format annotation has the value "thrift" in any letter case. Every other type gets a Gson
 * converter built from the shared Gson instance, so neither method returns null.
 */
package com.sankuai.ng.retrofit2.converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.sankuai.ng.retrofit2.Converter;
import com.sankuai.ng.retrofit2.RequestBody;
import com.sankuai.ng.retrofit2.ResponseBody;
import com.sankuai.ng.retrofit2.Retrofit;
import com.sankuai.ng.retrofit2.converter.json.GsonRequestBodyConverter;
import com.sankuai.ng.retrofit2.converter.json.GsonResponseBodyConverter;
import com.sankuai.ng.retrofit2.converter.thrift.ThriftRequestBodyConverter;
import com.sankuai.ng.retrofit2.converter.thrift.ThriftResponseBodyConverter;
import com.sankuai.ng.retrofit2.http.RequestFormat;
import com.sankuai.ng.retrofit2.http.ResponseFormat;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import org.apache.thrift.TBase;

/**
 * Thrift/JSON混合格式消息体转换工厂
 */
public final class MixedConverterFactory extends Converter.Factory {
    /**
     * 创建Mixed Converter.Factory实例
     */
    public static MixedConverterFactory create() {
        return create(new Gson());
    }

    /**
     * 创建Mixed Converter.Factory实例
     */
    public static MixedConverterFactory create(Gson gson) {
        return new MixedConverterFactory(gson);
    }

    /**
     * Shared by every Gson converter this factory builds; the constructor rejects null, so later
     * adapter lookups never run on a null Gson.
     */
    private final Gson gson;

    private MixedConverterFactory(Gson gson) {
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
        // Only the first ResponseFormat in the array counts, and with none only the TBase check
        // decides. For example, @ResponseFormat("Thrift") on a plain Class selects Thrift, while
        // @ResponseFormat("xml") falls through to Gson because only the thrift value is tested.
        ResponseFormat format = null;
        for (Annotation annotation : annotations) {
            if (annotation instanceof ResponseFormat) {
                format = (ResponseFormat) annotation;
                break;
            }
        }
        Converter<ResponseBody, ?> converter = (type instanceof Class && TBase.class.isAssignableFrom((Class)type)) || (format != null && ResponseFormat.THRIFT.equalsIgnoreCase(format.value())) ?
                new ThriftResponseBodyConverter((Class) type) :
                new GsonResponseBodyConverter<>(gson, (TypeAdapter<?>) gson.getAdapter(TypeToken.get(type)));
        return converter;
    }

    /**
     * 返回将源类型{@code type}对应的值转换为HTTP请求的转换器
     */
    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                            Annotation[] methodAnnotations, Retrofit retrofit) {
        // The format is looked up among the method annotations only, never the parameter
        // annotations. A RequestFormat of "json", "xml" or "protobuf" leads to the Gson converter.
        RequestFormat format = null;
        for (Annotation annotation : methodAnnotations) {
            if (annotation instanceof RequestFormat) {
                format = (RequestFormat) annotation;
                break;
            }
        }
        Converter<?, RequestBody> converter = (type instanceof Class && TBase.class.isAssignableFrom((Class)type)) || (format != null && RequestFormat.THRIFT.equalsIgnoreCase(format.value())) ?
                new ThriftRequestBodyConverter() :
                new GsonRequestBodyConverter<>(gson, (TypeAdapter<?>) gson.getAdapter(TypeToken.get(type)));
        return converter;
    }
}
