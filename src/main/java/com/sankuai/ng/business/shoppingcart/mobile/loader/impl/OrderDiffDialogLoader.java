/*
 * Shows a one-button dialog describing how the order changed and emits true once it is
 * acknowledged. OrderChangeTextHelper decides whether there is anything to list and builds the
 * message text. With no current activity, a toast takes the dialog's place and true is emitted
 * immediately.
 */
package com.sankuai.ng.business.shoppingcart.mobile.loader.impl;

import android.app.Activity;
import android.view.View;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.shoppingcart.mobile.helper.OrderChangeTextHelper;
import com.sankuai.ng.business.shoppingcart.mobile.loader.OrderDiffLoader;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.utils.ActivityUtils;
import com.sankuai.ng.common.widget.mobile.ViewClickListener;
import com.sankuai.ng.common.widget.mobile.dialog.CommonDialog;
import com.sankuai.ng.common.widget.mobile.utils.ToastUtils;
import com.sankuai.ng.deal.common.sdk.order.OrderChangeSet;

import io.reactivex.Single;
import io.reactivex.subjects.SingleSubject;

public class OrderDiffDialogLoader implements OrderDiffLoader {

    private static final String tag = "OrderDiffDialogLoader";

    @Override
    public Single<Boolean> showOrderDiff(OrderChangeSet changeSet, String confirmText) {
        // Starts as the pending subject and is replaced by an already-completed Single when no
        // dialog can be shown.
        Single returnObservable;

        SingleSubject<Boolean> orderDiffResultSingle = SingleSubject.create();
        returnObservable = orderDiffResultSingle;

        Activity context = ActivityUtils.getCurrentActivity();
        // The caller is not blocked: the warning goes out as a toast and true is returned without
        // waiting.
        if (context == null) {
            Logger2.e(tag, "context == null");
            ToastUtils.show(R.string.shopping_mobile_order_change_warning);
            returnObservable = Single.just(true);
        } else {
            CommonDialog dialog = new CommonDialog(context);
            dialog.setButtonMode(2);
            // For an unchanged order only title text is shown; otherwise the dialog gets a title
            // plus the generated change text as its message.
            if (OrderChangeTextHelper.isOrderUnchanged(changeSet)) {
                dialog.setTitle(R.string.shopping_mobile_order_change_warning);
            } else {
                dialog.setTitle(R.string.shopping_mobile_order_change_warning);
                dialog.setShowCloseIcon(false);
                dialog.setMessage(OrderChangeTextHelper.buildOrderChangeText(changeSet));
            }

            dialog.setConfirmText(R.string.shopping_mobile_i_known);
            // The dialog is not cancelable and has only the right button, which emits TRUE, so
            // every answer from a shown dialog is true.
            dialog.setCancelable(false);
            dialog.setConfirmListener(new ViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    orderDiffResultSingle.onSuccess(Boolean.TRUE);
                }
            });
            dialog.show();
        }

        return returnObservable;
    }
}
