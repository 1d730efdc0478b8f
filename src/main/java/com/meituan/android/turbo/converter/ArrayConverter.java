/*
 * Writes any Java array, primitive or object, as a JSON array and rebuilds an array of the
 * matching component class when reading. Element work is delegated to the converter that Turbo
 * registers for the component type.
 */
package com.meituan.android.turbo.converter;

import com.google.gson.internal.$Gson$Types;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meituan.android.turbo.Turbo;
import com.meituan.android.turbo.exceptions.JsonParseException;

import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public final class ArrayConverter extends Converter2 {

    public static final Converter2 INSTANCE = new ArrayConverter();


    @Override
    public <T> void toJson(T target, JsonWriter writer) throws IOException, JsonParseException {
        if (target == null) {
            writer.nullValue();
            return;
        }
        final Class clazz = target.getClass();
        final Class componentType = clazz.getComponentType();
        // Looked up once from the declared component type, not from each item, so an int[] uses
        // IntegerConverter for every element.
        final Converter2 converter = Turbo.getConverter(componentType);
        writer.beginArray();
        for (int i = 0, size = Array.getLength(target); i < size; ++i) {
            Object item = Array.get(target, i);
            if (item == null) {
                writer.nullValue();
            } else {
                converter.toJson((T) item, writer);
            }
        }
        writer.endArray();
    }

    @Override
    public <T> T fromJson(Type typeOfT, JsonReader reader) throws IOException, JsonParseException {
        JsonToken peek = reader.peek();
        if (peek == JsonToken.NULL) {
            reader.nextNull();
            return null;
        } else {
            // we unwrap the element type
            final Type componentType = $Gson$Types.getArrayComponentType(typeOfT);
            final Class clazz = $Gson$Types.getRawType(componentType);
            final Converter2 converter = Turbo.getConverter(clazz);
            // Elements are collected in a list first because the array length is unknown until the
            // closing bracket.
            List list = new ArrayList();
            reader.beginArray();
            while (reader.hasNext()) {
                // Each element is read with the raw component class, so type arguments of the
                // component are not passed on.
                list.add(converter.fromJson(clazz, reader));
            }
            reader.endArray();
            final int size = list.size();
            // For a primitive component class the array is primitive, so int gives an int[], and
            // Array.set unboxes each Integer into it.
            Object array = Array.newInstance(clazz, size);
            for (int i = 0; i < size; ++i) {
                Array.set(array, i, list.get(i));
            }
            return (T) array;
        }
    }
}
