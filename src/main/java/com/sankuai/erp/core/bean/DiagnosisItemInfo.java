/*
 * 一类驱动的诊断项：诊断配置 id、连接类型名和依次检查的项目（网络：ping 打印机、ping 本机网络、连接打印端口；
 * USB：找到设备、有 USB 权限、没有同一标识的第二台设备；串口：设备路径存在且可读写；
 * 内置打印服务：驱动就绪）。
 */
package com.sankuai.erp.core.bean;

public enum DiagnosisItemInfo {
    NETWORK_DIAGNOSIS("printer_network", "NETWORK", "printer_unreachable", "local_network_error", "printer_port_closed"),
    USB_DIAGNOSIS("printer_usb", "USB", "usb_device_not_found", "usb_no_permission", "usb_duplicate_device"),
    SERIAL_DIAGNOSIS("printer_serial", "SERIAL", "serial_device_unavailable"),
    ACR_DIAGNOSIS("printer_inner", "INNER", "printer_not_ready");

    private final String id;
    private final String type;
    private final String[] items;

    /**
     * Items arrive as varargs, so the count is their number: three for network and USB, one for
     * serial and for the built-in printer.
     */
    DiagnosisItemInfo(String id, String type, String... items) {
        this.id = id;
        this.type = type;
        this.items = items;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    /**
     * Number of checks, for example 3 for NETWORK_DIAGNOSIS.
     */
    public int getDiagnosisCount() {
        return items.length;
    }

    /**
     * Null gives an empty array. Otherwise the result is a clone, so a caller that changes it
     * cannot alter the shared constant.
     */
    public static String[] getDiagnosisItem(DiagnosisItemInfo info) {
        return info == null ? new String[0] : info.items.clone();
    }
}
