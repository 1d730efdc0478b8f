/*
 * Defines the contract for the shop stock warning dialog. The presenter receives a dialog with its
 * params, or the params alone for a list of warnings, and the view renders a ShopStockWarningVO.
 */
package com.sankuai.ng.business.stock.page.edit.shop;

import com.sankuai.ng.business.stock.common.interfaces.WarningDialog;
import com.sankuai.ng.business.stock.common.interfaces.WarningDialogParams;
import com.sankuai.ng.business.stock.model.bean.vo.ShopStockWarningVO;
import com.sankuai.ng.common.mvp.MvpDialogView;
import com.sankuai.ng.common.mvp.MvpPresenter;

public interface WarningContract {

    interface WarningView extends MvpDialogView<WarningPresenter> {

        void dismissDialog();

        void showWarnings(ShopStockWarningVO stockWarningVO);

    }

    interface WarningPresenter extends MvpPresenter<WarningContract.WarningView> {

        /**
         * Takes the dialog object as well as its params, while showWarningList works from the
         * params alone.
         */
        void showWarningDialog(WarningDialog dialog, WarningDialogParams warningDialogParams);

        void showWarningList(WarningDialogParams warningDialogParams);

    }

}
