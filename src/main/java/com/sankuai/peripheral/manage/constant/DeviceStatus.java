/*
 * Device connection states with numeric codes and descriptions; statusOf looks a code up linearly
 * and treats any unknown code as DETACHED rather than returning null.
 */
package com.sankuai.peripheral.manage.constant;

public enum DeviceStatus {

    ATTACHED(1, "已连接"),
    DETACHED(2, "已断链"),
    FORCE_REFRESH(3, "强制刷新结果");

    public final int code;
    public final String description;

    DeviceStatus(final int code, final String description) {
        this.code = code;
        this.description = description;
    }

    public static DeviceStatus statusOf(final int code) {
        final DeviceStatus[] statuses = DeviceStatus.values();
        for (final DeviceStatus status : statuses) {
            if (status.code == code) {
                return status;
            }
        }
        return DETACHED;
    }

}
