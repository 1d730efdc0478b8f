/*
 * Keeps one Context per thread through ThreadContext, holding the throwables recorded during that
 * thread's work. get() lazily installs a Context with an empty list, so addThrowable and
 * getDiskFullException work without an earlier set(). clear() drops the thread's Context, so the
 * next get() starts with a fresh empty list.
 */
package com.sankuai.sjst.rms.ls.common.context;

import com.sankuai.sjst.local.server.utils.CollectionUtils;
import com.sankuai.sjst.local.server.utils.context.thread.pool.ThreadContext;
import com.sankuai.sjst.rms.ls.common.exception.RmsException;
import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;

import java.util.ArrayList;
import java.util.List;

import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 系统级别的上下文
 *
 */
public class SystemContext {

    private static final ThreadContext<Context> CONTEXTS = ThreadContext.newInstance(Context.class);

    public static void set(Context context) {
        CONTEXTS.set(context);
    }

    public static Context get() {
        if (CONTEXTS.get() == null) {
            CONTEXTS.set(Context.builder().throwables(new ArrayList<Throwable>()).build());
        }
        return CONTEXTS.get();
    }

    public static void clear() {
        CONTEXTS.clear();
    }

    public static void addThrowable(Exception e) {
        get().getThrowables().add(e);
    }

    /**
     * Scans the recorded throwables in insertion order and returns the first RmsException whose
     * code equals DISK_FULL's code, or null when nothing matches or the list is empty.
     */
    public static RmsException getDiskFullException() {
        if (!CollectionUtils.isEmpty(get().getThrowables())) {
            for (Throwable e : get().getThrowables()) {
                if (e instanceof RmsException && ((RmsException) e).getCode() == ExceptionCode.DISK_FULL.getCode()) {
                    return (RmsException) e;
                }
            }
        }
        return null;
    }
    @Data
    @EqualsAndHashCode
    @ToString
    @Builder
    public static class Context {
        List<Throwable> throwables;
    }
}
