/*
 * Reads and writes Long values as JSON numbers, and reads JSON null as null.
 */
package com.meituan.android.turbo.converter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;

public final class LongConverter extends Converter2 {

    public static final Converter2 INSTANCE = new LongConverter();

    @Override
    public <T> void toJson(T Value, JsonWriter writer) throws IOException {
        writer.value((Long) Value);
    }

    @Override
    public <T> T fromJson(Type typeOfT, JsonReader reader) throws IOException {
        JsonToken peek = reader.peek();
        if (peek == JsonToken.NULL) {
            reader.nextNull();
            return null;
        } else {
            // nextLong reads the integer exactly, so 9007199254740993 keeps every digit instead of
            // passing through a double.
            return (T) Long.valueOf(reader.nextLong());
        }
    }

}
