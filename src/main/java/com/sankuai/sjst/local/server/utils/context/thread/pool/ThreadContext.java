/*
 * Keeps a global registry of per-thread context slots, one ThreadLocal per registered class.
 * getAllThreadCtx snapshots the current thread's value for every registered class.
 * backupAndSetContextInWhole installs such a snapshot on another thread and returns that thread's
 * previous values. restoreBackupInWhole puts those values back and clears any that were null. Only
 * classes registered through newInstance take part; snapshot keys with no registered slot are
 * skipped.
 */
package com.sankuai.sjst.local.server.utils.context.thread.pool;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 线程上下文管理
 * ThreadContext
 */

public class ThreadContext<Ctx> {

    /**
     * Each class maps to a single ThreadContext, so every newInstance call for the same class
     * shares one slot.
     */
    private final static ConcurrentHashMap<Class<?>, ThreadContext<?>> ctxMap = new ConcurrentHashMap<>();
    private final Class<Ctx> entityClass;
    private final ThreadLocal<Ctx> CONTEXTS;

    public static Map<Class<?>, Object> backupAndSetContextInWhole(Map<Class<?>, Object> newContexts) {
        Map<Class<?>, Object> retBackUp = new HashMap<>();

        if (newContexts != null) {
            for (Map.Entry<Class<?>, Object> entry : newContexts.entrySet()) {
                Object backup = backupAndSetContextInWhole(entry.getKey(), entry.getValue());
                retBackUp.put(entry.getKey(), backup);
            }
        }

        return retBackUp;
    }

    public static void restoreBackupInWhole(Map<Class<?>, Object> backUp) {
        if (backUp != null) {
            for (Map.Entry<Class<?>, Object> entry : backUp.entrySet()) {
                restoreBackupInWhole(entry.getKey(), entry.getValue());
            }
        }
    }

    public static Map<Class<?>, Object> getAllThreadCtx() {
        Map<Class<?>, Object> allThreadCtx = new HashMap<>();
        for (Map.Entry<Class<?>, ThreadContext<?>> entry : ctxMap.entrySet()) {
            // Unset slots are recorded as null, so installing the snapshot elsewhere also
            // overwrites the target thread's value with null. Example: if thread A set only the
            // trace id, the snapshot holds that id for String.class and null for the other
            // registered classes.
            allThreadCtx.put(entry.getKey(), entry.getValue() == null ? null : entry.getValue().get());
        }
        return allThreadCtx;
    }

    private static <T> T backupAndSetContextInWhole(Class<?> clz, T newContext) {
        // Snapshot keys come from the registry, which cannot hold a null key, so this fires only
        // for maps built by other callers.
        if (clz == null) {
            throw new RuntimeException("@backupAndSetContextInWhole clazz is null");
        }
        T backup = null;
        ThreadContext<T> ctx = (ThreadContext<T>) ctxMap.get(clz);
        if (ctx != null) {
            backup = ctx.backupAndSetContext(newContext);
        }

        return backup;
    }

    private static <T> void restoreBackupInWhole(Class<?> clz, T backup) {
        ThreadContext<T> ctx = (ThreadContext<T>) ctxMap.get(clz);
        if (ctx != null) {
            ctx.restoreBackup(backup);
        }

    }

    public static <T> ThreadContext<T> newInstance(Class<T> clazz) {
        ThreadContext<T> ctx = (ThreadContext<T>) ctxMap.get(clazz);
        // Double-checked under the class lock, so two threads registering the same class at once
        // end up with one instance.
        if (ctx == null) {
            synchronized (ThreadContext.class) {
                ctx = (ThreadContext<T>) ctxMap.get(clazz);
                if (ctx == null) {
                    ctx = new ThreadContext<>(clazz);
                    ctxMap.putIfAbsent(clazz, ctx);
                }
            }
        }
        return ctx;
    }

    private ThreadContext(Class<Ctx> clazz) {
        entityClass = clazz;
        CONTEXTS = new ThreadLocal<>();
    }

    public Ctx backupAndSetContext(Ctx newContext) {
        Ctx backup = CONTEXTS.get();
        set(newContext);
        return backup;
    }

    public void restoreBackup(Ctx backup) {
        // A null backup means the slot was unset. The entry is therefore removed rather than set
        // to null, which leaves the ThreadLocal cleared.
        if (backup == null) {
            this.clear();
        } else {
            set(backup);
        }
    }

    public void set(Ctx context) {
        CONTEXTS.set(context);
    }

    public Ctx get() {
        Ctx ctx = CONTEXTS.get();
        return ctx != null ? ctx : null;
    }

    public void clear() {
        CONTEXTS.remove();
    }

    private boolean typeOf(Class<?> clazz) {
        return entityClass.equals(clazz);
    }

}
