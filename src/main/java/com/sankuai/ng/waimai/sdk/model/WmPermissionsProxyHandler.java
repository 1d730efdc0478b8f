/*
 * Wraps model objects in a dynamic proxy so that methods tagged with PermissionChecker run only
 * after a permission check. Calls on Object methods and on untagged methods go straight through.
 * For a tagged method, invoke picks a Permission by platform type and builds an Rx chain: an
 * optional platform-expiry check, then the permission request, then handlePermissionResult, which
 * calls the real method once access is granted. Results and errors go to the Observer that the
 * caller passes as the last argument, and the proxied call itself returns null.
 */
package com.sankuai.ng.waimai.sdk.model;

import com.google.common.annotations.VisibleForTesting;
import com.sankuai.ng.common.annotation.Keep;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.exception.ErrorType;
import com.sankuai.ng.common.network.rx.ApiObserver;
import com.sankuai.ng.permission.AuthResult;
import com.sankuai.ng.permission.Permission;
import com.sankuai.ng.permission.PermissionChecker2;
import com.sankuai.ng.waimai.sdk.api.bean.request.WmOperateAllIdParam;
import com.sankuai.ng.waimai.sdk.api.bean.request.WmPermissionLogParam;
import com.sankuai.ng.waimai.sdk.constant.WmOperationPermissionEnumV2;
import com.sankuai.ng.waimai.sdk.constant.WmPlatformTypeEnum;
import com.sankuai.ng.waimai.sdk.model.permission.WmPermissionService;
import com.sankuai.ng.waimai.sdk.sdk.SdkSchedulers;
import com.sankuai.rmsoperation.log.enums.ActionTargetTypeEnum;
import com.sankuai.rmsoperation.log.enums.OperationModuleTypesEnum;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.SingleSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.MessageFormat;

public final class WmPermissionsProxyHandler implements InvocationHandler {
    private static final String logTag = "WM_LOG_PermissionsProxyHandler";
    /**
     * The real model instance that every proxied call is forwarded to; handlePermissionResult
     * invokes methods on it as well.
     */
    private Object target;
    /**
     * Used to check whether a platform has expired and to upload the upgrade log; ModelProviders
     * gives every proxy the same instance.
     */
    private final WmPermissionService permissionService;

    public WmPermissionsProxyHandler(Object target, WmPermissionService permissionService) {
        this.target = target;
        this.permissionService = permissionService;
    }

