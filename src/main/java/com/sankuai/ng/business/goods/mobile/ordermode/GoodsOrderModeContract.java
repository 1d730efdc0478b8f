/*
 * 点菜方式页的契约：页面收到全部点菜方式和当前选中的方式，并能被关闭；Presenter 开始加载（保存后是否关页）
 * 和保存选中的方式。
 */
package com.sankuai.ng.business.goods.mobile.ordermode;

import com.sankuai.ng.common.mvp.BaseMvpView;
import com.sankuai.ng.common.mvp.MvpPresenter;

import java.util.List;

public interface GoodsOrderModeContract {

    interface GoodsOrderModeView extends BaseMvpView<GoodsOrderModePresenter> {

        void updateGoodsOrderModeList(List<GoodsOrderMode> orderModeList);

        /**
         * The overloads differ only in argument type, so passing null needs a cast to choose one.
         */
        void updateGoodsOrderModeList(GoodsOrderMode orderMode);

        void finish();
    }

    interface GoodsOrderModePresenter extends MvpPresenter<GoodsOrderModeView> {

        /**
         * Has to run before saveOrderMode, because the finishOnSave given here is what saving goes
         * by.
         */
        void start(boolean finishOnSave);

        void saveOrderMode(GoodsOrderMode newMode);
    }
}
