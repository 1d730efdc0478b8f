/*
 * 网络状态变化的观察者
 */
package com.sankuai.ng.net.status;

public interface NetStateObserver {

    /**
     * Receives the whole change object, including its changed flag and time.
     */
    void updateNetStatus(NetStatusChange netStatusChange);
}
