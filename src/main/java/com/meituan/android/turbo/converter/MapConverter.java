/*
 * Converts maps to JSON objects and back. Keys are written as property names and parsed back into
 * typed keys by the key converter. Value converters come from Turbo: by runtime class when
 * writing, and by the declared value type when reading.
 */
package com.meituan.android.turbo.converter;

import com.google.gson.internal.$Gson$Types;
import com.google.gson.internal.JsonReaderInternalAccess;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meituan.android.turbo.Turbo;
import com.meituan.android.turbo.exceptions.JsonParseException;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class MapConverter extends Converter2 {
    public static final Converter2 INSTANCE = new MapConverter();

    public MapConverter() {
    }

    @Override
    public <T> void toJson(T target, JsonWriter writer) throws IOException, JsonParseException {
        if (target == null) {
            writer.nullValue();
        } else {
            writer.beginObject();
            // Member order in the output follows the map's own iteration order.
            for (Map.Entry entry : ((Map<?, ?>) target).entrySet()) {
                // Keys become names through String.valueOf, so the Integer key 1 is written as "1"
                // and a null key as "null".
                writer.name(String.valueOf(entry.getKey()));
                if (entry.getValue() == null) {
                    writer.nullValue();
                } else {
                    Converter2 converter = Turbo.getConverter(entry.getValue().getClass());
                    converter.toJson(entry.getValue(), writer);
                }
            }
            writer.endObject();
        }
    }


    @Override
    public <T> T fromJson(Type typeOfT, JsonReader reader) throws IOException, JsonParseException {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        } else {
            final Class clazz = $Gson$Types.getRawType(typeOfT);
            Map map;

            // For Map<Integer, String> this yields Integer and String, and both converters are
            // fetched before the object is opened.
            Type[] entryTypes = $Gson$Types.getMapKeyAndValueTypes(typeOfT, clazz);
            final Converter2 keyConverter = Turbo.getConverter(entryTypes[0]);
            final Converter2 valueConverter = Turbo.getConverter(entryTypes[1]);

            // The map class follows the requested raw type. Map and HashMap give a HashMap,
            // LinkedHashMap keeps document order, and any other class must have an accessible
            // no-arg constructor.
            if (clazz == Map.class || clazz == HashMap.class) {
                map = new HashMap();
            } else if (clazz == LinkedHashMap.class) {
                map = new LinkedHashMap();
            } else {
                try {
                    map = (Map) clazz.newInstance();
                } catch (Exception e) {
                    throw new JsonParseException("Cannot instantiate map type " + clazz.getName() + ": " + e);
                }
            }

            reader.beginObject();
            while (reader.hasNext()) {
                // let the key converter read the property name as a value
                JsonReaderInternalAccess.INSTANCE.promoteNameToValue(reader);

                // After promotion the name reads like a value, so IntegerConverter turns the name
                // "1" into 1 through nextInt.
                Object key = keyConverter.fromJson(entryTypes[0], reader);

                Object val = valueConverter.fromJson(entryTypes[1], reader);

                // A repeated key overwrites the value stored for it earlier.
                map.put(key, val);
            }
            reader.endObject();


            return (T) map;
        }
    }


}
