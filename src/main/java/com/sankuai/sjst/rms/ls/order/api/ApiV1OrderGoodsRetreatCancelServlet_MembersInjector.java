/*
 * Fills the controller field of the retreat-cancel servlet after it is constructed. It holds a
 * Provider of OrderGoodsController and wraps it with DoubleCheck.lazy. The controller is first
 * requested when the servlet calls get(), and the same instance is returned on later calls.
 */
package com.sankuai.sjst.rms.ls.order.api;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ApiV1OrderGoodsRetreatCancelServlet_MembersInjector implements MembersInjector<ApiV1OrderGoodsRetreatCancelServlet> {

    private final Provider<OrderGoodsController> orderGoodsControllerProvider;

    public ApiV1OrderGoodsRetreatCancelServlet_MembersInjector(Provider<OrderGoodsController> orderGoodsControllerProvider) {
        assert orderGoodsControllerProvider != null;
        this.orderGoodsControllerProvider = orderGoodsControllerProvider;
    }

    public static MembersInjector<ApiV1OrderGoodsRetreatCancelServlet> create(Provider<OrderGoodsController> orderGoodsControllerProvider) {
        return new ApiV1OrderGoodsRetreatCancelServlet_MembersInjector(orderGoodsControllerProvider);
    }

    @Override
    public void injectMembers(ApiV1OrderGoodsRetreatCancelServlet instance) {
        // A null instance is refused with an explicit NullPointerException and a message, instead
        // of failing on the field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.orderGoodsController =
                DoubleCheck.lazy(orderGoodsControllerProvider);
    }

    /**
     * Static form of the same wiring for a caller that supplies its own provider; unlike
     * injectMembers it does no null check on the instance.
     */
    public static void injectOrderGoodsController(
            ApiV1OrderGoodsRetreatCancelServlet instance, Provider<OrderGoodsController> orderGoodsControllerProvider) {
        instance.orderGoodsController =
                DoubleCheck.lazy(orderGoodsControllerProvider);
    }
}
