/*
 * Environment of this host for the remote log service: the deployment environment read from the
 * host's appenv file, and the local IP address.
 */
package com.meituan.inf.xmdlog.remote.util;

import com.meituan.inf.xmdlog.remote.model.XMDHostEnv;

import java.net.InetAddress;

import org.apache.logging.log4j.scribe.util.AppEnvironment;
import org.apache.logging.log4j.scribe.util.HostEnv;

public class EnvUtil {

    /** null when the environment is not configured or unknown. */
    public static XMDHostEnv getEnvironment() {
        HostEnv env = AppEnvironment.getEnv();
        return env == HostEnv.UNKNOWN ? null : XMDHostEnv.valueOf(env.name());
    }

    public static boolean isProductionEnv() {
        return getEnvironment() == XMDHostEnv.PROD;
    }

    public static String getLocalIp() {
        try {
            return InetAddress.getLocalHost().getHostAddress();
        } catch (Exception e) {
            return null;
        }
    }
}
