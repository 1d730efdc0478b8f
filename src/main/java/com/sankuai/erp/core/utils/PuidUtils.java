/*
 * Builds and parses printer identifiers (puids) as plain strings, and sorts any puid into a
 * DriverType by its prefix. The string forms include network "host:port", bluetooth,
 * private-protocol, NSD and prefixed driver forms. getDriverType is the hub: most other methods
 * call it first and act only when the type matches, so its check order decides how an ambiguous
 * string is treated. resolvePuid and resolveIp also ask NsdPrinterManager and DriverManager
 * whether a driver is registered before returning a form. Private-protocol puids share one layout:
 * the protocol prefix, an id, then "_" and a serial number.
 */
package com.sankuai.erp.core.utils;

import static com.sankuai.erp.core.bean.DriverType.*;

import com.sankuai.erp.core.DriverManager;
import com.sankuai.erp.core.NsdPrinterManager;
import com.sankuai.erp.core.PrinterException;
import com.sankuai.erp.core.bean.DriverType;
import com.sankuai.erp.core.nsd.NsdPrintInfo;
import com.sankuai.print.log.Logger2;
import com.sankuai.print.log.LoggerFactory2;

public class PuidUtils {

    private static final Logger2 logger = LoggerFactory2.getLogger("PuidUtils");


    public static String getHost(String str, String errorDefaultHost) {
        String host = errorDefaultHost;
        if (str.contains(":")) {
            String[] arr = str.split(":");
            host = arr[0];
        }
        return host;
    }

    /**
     * 提取端口，如果发生错误则返回指定默认端口
     *
     * @param portPair    包含端口在内的字符串，如 a.b.c.d:port
     * @param defaultPort 发生错误时使用的默认端口
     * @return 端口
     */
    public static int parsePort(String portPair, int defaultPort) {
        int port = defaultPort;
        if (portPair.contains(":")) {
            String[] strings = portPair.split(":");
            if (strings.length > 1) {
                try {
                    port = Integer.parseInt(strings[1]);
                } catch (NumberFormatException e) {
                    // A non-numeric port such as "abc" is only logged, and defaultPort is still
                    // returned.
                    logger.error("parsePortFromPuid()", e);
                }
            }
        }
        return port;
    }

    /**
     * Joins the numbers into a slash path: vId 1, id 2 and sn "A7" give "/1/2/A7", while an empty
     * or null sn drops the last segment and gives "/1/2". Because the result starts with "/",
     * getDriverType classifies it as USB.
     */
    public static String buildPath(int vId, int id, String sn) {
        StringBuilder sb = new StringBuilder();
        sb.append("/");
        sb.append(vId);
        sb.append("/");
        sb.append(id);
        if (!PrinterTextUtils.isEmpty(sn)) {
            sb.append("/");
            sb.append(sn);
        }
        return sb.toString();
    }

    /**
     * An empty or null address gives "", never a bare prefix. The separator is a full-width dash,
     * not ASCII "-", and getBluetoothAddress splits on the same character.
     */
    public static String buildBluetoothPuid(String address) {
        return PrinterTextUtils.isEmpty(address) ? "" : "BLUETOOTH－" + address;
    }

    /**
     * Returns the part between the first and second full-width dash, so an address made by
     * buildBluetoothPuid comes back whole only if it has no such dash itself. Puids without the
     * dash give "".
     */
    public static String getBluetoothAddress(String puid) {
        if (PrinterTextUtils.isEmpty(puid) || !puid.contains("－")) {
            return "";
        }
        String[] strings = puid.split("－");
        return strings.length > 1 ? strings[1] : "";
    }


    public static String buildPrivateProtoPuid(String id) {
        return PrinterTextUtils.isEmpty(id) ? "" : DriverType.PRIVATE_PROTO.prefix + id;
    }

    /**
     * Both parts must be non-empty. The result is the private-protocol prefix plus prefix + "_" +
     * suffix, which getPrivateProtoId and getSerialNumber later split apart at the underscores.
     */
    public static String buildPuidFromParts(String prefix, String suffix) {
        if (!PrinterTextUtils.isEmpty(prefix) && !PrinterTextUtils.isEmpty(suffix)) {
            return buildPrivateProtoPuid(prefix + "_" + suffix);
        }
        return "";
    }

