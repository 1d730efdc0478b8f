/*
 * Supplies InvoiceResultMsgHandler instances to Dagger. Each get() builds a new handler and passes
 * it through the members injector, which fills the handler's two injected fields.
 */
package com.sankuai.sjst.rms.ls.invoice.msg;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class InvoiceResultMsgHandler_Factory implements Factory<InvoiceResultMsgHandler> {
  private final MembersInjector<InvoiceResultMsgHandler> invoiceResultMsgHandlerMembersInjector;

  public InvoiceResultMsgHandler_Factory(MembersInjector<InvoiceResultMsgHandler> invoiceResultMsgHandlerMembersInjector) {
    assert invoiceResultMsgHandlerMembersInjector != null;
    this.invoiceResultMsgHandlerMembersInjector = invoiceResultMsgHandlerMembersInjector;
  }

  @Override
  public InvoiceResultMsgHandler get() {
    // The no-argument constructor leaves orderInterface and wmRemote null, so the handler is
    // usable only after injectMembers runs here.
    return MembersInjectors.injectMembers(invoiceResultMsgHandlerMembersInjector, new InvoiceResultMsgHandler());
  }

  public static Factory<InvoiceResultMsgHandler> create(MembersInjector<InvoiceResultMsgHandler> invoiceResultMsgHandlerMembersInjector) {
    return new InvoiceResultMsgHandler_Factory(invoiceResultMsgHandlerMembersInjector);
  }
}
