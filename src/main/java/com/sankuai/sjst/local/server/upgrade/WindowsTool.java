/*
 * Wraps four native Windows queries behind one shared instance. The native library is loaded once
 * during class initialization, and only on Windows. Each public method returns null or 0 when
 * loading failed or when its native call throws.
 */
package com.sankuai.sjst.local.server.upgrade;

import com.sankuai.sjst.local.server.utils.JniUtil;
import com.sankuai.sjst.local.server.utils.PlatformUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WindowsTool {
    private static final Logger log = LoggerFactory.getLogger(WindowsTool.class);

    static {
        // On other platforms jniOk keeps its default false, so every getter returns its fallback
        // without touching native code.
        if (PlatformUtils.isWindows()) {
            jniOk = JniUtil.loadLib("upgrade", "ls_jni");
        }
    }

    private native static String jniGetModuleFileName();

    private native static String jniGetCommandLine();

    private native static long jniGetTotalMemory();

    private native static long jniGetFreeMemory();

    public String getModuleFileName() {
        if (!jniOk) {
            return null;
        }
        try {
            return jniGetModuleFileName();
        } catch (Exception | LinkageError e) {
            log.error("getModuleFileName fail", e);

        }
        return null;
    }

    public String getCommandLine() {
        if (!jniOk) {
            return null;
        }
        try {
            return jniGetCommandLine();
        } catch (Exception | LinkageError e) {
            log.error("getCommandLine fail", e);
        }
        return null;
    }

    public long getTotalMemory() {
        if (!jniOk) {
            return 0;
        }
        try {
            return jniGetTotalMemory();
        } catch (Exception | LinkageError e) {
            log.error("getTotalMemory fail", e);
        }
        // The caller gets 0 both when the library or call fails and when a real value is zero, so
        // the two cases cannot be told apart.
        return 0;
    }

    public long getFreeMemory() {
        if (!jniOk) {
            return 0;
        }
        try {
            return jniGetFreeMemory();
        } catch (Exception | LinkageError e) {
            log.error("getFreeMemory fail", e);
        }
        return 0;
    }

    private static final WindowsTool INSTANCE = new WindowsTool();

    public static WindowsTool getInstance() {
        return INSTANCE;
    }
    // no initializer here: the static block above sets it first
    private static boolean jniOk;
}
