/*
 * A plain enum of three constants, with no fields or methods.
 */
package com.sankuai.sjst.local.server.mns;

/**
 * 云端消息通道的状态：未启动、已启动、已挂起（登出后挂起，再登录时重启）
 */
public enum PushStatus {
    NOT_STARTED,
    STARTED,
    SUSPENDED
}
