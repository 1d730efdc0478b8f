/*
 * App 到本地服务的请求通道：OKHTTP 直连本地服务（局域网 HTTP 与本地 socket 推送），XM 与 PIKE 走远程长连通道
 */
package com.sankuai.ng.business.common.mobile;

public enum NetType {
    OKHTTP("okhttp"),
    XM("xm"),
    PIKE("pike");

    private final String typeName;

    NetType(String typeName) {
        this.typeName = typeName;
    }

    public String getTypeName() {
        return typeName;
    }
}
