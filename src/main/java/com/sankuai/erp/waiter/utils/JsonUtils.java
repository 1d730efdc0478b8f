/*
 * Shares one preconfigured Gson instance for turning objects into JSON text and back, for both
 * plain classes and generic types. The instance is built once when the class loads and every
 * method delegates to it. Serialization settings therefore stay the same everywhere, including for
 * callers that take the instance through getGson.
 */
package com.sankuai.erp.waiter.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.component.net.base.ApiResponse;
import com.sankuai.erp.platform.component.net.base.ErrorDeserializer;

import java.lang.reflect.Type;

public class JsonUtils {
    public static ChangeQuickRedirect patchRedirect;
    private static final Gson gson;

    static {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "6f4ce44d888e68e6d14aeab87663c3d2", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch( new Object[0], null, patchRedirect, true, "6f4ce44d888e68e6d14aeab87663c3d2", new Class[0], Void.TYPE);
            // Assigned even in the patched branch, because a final static field must be set on
            // every path.
            gson = null;
        } else {
            // serializeNulls writes null fields as JSON null, e.g. {"name":null}, instead of
            // dropping them; setLenient accepts relaxed input; ApiResponse.Error values are parsed
            // by ErrorDeserializer.
            gson = new GsonBuilder()
                    .serializeNulls()
                    .setLenient()
                    .registerTypeAdapter(ApiResponse.Error.class, new ErrorDeserializer())
                    .create();
        }
    }

    public JsonUtils() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "080f5fd43b0a8beb39eb5ee1f6e9cf7e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch( new Object[0], this, patchRedirect, false, "080f5fd43b0a8beb39eb5ee1f6e9cf7e", new Class[0], Void.TYPE);
        }
    }

    public static String toJson(Object object) {
        if (PatchProxy.isSupport(new Object[]{object}, null, patchRedirect, true, "a781b6d4a06d31458b072def752cd79e", 4611686018427387904L, new Class[]{Object.class}, String.class)) {
            return (String) PatchProxy.accessDispatch( new Object[]{object}, null, patchRedirect, true, "a781b6d4a06d31458b072def752cd79e", new Class[]{Object.class}, String.class);
        }
        // A null object becomes the text null.
        return gson.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> classOfT) throws JsonSyntaxException {
        if (PatchProxy.isSupport(new Object[]{json, classOfT}, null, patchRedirect, true, "ab4de0d6dd0538bc4005e5a78f12dcfa", 4611686018427387904L, new Class[]{String.class, Class.class}, Object.class)) {
            return (T) PatchProxy.accessDispatch( new Object[]{json, classOfT}, null, patchRedirect, true, "ab4de0d6dd0538bc4005e5a78f12dcfa", new Class[]{String.class, Class.class}, Object.class);
        }
        // Throws JsonSyntaxException when the text does not match classOfT; a null json string
        // yields null.
        return gson.fromJson(json, classOfT);
    }

    public static Gson getGson() {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "86738ecbed900e0130b172910da790f1", 4611686018427387904L, new Class[0], Gson.class)) {
            return (Gson) PatchProxy.accessDispatch( new Object[0], null, patchRedirect, true, "86738ecbed900e0130b172910da790f1", new Class[0], Gson.class);
        }
        return gson;
    }

    /**
     * Use this overload for generic targets such as a list of items, passing a Type from a
     * TypeToken, since a Class cannot carry type arguments.
     */
    public static <T> T fromJson(String json, Type map) throws JsonSyntaxException {
        if (PatchProxy.isSupport(new Object[]{json, map}, null, patchRedirect, true, "d869fa9e9f1daad01108433c5d0c0b2b", 4611686018427387904L, new Class[]{String.class, Type.class}, Object.class)) {
            // The unchecked cast relies on the patch returning the requested type.
            return (T) PatchProxy.accessDispatch( new Object[]{json, map}, null, patchRedirect, true, "d869fa9e9f1daad01108433c5d0c0b2b", new Class[]{String.class, Type.class}, Object.class);
        }
        return gson.fromJson(json, map);
    }
}
