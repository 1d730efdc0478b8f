/*
 * 帮助中心图标下方的提示气泡：show 弹出，dismiss 关闭
 */
package com.sankuai.ng.common.posui.widgets;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Holds at most one tip popup at a time; show replaces any popup already open.
 */
public class HelpTipPopup {

    private PopupWindow popupWindow;

    public void show(View anchor, Context context) {
        // A null anchor, or one not yet attached to a window, makes the call return without
        // showing anything.
        if (anchor == null || anchor.getWindowToken() == null) {
            return;
        }
        TextView tip = new TextView(context);
        tip.setText("帮助中心");
        // The previous popup is closed before the new one is made, so repeated calls never stack
        // tips.
        dismiss();
        popupWindow = new PopupWindow(tip, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(anchor);
    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }
}
