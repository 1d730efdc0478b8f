/*
 * Opens the campaign screens (campaign choice, campaign dish choice and the campaign dish detail)
 * by reusing or creating a fragment under a fixed tag. It gives that fragment its data and
 * callback, then passes a fragment manager to the fragment's isInManager. The campaign choice
 * screen uses the caller's FragmentManager, while the other three methods use the top activity's
 * manager and do nothing when that activity is not a FragmentActivity. Each show method sets data
 * and callback before calling isInManager. One shared navigator comes from getInstance through a
 * holder class.
 */
package com.sankuai.erp.waiter.ng.campaign.data;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.ng.campaign.CampaignChooseFragment;
import com.sankuai.erp.waiter.ng.campaign.CampaignDishChooseFragment;
import com.sankuai.erp.waiter.ng.campaign.factory.CampaignDiscountHandler;
import com.sankuai.erp.waiter.ng.dish.menu.data.DishCart;
import com.sankuai.erp.waiter.ng.dish.menu.view.CampaignDishDetailFragment;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.AbstractCampaign;
import com.sankuai.sjst.rms.ls.order.bo.Order;

import java.util.List;

/**
 * 活动相关的UI导航类
 *
 */

public final class CampaignFragmentNavigator {

/**
 * A static hook checked by PatchProxy.isSupport in the instance and static methods below; when it
 * applies, the method's body is skipped.
 */
public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The holder class loads on its first use here, so the navigator is built at that point rather
     * than when this class loads.
     */
    public static CampaignFragmentNavigator getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "2b20fefb446144717d8c1279ee88a05d", 4611686018427387904L, new Class[0], CampaignFragmentNavigator.class)) {
            return (CampaignFragmentNavigator) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "2b20fefb446144717d8c1279ee88a05d", new Class[0], CampaignFragmentNavigator.class);
        }
        return InstanceHolder.getInstance();
    }

    /**
     * Each screen is found again by its tag; both dish detail methods use
     * DISH_DETAIL_CAMPAIGN_TAG, so they share one fragment.
     */
    private static final String CAMPAIGN_CHOOSE_TAG = "TAG_CAMPAIGN_CHOOSE";

    private static final String CAMPAIGN_DISH_CHOOSE_TAG = "TAG_CAMPAIGN_DISH_CHOOSE";

    private static final String DISH_DETAIL_CAMPAIGN_TAG = "TAG_DISH_DETAIL_CAMPAIGN";

    public CampaignFragmentNavigator() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7731e242d0f7fadf2787b0ff73f7be2f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7731e242d0f7fadf2787b0ff73f7be2f", new Class[0], Void.TYPE);
            return;
        }
    }

    /**
     * The static block runs during class initialization, which the JVM performs once, so INSTANCE
     * is assigned once without explicit locking.
     */
    private static class InstanceHolder {

        public static ChangeQuickRedirect changeQuickRedirect;

        private static CampaignFragmentNavigator INSTANCE;

        static {
            if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "723162c52c0cbe4f7c69540d538ca332", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "723162c52c0cbe4f7c69540d538ca332", new Class[0], Void.TYPE);
            } else {
                INSTANCE = new CampaignFragmentNavigator();
            }
        }

        public InstanceHolder() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f69fbabdf36e410122bf1a8869681bcb", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f69fbabdf36e410122bf1a8869681bcb", new Class[0], Void.TYPE);
            }
        }

        public static CampaignFragmentNavigator getInstance() {
            return INSTANCE;
        }
    }

    /**
     * 打开活动编辑界面
     */
    public void showCampaignChoose(FragmentManager fm, Order currentOrder, List<AbstractCampaign> allCampaigns, CampaignChooseFragment.ConfirmListener listener) {
        if (PatchProxy.isSupport(new Object[]{fm, currentOrder, allCampaigns, listener}, this, changeQuickRedirect, false, "b92787d99ceb8b75f32478c2e0608069", 4611686018427387904L, new Class[]{FragmentManager.class, Order.class, List.class, CampaignChooseFragment.ConfirmListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fm, currentOrder, allCampaigns, listener}, this, changeQuickRedirect, false, "b92787d99ceb8b75f32478c2e0608069", new Class[]{FragmentManager.class, Order.class, List.class, CampaignChooseFragment.ConfirmListener.class}, Void.TYPE);
            return;
        }

        // If a CampaignChooseFragment is already registered under the tag, that instance gets the
        // new data instead of a second one being created.
        CampaignChooseFragment fragment = findOrCreateFragment(fm, CAMPAIGN_CHOOSE_TAG, CampaignChooseFragment.class);
        fragment.setData(currentOrder, allCampaigns);
        // The order matters: data and listener are in place before isInManager receives the
        // manager.
        fragment.setConfirmListener(listener);
        fragment.isInManager(fm);
    }

    /**
     * 打开活动选菜界面
     *
     */
    public void showDishChooseCampaign(CampaignDiscountInfo campaign, Order currOrder, DishCart dishCart, CampaignDishChooseFragment.Callback2 callback) {
        if (PatchProxy.isSupport(new Object[]{campaign, currOrder, dishCart, callback}, this, changeQuickRedirect, false, "793f84542d56996978049573d23e371a", 4611686018427387904L, new Class[]{CampaignDiscountInfo.class, Order.class, DishCart.class, CampaignDishChooseFragment.Callback2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{campaign, currOrder, dishCart, callback}, this, changeQuickRedirect, false, "793f84542d56996978049573d23e371a", new Class[]{CampaignDiscountInfo.class, Order.class, DishCart.class, CampaignDishChooseFragment.Callback2.class}, Void.TYPE);
            return;
        }

        // Uses the top activity's manager rather than one from the caller; when none is found the
        // method returns quietly, and the callback is never invoked.
        FragmentManager fragmentManager = findActivityFragmentManager();
        if (fragmentManager == null) {
            return;
        }

        CampaignDishChooseFragment fragment = findOrCreateFragment(fragmentManager, CAMPAIGN_DISH_CHOOSE_TAG, CampaignDishChooseFragment.class);
        // Campaign data, order and cart go in before the listener and before isInManager,
        // following the same order as the other show methods.
        fragment.setCampaignData(campaign, currOrder, dishCart);
        fragment.setListener(callback);
        fragment.isInManager(fragmentManager);
    }

    /**
     * 绑定菜品及菜品列表，并显示活动菜品详情
     *
     * @param dish     菜品
     * @param dishList 菜品列表
     */
    public void showDishDetailCampaign(OrderDishBean dish, CampaignDiscountHandler discountHandler, List<OrderDishBean> dishList, CampaignDishDetailFragment.DishChangeListener listener) {
        if (PatchProxy.isSupport(new Object[]{dish, discountHandler, dishList, listener}, this, changeQuickRedirect, false, "7808198e86d8d5d280cd8fe33de22f18", 4611686018427387904L, new Class[]{OrderDishBean.class, CampaignDiscountHandler.class, List.class, CampaignDishDetailFragment.DishChangeListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dish, discountHandler, dishList, listener}, this, changeQuickRedirect, false, "7808198e86d8d5d280cd8fe33de22f18", new Class[]{OrderDishBean.class, CampaignDiscountHandler.class, List.class, CampaignDishDetailFragment.DishChangeListener.class}, Void.TYPE);
            return;
        }

        FragmentManager fragmentManager = findActivityFragmentManager();
        if (fragmentManager == null) {
            return;
        }

        // Shares its tag with showDishDetailWithCampaign; this path fills the fragment through
        // setDish with an explicit dish list, while that one uses setMenuDish with the cart.
        CampaignDishDetailFragment fragment = findOrCreateFragment(fragmentManager, DISH_DETAIL_CAMPAIGN_TAG, CampaignDishDetailFragment.class);
        fragment.setDish(dish, discountHandler, dishList);
        fragment.setCallback(listener);
        fragment.isInManager(fragmentManager);
    }

    /**
     * 显示菜品详情（包含活动）
     */
    public void showDishDetailWithCampaign(OrderDishBean currDishItem, DishCart dishCart, CampaignDiscountHandler discountInfoList, CampaignDishDetailFragment.DishChangeListener callback) {
        if (PatchProxy.isSupport(new Object[]{currDishItem, dishCart, discountInfoList, callback}, this, changeQuickRedirect, false, "b7465fbb42e230cd335250937054dbbe", 4611686018427387904L, new Class[]{OrderDishBean.class, DishCart.class, CampaignDiscountHandler.class, CampaignDishDetailFragment.DishChangeListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{currDishItem, dishCart, discountInfoList, callback}, this, changeQuickRedirect, false, "b7465fbb42e230cd335250937054dbbe", new Class[]{OrderDishBean.class, DishCart.class, CampaignDiscountHandler.class, CampaignDishDetailFragment.DishChangeListener.class}, Void.TYPE);
            return;
        }

        FragmentManager fragmentManager = findActivityFragmentManager();
        if (fragmentManager == null) {
            return;
        }

        // Reuses whatever CampaignDishDetailFragment is under the shared tag, so this call
        // replaces any dish set by showDishDetailCampaign.
        CampaignDishDetailFragment fragment = findOrCreateFragment(fragmentManager, DISH_DETAIL_CAMPAIGN_TAG, CampaignDishDetailFragment.class);
        fragment.setMenuDish(currDishItem, dishCart, discountInfoList);
        fragment.setCallback(callback);
        fragment.isInManager(fragmentManager);
    }

    /**
     * Returns null when the top activity is null or is not a FragmentActivity, because instanceof
     * is false in both cases; every caller checks for null before use.
     */
    private FragmentManager findActivityFragmentManager() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1593a86d4f2a94c954e5eac9b2570959", 4611686018427387904L, new Class[0], FragmentManager.class)) {
            return (FragmentManager) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1593a86d4f2a94c954e5eac9b2570959", new Class[0], FragmentManager.class);
        }
        FragmentManager fragmentManager = null;
        FragmentActivity fragmentActivity = null;
        if (AppUtils.getTopActivity() instanceof FragmentActivity) {
            fragmentActivity = (FragmentActivity) AppUtils.getTopActivity();
        }

        if (fragmentActivity != null) {
            fragmentManager = fragmentActivity.getSupportFragmentManager();
        }
        return fragmentManager;
    }

    /**
     * Keeps the fragment found by tag only when its class equals fragmentClass exactly, so a
     * subclass or any other class under that tag is replaced by a new instance. Example: the tag
     * holds a CampaignDishChooseFragment and that class is requested, so the existing object is
     * returned; if the tag is empty, a new one is made. A new fragment is not added to fm here.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T findOrCreateFragment(FragmentManager fm, String fragmentTag, Class<T> fragmentClass) {
        if (PatchProxy.isSupport(new Object[]{fm, fragmentTag, fragmentClass}, null, changeQuickRedirect, true, "b1c35d023bdad617fbd95701834d1e63", 4611686018427387904L, new Class[]{FragmentManager.class, String.class, Class.class}, Fragment.class)) {
            return (T) PatchProxy.accessDispatch(new Object[]{fm, fragmentTag, fragmentClass}, null, changeQuickRedirect, true, "b1c35d023bdad617fbd95701834d1e63", new Class[]{FragmentManager.class, String.class, Class.class}, Fragment.class);
        }
        Fragment fragment = fm.findFragmentByTag(fragmentTag);
        if (fragment == null || fragment.getClass() != fragmentClass) {
            try {
                // newInstance needs a public no-argument constructor; if it throws, the exception
                // is logged and not rethrown.
                fragment = fragmentClass.newInstance();
            } catch (Exception e) {
                LoganLogger.logThrowable(e);
            }
        }
        return (T) fragment;
    }
}
