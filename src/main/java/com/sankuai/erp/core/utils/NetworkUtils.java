/*
 * Answers network questions for printer hosts. It checks whether an address is blocked, either by
 * a registered IpFilter or by a failed TCP connect, and lists this machine's IPv4 addresses.
 * Blocking checks need setIpFilter first, because isIpFiltered throws without a filter. Local
 * addresses come only from interfaces that are up, not loopback and not virtual.
 */
package com.sankuai.erp.core.utils;

import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.NetworkInterface;
import java.net.Socket;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

public class NetworkUtils {

    private static final Logger LOG = LoggerFactory.getLogger("NetworkMonitorUtil");
    private static final String TAG = "NetworkMonitorUtil";

    /**
     * Null until setIpFilter is called, and isIpFiltered throws IllegalStateException while it
     * stays null.
     */
    private static IpFilter ipFilter;

    public interface IpFilter{
        boolean isFiltered(String ip);
    }

    public static void setIpFilter(IpFilter ipFilter){
        NetworkUtils.ipFilter = ipFilter;
    }

    public static boolean isHostBlocked(String ip, int port){
        // Short-circuits: a filtered address is reported blocked without opening a socket. Only an
        // unfiltered address costs a connect attempt of up to 2000 ms.
        return isIpFiltered(ip) || !isPortReachable(ip, port);
    }

    public static boolean isIpFiltered(String ip){
        if(ipFilter == null){
            throw new IllegalStateException("No NetworkMonitorTools ！ You must onInit an NetworkMonitorTools");
        }
        boolean filtered = ipFilter.isFiltered(ip);
        return filtered;
    }

    public static boolean isPortReachable(String ip, int port){
        return isPortOpen(ip, port, 2000);
    }

    /**
     * Any failure to connect within timeout milliseconds gives false, including an unresolvable
     * host or a refused port. A successful connect gives true, and the socket is closed at once in
     * finally.
     */
    public static boolean isPortOpen(String ip, int port, int timeout){
        Socket socket = null;
        try{
            InetSocketAddress sockaddr = new InetSocketAddress(ip, port);
            socket = new Socket();
            socket.connect(sockaddr, timeout);
            return true;
        }catch (Exception e){
            return false;
        }finally {
            StreamUtils.closeQuietly(socket);
        }
    }

    /**
     * Returns the first non-loopback IPv4 address found, in the order the platform lists
     * interfaces and addresses. Returns null when there is none or when enumeration fails.
     */
    public static String getLocalIpAddress2(){

        try {
            Enumeration<NetworkInterface> networks = NetworkInterface.getNetworkInterfaces();
            if(networks == null){
                return null;
            }
            while (networks.hasMoreElements()) {
                NetworkInterface network = networks.nextElement();
                if(network != null && !network.isLoopback() && network.isUp() && !network.isVirtual()){
                    Enumeration<InetAddress> addrs = network.getInetAddresses();
                    while (addrs.hasMoreElements()){
                        InetAddress inetAddr = addrs.nextElement();
                        if (!inetAddr.isLoopbackAddress() && inetAddr instanceof Inet4Address) {
                            return inetAddr.getHostAddress();
                        }
                    }
                }
            }
        } catch (SocketException e) {
            LOG.error("getLocalIpAddress()", e);
        }
        return null;

    }

    public static List<String> getAvailableLocalIps() {
        List<String> localIps = getLocalIps();
        if (CollectionUtils2.isAnyEmpty(localIps)) {
            return Collections.emptyList();
        }

        //过滤localIp
        for (Iterator<String> iterator = localIps.iterator(); iterator.hasNext(); ) {
            String ip = iterator.next();
            if (StringUtils2.isEmpty(ip) || !isValidIpv4(ip)) {
                LOG.warn("filterAvailableLocalIp() localIP : {}", ip);
                iterator.remove();
            }
        }
        return localIps;
    }

    public static List<String> getLocalIps() {
        List<String> localIps = new ArrayList<String>();
        try {
            Enumeration<NetworkInterface> networks = NetworkInterface.getNetworkInterfaces();
            if(networks == null){
                return localIps;
            }
            while (networks.hasMoreElements()) {
                NetworkInterface network = networks.nextElement();
                if(network != null && !network.isLoopback() && network.isUp() && !network.isVirtual()){
                    Enumeration<InetAddress> addrs = network.getInetAddresses();
                    while (addrs.hasMoreElements()){
                        InetAddress inetAddr = addrs.nextElement();
                        // Keeps only non-empty, non-loopback IPv4 addresses and skips a string
                        // already collected, so an address seen on two interfaces is listed once.
                        if (!StringUtils2.isEmpty(inetAddr.getHostAddress()) && !localIps.contains(inetAddr.getHostAddress()) && !inetAddr.isLoopbackAddress() && inetAddr instanceof Inet4Address) {
                            localIps.add(inetAddr.getHostAddress());
                        }
                    }
                }
            }
        } catch (SocketException e) {
            // On SocketException the addresses collected so far are still returned.
            LOG.error("getLocalIpAddress()", e);
        }
        return localIps;
    }

    public static boolean isValidIpv4(String ip) {
        if (StringUtils2.isEmpty(ip)) {
            return false;
        }
        String[] ipKeys = ip.split("\\.");
        if (ipKeys.length != 4) {
            return false;
        }

        for (String key : ipKeys) {
            try {
                int aKey = Integer.parseInt(key);
                if (aKey < 0 || aKey > 255) {
                    return false;
                }
            } catch (NumberFormatException ignore) {
                return false;
            }
        }

        return true;
    }
}
