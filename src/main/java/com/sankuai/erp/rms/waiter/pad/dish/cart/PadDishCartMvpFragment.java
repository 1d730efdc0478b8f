/*
 * Shows the shared DishCart order as a cart inside a pad fragment. On creation it reads an order
 * id from its arguments, takes that id's menu data from DishMenuCache and builds a
 * DishCartPresenter over it. It then observes the menu data, so that price, campaign tip and dish
 * list redraw together on each change. Prices come from OrderCalculator over the shared order. The
 * presenter drives cart clearing, stock retry, later-dish marking and order cancellation, and
 * calls back into this view's dialog methods. Closing goes through dismissSelf, which removes the
 * fragment and tells an optional OnCartClosedListener.
 */
package com.sankuai.erp.rms.waiter.pad.dish.cart;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sankuai.ng.commonutils.CollectionUtils;
import com.sankuai.erp.base.service.utils.AppPreferences;
import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.base.service.utils.DialogUtils2;
import com.sankuai.erp.platform.component.log.Logger;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.rms.waiter.pad.order.confirm.activity.PadOrderConfirmActivity;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.app.AbsFragment;
import com.sankuai.erp.waiter.ng.calculate.OrderCalculator;
import com.sankuai.erp.waiter.ng.campaign.CampaignChooseFragment;
import com.sankuai.erp.waiter.ng.campaign.factory.OrderPriceCalculator;
import com.sankuai.erp.waiter.ng.campaign.view.CampaignTipView;
import com.sankuai.erp.waiter.ng.config.ConfigLoader;
import com.sankuai.erp.waiter.ng.dish.menu.DishMenuContract;
import com.sankuai.erp.waiter.ng.dish.menu.DishCartPresenter;
import com.sankuai.erp.waiter.ng.dish.menu.data.event.DishEventTypes;
import com.sankuai.erp.waiter.ng.dish.menu.factory.OrderCartFactory;
import com.sankuai.erp.waiter.ng.dish.menu.manager.DishCart;
import com.sankuai.erp.waiter.ng.dish.menu.manager.DishMenuCache;
import com.sankuai.erp.waiter.ng.dish.menu.manager.DishMenuDialogManager;
import com.sankuai.erp.waiter.ng.dish.menu.utils.OrderDishUtils;
import com.sankuai.erp.waiter.ng.dish.menu.view.CommentPopupWindowFragment;
import com.sankuai.erp.waiter.ng.dish.menu.view.ScrollViewWithMaxHeight;
import com.sankuai.erp.waiter.ng.dish.menu.view.adapter.DishCartAdapter;
import com.sankuai.erp.waiter.ng.dish.menu.view.adapter.PadDishCartAdapter;
import com.sankuai.erp.waiter.ng.event.action.DismissAction;
import com.sankuai.erp.waiter.ng.order.OrderUtil2;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.erp.waiter.ng.tech.util.AppHelper;
import com.sankuai.erp.waiter.ng.widget.dialog.ActionSheetDialogFragment;
import com.sankuai.erp.waiter.ng.widget.dialog.CancelOrderDialog;
import com.sankuai.erp.waiter.ng.widget.dialog.ConfirmDialog;
import com.sankuai.erp.waiter.ng.widget.dialog.DishSelectDialog;
import com.sankuai.erp.waiter.ng.widget.tips.TipsHandler;
import com.sankuai.erp.waiter.ng.widget.ToastUtils;
import com.sankuai.erp.waiter.service.core.utils.AnalyticsUtils;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.erp.waiter.service.core.utils.JsonUtils;
import com.sankuai.erp.waiter.utils.MoneyUtils;
import com.sankuai.erp.waiter.utils.ResourceUtils;
import com.sankuai.erp.waiter.widget.ThrottledClickListener;
import com.sankuai.ng.rxbus.RxBus;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.order.calculator.calculate.OrderCalculateResult;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.DiscountHandleResult;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * Pad cart screen for DishMenuContract.View2. It works on the shared DishCart order and on the
 * MenuData cached per order id, and it closes by removing itself from its FragmentManager.
 */
