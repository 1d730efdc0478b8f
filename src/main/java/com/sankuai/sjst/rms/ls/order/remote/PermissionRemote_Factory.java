/*
 * Builds PermissionRemote instances for Dagger. Each get() makes a fresh PermissionRemote and runs
 * the stored injector on it, so permissionService is set before the object is returned.
 */
package com.sankuai.sjst.rms.ls.order.remote;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PermissionRemote_Factory implements Factory<PermissionRemote> {
  private final MembersInjector<PermissionRemote> permissionRemoteMembersInjector;

  public PermissionRemote_Factory(MembersInjector<PermissionRemote> permissionRemoteMembersInjector) {
    // Asserted only with assertions enabled; without them a null injector is accepted.
    assert permissionRemoteMembersInjector != null;
    this.permissionRemoteMembersInjector = permissionRemoteMembersInjector;
  }

  @Override
  public PermissionRemote get() {
    return MembersInjectors.injectMembers(permissionRemoteMembersInjector, new PermissionRemote());
  }

  public static Factory<PermissionRemote> create(
      MembersInjector<PermissionRemote> permissionRemoteMembersInjector) {
    return new PermissionRemote_Factory(permissionRemoteMembersInjector);
  }
}
