/*
 * Drives the authorization screen, where another account signs in to approve an operation. init
 * supplies the request, the result observer and an account. login or loadCurrentUser then fetch a
 * User from the model, and handleUser checks the tokens that the upgrade type requires.
 * authorizeUser rechecks roles for that user id and writes an operation log through the API, and
 * finishAuthorization notifies the view and emits a PermissionResult. All subscriptions are
 * collected so that dispose can cancel them together with the model.
 */
package com.sankuai.ng.business.permission.role;

import com.sankuai.ng.account.common.bean.User;
import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.ApiClient;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.rx.ApiTransformers;
import com.sankuai.ng.business.permission.role.network.PermissionApi;
import com.sankuai.ng.business.permission.role.operation.PermissionOperationLogBuilder;
import com.sankuai.ng.commonutils.Schedulers;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.sjst.rms.ls.operation.model.resp.LogOperationResp;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.al;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

/**
 * 登录授权界面
 */

final class PermissionPresenterImpl implements PermissionContract.PermissionPresenter {
    private static final String TAG = "PermissionPresenter";

    private final PermissionContract.PermissionView view;
    private final PermissionContract.PermissionLoginContract model;

    private final CompositeDisposable disposables;

    /**
     * finishAuthorization completes this. init must run before any other method, or these fields
     * are still null.
     */
    private al<PermissionResult> resultObserver;
    private PermissionRequest request;
    /**
     * This is the account passed to init. When it is empty, the request's own account is shown
     * instead.
     */
    private String account;

    PermissionPresenterImpl(PermissionContract.PermissionView view, PermissionContract.PermissionLoginContract model) {
        disposables = new CompositeDisposable();
        this.view = view;
        this.model = model;
    }

    @Override
    public void init(PermissionRequest request,
                     al<PermissionResult> future, String account) {
        this.request = request;
        this.resultObserver = future;
        this.account = account;
    }

    @Override
    public void showRequest() {
        // For example, an empty init account with request.account set shows the request's account
        // as the second view argument.
        String message1 = StringUtils2.isEmpty(account) ? request.account : account;
        String message = request.getMessage();
        view.showPermissionRequest(message, message1);
    }

    @Override
    public void denyRequest() {
        // A denial takes the same path as a failed login and emits a non-granted result.
        finishAuthorization(new OperationLogResult(false));
    }

    @Override
    public void dispose() {
        // Cancels pending model work first, then disposes every tracked subscription.
        model.cancel();
        disposables.dispose();
    }
    
    @Override
    public void login(String tel, String password) {
        // Empty input is rejected locally with a prompt, and no call reaches the model.
        if(StringUtils2.isEmpty(tel) || StringUtils2.isEmpty(password)){
            view.showMessage("请输入手机号和密码");
            view.stopLoading();
            return ;
        }
        disposables.a(
                model.login(tel, password)
                .subscribe(new Consumer<User>() {
                    @Override
                    public void accept(User user) throws Exception {
                        handleUser(user);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        handleError(e);
                    }
                }));
        
    }

    @Override
    public void loadCurrentUser() {
        disposables.a(
                model.getCurrentUser()
                .subscribe(new Consumer<User>() {
                    @Override
                    public void accept(User user) throws Exception {
                        handleUser(user);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        handleError(e);
                    }
                }));
        
    }
    
    private void handleUser(User currentUser) {
        // No user, or an account id of 0 or less, counts as a failed login.
        if (currentUser != null && currentUser.accountId > 0) {
            //登录账号有效，再判断其它信息是否满足授权校验
            switch (request.getUpgradeType()) {
                case LOCAL_SERVER:
                    //本地服务器Token校验
                    if (StringUtils2.isEmpty(currentUser.offlineToken)) {
                        Logger2.warn(TAG, "登录返回offlineToken异常");
                        // The flow ends as not granted before the message is shown.
                        finishAuthorization(new OperationLogResult(false));
                        view.showMessage("授权帐号无此操作权限，请更换授权的帐号");
                        view.stopLoading();
                        return;
                    }
                    //校验在线token，注意：在线Token如果为空，只影响云端授权
                    if (StringUtils2.isEmpty(currentUser.token)) {
                        Logger2.warn(TAG, "登录返回在线token异常，仅离线场景可用");
                    }
                    break;
                case CLOUD:
                    //云端授权，校验在线token
                    if (StringUtils2.isEmpty(currentUser.token)) {
                        Logger2.warn(TAG, "登录返回token异常");
                        view.showMessage("授权帐号无此操作权限，请更换授权的帐号");
                        view.stopLoading();
                        return;
                    }
                    break;
                default:
                    break;
            }
            //校验通过，业务流程授权
            try {
                // Any exception while authorizing ends the flow as not granted.
                authorizeUser(currentUser);
            } catch (Exception e) {
                finishAuthorization(new OperationLogResult(false));
                Logger2.error(TAG, "afterLogin", e);
            }
        } else {
            Logger2.warn(TAG, "登录返回异常");
            // The code is the user's account id when a user exists, so accountId -1 becomes code
            // -1. A null user gives 0.
            finishAuthorization(new OperationLogResult(false, null, null,
                    currentUser != null ? currentUser.accountId : 0));
        }
        
    }

