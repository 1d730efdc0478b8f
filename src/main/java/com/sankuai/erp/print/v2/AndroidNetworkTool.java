/*
 * Answers network queries from the Android side: it reports the Wi-Fi DHCP gateway address, and it
 * looks up the MAC address that the kernel ARP table holds for an IP.
 */
package com.sankuai.erp.print.v2;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;

import com.sankuai.erp.core.net.NetworkUtils;
import com.sankuai.erp.core.utils.IoUtils;
import com.sankuai.print.log.Logger2;
import com.sankuai.print.log.LoggerFactory2;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

/**
 * Android 网络工具类
 */
public class AndroidNetworkTool implements NetworkUtils.NetworkInfoProvider {
    private static final Logger2 logger = LoggerFactory2.getLogger("AndroidNetworkTool");
    static final AndroidNetworkTool instance = new AndroidNetworkTool();

    private AndroidNetworkTool() {
    }


    @Override
    public String getLocalIp() {
        try {
            WifiManager wm = (WifiManager) AndroidEnvironment.getAppContext().getSystemService(Context.WIFI_SERVICE);
            if (wm != null) {
                DhcpInfo dhcInfo = wm.getDhcpInfo();
                // Returns the gateway of the current DHCP lease, not this device's own address; a
                // missing context or missing DHCP info ends in the catch and yields an empty
                // string.
                return NetworkUtils.intToIp(dhcInfo.gateway);
            }
        } catch (Exception e) {
            logger.error("getGateWay() -> {}", e);
        }
        return "";
    }

    @Override
    public String queryHostInfo(String hostIp) {
        Map<String, String> result = new HashMap<>();

        Process process = null;
        InputStream is = null;
        BufferedReader br = null;

        try {
            process = Runtime.getRuntime().exec("cat proc/net/arp");
            is = process.getInputStream();
            br = new BufferedReader(new InputStreamReader(is));
            String line = null;
            while ((line = br.readLine()) != null) {
                // Skips the header line, whose column titles contain IP, and incomplete entries
                // whose MAC is all zeros.
                if (!line.contains("00:00:00:00:00:00") && !line.contains("IP")) {
                    // Column 0 holds the IP and column 3 the hardware address. A later line with
                    // the same IP overwrites the earlier entry, and a line that is too short
                    // throws, which ends the read with whatever was gathered so far.
                    line = line.split("\\s+")[0] + "#" + line.split("\\s+")[3];  //IP#MAC
                    result.put(line.split("#")[0], line.split("#")[1]);
                }
            }
        } catch (Exception e) {
            logger.error("catArp() -> ", e);
        } finally {
            IoUtils.closeQuietly(br);
            IoUtils.closeQuietly(is);
            if (process != null) {
                try {
                    process.destroy();
                } catch (Exception e) {
                }
            }
        }
        // Null when the host has no complete ARP entry or the read failed.
        return result.get(hostIp);
    }
}
