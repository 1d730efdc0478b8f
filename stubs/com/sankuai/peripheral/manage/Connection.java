/*
 * Stand-in for the peripheral library's device connection (device SDK, not in the tree): a leased
 * connection to one named device, opened and closed by its holder, with blocking reads and writes.
 */
package com.sankuai.peripheral.manage;

public interface Connection {
    boolean tryOpen();

    void open() throws CnxException;

    void close();

    boolean isOpen();

    void setListener(ConnectionListener listener);

    int write(byte[] buffer);

    int write(byte[] buffer, int offset, int len);

    int write(byte[] buffer, int offset, int len, int timeout);

    int read(byte[] buffer);

    int read(byte[] buffer, int offset, int len);

    int read(byte[] buffer, int offset, int len, int timeout);
}
