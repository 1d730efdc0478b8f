/*
 * Fills the five collaborator fields of an InvoiceServiceImpl from Dagger providers. injectMembers
 * sets all of them at once on an already constructed instance, which is how
 * InvoiceServiceImpl_Factory completes each object, while the static inject methods set one field
 * each from a given provider. Each Provider.get() call happens at injection time, once per field
 * per instance.
 */
package com.sankuai.sjst.rms.ls.invoice.service;

import com.sankuai.sjst.rms.ls.common.cloud.CloudApi;
import com.sankuai.sjst.rms.ls.invoice.remote.AccountRemote;
import com.sankuai.sjst.rms.ls.invoice.remote.CloudApiRemote;
import com.sankuai.sjst.rms.ls.invoice.remote.OrderRemote;
import com.sankuai.sjst.rms.ls.invoice.remote.WMRemote;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvoiceServiceImpl_MembersInjector implements MembersInjector<InvoiceServiceImpl> {
  /**
   * One provider per injected field; they are held for the injector's lifetime and queried on
   * every injection.
   */
  private final Provider<CloudApi> cloudApiProvider;
  private final Provider<AccountRemote> accountRemoteProvider;
  private final Provider<WMRemote> wmRemoteProvider;
  private final Provider<OrderRemote> orderRemoteProvider;
  private final Provider<CloudApiRemote> cloudApiRemoteProvider;

  /**
   * Null checks use Java assert, so they only run with assertions enabled; a null provider
   * otherwise surfaces as a NullPointerException at injection time.
   */
  public InvoiceServiceImpl_MembersInjector(
      Provider<CloudApi> cloudApiProvider,
      Provider<AccountRemote> accountRemoteProvider,
      Provider<WMRemote> wmRemoteProvider,
      Provider<OrderRemote> orderRemoteProvider,
      Provider<CloudApiRemote> cloudApiRemoteProvider) {
    assert cloudApiProvider != null;
    this.cloudApiProvider = cloudApiProvider;
    assert accountRemoteProvider != null;
    this.accountRemoteProvider = accountRemoteProvider;
    assert wmRemoteProvider != null;
    this.wmRemoteProvider = wmRemoteProvider;
    assert orderRemoteProvider != null;
    this.orderRemoteProvider = orderRemoteProvider;
    assert cloudApiRemoteProvider != null;
    this.cloudApiRemoteProvider = cloudApiRemoteProvider;
  }

  /**
   * Static entry point that forwards the five providers to the constructor in the same order.
   */
  public static MembersInjector<InvoiceServiceImpl> create(
      Provider<CloudApi> cloudApiProvider,
      Provider<AccountRemote> accountRemoteProvider,
      Provider<WMRemote> wmRemoteProvider,
      Provider<OrderRemote> orderRemoteProvider,
      Provider<CloudApiRemote> cloudApiRemoteProvider) {
    return new InvoiceServiceImpl_MembersInjector(
        cloudApiProvider,
        accountRemoteProvider,
        wmRemoteProvider,
        orderRemoteProvider,
        cloudApiRemoteProvider);
  }

  @Override
  public void injectMembers(InvoiceServiceImpl instance) {
    // A null instance is rejected with an explicit message instead of failing on the first field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in this fixed order; if a provider throws, the fields after it stay unset on
    // the instance.
    instance.cloudApi = cloudApiProvider.get();
    instance.accountRemote = accountRemoteProvider.get();
    instance.wmRemote = wmRemoteProvider.get();
    instance.orderRemote = orderRemoteProvider.get();
    instance.cloudApiRemote = cloudApiRemoteProvider.get();
  }

  /**
   * Each static inject method below sets a single field from its provider and leaves the other
   * four untouched; none of them checks instance for null first.
   */
  public static void injectCloudApi(InvoiceServiceImpl instance, Provider<CloudApi> cloudApiProvider) {
    instance.cloudApi = cloudApiProvider.get();
  }

  public static void injectAccountRemote(
      InvoiceServiceImpl instance, Provider<AccountRemote> accountRemoteProvider) {
    instance.accountRemote = accountRemoteProvider.get();
  }

  public static void injectWmRemote(InvoiceServiceImpl instance, Provider<WMRemote> wmRemoteProvider) {
    instance.wmRemote = wmRemoteProvider.get();
  }

  public static void injectOrderRemote(
      InvoiceServiceImpl instance, Provider<OrderRemote> orderRemoteProvider) {
    instance.orderRemote = orderRemoteProvider.get();
  }

  public static void injectCloudApiRemote(
      InvoiceServiceImpl instance, Provider<CloudApiRemote> cloudApiRemoteProvider) {
    instance.cloudApiRemote = cloudApiRemoteProvider.get();
  }
}
