/*
 * Shows the props-control dialog for a list of check results on the current activity. It does
 * nothing when there are no results or no suitable activity. Nothing is returned, so callers get
 * no signal about whether the dialog appeared.
 */
package com.sankuai.ng.business.shoppingcart.mobile.loader.impl;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;

import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.business.shoppingcart.mobile.cart.ui.PropsControlDialog;
import com.sankuai.ng.business.shoppingcart.mobile.loader.IPropsControlDialogLoader;
import com.sankuai.ng.common.utils.ActivityUtils;
import com.sankuai.ng.deal.data.sdk.bean.order.PropsControlCheckResult;

import java.util.List;

public class PropsControlDialogLoader implements IPropsControlDialogLoader {

    @Override
    public void showPropsControlDialog(List<PropsControlCheckResult> list) {
        if (CollectionUtils2.isEmpty(list)) {
            return;
        }
        Activity activity = ActivityUtils.getCurrentActivity();
        // The dialog is shown through the support FragmentManager, so a plain Activity, or no
        // activity at all, is skipped silently.
        if (activity == null || !(activity instanceof FragmentActivity)) {
            return;
        }
        FragmentActivity fragmentActivity = (FragmentActivity) activity;
        PropsControlDialog propsControlDialog = new PropsControlDialog();
        propsControlDialog.show(fragmentActivity.getSupportFragmentManager());
        propsControlDialog.setCheckResults(list);
    }
}
