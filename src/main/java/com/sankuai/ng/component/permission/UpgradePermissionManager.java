/*
 * Drives one temporary-authorisation round. startUpgrade requests an account login titled with the
 * missing permission and returns a Single. Login results flow into onLoginResult, which checks the
 * returned tokens for the upgrade type. Next comes checkAuthorizer, which may confirm the new
 * account holds the permission, then submitAuthorization, which calls the matching pendingStep
 * request. Rejections along the way are reported through loginTask.verifyPermission with a message
 * and leave the Single pending. handleAuthResult is the only place the Single is completed. Every
 * startUpgrade call replaces the per-round fields, so the other public methods need startUpgrade
 * to have run first.
 */
package com.sankuai.ng.component.permission;

import com.sankuai.ng.account.common.bean.PermissionLoginRequest;
import com.sankuai.ng.account.common.bean.PermissionLoginResult;
import com.sankuai.ng.account.common.bean.User;
import com.sankuai.ng.account.common.interfaces.AccountModule;
import com.sankuai.ng.account.common.interfaces.PermissionLoginModule;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.commonutils.Schedulers;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.permission.AuthLogger;
import com.sankuai.ng.permission.AuthResult;
import com.sankuai.ng.permission.PermissionChecker2;
import com.sankuai.ng.permission.PermissionGroup;
import com.sankuai.ng.permission.PermissionType;
import com.sankuai.ng.permission.UpgradePermissionType;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.SingleSubject;

/**
 * 授权流程启动器
 */
public class UpgradePermissionManager {

    private static final String TAG = "UpgradePermissionManager";

    private io.reactivex.disposables.a disposables = new io.reactivex.disposables.a();

    private final UpgradeTracker tracker = new UpgradeTracker();

    /**
     * Completed only by handleAuthResult and recreated by each startUpgrade, so a caller from an
     * earlier round keeps its own subject.
     */
    private SingleSubject<AuthResult> result;

    private PermissionGroup currentPermission;

    /**
     * Login task of the current round. Rejection messages go back through it, and it is cancelled
     * when the round succeeds.
     */
    private PermissionLoginModule loginTask;

    /**
     * A fresh UpPermissionInteractor per round. submitAuthorization chooses which of its requests
     * to call.
     */
    private AuthStepContract.Step pendingStep;

    private AuthLogger authLogger;

    /**
     * 开始启动授权流程
     *
     * @see com.sankuai.ng.component.permission.UpgradePermissionManager#onLoginResult(User, UpgradePermissionType)
     */
    public Single<AuthResult> startUpgrade(final PermissionGroup permission, String alertMessage) {
        // Per-round state is replaced first, because the login subscription below and every later
        // step read these fields.
        result = SingleSubject.create();

        currentPermission = permission;

        authLogger = new AuthLogger(currentPermission);
        authLogger.logStep("POS授权弹框显示");

        pendingStep = new UpPermissionInteractor();

        StringBuilder permissionBuilder = new StringBuilder();

        // Example: with names A and B and no alertMessage, the text is “A” “B” plus a trailing
        // space, giving the title 您没有 “A” “B” 权限…. A non-empty alertMessage replaces all names
        // with a single quoted entry.
        if (StringUtils2.isEmpty(alertMessage)) {
            for (String s : currentPermission.getPermissionNames()) {
                permissionBuilder.append("“").append(s).append("”").append(" ");
            }
        } else {
            permissionBuilder.append("“").append(alertMessage).append("”").append(" ");
        }

        String jurisdiction = permissionBuilder.toString();

        AccountModule accountModule = ServiceLocator.getService(AccountModule.class);
        String title = "您没有 " + jurisdiction + "权限，如需操作，请使用有权限的帐号临时授权";
        PermissionLoginRequest request = new PermissionLoginRequest();
        // Online login is requested for both cloud upgrade types. LOCAL_SERVER gets an offline
        // login.
        request.isOnline = permission.getUpgradeType() == UpgradePermissionType.CLOUD_BEFORE_LOGIN
                || permission.getUpgradeType() == UpgradePermissionType.CLOUD;
        request.title = title;

        loginTask = accountModule.permissionLogin(request);
        /*
         * 注册监听登录结果
         */
        Disposable disposable = loginTask.getPermissionLoginResult().subscribe(new Consumer<PermissionLoginResult>() {
            @Override
            public void accept(PermissionLoginResult loginResult) throws Exception {
                // A failed login completes the round at once with a failure result. A successful
                // one passes the user and this round's upgrade type to onLoginResult.
                if (!loginResult.isSuccess) {
                    handleAuthResult(new AuthResponse(false, null, null));
                } else {
                    onLoginResult(
                            loginResult.user,
                            permission.getUpgradeType()
                    );

                }
            }
        });

        disposables.a(disposable);

        tracker.setPermission(permission);
        tracker.track("b_eco_m73qrxtn_mv");

        // The subject itself is returned, so the result reaches the caller whenever
        // handleAuthResult runs, whether the caller subscribed before or after.
        return result;
    }

