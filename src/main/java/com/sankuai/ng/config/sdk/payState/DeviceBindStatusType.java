/*
 * Enum of device binding states, each carrying an int code returned by getType(). The static
 * getType(int) maps a code back to its constant.
 */
package com.sankuai.ng.config.sdk.payState;

import com.sankuai.ng.config.sdk.TypedEnum;

/**
 * UNKNOWN(-1),
 * UN_BIND(0),
 * NORMAL_BIND(1),
 * REMOVE_BIND_ON_RECEIVE_ORDERS(2),//正在接单时，强制解绑
 * CHANGE_BIND(3),                  //切换绑定
 */
public enum DeviceBindStatusType implements TypedEnum {
    UNKNOWN(-1),
    UN_BIND(0),
    NORMAL_BIND(1),
    REMOVE_BIND_ON_RECEIVE_ORDERS(2),//正在接单时，强制解绑
    CHANGE_BIND(3),                  //切换绑定
    ;

    private int type;

    @Override
    public int getType() {
        return type;
    }

    DeviceBindStatusType(int type) {
        this.type = type;
    }

    /**
     * Codes 0 to 3 map to their constants. Any other value, including UNKNOWN's own -1, reaches
     * the default branch and returns UNKNOWN, so getType(7) also gives UNKNOWN.
     */
    public static DeviceBindStatusType getType(int type) {
        switch (type) {
            case 0:
                return UN_BIND;
            case 1:
                return NORMAL_BIND;
            case 2:
                return REMOVE_BIND_ON_RECEIVE_ORDERS;
            case 3:
                return CHANGE_BIND;
            default:
                return UNKNOWN;
        }
    }
}
