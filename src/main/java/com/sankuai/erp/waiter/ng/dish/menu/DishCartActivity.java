/*
 * Runs the cart screen for one order, showing the chosen dishes, a header with the payable total,
 * the struck-through original total and the valid-dish count, and an optional campaign tip.
 * onCreate reads an order id from the launch intent and fetches that order's menu from
 * DishMenuCache. It then registers mCartObserver, so each cart change refreshes the header, the
 * campaign tip and the list. The Order lives in the manager-level DishCart singleton, while
 * mDishCart holds the dish list and the note. Placing an order runs a stock check, then drops
 * stored campaign discounts that are no longer valid, and finally sends an OrderAction.
 */
package com.sankuai.erp.waiter.ng.dish.menu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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

import com.sankuai.erp.base.service.utils.ListUtils;
import com.sankuai.erp.base.service.utils.AppPreferences;
import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.base.service.utils.DialogUtils2;
import com.sankuai.erp.base.service.utils.UiUtils;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.ng.bean.table.TableInfo;
import com.sankuai.erp.waiter.ng.action.ActionManager;
import com.sankuai.erp.waiter.ng.action.builder.OrderAction;
import com.sankuai.erp.waiter.ng.calculate.OrderCalculator;
import com.sankuai.erp.waiter.ng.campaign.CampaignChooseFragment;
import com.sankuai.erp.waiter.ng.campaign.data.CampaignDiscountInfo;
import com.sankuai.erp.waiter.ng.campaign.factory.OrderPriceCalculator;
import com.sankuai.erp.waiter.ng.campaign.factory.CampaignDiscountHandler;
import com.sankuai.erp.waiter.ng.campaign.util.CampaignUtil;
import com.sankuai.erp.waiter.ng.campaign.view.CampaignTipView;
import com.sankuai.erp.waiter.ng.config.ConfigCenter2;
import com.sankuai.erp.waiter.ng.config.ConfigLoader;
import com.sankuai.erp.waiter.ng.dish.menu.data.DishCart;
import com.sankuai.erp.waiter.ng.dish.menu.data.DishConstants;
import com.sankuai.erp.waiter.ng.dish.menu.data.event.DishEventTypes;
import com.sankuai.erp.waiter.ng.dish.menu.factory.OrderCartFactory;
import com.sankuai.erp.waiter.ng.dish.menu.manager.DishMenuCache;
import com.sankuai.erp.waiter.ng.dish.menu.manager.DishMenuDialogManager;
import com.sankuai.erp.waiter.ng.dish.menu.utils.OrderDishUtils;
import com.sankuai.erp.waiter.ng.dish.menu.view.CommentPopupWindowFragment;
import com.sankuai.erp.waiter.ng.dish.menu.view.adapter.DishCartAdapter;
import com.sankuai.erp.waiter.ng.dish.stock.SellingOffManager;
import com.sankuai.erp.waiter.ng.dish.stock.StockCheckHelper;
import com.sankuai.erp.waiter.ng.order.GoodsRequestFactory;
import com.sankuai.erp.waiter.ng.order.OrderUtil2;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.erp.waiter.ng.tech.rx.SubscriberFactory;
import com.sankuai.erp.waiter.ng.tech.util.LogHelper;
import com.sankuai.erp.waiter.ng.tech.util.ObjectConverter;
import com.sankuai.ng.commonutils.ThreadUtils;
import com.sankuai.erp.waiter.ng.widget.ToastUtils;
import com.sankuai.erp.waiter.ng.widget.dialog.ActionSheetDialogFragment;
import com.sankuai.erp.waiter.ng.widget.dialog.ConfirmDialog;
import com.sankuai.erp.waiter.ng.widget.dialog.DishSelectDialog;
import com.sankuai.erp.waiter.ng.widget.tips.TipsHandler;
import com.sankuai.erp.waiter.service.core.utils.AnalyticsUtils;
import com.sankuai.erp.waiter.service.core.utils.BusinessMonitor;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.erp.waiter.service.core.utils.JsonUtils;
import com.sankuai.erp.waiter.utils.MoneyUtils;
import com.sankuai.erp.waiter.utils.ResourceUtils;
import com.sankuai.erp.waiter.widget.ThrottledClickListener;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.rxbus.RxBus;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.AbstractDiscountDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.AbstractCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.AbstractCampaignDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.util.TimeLimitUtil;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosComboV1TO;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.bo.OrderDiscount;
import com.sankuai.sjst.rms.ls.order.common.OrderDiscountStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderStatusEnum;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;
import com.sankuai.sjst.rms.order.calculator.calculate.OrderCalculateResult;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.DiscountHandleResult;
import com.sankuai.sjst.rms.order.calculator.campaign.v2.DiscountTransformUtils;
import com.sankuai.sjst.rms.order.calculator.util.CalculateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * The screen is started for a result by launch. It closes itself at once when checkData fails, so
 * every later step can rely on mDishCart and the singleton order both being present.
 */
@Deprecated
public class DishCartActivity extends DishBaseActivity {
    /**
     * Intent extra that carries the order id from launch to initData.
     */
    private static final String KEY_ORDER_ID = "key_order_id";
    private static final String TAG = "DishCartActivity";

