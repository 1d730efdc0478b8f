/*
 * Shows the cart for one order: it lists the cart's dishes, a price header and a campaign tip, and
 * passes user actions to a DishCartPresenter. launch passes an order id, and onCreate checks login
 * and data. initData then fetches the per-order DishCart from DishMenuCache, hands it to the
 * presenter and observes it. Two DishCart types are involved: the cached data cart in mDishCart,
 * and the manager DishCart singleton, which holds the Order that the calculator, campaign tip and
 * adapter read. Each cart notification recomputes the header and campaign tip and reloads the
 * list; onDestroy removes the observer.
 */
package com.sankuai.erp.waiter.ng.dish.menu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.calculate.OrderCalculator;
import com.sankuai.erp.waiter.ng.campaign.CampaignChooseFragment;
import com.sankuai.erp.waiter.ng.campaign.factory.OrderPriceCalculator;
import com.sankuai.erp.waiter.ng.campaign.view.CampaignTipView;
import com.sankuai.erp.waiter.ng.config.ConfigLoader;
import com.sankuai.erp.waiter.ng.dish.menu.data.DishCart;
import com.sankuai.erp.waiter.ng.dish.menu.data.DishConstants;
import com.sankuai.erp.waiter.ng.dish.menu.factory.OrderCartFactory;
import com.sankuai.erp.waiter.ng.dish.menu.manager.DishMenuCache;
import com.sankuai.erp.waiter.ng.dish.menu.manager.DishMenuDialogManager;
import com.sankuai.erp.waiter.ng.dish.menu.utils.OrderDishUtils;
import com.sankuai.erp.waiter.ng.dish.menu.view.CommentPopupWindowFragment;
import com.sankuai.erp.waiter.ng.dish.menu.view.adapter.DishCartAdapter;
import com.sankuai.erp.waiter.ng.order.GoodsRequestFactory;
import com.sankuai.erp.waiter.ng.order.OrderUtil2;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.erp.waiter.ng.tech.util.AppHelper;
import com.sankuai.erp.waiter.ng.widget.ToastUtils;
import com.sankuai.erp.waiter.ng.widget.dialog.ActionSheetDialogFragment;
import com.sankuai.erp.waiter.ng.widget.dialog.ConfirmDialog;
import com.sankuai.erp.waiter.ng.widget.dialog.DishSelectDialog;
import com.sankuai.erp.waiter.ng.widget.tips.TipsHandler;
import com.sankuai.erp.waiter.service.core.utils.AnalyticsUtils;
import com.sankuai.erp.waiter.service.core.utils.BusinessMonitor;
import com.sankuai.erp.waiter.service.core.utils.JsonUtils;
import com.sankuai.erp.waiter.utils.MoneyUtils;
import com.sankuai.erp.waiter.utils.ResourceUtils;
import com.sankuai.erp.waiter.widget.ThrottledClickListener;
import com.sankuai.erp.base.service.utils.AppPreferences;
import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.base.service.utils.DialogUtils2;
import com.sankuai.erp.base.service.utils.UiUtils;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.order.calculator.calculate.OrderCalculateResult;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.DiscountHandleResult;
import com.sankuai.sjst.rms.order.calculator.util.CalculateUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * Acts as the View2 side of the dish-menu contract. The presenter calls back into the update and
 * show methods here, and this activity forwards clicks and dialog choices to the presenter.
 */
