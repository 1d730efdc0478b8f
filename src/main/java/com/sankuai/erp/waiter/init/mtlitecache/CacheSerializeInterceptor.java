/*
 * Converts lite-cache values to bytes and back. Serializable objects go through SerializeUtils,
 * and everything else is written as UTF-8 JSON. On read, a Serializable requested class or the Java
 * serialization stream header picks SerializeUtils, so a Serializable value can also be read back
 * under a wider class such as List or Object.
 * Failures are logged through LoganLogger and come back as null rather than being thrown.
 */
package com.sankuai.erp.waiter.init.mtlitecache;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.lite.cache.interceptor.ISerializeInterceptor;
import com.sankuai.lite.cache.internal.SerializeUtils;
import com.sankuai.ng.commonutils.JsonUtils;

import java.io.ObjectStreamConstants;
import java.io.Serializable;

/**
 * mtlite-cache 序列化&反序列化数据拦截器
 *
 */
public class CacheSerializeInterceptor extends ISerializeInterceptor {
    public static ChangeQuickRedirect changeQuickRedirect;


    /**
     * 自定义UTF-8编码字符集
     */
    public static final String UTF8_CHARSET = "UTF-8";

    /**
     * 对数据进行序列化
     *
     * @param data 待序列化对象
     * @return 序列化结果
     */
    @Override
    public byte[] doSerialize(Object data) {
        // When a patch on changeQuickRedirect supports this method, PatchProxy runs it and returns
        // its result instead of the body; doDeserialize has the same guard.
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "8043c58bd7b806516e48dc2887c3b71e", 4611686018427387904L)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "8043c58bd7b806516e48dc2887c3b71e");
        }
        if (data == null) {
            return null;
        }
        try {
            // The Serializable check runs first, so a Serializable object is never written as JSON
            // even if JsonUtils could handle it.
            if (data instanceof Serializable) {
                return SerializeUtils.toBytes((Serializable) data);
            }

            String json = JsonUtils.toJson(data);
            // An empty JSON result counts as nothing to store and yields null, the same as a null
            // input.
            if (TextUtils.isEmpty(json)) {
                return null;
            }

            return json.getBytes(UTF8_CHARSET);
        } catch (Exception e) {
            LoganLogger.logError(e);
        }

        // Reached only after an exception from serialization or encoding has been logged.
        return null;
    }

    /**
     * @param data  缓存内容
     * @param clazz 指定类型
     * @return 反序列化结果
     */
    @Override
    public <T> T doDeserialize(byte[] data, Class<T> clazz) {
        if (PatchProxy.isSupport(new Object[]{data, clazz}, this, changeQuickRedirect, false, "3e5a90fedfef37c130de2d689e3f1cff", 4611686018427387904L)) {
            return (T) PatchProxy.accessDispatch(new Object[]{data, clazz}, this, changeQuickRedirect, false, "3e5a90fedfef37c130de2d689e3f1cff");
        }
        if (data == null || clazz == null) {
            return null;
        }

        // Declared outside the try so the error log can include the decoded text; it stays null
        // when the failure happens before decoding, for example inside SerializeUtils.fromBytes.
        String json = null;
        try {
            //noinspection unchecked
            if (Serializable.class.isAssignableFrom(clazz) || (data.length >= 2
                    && (short) (((data[0] & 0xFF) << 8) | (data[1] & 0xFF)) == ObjectStreamConstants.STREAM_MAGIC)) {
                return (T) SerializeUtils.fromBytes(data);
            }

            json = new String(data, UTF8_CHARSET);
            return JsonUtils.fromJson(json, clazz);
        } catch (Exception e) {
            LoganLogger.logErrorWithMessage("deSerialize:" + json, e);
        }
        return null;
    }
}
