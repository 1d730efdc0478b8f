/*
 * Declares the offline voucher settings dialog contract: the presenter loads the merge setting
 * into the view, then validates and saves edits, after which the view closes.
 */
package com.sankuai.ng.business.setting.biz.payment.voucher;

import com.sankuai.ng.common.mvp.MvpPresenter;
import com.sankuai.ng.common.mvp.ToastMvpView;

public interface VoucherContract {

    interface VoucherView extends ToastMvpView<VoucherPresenter> {
        void closeDialog();

        void showVoucherConfig(boolean displayMerged, int mergedLimitCount);
    }

    interface VoucherPresenter extends MvpPresenter<VoucherView> {
        void saveVoucherConfig(boolean displayMerged, String mergedLimitCount);

        void loadVoucherConfig();
    }

}
