/*
 * Builds ApiV1KdsOrderModeServlet objects for the dependency graph. get() calls the
 * package-private no-argument constructor, then hands the new object to the stored members
 * injector, which sets kdsController before the servlet is returned.
 */
package com.sankuai.sjst.rms.ls.kds.api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ApiV1KdsOrderModeServlet_Factory
        implements Factory<ApiV1KdsOrderModeServlet> {
    private final MembersInjector<ApiV1KdsOrderModeServlet>
            apiV1KdsOrderModeServletMembersInjector;

    public ApiV1KdsOrderModeServlet_Factory(
            MembersInjector<ApiV1KdsOrderModeServlet> apiV1KdsOrderModeServletMembersInjector) {
        // This is checked only when the JVM runs with -ea. Without it, a null injector is stored
        // without complaint.
        assert apiV1KdsOrderModeServletMembersInjector != null;
        this.apiV1KdsOrderModeServletMembersInjector = apiV1KdsOrderModeServletMembersInjector;
    }

    @Override
    public ApiV1KdsOrderModeServlet get() {
        // get() creates a new servlet on every call and caches nothing.
        return MembersInjectors.injectMembers(
                apiV1KdsOrderModeServletMembersInjector, new ApiV1KdsOrderModeServlet());
    }

    public static Factory<ApiV1KdsOrderModeServlet> create(
            MembersInjector<ApiV1KdsOrderModeServlet> apiV1KdsOrderModeServletMembersInjector) {
        return new ApiV1KdsOrderModeServlet_Factory(apiV1KdsOrderModeServletMembersInjector);
    }
}
