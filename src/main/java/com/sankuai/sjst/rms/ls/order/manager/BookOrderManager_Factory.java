/*
 * Builds BookOrderManager instances for Dagger. It calls the no-argument constructor and then
 * applies the members injector, which fills the @Inject fields.
 */
package com.sankuai.sjst.rms.ls.order.manager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class BookOrderManager_Factory implements Factory<BookOrderManager> {

    private final MembersInjector<BookOrderManager> bookOrderManagerMembersInjector;

    public BookOrderManager_Factory(MembersInjector<BookOrderManager> membersInjector) {
        // This check runs only when JVM assertions are enabled. Otherwise a null injector is
        // accepted here and fails later in get().
        assert membersInjector != null;
        this.bookOrderManagerMembersInjector = membersInjector;
    }

    public static Factory<BookOrderManager> create(MembersInjector<BookOrderManager> membersInjector) {
        return new BookOrderManager_Factory(membersInjector);
    }

    @Override
    public BookOrderManager get() {
        // Each call creates a new instance, and any singleton scoping is left to the component
        // that wraps this factory.
        return MembersInjectors.injectMembers(this.bookOrderManagerMembersInjector, new BookOrderManager());
    }
}
