/*
 * Converts ResEntity to and from JSON under three keys, channel, isDDD and bundleNameList, for
 * both Gson's streaming reader and writer and its JsonElement trees. toJson wraps writeFields in
 * an object. fromJson and fromJsonElement return null for a JSON null, and otherwise fill a new
 * ResEntity through readFields or readFieldsFromElement, which hand each key to readField or
 * readFieldFromElement. The static helpers accept any ResEntity subtype and an instance created
 * elsewhere.
 */
package com.sankuai.meituan.ipredownload;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meituan.android.turbo.TypeHelper;
import com.meituan.android.turbo.annotations.JsonTool;
import com.meituan.android.turbo.converter.CollectionConverter;
import com.meituan.android.turbo.converter.e;
import com.meituan.android.turbo.converter.n;
import com.meituan.android.turbo.exceptions.JsonParseException;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

/**
 * The annotation names the target class as a string, so moving or renaming ResEntity requires
 * changing this value too.
 */
@JsonTool("com.sankuai.meituan.ipredownload.ResEntity")
public final class ResEntityConverter extends e {

    /**
     * The converter holds no fields, so this one shared instance can serve any number of calls.
     */
    public static final e INSTANCE = new ResEntityConverter();

    @Override
    public <T> void toJson(T o, JsonWriter writer) throws IOException, JsonParseException {
        // Throws ClassCastException when o is not a ResEntity, and a null o fails inside
        // writeFields, so callers must pass a non-null entity.
        ResEntity value = (ResEntity) o;
        writer.beginObject();
        writeFields(value, writer);
        writer.endObject();
    }

    /**
     * Writes only the three name/value pairs without opening or closing an object, so the caller
     * must already be inside one. Keys always come out in the order channel, isDDD,
     * bundleNameList.
     */
    public static <T extends ResEntity> void writeFields(T value, JsonWriter writer) throws IOException, JsonParseException {
        writer.name("channel");
        writer.value(value.channel);
        writer.name("isDDD");
        writer.value(value.isDDD);
        writer.name("bundleNameList");
        ((e) CollectionConverter.INSTANCE).toJson(value.bundleNameList, writer);
    }

    @Override
    public <T> T fromJson(Type type, JsonReader reader) throws IOException, JsonParseException {
        ResEntity t;
        // A JSON null is consumed with nextNull so the reader moves past it, and the result is
        // null rather than an empty entity.
        if (reader.peek() == JsonToken.NULL) {
            t = null;
            reader.nextNull();
        } else {
            t = new ResEntity();
            readFields(type, t, reader);
        }
        return (T) t;
    }

    public static <T extends ResEntity> T readFields(Type type, T value, JsonReader reader) throws IOException, JsonParseException {
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // Unknown keys must be skipped, or the next nextName call would land on a value and
            // fail. A repeated key overwrites the earlier value, and an absent key keeps whatever
            // new ResEntity() set.
            if (!readField(type, value, name, reader)) {
                reader.skipValue();
            }
        }
        reader.endObject();
        return value;
    }

    public static <T extends ResEntity> boolean readField(Type type, T value, String name, JsonReader reader) throws IOException, JsonParseException {
        boolean success = false;
        if ("channel".equals(name)) {
            value.channel = (String) n.a.fromJson(String.class, reader);
            success = true;
        } else if ("isDDD".equals(name)) {
            // nextBoolean accepts only a JSON boolean, so "isDDD": "true" throws here, while the
            // element path below accepts it.
            value.isDDD = reader.nextBoolean();
            success = true;
        } else if ("bundleNameList".equals(name)) {
            value.bundleNameList = (List<String>) ((e) CollectionConverter.INSTANCE).fromJson(TypeHelper.wrap(List.class, new Type[]{String.class}), reader);
            success = true;
        }
        return success;
    }

    public <T> T fromJsonElement(Type type, JsonElement jsonElement) throws IOException, JsonParseException {
        ResEntity t = null;
        if (!jsonElement.isJsonNull()) {
            t = new ResEntity();
            readFieldsFromElement(type, t, jsonElement);
        }
        return (T) t;
    }

    public static <T extends ResEntity> T readFieldsFromElement(Type type, T value, JsonElement jsonElement) throws IOException, JsonParseException {
        if (jsonElement.isJsonNull()) {
            return null;
        }
        // Throws IllegalStateException when the element is an array or a primitive, so only a JSON
        // object can be read.
        JsonObject jsonObject = jsonElement.getAsJsonObject();
        for (Map.Entry<String, JsonElement> entry : jsonObject.entrySet()) {
            String name = entry.getKey();
            JsonElement element = entry.getValue();
            // unknown keys are ignored
            readFieldFromElement(type, value, name, element);
        }
        return value;
    }

    public static <T extends ResEntity> boolean readFieldFromElement(Type type, T value, String name, JsonElement jsonElement) throws IOException, JsonParseException {
        boolean success = false;
        if ("channel".equals(name)) {
            value.channel = (String) n.a.fromJson(String.class, jsonElement);
            success = true;
        } else if ("isDDD".equals(name)) {
            // For a string primitive, Gson's getAsBoolean uses Boolean.parseBoolean, so "true"
            // gives true and "yes" gives false.
            value.isDDD = jsonElement.getAsBoolean();
            success = true;
        } else if ("bundleNameList".equals(name)) {
            value.bundleNameList = (List<String>) CollectionConverter.INSTANCE.fromJson(TypeHelper.wrap(List.class, new Type[]{String.class}), jsonElement);
            success = true;
        }
        return success;
    }
}
