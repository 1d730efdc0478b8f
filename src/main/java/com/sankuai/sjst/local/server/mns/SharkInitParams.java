/*
 * Enables the Shark tunnel before SharkGlobal.init, and hands init a callback that reads
 * MasterPosContext for the device id on each call rather than a fixed value.
 */
package com.sankuai.sjst.local.server.mns;

import com.dianping.nvnetwork.SharkGlobal;
import com.sankuai.ng.common.utils.ContextHolder;
import com.sankuai.sjst.local.server.config.config.AppProperties;
import com.sankuai.sjst.local.server.config.config.GatewayConfig;
import com.sankuai.sjst.rms.ls.common.context.MasterPosContext;

/**
 * 长连接通道（Shark）的初始化参数：应用 id 取 application.yml 网关配置的 sharkId，渠道为本地服务的应用名，
 * 设备标识为主 POS 的 unionId。只初始化一次，建通道调用工厂前调用。
 */
public class SharkInitParams {

    /**
     * Set only after init returns, so an init that throws leaves it false and the next call tries
     * again.
     */
    private static volatile boolean inited;

    private SharkInitParams() {
    }

    public static synchronized void initShark() {
        if (inited) {
            return;
        }
        GatewayConfig gateway = AppProperties.getInstance().getGateway();
        // No gateway section or no sharkId gives app id 0 instead of an exception.
        int appId = gateway == null || gateway.getSharkId() == null ? 0 : gateway.getSharkId();
        SharkGlobal.setTunnelEnabled(true);
        SharkGlobal.init(ContextHolder.getContext(), appId, 0, AppProperties.getInstance().getAppName(),
                new SharkGlobal.DeviceIdProvider() {
                    @Override
                    public String getDeviceId() {
                        return MasterPosContext.getUnionId();
                    }
                });
        inited = true;
    }
}
