/*
 * Fills an ApiV1OrderPayVoucherServlet's orderVoucherController field from a provider given once
 * to the constructor or to create. injectMembers wraps that provider with DoubleCheck.lazy, so no
 * controller is obtained until the servlet first calls get. Later get calls return that same
 * cached instance. The static injectOrderVoucherController does the same assignment for a
 * caller-supplied provider, but it has no null check on the instance.
 */
package com.sankuai.sjst.rms.ls.order.api;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ApiV1OrderPayVoucherServlet_MembersInjector implements MembersInjector<ApiV1OrderPayVoucherServlet> {
    private final Provider<OrderVoucherController> orderVoucherControllerProvider;

    public ApiV1OrderPayVoucherServlet_MembersInjector(Provider<OrderVoucherController> orderVoucherControllerProvider) {
        // The assert runs only when the JVM has assertions enabled with -ea.
        assert orderVoucherControllerProvider != null;
        this.orderVoucherControllerProvider = orderVoucherControllerProvider;
    }

    public static MembersInjector<ApiV1OrderPayVoucherServlet> create(Provider<OrderVoucherController> orderVoucherControllerProvider) {
        return new ApiV1OrderPayVoucherServlet_MembersInjector(orderVoucherControllerProvider);
    }

    @Override
    public void injectMembers(ApiV1OrderPayVoucherServlet instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // A fresh Lazy is built on every injection, so two servlet instances each cache their own
        // controller.
        instance.orderVoucherController = DoubleCheck.lazy(orderVoucherControllerProvider);
    }

    public static void injectOrderVoucherController(ApiV1OrderPayVoucherServlet instance, Provider<OrderVoucherController> orderVoucherControllerProvider) {
        instance.orderVoucherController = DoubleCheck.lazy(orderVoucherControllerProvider);
    }
}
