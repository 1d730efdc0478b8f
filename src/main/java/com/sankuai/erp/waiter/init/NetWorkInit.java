/*
 * Startup step that registers three API clients with ApiClient under string keys and then installs
 * the network error handlers. The platformApi and rmsAPI keys each get their own
 * WaiterOnlineNetworkProvider instance, while lsApi uses a WaiterNetworkProvider.
 * ApiExceptionConverter receives ConnectLostHandler, and ExceptionCenter receives the other four
 * handlers in the order shown.
 */
package com.sankuai.erp.waiter.init;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.erp.waiter.init.network.WaiterNetworkProvider;
import com.sankuai.erp.waiter.init.network.WaiterOnlineNetworkProvider;
import com.sankuai.erp.waiter.init.network.interceptor.ConnectLostHandler;
import com.sankuai.erp.waiter.init.network.interceptor.Code402ExceptionHandler;
import com.sankuai.erp.waiter.init.network.interceptor.ErrorCode702Handler;
import com.sankuai.erp.waiter.init.network.interceptor.OrderQueryExceptionHandler;
import com.sankuai.erp.waiter.init.network.interceptor.ThirdVipLoginQueryHandler;
import com.sankuai.ng.common.init.BaseInit;
import com.sankuai.ng.common.network.ApiClient;
import com.sankuai.ng.common.network.ApiConfig;
import com.sankuai.ng.common.network.exception.ExceptionCenter;
import com.sankuai.ng.common.network.rx.ApiExceptionConverter;

/**
 * @description 网络初始化
 */
public class NetWorkInit extends BaseInit {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Key under which the platform client is registered; the other two keys are literals inside
     * init.
     */
    public static final String PLATFORM_API_KEY = "platformApi";
    @Override
    public void init() {
        ApiClient.register(PLATFORM_API_KEY, new ApiConfig(new WaiterOnlineNetworkProvider()));
        ApiClient.register("lsApi", new ApiConfig(new WaiterNetworkProvider()));
        ApiClient.register("rmsAPI", new ApiConfig(new WaiterOnlineNetworkProvider()));

        ApiExceptionConverter.register(new ConnectLostHandler());
        // Each handler is added with its own registerHandler call, one after another.
        ExceptionCenter.registerHandler(new ErrorCode702Handler());
        ExceptionCenter.registerHandler(new OrderQueryExceptionHandler());
        ExceptionCenter.registerHandler(new Code402ExceptionHandler());
        ExceptionCenter.registerHandler(new ThirdVipLoginQueryHandler());
    }

    @Override
    public String getName() {
        return "NetWorkInit";
    }
}
