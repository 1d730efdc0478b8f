/*
 * Builds its call factory once from two pieces: an OkHttp client whose only added interceptor is
 * CatMonitorInterceptor, and a network service from NVDefaultNetworkService carrying
 * NvNetworkInterceptor. getDefaultInterceptors is final and fixes the chain order.
 * DefaultInterceptor from the base comes first, then HostReplaceInterceptor only when isDebug() is
 * true, then the Nv request, response and result interceptors.
 */
package com.sankuai.ng.common.network.provider;

import com.dianping.nvnetwork.NVDefaultNetworkService;
import com.sankuai.ng.common.network.OkHttpClientProvider;
import com.sankuai.ng.common.network.interceptor.CatMonitorInterceptor;
import com.sankuai.ng.common.network.interceptor.HostReplaceInterceptor;
import com.sankuai.ng.common.network.interceptor.NvNetworkInterceptor;
import com.sankuai.ng.common.network.interceptor.NvRequestInterceptor;
import com.sankuai.ng.common.network.interceptor.NvResponseInterceptor;
import com.sankuai.ng.common.network.interceptor.NvResultInterceptor;
import com.sankuai.ng.common.utils.AppContext;
import com.sankuai.ng.retrofit2.adapter.rxjava2.g;
import com.sankuai.ng.retrofit2.d;
import com.sankuai.ng.retrofit2.o;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Interceptor;

/**
 * 使用NV来加速相应Http请求
 */

public abstract class NvConfigProvider extends BaseConfigProvider {
    /**
     * Null until the first getCallFactory call and reused afterwards; volatile so a factory
     * assigned by one thread is visible to others.
     */
    private volatile com.sankuai.ng.retrofit2.callfactory.ok3nv.b callFactory = null;

    @Override
    public List<d.a> getCallAdapterFactoryList() {
        return Arrays.asList(new d.a[]{g.a()});
    }

    @Override
    public com.sankuai.ng.retrofit2.raw.a.a_2 getCallFactory() {
        if (callFactory == null) {
            List<Interceptor> lstInter = new ArrayList<>();
            // The provider passes itself, so CatMonitorInterceptor reads getCatExtraData from the
            // concrete subclass.
            lstInter.add(new CatMonitorInterceptor(this));
            callFactory = com.sankuai.ng.retrofit2.callfactory.ok3nv.b.a(OkHttpClientProvider.createClient(getDns(), lstInter),
                    buildNetworkService());
            // isUseShark() is read only when the factory is built; later changes to its result do
            // not reach the cached factory.
            callFactory.a(isUseShark());
        }
        return callFactory;
    }

    @Override
    public final List<o> getDefaultInterceptors() {
        // Relies on the base returning a new mutable list, which is why add below works.
        List<o> list = super.getDefaultInterceptors();
        if (isDebug()) {
            list.add(new HostReplaceInterceptor(this));
        }
        list.add(new NvRequestInterceptor());
        list.add(new NvResponseInterceptor());
        list.add(new NvResultInterceptor());
        return list;
    }

    private com.dianping.nvnetwork.m buildNetworkService() {
        // The provider passes itself to NvNetworkInterceptor, so that interceptor reads the same
        // configuration.
        return new NVDefaultNetworkService.a(AppContext.getContext())
                .a(new NvNetworkInterceptor(this)).a();
    }


    @Override
    public long getCurrentTime() {
        return 0;
    }


}
