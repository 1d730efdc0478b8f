/*
 * 扫桌台码开台页的 MVP 契约：按扫到的码查桌台，成功交回桌台列表，失败交回错误
 */
package com.sankuai.ng.mobile.table.scanopen;

import com.sankuai.ng.business.common.service.event.EventContract;
import com.sankuai.sjst.rms.ls.table.model.TableComboTOList;

public interface TableScanContract {

    /**
     * Combines the event view and the generic MVP view, both typed on this Presenter.
     */
    interface View2 extends EventContract.EventView<Presenter>, com.sankuai.ng.common.mvp.View2<Presenter> {

        void showLoading(String message);

        void queryTableSuccess(TableComboTOList result);

        void queryTableError(Throwable throwable);
    }

    interface Presenter extends EventContract.EventPresenter<View2> {

        /**
         * Takes the raw scanned string and returns nothing; the result reaches the view through
         * queryTableSuccess or queryTableError.
         */
        void queryTableByQrCode(String code);
    }
}
