/*
 * Binds the abstract platform manager to Android by supplying its factories and device managers.
 * The HID and serial device managers both receive this object as their connection listener and the
 * one AndroidUsbServiceImpl as their raw-device source, so they share a single USB listener set
 * and permission flow. The lifecycle hooks do nothing, and both callback registrations are
 * unsupported on this platform.
 */
package com.sankuai.erp.hid.device;

import android.os.Environment;

import com.sankuai.erp.hid.AbsHIDDeviceManager;
import com.sankuai.erp.hid.AbsPlatformManager;
import com.sankuai.erp.hid.AbsSerialDeviceManager;
import com.sankuai.erp.hid.CardReaderFactory;
import com.sankuai.erp.hid.ChannelProvider;
import com.sankuai.erp.hid.SmartPlateFactory;
import com.sankuai.erp.hid.callback.OnPortCheckListener;
import com.sankuai.erp.hid.callback.SmartPlateCallback;
import com.sankuai.erp.hid.constants.ReaderCardEnum;
import com.sankuai.erp.hid.constants.SmartPlateEnum;
import com.sankuai.erp.hid.device.channel.DefaultChannelFactory;
import com.sankuai.erp.hid.log.HIDLog;

import java.io.File;

/**
 * Android平台管理器
 */
public class AndroidPlatformManager extends AbsPlatformManager {
    private static final String LOG_TAG = "AndroidPlatformManager";
    private static final String CONFIG_DIR_NAME = "hidsdk";

    @Override
    public void onInitialized() {

    }

    @Override
    protected void onDestroyed() {

    }

    /**
     * Returns the hidsdk directory under external storage as an absolute path, e.g.
     * /storage/emulated/0/hidsdk when that is the storage root. Returns null if the storage
     * directory is unavailable or the lookup throws, with the exception logged as a warning.
     */
    @Override
    protected String getPlatformName() {
        String configDir = null;
        try {
            File externalStorageDirectory = Environment.getExternalStorageDirectory();
            if (externalStorageDirectory != null) {
                configDir = new File(externalStorageDirectory, CONFIG_DIR_NAME).getAbsolutePath();
            }
        } catch (Exception e) {
            HIDLog.w(LOG_TAG, "\u914d\u7f6e\u6587\u4ef6\u5f02\u5e38", e);
        }
        return configDir;
    }

    @Override
    protected CardReaderFactory createReaderFactory() {
        return new AndroidIicReaderFactory();
    }

    @Override
    protected SmartPlateFactory createSmartPlateFactory() {
        return new DefaultDeviceFactory();
    }

    @Override
    protected AbsHIDDeviceManager createCardManager() {
        // Each call builds a new manager, but every manager reads from the same
        // AndroidUsbServiceImpl singleton.
        return new AndroidHidDeviceManager(this, AndroidUsbServiceImpl.getInstance());
    }

    @Override
    protected AbsSerialDeviceManager createSerialManager() {
        return new AndroidSerialDeviceManager(this, AndroidUsbServiceImpl.getInstance());
    }

    @Override
    protected ChannelProvider createChannelFactory() {
        return new DefaultChannelFactory();
    }

    @Override
    protected void registerReaderCallback(ReaderCardEnum readerCardEnum, OnPortCheckListener listener) {
        throw new UnsupportedOperationException();
    }

    @Override
    protected void registerSmartPlateCallback(SmartPlateEnum smartPlateEnum, SmartPlateCallback callback) {
        throw new UnsupportedOperationException();
    }
}
