/*
 * Loads the stored offline voucher setting into the view, and validates and saves edits from the
 * dialog.
 */
package com.sankuai.ng.business.setting.biz.payment.voucher;

import com.sankuai.ng.business.setting.common.interfaces.payment.OfflineVoucherConfig;
import com.sankuai.ng.business.setting.util.SettingsStringUtils;
import com.sankuai.ng.common.mvp.BasePresenter;

public class VoucherPresenterImpl extends BasePresenter<VoucherContract.VoucherView> implements VoucherContract.VoucherPresenter {

    @Override
    public void loadVoucherConfig() {
        OfflineVoucherConfig config = VoucherConfigStorage.getInstance().loadConfig();
        if (config != null) {
            getView().showVoucherConfig(config.isDisplayMerged(), config.getMergeLimitCount());
        } else {
            getView().showVoucherConfig(false, 0);
        }
    }

    @Override
    public void saveVoucherConfig(boolean displayMerged, String mergeCountStr) {
        Integer mergeCount = SettingsStringUtils.parseIntOrNull(mergeCountStr);
        if (displayMerged) {
            // The count is checked only when merging is on; it must parse and lie in 2..999, so
            // "1" or "abc" shows a toast and the dialog stays open.
            if (mergeCount == null || mergeCount < 2 || mergeCount > 999) {
                getView().showToast("请输入2~999");
                return;
            }
            VoucherConfigStorage.getInstance().saveConfig(new OfflineVoucherConfig(true, mergeCount), true);
        } else {
            // With merging off, the typed count is ignored and the no-argument config is stored.
            VoucherConfigStorage.getInstance().saveConfig(new OfflineVoucherConfig(), true);
        }
        getView().closeDialog();
    }
}
