/*
 * Turns every PermissionDeniedEvent posted on the RxBus into a permission-denied dialog for the
 * user, for as long as the subscription lasts.
 */
package com.sankuai.erp.waiter.init;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.event.PermissionDeniedEvent;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.common.widget.mobile.dialog.DialogUtils;

import io.reactivex.annotations.NonNull;

/**
 * desc   : 权限相关初始化
 */
public class PermissionInit extends com.sankuai.ng.common.init.BaseInit {

    public static final String TAG = "PermissionInit";

    @Override
    public String getName() {
        return TAG;
    }

    @Override
    public void init() {
        com.sankuai.ng.rxbus.RxBus.getInstance()
                .toObservable(PermissionDeniedEvent.class)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<PermissionDeniedEvent>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull PermissionDeniedEvent event) {
                        Logger2.info(TAG, "弹出无权限的提示");
                        // No throttling is applied, so several events in a row each log and show a
                        // dialog.
                        DialogUtils.showMessageDialog(ResourceUtils.getString(R.string.nw_dialog_permission_denied), null);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // An error is only logged; after onError the subscription ends and later
                        // denials show no dialog.
                        Logger2.error(TAG, e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
}
