/*
 * 快捷入口的引导提示：在给定图标下方弹出一次“快捷入口”提示，dismiss 关闭
 */
package com.sankuai.ng.common.posui.widgets.tips;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

public final class TipsManager {

    /**
     * Single shared instance, so the popup field below holds the one tip across all callers.
     */
    private static final TipsManager INSTANCE = new TipsManager();

    private PopupWindow popupWindow;

    private TipsManager() {
    }

    public static TipsManager getInstance() {
        return INSTANCE;
    }

    public void show(View anchor) {
        // Skips when there is no anchor, when the anchor is not yet attached to a window (no
        // token), or when a tip is already showing, so at most one tip is up at a time.
        if (anchor == null || anchor.getWindowToken() == null || (popupWindow != null && popupWindow.isShowing())) {
            return;
        }
        TextView tip = new TextView(anchor.getContext());
        tip.setText("快捷入口");
        popupWindow = new PopupWindow(tip, android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        // A touch outside the popup dismisses it, which also fires the dismiss listener below.
        popupWindow.setOutsideTouchable(true);
        // Captured so the listener clears the field only if it still refers to this popup; a later
        // popup stored there is left alone.
        final PopupWindow window = popupWindow;
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (popupWindow == window) {
                    popupWindow = null;
                }
            }
        });
        popupWindow.showAsDropDown(anchor);
    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }
}
