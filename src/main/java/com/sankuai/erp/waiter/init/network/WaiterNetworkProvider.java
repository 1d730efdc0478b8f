/*
 * Supplies the configuration for requests to the local waiter service: host, call factory, call
 * adapters, interceptors, headers, query params, timeouts and clock. Constructing it also installs
 * a WaiterHeaderNetworkProvider in ChannelManager. getHost and the call factory's checker consult
 * NetworkChannelManager each time, so the channel in use (xm, pike, or direct HTTP to the
 * discovered device on port 3028) follows what that manager currently reports. Headers and params
 * are rebuilt from ShopInfoManager and AppInfo on every call, so they reflect the current login
 * and device ids.
 */
package com.sankuai.erp.waiter.init.network;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.base.service.utils.AppContext;
import com.sankuai.erp.waiter.common.WaiterConstants;
import com.sankuai.erp.waiter.common.CommonUtils;
import com.sankuai.erp.waiter.common.MacAddressUtils;
import com.sankuai.erp.waiter.init.network.interceptor.BusinessEnvUrlInterceptor;
import com.sankuai.erp.waiter.init.network.interceptor.HandleConnectLostInterceptor;
import com.sankuai.ng.business.channel.ChannelManager;
import com.sankuai.ng.business.common.mobile.NetType;
import com.sankuai.ng.business.common.mobile.NetworkChannelManager;
import com.sankuai.ng.business.xm.call.XmCallFactory;
import com.sankuai.ng.common.discover.DeviceDiscoverService;
import com.sankuai.ng.common.env.EnvManager;
import com.sankuai.ng.common.info.AppInfo;
import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.network.OkHttpClientProvider;
import com.sankuai.ng.common.network.interceptor.HeadersInterceptor;
import com.sankuai.ng.common.network.interceptor.ParamsInterceptor;
import com.sankuai.ng.common.network.provider.BaseConfigProvider;
import com.sankuai.ng.commonutils.NetworkUtils;
import com.sankuai.ng.config.ConfigVersionStore;
import com.sankuai.ng.retrofit2.CallAdapter;
import com.sankuai.ng.retrofit2.HttpUrl;
import com.sankuai.ng.retrofit2.Interceptor;
import com.sankuai.ng.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.sankuai.ng.retrofit2.callfactory.ok3xm.Ok3XmCallFactory;
import com.sankuai.ng.retrofit2.raw.RawCall;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;

public class WaiterNetworkProvider extends BaseConfigProvider {
    public static ChangeQuickRedirect changeQuickRedirect;

    //xm基础URL
    public static final String BASE_URL = "http://xm.waiter";
    //设备信息相关KEY
    public static final String POI_ID_KEY = "poiId";
    public static final String DEVICE_ID_KEY = "deviceId";
    public static final String WAITER_ID_KEY = "waiterId";

