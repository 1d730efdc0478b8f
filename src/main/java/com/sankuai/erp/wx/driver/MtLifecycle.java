/*
 * 美团基站驱动的生命周期：只持有基站的连接通道；通道的打开、释放由驱动（MTWXDriver）自己做，
 * 这里只记下启动、停止、释放
 */
package com.sankuai.erp.wx.driver;

import com.sankuai.erp.wx.io.DeviceChannel;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class MtLifecycle extends DriverBase {

    /**
     * Logs under a fixed dcb-prefixed name rather than the class name.
     */
    private static final Logger LOG = LoggerFactory.getLogger("dcb.MtLifecycle");

    /**
     * The channel is handed to DriverBase, and none of the hooks below reads it.
     */
    MtLifecycle(DeviceChannel deviceChannel) {
        super(deviceChannel);
    }

    @Override
    public void start() {
        // Logging is each hook's only effect, so start, stop and release can be called in any
        // order or more than once.
        LOG.info("MtLifecycle start");
    }

    @Override
    public void stop() {
        LOG.info("MtLifecycle stop");
    }

    @Override
    public void release() {
        LOG.info("MtLifecycle release");
    }
}
