/*
 * 弹窗形式的 View 契约：在 MvpView 之外，Presenter 可以关闭弹窗。
 */
package com.sankuai.ng.common.mvp;

public interface MvpDialogView<P extends Presenter> extends MvpView<P> {

    void dismiss();
}
