/*
 * 确认弹窗：一段提示、取消与确认两个按钮，各自的点击交给调用方
 */
package com.sankuai.ng.common.widget.mobile.dialog;

import android.content.Context;
import android.view.View;

public final class ConfirmDialogHelper {

    private ConfirmDialogHelper() {
    }

    /**
     * The setters run before show, when the views do not exist yet, so they only store values.
     * show then creates the views and applies them. Null button texts keep the layout's default
     * labels.
     */
    public static CommonDialog show(Context context, CharSequence message, CharSequence cancelText, CharSequence confirmText,
                                    View.OnClickListener cancelListener, View.OnClickListener confirmListener) {
        CommonDialog dialog = new CommonDialog(context);
        dialog.setButtonMode(CommonDialog.BUTTON_MODE_TWO);
        dialog.setMessage(message);
        dialog.setCancelText(cancelText);
        dialog.setConfirmText(confirmText);
        dialog.setCancelListener(cancelListener);
        dialog.setConfirmListener(confirmListener);
        dialog.show();
        // Returned already showing, so the caller can change it or dismiss it later.
        return dialog;
    }
}
