/*
 * Wraps the native IModem operations in a single Modem instance, after the static block has loaded
 * the JNI library. open creates a DeviceHandle for "MODEM" and keeps it only when its open call
 * returns 0; a null handle means closed. The dialing, status, buffer, ioctl, read and write
 * methods are synchronized; with no handle they return -1, or true for isInputBufferEmpty, and
 * otherwise forward the handle id to IModem. writeRange slices the array first and then goes
 * through writeBytes.
 */
package com.landicorp.android.eptapi.device;

import com.landicorp.android.eptapi.utils.ByteUtils;
import com.landicorp.android.eptapi.utils.ValueHolder;

/**
 * Modem操作，通过本地库访问设备。未打开时各操作返回-1。
 */
public class Modem {

    public static final int VALUE_MINUS_1 = -1;

    public static final int VALUE_1 = 1;

    public static final int VALUE_70 = 70;

    public static final int VALUE_80 = 80;

    public static final int VALUE_79 = 79;

    public static final int VALUE_68 = 68;

    public static final int VALUE_71 = 71;

    public static final int VALUE_48 = 48;

    public static final int VALUE_69 = 69;

    public static final int VALUE_86 = 86;

    public static final int VALUE_90 = 90;

    public static final int VALUE_78 = 78;

    public static final int VALUE_0 = 0;

    public static final int VALUE_1_2 = 1;

    public static final int VALUE_55 = 55;

    public static final int VALUE_67 = 67;

    public static final int VALUE_51 = 51;

    public static final int VALUE_54 = 54;

    public static final int VALUE_86_2 = 86;

    public static final int VALUE_1_3 = 1;

    public static final int VALUE_2 = 2;

    public static final int VALUE_3 = 3;

    public static final int VALUE_4 = 4;

    public static final int VALUE_5 = 5;

    public static final int VALUE_84 = 84;

    public static final int VALUE_80_2 = 80;

    public static final int VALUE_0_2 = 0;

    public static final int VALUE_48_2 = 48;

    public static final int VALUE_5_2 = 5;

    public static final int VALUE_1_4 = 1;

    public static final int VALUE_2_2 = 2;

    public static final int VALUE_3_2 = 3;

    public static final int VALUE_4_2 = 4;

    public static final int VALUE_5_3 = 5;

    public static final int VALUE_6 = 6;

    public static final int VALUE_7 = 7;

    public static final int VALUE_8 = 8;

    public static final int VALUE_9 = 9;

    public static final int VALUE_10 = 10;

    public static final int VALUE_11 = 11;

    public static final int VALUE_78_2 = 78;

    public static final int VALUE_69_2 = 69;

    public static final int VALUE_79_2 = 79;

    public static final int VALUE_7_2 = 7;

    public static final int VALUE_8_2 = 8;

    public static final int VALUE_1_5 = 1;

    public static final int VALUE_2_3 = 2;

    public static final int VALUE_3_3 = 3;

    public static final int VALUE_4_3 = 4;

    public static final int VALUE_5_4 = 5;

    public static final int VALUE_6_2 = 6;

    public static final int VALUE_17 = 17;

    public static final int VALUE_0_3 = 0;

    public static final int VALUE_139 = 139;

    static {
        // Static blocks run in source order, so the native library is loaded before the instance
        // is created; if loading fails, class initialization fails with UnsatisfiedLinkError.
        System.loadLibrary("eptand_jni");
    }

    private static Modem instance;

    static {
        // The single instance is created when the class is initialized; getInstance returns it.
        instance = new Modem();
    }

    public static Modem getInstance() {
        return instance;
    }

    private Modem() {
    }

    /**
     * Null means closed. Every method that touches it is synchronized on this object, except
     * writeRange, which reaches it through writeBytes.
     */
    private IModem.DeviceHandle handle;

    /**
     * 模块操作
     */
    private IModem modem = new IModem();

    /**
     * 设备名称
     */
    private String deviceName = "MODEM";

