/*
 * Configures and starts the NvNetwork client (SharkGlobal) with the order app id, the app channel and
 * SharkHostProvider. It then ties one of the client's switches to network reachability through
 * NetworkMonitor. getDeviceId is read back by SharkHostProvider and gives the AppInfo uuid, or the
 * DeviceIdUtils device id when the uuid is empty.
 */
package com.sankuai.erp.waiter.init;

import android.text.TextUtils;

import com.dianping.nvnetwork.SharkGlobal;
import com.sankuai.erp.waiter.AppConstants;
import com.sankuai.erp.waiter.common.SdkVersionUtil;
import com.sankuai.ng.common.info.AppInfo;
import com.sankuai.ng.common.init.BaseInit;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.utils.AppContext;
import com.sankuai.ng.common.utils.DeviceIdUtils;
import com.sankuai.ng.common.utils.NetworkMonitor;

public class SharkInit extends BaseInit {

    public static final String TAG_NAME = "SharkInit";

    public static final String SHARK_HOST = "10.72.197.200";
    public static final int SHARK_PORT = 8000;

    @Override
    public void runInit() {

        if (SdkVersionUtil.isKitKatOrBelow()) {
            SharkGlobal.disableCip(true);
            Logger2.info(TAG_NAME, "版本小于或者等于4.4,禁用CIP");
        }

        SharkGlobal.setTunnelEnabled(true);
        if ("debug".equals("release")) {
            SharkGlobal.setDebug(true);
            SharkGlobal.setDebugLog(true);
            SharkGlobal.setDebugServer(SHARK_HOST, SHARK_PORT);
        }

        Logger2.info(TAG_NAME, "初始化NvNetwork" + AppConstants.orderAppId);

        SharkGlobal.init(AppContext.getContext(), AppConstants.orderAppId, 0, AppInfo.channel, SharkHostProvider.INSTANCE);

        // setNetworkAvailable starts at false and afterwards follows the network state: the listener passes true
        // when the network is fine and false on a network error.
        SharkGlobal.setNetworkAvailable(false);

        NetworkMonitor.addListener(new NetworkMonitor.NetworkListener() {
            @Override
            public void onNetworkChange(boolean isNetworkError) {
                SharkGlobal.setNetworkAvailable(!isNetworkError);
            }
        });

    }

    /**
     * A non-empty uuid always wins and DeviceIdUtils is asked only otherwise, so the returned id can
     * change once AppInfo.uuid is set.
     */
    private static String resolveDeviceId() {
        if (!TextUtils.isEmpty(AppInfo.uuid)) {
            return AppInfo.uuid;
        } else {
            return DeviceIdUtils.getDeviceId(AppContext.getContext());
        }
    }

    public static String getDeviceId() {
        return resolveDeviceId();
    }

    @Override
    public String getInitName() {
        return TAG_NAME;
    }

}
