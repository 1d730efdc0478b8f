/*
 * 发现主收银换了 IP：新的 IP
 */
package com.sankuai.ng.account.waiter.discover;

import com.sankuai.ng.rxbus.RxEvent;

public class MasterIpChangedEvent implements RxEvent {

    private final String masterIp;

    /**
     * Stores the IP string as given; it is not validated.
     */
    public MasterIpChangedEvent(String masterIp) {
        this.masterIp = masterIp;
    }

    public String getMasterIp() {
        return masterIp;
    }
}
