/*
 * Drives the raise-permission dialog from display to its final answer. bind must come first: it
 * stores the permission group, the result callback and an optional reason, and creates the tracker
 * that every later step writes to. A login by account or card leads to onLoginSuccess, which
 * checks the tokens the upgrade type needs. checkPermission then verifies the new account, and
 * submitAuth picks the interactor call by upgrade and permission type. The bound callback is
 * reached only through onAuthResult: on success, on cancel, on an unusable login reply, or on an
 * exception while checking. Other failures reset the form so the user can try another account.
 */
package com.sankuai.ng.component.permission;

import com.sankuai.ng.account.common.bean.User;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.commonutils.Schedulers;
import com.sankuai.ng.permission.PermissionType;
import com.sankuai.ng.permission.UpgradePermissionType;
import com.sankuai.ng.permission.PermissionChecker2;
import com.sankuai.ng.permission.PermissionGroup;
import com.sankuai.ng.permission.AuthResult;
import com.sankuai.ng.permission.PermissionTracker;

import io.reactivex.Single;
import io.reactivex.al;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

/**
 * 向上提权的逻辑处理层
 */
final class PermissionPresenter implements GroupCodeInputEventConsumer.Presenter {

    private static final String LOG_TAG = "PermissionPresenter";

    private final GroupCodeInputEventConsumer.Interactor interactor;
    private final GroupCodeInputEventConsumer.View view;
    /**
     * Disposed in onDestroy; a disposed CompositeDisposable also disposes anything handed to it
     * afterwards.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Reports dialog views and clicks for the bound permission under fixed event ids.
     */
    private final GroupCodeInputClickListener eventLogger = new GroupCodeInputClickListener();

    private PermissionGroup permission;
    private PermissionTracker tracker;
    private String reasonText;
    /**
     * Callback given to bind; onAuthResult calls onSuccess on it with the final AuthResult,
     * including failed and cancelled outcomes.
     */
    private al<AuthResult> resultSingle;

    PermissionPresenter(GroupCodeInputEventConsumer.View grantPermissionView,
            GroupCodeInputEventConsumer.Interactor interactor) {
        this.view = grantPermissionView;
        this.interactor = interactor;
    }

    /**
     * 设置权限来源
     *
     * @param permission 权限组
     * @param subscriber 授权结果回调
     */
    @Override
    public void bind(PermissionGroup permission, al<AuthResult> subscriber, String reasonText) {
        // All later methods read these fields and the tracker, so calling any of them before bind
        // fails with a NullPointerException.
        this.permission = permission;
        this.resultSingle = subscriber;
        this.reasonText = reasonText;

        tracker = new PermissionTracker(permission);
        tracker.track("POS授权弹框显示");

        eventLogger.setPermission(permission);
        eventLogger.reportView("b_eco_m73qrxtn_mv");
    }

    @Override
    public void showDialog() {
        StringBuilder permissionKeyBuilder = new StringBuilder();
        String tip = null;
        // Without a reason text the tip lists the permission names, each as a bullet followed by
        // two spaces, and the trailing two spaces are cut. For example, names A and B give •A  •B
        // of length 8, trimmed to 6 as •A  •B. With no names the tip is empty.
        if (StringUtils2.isEmpty((CharSequence) this.reasonText)) {
            for (String permissionKey : this.permission.getPermissionNames()) {
                permissionKeyBuilder.append("•").append(permissionKey).append("  ");
            }
            if (permissionKeyBuilder.length() > 2) {
                permissionKeyBuilder.setLength(permissionKeyBuilder.length() - 2);
            }
            tip = permissionKeyBuilder.toString();
        } else {

            tip = this.reasonText;
        }
        // ABILITY permissions get the no-permission title; every other type gets the exceeded-rule
        // title.
        String title = permission.getPermissionType() == PermissionType.ABILITY ? "以下操作没有权限，请使用更高的权限授权(仅本次生效):"
                : "本次操作已经超过权限控制规则，请使用更高的权限授权(仅本次生效):";
        view.showPermissionTip(title, tip);
    }

    /**
     * 取消
     */
    @Override
    public void onCancel() {
        tracker.trackFailure("POS授权弹框关闭", "用户取消");
        eventLogger.reportClick("b_eco_v0lozpi2_mc");
        // Cancelling answers the callback with a failed result and no approver details.
        onAuthResult(new GroupCodeInputLongClickListener(false, null, null));
    }

    @Override
    public void onDestroy() {
        // Signs out any account the interactor logged in for this dialog before disposing the
        // container.
        interactor.logout();
        disposables.dispose();
    }

