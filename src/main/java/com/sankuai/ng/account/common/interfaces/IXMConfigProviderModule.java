/*
 * IM 通道的配置版本服务（ServiceLocator 的 waiter_xm_config_provider）：IM 通道建连时带上本机的配置版本与配置类型
 */
package com.sankuai.ng.account.common.interfaces;

public interface IXMConfigProviderModule {
    long getConfigVersion();

    int getConfigType();
}
