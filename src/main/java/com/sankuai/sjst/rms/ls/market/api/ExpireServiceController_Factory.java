/*
 * Supplies controller instances for dagger: get() creates a controller with its no-argument
 * constructor, then passes it to the members injector, which sets the DAO field before the
 * controller is returned.
 */
package com.sankuai.sjst.rms.ls.market.api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ExpireServiceController_Factory implements Factory<ExpireServiceController> {
    private final MembersInjector<ExpireServiceController> expireServiceControllerMembersInjector;

    public ExpireServiceController_Factory(MembersInjector<ExpireServiceController> membersInjector) {
        // The null check runs only when JVM assertions are enabled.
        assert membersInjector != null;
        this.expireServiceControllerMembersInjector = membersInjector;
    }

    @Override
    public ExpireServiceController get() {
        // Each call constructs a new controller; fields are set after construction, not through
        // the constructor.
        return MembersInjectors.injectMembers(this.expireServiceControllerMembersInjector, new ExpireServiceController());
    }

    public static Factory<ExpireServiceController> create(MembersInjector<ExpireServiceController> membersInjector) {
        return new ExpireServiceController_Factory(membersInjector);
    }
}
