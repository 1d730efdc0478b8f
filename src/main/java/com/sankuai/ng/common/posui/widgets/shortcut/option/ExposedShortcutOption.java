/*
 * 外露在标题栏上的快捷入口：图标加外露名称，点击走该入口的外露动作
 */
package com.sankuai.ng.common.posui.widgets.shortcut.option;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.common.posui.widgets.CommonTitleMenu;
import com.sankuai.ng.common.posui.widgets.TitleMenu;
import com.sankuai.ng.common.posui.widgets.shortcut.ShortcutOption;
import com.sankuai.ng.commonutils.titlebar.TitleBarConfig;

public class ExposedShortcutOption extends TitleMenu.BaseTitleItem {

    /**
     * The wrapped entry that icon, title and click action all read from.
     */
    private final ShortcutOption option;

    /**
     * Constructing the wrapper marks the option as exposed at once, before any view is bound.
     */
    public ExposedShortcutOption(ShortcutOption option) {
        this.option = option;
        option.setExposed(true);
    }

    @Override
    public int getType() {
        return CommonTitleMenu.OPTION_SHORTCUT_EXTRA;
    }

    @Override
    public int getIcon() {
        return option.getIconRes();
    }

    @Override
    public String getTitle() {
        return option.getLeakageDisplayName();
    }

    @Override
    public int getLayoutId() {
        return R.layout.pos_ui_topbar_exposed_shortcut;
    }

    @Override
    public boolean bindView(ViewGroup convertView) {
        ((ImageView) convertView.findViewById(R.id.posui_item_ic)).setImageResource(getIcon());
        ((TextView) convertView.findViewById(R.id.posui_item_title)).setText(getTitle());
        // Registers this object as the click listener, so a tap reaches onClick and runs the
        // option's expose action with the tapped view's Context.
        convertView.setOnClickListener(this);
        return true;
    }

    @Override
    public void onClick(View v) {
        option.onExpose(v.getContext());
    }

    @Override
    public boolean handleClick(View originalView) {
        // Returns false; the click action is wired through the listener set in bindView instead.
        return false;
    }

    @Override
    public TitleBarConfig.ItemConfig getConfig() {
        // This item has no title-bar item config, so callers get null.
        return null;
    }
}
