/*
 * Immutable value holding serial-port settings as raw ints taken from CommConfig enums. It has a
 * copy constructor, a default set and field-by-field equality.
 */
package com.sankuai.erp.core.bean;

/**
 * 串口设备参数
 */
public class SerialDeviceParams {
    public final int baudRate;
    public final int byteSize;
    public final int stopBits;
    public final int parity;
    public final int flowControlType;

    public SerialDeviceParams(int baudRate, int byteSize, int stopBits, int parity, int flowControlType) {
        this.baudRate = baudRate;
        this.byteSize = byteSize;
        this.stopBits = stopBits;
        this.parity = parity;
        this.flowControlType = flowControlType;
    }

    public SerialDeviceParams(SerialDeviceParams other) {
        this.baudRate = other.baudRate;
        this.byteSize = other.byteSize;
        this.stopBits = other.stopBits;
        this.parity = other.parity;
        this.flowControlType = other.flowControlType;
    }


    public static SerialDeviceParams defaultParams() {
        // The defaults are 9600 baud, eight data bits, one stop bit, no parity and hardware flow
        // control. Stop bits take the enum's index, while the other fields take the enum's value.
        return new SerialDeviceParams(CommConfig.BAUD_RATE.BR_9600.value, CommConfig.DATA_BITS.EIGHT.value, CommConfig.STOP_BITS.ONE.index, CommConfig.PARITY.NO.value, CommConfig.FLOW_CONTROL.HARDWARE.value);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SerialDeviceParams that = (SerialDeviceParams) o;
        // Two instances are equal only when all five settings match. The classes are compared
        // exactly, so a subclass instance never equals a base instance.
        return baudRate == that.baudRate && byteSize == that.byteSize && stopBits == that.stopBits && parity == that.parity && flowControlType == that.flowControlType;
    }

    @Override
    public int hashCode() {
        int result = baudRate;
        result = 31 * result + byteSize;
        result = 31 * result + stopBits;
        result = 31 * result + parity;
        result = 31 * result + flowControlType;
        return result;
    }


    @Override
    public String toString() {
        return "SerialDeviceParams{" +
                "baudRate=" + baudRate +
                ", byteSize=" + byteSize +
                ", stopBits=" + stopBits +
                ", parity=" + parity +
                ", flowControlType=" + flowControlType +
                '}';
    }
}