    private void authorizeUser(User user) {
        // Reruns the role check with the approving account's id as userId. The request's message
        // is passed in the account slot.
        boolean canIDoSomething = PermissionRoleBuilder.newBuilder(
                new PermissionRoleParams.PermissionRoleParamsBuilder()
                        .roleIds(request.roleIds)
                        .title(request.title)
                        .account(request.message)
                        .sequence(request.sequence)
                        .build())
                .userId(user.accountId).checkAbility2();
        // A failed check emits nothing, so the result stays pending while the message is shown.
        if (!canIDoSomething) {
            Logger2.warn(TAG, "检查新帐号的功能权限认证失败");
            view.showMessage("授权帐号无此操作权限，请更换授权的帐号");
            view.stopLoading();
            return;
        }

        try {
            // The log records the current account as operator and the approving account as
            // approver. Only a log write that reports success completes the authorization as
            // granted.
            disposables.a(
                    writeOperationLog(request, ShopInfoManager.getInstance().getAccountId(),
                            user.accountId)
                            .a(Schedulers.main())
                            .subscribe(new Consumer<OperationLogResult>() {
                                @Override
                                public void accept(OperationLogResult result) throws Exception {
                                    if (result.success) {
                                        finishAuthorization(result);
                                    } else {
                                        Logger2.warn(TAG, "操作日志记录失败");
                                        view.showMessage("订单写入操作失败");
                                        view.stopLoading();
                                    }
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    // Network or API errors show a retry message and leave the
                                    // result pending.
                                    Logger2.error(TAG, "操作日志异常：", throwable);
                                    view.showMessage("网络链接异常，请稍后重试");
                                    view.stopLoading();
                                }
                            }));
        } catch (Exception e) {
            Logger2.error(TAG, "写操作日志", e);
            view.showMessage("授权时发生未知异常");
            view.stopLoading();
        }
    }

    private Single<OperationLogResult> writeOperationLog(final PermissionRequest request,
                                                         int operatorId, int approverId) {
        // Any response that passes handleResponse becomes a success result. Failures surface
        // through the Single's error path, not as a false result.
        return Single.fromObservable(
                ApiClient.create(PermissionApi.class)
                        .logOperation(PermissionOperationLogBuilder.build(request, operatorId, approverId))
                        .compose(ApiTransformers.handleResponse())
                        .flatMap(new Function<LogOperationResp, ObservableSource<OperationLogResult>>() {
                            @Override
                            public ObservableSource<OperationLogResult> apply(@NonNull LogOperationResp logOperationResp) throws Exception {
                                return Observable.just(new OperationLogResult(true));
                            }
                        }));
    }

    private void handleError(Throwable throwable) {
        // Shows a generic login-failed text unless the error is an ApiException, in which case its
        // own message is shown.
        String message = "登录失败";
        if (throwable instanceof ApiException) {
            ApiException ee = (ApiException) throwable;
            message = ee.getErrorMsg();
            if(ee.getErrorCode() == 10){
            }
            
        }
        view.showMessage(message);
        view.stopLoading();
    }

    private void finishAuthorization(OperationLogResult result) {
        view.onAuthorizationFinished(result.success);
        // Every outcome is marked as retried, and the OperationLogResult's account id becomes the
        // result code.
        resultObserver.onSuccess(
                new PermissionResult(request, result.success, true, result.accountId));
    }
}