    /**
     * Request code that launch passes to startActivityForResult, so the caller can tell this
     * screen's result apart in its own onActivityResult.
     */
    public static final int CART_REQUEST_CODE = 1;
    public static final int CART_RESULT_CODE = 2;

    /**
     * Campaign tip view. updateCampaignUI toggles the visibility of its parent layout,
     * mCampaignTipLayout, not of this view.
     */
    @BindView(R.id.cart_campaign_tip)
    public CampaignTipView mCampaignTipView;

    @BindView(R.id.cart_campaign_layout)
    public FrameLayout mCampaignTipLayout;

    /**
     * Per-order menu taken from DishMenuCache. It is set only by initData, and mCartObserver is
     * attached to it there and detached from it in onDestroy.
     */
    private DishCart mDishCart;
    private DishCartAdapter mAdapter;
    /**
     * Pixel width the header line may use, fixed once in onCreate. updateHeaderPriceUI subtracts
     * the measured width of the message from it to get the room left for the total.
     */
    private int mHeaderPixel;

    /**
     * First-use cover overlay. Tapping it hides it and records the fact through
     * OrderDishUtils.markNavigatorShown.
     */
    @BindView(R.id.cart_cover)
    public View mCartCover;

    /**
     * Order button. updateHeaderUI enables it only while the cart holds at least one dish.
     */
    @BindView(R.id.cart_do_order)
    public TextView mDinnerOrder;

    @BindView(R.id.cart_comment)
    public TextView mComment;

    @BindView(R.id.cart_dish_msg)
    public TextView mDishMsg;

    @BindView(R.id.cart_price)
    public TextView mPrice;

    @BindView(R.id.cart_recycler_view)
    public RecyclerView mRecyclerView;

    /**
     * The screen opens with CART_REQUEST_CODE. An empty orderId makes initData fail, and the
     * screen then closes right after it opens.
     */
    public static void launch(Activity activity, String orderId) {
        Intent intent = new Intent(activity, DishCartActivity.class);
        intent.putExtra(KEY_ORDER_ID, orderId);
        activity.startActivityForResult(intent, CART_REQUEST_CODE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nw_activity_cart);
        ButterKnife.bind(this);
        // Screen width minus two dimension offsets and 30 px. For example, a 1080 px screen with
        // offsets of 135 and 45 leaves 1080 - 135 - 45 - 30 = 870 px.
        mHeaderPixel = com.sankuai.erp.base.service.utils.AppContext.getResources().getDisplayMetrics().widthPixels - UiUtils.getDimenPixelOffset(R.dimen.sp_45) - UiUtils.getDimenPixelOffset(R.dimen.sp_15) - 30;
        setStatusBarColor(AppUtils.getColor(R.color.NcMainBackgroundColor));
        // On failure the screen finishes before the adapter is built, so mAdapter stays null on
        // that path.
        if (!checkData()) {
            finishWithResult();
            return;
        }
        // The adapter gets both the per-order menu and the singleton's Order, so rows can show
        // cart data alongside order data.
        mAdapter = new DishCartAdapter(this, mDishCart, com.sankuai.erp.waiter.ng.dish.menu.manager.DishCart.getInstance().getOrder());
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
        // The header is refreshed before the campaign tip, and updateHeaderUI also syncs the
        // order's goods from mDishCart.
        updateHeaderUI();
        updateCampaignUI();
        showTips();
        AnalyticsUtils.reportPageEvent(getPageInfoKey(), "c_eco_174d7gwc", null);
    }

    /**
     * Returns false before reading the intent when ConfigLoader.checkLoginState() is true.
     * Otherwise it returns initData's answer, and on a failed load it also logs the failure and
     * shows a toast.
     */
    private boolean checkData() {
        if (ConfigLoader.checkLoginState()) {
            return false;
        }
        Intent intent = getIntent();
        if (intent != null && initData(intent)) {
            return true;
        }
        LoganLogger.e(TAG, "DishCartActivity order`id or order is null");
        ToastUtils.show("订单为空，请返回重试");
        return false;
    }

    /**
     * The preference defaults to true when it is missing. The 200 ms delay gives the list time to
     * lay out its first row; if no row exists yet, showItemTip does nothing.
     */
    private void showTips() {
        boolean showTip = AppPreferences.getPreferences().getBoolean("sp_key_cart_tip", true);
        if (!showTip) {
            return;
        }
        ThreadUtils.runOnMainThreadDelayed(this::showItemTip, 200);
    }

    /**
     * Anchors the tip to the title view of the first visible row. Because it runs delayed, it also
     * returns early when the activity is already finishing or destroyed.
     */
    public final void showItemTip() {
        if (mRecyclerView.getChildCount() <= 0 || isFinishing() || isDestroyed()) {
            return;
        }
        View itemView = mRecyclerView.getChildAt(0);
        View v = itemView.findViewById(R.id.cart_item_title);

        if (v != null) {
            new TipsHandler.Builder().setText(new String[]{AppUtils.getString(R.string.nw_cart_dish_tip)}).
                    setWindow(this).setStyle(1).build()
                    .show(v, 1);
        }
    }

