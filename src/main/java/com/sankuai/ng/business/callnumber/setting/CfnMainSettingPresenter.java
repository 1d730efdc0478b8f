/*
 * Drives the main settings screen. It owns a fixed list of tabs and fetches the control status
 * through ControlStateManager. From that status it tells the view whether to show the content and, when
 * shown, which tabs. When a tab is picked, it moves the selection to that tab and pushes the list
 * again. The view always receives a copy of the list, but the CallNumberSettingTab objects inside
 * are shared.
 */
package com.sankuai.ng.business.callnumber.setting;

import com.sankuai.ng.business.callnumber.control.ControlStateManager;
import com.sankuai.ng.business.callnumber.setting.page.hardware.CfnHardwareSettingFragment;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.mvp.BasePresenter;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.rx.ApiObserver;
import com.sankuai.ng.commonutils.ToastUtils;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class CfnMainSettingPresenter extends BasePresenter<MainSettingContract.MainSettingView> implements MainSettingContract.MainSettingPresenter {

    /**
     * 配置项卡片列表
     */
    private final ArrayList<CallNumberSettingTab> tabs = new ArrayList<>();

    public CfnMainSettingPresenter() {
        initTabs();
    }

    private void initTabs(){
        // The ids 16 and 32 are what selectTab compares to find the chosen tab.
        tabs.add(new CallNumberSettingTab(32,"硬件设置", false, true, CfnHardwareSettingFragment.class));
    }


    @Override
    public void loadControlStatus() {
        ControlStateManager.getInstance().loadControlState().subscribe(new ApiObserver() {
            @Override
            public void onNext(@NonNull Object result) {
                // The result is cast to Boolean; onStatusLoaded treats null as false.
                onStatusLoaded((Boolean) result);
            }

            @Override
            public void onApiError(ApiException ex) {
                Logger2.e("BasePresenter", "拉取管控状态失败，使用缓存的状态");
                ToastUtils.show(ex.getErrorMsg("获取管控状态失败"));
                // On failure a toast shows the server message, or a fallback text, and the cached
                // status then decides what is shown.
                updateVisibility(ControlStateManager.getInstance().getCachedControlState());
            }

            @Override
            public void onSubscribe(@NonNull Disposable disposable) {
                // The subscription is handed to the base presenter.
                CfnMainSettingPresenter.this.addDisposable(disposable);
            }

            public void onStatusLoaded(@NonNull Boolean result) {
                updateVisibility(result != null && result );
            }
        });
    }


    private void updateVisibility(boolean visibility){
        getView().showContent(visibility);
        // Tabs are pushed only when the content is visible; when it is hidden, the view keeps its
        // current tab list.
        if (visibility){
            ArrayList<CallNumberSettingTab> void_list = new ArrayList<>(tabs);
            getView().showTabs(void_list);
        }
    }

    /**
     * 选择一个配置tab页
     * @param tab
     */
    @Override
    public void selectTab(CallNumberSettingTab tab){
        // 设置选中状态
        for (CallNumberSettingTab _tab : tabs){
            // Tabs are matched by id, so exactly one tab ends up selected when the id exists. An
            // unknown id leaves no tab selected.
            if (tab.getId() == _tab.getId()){
                _tab.setSelected(true);
            } else {
                _tab.setSelected(false);
            }
        }

        getView().showTabs(new ArrayList<>(tabs));
    }

}
