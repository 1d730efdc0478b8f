/*
 * 连接本地服务的发起来源：登录后首次连接，或断链后的重连；code 与说明供调试页展示
 */
package com.sankuai.ng.account.waiter.connect;

/**
 * The int code is separate from the ordinal, so reordering the constants does not change what
 * valueOf(int) returns.
 */
public enum ConnectSourceType {
    LOGIN_INIT(1, "登录后连接"),
    RECONNECT(2, "断链重连");

    private final int code;
    private final String desc;

    ConnectSourceType(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * 按 code 取来源，未知的 code 按登录后连接
     */
    public static ConnectSourceType valueOf(int code) {
        for (ConnectSourceType type : values()) {
            if (type.code == code) {
                return type;
            }
        }
        return LOGIN_INIT;
    }
}
