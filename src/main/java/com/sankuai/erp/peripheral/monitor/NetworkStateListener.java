/*
 * 网络状态监听：NetworkStateReporter 在工作线程上把上报的网络状态交给它。
 */
package com.sankuai.erp.peripheral.monitor;

import com.sankuai.erp.peripheral.monitor.bean.NetworkState;

import java.util.List;

public interface NetworkStateListener {

    /**
     * Called on a worker thread, so an implementation must switch threads before touching Android
     * views.
     */
    void onNetworkStates(List<NetworkState> states);
}
