package com.sankuai.erp.waiter.ng.base;

import com.sankuai.erp.platform.BasePresenter;
import com.sankuai.erp.platform.PlatformView;

/**
 * 支持Presenter的View接口
 *
 * @param <T> presenter
 */
public interface BaseMvpView<T extends BasePresenter> extends PlatformView, NetworkMvpView<T> {
}
