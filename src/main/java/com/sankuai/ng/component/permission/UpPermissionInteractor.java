/*
 * Carries out the account and network calls behind the raise-permission dialog. It signs an
 * authorising user in by account and password or by card through the AccountModule found via
 * ServiceLocator, then submits the grant to one of three endpoints. The cloud path sends
 * permission codes and the online token. The local business path sends a per-item amount and
 * discount list plus assignment details, and the local register path sends codes with both tokens.
 * Every submit maps the server reply to exactly one GroupCodeInputLongClickListener, whose success
 * flag, message and assign info the presenter reads.
 */
package com.sankuai.ng.component.permission;

import com.google.gson.JsonObject;
import com.sankuai.ng.account.common.bean.User;
import com.sankuai.ng.account.common.interfaces.AccountModule;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.ApiClient;
import com.sankuai.ng.common.network.rx.ApiTransformers;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.permission.BusinessPermissionGroup;
import com.sankuai.ng.permission.api.AuthPermissionApi;
import com.sankuai.ng.permission.api.IUpgradePermissionWebAPI;
import com.sankuai.sjst.rms.ls.permission.model.AssignBizPermissionReq;
import com.sankuai.sjst.rms.ls.permission.model.AssignBizPermissionTO;
import com.sankuai.sjst.rms.ls.permission.model.AuthBizPermissionInfo;
import com.sankuai.sjst.rms.ls.permission.model.AuthBizPermissionResp;
import com.sankuai.sjst.rms.ls.permission.model.AuthBizPermissionTO;
import com.sankuai.sjst.rms.ls.permission.model.AuthRegisterReq;
import com.sankuai.sjst.rms.ls.permission.model.AuthRegisterResp;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

/**
 * 向上提权的仓储层
 */
class UpPermissionInteractor implements GroupCodeInputEventConsumer.Interactor {

    private static final String LOG_TAG = "UpPermissionInteractor";

    /**
     * Set by each login call, so logout only acts after one of them has run; it stays null when
     * ServiceLocator has no AccountModule, and then logout does nothing.
     */
    private AccountModule accountLoginModule;

    @Override
    public Single<User> loginByAccount(String account, String password, boolean needPermission) {
        accountLoginModule = ServiceLocator.getService(AccountModule.class);
        if (accountLoginModule != null) {
            // needPermission selects the three-argument login that passes true; the presenter sets
            // it only for the CLOUD and CLOUD_BEFORE_LOGIN upgrade types.
            return needPermission ? accountLoginModule.login(account, password, true) :
                    accountLoginModule.login(account, password);
        }
        Logger2.d(LOG_TAG, "mAccountLoginModule == null");
        // A missing account module is reported as an error Single, so the presenter's error path
        // shows the generic login-failed toast and resets the form instead of an exception
        // escaping here.
        return Single.error(new Exception("登录接口异常"));
    }

    @Override
    public Single<User> loginByCard(boolean cloud) {
        accountLoginModule = ServiceLocator.getService(AccountModule.class);
        if (accountLoginModule != null) {
            // 刷卡登录方式：云端提权为 1，其余为 3
            int loginWay = cloud ? 1 : 3;
            return accountLoginModule.swipeCardLogin(loginWay);
        }
        Logger2.d(LOG_TAG, "mAccountLoginModule == null");
        return Single.error(new Exception("登录接口异常"));
    }

    @Override
    public void logout() {
        if (accountLoginModule != null) {
            accountLoginModule.logout();
        }
    }

    /**
     * 云端提权接口
     */
    @Override
    public Single<GroupCodeInputLongClickListener> upgradeByCloud(GroupCodeInputButtonClickListener request) {
        IUpgradePermissionWebAPI.UpgradeReq responseReq = new IUpgradePermissionWebAPI.UpgradeReq();
        // Codes come from the permission group and the token from the request; for cloud upgrade
        // types the presenter rejects logins whose user token is empty before any request is
        // built.
        responseReq.setTargetCodes(request.getPermission().getCodes());
        responseReq.setTargetToken(request.getOnlineToken());
        return Single.fromObservable(ApiClient.create(IUpgradePermissionWebAPI.class)
                .upgrade(responseReq)
                .compose(ApiTransformers.handleResponse())
                .flatMap(new Function<JsonObject, ObservableSource<? extends GroupCodeInputLongClickListener>>() {
                    @Override
                    public ObservableSource<? extends GroupCodeInputLongClickListener> apply(JsonObject jsonObject)
                            throws Exception {
                        Observable<GroupCodeInputLongClickListener> listeners;
                        // Only the boolean result field of the reply is read; if it is absent, get
                        // returns null and the call throws, which becomes an error signal that the
                        // presenter reports as a network failure.
                        if (jsonObject.get("result").getAsBoolean()) {
                            listeners = Observable.just(new GroupCodeInputLongClickListener(true, null, null));
                        } else {
                            Logger2.d(LOG_TAG, "云端提权 temp-assign failed");
                            listeners = Observable.just(new GroupCodeInputLongClickListener(false, null, null));
                        }
                        return listeners;
                    }
                }));
    }

