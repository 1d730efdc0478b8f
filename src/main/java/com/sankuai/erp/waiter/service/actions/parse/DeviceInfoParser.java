/*
 * Defines a two-step parsing template. parse() hands raw bytes to decode(), which turns them into
 * an intermediate type T, then passes that T to convert() to build a DeviceInfo. Subclasses supply
 * only the two abstract steps.
 */
package com.sankuai.erp.waiter.service.actions.parse;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.service.actions.scan.DeviceInfo;

public abstract class DeviceInfoParser<T> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Nullable
    public abstract DeviceInfo convert(@NonNull T t);

    @Nullable
    public abstract T decode(@NonNull byte[] bArr);

    public DeviceInfoParser() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
        }
    }

    @Nullable
    public DeviceInfo parse(byte[] bytes) {
        if (PatchProxy.isSupport(new Object[]{bytes}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{byte[].class}, DeviceInfo.class)) {
            return (DeviceInfo) PatchProxy.accessDispatch(new Object[]{bytes}, this, changeQuickRedirect, false, "", new Class[]{byte[].class}, DeviceInfo.class);
        }
        // A null input or a null decode result ends the pipeline with null, so convert() only ever
        // receives a non-null T.
        if (bytes == null) {
            return null;
        }
        T raw = decode(bytes);
        if (raw == null) {
            return null;
        }
        return convert(raw);
    }
}
