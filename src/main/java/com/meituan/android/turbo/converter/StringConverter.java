/*
 * Reads and writes String values as JSON strings, and reads JSON null as null.
 */
package com.meituan.android.turbo.converter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;

public final class StringConverter extends Converter2 {

    public static final Converter2 INSTANCE = new StringConverter();

    @Override
    public <T> void toJson(T value, JsonWriter writer) throws IOException {
        writer.value((String) value);
    }

    @Override
    public <T> T fromJson(Type typeOfT, JsonReader reader) throws IOException {
        JsonToken peek = reader.peek();
        if (peek == JsonToken.NULL) {
            reader.nextNull();
            return null;
        } else {
            // nextString also accepts a JSON number and returns its text, so 12 reads as "12".
            return (T) reader.nextString();
        }
    }
}
