/*
 * Builds the top title bar for the mobile cashier screens: help, print, network-status, message
 * and user-center icons, plus shortcut entries derived from the current page's flags and the
 * business quick-entry config. buildMenuItems puts the items in a fixed order. It reuses any
 * caller-supplied item whose getType matches an option bit. refreshItems reruns it when a business
 * ConfigUpdateEvent arrives, when the page-info callback is set, when the menu becomes visible, or
 * when a shortcut turns out to be gone. Items that subscribe to RxBus add their Disposable to one
 * shared CompositeDisposable. On detach that composite is cleared, and the network observer and
 * tip popups are released; a later attach subscribes and registers again. Popups that need a
 * measured anchor wait on global layout listeners.
 */
package com.sankuai.ng.common.posui.widgets;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.common.update.CheckUpdateManager;
import com.sankuai.ng.business.common.update.VersionBadgeEvent;
import com.sankuai.ng.business.helpcenter.common.HelpCenterConfig;
import com.sankuai.ng.business.helpcenter.common.HelpCenterUtils;
import com.sankuai.ng.business.messagecenter.common.MessageCenterCore;
import com.sankuai.ng.business.messagecenter.common.MessageCenterService;
import com.sankuai.ng.business.messagecenter.ui.bean.MessageUnreadCountEvent;
import com.sankuai.ng.business.monitor.analysis.AnalysisCallbacks;
import com.sankuai.ng.business.monitor.analysis.AnalysisClient;
import com.sankuai.ng.business.usercenter.common.interfaces.UserCenterService;
import com.sankuai.ng.common.info.AppInfo;
import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.rx.ApiObserver;
import com.sankuai.ng.common.posui.widgets.shortcut.CallForMealShortOption;
import com.sankuai.ng.common.posui.widgets.shortcut.DishCodePrintShortcutOption;
import com.sankuai.ng.common.posui.widgets.shortcut.OrderingShortcutOption;
import com.sankuai.ng.common.posui.widgets.shortcut.PayDetailsShortcutOption;
import com.sankuai.ng.common.posui.widgets.shortcut.PlatformTakeoutShortcutOption;
import com.sankuai.ng.common.posui.widgets.shortcut.SelfServiceTakeoutShortcutOption;
import com.sankuai.ng.common.posui.widgets.shortcut.ShortcutOption;
import com.sankuai.ng.common.posui.widgets.shortcut.StockShortcutOption;
import com.sankuai.ng.common.posui.widgets.shortcut.option.ExposedShortcutOption;
import com.sankuai.ng.common.posui.widgets.tips.TipsManager;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.common.utils.ActivityUtils;
import com.sankuai.ng.common.utils.ViewUtils2;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.Schedulers;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.commonutils.ToastHelper;
import com.sankuai.ng.commonutils.ToastUtils;
import com.sankuai.ng.commonutils.titlebar.DefaultTitleBarConfig;
import com.sankuai.ng.commonutils.titlebar.TitleBarConfig;
import com.sankuai.ng.component.home.LauncherItemType;
import com.sankuai.ng.config.events.ConfigUpdateEvent;
import com.sankuai.ng.config.interfaces.IConfigService;
import com.sankuai.ng.config.sdk.business.BusinessConfig3;
import com.sankuai.ng.config.sdk.business.QuickEntryItem;
import com.sankuai.ng.net.status.NetCenterHelper;
import com.sankuai.ng.net.status.NetHelper;
import com.sankuai.ng.net.status.NetStateObserver;
import com.sankuai.ng.net.status.NetStatusChange;
import com.sankuai.ng.net.status.status.NetNotifyStatus;
import com.sankuai.ng.net.status.ui.NetCenterStatusResource;
import com.sankuai.ng.print.common.interfaces.PrintCenterService;
import com.sankuai.ng.print.common.interfaces.PrintStatus;
import com.sankuai.ng.print.common.interfaces.PrintStatusListener;
import com.sankuai.ng.rxbus.RxBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Desc: 移动收银 标准顶部菜单配置
 */
public class CommonTitleMenu extends TitleMenu {

    /**
     * Option bits are distinct powers of two so several can be OR-ed into one mask; hasOption
     * tests a single bit with &, and findItemByType compares an item's getType against the same
     * values.
     */
    public static final int OPTION_MESSAGE = 1;

    public static final int OPTION_HELP_CENTER = 2;

    public static final int OPTION_USER_CENTER = 4;

    public static final int OPTION_NET_STATUS = 8;

    public static final int OPTION_PRINT = 16;

    public static final int OPTION_SHORTCUT = 32;

    public static final int OPTION_SHORTCUT_EXTRA = 64;

    private static final String TAG = "CommonTitleMenu";

    private static final String PADDING_ATTR = "padding";

    private static final String PADDING_RIGHT_ATTR = "paddingRight";

    private static final int DEFAULT_AVATAR_RES = R.drawable.posui_ic_user_avatar;

    /**
     * Starts as 1|2|4|8|16 = 31, but buildMenuItems overwrites it with getDefaultOption() on every
     * build, so this initial value only matters if getOption is read before the first build.
     */
    private int options = (OPTION_MESSAGE | OPTION_HELP_CENTER | OPTION_USER_CENTER | OPTION_NET_STATUS | OPTION_PRINT);

    private TitleMenu.TitleItem helpOption;

    private TitleMenu.TitleItem printOption;

    private TitleMenu.TitleItem netOption;

    private TitleMenu.TitleItem messageOption;

    private TitleMenu.TitleItem userCenterOption;

    private ShortcutMenuOption shortcutMenuOption;

    /**
     * Created lazily by getDisposables; collects the RxBus subscriptions made by this menu and by
     * MessageOption and UserCenterOption, and is cleared in onDetachedFromWindow.
     */
    private CompositeDisposable disposables;

    /**
     * Set by UserCenterOption.bindView and read by loadAvatar, so the avatar can only be loaded
     * after the user-center item has been bound.
     */
    private CircleImageView avatarView;

    /**
     * Bound to the main looper; when the menu is hidden, onVisibilityChanged drops every pending
     * callback and message on it.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    private HelpTipPopup helpTip;

    /**
     * Gate read by showHelpTip; setShowHelpTip turns the help tip off without touching the popup
     * already created.
     */
    private boolean showHelpTip = true;

    private PageInfoCallback pageInfoProvider;

    @NonNull
    private final TitleBarConfig titleBarConfig = new DefaultTitleBarConfig();

    /**
     * Kept as a field so checkTips can remove and re-add the same instance, which stops it from
     * stacking duplicate registrations while the view still has zero width.
     */
    private ViewTreeObserver.OnGlobalLayoutListener widthLayoutListener;

    private ViewTreeObserver.OnGlobalLayoutListener windowLayoutListener;

    private boolean subscriptionsCleared;

    public CommonTitleMenu(@NonNull final Context context) {
        this(context, (AttributeSet) null);
    }

