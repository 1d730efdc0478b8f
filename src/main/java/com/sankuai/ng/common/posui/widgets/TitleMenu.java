/*
 * 标题栏右侧的菜单：一排菜单项，每项按自己的布局生成视图并绑定。构造时由子类 onCreateItems 填入菜单项，
 * setItems 换一批并重新生成视图，updateItems 只重新绑定给出的项；生成后 checkTips 给子类提示的时机
 */
package com.sankuai.ng.common.posui.widgets;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.sankuai.ng.commonutils.titlebar.TitleBarConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Row of title items. actions and itemViews stay index-aligned, so the view at index i belongs to
 * item i.
 */
public abstract class TitleMenu extends LinearLayout {

    private final List<TitleItem> actions = new ArrayList<>();

    private final List<View> itemViews = new ArrayList<>();

    public TitleMenu(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        // This runs inside the superclass constructor, before any subclass field initializers.
        // onCreateItems must not rely on fields the subclass declares.
        onCreateItems(actions);
        bindItems();
    }

    /**
     * 子类填入菜单项
     */
    protected abstract void onCreateItems(List<TitleItem> items);

    /**
     * 菜单项之间的间距（像素）
     */
    protected int getItemSpace() {
        return 0;
    }

    /**
     * 菜单项生成后调用
     */
    protected void checkTips() {
    }

    public List<TitleItem> getActions() {
        return actions;
    }

    public void setItems(List<TitleItem> items) {
        // Passing the list from getActions skips the copy, because clearing it first would also
        // empty the source. Passing null simply clears all items.
        if (items != actions) {
            actions.clear();
            if (items != null) {
                actions.addAll(items);
            }
        }
        bindItems();
    }

    public void updateItems(TitleItem[] items) {
        if (items == null) {
            return;
        }
        for (TitleItem item : items) {
            // indexOf uses equals, so an item not in actions, or one without a built view, is
            // skipped.
            int index = actions.indexOf(item);
            if (index >= 0 && index < itemViews.size()) {
                item.bindView((ViewGroup) itemViews.get(index));
            }
        }
    }

    private void bindItems() {
        // Removes only the views this menu created, so any other children stay in place.
        for (View itemView : itemViews) {
            removeView(itemView);
        }
        itemViews.clear();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < actions.size(); i++) {
            TitleItem item = actions.get(i);
            ViewGroup view = (ViewGroup) inflater.inflate(item.getLayoutId(), this, false);
            // The gap goes to the left of every item except the first: with a space of 8, the
            // items get margins 0, 8, 8.
            if (i > 0 && getItemSpace() > 0) {
                ((LayoutParams) view.getLayoutParams()).leftMargin = getItemSpace();
            }
            item.bindView(view);
            itemViews.add(view);
            addView(view);
        }
        // Called after every rebuild, including the first one in the constructor.
        checkTips();
    }

    /**
     * 菜单项
     */
    public interface TitleItem extends View.OnClickListener {

        int getType();

        int getIcon();

        String getTitle();

        int getLayoutId();

        /**
         * 绑定生成的视图
         */
        boolean bindView(ViewGroup convertView);

        boolean handleClick(View originalView);

        @Nullable
        TitleBarConfig.ItemConfig getConfig();

        void onClick(View v, @Nullable TitleBarConfig.ItemConfig action);
    }

    /**
     * 菜单项的基类：带配置的点击默认无动作
     */
    public abstract static class BaseTitleItem implements TitleItem {

        @Override
        public void onClick(View v) {
        }

        @Override
        public void onClick(View v, @Nullable TitleBarConfig.ItemConfig action) {
        }
    }
}
