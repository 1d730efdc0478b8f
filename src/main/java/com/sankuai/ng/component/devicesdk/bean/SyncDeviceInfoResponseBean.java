/*
 * 设备信息同步接口的响应体：是否开启心跳、心跳间隔（秒）和云端下发的映射 id。
 */
package com.sankuai.ng.component.devicesdk.bean;

import com.sankuai.ng.common.annotation.Keep;

@Keep
public class SyncDeviceInfoResponseBean {
    /**
     * Without data from the response, heartbeat reads false, delay reads 0 and dxMappingId reads
     * null.
     */
    private boolean heartbeat;
    private int delay;
    private String dxMappingId;

    public boolean isHeartbeat() {
        return heartbeat;
    }

    public int getDelay() {
        return delay;
    }

    public String getDxMappingId() {
        return dxMappingId;
    }
}
