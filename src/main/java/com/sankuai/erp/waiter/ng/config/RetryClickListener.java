/*
 * Shared click listener for the config retry dialog's button; it delegates to
 * ConfigLoader.onRetryClick.
 */
package com.sankuai.erp.waiter.ng.config;

import android.view.View;

public final class RetryClickListener implements View.OnClickListener {

  public static final View.OnClickListener INSTANCE = new RetryClickListener();

  @Override
  public void onClick(View v) {
    ConfigLoader.onRetryClick(v);
  }
}
