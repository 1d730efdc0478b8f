/*
 * Gson deserializer for XMData that hands each call to XMJsonUtils.deserializeXMData, exposed as
 * one shared INSTANCE that XMJsonUtils registers in its Gson.
 */
package com.sankuai.erp.waiter.ng.tech.net.xm.utils;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.reflect.Type;

public final class XMDataDeserializer implements JsonDeserializer {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final JsonDeserializer INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "b057d78ed31666423dbbb1cec76cce50", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "b057d78ed31666423dbbb1cec76cce50", new Class[0], Void.TYPE);
            INSTANCE = null;
        } else {
            // XMJsonUtils copies this field in its own static initializer, so the Gson it builds
            // registers whatever INSTANCE holds at that moment.
            INSTANCE = new XMDataDeserializer();
        }
    }

    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // No recursion arises: deserializeXMData uses the shared Gson only for the header and data
        // parts, never for XMData itself.
        return (PatchProxy.isSupport(new Object[]{json, typeOfT, context}, this, changeQuickRedirect, false, "780d831be9d4aaf31a34c2cf5fe68080", 4611686018427387904L, new Class[]{JsonElement.class, Type.class, JsonDeserializationContext.class}, Object.class)) ? PatchProxy.accessDispatch(new Object[]{json, typeOfT, context}, this, changeQuickRedirect, false, "780d831be9d4aaf31a34c2cf5fe68080", new Class[]{JsonElement.class, Type.class, JsonDeserializationContext.class}, Object.class) : XMJsonUtils.deserializeXMData(json, typeOfT, context);
    }
}
