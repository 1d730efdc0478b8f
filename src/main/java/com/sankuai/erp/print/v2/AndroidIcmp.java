/*
 * Checks whether a host answers a single ping by running the system ping binary, treating exit
 * status 0 as reachable.
 */
package com.sankuai.erp.print.v2;

import com.sankuai.erp.core.net.Icmp;
import com.sankuai.print.log.Logger2;
import com.sankuai.print.log.LoggerFactory2;

import java.io.IOException;

public class AndroidIcmp implements Icmp {
    private static final Logger2 logger = LoggerFactory2.getLogger("AndroidICMP");

    @Override
    public boolean isReachable(String targetHost) {
        // Starts non-zero, so a failed launch or an interrupted wait reports the host as
        // unreachable.
        int status = 1;
        Runtime runtime = Runtime.getRuntime();
        Process process = null;
        try {
            // host passed as a single argument so it cannot add options to the command
            process = runtime.exec(new String[]{"/system/bin/ping", "-c", "1", String.valueOf(targetHost)});
            status = process.waitFor();
        } catch (InterruptedException | IOException e) {
            logger.error("isReachable()", e);
            if (e instanceof InterruptedException) {
                Thread.currentThread().interrupt();
            }
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
        return status == 0;
    }
}