    /**
     * Checks run top to bottom and the first hit wins, so order matters. The first five match
     * their prefix anywhere in the string, USB matches a leading "/" or its prefix, the next four
     * need the whole puid to equal the prefix, and the rest match a leading prefix. Anything
     * unmatched, including "host:port", falls through to NETWORK. puid must be non-null.
     */
    public static DriverType getDriverType(String puid) {
        if (puid.contains(SERIAL.getPrefix())) {
            return SERIAL;
        } else if (puid.contains(DriverType.BLUETOOTH.getPrefix())) {
            return BLUETOOTH;
        } else if (puid.contains(SUNMI.getPrefix())) {
            return SUNMI;
        } else if (puid.contains(DriverType.VELLEREL.getPrefix())) {
            return VELLEREL;
        } else if (puid.contains(DriverType.CENTERM_PRINTER.getPrefix())) {
            return CENTERM_PRINTER;
        } else if (puid.startsWith("/") || puid.startsWith(DriverType.USB.getPrefix())) {
            return USB;
        } else if (CommonUtils.isEqual(puid, DriverType.ACR.getPrefix())) {
            return ACR;
        } else if (CommonUtils.isEqual(puid, MTS4S.getPrefix())) {
            return MTS4S;
        } else if (CommonUtils.isEqual(puid, MTS4Sp.getPrefix())) {
            return MTS4Sp;
        } else if (CommonUtils.isEqual(puid, MTServiceDriver.getPrefix())) {
            return MTServiceDriver;
        } else if (puid.startsWith(DriverType.WIN_DRIVER.getPrefix())) {
            return WIN_DRIVER;
        } else if (puid.startsWith(DriverType.NSD_DRIVER.getPrefix())) {
            return NSD_DRIVER;
        } else if (puid.startsWith(DriverType.COMM_DRIVER.getPrefix())) {
            return COMM_DRIVER;
        } else if (puid.startsWith(DriverType.PRIVATE_PROTO.getPrefix())) {
            return PRIVATE_PROTO;
        } else if (puid.startsWith(DriverType.PARALLEL_DRIVER.getPrefix())) {
            return PARALLEL_DRIVER;
        } else {
            return NETWORK;
        }
    }

    /**
     * Removes the first occurrence of the WIN, COMM or PARALLEL driver prefix; other types and
     * empty or null input are returned as given. replaceFirst treats the prefix as a regular
     * expression, not literal text.
     */
    public static String stripDriverPrefix(String string) {
        if (!PrinterTextUtils.isEmpty(string)) {
            if (DriverType.WIN_DRIVER == getDriverType(string)) {
                string = string.replaceFirst(DriverType.WIN_DRIVER.getPrefix(), "");
            } else if (DriverType.COMM_DRIVER == getDriverType(string)) {
                string = string.replaceFirst(DriverType.COMM_DRIVER.prefix, "");
            } else if (DriverType.PARALLEL_DRIVER == getDriverType(string)) {
                string = string.replaceFirst(DriverType.PARALLEL_DRIVER.prefix, "");
            }
        }
        return string;
    }

    public static String buildNetworkPuid(String host, int port) {
        return PrinterTextUtils.isEmpty(host) ? "" : host + ":" + port;
    }

    /**
     * Turns a bare IP into the puid that a registered driver is known by, or returns the input
     * unchanged; null or empty input gives null.
     */
    public static String resolvePuid(String string) {
        if (PrinterTextUtils.isEmpty(string)) {
            return null;
        }
        try {
            // 带PUID返回
            String puid = NsdPrinterManager.getPuidByIp(string);
            // The NSD puid counts only if DriverManager also holds a driver for it.
            if (!PrinterTextUtils.isEmpty(puid) && DriverManager.getDriver(puid) != null) {
                return puid;
            }

            // 带默认端口返回
            puid = buildNetworkPuid(string, 9100);
            if (DriverManager.getDriver(puid) != null) {
                return puid;
            }
        } catch (PrinterException e) {
            logger.info("查询失败 -> ", e);
        }

        // 均失败，返回源字符串
        return string;
    }