    public static String getDeviceIp() {
        // Like every PatchProxy.isSupport check in this class, this forwards the call to a patch
        // on changeQuickRedirect when one supports the method and returns its result instead of
        // running the body.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "94e8c93510cbd9fb88e161d6bf3dcf2b", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "94e8c93510cbd9fb88e161d6bf3dcf2b");
        }
        String deviceIp = DeviceDiscoverService.getInstance().getMasterDevice().deviceIp;
        return TextUtils.isEmpty(deviceIp) ? "127.0.0.1" : deviceIp;
    }

    public WaiterNetworkProvider() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b383fbf0420922952cea2a7c1822ad2b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b383fbf0420922952cea2a7c1822ad2b");
        } else {
            // Registering the header provider is a side effect of construction, and it happens
            // only when no patch takes over the constructor.
            ChannelManager.getInstance().setProvider(new WaiterHeaderNetworkProvider());
        }
    }

    @Override
    public List<CallAdapter.Factory> getCallAdapterFactoryList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "26d0ad5d0b6676bf9543f0eb1fdfcaa8", 4611686018427387904L)) {
            return (List<CallAdapter.Factory>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "26d0ad5d0b6676bf9543f0eb1fdfcaa8");
        }
        // Both the RxJava2 and the RxJava adapter factories are offered, so service interfaces can
        // return types from either library; RxJava2 is listed first.
        List<CallAdapter.Factory> factories = new ArrayList<>();
        factories.add(RxJava2CallAdapterFactory.create());
        factories.add(com.sankuai.ng.retrofit2.adapter.rxjava.RxJavaCallAdapterFactory.create());
        return factories;
    }

    @Override
    public RawCall.Factory getCallFactory() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ebdf0dff449e6a0daf20c15783849e57", 4611686018427387904L)) {
            return (RawCall.Factory) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ebdf0dff449e6a0daf20c15783849e57");
        }
        // One OkHttpClient from OkHttpClientProvider backs both the plain call path and the
        // XmCallFactory, so both paths run with the same client configuration.
        OkHttpClient client = OkHttpClientProvider.getDefaultClient();
        return Ok3XmCallFactory.create(client, new XmCallFactory(client), new Ok3XmCallFactory.XmChecker() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean useXm() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3de03af7030dd6394eb7a5bc956bbad9", 4611686018427387904L)) {
                    return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3de03af7030dd6394eb7a5bc956bbad9");
                }
                // The decision is read from NetworkChannelManager whenever the factory asks, not
                // fixed at creation, so a channel switch affects calls made afterwards.
                return NetworkChannelManager.getInstance().isXm();
            }
        });
    }

    @Override
    public String getHost() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "266a224c0afada37b0408e2e4622e7e7", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "266a224c0afada37b0408e2e4622e7e7");
        }
        if (NetworkChannelManager.getInstance().isXm()) {
            return BASE_URL;
        }
        if (NetworkChannelManager.getInstance().isPike()) {
            return ChannelManager.getInstance().getChannelAddress(NetType.PIKE);
        }
        return new HttpUrl.Builder().scheme("http").host(getDeviceIp()).port(3028).build().toString();
    }

    @Override
    public List<Interceptor> getDefaultInterceptors() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a7283b35050bc741a7e866153dbf73af", 4611686018427387904L)) {
            return (List<Interceptor>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a7283b35050bc741a7e866153dbf73af");
        }
        // Interceptors are listed with header and param injection first, then the business-env URL
        // interceptor, with HandleConnectLostInterceptor last; the first three receive this
        // provider.
        List<Interceptor> interceptors = new ArrayList<>();
        interceptors.add(new HeadersInterceptor(this));
        interceptors.add(new ParamsInterceptor(this));
        interceptors.add(new BusinessEnvUrlInterceptor(this));
        interceptors.add(new HandleConnectLostInterceptor());
        return interceptors;
    }

    @Override
    public HashMap<String, String> getHeaders() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2f9c60040ac19f778193f75e0364e735", 4611686018427387904L)) {
            return (HashMap<String, String>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2f9c60040ac19f778193f75e0364e735");
        }
        HashMap<String, String> headers = new HashMap<>();
        // The poi id and waiter id are always sent, while a device id of 0 leaves the d header
        // out.
        headers.put("p", String.valueOf(ShopInfoManager.getInstance().getPoiId()));
        if (ShopInfoManager.getInstance().getDeviceId() != 0) {
            headers.put("d", String.valueOf(ShopInfoManager.getInstance().getDeviceId()));
        }
        //waiterId
        headers.put("a", String.valueOf(ShopInfoManager.getInstance().getWaiterId()));
        headers.put("dt", "32");
        //版本Code
        headers.put("v", String.valueOf(AppInfo.versionCode));
        headers.put("lsVersion", "5321000");
        //appCode
        headers.put("appCode", "58");
        headers.put("cv", String.valueOf(ConfigVersionStore.getCv()));
        //unionId
        headers.put("u", String.valueOf(AppInfo.unionId));
        headers.put("mock", String.valueOf(false));
        // The login token is added only when non-empty, while mock is always "false" and mockToken
        // always empty.
        if (!TextUtils.isEmpty(ShopInfoManager.getInstance().getLoginToken())) {
            headers.put("loginToken", ShopInfoManager.getInstance().getLoginToken());
        }
        headers.put("mockToken", "");
        //mac地址
        headers.put("ma", MacAddressUtils.getMacAddress2(AppContext.getContext()));
        // X-Forwarded-For carries this device's own IP from NetworkUtils, or "localhost" when
        // none is found.
        headers.put("X-Forwarded-For", getForwardedIp());
        headers.put("businessTest", String.valueOf(ShopInfoManager.getInstance().getBusinessTest()));
        if ("pos".equals("pad")) {
            headers.put("appCodeFlavor", String.valueOf(WaiterConstants.APP_CODE_FLAVOR));
        }
        // The swimlane header is added only outside prod and stage, because isDebug is the inverse
        // of CommonUtils.isProdOrStageEnv; its value comes from the rmsAPI entry of the current
        // environment.
        if (isDebug()) {
            headers.put("swimlane", EnvManager.getInstance().getCurrentEnv().getConfigByKey("rmsAPI").swimlane);
        }
        return headers;
    }

    private String getForwardedIp() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c3d88a2b7f8584dcd0ad563284b7967c", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c3d88a2b7f8584dcd0ad563284b7967c");
        }
        String forwardedIp = NetworkUtils.getIpAddress(true);
        if (TextUtils.isEmpty(forwardedIp)) {
            return "localhost";
        }
        return forwardedIp;
    }

    @Override
    public HashMap<String, String> getParams() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8221eff4d437df4be92164f66caed99f", 4611686018427387904L)) {
            return (HashMap<String, String>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8221eff4d437df4be92164f66caed99f");
        }
        HashMap<String, String> params = new HashMap<>();
        // Unlike the headers, the params always include deviceId, so a zero id goes out as "0".
        params.put(DEVICE_ID_KEY, String.valueOf(ShopInfoManager.getInstance().getDeviceId()));
        params.put(POI_ID_KEY, String.valueOf(ShopInfoManager.getInstance().getPoiId()));
        params.put(WAITER_ID_KEY, String.valueOf(ShopInfoManager.getInstance().getWaiterId()));
        return params;
    }

    @Override
    public boolean isDebug() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6b26b471f330d56e188dedf919dc845a", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6b26b471f330d56e188dedf919dc845a");
        }
        // True in every environment except prod and stage; this also gates the swimlane header.
        return !CommonUtils.isProdOrStageEnv();
    }

    @Override
    public boolean isUseShark() {
        // Shark is always off here, whereas WaiterOnlineNetworkProvider turns it on unless
        // AppInfo.disableShark is set.
        return false;
    }

    @Override
    public int getConnectTimeout() {
        // Connecting gets a shorter limit than reading and writing: 10 against 30.
        return 10;
    }

    @Override
    public int getReadTimeout() {
        return 30;
    }

    @Override
    public int getWriteTimeout() {
        return 30;
    }

    @Override
    public long getCurrentTime() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "82f1f30366eaeb3a701a7aa35c1e9e46", 4611686018427387904L)) {
            return (Long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "82f1f30366eaeb3a701a7aa35c1e9e46");
        }
        // Takes time from ServerClock instead of the device clock, so time reported for requests
        // follows the server's clock.
        return com.meituan.android.time.ServerClock.currentTimeMillis();
    }

    @Override
    public Map<String, String> getCatExtraData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2903bf0c6c769da7208475ef4f84f078", 4611686018427387904L)) {
            return (Map<String, String>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2903bf0c6c769da7208475ef4f84f078");
        }
        // Holds the same three entries as WaiterOnlineNetworkProvider.getCatExtraData: merchant
        // number, the device id as text, and unionId from AppInfo.
        Map<String, String> map = new HashMap<>();
        map.put("merchantNo", ShopInfoManager.getInstance().getMerchantNo());
        map.put("deviceId", String.valueOf(ShopInfoManager.getInstance().getDeviceId()));
        map.put("unionId", AppInfo.unionId);
        return map;
    }
}
