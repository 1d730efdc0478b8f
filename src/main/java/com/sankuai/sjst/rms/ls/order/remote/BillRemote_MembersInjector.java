/*
 * Sets BillRemote's billingDataService field from a provider; this is how the service gets in,
 * since the BillRemote constructor takes no arguments.
 */
package com.sankuai.sjst.rms.ls.order.remote;

import com.sankuai.sjst.rms.ls.config.interfaces.IBillingDataService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BillRemote_MembersInjector implements MembersInjector<BillRemote> {
  private final Provider<IBillingDataService> billingDataServiceProvider;

  public BillRemote_MembersInjector(Provider<IBillingDataService> billingDataServiceProvider) {
    assert billingDataServiceProvider != null;
    this.billingDataServiceProvider = billingDataServiceProvider;
  }

  public static MembersInjector<BillRemote> create(Provider<IBillingDataService> billingDataServiceProvider) {
    return new BillRemote_MembersInjector(billingDataServiceProvider);
  }

  @Override
  public void injectMembers(BillRemote instance) {
    // A null instance is rejected with a NullPointerException before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.billingDataService = billingDataServiceProvider.get();
  }

  /**
   * Static variant that sets only this field from the given provider, with no null check on the
   * instance.
   */
  public static void injectBillingDataService(
      BillRemote instance, Provider<IBillingDataService> billingDataServiceProvider) {
    instance.billingDataService = billingDataServiceProvider.get();
  }
}
