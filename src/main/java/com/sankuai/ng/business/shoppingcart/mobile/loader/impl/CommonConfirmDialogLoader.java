/*
 * Shows a generic confirm dialog on the current activity and exposes the button choice as a
 * Single<Boolean>: the right button emits true and the left button false. The three-argument form
 * delegates with an empty title. The layout switches between one and two buttons depending on
 * whether left button text is given.
 */
package com.sankuai.ng.business.shoppingcart.mobile.loader.impl;

import android.app.Activity;
import android.view.View;

import com.sankuai.ng.business.shoppingcart.mobile.loader.ICommonConfirmDialogLoader;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.utils.ActivityUtils;
import com.sankuai.ng.common.widget.mobile.ViewClickListener;
import com.sankuai.ng.common.widget.mobile.dialog.CommonDialog;
import com.sankuai.ng.commonutils.StringUtils2;

import io.reactivex.Single;
import io.reactivex.subjects.SingleSubject;

public class CommonConfirmDialogLoader implements ICommonConfirmDialogLoader {

    private static final String logTag = "CommonConfirmDialogLoad";

    @Override
    public Single<Boolean> showConfirmDialog(String message, String rightButtonText, String leftButtonText) {
        // An empty title makes the four-argument form leave the dialog title unset.
        return showConfirmDialog("", message, rightButtonText, leftButtonText);
    }

    @Override
    public Single<Boolean> showConfirmDialog(String title, String message, String rightButtonText, String leftButtonText) {
        final SingleSubject subject = SingleSubject.create();
        Activity context = ActivityUtils.getCurrentActivity();
        // Without a foreground activity no dialog can be built, so the caller gets false at once.
        if (context == null) {
            Logger2.e(logTag, "context == null");
            subject.onSuccess(Boolean.FALSE);
        } else {
            CommonDialog commonDialog = new CommonDialog(context);
            if (!StringUtils2.isEmpty(title)) {
                commonDialog.setTitle(title);
            }
            commonDialog.setShowCloseIcon(false);
            commonDialog.setMessage(message);
            commonDialog.setConfirmText(rightButtonText);
            // With no left text the dialog shows only the right button and is not cancelable. The
            // only answer this path can emit is true.
            if (StringUtils2.isEmpty(leftButtonText)) {
                commonDialog.setCancelable(false);
                // only the right button
                commonDialog.setButtonMode(2);
            } else {
                // In the two-button case the left button answers false and the right button
                // answers true.
                commonDialog.setCancelable(true);
                // left and right buttons
                commonDialog.setButtonMode(1);
                commonDialog.setCancelText(leftButtonText);
            }
            commonDialog.setConfirmListener(new ViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    subject.onSuccess(Boolean.TRUE);
                }
            });
            commonDialog.setCancelListener(new ViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    subject.onSuccess(Boolean.FALSE);
                }
            });
            commonDialog.show();
        }
        return subject;
    }
}
