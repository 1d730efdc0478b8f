/*
 * 警示框：一段警示内容与确认按钮，可隐藏取消按钮只留确认；基于通用提示弹窗 CommonDialog。
 */
package com.sankuai.ng.common.widget.mobile.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.sankuai.ng.common.widget.mobile.OnViewClickListener;

/**
 * Adds alternative names for the content, the cancel button's visibility and a confirm listener of
 * the OnViewClickListener type. All state stays in CommonDialog.
 */
public class WarningDialog extends CommonDialog {

    public WarningDialog(@NonNull Context context) {
        super(context);
    }

    public void setContent(CharSequence content) {
        setMessage(content);
    }

    public void setCancelButtonVisible(boolean visible) {
        // Hiding cancel means switching to single-button mode, so setButtonMode called later
        // overrides this.
        setButtonMode(visible ? BUTTON_MODE_TWO : BUTTON_MODE_SINGLE);
    }

    public void setConfirmListener(OnViewClickListener listener) {
        // The cast selects the inherited View.OnClickListener overload, because the method
        // reference could also fit this overload. Null clears the listener, and the button then
        // only dismisses.
        setConfirmListener(listener == null ? null : (View.OnClickListener) listener::onViewClick);
    }
}
