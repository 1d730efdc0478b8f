/*
 * Pairs a view that supplies the toolbar title with a presenter that creates the page's content
 * fragment.
 */
package com.sankuai.ng.business.setting.ui.mobile.base;

import android.support.v4.app.Fragment;

import com.sankuai.ng.common.mvp.MvpPresenter;
import com.sankuai.ng.common.mvp.MvpView;

public interface MobileBaseContract {
    interface View2 extends MvpView<Presenter> {

        /**
         * @return 标题内容
         */
        String getToolbarTitle();
    }

    interface Presenter extends MvpPresenter<View2> {

        Fragment createFragment();

    }
}
