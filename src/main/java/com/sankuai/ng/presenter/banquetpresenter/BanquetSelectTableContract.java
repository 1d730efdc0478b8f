/*
 * Declares the banquet table selection contract: the presenter loads tables, and the view shows
 * either the resulting areas or a message.
 */
package com.sankuai.ng.presenter.banquetpresenter;

import com.sankuai.ng.business.table.common.bean.AreaVO;
import com.sankuai.ng.common.mvp.MvpPresenter;

import java.util.List;

public interface BanquetSelectTableContract {
    interface Presenter extends MvpPresenter<View2> {
        void loadTables();
    }

    interface View2<P extends Presenter> extends com.sankuai.ng.common.mvp.View2<P> {
        void showMessage(String message);

        void showAreas(List<AreaVO> areaList);
    }
}
