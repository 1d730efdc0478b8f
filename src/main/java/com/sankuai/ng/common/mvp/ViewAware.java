package com.sankuai.ng.common.mvp;

/**
 * 业务 View 契约的基接口：Presenter 在耗时操作时显示带文案的加载框
 */
public interface ViewAware<P extends Presenter> extends LoadingView<P> {

    void showLoading(String message);
}
