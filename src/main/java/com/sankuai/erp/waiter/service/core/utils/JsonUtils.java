/*
 * Keeps one shared Gson, built in the static block to write null fields and parse leniently, and
 * routes all JSON conversion through it. toJson serializes any object, the two fromJson overloads
 * parse into a Class or a generic Type, and getGson hands out that same instance. Each method
 * first asks PatchProxy through quickRedirect and dispatches to a registered replacement instead
 * of its own body when the check passes.
 */
package com.sankuai.erp.waiter.service.core.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.reflect.Type;

public class JsonUtils {
    public static ChangeQuickRedirect quickRedirect;
    private static Gson gson;

    static {
        if (PatchProxy.isSupport(new Object[0], null, quickRedirect, true, "55c22cb46a98a47e4b7ac2c65ae6c69b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, quickRedirect, true, "55c22cb46a98a47e4b7ac2c65ae6c69b", new Class[0], Void.TYPE);
        } else {
            // serializeNulls writes null fields as explicit JSON nulls instead of dropping them;
            // setLenient lets parsing accept malformed JSON that strict mode rejects.
            gson = new GsonBuilder().serializeNulls().setLenient().create();
        }
    }

    public JsonUtils() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "1718ede55f06304dc0af15cda43e6175", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "1718ede55f06304dc0af15cda43e6175", new Class[0], Void.TYPE);
        }
    }

    public static String toJson(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, null, quickRedirect, true, "4b379459973e83e407f1921727fe6d74", 4611686018427387904L, new Class[]{Object.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{obj}, null, quickRedirect, true, "4b379459973e83e407f1921727fe6d74", new Class[]{Object.class}, String.class);
        }
        return gson.toJson(obj);
    }

    /**
     * Throws JsonSyntaxException when the input cannot be parsed even in lenient mode.
     */
    public static <T> T fromJson(String str, Class<T> cls) throws JsonSyntaxException {
        if (PatchProxy.isSupport(new Object[]{str, cls}, null, quickRedirect, true, "b0a4e04deb3c5b35692a0ad75154d492", 4611686018427387904L, new Class[]{String.class, Class.class}, Object.class)) {
            return (T) PatchProxy.accessDispatch(new Object[]{str, cls}, null, quickRedirect, true, "b0a4e04deb3c5b35692a0ad75154d492", new Class[]{String.class, Class.class}, Object.class);
        }
        return gson.fromJson(str, cls);
    }

    /**
     * Returns the shared instance, so callers' own conversions keep the same null and lenient
     * settings.
     */
    public static Gson getGson() {
        if (PatchProxy.isSupport(new Object[0], null, quickRedirect, true, "500a0d8b34b5fd0b136c3cf1f570d84a", 4611686018427387904L, new Class[0], Gson.class)) {
            return (Gson) PatchProxy.accessDispatch(new Object[0], null, quickRedirect, true, "500a0d8b34b5fd0b136c3cf1f570d84a", new Class[0], Gson.class);
        }
        return gson;
    }

    /**
     * Takes a Type so that generic targets such as a List of some class keep their element type,
     * which a Class argument loses to erasure.
     */
    public static <T> T fromJson(String str, Type type) throws JsonSyntaxException {
        if (PatchProxy.isSupport(new Object[]{str, type}, null, quickRedirect, true, "4652416f86441f1bd9057959ff93391f", 4611686018427387904L, new Class[]{String.class, Type.class}, Object.class)) {
            return (T) PatchProxy.accessDispatch(new Object[]{str, type}, null, quickRedirect, true, "4652416f86441f1bd9057959ff93391f", new Class[]{String.class, Type.class}, Object.class);
        }
        return gson.fromJson(str, type);
    }
}
