/*
 * Serializes a request object to UTF-8 JSON with a Gson TypeAdapter and wraps the bytes in an
 * application/json request body. Along the way it logs the thread, the JSON text when enabled, and
 * the conversion time.
 */
package com.sankuai.ng.common.network.convert;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;
import com.sankuai.ng.common.network.log.HttpLogPrinter;
import com.sankuai.ng.retrofit2.Converter;
import com.sankuai.ng.retrofit2.RequestBody;
import com.sankuai.ng.retrofit2.RequestBodyBuilder;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

/**
 * json格式请求实体转换器
 */

public final class JsonRequestBodyConverter<T> extends BaseConverter implements Converter<T, RequestBody> {

    private static final String CONTENT_TYPE = "application/json; charset=UTF-8";
    private static final Charset UTF_8 = Charset.forName("UTF-8");


    private final Gson gson;
    private final TypeAdapter<T> adapter;

    public JsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter, boolean enableLog) {
        super(enableLog);
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public RequestBody convert(T value) throws IOException {
        long start = System.currentTimeMillis();
        okio.Buffer buffer = new okio.Buffer();
        Writer writer = new OutputStreamWriter(buffer.outputStream(), UTF_8);
        JsonWriter jsonWriter = gson.newJsonWriter(writer);
        try {
            adapter.write(jsonWriter, value);
        } finally {
            // Closing the JsonWriter also closes the OutputStreamWriter, which flushes its
            // buffered characters into the okio buffer. Without this, readUtf8 below could miss
            // the tail of the JSON.
            jsonWriter.close();
        }
        String requestDataString = buffer.readUtf8();
        // Starts the log record for this request; the Thrift response converters call flush after
        // their own logging.
        HttpLogPrinter.reset();
        HttpLogPrinter.log("currentThread : ", Thread.currentThread().getName());
        if (isLogEnabled()) {
            HttpLogPrinter.log("requestData : ", requestDataString);
        }
        HttpLogPrinter.log("requestConvertCostTime : ", System.currentTimeMillis() - start, "ms");
        return RequestBodyBuilder.build(requestDataString.getBytes(UTF_8), CONTENT_TYPE);
    }
}
