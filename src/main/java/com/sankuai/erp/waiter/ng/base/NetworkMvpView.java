/*
 * Presenter-aware view contract, parameterised by presenter type, that adds a single method for
 * showing a no-Wi-Fi-connection dialog with a caller-supplied click listener.
 */
package com.sankuai.erp.waiter.ng.base;

import android.content.DialogInterface;

import com.sankuai.erp.platform.BasePresenter;
import com.sankuai.erp.platform.PresenterAware;

/**
 * Network View
 *
 * @param <T> presenter
 */
public interface NetworkMvpView<T extends BasePresenter> extends PresenterAware<T> {

    void showWifiNoConnectDialog(DialogInterface.OnClickListener setOnClickListener);
}
