/*
 * Offers Thrift converters only for types that are a Class implementing TBase, using the
 * compact-protocol converters in this package. For every other type it returns null, so it
 * supplies nothing for JSON or generic types. The factory holds no state.
 */
package com.sankuai.ng.retrofit2.converter.thrift;

import com.sankuai.ng.retrofit2.Converter;
import com.sankuai.ng.retrofit2.RequestBody;
import com.sankuai.ng.retrofit2.ResponseBody;
import com.sankuai.ng.retrofit2.Retrofit;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import org.apache.thrift.TBase;

/**
 * Thrift格式消息体转换工厂
 */
public final class ThriftConverterFactory extends Converter.Factory {
    /**
     * 创建Thrift Converter.Factory实例
     */
    public static ThriftConverterFactory create() {
        return new ThriftConverterFactory();
    }

    private ThriftConverterFactory() {
    }

    /**
     * 返回将HTTP响应体转换为类型{@code type}对应值的转换器
     */
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // The type must be a raw Class: a parameterized type is not a Class, so it gets null here
        // even if its raw type extends TBase.
        Converter<ResponseBody, ?> converter = (type instanceof Class && TBase.class.isAssignableFrom((Class)type)) ?
                new ThriftResponseBodyConverter((Class) type) :
                null;
        return converter;
    }

    /**
     * 返回将源类型{@code type}对应的值转换为HTTP请求的转换器
     */
    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                            Annotation[] methodAnnotations, Retrofit retrofit) {
        Converter<?, RequestBody> converter = (type instanceof Class && TBase.class.isAssignableFrom((Class)type)) ?
                new ThriftRequestBodyConverter() :
                null;
        return converter;
    }
}
