/*
 * 快捷入口的下拉菜单：按给定顺序列出快捷入口的名称，点击一项交给监听
 */
package com.sankuai.ng.common.posui.widgets;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sankuai.ng.common.posui.widgets.shortcut.ShortcutOption;

import java.util.List;

/**
 * Vertical list popup with one text row per option, in list order.
 */
public class ShortcutPopupMenu extends PopupWindow {

    public ShortcutPopupMenu(Context context, View anchor, List<ShortcutOption> options, final OnShortcutActionListener listener) {
        super(new LinearLayout(context), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout content = (LinearLayout) getContentView();
        content.setOrientation(LinearLayout.VERTICAL);
        // A null options list throws here; an empty list gives an empty popup.
        for (final ShortcutOption option : options) {
            TextView item = new TextView(context);
            item.setText(option.getDropDisplayName());
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The menu closes before the listener runs, so any popup the listener opens is
                    // not covered by this one.
                    dismiss();
                    listener.onShortcutClick(option, v);
                }
            });
            content.addView(item);
        }
    }

    public void show(View anchor) {
        showAsDropDown(anchor);
    }

    /**
     * Adds a secondary action to the click listener. The rows built here only ever call
     * onShortcutClick.
     */
    public interface OnShortcutActionListener extends CommonTitleMenu.OnShortcutClickListener {

        void onShortcutSecondaryAction(ShortcutOption option, View anchor);
    }
}
