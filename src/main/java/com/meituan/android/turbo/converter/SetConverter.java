/*
 * Writes any Collection as a JSON array and reads a JSON array back as a HashSet. Element
 * converters come from Turbo: by runtime class when writing, and by the declared element type when
 * reading.
 */
package com.meituan.android.turbo.converter;

import com.google.gson.internal.$Gson$Types;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meituan.android.turbo.Turbo;
import com.meituan.android.turbo.exceptions.JsonParseException;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public final class SetConverter extends Converter2 {
    public static final Converter2 INSTANCE = new SetConverter();

    @Override
    public <T> void toJson(T target, JsonWriter writer) throws IOException, JsonParseException {
        if (target == null) {
            writer.nullValue();
        } else {
            writer.beginArray();
            for (Object item : (Collection)target) {
                if (item == null) {
                    writer.nullValue();
                } else {
                    // Each item's converter is chosen by its runtime class, so one set can mix
                    // element types.
                    Turbo.getConverter(item.getClass()).toJson((T) item, writer);
                }
            }
            writer.endArray();
        }
    }

    @Override
    public <T> T fromJson(Type typeOfT, JsonReader reader) throws IOException, JsonParseException {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        } else {
            final Class clazz = $Gson$Types.getRawType(typeOfT);
            // we unwrap the element type
            final Type elementType = $Gson$Types.getCollectionElementType(typeOfT, clazz);
            final Converter2 converter = Turbo.getConverter(elementType);

            // The result is always a HashSet, so JSON order is lost and duplicates collapse:
            // [1,1,2] reads as a set of two elements.
            final Set set = new HashSet();
            reader.beginArray();
            while (reader.hasNext()) {
                set.add(converter.fromJson(elementType, reader));
            }
            reader.endArray();
            return (T) set;
        }
    }
}
