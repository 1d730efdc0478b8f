/*
 * Stand-in for the USB-serial library's port base class (com.felhr.usbserial): there is no USB
 * serial chip here, so every port reads from and writes to the one line a peer on this machine
 * attaches with attach() (a test playing the device at the other end); with nothing attached, a
 * port does not open. Line settings and control lines are accepted and change nothing.
 */
package com.felhr.usbserial;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class UsbSerialDevice implements UsbSerialInterface {

    private static volatile InputStream fromPeer;
    private static volatile OutputStream toPeer;

    protected final UsbDevice device;
    protected final UsbDeviceConnection connection;

    private volatile boolean open;

    public UsbSerialDevice(UsbDevice device, UsbDeviceConnection connection) {
        this.device = device;
        this.connection = connection;
    }

    /**
     * 接上串口另一端：设备发来的字节从 in 读出，写给设备的字节写入 out；都为 null 时拔下
     */
    public static void attach(InputStream in, OutputStream out) {
        fromPeer = in;
        toPeer = out;
    }

    /** 不识别 CDC 设备 */
    public static boolean isCdcDevice(UsbDevice device) {
        return false;
    }

    @Override
    public boolean syncOpen() {
        open = fromPeer != null && toPeer != null;
        return open;
    }

    @Override
    public void syncClose() {
        open = false;
    }

    /** 等到有字节或超时（毫秒），返回读到的字节数，超时为 0，未打开为 -1 */
    @Override
    public int syncRead(byte[] buffer, int timeout) {
        InputStream in = fromPeer;
        if (!open || in == null) {
            return -1;
        }
        try {
            long end = System.currentTimeMillis() + Math.max(timeout, 0);
            while (in.available() <= 0 && System.currentTimeMillis() < end) {
                Thread.sleep(1);
            }
            int n = Math.min(in.available(), buffer.length);
            return n <= 0 ? 0 : in.read(buffer, 0, n);
        } catch (IOException | InterruptedException e) {
            return -1;
        }
    }

    @Override
    public int syncWrite(byte[] buffer, int timeout) {
        OutputStream out = toPeer;
        if (!open || out == null) {
            return -1;
        }
        try {
            out.write(buffer);
            out.flush();
            return buffer.length;
        } catch (IOException e) {
            return -1;
        }
    }

    @Override
    public void setBaudRate(int baudRate) {
    }

    @Override
    public void setDataBits(int dataBits) {
    }

    @Override
    public void setStopBits(int stopBits) {
    }

    @Override
    public void setParity(int parity) {
    }

    @Override
    public void setFlowControl(int flowControl) {
    }

    @Override
    public void setRTS(boolean state) {
    }

    @Override
    public void setDTR(boolean state) {
    }
}
