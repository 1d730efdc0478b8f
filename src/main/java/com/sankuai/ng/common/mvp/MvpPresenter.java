package com.sankuai.ng.common.mvp;

/**
 * 业务 Presenter 契约的基接口：各 Contract 的 Presenter 接口继承它，实现类一般继承 BasePresenter
 */
public interface MvpPresenter<V extends MvpView> extends Presenter<V> {
}