    /**
     * Maps a puid back to an IP, trying in order the NSD record, a four-segment private-protocol
     * id, then the host part before ":". The NSD and host answers count only when DriverManager
     * has a driver for the puid, but the private-protocol branch does not check. Empty input, a
     * lookup failure or no match gives null.
     */
    public static String resolveIp(String string) {
        if (!PrinterTextUtils.isEmpty(string)) {
            try {
                NsdPrintInfo nsdPrintInfo = NsdPrinterManager.getPrintInfo(string);
                if (nsdPrintInfo != null && DriverManager.getDriver(string) != null) {
                    return nsdPrintInfo.getIp();
                }

                if (isPrivateProtoFourSegments(string)) {
                    return getPrivateProtoId(string);
                }

                // With no colon, getHost returns the null default, so only a "host:port" puid
                // yields an IP here.
                String ip = getHost(string, null);
                return DriverManager.getDriver(string) == null ? null : ip;
            } catch (PrinterException e) {
                logger.info("查询失败 -> ", e);
            }
        }

        return null;
    }

    /**
     * 获取NSD PUID，未带NSD前缀时补上前缀
     *
     * @param serviceName DNS PTR记录
     * @return PUID，serviceName为空时返回null
     */
    public static String buildNsdPuid(String serviceName) {
        String puid;

        if (PrinterTextUtils.isEmpty(serviceName)) {
            logger.warn("buildNsdPrinterPuid -> serviceName is Empty");
            puid = null;
        } else if (!serviceName.startsWith(DriverType.NSD_DRIVER.getPrefix())) {
            puid = DriverType.NSD_DRIVER.prefix + serviceName;
        } else {
            puid = serviceName;
        }

        return puid;
    }

    /**
     * 判断给定Puid是否是一段式私有协议Puid。
     * 仅用于符合私有协议的PUID。<br /><br />
     * PUID满足以下条件才认为是一段式私有协议Puid：<br />
     * 1. 使用私有协议，如PRIV-PROTO开头
     * 2. Puid首段采用点连接且分成1段
     */
    @SuppressWarnings({"SameParameterValue", "WeakerAccess"})
    public static boolean isPrivateProtoOneSegment(String puid) {
        return puid != null && PRIVATE_PROTO == getDriverType(puid) && hasSegmentCount(puid, 1);
    }

    /**
     * 判断给定Puid是否是四段式私有协议Puid。
     * 仅用于私有协议的PUID。<br /><br />
     * PUID满足以下条件才认为是四段式私有协议Puid：<br />
     * 1. 使用私有协议，如PRIV-PROTO开头
     * 2. Puid首段采用点连接且分成4段
     */
    @SuppressWarnings({"SameParameterValue", "WeakerAccess"})
    public static boolean isPrivateProtoFourSegments(String puid) {
        return puid != null && PRIVATE_PROTO == getDriverType(puid) && hasSegmentCount(puid, 4);
    }

    private static boolean hasSegmentCount(String puid, int count) {
        return PRIVATE_PROTO == getDriverType(puid) && count == getPrivateProtoId(puid).split("\\.").length;
    }

    /**
     * 获取私有协议ID
     */
    public static String getPrivateProtoId(String puid) {
        // Puids that are not private-protocol give "".
        if (PRIVATE_PROTO != getDriverType(puid)) {
            return "";
        }

        String originId = puid.replaceFirst("PRIV-PROTO:", "");
        return originId.split("_")[0];
    }

    public static String getSerialNumber(String puid) {
        if (PRIVATE_PROTO != getDriverType(puid)) {
            return "";
        }

        String[] fields = puid.split("_");
        if (fields == null || fields.length < 2) {
            logger.error("parseReliableSn -> sn解析错误");
            return "";
        }

        return fields[fields.length - 1];
    }

    /**
     * For PARALLEL and COMM puids, strips the driver prefix and then every literal "\\.\" Windows
     * device-namespace marker, so a remainder "\\.\COM3" becomes "COM3". Other types come back
     * unchanged.
     */
    public static String stripWindowsDevicePrefix(String string) {
        String winDevice = "\\\\.\\";
        if (!PrinterTextUtils.isEmpty(string)) {
            DriverType type = PuidUtils.getDriverType(string);
            if (DriverType.PARALLEL_DRIVER == type || DriverType.COMM_DRIVER == type) {
                return PuidUtils.stripDriverPrefix(string).replace(winDevice, "");
            }
        }
        return string;
    }
}
