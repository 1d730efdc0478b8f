/*
 * Exposes four key getters implemented in native code. The static block registers the class with
 * the installer during class initialisation, which happens before any of these methods can run.
 */
package com.sankuai.sjst.rms.ls.common.crypto;

import mt.protect.Installer;

public class SecureUtil {

    static {
        Installer.installClass(SecureUtil.class, 0);
    }

    public static native String getOfflineLoginKey();

    public static native String getLogKey();

    public static native String getLSSignKey();

    /**
     * 获取上云签名密钥
     */

    public static native String getCloudSignKey();
}
