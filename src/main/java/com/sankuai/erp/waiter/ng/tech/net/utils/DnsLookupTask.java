/*
 * Wraps one system DNS lookup as a Callable so TimeoutDns can run it on its executor and wait with
 * a deadline. call() forwards the stored host to TimeoutDns.lookupSystem and returns the address
 * list as a raw Object that the caller casts back; resolver exceptions reach the waiting Future as
 * an ExecutionException.
 */
package com.sankuai.erp.waiter.ng.tech.net.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.concurrent.Callable;

public final class DnsLookupTask implements Callable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set once in the constructor; one task resolves exactly one host.
     */
    private final String host;

    public DnsLookupTask(String host) {
        this.host = host;
    }

    @Override
    public Object call() throws Exception {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "35992d08b8c7e006544b3a792a7e000e", 4611686018427387904L, new Class[0], Object.class)) {
            return PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "35992d08b8c7e006544b3a792a7e000e", new Class[0], Object.class);
        }
        return TimeoutDns.lookupSystem(host);
    }
}
