/*
 * Records approved permission uses on the server and checks whether the self-pickup or self-run
 * channel may be used. uploadPermissionLog fills a log request from the caller's parameter and the
 * shop session, then looks up the device name before uploading so the name can go into the
 * request. checkPlatformPermission picks a remote check by platform type and turns its reply into
 * true or an error through the two private function factories.
 */
package com.sankuai.ng.waimai.sdk.model.permission;

import com.sankuai.ng.business.onlineorder.api.OnlineOrderApi;
import com.sankuai.ng.business.onlineorder.consts.OnlineOrderPurchaseEnum;
import com.sankuai.ng.business.onlineorder.to.req.ExpiredTimeReq;
import com.sankuai.ng.business.onlineorder.to.req.ExpiredTimeResp;
import com.sankuai.ng.business.onlineorder.to.req.ExpiredTimeUrl;
import com.sankuai.ng.business.onlineorder.utils.ControlInfoManager;
import com.sankuai.ng.business.onlineorder.utils.OnlineOrderUrlUtils;
import com.sankuai.ng.business.onlineorder.vo.control.ControlInfo;
import com.sankuai.ng.business.order.common.data.to.waimai.CustomTakeoutDeviceInfo;
import com.sankuai.ng.business.order.common.data.to.waimai.CustomTakeoutPermissionLogReq;
import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.ApiClient;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.rx.ApiTransformers;
import com.sankuai.ng.waimai.sdk.api.WmCommonApi;
import com.sankuai.ng.waimai.sdk.api.WmOrderOperateApi;
import com.sankuai.ng.waimai.sdk.api.bean.request.WmPermissionLogParam;
import com.sankuai.ng.waimai.sdk.constant.WmPlatformTypeEnum;
import com.sankuai.ng.waimai.sdk.sdk.SdkSchedulers;
import com.sankuai.sjst.rms.ls.order.common.OrderSourceEnum;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class WmPermissionModel implements WmPermissionService {
    private static final String LOG_TAG = "WM_LOG_WmPermissionModel";
    /**
     * The self-pickup URL both builds the expiry request and selects the status entry in
     * parseExpiredTimeResp, so those two uses must stay the same string.
     */
    private static final String SELFPICKUP_PERMISSION_CONSTRAINT_URL = "/api/selfpickup/permission-auth";
    private static final String SELFRUN_PERMISSION_CONSTRAINT_URL = "/api/selfrun/permission-auth";

    @Override
    public void uploadPermissionLog(@NonNull WmPermissionLogParam param, @NonNull Observer<Boolean> callback) {
        // Operator and device fields come from ShopInfoManager at call time, not from param; the
        // approver and permission fields come from param.
        CustomTakeoutPermissionLogReq req = CustomTakeoutPermissionLogReq.builder()
                .setOrderNo(param.platformOrderId)
                .setApproverId(String.valueOf(param.approveId))
                .setApproverName(param.approveName)
                .setDeviceId(String.valueOf(ShopInfoManager.getInstance().getDeviceId()))
                .setOperatorId(String.valueOf(ShopInfoManager.getInstance().getOperatorId()))
                .setOperatorType(1)
                .setOperatorName(ShopInfoManager.getInstance().getOperatorName())
                .setPermissionCode(param.permissionCode)
                .setPermissionName(param.permissionName)
                .build();
        // The device-info object is attached before the lookup so the flatMap below can fill in
        // its name; the lambda mutates this same req instance.
        req.setPosDeviceInfoDTO(new CustomTakeoutDeviceInfo());
        ApiClient.create(WmCommonApi.class)
                .getDeviceNameById(ShopInfoManager.getInstance().getDeviceId())
                .compose(ApiTransformers.transformer())
                .flatMap(deviceName -> {
                    Logger2.log(LOG_TAG, "uploadPermissionLog: getDeviceNameById -> " + deviceName);
                    req.getPosDeviceInfoDTO().deviceName = deviceName;
                    return ApiClient.create(WmOrderOperateApi.class)
                            .uploadPermissionLog(req)
                            .compose(ApiTransformers.transformer());
                })
                .observeOn(SdkSchedulers.callbackScheduler())
                .subscribe(callback);

    }

    @Override
    public Observable<Boolean> checkPlatformPermission(WmPlatformTypeEnum wmPlatformType){
        // Any platform type other than SELF_PICK or SELF_RUN, null included, gets a stream that
        // emits false once and completes.
        Observable<Boolean> observable = Observable.just(false);
        if (WmPlatformTypeEnum.SELF_PICK.equals(wmPlatformType)) {
            List<ExpiredTimeUrl> controlUrls = OnlineOrderUrlUtils.buildExpiredTimeUrls(SELFPICKUP_PERMISSION_CONSTRAINT_URL, OnlineOrderUrlUtils.getMethodByUrl(SELFPICKUP_PERMISSION_CONSTRAINT_URL));
            ExpiredTimeReq expiredTimeReq = new ExpiredTimeReq();
            expiredTimeReq.setControlUrlResources(controlUrls);
            observable = ApiClient.create(OnlineOrderApi.class)
                    .getExpiredTime(expiredTimeReq)
                    .compose(ApiTransformers.transformer())
                    .flatMap(parseExpiredTimeResp())
                    .observeOn(SdkSchedulers.callbackScheduler());
        } else if (WmPlatformTypeEnum.SELF_RUN.equals(wmPlatformType)) {
            // Self-run access is read from a control item loaded by ControlInfoManager for the
            // self-run URL and then judged by checkControlStatus; unlike the self-pick branch,
            // this chain also sets a subscribe scheduler.
            observable = ControlInfoManager.INSTANCE.loadControlItem(
                    37671,
                    157,
                            OrderSourceEnum.THIRD_APPLET.getSource(),
                            SELFRUN_PERMISSION_CONSTRAINT_URL)
                    .flatMap(checkControlStatus())
                    .subscribeOn(Schedulers.io())
                    .observeOn(SdkSchedulers.callbackScheduler());
        }
        return observable;
    }

    /**
     * Returns a mapper that looks up the self-pickup URL's status code in the expiry response: a
     * usable status yields true, and any other fails the stream with an ApiException-built error
     * carrying that status's message, so this branch never emits false.
     */
    private static Function<ExpiredTimeResp, ObservableSource<Boolean>> parseExpiredTimeResp() {
        return response -> {
            int statusCode = OnlineOrderUrlUtils.checkUrlStatus(response, SELFPICKUP_PERMISSION_CONSTRAINT_URL);

            if (OnlineOrderUrlUtils.isUsableStatus(statusCode)) {
                return Observable.just(true);
            } else {
                return Observable.error(ApiException.builder().errorMsg(OnlineOrderUrlUtils.getStatusMessage(statusCode)));
            }
        };
    }

    /**
     * Returns a mapper that yields true only when the control item's status equals
     * AVAILABLE_STATUS; otherwise the stream fails with an UnsupportedOperationException whose
     * message comes from the status code.
     */
    private static Function<ControlInfo, ObservableSource<Boolean>> checkControlStatus() {
        return (ControlInfo controlInfo) -> {
            if (controlInfo.getStatus() == OnlineOrderPurchaseEnum.AVAILABLE_STATUS.getType()) {
                return Observable.just(true);
            } else {
                return Observable.error(new UnsupportedOperationException(OnlineOrderUrlUtils.getStatusMessage(controlInfo.getStatus())));
            }
        };
    }

}
