/*
 * Fills BookOrderPlaceTask's package-visible bookOrderManager field from a Provider, which lets
 * the task be built with its empty constructor and injected afterwards.
 */
package com.sankuai.sjst.rms.ls.order.task;

import com.sankuai.sjst.rms.ls.order.manager.BookOrderManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookOrderPlaceTask_MembersInjector implements MembersInjector<BookOrderPlaceTask> {
  private final Provider<BookOrderManager> bookOrderManagerProvider;

  public BookOrderPlaceTask_MembersInjector(Provider<BookOrderManager> bookOrderManagerProvider) {    
    assert bookOrderManagerProvider != null;
    this.bookOrderManagerProvider = bookOrderManagerProvider;
  }

  public static MembersInjector<BookOrderPlaceTask> create(Provider<BookOrderManager> bookOrderManagerProvider) {
      return new BookOrderPlaceTask_MembersInjector(bookOrderManagerProvider);
  }

  @Override
  public void injectMembers(BookOrderPlaceTask instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.bookOrderManager = bookOrderManagerProvider.get();
  }

  /**
   * Sets the single field the same way but skips the null check, so a null instance fails with a
   * plain NullPointerException on the assignment.
   */
  public static void injectBookOrderManager(BookOrderPlaceTask instance, Provider<BookOrderManager> bookOrderManagerProvider) {
    instance.bookOrderManager = bookOrderManagerProvider.get();
  }
}
