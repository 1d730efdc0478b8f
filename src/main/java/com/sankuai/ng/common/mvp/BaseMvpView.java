package com.sankuai.ng.common.mvp;

/**
 * 业务页面 View 契约的基接口（mvp 页面的 View）：各 Contract 的 View 接口继承它
 */
public interface BaseMvpView<P extends Presenter> extends MvpView<P> {
}
