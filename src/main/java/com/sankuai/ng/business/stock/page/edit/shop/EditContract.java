/*
 * Defines the view and presenter contract for the shop stock edit page. The view renders the sale
 * plan, validation state, error items and save results. The presenter loads, edits, validates and
 * submits the GoodsSalePlanTO that backs the form.
 */
package com.sankuai.ng.business.stock.page.edit.shop;

import com.sankuai.ng.business.goods.common.constant.GoodsSourceType;
import com.sankuai.ng.business.stock.model.bean.vo.StockErrorItemVO;
import com.sankuai.ng.business.stock.model.bean.vo.StockShopEditFailedVO;
import com.sankuai.ng.business.stock.model.constant.StockMainMode;
import com.sankuai.ng.business.stock.page.pem.PemContract;
import com.sankuai.ng.common.mvp.MvpView;
import com.sankuai.ng.commonutils.Pair;
import com.sankuai.sjst.rms.ls.goods.content.SaleStatusEnum;
import com.sankuai.sjst.rms.ls.goods.to.GoodsSalePlanTO;
import com.sankuai.sjst.rms.ls.goods.to.SalePlanTimeIntervalTO;

import java.util.List;

public interface EditContract {

    /**
     * ShopStockEditPresenter calls showSaveFailed with the failure details when a save fails, and
     * onPlanSaved when it succeeds.
     */
    interface EditView extends MvpView<EditPresenter> {

        int getRowCount();

        void onBack();

        void showMessage(String message);

        void showValidation(boolean error, Pair<String, String> errorSpan);

        void setSaveEnabled(boolean enabled);

        void showErrorItems(String title, List<StockErrorItemVO> itemVOList);

        void showSalePlan(GoodsSalePlanTO saleStatus);

        void showRemainQuantity(Double quantity);

        void showTitle(String title);

        void setLoading(boolean loading);

        boolean isLoading();

        void showEditable(boolean editable);

        boolean isEditable();

        int getRequestCode();

        void onSave();

        void hideContent();

        void showEmptyState();

        StockMainMode getMainMode();

        void showGoodsSource(String title, List<GoodsSourceType> itemVOList, String selectId);

        void showSaveFailed(StockShopEditFailedVO failed);

        void onPlanSaved();
    }

    /**
     * STATUS_ON and STATUS_OFF are the short flags passed as enableTime when plan details are set.
     * The combo flow in ShopStockEditPresenter always passes STATUS_OFF.
     */
    interface EditPresenter extends PemContract.Presenter<EditView> {

        short STATUS_ON = 1;
        short STATUS_OFF = 0;

        void loadData();


        void resetForm();

        /**
         * 设置界面状态
         */
        void setSaleStatus(SaleStatusEnum saleStatusEnum, Integer updatedPlanType);


        /**
         * 设置界面数据
         */
        void setPlanDetails(Integer planTypeValue, double totolQuanatity, double limitQuantity, double remainQuantity,
                            List<SalePlanTimeIntervalTO> timeIntervalList, short enableTime, int allowOverSold, int scmLinkSwitch);

        void setMainMode(StockMainMode mode);

        /**
         * 是否是可售
         */
        boolean isSaleable();

        /**
         * 设置是否可用
         */
        void setEditable(boolean enable);

        void submitPlan();

        void cancelPlan();

        GoodsSalePlanTO getSalePlan();

        /**
         * The enable flag and the start and end values arrive together, so callers set the time
         * range in a single call.
         */
        void setTimeRange(boolean enable, long start, long end);

        void clearData();

        boolean isDataChanged();

        void refreshPage();

    }
}
