/*
 * Singleton holding the Dns that network code reads. It starts as OkHttp's system resolver.
 */
package com.sankuai.ng.common.network.dns;

import okhttp3.Dns;

/**
 * 网络请求使用的 DNS：默认走系统解析，可替换
 */
public final class DnsManager {

    private static final DnsManager INSTANCE = new DnsManager();

    private volatile Dns dns = Dns.SYSTEM;

    private DnsManager() {
    }

    public static DnsManager getInstance() {
        return INSTANCE;
    }

    public Dns getDns() {
        return dns;
    }
}
