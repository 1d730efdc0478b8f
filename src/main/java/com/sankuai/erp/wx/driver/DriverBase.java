/*
 * Abstract Lifecycle implementation that only stores, for subclasses, the device channel given at
 * construction.
 */
package com.sankuai.erp.wx.driver;

import com.sankuai.erp.wx.io.DeviceChannel;

public abstract class DriverBase implements Lifecycle {

    protected DeviceChannel connection;

    public DriverBase(DeviceChannel deviceChannel) {
        this.connection = deviceChannel;
    }
}