    /**
     * 鉴权的流程如下
     *
     * @see com.sankuai.ng.component.permission.UpgradePermissionManager#checkAuthorizer(User)
     * @see com.sankuai.ng.component.permission.UpgradePermissionManager#submitAuthorization(AuthRequest)
     */
    public void onLoginResult(User user, UpgradePermissionType upgradeType) {
        // A missing user or a non-positive accountId ends the round with failure. The token checks
        // below only reject the account and keep the round open.
        if (user == null || user.accountId <= 0) {
            Logger2.warn(TAG, "登录返回异常");
            handleAuthResult(new AuthResponse(false, null, null));
            authLogger.logFailure("POS授权人登录返回异常", "accountId获取失败");
            return;
        }
        authLogger.logStepDetail("POS授权人登录成功", "帐号ID:" + user.accountId);
        switch (upgradeType) {
            // Local-server upgrades need the offline token. A missing online token is only logged
            // as a warning, and the flow continues.
            case LOCAL_SERVER:
                if (StringUtils2.isEmpty(user.offlineToken)) {
                    Logger2.warn(TAG, "登录返回offlineToken异常");
                    loginTask.verifyPermission("授权帐号无此操作权限，请更换授权的帐号");
                    authLogger.logFailure("POS授权人登录返回异常", "offlineToken异常");
                    return;
                }
                if (StringUtils2.isEmpty(user.token)) {
                    Logger2.warn(TAG, "登录返回在线token异常，仅离线场景可用");
                    authLogger.logFailure("POS授权人登录返回警告", "登录返回在线token异常，仅离线场景可用");
                }
                break;
            case CLOUD:
            // Both cloud types need the online token. Without it the account is rejected through
            // verifyPermission.
            case CLOUD_BEFORE_LOGIN:
                if (StringUtils2.isEmpty(user.token)) {
                    Logger2.warn(TAG, "登录返回token异常");
                    loginTask.verifyPermission("授权帐号无此操作权限，请更换授权的帐号");
                    authLogger.logFailure("POS授权人登录返回异常", "登录返回在线token异常");
                    return;
                }
                break;
            default:
                break;
        }
        // Any exception from the check or from setting up the submission ends the round with a
        // failure result.
        try {
            this.checkAuthorizer(user);
        } catch (Exception e) {
            handleAuthResult(new AuthResponse(false, null, null));
            Logger2.errorWithCause(TAG, "afterLogin", e);
            authLogger.logError("POS授权流程发生未知异常", e);
        }
    }

    /**
     * 检查这个授权人是否有资格申请某个对应的权限,检查是否需要拉取权限
     *
     * @param user 授权人
     */
    public void checkAuthorizer(final User user) {
        authLogger.logStepDetail("POS检查授权人的权限", "帐号ID:" + user.accountId);
        // CLOUD_BEFORE_LOGIN skips the local grant check and submits at once. Other types first
        // ask PermissionChecker2 whether the new account holds the permission code.
        if (currentPermission.getUpgradeType() == UpgradePermissionType.CLOUD_BEFORE_LOGIN) {
            try {
                authLogger.logStepDetail("POS提交授权信息", "帐号ID:" + user.accountId);
                submitAuthorization(new AuthRequest(user, currentPermission));
            } catch (Exception e) {
                Logger2.errorWithCause(TAG, "authLsRegister", e);
                loginTask.verifyPermission("授权时发生未知异常");
                authLogger.logError("POS提交授权信息时发生异常", e);
            }
        } else {
            boolean isAuthValid = ((PermissionChecker2.FeatureChecker) PermissionChecker2
                    .forPermission(currentPermission.getPermissionCode()).forAccount(user.accountId)).isGranted();
            // 授权帐号无此操作权限，请更换授权的帐号
            if (!isAuthValid) {
                Logger2.warn(TAG, "检查新帐号的功能权限认证失败");
                loginTask.verifyPermission("授权帐号无此操作权限，请更换授权的帐号");
                authLogger.logFailure("POS检查授权人的功能权限失败", "新登录的帐号无权限");
                return;
            }
            try {
                authLogger.logStepDetail("POS提交授权信息", "帐号ID:" + user.accountId);
                submitAuthorization(new AuthRequest(user, currentPermission));
            } catch (Exception e) {
                Logger2.errorWithCause(TAG, "authLsRegister", e);
                loginTask.verifyPermission("授权时发生未知异常");
                authLogger.logError("POS提交授权信息时发生异常", e);
            }
        }
    }

