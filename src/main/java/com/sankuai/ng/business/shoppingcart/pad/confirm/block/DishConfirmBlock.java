/*
 * Shows the dishes waiting to be ordered in a one-column list and lets the user attach a comment
 * to a dish. setData reaches bindDishes only when the goods list is non-empty; the first bind
 * builds the adapter, its click listeners and a one-time operation tip, and later binds only swap
 * the goods. Tapping or long-pressing a row passes its goods item through a permission check to an
 * action sheet, whose comment entry opens a comment dialog; confirming writes the comment onto the
 * goods and asks the fragment to reload the order.
 */
package com.sankuai.ng.business.shoppingcart.pad.confirm.block;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.common.pad.mode.PadWaiterModeManager;
import com.sankuai.ng.business.common.util.PermissionChecker2;
import com.sankuai.ng.business.shoppingcart.mobile.cart.bean.CartGoodsItemVO;
import com.sankuai.ng.business.shoppingcart.mobile.cart.bean.ToOrderDishVO;
import com.sankuai.ng.business.shoppingcart.pad.confirm.ConfirmConstants;
import com.sankuai.ng.business.shoppingcart.pad.confirm.OrderConfirmFragment;
import com.sankuai.ng.business.shoppingcart.pad.confirm.adapter.ClickableGoodsAdapter;
import com.sankuai.ng.business.shoppingcart.pad.confirm.adapter.ConfirmGoodsAdapter;
import com.sankuai.ng.business.shoppingcart.pad.confirm.adapter.holder.GoodsItemViewHolder;
import com.sankuai.ng.business.shoppingcart.sdk.operate.CommentHelper;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.preference.PreferenceFactory;
import com.sankuai.ng.common.utils.ActivityUtils;
import com.sankuai.ng.common.utils.KeyboardUtils;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.common.widget.mobile.dialog.ActionSheetDialogFragment;
import com.sankuai.ng.common.widget.mobile.dialog.CommentDialog;
import com.sankuai.ng.common.widget.tips.TipsPopupBuilder;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.SchedulerUtils;
import com.sankuai.ng.common.posui.widgets.label.CommentEnum;
import com.sankuai.ng.permission.Permissions;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class DishConfirmBlock extends BaseConfirmBlock<ToOrderDishVO> {
    private static final String LOG_TAG = "ORDER_CONFIRM_TAG";
    // 普通菜品列表
    private RecyclerView mDishList;
    private ClickableGoodsAdapter mDishAdapter;
    private ToOrderDishVO mDishData;
    /**
     * Looked up with the same id as CheckoutBlock's confirm button, so whichever block binds last
     * sets its enabled state.
     */
    private TextView mConfirmButton;

    @Override
    protected boolean shouldHide(ToOrderDishVO data) {
        return hasDishes(data);
    }

    @Override
    protected void onHidden(ToOrderDishVO data) {
        bindDishes(data);
    }

    @Override
    public void bindViews(@NonNull OrderConfirmFragment fragment) {
        super.bindViews(fragment);
        mDishList = findView(R.id.rv_normal_dish);
        mConfirmButton = findView(R.id.btn_confirm);
    }

    protected boolean hasDishes(ToOrderDishVO data) {
        // Null data and an empty goods list both count as nothing to show; with two goods the list
        // is shown and bound.
        return data != null && !CollectionUtils2.isEmpty(data.goods);
    }

    @Override
    protected void setVisible(boolean visible) {
        mDishList.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    protected void bindDishes(final ToOrderDishVO data) {
        // The adapter and its listeners are created once; the listeners below read the
        // ToOrderDishVO from the latest call, so row clicks match the goods the adapter shows.
        mDishData = data;
        if (mDishAdapter == null) {
            mDishAdapter = new ClickableGoodsAdapter(data.goods);
            mDishAdapter.setClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onAddDishClicked(v);
                }
            });
            // A GridLayoutManager with a span count of 1 lays the rows out as a single vertical
            // column.
            mDishList.setLayoutManager(new GridLayoutManager(mDishList.getContext(), 1));
            mDishAdapter.bindRecyclerView(mDishList);
            DividerItemDecoration divider = new DividerItemDecoration(mDishList.getContext(), DividerItemDecoration.VERTICAL);
            divider.setDrawable(ResourceUtils.getDrawable(R.drawable.shopping_pad_grey_divider));
            mDishList.addItemDecoration(divider);
            mDishAdapter.setOnItemClickListener(new ConfirmGoodsAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(ConfirmGoodsAdapter adapter, View view, int position) {
                    onDishItemClick(mDishData, adapter, view, position);
                }
            });
            mDishAdapter.setOnItemLongClickListener(new ConfirmGoodsAdapter.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(ConfirmGoodsAdapter adapter, View view, int position) {
                    return onDishItemLongClick(mDishData, adapter, view, position);
                }
            });
            // Only scheduled on the first bind, so the tip is considered at most once per block
            // instance.
            scheduleOperationTip();
        } else {
            Logger2.info("ORDER_CONFIRM_TAG", "更新待点餐的菜品 列表，data.goods=", CollectionUtils2.size(data.goods));
            mDishAdapter.setGoodsItems(data.goods);
        }
        // bindDishes is only reached through setData when goods is non-empty, so this normally
        // enables the button.
        mConfirmButton.setEnabled(!CollectionUtils2.isEmpty(data.goods));
    }

    private void onAddDishClicked(View view) {
        // Same host call as a tap on GiftBlock's layout.
        getHost().onStop();
    }


    final void onDishItemClick(ToOrderDishVO data, ConfirmGoodsAdapter adapter, View view, int position) {
        // Positions are checked against the list of the latest bound data; an out-of-range index,
        // e.g. position 3 with three goods, is ignored.
        if (CollectionUtils2.isEmpty(data.goods) || position < 0 || position >= data.goods.size()) {
            return;
        }
        CartGoodsItemVO<String> item = data.goods.get(position);
        if (item != null) {
            showDishOps(item);
        }
    }

    final boolean onDishItemLongClick(ToOrderDishVO data, ConfirmGoodsAdapter adapter, View view, int position) {
        if (CollectionUtils2.isEmpty(data.goods) || position < 0 || position >= data.goods.size()) {
            // Returns true on every path, including ignored positions, so the long press is always
            // reported as consumed.
            return true;
        }
        CartGoodsItemVO<String> item = data.goods.get(position);
        if (item != null) {
            showDishOps(item);
        }
        return true;
    }

    private void scheduleOperationTip() {
        // The flag defaults to true and is only set to false after the tip has been shown in
        // waiter mode.
        boolean isOperationTipNeverShowed = PreferenceFactory.getInstance().getPreference("pad_order_confirm_sp")
                .getBoolean("sp_key_pad_cart_oper_tip", true);
        // Customer mode shows the tip on every first bind; waiter mode shows it only while the
        // stored flag is still true.
        boolean shouldShowTip = PadWaiterModeManager.getInstance().isCustomerMode() || (PadWaiterModeManager.getInstance().isWaiterMode() && isOperationTipNeverShowed);
        if (shouldShowTip) {
            // Delayed 300 ms on the UI scheduler so the list has a chance to lay out its first row
            // before the tip looks for an anchor.
            SchedulerUtils.ui()
                    .scheduleDirect(new Runnable() {
                        @Override
                        public void run() {
                            showOperationTip();
                        }
                    }, 300, TimeUnit.MILLISECONDS);
        }
    }

    final void showOperationTip() {
        View anchor = findFirstDishView();
        Activity activity = mFragment.getActivity();
        // The delayed task may run after the screen changed, so it gives up without a visible
        // first row, a ViewGroup root view, or a live activity.
        if (null == anchor || null == mFragment.getView() || !(mFragment.getView() instanceof ViewGroup) || !anchor.isShown() ||
                null == activity || activity.isDestroyed() || activity.isFinishing()) {
            return;
        }
        try {
            String[] tips = new String[]{ResourceUtils.getString(R.string.shopping_pad_cart_operation_tip)};
            new TipsPopupBuilder().setTips(tips).setActivity(activity).build().showAt(anchor, 2);
            // 服务员模式下提示只展示一次
            if (PadWaiterModeManager.getInstance().isWaiterMode()) {
                Logger2.info("ORDER_CONFIRM_TAG", "waiter mode dish tip show setting to false");
                PreferenceFactory.getInstance().getPreference("pad_order_confirm_sp")
                        .putBoolean("sp_key_pad_cart_oper_tip", false).apply();
            }
        } catch (Exception e) {
            Logger2.error(LOG_TAG, "显示操作tip出错 ", e);
        }
    }

    private View findFirstDishView() {
        if (mDishList == null) {
            return null;
        }
        // Returns null when the list is not set up or position 0 has no holder; otherwise that
        // holder's goods-name view becomes the tip's anchor.
        GoodsItemViewHolder viewHolder = (GoodsItemViewHolder) mDishList.findViewHolderForAdapterPosition(0);
        return viewHolder == null ? null : viewHolder.getGoodsNameView();
    }

    private void showDishOps(CartGoodsItemVO item) {
        // Items without an IGoods are only logged; without the GOODS_COMMENT permission nothing is
        // shown.
        if (item != null && item.getIGoods() != null) {
            boolean hasPermission = PermissionChecker2.getInstance().checkPermission(Permissions.Menu.GOODS_COMMENT, false);
            if (!hasPermission) {
                return;
            }
            // Built as a new list so the sheet gets its own list rather than the shared
            // DISH_COMMENT_TAGS constant.
            List<String> contents = new ArrayList<>(ConfirmConstants.DISH_COMMENT_TAGS);
            FragmentManager fragmentManager = mFragment.getFragmentManager();
            if (fragmentManager != null) {
                showActionSheet(fragmentManager, contents, true, new DishActionListener(item), null);
            } else {
                Logger2.error(LOG_TAG, "launchOrderDishOpsFragment fragmentManager is null!");
            }
        } else {
            Logger2.error("菜品数据不能为空");
        }
    }

    private void showActionSheet(FragmentManager fragmentManager, List<String> contents, boolean isShowCancelItem,
                                 ActionSheetDialogFragment.OnItemClickListener actionSheetItemClickListener,
                                 ActionSheetDialogFragment.OnViewCreatedListener actionSheetViewCreatedListener) {
        // Builds a sheet of string items; the cancel flag and both listeners pass straight
        // through, and showDishOps passes null for the view-created listener.
        ActionSheetDialogFragment<String> fragment = new ActionSheetDialogFragment<>();
        fragment.setItems(contents);
        fragment.setShowCancelItem(isShowCancelItem);
        fragment.setItemClickListener(actionSheetItemClickListener);
        fragment.setViewCreatedListener(actionSheetViewCreatedListener);
        fragment.show(fragmentManager, "action_sheet_dialog_fragment");
    }

    class DishActionListener implements ActionSheetDialogFragment.OnItemClickListener<String> {
        private CartGoodsItemVO<String> mItem;

        public DishActionListener(CartGoodsItemVO<String> item) {
            mItem = item;
        }

        @Override
        public void onItemClick(DialogFragment dialog, String content) {
            // Only the entry whose text equals 菜品备注 opens the comment dialog; every choice,
            // including that one, then dismisses the sheet with state loss allowed.
            if (TextUtils.equals("菜品备注", content)) {
                showDishComment(mItem);
            }
            dialog.dismissAllowingStateLoss();
        }
    }

    private void showDishComment(final CartGoodsItemVO<String> item) {
        if (mFragment.getActivity() != null) {
            // Unlike the action sheet, which used the fragment's FragmentManager, the dialog goes
            // on the activity's support FragmentManager; with no activity nothing opens.
            FragmentManager fragmentManager = mFragment.getActivity().getSupportFragmentManager();
            if (null != fragmentManager) {
                // The goods item's current comment pre-fills the dialog.
                showCommentDialog(fragmentManager, item.getIGoods().getComment(), new CommentDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(CommentDialog dialog, String comment) {
                        saveComment(item, dialog, comment);
                    }
                });
            }
        }
    }

    private void saveComment(CartGoodsItemVO<String> item, CommentDialog dialog, String comment) {
        // The comment is written onto the goods object itself, and reloadOrder then lets the
        // fragment reload the order with it.
        item.getIGoods().setComment(comment);
        mFragment.reloadOrder();
    }

    private void showCommentDialog(FragmentManager fragmentManager, String comment,
                                   @NonNull final CommentDialog.OnConfirmListener listener) {
        // 构建CommentView的参数，并添加监听器，等待用户操作
        List<String> strings = CommentHelper.getCommentContents(CommentEnum.OPERATION_COMMENT_DISHES_OPERATION);
        // Recommended comments come from the dishes-operation comment type and are turned into an
        // array for CommentDialog.newInstance.
        String[] recommendComments = strings.toArray(new String[strings.size()]);

        CommentDialog dialog = CommentDialog.newInstance(recommendComments, comment,
                ResourceUtils.getString(R.string.shopping_pad_order_dialog_comment_hint), false);
        // The caller's listener is wrapped so the dialog is dismissed right after the comment is
        // handed over.
        dialog.setConfirmListener(new CommentDialog.OnConfirmListener() {
            @Override
            public void onConfirm(final CommentDialog dialog, final String comment) {
                notifyCommentSelected(listener, dialog, comment);
            }
        });
        dialog.setDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Closing the dialog in any way schedules hiding the soft keyboard.
                hideKeyboard();
            }
        });
        dialog.show(fragmentManager, "TAG_DISH_COMMENT");
    }

    static void notifyCommentSelected(final CommentDialog.OnConfirmListener listener, final CommentDialog dialog, final String comment) {
        // The listener runs before dismiss, so the comment is saved and the reload requested while
        // the dialog is still showing.
        listener.onConfirm(dialog, comment);
        dialog.dismiss();
    }

    private void hideKeyboard() {
        // Hidden 100 ms later on the UI scheduler, against whatever activity is on top at that
        // moment.
        SchedulerUtils.ui()
                .scheduleDirect(new Runnable() {
                    @Override
                    public void run() {
                        KeyboardUtils.hideSoftInput(ActivityUtils.getTopActivity());
                    }
                }, 100, TimeUnit.MILLISECONDS);
    }
}
