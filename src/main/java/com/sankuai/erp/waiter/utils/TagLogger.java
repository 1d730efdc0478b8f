/*
 * Writes each log message once under each of several tags through LoganLogger, prefixing the text
 * with the first tag given so every copy shows where it came from. Tags are fixed at construction,
 * taken either from the simple names of classes or from strings, and kept in a set that drops
 * duplicates. printStack uses log to write part of the current thread's call stack, followed by a
 * separator line. Each method first lets PatchProxy forward the call when a replacement is
 * installed.
 */
package com.sankuai.erp.waiter.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.standard.logan.LoganLogger;

import java.util.HashSet;
import java.util.Set;

/**
 * 支持绑定多种不同的Tag，同一条日志将打印到对应的Tag下
 */
public class TagLogger {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Constant true, so log is gated only by whether any tag was given.
     */
    private static final boolean enabled = true;
    /**
     * Holds the distinct tag names; HashSet iteration order is unspecified, so the copies of a
     * message are not written in the order the tags were passed in.
     */
    private Set<String> tags;
    /**
     * The first tag in argument order, kept apart from the set because the set does not keep
     * order; it is the prefix on every line.
     */
    private String firstTag;

    /**
     * Tags are simple class names, so two classes with the same simple name in different packages
     * share one tag.
     */
    public TagLogger(Class<?>... clazz) {
        Class[] argTypes = {Class[].class};
        Object[] argValues = {clazz};
        if (PatchProxy.isSupport(argValues, this, changeQuickRedirect, false, "2c8c1e1309b02d84780f01e41b14aa8b",
                4611686018427387904L, argTypes, void.class)) {
            PatchProxy.accessDispatch(argValues, this, changeQuickRedirect, false, "2c8c1e1309b02d84780f01e41b14aa8b",
                    argTypes, void.class);
            return;
        }

        tags = new HashSet<>(5);
        for (Class<?> cls : clazz) {
            tags.add(cls.getSimpleName());
            // Only the first argument sets firstTag; with no arguments it stays null and tags
            // stays empty.
            if (firstTag == null) {
                firstTag = cls.getSimpleName();
            }
        }
    }

    /**
     * Duplicate strings collapse into one tag, but the first one still sets the prefix: ("A", "B",
     * "A") gives tags {A, B} and firstTag A.
     */
    public TagLogger(String... clazzTags) {
        Class[] argTypes = {String[].class};
        Object[] argValues = {clazzTags};
        if (PatchProxy.isSupport(argValues, this, changeQuickRedirect, false, "b0277e0a8204a343e8a457b9208455e7",
                4611686018427387904L, argTypes, void.class)) {
            PatchProxy.accessDispatch(argValues, this, changeQuickRedirect, false, "b0277e0a8204a343e8a457b9208455e7",
                    argTypes, void.class);
            return;
        }

        tags = new HashSet<>(5);
        for (String tag : clazzTags) {
            tags.add(tag);
            if (firstTag == null) {
                firstTag = tag;
            }
        }
    }

    public void log(String log) {
        Class[] argTypes = {String.class};
        Object[] argValues = {log};
        if (PatchProxy.isSupport(argValues, this, changeQuickRedirect, false, "1ac9c4cd1b90e9ffdf8f1209a63b517a",
                4611686018427387904L, argTypes, void.class)) {
            PatchProxy.accessDispatch(argValues, this, changeQuickRedirect, false, "1ac9c4cd1b90e9ffdf8f1209a63b517a",
                    argTypes, void.class);
            return;
        }

        // With no tags the message is dropped without any output.
        if (enabled) {
            if (!tags.isEmpty()) {
                logToAllTags(log);
            }
        }
    }


    private void logToAllTags(String log) {
        Class[] argTypes = {String.class};
        Object[] argValues = {log};
        if (PatchProxy.isSupport(argValues, this, changeQuickRedirect, false, "ae427d7ea6c89199e1c4754449686afc",
                4611686018427387904L, argTypes, void.class)) {
            PatchProxy.accessDispatch(argValues, this, changeQuickRedirect, false, "ae427d7ea6c89199e1c4754449686afc",
                    argTypes, void.class);
            return;
        }

        // Example: tags {Order, Socket} with firstTag Order and the message "sent" write
        // "[Order]->sent" under Order and again under Socket.
        for (String tag : tags) {
            LoganLogger.log(tag, "[" + firstTag + "]->" + log);
        }
    }

    /**
     * Logs up to size + 1 frames of the callers, starting just after this method's own frame, and
     * then a separator line.
     */
    public void printStack(int size) {
        Class[] argTypes = {int.class};
        Object[] argValues = {size};
        if (PatchProxy.isSupport(argValues, this, changeQuickRedirect, false, "3b6f85caa9cfd04da8bded10c562dec9",
                4611686018427387904L, argTypes, void.class)) {
            PatchProxy.accessDispatch(argValues, this, changeQuickRedirect, false, "3b6f85caa9cfd04da8bded10c562dec9",
                    argTypes, void.class);
            return;
        }

        final StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        boolean start = false;
        for (StackTraceElement ste : stackTrace) {
            // Frames up to and including the first one named printStack are skipped, so the output
            // starts at the code that called it.
            if (!start && "printStack".equals(ste.getMethodName())) {
                start = true;
                continue;
            }
            // size counts down to 0 inclusive, so a size of 2 logs three frames and a negative
            // size logs none.
            if (start && size >= 0) {
                log(">>>" + ste.getClassName() + "." + ste.getMethodName() + "()#" + ste.getLineNumber());
                --size;
            }
        }
        // The separator is written even when no frame was logged.
        log("-----------------");
    }
}
