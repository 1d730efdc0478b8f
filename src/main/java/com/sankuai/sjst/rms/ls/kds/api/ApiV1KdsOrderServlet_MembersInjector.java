/*
 * Sets the kdsController field of ApiV1KdsOrderServlet, through injectMembers or the static
 * injectKdsController. Either way it wraps the given provider in DoubleCheck.lazy, which calls the
 * provider once on the first get() and returns that same controller afterwards.
 */
package com.sankuai.sjst.rms.ls.kds.api;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ApiV1KdsOrderServlet_MembersInjector implements MembersInjector<ApiV1KdsOrderServlet> {
    private final Provider<KdsController> kdsControllerProvider;

    public ApiV1KdsOrderServlet_MembersInjector(
            Provider<KdsController> kdsControllerProvider) {
        assert kdsControllerProvider != null;
        this.kdsControllerProvider = kdsControllerProvider;
    }

    public static MembersInjector<ApiV1KdsOrderServlet> create(
            Provider<KdsController> kdsControllerProvider) {
        return new ApiV1KdsOrderServlet_MembersInjector(kdsControllerProvider);
    }

    @Override
    public void injectMembers(ApiV1KdsOrderServlet instance) {
        // Gives a clear message for a null target instead of a bare NullPointerException from the
        // field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.kdsController = DoubleCheck.lazy(kdsControllerProvider);
    }

    /**
     * A static route with a caller-supplied provider. It skips the null check, so a null instance
     * fails with a plain NullPointerException.
     */
    public static void injectKdsController(
            ApiV1KdsOrderServlet instance, Provider<KdsController> kdsControllerProvider) {
        instance.kdsController = DoubleCheck.lazy(kdsControllerProvider);
    }
}