public class DishCartMvpActivity extends DishBaseMvpActivity<DishMenuContract.View2, DishMenuContract.Presenter>
        implements DishMenuContract.View2 {

    /**
     * Request code that launch passes to startActivityForResult, so the calling activity can tell
     * this screen's return apart.
     */
    public static final int CART_REQUEST_CODE = 1;
    public static final int CART_RESULT_CODE = 2;
    private static final String TAG = "DishCartActivity";
    /**
     * Intent extra key. launch writes the order id under it, and initData reads it back to look up
     * the cart.
     */
    private static final String KEY_ORDER_ID = "key_order_id";
    @BindView(R.id.cart_recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(R.id.cart_comment)
    public TextView mComment;
    @BindView(R.id.cart_do_order)
    public TextView mDinnerOrder;
    @BindView(R.id.cart_cover)
    public View mCartCover;
    @BindView(R.id.cart_price)
    public TextView mPrice;
    @BindView(R.id.cart_dish_msg)
    public TextView mDishMsg;
    @BindView(R.id.cart_campaign_layout)
    public FrameLayout mCampaignTipLayout;
    @BindView(R.id.cart_campaign_tip)
    public CampaignTipView mCampaignTipView;

    /**
     * Connects the comment dialog to the cart note. getComment pre-fills the dialog from the note.
     * setComment writes the chosen text to both the label and the note, so getTableComment and a
     * later updateHeaderUI see the same value.
     */
    private CommentPopupWindowFragment.CommentProvider mOnCommentCallback = new CommentPopupWindowFragment.CommentProvider() {
        @Override
        public String getComment() {
            return mDishCart.getNote();
        }

        @Override
        public void setComment(String item) {
            mComment.setText(item);
            mDishCart.setNote(item);
            AnalyticsUtils.reportEvent(getPageInfoKey(), "b_eco_5umaoiak_mc", null, "c_eco_174d7gwc");
        }
    };
    private DishCart mDishCart;
    /**
     * Handles a tap in the order action sheet by matching the tapped label against fixed strings.
     * The labels come from the group lists that getOrderActions picks. Each match runs one table
     * or order action and reports an event.
     */
    private ActionSheetDialogFragment.ItemClickListener<String> mOnActionSheetClickListener
            = new ActionSheetDialogFragment.ItemClickListener<String>() {
        @Override
        public void onItemSelected(DialogFragment dialog, String item) {
            if (TextUtils.equals("撤台", item)) {
                cancelTable();
                AnalyticsUtils.reportEvent(getPageInfoKey(), "b_eco_zsa0ojnh_mc", null, "c_eco_174d7gwc");
            } else if (TextUtils.equals("撤单", item)) {
                cancelOrder();
                AnalyticsUtils.reportEvent(getPageInfoKey(), "b_eco_zsa0ojnh_mc", null, "c_eco_174d7gwc");
            } else if (TextUtils.equals("拼桌", item)) {
                shareTable();
                AnalyticsUtils.reportEvent(getPageInfoKey(), "b_eco_ez107vd2_mc", null, "c_eco_174d7gwc");
            } else if (TextUtils.equals("转台", item)) {
                changeTable();
                AnalyticsUtils.reportEvent(getPageInfoKey(), "b_eco_yiucho4x_mc", null, "c_eco_174d7gwc");
            } else if (TextUtils.equals("并台", item)) {
                mergeTableOrder();
                AnalyticsUtils.reportEvent(getPageInfoKey(), "b_eco_7zlj724o_mc", null, "c_eco_174d7gwc");
            } else if (TextUtils.equals("等叫", item)) {
                getPresenter().selectLaterDishes();
                AnalyticsUtils.reportEvent(getPageInfoKey(), "b_eco_qq4dakzj_mc", null, "c_eco_174d7gwc");
            }
            // Runs for every item, including one that matches no branch, so the sheet always
            // closes. The allowing-state-loss variant does not throw if the activity state has
            // already been saved.
            dialog.dismissAllowingStateLoss();
        }
    };
    private DishCartAdapter mAdapter;
    /**
     * Width budget in pixels for the header line shared by price and message. Set once in onCreate
     * and used by updateHeaderPriceUI to decide how far the price font must shrink.
     */
    private int mHeaderPixel;
    /**
     * Fires whenever the observed cart calls notifyObservers, for example through notifyRefresh.
     * The header refresh runs first, and that includes syncing the Order's goods with the cart.
     * Only after that does the adapter reload its dishes and redraw. The adapter is created after
     * this observer is registered, but both exist before any shown notification is sent.
     */
    private Observer mCartObserver = new Observer() {
        @Override
        public void update(Observable observable, Object o) {
            updatePriceAndCampaginUI();
            mAdapter.reloadDishes();
            mAdapter.notifyDataSetChanged();
        }
    };
    /**
     * Applies a campaign choice. It replaces the singleton Order's discount and goods lists in
     * place, using clear then addAll, rather than swapping in the returned Order. The adapter was
     * given this same Order object in onCreate, so in-place changes keep that reference current.
     * Missing lists are created first, so clear and addAll never run on null.
     */
    private CampaignChooseFragment.ConfirmListener mOnCampaignChooseCallback = new CampaignChooseFragment.ConfirmListener() {
        @Override
        public void onConfirm(List<Long> discountIds, Order order, DishCart dishCart) {
            // 更新返回的order
            com.sankuai.erp.waiter.ng.dish.menu.manager.DishCart.getInstance().setDiscountIds(discountIds);
            Order mDishCartOrder = com.sankuai.erp.waiter.ng.dish.menu.manager.DishCart.getInstance().getOrder();
            if (mDishCartOrder.getDiscounts() == null) {
                mDishCartOrder.setDiscounts(new ArrayList<>());
            }
            mDishCartOrder.getDiscounts().clear();
            if (!com.sankuai.erp.waiter.service.core.utils.CollectionUtils2.isEmpty(order.getDiscounts())) {
                mDishCartOrder.getDiscounts().addAll(order.getDiscounts());
            }
            if (mDishCartOrder.getGoods() == null) {
                mDishCartOrder.setGoods(new ArrayList<>());
            }
            mDishCartOrder.getGoods().clear();
            if (!com.sankuai.erp.waiter.service.core.utils.CollectionUtils2.isEmpty(order.getGoods())) {
                mDishCartOrder.getGoods().addAll(order.getGoods());
            }
            // Copies the returned cart into the observed cart and notifies. The notification
            // triggers mCartObserver, which recalculates the header and campaign tip and reloads
            // the list.
            mDishCart.copyFrom(dishCart);
            mDishCart.notifyRefresh();
        }
    };

    /**
     * Opens the cart for one order id, started for a result with CART_REQUEST_CODE.
     */
    public static void launch(Activity activity, String orderId) {
        Intent intent = new Intent(activity, DishCartMvpActivity.class);
        intent.putExtra(KEY_ORDER_ID, orderId);
        activity.startActivityForResult(intent, CART_REQUEST_CODE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nw_activity_cart);
        ButterKnife.bind(this);
        // Header width is the screen width minus two dimension offsets and a further 30 pixels.
        // For example, a 1080 px screen with offsets of 90 and 30 gives 1080 - 90 - 30 - 30 = 930
        // px for the price and message together.
        mHeaderPixel = UiUtils.getScreenSize().width - UiUtils.getDimenPixelOffset(R.dimen.sp_45)
                - UiUtils.getDimenPixelOffset(R.dimen.sp_15) - 30;
        setStatusBarColor(AppUtils.getColor(R.color.NcMainBackgroundColor));
        // 1. 检查数据
        if (!checkData()) {
            // On failure the activity finishes before the adapter exists. initData only registers
            // the observer after all its checks pass, so no observer is attached on this path and
            // none can fire with a null adapter.
            finishWithResult();
            return;
        }
        // 2. 点餐数据初始化
        mAdapter = new DishCartAdapter(DishCartMvpActivity.this, mDishCart, com.sankuai.erp.waiter.ng.dish.menu.manager.DishCart.getInstance().getOrder());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
        updatePriceAndCampaginUI();
        // 3. 显示提示
        showTips();
        AnalyticsUtils.reportPageEvent(getPageInfoKey(), "c_eco_174d7gwc", null);
    }

    /**
     * Returns false in two cases, and onCreate then finishes. The first is when checkLoginState
     * returns true, which shows no toast. The second is a missing intent or an initData failure,
     * which logs an error and shows a toast.
     */
    private boolean checkData() {
        if (ConfigLoader.checkLoginState()) {
            return false;
        }
        Intent intent = getIntent();
        if (intent != null && initData(intent)) {
            return true;
        }
        LoganLogger.error(TAG, "DishCartActivity order`id or order is null");
        ToastUtils.show("订单为空，请返回重试");
        return false;
    }

    /**
     * Called by the base MVP activity to supply the presenter that getPresenter returns.
     */
    @Override
    @NonNull
    public DishMenuContract.Presenter createPresenter() {
        return new DishCartPresenter();
    }

    /**
     * The preference defaults to true, so the tip shows until that key holds false; this class
     * only reads the key. The 200 ms delay gives the list time to lay out its first row before
     * showCartTip looks for it.
     */
    private void showTips() {
        if (AppPreferences.getPreferences().getBoolean("sp_key_cart_tip", true)) {
            AppHelper.runOnMainThreadDelayed(() -> showCartTip(), 200L);
        }
    }

    /**
     * Anchors a one-time tip bubble to the title view of the first visible cart row. The delayed
     * call can arrive after the list is still empty, or after the activity is closing or
     * destroyed. Both cases return without showing anything.
     */
    private void showCartTip() {
        if (mRecyclerView.getChildCount() <= 0) {
            return;
        }
        if (isFinishing() || isDestroyed()) {
            return;
        }
        View itemView = mRecyclerView.getChildAt(0).findViewById(R.id.cart_item_title);
        if (itemView != null) {
            TipsHandler.Builder builder = new TipsHandler.Builder()
                    .setText(new String[]{AppUtils.getString(R.string.nw_cart_dish_tip)})
                    .setWindow(DishCartMvpActivity.this)
                    .setStyle(1);
            builder.build().show(itemView, 1);
        }
    }

    /**
     * showCartCampaign reports whether a campaign tip applies to the current Order. Only then is
     * the layout shown, the exposure reported and the choose callback attached. Otherwise the
     * whole tip area is removed from layout.
     */
    @Override
    public void updateCampaignUI() {
        Order order = com.sankuai.erp.waiter.ng.dish.menu.manager.DishCart.getInstance().getOrder();
        if (mCampaignTipView.showCartCampaign(order, false)) {
            AnalyticsUtils.reportView(getPageInfoKey(), "b_eco_bc29jk4a_mv", null, "c_eco_174d7gwc");
            mCampaignTipView.setOnCampaignChooseCallback(mOnCampaignChooseCallback);
            mCampaignTipLayout.setVisibility(View.VISIBLE);
        } else {
            mCampaignTipLayout.setVisibility(View.GONE);
        }
    }

    private boolean initData(Intent intent) {
        String orderId = intent.getStringExtra(KEY_ORDER_ID);
        // Both a non-empty order id and a current order in DishCart are required. The cart
        // is fetched or created per order id, and the observer registered here is removed in
        // onDestroy.
        if (TextUtils.isEmpty(orderId) || com.sankuai.erp.waiter.ng.dish.menu.manager.DishCart.getInstance().getOrder() == null) {
            return false;
        }
        mDishCart = DishMenuCache.getInstance().getOrCreateMenu(orderId);
        // The presenter and this view share the same cart instance. Presenter actions such as
        // clearCart and markDishesNotServing therefore act on what this screen observes.
        getPresenter().setDishCart(mDishCart);
        mDishCart.addObserver(mCartObserver);
        return true;
    }

    /**
     * The header updates before the campaign tip, so its goods sync has already run when the tip
     * reads the Order.
     */
    @Override
    public void updatePriceAndCampaginUI() {
        updateHeaderUI();
        updateCampaignUI();
    }

    /**
     * Prices the singleton Order, logs the result and syncs the Order's goods with the cart. The
     * shown fee is the goods' real total. A struck-through original fee is added only when that
     * total differs from the calculated goods amount. For example, a real total of 4500 against a
     * goods amount of 5000 shows the fee formatted from 4500 and an original formatted from 5000.
     * Equal values leave the original empty. A null result shows a zero fee.
     */
    @Override
    public void updateHeaderUI() {
        Order currentOrder = com.sankuai.erp.waiter.ng.dish.menu.manager.DishCart.getInstance().getOrder();
        OrderCalculateResult orderCalculateResult = OrderCalculator.fromOrder(currentOrder).build().setReplace(false).build();
        LoganLogger.info(TAG, "购物车算价结果：\n" + JsonUtils.toJson(orderCalculateResult));
        OrderDishUtils.syncOrderGoods(currentOrder, mDishCart);

        String fee;
        String originFee = "";
        if (orderCalculateResult != null) {
            long realAmount = CalculateUtil.getGoodsRealTotalAmount(currentOrder);
            // A negative real total is clamped to a zero fee and logged as a warning instead of
            // showing a negative price.
            if (realAmount < 0) {
                fee = "￥0.00";
                LoganLogger.warn("极端情况菜品优惠满减后小于服务费价格");
            } else {
                fee = MoneyUtils.formatMoneyWithSymbol(realAmount, false);
            }
            if (realAmount != orderCalculateResult.getGoodsAmount()) {
                originFee = MoneyUtils.formatMoneyWithSymbol(orderCalculateResult.getGoodsAmount(), false);
            }
        } else {
            fee = "￥0.00";
        }
        // The message tail is a formatted string holding the count of valid goods in the Order.
        String tip = getResources().getString(R.string.nw_dish_cart_tip8, OrderUtil2.countValidGoods(currentOrder));
        updateHeaderPriceUI(fee, originFee, tip);

        // Ordering is enabled only when the cart holds dishes. The comment label is cleared when
        // the note is empty, so an old note never lingers.
        mDinnerOrder.setEnabled(!CollectionUtils2.isEmpty(mDishCart.getDishes()));
        if (!TextUtils.isEmpty(mDishCart.getNote())) {
            mComment.setText(mDishCart.getNote());
        } else {
            mComment.setText("");
        }
    }

    /**
     * Builds the two header texts. The message is the original fee followed by the tip, with a
     * strikethrough over just the original fee. The price gets whatever width the message leaves
     * in mHeaderPixel. Its font starts at the 20sp offset and drops 3 px at a time until the text
     * fits. Each part is then given its colour and an absolute size.
     */
    @Override
    public void updateHeaderPriceUI(String fee, String originFee, String tip) {
        String msg = originFee + tip;
        int msgSize = UiUtils.getDimenPixelOffset(R.dimen.sp_12);
        float msgWidth = OrderDishUtils.measureTextWidth(msg, msgSize);
        SpannableString msgString = new SpannableString(msg);
        if (!TextUtils.isEmpty(originFee)) {
            msgString.setSpan(new StrikethroughSpan(), 0, originFee.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        float priceWidth = mHeaderPixel - msgWidth;
        String dishPrefix = AppUtils.getString(R.string.nw_dish_cart_dish_total) + " ";
        String moneyFee = dishPrefix + fee;
        int desireSize = UiUtils.getDimenPixelOffset(R.dimen.sp_20);
        // 缩小字号直到价格文本能放下
        float priceSize = OrderDishUtils.measureTextWidth(moneyFee, desireSize);
        // The loop stops when the price fits or its measured width reaches zero. For example, a
        // start size of 60 that only fits at 48 loops four times, 60 to 57 to 54 to 51 to 48.
        while (priceWidth < priceSize && priceSize > 0) {
            desireSize -= 3;
            priceSize = OrderDishUtils.measureTextWidth(moneyFee, desireSize);
        }
        SpannableString feeString = new SpannableString(moneyFee);
        ForegroundColorSpan dishSpan = new ForegroundColorSpan(AppUtils.getColor(R.color.NcTitleColor));
        ForegroundColorSpan priceSpan = new ForegroundColorSpan(AppUtils.getColor(R.color.NcAssistOrange));
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(desireSize);
        feeString.setSpan(dishSpan, 0, dishPrefix.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        feeString.setSpan(priceSpan, dishPrefix.length(), moneyFee.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        feeString.setSpan(sizeSpan, 0, moneyFee.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mPrice.setText(feeString);
        // Keeps the message smaller than the price. If the price shrank below the message size,
        // the message drops to 3 px under the price. For example, a price at 33 and a message at
        // 36 make the message 30.
        if (desireSize < msgSize) {
            msgSize = desireSize - 3;
        }
        sizeSpan = new AbsoluteSizeSpan(msgSize);
        msgString.setSpan(sizeSpan, 0, msg.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mDishMsg.setText(msgString);
    }

    /**
     * Only redraws rows. Unlike mCartObserver, it does not reload the adapter's dishes first.
     */
    @Override
    public void refreshDishList() {
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Handles every clickable control in the cart layout through one method, branching on the view
     * id.
     */
    @OnClick({R.id.cart_ic_back, R.id.cart_clear, R.id.cart_comment, R.id.cart_comment_more, R.id.cart_ops, R.id.cart_do_dish, R.id.cart_do_order, R.id.cart_cover})
    public void onClick(View view) {
        // Click throttling uses the base activity's shake time. A click while isShake is true is
        // dropped, and an accepted click restarts the window.
        if (isShake()) {
            return;
        }
        updateShakeTime();
        int id = view.getId();
        if (id == R.id.cart_ic_back) {
            finishWithResult();
            AnalyticsUtils.reportEvent(getPageInfoKey(), "b_eco_h3kkt8dx_mc", null, "c_eco_174d7gwc");
        } else if (id == R.id.cart_comment || id == R.id.cart_comment_more) {
            DishMenuDialogManager.getInstance().showCommentDialog(getSupportFragmentManager(),
                    1102, R.string.nw_input_order_comment_please, mOnCommentCallback);
        } else if (id == R.id.cart_ops) {
            AnalyticsUtils.reportEvent(getPageInfoKey(), "b_eco_h0gkjtqn_mc", null, "c_eco_174d7gwc");
            DishMenuDialogManager.getInstance().showActionSheet(getSupportFragmentManager(), getOrderActions(),
                    true, mOnActionSheetClickListener);
        } else if (id == R.id.cart_do_dish) {
            // Going back to the dish menu closes the screen the same way as the back icon, with
            // only a different analytics event.
            finishWithResult();
            AnalyticsUtils.reportEvent(getPageInfoKey(), "b_eco_8iwmhljl_mc", null, "c_eco_174d7gwc");
        } else if (id == R.id.cart_cover) {
            // Hides the guide cover and records that it has been shown.
            mCartCover.setVisibility(View.GONE);
            OrderDishUtils.markNavigatorShown(this);
            AnalyticsUtils.reportEvent(getPageInfoKey(), "b_eco_8ffnh51q_mc", null, "c_eco_174d7gwc");
        } else if (id == R.id.cart_clear) {
            AnalyticsUtils.reportEvent(getPageInfoKey(), "b_eco_o6lezh0m_mc", null, "c_eco_174d7gwc");
            showClearDishCartDialog();
        } else if (id == R.id.cart_do_order) {
            // Stock checking goes through the presenter. The booking log and analytics event below
            // run right after that call, whatever its result. Duration and the two ids are sent as
            // fixed zero or empty values.
            getPresenter().checkStock();
            if (mDishCart != null && com.sankuai.erp.waiter.ng.dish.menu.manager.DishCart.getInstance().getOrder() != null) {
                BusinessMonitor.logOrderBooking("立即下单",
                        com.sankuai.erp.waiter.ng.dish.menu.manager.DishCart.getInstance().getOrder().getOrderId(),
                        GoodsRequestFactory.buildDishListText(mDishCart.getDishes()),
                        "", 0L, 0);
            }
            AnalyticsUtils.reportEvent(getPageInfoKey(), "b_eco_v3cxwolt_mc",
                    new HashMap<String, Object>() {
                        {
                            put("local_order_id", OrderUtil2.getOrderId(com.sankuai.erp.waiter.ng.dish.menu.manager.DishCart.getInstance().getOrder()));
                            put("cnt_spu", OrderUtil2.countTempGoods(com.sankuai.erp.waiter.ng.dish.menu.manager.DishCart.getInstance().getOrder()));
                            put("duration", 0);
                            put("hotel_id", "");
                            put("agency_id", "");
                        }
                    }, "c_eco_174d7gwc");
        }
    }

    /**
     * Asks before emptying the cart. Confirming clears it through the presenter and closes this
     * screen, and cancelling only dismisses the dialog. The dialog is built on the top context
     * rather than on this activity.
     */
    @Override
    public void showClearDishCartDialog() {
        final ConfirmDialog dialog = new ConfirmDialog(AppUtils.getTopContext());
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
                // The dialog can still be tapped after the activity is destroyed or without a
                // cart, so those cases return without touching the presenter.
                if (isDestroyed() || mDishCart == null) {
                    return;
                }
                getPresenter().clearCart();
                finishWithResult();
            }
        });
        DialogUtils2.showDialog(dialog);
    }

    /**
     * Reads the label rather than the cart note. The two match because setComment and
     * updateHeaderUI write both.
     */
    @Override
    public String getTableComment() {
        return mComment.getText().toString();
    }

    /**
     * Offered when the stock query fails. It cannot be dismissed by back or an outside tap, so the
     * user must choose. The cancel-side button submits the order anyway, and the confirm-side
     * button runs checkStock again.
     */
    @Override
    public void showRetryDialog() {
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setProgress(1);
        dialog.setMessage("库存查询失败，继续下单有可能超售");
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelText("继续下单");
        dialog.setCancelListener(new ThrottledClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                getPresenter().submitOrder();
            }
        });
        dialog.setConfirmText("重试查询");
        dialog.setConfirmListener(new ThrottledClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                getPresenter().checkStock();
            }
        });
        DialogUtils2.showDialog(dialog);
    }

    /**
     * Delegates to OrderPriceCalculator in dialog mode with the old and new Orders, the discount
     * results and the action mode. The return value is whatever showDiscountChangeDialog reports;
     * the callback receives the user's decision.
     */
    @Override
    public boolean showCampaignChangeDialog(Order oldOrder, Order order,
                                            boolean isHttp, List<DiscountHandleResult> discounts, int action, OrderCartFactory.Callback2 callback) {
        return OrderPriceCalculator.newBuilder()
                .setCallback(callback)
                .setShowDialog(true)
                .setOriginalOrder(oldOrder)
                .setNewOrder(order)
                .setDiscountResults(discounts)
                .setMode(action)
                .build()
                .showDiscountChangeDialog();
    }

    /**
     * Lets the user pick dishes to mark as wait-for-call. An empty selection is allowed, and the
     * selection is passed to the presenter's confirmLaterDishes.
     */
    @Override
    public void showLaterDishSelectDialog(List<OrderDishBean> tempOrderItems) {
        DishSelectDialog dishDialog = new DishSelectDialog(this, tempOrderItems);
        dishDialog.setTitleText("等叫");
        dishDialog.setAllowEmptySelection(true);
        dishDialog.setCallback(getOnLaterConfirmListener());
        DialogUtils2.showDialog(dishDialog);
    }

    /**
     * Builds the wait-for-call warning. With one item the message carries that dish's name, or is
     * empty if the item is null. With any other size, including zero, it uses the plural form with
     * the count. Confirming runs getOnLaterConfirmClickListener.
     */
    @Override
    public void showLaterConfirmDialog(final List<OrderDishBean> orderItems) {
        ConfirmDialog dialog = new ConfirmDialog(this);
        String message;
        if (orderItems.size() == 1) {
            OrderDishBean orderItem = orderItems.get(0);
            message = orderItem != null ? ResourceUtils.getFormattedString(
                    R.string.nw_order_action_later_warning, orderItem.dish.name) : "";
        } else {
            message = ResourceUtils.getFormattedString(R.string.nw_order_action_later_warning_multi,
                    orderItems.size());
        }
        dialog.setMessage(message);
        dialog.setConfirmListener(getOnLaterConfirmClickListener(orderItems));
        DialogUtils2.showDialog(dialog);
    }

    /**
     * Wraps the select dialog's result so the chosen dishes go straight to the presenter.
     */
    private DishSelectDialog.DishSelectCallback getOnLaterConfirmListener() {
        return new DishSelectDialog.DishSelectCallback() {
            @Override
            public void onSelected(ArrayList<OrderDishBean> selectedDishes) {
                getPresenter().confirmLaterDishes(selectedDishes);
            }
        };
    }

    /**
     * Marks the given dishes as not serving, then notifies the cart so mCartObserver recalculates
     * the header and reloads the list.
     */
    private ThrottledClickListener getOnLaterConfirmClickListener(final List<OrderDishBean> orderItems) {
        return new ThrottledClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                getPresenter().markDishesNotServing(orderItems);
                mDishCart.notifyRefresh();
            }
        };
    }

    /**
     * The cart lives in DishMenuCache beyond this screen. Removing the observer stops later
     * notifications from reaching this destroyed activity and keeps the cart from holding a
     * reference to it. The null check covers the path where initData never ran or failed.
     */
    @Override
    public void onDestroy() {
        if (mDishCart != null) {
            mDishCart.deleteObserver(mCartObserver);
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        finishWithResult();
    }

    /**
     * Closes the screen without a transition animation. Back, the back icon, the dish button,
     * clearing the cart and a failed data check all close through here.
     */
    private void finishWithResult() {
        finish();
        overridePendingTransition(0, 0);
    }

    /**
     * Chooses the action sheet groups from the singleton's order state. An unsubmitted order gets
     * group A. A submitted, active order gets the wait-for-call groups. A submitted, inactive
     * order gets group B.
     */
    private List<List<String>> getOrderActions() {
        if (com.sankuai.erp.waiter.ng.dish.menu.manager.DishCart.getInstance().isOrderSubmitted()) {
            if (com.sankuai.erp.waiter.ng.dish.menu.manager.DishCart.getInstance().isOrderActive()) {
                return DishConstants.CALL_LATER_MENU_GROUPS;
            } else {
                return DishConstants.TABLE_MENU_GROUPS_B;
            }
        } else {
            return DishConstants.TABLE_MENU_GROUPS_A;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 临时菜点单操作返回
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                OrderDishBean orderDishBean = null;
                OrderDishBean tempOrderDishBean = null;
                if (!TextUtils.isEmpty(data.getStringExtra("key_order_dish"))) {
                    orderDishBean = JsonUtils.fromJson(data
                            .getStringExtra("key_order_dish"), OrderDishBean.class);
                }
                if (!TextUtils.isEmpty(data.getStringExtra("key_tmp_order_dish"))) {
                    tempOrderDishBean = JsonUtils.fromJson(data
                            .getStringExtra("key_tmp_order_dish"), OrderDishBean.class);
                }
                // Both beans are passed even if one or both are null, and the cart decides how to
                // replace the dish. A null intent is only logged.
                mDishCart.replaceDish(orderDishBean, tempOrderDishBean);
            } else {
                LoganLogger.error("临时菜界面传过的data数据为空");
            }
        }
    }
}
