/*
 * Checks whether network hosts can be reached and lists this device's IPv4 addresses. Reachability
 * tries ICMP through one shared Icmp handler first and falls back to a timed TCP connect, so
 * setIcmpChecker must run before isHostReachable or isPingReachable is used. Address lookup walks
 * the system's network interfaces, skips loopback, down and virtual ones, and keeps non-loopback
 * IPv4 addresses. getAvailableLocalIps then filters that list through isValidIpv4.
 */
package com.sankuai.erp.core.net;

import com.sankuai.erp.core.utils.CollectionUtil;
import com.sankuai.erp.core.utils.IoUtils;
import com.sankuai.erp.core.utils.PrinterTextUtils;
import com.sankuai.erp.core.utils.SocketFactory;
import com.sankuai.print.log.Logger2;
import com.sankuai.print.log.LoggerFactory2;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.NetworkInterface;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

public class NetworkMonitorUtil {

    private static final Logger2 logger = LoggerFactory2.getLogger("NetworkMonitorUtil");

    //全局的ICMP处理
    private static Icmp icmpChecker;

    /**
     * 需要在app初始化的时候调用
     */
    public static void setIcmpChecker(Icmp checker){
        icmpChecker = checker;
    }

    public static boolean isHostReachable(String host, int port) {
        // Ping runs first. The TCP probe, which can block for up to 2000 ms, runs only when ping
        // reports the host unreachable.
        boolean isReachable = isPingReachable(host);
        return isReachable || isPortOpen(host, port);
    }

    public static boolean isPingReachable(String host) {
        // Throwing here, rather than reporting unreachable, means a missing setIcmpChecker call
        // shows up as an exception instead of every host looking down.
        if (icmpChecker == null){throw new IllegalStateException("No ICMP ！ You must onInit an ICMP");}
        return icmpChecker.isReachable(host);
    }

    public static boolean isPortOpen(String address, int port) {
        return canConnect(address, port, 2000);
    }

    public static boolean isPrinterPortOpen(String address) {
        // Uses the fixed port 9100 with a 500 ms timeout, shorter than the 2000 ms that isPortOpen
        // uses.
        return canConnect(address, 9100, 500);
    }

    /**
     * Any failure gives false: an out-of-range port, an unresolvable name, a refused connection or
     * a timeout. The timeout is in milliseconds, and 0 waits without limit, as Socket.connect
     * defines. The socket is closed in every case.
     */
    public static boolean canConnect(String target, int port, int timeout){
        Socket socket = null;
        boolean isConnected = false;
        try {
            InetSocketAddress addr = new InetSocketAddress(target, port);
            socket = SocketFactory.createSocket();
            socket.connect(addr, timeout);
            // This is set only after connect returns normally, so reaching this line is the only
            // way to return true.
            isConnected = true;
        } catch (Exception ignored) {
        } finally {
            IoUtils.closeQuietly(socket);
        }
        return isConnected;
    }

    /**
     * 获取本机 ip 地址
     */
    public static String getLocalIpAddress2() {
        // Returns the first match in interface enumeration order, so on a device with several
        // active interfaces the result depends on that order. Null means there is no interface, no
        // match, or an error that was logged.
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            if (interfaces == null) {
                return null;
            }
            while (interfaces.hasMoreElements()) {
                NetworkInterface networkInterface = interfaces.nextElement();
                if (null == networkInterface){
                    continue;
                }

                if (networkInterface.isLoopback() || !networkInterface.isUp() || networkInterface.isVirtual()) {
                    //不是本地回调地址，设备网络是up状态才参与筛选；
                    continue;
                }
                Enumeration<InetAddress> inetAddresses = networkInterface.getInetAddresses();
                while (inetAddresses.hasMoreElements()) {
                    InetAddress address = inetAddresses.nextElement();
                    // IPv6 and loopback entries on the interface are skipped, and the first IPv4
                    // address ends the whole search.
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Throwable e) {
            logger.error("getLocalIpAddress()", e);
        }
        return null;
    }

    /**
     * 获取本机有效的 ip 地址
     */
    public static List<String> getAvailableLocalIps() {
        // getAllLocalIps returns a fresh ArrayList, so rejected entries are removed from it in
        // place. The empty case returns an immutable empty list instead, so callers must not add
        // to the result.
        List<String> ips = getAllLocalIps();
        if (CollectionUtil.isEmpty(ips)) {
            return Collections.emptyList();
        }
        Iterator<String> iterator = ips.iterator();
        while (iterator.hasNext()) {
            String ip = iterator.next();
            if(!PrinterTextUtils.isEmpty(ip) && isValidIpv4(ip)) {
                continue;
            }
            logger.warn("filterAvailableLocalIp() localIP : {}", ip);
            iterator.remove();
        }
        return ips;
    }

    /**
     * 获取所有 ip 地址
     */
    public static List<String> getAllLocalIps() {
        // Unlike getLocalIpAddress2, this collects every IPv4 address from every qualifying
        // interface, in enumeration order and without duplicates. If an error occurs, the
        // addresses gathered so far are still returned.
        List<String> ips = new ArrayList<>();
        try {
            Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
            if (en == null) {
                return ips;
            }
            while (en.hasMoreElements()) {
                NetworkInterface nif = en.nextElement();
                if (null == nif){
                    continue;
                }

                if (nif.isLoopback() || !nif.isUp() || nif.isVirtual()) {
                    //不是本地回调地址，设备网络是up状态才参与筛选；
                    continue;
                }
                Enumeration<InetAddress> inet = nif.getInetAddresses();
                while (inet.hasMoreElements()) {
                    InetAddress ip = inet.nextElement();
                    // The contains check keeps an address that appears on two interfaces only
                    // once.
                    if(!PrinterTextUtils.isEmpty(ip.getHostAddress()) && !ips.contains(ip.getHostAddress()) && !ip.isLoopbackAddress() && ip instanceof Inet4Address){
                        ips.add(ip.getHostAddress());
                    }
                }
            }
        } catch (Throwable e) {
            logger.error("getLocalIpAddress()", e);
        }
        return ips;
    }

    public static boolean isValidIpv4(final String ip) {
        if (PrinterTextUtils.isEmpty(ip)) {
            return false;
        }
        String[] slices = ip.split("\\.");
        if (slices.length != 4) {
            return false;
        }
        for (String s : slices) {
            try {
                int ipseg = Integer.parseInt(s);
                if (ipseg < 0 || ipseg > 255) {
                    return false;
                }
            } catch (NumberFormatException e) {
                return false;
            }
        }
        return true;
    }

    public static boolean isIpValid2(String ip){
        if (PrinterTextUtils.isEmpty(ip)){
            logger.info("isIpValid() ip is null");
            return false;
        }

        if (!isValidIpv4(ip)){
            logger.info("isIpValid() ip is invalid, ip -> {}", ip);
            return false;
        }

        return true;
    }

}
