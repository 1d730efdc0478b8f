/*
 * Serializable holder of the offline flag plus the last-online, force-connect deadline and
 * next-warning timestamps, in milliseconds. Readers share the single live instance returned by
 * NetWorkStatusManager.getNetStatus().
 */
package com.sankuai.sjst.rms.ls.common.cloud.net;

import java.io.Serializable;

public class NetStatus implements Serializable {

    /** 离线标记 */
    private boolean isOffline = false;

    /** 上次在线时间 */
    private Long lastOnlineTime;

    /** 强制联网时间 */
    private Long forceConnectTime;

    /** 上次提示时间 */
    private Long lastWarningTime;

    public boolean isOffline() {
        return isOffline;
    }

    /**
     * Setters are protected, so code outside this package and its subclasses can only read the
     * state; NetWorkStatusManager fills it from network.properties.
     */
    protected void setOffline(boolean offline) {
        isOffline = offline;
    }

    public Long getLastOnlineTime() {
        return lastOnlineTime;
    }

    protected void setLastOnlineTime(Long lastOnlineTime) {
        this.lastOnlineTime = lastOnlineTime;
    }

    public Long getForceConnectTime() {
        return forceConnectTime;
    }

    protected void setForceConnectTime(Long forceConnectTime) {
        this.forceConnectTime = forceConnectTime;
    }

    public Long getLastWarningTime() {
        return lastWarningTime;
    }

    protected void setLastWarningTime(Long lastWarningTime) {
        this.lastWarningTime = lastWarningTime;
    }
}
