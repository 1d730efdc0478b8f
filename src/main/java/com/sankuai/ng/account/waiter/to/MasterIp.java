/*
 * 某门店记下的主收银（本地服务）IP
 */
package com.sankuai.ng.account.waiter.to;

public class MasterIp {
    /**
     * Stores the store's id, so the IP is kept per store.
     */
    public int poiId;
    public String ip;
}