public class PadDishCartMvpFragment extends AbsFragment implements DishMenuContract.View2 {
    public static final int STATE_NORMAL = 1;
    public static final int STATE_SPLIT = 2;
    protected static final String RESULT_CODE_KEY = "RESULT_CODE";
    protected static final int REQUEST_CODE_DEFAULT = 1;
    private static final String TAG = "PadDishCartMvpFragment";
    private static final String KEY_ORDER_ID = "key_order_id";
    /**
     * onClick ignores any click that comes less than this many milliseconds after the last
     * accepted click.
     */
    private static final long CLICK_INTERVAL_MS = 600L;
    /**
     * Holds the two RxBus subscriptions made in subscribeRxBus; onDestroyView clears them.
     */
    protected final CompositeDisposable disposables = new CompositeDisposable();
    @BindView(R.id.cart_rv)
    RecyclerView mRecyclerView;
    /**
     * Footer overlay, made visible while more list content lies below the visible area.
     */
    @BindView(2131493799)
    View mFooterTopCover;
    @BindView(R.id.cart_do_order)
    TextView mDinnerOrder;
    @BindView(R.id.cart_price)
    TextView mPrice;
    @BindView(R.id.cart_comment)
    TextView mComment;
    @BindView(2131493797)
    TextView mDishCount;
    @BindView(R.id.cart_price_sum)
    TextView mDishMsg;
    /**
     * Container whose measured height footerCoverUpdater compares with the list's measured height.
     */
    @BindView(2131493803)
    ScrollViewWithMaxHeight mDishRecyclerViewContainer;
    @BindView(R.id.cart_campaign_layout)
    FrameLayout mCampaignTipLayout;
    @BindView(R.id.cart_campaign_tip)
    CampaignTipView mCampaignTipView;
    /**
     * Per-order data from DishMenuCache holding the dishes and the order note. It stays null until
     * loadOrder succeeds, and its notifications drive cartObserver.
     */
    private com.sankuai.erp.waiter.ng.dish.menu.data.DishCart menuData;
    private DishMenuContract.Presenter presenter;
    private DishCartAdapter adapter;
    private OnCartClosedListener onFinishedListener = null;
    private long lastClickTime;
    private int position = -1;
    /**
     * Registered on menuData in loadOrder and removed in onDestroyView. Price and campaign update
     * first, and the header update syncs the order's goods from menuData before the adapter
     * reloads and redraws its rows.
     */
    private Observer cartObserver = new Observer() {
        @Override
        public void update(Observable observable, Object o) {
            updatePriceAndCampaginUI();
            adapter.reloadDishes();
            adapter.notifyDataSetChanged();
        }
    };
    /**
     * Used by the comment dialog to read and write the note on menuData. setComment also updates
     * the visible comment text at once, without waiting for a refresh.
     */
    private CommentPopupWindowFragment.CommentProvider commentListener = new CommentPopupWindowFragment.CommentProvider() {
        @Override
        public String getComment() {
            return menuData.getNote();
        }

        @Override
        public void setComment(String comment) {
            mComment.setText(comment);
            menuData.setNote(comment);
        }
    };
    private ActionSheetDialogFragment.ItemClickListener<String> actionSheetListener = new ActionSheetDialogFragment.ItemClickListener<String>() {
        @Override
        public void onItemSelected(DialogFragment dialog, String message) {
            // Action-sheet labels are matched by exact text. A label that matches none of these
            // still dismisses the sheet.
            if (TextUtils.equals("撤台", message)) {
                revokeTable();
            } else if (TextUtils.equals("撤单", message)) {
                cancelOrder();
            } else if (TextUtils.equals("拼桌", message)) {
                mergeTable();
            } else if (TextUtils.equals("转台", message)) {
                transferTable();
            } else if (TextUtils.equals("并台", message)) {
                combineTable();
            } else if (TextUtils.equals("等叫", message)) {
                presenter.selectLaterDishes();
            }

            // Allowing state loss keeps the dismissal from throwing when it runs after the host
            // has saved its state.
            dialog.dismissAllowingStateLoss();
        }
    };
    /**
     * Applies a confirmed campaign choice to the shared order in place. The order keeps its
     * identity while its discount and goods lists are replaced by those of the chosen order.
     */
    private CampaignChooseFragment.ConfirmListener campaignListener = new CampaignChooseFragment.ConfirmListener() {
        @Override
        public void onConfirm(List<Long> rejectedDiscountIdList, Order order, com.sankuai.erp.waiter.ng.dish.menu.data.DishCart menuData) {
            // The ids passed in are stored as rejected discounts on DishCart before the lists are
            // replaced.
            DishCart.getInstance().setDiscountIds(rejectedDiscountIdList);
            Order target = DishCart.getInstance().getOrder();
            // Null lists are created first so that the clear and addAll calls below always have a
            // list to work on.
            if (target.getDiscounts() == null) {
                target.setDiscounts(new ArrayList<>());
            }
            target.getDiscounts().clear();
            if (!CollectionUtils2.isEmpty(order.getDiscounts())) {
                target.getDiscounts().addAll(order.getDiscounts());
            }

            if (target.getGoods() == null) {
                target.setGoods(new ArrayList<>());
            }
            target.getGoods().clear();
            if (!CollectionUtils2.isEmpty(order.getGoods())) {
                target.getGoods().addAll(order.getGoods());
            }
            // Qualified with the outer instance because the parameter named menuData shadows the
            // field. notifyRefresh then fires cartObserver, which redraws the cart.
            PadDishCartMvpFragment.this.menuData.copyFrom(menuData);
            PadDishCartMvpFragment.this.menuData.notifyRefresh();
        }
    };
    // 列表高度超出容器时显示底部遮罩
    private Runnable footerCoverUpdater = new Runnable() {
        @Override
        public void run() {
            // Example: a list measured at 900 px in a 600 px container shows the cover; a 400 px
            // list hides it.
            boolean showCover = mRecyclerView.getMeasuredHeight() > mDishRecyclerViewContainer.getMeasuredHeight();
            mFooterTopCover.setVisibility(showCover ? View.VISIBLE : View.GONE);
        }
    };
    private String pageTag;

