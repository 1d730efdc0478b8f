/*
 * Connects ToastHelper to the UI toast widget. A listener is registered once, so tips raised
 * through ToastHelper are displayed by ToastUtils.showToast.
 */
package com.sankuai.erp.waiter.init;

import com.sankuai.ng.common.init.BaseInit;
import com.sankuai.ng.common.widget.mobile.utils.ToastUtils;
import com.sankuai.ng.commonutils.ToastHelper;

/**
 * @description ToastInit Toast输出类
 */

public class ToastInit extends BaseInit {

    @Override
    public void runInit() {
        ToastHelper.setToastListener(new ToastHelper.ToastListener() {
            @Override
            public void show(String tips) {
                ToastUtils.showToast(tips);
            }
        });
    }

    @Override
    public String getInitName() {
        return "ToastInit";
    }
}
