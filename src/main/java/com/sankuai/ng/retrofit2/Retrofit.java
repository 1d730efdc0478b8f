/*
 * Turns an annotated HTTP interface into a working object: create returns a dynamic proxy, and
 * each call to one of its own methods is handed to a ServiceMethod built for that Method and
 * cached. Each ServiceMethod is constructed with this instance, whose accessors expose the call
 * factory, base URL, interceptors and callback executor. The lookup methods search the converter
 * and call-adapter factories in the order they were added and use the first match. Builder
 * collects these parts; build() requires a base URL and a call factory and supplies a default
 * callback executor.
 */
package com.sankuai.ng.retrofit2;

import com.sankuai.ng.retrofit2.raw.RawCall;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

/**
 * 把带 http 注解的接口变成可调用的实现：每个方法解析成 ServiceMethod，调用时组装 Request，
 * 经拦截器链交给 RawCall.Factory 执行，再用 Converter 转换响应，用 CallAdapter 适配返回类型
 */
public final class Retrofit {

    /**
     * One ServiceMethod per interface Method, built on its first call. The get and the put are
     * separate steps, so two threads calling a new method at once can each build one; the one
     * stored last is kept.
     */
    private final Map<Method, ServiceMethod> serviceMethodCache = new ConcurrentHashMap<>();

    private final RawCall.Factory callFactory;
    private final HttpUrl baseUrl;
    private final List<Converter.Factory> converterFactories;
    private final List<CallAdapter.Factory> adapterFactories;
    private final List<Interceptor> interceptors;
    private final Executor callbackExecutor;

    private Retrofit(Builder builder) {
        this.callFactory = builder.callFactory;
        this.baseUrl = builder.baseUrl;
        // Read-only copies of the builder lists, so adding to the Builder after build() does not
        // change this instance; list order is the search order used by the lookups below.
        this.converterFactories = Collections.unmodifiableList(new ArrayList<>(builder.converterFactories));
        this.adapterFactories = Collections.unmodifiableList(new ArrayList<>(builder.adapterFactories));
        this.interceptors = Collections.unmodifiableList(new ArrayList<>(builder.interceptors));
        this.callbackExecutor = builder.callbackExecutor;
    }

    @SuppressWarnings("unchecked")
    public <T> T create(final Class<T> service) {
        // Proxy.newProxyInstance only accepts interfaces, so a class is turned away here with a
        // clearer message.
        if (!service.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service},
                new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                        // Methods declared on Object never reach a ServiceMethod: equals compares
                        // identity with the proxy, while hashCode and toString run on this handler
                        // object.
                        if (method.getDeclaringClass() == Object.class) {
                            if ("equals".equals(method.getName())) {
                                return proxy == args[0];
                            }
                            return method.invoke(this, args);
                        }
                        // Served from the cache after the first call of this method.
                        ServiceMethod serviceMethod = loadServiceMethod(method);
                        return serviceMethod.invoke(args);
                    }
                });
    }

    ServiceMethod loadServiceMethod(Method method) {
        ServiceMethod result = serviceMethodCache.get(method);
        if (result == null) {
            result = new ServiceMethod(this, method);
            serviceMethodCache.put(method, result);
        }
        return result;
    }

    public RawCall.Factory callFactory() {
        return callFactory;
    }

    public HttpUrl baseUrl() {
        return baseUrl;
    }

    public List<Interceptor> interceptors() {
        return interceptors;
    }

    public Executor callbackExecutor() {
        return callbackExecutor;
    }

    /**
     * Asks each adapter factory in the order added and returns the first non-null adapter; when
     * none accepts the type it returns null instead of throwing, unlike the converter lookups.
     */
    public CallAdapter<?, ?> callAdapter(Type returnType, Annotation[] annotations) {
        for (CallAdapter.Factory factory : adapterFactories) {
            CallAdapter<?, ?> adapter = factory.get(returnType, annotations, this);
            if (adapter != null) {
                return adapter;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    public <T> Converter<T, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                              Annotation[] methodAnnotations) {
        // The first factory, in the order added, that returns a converter wins; when every factory
        // returns null, IllegalArgumentException follows.
        for (Converter.Factory factory : converterFactories) {
            Converter<?, RequestBody> converter = factory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, this);
            if (converter != null) {
                return (Converter<T, RequestBody>) converter;
            }
        }
        throw new IllegalArgumentException("Could not locate RequestBody converter for " + type);
    }

    @SuppressWarnings("unchecked")
    public <T> Converter<ResponseBody, T> responseBodyConverter(Type type, Annotation[] annotations) {
        // The same search as for request bodies, turning a ResponseBody into the declared type.
        for (Converter.Factory factory : converterFactories) {
            Converter<ResponseBody, ?> converter = factory.responseBodyConverter(type, annotations, this);
            if (converter != null) {
                return (Converter<ResponseBody, T>) converter;
            }
        }
        throw new IllegalArgumentException("Could not locate ResponseBody converter for " + type);
    }

    public static final class Builder {
        private RawCall.Factory callFactory;
        private HttpUrl baseUrl;
        private final List<Converter.Factory> converterFactories = new ArrayList<>();
        private final List<CallAdapter.Factory> adapterFactories = new ArrayList<>();
        private final List<Interceptor> interceptors = new ArrayList<>();
        private Executor callbackExecutor;

        public Builder callFactory(RawCall.Factory factory) {
            this.callFactory = factory;
            return this;
        }

        public Builder baseUrl(String baseUrl) {
            // A string that HttpUrl.parse cannot read comes back null and is rejected right here,
            // not later in build().
            HttpUrl url = HttpUrl.parse(baseUrl);
            if (url == null) {
                throw new IllegalArgumentException("Illegal URL: " + baseUrl);
            }
            this.baseUrl = url;
            return this;
        }

        public Builder addConverterFactory(Converter.Factory factory) {
            converterFactories.add(factory);
            return this;
        }

        public Builder addCallAdapterFactory(CallAdapter.Factory factory) {
            adapterFactories.add(factory);
            return this;
        }

        public Builder addInterceptor(Interceptor interceptor) {
            interceptors.add(interceptor);
            return this;
        }

        /**
         * Appended after any interceptors already added, keeping the given list's order.
         */
        public Builder addInterceptors(List<? extends Interceptor> interceptors) {
            this.interceptors.addAll(interceptors);
            return this;
        }

        public Builder callbackExecutor(Executor executor) {
            this.callbackExecutor = executor;
            return this;
        }

        public Retrofit build() {
            if (baseUrl == null) {
                throw new IllegalStateException("Base URL required.");
            }
            if (callFactory == null) {
                throw new IllegalStateException("callFactory required.");
            }
            if (callbackExecutor == null) {
                // Without a given executor, each callback starts a fresh thread named
                // retrofit-call; these threads are neither pooled nor limited.
                callbackExecutor = new Executor() {
                    @Override
                    public void execute(Runnable command) {
                        new Thread(command, "retrofit-call").start();
                    }
                };
            }
            return new Retrofit(this);
        }
    }
}
