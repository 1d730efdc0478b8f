/*
 * Finds the Android application context through BaseConfig providers registered for ServiceLoader.
 * It keeps the context in a static field and sets up the USB device manager with it.
 * createConnection then hands out new USB-backed channels, and it throws until init has stored a
 * context.
 */
package com.sankuai.erp.wx.config;

import android.content.Context;

import com.sankuai.erp.device.AndroidUsbDeviceManager;
import com.sankuai.erp.wx.AndroidUsbChannel;
import com.sankuai.erp.wx.io.DeviceChannel;

import java.util.ServiceLoader;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AndroidEnvironment {

    private static final Logger logger = LoggerFactory.getLogger("dcb.Environment");

    /**
     * Set only by init. When several providers return a context, the last one the loop reaches
     * wins.
     */
    private static Context appContext;

    public static void init() {
        logger.info("android environment init");
        ServiceLoader<BaseConfig> baseConfigs = ServiceLoader.load(BaseConfig.class);
        if (baseConfigs != null) {
            for (BaseConfig baseConfig : baseConfigs) {
                if (baseConfig != null) {
                    logger.info("baseConfig", baseConfig.getClass().getName());
                    Context context = baseConfig.getContext();
                    if (context != null) {
                        logger.info("android context {}", context.getClass().getName());
                        appContext = context.getApplicationContext();
                    }
                }
            }
            // Fails before the USB manager is touched when no provider supplied a context.
            if (appContext == null) {
                throw new IllegalArgumentException("Context is null ! You must onInit a Context");
            }
            AndroidUsbDeviceManager.getInstance().init(appContext);
        }
    }


    public static DeviceChannel createConnection() {
        if (appContext == null) {
            throw new IllegalArgumentException("Context is null ! You must onInit a Context");
        }
        return new AndroidUsbChannel();
    }
}
