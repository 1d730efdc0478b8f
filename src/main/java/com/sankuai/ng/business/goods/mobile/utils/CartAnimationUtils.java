/*
 * 点菜页购物车面板的开合：打开时把购物车 Fragment 放进面板容器并显示面板与遮罩，关闭时移除 Fragment、
 * 收起面板与遮罩，回到底部的购物车栏（去购物车、去结账按钮）。
 */
package com.sankuai.ng.business.goods.mobile.utils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

public final class CartAnimationUtils {

    private CartAnimationUtils() {
    }

    /**
     * 购物车栏：面板与遮罩收起，去购物车、去结账按钮显示
     */
    public static void showCartPanel(View container, View background, View goShoppingView, View goCheckView) {
        // Every view goes through setVisibility, so any of the four may be null.
        setVisibility(container, View.GONE);
        setVisibility(background, View.GONE);
        setVisibility(goShoppingView, View.VISIBLE);
        setVisibility(goCheckView, View.VISIBLE);
    }

    /**
     * 打开购物车面板：Fragment 未添加时放进 containerId，显示面板与遮罩；完成后执行 onDone（可为空）
     */
    public static void toggleCartPanel(Fragment cartFragment, FragmentManager fragmentManager, int containerId,
                                       View container, View background, View goShoppingView, View goCheckView,
                                       Runnable onDone) {
        // Added only when not yet added, so repeated opens do not run the transaction again;
        // replace also removes whatever else sits in containerId. commitAllowingStateLoss avoids
        // an exception after state is saved, at the risk of losing the transaction on restore.
        if (cartFragment != null && !cartFragment.isAdded()) {
            fragmentManager.beginTransaction().replace(containerId, cartFragment).commitAllowingStateLoss();
        }
        // Visibility changes at once, without waiting for the transaction, which commit schedules
        // to run later; onDone therefore may run before the fragment is attached. The go-shopping
        // and go-check views are not touched when opening.
        setVisibility(container, View.VISIBLE);
        setVisibility(background, View.VISIBLE);
        if (onDone != null) {
            onDone.run();
        }
    }

    /**
     * 关闭购物车面板：移除 Fragment，回到购物车栏；完成后执行 onDone（可为空）
     */
    public static void closeCartPanel(Fragment cartFragment, FragmentManager fragmentManager,
                                      View container, View background, View goShoppingView, View goCheckView,
                                      Runnable onDone) {
        // Removed only when added; a null fragment goes straight to resetting the views.
        if (cartFragment != null && cartFragment.isAdded()) {
            fragmentManager.beginTransaction().remove(cartFragment).commitAllowingStateLoss();
        }
        // Reuses showCartPanel, so closing always leaves both buttons visible.
        showCartPanel(container, background, goShoppingView, goCheckView);
        if (onDone != null) {
            onDone.run();
        }
    }

    /**
     * Null views are skipped instead of failing.
     */
    private static void setVisibility(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }
}
