/*
 * Creates MandatoryDishesService objects. get() runs the no-arg constructor and then applies the
 * stored members injector to fill the injected fields, so each call returns a newly built
 * instance; create is a static shortcut for the constructor.
 */
package com.sankuai.sjst.rms.ls.order.service;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MandatoryDishesService_Factory implements Factory<MandatoryDishesService> {
  private final MembersInjector<MandatoryDishesService> mandatoryDishesServiceMembersInjector;

  public MandatoryDishesService_Factory(
      MembersInjector<MandatoryDishesService> mandatoryDishesServiceMembersInjector) {
    assert mandatoryDishesServiceMembersInjector != null;
    this.mandatoryDishesServiceMembersInjector = mandatoryDishesServiceMembersInjector;
  }

  @Override
  public MandatoryDishesService get() {
    // MembersInjectors.injectMembers runs the injector on the new object and returns that same
    // object, so its fields are still unset while the constructor runs.
    return MembersInjectors.injectMembers(
        mandatoryDishesServiceMembersInjector, new MandatoryDishesService());
  }

  public static Factory<MandatoryDishesService> create(
      MembersInjector<MandatoryDishesService> mandatoryDishesServiceMembersInjector) {
    return new MandatoryDishesService_Factory(mandatoryDishesServiceMembersInjector);
  }
}
