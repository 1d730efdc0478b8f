/*
 * Gives static access to network information supplied by a NetworkInfoProvider, which setProvider
 * must install before getLocalIp or queryHostInfo is called. intToIp is a standalone conversion.
 */
package com.sankuai.erp.core.net;

import com.sankuai.print.log.Logger2;
import com.sankuai.print.log.LoggerFactory2;

public final class NetworkUtils {

    private static final Logger2 logger = LoggerFactory2.getLogger("NetworkUtils");
    private static NetworkInfoProvider provider;

    private NetworkUtils() {
    }

    public static void setProvider(NetworkInfoProvider provider) {
        NetworkUtils.provider = provider;
    }

    /**
     * @return ip address
     */
    public static String getLocalIp() {
       return provider.getLocalIp();
    }

    /**
     * The low byte becomes the first octet. For example, 0x0101A8C0 gives 192.168.1.1. Masking
     * each shifted value with 0xFF keeps sign extension from a negative int out of the octets.
     */
    public static String intToIp(int iNet) {
        return (iNet & 0xFF) + "." +
                ((iNet >> 8) & 0xFF) + "." +
                ((iNet >> 16) & 0xFF) + "." +
                ((iNet >> 24) & 0xFF);
    }

    /**
     * 根据ip查询硬件信息
     */
    public static String queryHostInfo(String ip) {
        String hostInfo = null;
        // An invalid IPv4 string returns null without asking the provider, and any exception from
        // the provider also becomes null.
        if(NetworkMonitorUtil.isValidIpv4(ip)) {
            try {

                hostInfo = provider.queryHostInfo(ip);
            } catch (Exception e) {
                // ignore
            }
        }
        return hostInfo;
    }

    /**
     * 网络信息接口
     */
    public interface NetworkInfoProvider{
        /**
         * @return ip address
         */
        String getLocalIp();

        /**
         * 根据ip查询硬件信息
         */
        String queryHostInfo(String ip);
    }

}
