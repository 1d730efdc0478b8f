/*
 * 手动输入的主收银（本地服务）IP 已校验并换上：连接页收到后重新连接
 */
package com.sankuai.ng.account.waiter.ip;

import com.sankuai.ng.rxbus.RxEvent;

/**
 * Immutable RxEvent holding one IP string, set in the constructor and read through getIp; null is
 * not rejected.
 */
public class IpChangedEvent implements RxEvent {
    private final String ip;

    public IpChangedEvent(String ip) {
        this.ip = ip;
    }

    public String getIp() {
        return ip;
    }
}
