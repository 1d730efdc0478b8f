/*
 * Creates a Retrofit call factory that sends requests through the NV network service, with an
 * NVMonitorInterceptor attached and the online-environment flag taken from the host app's
 * configuration.
 */
package com.sankuai.sjst.rms.ls.common.cloud;

import com.dianping.nvnetwork.NVDefaultNetworkService;
import com.sankuai.ng.common.utils.ContextHolder;
import com.sankuai.ng.retrofit2.callfactory.ok3nv.NvCallFactory;
import com.sankuai.sjst.local.server.config.context.HostContext;
import com.sankuai.sjst.local.server.mns.SharkInitParams;
import com.sankuai.sjst.rms.ls.common.cloud.interceptor.NVMonitorInterceptor;

import okhttp3.OkHttpClient;

public class SharkManager {

    public static NvCallFactory createFactory(OkHttpClient okHttpClient) {
        // 需要先调用该接口完成初始化
        SharkInitParams.initShark();
        NvCallFactory factory = NvCallFactory.create(okHttpClient, new NVDefaultNetworkService.Builder(ContextHolder.getContext())
                .addInterceptor(new NVMonitorInterceptor()).build());
        // The flag is true only when the host app's configured environment reports itself as
        // online.
        factory.setOnlineEnv(HostContext.getAppEnv().getEnv().isOnline());
        return factory;
    }

}
