/*
 * Abstract base that holds the channel, lifecycle, worker and listener that a concrete driver
 * wires up; its constructor is package-private.
 */
package com.sankuai.erp.wx.driver;

import com.sankuai.erp.wx.io.DeviceChannel;
import com.sankuai.erp.wx.listener.MessageHandler;

public abstract class BaseWxDriver implements WxDriver {

    protected DeviceChannel connection;

    protected Lifecycle lifecycle;

    protected MessageWorker worker;

    protected MessageHandler listener;

    BaseWxDriver() {
    }
}
