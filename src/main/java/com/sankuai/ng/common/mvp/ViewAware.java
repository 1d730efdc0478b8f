/*
 * 业务 View 契约的基接口：在加载视图（LoadingView）之上，Presenter 做耗时操作时可显示带文案的加载框。
 */
package com.sankuai.ng.common.mvp;

/**
 * 业务 View 契约的基接口：Presenter 在耗时操作时显示带文案的加载框
 */
public interface ViewAware<P extends Presenter> extends LoadingView<P> {

    void showLoading(String message);
}
