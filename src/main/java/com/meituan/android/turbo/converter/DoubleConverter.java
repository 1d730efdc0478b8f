/*
 * Reads and writes Double values as JSON numbers, and reads JSON null as null.
 */
package com.meituan.android.turbo.converter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;

public final class DoubleConverter extends Converter2 {

    public static final Converter2 INSTANCE = new DoubleConverter();

    @Override
    public <T> void toJson(T value, JsonWriter writer) throws IOException {
        writer.value((Double) value);
    }

    @Override
    public <T> T fromJson(Type typeOfT, JsonReader reader) throws IOException {
        JsonToken peek = reader.peek();
        if (peek == JsonToken.NULL) {
            reader.nextNull();
            return null;
        } else {
            // nextDouble also parses a quoted number such as "1.5", because JsonReader accepts
            // numeric strings here.
            return (T) Double.valueOf(reader.nextDouble());
        }
    }
}
