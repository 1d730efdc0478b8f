/*
 * Copies an object by serializing it to JSON with JsonUtils and parsing the text back into the
 * same runtime class, so the result is a separate instance that holds only the state that survives
 * that round trip.
 */
package com.sankuai.erp.waiter.ng.tech.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.service.core.utils.JsonUtils;

/**
 * 对象转换
 */
public final class ObjectConverter {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ObjectConverter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "157417ce2adb64a11b1a881685a438da", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "157417ce2adb64a11b1a881685a438da", new Class[0], Void.TYPE);
            return;
        }
    }

    /**
     * 转换
     */
    public static <T> T convert(Object object) {
        if (PatchProxy.isSupport(new Object[]{object}, null, changeQuickRedirect, true, "4e7436d4e92b4b640e3c8cfe95eb6ced", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return (T) PatchProxy.accessDispatch(new Object[]{object}, null, changeQuickRedirect, true, "4e7436d4e92b4b640e3c8cfe95eb6ced", new Class[]{Object.class}, Object.class);
        }
        // A null input returns null without calling JsonUtils.
        if (object == null) {
            return null;
        }

        // T is not checked: parsing targets object.getClass(), so a caller expecting another type
        // gets a ClassCastException only where the result is used.
        return (T) JsonUtils.fromJson(JsonUtils.toJson(object), object.getClass());
    }
}
