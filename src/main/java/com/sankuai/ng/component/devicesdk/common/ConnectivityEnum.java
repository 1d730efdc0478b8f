/*
 * 按最近若干次心跳算出的与云端的连接状态：全部失败为断开，部分失败为不稳定，全部成功为已连接。
 */
package com.sankuai.ng.component.devicesdk.common;

public enum ConnectivityEnum {
    /**
     * DISCOUNNECTED keeps this spelling, and any code matching constants by name must use it.
     */
    CONNECTED, UNSTABLE, DISCOUNNECTED
}
