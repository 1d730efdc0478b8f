/*
 * Reads and writes Float values as JSON numbers, and reads JSON null as null.
 */
package com.meituan.android.turbo.converter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;

public final class FloatConverter extends Converter2 {

    public static final Converter2 INSTANCE = new FloatConverter();

    @Override
    public <T> void toJson(T vaule, JsonWriter writer) throws IOException {
        writer.value((Float) vaule);
    }

    @Override
    public <T> T fromJson(Type typeOfT, JsonReader reader) throws IOException {
        JsonToken peek = reader.peek();
        if (peek == JsonToken.NULL) {
            reader.nextNull();
            return null;
        } else {
            // The value is read as a double and then narrowed, so extra precision is rounded: 0.1
            // becomes the nearest float, and values beyond float range become infinity.
            return (T) Float.valueOf((float) reader.nextDouble());
        }
    }
}
