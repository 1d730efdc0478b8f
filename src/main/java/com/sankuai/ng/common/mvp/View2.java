package com.sankuai.ng.common.mvp;

/**
 * 业务 View 契约的基接口：在加载框之外提供 Presenter 常用的提示
 */
public interface View2<P extends Presenter> extends LoadingView<P> {

    void showToast(String message);
}
