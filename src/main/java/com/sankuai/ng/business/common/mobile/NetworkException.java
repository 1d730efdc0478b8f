/*
 * Has a fixed message and no fields or cause, so only the exception type carries meaning.
 */
package com.sankuai.ng.business.common.mobile;

/**
 * 网络不可用：请求失败且接口不在白名单时抛出，ConnectLostHandler 把它转成“网络不可用”的提示
 */
public class NetworkException extends RuntimeException {

    public NetworkException() {
        super("network unavailable");
    }
}