    /**
     * 账号密码登录
     */
    @Override
    public void onLoginClick(String account, String pwd) {
        tracker.track("POS授权人点击登录", "帐号:" + account);
        eventLogger.reportClick("b_eco_xsuvjyyg_mc");
        // An empty account or password never reaches the interactor; the form is reset and the
        // dialog stays open.
        if (StringUtils2.isEmpty((CharSequence) account) || StringUtils2.isEmpty((CharSequence) pwd)) {
            view.showToast("请输入手机号和密码");
            view.resetLogin();
            tracker.trackFailure("POS授权人登录失败", "没有帐号或密码");
        } else {
            // Both cloud types ask the login for permission data; LOCAL_SERVER and any other type
            // do not.
            boolean needPermission = permission.getUpgradeType() == UpgradePermissionType.CLOUD
                    || permission.getUpgradeType() == UpgradePermissionType.CLOUD_BEFORE_LOGIN;
            disposables.a(interactor.loginByAccount(account, pwd, needPermission)
                    .subscribe(new Consumer<User>() {
                        @Override
                        public void accept(User user) throws Exception {
                            onLoginSuccess(user, permission.getUpgradeType());
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            onLoginError(throwable);
                        }
                    }));
        }
    }

    @Override
    public void onSwipeCardClick() {
        tracker.track("POS授权人点击刷卡登录");
        eventLogger.reportClick("xujkphw8");
        boolean needPermission = permission.getUpgradeType() == UpgradePermissionType.CLOUD
                || permission.getUpgradeType() == UpgradePermissionType.CLOUD_BEFORE_LOGIN;
        disposables.a(interactor.loginByCard(needPermission)
                .subscribe(new Consumer<User>() {
                    @Override
                    public void accept(User user) throws Exception {
                        onLoginSuccess(user, permission.getUpgradeType());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onLoginError(throwable);
                    }
                }));
    }

    /**
     * 登录成功
     */
    @Override
    public void onLoginSuccess(User user, UpgradePermissionType upgradeType) {
        // A null user or a non-positive accountId counts as an unusable login and ends the flow
        // with a failed result rather than allowing a retry.
        if (user != null && user.accountId > 0) {
            tracker.track("POS授权人登录成功", "帐号ID:" + user.accountId);
            // 登录返回参数异常
            switch (upgradeType) {
                // Local server grants need the offline token; a missing online token is only
                // logged, so the grant still proceeds for offline use.
                case LOCAL_SERVER:
                    if (StringUtils2.isEmpty((CharSequence) user.offlineToken)) {
                        Logger2.d(LOG_TAG, "登录返回offlineToken异常");
                        view.showToast("授权帐号无此操作权限，请更换授权的帐号");
                        view.resetLogin();
                        tracker.trackFailure("POS授权人登录返回异常", "offlineToken异常");
                        return;
                    } else if (StringUtils2.isEmpty((CharSequence) user.token)) {
                        Logger2.d(LOG_TAG, "登录返回在线token异常，仅离线场景可用");
                        tracker.trackFailure("POS授权人登录返回警告", "登录返回在线token异常，仅离线场景可用");
                    }
                    break;
                case CLOUD_BEFORE_LOGIN:
                // Cloud grants refuse a login without the online token; a present token falls
                // through to the default break.
                case CLOUD:
                    if (StringUtils2.isEmpty((CharSequence) user.token)) {
                        Logger2.d(LOG_TAG, "登录返回token异常");
                        view.showToast("授权帐号无此操作权限，请更换授权的帐号");
                        view.resetLogin();
                        tracker.trackFailure("POS授权人登录返回异常", "登录返回在线token异常");
                        return;
                    }
                default:
                    break;
            }

            // Exceptions from the permission check end the flow with a failed result; those from
            // building or starting the submit are caught inside checkPermission and only reset the
            // form.
            try {
                checkPermission(user);
            } catch (Exception e) {
                onAuthResult(new GroupCodeInputLongClickListener(false, null, null));
                Logger2.e(LOG_TAG, "afterLogin", e);
                tracker.track("POS授权流程发生未知异常", e);
            }
        } else {
            Logger2.d(LOG_TAG, "登录返回异常");
            onAuthResult(new GroupCodeInputLongClickListener(false, null, null));
            tracker.trackFailure("POS授权人登录返回异常", "accountId获取失败");
        }
    }

