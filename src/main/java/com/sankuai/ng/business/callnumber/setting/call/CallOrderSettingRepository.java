/*
 * Wraps the call-order setting API as three Observables: query the current setting, save a
 * modified one, and fetch the defaults. Each call builds the API proxy through ApiClient, applies
 * ApiTransformers.transform() and then observes on the main thread, so subscribers such as the
 * presenter can update views directly in their callbacks.
 */
package com.sankuai.ng.business.callnumber.setting.call;

import com.sankuai.ng.business.callnumber.api.CallOrderSettingApi;
import com.sankuai.ng.business.callnumber.bean.setting.CallOrderDefaultSettingQueryResp;
import com.sankuai.ng.business.callnumber.bean.setting.CallOrderSettingModifyReq;
import com.sankuai.ng.business.callnumber.bean.setting.CallOrderSettingModifyResp;
import com.sankuai.ng.business.callnumber.bean.setting.CallOrderSettingQueryResp;
import com.sankuai.ng.common.network.ApiClient;
import com.sankuai.ng.common.network.rx.ApiTransformers;
import com.sankuai.ng.commonutils.RxSchedulers;
import com.sankuai.sjst.rms.ls.callorder.to.CallOrderSetting;

import io.reactivex.Observable;

/**
 * 叫号设置仓库
 */
public class CallOrderSettingRepository {
    public Observable<CallOrderSettingQueryResp> queryCallOrderSetting() {
        // The proxy is created on every call, not cached; observeOn comes after the transform, so
        // both results and errors reach the subscriber on the main thread.
        return ApiClient.create(CallOrderSettingApi.class).getCallOrderSetting()
                .compose(ApiTransformers.transform()).observeOn(RxSchedulers.mainThread());
    }

    public Observable<CallOrderSettingModifyResp> modifyCallOrderSetting(CallOrderSetting setting) {
        // The request carries only the setting object passed in and merges nothing, so the caller
        // must pass the full edited setting.
        CallOrderSettingModifyReq request = new CallOrderSettingModifyReq();
        request.setCallOrderSetting(setting);
        return ApiClient.create(CallOrderSettingApi.class).modifyCallOrderSetting(request)
                .compose(ApiTransformers.transform()).observeOn(RxSchedulers.mainThread());
    }

    public Observable<CallOrderDefaultSettingQueryResp> queryDefaultSetting() {
        return ApiClient.create(CallOrderSettingApi.class).getDefaultCallOrderSetting()
                .compose(ApiTransformers.transform()).observeOn(RxSchedulers.mainThread());
    }
}
