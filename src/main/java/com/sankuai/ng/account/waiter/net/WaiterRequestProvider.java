/*
 * 本地服务（localserverApi）的请求配置：与 lsApi 相同，只是发往最近询问的主收银（DeviceDiscoverManager 记下的 IP），
 * 没有记下时发往当前主收银
 */
package com.sankuai.ng.account.waiter.net;

import com.sankuai.erp.waiter.init.network.WaiterNetworkProvider;
import com.sankuai.ng.account.waiter.discover.DeviceDiscoverManager;
import com.sankuai.ng.commonutils.StringUtils2;

import okhttp3.HttpUrl;

public class WaiterRequestProvider extends WaiterNetworkProvider {

    @Override
    public String getHost() {
        // Read on every request, so a new IP recorded by DeviceDiscoverManager takes effect on the
        // next call without rebuilding the client.
        String deviceIp = DeviceDiscoverManager.getInstance().getDeviceIp();
        if (StringUtils2.isEmpty(deviceIp)) {
            // If no IP is recorded, or it is empty, the request falls back to the parent
            // provider's host, which is the current master.
            return super.getHost();
        }
        return new HttpUrl.Builder().scheme("http").host(deviceIp).port(3028).build().toString();
    }
}
