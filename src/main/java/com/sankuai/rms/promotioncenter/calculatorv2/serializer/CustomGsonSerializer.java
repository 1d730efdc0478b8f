/*
 * 接口类型（商品条件 ICondition、商品属性 Property）的 Gson 读写：写出时带上实现类名（type）与内容（data），
 * 读入时按类名还原为该实现类。
 */
package com.sankuai.rms.promotioncenter.calculatorv2.serializer;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * Stateless, so the single INSTANCE behind the private constructor can be registered for any
 * number of types. serialize and deserialize rely on the same two keys, TYPE and DATA, so a round
 * trip only works while both sides use them.
 */
public final class CustomGsonSerializer implements JsonSerializer<Object>, JsonDeserializer<Object> {

    /**
     * The only instance, since the constructor is private.
     */
    public static final CustomGsonSerializer INSTANCE = new CustomGsonSerializer();

    private static final String TYPE = "type";
    private static final String DATA = "data";

    private CustomGsonSerializer() {
    }

    @Override
    public JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
        JsonObject json = new JsonObject();
        // deserialize later passes this full class name to Class.forName, so renaming or moving an
        // implementing class breaks reading data written before.
        json.addProperty(TYPE, src.getClass().getName());
        // Serializing by the runtime class writes the concrete type's fields rather than those of
        // the declared type.
        json.add(DATA, context.serialize(src, src.getClass()));
        return json;
    }

    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JsonObject object = json.getAsJsonObject();
        try {
            // A missing type key makes get return null, and the call fails before any lookup. A
            // class name that cannot be loaded ends up in the catch below.
            Class<?> clazz = Class.forName(object.get(TYPE).getAsString());
            return context.deserialize(object.get(DATA), clazz);
        } catch (ClassNotFoundException e) {
            // The lookup failure surfaces as Gson's JsonParseException, with the original
            // exception kept as its cause.
            throw new JsonParseException(e);
        }
    }
}
