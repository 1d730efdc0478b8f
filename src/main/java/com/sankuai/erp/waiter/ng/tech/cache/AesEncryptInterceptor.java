/*
 * Plugs into the lite cache as its encryption interceptor: encypt and decypt each forward the
 * given bytes, one static key shared by all instances and the algorithm name "AES" to helpers on
 * class d, and return what they return. The key is set once in the static initializer, before any
 * instance method can run.
 */
package com.sankuai.erp.waiter.ng.tech.cache;

import com.meituan.android.common.mtguard.d;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.lite.cache.interceptor.IEncyptInterceptor;

public class AesEncryptInterceptor implements IEncyptInterceptor {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Set only by the static initializer; when that initializer is dispatched to a patch, it stays
     * null unless the patch sets it.
     */
    private static byte[] aesKey;

    public AesEncryptInterceptor() {
        // The constructor keeps no state; every instance uses the same aesKey.
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "7694b805dc39fe7cd0fd31db5f0cad8b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "7694b805dc39fe7cd0fd31db5f0cad8b", new Class[0], Void.TYPE);
        }
    }

    @Override // com.sankuai.lite.cache.interceptor.IEncyptInterceptor
    public byte[] encypt(byte[] bArr) {
        // When a patch for this method is installed, its result is returned and d.a is not called.
        if (PatchProxy.isSupport(new Object[]{bArr}, this, patchRedirect, false, "1415694298901afcbaca381b289fe88a", 4611686018427387904L, new Class[]{byte[].class}, byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[]{bArr}, this, patchRedirect, false, "1415694298901afcbaca381b289fe88a", new Class[]{byte[].class}, byte[].class);
        }
        return d.a(bArr, aesKey, "AES");
    }

    @Override // com.sankuai.lite.cache.interceptor.IEncyptInterceptor
    public byte[] decypt(byte[] bArr) {
        if (PatchProxy.isSupport(new Object[]{bArr}, this, patchRedirect, false, "db324e5b66657c8d6e85c82a8adf9cb0", 4611686018427387904L, new Class[]{byte[].class}, byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[]{bArr}, this, patchRedirect, false, "db324e5b66657c8d6e85c82a8adf9cb0", new Class[]{byte[].class}, byte[].class);
        }
        return d.b(bArr, aesKey, "AES");
    }

    static {
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "b92ab57f96f7cbf82dc52ba9a86502ad", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "b92ab57f96f7cbf82dc52ba9a86502ad", new Class[0], Void.TYPE);
        } else {
            aesKey = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".getBytes();
        }
    }
}