    public CommonTitleMenu(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTitleMenu(@NonNull final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Runs after super, so the base TitleMenu has been constructed before the subscription and
        // padding are set up here.
        subscribeConfigUpdates(attrs);
    }

    private void subscribeConfigUpdates(AttributeSet attrs) {
        subscribeConfigEvents();
        applyLayoutPadding(attrs);
    }

    private void subscribeConfigEvents() {
        // Only business config updates pass the filter. They are delivered on the main thread
        // because refreshItems rebuilds views. Any business-config change rebuilds all items, so
        // the shortcut entries pick up the new quick-entry list.
        RxBus.getInstance().toObservable(ConfigUpdateEvent.class).filter(ConfigUpdateEvent.union(ConfigUpdateEvent.BUSINESS))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<ConfigUpdateEvent>() {
                    @Override
                    public void onNext(@NonNull final ConfigUpdateEvent value) {
                        Logger2.info(TAG, "ConfigUpdateEvent configUpdateEvent update");
                        CommonTitleMenu.this.refreshItems();
                    }

                    @Override
                    public void onSubscribe(@NonNull final Disposable disposable) {
                        // A null disposable is only logged; otherwise the subscription goes into
                        // the shared composite so it is cleared with the others on detach.
                        if (disposable == null) {
                            Logger2.info(TAG, "ConfigUpdateEvent Disposable null");
                            return;
                        }

                        CommonTitleMenu.this.getDisposables().add(disposable);
                    }

                    // Errors from the event stream are dropped; the menu keeps its last built
                    // items.
                    @Override
                    public void onApiError(final ApiException e) {

                    }
                });
    }