    @VisibleForTesting
    public Object getTarget() {
        return target;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        // equals compares proxy identity; hashCode and toString run on the handler itself, not on
        // the target, so none of them triggers a permission check.
        if (method.getDeclaringClass() == Object.class) {
            if ("equals".equals(method.getName())) {
                return proxy == args[0];
            }
            // hashCode, toString methods
            return method.invoke(this, args);
        }

        // The lookup uses getDeclaredMethod on the target's own class, so the method must be
        // declared there; otherwise NoSuchMethodException is thrown out of invoke before the try
        // block.
        final Method targetMethod = target.getClass().getDeclaredMethod(method.getName(), method.getParameterTypes());
        final PermissionChecker permissionChecker = targetMethod.getAnnotation(PermissionChecker.class);
        // Only methods with the annotation are checked, and only at runtime, which is why the
        // annotation has RUNTIME retention.
        if (permissionChecker == null) {
            // 如果目标方法没有权限校验标签，表示该方法不需要权限校验
            return method.invoke(target, args);
        }

        // 请求权限，并根据是否授权决定执行什么动作
        final WmOperationPermissionEnumV2 operation = permissionChecker.operation();
        final WmPlatformTypeEnum wmType = permissionChecker.wmType();
        boolean checkExpiredTime = permissionChecker.checkExpiredTime();
        Permission permission;
        // The operation's permissions array is indexed by platform: 2 for SELF_PICK, 1 for
        // SELF_RUN, and 0 for every other type, including the OPEN_PLATFORM default. For example,
        // wmType SELF_RUN picks operation.permissions[1].
        if (WmPlatformTypeEnum.SELF_PICK.equals(wmType)) {
            permission = operation.permissions[2];
        } else if (WmPlatformTypeEnum.SELF_RUN.equals(wmType)) {
            permission = operation.permissions[1];
        } else {
            permission = operation.permissions[0];
        }

        // A missing or non-Observer last argument, or a null args array, throws inside this block;
        // the error is only logged, so the caller's observer hears nothing.
        try {
            // 目标方法的最后一个参数是结果回调
            Observer observer = (Observer) args[args.length - 1];
            // Data flow: the checkExpiredTime flag goes to requestPermission, which yields an
            // expiry result. The permission request then runs on the SDK scheduler, and the
            // resulting AuthResult reaches handlePermissionResult. Each emission and the terminal
            // event are relayed to the caller's observer.
            Observable.just(checkExpiredTime)
                    .flatMap(new PermissionCheckFunction(this, wmType))
                    .observeOn(SdkSchedulers.defaultScheduler())
                    .flatMapSingle(new GroupCodeScanClickListener(permission, wmType, operation, args))
                    .flatMap(new GroupCodeScanActionClickListener(this, args, permissionChecker, permission, method))
                    .observeOn(SdkSchedulers.defaultScheduler()).subscribe(new Observer<Object>() {
                @Override
                public void onSubscribe(@NonNull Disposable d) {
                    Logger2.info(logTag, "invoke onSubscribe");
                }

                @Override
                public void onNext(@NonNull Object o) {
                    Logger2.info(logTag, "invoke onNext");
                    observer.onNext(o);
                }

                @Override
                public void onError(@NonNull Throwable e) {
                    Logger2.error(logTag, "invoke onError", e);
                    observer.onError(e);
                }

                @Override
                public void onComplete() {
                    Logger2.info(logTag, "invoke onComplete");
                    observer.onComplete();
                }
            });
        } catch (Throwable e) {
            Logger2.error(logTag, "requestPermissions error,", e);
        }
        // Tagged methods always return null to the caller, because their real result arrives
        // through the observer.
        return null;
    }

    /**
     * When the expiry flag is true, this defers to checkPlatformExpired for the given platform.
     * When it is false, it emits true at once, so the permission step runs without an expiry
     * check.
     */
    ObservableSource requestPermission(WmPlatformTypeEnum wmType, Boolean result) throws Exception {

        return result ? permissionService.checkPlatformExpired(wmType) : Observable.just(true);
    }

    /**
     * Builds a PermissionChecker2 request for the chosen permission and asks for it with the
     * operation's permissionType. The Boolean from the expiry step is accepted here but not read.
     */
    static SingleSource buildPermissionSingle(Permission permission, WmPlatformTypeEnum wmType, WmOperationPermissionEnumV2 operation, Object[] args, Boolean result) throws Exception {
        PermissionChecker2.Request permissionCheck = PermissionChecker2.create(permission);
        // Auto-logging of an upgrade is set up only when the first argument is a
        // WmOperateAllIdParam, since its platformOrderId identifies the order in the log. The log
        // text is "<platform name>-<permission description>".
        if (shouldUploadLog(wmType, operation) && args[0] instanceof WmOperateAllIdParam) {
            WmOperateAllIdParam param = (WmOperateAllIdParam) args[0];
            Logger2.info(logTag, "若发生提权则自动上报提权日志-" + operation);
            permissionCheck.autoLog(OperationModuleTypesEnum.WM_ORDER, ActionTargetTypeEnum.WM_ORDER, param.platformOrderId, MessageFormat.format("{0}-{1}", wmType.name, permission.getDescription()));
        }
        return permissionCheck.request(operation.permissionType);
    }

    private static boolean shouldUploadLog(WmPlatformTypeEnum wmType, WmOperationPermissionEnumV2 operation) {
        // Auto-logging follows the operation's autoUploadLog flag, except that a SELF_RUN partial
        // refund is always left out.
        return operation.autoUploadLog() && !(WmPlatformTypeEnum.SELF_RUN.equals(wmType) && WmOperationPermissionEnumV2.PART_REFUND.equals(operation));

    }

