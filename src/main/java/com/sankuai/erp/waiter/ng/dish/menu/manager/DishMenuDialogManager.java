/*
 * Opens the dish menu's pop-ups and dialogs through one shared instance from getInstance. Most
 * show methods use findOrCreateFragment to look up a fragment under a fixed tag in the given
 * FragmentManager, reusing it when its class matches and creating it otherwise. They then set the
 * dish or option data and pass the same manager to the fragment's isInManager. Comment dialogs and
 * action sheets are built fresh on each call and shown with show. A submitted comment comes back
 * through CommentDialogCallback into onCommentSubmitted. Each method first offers the call to
 * PatchProxy and runs its own body only when no redirect is reported.
 */
package com.sankuai.erp.waiter.ng.dish.menu.manager;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.platform.component.log.Logger;
import com.sankuai.erp.waiter.ng.dish.menu.data.DishCart;
import com.sankuai.erp.waiter.ng.dish.menu.view.BaseDishComboDetailFragment;
import com.sankuai.erp.waiter.ng.dish.menu.view.BaseOpsPopupWindowFragment;
import com.sankuai.erp.waiter.ng.dish.menu.view.CommentPopupWindowFragment;
import com.sankuai.erp.waiter.ng.dish.menu.view.DishCartDetailFragment;
import com.sankuai.erp.waiter.ng.dish.menu.view.DishComboDetailFragment;
import com.sankuai.erp.waiter.ng.dish.menu.view.DishComboPopupWindowFragment;
import com.sankuai.erp.waiter.ng.dish.menu.view.DishGoodsInfoFragment;
import com.sankuai.erp.waiter.ng.dish.menu.view.StringOpsPopupWindowFragment;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.erp.waiter.ng.widget.dialog.ActionSheetDialogFragment;
import com.sankuai.erp.waiter.ng.widget.dialog.CommentDialog;

import java.util.List;

public final class DishMenuDialogManager {
    /**
     * This one static field is passed to every PatchProxy call in this class, so instance methods
     * and static methods consult the same hook.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Each fragment kind has its own tag, so a lookup returns only a fragment registered for that
     * kind. A fragment of another class under the tag is replaced, not reused.
     */
    private static final String fixComboTag = "TAG_FIX_COMBO";
    private static final String commentTag = "TAG_DISH_COMMENT";
    private static final String dishDetailComboTag = "TAG_DISH_DETAIL_COMBO";
    private static final String dishDetailCartTag = "TAG_DISH_DETAIL_CART";
    private static final String goodsInfoTag = "TAG_GOODS_INFO";
    private static final String opsTag = "TAG_OPS";

    private static final String weightTag = "TAG_WEIGHT";
    private static final String multiSpecTag = "TAG_MULTI_SPEC";
    private static final String tempAddTag = "TAG_TEMP_ADD";

