/*
 * Keeps the stored local server IP in step with what device discovery finds on the network.
 * startSearch registers a listener that ignores devices belonging to other merchants and, when a
 * matching device reports an IP different from the stored one, saves the new IP. stopSearch shuts
 * the discovery manager down. The IP lives in LocalServerUtil, so code that reads it from there
 * sees each replacement as soon as it is saved.
 */
package com.sankuai.erp.waiter.ng.load;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.ng.load.helper.LoadHelper;
import com.sankuai.erp.waiter.ng.tech.util.LocalServerUtil;
import com.sankuai.ng.common.discover.DeviceDiscoverManager;
import com.sankuai.ng.common.discover.DeviceInfo;
import com.sankuai.ng.common.discover.DeviceListener;

/**
 * 本地服务搜索.
 * <p>
 * 主要提供了搜索服务的开始和停止方法
 */
public final class LocalServerDiscovery {

    private static final String TAG = "LocalServerManager";

    public static void startSearch(@NonNull final String merchantNo) {
        // Runs before the listener is registered, so LoadHelper is reset before this search makes
        // any logOnceFirst or logOnceSecond call.
        LoadHelper.resetAndLog();

        DeviceDiscoverManager.getInstance()
                .addDiscoveryListener(null, new DeviceListener() {
                    @Override
                    public void onDeviceFound(final DeviceInfo deviceInfo) {
                        LoganLogger.log(TAG, String.format("搜寻到 POS: %s", deviceInfo));
                        if (!TextUtils.equals(merchantNo, deviceInfo.merchantNo)) {
                            // 过滤其他商户的设备
                            return;
                        }
                        LoadHelper.logOnceFirst();
                        final String localServerIp = LocalServerUtil.getLocalServerIp();
                        // Comparing first means the IP is saved and a replacement logged only when
                        // the server has actually moved to a new address.
                        if (TextUtils.equals(deviceInfo.deviceIp, localServerIp)) {
                            // 和先前 Ip 相同
                            return;
                        }
                        // 和先前 Ip 不同
                        LocalServerUtil.saveLocalServerIp(deviceInfo.deviceIp);
                        LoganLogger.log(TAG, String.format("替换 IP: %s", deviceInfo));
                        LoadHelper.logOnceSecond();
                    }

                    @Override
                    public void onDeviceLost(final DeviceInfo deviceInfo) {
                        // nop
                    }
                });
    }

    public static void stopSearch() {
        // Shuts down the shared discovery manager as a whole rather than removing only the
        // listener added in startSearch.
        DeviceDiscoverManager.getInstance().shutdown();
        LoganLogger.log(TAG, "停止搜索");
    }

}
