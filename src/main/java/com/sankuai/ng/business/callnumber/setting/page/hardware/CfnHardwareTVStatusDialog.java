/*
 * Dialog fragment for the status of one TV device, built on CfnHardwareTVStatusContract, with its
 * layout given by getLayoutId. It receives a KdsTVConfig through showTvStatus and takes its
 * presenter from createTvStatusPresenter.
 */
package com.sankuai.ng.business.callnumber.setting.page.hardware;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.common.mvp.BaseMvpDialogFragment;
import com.sankuai.sjst.rms.ls.kds.bo.KdsTVConfig;

public class CfnHardwareTVStatusDialog extends BaseMvpDialogFragment<CfnHardwareTVStatusContract.Presenter> implements CfnHardwareTVStatusContract.View2 {
    @Override
    public int getLayoutId() {
        return R.layout.cfn_dialog_hardware_tv_status;
    }

    @Override
    public void showNormal() {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showError() {

    }



    @Override
    public void showTvStatus(KdsTVConfig kdsTVConfig) {

    }

    @Override
    public CfnHardwareTVStatusContract.Presenter createPresenter() {
        return createTvStatusPresenter();
    }

    /**
     * createPresenter delegates here, so overriding this method alone changes which presenter the
     * dialog uses.
     */
    public CfnHardwareTVStatusContract.Presenter createTvStatusPresenter() {
        return null;
    }
}
