/*
 * Root view contract: a view creates its own presenter and reports whether it is still alive.
 */
package com.sankuai.ng.common.mvp;

/***
 * View视图的接口
 *
 */
public interface MvpView<P extends Presenter> {

    P createPresenter();

    boolean isAlive();

}
