/*
 * Builds the retreat-cancel servlet for Dagger. get() creates an instance through the
 * package-private constructor and then runs the stored members injector on it, which fills the
 * Lazy controller field. This factory keeps no instance, so each call to get() yields a new
 * object.
 */
package com.sankuai.sjst.rms.ls.order.api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ApiV1OrderGoodsRetreatCancelServlet_Factory implements Factory<ApiV1OrderGoodsRetreatCancelServlet> {

    private final MembersInjector<ApiV1OrderGoodsRetreatCancelServlet> apiV1OrderGoodsRetreatCancelServletMembersInjector;

    public ApiV1OrderGoodsRetreatCancelServlet_Factory(MembersInjector<ApiV1OrderGoodsRetreatCancelServlet> apiV1OrderGoodsRetreatCancelServletMembersInjector) {
        // This null check runs only when assertions are enabled with -ea; otherwise a null
        // injector is stored and fails later in get().
        assert apiV1OrderGoodsRetreatCancelServletMembersInjector != null;
        this.apiV1OrderGoodsRetreatCancelServletMembersInjector = apiV1OrderGoodsRetreatCancelServletMembersInjector;
    }

    @Override
    public ApiV1OrderGoodsRetreatCancelServlet get() {
        // Construction comes first and injection second, so the controller field is unset until
        // injectMembers returns.
        return MembersInjectors.injectMembers(
                apiV1OrderGoodsRetreatCancelServletMembersInjector, new ApiV1OrderGoodsRetreatCancelServlet());
    }

    public static Factory<ApiV1OrderGoodsRetreatCancelServlet> create(
            MembersInjector<ApiV1OrderGoodsRetreatCancelServlet> apiV1OrderGoodsRetreatCancelServletMembersInjector) {
        return new ApiV1OrderGoodsRetreatCancelServlet_Factory(apiV1OrderGoodsRetreatCancelServletMembersInjector);
    }

}
