/*
 * setContentView(View) swaps in a vertical LinearLayout holding the bar and the content when
 * showTitlebar allows it; titlebar keeps the last bar built, for getTitlebar, and isAlive reports
 * whether the activity is neither finishing nor destroyed.
 */
package com.sankuai.ng.common.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.sankuai.ng.common.widget.NgTitlebar;

/**
 * 带标题栏的 Activity 基类：showTitlebar() 为 true 时在内容 view 上方加入 configureTitlebar 给出的标题栏
 */
public abstract class BaseTitlebarActivity extends BaseActivity {

    /**
     * Null until a bar is built, and null again after configureTitlebar returns null.
     */
    private NgTitlebar titlebar;

    @Override
    public void setContentView(View view) {
        super.setContentView(showTitlebar() ? wrapWithTitlebar(view) : view);
    }

    /*
     * 在内容 view 上方加入 titlebar
     * */
    private View wrapWithTitlebar(View contentView) {
        titlebar = configureTitlebar(new NgTitlebar.Builder());
        if (titlebar == null) {
            return contentView;
        }
        // A view that has a parent cannot be added again, so it is detached first; otherwise
        // addView would throw IllegalStateException.
        if (contentView.getParent() instanceof ViewGroup) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        LinearLayout ll = new LinearLayout(this);
        ll.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ll.setOrientation(LinearLayout.VERTICAL);
        ll.addView(titlebar);
        // Zero height with weight 1 gives the content all the height left under the bar.
        ll.addView(contentView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        return ll;
    }

    public boolean showTitlebar() {
        return true;
    }

    /**
     * 子类往 builder 里设置标题、图标、左右区域后交回这里构建；返回 null 则不加标题栏
     */
    protected NgTitlebar configureTitlebar(NgTitlebar.Builder builder) {
        return builder.build(this);
    }

    /**
     * 未显示标题栏时为 null
     */
    public NgTitlebar getTitlebar() {
        return titlebar;
    }

    public boolean isAlive() {
        return !isFinishing() && !isDestroyed();
    }
}
