package com.sankuai.ng.common.network;

/**
 * 按接口类型给出网络服务实现
 */
public interface ServiceFactory {

    <T> T getService(Class<T> clzz);
}
