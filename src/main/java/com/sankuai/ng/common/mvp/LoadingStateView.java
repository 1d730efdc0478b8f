package com.sankuai.ng.common.mvp;

/**
 * 同时支持loading和状态切换的View接口
 *
 */

public interface LoadingStateView<P extends Presenter> extends LoadingView<P>, StateMvpView<P> {

}
