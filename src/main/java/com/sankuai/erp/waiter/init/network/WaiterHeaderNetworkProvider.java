/*
 * Supplies only the global request headers that WaiterNetworkProvider's constructor registers with
 * ChannelManager, and names no host of its own. Its header set is built key for key like
 * WaiterOnlineNetworkProvider's. It holds a fixed app code, a fixed brand and an empty cityId,
 * version and device data from AppInfo and DeviceSdk, and shop data read anew from ShopInfoManager
 * on each call.
 */
package com.sankuai.erp.waiter.init.network;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.erp.waiter.common.CommonUtils;
import com.sankuai.ng.common.env.EnvManager;
import com.sankuai.ng.common.info.AppInfo;
import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.network.provider.OnlineConfigProvider;
import com.sankuai.ng.component.devicesdk.android.DeviceSdk;

import java.util.HashMap;

public class WaiterHeaderNetworkProvider extends OnlineConfigProvider {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 此处header中存储新增的全局请求头
     *
     * @return 全部请求头
     */
    @Override
    public HashMap<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        // app代号
        headers.put("appCode", "58");
        headers.put("versionName", AppInfo.versionName);
        headers.put("versionCode", String.valueOf(AppInfo.versionCode));
        headers.put("model", AppInfo.model);
        headers.put("channel", AppInfo.channel);
        headers.put("brand", "MEITUAN");
        headers.put("cityId", "");
        headers.put("unionId", DeviceSdk.getUnionId());
        // Entries that are empty or zero are skipped rather than sent blank; for example, a device
        // id of 0 means no deviceId header at all.
        if (ShopInfoManager.getInstance().getDeviceId() != 0) {
            headers.put("deviceId", String.valueOf(ShopInfoManager.getInstance().getDeviceId()));
        }
        if (!TextUtils.isEmpty(ShopInfoManager.getInstance().getMerchantNo())) {
            headers.put("merchantNo", ShopInfoManager.getInstance().getMerchantNo());
        }
        if (!TextUtils.isEmpty(ShopInfoManager.getInstance().getLoginToken())) {
            headers.put("loginToken", ShopInfoManager.getInstance().getLoginToken());
        }
        // businessTest is always present, whatever the other shop fields hold.
        headers.put("businessTest", String.valueOf(ShopInfoManager.getInstance().getBusinessTest()));

        if (!TextUtils.isEmpty(ShopInfoManager.getInstance().getMasterDeviceId())) {
            headers.put("masterDeviceId", ShopInfoManager.getInstance().getMasterDeviceId());
        }

        // The swimlane header is added only outside prod and stage, with its value taken from the
        // rmsAPI entry of the current environment.
        if (!CommonUtils.isProdOrStageEnv()) {
            headers.put("swimlane", EnvManager.getInstance().getCurrentEnv().getConfigByKey("rmsAPI").swimlane);
        }
        return headers;
    }

    /**
     * 不指定 host
     *
     * @return null
     */
    @Override
    public String getHost() {
        // Returns null, so this provider supplies headers but no host.
        return null;
    }
}
