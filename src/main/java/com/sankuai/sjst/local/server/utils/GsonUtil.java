package com.sankuai.sjst.local.server.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;

/**
 * 本地服务 json 工具，全局共用一个 Gson
 */
public class GsonUtil {

    private static final Gson GSON = new GsonBuilder().create();

    private GsonUtil() {
    }

    public static Gson getGson() {
        return GSON;
    }

    public static <T> T readStream(InputStream inputStream, Type type) throws IOException {
        Reader reader = new InputStreamReader(inputStream, StandardCharsets.UTF_8);
        return GSON.fromJson(reader, type);
    }

    /**
     * 以 UTF-8 写出 json，写完后 flush，不关闭流
     */
    public static void writeStream(OutputStream outputStream, Object value) throws IOException {
        Writer writer = new OutputStreamWriter(outputStream, StandardCharsets.UTF_8);
        GSON.toJson(value, writer);
        writer.flush();
    }
}
