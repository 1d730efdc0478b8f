/*
 * Presenter contract: bind a view, release it, and return the bound view.
 */
package com.sankuai.ng.common.mvp;

/***
 * Presenter层的接口
 *
 */
public interface Presenter<V extends MvpView> {

    void attachView(V view);

    void detachView();

    V getView();

}
