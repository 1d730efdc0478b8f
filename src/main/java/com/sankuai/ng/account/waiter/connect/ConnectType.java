/*
 * 这次连接本地服务前的登录方式：在线、离线或未知；code 供调试页判断是否在线
 */
package com.sankuai.ng.account.waiter.connect;

public enum ConnectType {
    UNKNOWN(0),
    ONLINE(1),
    OFFLINE(2);

    /**
     * A stable numeric code, kept apart from the ordinal so reordering the constants does not
     * change it.
     */
    private final int code;

    ConnectType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
