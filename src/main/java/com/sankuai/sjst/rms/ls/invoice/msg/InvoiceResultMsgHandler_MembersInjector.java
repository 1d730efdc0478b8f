/*
 * Fills the orderInterface and wmRemote fields of an InvoiceResultMsgHandler from Dagger
 * Providers. The providers are kept from construction and asked for a value on each injection, so
 * whether handlers share collaborators depends on the providers' scope. The static inject methods
 * each set one field for callers that inject fields separately.
 */
package com.sankuai.sjst.rms.ls.invoice.msg;

import com.sankuai.sjst.rms.ls.invoice.remote.WMRemote;
import com.sankuai.sjst.rms.ls.order.interfaces.OrderInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvoiceResultMsgHandler_MembersInjector implements MembersInjector<InvoiceResultMsgHandler> {
  private final Provider<OrderInterface> orderInterfaceProvider;

  private final Provider<WMRemote> wmRemoteProvider;

  /**
   * These asserts run only when the JVM has assertions enabled; otherwise a null provider is
   * stored and fails later in injectMembers.
   */
  public InvoiceResultMsgHandler_MembersInjector(Provider<OrderInterface> orderInterfaceProvider, Provider<WMRemote> wmRemoteProvider) {  
    assert orderInterfaceProvider != null;
    this.orderInterfaceProvider = orderInterfaceProvider;
    assert wmRemoteProvider != null;
    this.wmRemoteProvider = wmRemoteProvider;
  }

  public static MembersInjector<InvoiceResultMsgHandler> create(Provider<OrderInterface> orderInterfaceProvider, Provider<WMRemote> wmRemoteProvider) {
    return new InvoiceResultMsgHandler_MembersInjector(orderInterfaceProvider, wmRemoteProvider);
  }

  @Override
  public void injectMembers(InvoiceResultMsgHandler instance) {
    // A null instance is rejected here with a message, while the static single-field methods have
    // no such check and throw a plain NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.orderInterface = orderInterfaceProvider.get();
    instance.wmRemote = wmRemoteProvider.get();
  }

  public static void injectOrderInterface(InvoiceResultMsgHandler instance, Provider<OrderInterface> orderInterfaceProvider) {
    instance.orderInterface = orderInterfaceProvider.get();
  }

  public static void injectWmRemote(InvoiceResultMsgHandler instance, Provider<WMRemote> wmRemoteProvider) {
    instance.wmRemote = wmRemoteProvider.get();
  }
}
