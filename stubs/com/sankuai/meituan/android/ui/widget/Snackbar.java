/*
 * 替身（stand-in for the maker's UI kit's Snackbar）：视图底部的一条提示。这里以系统 Toast 显示，
 * 内容是 id 为 snackbar_text 的文字视图（与 UI 库布局里的文字 id 同名），位置按 gravity 与底边距。
 */
package com.sankuai.meituan.android.ui.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.sankuai.erp.rms.waiter.pad.R;

public class Snackbar {
    private final View parent;
    private final TextView textView;
    private final int duration;
    private int gravity = -1;
    private int bottomMargin;

    private Snackbar(View parent, CharSequence text, int duration) {
        this.parent = parent;
        this.duration = duration;
        textView = new TextView(parent.getContext());
        textView.setId(R.id.snackbar_text);
        textView.setText(text);
    }

    public static Snackbar make(View parent, CharSequence text, int duration) {
        return new Snackbar(parent, text, duration);
    }

    public static int dp2px(Context context, int dp) {
        return Math.round(context.getResources().getDisplayMetrics().density * dp);
    }

    public Snackbar setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public Snackbar setBottomMargin(int bottomMargin) {
        this.bottomMargin = bottomMargin;
        return this;
    }

    public View getView() {
        return textView;
    }

    public void show() {
        Toast toast = new Toast(parent.getContext());
        toast.setView(textView);
        toast.setDuration(duration > 0 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        if (gravity != -1) {
            toast.setGravity(gravity, 0, bottomMargin);
        }
        toast.show();
    }
}
