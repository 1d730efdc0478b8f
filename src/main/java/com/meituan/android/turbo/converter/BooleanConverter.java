/*
 * Maps between JSON true/false and Boolean, and reads JSON null as a null result.
 */
package com.meituan.android.turbo.converter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;

public final class BooleanConverter extends Converter2 {

    public static final Converter2 INSTANCE = new BooleanConverter();

    @Override
    public <T> void toJson(T vaule, JsonWriter writer) throws IOException {
        writer.value((Boolean) vaule);
    }

    @Override
    public <T> T fromJson(Type typeOfT, JsonReader reader) throws IOException {
        JsonToken peek = reader.peek();
        if (peek == JsonToken.NULL) {
            reader.nextNull();
            return null;
        } else {
            // nextBoolean accepts only a boolean token, so a string such as "true" makes the
            // reader throw.
            return (T) Boolean.valueOf(reader.nextBoolean());
        }
    }
}
