/*
 * 替身（stand-in for the maker's long-link network SDK）：通道的网络服务，这里只保存加入的拦截器，
 * 由 NvCallFactory 在每次请求后按顺序调用。
 */
package com.dianping.nvnetwork;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NVDefaultNetworkService implements NVNetworkService {

    private final List<Interceptor> interceptors;

    private NVDefaultNetworkService(List<Interceptor> interceptors) {
        this.interceptors = Collections.unmodifiableList(new ArrayList<>(interceptors));
    }

    @Override
    public List<Interceptor> getInterceptors() {
        return interceptors;
    }

    public static final class Builder {

        private final List<Interceptor> interceptors = new ArrayList<>();

        public Builder(Context context) {
        }

        public Builder addInterceptor(Interceptor interceptor) {
            interceptors.add(interceptor);
            return this;
        }

        public NVDefaultNetworkService build() {
            return new NVDefaultNetworkService(interceptors);
        }
    }
}
