/*
 * 网络中心对外提示的网络状态：正常、信号弱、断网、连不上本地服务
 */
package com.sankuai.ng.net.status.status;

public enum NetNotifyStatus {
    /**
     * Only OK and POOR_SIGNAL map to the normal icon in NetCenterStatusResource.
     */
    OK,
    POOR_SIGNAL,
    DISCONNECT,
    CONNECT_LS_ERROR
}
