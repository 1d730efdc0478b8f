/*
 * Turns cached values into bytes and back, choosing between Java serialization and UTF-8 JSON.
 * doSerialize uses Java serialization when the value's runtime class is Serializable and JSON
 * otherwise; doDeserialize uses Java serialization when the requested class is Serializable or the
 * bytes start with the Java stream header, and JSON otherwise. Both return null on null input or
 * any exception, which they log instead of rethrowing.
 */
package com.sankuai.erp.waiter.ng.tech.cache;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.service.core.utils.JsonUtils;
import com.sankuai.lite.cache.interceptor.ISerializeInterceptor;

import java.io.ObjectStreamConstants;
import java.io.Serializable;

public class ObjectSerializeInterceptor extends ISerializeInterceptor {
    public static ChangeQuickRedirect patchRedirect;
    private static final String CHARSET_NAME = "UTF-8";

    public ObjectSerializeInterceptor() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "38d08e8eacb14e6951449bd1c4206d2d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "38d08e8eacb14e6951449bd1c4206d2d", new Class[0], Void.TYPE);
        }
    }

    /**
     * Compares the first two bytes, big-endian, with STREAM_MAGIC; the short cast is needed
     * because that constant is negative, e.g. bytes 0xAC,0xED give the int 44269, which as a short
     * is -21267 and matches. Shorter arrays return false.
     */
    private static boolean isJavaSerialized(byte[] bytes) {
        return bytes.length >= 2
                && (short) (((bytes[0] & 0xFF) << 8) | (bytes[1] & 0xFF)) == ObjectStreamConstants.STREAM_MAGIC;
    }

    @Override // com.sankuai.lite.cache.interceptor.ISerializeInterceptor
    public byte[] doSerialize(Object value) {
        if (PatchProxy.isSupport(new Object[]{value}, this, patchRedirect, false, "63f9005bc0c36392d31cc8275da36fc4", 4611686018427387904L, new Class[]{Object.class}, byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[]{value}, this, patchRedirect, false, "63f9005bc0c36392d31cc8275da36fc4", new Class[]{Object.class}, byte[].class);
        }
        if (value == null) {
            return null;
        }
        try {
            // The write path chooses by the runtime object; the read path checks the requested class
            // and the Java serialization stream header, so a Serializable object stored here can be
            // read back under a wider requested class.
            if (!Serializable.class.isInstance(value)) {
                String json = JsonUtils.toJson(value);
                // An empty JSON string is stored as null, not as zero bytes.
                return TextUtils.isEmpty(json) ? null : json.getBytes("UTF-8");
            }
            return com.sankuai.lite.cache.internal.SerializeUtils.toBytes((Serializable) value);
        } catch (Exception e) {
            com.sankuai.erp.standard.logan.LoganLogger.logError(e);
            return null;
        }
    }

    @Override // com.sankuai.lite.cache.interceptor.ISerializeInterceptor
    public <T> T doDeserialize(byte[] bytes, Class<T> type) {
        String json;
        if (PatchProxy.isSupport(new Object[]{bytes, type}, this, patchRedirect, false, "47af1aa666c43e4951b9711a27a7c3fe", 4611686018427387904L, new Class[]{byte[].class, Class.class}, Object.class)) {
            return (T) PatchProxy.accessDispatch(new Object[]{bytes, type}, this, patchRedirect, false, "47af1aa666c43e4951b9711a27a7c3fe", new Class[]{byte[].class, Class.class}, Object.class);
        }
        if (bytes == null || type == null) {
            return null;
        }
        json = null;
        try {
            // Strings and boxed numbers are Serializable, so requesting them always takes this
            // branch; the result is cast to T unchecked, so a stored object of another class fails
            // only where the caller uses it.
            if (Serializable.class.isAssignableFrom(type) || isJavaSerialized(bytes)) {
                return (T) com.sankuai.lite.cache.internal.SerializeUtils.fromBytes(bytes);
            }
            // Reached only when the type is not Serializable and the header is absent; json is
            // declared outside the try so the catch can log the text that failed to parse.
            json = new String(bytes, "UTF-8");
            return JsonUtils.fromJson(json, type);
        } catch (Exception e) {
            // json is still null if the Serializable branch threw, so the text reads
            // "deSerialize:null".
            com.sankuai.erp.standard.logan.LoganLogger.logErrorWithMessage("deSerialize:" + json, e);
            return null;
        }
    }
}
