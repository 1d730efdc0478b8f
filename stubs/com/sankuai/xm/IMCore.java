/*
 * 替身（stand-in for the maker's IM (xm) SDK core）：当前登录的 IM 用户 id 与收发原始协议包的通道。
 * 替身从不登录，uid 一直为 0；发出的包无处可去，send 答 false。
 */
package com.sankuai.xm;

public final class IMCore {

    private static final IMCore INSTANCE = new IMCore();

    private IMCore() {
    }

    public static IMCore getInstance() {
        return INSTANCE;
    }

    /**
     * 当前登录用户的 uid；未登录为 0
     */
    public long getUid() {
        return 0;
    }

    /**
     * 当前登录设备的类型
     */
    public byte getDeviceType() {
        return 0;
    }

    /**
     * 发出一个已编组的协议包；未连接时答 false
     */
    public boolean send(byte[] packet) {
        return false;
    }
}
