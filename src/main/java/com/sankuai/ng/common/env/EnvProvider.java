/*
 * Implementations report the key they serve and the request address to use under a given AppEnv.
 */
package com.sankuai.ng.common.env;

/**
 * 环境配置提供者：给出一个 uniqueKey 在各环境下的请求地址
 */
public interface EnvProvider {

    String getUniqueKey();

    String getUrl(AppEnv appEnv);
}
