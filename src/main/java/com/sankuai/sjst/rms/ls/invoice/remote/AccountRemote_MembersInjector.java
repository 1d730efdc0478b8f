/*
 * Fills AccountRemote's accountServiceThrift field from a provider. The factory passes each new
 * instance to injectMembers. The static helper sets the same field for callers that hold their own
 * provider.
 */
package com.sankuai.sjst.rms.ls.invoice.remote;

import com.sankuai.sjst.rms.ls.login.thrift.service.IAccountServiceThrift;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountRemote_MembersInjector implements MembersInjector<AccountRemote> {
  private final Provider<IAccountServiceThrift.Iface> accountServiceThriftProvider;

  public AccountRemote_MembersInjector(
      Provider<IAccountServiceThrift.Iface> accountServiceThriftProvider) {
    assert accountServiceThriftProvider != null;
    this.accountServiceThriftProvider = accountServiceThriftProvider;
  }

  public static MembersInjector<AccountRemote> create(
      Provider<IAccountServiceThrift.Iface> accountServiceThriftProvider) {
    return new AccountRemote_MembersInjector(accountServiceThriftProvider);
  }

  @Override
  public void injectMembers(AccountRemote instance) {
    // A null instance is rejected with an explicit message before the provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on every injection, so whether instances share one service
    // object depends on that provider.
    instance.accountServiceThrift = accountServiceThriftProvider.get();
  }

  public static void injectAccountServiceThrift(AccountRemote instance,
      Provider<IAccountServiceThrift.Iface> accountServiceThriftProvider) {
    // Unlike injectMembers, there is no null check here, so a null instance fails at the field
    // assignment.
    instance.accountServiceThrift = accountServiceThriftProvider.get();
  }
}