    private void applyLayoutPadding(AttributeSet attrs) {
        // 布局中已指定 padding 或 paddingRight 时不设置默认 padding
        boolean hasPadding = false;
        // Scans the raw XML attribute names; a match on either "padding" or "paddingRight" keeps
        // the layout's own padding instead of the default.
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                if (TextUtils.equals(PADDING_ATTR, name) || TextUtils.equals(PADDING_RIGHT_ATTR, name)) {
                    hasPadding = true;
                    break;
                }
            }
        }

        if (!hasPadding) {
            // Passes false, so the default applied at construction is zero on all four sides.
            setDefaultPadding(false);
        }
    }


    /**
     * Lazily creates the composite, so callers (including the inner option constructors) always
     * get a non-null container.
     */
    public CompositeDisposable getDisposables() {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        return disposables;
    }

    /**
     * 设置默认padding
     */
    public void setDefaultPadding(boolean hasPageInfo) {
        // Only the right edge can be non-zero: xn30 when the page has page info, otherwise 0; top,
        // left and bottom are always reset to 0.
        setPadding(0, 0, hasPageInfo ? getResources().getDimensionPixelSize(R.dimen.xn30) : 0, 0);
    }


    @Override
    protected int getItemSpace() {
        return 0;
    }

    @Override
    protected void onCreateItems(final List<TitleMenu.TitleItem> items) {
        // The base class's list is filled in place by buildMenuItems (it clears and refills the
        // passed list), so the returned value is not needed here.
        buildMenuItems(items);
    }

    public void refreshItems() {
        // Rebuilds from the current actions and hands the same list back to setItems, which
        // rebinds every item.
        super.setItems(buildMenuItems(getActions()));
    }

    public List<TitleMenu.TitleItem> buildMenuItems(final List<TitleMenu.TitleItem> actions) {
        List<TitleMenu.TitleItem> menuItems = new ArrayList<>();
        // Reset on every build so subclasses can change getDefaultOption between refreshes.
        options = getDefaultOption();

        // An item is added when its bit is absent from options; with the default mask of 0, all
        // five standard items are built. A caller-supplied item of the same type takes precedence
        // over a fresh default instance.
        if (!hasOption(OPTION_HELP_CENTER)) {
            TitleMenu.TitleItem item = findItemByType(actions, OPTION_HELP_CENTER);
            this.helpOption = item != null ? item : new HelpCenterOption();
            menuItems.add(helpOption);
        }

        if (!hasOption(OPTION_PRINT)) {
            TitleMenu.TitleItem item = findItemByType(actions, OPTION_PRINT);
            this.printOption = item != null ? item : new PrintOption();
            menuItems.add(printOption);
        }

        // Before replacing the network item with a new NetCenterOption, the old one is released,
        // because each instance registers itself with NetCenterHelper in its constructor and owns
        // a popup window and layout listener.
        if (!hasOption(OPTION_NET_STATUS)) {
            TitleMenu.TitleItem item = findItemByType(actions, OPTION_NET_STATUS);
            if (item == null) {
                if (netOption != null) {
                    destroyNetOption();
                }
                item = new NetCenterOption();
            }
            this.netOption = item;
            menuItems.add(netOption);
        }

        if (!hasOption(OPTION_MESSAGE)) {
            TitleMenu.TitleItem item = findItemByType(actions, OPTION_MESSAGE);
            this.messageOption = item != null ? item : new MessageOption();
            menuItems.add(messageOption);
        }

        if (!hasOption(OPTION_USER_CENTER)) {
            TitleMenu.TitleItem item = findItemByType(actions, OPTION_USER_CENTER);
            this.userCenterOption = item != null ? item : new UserCenterOption();
            menuItems.add(userCenterOption);
        }


        // Mutates the caller's list in place, dropping any supplied items whose type is not one of
        // the five standard options, so after this call the list holds only the rebuilt standard
        // items.
        actions.clear();
        actions.addAll(menuItems);

        // A new ShortcutMenuOption is built on every refresh, so it always reflects the current
        // page info and quick-entry config; its callback routes page info, empty results and
        // refresh requests back to this menu.
        shortcutMenuOption = new ShortcutMenuOption(new ShortcutMenuCallback() {
            @Override
            public ShortcutMenuOption.ShortcutInfo getPageInfo() {
                return CommonTitleMenu.this.getPageInfo();
            }

            @Override
            public void onShortcutEmpty(final TitleMenu.TitleItem item) {
                CommonTitleMenu.this.updateItems(new TitleMenu.TitleItem[]{item});
            }

            @Override
            public void refresh() {
                CommonTitleMenu.this.refreshItems();
            }
        });

        // Copies the drop-down-visible shortcuts before the expose-visible check, because
        // shortcutMenuOption may be set to null just below.
        List<ShortcutOption> shortcutExtraOptions = new ArrayList<>(shortcutMenuOption.enabledShortcuts.values());
        // The shortcut menu icon goes first in the bar only when some shortcut is expose-visible;
        // otherwise the field is nulled, which also makes showShortcutTip skip the tip.
        if (shortcutMenuOption.hasVisibleShortcuts()) {
            actions.add(0, shortcutMenuOption);
        } else {
            shortcutMenuOption = null;
        }

        if (!CollectionUtils2.isEmpty(shortcutExtraOptions)) {
            // 再倒序排列一次
            List<ShortcutOption> filtedOption = new ArrayList<>();
            // With three or more drop-down shortcuts only the first is exposed; with one or two
            // all of them are. Each is inserted at index 0, so two options A, B end up as B, A
            // ahead of the shortcut menu icon and the standard items.
            if (shortcutExtraOptions.size() > 2) {
                filtedOption = shortcutExtraOptions.subList(0, 1);
            } else {
                filtedOption = shortcutExtraOptions;
            }
            for (ShortcutOption option : filtedOption) {
                actions.add(0, new ExposedShortcutOption(option));
            }
        }

        return actions;
    }

    /**
     * Returns the first item whose type equals the option bit, or null when the list has none; a
     * duplicate type later in the list is ignored.
     */
    private TitleMenu.TitleItem findItemByType(List<TitleMenu.TitleItem> items, int type) {
        for (TitleMenu.TitleItem item : items) {
            if (item.getType() == type) {
                return item;
            }
        }
        return null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (netOption instanceof NetCenterOption) {
            ((NetCenterOption) netOption).register();
        }
        if (subscriptionsCleared) {
            subscriptionsCleared = false;
            subscribeConfigEvents();
            if (messageOption instanceof MessageOption) {
                ((MessageOption) messageOption).subscribeUnreadCount();
            }
            if (userCenterOption instanceof UserCenterOption) {
                ((UserCenterOption) userCenterOption).subscribeVersionBadge();
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clears rather than disposes, so the same composite can be reused if the view is attached
        // and rebuilt again.
        disposeSubscriptions();
        subscriptionsCleared = true;
        // Unregisters the network observer and hides its popup; without this the observer would
        // keep receiving updates for a detached view.
        destroyNetOption();
        TipsManager.getInstance().dismiss();
    }

    public int getOption() {
        return options;
    }

    /**
     * 支持各业务自定义
     */
    protected int getDefaultOption() {
        // Mask of options to leave out of the bar; subclasses override it, and any bit set here
        // suppresses the matching standard item.
        return 0;
    }

    protected ShortcutMenuOption.ShortcutInfo getPageInfo() {
        // Null when no callback has been set, in which case ShortcutMenuOption.buildShortcuts
        // returns early and no shortcuts are created.
        return pageInfoProvider != null ? pageInfoProvider.getPageInfo() : null;
    }

    public void setPageInfoCallback(PageInfoCallback callback) {
        pageInfoProvider = callback;
        // Rebuilds at once, because the shortcut entries depend on the page info this callback
        // supplies.
        refreshItems();
    }

    private boolean hasOption(int option) {
        return (options & option) != 0;
    }

    private void loadAvatar() {
        // Does nothing until UserCenterOption.bindView has assigned avatarView; the URL is read
        // from ShopInfoManager on every call, so a refresh picks up a changed avatar.
        if (avatarView != null) {
            com.bumptech.glide.Glide.with(getContext())
                    .load(ShopInfoManager.getInstance().getAvatarUrl())
                    .dontAnimate()
                    .placeholder(DEFAULT_AVATAR_RES)
                    .error(DEFAULT_AVATAR_RES)
                    .fallback(DEFAULT_AVATAR_RES)
                    .into(avatarView);
        }
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        Logger2.debug(TAG, "onVisibilityChanged:" + visibility);
        // Runs on every visibility change; checkTips itself defers to a layout listener while the
        // width is 0, and showShortcutTip does nothing unless the menu is shown.
        checkTips();
        if (isShown()) {
            loadAvatar();
            // Becoming visible reloads the avatar and rebuilds all items, so state changed while
            // hidden (config, page info) is shown.
            refreshItems();
        } else {
            // Passing null removes every pending callback and message on this handler, not only
            // one kind.
            handler.removeCallbacksAndMessages(null);
            TipsManager.getInstance().dismiss();
            hideNetPopup();
        }
    }

    @Nullable
    private FragmentActivity getFragmentActivity(Context context) {
        FragmentActivity activity = null;
        // A null context yields null without consulting the top activity.
        if (context == null) {
            return null;
        }
        if (context instanceof FragmentActivity) {
            activity = (FragmentActivity) context;
        } else {
            Context content = context;
            // Walks the ContextWrapper chain through getBaseContext until it reaches a
            // FragmentActivity or a context that is not a wrapper.
            while (content instanceof ContextWrapper) {
                if (content instanceof FragmentActivity) {
                    activity = (FragmentActivity) content;
                    break;
                } else if (content instanceof ContextWrapper) {
                    content = ((ContextWrapper) content).getBaseContext();
                }
            }

            //未获得FragmentActivity时，使用topActivity
            if (activity == null) {
                // Falls back to the current top activity when the view's own context chain holds
                // no FragmentActivity.
                Activity topActivity = ActivityUtils.getTopActivity();
                if (topActivity instanceof FragmentActivity) {
                    activity = (FragmentActivity) topActivity;
                }
            }

            if (activity == null) {
                // Logs the innermost context reached by the walk; callers treat a null result as
                // "do nothing".
                Logger2.error("获取FragmentActivity失败:content:" + content);
                return activity;
            }
        }
        return activity;
    }

    private void disposeSubscriptions() {
        CompositeDisposable disposables = getDisposables();
        // Only clears while the composite has not been disposed; any exception from a contained
        // disposable is logged instead of propagating out of onDetachedFromWindow.
        if (!disposables.isDisposed()) {
            try {
                disposables.clear();
            } catch (Throwable e) {
                Logger2.exception(TAG, e);
            }
        }
    }

    /**
     * 返回顶部UI配置
     */
    @NonNull
    public TitleBarConfig getTitleBarConfig() {
        return titleBarConfig;
    }

    private void destroyNetOption() {
        // Items of other types supplied by a caller own no network resources, so only a
        // NetCenterOption is released.
        if (netOption instanceof NetCenterOption) {
            ((NetCenterOption) netOption).release();
        }
    }

    private void hideNetPopup() {
        if (netOption instanceof NetCenterOption) {
            ((NetCenterOption) netOption).dismissNetPopup();
        }
    }


    @Override
    protected void checkTips() {
        // The shortcut tip needs a measured anchor; with width 0 it waits for the first layout
        // pass that gives the view a width, then removes the listener so it fires once.
        if (getWidth() > 0) {
            showShortcutTip();
        } else {
            if (widthLayoutListener == null) {
                widthLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (getWidth() > 0) {
                            getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            showShortcutTip();
                        }
                    }
                };
                getViewTreeObserver().addOnGlobalLayoutListener(widthLayoutListener);
            } else {
                getViewTreeObserver().removeOnGlobalLayoutListener(widthLayoutListener);
                getViewTreeObserver().addOnGlobalLayoutListener(widthLayoutListener);
            }
        }
    }

    private void showHelpTip() {
        // Looks up the help icon in this view's current children, so it finds nothing until the
        // help item has been bound.
        ImageView helpIcon = (ImageView) findViewById(R.id.posui_item_ic_help);

        if (helpTip == null) {
            helpTip = new HelpTipPopup();
        }

        // The tip shows only when the icon exists, is VISIBLE and showHelpTip is still true; the
        // popup object is created even when these checks fail.
        if (helpIcon != null && helpIcon.getVisibility() == VISIBLE && showHelpTip) {
            helpTip.show(helpIcon, getContext());
        }
    }

    private void showShortcutTip() {
        if (isShown()) {
            ImageView shortcutIcon = (ImageView) findViewById(R.id.posui_item_ic_shortcut);
            // Flag 1 is the bit buildShortcuts uses for OrderingShortcutOption, so the tip is tied
            // to that shortcut being in the expose-visible map.
            boolean hasVivisbleShortcut = shortcutMenuOption != null && shortcutMenuOption.hasShortcut(1);
            if (shortcutIcon != null && shortcutIcon.getVisibility() == VISIBLE && hasVivisbleShortcut) {
                TipsManager.getInstance().show(shortcutIcon);
            }
        }
    }

    private void dismissHelpTip() {
        if (helpTip != null) {
            helpTip.dismiss();
            // Nulled after dismissing so the next showHelpTip creates a fresh popup.
            helpTip = null;
        }
    }

    public void setShowHelpTip(boolean showHelpTip) {
        this.showHelpTip = showHelpTip;
    }

    private static void reportView(String tag, String bid, String cid) {
        // Either id empty means nothing is reported; the same guard is used for clicks below.
        if (StringUtils2.isEmpty(bid) || StringUtils2.isEmpty(cid)) {
            return;
        }
        AnalysisClient.getInstance().getReporter().reportView(tag, bid, cid);
    }

    private static void reportClick(String tag, String bid, String cid) {
        if (StringUtils2.isEmpty(bid) || StringUtils2.isEmpty(cid)) {
            return;
        }
        AnalysisClient.getInstance().getReporter().reportClick(tag, bid, cid);
    }

    /**
     * Shortcut menu item. It sorts the page's shortcuts into two maps keyed by flag:
     * enabledShortcuts holds drop-down-visible options and visibleShortcuts holds expose-visible
     * ones. Clicking it rebuilds the maps and opens a sorted popup of the expose-visible ones.
     * Clicks in that popup come back through OnShortcutClickListener.
     */
    public static class ShortcutMenuOption extends TitleMenu.BaseTitleItem
            implements OnShortcutClickListener, ShortcutPopupMenu.OnShortcutActionListener {

        public static final String SHORTCUT_EXTRA_BUNDLE = "shortcut_extra_bundle";

        public static final String SHORTCUT_JUMP_PAGE = "shortcut_jump_page";

        public static final String SHORTCUT_NAVIGATION_BUSINESS_TYPE = "shortcut_navigation_business_type";

        private ImageView shortcutIcon;

        ShortcutPopupMenu popupMenu;

        ShortcutInfo pageInfo;

        /**
         * Options whose isDropDownVisible is true; CommonTitleMenu wraps up to two of them in
         * ExposedShortcutOption directly in the bar.
         */
        Map<Integer, ShortcutOption> enabledShortcuts;

        /**
         * Options that are expose-visible but not drop-down-visible; these populate the popup and
         * decide whether the shortcut icon is shown at all.
         */
        Map<Integer, ShortcutOption> visibleShortcuts;

        private ShortcutMenuCallback callback;

        public ShortcutMenuOption(ShortcutMenuCallback callback) {
            // Page info is captured once here; refreshShortcuts asks the callback again so a later
            // click uses current info.
            pageInfo = callback.getPageInfo();
            enabledShortcuts = new HashMap<>();
            visibleShortcuts = new HashMap<>();
            this.callback = callback;
            buildShortcuts(pageInfo);
        }

        private void buildShortcuts(ShortcutInfo info) {
            List<QuickEntryItem> quickEntries = loadQuickEntries();
            // With no page info or an empty quick-entry list no shortcut is added, leaving both
            // maps empty, so the menu icon is dropped from the bar.
            if (info == null || quickEntries == null || quickEntries.size() == 0) {
                return;
            }
            // Each flag bit selects one option class; for example flags = 5 (1|4) adds
            // OrderingShortcutOption and PlatformTakeoutShortcutOption and skips the rest.
            if (hasFlag(1, info.flags)) {
                addShortcut(new OrderingShortcutOption(info, quickEntries));
            }

            if (hasFlag(2, info.flags)) {
                addShortcut(new PayDetailsShortcutOption(info, quickEntries));
            }

            if (hasFlag(4, info.flags)) {
                addShortcut(new PlatformTakeoutShortcutOption(info, quickEntries));
            }

            if (hasFlag(8, info.flags)) {
                addShortcut(new SelfServiceTakeoutShortcutOption(info, quickEntries));
            }

            if (hasFlag(16, info.flags)) {
                addShortcut(new StockShortcutOption(info, quickEntries));
            }

            if (hasFlag(32, info.flags)) {
                addShortcut(new CallForMealShortOption(info, quickEntries));
            }

            if (hasFlag(64, info.flags)) {
                addShortcut(new DishCodePrintShortcutOption(info, quickEntries));
            }

        }

        /**
         * Never returns null: a missing config service, business object, config or quick-entry
         * config all give an empty list, and otherwise the entries are copied into a new list.
         */
        private List<QuickEntryItem> loadQuickEntries() {
            List<QuickEntryItem> items;
            IConfigService configService = ServiceLocator.getService(IConfigService.class);
            if (configService == null || configService.getBusiness() == null) {
                items = new ArrayList<>();
            } else {
                BusinessConfig3 config = configService.getBusiness().getBusinessConfig();
                if (config != null && config.getQuickEntryConfig() != null) {
                    List<QuickEntryItem> entries = config.getQuickEntryConfig().quickEntryItems;
                    items = new ArrayList<>(entries);
                } else {
                    items = new ArrayList<>();
                }
            }
            return items;
        }

        // 需要在刷新后，重新构建。
        private void refreshShortcuts() {
            // Empties the popup map and rebuilds it from the current page info and config;
            // enabledShortcuts keeps its entries, so their exposure is not reported again.
            visibleShortcuts.clear();
            buildShortcuts(callback.getPageInfo());
        }

        private void addShortcut(ShortcutOption shortcutOption) {
            // Drop-down visibility is checked first, so an option that is both drop-down and
            // expose visible goes only into enabledShortcuts.
            if (shortcutOption.isDropDownVisible()) {
                if (!enabledShortcuts.containsKey(shortcutOption.getFlag())) {
                    this.enabledShortcuts.put(shortcutOption.getFlag(), shortcutOption);

                    // 展示的都是外露类的Shortcut
                    reportShortcutExposure(true, shortcutOption.getMenuConfig().getCid(), shortcutOption.getDisplayName());
                }
            } else if (shortcutOption.isExposeVisible()) {
                if (!visibleShortcuts.containsKey(shortcutOption.getFlag())) {
                    visibleShortcuts.put(shortcutOption.getFlag(), shortcutOption);
                }
            }
        }

        private void reportShortcutExposure(boolean visble, String cid, String displayName) {
            // Skipped when either the cid or the display name is empty; params carry the entry's
            // display name and whether it was shown exposed or in the drop-down.
            if (StringUtils2.isEmpty(cid) || StringUtils2.isEmpty(displayName)) {
                return;
            }
            Map<String, Object> params = new HashMap<>();
            params.put("Entry_type", displayName);
            params.put("Regional_types", visble ? "外露展示" : "下拉展示");
            AnalysisClient.getInstance().getReporter().reportView(AnalysisCallbacks.getPageName(this), "b_eco_lx5hikbi_mv", cid, params);
        }

        public boolean hasVisibleShortcuts() {
            return visibleShortcuts.size() > 0;
        }

        /**
         * No-argument form that leaves the maps and callback null; hasShortcut checks
         * visibleShortcuts for null for this case.
         */
        private ShortcutMenuOption() {
        }

        /**
         * True when any bit of flag is set in option; with the single-bit flags used here, that is
         * a plain membership test.
         */
        private static boolean hasFlag(int flag, int option) {
            return (option & flag) != 0;
        }

        @Override
        public int getIcon() {
            return 0;
        }

        @Override
        public String getTitle() {
            return null;
        }


        @Override
        public boolean bindView(ViewGroup convertView) {
            shortcutIcon = (ImageView) convertView.findViewById(R.id.posui_item_ic_shortcut);
            // The whole item view is the click target, not only the icon, so taps anywhere in the
            // item open the menu.
            convertView.setOnClickListener(this);
            return true;
        }


        @Override
        public void onClick(View view) {
            reportView(AnalysisCallbacks.getPageName(this), "b_eco_ugimacu9_mc", "c_eco_o5z8o52f");
            // Rebuilds before deciding, so config or page changes since the last bar refresh are
            // applied to this click.
            refreshShortcuts();
            boolean hasVivisbleShortcut = visibleShortcuts.size() > 0;

            // With nothing expose-visible the user gets a toast and the callback rebuilds the bar,
            // which drops this icon because hasVisibleShortcuts is now false.
            if (!hasVivisbleShortcut) {
                ToastHelper.show("暂无快捷入口");
                callback.onShortcutEmpty(this);
            } else {
                List<ShortcutOption> visibleOptions = new ArrayList<>(visibleShortcuts.values());
                // Ascending by getSort, so an option with sort 1 is listed before one with sort 3.
                Collections.sort(visibleOptions, new Comparator<ShortcutOption>() {
                    @Override
                    public int compare(final ShortcutOption o1, final ShortcutOption o2) {
                        return o1.getSort() - o2.getSort();
                    }
                });

                for (ShortcutOption option : visibleOptions) {
                    // Each option shown in the popup is reported with visble = false, which labels
                    // it as drop-down display.
                    reportShortcutExposure(false, option.getMenuConfig().getCid(), option.getDisplayName());
                }
                popupMenu = new ShortcutPopupMenu(view.getContext(), this.shortcutIcon, visibleOptions, this);
                // Outside touches dismiss the popup; a new popup is created on every click.
                popupMenu.setOutsideTouchable(true);
                popupMenu.show(shortcutIcon);
            }
        }

        @Override
        public void onShortcutClick(ShortcutOption option, View anchor) {
            // An option that is no longer expose visible is not run; instead the whole bar is
            // rebuilt and the toast shown.
            if (!option.isExposeVisible()) {
                callback.refresh();
                ToastHelper.show("暂无快捷入口");
            } else {
                option.onDropDown(anchor.getContext());
            }
        }

        @Override
        public void onShortcutSecondaryAction(ShortcutOption option, View anchor) {
            option.onExpose(anchor.getContext());
        }

        public boolean hasShortcut(int flag) {
            // False when the map is null or empty, or when the flag has no entry.
            return visibleShortcuts != null && visibleShortcuts.size() != 0 && visibleShortcuts.get(flag) != null;
        }

        @Override
        public boolean handleClick(View originalView) {
            return false;
        }

        @Override
        @Nullable
        public TitleBarConfig.ItemConfig getConfig() {
            return null;
        }

        @Override
        public int getType() {
            return OPTION_SHORTCUT;
        }

        @Override
        public int getLayoutId() {
            return R.layout.pos_ui_topbar_ic_shortcut;
        }


        /**
         * Page description consumed by buildShortcuts; flags is a combination of the shortcut bits
         * 1 to 64 that decides which shortcut options are built.
         */
        public static class ShortcutInfo {
            Bundle extraBundle;
            LauncherItemType itemType;
            int sortOrder;
            int flags; //组合标识
            String title;
            String cid;

            public ShortcutInfo() {
            }

            public Bundle getExtraBundle() {
                return extraBundle;
            }

            public void setExtraBundle(final Bundle extraBundle) {
                this.extraBundle = extraBundle;
            }

            public LauncherItemType getItemType() {
                return itemType;
            }

            public void setItemType(final LauncherItemType itemType) {
                this.itemType = itemType;
            }

            public int getSortOrder() {
                return sortOrder;
            }

            public void setSortOrder(final int sortOrder) {
                this.sortOrder = sortOrder;
            }

            public int getFlags() {
                return flags;
            }

            public void setFlags(final int flags) {
                this.flags = flags;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(final String title) {
                this.title = title;
            }

            public String getCid() {
                return cid;
            }

            public ShortcutInfo(final Bundle extraBundle, final LauncherItemType itemType, final int sortOrder, final int flags, final String title) {
                this.extraBundle = extraBundle;
                this.itemType = itemType;
                this.sortOrder = sortOrder;
                this.flags = flags;
                this.title = title;
            }
        }
    }

    /**
     * Message-center item: shows the unread count as a badge and opens the message center on
     * click. It is an inner class because it adds its subscription to the outer menu's shared
     * composite and uses the outer getFragmentActivity.
     */
    public class MessageOption extends TitleMenu.BaseTitleItem {

        private BadgeView badgeView;

        private ImageView iconView;

        public MessageOption() {
            subscribeUnreadCount();
        }

        private void subscribeUnreadCount() {
            // Each new MessageOption subscribes again; the subscription is cleared with the others
            // when the menu detaches.
            Disposable disposable = RxBus.getInstance().toObservable(MessageUnreadCountEvent.class).observeOn(Schedulers.mainThread()).subscribe(new Consumer() {
                @Override
                public void accept(Object o) throws Exception {
                    onEvent((MessageUnreadCountEvent) o);
                }

                public void onEvent(MessageUnreadCountEvent event) {
                    if (event != null) {
                        Logger2.info(TAG, "message count change event: " + event.getCount());
                        // Events that arrive before bindView only reach updateBadge, which ignores
                        // them while badgeView is null; bindView then reads the current count
                        // directly.
                        updateBadge(event.getCount());
                    }
                }
            });

            CommonTitleMenu.this.getDisposables().add(disposable);
        }

        @Override
        public int getIcon() {
            return 0;
        }

        @Override
        public String getTitle() {
            return null;
        }

        @Override
        public boolean bindView(ViewGroup convertView) {
            badgeView = (BadgeView) convertView.findViewById(R.id.posui_item_badge);
            iconView = (ImageView) convertView.findViewById(R.id.posui_item_ic);
            iconView.setOnClickListener(this);
            // Seeds the badge from MessageCenterCore so it is correct even if no event arrives
            // after binding.
            updateBadge(MessageCenterCore.getInstance().getCount());
            return true;
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.posui_item_ic) {
                Context context = v.getContext();
                FragmentActivity activity = getFragmentActivity(v.getContext());
                // The message center is opened only when a FragmentActivity is found and the
                // service is registered; the click report happens only after it was opened.
                if (activity != null) {
                    MessageCenterService messageService = ServiceLocator.getService(MessageCenterService.class);
                    if (messageService != null) {
                        messageService.showMessageCenter(activity);
                        AnalysisClient.getInstance().getReporter().reportClick(context.getClass().getName(), "b_eco_mcn9d7aw_mc", "c_eco_g78gvski");
                    }
                }
            }
        }

        @Override
        public boolean handleClick(View originalView) {
            return false;
        }

        @Override
        @Nullable
        public TitleBarConfig.ItemConfig getConfig() {
            return getTitleBarConfig() != null ? getTitleBarConfig().getMessageConfig() : null;
        }

        @Override
        public int getType() {
            return OPTION_MESSAGE;
        }

        @Override
        public int getLayoutId() {
            return R.layout.pos_ui_topbar_ic_msg;
        }

        private void updateBadge(int count) {
            if (badgeView != null) {
                if (count > 0) {
                    // Counts above 99 are capped in the text, e.g. 120 shows "99+", 7 shows "7";
                    // zero or a negative count hides the badge.
                    badgeView.setText(count > 99 ? "99+" : String.valueOf(count));
                    badgeView.setVisibility(VISIBLE);
                } else {
                    badgeView.setVisibility(GONE);
                }
            }
        }
    }

    /**
     * User-center item: shows the shop avatar and a new-version dot. It opens the user center on
     * click. It shares avatarView with the outer menu so loadAvatar can refresh the image.
     */
    public class UserCenterOption extends TitleMenu.BaseTitleItem {

        private ImageView newVersionIcon;

        public UserCenterOption() {
            subscribeVersionBadge();
        }

        private void subscribeVersionBadge() {
            // Version badge events update the dot; the disposable joins the shared composite
            // cleared on detach.
            Disposable disposable = RxBus.getInstance().toObservable(VersionBadgeEvent.class).observeOn(Schedulers.mainThread()).subscribe(new Consumer() {
                @Override
                public void accept(Object o) throws Exception {
                    onEvent((VersionBadgeEvent) o);
                }

                public void onEvent(VersionBadgeEvent event) {
                    if (event != null) {
                        updateNewVersionBadge(event.versionCode);
                    }
                }
            });

            CommonTitleMenu.this.getDisposables().add(disposable);
        }

        @Override
        public int getIcon() {
            return 0;
        }

        @Override
        public String getTitle() {
            return null;
        }

        @Override
        public boolean bindView(ViewGroup convertView) {
            newVersionIcon = (ImageView) convertView.findViewById(R.id.posui_item_new_version);
            // Writes the outer menu's avatarView, which is what lets loadAvatar (also called on
            // visibility changes) update this image.
            avatarView = (CircleImageView) convertView.findViewById(R.id.posui_item_avatar);
            ViewUtils2.setOnClickListener(avatarView, this);
            // Seeds the dot from the last checked version so it is correct without waiting for an
            // event.
            updateNewVersionBadge(CheckUpdateManager.getInstance().getCheckUpdateVersionCode());
            loadAvatar();
            return true;
        }

        @Override
        public void onClick(View v) {
            FragmentActivity activity = getFragmentActivity(v.getContext());
            // The activity is only used as a guard here; service.start is called without it.
            if (activity == null) {
                return;
            }

            UserCenterService service = ServiceLocator.getService(UserCenterService.class);
            if (service != null) {
                service.start();
            }
        }

        @Override
        public boolean handleClick(View originalView) {
            return false;
        }

        @Override
        @Nullable
        public TitleBarConfig.ItemConfig getConfig() {
            return getTitleBarConfig() != null ? getTitleBarConfig().getUserCenterConfig() : null;
        }

        @Override
        public int getType() {
            return OPTION_USER_CENTER;
        }

        @Override
        public int getLayoutId() {
            return R.layout.pos_ui_topbar_usercenter;
        }


        private void updateNewVersionBadge(int versionCode) {
            if (newVersionIcon != null) {
                // The dot shows only when the offered version is strictly newer, e.g. 120 against
                // installed 118 shows it, 118 against 118 hides it.
                if (versionCode > AppInfo.versionCode) {
                    newVersionIcon.setVisibility(VISIBLE);
                } else {
                    newVersionIcon.setVisibility(GONE);
                }
            }
        }
    }

    /**
     * Help-center item: clicking its icon opens the help-center dialog for the page id in the
     * help-center config.
     */
    public class HelpCenterOption extends TitleMenu.BaseTitleItem {

        private ImageView helpIcon;

        @Override
        public int getIcon() {
            return 0;
        }

        @Override
        public String getTitle() {
            return null;
        }

        @Override
        public boolean bindView(ViewGroup convertView) {
            helpIcon = (ImageView) convertView.findViewById(R.id.posui_item_ic_help);
            helpIcon.setOnClickListener(this);
            return true;
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.posui_item_ic_help) {
                // Delegates to the two-argument onClick with the current help-center config, which
                // may be null.
                this.onClick(v, getConfig());
            }
        }

        @Override
        @Nullable
        public TitleBarConfig.ItemConfig getConfig() {
            return getTitleBarConfig() != null ? getTitleBarConfig().getHelpCenterConfig() : null;
        }

        @Override
        public void onClick(View v, @Nullable TitleBarConfig.ItemConfig action) {
            // 当 action 为空时使用默认 PageId 打开帮助中心
            String pageID = "";
            // This click report always uses the fixed cid; when a config exists a second report is
            // sent with the config's cid.
            reportClick(AnalysisCallbacks.getPageName(this), "b_eco_puhtpfif_mc", "c_eco_o5z8o52f");
            if (action != null) {
                pageID = action.pageId;
                reportClick(AnalysisCallbacks.getPageName(this), "b_eco_puhtpfif_mc", action.cid);
            } else {
                Logger2.error(TAG, "HelpCenterOption:onClick-config is null");
                // In debug builds a toast says no page id is configured and default content is
                // shown.
                if (AppInfo.isDebug) {
                    ToastUtils.show("点击帮助中心-未配置页面ID，展示默认内容");
                }
            }
            // With no config the page id stays the empty string assigned above.
            HelpCenterUtils.showHelpCenterDialog(HelpCenterConfig.builder().pageId(pageID).build());
        }

        @Override
        public boolean handleClick(View originalView) {
            return false;
        }

        public ImageView getHelpIcon() {
            return helpIcon;
        }

        @Override
        public int getType() {
            return OPTION_HELP_CENTER;
        }

        @Override
        public int getLayoutId() {
            return R.layout.pos_ui_topbar_ic_help_center;
        }
    }

    /**
     * 打印中心
     */
    public class PrintOption extends TitleMenu.BaseTitleItem implements PrintStatusListener {
        /**
         * Print-center item showing a failed-job badge and an error marker, kept in step with the
         * print service through PrintStatusListener.
         */
        private BadgeView badgeView;

        private ImageView iconView;

        private View errorView;

        @Override
        public int getIcon() {
            return 0;
        }

        @Override
        public String getTitle() {
            return null;
        }

        @Override
        public boolean bindView(ViewGroup convertView) {
            badgeView = (BadgeView) convertView.findViewById(R.id.posui_item_badge);
            iconView = (ImageView) convertView.findViewById(R.id.posui_item_ic);
            errorView = convertView.findViewById(R.id.posui_item_error);

            ViewUtils2.setOnClickListener(iconView, this);


            // Renders the current status once before registering, so the icon is correct before
            // the first callback; without the service it shows the plain print icon.
            PrintCenterService printCenter = ServiceLocator.getService(PrintCenterService.class);
            if (printCenter != null) {
                this.onPrintStatusChanged(printCenter.getPrintStatus());
                printCenter.addPrintStatusListener(this);
            } else {
                onPrintStatusChanged((PrintStatus) null);
            }

            // Reported on every bind, so each rebuild of the bar sends another view report.
            reportView(AnalysisCallbacks.getPageName(this), "b_eco_xu4nh7pt_mv", "c_eco_o5z8o52f");

            return true;
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.posui_item_ic) {
                reportClick(AnalysisCallbacks.getPageName(this), "b_eco_xu4nh7pt_mc", "c_eco_o5z8o52f");
                try {
                    // A missing service throws when dereferenced; the exception is logged and the
                    // click does nothing.
                    ServiceLocator.getService(PrintCenterService.class).openPrintCenter();
                } catch (Exception e) {
                    Logger2.exception("failed to open printCenter", e);
                }
            }
        }

        @Override
        public boolean handleClick(View originalView) {
            return false;
        }

        @Override
        @Nullable
        public TitleBarConfig.ItemConfig getConfig() {
            return getTitleBarConfig() != null ? getTitleBarConfig().getPrintConfig() : null;
        }

        @Override
        public int getType() {
            return OPTION_PRINT;
        }

        @Override
        public int getLayoutId() {
            // Shares the message item's layout, since both need an icon and a badge.
            return R.layout.pos_ui_topbar_ic_msg;
        }


        @Override
        public void onPrintStatusChanged(PrintStatus printInfo) {
            // Null status resets to the plain icon with badge and error marker hidden.
            if (printInfo == null) {
                iconView.setImageResource(R.drawable.posui_ic_print);
                badgeView.setVisibility(GONE);
                errorView.setVisibility(GONE);
                return;
            }
            int count = printInfo.failedCount;
            // Failed jobs win over the error marker: 3 failures show the error icon and "3", 150
            // shows "99+", and the marker stays hidden; with 0 failures hasError alone picks error
            // icon plus marker.
            if (count > 0) {
                iconView.setImageResource(R.drawable.posui_ic_print_error);
                badgeView.setText(count > 99 ? "99+" : String.valueOf(count));
                badgeView.setVisibility(VISIBLE);
                errorView.setVisibility(GONE);
            } else {
                badgeView.setVisibility(GONE);

                if (printInfo.hasError) {
                    iconView.setImageResource(R.drawable.posui_ic_print_error);
                    errorView.setVisibility(VISIBLE);
                } else {
                    iconView.setImageResource(R.drawable.posui_ic_print);
                    errorView.setVisibility(GONE);
                }
            }
        }
    }

    /**
     * 网络状态
     */
    public class NetCenterOption extends TitleMenu.BaseTitleItem implements NetStateObserver {

        /**
         * Network-status item; it registers as a NetCenterHelper observer when constructed and
         * must be released, which buildMenuItems and onDetachedFromWindow do through
         * destroyNetOption. onAttachedToWindow registers it again.
         */
        private ImageView iconView;

        private View errorView;

        private NetStatusPopupWindow popupWindow;

        private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

        /**
         * Last status applied to the icon; used to drop updates older than it and to skip redraws
         * when nothing changed.
         */
        private NetStatusChange lastStatus;

        public NetCenterOption() {
            NetCenterHelper.addObserver(this);
        }

        @Override
        public int getIcon() {
            return 0;
        }

        @Override
        public String getTitle() {
            return null;
        }

        @Override
        public boolean bindView(ViewGroup convertView) {
            errorView = convertView.findViewById(R.id.posui_item_error);
            iconView = (ImageView) convertView.findViewById(R.id.posui_item_icon);
            //初始化设置ImageResource
            NetNotifyStatus netNotifyStatus = NetCenterHelper.getNetNotifyStatus();
            NetCenterStatusResource.Resource resource = NetCenterStatusResource.getNotifyStatusResource(netNotifyStatus);
            iconView.setImageResource(resource.icon);

            boolean isErrorEvent = false;
            // Only DISCONNECT and CONNECT_LS_ERROR count as errors and show the marker; the same
            // rule is applied in updateNetStatus.
            if (netNotifyStatus == NetNotifyStatus.DISCONNECT || netNotifyStatus == NetNotifyStatus.CONNECT_LS_ERROR) {
                isErrorEvent = true;
            }
            errorView.setVisibility(isErrorEvent ? VISIBLE : GONE);
            ViewUtils2.setOnClickListener(iconView, this);

            reportView(AnalysisCallbacks.getPageName(this), "b_eco_79zvb7e9_mv", "c_eco_o5z8o52f");
            return true;
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.posui_item_icon) {
                reportClick(AnalysisCallbacks.getPageName(this), "b_eco_79zvb7e9_mc", "c_eco_o5z8o52f");
                NetCenterHelper.openNetCenter();
            }
        }

        @Override
        public boolean handleClick(View originalView) {
            return false;
        }

        @Override
        @Nullable
        public TitleBarConfig.ItemConfig getConfig() {
            return getTitleBarConfig() != null ? getTitleBarConfig().getNetStatusConfig() : null;
        }

        @Override
        public int getType() {
            return OPTION_NET_STATUS;
        }

        @Override
        public int getLayoutId() {
            return R.layout.pos_ui_topbar_icon_layout;
        }


        @Override
        public void updateNetStatus(final NetStatusChange netStatusChange) {
            // Observer updates may come from any thread, so all handling is posted to the main
            // thread before touching views or lastStatus.
            Schedulers.mainThread().scheduleDirect(new Runnable() {
                @Override
                public void run() {
                    NetNotifyStatus notifyStatus = netStatusChange.getNetNotifyStatus();
                    if (lastStatus != null) { //之前有状态，当前收到的是旧数据，直接丢弃
                        // Updates are ordered by their own timestamp: with lastStatus at time 200,
                        // a change stamped 150 is discarded, while one stamped 250 goes on to the
                        // change check.
                        if (netStatusChange.getUpdateTime() < lastStatus.getUpdateTime()) {
                            Logger2.info(TAG, "updateNetInfo  oldData   netStatusChange:  " + netStatusChange);
                            return;
                        }
                        // When neither the change itself nor a comparison with the previous cloud
                        // and LS states shows a difference, views are left alone but the popup is
                        // still checked, so a repeated error can show it again.
                        if (!netStatusChange.hasChange() && !netStatusChange.hasChange(lastStatus.getCloudConnectStatus(), lastStatus.getLSConnectStatus())) {
                            Logger2.info(TAG, "updateNetInfo  noChange   netStatusChange:  " + netStatusChange);
                            checkAndShowPopup(notifyStatus);
                            return;
                        }
                    }
                    // Recorded before the views are checked for null, so an update received before
                    // bindView still becomes the baseline.
                    lastStatus = netStatusChange;

                    NetCenterStatusResource.Resource resource = NetCenterStatusResource.getNotifyStatusResource(notifyStatus);
                    Logger2.info(TAG, "NetCenterOption onChanged netNotifyStatus " + notifyStatus + " mImageView " + iconView);
                    if (iconView != null) {
                        iconView.setImageResource(resource.icon);
                    }

                    boolean isErrorEvent = false;
                    if (notifyStatus == NetNotifyStatus.DISCONNECT || notifyStatus == NetNotifyStatus.CONNECT_LS_ERROR) {
                        isErrorEvent = true;
                    }

                    if (errorView != null) {
                        errorView.setVisibility(isErrorEvent ? VISIBLE : GONE);
                    }
                    checkAndShowPopup(notifyStatus);
                }
            });

        }

        // 网络正常时关闭提示框，否则在允许时弹出提示框
        private void checkAndShowPopup(NetNotifyStatus notifyStatus) {
            // Nothing happens while the whole menu is not shown.
            if (!CommonTitleMenu.this.isShown()) return;
            // Despite the name, these are the healthy states: OK or POOR_SIGNAL closes the popup,
            // and any other status may show it if NetHelper allows it.
            boolean isKnownStatus = notifyStatus == NetNotifyStatus.OK || notifyStatus == NetNotifyStatus.POOR_SIGNAL;
            if (isKnownStatus) { //网络不正常的情况下才展示
                dismissNetPopup();
            } else {
                if (NetHelper.canShowNotifyPopUp()) {
                    Logger2.info(TAG, "checkAndShowNetCenterPopup show");
                    showNetPopup(notifyStatus);
                }
            }
        }

        private void dismissNetPopup() {
            if (popupWindow != null) {
                popupWindow.hide();
            }
        }

        private void showNetPopup(NetNotifyStatus netNotifyStatus) {
            try {
                if (iconView == null) {
                    Logger2.error(TAG, "NetCenter ImageView is null, can not show popupWindow");
                    return;
                }
                // Without a window token or a measured icon the popup cannot anchor, so showing
                // waits for a layout pass; the same listener instance is removed and re-added to
                // avoid duplicates.
                if (CommonTitleMenu.this.getWindowToken() == null || iconView.getWidth() <= 0) {
                    if (layoutListener == null) {
                        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                if (CommonTitleMenu.this.getWindowToken() != null && iconView.getWidth() > 0) {
                                    CommonTitleMenu.this.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                    // Re-reads the status at layout time instead of using the one
                                    // passed in, so a connection that recovered meanwhile shows no
                                    // popup.
                                    NetNotifyStatus curStatus = NetCenterHelper.getNetNotifyStatus();
                                    boolean isKnownStatus = curStatus == NetNotifyStatus.OK || curStatus == NetNotifyStatus.POOR_SIGNAL;
                                    if (!isKnownStatus) {
                                        showPopupWindow(curStatus);
                                    }
                                }
                            }
                        };
                        CommonTitleMenu.this.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
                    } else {
                        CommonTitleMenu.this.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
                        CommonTitleMenu.this.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
                    }
                } else {
                    showPopupWindow(netNotifyStatus);
                }
            } catch (Exception e) {
                // Any failure while showing is logged so a popup problem cannot break the status
                // update.
                Logger2.error(TAG, "showNetCenterPopup error", e);
            }
        }

        private void showPopupWindow(NetNotifyStatus netNotifyStatus) {
            // The popup is created once per option and reused; release nulls it, so a later show
            // after release builds a new one.
            if (popupWindow == null) {
                popupWindow = new NetStatusPopupWindow(CommonTitleMenu.this.getContext(), iconView);
            }
            popupWindow.show(iconView, netNotifyStatus);
        }

        private void release() {
            if (popupWindow != null) {
                popupWindow.hide();
                popupWindow = null;
            }
            if (layoutListener != null) {
                // Removes a pending layout listener so a popup is not shown after release.
                CommonTitleMenu.this.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            }
            // Unregisters from NetCenterHelper, matching the registration in the constructor.
            NetCenterHelper.removeObserver(this);
        }

        private void register() {
            // Removing first keeps a single registration when the item is still registered.
            NetCenterHelper.removeObserver(this);
            NetCenterHelper.addObserver(this);
        }
    }

    public interface OnShortcutClickListener {
        /**
         * Called by the shortcut popup when an entry is tapped; ShortcutMenuOption runs the
         * option's action or rebuilds the bar if it is no longer available.
         */
        void onShortcutClick(ShortcutOption option, View anchor);
    }

    /**
     * Connects a ShortcutMenuOption back to its owning menu.
     */
    public interface ShortcutMenuCallback {

        /**
         * Supplies the page description used to decide which shortcuts to build; null yields no
         * shortcuts.
         */
        ShortcutMenuOption.ShortcutInfo getPageInfo();

        /**
         * Called with the shortcut item when a click finds nothing expose-visible; CommonTitleMenu
         * passes it to updateItems.
         */
        void onShortcutEmpty(TitleMenu.TitleItem item);

        /**
         * Asks the owning menu to rebuild all items, as refreshItems does.
         */
        void refresh();
    }
}
