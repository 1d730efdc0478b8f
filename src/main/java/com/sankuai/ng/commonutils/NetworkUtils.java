/*
 * 本机网络信息与连通性检测：本机 IP（IPv4 或 IPv6）、MAC 地址，目标 IP 是否可达、端口能否连上
 */
package com.sankuai.ng.commonutils;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.NetworkInterface;
import java.net.Socket;
import java.util.Collections;

public final class NetworkUtils {

    private static final int TIMEOUT_MILLIS = 1000;

    private NetworkUtils() {
    }

    /**
     * 第一个非回环网卡上的地址；useIPv4 为 true 取 IPv4，否则取 IPv6（去掉 %网卡后缀）。没有时返回空串
     */
    public static String getIpAddress(boolean useIPv4) {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                // Interfaces that are down or loopback are skipped, and the rest are scanned in
                // the order the system lists them.
                if (!networkInterface.isUp() || networkInterface.isLoopback()) {
                    continue;
                }
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (address.isLoopbackAddress()) {
                        continue;
                    }
                    boolean isIPv4 = address instanceof Inet4Address;
                    // The first address of the requested family wins, so with several interfaces
                    // the result depends on that order. A non-loopback IPv6 address returned here
                    // may be link-local.
                    if (useIPv4 && isIPv4) {
                        return address.getHostAddress();
                    }
                    if (!useIPv4 && !isIPv4) {
                        String host = address.getHostAddress();
                        // For example, "fe80::1%wlan0" becomes "fe80::1".
                        int index = host.indexOf('%');
                        return index < 0 ? host : host.substring(0, index);
                    }
                }
            }
        } catch (Exception e) {
            // Any failure while listing interfaces gives the same empty string as finding nothing.
            return "";
        }
        return "";
    }

    /**
     * 第一个非回环网卡的 MAC 地址，形如 aa:bb:cc:dd:ee:ff；取不到时返回空串
     */
    public static String getMacAddress() {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] mac = networkInterface.getHardwareAddress();
                // Unlike getIpAddress, this does not require the interface to be up, so the first
                // interface with a hardware address is used even if it is down.
                if (networkInterface.isLoopback() || mac == null || mac.length == 0) {
                    continue;
                }
                StringBuilder builder = new StringBuilder();
                for (byte b : mac) {
                    if (builder.length() > 0) {
                        builder.append(':');
                    }
                    // For a Byte argument, %02x prints the unsigned value, so -85 becomes "ab".
                    builder.append(String.format("%02x", b));
                }
                return builder.toString();
            }
        } catch (Exception e) {
            return "";
        }
        return "";
    }

    /**
     * 目标 IP 在 1 秒内是否可达
     */
    public static boolean ping(String ip) {
        try {
            // getByName resolves a host name first, and that lookup is not bounded by the timeout.
            return InetAddress.getByName(ip).isReachable(TIMEOUT_MILLIS);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 1 秒内能否连上目标 IP 的端口
     */
    public static boolean isPortReachable(String ip, int port) {
        try (Socket socket = new Socket()) {
            // The socket only tests the connection and is closed right after. An unresolved host
            // or a port outside 0-65535 also ends in false.
            socket.connect(new InetSocketAddress(ip, port), TIMEOUT_MILLIS);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
