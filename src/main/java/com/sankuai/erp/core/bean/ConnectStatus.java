/*
 * 诊断页上设备的连接状态。
 */
package com.sankuai.erp.core.bean;

public enum ConnectStatus {
    CONNECT(1),
    NO_CONNECT(0);

    /**
     * Numeric form of the status: CONNECT is 1 and NO_CONNECT is 0.
     */
    private final int status;

    ConnectStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