    /**
     * 打开设备，已打开时返回0。
     *
     * @return 打开结果
     */
    public synchronized int open() {
        // Calling open again while open returns 0 without reopening. If the handle's open returns
        // non-zero, the handle is dropped, so isOpen stays false and the next open tries again.
        if (handle != null) {
            return 0;
        } else {
            handle = IModem.DeviceHandle.create(deviceName);
            int ret = handle.open();
            if (ret != 0) {
                handle = null;
            }
            return ret;
        }
    }

    /**
     * @return 模块是否打开
     */
    public synchronized boolean isOpen() {
        return (handle != null);
    }

    public synchronized void close() {
        // Closing an already closed modem does nothing.
        if (handle != null) {
            handle.close();
            handle = null;
        }
    }

    public synchronized int initDial(int modemConst1, int modemConst2,
                                     int modemConst3) {
        // -1 is the return value for every int operation while no handle is open.
        if (handle == null)
            return -1;
        return modem.initDial(handle.getId(), modemConst1, modemConst2, modemConst3);

    }

    public synchronized int initSdlc(int modemConst1, int modemConst2,
                                     int modemConst3) {
        if (handle == null)
            return -1;
        return modem.initSdlc(handle.getId(), modemConst1, modemConst2, modemConst3);
    }

    public synchronized int dial(String telNo) {
        if (handle == null)
            return -1;
        return modem.dial(handle.getId(), telNo);
    }

    /**
     * @param lineStatus 接收线路状态，为空时使用临时对象
     */
    public synchronized int getLineStatus(ValueHolder lineStatus) {
        if (handle == null)
            return -1;
        // With a null holder the call still runs and its return code is returned, but the line
        // status written to the temporary holder is lost.
        if (lineStatus == null)
            lineStatus = new ValueHolder();
        return modem.getLineStatus(handle.getId(), lineStatus);
    }

    public synchronized int ringDetect() {
        if (handle == null)
            return -1;
        return modem.ringDetect(handle.getId());
    }

    /**
     * @param lineStatus 接收线路状态，为空时使用临时对象
     */
    public synchronized int answer(int delay, ValueHolder lineStatus) {
        if (handle == null)
            return -1;
        // A null holder is replaced by a temporary one, as in getLineStatus, so only the return
        // code reaches the caller.
        if (lineStatus == null)
            lineStatus = new ValueHolder();
        return modem.answer(handle.getId(), delay, lineStatus);
    }

    public synchronized int dialOff() {
        if (handle == null)
            return -1;
        return modem.dialOff(handle.getId());
    }

    public synchronized int clearInputBuffer() {
        if (handle == null)
            return -1;
        return modem.clearInputBuffer(handle.getId());
    }

    /**
     * @return 输入缓冲是否为空，未打开时返回true
     */
    public synchronized boolean isInputBufferEmpty() {
        // When closed, the buffer is reported empty rather than returning an error code.
        if (handle == null)
            return true;
        return modem.isInputBufferEmpty(handle.getId());
    }

    public synchronized int ioctl(int code, String str) {
        if (handle == null)
            return -1;
        return modem.ioctl(handle.getId(), code, str);
    }

    public synchronized int writeBytes(int code, byte[] bytes2) {
        if (handle == null)
            return -1;
        return modem.write(handle.getId(), code, bytes2);
    }

    /**
     * 写出数组中指定范围的数据。
     */
    public int writeRange(int code, byte[] data, int offset, int len) {
        // Not synchronized: the slice is made even when the modem is closed, and writeBytes then
        // returns -1. Example: offset 2 and len 3 write data[2] to data[4].
        byte[] buf = ByteUtils.subBytes(data, offset, len);
        return writeBytes(code, buf);
    }

    public synchronized int readBytes(int code, byte[] bytes2, int offset,
                                      int len) {
        if (handle == null)
            return -1;
        // Offset and len are passed to the native read unchanged; this class does not check them
        // against the array.
        return modem.read(handle.getId(), code, bytes2, offset, len);
    }

    /**
     * 以ioctl命令1查询状态
     */
    public synchronized int queryStatus() {
        if (handle == null)
            return -1;
        // The same call as ioctl(1, null).
        return modem.ioctl(handle.getId(), 1, null);
    }

}
