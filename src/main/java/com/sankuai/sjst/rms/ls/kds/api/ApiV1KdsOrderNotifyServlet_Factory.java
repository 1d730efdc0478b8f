/*
 * Creates ApiV1KdsOrderNotifyServlet objects. get() builds one with the no-argument constructor,
 * then runs the stored members injector on it so that kdsController and kdsNotifyType are both set
 * before it is returned. create() is a static shortcut for the constructor.
 */
package com.sankuai.sjst.rms.ls.kds.api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ApiV1KdsOrderNotifyServlet_Factory
        implements Factory<ApiV1KdsOrderNotifyServlet> {
    private final MembersInjector<ApiV1KdsOrderNotifyServlet>
            apiV1KdsOrderNotifyServletMembersInjector;

    public ApiV1KdsOrderNotifyServlet_Factory(
            MembersInjector<ApiV1KdsOrderNotifyServlet> apiV1KdsOrderNotifyServletMembersInjector) {
        // Checked only when assertions are enabled with -ea. Otherwise a null injector is stored
        // as is.
        assert apiV1KdsOrderNotifyServletMembersInjector != null;
        this.apiV1KdsOrderNotifyServletMembersInjector =
                apiV1KdsOrderNotifyServletMembersInjector;
    }

    @Override
    public ApiV1KdsOrderNotifyServlet get() {
        // Every call produces a fresh servlet, and nothing here caches it.
        return MembersInjectors.injectMembers(
                apiV1KdsOrderNotifyServletMembersInjector, new ApiV1KdsOrderNotifyServlet());
    }

    public static Factory<ApiV1KdsOrderNotifyServlet> create(
            MembersInjector<ApiV1KdsOrderNotifyServlet> apiV1KdsOrderNotifyServletMembersInjector) {
        return new ApiV1KdsOrderNotifyServlet_Factory(apiV1KdsOrderNotifyServletMembersInjector);
    }
}
