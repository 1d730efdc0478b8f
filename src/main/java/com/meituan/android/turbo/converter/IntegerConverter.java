/*
 * Reads and writes Integer values as JSON numbers, and reads JSON null as null.
 */
package com.meituan.android.turbo.converter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;

public class IntegerConverter extends Converter2 {


    public static final Converter2 INSTANCE = new IntegerConverter();

    @Override
    public <T> void toJson(T value, JsonWriter writer) throws IOException {
        writer.value((Integer) value);
    }

    @Override
    public <T> T fromJson(Type typeOfT, JsonReader reader) throws IOException {
        JsonToken peek = reader.peek();
        if (peek == JsonToken.NULL) {
            reader.nextNull();
            return null;
        } else {
            // nextInt rejects fractional values such as 1.5 and numbers outside int range instead
            // of truncating them.
            return (T) Integer.valueOf(reader.nextInt());
        }
    }
}
