/*
 * Shows the mandatory-rule violation dialog for a scene and emits the user's decision as a
 * Single<Boolean>. The message starts with a scene-specific header, followed by one violation per
 * line. The app mode service's restricted and checkout-allowed flags choose the header. The same
 * flags decide whether one or two buttons appear, what they say, and what the right button emits.
 * The left button, when present, always emits false.
 */
package com.sankuai.ng.business.shoppingcart.mobile.loader.impl;

import android.app.Activity;
import android.view.View;

import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.common.service.IAppModeService;
import com.sankuai.ng.business.shoppingcart.mobile.loader.IMandatoryRuleDialogLoader;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.common.utils.ActivityUtils;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.common.widget.mobile.ViewClickListener;
import com.sankuai.ng.common.widget.mobile.dialog.CommonDialog;

import io.reactivex.Single;
import io.reactivex.subjects.SingleSubject;

import java.util.List;

public class MandatoryRuleDialogLoader implements IMandatoryRuleDialogLoader {

    public MandatoryRuleDialogLoader() {
    }

    @Override
    public Single<Boolean> showRuleDialog(@Scene int sceneType, List<String> errorMessages) {
        SingleSubject<Boolean> subject = SingleSubject.create();
        // With nothing to report, the loader answers true straight away without a dialog, so the
        // caller proceeds.
        if (CollectionUtils2.isEmpty(errorMessages)) {
            subject.onSuccess(true);
            return subject;
        }
        Activity context = ActivityUtils.getCurrentActivity();
        // With no current activity to host the dialog, the caller is told false.
        if (context == null) {
            subject.onSuccess(false);
            return subject;
        }

        IAppModeService appModeService = ServiceLocator.getService(IAppModeService.class);

        //根据错误信息创建对应的提示窗
        CommonDialog dialog = new CommonDialog(context);
        dialog.setTitle(R.string.shopping_mobile_nw_order_open_deal_title_invalid_warning);
        dialog.setShowCloseIcon(false);

        //根据错误信息列表，构建需要在弹框中展示的列表
        StringBuilder messageBuilder = new StringBuilder();
        // Scenes 1 and 2 pick their header by restricted mode, and scene 2 also by whether
        // checkout is allowed. Scene 3 always uses the checkout-intercept text. Any other scene
        // gets no header, and the list starts at once. The blank line separates the header from
        // the violations.
        if (sceneType == 1) {
            if (appModeService.isCustomerMode()) {
                messageBuilder.append(ResourceUtils.getString(R.string.shopping_mobile_order_open_deal_place_order_intercept)).append("\n\n");
            } else {
                messageBuilder.append(ResourceUtils.getString(R.string.shopping_mobile_nw_order_open_deal_place_order_warning)).append("\n\n");
            }
        } else if (sceneType == 2) {
            if (appModeService.isCustomerMode()) {
                if (appModeService.isCheckoutAllowed()) {
                    messageBuilder.append(ResourceUtils.getString(R.string.shopping_mobile_nw_order_open_deal_checkout_warning)).append("\n\n");
                } else {
                    messageBuilder.append(ResourceUtils.getString(R.string.shopping_mobile_order_open_deal_order_warning)).append("\n\n");
                }
            } else {
                messageBuilder.append(ResourceUtils.getString(R.string.shopping_mobile_nw_order_open_deal_checkout_warning)).append("\n\n");
            }
        } else if (sceneType == 3) {
            messageBuilder.append(ResourceUtils.getString(R.string.shopping_mobile_order_open_deal_checkout_intercept)).append("\n\n");
        }

        // Each violation goes on its own line. For example, two messages give the header, a blank
        // line, then both messages, each ending with a newline.
        for (String errorMessage : errorMessages) {
            messageBuilder.append(errorMessage).append("\n");
        }
        dialog.setMessage(messageBuilder.toString());
        dialog.setMessageSelectable(true);

        //按钮状态、内容展示
        boolean rightBtnClickValue = true;
        // In restricted mode, scenes 1 and 3 get one acknowledgement button. Scene 2 gets cancel
        // plus continue when checkout is allowed, and a single button otherwise.
        if (appModeService.isCustomerMode()) {
            if (sceneType == 1) {
                rightBtnClickValue = false;
                dialog.setButtonMode(2);
                dialog.setConfirmText(ResourceUtils.getString(R.string.shopping_mobile_i_known));
            } else if (sceneType == 2) {
                if (appModeService.isCheckoutAllowed()) {
                    dialog.setButtonMode(1);
                    dialog.setCancelText(R.string.na_dialog_cancel);
                    rightBtnClickValue = true;
                    dialog.setConfirmText(ResourceUtils.getString(R.string.shopping_mobile_order_continue_dish));
                } else {
                    rightBtnClickValue = false;
                    dialog.setButtonMode(2);
                    dialog.setConfirmText(ResourceUtils.getString(R.string.shopping_mobile_order_waiter_operation));
                }
            } else if (sceneType == 3) {
                rightBtnClickValue = false;
                dialog.setButtonMode(2);
                dialog.setConfirmText(ResourceUtils.getString(R.string.shopping_mobile_i_known));
            }

        } else {
            // In normal mode, scenes 1 and 2 offer cancel plus a proceed button that emits true.
            // Scene 3 offers one acknowledgement button that emits false.
            if (sceneType == 1) {
                dialog.setButtonMode(1);
                dialog.setCancelText(R.string.na_dialog_cancel);
                rightBtnClickValue = true;
                dialog.setConfirmText(R.string.shopping_mobile_nw_continue_order);
            } else if (sceneType == 2) {
                dialog.setButtonMode(1);
                dialog.setCancelText(R.string.na_dialog_cancel);
                rightBtnClickValue = true;
                dialog.setConfirmText(R.string.shopping_mobile_nw_confirm_checkout);
            } else if (sceneType == 3) {
                rightBtnClickValue = false;
                dialog.setButtonMode(2);
                dialog.setConfirmText(ResourceUtils.getString(R.string.shopping_mobile_i_known));
            }
        }

        dialog.setCancelListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                subject.onSuccess(false);
            }
        });
        // A final copy is needed because the anonymous listener below can only capture effectively
        // final locals, and rightBtnClickValue is reassigned above.
        final boolean btnCallBackValue = rightBtnClickValue;
        dialog.setConfirmListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                subject.onSuccess(btnCallBackValue);
            }
        });
        dialog.show();
        return subject;
    }
}
