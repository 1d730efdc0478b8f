/*
 * Supplies CartService instances. get() creates one with its no-argument constructor and passes it
 * to the stored members injector before returning it.
 */
package com.sankuai.sjst.rms.ls.order.service;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CartService_Factory implements Factory<CartService> {
  private final MembersInjector<CartService> cartServiceMembersInjector;

  public CartService_Factory(MembersInjector<CartService> cartServiceMembersInjector) {
    // Checked only when JVM assertions are enabled.
    assert cartServiceMembersInjector != null;
    this.cartServiceMembersInjector = cartServiceMembersInjector;
  }

  @Override
  public CartService get() {
    return MembersInjectors.injectMembers(cartServiceMembersInjector, new CartService());
  }

  public static Factory<CartService> create(MembersInjector<CartService> cartServiceMembersInjector) {
    return new CartService_Factory(cartServiceMembersInjector);
  }
}
