package com.sankuai.erp.waiter.ng.base;

import com.sankuai.erp.platform.BasePresenter;

/**
 * 带Presenter的View
 *
 * @param <T> presenter
 */
public interface TypedMvpView<T extends BasePresenter> extends NetworkMvpView<T> {
}
