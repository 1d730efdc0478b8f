package com.sankuai.ng.common.network.provider;

/**
 * 云端接口的配置基类：主机、请求头与拦截器由子类按云端服务给出，其余沿用 BaseConfigProvider 的默认值
 */
public abstract class OnlineConfigProvider extends BaseConfigProvider {
}
