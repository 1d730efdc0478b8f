/*
 * Supplies BookOrderService instances. get() builds one with the empty constructor and passes it
 * to the stored members injector, which fills every dependency field before it is returned.
 */
package com.sankuai.sjst.rms.ls.order.service;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class BookOrderService_Factory implements Factory<BookOrderService> {
  private final MembersInjector<BookOrderService> bookOrderServiceMembersInjector;

  public BookOrderService_Factory(MembersInjector<BookOrderService> bookOrderServiceMembersInjector) {
    // This null check runs only when JVM assertions are enabled.
    assert bookOrderServiceMembersInjector != null;
    this.bookOrderServiceMembersInjector = bookOrderServiceMembersInjector;
  }

  @Override
  public BookOrderService get() {
    return MembersInjectors.injectMembers(bookOrderServiceMembersInjector, new BookOrderService());
  }

  public static Factory<BookOrderService> create(MembersInjector<BookOrderService> bookOrderServiceMembersInjector) {
    return new BookOrderService_Factory(bookOrderServiceMembersInjector);
  }
}
