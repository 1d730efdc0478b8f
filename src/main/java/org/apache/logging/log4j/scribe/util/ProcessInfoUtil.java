/*
 * Facts about this process for the appenders: whether it runs in the production environment.
 */
package org.apache.logging.log4j.scribe.util;

public class ProcessInfoUtil {

    public static boolean isOnline() {
        return AppEnvironment.getEnv() == HostEnv.PROD;
    }
}
