/*
 * Gives OkHttp a Dns whose lookups fail after a configurable wait instead of blocking for as long
 * as the system resolver takes. lookup submits a DnsLookupTask to a static executor that every
 * instance shares. The task calls back into lookupSystem, which delegates to Dns.SYSTEM, while
 * lookup waits on the Future for timeout in timeUnit. Any failure on that path, the timeout
 * included, reaches the caller as UnknownHostException with the original exception as its cause.
 */
package com.sankuai.erp.waiter.ng.tech.net.utils;

import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import okhttp3.Dns;

public class TimeoutDns implements Dns {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Static, so it is created once when the class loads; being final, it must be assigned on both
     * static-block branches, and the patched branch leaves it null.
     */
    private static final ExecutorService executor;
    /**
     * Set only by the constructor and read on every lookup. It is not bounds-checked, so a zero or
     * negative value makes get fail at once unless the task has already finished.
     */
    private long timeout;
    private TimeUnit timeUnit;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "099d3acff722e4f6fc77233ebeeb3f01", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "099d3acff722e4f6fc77233ebeeb3f01", new Class[0], Void.TYPE);
            executor = null;
        } else {
            // One shared pool serves every instance. Each lookup gets its own worker thread, so a
            // slow lookup does not hold up others.
            executor = Executors.newCachedThreadPool();
        }
    }

    /**
     * Both values are stored unchecked; a null timeUnit shows up only at the first lookup, where
     * get throws and the exception is wrapped as UnknownHostException.
     */
    public TimeoutDns(long timeout, TimeUnit timeUnit) {
        if (PatchProxy.isSupport(new Object[]{new Long(timeout), timeUnit}, this, changeQuickRedirect, false, "5e27bd134c9940aef2d747660b2f9581", 4611686018427387904L, new Class[]{Long.TYPE, TimeUnit.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(timeout), timeUnit}, this, changeQuickRedirect, false, "5e27bd134c9940aef2d747660b2f9581", new Class[]{Long.TYPE, TimeUnit.class}, Void.TYPE);
            return;
        }
        this.timeout = timeout;
        this.timeUnit = timeUnit;
    }

    /**
     * 该方法用于操作系统方式的DNS域名解析
     *
     * @param hostname 域名
     */
    public static final List lookupSystem(String hostname) throws Exception {
        if (PatchProxy.isSupport(new Object[]{hostname}, null, changeQuickRedirect, true, "a2f54faf69d44db6ff47656b1795cf1d", 4611686018427387904L, new Class[]{String.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{hostname}, null, changeQuickRedirect, true, "a2f54faf69d44db6ff47656b1795cf1d", new Class[]{String.class}, List.class);
        }
        // Blocking call with no deadline of its own; only lookup applies the timeout.
        return Dns.SYSTEM.lookup(hostname);
    }

    @Override
    public List<InetAddress> lookup(@NonNull String host) throws UnknownHostException {
        if (PatchProxy.isSupport(new Object[]{host}, this, changeQuickRedirect, false, "79016808d87d420a28039aa138c4faf3", 4611686018427387904L, new Class[]{String.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{host}, this, changeQuickRedirect, false, "79016808d87d420a28039aa138c4faf3", new Class[]{String.class}, List.class);
        }
        // A lookup that times out is not cancelled. It keeps its worker thread until the
        // system resolver returns.
        Future f = executor.submit(new DnsLookupTask(host));
        try {
            // With TimeoutDns(5, TimeUnit.SECONDS), the caller waits at most 5 seconds from
            // submission.
            List<InetAddress> result = (List<InetAddress>) f.get(timeout, timeUnit);
            return result;
        } catch (Exception e) {
            UnknownHostException exception = new UnknownHostException("Broken system behaviour for dns lookup of " + host);
            // Keeps the real failure as the cause, so a timeout can still be told apart from a
            // resolver error.
            exception.initCause(e);
            throw exception;
        }
    }
}
