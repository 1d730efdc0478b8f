/*
 * Shows an order-limit prompt over the top activity and turns the user's choice into a
 * Single<Boolean>: true means continue ordering, false means stop. An empty message, or no
 * FragmentActivity on top, gives an error Single and no dialog. In restricted app mode the prompt
 * has one button, and it resolves false. Otherwise, cancel resolves false and continue resolves
 * true.
 */
package com.sankuai.ng.business.shoppingcart.pad.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.sankuai.ng.business.common.service.IAppModeService;
import com.sankuai.ng.business.shoppingcart.mobile.loader.OrderLimitLoader;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.common.utils.ActivityUtils;
import com.sankuai.ng.common.widget.mobile.dialog.CommonDialog;
import com.sankuai.ng.commonutils.StringUtils;

import io.reactivex.Single;
import io.reactivex.subjects.SingleSubject;

/**
 * 订单超限提示弹窗
 */
public class OrderLimitDialogLoader implements OrderLimitLoader {

    @Override
    @SuppressLint("CheckResult")
    public Single<Boolean> showOrderLimitDialog(String errorMessage) {
        Single<Boolean> result;
        if (StringUtils.isEmpty(errorMessage)) {
            // Failures come back as an error Single rather than a throw, so callers handle both
            // failure cases through onError.
            result = Single.error(ApiException.builder().errorMsg("订单超限，内容为空，弹窗失败"));
        } else {
            Activity activity = ActivityUtils.getTopActivity();
            if (activity != null && activity instanceof FragmentActivity) {
                // SingleSubject keeps only the first value, so later clicks cannot change the
                // result.
                SingleSubject<Boolean> subject = SingleSubject.create();
                CommonDialog prompt = new CommonDialog(activity);
                prompt.setMessage(errorMessage);
                // Restricted mode is read from IAppModeService each time this dialog is built.
                if (ServiceLocator.getService(IAppModeService.class).isCustomerMode()) {
                    prompt.setButtonMode(2);
                    prompt.setConfirmText("去修改");
                    prompt.setConfirmListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            subject.onSuccess(false);
                        }
                    });
                } else {
                    prompt.setCancelText("取消");
                    prompt.setConfirmText("继续下单");
                    prompt.setCancelListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            subject.onSuccess(false);
                        }
                    });
                    prompt.setConfirmListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            subject.onSuccess(true);
                        }
                    });
                }
                prompt.show();
                // The subject is returned before any click happens, and subscribers get the value
                // when a button is pressed.
                result = subject;
            } else {
                result = Single.error(ApiException.builder().errorMsg("订单超限，弹窗失败"));
            }
        }
        return result;
    }
}
