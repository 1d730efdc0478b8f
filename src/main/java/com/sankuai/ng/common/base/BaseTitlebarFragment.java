/*
 * Fragment base that can place a titlebar above the layout inflated by BaseFragment. When
 * useTitlebar returns true, onCreateView wraps the content in a vertical LinearLayout with the
 * titlebar from createTitlebar on top. getTitlebar and the visibility setters throw a
 * RuntimeException unless useTitlebar returns true.
 */
package com.sankuai.ng.common.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

import com.sankuai.ng.common.widget.NgTitlebar;

public abstract class BaseTitlebarFragment extends BaseFragment {

    /**
     * Null until wrapWithTitlebar runs, and it stays null if createTitlebar returns null.
     */
    private NgTitlebar titlebar;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        // rootView, set by super, still points to the inner content view rather than the wrapper,
        // so BaseFragment.findViewById searches only the content.
        return useTitlebar() ? wrapWithTitlebar(contentView) : contentView;
    }

    /*
     * 在内容 view 上方加入 titlebar
     * */
    private View wrapWithTitlebar(View contentView) {
        // A view can have only one parent, so a content view that already has one is detached by
        // clearing all of that parent's children before it is added to the wrapper.
        ViewParent contentParent = contentView.getParent();
        if (contentParent != null) {
            ViewGroup parent = (ViewGroup) contentParent;
            parent.removeAllViews();
        }
        titlebar = createTitlebar(new NgTitlebar.Builder());
        // If createTitlebar returns null, the plain content view is returned unwrapped.
        if (titlebar != null) {
            LinearLayout ll = new LinearLayout(getContext());
            ll.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            ll.setOrientation(LinearLayout.VERTICAL);
            ll.addView(titlebar);
            ll.addView(contentView);
            return ll;
        }
        return contentView;
    }

    public boolean useTitlebar() {
        return false;
    }

    // 使用方法：要么设置titlebar,要么设置为null
    protected NgTitlebar createTitlebar(NgTitlebar.Builder titlebarBuild) {
        if (!useTitlebar()) {
            throw new RuntimeException("you should override useState and return true, then override initStateView method to config stateview");
        }
        // The default builds a titlebar from an unconfigured Builder; overrides receive the
        // builder so they can configure it before build.
        return titlebarBuild.build(getContext());
    }

    public final NgTitlebar getTitlebar() {
        if (!useTitlebar()) {
            throw new RuntimeException("you should override useState and return true, then override initStateView method to config stateview");
        }
        return titlebar;
    }

    /**
     * Goes through getTitlebar, so it needs useTitlebar to return true and createTitlebar to have
     * returned a non-null titlebar.
     */
    public void setTitleVisible(boolean isVisibleToUser) {
        getTitlebar().setTitleViewVisibility(isVisibleToUser);
    }

    public void setLeftIconVisible(boolean visibile) {
        getTitlebar().setLeftIconVisibility(visibile);
    }
}
