/*
 * Declares the view and presenter pair for member screens, each built on the shared event
 * contract; the view adds dialog, toast and loading calls that BasePresenter makes through
 * getView().
 */
package com.sankuai.ng.business.mobile.member.base;

import com.sankuai.ng.business.common.service.event.EventContract;

public interface MemberContract {

    public interface MemberView<P extends MemberPresenter> extends EventContract.EventView<P> {

        void showMessage(String title, String message);

        void showToast3(String msg);

        void dismissLoading();

        public void showLoading();

        void showLoading(String message);

        void showToast(String msg);

    }

    public interface Presenter<V extends MemberView> extends MemberPresenter<V> {

    }

    /**
     * 会员页的 presenter：页面可见性变化时由 BaseMemberFragment 通知
     */
    public interface MemberPresenter<V extends MemberView> extends EventContract.EventPresenter<V> {

        void onVisible();

        void onInvisible();
    }

}
