/*
 * Writes any Collection as a JSON array and reads a JSON array back as an ArrayList, whatever List
 * type was requested. Element converters come from Turbo: by runtime class when writing, and by
 * the declared element type when reading.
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
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ListConverter extends Converter2 {

    public static final Converter2 INSTANCE = new ListConverter();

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
                    // Each item's converter is chosen by its runtime class, so one list can mix
                    // element types, and Turbo caches each lookup.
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

            // The result is always an ArrayList, which is why both List and ArrayList map to this
            // converter in the registry.
            final List list = new ArrayList();
            reader.beginArray();
            while (reader.hasNext()) {
                list.add(converter.fromJson(elementType, reader));
            }
            reader.endArray();
            return (T) list;
        }
    }
}
