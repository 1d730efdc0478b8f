/*
 * Static factories that build service interfaces through ApiClient, either on its default host or
 * on the host registered under the key lsApi. Each method first offers the call to PatchProxy and
 * returns the replacement's result when one is registered.
 */
package com.sankuai.erp.waiter.init.kmp.net;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.ng.common.network.ApiClient;

@Deprecated
public final class NetworkServices {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static <T> T createService(Class<T> cls) {
        Object[] args = {cls};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "8caa956b8b958cd297db86fd28aa653c", 4611686018427387904L)) {
            return (T) PatchProxy.accessDispatch(args, null, redirect, true, "8caa956b8b958cd297db86fd28aa653c");
        }
        return ApiClient.create(cls);
    }

    public static <T> T createLsService(Class<T> cls) {
        Object[] args = {cls};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "be19335aa3ce6deaf2d0d2d8380d1473", 4611686018427387904L)) {
            return (T) PatchProxy.accessDispatch(args, null, redirect, true, "be19335aa3ce6deaf2d0d2d8380d1473");
        }
        // Differs from createService only in passing the lsApi host key.
        return ApiClient.createWithHost("lsApi", cls);
    }
}
