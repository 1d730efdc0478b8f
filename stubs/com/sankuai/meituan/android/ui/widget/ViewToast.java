/*
 * 替身（stand-in for the maker's UI kit's ViewToast）：在某个视图上方弹出的提示，
 * 这里以系统 Toast 显示图标和文字，位置按 gravity 与边距。
 */
package com.sankuai.meituan.android.ui.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

public class ViewToast {
    private final View parent;
    private final CharSequence text;
    private final int duration;
    private View icon;
    private int gravity = -1;
    private int xOffset;
    private int yOffset;

    private ViewToast(View parent, CharSequence text, int duration) {
        this.parent = parent;
        this.text = text;
        this.duration = duration;
    }

    public static ViewToast make(View parent, CharSequence text, int duration) {
        return new ViewToast(parent, text, duration);
    }

    public ViewToast setIcon(View icon) {
        this.icon = icon;
        return this;
    }

    public ViewToast setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public ViewToast setMargins(int left, int top, int right, int bottom) {
        this.xOffset = left - right;
        this.yOffset = top - bottom;
        return this;
    }

    public void show() {
        Toast toast = Toast.makeText(parent.getContext(), text, duration > 0 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        if (icon != null) {
            LinearLayout content = new LinearLayout(parent.getContext());
            content.setOrientation(LinearLayout.VERTICAL);
            if (icon.getParent() instanceof ViewGroup) {
                ((ViewGroup) icon.getParent()).removeView(icon);
            }
            content.addView(icon);
            TextView textView = new TextView(parent.getContext());
            textView.setText(text);
            content.addView(textView);
            toast.setView(content);
        }
        if (gravity != -1) {
            toast.setGravity(gravity, xOffset, yOffset);
        }
        toast.show();
    }
}
