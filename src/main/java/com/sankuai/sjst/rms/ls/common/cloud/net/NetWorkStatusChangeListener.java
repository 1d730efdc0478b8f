/*
 * Two callbacks; forceConnectWarning receives the offline day count as a plain int.
 */
package com.sankuai.sjst.rms.ls.common.cloud.net;

/**
 * 云端网络状态的监听：在线/离线状态变化时收到最新状态；离线超过一天时每天一次收到即将强制联网的提示（已离线天数）
 */
public interface NetWorkStatusChangeListener {

    void statusChange(NetStatus netStatus);

    void forceConnectWarning(int offDay);
}
