/*
 * ICMP 探测：由宿主环境提供（Android 上用系统 ping），判断一台主机是否可达。
 */
package com.sankuai.erp.core.net;

public interface Icmp {

    boolean isReachable(String host);
}
