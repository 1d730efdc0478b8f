/*
 * Sends print data to one Bluetooth printer over an RFCOMM socket identified by a MAC address. The
 * constructor looks up the remote device through AndroidBluetoothService. connect opens a fresh
 * socket and keeps its output stream, write and writeChunked push bytes through that stream, and
 * release closes it. connect and release share the object lock, while the write methods read the
 * stream field without it. Status and hardware queries return fixed answers.
 */
package com.sankuai.erp.print.driver.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import com.sankuai.erp.core.bean.DriverHardWareInfo;
import com.sankuai.erp.core.bean.DriverStatus;
import com.sankuai.erp.core.bean.PrinterConst;
import com.sankuai.erp.core.driver.BaseChannel;
import com.sankuai.erp.core.driver.DataSender;
import com.sankuai.erp.core.utils.CommonUtils;
import com.sankuai.erp.core.utils.IoUtils;
import com.sankuai.print.log.Logger2;
import com.sankuai.print.log.LoggerFactory2;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;

/**
 * 蓝牙通信channel
 */
public class BluetoothChannel extends BaseChannel {

    private static final Logger2 LOG = LoggerFactory2.getLogger("BluetoothChannel");

    private final String address;

    /**
     * Null when Bluetooth was off or the lookup failed at construction; connect retries the
     * lookup.
     */
    private BluetoothDevice device;

    private BluetoothSocket socket;

    private OutputStream outputStream;

    public BluetoothChannel(String address) {
        this.address = address;
        try {
            device = AndroidBluetoothService.getRemoteDevice(address);
        } catch (BluetoothException e) {
            LOG.error("BluetoothChannel error, address is" + address, e);
            device = null;
        }
    }

    @Override
    public synchronized void connect(DataSender.ConnectCallback connectCallback) {
        if (connectCallback != null) {
            if (device == null) {
                LOG.error("onConnect() BluetoothDevice is null, address is {}", address);
                //重新尝试获取远程设备连接
                try {
                    device = AndroidBluetoothService.getRemoteDevice(address);
                } catch (BluetoothException e) {
                    LOG.error("BluetoothChannel error, address is" + address, e);
                    device = null;
                }
                // Even if the retry finds the device, this attempt still reports failure. The next
                // connect call uses the device found here.
                connectCallback.onConnectResult(false);
            } else {
                LOG.info("onConnect() Bluetooth name is {}, address is {}", device.getName(), device.getAddress());
                try {
                    // Discovery is cancelled first because an active scan competes with a
                    // connection attempt on the same adapter.
                    AndroidBluetoothService.cancelDiscovery();
                    // Any socket or stream left from an earlier connection is closed before a new
                    // one is opened, so reconnecting does not hold two sockets to the printer.
                    if (socket != null) {
                        LOG.info("onConnect() BluetoothSocket is already connected");
                        closeSocket(socket);
                        socket = null;
                    }
                    if (outputStream != null) {
                        LOG.info("onConnect() OutputStream is already connected");
                        outputStream.close();
                        outputStream = null;
                    }

                    // The socket targets the service UUID in PrinterConst without requiring an
                    // authenticated link. socket.connect() below blocks until it connects or
                    // throws.
                    socket = device.createInsecureRfcommSocketToServiceRecord(PrinterConst.BLUETOOTH_UUID_COM);
                    if (socket == null) {
                        LOG.warn("onConnect() BluetoothSocket is null");
                        connectCallback.onConnectResult(false);
                    } else {
                        socket.connect();
                        outputStream = socket.getOutputStream();
                        connectCallback.onConnectResult(true);
                    }
                } catch (Exception e) {
                    // A failure while closing, creating or connecting ends up here. Both resources
                    // are closed and failure is reported to the callback.
                    LOG.error("onConnect()", e);
                    closeSocket(socket);
                    IoUtils.closeQuietly(outputStream);
                    connectCallback.onConnectResult(false);
                }
            }
        }
    }

    @Override
    public synchronized void release() {
        if (device != null) {
            LOG.info("release() Bluetooth name is {}, address is {}", device.getName(), device.getAddress());
        }
        closeSocket(socket);
        IoUtils.closeQuietly(outputStream);
        socket = null;
    }

    @Override
    public DriverStatus monitor() {
        // No status query is made; the channel always reports OK.
        return DriverStatus.OK;
    }

    @Override
    public DriverHardWareInfo queryDriverHardWareInfo() {
        return null;
    }

    public void writeChunked(byte[] data, int mtu, int delay) throws Exception {
        if (data == null || data.length == 0) {
            return;
        }
        int offset = 0;
        int length = data.length;

        // Each pass sends min(remaining, mtu) bytes and flushes, and only a full-size chunk is
        // followed by a delay. For example, 250 bytes with mtu 100 sends 100, waits, sends 100,
        // waits, then sends 50 with no wait after the short tail.
        while (length > 0) {
            int chunkSize = Math.min(length, mtu);
            // The stream is read from the field without the lock, so a successful connect must
            // have set it before any write.
            OutputStream os = outputStream;
            os.write(data, offset, chunkSize);
            offset += chunkSize;
            length -= chunkSize;

            os.flush();
            // 写满一个分包后等待一段时间再继续发送
            if (chunkSize == mtu) {
                CommonUtils.quietSleep(delay);
            }
        }
        outputStream.flush();
    }

    public void write(byte[] data) throws Exception {
        if (data == null || data.length == 0) {
            return;
        }
        OutputStream os = outputStream;
        os.write(data);
        os.flush();
    }

    /**
     * Errors from each step are logged separately, so a failure closing the descriptor does not
     * stop the socket close.
     */
    private synchronized void closeSocket(BluetoothSocket bluetoothSocket) {
        if (bluetoothSocket != null) {
            // API 17~20 上先单独关闭底层文件描述符，再关闭socket
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 &&
                    Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT_WATCH) {
                try {
                    closeFd(bluetoothSocket);
                } catch (Exception e) {
                    LOG.error("cleanClose() close FD", e);
                }
            }
            try {
                bluetoothSocket.close();
            } catch (Exception e) {
                LOG.error("cleanClose() close socket", e);
            }
        }
    }

    private void closeFd(BluetoothSocket bluetoothSocket) throws IOException {
        Field field = null;
        ParcelFileDescriptor pfd = null;
        try {
            // The descriptor is reached through the socket's private mPfd field by reflection. If
            // the field cannot be read, pfd stays null and nothing is closed here.
            field = bluetoothSocket.getClass().getDeclaredField("mPfd");
            field.setAccessible(true);
            pfd = (ParcelFileDescriptor) field.get(bluetoothSocket);
        } catch (Exception e) {
            LOG.error("closeFD() -> Exception getting mPfd in cleanCloseFix(): ", e);
        }

        if (pfd != null) {
            pfd.close();
            try {
                // After closing, the field is cleared so the socket no longer holds the closed
                // descriptor when closeSocket calls close() next.
                field.set(bluetoothSocket, null);
            } catch (Exception e) {
                LOG.error("closeFD() -> Exception setting mPfd = null in closeFD", e);
            }
        }
    }

}
