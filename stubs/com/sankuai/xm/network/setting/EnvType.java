package com.sankuai.xm.network.setting;

/**
 * 替身（stand-in for the maker's IM SDK）：IM 通道连接的环境。
 */
public enum EnvType {
    ENV_TEST,
    ENV_STAGING,
    ENV_RELEASE
}
