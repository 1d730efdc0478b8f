/*
 * Defines the two-way contract that every converter in Turbo's registry implements.
 */
package com.meituan.android.turbo.converter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.meituan.android.turbo.exceptions.JsonParseException;

import java.io.IOException;
import java.lang.reflect.Type;

/**
 * An object which knows how to serialize a target object to json and deserialize it back
 */
public abstract class Converter2 {

    /**
     * Writes value at the writer's current position, whether that is top level, an array element
     * or an object member value.
     */
    public abstract <T> void toJson(T value, JsonWriter writer) throws IOException, JsonParseException;

    /**
     * Reads exactly one JSON value. typeOfT carries the generic arguments that container
     * converters use to find element types.
     */
    public abstract <T> T fromJson(Type typeOfT, JsonReader reader) throws IOException, JsonParseException;
}
