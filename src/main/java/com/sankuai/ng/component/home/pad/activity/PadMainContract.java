/*
 * Pairs the pad main screen's presenter and view types, each typed by the other, with no members.
 */
package com.sankuai.ng.component.home.pad.activity;

import com.sankuai.ng.common.mvp.MvpPresenter;
import com.sankuai.ng.common.mvp.MvpView;

public interface PadMainContract {

    interface MainPresenter extends MvpPresenter<MainView> {
    }

    interface MainView extends MvpView<MainPresenter> {
    }
}
