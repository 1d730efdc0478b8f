/*
 * Abstraction over a serial device: open and close it, set line parameters and timeouts, exchange
 * bytes by raw read/write or buffered transfers, and report its vendor and product IDs and names.
 */
package com.sankuai.erp.device;

public interface SerialDevice2 {

    DeviceOutputBuffer transfer(byte[] data);

    DeviceOutputBuffer transferTimed(byte[] sbuf, int slen, int rlen, int writeTimeout, int readTimeout);

    DeviceOutputBuffer readPacket(byte[] buffer, int length, int readTimeout);

    /**
     * Raw calls return an int while the transfer and readPacket calls return a DeviceOutputBuffer.
     */
    int write(byte[] out, int off, int len);

    int read(byte[] buffer, int i, int size);

    String getName();

    void close();

    void setWriteTimeout(int writeTimeout);
    void setSerialParams(int baudRate, int dataBits, int stopBits, int parity, int flowControl);

    void setAutoFlush(boolean autoFlush);

    boolean isOpen();

    boolean open();

    void setReadTimeout(int readTimeout);

    int getProductId();

    int getVendorId();

    String getManufacturer();

    String getProductName();

}
