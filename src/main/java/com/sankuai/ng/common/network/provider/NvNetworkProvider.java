/*
 * Routes calls through an NVNetworkService. getCallFactory pairs the default OkHttp client with a
 * service that carries an ErrorCodeInterceptor, and it passes on this provider's isUseShark flag.
 * getDefaultInterceptors is final, so every subclass gets the same list, and the list depends only
 * on isDebug. The service and MtRetrofitInterceptor both read their context from ContextHolder at
 * the moment these methods run. Subclasses remain abstract and still supply the rest, such as
 * headers and params.
 */
package com.sankuai.ng.common.network.provider;

import com.dianping.nvnetwork.NVDefaultNetworkService;
import com.dianping.nvnetwork.NVNetworkService;
import com.sankuai.ng.common.network.interceptor.ErrorCodeInterceptor;
import com.sankuai.ng.common.network.interceptor.HostInterceptor;
import com.sankuai.ng.common.network.interceptor.MtRetrofitInterceptor;
import com.sankuai.ng.common.network.RetrofitClientFactory;
import com.sankuai.ng.common.utils.ContextHolder;
import com.sankuai.ng.retrofit2.CallAdapter;
import com.sankuai.ng.retrofit2.Interceptor;
import com.sankuai.ng.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.sankuai.ng.retrofit2.callfactory.ok3nv.NvCallFactory;
import com.sankuai.ng.retrofit2.raw.RawCall;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class NvNetworkProvider extends BaseProvider {

    /**
     * The method is final, so subclasses cannot drop or reorder these entries. A new list is built
     * on each call, so isDebug is read again every time. With isDebug true the list is
     * [HostInterceptor, MtRetrofitInterceptor]; with isDebug false it is [MtRetrofitInterceptor]
     * alone.
     */
    @Override
    public final List<Interceptor> getDefaultInterceptors() {
        /**
         * 系统配置的Interceptor
         * 1.HostInterceptor (debug only)
         * 2.MtRetrofitInterceptor
         */
        List<Interceptor> interceptor2List = new ArrayList<>();
        if (isDebug()) {
            interceptor2List.add(new HostInterceptor(this));
        }
        interceptor2List.add(new MtRetrofitInterceptor(ContextHolder.getContext()));
        return interceptor2List;
    }

    @Override
    public List<CallAdapter.Factory> getCallAdapterFactoryList() {
        return Arrays.asList(RxJava2CallAdapterFactory.create());
    }

    @Override
    public RawCall.Factory getCallFactory() {
        // A new network service is built on every getCallFactory call; it is not shared between
        // factories.
        NvCallFactory callFactory = NvCallFactory.create(RetrofitClientFactory.createDefaultOkHttpClient(), buildNetworkService());
        // isUseShark is read once, when this factory is built, and is copied onto it.
        callFactory.setUseShark(this.isUseShark());
        return callFactory;
    }

    /**
     * The ErrorCodeInterceptor is attached to the NV service itself, not to the Retrofit
     * interceptor lists returned by getDefaultInterceptors.
     */
    private NVNetworkService buildNetworkService() {
        return new NVDefaultNetworkService.Builder(ContextHolder.getContext())
                .addInterceptor(new ErrorCodeInterceptor())
                .build();
    }

    @Override
    public long getCurrentTime() {
        return 0;
    }

}
