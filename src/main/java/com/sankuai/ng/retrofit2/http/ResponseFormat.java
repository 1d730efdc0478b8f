package com.sankuai.ng.retrofit2.http;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 使用消息编解码格式，默认JSON (json), XML (xml), Protocol Buffers (protobuf), Thrift (thrift).
 *
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ResponseFormat {
    /**
     * Defaults to JSON. MixedConverterFactory compares the value with THRIFT ignoring case, and
     * any other value falls back to Gson.
     */
    String value() default JSON;

    /**
     * JSON Message Format
     */
    String JSON = "json";

    /**
     * XML Message Format
     */
    String XML = "xml";

    /**
     * Protocol Buffers Message Format
     */
    String PROTOBUF = "protobuf";

    /**
     * Apache Thrift Message Format
     */
    String THRIFT = "thrift";
}
