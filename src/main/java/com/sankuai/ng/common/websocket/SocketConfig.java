/*
 * Describes where and how a socket client connects: the URL, extra parameters, and whether this
 * device acts as a slave.
 */
package com.sankuai.ng.common.websocket;

import java.util.Map;

/**
 * 注意：不要在本接口实现中做网络请求，getUrl与getParams方法会频繁调用
 */
public interface SocketConfig {
    String getUrl();
    Map<String,String> getParams();
    boolean isSlave();
}