    /**
     * 提交权限申请，并发起授权请求
     * 申请成功过后需要关闭对话框
     *
     * @param request 授权请求
     */
    private void submitAuthorization(AuthRequest request) {
        final Single<AuthResponse> authSingle;
        // LOCAL_SERVER with a BUSINESS permission uses authLocalBusiness, and other LOCAL_SERVER
        // permissions use authRegister. Both cloud types use upgradeByCloud.
        switch (currentPermission.getUpgradeType()) {
            case LOCAL_SERVER: // 本地授权
                if (currentPermission.getPermissionType() == PermissionType.BUSINESS) {
                    authSingle = pendingStep.authLocalBusiness(request);
                } else {
                    authSingle = pendingStep.authRegister(request);
                }
                break;
            case CLOUD: // 帐号登陆后授权
            case CLOUD_BEFORE_LOGIN: // 帐号登录前授权
                authSingle = pendingStep.upgradeByCloud(request);
                break;
            default:
                Logger2.error(TAG, "未知的枚举类型");
                authLogger.logFailure("POS提交授权信息异常", "未知的枚举类型");
                // An unlisted type is logged, and the method returns before any request is made.
                return;
        }

        Disposable disposable = authSingle.a(Schedulers.get())
                .subscribe(new Consumer<AuthResponse>() {
                    @Override
                    public void accept(AuthResponse response) throws Exception {
                        // On success the round completes and the login is cancelled. On a false
                        // response, the server's alertMessage, or the default text when it is
                        // empty, goes back through verifyPermission, and the round stays open.
                        if (response.success) {
                            authLogger.logStepDetail("POS提交授权信息成功", "接口返回true");
                            handleAuthResult(response);
                            loginTask.cancelPermissionLogin();
                        } else {
                            Logger2.warn(TAG, "UpgradePermission failed");
                            String alert = StringUtils2.isEmpty(response.alertMessage) ? "授权帐号无此操作权限，请更换授权的帐号" : response.alertMessage;
                            loginTask.verifyPermission(alert);
                            authLogger.logFailure("POS提交授权信息异常", "接口返回false,消息:" + response.message);

                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) throws Exception {
                        Logger2.errorWithCause(TAG, "UpgradePermission error", error);
                        // Request errors are reported as a network message and also leave the
                        // round open.
                        loginTask.verifyPermission("网络链接异常，请稍后重试");
                        authLogger.logErrorDetail("POS提交授权信息异常", "接口返回异常", error);
                    }
                });

        disposables.a(disposable);
    }

    /**
     * 处理最终授权结果
     *
     * @param response 授权结果
     * @see UpPermissionInteractor
     */
    private void handleAuthResult(final AuthResponse response) {
        // Tracks one of two events, depending only on success.
        if (response.success) {
            tracker.track("b_eco_h041yrs2_mv");
        } else {
            tracker.track("b_eco_dcnht66v_mv");
        }
        // With an approver, the stored subscriptions are disposed and the login is cancelled
        // before the result carries the approver's name and id. Without one, as on every failure
        // path, the result has a null name and id 0. The third AuthResult argument is always true
        // here.
        if (response.approver != null) {
            disposables.dispose();
            disposables = new io.reactivex.disposables.a();
            loginTask.cancelPermissionLogin();
            result.onSuccess(new AuthResult(currentPermission, response.success, true
                    , response.approver.getApproverName(), response.approver.getApproverId()));
        } else {
            result.onSuccess(new AuthResult(currentPermission, response.success, true, null, 0));
        }
    }
}
