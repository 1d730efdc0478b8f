/*
 * Dagger factory for BookOrderPlaceTask. get() builds the task with its empty constructor, then
 * runs the members injector so bookOrderManager is filled before the task is returned. create()
 * wraps a given injector in a new factory.
 */
package com.sankuai.sjst.rms.ls.order.task;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Factory;

public final class BookOrderPlaceTask_Factory implements Factory<BookOrderPlaceTask> {
  private final MembersInjector<BookOrderPlaceTask> bookOrderPlaceTaskMembersInjector;

  public BookOrderPlaceTask_Factory(MembersInjector<BookOrderPlaceTask> bookOrderPlaceTaskMembersInjector) {
    // The assert only runs when the JVM has assertions enabled, so in other runs a null injector
    // is stored as is.
    assert bookOrderPlaceTaskMembersInjector != null;
    this.bookOrderPlaceTaskMembersInjector = bookOrderPlaceTaskMembersInjector;
  }

  @Override
  public BookOrderPlaceTask get() {
    return MembersInjectors.injectMembers(bookOrderPlaceTaskMembersInjector, new BookOrderPlaceTask());
  }

  public static Factory<BookOrderPlaceTask> create(MembersInjector<BookOrderPlaceTask> bookOrderPlaceTaskMembersInjector) {
    return new BookOrderPlaceTask_Factory(bookOrderPlaceTaskMembersInjector);
  }
}
