/*
 * Round-trips a plain object through MixedConverterFactory. The request converter for a non-Thrift
 * class yields a UTF-8 JSON body with the JSON content type, and the response converter for the
 * same class parses that JSON back into an equal object.
 */
package com.sankuai.ng.retrofit2.converter;

import static org.junit.Assert.assertEquals;

import com.sankuai.ng.retrofit2.Converter;
import com.sankuai.ng.retrofit2.RequestBody;
import com.sankuai.ng.retrofit2.ResponseBody;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.lang.annotation.Annotation;
import java.nio.charset.StandardCharsets;

/**
 * JSON 与 Thrift 混合转换：非 Thrift 类型的请求体写成 UTF-8 JSON，响应体按 JSON 读回对象
 */
public class MixedConverterFactoryTest {

    /**
     * Has no Thrift ancestry, so the factory takes its JSON path; Gson reads and writes the
     * package-private fields directly, with no accessors.
     */
    static class Shop {
        long poiId;
        String name;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void jsonBodiesAreWrittenAndReadWithGson() throws Exception {
        MixedConverterFactory factory = MixedConverterFactory.create();
        Shop shop = new Shop();
        shop.poiId = 601;
        shop.name = "一号店";

        Converter<Object, RequestBody> requestConverter = (Converter<Object, RequestBody>)
                factory.requestBodyConverter(Shop.class, new Annotation[0], new Annotation[0], null);
        RequestBody body = requestConverter.convert(shop);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        body.writeTo(out);
        String json = new String(out.toByteArray(), StandardCharsets.UTF_8);
        // Fields are written in declaration order, poiId before name, and the name goes out as
        // literal UTF-8 characters.
        assertEquals("{\"poiId\":601,\"name\":\"一号店\"}", json);
        assertEquals("application/json; charset=UTF-8", body.contentType());

        Converter<ResponseBody, ?> responseConverter = factory.responseBodyConverter(Shop.class, new Annotation[0], null);
        Shop read = (Shop) responseConverter.convert(ResponseBody.create("application/json", json.getBytes(StandardCharsets.UTF_8)));
        assertEquals(601, read.poiId);
        assertEquals("一号店", read.name);
    }
}
