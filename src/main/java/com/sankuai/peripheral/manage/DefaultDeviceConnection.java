/*
 * Base for ordinary connections: it keeps all of the parent's lease, open and I/O handling and
 * reports no flags, since getFlags always returns 0.
 */
package com.sankuai.peripheral.manage;

public abstract class DefaultDeviceConnection extends AbstractDeviceConnection implements FlaggedConnection {
    public DefaultDeviceConnection(ExclusiveManager exclusiveManager, KnownDeviceManager knownDevices, String deviceName, Exclusive exclusive) {
        super(exclusiveManager, knownDevices, deviceName, exclusive);
    }

    @Override
    public int getFlags() {
        return 0;
    }
}
