/*
 * 优惠服务在当前界面弹出的对话框（优惠校验服务 BaseDiscountService 与优惠模块服务 DiscountServiceBase 共用）：
 * 两个按钮的确认框（标题、副标题、正文，左键为取消键、右键为确认键，各自的点击处理），
 * 只有一个按钮的提示框（showNotice；showAlert 的点了带回给定的结果）。
 */
package com.sankuai.ng.business.discount;

import android.view.View;

import com.sankuai.ng.business.discount.common.bean.CheckResult;
import com.sankuai.ng.common.utils.ActivityUtils;
import com.sankuai.ng.common.widget.mobile.dialog.CommonDialog;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

/**
 * Static helpers; each call builds a new CommonDialog on the topmost activity and keeps no
 * reference to it.
 */
final class DiscountDialogs {

    private DiscountDialogs() {
    }

    static void showConfirm(String header, String title, String message, String leftText, String rightText,
                            View.OnClickListener onLeft, View.OnClickListener onRight) {
        CommonDialog dialog = new CommonDialog(ActivityUtils.getTopActivity());
        dialog.setHeaderText(header);
        dialog.setTitle(title);
        dialog.setMessage(message);
        // Left maps to the cancel slot and right maps to the confirm slot, for both the texts and
        // the listeners.
        dialog.setCancelText(leftText);
        dialog.setConfirmText(rightText);
        dialog.setCancelListener(onLeft);
        dialog.setConfirmListener(onRight);
        dialog.show();
    }

    static void showNotice(String header, String title, String message, String buttonText, View.OnClickListener onClick) {
        CommonDialog dialog = new CommonDialog(ActivityUtils.getTopActivity());
        // Single-button mode, so the text and listener go on the confirm slot and no cancel text
        // is set.
        dialog.setButtonMode(CommonDialog.BUTTON_MODE_SINGLE);
        dialog.setHeaderText(header);
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setConfirmText(buttonText);
        dialog.setConfirmListener(onClick);
        dialog.show();
    }

    /**
     * Single.create defers the dialog: nothing appears until something subscribes, and each
     * subscriber gets its own dialog.
     */
    static Single<CheckResult> showAlert(final String header, final String title, final String message, final boolean result) {
        return Single.create(new SingleOnSubscribe<CheckResult>() {
            @Override
            public void subscribe(final SingleEmitter<CheckResult> emitter) {
                // No button text is passed; the click emits the fixed result, so this Single only
                // ever succeeds.
                showNotice(header, title, message, null, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        emitter.onSuccess(new CheckResult(result));
                    }
                });
            }
        });
    }
}
