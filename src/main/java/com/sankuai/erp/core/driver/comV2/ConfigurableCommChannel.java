/*
 * Serial channel that forwards every operation to a delegate chosen by a config-center key, and
 * swaps that delegate at runtime. create builds the object, registers it as a listener and picks a
 * SerialCommChannel for "new" or a LegacyCommChannel for anything else. switchScheme later
 * releases the old delegate, builds the other kind, replays the cached serial settings and
 * connects it. The overridden methods all go to the delegate, so live state sits there, next to
 * cachedParams and released2 here.
 */
package com.sankuai.erp.core.driver.comV2;

import com.sankuai.erp.core.bean.ConnectionParameter;
import com.sankuai.erp.core.bean.DriverConfigWrapper;
import com.sankuai.erp.core.bean.DriverHardWareInfo;
import com.sankuai.erp.core.bean.DriverStatus;
import com.sankuai.erp.core.bean.ErrorReason;
import com.sankuai.erp.core.bean.FlowControlParameter;
import com.sankuai.erp.core.bean.SerialDeviceParams;
import com.sankuai.erp.core.driver.DataSender;
import com.sankuai.peripheral.config.ConfigCenter;
import com.sankuai.peripheral.config.ConfigListener;
import com.sankuai.print.log.Logger2;
import com.sankuai.print.log.LoggerFactory2;

/**
 * 支持配置切换的串口通道
 *
 */
public class ConfigurableCommChannel extends SerialCommChannel implements ConfigListener {

    private static final Logger2 logger4 = LoggerFactory2.getLogger("ConfigurableCommChannelV2");

    /**
     * Target of every forwarded call. It is set by initDelegate and replaced only in switchScheme.
     */
    private SerialCommChannel delegate;

    /**
     * Separate release flag, needed because release here never calls the parent release and so
     * never sets the inherited released flag.
     */
    private boolean released2 = false;

    /**
     * Last settings passed to setSerialParams, kept so a freshly switched delegate gets them; null
     * until the first call.
     */
    private SerialDeviceParams cachedParams = null;

    /**
     * Private so instances come only from create, which sets the delegate before returning.
     */
    private ConfigurableCommChannel(String identifier, FlowControlParameter flowControl, DriverConfigWrapper driverConfigWrapper, ConnectionParameter connectionParameter) {
        super(identifier, flowControl, driverConfigWrapper, connectionParameter);
    }

    public static ConfigurableCommChannel create(String identifier, FlowControlParameter flowControl, DriverConfigWrapper driverConfigWrapper, ConnectionParameter connectionParameter) {
        ConfigurableCommChannel channel = new ConfigurableCommChannel(identifier, flowControl, driverConfigWrapper, connectionParameter);
        channel.initDelegate();
        return channel;
    }

    private void initDelegate() {
        // Uses the scheme value returned at registration; any value other than "new" selects
        // LegacyCommChannel.
        String scheme = ConfigCenter.registerListener("peripheral.serial.plan", "old", this);

        delegate = "new".equals(scheme) ?
                new SerialCommChannel(identifier, flowControl, driverConfigWrapper, connectionParameter) :
                new LegacyCommChannel(identifier, flowControl, driverConfigWrapper, connectionParameter);
    }

    @Override
    public synchronized void switchScheme(String key, String scheme) {
        // After release no new delegate is built, so a later config change cannot reopen the port.
        if (released2) {
            return;
        }

        SerialCommChannel newDelegate = null;

        // A switch happens only when the scheme names the other kind than the current delegate;
        // repeated or unknown values leave it alone.
        if ("new".equals(scheme) && delegate instanceof LegacyCommChannel) {
            logger4.info("CommChannelV2\u5207\u6362\u4e3a\u65b0\u65b9\u6848");
            newDelegate = new SerialCommChannel(identifier, flowControl, driverConfigWrapper, connectionParameter);
        } else if ("old".equals(scheme) && !(delegate instanceof LegacyCommChannel)) {
            logger4.info("CommChannelV2\u5207\u6362\u4e3a\u65e7\u65b9\u6848");
            newDelegate = new LegacyCommChannel(identifier, flowControl, driverConfigWrapper, connectionParameter);
        }

        if (newDelegate != null) {
            // The old delegate is released before the new one is created-and-connected, so the old
            // port is closed before the new one opens.
            delegate.release();
            delegate = newDelegate;

            // Replays the cached settings. A null value is ignored by the delegate, whose open
            // then falls back to the defaults.
            delegate.setSerialParams(cachedParams);

            // A non-null no-op callback is required because connect returns without opening when
            // its callback is null. The outcome is ignored; later status checks can reconnect.
            delegate.connect(new DataSender.ConnectCallback() {
                @Override
                public void onConnectResult(boolean isConnected) { }
            });
        }
    }

    @Override
    public synchronized DriverStatus monitor() {
        // ConnectionStatusTask synchronizes on this wrapper, while the delegate's synchronized
        // methods, such as connect and release, lock the delegate itself.
        return delegate.monitor();
    }

    @Override
    public synchronized void readDataThrowAway2() throws Exception {
        delegate.readDataThrowAway2();
    }

    @Override
    public synchronized ErrorReason queryErrorReason() {
        return delegate.queryErrorReason();
    }

    @Override
    public synchronized DriverStatus queryStatus(int timeout) throws Exception {
        return delegate.queryStatus(timeout);
    }

    @Override
    public synchronized void release2() {
        delegate.release2();
    }

    @Override
    public synchronized void connect(DataSender.ConnectCallback proxy) {
        delegate.connect(proxy);
    }


    @Override
    public synchronized DriverHardWareInfo queryDriverHardWareInfo() {
        return delegate.queryDriverHardWareInfo();
    }

    @Override
    public synchronized void writeBytes(byte[] data, int timeout) throws Exception {
        delegate.writeBytes(data, timeout);
    }

    @Override
    public synchronized void writeBytesRange(byte[] data, int bufferSize, int interval) throws Exception {
        delegate.writeBytesRange(data, bufferSize, interval);
    }

    @Override
    public synchronized int readBytesInto(byte[] request, byte[] buffer, int length, int timeout) {
        return delegate.readBytesInto(request, buffer, length, timeout);
    }

    @Override
    public synchronized byte[] transmitWithResult2(byte[] request, int capacity, int timeout) {
        return delegate.transmitWithResult2(request, capacity, timeout);
    }

    @Override
    public synchronized int readBytes(byte[] buffer, int offset, int length, int timeout) throws Exception {
        return delegate.readBytes(buffer, offset, length, timeout);
    }

    @Override
    public synchronized void setSerialParams(SerialDeviceParams serialParams) {
        logger4.debug("\u7f13\u5b58\u4e32\u53e3\u914d\u7f6e -> {}", serialParams);
        // Cached even when null or unchanged, then forwarded; the delegate decides whether to
        // reconfigure.
        cachedParams = serialParams;

        delegate.setSerialParams(serialParams);
    }

    @Override
    public synchronized void release() {
        // Marks this wrapper released, so later switchScheme calls, which take the same lock, do
        // nothing.
        released2 = true;

        delegate.release();
    }

    @Override
    public synchronized void openDevice2(int timeout) throws Exception {
        delegate.openDevice2(timeout);
    }

    @Override
    public synchronized void reconnect() {
        delegate.reconnect();
    }
}
