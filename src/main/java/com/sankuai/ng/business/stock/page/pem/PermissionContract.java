/*
 * 库存页面的权限契约：即时查询是否有权限，或异步校验后回调通过/拒绝。
 */
package com.sankuai.ng.business.stock.page.pem;

import com.sankuai.ng.common.mvp.MvpPresenter;
import com.sankuai.ng.common.mvp.MvpView;
import com.sankuai.ng.permission.Permission;

import io.reactivex.functions.Action;

public interface PermissionContract {

    interface Presenter<V extends MvpView> extends MvpPresenter<V> {

        /**
         * Answers at once with a boolean, unlike the checkPermission forms, which report through
         * callbacks.
         */
        boolean hasPermission(Permission permission);

        /**
         * Takes no denial action, so a caller using this form gets no callback of its own when the
         * check fails.
         */
        void checkPermission(Permission permission, Action onGranted);

        void checkPermission(Permission permission, Action onGranted, Action onDenied);
    }
}
