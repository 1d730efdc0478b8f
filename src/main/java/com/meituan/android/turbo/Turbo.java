/*
 * Serializes objects to JSON strings and parses them back by handing each value to a Converter2
 * picked by its raw class. A shared registry maps primitive and boxed types, String and the common
 * collection types to singleton converters. Any other class is resolved on first use and the
 * result is cached: arrays go to ArrayConverter, and everything else goes to a generated class
 * named after it plus a suffix. The collection and array converters call back into getConverter
 * for their elements, so one call walks the whole object graph. Both entry points run the one-time
 * initialization hook before touching the registry.
 */
package com.meituan.android.turbo;

import com.google.gson.internal.$Gson$Types;
import com.google.gson.internal.Streams;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.meituan.android.turbo.converter.ArrayConverter;
import com.meituan.android.turbo.converter.BooleanConverter;
import com.meituan.android.turbo.converter.ByteConverter;
import com.meituan.android.turbo.converter.CharacterConverter;
import com.meituan.android.turbo.converter.Converter2;
import com.meituan.android.turbo.converter.DoubleConverter;
import com.meituan.android.turbo.converter.FloatConverter;
import com.meituan.android.turbo.converter.IntegerConverter;
import com.meituan.android.turbo.converter.ListConverter;
import com.meituan.android.turbo.converter.LongConverter;
import com.meituan.android.turbo.converter.MapConverter;
import com.meituan.android.turbo.converter.SetConverter;
import com.meituan.android.turbo.converter.ShortConverter;
import com.meituan.android.turbo.converter.StringConverter;
import com.meituan.android.turbo.exceptions.JsonParseException;

import java.io.EOFException;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class Turbo {
    /**
     * Appended to a class's full name to find its generated converter, so com.x.Foo is served by
     * com.x.Foo_TurboTool.
     */
    private static final String TOOL_SUFFIX = "_TurboTool";
    /**
     * Keyed by raw class, not generic type, so List<String> and List<Integer> share one entry. It
     * is a concurrent map because lookups from any thread may add entries to it.
     */
    private static final Map<Class, Converter2> CONVERTERS = new ConcurrentHashMap<>();
    /**
     * Set once by ensureInitialized so the registration hook runs a single time.
     */
    private static boolean initialized;

    static {
        initialized = false;

        CONVERTERS.put(boolean.class, BooleanConverter.INSTANCE);
        CONVERTERS.put(Boolean.class, BooleanConverter.INSTANCE);
        CONVERTERS.put(byte.class, ByteConverter.INSTANCE);
        CONVERTERS.put(Byte.class, ByteConverter.INSTANCE);
        CONVERTERS.put(short.class, ShortConverter.INSTANCE);
        CONVERTERS.put(Short.class, ShortConverter.INSTANCE);
        CONVERTERS.put(int.class, IntegerConverter.INSTANCE);
        CONVERTERS.put(Integer.class, IntegerConverter.INSTANCE);
        CONVERTERS.put(long.class, LongConverter.INSTANCE);
        CONVERTERS.put(Long.class, LongConverter.INSTANCE);
        CONVERTERS.put(float.class, FloatConverter.INSTANCE);
        CONVERTERS.put(Float.class, FloatConverter.INSTANCE);
        CONVERTERS.put(double.class, DoubleConverter.INSTANCE);
        CONVERTERS.put(Double.class, DoubleConverter.INSTANCE);
        CONVERTERS.put(char.class, CharacterConverter.INSTANCE);
        CONVERTERS.put(Character.class, CharacterConverter.INSTANCE);
        CONVERTERS.put(String.class, StringConverter.INSTANCE);

        CONVERTERS.put(List.class, ListConverter.INSTANCE);
        CONVERTERS.put(ArrayList.class, ListConverter.INSTANCE);

        CONVERTERS.put(Set.class, SetConverter.INSTANCE);
        CONVERTERS.put(HashSet.class, SetConverter.INSTANCE);

        CONVERTERS.put(Map.class, MapConverter.INSTANCE);
        CONVERTERS.put(HashMap.class, MapConverter.INSTANCE);
        CONVERTERS.put(LinkedHashMap.class, MapConverter.INSTANCE);
    }

    private Turbo() {
    }

    private static void registerConverters(Map<Class, Converter2> converters) {
        // hook for registering additional converters; nothing is registered here
    }

    /**
     * Double-checked lock: the outer test skips locking after the first call, and the inner test
     * stops two racing threads from both running the hook.
     */
    private static void ensureInitialized() {
        if (!initialized) {
            synchronized (Turbo.class) {
                if (!initialized) {
                    registerConverters(CONVERTERS);
                    initialized = true;
                }
            }
        }
    }


    /**
     * The converter comes from the runtime class of target, so generic type arguments play no part
     * in writing. An IOException from the writer is wrapped in JsonParseException.
     */
    public static <T> String toJson2(T target) throws JsonParseException {
        ensureInitialized();

        try {
            StringWriter writer = new StringWriter();
            Converter2 converter = getConverter(target.getClass());
            converter.toJson((Object) target, new JsonWriter(Streams.writerForAppendable(writer)));

            return writer.toString();
        } catch (IOException e) {
            throw new JsonParseException(e);
        }
    }


    /**
     * Unlike toJson2, the converter is chosen from the declared type, which lets the collection
     * converters read their element type from typeOfT. Reader IOExceptions and the
     * IllegalStateException thrown on an unexpected token all surface as JsonParseException.
     */
    public static <T> T fromJson2(Type typeOfT, String json) throws JsonParseException {
        ensureInitialized();

        try {
            Converter2 converter = getConverter(typeOfT);
            JsonReader reader = new JsonReader(new StringReader(json));
            return (T) converter.fromJson(typeOfT, reader);
        } catch (EOFException e) {
            throw new JsonParseException(e);
        } catch (IllegalStateException e) {
            throw new JsonParseException(e);
        } catch (IOException e) {
            throw new JsonParseException(e);
        }
    }

    /**
     * Strips type arguments before the registry lookup, so List<String> becomes List.class.
     */
    public static Converter2 getConverter(Type type) throws JsonParseException {
        return getConverter($Gson$Types.getRawType(type));
    }

    public static Converter2 getConverter(Class clazz) throws JsonParseException {
        Converter2 converter = CONVERTERS.get(clazz);
        if (converter == null) {
            // Every array class shares ArrayConverter, which finds its element converter from the
            // component type on each call.
            if (clazz.isArray()) {
                CONVERTERS.put(clazz, ArrayConverter.INSTANCE);
                converter = ArrayConverter.INSTANCE;
            } else {
                try {
                    // The generated class needs an accessible no-arg constructor. Any failure to
                    // load or create it, including a class that is not a Converter2, ends in the
                    // same JsonParseException. Nothing is cached on failure, so the lookup is
                    // tried again on the next call.
                    converter = (Converter2) Class.forName(clazz.getName() + TOOL_SUFFIX).newInstance();
                    CONVERTERS.put(clazz, converter);
                } catch (Throwable e) {
                    throw new JsonParseException("no turbo tool found for " + clazz.getName() + ".");
                }
            }
        }
        return converter;
    }
}
