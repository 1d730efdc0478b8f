/*
 * Stand-in for the USB-serial library's port interface (com.felhr.usbserial): only the members the
 * device wrappers call — synchronous open, close, read and write, line settings and control lines.
 */
package com.felhr.usbserial;

public interface UsbSerialInterface {

    boolean syncOpen();

    void syncClose();

    int syncRead(byte[] buffer, int timeout);

    int syncWrite(byte[] buffer, int timeout);

    void setBaudRate(int baudRate);

    void setDataBits(int dataBits);

    void setStopBits(int stopBits);

    void setParity(int parity);

    void setFlowControl(int flowControl);

    void setRTS(boolean state);

    void setDTR(boolean state);
}