    /**
     * 本地业务提权接口
     */
    @Override
    public Single<GroupCodeInputLongClickListener> authLocalBusiness(GroupCodeInputButtonClickListener request) {
        // The assignment part carries both tokens and the login type from the request, plus the
        // proposal time and local id of the requested permission.
        AssignBizPermissionTO assignInfo = AssignBizPermissionTO.builder()
                .onlineToken(request.getOnlineToken())
                .token(request.getToken())
                .loginType(request.getLoginType())
                .proposeTime(request.getPermission().getProposeTime())
                .localId(request.getPermission().getLocalId())
                .build();

        // The cast throws ClassCastException unless the permission is a BusinessPermissionGroup;
        // the presenter routes only BUSINESS-type permissions on the LOCAL_SERVER path here.
        BusinessPermissionGroup group = (BusinessPermissionGroup) request.getPermission();
        List<AuthBizPermissionInfo> authBizPermissionInfoList = new ArrayList<>();
        // Builds one AuthBizPermissionInfo per auth item, in the same order, holding only amount
        // and discount; an empty item list yields an empty list, not an error.
        for (BusinessPermissionGroup.AuthItem eventInfo : group.getAuthItems()) {
            authBizPermissionInfoList.add(AuthBizPermissionInfo.builder()
                    .amount(eventInfo.getAmount())
                    .discount(eventInfo.getDiscount())
                    .build());
        }

        // Only the first code is sent, so an empty code array throws here; a null business type is
        // sent as 0.
        AuthBizPermissionTO authInfo = AuthBizPermissionTO.builder()
                .code(group.getCodes()[0])
                .bizAcctId(request.getBizAcctId())
                .type2Value(group.getType2Value())
                .authInfo(authBizPermissionInfoList)
                .businessType(group.getBusinessType() != null ? group.getBusinessType().getType() : 0)
                .businessId(group.getBusinessId())
                .build();

        AssignBizPermissionReq req = AssignBizPermissionReq.builder()
                .authBizPermissionTO(authInfo)
                .assignBizPermissionTO(assignInfo)
                .build();

        return Single.fromObservable(ApiClient.create(AuthPermissionApi.class)
                .assignBizPermission(req)
                .compose(ApiTransformers.handleResponse())
                .flatMap(new Function<AuthBizPermissionResp, ObservableSource<? extends GroupCodeInputLongClickListener>>() {
                    @Override
                    public ObservableSource<? extends GroupCodeInputLongClickListener> apply(AuthBizPermissionResp resp)
                            throws Exception {
                        // The server decides the outcome through isAuthPassed, and its assign info
                        // is passed on so the presenter can report the approver name and id.
                        return Observable.just(new GroupCodeInputLongClickListener(resp.isAuthPassed(),
                                resp.getMsg(),
                                resp.getBizPermissionAuthInfo(),
                                resp.getAssignInfo()));
                    }
                }));
    }

    /**
     * LS提权接口
     */
    @Override
    public Single<GroupCodeInputLongClickListener> authRegister(GroupCodeInputButtonClickListener request) {
        // Unlike the business path, codes are read from the request itself rather than from the
        // permission group, and no amounts are sent.
        AuthRegisterReq req = AuthRegisterReq.builder()
                .codes(request.getCodes())
                .onlineToken(request.getOnlineToken())
                .token(request.getToken())
                .loginType(request.getLoginType())
                .proposeTime(request.getPermission().getProposeTime())
                .localId(request.getPermission().getLocalId())
                .build();

        return Single.fromObservable(ApiClient.create(AuthPermissionApi.class)
                .authRegister(req)
                .compose(ApiTransformers.handleResponse())
                .flatMap(new Function<AuthRegisterResp, ObservableSource<? extends GroupCodeInputLongClickListener>>() {
                    @Override
                    public ObservableSource<? extends GroupCodeInputLongClickListener> apply(AuthRegisterResp resp)
                            throws Exception {
                        Observable<GroupCodeInputLongClickListener> listeners;
                        // A passing reply keeps only the assign info, while a failing one carries
                        // the server message into the result.
                        if (resp.getResult()) {
                            listeners = Observable.just(new GroupCodeInputLongClickListener(true,
                                    null, null, resp.getAssignInfo()));
                        } else {
                            Logger2.d(LOG_TAG, "LS提权 auth/register failed " + resp);
                            listeners = Observable.just(new GroupCodeInputLongClickListener(false,
                                    resp.getMsg(), null));
                        }
                        return listeners;
                    }
                }));
    }
}
