/*
 * Configures requests to the online service, whose base URL is the rmsAPI entry of the current
 * environment in EnvManager. Headers describe the app and device from AppInfo, DeviceSdk and
 * ShopInfoManager, and are built key for key the same way as in WaiterHeaderNetworkProvider.
 * Custom interceptors add the cashier path flag, rewrite the URL, apply a path whitelist and wrap
 * connection loss, in that list order. Query params are empty, and Shark is used unless
 * AppInfo.disableShark is set.
 */
package com.sankuai.erp.waiter.init.network;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.base.service.utils.LogUtils;
import com.sankuai.erp.waiter.common.CommonUtils;
import com.sankuai.erp.waiter.init.network.interceptor.ConnectLostWrapInterceptor;
import com.sankuai.erp.waiter.init.network.interceptor.OnlineUrlInterceptor;
import com.sankuai.erp.waiter.init.network.interceptor.PathWhitelistInterceptor;
import com.sankuai.ng.common.env.EnvManager;
import com.sankuai.ng.common.info.AppInfo;
import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.network.interceptor.PathFlagInterceptor;
import com.sankuai.ng.common.network.provider.OnlineConfigProvider;
import com.sankuai.ng.component.devicesdk.android.DeviceSdk;
import com.sankuai.ng.retrofit2.CallAdapter;
import com.sankuai.ng.retrofit2.Interceptor;
import com.sankuai.ng.retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import com.sankuai.ng.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * waiter 在线服务的网络配置
 *
 */
public class WaiterOnlineNetworkProvider extends OnlineConfigProvider {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public List<CallAdapter.Factory> getCallAdapterFactoryList() {
        // Both RxJava generations are supported, with the RxJava2 factory listed first.
        List<CallAdapter.Factory> factories = new ArrayList<>();
        factories.add(RxJava2CallAdapterFactory.create());
        factories.add(RxJavaCallAdapterFactory.create());
        return factories;
    }

    @Override
    public HashMap<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        // app代号
        headers.put("appCode", "58");
        // Version, model and channel are read from AppInfo on every call rather than cached in
        // this provider.
        headers.put("versionName", AppInfo.versionName);
        headers.put("versionCode", String.valueOf(AppInfo.versionCode));
        headers.put("model", AppInfo.model);
        headers.put("channel", AppInfo.channel);
        headers.put("brand", "MEITUAN");
        // cityId is always sent as an empty string, and brand is a fixed value.
        headers.put("cityId", "");
        // unionId here comes from DeviceSdk, while getCatExtraData reads AppInfo.unionId.
        headers.put("unionId", DeviceSdk.getUnionId());
        // Optional entries are left out rather than sent blank: the device id only when nonzero,
        // and the merchant number, login token and master device id only when non-empty.
        // businessTest is always sent.
        if (ShopInfoManager.getInstance().getDeviceId() != 0) {
            headers.put("deviceId", String.valueOf(ShopInfoManager.getInstance().getDeviceId()));
        }
        if (!TextUtils.isEmpty(ShopInfoManager.getInstance().getMerchantNo())) {
            headers.put("merchantNo", ShopInfoManager.getInstance().getMerchantNo());
        }
        if (!TextUtils.isEmpty(ShopInfoManager.getInstance().getLoginToken())) {
            headers.put("loginToken", ShopInfoManager.getInstance().getLoginToken());
        }
        headers.put("businessTest", String.valueOf(ShopInfoManager.getInstance().getBusinessTest()));

        if (!TextUtils.isEmpty(ShopInfoManager.getInstance().getMasterDeviceId())) {
            headers.put("masterDeviceId", ShopInfoManager.getInstance().getMasterDeviceId());
        }

        // The swimlane header appears only outside prod and stage and is taken from the rmsAPI
        // entry of the current environment.
        if (!CommonUtils.isProdOrStageEnv()) {
            headers.put("swimlane", EnvManager.getInstance().getCurrentEnv().getConfigByKey("rmsAPI").swimlane);
        }
        return headers;
    }

    @Override
    public HashMap<String, String> getParams() {
        // No query params are added, unlike WaiterNetworkProvider, which puts the device, poi and
        // waiter ids on every request.
        return new HashMap<>();
    }

    @Override
    public List<Interceptor> getCustomInterceptors() {
        // When a patch on changeQuickRedirect supports this method, PatchProxy runs it and returns
        // its result; isUseShark has the same guard.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4df6a3247908d067ef2229d6c0dc7512", 4611686018427387904L)) {
            return (List<Interceptor>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4df6a3247908d067ef2229d6c0dc7512");
        }
        /**
         * 业务接口统一添加路径标识 "cashier"
         */
        List<Interceptor> interceptors = new ArrayList<>();
        // The cashier path flag comes first in the list, ahead of the URL rewrite, the whitelist
        // and the connection-loss wrapper.
        interceptors.add(new PathFlagInterceptor("cashier"));
        interceptors.add(new OnlineUrlInterceptor(this));
        interceptors.add(new PathWhitelistInterceptor());
        interceptors.add(new ConnectLostWrapInterceptor());
        return interceptors;
    }

    @Override
    public String getHost() {
        // The rmsAPI entry is read fresh on each call, so switching environment in EnvManager
        // changes the host used for later requests.
        return EnvManager.getInstance().getCurrentEnv().getConfigByKey("rmsAPI").url;
    }

    @Override
    public boolean isUseShark() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "823aa43f4e4bb4c8006c853d3ac60677", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "823aa43f4e4bb4c8006c853d3ac60677");
        }
        LogUtils.log("NgUniformOnlineConfigProvider", "是否使用shark:true");
        // Shark is used unless AppInfo.disableShark is set, and the log line is written on every
        // call.
        return !AppInfo.disableShark;
    }

    @Override
    public boolean isDebug() {
        // True in every environment except prod and stage, matching the swimlane rule in
        // getHeaders.
        return !CommonUtils.isProdOrStageEnv();
    }

    @Override
    public long getCurrentTime() {
        // Uses ServerClock time instead of the device clock.
        return com.meituan.android.time.ServerClock.currentTimeMillis();
    }

    @Override
    public Map<String, String> getCatExtraData() {
        Map<String, String> map = new HashMap<>();
        map.put("merchantNo", ShopInfoManager.getInstance().getMerchantNo());
        map.put("deviceId", String.valueOf(ShopInfoManager.getInstance().getDeviceId()));
        map.put("unionId", AppInfo.unionId);
        return map;
    }
}
