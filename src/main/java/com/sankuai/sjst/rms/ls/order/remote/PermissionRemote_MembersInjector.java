/*
 * Sets the permissionService field of a PermissionRemote from a provider. injectMembers does this
 * for a whole instance, while the static injectPermissionService performs the same single
 * assignment without needing an injector object.
 */
package com.sankuai.sjst.rms.ls.order.remote;

import com.sankuai.sjst.rms.ls.permission.service.PermissionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PermissionRemote_MembersInjector implements MembersInjector<PermissionRemote> {
  private final Provider<PermissionService> permissionServiceProvider;

  public PermissionRemote_MembersInjector(Provider<PermissionService> permissionServiceProvider) {
    assert permissionServiceProvider != null;
    this.permissionServiceProvider = permissionServiceProvider;
  }

  public static MembersInjector<PermissionRemote> create(Provider<PermissionService> permissionServiceProvider) {
    return new PermissionRemote_MembersInjector(permissionServiceProvider);
  }

  @Override
  public void injectMembers(PermissionRemote instance) {
    // The null check comes first, so the provider is not queried for a null target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.permissionService = permissionServiceProvider.get();
  }

  /**
   * Unlike injectMembers, there is no explicit check here, so a null instance fails at the field
   * write with a NullPointerException that carries no message.
   */
  public static void injectPermissionService(
      PermissionRemote instance, Provider<PermissionService> permissionServiceProvider) {
    instance.permissionService = permissionServiceProvider.get();
  }
}
