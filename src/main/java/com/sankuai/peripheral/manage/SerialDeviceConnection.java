/*
 * Serial variant that adds control-line operations on top of the base connection's lifecycle. Each
 * public line method is final and applies the same gate, a non-null line and then the opened flag,
 * before passing on to its subclass hook. This means the hooks never see a null line or a call on
 * a closed connection.
 */
package com.sankuai.peripheral.manage;

import com.sankuai.peripheral.manage.constant.CtrlLine;
import com.sankuai.peripheral.util.ObjectUtils2;

/**
 * 串口连接
 */
public abstract class SerialDeviceConnection extends AbstractDeviceConnection implements SerialConnection {

    public SerialDeviceConnection(ExclusiveManager exclusiveManager, KnownDeviceManager knownDevices, String deviceName, Exclusive exclusive) {
        super(exclusiveManager, knownDevices, deviceName, exclusive);
    }

    @Override
    public final void setLine(CtrlLine line) {
        ObjectUtils2.requireNonNull(line, "line is null.");

        // Checks only the opened flag and not isReady, so a connection whose handle reports not
        // ready still passes this gate.
        if (!opened.get()) {
            throw new IllegalStateException("SerialDeviceConnection is not open when setLine!");
        }

        doSetLine(line);
    }

    @Override
    public final void clearLine(CtrlLine line) {
        ObjectUtils2.requireNonNull(line, "line is null.");

        if (!opened.get()) {
            throw new IllegalStateException("SerialDeviceConnection is not open when clearLine!");
        }

        doClearLine(line);
    }

    @Override
    public final boolean getLine(CtrlLine line) {
        ObjectUtils2.requireNonNull(line, "line is null.");

        if (!opened.get()) {
            throw new IllegalStateException("SerialDeviceConnection is not open when getLine!");
        }

        return doGetLine(line);
    }

    /**
     * Called only after the non-null and open checks above have passed; the same holds for the
     * other two hooks.
     */
    protected abstract void doSetLine(CtrlLine line);

    protected abstract void doClearLine(CtrlLine line);

    protected abstract boolean doGetLine(CtrlLine line);
}
