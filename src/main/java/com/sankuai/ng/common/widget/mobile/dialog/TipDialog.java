/*
 * Both entry points end in the Context overload, which configures a new CommonDialog in
 * single-button mode and shows it. A null context returns null with nothing shown or logged, so
 * callers must check the result.
 */
package com.sankuai.ng.common.widget.mobile.dialog;

import android.content.Context;
import android.view.View;

import com.sankuai.ng.common.utils.ActivityUtils;

/**
 * 单按钮提示框：一段提示文字和一个按钮（如“我知道了”），点按钮先回调监听再关闭；不传 Context 时显示在栈顶页面上，
 * 没有页面时不显示
 */
public final class TipDialog {

    private TipDialog() {
    }

    public static CommonDialog show(CharSequence message, CharSequence buttonText, View.OnClickListener listener) {
        return show(ActivityUtils.getTopActivity(), message, buttonText, listener);
    }

    public static CommonDialog show(Context context, CharSequence message, CharSequence buttonText, View.OnClickListener listener) {
        if (context == null) {
            return null;
        }
        CommonDialog dialog = new CommonDialog(context);
        dialog.setButtonMode(CommonDialog.BUTTON_MODE_SINGLE);
        dialog.setMessage(message);
        // Null or empty text keeps the layout's default button label.
        dialog.setConfirmText(buttonText);
        dialog.setConfirmListener(listener);
        dialog.show();
        return dialog;
    }
}
