/*
 * Runs one shell command line (sh -c) and waits for it to end; the print host uses it to write the
 * cash-drawer control files of devices that open the drawer through sysfs. A failure is logged and
 * otherwise ignored.
 */
package com.sankuai.erp.print.utils;

import com.sankuai.print.log.Logger2;
import com.sankuai.print.log.LoggerFactory2;

public final class ShellUtils {
    private static final Logger2 LOG = LoggerFactory2.getLogger("ShellUtils");

    private ShellUtils() {
    }

    public static void exec(String command) {
        try {
            Runtime.getRuntime().exec(new String[]{"sh", "-c", command}).waitFor();
        } catch (Exception e) {
            LOG.error("exec() -> " + command, e);
        }
    }
}
