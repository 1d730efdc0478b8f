package com.sankuai.peripheral.manage;

import com.sankuai.peripheral.manage.constant.CtrlLine;

final class FakeConnection implements SerialConnection {
    boolean readCalled = false;
    boolean writeCalled = false;

    @Override
    public boolean tryOpen() {
        // 虚假的连接总是返回成功
        return true;
    }

    @Override
    public void open() throws CnxException {
        // 总是成功，不做实际操作
    }

    @Override
    public void close() {
        // 空实现
    }

    @Override
    public boolean isOpen() {
        return true;
    }

    @Override
    public void setListener(ConnectionListener listener) {
        // 虚假连接不需要监听器
    }

    @Override
    public int write(byte[] buffer) {
        writeCalled = true;
        // Reports the full buffer as written even though nothing is sent.
        return buffer.length;
    }

    @Override
    public int write(byte[] buffer, int offset, int len) {
        writeCalled = true;
        return len;
    }

    @Override
    public int write(byte[] buffer, int offset, int len, int timeout) {
        writeCalled = true;
        return len;
    }

    @Override
    public int read(byte[] buffer) {
        readCalled = true;
        // Reports the whole buffer as filled but leaves its contents unchanged, so a checker sees
        // a successful read of whatever the buffer already held.
        return buffer.length;
    }

    @Override
    public int read(byte[] buffer, int offset, int len) {
        readCalled = true;
        return len;
    }

    @Override
    public int read(byte[] buffer, int offset, int len, int timeout) {
        readCalled = true;
        return len;
    }

    @Override
    public void setLine(CtrlLine line) {
        // 空实现
    }

    @Override
    public void clearLine(CtrlLine line) {
        // 空实现
    }

    @Override
    public boolean getLine(CtrlLine line) {
        // Every control line reads as inactive.
        return false; // 假设所有线路都是未激活状态
    }
}
