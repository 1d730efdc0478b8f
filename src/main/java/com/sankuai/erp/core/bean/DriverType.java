/*
 * Lists driver kinds, each with a numeric type, a device-name prefix and a flag for whether the
 * driver is local. Both fromType lookups scan values() in declaration order and return USB when
 * nothing matches, so they never return null.
 */
package com.sankuai.erp.core.bean;

import com.sankuai.erp.core.utils.KeepThis;

@KeepThis
public enum DriverType {
    /**
     * 神米打印驱动
     */
    SUNMI(0, "T1-GPIOINT", true),
    /**
     * 网络端口打印驱动
     */

    NETWORK(1, "NETWORK", false),
    /**
     * USB端口打印驱动
     */
    USB(2, "USB", false),

    /**
     * 侍+驱动
     */
    WAITER_SUMMIT(3, "T1-GPIOINT", true),

    /**
     * serial串口驱动
     */
    SERIAL(4, "SERIAL", true),

    /**
     * 蓝牙串口驱动
     */
    BLUETOOTH(5, "BLUETOOTH", false),

    /**
     * ACR-PRINTER打印驱动
     */
    ACR(6, "ACR-PRINTER", true),
    /**
     * ACR, MTS4S and MTS4Sp share type 6, so fromType(6) always returns ACR, the first of them;
     * SUNMI and WAITER_SUMMIT likewise share the prefix T1-GPIOINT.
     */
    MTS4S(6, "MTS4S-PRINTER", true),
    MTS4Sp(6, "MTS4Sp-PRINTER", true),
    /**
     * 兰迪打印驱动
     */
    VELLEREL(7, "AIDL_VELLEREL", true),


    /**
     * window本地打印驱动
     */
    WIN_DRIVER(8, "WINDOWS_DRIVER:", false),


    /**
     * 打印机应用AIDL驱动
     */
    PRINTER_APP_DRIVER(9, "AIDL_PRINTER_APP", false),

    /**
     * nsd网络驱动打印
     */
    NSD_DRIVER(10, "mtethernetprinter_", false),

    // COMM端口通信驱动
    COMM_DRIVER(11, "COMM:", false),

    CENTERM_PRINTER(12, "CENTERM-PRINTER", true),

    /**
     * SDK自定义驱动通信协议
     */
    PRIVATE_PROTO(13, "PRIV-PROTO:", false),

    // 呼叫服务打印机
    MTServiceDriver(14, "MTSERVICE-PRINTER", true),

    // 并口打印机
    PARALLEL_DRIVER(15, "PARALLEL:", false);

    /**
     * 驱动类型编号
     */
    public final int type;
    /**
     * 设备名前缀
     */
    public final String prefix;

    /**
     * 是否为本地驱动
     */
    public final boolean localDriver;

    DriverType(int type, String prefix, boolean localDriver) {
        this.type = type;
        this.prefix = prefix;
        this.localDriver = localDriver;
    }

    public int getType() {
        return type;
    }

    public String getPrefix() {
        return prefix;
    }

    public static DriverType fromType(int type) {
        for (DriverType driverType : DriverType.values()) {
            if (type == driverType.getType()) {
                return driverType;
            }
        }
        return DriverType.USB;
    }

    /**
     * Matches when the prefix contains the given text, not the other way round. fromType("GPIO")
     * returns SUNMI because SUNMI is declared before WAITER_SUMMIT, while a full device name such
     * as USB001 is longer than every prefix, matches nothing and yields USB by fallback.
     */
    public static DriverType fromType(String data) {
        for (DriverType driverType : DriverType.values()) {
            if (driverType.getPrefix().contains(data)) {
                return driverType;
            }
        }
        return DriverType.USB;
    }

}
