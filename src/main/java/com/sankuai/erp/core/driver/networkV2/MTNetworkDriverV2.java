/*
 * Network printer driver that plugs NsdNetworkDriver channels and DefaultNetworkTransport into
 * AbstractNetworkDriverV2. It adds a screen assistant plugin when the configuration enables it,
 * and changes or reads the printer's address under the driver's own lock.
 */
package com.sankuai.erp.core.driver.networkV2;

import com.sankuai.erp.core.assistant.AssistantManager;
import com.sankuai.erp.core.assistant.screen.ScreenAssistantPlugin;
import com.sankuai.erp.core.bean.DriverConfig;
import com.sankuai.erp.core.bean.DriverParams;
import com.sankuai.erp.core.driver.ChannelParamsProvider;
import com.sankuai.erp.core.driver.JobCleaner;
import com.sankuai.erp.core.driver.NetworkDriver;
import com.sankuai.erp.core.utils.PuidUtils;
import com.sankuai.peripheral.annotation.Nullable;
import com.sankuai.print.log.Logger2;
import com.sankuai.print.log.LoggerFactory2;

public class MTNetworkDriverV2 extends AbstractNetworkDriverV2 implements NetworkDriver {

    private static final Logger2 LOG = LoggerFactory2.getLogger("MTNetworkDriverV2");

    public MTNetworkDriverV2(String puid,
                             DriverParams driverParams,
                             ChannelParamsProvider channelParamsProvider) {
        super(puid, driverParams, channelParamsProvider);
    }

    @Override
    protected NetworkChannelV2 createNetworkChannel() {
        // Each call builds a new channel from the driver's puid, the connection parameters and the
        // ESC instruction set taken from driverParams.
        return new NsdNetworkDriver(puid, channelParams.getConnectionParameter(), driverConfigWrapper,
                driverParams.smartCastEscInstructionSet());
    }

    /**
     * 重写该方法，以让设置生效
     *
     * @param driverConfig 配置信息
     */
    @Override
    public void setConfig(@Nullable DriverConfig driverConfig) {
        super.setConfig(driverConfig);
        // The assistant is rebuilt after the parent applies the config, so a change to the
        // screen-plugin flag takes effect on this call.
        this.mAssistant = createAssistant();
    }

    @Override
    protected AssistantManager createAssistant() {
        AssistantManager manager = super.createAssistant();
        if (driverConfigWrapper.isEnableScreenPlugin()) {
            // The parent may return null. A manager is then created just to carry the screen
            // plugin; without the flag, a null manager is passed through.
            if (manager == null) {
                manager = new AssistantManager();
            }
            ScreenAssistantPlugin plugin = new ScreenAssistantPlugin();
            manager.addPlugin(plugin);
        }
        return manager;
    }

    @Override
    public void onAddressChange2(String ip, int port) {
        synchronized (this) {
            // Assumes the driver's channel is a NetworkChannelV2. Locking on this driver keeps an
            // address update and getAddress from running at the same time.
            NetworkChannelV2 networkChannelV2 = (NetworkChannelV2) channel;
            networkChannelV2.onAddressChange3(ip, port);
        }
    }

    @Override
    public String getAddress() {
        synchronized (this) {
            NetworkChannelV2 networkChannelV2 = (NetworkChannelV2) channel;
            return PuidUtils.buildNetworkPuid(networkChannelV2.ip, networkChannelV2.port);
        }
    }

    /**
     * 创建NetworkTransport
     *
     * @return NetworkTransport
     */
    @Override
    protected NetworkTransport<NetworkChannelV2> createTransport() {
        return new DefaultNetworkTransport(channel, this, channelParams.getConnectionParameter());
    }

    @Override
    protected JobCleaner createJobCleaner() {
        // Returns a fresh transport on each call, separate from any instance that createTransport
        // made earlier.
        return createTransport();
    }

    @Override
    protected BaseNetworkDriver createBaseDriver() {
        // Likewise returns a new channel on each call rather than the one already held in channel.
        return createNetworkChannel();
    }
}
