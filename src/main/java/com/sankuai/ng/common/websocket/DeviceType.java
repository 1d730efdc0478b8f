/*
 * Device roles for socket messaging, each with a numeric code used in the connection URL and in
 * message targeting; the codes are 1, 2, 3, 4 and 7.
 */
package com.sankuai.ng.common.websocket;

/**
 * SocketIO设备类型
 *
 */
public enum DeviceType {

    MASTER_POS(1, "主pos"),
    SLAVE_POS(2, "副pos"),
    MASTER_POS_AND_WAITER(3, "主pos+服务员"),
    WAITER(4, "服务员"),
    POS_AND_WAITER(7, "主pos+副pos+服务员");

    int code;
    String desc;

    DeviceType(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public int getCode() {
        return code;
    }
}
