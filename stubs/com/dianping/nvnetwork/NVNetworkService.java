/*
 * 替身（stand-in for the maker's long-link network SDK）：通道的网络服务接口，给出加入的通道拦截器。
 */
package com.dianping.nvnetwork;

import java.util.List;

public interface NVNetworkService {

    List<Interceptor> getInterceptors();
}
