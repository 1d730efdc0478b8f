/*
 * 一类驱动的诊断项：诊断配置 id、连接类型名和依次检查的项目（ping 打印机、ping 本机网络、连接打印端口）。
 */
package com.sankuai.erp.core.bean;

public enum DiagnosisItemInfo {
    NETWORK_DIAGNOSIS("printer_network", "NETWORK", "printer_unreachable", "local_network_error", "printer_port_closed");

    private final String id;
    private final String type;
    private final String[] items;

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

    public int getDiagnosisCount() {
        return items.length;
    }

    public static String[] getDiagnosisItem(DiagnosisItemInfo info) {
        return info == null ? new String[0] : info.items.clone();
    }
}
