/*
 * Stand-in for the peripheral library's device manager implementation (device SDK, not in the
 * tree). There is no device layer here: no device is found or known, checkers are not run, and a
 * connection to any port is a serial connection whose open fails with DEVICE_NOT_FOUND.
 */
package com.sankuai.peripheral.manage;

import com.sankuai.peripheral.manage.check.DeviceChecker;
import com.sankuai.peripheral.manage.constant.CheckMode;
import com.sankuai.peripheral.manage.constant.CnxError;
import com.sankuai.peripheral.manage.constant.CtrlLine;

import java.util.Collections;
import java.util.List;

class DeviceManagerImpl extends DeviceManager {

    DeviceManagerImpl() {
        exclusiveManager = new ExclusiveManagerImpl();
        knownDeviceManager = new KnownDeviceManager() {
            @Override
            public KnownDevice getKnownDevice(Device device) {
                return null;
            }
        };
    }

    @Override
    protected List<Device> scanDevices() {
        return Collections.emptyList();
    }

    @Override
    protected List<Device> readCachedDevices() {
        return Collections.emptyList();
    }

    @Override
    protected Connection doCreateConnection(String deviceName, Exclusive exclusive) {
        return new AbsentSerialDevice();
    }

    @Override
    protected void runChecker(CheckMode checkMode, DeviceChecker checker, boolean needDispatch) {
    }

    @Override
    protected void doRemoveChecker(DeviceChecker checker) {
    }

    @Override
    protected void doRefresh(Device device) {
    }

    private static final class AbsentSerialDevice implements SerialDevice {
        @Override
        public boolean tryOpen() {
            return false;
        }

        @Override
        public void open() throws CnxException {
            throw new CnxException(CnxError.DEVICE_NOT_FOUND);
        }

        @Override
        public void close() {
        }

        @Override
        public boolean isOpen() {
            return false;
        }

        @Override
        public void setListener(ConnectionListener listener) {
        }

        @Override
        public int write(byte[] buffer) {
            return -1;
        }

        @Override
        public int write(byte[] buffer, int offset, int len) {
            return -1;
        }

        @Override
        public int write(byte[] buffer, int offset, int len, int timeout) {
            return -1;
        }

        @Override
        public int read(byte[] buffer) {
            return -1;
        }

        @Override
        public int read(byte[] buffer, int offset, int len) {
            return -1;
        }

        @Override
        public int read(byte[] buffer, int offset, int len, int timeout) {
            return -1;
        }

        @Override
        public void configure(SerialConfig config) {
        }

        @Override
        public void enableCtrlLine(CtrlLine line) {
        }
    }
}
