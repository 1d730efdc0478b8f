/*
 * Gates actions behind a permission check. hasPermission answers at once, while checkPermission
 * runs an asynchronous check and then calls onGranted or onDenied. A shared AtomicBoolean allows
 * only one asynchronous check at a time. A call made while a check is pending returns without
 * running either callback. The flag is cleared after a result, after an error, and by the Action
 * chained into the check.
 */
package com.sankuai.ng.business.stock.page.pem;

import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.mvp.MvpView;
import com.sankuai.ng.commonutils.Schedulers;
import com.sankuai.ng.permission.AuthResult;
import com.sankuai.ng.permission.Permission;
import com.sankuai.ng.permission.PermissionChecker2;

import io.reactivex.functions.Action;

import java.util.concurrent.atomic.AtomicBoolean;

public class PermissionPresenter<V extends MvpView> extends com.sankuai.ng.common.mvp.BasePresenter<V> implements PermissionContract.Presenter<V> {

    /**
     * 正在进行校验
     */
    private AtomicBoolean checking = new AtomicBoolean(false);

    @Override
    public boolean hasPermission(Permission permission) {
        return PermissionChecker2.of(permission).isGranted();
    }

    @Override
    public void checkPermission(Permission permission, Action onGranted) {
        // Passes null for onDenied, so a denied or failed check only logs.
        checkPermission(permission, onGranted, null);
    }

    @Override
    public void checkPermission(Permission permission, Action onGranted, Action onDenied) {
        // compareAndSet tests and claims the flag in one atomic step. If a check is already
        // pending, this call is dropped silently, so callers cannot count on either callback
        // running.
        if (checking.compareAndSet(false, true)) {
            PermissionChecker2.of(permission)
                    .check()
                    .compose(Schedulers.applySchedulers())
                    .doFinally(new Action() {
                        @Override
                        public void run() throws Exception {
                            // Clears the in-progress flag so that a later checkPermission call can
                            // start a new check.
                            checking.set(false);
                        }
                    })
                    .subscribe(new io.reactivex.observers.DisposableSingleObserver<AuthResult>() {
                        @Override
                        public void onSuccess(AuthResult result) {
                            handleResult(result);
                        }

                        public void handleResult(AuthResult result) {
                            // Exceptions thrown by the callbacks are caught and logged so they do
                            // not escape onSuccess. The finally block releases the flag even when
                            // a callback throws.
                            try {
                                if (result.isSuccess()) {
                                    if (onGranted != null) {
                                        onGranted.run();
                                    }
                                } else {
                                    // A non-successful AuthResult is treated as a denial, the same
                                    // way an error is treated in onError.
                                    Logger2.e("BasePresenter", "权限校验失败");
                                    if (onDenied != null) {
                                        onDenied.run();
                                    }
                                }
                            } catch (Exception e) {
                                Logger2.e("BasePresenter", "onSuccess鉴权发生失败", e);
                            } finally {
                                checking.set(false);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Errors from the check itself are logged and treated as a denial.
                            // onGranted never runs on this path.
                            Logger2.logThrowable("BasePresenter", e);
                            try {
                                if (onDenied != null) {
                                    onDenied.run();
                                }
                            } catch (Exception ex) {
                                Logger2.e("BasePresenter", "onError鉴权发生失败", ex);
                            }
                            // The flag is reset after any exception from onDenied has been caught,
                            // so a throwing callback cannot leave checking stuck at true.
                            checking.set(false);
                        }
                    });
        }
    }
}
