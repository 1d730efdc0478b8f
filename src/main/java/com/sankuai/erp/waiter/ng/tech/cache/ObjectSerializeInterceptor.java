package com.sankuai.erp.waiter.ng.tech.cache;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.service.core.utils.JsonUtils;
import com.sankuai.lite.cache.interceptor.ISerializeInterceptor;

import java.io.ObjectStreamConstants;
import java.io.Serializable;

/**
 * Picks Java serialization or JSON per object; a null result covers null input, empty JSON and any
 * failure alike.
 */
public class ObjectSerializeInterceptor extends ISerializeInterceptor {
    public static ChangeQuickRedirect patchRedirect;
    private static final String CHARSET_NAME = "UTF-8";

    public ObjectSerializeInterceptor() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "38d08e8eacb14e6951449bd1c4206d2d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "38d08e8eacb14e6951449bd1c4206d2d", new Class[0], Void.TYPE);
        }
    }

    private static boolean isJavaSerialized(byte[] bArr) {
        return bArr.length >= 2
                && (short) (((bArr[0] & 0xFF) << 8) | (bArr[1] & 0xFF)) == ObjectStreamConstants.STREAM_MAGIC;
    }

    @Override // com.sankuai.lite.cache.interceptor.ISerializeInterceptor
    public byte[] doSerialize(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, patchRedirect, false, "63f9005bc0c36392d31cc8275da36fc4", 4611686018427387904L, new Class[]{Object.class}, byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[]{obj}, this, patchRedirect, false, "63f9005bc0c36392d31cc8275da36fc4", new Class[]{Object.class}, byte[].class);
        }
        if (obj == null) {
            return null;
        }
        try {
            // The write path chooses by the runtime object; the read path checks the requested class
            // and the Java serialization stream header, so a Serializable object stored here can be
            // read back under a wider requested class.
            if (!Serializable.class.isInstance(obj)) {
                String json = JsonUtils.toJson(obj);
                // A null or empty JSON string is stored as null, not as zero bytes.
                return TextUtils.isEmpty(json) ? null : json.getBytes("UTF-8");
            }
            return com.sankuai.lite.cache.internal.SerializeUtils.toBytes((Serializable) obj);
        } catch (Exception e) {
            com.sankuai.erp.standard.logan.LoganLogger.logError(e);
            // Failures are passed to the logan call and turned into null, never rethrown.
            return null;
        }
    }

    @Override // com.sankuai.lite.cache.interceptor.ISerializeInterceptor
    public <T> T doDeserialize(byte[] bArr, Class<T> cls) {
        String str;
        if (PatchProxy.isSupport(new Object[]{bArr, cls}, this, patchRedirect, false, "47af1aa666c43e4951b9711a27a7c3fe", 4611686018427387904L, new Class[]{byte[].class, Class.class}, Object.class)) {
            return (T) PatchProxy.accessDispatch(new Object[]{bArr, cls}, this, patchRedirect, false, "47af1aa666c43e4951b9711a27a7c3fe", new Class[]{byte[].class, Class.class}, Object.class);
        }
        // A null array or null class returns null without trying either path.
        if (bArr == null || cls == null) {
            return null;
        }
        str = null;
        try {
            if (Serializable.class.isAssignableFrom(cls) || isJavaSerialized(bArr)) {
                return (T) com.sankuai.lite.cache.internal.SerializeUtils.fromBytes(bArr);
            }
            str = new String(bArr, "UTF-8");
            return JsonUtils.fromJson(str, cls);
        } catch (Exception e) {
            // str is still null if the Serializable branch threw, so the text reads
            // "deSerialize:null".
            com.sankuai.erp.standard.logan.LoganLogger.logErrorWithMessage("deSerialize:" + str, e);
            return null;
        }
    }
}
