/*
 * 常用对话框：在给定界面（或当前最上层界面）弹出只有一个按钮的消息框或两个按钮的确认框（CommonDialog），点按钮先回调再关闭。
 */
package com.sankuai.ng.common.widget.mobile.dialog;

import android.content.Context;
import android.view.View;

import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.utils.ActivityUtils;
import com.sankuai.ng.common.widget.mobile.OnViewClickListener;

public final class DialogUtils {

    private static final String TAG = "DialogUtils";

    private DialogUtils() {
    }

    /**
     * 在最上层界面弹出消息框，按钮为默认文字
     */
    public static CommonDialog showMessageDialog(CharSequence message, View.OnClickListener listener) {
        // When the top activity is null, showSingleButtonDialog returns null. A null button text
        // leaves the layout's default label.
        return showSingleButtonDialog(ActivityUtils.getTopActivity(), message, null, listener);
    }

    /**
     * Same as showMessageDialog under another name.
     */
    public static CommonDialog showMessage(CharSequence message, View.OnClickListener listener) {
        return showMessageDialog(message, listener);
    }

    /**
     * Despite its name, this overload shows a single-button dialog. The two-button form is the
     * six-argument overload.
     */
    public static CommonDialog showConfirmDialog(Context context, CharSequence message, CharSequence buttonText,
                                                 View.OnClickListener listener) {
        return showSingleButtonDialog(context, message, buttonText, listener);
    }

    /**
     * 两个按钮的确认框：左边按钮（取消位）与右边按钮（确认位）各自的文字与回调，点按钮先回调再关闭
     */
    public static CommonDialog showConfirmDialog(Context context, CharSequence message, CharSequence leftText,
                                                 CharSequence rightText, OnViewClickListener leftListener,
                                                 OnViewClickListener rightListener) {
        // 先按单按钮框弹出（右边按钮即确认位），再加上左边的取消位按钮；弹窗的设置在显示后调用也生效
        CommonDialog dialog = showSingleButtonDialog(context, message, rightText,
                rightListener == null ? null : rightListener::onViewClick);
        // The result is null when there is no context. Otherwise the dialog is already showing, so
        // these setters update the live views through applyViews and the cancel button appears at
        // once.
        if (dialog != null) {
            dialog.setButtonMode(CommonDialog.BUTTON_MODE_TWO);
            dialog.setCancelText(leftText);
            // A method reference adapts OnViewClickListener to View.OnClickListener. Null stays
            // null, so the button then only dismisses.
            dialog.setCancelListener(leftListener == null ? null : leftListener::onViewClick);
        }
        return dialog;
    }

    public static CommonDialog showSingleButtonDialog(Context context, CharSequence message, CharSequence buttonText,
                                                      View.OnClickListener listener) {
        if (context == null) {
            // 没有可依附的界面：不弹框
            Logger2.warn(TAG, "no context for dialog: " + message);
            return null;
        }
        CommonDialog dialog = new CommonDialog(context);
        // The order of these setters does not matter: each one only stores its value, and the show
        // call applies them all.
        dialog.setButtonMode(CommonDialog.BUTTON_MODE_SINGLE);
        dialog.setMessage(message);
        dialog.setConfirmText(buttonText);
        dialog.setConfirmListener(listener);
        dialog.show();
        return dialog;
    }
}
