/*
 * Maps a DriverType to a driver built on a fresh AndroidEnvironment connection, which needs
 * AndroidEnvironment.init to have run first.
 */
package com.sankuai.erp.wx.driver;

import com.sankuai.erp.wx.bean.DriverType;
import com.sankuai.erp.wx.config.AndroidEnvironment;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DriverFactory {

    private static final Logger logger = LoggerFactory.getLogger("dcb.DriverFactory");

    /**
     * 通过type 创建实例
     */
    public static WxDriver create(DriverType type) {
        logger.info("create driver {} ", type);
        if (type == DriverType.MT_AP) {
            return new MTWXDriver(AndroidEnvironment.createConnection());
        }
        // Every type other than MT_AP yields null, so callers must check the result.
        return null;
    }
}
