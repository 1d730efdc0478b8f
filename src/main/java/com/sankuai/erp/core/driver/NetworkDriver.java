/*
 * 网口打印机驱动的共同接口：打印机换了 IP/端口时由驱动管理器通知驱动，getAddress 返回当前的网络 puid（ip:port）。
 */
package com.sankuai.erp.core.driver;

/**
 * Lets a driver be told the host and port it should now use, and report the address it currently
 * targets.
 */
public interface NetworkDriver {

    void onAddressChange2(String ip, int port);

    String getAddress();
}
