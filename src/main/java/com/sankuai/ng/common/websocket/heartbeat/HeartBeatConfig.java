/*
 * Settings that HeartBeatHelper reads: an on/off switch, the ids placed in each beat, and the
 * interval and timeout in seconds.
 */
package com.sankuai.ng.common.websocket.heartbeat;

public interface HeartBeatConfig {

    boolean isEnabled();

    int getAppCode();

    int getDeviceId();

    int getNetworkType();

    int getIntervalSeconds();

    int getTimeoutSeconds();

}
