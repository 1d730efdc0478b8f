/*
 * Single callback; isOnline is the state after the change.
 */
package com.sankuai.sjst.rms.ls.common.cloud;

/**
 * 云端连通状态变化的回调（NetUtil.setOnlineStatus 在状态真正变化时通知）
 */
public interface OnlineStatusChangeListener {

    void onChange(boolean isOnline);
}
