/*
 * Defines the numbered loading steps and maps a step code to user-facing text, both as a coarse
 * connect-or-sync status and as a finer per-step message.
 */
package com.sankuai.erp.waiter.ng.load;

/**
 * 加载状态描述
 */
public final class LoadStatus {

    /**
     * 连接主收银
     */
    public static final int STATE_CONNECTING = 1;

    /**
     * 更新用户信息
     */
    public static final int STATE_UPDATING_USER = 2;

    /**
     * 获取用户信息
     */
    public static final int STATE_FETCHING_USER = 3;

    /**
     * 获取配置
     */
    public static final int STATE_FETCHING_CONFIG = 4;

    /**
     * 注册设备
     */
    public static final int STATE_REGISTERING_DEVICE = 5;

    /**
     * Only STATE_CONNECTING yields the connecting label; every other code, including unknown ones
     * such as 0, is reported as syncing data.
     */
    public static String getConnectStatus(final int progress) {
        switch (progress) {
            case STATE_CONNECTING:
                return "连接主收银中";
            default:
                return "同步更新数据中";
        }
    }

    /**
     * Each defined state from 1 to 5 has its own message; any other value, such as 0 or 6, falls
     * back to a hint asking that the cashier and this device both be online.
     */
    public static String getProgressMessage(final int progress) {
        switch (progress) {
            case STATE_CONNECTING:
                return "正在连接到收银机…";
            case STATE_UPDATING_USER:
                return "正在更新用户信息…";
            case STATE_FETCHING_USER:
                return "正在获取用户信息…";
            case STATE_FETCHING_CONFIG:
                return "正在获取配置信息…";
            case STATE_REGISTERING_DEVICE:
                return "正在注册设备…";
            default:
                return "请确保主收银台和您的设备处于联网状态";
        }
    }

}
