/*
 * 操作提示气泡：把若干条提示文字显示在锚点视图旁的弹出窗中，点击外部消失。
 */
package com.sankuai.ng.common.widget.tips;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

public class TipsPopupBuilder {
    /** 显示在锚点下方 */
    public static final int POSITION_BOTTOM = 2;

    private String[] tips;
    private Activity activity;

    public TipsPopupBuilder setTips(String[] tips) {
        this.tips = tips;
        return this;
    }

    public TipsPopupBuilder setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public TipsPopup build() {
        TextView content = new TextView(activity);
        content.setText(tips == null ? "" : TextUtils.join("\n", tips));
        content.setTextColor(Color.WHITE);
        content.setPadding(16, 12, 16, 12);
        content.setBackgroundColor(0xCC000000);
        PopupWindow window = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setOutsideTouchable(true);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return new TipsPopup(window);
    }

    public static class TipsPopup {
        private final PopupWindow window;

        TipsPopup(PopupWindow window) {
            this.window = window;
        }

        public void showAt(View anchor, int position) {
            if (position == POSITION_BOTTOM) {
                window.showAsDropDown(anchor);
            } else {
                window.showAsDropDown(anchor, 0, -anchor.getHeight() * 2);
            }
        }
    }
}
