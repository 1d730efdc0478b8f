/*
 * Sets the permissionRemote field of an OrderPermissionManager from a stored provider under
 * Dagger's MembersInjector contract. A static helper does the same with a provider the caller
 * passes in.
 */
package com.sankuai.sjst.rms.ls.order.manager;

import com.sankuai.sjst.rms.ls.order.remote.PermissionRemote;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderPermissionManager_MembersInjector implements MembersInjector<OrderPermissionManager> {
  private final Provider<PermissionRemote> permissionRemoteProvider;

  public OrderPermissionManager_MembersInjector(Provider<PermissionRemote> permissionRemoteProvider) {
    // Enforced only when JVM assertions are enabled.
    assert permissionRemoteProvider != null;
    this.permissionRemoteProvider = permissionRemoteProvider;
  }

  public static MembersInjector<OrderPermissionManager> create(Provider<PermissionRemote> permissionRemoteProvider) {
    return new OrderPermissionManager_MembersInjector(permissionRemoteProvider);
  }

  @Override
  public void injectMembers(OrderPermissionManager instance) {
    // Null is rejected before the provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.permissionRemote = permissionRemoteProvider.get();
  }

  public static void injectPermissionRemote(
      OrderPermissionManager instance, Provider<PermissionRemote> permissionRemoteProvider) {
    // This helper has no null check, so a null instance throws NullPointerException at the
    // assignment.
    instance.permissionRemote = permissionRemoteProvider.get();
  }
}