    /**
     * showCartCampaign returns whether the tip applies to the current order. Only when it does is
     * the view event reported and the choose callback attached, which happens again on each
     * refresh.
     */
    private void updateCampaignUI() {
        Order order = com.sankuai.erp.waiter.ng.dish.menu.manager.DishCart.getInstance().getOrder();
        boolean showCopaign = mCampaignTipView.showCartCampaign(order, false);
        if (showCopaign) {
            AnalyticsUtils.reportView(getPageInfoKey(), "b_eco_bc29jk4a_mv", null, "c_eco_174d7gwc");
            mCampaignTipView.setOnCampaignChooseCallback(mOnCampaignChooseCallback);
            mCampaignTipLayout.setVisibility(View.VISIBLE);
        } else {
            mCampaignTipLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Fails on an empty id or when the singleton holds no order. getOrCreateMenu means that
     * reopening the screen for the same id reuses the cached menu, with its dishes and note.
     */
    private boolean initData(Intent intent) {
        String orderId = intent.getStringExtra(KEY_ORDER_ID);
        if (TextUtils.isEmpty(orderId) || com.sankuai.erp.waiter.ng.dish.menu.manager.DishCart.getInstance().getOrder() == null) {
            return false;
        }
        mDishCart = DishMenuCache.getInstance().getOrCreateMenu(orderId);
        mDishCart.addObserver(mCartObserver);
        return true;
    }

    /**
     * Recomputes the header from the singleton order. The shown total is
     * CalculateUtil.getGoodsRealTotalAmount. When that total differs from the calculator's goods
     * amount, the goods amount is shown struck through as the original. For example, a goods
     * amount of 100 with a real total of 85 shows 85 as the total and 100 struck through. A null
     * calculation result shows zero with no original.
     */
    private void updateHeaderUI() {
        Order order = com.sankuai.erp.waiter.ng.dish.menu.manager.DishCart.getInstance().getOrder();
        // setClearChildren(false) is applied to the built calculator before the final build that
        // produces the result.
        OrderCalculateResult orderCalculateResult = OrderCalculator.fromOrder(order).build().setClearChildren(false).build();
        LogHelper.warn(TAG, "购物车算价结果：\n{}", orderCalculateResult);
        // The order's goods are synced from mDishCart after the price has been computed.
        OrderDishUtils.syncOrderGoods(order, mDishCart);
        String priceStr;
        String discountStr = "";
        if (orderCalculateResult != null) {
            long price = CalculateUtil.getGoodsRealTotalAmount(order);
            // A negative real total is shown as zero and logged, rather than being formatted as a
            // negative amount.
            if (price < 0) {
                priceStr = "￥0.00";
                LoganLogger.d("极端情况菜品优惠满减后小于服务费价格");
            } else {
                priceStr = MoneyUtils.formatMoneyWithSymbol(price, false);
            }
            // When the two amounts are equal, discountStr stays empty, and updateHeaderPriceUI
            // then adds no strikethrough.
            if (price != orderCalculateResult.getGoodsAmount()) {
                discountStr = MoneyUtils.formatMoneyWithSymbol(orderCalculateResult.getGoodsAmount(), false);
            }
        } else {
            priceStr = "￥0.00";
        }
        // The count text comes from OrderUtil2.countValidGoods on the singleton order, not from
        // the size of the cart list.
        updateHeaderPriceUI(priceStr, discountStr, getResources().getString(R.string.nw_dish_cart_tip8, OrderUtil2.countValidGoods(order)));
        mDinnerOrder.setEnabled(!ListUtils.isEmpty(mDishCart.getDishes()));
        if (!TextUtils.isEmpty(mDishCart.getNote())) {
            mComment.setText(mDishCart.getNote());
        } else {
            // The comment view is cleared explicitly, so a note removed from the cart does not
            // keep showing old text.
            mComment.setText("");
        }
    }

    /**
     * Builds two spannables. The message is the discount text followed by the count, with only the
     * discount part struck through. The total is the title plus the amount, with the title in the
     * title color and the amount in orange, and the whole text at one font size shrunk to fit.
     */
    private void updateHeaderPriceUI(String total, String discount, String count) {
        String msg = discount + count;
        int defaultSize = UiUtils.getDimenPixelOffset(R.dimen.sp_12);
        float w = OrderDishUtils.measureTextWidth(msg, defaultSize);
        SpannableString msgSpannable = new SpannableString(msg);
        if (!TextUtils.isEmpty(discount)) {
            msgSpannable.setSpan(new StrikethroughSpan(), 0, discount.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        // Room left for the total after the message. For example, 870 px minus a 200 px message
        // leaves 670 px.
        float rw = mHeaderPixel - w;
        String title = AppUtils.getString(R.string.nw_dish_cart_dish_total) + " ";
        String txt = title + total;
        int fontSize = UiUtils.getDimenPixelOffset(R.dimen.sp_20);
        // 总价文字超出剩余宽度时逐步缩小字号
        while (rw < OrderDishUtils.measureTextWidth(txt, fontSize) && OrderDishUtils.measureTextWidth(txt, fontSize) > 0) {
            // Each pass lowers the size by 3 px. For example, text measuring 700 px at 60 px and
            // 650 px at 57 px stops at 57 px when 670 px are free. The loop also stops if the
            // measured width reaches 0.
            fontSize = fontSize - 3;
        }
        SpannableString spannableTotal = new SpannableString(txt);
        ForegroundColorSpan blackSpan = new ForegroundColorSpan(AppUtils.getColor(R.color.NcTitleColor));
        ForegroundColorSpan orangeSpan = new ForegroundColorSpan(AppUtils.getColor(R.color.NcAssistOrange));
        AbsoluteSizeSpan bigSizeSpan = new AbsoluteSizeSpan(fontSize);
        spannableTotal.setSpan(blackSpan, 0, title.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableTotal.setSpan(orangeSpan, title.length(), txt.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableTotal.setSpan(bigSizeSpan, 0, txt.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mPrice.setText(spannableTotal);
        // When the total had to shrink below the default message size, the message is made 3 px
        // smaller than the total. For example, a default of 36 and a total of 33 give a message
        // size of 30; otherwise the message keeps the default size.
        int msgFontSize = fontSize < defaultSize ? fontSize - 3 : defaultSize;
        AbsoluteSizeSpan smallSizeSpan = new AbsoluteSizeSpan(msgFontSize);
        msgSpannable.setSpan(smallSizeSpan, 0, msg.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mDishMsg.setText(msgSpannable);
    }

    /**
     * Comment provider for the comment dialog. setComment writes the text to both the view and the
     * cart note, so onOrderDinner later reads the same value from either one.
     */
    private CommentPopupWindowFragment.CommentProvider mOnCommentCallback = new CommentPopupWindowFragment.CommentProvider() {
        @Override
        public String getComment() {
            return mDishCart.getNote();
        }

        @Override
        public void setComment(String comment) {
            mComment.setText(comment);
            mDishCart.setNote(comment);
            AnalyticsUtils.reportEvent(getPageInfoKey(), "b_eco_5umaoiak_mc", null, "c_eco_174d7gwc");
        }
    };

    /**
     * A single handler for the bound views, dispatching on the view id. isShake and
     * updateShakeTime debounce all of these buttons together.
     */
    @OnClick({2131493078, 2131493091, 2131493076, 2131493073, 2131493077, 2131493071, 2131493075, 2131493069})
    public void onClick(View view) {
        if (isShake()) {
            return;
        }
        // The shake time is updated only after the tap has passed the check, so dropped taps do
        // not extend the window.
        updateShakeTime();
        int id = view.getId();
        if (R.id.cart_ic_back == id) {
            finishWithResult();
            AnalyticsUtils.reportEvent(getPageInfoKey(), "b_eco_h3kkt8dx_mc", null, "c_eco_174d7gwc");
        } else if (R.id.cart_comment == id || R.id.cart_comment_more == id) {
            DishMenuDialogManager.getInstance().showCommentDialog(getSupportFragmentManager(), 1102, R.string.nw_input_order_comment_please, mOnCommentCallback);
        } else if (R.id.cart_ops == id) {
            AnalyticsUtils.reportEvent(getPageInfoKey(), "b_eco_h0gkjtqn_mc", null, "c_eco_174d7gwc");
            DishMenuDialogManager.getInstance().showActionSheet(getSupportFragmentManager(), getOrderActions(), true,
                    mOnActionSheetClickListener);
        } else if (R.id.cart_do_dish == id) {
            finishWithResult();
            AnalyticsUtils.reportEvent(getPageInfoKey(), "b_eco_8iwmhljl_mc", null, "c_eco_174d7gwc");
        } else if (R.id.cart_cover == id) {
            mCartCover.setVisibility(View.GONE);
            OrderDishUtils.markNavigatorShown(this);
            AnalyticsUtils.reportEvent(getPageInfoKey(), "b_eco_8ffnh51q_mc", null, "c_eco_174d7gwc");
        } else if (R.id.cart_clear == id) {
            AnalyticsUtils.reportEvent(getPageInfoKey(), "b_eco_o6lezh0m_mc", null, "c_eco_174d7gwc");
            showClearDishCartDialog();
        } else if (R.id.cart_do_order == id) {
            // onPrepareOrderDinner only starts an asynchronous stock check. The booking log and
            // the analytics event below therefore record the tap, not a successful order.
            onPrepareOrderDinner();
            if (mDishCart != null && com.sankuai.erp.waiter.ng.dish.menu.manager.DishCart.getInstance().getOrder() != null) {
                BusinessMonitor.logOrderBooking("立即下单", com.sankuai.erp.waiter.ng.dish.menu.manager.DishCart.getInstance().getOrder().getOrderId(), GoodsRequestFactory.buildDishListText(mDishCart.getDishes()), "", 0, 0);
            }
            AnalyticsUtils.reportEvent(getPageInfoKey(), "b_eco_v3cxwolt_mc", new HashMap<String, Object>(){{
                put("local_order_id", OrderUtil2.getOrderId(com.sankuai.erp.waiter.ng.dish.menu.manager.DishCart.getInstance().getOrder()));
                put("cnt_spu", OrderUtil2.countTempGoods(com.sankuai.erp.waiter.ng.dish.menu.manager.DishCart.getInstance().getOrder()));
                put("duration", 0);
                put("hotel_id", "");
                put("agency_id", "");
            }}, "c_eco_174d7gwc");
        }
    }

    /**
     * Asks before clearing. The confirm handler returns if the activity is destroyed or the menu
     * is missing; otherwise it clears the cart and closes the screen.
     */
    private void showClearDishCartDialog() {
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
                if (isDestroyed() || mDishCart == null) {
                    return;
                }
                clearDishcart();
                finishWithResult();
            }
        });
        DialogUtils2.showDialog(dialog);
    }

    /**
     * Logs the cart contents, then for an order in ORDERED status replaces its content with a
     * converted copy of the original order. This restores the state the order had before the cart
     * edits. The per-order menu is reset afterwards.
     */
    private void clearDishcart() {
        if (mDishCart != null && com.sankuai.erp.waiter.ng.dish.menu.manager.DishCart.getInstance().getOrder() != null) {
            BusinessMonitor.logOrderBooking("清空购物车", com.sankuai.erp.waiter.ng.dish.menu.manager.DishCart.getInstance().getOrder().getOrderId(), GoodsRequestFactory.buildDishListText(
                    mDishCart.getDishes()), "", 0, 0);
        }
        Order order = com.sankuai.erp.waiter.ng.dish.menu.manager.DishCart.getInstance().getOrder();
        Order originalOrder = com.sankuai.erp.waiter.ng.dish.menu.manager.DishCart.getInstance().getOriginalOrder();
        if (order != null && OrderStatusEnum.ORDERED.getStatus() == order.base.status && originalOrder != null) {
            OrderUtil2.replaceContent(order, ObjectConverter.convert(originalOrder));
        }
        if (mDishCart != null) {
            mDishCart.reset();
        }
    }

    /**
     * The sell-off query runs on a new thread. doOnSubscribe sits below subscribeOn, so the
     * loading dialog is shown on the subscribing main thread. Results and dismissLoading run on
     * the main thread. Success goes to onSelloffEnough and failure goes to onStockCheckError.
     */
    private void onPrepareOrderDinner() {
        if (mDishCart == null) {
            return;
        }
        SellingOffManager.getInstance().querySellOffDishes(mDishCart)
                .subscribeOn(rx.schedulers.Schedulers.newThread())
                .doOnSubscribe(this::showStockCheckLoading)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .doAfterTerminate(this::dismissLoading)
                .subscribe(SubscriberFactory.create(this::onSelloffEnough,
                        this::onStockCheckError));
    }

    public final void showStockCheckLoading() {
        showLoading("校验库存中...", false);
    }

    /**
     * An ApiException that reports it was already handled is only logged. Any other failure offers
     * the retry dialog.
     */
    public final void onStockCheckError(Throwable e) {
        LoganLogger.e(TAG, "沽清请求失败", e);
        if (e instanceof ApiException && ((ApiException) e).isHandle()) {
            LoganLogger.info(TAG, "异常已处理，无需弹窗");
            return;
        }
        showRetryDialog();
    }

    /**
     * An empty sell-off list means stock is sufficient, and the order proceeds. Otherwise the
     * low-stock warning is shown and no order is placed here. An exception is logged and
     * swallowed, which also leaves the order unsent.
     */
    private void onSelloffEnough(List<OrderDishBean> selloffList) {
        try {
            if (CollectionUtils2.isEmpty(selloffList)) {
                onOrderDinner();
                return;
            }
            StockCheckHelper.showLowStockWarning(mDishCart, selloffList);
        } catch (Exception e) {
            LoganLogger.exception(e);
        }
    }


    /**
     * The dialog cannot be dismissed by back or an outside tap. Its cancel button places the order
     * without stock data, and its confirm button re-runs the stock check.
     */
    private void showRetryDialog() {
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setProgress(1);
        dialog.setMessage("库存查询失败，继续下单有可能超售");
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        dialog.setCancelText("继续下单");
        dialog.setCancelListener(new ThrottledClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                onOrderDinner();
            }
        });

        dialog.setConfirmText("重试查询");
        dialog.setConfirmListener(new ThrottledClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                onPrepareOrderDinner();
            }
        });
        DialogUtils2.showDialog(dialog);
    }

    /**
     * Does nothing for an empty cart or a missing order. The comment view's text is copied into
     * the note and into order.base.comment before the discount check, so the order is sent with
     * the latest comment.
     */
    private void onOrderDinner() {
        if (ListUtils.isEmpty(mDishCart.getDishes())) {
            return;
        }
        Order order = com.sankuai.erp.waiter.ng.dish.menu.manager.DishCart.getInstance().getOrder();
        if (order == null) {
            return;
        }
        mDishCart.setNote(mComment.getText().toString());
        order.base.comment = mDishCart.getNote();
        // The value 3 is passed through as the OrderPriceCalculator mode. refreshDishCart becomes
        // the callback for the discount-change dialog.
        beforeDinnerCheck(order, 3, this::refreshDishCart);

    }

    /**
     * Asks the cart to notify its listeners. It is used as the callback after the discount-change
     * dialog.
     */
    public final void refreshDishCart() {
        mDishCart.notifyRefresh();
    }


    /**
     * startTime uses server time, and elapsedSince uses it for the durations logged on both
     * success and failure. The action is built from the singleton's table info and a kitchen-print
     * form of the order.
     */
    private void onOrderDinnerInternal(Order order) {
        final long startTime = com.meituan.android.time.ServerTimeUtils.currentTimeMillis();
        ActionManager.start(new OrderAction(
                com.sankuai.erp.waiter.ng.dish.menu.manager.DishCart.getInstance().getTableInfo(),
                OrderDishUtils.buildKitchenPrintOrder(order)) {
            @Override
            public void onData(OrderTO orderTO) {
                // Table info is read again when the response arrives. With no table, the whole
                // menu cache is cleared instead of a single entry.
                TableInfo tableInfo = com.sankuai.erp.waiter.ng.dish.menu.manager.DishCart.getInstance().getTableInfo();
                if (tableInfo == null) {
                    DishMenuCache.getInstance().clear();
                } else {
                    DishMenuCache.getInstance().remove(tableInfo.getOrderId());
                }
                BusinessMonitor.logOrderBooking("正餐下单", order.getOrderId(),
                        "下单成功", "", BusinessMonitor.elapsedSince(startTime), 0);
                // The singleton is cleared only after the cache entry is gone, and then a
                // ComboDishEvent is posted on the bus.
                com.sankuai.erp.waiter.ng.dish.menu.manager.DishCart.getInstance().clear();
                RxBus.getDefault().post(new DishEventTypes.ComboDishEvent());
            }

            @Override
            public void onBusinessError(int status, String message) {
                // For status 1044 the message is handed to fetchSellingOffStock, and the resulting
                // list feeds the low-stock warning. Any other status shows the message, or a
                // default text when the message is empty.
                if (status == 1044) {
                    StockCheckHelper.fetchSellingOffStock(mDishCart, message)
                            .subscribe(SubscriberFactory.create(this::showLowStockWarning));
                } else {
                    ToastUtils.showError(TextUtils.isEmpty(message) ? "下单失败请重试！" : message);
                }
                BusinessMonitor.logOrderBooking("正餐下单", order.getOrderId(),
                        "下单失败", message,
                        BusinessMonitor.elapsedSince(startTime), status);
            }

            private void showLowStockWarning(final List<OrderDishBean> selloffList) {
                StockCheckHelper.showLowStockWarning(mDishCart, selloffList);
            }
        });
    }

    /**
     * Cancels stored campaign discounts whose campaign is missing from the store config or is
     * outside its time window. With nothing cancelled, or with no discounts at all, the order is
     * sent at once. Otherwise OrderPriceCalculator compares the copy with destOrder and may show a
     * dialog. A null destOrder does nothing.
     */
    private void beforeDinnerCheck(Order destOrder, int actionType, OrderCartFactory.Callback2 callback) {
        if (destOrder == null) {
            return;
        }

        // 深拷贝
        Order newOrder = ObjectConverter.convert(destOrder);

        // The emptiness test reads the copy, but its discounts mirror those of destOrder, so the
        // result is the same.
        if (CollectionUtils2.isEmpty(newOrder.discounts)) {
            onOrderDinnerInternal(destOrder);
            return;
        }
        List<AbstractCampaign> configCampaignList = CampaignUtil.getCampaignsFromStore(
                ConfigCenter2.getInstance().getCampaignConfig());
        List<DiscountHandleResult> dishes = new ArrayList<>();
        int abandonedDiscountCount = 0;
        // 暂存的活动优惠若已不存在或不在可用时段内，则取消
        for (int i = CollectionUtils2.size(destOrder.discounts) - 1; i >= 0; i--) {
            OrderDiscount discount = destOrder.discounts.get(i);
            // Only discounts in STORAGE status are checked; applied or other discounts are left as
            // they are.
            if (discount.getStatus() != OrderDiscountStatusEnum.STORAGE.getStatus().intValue()) {
                continue;
            }
            AbstractDiscountDetail discountDetail = DiscountTransformUtils.transform(discount);
            // Discounts that do not convert to a campaign detail, such as non-campaign types, are
            // skipped.
            if (!(discountDetail instanceof AbstractCampaignDetail)) {
                continue;
            }

            AbstractCampaignDetail campaignDetail = (AbstractCampaignDetail) discountDetail;
            AbstractCampaign foundCampaign = null;
            if (!CollectionUtils2.isEmpty(configCampaignList)) {
                // Linear search by campaign id; the first match wins, and null entries in the
                // store list are skipped.
                for (int j = 0, size = configCampaignList.size(); j < size; j++) {
                    AbstractCampaign campaign = configCampaignList.get(j);
                    if (campaign != null && campaignDetail.getCampaignId() == campaign.getCampaignId()) {
                        foundCampaign = campaign;
                        break;
                    }
                }
            }
            // A campaign not found or outside its time window counts as unavailable. One with no
            // time limit is always available.
            if (foundCampaign == null ||
                    !TimeLimitUtil.isCheckTimeAvailable(new Date(com.meituan.android.time.ServerTimeUtils.currentTimeMillis()), foundCampaign.getTimeLimit())) {
                CampaignDiscountInfo campaignData = new CampaignDiscountInfo(discount);
                CampaignDiscountHandler.Builder handler = new CampaignDiscountHandler.Builder()
                        .withDishMenuStore(mDishCart)
                        .withOrder(destOrder)
                        .withCampaignData(campaignData);
                // Each cancellation result is kept so that the price dialog can show the change in
                // discounts.
                dishes.add(handler.build().cancelDiscount());
                abandonedDiscountCount++;
            }
        }
        if (abandonedDiscountCount <= 0) {
            onOrderDinnerInternal(destOrder);
            return;
        }
        // A false result means no dialog is blocking, and the order is sent here. A true result
        // leaves the next step to the dialog and its callback.
        boolean block = OrderPriceCalculator.newBuilder()
                .setCallback(callback)
                .setShowDialog(true)
                .setOriginalOrder(destOrder)
                .setNewOrder(newOrder)
                .setDiscountResults(dishes)
                .setMode(actionType)
                .build()
                .showDiscountChangeDialog();
        if (!block) {
            onOrderDinnerInternal(destOrder);
        }
    }

    /**
     * Collects the temporary, non-group dishes with a positive count that are still marked
     * serving, and pre-selects each of them. If none qualify, a toast is shown instead of the
     * dialog. An empty selection is allowed, because it means that every dish is set back to
     * serving.
     */
    private void onLater() {
        if (ListUtils.isEmpty(mDishCart.getDishes())) {
            return;
        }
        List<OrderDishBean> selectedList = new ArrayList<>();
        for (OrderDishBean bean : mDishCart.getDishes()) {
            if (bean.isGroup() || bean.dish == null ||
                    bean.dish.count <= 0 ||
                    bean.dish.status != GoodsStatusEnum.TEMP.getType().intValue()) {
                continue;
            }
            if (bean.dish.isServing) {
                bean.isSelected = true;
                selectedList.add(bean);
            }
        }
        if (ListUtils.isEmpty(selectedList)) {
            ToastUtils.show("当前全部菜品已经等叫");
            return;
        }
        DishSelectDialog dialog = new DishSelectDialog(this, selectedList);
        dialog.setTitleText("等叫");
        dialog.setAllowEmptySelection(true);
        dialog.setCallback(getOnLaterConfirmListener());
        DialogUtils2.showDialog(dialog);
    }

    /**
     * An empty selection sets every dish and every non-group child back to serving and deselects
     * them, then redraws the list. A non-empty selection asks for confirmation, naming the dish
     * when there is one and giving the count when there are several.
     */
    private DishSelectDialog.DishSelectCallback getOnLaterConfirmListener() {
        return new DishSelectDialog.DishSelectCallback() {
            @Override
            public void onSelected(final ArrayList<OrderDishBean> selected) {
                if (ListUtils.isEmpty(selected)) {
                    for (OrderDishBean bean : mDishCart.getDishes()) {
                        if (bean.dish != null) {
                            bean.dish.isServing = true;
                        }
                        bean.isSelected = false;
                        if (ListUtils.isEmpty(bean.children)) {
                            continue;
                        }
                        for (OrderDishBean sub : bean.children) {
                            if (sub.isGroup()) {
                                continue;
                            }
                            sub.dish.isServing = true;
                            sub.isSelected = false;
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                } else {
                    ConfirmDialog dialog = new ConfirmDialog(DishCartActivity.this);
                    String message = "";
                    if (selected.size() == 1) {
                        OrderDishBean dishBean = selected.get(0);
                        if (dishBean != null) {
                            message = ResourceUtils.getFormattedString(
                                    R.string.nw_order_action_later_warning,
                                    dishBean.dish.name);
                        }
                    } else {
                        message = ResourceUtils.getFormattedString(
                                R.string.nw_order_action_later_warning_multi,
                                selected.size());
                    }
                    dialog.setMessage(message);
                    dialog.setConfirmListener(getOnLaterConfirmClickListener(selected));
                    DialogUtils2.showDialog(dialog);
                }
            }
        };
    }

    /**
     * Matches cart dishes to the selection by dish.no, so every cart entry with a selected number
     * is changed. A match is set to not serving and selected. For a combo, whose extra is a
     * PosComboV1TO, each of its child dishes is set to not serving as well. The inner loop stops
     * at the first match.
     */
    private ThrottledClickListener getOnLaterConfirmClickListener(final List<OrderDishBean> selected) {
        return new ThrottledClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                for (OrderDishBean bean : mDishCart.getDishes()) {
                    if (bean.dish == null) {
                        continue;
                    }
                    for (OrderDishBean sub : selected) {
                        if (sub.dish == null) {
                            continue;
                        }
                        if (TextUtils.equals(bean.dish.no, sub.dish.no)) {
                            bean.dish.isServing = false;
                            bean.isSelected = true;
                            if (PosComboV1TO.class.isInstance(bean.extra)) {
                                if (!ListUtils.isEmpty(bean.children)) {
                                    for (OrderDishBean child : bean.children) {
                                        if (child.dish != null) {
                                            child.dish.isServing = false;
                                        }
                                    }
                                }
                            }
                            break;
                        }
                    }
                }
                // One notification after all the changes lets the observers refresh once.
                mDishCart.notifyRefresh();
            }
        };
    }

    /**
     * Menu groups by order state: submitted and active gives the call-later groups, submitted but
     * inactive gives group B, and anything else gives group A.
     */
    private List<List<String>> getOrderActions() {
        if (com.sankuai.erp.waiter.ng.dish.menu.manager.DishCart.getInstance().isOrderSubmitted()) {
            if (com.sankuai.erp.waiter.ng.dish.menu.manager.DishCart.getInstance().isOrderActive()) {
                return DishConstants.CALL_LATER_MENU_GROUPS;
            }
            return DishConstants.TABLE_MENU_GROUPS_B;

        }
        return DishConstants.TABLE_MENU_GROUPS_A;
    }

    /**
     * Maps each action-sheet label to its table or order action and reports an event for it. The
     * sheet is dismissed for every selection, including labels that match no branch.
     */
    private ActionSheetDialogFragment.ItemClickListener<String> mOnActionSheetClickListener
            = new ActionSheetDialogFragment.ItemClickListener<String>() {
        @Override
        public void onItemSelected(DialogFragment fragment, String selection) {
            if (TextUtils.equals("撤台", selection)) {
                cancelTable();
                AnalyticsUtils.reportEvent(getPageInfoKey(), "b_eco_zsa0ojnh_mc", null, "c_eco_174d7gwc");
            } else if (TextUtils.equals("撤单", selection)) {
                cancelOrder();
                AnalyticsUtils.reportEvent(getPageInfoKey(), "b_eco_zsa0ojnh_mc", null, "c_eco_174d7gwc");
            } else if (TextUtils.equals("拼桌", selection)) {
                shareTable();
                AnalyticsUtils.reportEvent(getPageInfoKey(), "b_eco_ez107vd2_mc", null, "c_eco_174d7gwc");
            } else if (TextUtils.equals("转台", selection)) {
                changeTable();
                AnalyticsUtils.reportEvent(getPageInfoKey(), "b_eco_yiucho4x_mc", null, "c_eco_174d7gwc");
            } else if (TextUtils.equals("并台", selection)) {
                mergeTableOrder();
                AnalyticsUtils.reportEvent(getPageInfoKey(), "b_eco_7zlj724o_mc", null, "c_eco_174d7gwc");
            } else if (TextUtils.equals("等叫", selection)) {
                onLater();
                AnalyticsUtils.reportEvent(getPageInfoKey(), "b_eco_qq4dakzj_mc", null, "c_eco_174d7gwc");
            }
            fragment.dismissAllowingStateLoss();
        }
    };

    @Override
    public void onDestroy() {
        // The menu outlives the screen in DishMenuCache, so the observer has to be detached here
        // or the cached menu would keep calling into a destroyed activity.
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
     * Every exit path uses this method, which closes the screen with no transition animation.
     */
    private void finishWithResult() {
        finish();
        overridePendingTransition(0, 0);
    }

    /**
     * Runs on each cart notification. It refreshes the header and the campaign tip, reloads the
     * adapter's dishes, and then redraws the list.
     */
    private Observer mCartObserver = new Observer() {
        @Override
        public void update(Observable o, Object arg) {
            updateHeaderUI();
            updateCampaignUI();
            mAdapter.reloadDishes();
            mAdapter.notifyDataSetChanged();
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only request 100 with RESULT_OK. Either bean may stay null when its extra is
        // empty, and both are still passed to replaceDish.
        if (requestCode == 100 &&
                resultCode == RESULT_OK) {
            if (data != null) {
                OrderDishBean oldOrderDishBean = null;
                OrderDishBean newOrderDishBean = null;
                if (!TextUtils.isEmpty(data.getStringExtra("key_order_dish"))) {
                    // The extra is read twice: once for the emptiness test and once for the parse.
                    oldOrderDishBean = JsonUtils.fromJson(data.getStringExtra("key_order_dish"), OrderDishBean.class);
                }
                if (!TextUtils.isEmpty(data.getStringExtra("key_tmp_order_dish"))) {
                    newOrderDishBean = JsonUtils.fromJson(data.getStringExtra("key_tmp_order_dish"), OrderDishBean.class);
                }
                mDishCart.replaceDish(oldOrderDishBean, newOrderDishBean);
            } else {
                LoganLogger.e("临时菜界面传过的data数据为空");
            }
        }
    }

    private CampaignChooseFragment.ConfirmListener mOnCampaignChooseCallback = new CampaignChooseFragment.ConfirmListener() {

        @Override
        public void onConfirm(List<Long> campaignIds, Order destOrder, DishCart dishMenu) {
            // The discount and goods lists are emptied and refilled in place, so the Order held by
            // DishCart keeps the same list objects. Null lists are created first.
            com.sankuai.erp.waiter.ng.dish.menu.manager.DishCart.getInstance().setDiscountIds(campaignIds);
            Order order = com.sankuai.erp.waiter.ng.dish.menu.manager.DishCart.getInstance().getOrder();
            if (order.getDiscounts() == null) {
                order.setDiscounts(new ArrayList<>());
            }
            order.getDiscounts().clear();
            if (!CollectionUtils2.isEmpty(destOrder.getDiscounts())) {
                order.getDiscounts().addAll(destOrder.getDiscounts());
            }

            if (order.getGoods() == null) {
                order.setGoods(new ArrayList<>());
            }
            order.getGoods().clear();
            if (!CollectionUtils2.isEmpty(destOrder.getGoods())) {
                order.getGoods().addAll(destOrder.getGoods());
            }
            // After the order lists have been refilled, the chosen menu is copied into mDishCart
            // and a refresh is requested.
            mDishCart.copyFrom(dishMenu);
            mDishCart.notifyRefresh();
        }
    };
}
