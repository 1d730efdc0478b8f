/*
 * Sets WMRemote's wmInterface field from a provider in one of two ways. injectMembers first
 * rejects a null instance. The static helper assigns the field directly, without that check.
 */
package com.sankuai.sjst.rms.ls.invoice.remote;

import com.sankuai.sjst.rms.ls.wm.interfaced.WmInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WMRemote_MembersInjector implements MembersInjector<WMRemote> {
  private final Provider<WmInterface> wmInterfaceProvider;

  public WMRemote_MembersInjector(Provider<WmInterface> wmInterfaceProvider) {
    assert wmInterfaceProvider != null;
    this.wmInterfaceProvider = wmInterfaceProvider;
  }

  public static MembersInjector<WMRemote> create(Provider<WmInterface> wmInterfaceProvider) {
    return new WMRemote_MembersInjector(wmInterfaceProvider);
  }

  @Override
  public void injectMembers(WMRemote instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is queried on each injection, so sharing one WmInterface depends on the
    // provider.
    instance.wmInterface = wmInterfaceProvider.get();
  }

  public static void injectWmInterface(WMRemote instance,
      Provider<WmInterface> wmInterfaceProvider) {
    instance.wmInterface = wmInterfaceProvider.get();
  }
}
