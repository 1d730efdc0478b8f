/*
 * Creates DcOrderServiceImpl objects. get() calls the no-arg constructor and then runs the stored
 * members injector on the result, so each call returns a freshly built, injected instance; create
 * is a static shortcut for the constructor.
 */
package com.sankuai.sjst.rms.ls.order.service;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class DcOrderServiceImpl_Factory implements Factory<DcOrderServiceImpl> {
  private final MembersInjector<DcOrderServiceImpl> dcOrderServiceImplMembersInjector;

  public DcOrderServiceImpl_Factory(MembersInjector<DcOrderServiceImpl> dcOrderServiceImplMembersInjector) {
    // Checked only when assertions are enabled; otherwise a null injector fails with
    // NullPointerException on the first get().
    assert dcOrderServiceImplMembersInjector != null;
    this.dcOrderServiceImplMembersInjector = dcOrderServiceImplMembersInjector;
  }

  @Override
  public DcOrderServiceImpl get() {
    return MembersInjectors.injectMembers(
        dcOrderServiceImplMembersInjector, new DcOrderServiceImpl());
  }

  public static Factory<DcOrderServiceImpl> create(
      MembersInjector<DcOrderServiceImpl> dcOrderServiceImplMembersInjector) {
    return new DcOrderServiceImpl_Factory(dcOrderServiceImplMembersInjector);
  }
}
