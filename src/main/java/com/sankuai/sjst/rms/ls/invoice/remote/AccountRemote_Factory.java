/*
 * Builds AccountRemote instances for the dependency graph. Each get() constructs a fresh object
 * with the no-argument constructor, then passes it to the members injector to fill its injected
 * field before returning it.
 */
package com.sankuai.sjst.rms.ls.invoice.remote;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class AccountRemote_Factory implements Factory<AccountRemote> {
  private final MembersInjector<AccountRemote> accountRemoteMembersInjector;

  public AccountRemote_Factory(MembersInjector<AccountRemote> accountRemoteMembersInjector) {
    // The assert is only evaluated when the JVM runs with assertions enabled.
    assert accountRemoteMembersInjector != null;
    this.accountRemoteMembersInjector = accountRemoteMembersInjector;
  }

  @Override
  public AccountRemote get() {
    return MembersInjectors.injectMembers(
        accountRemoteMembersInjector, new AccountRemote());
  }

  public static Factory<AccountRemote> create(MembersInjector<AccountRemote> accountRemoteMembersInjector) {
    return new AccountRemote_Factory(accountRemoteMembersInjector);
  }
}
