/*
 * Writes a character as a JSON string and reads it back from a string, returning null for JSON
 * null.
 */
package com.meituan.android.turbo.converter;

import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;

public final class CharacterConverter extends Converter2 {

    public static final Converter2 INSTANCE = new CharacterConverter();

    @Override
    public <T> void toJson(T value, JsonWriter writer) throws IOException {
        writer.value(String.valueOf(value));
    }

    @Override
    public <T> T fromJson(Type typeOfT, JsonReader reader) throws IOException {
        JsonToken peek = reader.peek();
        if (peek == JsonToken.NULL) {
            reader.nextNull();
            return null;
        } else {
            // Only the first char is kept, so "abc" reads as 'a'.
            String str = reader.nextString();
            if (str.isEmpty()) {
                throw new JsonSyntaxException("Expecting character, got empty string");
            }
            return (T) Character.valueOf(str.charAt(0));
        }
    }
}
