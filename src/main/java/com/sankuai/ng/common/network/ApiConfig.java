/*
 * Wraps the NetworkProvider that ApiClient.register hands to a new factory.
 */
package com.sankuai.ng.common.network;

/**
 * 一组接口的网络配置：由 NetworkProvider 提供主机、头、参数、拦截器与调用工厂
 */
public class ApiConfig {

    private final NetworkProvider provider;

    public ApiConfig(NetworkProvider provider) {
        // Null is rejected here, so getProvider never returns null.
        if (provider == null) {
            throw new IllegalArgumentException("provider == null");
        }
        this.provider = provider;
    }

    public NetworkProvider getProvider() {
        return provider;
    }
}