    /**
     * Runs after the permission request. On authorization it first uploads the upgrade log, then
     * invokes the real method with the original args, so the target gets the same observer and
     * reports to it directly. On denial the returned subject completes without emitting anything.
     */
    final ObservableSource handlePermissionResult(Object[] args, PermissionChecker permissionChecker, Permission permission, Method method, AuthResult authResult) throws Exception {
        Logger2.info(logTag, "requestPermissions success:" + authResult.isAuthorized());
        PublishSubject publishSubject = PublishSubject.create();
        if (authResult.isAuthorized()) {
            uploadPermissionLog(args,permissionChecker,permission,authResult);
            try {
                // The return value of the real method is dropped; its results go only through the
                // observer found in args.
                method.invoke(target, args);
            } catch (IllegalAccessException | InvocationTargetException e) {
                Logger2.error(logTag, "invoke method error,", e.fillInStackTrace());
                publishSubject.onError(ApiException.builder().errorType(ErrorType.BUSINESS));
            }
        } else {
            Logger2.warn(logTag, "requestPermissions error: NOT Authorized");
            // PublishSubject passes its terminal event on to later subscribers, so completing it
            // here still reaches the flatMap that subscribes afterwards.
            publishSubject.onComplete();
        }
        return publishSubject;
    }

    private void uploadPermissionLog(Object[] args, PermissionChecker permissionChecker, Permission permission, AuthResult authResult) {
        // A log is sent only when all three hold: the annotation asks for it, the AuthResult shows
        // a permission upgrade took place, and the first argument carries the order IDs the log
        // needs.
        if (permissionChecker.uploadUpgradeLog() && authResult.isUpgraded() && args[0] instanceof WmOperateAllIdParam) {
            WmOperateAllIdParam param = (WmOperateAllIdParam) args[0];
            WmPermissionLogParam logParam = WmPermissionLogParam.builder().orderId(param.orderId).platformOrderId(param.platformOrderId)
                    .wmPlatformType(param.wmPlatformType).approveId(authResult.getApproveId())
                    .approveName(authResult.getApproveName()).permissionCode(permission.getId())
                    .permissionName(MessageFormat.format("{0}-{1}", permissionChecker.wmType().name, permission.getDescription())).build();
            // The upload runs alongside the permission flow and does not hold it up; its result
            // and any error are only logged and never reach the caller's observer.
            permissionService.uploadUpgradeLog(logParam, new ApiObserver() {
                @Override
                public void onSubscribe(@NonNull Disposable d) {
                    Logger2.info(logTag, "uploadUpgradeLog onSubscribe:" + logParam.toString());
                }

                @Override
                public void onNext(@NonNull Object o) {
                    onUploadResult((Boolean) o);
                }

                public void onUploadResult(@NonNull Boolean result) {
                    Logger2.info(logTag, "uploadUpgradeLog onNext:" + result);
                }

                @Override
                public void onApiError(ApiException e) {
                    Logger2.error(logTag, "uploadUpgradeLog onError:", e);
                }

            });
            Logger2.info(logTag,"");
        }
    }

    @Target(ElementType.METHOD)
    @Retention(RetentionPolicy.RUNTIME)
    @Keep
    public @interface PermissionChecker {
        /**
         * 该方法的权限枚举类型
         */
        WmOperationPermissionEnumV2 operation();

        /**
         * 是否在提权后上报提权日志
         */
        boolean uploadUpgradeLog() default false;

        /**
         * 外卖平台类型，决定使用的权限和日志中的平台名称
         */
        WmPlatformTypeEnum wmType() default WmPlatformTypeEnum.OPEN_PLATFORM;

        /**
         * 校验权限前是否先检查平台是否过期，默认不检查
         */
        boolean checkExpiredTime() default false;

    }
}
