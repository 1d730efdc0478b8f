/*
 * Configures requests to the rmsAPI service, whose URL comes from the current environment
 * configuration. Headers describe the app build, device, shop and logged-in waiter, and query
 * parameters are empty. The interceptors add a cashier path flag, an online interceptor given this
 * provider, and a network exception interceptor. Shark is always used, and debug is on outside the
 * release environment.
 */
package com.sankuai.erp.waiter.ng.tech.net.provider;

import com.meituan.android.time.ServerTimeUtils;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.platform.DeviceInfo2;
import com.sankuai.erp.waiter.ng.base.ComponentHolder;
import com.sankuai.erp.waiter.ng.scanbind.ScanBindManager;
import com.sankuai.erp.waiter.ng.tech.net.interceptor.NetworkExceptionInterceptor;
import com.sankuai.erp.waiter.ng.tech.net.interceptor.OnlineInterceptor;
import com.sankuai.erp.waiter.ng.tech.util.AppHelper;
import com.sankuai.ng.common.env.EnvManager;
import com.sankuai.ng.common.network.interceptor.PathFlagInterceptor;
import com.sankuai.ng.common.network.provider.NvNetworkProvider;
import com.sankuai.ng.component.devicesdk.DeviceSdkConfig;
import com.sankuai.ng.retrofit2.CallAdapter;
import com.sankuai.ng.retrofit2.Interceptor;
import com.sankuai.ng.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.sankuai.ng.retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RmsNetProvider extends NvNetworkProvider {


    @Override
    public List<CallAdapter.Factory> getCallAdapterFactoryList() {
        List<CallAdapter.Factory> list = new ArrayList<>();
        list.add(RxJava2CallAdapterFactory.create());
        list.add(RxJavaCallAdapterFactory.create());
        return list;
    }

    /**
     * Builds a new map on each call from device info, the device SDK and ScanBindManager. The
     * login token is added only when a waiter user exists. The swimlane header is added only
     * outside the release environment and is taken from the rmsAPI entry of the current
     * environment config.
     */
    @Override
    public HashMap<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("appCode", "58");
        headers.put("versionName", DeviceInfo2.versionName);
        headers.put("versionCode", String.valueOf(DeviceInfo2.versionCode));
        headers.put("model", DeviceInfo2.deviceModel);
        headers.put("channel", DeviceInfo2.channel);
        headers.put("brand", "MEITUAN");
        // cityId is always sent, as an empty string.
        headers.put("cityId", "");
        headers.put("unionId", DeviceSdkConfig.getUnionId());
        headers.put("deviceId", String.valueOf(AppHelper.getLoginStatus()));
        headers.put("merchantNo", ScanBindManager.getInstance().getShopIdString());
        if (ComponentHolder.getComponent().getWaiterUser() != null) {
            headers.put("loginToken", ComponentHolder.getComponent().getWaiterUser().getToken());
        }
        if (!AppHelper.isReleaseEnv()) {
            headers.put("swimlane", EnvManager.getInstance().getConfig().getConfigByKey("rmsAPI").swimlane);
        }
        return headers;
    }

    @Override
    public HashMap<String, String> getParams() {
        return new HashMap<>();
    }

    /**
     * Builds a new list in this order on each call; OnlineInterceptor is given this provider.
     */
    @Override
    public List<Interceptor> getCustomInterceptors() {
        List<Interceptor> list = new ArrayList<>();
        list.add(new PathFlagInterceptor("cashier"));
        list.add(new OnlineInterceptor(this));
        list.add(new NetworkExceptionInterceptor());
        return list;
    }

    /**
     * Read from the environment config on every call rather than cached in the provider.
     */
    @Override
    public String getHost() {
        return EnvManager.getInstance().getConfig().getConfigByKey("rmsAPI").url;
    }

    @Override
    public boolean isUseShark() {
        // Logs the shark choice on every call before returning true.
        LoganLogger.log("NgUniformOnlineConfigProvider", "是否使用shark:" + true);
        return true;
    }

    @Override
    public boolean isDebug() {
        return !(AppHelper.isReleaseEnv());
    }

    /**
     * Timestamps come from ServerTimeUtils rather than the device clock.
     */
    @Override
    public long getCurrentTime() {
        return ServerTimeUtils.getServerTime();
    }
}
