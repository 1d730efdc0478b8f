/*
 * Supplies a key string, choosing between a fixed debug constant and a prefix of
 * DeviceInfo2.signature according to a static flag. setDebugMode() writes the flag and getKey()
 * reads it on each call, so the mode must be set before the key is fetched.
 */
package com.sankuai.erp.waiter.service.actions.parse;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.DeviceInfo2;
import com.sankuai.erp.platform.component.log.Logger;

/**
 * 密钥生成
 */

public class KeyCreator {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared across all callers; it stays false until setDebugMode(true) is called.
     */
    private static boolean debugMode;

    private final static String DEBUG_KEY = "DEBUG_ENCRYPT_KEY";
    public KeyCreator() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
        }
    }

    public static String getKey() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "", new Class[0], String.class);
        }
        String key;
        if (debugMode) {
            key = DEBUG_KEY;
        } else {
            // substring(0, 20) needs the signature to be at least 20 chars long. A shorter one
            // throws StringIndexOutOfBoundsException, and a null one throws NullPointerException.
            key = DeviceInfo2.signature.substring(0, 20);
        }
        Logger.verbose("KeyCreator", "[getKey]");
        return key;
    }

    public static void setDebugMode(boolean mode) {
        if (PatchProxy.isSupport(new Object[]{new Byte(mode ? (byte) 1 : 0)}, null, changeQuickRedirect, true, "", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(mode ? (byte) 1 : 0)}, null, changeQuickRedirect, true, "", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        debugMode = mode;
    }
}
