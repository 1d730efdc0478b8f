/*
 * Defines the contract for bulk-editing remaining stock. The presenter submits the edited items
 * and turns stock-check results into rows. The view shows those rows, a shortage dialog and the
 * dialog's button labels.
 */
package com.sankuai.ng.business.stock.page.edit.shop;

import com.sankuai.ng.business.stock.common.interfaces.DialogParams;
import com.sankuai.ng.business.stock.model.bean.vo.ShopRemainStockVO;
import com.sankuai.ng.common.mvp.MvpPresenter;
import com.sankuai.ng.common.mvp.MvpView;

import java.util.List;

/**
 * Description : 批量沽清
 */
public interface BulkUpdateContract {

    /**
     * closeView is called after a successful bulk save. showBulkItems gets allowSubmit false only
     * when every row is disabled.
     */
    interface BulkUpdateView extends MvpView<BulkUpdatePresenter> {

        void closeView();

        /**
         * 展示订单中的信息
         *
         * @param infos       集合
         * @param allowSubmit 是否允许提交
         */
        void showBulkItems(List<ShopRemainStockVO> infos, boolean allowSubmit);

        /**
         * 库存不足对话框
         */
        void showShortageDialog(String title, String message);

        /**
         * 设置按钮文本
         */
        void setButtons(String confirmText, String cancelText);
    }

    /**
     * Both display methods read their texts and check results from DialogParams.
     */
    interface BulkUpdatePresenter extends MvpPresenter<BulkUpdateView> {


        /**
         * The implementation sends only items whose edit quantity is set. If none is set, the user
         * gets an error message instead of a request.
         */
        void submitBulkUpdate(List<ShopRemainStockVO> items);


        /**
         * 弹出库存不足的异常
         */
        void showShortageWarning(DialogParams params);

        /**
         * 展示库存校验的结果
         */
        void showCheckResults(DialogParams params, List<ShopRemainStockVO> items);
    }

}
