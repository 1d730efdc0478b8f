/*
 * Hands out a reusable StringBuilder for each thread. A single instance built in the static
 * initializer holds a ThreadLocal of weak references. getBuilder returns the calling thread's
 * builder cleared of old text, or makes a new one when none exists or the old one was reclaimed by
 * the garbage collector.
 */
package com.sankuai.erp.waiter.service.core.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;

public class StringBuilderCache {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static StringBuilderCache instance;
    /**
     * Each thread sees only its own slot. The weak reference lets an unused builder be collected,
     * in which case getBuilder makes a new one.
     */
    private ThreadLocal<WeakReference<StringBuilder>> builderHolder;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "349fc6573e5b563a14f1e3bb46d54c36", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "349fc6573e5b563a14f1e3bb46d54c36", new Class[0], Void.TYPE);
        } else {
            instance = new StringBuilderCache();
        }
    }

    public StringBuilderCache() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "73eff6f846e801b393f936bc4ac45f5b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "73eff6f846e801b393f936bc4ac45f5b", new Class[0], Void.TYPE);
        } else {
            builderHolder = new ThreadLocal<>();
        }
    }

    public static StringBuilderCache getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "ce719677ac383b33a35011e2c17e75d9", 4611686018427387904L, new Class[0], StringBuilderCache.class)) {
            return (StringBuilderCache) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "ce719677ac383b33a35011e2c17e75d9", new Class[0], StringBuilderCache.class);
        }
        return instance;
    }

    public StringBuilder getBuilder() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5a93d14002d0842b95dadc6bf6c92ab4", 4611686018427387904L, new Class[0], StringBuilder.class)) {
            return (StringBuilder) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5a93d14002d0842b95dadc6bf6c92ab4", new Class[0], StringBuilder.class);
        }
        // Repeated calls from one thread return the same object, so a caller must finish with its
        // text before calling again, or the delete below wipes it.
        WeakReference<StringBuilder> ref = builderHolder.get();
        if (ref == null) {
            StringBuilder b = new StringBuilder();
            WeakReference<StringBuilder> nRef = new WeakReference<StringBuilder>(b);
            builderHolder.set(nRef);
            return b;
        }
        StringBuilder builder = ref.get();
        if (builder == null) {
            builder = new StringBuilder();
            WeakReference<StringBuilder> nRef = new WeakReference<StringBuilder>(builder);
            builderHolder.set(nRef);
            return builder;
        }
        // Clearing with delete keeps the builder's capacity, so a buffer grown by earlier use is
        // reused.
        builder.delete(0, builder.length());
        return builder;
    }
}
