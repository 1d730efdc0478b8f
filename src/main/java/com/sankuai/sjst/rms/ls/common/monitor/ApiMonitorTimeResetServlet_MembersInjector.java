/*
 * Fills the servlet's monitorApiController field with a Dagger Lazy built from the given provider,
 * so the controller is requested only on first use and then reused. injectMembers rejects a null
 * target first; the static helper does the same assignment without that check.
 */
package com.sankuai.sjst.rms.ls.common.monitor;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ApiMonitorTimeResetServlet_MembersInjector
        implements MembersInjector<ApiMonitorTimeResetServlet> {
    private final Provider<MonitorApiController> monitorApiControllerProvider;

    public ApiMonitorTimeResetServlet_MembersInjector(Provider<MonitorApiController> monitorApiControllerProvider) {
        // This check runs only when the JVM has assertions enabled.
        assert monitorApiControllerProvider != null;
        this.monitorApiControllerProvider = monitorApiControllerProvider;
    }

    public static MembersInjector<ApiMonitorTimeResetServlet> create(
            Provider<MonitorApiController> monitorApiControllerProvider) {
        return new ApiMonitorTimeResetServlet_MembersInjector(monitorApiControllerProvider);
    }

    @Override
    public void injectMembers(ApiMonitorTimeResetServlet instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // DoubleCheck.lazy caches the first value it gets from the provider, so later get() calls
        // return that same controller.
        instance.monitorApiController = DoubleCheck.lazy(monitorApiControllerProvider);
    }

    public static void injectMonitorApiController(
            ApiMonitorTimeResetServlet instance, Provider<MonitorApiController> monitorApiControllerProvider) {
        instance.monitorApiController = DoubleCheck.lazy(monitorApiControllerProvider);
    }
}
