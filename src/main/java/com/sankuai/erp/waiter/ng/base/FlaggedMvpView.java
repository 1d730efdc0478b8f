/*
 * MVP view contract that also reports whether its hosting activity is unavailable.
 */
package com.sankuai.erp.waiter.ng.base;

import com.sankuai.erp.platform.BasePresenter;

/**
 * @param <T> presenter
 */
public interface FlaggedMvpView<T extends BasePresenter> extends BaseMvpView<T> {

    boolean isActivityUnavailable();
}
