/*
 * 一次网络状态变化：提示状态、云端与本地服务的连接状态、变化时间，以及与上一状态相比是否有变化
 */
package com.sankuai.ng.net.status;

import com.sankuai.ng.net.status.status.NetNotifyStatus;

/**
 * Immutable: every field is final and set once by the constructor.
 */
public class NetStatusChange {

    private final NetNotifyStatus netNotifyStatus;

    private final boolean cloudConnectStatus;

    private final boolean lsConnectStatus;

    /**
     * Stored as the caller passed it and not computed here; hasChange() returns it, while the
     * two-argument overload compares the values.
     */
    private final boolean changed;

    /**
     * Supplied by the caller; this class fixes neither its unit nor its clock.
     */
    private final long updateTime;

    public NetStatusChange(NetNotifyStatus netNotifyStatus, boolean cloudConnectStatus, boolean lsConnectStatus,
                           boolean changed, long updateTime) {
        this.netNotifyStatus = netNotifyStatus;
        this.cloudConnectStatus = cloudConnectStatus;
        this.lsConnectStatus = lsConnectStatus;
        this.changed = changed;
        this.updateTime = updateTime;
    }

    public NetNotifyStatus getNetNotifyStatus() {
        return netNotifyStatus;
    }

    public boolean getCloudConnectStatus() {
        return cloudConnectStatus;
    }

    public boolean getLSConnectStatus() {
        return lsConnectStatus;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    /**
     * Returns the constructor's flag, which is independent of what the two-argument overload
     * computes.
     */
    public boolean hasChange() {
        return changed;
    }

    /**
     * 与给定的云端、本地服务连接状态相比是否不同
     */
    public boolean hasChange(boolean cloudConnectStatus, boolean lsConnectStatus) {
        // Ignores status and time; for example, stored cloud true and ls false compared with
        // (true, true) gives true.
        return this.cloudConnectStatus != cloudConnectStatus || this.lsConnectStatus != lsConnectStatus;
    }
}
