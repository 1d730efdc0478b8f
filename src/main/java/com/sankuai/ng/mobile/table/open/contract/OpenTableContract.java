/*
 * Declares the open-table screen's presenter and view contract. The presenter opens a table with a
 * status, a member flag and staff, and it deducts a deposit or confirms a deduction. The view
 * shows loading, the table, errors, deduct results and an open-table flag. Presenter is bound to
 * the raw View2 type, and View2 is in turn parameterized by a Presenter.
 */
package com.sankuai.ng.mobile.table.open.contract;

import com.sankuai.ng.business.deposit.common.interfaces.DepositInfo;
import com.sankuai.ng.business.table.common.bean.TableTO;
import com.sankuai.ng.common.mvp.MvpPresenter;
import com.sankuai.ng.common.mvp.MvpView;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.config.sdk.staff.StaffData;
import com.sankuai.ng.presenter.opentablepresenter.OpenTableStatus;
import com.sankuai.ng.tablemodel.bean.DeductStaff;
import com.sankuai.ng.tablemodel.bean.DeductTO;

import java.util.List;

/**
 * 开台页面的Presenter和View接口
 */
public interface OpenTableContract {

    /**
     * 开台界面Presenter
     */
    interface Presenter extends MvpPresenter<View2> {

        /**
         * 开台
         */
        void openTableWithStatus(final TableTO table, final OpenTableStatus status, final boolean useMember,  List<StaffData> staffInfo);

        /**
         * 抵扣押金
         */
        void deductDeposit(final TableTO table,  List<DeductStaff> deductStaffs, int customCount, final long commission, final String manualPickupNo, final DepositInfo depositInfo);

        /**
         * 确认抵扣押金
         */
        void confirmDeduct(final TableTO table,  List<DeductStaff> deductStaffs, int customCount, final long commission, final String manualPickupNo, final DepositInfo depositInfo);

    }

    /**
     * 开台页面View
     */
    interface View2<P extends Presenter> extends MvpView<P> {
        /**
         * Shown while a presenter request runs; each call should be balanced by dismissLoading on
         * both the success and failure paths.
         */
        void showLoading();

        void dismissLoading();

        /**
         * 显示桌位信息
         *
         * @param table 桌位数据
         */
        void showTable(TableTO table);

        /**
         * 显示错误
         *
         * @param ex 错误
         */
        void showError(ApiException ex);

        /**
         * 显示抵扣结果
         */
        void showDeductResult(DeductTO deductTO);

        /**
         * 显示开台标记
         */
        void showFlag(Boolean isOpenTable);
    }

}