    /**
     * The id is read back by loadOrder. An empty id makes onCreateContentView close the fragment
     * and return null.
     */
    public static PadDishCartMvpFragment newInstance(String orderId) {
        PadDishCartMvpFragment fragment = new PadDishCartMvpFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_ORDER_ID, orderId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // The subscriptions are made before the load check, so they exist even when this method
        // returns null.
        subscribeRxBus();
        View view = inflater.inflate(R.layout.nw_pad_dish_cart_fragment, container, false);
        ButterKnife.bind(this, view);

        // On a failed load the fragment removes itself and returns no view.
        if (!initOrderData()) {
            dismissSelf();
            return null;
        }
        setupAdapter();

        // Draws price and campaign once, because cartObserver only fires on later changes.
        updatePriceAndCampaginUI();
        // Also installs the scroll listener that keeps the footer cover in step with scrolling.
        detachFromParent(view);
        AnalyticsUtils.reportPageEvent(getLogTag(), "c_eco_y48fcu5m", null);
        return view;
    }

    private void setupAdapter() {
        // The adapter receives both the menu data and the shared order instance.
        adapter = new PadDishCartAdapter(getContext(), menuData, DishCart.getInstance().getOrder());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
    }

    private void detachFromParent(View view) {
        // Hides the campaign area, the comment views, the price sum and the footer container in
        // this pad layout.
        view.findViewById(R.id.cart_campaign_layout).setVisibility(View.GONE);
        view.findViewById(R.id.cart_comment).setVisibility(View.GONE);
        view.findViewById(R.id.cart_comment_label).setVisibility(View.GONE);
        view.findViewById(R.id.cart_comment_more).setVisibility(View.GONE);
        view.findViewById(R.id.cart_price_sum).setVisibility(View.GONE);
        view.findViewById(R.id.pad_dish_cart_footer_container).setVisibility(View.GONE);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // canScrollVertically(1) is true while content remains below, so the cover shows
                // until the list reaches its end.
                boolean showCover = recyclerView.canScrollVertically(1);
                mFooterTopCover.setVisibility(showCover ? View.VISIBLE : View.GONE);
            }
        });
    }

    private boolean initOrderData() {
        // When checkLoginState returns true the load stops here. Unlike a missing order, this path
        // logs nothing and shows no toast.
        if (ConfigLoader.checkLoginState()) {
            return false;
        }
        Bundle args = getArguments();
        // Null arguments and a failed loadOrder both lead to an error log and a toast.
        boolean ok = args != null && loadOrder(args);
        if (!ok) {
            LoganLogger.error(TAG, "DishCartActivity order`id or order is null");
            ToastUtils.show("订单为空，请返回重试");
        }
        return ok;
    }

    /**
     * Succeeds only with a non-empty id and an order already present in DishCart. The presenter is
     * created only on success, so presenter and menuData both stay null after a failure.
     */
    private boolean loadOrder(Bundle arguments) {
        String orderId = arguments.getString(KEY_ORDER_ID);
        if (TextUtils.isEmpty(orderId) || DishCart.getInstance().getOrder() == null) {
            return false;
        }
        presenter = new DishCartPresenter();
        menuData = DishMenuCache.getInstance().getOrCreateMenu(orderId);
        presenter.setDishCart(menuData);
        menuData.addObserver(cartObserver);
        return true;
    }

    private void showCartTip() {
        if (!AppPreferences.getPreferences().getBoolean("sp_key_cart_tip", true)) {
            return;
        }
        AppHelper.runOnMainThreadDelayed(() -> {
            if (mRecyclerView.getChildCount() <= 0
                || getActivity() == null) {
                return;
            }

            View targetView = mRecyclerView.getChildAt(0).findViewById(R.id.cart_item_title);
            if (targetView == null) {
                return;
            }

            new TipsHandler.Builder().setText(new String[]{
                    AppUtils
                            .getString(R.string.nw_cart_dish_tip, new Object[0])
            })
                    .setWindow(getActivity())
                    .setStyle(1)
                    .build()
                    .show(targetView, 1);
        }, 200L);
    }

    @Override
    public void updateCampaignUI() {
        Order order = DishCart.getInstance().getOrder();
        // showCartCampaign reports whether any campaign is in effect. The choose callback is
        // attached only in that case, and otherwise the layout is hidden.
        boolean hasEffective = mCampaignTipView.showCartCampaign(order, false);
        if (hasEffective) {
            mCampaignTipView.setOnCampaignChooseCallback(campaignListener);
        } else {
            mCampaignTipLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void updatePriceAndCampaginUI() {
        updateHeaderUI();
        updateCampaignUI();
    }

    @Override
    public void updateHeaderUI() {
        Order order = DishCart.getInstance().getOrder();
        // Computes the price result for the shared order with setClearChildren(true), and the
        // result is logged as JSON.
        OrderCalculateResult result = OrderCalculator.fromOrder(order).build()
                .setClearChildren(true).build();
        LoganLogger.info(TAG, "购物车算价结果：\n" + JsonUtils.toJson(result));
        OrderDishUtils.syncOrderGoods(order, menuData);
        // Defaults used when the result is null: a zero price string and no discount text.
        long serviceFee = 0;
        String goodsPrice = "￥0.00";
        String discountPrice  = "";
        if (result != null) {
            // A valid, nonzero service fee is taken out of the reduction base price. For example,
            // a base of 5000 and a fee of 800 show 4200. A fee of 6000 would go negative, so a
            // zero price is shown and a warning is logged instead.
            if (order.serviceFee != null
                && order.serviceFee.valid
                && order.serviceFee.totalPrice != 0) {

                serviceFee = order.serviceFee.totalPrice;
                long reductionPrice = result.getReductionBasePrice();
                if (reductionPrice - serviceFee < 0) {
                    goodsPrice = "￥0.00";
                    LoganLogger.warn("极端情况菜品优惠满减后小于服务费价格");
                } else {
                    long goodsFee = reductionPrice - serviceFee;
                    goodsPrice = MoneyUtils.formatMoneyWithSymbol(goodsFee, false);
                }
            } else {
                goodsPrice = MoneyUtils.formatMoneyWithSymbol(result.getReductionBasePrice(), false);
            }
            // 商品金额与基础价格不同时展示
            long basePrice = result.getReductionBasePrice() - serviceFee;
            if (result.getGoodsAmount() != basePrice) {
                discountPrice = MoneyUtils.formatMoneyWithSymbol(result.getGoodsAmount(), false);
            }
        }
        String dishCount = getResources().getString(R.string.nw_dish_cart_tip8, OrderUtil2.countValidGoods(order));
        updateHeaderPriceUI(goodsPrice, discountPrice, dishCount);
        // The order button is enabled only while menuData has at least one dish.
        mDinnerOrder.setEnabled(!CollectionUtils.isEmpty(menuData.getDishes()));
        // A null or empty note clears the comment text.
        if (!TextUtils.isEmpty(menuData.getNote())) {
            mComment.setText(menuData.getNote());
        } else {
            mComment.setText("");
        }
    }

    @Override
    public void updateHeaderPriceUI(String price, String discountedPrice, String dishCount) {
        mPrice.setText(price);
        // The count shown is recomputed here from the shared order's valid goods.
        mDishCount.setText(String.valueOf(OrderUtil2.countValidGoods(DishCart.getInstance().getOrder())));
        // The delay gives the list time to lay out new content before heights are compared. Each
        // header update posts another run.
        mRecyclerView.postDelayed(footerCoverUpdater, 300);
    }

    @Override
    public void refreshDishList() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Clicks are checked first and then recorded, so ignored clicks do not move the window.
     * Example: a click accepted at 1000 ms makes one at 1400 ms fail (400 < 600), while one at
     * 1700 ms passes.
     */
    @OnClick({2131493076, 2131493073, 2131493077, 2131493071, 2131493070})
    public void onClick(View v) {
        if (isClickTooFrequent() || getContext() == null) {
            return;
        }
        recordClickTime();
        int id = v.getId();
        if (R.id.cart_comment == id
                || R.id.cart_comment_more == id) {
            DishMenuDialogManager.getInstance().showCommentDialog(getChildFragmentManager(),
                    1102,
                    R.string.nw_input_order_comment_please, commentListener);
        } else if (R.id.cart_do_dish == id) {
            refreshAfterAction();
        } else if (R.id.cart_clear_container == id) {
            showClearDishCartDialog();
            AnalyticsUtils.reportEvent(getLogTag(), "b_eco_hftxuda1_mc", null, "c_eco_y48fcu5m");
        } else if (R.id.cart_do_order == id) {
            // The order confirmation screen is launched before this fragment removes itself.
            PadOrderConfirmActivity.launch(getActivity());
            dismissSelf();
        }
    }

    /**
     * Returns the table's order id, or an empty string with an error log when DishCart has no
     * table info.
     */
    protected String getOrderId2() {
        String orderId = "";
        if (DishCart.getInstance().getTableInfo() != null) {
            orderId = DishCart.getInstance().getTableInfo().getOrderId();
        } else {
            LoganLogger.error(TAG, "getOrderId getTableInfo return null!");
        }
        return orderId;
    }

    @Override
    public void showClearDishCartDialog() {
        // Built on the top context. Cancel only dismisses the dialog, while confirm clears the
        // cart through the presenter and then closes this fragment.
        ConfirmDialog dialog = new ConfirmDialog(AppUtils.getTopContext());
        dialog.setMessageResId(R.string.nw_cart_clear_dish_warning);
        dialog.setCancelTextResId(R.string.nw_cancel);
        dialog.setCancelListener(new ThrottledClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setConfirmTextResId(R.string.nw_clear_all);
        dialog.setConfirmListener(new ThrottledClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Skips the clear when the fragment is detached or the order never loaded.
                if (getContext() == null || menuData == null) {
                    return;
                }
                presenter.clearCart();
                refreshAfterAction();
            }
        });
        DialogUtils2.showDialog(dialog);
    }

    @Override
    public String getTableComment() {
        // Returns the displayed comment, which tracks the menuData note through updateHeaderUI and
        // setComment.
        return mComment.getText().toString();
    }

    @Override
    public void showRetryDialog() {
        // Cannot be dismissed by back or outside touch, so the user must choose. The cancel button
        // submits the order anyway, and the confirm button reruns the stock check.
        final ConfirmDialog dialog = new ConfirmDialog(getContext());
        dialog.setProgress(1);
        dialog.setMessage("库存查询失败，继续下单有可能超售");
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelText("继续下单");
        dialog.setCancelListener(new ThrottledClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                presenter.submitOrder();
            }
        });
        dialog.setConfirmText("重试查询");
        dialog.setConfirmListener(new ThrottledClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                presenter.checkStock();
            }
        });
        DialogUtils2.showDialog(dialog);
    }

    /**
     * The loading callbacks have no effect in this view.
     */
    @Override
    public void showLoading(@NonNull String message) {

    }

    @Override
    public void showLoading(@NonNull String message, boolean waiting) {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void shortToast(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void shortToast(int messageResId, Object... args) {
        ToastUtils.show(AppUtils.getString(messageResId, args));
    }

    @Override
    public boolean showCampaignChangeDialog(Order preOrder, Order order, boolean isReject,
        List<DiscountHandleResult> handleResultList, int dismissAction, OrderCartFactory.Callback2 callback) {
        // Delegates to OrderPriceCalculator with its dialog turned on and returns what
        // showDiscountChangeDialog reports.
        return OrderPriceCalculator.newBuilder().setCallback(callback).setShowDialog(true).setOriginalOrder(preOrder).setNewOrder(order)
                .setDiscountResults(handleResultList).setMode(dismissAction).build().showDiscountChangeDialog();
    }

    @Override
    public void showLaterDishSelectDialog(List<OrderDishBean> data) {
        // Multi-select list; the chosen dishes go to presenter.confirmLaterDishes.
        DishSelectDialog dialog = new DishSelectDialog(getContext(), data);
        dialog.setTitle("等叫");
        dialog.setMultiSelect(true);
        dialog.setCallback(createLaterDishCallback());
        DialogUtils2.showDialog(dialog);
    }

    @Override
    public void showLaterConfirmDialog(List<OrderDishBean> data) {
        ConfirmDialog confirmDialog = new ConfirmDialog(getContext());
        String tips;
        // A single dish is named in the message, or the message is empty if that element is null.
        // Otherwise the count is used, so an empty list takes this branch with a count of 0.
        if (data.size() == 1) {
            OrderDishBean goods = data.get(0);
            tips = goods != null ? ResourceUtils
                    .getFormattedString(R.string.nw_order_action_later_warning, goods.dish.name) : "";
        } else {
            tips = ResourceUtils
                    .getFormattedString(R.string.nw_order_action_later_warning_multi, data.size());
        }
        confirmDialog.setMessage(tips);
        confirmDialog.setConfirmListener(createWaitCallback(data));
        DialogUtils2.showDialog(confirmDialog);
    }

    private DishSelectDialog.DishSelectCallback createLaterDishCallback() {
        return new DishSelectDialog.DishSelectCallback() {
            @Override
            public void onSelected(ArrayList<OrderDishBean> selectedDishList) {
                presenter.confirmLaterDishes(selectedDishList);
            }
        };
    }

    private ThrottledClickListener createWaitCallback(final List<OrderDishBean> data) {
        return new ThrottledClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // After confirming, notifyRefresh fires cartObserver so the list and price redraw.
                presenter.confirmLaterDishes(data);
                menuData.notifyRefresh();
            }
        };
    }

    @Override
    public void onDestroyView() {
        // menuData is null when loading failed, and in that case no observer was added.
        if (menuData != null) {
            menuData.deleteObserver(cartObserver);
        }
        disposables.clear();
        super.onDestroyView();
    }

    /**
     * Every action routed here simply closes the cart.
     */
    private void refreshAfterAction() {
        dismissSelf();
    }

    public boolean isClickTooFrequent() {
        return System.currentTimeMillis() - lastClickTime < CLICK_INTERVAL_MS;
    }

    public void recordClickTime() {
        lastClickTime = System.currentTimeMillis();
    }

    /**
     * Both streams are observed on the main thread because their handlers touch fragments and
     * shared UI state. An error is passed to Logger::error, which ends that subscription.
     */
    private void subscribeRxBus() {
        disposables.add(RxBus.getDefault()
                .toObservable(DishEventTypes.ComboDishEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    // A combo-dish event closes the cart.
                    dismissSelf();
                }, Logger::error));
        disposables.add(RxBus.getDefault()
                .toObservable(DismissAction.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(action -> {
                    // A DismissAction empties both shared caches but does not close this fragment.
                    DishMenuCache.getInstance().clear();
                    DishCart.getInstance().clear();
                }, Logger::error));
    }

    @Override
    public void showCancelOrderDialog() {
        // Reads the table name from DishCart table info. The reason chosen in this dialog reaches
        // presenter.cancelOrder only after a second confirmation.
        CancelOrderDialog dialog = CancelOrderDialog
                .newInstance(DishCart.getInstance().getTableInfo().getTableName());
        dialog.setDismissListener((view, reason) -> {
            ConfirmDialog confirmDialog = new ConfirmDialog(getContext());
            confirmDialog.setMessage(ResourceUtils
                    .getString(R.string.nw_order_action_cancel_order_warning));
            confirmDialog.show();
            confirmDialog.setConfirmListener(new ThrottledClickListener() {
                @Override
                public void onDebouncedClick(View view) {
                    showLoading("正在撤单，请稍候...");
                    presenter.cancelOrder(reason);
                }
            });
        });
        dialog.show(getChildFragmentManager(), "TAG_CANCEL_ORDER");
    }

    /**
     * Each protected hook below forwards one action-sheet choice to a single presenter call, and
     * subclasses may override them.
     */
    protected void cancelOrder() {
        presenter.checkCancelOrder();
    }

    protected void revokeTable() {
        presenter.loadTableCombo();
    }

    protected void mergeTable() {
        presenter.bindTableCombo();
    }

    protected void transferTable() {
        presenter.unbindTableCombo();
    }

    protected void combineTable() {
        presenter.fetchTableCombo();
    }

    protected void settleOrder() {
        presenter.refreshDishMenu();
    }

    /**
     * Holds at most one listener; passing null stops notifications.
     */
    public void setOnFinishedListener(OnCartClosedListener onFinishedListener) {
        this.onFinishedListener = onFinishedListener;
    }

    /**
     * Does nothing when there is no activity or manager, or the activity is finishing or
     * destroyed. commitAllowingStateLoss keeps removal after onSaveInstanceState from throwing.
     * executePendingTransactions runs the removal before the listener hears about it; if the
     * manager is already executing transactions, the removal runs with that pass and the listener
     * is still told. If any other step throws, the error is logged and the listener is not told.
     */
    private void dismissSelf() {
        try {
            FragmentActivity ac = getActivity();
            FragmentManager fm = getFragmentManager();
            if (ac == null || fm == null || ac.isFinishing() || ac.isDestroyed()) {
                return;
            }

            fm.beginTransaction().remove(this).commitAllowingStateLoss();
            try {
                fm.executePendingTransactions();
            } catch (IllegalStateException e) {
                LoganLogger.error(e);
            }
            notifyClosed();
        } catch (Exception e) {
            LoganLogger.error(e);
        }
    }

    /**
     * Runs only after the removal in dismissSelf, and does nothing when no listener is set.
     */
    private void notifyClosed() {
        if (onFinishedListener != null) {
            onFinishedListener.onFinished();
        }
    }

    /**
     * Computed on first use and cached; an empty result is computed again on the next call.
     */
    protected String getLogTag() {
        if (TextUtils.isEmpty(pageTag)) {
            pageTag = AppHelper.encodeStatsData(this);
        }
        return pageTag;
    }

    /**
     * Told by dismissSelf after this fragment has been removed.
     */
    public interface OnCartClosedListener {
        void onFinished();
    }

}
