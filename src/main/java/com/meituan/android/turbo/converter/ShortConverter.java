/*
 * Reads and writes Short values as JSON numbers, and reads JSON null as null.
 */
package com.meituan.android.turbo.converter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;

public final class ShortConverter extends Converter2 {

    public static final Converter2 INSTANCE = new ShortConverter();

    @Override
    public <T> void toJson(T value, JsonWriter writer) throws IOException {
        writer.value((Short) value);
    }

    @Override
    public <T> T fromJson(Type typeOfT, JsonReader reader) throws IOException {
        JsonToken peek = reader.peek();
        if (peek == JsonToken.NULL) {
            reader.nextNull();
            return null;
        } else {
            // The int is narrowed without a range check, so 70000 becomes 4464 and 32768 becomes
            // -32768.
            return (T) Short.valueOf((short) reader.nextInt());
        }
    }
}
