/*
 * Sets the injectable field of an ApiV1KdsOrderModeServlet. Both injectMembers and the static
 * injectKdsController wrap a KdsController provider in DoubleCheck.lazy, so each servlet asks the
 * provider at most once and then reuses that controller.
 */
package com.sankuai.sjst.rms.ls.kds.api;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ApiV1KdsOrderModeServlet_MembersInjector
        implements MembersInjector<ApiV1KdsOrderModeServlet> {
    private final Provider<KdsController> kdsControllerProvider;

    public ApiV1KdsOrderModeServlet_MembersInjector(
            Provider<KdsController> kdsControllerProvider) {
        assert kdsControllerProvider != null;
        this.kdsControllerProvider = kdsControllerProvider;
    }

    public static MembersInjector<ApiV1KdsOrderModeServlet> create(
            Provider<KdsController> kdsControllerProvider) {
        return new ApiV1KdsOrderModeServlet_MembersInjector(kdsControllerProvider);
    }

    @Override
    public void injectMembers(ApiV1KdsOrderModeServlet instance) {
        // Fails with an explicit message here instead of a bare NullPointerException on the field
        // write below.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.kdsController = DoubleCheck.lazy(kdsControllerProvider);
    }

    /**
     * A static variant for callers that hold their own provider. Unlike injectMembers it does no
     * null check, so a null instance throws a plain NullPointerException.
     */
    public static void injectKdsController(
            ApiV1KdsOrderModeServlet instance, Provider<KdsController> kdsControllerProvider) {
        instance.kdsController = DoubleCheck.lazy(kdsControllerProvider);
    }
}
