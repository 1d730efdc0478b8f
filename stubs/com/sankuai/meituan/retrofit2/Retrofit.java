package com.sankuai.meituan.retrofit2;

import com.sankuai.meituan.retrofit2.raw.RawCall;

import java.io.IOException;
import java.lang.reflect.Proxy;

/**
 * Stand-in for the maker's retrofit engine (not in the tree; neither is an HTTP engine behind
 * its call factories): create() gives the service interface, and every call of it fails with an
 * IOException, as a call does when the network cannot be reached.
 */
public final class Retrofit {

    private final String baseUrl;
    private final RawCall.Factory callFactory;

    private Retrofit(String baseUrl, RawCall.Factory callFactory) {
        this.baseUrl = baseUrl;
        this.callFactory = callFactory;
    }

    @SuppressWarnings("unchecked")
    public <T> T create(final Class<T> service) {
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service},
                (proxy, method, args) -> {
                    if (method.getDeclaringClass() == Object.class) {
                        switch (method.getName()) {
                            case "equals":
                                return proxy == args[0];
                            case "hashCode":
                                return System.identityHashCode(proxy);
                            default:
                                return service.getName() + " proxy";
                        }
                    }
                    return (Call<Object>) () -> {
                        throw new IOException("no HTTP engine for " + baseUrl + " ("
                                + service.getSimpleName() + "." + method.getName() + ")");
                    };
                });
    }

    public static final class Builder {
        private String baseUrl;
        private RawCall.Factory callFactory;

        public Builder baseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder callFactory(RawCall.Factory callFactory) {
            this.callFactory = callFactory;
            return this;
        }

        /**
         * The engine makes no HTTP call, so added converters, call adapters and interceptors are never run.
         */
        public Builder addConverterFactory(Converter.Factory factory) {
            return this;
        }

        public Builder addCallAdapterFactory(CallAdapter.Factory factory) {
            return this;
        }

        public Builder addInterceptor(Interceptor interceptor) {
            return this;
        }

        public Retrofit build() {
            if (baseUrl == null) {
                throw new IllegalStateException("Base URL required.");
            }
            return new Retrofit(baseUrl, callFactory);
        }
    }
}
