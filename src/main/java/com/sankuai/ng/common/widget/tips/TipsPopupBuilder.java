/*
 * 操作提示气泡：把若干条提示文字显示在锚点视图旁的弹出窗中，点击外部消失，点击气泡关闭（可回调）。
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

/**
 * The setters return this, and build reads their values once. setActivity must be called before
 * build, since the TextView is created from that activity.
 */
public class TipsPopupBuilder {
    /** 显示在锚点下方 */
    public static final int POSITION_BOTTOM = 2;

    private String[] tips;
    private Activity activity;
    private int offset;
    private View.OnClickListener closeListener;

    public TipsPopupBuilder setTips(String[] tips) {
        this.tips = tips;
        return this;
    }

    public TipsPopupBuilder setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    /**
     * 气泡与锚点的纵向间距（px）
     */
    public TipsPopupBuilder setOffset(int offset) {
        this.offset = offset;
        return this;
    }

    /**
     * 点击气泡关闭时回调
     */
    public TipsPopupBuilder setOnCloseClickListener(View.OnClickListener closeListener) {
        this.closeListener = closeListener;
        return this;
    }

    public TipsPopup build() {
        TextView content = new TextView(activity);
        // Each tip becomes one line; null tips give an empty bubble.
        content.setText(tips == null ? "" : TextUtils.join("\n", tips));
        content.setTextColor(Color.WHITE);
        // The padding values are raw pixels, not dp.
        content.setPadding(16, 12, 16, 12);
        content.setBackgroundColor(0xCC000000);
        PopupWindow window = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setOutsideTouchable(true);
        // A non-null background is set so that touches outside dismiss the window on older Android
        // versions, where PopupWindow needs one for outside-touch handling.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        final TipsPopup popup = new TipsPopup(window, offset);
        // The close listener is copied when build runs, so calling setOnCloseClickListener
        // afterwards does not affect a popup already built.
        final View.OnClickListener listener = closeListener;
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup closes before the callback runs, so the callback sees it already
                // dismissed.
                popup.dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
        return popup;
    }

    public static class TipsPopup {
        private final PopupWindow window;
        private final int offset;

        TipsPopup(PopupWindow window, int offset) {
            this.window = window;
            this.offset = offset;
        }

        public boolean isShowing() {
            return window.isShowing();
        }

        public void dismiss() {
            window.dismiss();
        }

        /**
         * showAsDropDown puts the popup's top at the anchor's bottom plus the y offset. For
         * POSITION_BOTTOM the popup sits offset px below the anchor. Any other position shifts it
         * up by twice the anchor height plus offset: with an anchor height of 40 and an offset of
         * 10, the top sits 90 px above the anchor's bottom, that is 50 px above its top.
         */
        public void showAt(View anchor, int position) {
            if (position == POSITION_BOTTOM) {
                window.showAsDropDown(anchor, 0, offset);
            } else {
                window.showAsDropDown(anchor, 0, -anchor.getHeight() * 2 - offset);
            }
        }
    }
}