    /**
     * 检查授权人的功能权限
     */
    public void checkPermission(User user) {
        tracker.track("POS检查授权人的权限", "帐号ID:" + user.accountId);
        // The new account is checked against the permission's configuration before anything is
        // sent; a failing account only resets the form so another one can be tried.
        boolean authResult = ((PermissionChecker2.CheckResult) PermissionChecker2.create(permission.getPermissionConfig())
                .check(user.accountId)).isPassed();
        if (!authResult) {
            Logger2.d(LOG_TAG, "检查新帐号的功能权限认证失败");
            view.showToast("授权帐号无此操作权限，请更换授权的帐号");
            view.resetLogin();
            tracker.trackFailure("POS检查授权人的功能权限失败", "新登录的帐号无权限");
        } else {
            try {
                tracker.track("POS提交授权信息", "帐号ID:" + user.accountId);
                // The request is built from the logged-in user and the bound permission group.
                submitAuth(new GroupCodeInputButtonClickListener(user, permission));
            } catch (Exception e) {
                Logger2.e(LOG_TAG, "authLsRegister", e);
                view.showToast("授权时发生未知异常");
                view.resetLogin();
                tracker.track("POS提交授权信息时发生异常", e);
            }
        }
    }

    /**
     * 登录失败
     */
    private void onLoginError(Throwable throwable) {
        String tip = "登录失败";
        // ApiException messages are shown as they are; any other error shows the generic
        // login-failed text.
        if (throwable instanceof ApiException) {
            ApiException e = (ApiException) throwable;
            tip = e.getErrorMsg();
            // 刷卡登录被取消
            if (e.getErrorCode() == 10) {
                eventLogger.reportClick("eco_u36w8b0y");
                tracker.track("POS授权人刷卡登录取消", throwable);
            }
        }
        view.showToast(tip);
        view.resetLogin();
        tracker.track("POS授权人登录失败", throwable);
    }

    /**
     * 提交提权
     */
    private void submitAuth(final GroupCodeInputButtonClickListener event) {
        Single<GroupCodeInputLongClickListener> resultSingle;
        // LOCAL_SERVER splits by permission type: BUSINESS goes to the business grant with
        // amounts, and everything else goes to the register call. Both cloud types use the cloud
        // upgrade. Any other type only logs, and neither resets the form nor answers the callback.
        switch (permission.getUpgradeType()) {
            case LOCAL_SERVER:
                if (permission.getPermissionType() == PermissionType.BUSINESS) {
                    resultSingle = interactor.authLocalBusiness(event);
                } else {
                    resultSingle = interactor.authRegister(event);
                }
                break;
            case CLOUD:
            case CLOUD_BEFORE_LOGIN:
                resultSingle = interactor.upgradeByCloud(event);
                break;
            default:
                Logger2.e(LOG_TAG, "未知的枚举类型");
                tracker.trackFailure("POS提交授权信息异常", "未知的枚举类型");
                return;
        }
        disposables.a(resultSingle.a(Schedulers.main())
                .subscribe(new Consumer<GroupCodeInputLongClickListener>() {
                    @Override
                    public void accept(GroupCodeInputLongClickListener result) throws Exception {
                        // Only a successful grant reaches onAuthResult here; a refused one leaves
                        // the callback unanswered and resets the form for another attempt.
                        if (result.success) {
                            tracker.track("POS提交授权信息成功", "接口返回true");
                            // 提权成功
                            onAuthResult(result);
                            view.onAuthSuccess();
                        } else {
                            // 提权失败
                            Logger2.d(LOG_TAG, "UpgradePermission failed");

                            String errorMessage = StringUtils2.isEmpty((CharSequence) result.errorMessage) ? "授权帐号无此操作权限，请更换授权的帐号" : result.errorMessage;
                            view.showToast(errorMessage);
                            view.resetLogin();
                            view.onAuthFailed();
                            tracker.trackFailure("POS提交授权信息异常", "接口返回false,消息:" + result.message);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any error, including a malformed reply, is shown as a network failure
                        // and handled like a refusal.
                        Logger2.e(LOG_TAG, "UpgradePermission error", throwable);
                        // 提权异常
                        view.showToast("网络链接异常，请稍后重试");
                        view.resetLogin();
                        view.onAuthFailed();
                        tracker.track("POS提交授权信息异常", "接口返回异常", throwable);
                    }
                }));
    }

    /**
     * 提权授权结果
     */
    private void onAuthResult(GroupCodeInputLongClickListener result) {
        // The view gets only the success flag; the callback gets the full AuthResult.
        view.setResult(result.success);

        if (result.success) {
            eventLogger.reportView("b_eco_h041yrs2_mv");
        } else {
            eventLogger.reportView("b_eco_dcnht66v_mv");
        }

        // Approver name and id come from the assign info when it is present; otherwise null and 0
        // are passed.
        if (result.assignInfo != null) {
            resultSingle.onSuccess(new AuthResult(permission, result.success, true, result.assignInfo.getApproverName(),
                    result.assignInfo.getApproverId()));
        } else {
            resultSingle.onSuccess(new AuthResult(permission, result.success, true, null,
                    0));
        }
    }
}
