/*
 * Loads TV configs and connects a device by IP through KdsConfigApi. Each request is an Rx chain:
 * it subscribes on the scheduler from Schedulers.io(), observes on the main thread, unwraps the
 * response with ApiTransformers.unwrap, and delivers to an ApiObserver. Every subscription is
 * registered through addDisposable. The view's loading state is shown before each request and
 * dismissed on both the success and the API-error path. Loaded configs are mapped to type 1
 * CfnTvDeviceItems before they reach the view.
 */
package com.sankuai.ng.business.callnumber.setting.page.hardware;

import com.sankuai.ng.commonutils.CollectionUtils;
import com.sankuai.ng.business.callnumber.api.KdsConfigApi;
import com.sankuai.ng.business.callnumber.setting.hardware.CfnTvDeviceItem;
import com.sankuai.ng.common.mvp.BasePresenter;
import com.sankuai.ng.common.network.ApiClient;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.rx.ApiObserver;
import com.sankuai.ng.common.network.rx.ApiTransformers;
import com.sankuai.ng.commonutils.Schedulers;
import com.sankuai.sjst.rms.ls.kds.bo.KdsTVConfig;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

import org.jetbrains.annotations.NotNull;

public class CfnHardwareSettingPresenter extends BasePresenter<CfnHardwareSettingContract.View2> implements CfnHardwareSettingContract.Presenter {
    /**
     * Each presenter instance creates its own API proxy through ApiClient.create.
     */
    private final KdsConfigApi apiService = ApiClient.create(KdsConfigApi.class);

    @Override
    public void loadTvDevices() {
        // Loading is shown before subscribing and stays until onTvConfigsLoaded or onApiError
        // dismisses it.
        getView().showLoading();
        apiService.listTvConfigs().subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(Schedulers.mainThread())
                .compose(ApiTransformers.unwrap())
                .subscribe(new ApiObserver<List<KdsTVConfig>>() {
                    @Override
                    public void onNext(@NotNull List<KdsTVConfig> iTvConfigs) {
                        onTvConfigsLoaded(iTvConfigs);
                    }
                    @Override
                    public void onSubscribe(@NotNull Disposable d) {
                        addDisposable(d);
                    }

                    // This runs on the main thread because of observeOn, so it can update the view
                    // directly.
                    public void onTvConfigsLoaded(@NotNull List<KdsTVConfig> iTvConfigs) {
                        getView().dismissLoading();
                        getView().showTvDevices(toDeviceItems(iTvConfigs));
                    }

                    @Override
                    public void onApiError(ApiException e) {
                        // On an API error only the loading state is cleared; showTvDevices is not
                        // called, so the grid keeps its previous items.
                        getView().dismissLoading();
                    }
                });
    }

    @Override
    public void addTvByIp(String ip) {
        getView().showLoading();
        apiService.connectDevice(ip, 66).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(Schedulers.mainThread())
                .compose(ApiTransformers.unwrap())
                .subscribe(new ApiObserver<Boolean>() {
                    @Override
                    public void onNext(@NotNull Boolean aBoolean) {
                        // Whatever Boolean arrives here leads to the same success toast.
                        onAddSuccess(aBoolean);
                    }

                    @Override
                    public void onSubscribe(@NotNull Disposable d) {
                        addDisposable(d);
                    }

                    public void onAddSuccess(@NotNull Boolean aBoolean) {
                        getView().dismissLoading();
                        getView().showToast("操作成功");
                    }
                    @Override
                    public void onApiError(ApiException e) {
                        getView().dismissLoading();
                        // Dismissal comes before the toast, matching the success path.
                        getView().showToast("操作失败");
                    }
                });
    }

    /**
     * Always returns a new list, never null. Null or empty input gives an empty list, which the
     * adapter shows as just the add tile. Otherwise each config becomes one type 1 item in the
     * same order, so 3 configs give 3 items.
     */
    private static List<CfnTvDeviceItem> toDeviceItems(List<KdsTVConfig> configs) {
        List<CfnTvDeviceItem> adapterItems = new ArrayList<>();
        if (!CollectionUtils.isEmpty(configs)) {
            for (KdsTVConfig config : configs) {
                // type 1: device item
                CfnTvDeviceItem item = new CfnTvDeviceItem(config, 1);
                adapterItems.add(item);
            }
        }
        return adapterItems;
    }
}
