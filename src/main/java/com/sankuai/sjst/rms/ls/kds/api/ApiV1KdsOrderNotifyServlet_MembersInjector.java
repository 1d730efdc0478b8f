/*
 * Fills the two injected fields of ApiV1KdsOrderNotifyServlet from a KdsController provider and a
 * KdsNotifyType provider. Each field gets its own DoubleCheck.lazy wrapper, so each servlet asks
 * each provider at most once and then reuses the value. injectMembers sets both fields together,
 * while the two static methods each set one field from a provider the caller passes in.
 */
package com.sankuai.sjst.rms.ls.kds.api;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ApiV1KdsOrderNotifyServlet_MembersInjector
        implements MembersInjector<ApiV1KdsOrderNotifyServlet> {
    private final Provider<KdsController> kdsControllerProvider;

    private final Provider<KdsNotifyType> kdsNotifyTypeProvider;

    public ApiV1KdsOrderNotifyServlet_MembersInjector(
            Provider<KdsController> kdsControllerProvider,
            Provider<KdsNotifyType> kdsNotifyTypeProvider) {
        // These asserts run only with -ea. Without it, a null provider is stored as is.
        assert kdsControllerProvider != null;
        this.kdsControllerProvider = kdsControllerProvider;
        assert kdsNotifyTypeProvider != null;
        this.kdsNotifyTypeProvider = kdsNotifyTypeProvider;
    }

    public static MembersInjector<ApiV1KdsOrderNotifyServlet> create(
            Provider<KdsController> kdsControllerProvider,
            Provider<KdsNotifyType> kdsNotifyTypeProvider) {
        return new ApiV1KdsOrderNotifyServlet_MembersInjector(
                kdsControllerProvider, kdsNotifyTypeProvider);
    }

    @Override
    public void injectMembers(ApiV1KdsOrderNotifyServlet instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The controller and the notify type are wrapped separately, so resolving one does not
        // resolve the other.
        instance.kdsController = DoubleCheck.lazy(kdsControllerProvider);
        instance.kdsNotifyType = DoubleCheck.lazy(kdsNotifyTypeProvider);
    }

    /**
     * Sets only kdsController. It does no null check on instance, so a null instance gives a plain
     * NullPointerException.
     */
    public static void injectKdsController(
            ApiV1KdsOrderNotifyServlet instance,
            Provider<KdsController> kdsControllerProvider) {
        instance.kdsController = DoubleCheck.lazy(kdsControllerProvider);
    }

    /**
     * Sets only kdsNotifyType, leaving kdsController untouched. It has the same lack of a null
     * check.
     */
    public static void injectKdsNotifyType(
            ApiV1KdsOrderNotifyServlet instance,
            Provider<KdsNotifyType> kdsNotifyTypeProvider) {
        instance.kdsNotifyType = DoubleCheck.lazy(kdsNotifyTypeProvider);
    }
}
