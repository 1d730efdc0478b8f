/*
 * Probe device for detecting checker behaviour. It carries a FakeConnection and turns the calls a
 * checker made on it into a CheckMode. Its fixed name is the one that createConnection(String,
 * Exclusive) refuses.
 */
package com.sankuai.peripheral.manage;

import com.sankuai.peripheral.manage.constant.CheckMode;

final class FakeDevice extends Device {
    private final FakeConnection connection = new FakeConnection();
    private static final String FAKE_DEVICE_NAME = "FakeDevice";

    public FakeDevice() {
        super(FAKE_DEVICE_NAME, Type.SERIAL, "FakeManufacturer", "FakeProduct", "1.0", "Fake123", 0, 0, 0, 0, 0);
    }

    FakeConnection getConnection() {
        return connection;
    }

    CheckMode getCheckMode() {
        // Reads win over writes: any read gives READ_WRITE, whether or not a write also happened.
        if (connection.readCalled) {
            return CheckMode.READ_WRITE;
        } else if (connection.writeCalled) {
            return CheckMode.ONLY_READ;
        } else {
            return CheckMode.NONE;
        }
    }

    static boolean isFakeDevice(String deviceName) {
        return FAKE_DEVICE_NAME.equals(deviceName);
    }
}