    /**
     * The first access to SingletonHolder runs its static initializer. JVM class initialization
     * happens once, so all callers share one instance without explicit locking.
     */
    public static DishMenuDialogManager getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "9226a4f8bb8c5dc53cb7eee9e7ea243f", 4611686018427387904L, new Class[0], DishMenuDialogManager.class)) {
            return (DishMenuDialogManager) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "9226a4f8bb8c5dc53cb7eee9e7ea243f", new Class[0], DishMenuDialogManager.class);
        }
        return SingletonHolder.getInstance();
    }

    /**
     * The constructor is private, so instances come only from SingletonHolder. The body holds
     * nothing beyond the patch check.
     */
    private DishMenuDialogManager() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0f362d432f5aa192ed30a8dfab7c87bc", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0f362d432f5aa192ed30a8dfab7c87bc", new Class[0], Void.TYPE);
            return;
        }
    }

    /**
     * This class is only initialized when getInstance first reaches it, which delays creating the
     * manager until it is needed.
     */
    private static class SingletonHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private static DishMenuDialogManager instance;

        static {
            // If the redirect takes over class initialization, this block does not assign
            // instance, and getInstance returns whatever the field holds.
            if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "d26fee87ab7e25d87cf4447358553f8c", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "d26fee87ab7e25d87cf4447358553f8c", new Class[0], Void.TYPE);
            } else {
                instance = new DishMenuDialogManager();
            }
        }

        private SingletonHolder() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4602c26222410932e059dd120c177da3", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4602c26222410932e059dd120c177da3", new Class[0], Void.TYPE);
            }
        }

        public static DishMenuDialogManager getInstance() {
            return instance;
        }
    }

    /**
     * 弹出购物车菜品详情
     */
    public void showDishCartDetail(FragmentManager fm, OrderDishBean orderDish, DishCart callback) {
        if (PatchProxy.isSupport(new Object[]{fm, orderDish, callback}, this, changeQuickRedirect, false, "7bb3be0da29474870a20994c01cfc61f", 4611686018427387904L, new Class[]{FragmentManager.class, OrderDishBean.class, DishCart.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fm, orderDish, callback}, this, changeQuickRedirect, false, "7bb3be0da29474870a20994c01cfc61f", new Class[]{FragmentManager.class, OrderDishBean.class, DishCart.class}, Void.TYPE);
        } else {
            // Same as the four-argument form with needCheckStatus set to false.
            showDishCartDetail(fm, orderDish, callback, false);
        }
    }

    public void showDishCartDetail(FragmentManager fm, OrderDishBean orderDish, DishCart callback, boolean needCheckStatus) {
        if (PatchProxy.isSupport(new Object[]{fm, orderDish, callback, new Byte(needCheckStatus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "7fc7812b6f0f560c728f080893cd2e1d", 4611686018427387904L, new Class[]{FragmentManager.class, OrderDishBean.class, DishCart.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fm, orderDish, callback, new Byte(needCheckStatus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "7fc7812b6f0f560c728f080893cd2e1d", new Class[]{FragmentManager.class, OrderDishBean.class, DishCart.class, Boolean.TYPE}, Void.TYPE);
        } else {
            // Reuses a DishCartDetailFragment found under dishDetailCartTag, or creates a new one.
            // bindDish runs before isInManager, so a reused fragment carries this call's dish,
            // cart and flag rather than the previous ones.
            DishCartDetailFragment fragment = findOrCreateFragment(fm, dishDetailCartTag, DishCartDetailFragment.class);
            fragment.bindDish(orderDish, callback, needCheckStatus);
            fragment.isInManager(fm);
        }
    }

    /**
     * 展示套餐搭配弹框
     *
     * @param builder         套餐搭配信息
     * @param comboDishLister 监听者
     */
    public void showDishComboDetail(BaseDishComboDetailFragment.ComboDetailBuilder builder, BaseDishComboDetailFragment.ComboDishListener comboDishLister) {
        if (PatchProxy.isSupport(new Object[]{builder, comboDishLister}, this, changeQuickRedirect, false, "2d31e32a2a22198ba2273987e12863ee", 4611686018427387904L, new Class[]{BaseDishComboDetailFragment.ComboDetailBuilder.class, BaseDishComboDetailFragment.ComboDishListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{builder, comboDishLister}, this, changeQuickRedirect, false, "2d31e32a2a22198ba2273987e12863ee", new Class[]{BaseDishComboDetailFragment.ComboDetailBuilder.class, BaseDishComboDetailFragment.ComboDishListener.class}, Void.TYPE);
        } else {
            // No manager is passed in, so the support manager of AppUtils.getTopActivity() is
            // used. This cast throws ClassCastException when the top activity is not a
            // FragmentActivity.
            FragmentManager fm = FragmentActivity.class.cast(AppUtils.getTopActivity()).getSupportFragmentManager();
            DishComboDetailFragment fragment = findOrCreateFragment(fm, dishDetailComboTag, DishComboDetailFragment.class);
            // Builder and listener are both set before isInManager, so a fragment reused from an
            // earlier call gets this call's combo data and listener.
            fragment.setParams(builder);
            fragment.setListener(comboDishLister);
            fragment.isInManager(fm);
        }
    }

    //弹出固定套餐弹框
    public void showFixComboPopup(FragmentManager fm, OrderDishBean dish, DishCart listener) {
        if (PatchProxy.isSupport(new Object[]{fm, dish, listener}, this, changeQuickRedirect, false, "2a76d642658c2a7bd0a635e781311fbe", 4611686018427387904L, new Class[]{FragmentManager.class, OrderDishBean.class, DishCart.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fm, dish, listener}, this, changeQuickRedirect, false, "2a76d642658c2a7bd0a635e781311fbe", new Class[]{FragmentManager.class, OrderDishBean.class, DishCart.class}, Void.TYPE);
        } else {
            // Same as the four-argument form with needCheckStatus set to false.
            showFixComboPopup(fm, dish, listener, false);
        }
    }

    public void showFixComboPopup(FragmentManager fm, OrderDishBean dish, DishCart listener, boolean needCheckStatus) {
        if (PatchProxy.isSupport(new Object[]{fm, dish, listener, new Byte(needCheckStatus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "34f9bb20f0da2e5c1e0abba0518d98a8", 4611686018427387904L, new Class[]{FragmentManager.class, OrderDishBean.class, DishCart.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fm, dish, listener, new Byte(needCheckStatus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "34f9bb20f0da2e5c1e0abba0518d98a8", new Class[]{FragmentManager.class, OrderDishBean.class, DishCart.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // Looked up under fixComboTag. For example, if a fragment of some other class sits under
        // that tag, findOrCreateFragment returns a new DishComboPopupWindowFragment instead.
        DishComboPopupWindowFragment fragment = findOrCreateFragment(fm, fixComboTag, DishComboPopupWindowFragment.class);

        fragment.bindDish(dish, listener, needCheckStatus);
        fragment.isInManager(fm);
    }

    public void showCommentDialog(FragmentManager fm, int hasPicLimit, int comment, @NonNull CommentPopupWindowFragment.CommentProvider callback) {
        if (PatchProxy.isSupport(new Object[]{fm, new Integer(hasPicLimit), new Integer(comment), callback}, this, changeQuickRedirect, false, "5e5f2ba4e078768f3bd1a35c62d885ea", 4611686018427387904L, new Class[]{FragmentManager.class, Integer.TYPE, Integer.TYPE, CommentPopupWindowFragment.CommentProvider.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fm, new Integer(hasPicLimit), new Integer(comment), callback}, this, changeQuickRedirect, false, "5e5f2ba4e078768f3bd1a35c62d885ea", new Class[]{FragmentManager.class, Integer.TYPE, Integer.TYPE, CommentPopupWindowFragment.CommentProvider.class}, Void.TYPE);
        } else {
            // A new CommentDialog is built on every call instead of being looked up by tag. It
            // starts from hasPicLimit, the provider's current comment from getComment, and the
            // comment value.
            CommentDialog dialog = CommentDialog.newInstance(hasPicLimit, callback.getComment(), comment);
            // Wrapping the provider is the only link back from the dialog. A submission goes
            // through CommentDialogCallback.onComment into onCommentSubmitted, which calls
            // setComment on this same provider.
            dialog.setCommentListener(new CommentDialogCallback(callback));
            dialog.show(fm, commentTag);
        }
    }

    /**
     * Static so CommentDialogCallback can call it without the shared instance. The text is passed
     * to setComment unchanged, empty included, and it is stored before dismiss, so the provider
     * already holds it when the dialog closes.
     */
    public static final void onCommentSubmitted(CommentPopupWindowFragment.CommentProvider submitter, CommentDialog dialog, String text) {
        if (PatchProxy.isSupport(new Object[]{submitter, dialog, text}, null, changeQuickRedirect, true, "4c0b01ae0a8243262856d08981a110ff", 4611686018427387904L, new Class[]{CommentPopupWindowFragment.CommentProvider.class, CommentDialog.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{submitter, dialog, text}, null, changeQuickRedirect, true, "4c0b01ae0a8243262856d08981a110ff", new Class[]{CommentPopupWindowFragment.CommentProvider.class, CommentDialog.class, String.class}, Void.TYPE);
        } else {
            submitter.setComment(text);
            dialog.dismiss();
        }
    }

    //弹出查看菜品详情
    public void showGoodsInfo(FragmentManager fragmentManager, OrderDishBean dish) {
        if (PatchProxy.isSupport(new Object[]{fragmentManager, dish}, this, changeQuickRedirect, false, "345000608cc4d22709ac649fa4f87b8f", 4611686018427387904L, new Class[]{FragmentManager.class, OrderDishBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fragmentManager, dish}, this, changeQuickRedirect, false, "345000608cc4d22709ac649fa4f87b8f", new Class[]{FragmentManager.class, OrderDishBean.class}, Void.TYPE);
            return;
        }

        // The dish is set before isInManager, so a DishGoodsInfoFragment reused from goodsInfoTag
        // holds this dish and not the one from a previous call.
        DishGoodsInfoFragment fragment = findOrCreateFragment(fragmentManager, goodsInfoTag, DishGoodsInfoFragment.class);

        fragment.setOrderDish(dish);
        fragment.isInManager(fragmentManager);
    }

    public void showOpsPopup(FragmentManager fm, List<String> ops, boolean isSingle, BaseOpsPopupWindowFragment.OnItemClickListener<String> listener) {
        if (PatchProxy.isSupport(new Object[]{fm, ops, new Byte(isSingle ? (byte) 1 : (byte) 0), listener}, this, changeQuickRedirect, false, "746187474fd495526c377bc26c292064", 4611686018427387904L, new Class[]{FragmentManager.class, List.class, Boolean.TYPE, BaseOpsPopupWindowFragment.OnItemClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fm, ops, new Byte(isSingle ? (byte) 1 : (byte) 0), listener}, this, changeQuickRedirect, false, "746187474fd495526c377bc26c292064", new Class[]{FragmentManager.class, List.class, Boolean.TYPE, BaseOpsPopupWindowFragment.OnItemClickListener.class}, Void.TYPE);
            return;
        }
        // isSingle travels with the items through setItems, and the listener is typed to String
        // items to match the list of strings passed in.
        StringOpsPopupWindowFragment fragment = findOrCreateFragment(fm, opsTag, StringOpsPopupWindowFragment.class);
        fragment.setItems(ops, isSingle);
        fragment.setListener(listener);
        fragment.isInManager(fm);
    }

    public void showActionSheet(FragmentManager fm, List<List<String>> sheetData, boolean showCancel, ActionSheetDialogFragment.ItemClickListener<String> listener) {
        if (PatchProxy.isSupport(new Object[]{fm, sheetData, new Byte(showCancel ? (byte) 1 : (byte) 0), listener}, this, changeQuickRedirect, false, "62c2cb72d53d4648f41664f098292bfa", 4611686018427387904L, new Class[]{FragmentManager.class, List.class, Boolean.TYPE, ActionSheetDialogFragment.ItemClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fm, sheetData, new Byte(showCancel ? (byte) 1 : (byte) 0), listener}, this, changeQuickRedirect, false, "62c2cb72d53d4648f41664f098292bfa", new Class[]{FragmentManager.class, List.class, Boolean.TYPE, ActionSheetDialogFragment.ItemClickListener.class}, Void.TYPE);
            return;
        }
        // Built new on every call, with no lookup, and shown under the same literal tag as the
        // flat-list overload. sheetData is a list of groups, each a list of labels, handed to
        // setItemGroups.
        ActionSheetDialogFragment dialogFragment = new ActionSheetDialogFragment();
        dialogFragment.setItemGroups(sheetData);
        dialogFragment.setShowCancel(showCancel);
        dialogFragment.setDismissListener(listener);
        dialogFragment.show(fm, "action_sheet_dialog_fragment");
    }

    public void showSimpleActionSheet(FragmentManager fm, List<String> sheetData, boolean showCancel, ActionSheetDialogFragment.ItemClickListener listener) {
        if (PatchProxy.isSupport(new Object[]{fm, sheetData, new Byte(showCancel ? (byte) 1 : (byte) 0), listener}, this, changeQuickRedirect, false, "cca3096e884be8e3f6f05f3bae61e6de", 4611686018427387904L, new Class[]{FragmentManager.class, List.class, Boolean.TYPE, ActionSheetDialogFragment.ItemClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fm, sheetData, new Byte(showCancel ? (byte) 1 : (byte) 0), listener}, this, changeQuickRedirect, false, "cca3096e884be8e3f6f05f3bae61e6de", new Class[]{FragmentManager.class, List.class, Boolean.TYPE, ActionSheetDialogFragment.ItemClickListener.class}, Void.TYPE);
        } else {
            // Delegates to the flat-list overload with viewCreatedListener set to null. Here
            // listener is the raw ItemClickListener type, so its item type is not checked at
            // compile time.
            showActionSheet(fm, sheetData, showCancel, listener, null);
        }
    }

    public void showActionSheet(FragmentManager fm, List<String> sheetData, boolean showCancel, ActionSheetDialogFragment.ItemClickListener listener, ActionSheetDialogFragment.ViewCreatedListener viewCreatedListener) {
        if (PatchProxy.isSupport(new Object[]{fm, sheetData, new Byte(showCancel ? (byte) 1 : (byte) 0), listener, viewCreatedListener}, this, changeQuickRedirect, false, "8531b115b088a27ff53b205e280630f7", 4611686018427387904L, new Class[]{FragmentManager.class, List.class, Boolean.TYPE, ActionSheetDialogFragment.ItemClickListener.class, ActionSheetDialogFragment.ViewCreatedListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fm, sheetData, new Byte(showCancel ? (byte) 1 : (byte) 0), listener, viewCreatedListener}, this, changeQuickRedirect, false, "8531b115b088a27ff53b205e280630f7", new Class[]{FragmentManager.class, List.class, Boolean.TYPE, ActionSheetDialogFragment.ItemClickListener.class, ActionSheetDialogFragment.ViewCreatedListener.class}, Void.TYPE);
            return;
        }
        // The flat list goes to setItems rather than setItemGroups. viewCreatedListener is
        // forwarded as given, including null from showSimpleActionSheet.
        ActionSheetDialogFragment dialogFragment = new ActionSheetDialogFragment();
        dialogFragment.setItems(sheetData);
        dialogFragment.setShowCancel(showCancel);
        dialogFragment.setDismissListener(listener);
        dialogFragment.setViewCreatedListener(viewCreatedListener);
        dialogFragment.show(fm, "action_sheet_dialog_fragment");
    }

    /**
     * 查找或创建任意Fragment
     */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T findOrCreateFragment(FragmentManager fm, String tag, Class<T> clazz) {
        // Generic lookup shared by the show methods that reuse fragments; the caller supplies the
        // manager, the tag and the exact class it expects back.
        if (PatchProxy.isSupport(new Object[]{fm, tag, clazz}, null, changeQuickRedirect, true, "e8f1095e37f05e43b4b1eae17df1c8db", 4611686018427387904L, new Class[]{FragmentManager.class, String.class, Class.class}, Fragment.class)) {
            return (T) PatchProxy.accessDispatch(new Object[]{fm, tag, clazz}, null, changeQuickRedirect, true, "e8f1095e37f05e43b4b1eae17df1c8db", new Class[]{FragmentManager.class, String.class, Class.class}, Fragment.class);
        }
        // findFragmentByTag gives the fragment under tag, or null when there is none. The class is
        // compared exactly, so a subclass of clazz is replaced too. newInstance needs an
        // accessible no-argument constructor.
        Fragment fragment = fm.findFragmentByTag(tag);
        if (fragment == null || fragment.getClass() != clazz) {
            try {
                fragment = clazz.newInstance();
            } catch (Exception e) {
                // On a construction failure the exception is only logged, and the method goes on
                // to return the lookup result, which is null when nothing was found under the tag.
                Logger.error(e);
            }
        }
        // Type erasure makes this cast unchecked, which is what the SuppressWarnings annotation
        // covers.
        return (T) fragment;
    }

}
