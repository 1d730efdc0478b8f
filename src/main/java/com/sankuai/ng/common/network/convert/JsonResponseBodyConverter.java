/*
 * Retrofit converter that reads the whole body as a string and parses it with the given adapter.
 * It logs the parse time and, when logging is enabled, the raw JSON.
 */
package com.sankuai.ng.common.network.convert;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.sankuai.ng.common.network.log.HttpLogPrinter;
import com.sankuai.ng.retrofit2.Converter;
import com.sankuai.ng.retrofit2.ResponseBody;

import java.io.IOException;

/**
 * JSON 响应体转对象（本地服务的 {code, message, data} 由 ApiResponse 承接），并记录响应日志
 */
public final class JsonResponseBodyConverter<T> extends BaseConverter implements Converter<ResponseBody, T> {

    private final Gson gson;
    private final TypeAdapter<T> adapter;

    public JsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter, boolean enableLog) {
        super(enableLog);
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        // The finally block closes the body even when reading or parsing throws. A parse error
        // then skips both the logging and the flush.
        try {
            String json = value.string();
            // Timing starts after the body has been read, so the logged cost covers parsing only.
            long start = System.currentTimeMillis();
            T result = adapter.fromJson(json);
            HttpLogPrinter.log("responseConvertCostTime : ", System.currentTimeMillis() - start, "ms");
            if (isLogEnabled()) {
                HttpLogPrinter.log("responseData : ", json);
            }
            HttpLogPrinter.flush();
            return result;
        } finally {
            value.close();
        }
    }
}
