/*
 * Decides whether an IP passes the filter by running the system ping once against it. The call
 * returns true only when ping exits with 0, meaning a reply came back. A failed launch or an
 * interrupted wait gives false.
 */
package com.sankuai.erp.print.v2;

import com.sankuai.erp.core.utils.NetworkUtils;

import java.io.IOException;

public class PingNetworkMonitor implements NetworkUtils.IpFilter {


    @Override
    public boolean isFiltered(String ip) {
        Runtime runtime = Runtime.getRuntime();
        Process process = null;
        try {
            // 以参数数组执行，避免地址中夹带额外参数
            String[] cmd = {"/system/bin/ping", "-c", "1", ip};
            process = runtime.exec(cmd);
            // This blocks the calling thread until ping exits, which can take as long as ping's
            // own timeout.
            int value = process.waitFor();
            if (value == 0) {
                return true;
            } else {
                return false;
            }
        } catch (InterruptedException | IOException e) {
            if (e instanceof InterruptedException) {
                // The interrupt flag is restored so that code further up can still see the
                // interruption.
                Thread.currentThread().interrupt();
            }
            return false;
        } finally {
            if (process != null) {
                // The process is destroyed on every path, including after an exception, so no ping
                // process outlives the call.
                process.destroy();
            }
        }
    }
}
