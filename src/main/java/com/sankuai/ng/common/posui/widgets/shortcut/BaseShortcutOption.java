/*
 * Shared base for title-menu shortcut entries. The constructor picks, from the configured
 * quick-entry list, the first item whose itemType equals the subclass's getItemType(). That item
 * then drives visibility through showRule, the sort order and any custom display names. Subclasses
 * supply the item type, the short and full titles and the tap action, and their
 * onExpose/onDropDown call the base version first, so an analytics event is tracked before the
 * action runs. launch() copies menu config fields into a Bundle for the home component, while
 * getBusinessConfig() and getFragmentManager() give subclasses config lookups and fragment
 * hosting.
 */
package com.sankuai.ng.common.posui.widgets.shortcut;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.sankuai.ng.business.monitor.analysis.AnalysisCallbacks;
import com.sankuai.ng.business.monitor.analysis.AnalysisClient;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.posui.widgets.CommonTitleMenu;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.component.home.LauncherItemType;
import com.sankuai.ng.component.home.interfaces.HomeComponentService;
import com.sankuai.ng.config.interfaces.IConfigService;
import com.sankuai.ng.config.sdk.business.BusinessConfig3;
import com.sankuai.ng.config.sdk.business.QuickEntryItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseShortcutOption implements ShortcutOption {

    private static final String LOG_TAG = "BaseShortcutOption";
    /**
     * 菜单配置
     */
    protected CommonTitleMenu.ShortcutMenuOption.ShortcutInfo menuConfig;
    /**
     * 是否展示在外露
     */
    protected boolean exposed;

    /**
     * Must be non-null when the constructor runs, because findEntryItem iterates it straight away.
     */
    protected List<QuickEntryItem> entryItems;

    /**
     * The item matched to this option, or null when no configured item has this option's type;
     * null makes both visibility checks return false.
     */
    protected QuickEntryItem entryItem;

    public BaseShortcutOption(CommonTitleMenu.ShortcutMenuOption.ShortcutInfo menuConfig, List<QuickEntryItem> entryItems) {
        this.menuConfig = menuConfig;
        this.entryItems = entryItems;
        // This runs during super construction, so a subclass getItemType() is called before any
        // subclass field is set and must not depend on one.
        this.entryItem = findEntryItem();
    }

    @Override
    public void setExposed(boolean exposed) {
        this.exposed = exposed;
    }

    @Override
    public boolean getExposed() {
        return exposed;
    }

    @Override
    public void onExpose(Context context) {
        // Tracks an exposed-area event using the menu config title as the name and the full title
        // as the entry type; nothing is tracked if either is empty.
        reportShortcutEvent(true, getMenuConfig().getTitle(), getFullTitle());
    }

    @Override
    public void onDropDown(Context context) {
        reportShortcutEvent(false, getMenuConfig().getTitle(), getFullTitle());
    }

    @Override
    public boolean isExposeVisible() {
        // Exposed-area visibility needs showRule 3 and drop-down visibility needs showRule 2, so
        // one option is never visible in both places.
        return entryItem != null && entryItem.showRule.intValue() == 3;
    }

    @Override
    public boolean isDropDownVisible() {
        return entryItem != null && entryItem.showRule.intValue() == 2;
    }

    /**
     * Linear scan that returns the first match. Later items with the same type are ignored, and an
     * empty list or no match gives null.
     */
    public QuickEntryItem findEntryItem() {
        QuickEntryItem item = null;
        for (QuickEntryItem entryItem : entryItems) {
            if (entryItem.itemType.intValue() == getItemType()) {
                item = entryItem;
                break;
            }
        }
        return item;
    }

    /**
     * 统计上报快捷入口导流上报
     *
     * @param isExposure 外露 or 下拉
     * @param title      名称
     * @param entryType  入口类型
     */
    private void reportShortcutEvent(boolean isExposure, String title, String entryType) {
        // Both strings must be non-empty; otherwise the event is skipped without any log.
        if (!StringUtils2.isEmpty(title) && !StringUtils2.isEmpty(entryType)) {
            Map<String, Object> customInfo = new HashMap<>();
            customInfo.put("Entry_type", entryType);
            // Only this value tells an exposed-area tap apart from a drop-down tap in the tracked
            // data.
            customInfo.put("Regional_types", isExposure ? "外露展示" : "下拉展示");
            AnalysisClient.getInstance().getTracker().track(AnalysisCallbacks.create(this),
                    "b_eco_lx5hikbi_mc", title, customInfo);
        }
    }

    @Override
    public CommonTitleMenu.ShortcutMenuOption.ShortcutInfo getMenuConfig() {
        return menuConfig;
    }

    @Override
    public int getSort() {
        // Callers need a matched entryItem here; visible options always have one, since both
        // visibility checks require it.
        return entryItem.sort;
    }

    @Override
    public String getDropDisplayName() {
        // A configured drop-down name wins; when it is empty, the subclass full title is used
        // instead.
        String s = entryItem.getDropDefinedName();
        if (StringUtils2.isEmpty(s)) {
            return getFullTitle();
        }
        return s;
    }

    /**
     * 这个是展开的详细信息展示名称
     */
    @Override
    public String getDisplayName() {
        return getFullTitle();
    }

    /**
     * 显示外露的名称
     */
    @Override
    public String getLeakageDisplayName() {
        // A configured exposed name wins; when it is empty, the subclass short title is used, e.g.
        // the two-character label instead of the longer full one.
        String s = entryItem.getLeakageDefinedName();
        if (StringUtils2.isEmpty(s)) {
            return getShortTitle();
        }
        return s;
    }

    /**
     * 显示外露的名称
     */
    protected abstract String getShortTitle();

    /**
     * 快捷入口的名字
     */
    protected abstract String getFullTitle();

    /**
     * Returns null when the config service or its provider is not registered, so subclasses that
     * dereference the result depend on both being present.
     */
    protected BusinessConfig3 getBusinessConfig() {
        IConfigService service = ServiceLocator.getService(IConfigService.class);
        if (service != null && service.getBusiness() != null) {
            return service.getBusiness().getBusinessConfig();
        }
        return null;
    }

    /**
     * Writes into the caller's bundle. The extra bundle and jump page are added only when set, the
     * sort order is always added, and if the home service is missing the launch does nothing.
     */
    protected void launch(LauncherItemType itemEnum, Bundle bundle) {
        if (menuConfig.getExtraBundle() != null) {
            bundle.putParcelable("shortcut_extra_bundle", menuConfig.getExtraBundle());
        }

        if (menuConfig.getItemType() != null) {
            bundle.putInt("shortcut_jump_page", menuConfig.getItemType().getType());
        }
        bundle.putInt("shortcut_navigation_business_type", menuConfig.getSortOrder());
        HomeComponentService service = ServiceLocator.getService(HomeComponentService.class);
        if (null != service) {
            service.openItem(itemEnum, bundle);
        }
    }

    /**
     * Only a FragmentActivity context gives a manager; any other context logs a warning and
     * returns null, so callers must check for null.
     */
    protected FragmentManager getFragmentManager(Context context) {
        FragmentManager manager = null;
        if (context instanceof FragmentActivity) {
            manager = ((FragmentActivity) context).getSupportFragmentManager();
        } else {
            Logger2.warn(LOG_TAG, "context 获取失败");
        }
        return manager;
    }
}
