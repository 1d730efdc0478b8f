/*
 * Runs the ordering screen for one table's order: a left expandable list of dish groups, a right
 * RecyclerView of dishes with quantity steppers, and a bottom bar with item count and totals. A
 * TableInfo arrives from the intent or saved state, stage messages on mUiHandler go to the
 * presenter, showDishMenuData syncs the server order into the manager.DishCart singleton, and
 * updateContentView builds both adapters over the visible dishes and the per-order cart from
 * DishMenuCache. Stepper callbacks clone the tapped dish, check stock with SellingOffManager and
 * change the cart; the cart observer then redraws both lists and the bottom bar. Scrolling the
 * dish list moves the pinned group title and left selection, while group and child clicks, each
 * debounced by 800 ms, scroll the dish list back.
 */
package com.sankuai.erp.waiter.ng.dish.menu;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.graphics.ColorUtils;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.base.service.utils.StatusBarUtils;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.ng.bean.table.TableInfo;
import com.sankuai.erp.waiter.ng.calculate.OrderCalculator;
import com.sankuai.erp.waiter.ng.checkoutnew.pay.CheckoutPayDialogs;
import com.sankuai.erp.waiter.ng.checkoutnew.pay.PayTypeHelper;
import com.sankuai.erp.waiter.ng.config.ConfigCenter2;
import com.sankuai.erp.waiter.ng.dish.menu.data.DishCart;
import com.sankuai.erp.waiter.ng.dish.menu.data.DishConstants;
import com.sankuai.erp.waiter.ng.dish.menu.manager.DishMenuCache;
import com.sankuai.erp.waiter.ng.dish.menu.manager.DishMenuDialogManager;
import com.sankuai.erp.waiter.ng.dish.menu.utils.OrderDishUtils;
import com.sankuai.erp.waiter.ng.dish.menu.view.adapter.DishGroupExpandableAdapter;
import com.sankuai.erp.waiter.ng.dish.menu.view.adapter.DishMenuAdapter;
import com.sankuai.erp.waiter.ng.dish.menu.view.adapter.ScrollEnabledListener;
import com.sankuai.ng.common.widget.mobile.view.VibrationTextView;
import com.sankuai.erp.waiter.ng.dish.stock.SellingOffManager;
import com.sankuai.erp.waiter.ng.dish.stock.SellingOffRequest;
import com.sankuai.erp.waiter.ng.load.NgLoadingActivity;
import com.sankuai.erp.waiter.ng.member.activity.login.MemberLoginActivity;
import com.sankuai.erp.waiter.ng.member.api.bean.resp.CompleteCardInfoResp;
import com.sankuai.erp.waiter.ng.member.api.bean.to.CompleteCardInfoDTO;
import com.sankuai.erp.waiter.ng.member.utils.MemberCalculateUtils;
import com.sankuai.erp.waiter.ng.member.view.MemberLoginView;
import com.sankuai.erp.waiter.ng.order.GoodsRequestFactory;
import com.sankuai.erp.waiter.ng.order.OrderUtil2;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.erp.waiter.ng.router.CartNavigator;
import com.sankuai.erp.waiter.ng.table.TableComment;
import com.sankuai.erp.waiter.ng.table.TableOperationManager;
import com.sankuai.erp.waiter.ng.tech.rx.RxErrorTransformer;
import com.sankuai.erp.waiter.ng.tech.rx.SubscriberFactory;
import com.sankuai.erp.waiter.ng.tech.util.DishSettingsStore;
import com.sankuai.erp.waiter.ng.widget.NumberPeekLayoutV2;
import com.sankuai.erp.waiter.ng.widget.ToastUtils;
import com.sankuai.erp.waiter.ng.widget.WaiterNumberInputPopupWindowFragment;
import com.sankuai.erp.waiter.ng.widget.dialog.ActionSheetDialogFragment;
import com.sankuai.erp.waiter.ng.widget.dialog.ConfirmDialog;
import com.sankuai.erp.waiter.ng.widget.dialog.WelcomeDishModeDialogFragment;
import com.sankuai.erp.waiter.service.actions.scan.ActionNetMonitor;
import com.sankuai.erp.waiter.service.actions.scan.MonitorScope;
import com.sankuai.erp.waiter.service.core.utils.AnalyticsUtils;
import com.sankuai.erp.waiter.service.core.utils.BusinessMonitor;
import com.sankuai.erp.waiter.service.core.utils.NumberUtils;
import com.sankuai.erp.waiter.service.core.utils.ViewUtils2;
import com.sankuai.erp.waiter.service.core.views.ParabolaLayout;
import com.sankuai.ng.common.widget.mobile.view.TipView;
import com.sankuai.erp.waiter.utils.JsonUtils;
import com.sankuai.erp.waiter.utils.KeyboardUtils;
import com.sankuai.erp.waiter.widget.ThrottledClickListener;
import com.sankuai.sjst.local.server.http.response.thrift.RestThriftResponse;
import com.sankuai.sjst.local.server.utils.UUIDUtil;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosComboV1TO;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosGoodsSpuV1TO;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.bo.OrderPay;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;
import com.sankuai.sjst.rms.order.calculator.calculate.OrderCalculateResult;
import com.sankuai.sjst.rms.order.calculator.util.CalculateUtil;

import java.util.Collections;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * The activity is its own DishMenuContractView; the presenter built in createPresenter is reached
 * through getPresenter() and receives the table info, the stage messages and exitMenu.
 */
@ActionNetMonitor(scope = MonitorScope.ACTION)
public class DishMvpActivity extends DishBaseMvpActivity<DishMenuContract2.DishMenuContractView, DishMenuContract2.DishMenuContractPresenter> implements DishMenuContract2.DishMenuContractView {

    /**
     * Tag for the LoganLogger lines written from the stepper callbacks, the union-order exit and
     * the cart button.
     */
    private static final String LOG_TAG = "DishActivity";

    /**
     * 开始加载菜单数据
     */
    private static final int MSG_LOAD_MENUS_BEGIN = 1;
    /**
     * 完成加载菜单数据
     */
    private static final int MSG_LOAD_MENUS_END = 2;
    /**
     * 加载菜单数据失败
     */
    private static final int MSG_LOAD_MENUS_FAIL = 3;
    /**
     * 加载会员信息结束
     */
    private static final int MSG_LOAD_MEMBER_END = 4;
    /**
     * 时间戳间隔
     */
    private static final long TIME_STAMP = 800;
    private static final String KEY_MEMBER_INOUT_UPDATE = "member_inout_update";
    /**
     * Every method and listener below opens with the same PatchProxy guard on its own
     * changeQuickRedirect: when PatchProxy.isSupport reports a patch for that method, the
     * arguments go to PatchProxy.accessDispatch, its result is returned and the rest of the body
     * is skipped. What follows each guard is the unpatched behaviour.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the SystemClock.uptimeMillis() reading taken at the end of initView, when the stage
     * message was queued; it stays 0 until the first initView runs.
     */
    public long mMenusPageTimeGap = 0L;

    /**
     * Views bound by ButterKnife.bind in onCreate; they are null before that call. mMenuListView
     * is the left group list and mContentLayout the right dish list.
     */
    @BindView(R.id.dish_menu_list)
    public ExpandableListView mMenuListView;
    @BindView(R.id.card_info_layout)
    public ViewGroup cardInfoLayout;
    @BindView(R.id.dish_title_mlogin)
    public View mMemberLoginBtn;
    @BindView(R.id.card_info_view)
    public MemberLoginView memberLoginView;
    @BindView(R.id.dish_cart_price_tip)
    public ConstraintLayout mPriceLayout;
    @BindView(R.id.dish_cart_btn)
    public TextView mGoCart;
    @BindView(R.id.view_scroll_layout)
    public View mDishContentView;
    @BindView(R.id.dish_cart_sum)
    public TextView mDishSum;
    @BindView(R.id.dish_cart_sum_origin)
    public TextView mDishSumOrigin;
    /**
     * Cart badge; updateBottomUI sets its count with or without the vibration effect, and it is
     * the landing target of the add-to-cart parabola animation.
     */
    @BindView(R.id.dish_cart)
    public VibrationTextView mDishCount;
    @BindView(R.id.dish_right_menu)
    public RecyclerView mContentLayout;
    /**
     * Pinned title above the dish list. Its tag holds the group OrderDishBean now at the top,
     * written by updateDishListTitle and read by the scroll listener to select the matching left
     * group.
     */
    @BindView(2131494144)
    public TextView mListTitle;
    @BindView(R.id.dish_title_menu)
    public TextView mMenuView;
    @BindView(R.id.dish_title_txt)
    public TextView mTitleTxt;
    @BindView(R.id.dish_price_empty)
    public TextView mPriceEmptyTextView;
    @BindView(R.id.dish_empty_view)
    public View mDishEmptyView;
    @BindView(R.id.dish_title_search)
    public ImageView mSearch;
    @BindView(R.id.nw_tv_service_fee)
    public TextView mServiceFeeTv;
    @BindView(R.id.view_container_table_comment)
    public ViewGroup mTableCommentView;
    @BindView(R.id.container_dark)
    public View containerDark;
    @BindView(R.id.container_light)
    public View containerLight;

    /**
     * Set by showEmptyDialog and cleared by dismissEmptyDialog, so only the latest empty-data
     * dialog is referenced.
     */
    private ConfirmDialog confirmDialog;
    /**
     * The table and order this page works on. showDishMenuData overwrites its order version, order
     * id and customer count from the server order, and onSaveInstanceState writes it back under
     * the same extra key used by launch.
     */
    private TableInfo mTableInfo;
    private DishMenuAdapter mDishAdapter;
    private DishGroupExpandableAdapter mDishGroupAdapter;
    /**
     * Per-order cart taken from DishMenuCache by order id; a different type and object from the
     * manager.DishCart singleton that holds the loaded Order and the visible dishes.
     */
    private DishCart mDishCart;
    /**
     * Visible dishes from manager.DishCart; both adapters are built over this list. A null or
     * empty list makes updateContentView show the empty view and lets onNetReconnect retry
     * loading.
     */
    private List<OrderDishBean> mOrderDishes;
    /**
     * Card details stored by initMemberInfo and handed to memberLoginView when the order carries a
     * VIP card; null when the response was null.
     */
    private CompleteCardInfoDTO mCompleteCardInfo;
    /**
     * Last theme passed to StatusBarUtils.setLightStatusBar; it starts false, so a first call with
     * false changes nothing.
     */
    private boolean currentStatusBarThemeLight = false;
    /**
     * 首次进入时是否需要跳转到搜索页面
     */
    private boolean mNeedJumpByDishMode = true;
    /**
     * Comment box helper, rebound to each newly loaded order in showDishMenuData and attached to
     * mTableCommentView.
     */
    private TableComment mTableComment = new TableComment();

    /**
     * 主线程handler
     */
    private Handler mUiHandler = new Handler(Looper.getMainLooper()) {
        public static ChangeQuickRedirect changeQuickRedirect;

        // dispatchMessage is overridden instead of handleMessage, so each Message comes straight
        // to this switch. MSG_LOAD_MENUS_BEGIN goes to showMessage, MSG_LOAD_MENUS_END to
        // showPromptMessage and MSG_LOAD_MEMBER_END to showUiMessage, each with the whole Message
        // including any Bundle set by sendUiMessage. The handler is tied to the main looper, so
        // these presenter calls run on the UI thread whichever thread sent the message.
        @Override
        public void dispatchMessage(Message msg) {
            if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, "64f9e16ad90634e719936f8859daa5d7", 4611686018427387904L, new Class[]{Message.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{msg}, this, changeQuickRedirect, false, "64f9e16ad90634e719936f8859daa5d7", new Class[]{Message.class}, Void.TYPE);
                return;
            }
            switch (msg.what) {
                case MSG_LOAD_MENUS_BEGIN:
                    getPresenter().showMessage(msg);
                    break;
                case MSG_LOAD_MENUS_END:
                    getPresenter().showPromptMessage(msg);
                    break;
                case MSG_LOAD_MENUS_FAIL:
                    break;
                case MSG_LOAD_MEMBER_END:
                    getPresenter().showUiMessage(msg);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Quantity-stepper callbacks for each dish row, handed to DishMenuAdapter in
     * updateContentView. Each one reads the row's OrderDishBean from a view tag, changes mDishCart
     * through a cloneCompleted copy rather than the tagged bean, and logs the change with
     * BusinessMonitor when a table is known.
     */
    private NumberPeekLayoutV2.NumberPeekCallback mOnNumberPeekLayoutCallback = new NumberPeekLayoutV2.NumberPeekCallback() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public boolean onPlusIntercept(View view, int currentCount) {
            if (PatchProxy.isSupport(new Object[]{view, new Integer(currentCount)}, this, changeQuickRedirect, false, "07fd59bc8bfa927d45ceac1db4f1bd4a", 4611686018427387904L, new Class[]{View.class, Integer.TYPE}, Boolean.TYPE)) {
                return (boolean) PatchProxy.accessDispatch(new Object[]{view, new Integer(currentCount)}, this, changeQuickRedirect, false, "07fd59bc8bfa927d45ceac1db4f1bd4a", new Class[]{View.class, Integer.TYPE}, Boolean.TYPE);
            }
            AnalyticsUtils.reportEvent(getPageInfoKey(), "b_eco_7nbxg3xw_mc", null, "c_eco_iwpi9wuc");
            LoganLogger.error(LOG_TAG, "currentCount:" + currentCount);
            KeyboardUtils.hideKeyboard(view);

            NumberPeekLayoutV2 numberLayout = (NumberPeekLayoutV2) view.getParent().getParent();
            if (view.getTag() != null && OrderDishBean.class.isInstance(numberLayout.getTag())) {
                OrderDishBean orderDish = OrderDishBean.class.cast(numberLayout.getTag());
                if (orderDish == null) {
                    return true;//保安机制
                }

                SellingOffRequest request = new SellingOffRequest.SellingOffRequestBuilder()
                        .setPrimaryDish(orderDish)
                        .build();
                // The stock check asks for the whole first portion on the first add and one
                // stepper step afterwards: with a minimum count of 3 and step 1, currentCount 0
                // checks 3 and currentCount 4 checks 1. A failed check returns before the count is
                // touched.
                int increment = currentCount == 0 ? OrderDishUtils.getDishCount(orderDish) : numberLayout.getStep();
                if (!SellingOffManager.getInstance().checkStock(request, increment)) {
                    return true;
                }

                //最后重新刷新一下num
                numberLayout.increase();
                //更新右侧数量
                int realIncrement = numberLayout.getCount() - currentCount;
                // realIncrement is what the layout actually added after increase(): going from 2
                // to 3 with step 1 gives 1. Zero or less means the count did not grow, and nothing
                // goes into the cart.
                if (realIncrement <= 0) {
                    return true;
                }
                // The cart receives a copy, so the row's tagged bean keeps its own count and ids.
                OrderDishBean desOrderDish = orderDish.cloneCompleted();

                // 如果这个菜是有最小份数概念的菜，需要对最后的份数做一些处理
                int dishMinCount = OrderDishUtils.getDishCount(desOrderDish);
                // Dishes with a minimum count get topped up when the first add lands below that
                // minimum. With a minimum of 3, currentCount 0 and an increased count of 1,
                // realIncrement becomes max(3 - 0, 1) = 3. The max keeps it at least 1 once
                // currentCount already passes the minimum.
                if (dishMinCount > 0 && numberLayout.getCount() < dishMinCount) {
                    //如果份数不够最小份数，需要校准一下
                    realIncrement = Math.max(dishMinCount - currentCount, 1); //因为要保底
                }

                // Each plus tap adds a new cart line with a fresh random no, and parentNo is set
                // to the same value; count and spuCount carry only this increment, not the row's
                // total.
                desOrderDish.dish.no = desOrderDish.dish.parentNo = UUIDUtil.randomUUID();
                desOrderDish.dish.count = realIncrement;
                desOrderDish.dish.spuCount = realIncrement;
                // addDishAndNotify runs in both branches, so the cart changes whether or not the
                // parabola animation plays.
                if (isNeedToStartAnimation()) {
                    mDishCart.addDishAndNotify(desOrderDish);
                    startParabolaAnimation(view, realIncrement);
                } else {
                    //当前Activity不在栈顶时不执行动画
                    mDishCart.addDishAndNotify(desOrderDish);
                }
                if (mTableInfo != null) {
                    BusinessMonitor.logOrderBooking("增加菜品", mTableInfo.getOrderId(), GoodsRequestFactory.buildDishListText(Collections.singletonList(desOrderDish)), "", 0l, 0);
                }
            }
            return true;
        }

        @Override
        public boolean onReduceIntercept(View view, int currentCount) {
            if (PatchProxy.isSupport(new Object[]{view, new Integer(currentCount)}, this, changeQuickRedirect, false, "eac180b3ae928075fda35f5f6cb0265a", 4611686018427387904L, new Class[]{View.class, Integer.TYPE}, Boolean.TYPE)) {
                return (boolean) PatchProxy.accessDispatch(new Object[]{view, new Integer(currentCount)}, this, changeQuickRedirect, false, "eac180b3ae928075fda35f5f6cb0265a", new Class[]{View.class, Integer.TYPE}, Boolean.TYPE);
            }
            AnalyticsUtils.reportEvent(getPageInfoKey(), "b_eco_nvw1x2my_mc", null, "c_eco_iwpi9wuc");

            KeyboardUtils.hideKeyboard(view);

            OrderDishBean dish = ((OrderDishBean) view.getTag()).cloneCompleted();
            dish.dish.count = OrderDishUtils.getIncrementCount(dish);
            mDishCart.deductDishCore(dish, true, true, true);

            if (mTableInfo != null) {
                BusinessMonitor.logOrderBooking("减少菜品", mTableInfo.getOrderId(), GoodsRequestFactory.buildDishListText(Collections.singletonList(dish)), "", 0l, 0);
            }
            return false;
        }

        @Override
        public void onCountUpdated(View view, int newCount) {
            if (PatchProxy.isSupport(new Object[]{view, new Integer(newCount)}, this, changeQuickRedirect, false, "1cc2ac37152821b184d5b84a4976c7d3", 4611686018427387904L, new Class[]{View.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view, new Integer(newCount)}, this, changeQuickRedirect, false, "1cc2ac37152821b184d5b84a4976c7d3", new Class[]{View.class, Integer.TYPE}, Void.TYPE);
                return;
            }
            OrderDishBean dish = ((OrderDishBean) view.getTag()).cloneCompleted();
            dish.dish.count = newCount;
            mDishCart.consumeDish(dish);
            if (mTableInfo != null) {
                BusinessMonitor.logOrderBooking("修改菜品数量", mTableInfo.getOrderId(), GoodsRequestFactory.buildDishListText(Collections.singletonList(dish)), "", 0l, 0);
            }
            AnalyticsUtils.reportEvent(getPageInfoKey(), "b_eco_p41p3tyj_mc", null, "c_eco_iwpi9wuc");

        }

        @Override
        public boolean onNumberInput(WaiterNumberInputPopupWindowFragment inputFragment, View inputTargetView,
                double showNumber) {
            if (PatchProxy.isSupport(new Object[]{inputFragment, inputTargetView, new Double(showNumber)}, this, changeQuickRedirect, false, "6f906454980cee50e62e3e145a771e21", 4611686018427387904L, new Class[]{WaiterNumberInputPopupWindowFragment.class, View.class, Double.TYPE}, Boolean.TYPE)) {
                return (boolean) PatchProxy.accessDispatch(new Object[]{inputFragment, inputTargetView, new Double(showNumber)}, this, changeQuickRedirect, false, "6f906454980cee50e62e3e145a771e21", new Class[]{WaiterNumberInputPopupWindowFragment.class, View.class, Double.TYPE}, Boolean.TYPE);
            }
            OrderDishBean dish = ((OrderDishBean) inputTargetView.getTag()).cloneCompleted();
            int dishCount = OrderDishUtils.getDishCount(dish);

            if ((int) (showNumber + 0.5) < dishCount) {
                ToastUtils.show("起售数为" + dishCount);
                return false;
            }

            //更新数量
            if (dish.dish != null && inputTargetView instanceof TextView) {
                dish.dish.count = com.sankuai.ng.commonutils.NumberUtils.parseInt(((TextView) inputTargetView).getText().toString(), 0);
            }
            // The tags list every cart line number sharing this dish's skuId, so stock is checked
            // for the whole SKU across separately added lines. On failure the input popup's unit
            // text becomes the stock tip and false is returned.
            SellingOffRequest stockRequest = new SellingOffRequest.SellingOffRequestBuilder()
                    .setPrimaryDish(dish)
                    .setTags(mDishCart.getDishNosBySkuId(dish.dish.skuId))
                    .build();
            boolean sellingOff = SellingOffManager.getInstance().checkStock(stockRequest, showNumber);
            if (!sellingOff && inputFragment != null) {
                inputFragment.setUnit(SellingOffManager.getInstance().getStockTip(stockRequest));
            }
            return sellingOff;
        }
    };
    /**
     * 复杂菜品选择按钮的点击事件
     */
    private View.OnClickListener mCreateSelectViewOnClickListener = new ThrottledClickListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onDebouncedClick(View v) {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "5c1140443c4f48ac460ae69ccc782e5e", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "5c1140443c4f48ac460ae69ccc782e5e", new Class[]{View.class}, Void.TYPE);
                return;
            }

            OrderDishBean dishBean = (OrderDishBean) v.getTag();
            if (dishBean == null) {
                return;
            }
            KeyboardUtils.hideKeyboard(v);
            onComplexSelectClick(dishBean);
            AnalyticsUtils.reportEvent(getPageInfoKey(), "b_eco_p3d18blm_mc", null, "c_eco_iwpi9wuc");
        }
    };

    /**
     * Attached to the dish RecyclerView in updateContentView. It keeps the pinned title in step
     * with the first visible row and, when actionScroll is true, moves the left selection to that
     * row's group. The group click listener turns scroll enabling off before a programmatic jump;
     * onScrollStateChanged turns it back on.
     */
    private ScrollEnabledListener mOnScrollListener = new ScrollEnabledListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            if (PatchProxy.isSupport(new Object[]{recyclerView, new Integer(newState)}, this, changeQuickRedirect, false, "f67aa243ac4395fd85679bfe23028960", 4611686018427387904L, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{recyclerView, new Integer(newState)}, this, changeQuickRedirect, false, "f67aa243ac4395fd85679bfe23028960", new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE);
                return;
            }
            // Scroll enabling returns once the list is idle or the user starts dragging, so a user
            // drag after a group jump syncs the left list again; the settling state leaves the
            // flag unchanged.
            if (newState == RecyclerView.SCROLL_STATE_IDLE ||
                    newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                super.setScrollEnabled(true);
            }
        }

        @Override
        public void handleScroll(@NonNull RecyclerView recyclerView, int dx, int dy, boolean actionScroll) {
            if (PatchProxy.isSupport(new Object[]{recyclerView, new Integer(dx), new Integer(dy), new Byte(actionScroll ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "326b0b601cf842cc12a6187697754343", 4611686018427387904L, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE, Boolean.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{recyclerView, new Integer(dx), new Integer(dy), new Byte(actionScroll ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "326b0b601cf842cc12a6187697754343", new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE, Boolean.TYPE}, Void.TYPE);
                return;
            }
            // The title is refreshed on every scroll callback, before the actionScroll check;
            // updateDishListTitle returns early when the top group has not changed.
            updateDishListTitle();
            if (!actionScroll) {
                //不需要更新左菜单
                return;
            }

            // Only when selectDish returns true for the title's group is the selected group
            // expanded, if collapsed, and the left list redrawn. With no title tag set yet nothing
            // happens.
            if (mListTitle.getTag() != null && mDishGroupAdapter.selectDish((OrderDishBean) mListTitle.getTag())) {
                if (!mMenuListView.isGroupExpanded(mDishGroupAdapter.getSelectedGroup())) {
                    mMenuListView.expandGroup(mDishGroupAdapter.getSelectedGroup());
                }
                mDishGroupAdapter.notifyDataSetChanged();
            }
        }
    };
    /**
     * 分组展开回调事件
     */
    private ExpandableListView.OnGroupExpandListener mOnGroupExpandListener = new ExpandableListView.OnGroupExpandListener() {

        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onGroupExpand(int groupIndex) {
            if (PatchProxy.isSupport(new Object[]{new Integer(groupIndex)}, this, changeQuickRedirect, false, "2f663037a6c7a272f54d342a39fafe7f", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(groupIndex)}, this, changeQuickRedirect, false, "2f663037a6c7a272f54d342a39fafe7f", new Class[]{Integer.TYPE}, Void.TYPE);
                return;
            }
            try {
                // 只展开一个分组，关闭其他菜品分组
                for (int i = 0, len = mDishGroupAdapter.getGroupCount(); i < len; i++) {
                    if (i != groupIndex && mMenuListView.isGroupExpanded(i)) {
                        mMenuListView.collapseGroup(i);
                    }
                }
            } catch (Exception e) {
                LoganLogger.logException(e);
            }
        }
    };
    /**
     * 分组点击回调事件
     */
    private ExpandableListView.OnGroupClickListener mOnGroupClickListener = new ExpandableListView.OnGroupClickListener() {
        public static ChangeQuickRedirect changeQuickRedirect;
        // Time of the last accepted group click. It is written only after the debounce and the
        // already-expanded check pass, so ignored taps do not extend the window.
        private long lastClickTime = 0;

        @Override
        public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
            if (PatchProxy.isSupport(new Object[]{parent, v, new Integer(groupPosition), new Long(id)}, this, changeQuickRedirect, false, "6a20308cfa8b78813f1c0939701f9808", 4611686018427387904L, new Class[]{ExpandableListView.class, View.class, Integer.TYPE, Long.TYPE}, Boolean.TYPE)) {
                return (boolean) PatchProxy.accessDispatch(new Object[]{parent, v, new Integer(groupPosition), new Long(id)}, this, changeQuickRedirect, false, "6a20308cfa8b78813f1c0939701f9808", new Class[]{ExpandableListView.class, View.class, Integer.TYPE, Long.TYPE}, Boolean.TYPE);
            }


            OrderDishBean group = (OrderDishBean) mDishGroupAdapter.getGroup(groupPosition);
            //疯狂点击检测时间间隔800ms
            if ((System.currentTimeMillis() - lastClickTime < TIME_STAMP)) {
                return true;
            }
            //点击已展开项不收起
            if (parent.isGroupExpanded(groupPosition)) {
                if (!isTempDishGroup(group)) {
                    return true;
                }
            }
            lastClickTime = System.currentTimeMillis();
            LoganLogger.info("点击左侧分组");
            // The temporary-dish group opens DishTempActivity instead of scrolling. It is refused
            // when ConfigCenter2 has temp dishes disabled, or with a toast when no print configs
            // exist; the result returns to onActivityResult under request code 100.
            boolean isTempDish = isTempDishGroup(group);
            if (isTempDish) {
                if (!ConfigCenter2.getInstance().isTempDishEnabled()) {
                    return false;
                }
                if (CollectionUtils2.isEmpty(ConfigCenter2.getInstance().getPrintConfigs())) {
                    ToastUtils.show("同步后厨打印机失败，请及时同步数据");
                    return false;
                }
                DishTempActivity.launchForResult(DishMvpActivity.this, null, 100);
                AnalyticsUtils.reportEvent(getPageInfoKey(), "b_eco_lg4252hh_mc", null, "c_eco_iwpi9wuc");
            } else {
                // Scroll syncing is switched off so the programmatic scroll below cannot move the
                // left selection back; onScrollStateChanged switches it on again.
                mOnScrollListener.setScrollEnabled(false);
                // A group whose first child is itself a group has second-level groups: child 0 is
                // selected and the child click handler is called directly with null views, which
                // it does not use, to scroll to that subgroup. That handler keeps its own 800 ms
                // window, separate from this one.
                if (!CollectionUtils2.isEmpty(group.children) && group.children.get(0).isGroup()) {
                    // 展开并跳转到二级分组的第一个
                    if (mDishGroupAdapter.getChildrenCount(groupPosition) > 0) {
                        mDishGroupAdapter.setSelection(groupPosition, 0);

                        mOnChildClickListener.onChildClick(null, null, groupPosition, 0, -1L);
                    }
                } else {
                    // 跳转到分组的第一个位置
                    int groupPos = mDishAdapter.findPosition(group);
                    if (groupPos > -1) {

                        mContentLayout.scrollToPosition(groupPos);
                        LinearLayoutManager linearLayoutManager = null;
                        if (mContentLayout.getLayoutManager() instanceof LinearLayoutManager) {
                            linearLayoutManager = (LinearLayoutManager) mContentLayout.getLayoutManager();
                        }
                        if (linearLayoutManager != null) {
                            linearLayoutManager.scrollToPositionWithOffset(groupPos, 0);
                        }
                    }
                    mDishGroupAdapter.setSelection(groupPosition, -1);
                }
                AnalyticsUtils.reportEvent(getPageInfoKey(), "b_eco_p7wwq1u0_mc", null, "c_eco_iwpi9wuc");
                // A group labelled 特价菜 reports one extra analytics event on top of the normal
                // group click.
                if (group.isGroup() && TextUtils.equals(group.dishGroup, "特价菜")) {
                    AnalyticsUtils.reportEvent(getPageInfoKey(), "b_eco_5c8xud7h_mc", null, "c_eco_iwpi9wuc");
                }
            }
            // Reached after the temp activity launch or the scroll jump; the two refusals in the
            // temp branch return without redrawing.
            mDishGroupAdapter.notifyDataSetChanged();
            return false;
        }

        // True only for a group row whose dishGroup is exactly 临时菜; dish rows never match because
        // isGroup() is checked first.
        private boolean isTempDishGroup(OrderDishBean groupDish) {
            if (PatchProxy.isSupport(new Object[]{groupDish}, this, changeQuickRedirect, false, "c3db7c35dd5f3b4a34b0f98a9e7d7554", 4611686018427387904L, new Class[]{OrderDishBean.class}, Boolean.TYPE)) {
                return (boolean) PatchProxy.accessDispatch(new Object[]{groupDish}, this, changeQuickRedirect, false, "c3db7c35dd5f3b4a34b0f98a9e7d7554", new Class[]{OrderDishBean.class}, Boolean.TYPE);
            }
            return groupDish.isGroup() && TextUtils.equals("临时菜", groupDish.dishGroup);
        }
    };
    /**
     * 二级分组点击回调事件
     */
    private ExpandableListView.OnChildClickListener mOnChildClickListener = new ExpandableListView.OnChildClickListener() {
        public static ChangeQuickRedirect changeQuickRedirect;
        private long lastClickTime = 0;

        @Override
        public boolean onChildClick(ExpandableListView parent, View v,
                int groupPosition, int childPosition, long id) {
            if (PatchProxy.isSupport(new Object[]{parent, v, new Integer(groupPosition), new Integer(childPosition), new Long(id)}, this, changeQuickRedirect, false, "a315a6f4c3955ad7eeef4f5f5b908adc", 4611686018427387904L, new Class[]{ExpandableListView.class, View.class, Integer.TYPE, Integer.TYPE, Long.TYPE}, Boolean.TYPE)) {
                return (boolean) PatchProxy.accessDispatch(new Object[]{parent, v, new Integer(groupPosition), new Integer(childPosition), new Long(id)}, this, changeQuickRedirect, false, "a315a6f4c3955ad7eeef4f5f5b908adc", new Class[]{ExpandableListView.class, View.class, Integer.TYPE, Integer.TYPE, Long.TYPE}, Boolean.TYPE);
            }
            //疯狂点击检测时间间隔800ms
            if ((System.currentTimeMillis() - lastClickTime < TIME_STAMP)) {
                return false;
            }
            lastClickTime = System.currentTimeMillis();
            OrderDishBean dish = (OrderDishBean) mDishGroupAdapter.getChild(groupPosition, childPosition);
            // 跳转到子项的位置
            int childPos = mDishAdapter.findPosition(dish);
            if (childPos > -1) {
                mContentLayout.scrollToPosition(childPos);
                LinearLayoutManager linearLayoutManager = null;
                if (mContentLayout.getLayoutManager() instanceof LinearLayoutManager) {
                    linearLayoutManager = (LinearLayoutManager) mContentLayout.getLayoutManager();
                }
                if (linearLayoutManager != null) {
                    linearLayoutManager.scrollToPositionWithOffset(childPos, 0);
                }
            }
            mDishGroupAdapter.setSelection(groupPosition, childPosition);
            mDishGroupAdapter.notifyDataSetChanged();
            AnalyticsUtils.reportEvent(getPageInfoKey(), "b_eco_lz73wtld_mc", null, "c_eco_iwpi9wuc");
            return false;
        }
    };
    /**
     * Registered on mDishCart in updateContentView and removed in onDestroy. On each cart
     * notification both lists are redrawn so row counts follow the cart, and updateBottomUI(true)
     * lets the badge vibrate when the count grows.
     */
    private Observer mCartObserver = new Observer() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void update(Observable o, Object arg) {
            if (PatchProxy.isSupport(new Object[]{o, arg}, this, changeQuickRedirect, false, "f70d8d4f364440345ffe6f21db86309c", 4611686018427387904L, new Class[]{Observable.class, Object.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{o, arg}, this, changeQuickRedirect, false, "f70d8d4f364440345ffe6f21db86309c", new Class[]{Observable.class, Object.class}, Void.TYPE);
                return;
            }
            mDishAdapter.notifyDataSetChanged();
            mDishGroupAdapter.notifyDataSetChanged();
            updateBottomUI(true);
        }
    };
    /**
     * Given to the action sheet opened by the title menu button, whose items come from
     * getOrderActions. The sheet is closed with dismissAllowingStateLoss before the action runs,
     * so it closes even after state was saved. Items are matched by exact label; an unknown label
     * only closes the sheet.
     */
    private ActionSheetDialogFragment.ItemClickListener<String> mOnActionSheetClickListener = new ActionSheetDialogFragment.ItemClickListener<String>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onItemSelected(DialogFragment dialog, String item) {
            if (PatchProxy.isSupport(new Object[]{dialog, item}, this, changeQuickRedirect, false, "cd5d37f724830c42f5da47d394e519c7", 4611686018427387904L, new Class[]{DialogFragment.class, String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{dialog, item}, this, changeQuickRedirect, false, "cd5d37f724830c42f5da47d394e519c7", new Class[]{DialogFragment.class, String.class}, Void.TYPE);
                return;
            }
            dialog.dismissAllowingStateLoss();
            if (TextUtils.equals("撤台", item)) {
                cancelTable();
                AnalyticsUtils.reportEvent(getPageInfoKey(), "b_eco_zfcnl989_mc", null, "c_eco_iwpi9wuc");
            } else if (TextUtils.equals("撤单", item)) {
                cancelOrder();
                AnalyticsUtils.reportEvent(getPageInfoKey(), "b_eco_jf266ra4_mc", null, "c_eco_iwpi9wuc");
            } else if (TextUtils.equals("拼桌", item)) {
                shareTable();
                AnalyticsUtils.reportEvent(getPageInfoKey(), "b_eco_piwyuxzz_mc", null, "c_eco_iwpi9wuc");
            } else if (TextUtils.equals("转台", item)) {
                changeTable();
                AnalyticsUtils.reportEvent(getPageInfoKey(), "b_eco_67if3x15_mc", null, "c_eco_iwpi9wuc");
            } else if (TextUtils.equals("并台", item)) {
                mergeTableOrder();
                AnalyticsUtils.reportEvent(getPageInfoKey(), "b_eco_mbuguga0_mc", null, "c_eco_iwpi9wuc");
            }
        }
    };

    /**
     * 启动点菜页
     *
     * @param context
     */
    public static void launch(Context context, TableInfo tableInfo) {
        if (PatchProxy.isSupport(new Object[]{context, tableInfo}, null, changeQuickRedirect, true, "6651fdcc52a97881648f45fb4d47bf0c", 4611686018427387904L, new Class[]{Context.class, TableInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, tableInfo}, null, changeQuickRedirect, true, "6651fdcc52a97881648f45fb4d47bf0c", new Class[]{Context.class, TableInfo.class}, Void.TYPE);
            return;
        }
        // The table travels under the tans_table_open_order extra, the key initIntentData reads
        // and onSaveInstanceState writes.
        Intent intent = new Intent(context, DishMvpActivity.class);
        intent.putExtra("tans_table_open_order", tableInfo);
        context.startActivity(intent);
    }

    /**
     * 启动点菜页并等待结果
     *
     * @param activity
     */
    public static void launchForResult(Activity activity, TableInfo tableInfo, int requestCode) {
        if (PatchProxy.isSupport(new Object[]{activity, tableInfo, new Integer(requestCode)}, null, changeQuickRedirect, true, "7f3ecac565dbfc84bd3f1abf622dc80f", 4611686018427387904L, new Class[]{Activity.class, TableInfo.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, tableInfo, new Integer(requestCode)}, null, changeQuickRedirect, true, "7f3ecac565dbfc84bd3f1abf622dc80f", new Class[]{Activity.class, TableInfo.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Uses the same extra key as launch, so both entry points are read by initIntentData.
        Intent intent = new Intent(activity, DishMvpActivity.class);
        intent.putExtra("tans_table_open_order", tableInfo);
        intent.putExtra("RESULT_CODE", requestCode);
        activity.startActivityForResult(intent, 1);
    }

    @Override
    public void initMemberInfo(CompleteCardInfoResp completeCardInfoResp) {
        if (PatchProxy.isSupport(new Object[]{completeCardInfoResp}, this, changeQuickRedirect, false, "83043eb2984072ff66054cdef120eec5", 4611686018427387904L, new Class[]{CompleteCardInfoResp.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{completeCardInfoResp}, this, changeQuickRedirect, false, "83043eb2984072ff66054cdef120eec5", new Class[]{CompleteCardInfoResp.class}, Void.TYPE);
            return;
        }

        if (completeCardInfoResp == null) {
            mCompleteCardInfo = null;
            return;
        }
        mCompleteCardInfo = completeCardInfoResp.card;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "c1462a074c439fcac7990313dafdfbf4", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "c1462a074c439fcac7990313dafdfbf4", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nw_activity_dish);
        ButterKnife.bind(this);

        initScrollLayout();

        // When getDishMode returns -1 the mode chooser is shown, with a DishModeSelectListener
        // built on this activity.
        if (DishSettingsStore.getDishMode() == -1) {
            WelcomeDishModeDialogFragment.show(getSupportFragmentManager(), new DishModeSelectListener(this));
            LoganLogger.info("展示点餐模式引导");
        }
        // 异常场景：直接finish掉页面
        if (!initSavedInstanceStateData(savedInstanceState)) {
            finish();
            return;
        }

        init(false);
        getPresenter().hideEmptyState();
        AnalyticsUtils.reportPageEvent(getPageInfoKey(), "c_eco_iwpi9wuc", null);

    }

    /**
     * If the stored mode is the search mode, the search icon is clicked to open search at once and
     * mNeedJumpByDishMode is cleared, so showDishMenuData does not open it a second time.
     */
    public final void onWelcomeModeSelected(int dishMode) {
        if (PatchProxy.isSupport(new Object[]{dishMode}, this, changeQuickRedirect, false, "7584d062180212bf52449be2c08ae3e6", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dishMode}, this, changeQuickRedirect, false, "7584d062180212bf52449be2c08ae3e6", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        //强制选中后也进入搜索页
        if (mSearch != null && isSearchMode()) {
            mSearch.performClick();
            //已经进入搜索页了，不需要再次跳转
            mNeedJumpByDishMode = false;
        }
    }

    /**
     * @param forceUpdate true,刷新模式；false,正常模式
     */
    private void init(boolean forceUpdate) {
        if (PatchProxy.isSupport(new Object[]{new Byte(forceUpdate ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "b2c343aaf800491b63343c2494585317", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(forceUpdate ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "b2c343aaf800491b63343c2494585317", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }

        int stage = 1;
        // stage is 2 only when mTableInfo was already restored from saved state and this is not a
        // forced refresh. It also serves as the message id for mUiHandler: 1 leads to showMessage
        // and 2 to showPromptMessage. Only stage 2 reloads mOrderDishes from DishCart
        // inside initData.
        if (mTableInfo != null && !forceUpdate) {
            stage = 2;
        }
        // With no table from saved state, the intent must supply one with a non-empty order id;
        // otherwise initIntentData shows the empty-data dialog and init stops before the cart is
        // touched.
        if (mTableInfo == null && !initIntentData()) {
            return;
        }
        initData(stage == 2);
        initView(stage);

    }

    @Override
    public void onNetReconnect() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "acb9323cf738242319a20025ca9058e8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "acb9323cf738242319a20025ca9058e8", new Class[0], Void.TYPE);
            return;
        }
        // 菜品数据为空时重新初始化
        if (CollectionUtils2.isEmpty(mOrderDishes) && mTableInfo != null) {
            init(true);
        }
    }

    private boolean initSavedInstanceStateData(Bundle data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "45ca7cdd6f66ed52a1d55954a84c0816", 4611686018427387904L, new Class[]{Bundle.class}, Boolean.TYPE)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "45ca7cdd6f66ed52a1d55954a84c0816", new Class[]{Bundle.class}, Boolean.TYPE);
        }

        // A null bundle means a fresh start and returns true. A saved table returns false, which
        // makes onCreate finish, only when DishCart holds neither a table nor any order
        // dishes. Otherwise the cart and the visible dishes are taken from the shared caches.
        if (data != null) {
            // The restored table is handed to the presenter right away, as initIntentData does on
            // the intent path.
            mTableInfo = data.getParcelable("tans_table_open_order");
            if (mTableInfo != null) {
                getPresenter().setTableInfo(mTableInfo);
                if (com.sankuai.erp.waiter.ng.dish.menu.manager.DishCart.getInstance().getTableInfo() != null
                        || !CollectionUtils2.isEmpty(com.sankuai.erp.waiter.ng.dish.menu.manager.DishCart.getInstance().getOrderDishes())) {
                    // mDishCart comes from DishMenuCache by order id, while mOrderDishes comes
                    // from the manager.DishCart singleton; the two carts are separate objects.
                    mDishCart = DishMenuCache.getInstance().getOrCreateMenu(mTableInfo.getOrderId());
                    mOrderDishes = com.sankuai.erp.waiter.ng.dish.menu.manager.DishCart.getInstance().getVisibleDishes();
                    return true;
                } else {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (PatchProxy.isSupport(new Object[]{outState}, this, changeQuickRedirect, false, "a777c01a1f3ab2ec06fa042729eb2f08", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{outState}, this, changeQuickRedirect, false, "a777c01a1f3ab2ec06fa042729eb2f08", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }

        // The base state is saved first, then the table; a null table is read back as a fresh
        // start by initSavedInstanceStateData.
        super.onSaveInstanceState(outState);
        outState.putParcelable("tans_table_open_order", mTableInfo);
    }

    /**
     * 创建点餐页面的实现
     *
     * @return
     */
    @Override
    @NonNull
    public DishMenuContract2.DishMenuContractPresenter createPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9495e17a342675e658a7bb63286fbe55", 4611686018427387904L, new Class[0], DishMenuContract2.DishMenuContractPresenter.class)) {
            return (DishMenuContract2.DishMenuContractPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9495e17a342675e658a7bb63286fbe55", new Class[0], DishMenuContract2.DishMenuContractPresenter.class);
        }

        // Returns a new DishMenuPresenter on every call; the base class decides when it is called.
        return new DishMenuPresenter();
    }

    private boolean initIntentData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "91958e26d2aa32ce16907002b8b2c942", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "91958e26d2aa32ce16907002b8b2c942", new Class[0], Boolean.TYPE);
        }

        // Returns true only for an intent carrying a TableInfo with a non-empty order id. Every
        // other case logs, shows the empty-data dialog and returns false so the caller stops.
        Intent intent = getIntent();
        if (intent != null) {
            mTableInfo = intent.getParcelableExtra("tans_table_open_order");
            if (mTableInfo != null && !TextUtils.isEmpty(mTableInfo.getOrderId())) {
                getPresenter().setTableInfo(mTableInfo);
                return true;
            }
        }
        LoganLogger.error(getClass().getSimpleName(), "[onCreate] mTableInfo == null");
        showEmptyDialog();
        return false;
    }

    private void initData(boolean isFromOrder) {
        // Binds mDishCart to the DishMenuCache entry for the current order id. Only stage 2 takes
        // mOrderDishes from manager.DishCart here; at stage 1 showDishMenuData fills it once the
        // server order is loaded.
        if (PatchProxy.isSupport(new Object[]{new Byte(isFromOrder ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "a4f97ad8e7c61f7c6b94694c67178c96", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isFromOrder ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "a4f97ad8e7c61f7c6b94694c67178c96", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }

        if (mTableInfo == null) {
            return;
        }

        mDishCart = DishMenuCache.getInstance().getOrCreateMenu(mTableInfo.getOrderId());
        if (isFromOrder) {
            mOrderDishes = com.sankuai.erp.waiter.ng.dish.menu.manager.DishCart.getInstance().getVisibleDishes();
        }
    }

    @Override
    public void showDishMenuData(RestThriftResponse<OrderTO> orderTORestThriftResponse) {
        if (PatchProxy.isSupport(new Object[]{orderTORestThriftResponse}, this, changeQuickRedirect, false, "094205a07065f89c56c7e69e7a6f23c4", 4611686018427387904L, new Class[]{RestThriftResponse.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{orderTORestThriftResponse}, this, changeQuickRedirect, false, "094205a07065f89c56c7e69e7a6f23c4", new Class[]{RestThriftResponse.class}, Void.TYPE);
            return;
        }

        if (mTableInfo == null) {
            return;
        }

        if (orderTORestThriftResponse == null || orderTORestThriftResponse.getData() == null || orderTORestThriftResponse.getData().getOrder() == null) {
            throw new RuntimeException("桌台状态获取失败");
        }

        Order order = orderTORestThriftResponse.getData().getOrder();

        OrderPay invalidCheckoutPay = PayTypeHelper.findInvalidOrderPay(order);
        if (invalidCheckoutPay != null) {
            CheckoutPayDialogs.showUnsupportedCheckoutDialog(this, invalidCheckoutPay, new ThrottledClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onDebouncedClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "5c439506798ab5f5f5be83277e73821e", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "5c439506798ab5f5f5be83277e73821e", new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    DishMvpActivity.this.finish();
                }
            });
            return;
        }

        // The member view receives the order before the union check, so it is set even when the
        // page then exits.
        memberLoginView.setOrder(order);
        // mTableInfo is synced from the server order before loadOrder, so DishCart
        // receives the current version, order id and customer count.
        mTableInfo.setOrderVersion(order.orderVersion);
        mTableInfo.setOrderId(order.getOrderId());
        mTableInfo.setCustomersCount(order.base.customerCount);
        com.sankuai.erp.waiter.ng.dish.menu.manager.DishCart.getInstance().loadOrder(mTableInfo, order);
        mOrderDishes = com.sankuai.erp.waiter.ng.dish.menu.manager.DishCart.getInstance().getVisibleDishes();
        // A union order is still loaded into DishCart above before the page exits.
        if (OrderUtil2.isUnion(order.base)) {
            // 联台订单直接退出点菜页
            LoganLogger.notice(LOG_TAG, "是联台订单，直接返回桌台页");
            ToastUtils.show(R.string.nw_order_union_warning);
            exitDish();
            return;
        }

        // 服务费提示
        if (order.serviceFee != null && order.serviceFee.rule != null) {
            mServiceFeeTv.setVisibility(View.VISIBLE);
            mServiceFeeTv.setText(OrderUtil2.getServiceFeeRemind(order));
        } else {
            mServiceFeeTv.setVisibility(View.GONE);
        }
        // 同步订单备注到购物车
        refreshCartComment(order);
        // 购物车备注框
        mTableComment //
                .bindOrder(order) //
                .setTheme(TableComment.Theme.EDITABLE) //
                .setListener(new DishMenuCommentListener(this)) //
                .attachTo(mTableCommentView); //

        // The search page opens automatically at most once per activity: the first order loaded in
        // search mode clicks the search icon and clears mNeedJumpByDishMode, and later reloads
        // skip it.
        if (mNeedJumpByDishMode && mSearch != null && isSearchMode()) {
            LoganLogger.info("首次进入且在搜索模式，需要跳转");
            mNeedJumpByDishMode = false;
            mSearch.performClick();
        } else {
            LoganLogger.info("后续刷新或不是搜索模式，不需要跳转");
        }

        // With no order actions the operation button is blanked and disabled, so an empty action
        // sheet cannot be opened.
        boolean menuListEmpty = CollectionUtils2.isEmpty(getOrderActions());
        mMenuView.setText(menuListEmpty ? "" : AppUtils.getString(R.string.nw_operation));
        mMenuView.setEnabled(!menuListEmpty);
    }

    /**
     * 桌台备注保存后重新加载订单
     */
    public void onTableCommentSaved() {
        // Sends MSG_LOAD_MENUS_BEGIN, the stage-1 message, so the presenter reloads through
        // showMessage as on a first open.
        mUiHandler.sendEmptyMessage(MSG_LOAD_MENUS_BEGIN);
    }

    public final void retryLoadMenu() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "92bbcacedb0c535cc64d244dccfb9cf0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "92bbcacedb0c535cc64d244dccfb9cf0", new Class[0], Void.TYPE);
            return;
        }

        // Hands retry handling to the presenter's showEmptyState.
        getPresenter().showEmptyState();
    }

    private void refreshCartComment(@NonNull Order order) {
        if (PatchProxy.isSupport(new Object[]{order}, this, changeQuickRedirect, false, "8a54c1a2530fbf7792d0001a4ea3496a", 4611686018427387904L, new Class[]{Order.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{order}, this, changeQuickRedirect, false, "8a54c1a2530fbf7792d0001a4ea3496a", new Class[]{Order.class}, Void.TYPE);
            return;
        }
        // 备注的长度不能超过50
        String comment = null;
        // A 60-character order comment is cut to its first 50 characters; a null base or empty
        // comment leaves the cart note as it was rather than clearing it.
        if (order.base != null && !TextUtils.isEmpty(order.base.comment)) {
            comment = order.base.comment.length() > 50 ? order.base.comment.substring(0, 50) : order.base.comment;
        }
        if (!TextUtils.isEmpty(comment)) {
            mDishCart.setNote(comment);
        }

    }

    @Override
    public void showDishEmpty() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "747570761d54d00ee65a7e8247c49d78", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "747570761d54d00ee65a7e8247c49d78", new Class[0], Void.TYPE);
            return;
        }
        mDishEmptyView.setVisibility(View.VISIBLE);
        mDishContentView.setVisibility(View.GONE);
    }

    @Override
    public void hideDishEmpty() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1152b86a06837e9938213b19621b758e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1152b86a06837e9938213b19621b758e", new Class[0], Void.TYPE);
            return;
        }
        mDishContentView.setVisibility(View.VISIBLE);
        mDishEmptyView.setVisibility(View.GONE);
    }

    @Override
    public void updateContentView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6153cf05fa3fc835d22c5b98ec57613a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6153cf05fa3fc835d22c5b98ec57613a", new Class[0], Void.TYPE);
            return;
        }
        // 没有菜品则不需要更新下面的内容了
        if (CollectionUtils2.isEmpty(mOrderDishes)) {
            ToastUtils.show("商品同步数据为空，请检查");
            showDishEmpty();
            return;
        }

        // mCartObserver keeps the lists and bottom bar in step with the cart, and
        // SellingOffManager's observer lets stock tracking follow count changes; onDestroy removes
        // both.
        mDishCart.addObserver(mCartObserver);
        // 加个沽清触发的数量监听
        mDishCart.addObserver(SellingOffManager.getInstance().getCartObserver());
        SellingOffManager.getInstance().updateCartDishes(mDishCart.getDishes());
        hideDishEmpty();
        mDishGroupAdapter = new DishGroupExpandableAdapter(this, mOrderDishes, mDishCart);
        // Group 0 with child 0 is selected and group 0 expanded before the expand listener is set,
        // so this first expand does not pass through onGroupExpand.
        mDishGroupAdapter.setSelection(0, 0);//默认选中项
        mDishGroupAdapter.setDataChangeListener(new DishMenuItemListener(this));
        // 分组列表底部留白
        mMenuListView.addFooterView(LayoutInflater.from(this).inflate(R.layout.nw_adapter_dish_group_footer, mMenuListView, false));
        mMenuListView.setAdapter(mDishGroupAdapter);
        mMenuListView.expandGroup(0);
        mMenuListView.setOnGroupExpandListener(mOnGroupExpandListener);
        mMenuListView.setOnGroupClickListener(mOnGroupClickListener);
        mMenuListView.setOnChildClickListener(mOnChildClickListener);

        // 菜品适配器
        mDishAdapter = new DishMenuAdapter(this, mOrderDishes, mDishCart, mOnNumberPeekLayoutCallback, mCreateSelectViewOnClickListener);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mContentLayout.setLayoutManager(layoutManager);
        mContentLayout.setAdapter(mDishAdapter);
        // The scroll listener is added after the adapter is set, so its callbacks find
        // mDishAdapter ready; updateDishListTitle below then sets the title for the initial top
        // row.
        mContentLayout.addOnScrollListener(mOnScrollListener);

        updateDishListTitle();
        updateBottomUI(false);
        updateMemberView();
        getPresenter().refreshMenu();
        performUpdateTitle();
    }

    @Override
    public void updateDishListTitle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "621c0957b280ee43a21ddbc569f2e8e8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "621c0957b280ee43a21ddbc569f2e8e8", new Class[0], Void.TYPE);
            return;
        }
        LinearLayoutManager layoutManager = null;
        if (mContentLayout.getLayoutManager() instanceof LinearLayoutManager) {
            layoutManager = (LinearLayoutManager) mContentLayout.getLayoutManager();
        }

        if (layoutManager == null) {
            return;
        }

        OrderDishBean target = mDishAdapter.getDish(Math.max(layoutManager.findFirstVisibleItemPosition(), 0));
        if (target == null) {
            return;
        }
        if (!target.isGroup()) {
            target = target.parent;
        }
        if (mListTitle.getTag() == target) {
            return;
        }

        mListTitle.setTag(target);
        mListTitle.setText(AppUtils.getString(R.string.nw_dish_pin_view, target.dishGroup));
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initScrollLayout() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e3a3172b505865dd0f9f1555ed7c4021", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e3a3172b505865dd0f9f1555ed7c4021", new Class[0], Void.TYPE);
            return;
        }

        StatusBarUtils.translucentStatusBar(this);
        final View titleBar = findViewById(R.id.view_title_bar);
        final View backWhiteV = findViewById(R.id.dish_title_back_dark);
        final View backGrayV = findViewById(R.id.dish_title_back_light);
        final TextView loginTextV = findViewById(R.id.dish_title_mlogin);
        final TextView menuTextV = findViewById(R.id.dish_title_menu);
        final View searchBoxV = findViewById(R.id.container_search_box);
        final View searchTextV = findViewById(R.id.et_search);
        final View searchIconV = findViewById(R.id.dish_title_search);
        final View searchResetWidthV = findViewById(R.id.view_search_box_max_width);
        final AppBarLayout appBarV = findViewById(R.id.app_bar_title_info);

        // The search text field gets the shared DishMenuTouchListener, while the search box and
        // icon get their own click listeners built on this activity.
        searchTextV.setOnTouchListener(DishMenuTouchListener.instance);
        searchBoxV.setOnClickListener(new DishMenuClickListener(this));
        searchIconV.setOnClickListener(new DishMenuLayoutClickListener(this));

        // dp_68 is also the extra height updateContainerHeight adds to the header; the content's
        // top padding grows up to this value as the bar collapses.
        final float titleMaxHeight = AppUtils.getResources().getDimension(R.dimen.dp_68);
        final int textWhiteColor = AppUtils.getResources().getColor(R.color.NcWhite);
        final int textGrayColor = AppUtils.getResources().getColor(R.color.NcContentColor);

        appBarV.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                updateTitleBarAlpha(titleBar, titleMaxHeight, backWhiteV, backGrayV, textWhiteColor, textGrayColor, loginTextV, menuTextV, searchBoxV, searchTextV, searchIconV, searchResetWidthV, appBarLayout, verticalOffset);
            }
        });
    }

    /**
     * Hands the touch to the parent's onTouchEvent when the parent is a View, and always reports
     * it consumed, so the touched view does not handle it itself.
     */
    public static final boolean onTitleBarTouch(View v, MotionEvent event) {
        if (PatchProxy.isSupport(new Object[]{v, event}, null, changeQuickRedirect, true, "c2df7aa4db295e110eb427b9a93ba02e", 4611686018427387904L, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{v, event}, null, changeQuickRedirect, true, "c2df7aa4db295e110eb427b9a93ba02e", new Class[]{View.class, MotionEvent.class}, Boolean.TYPE);
        }

        ViewParent parent = v.getParent();
        if (parent instanceof View) {
            ((View) parent).onTouchEvent(event);
        }
        return true;
    }

    /**
     * Search box and search icon clicks both open the search page through toSearchActivity.
     */
    public final void onSearchBoxClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "5acf40e5505b59349f1ab2b506156ec7", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "5acf40e5505b59349f1ab2b506156ec7", new Class[]{View.class}, Void.TYPE);
            return;
        }
        toSearchActivity();
    }

    public final void onSearchIconClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "589306abf16eef000c4309a83770204d", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "589306abf16eef000c4309a83770204d", new Class[]{View.class}, Void.TYPE);
            return;
        }
        toSearchActivity();
    }

    /**
     * Maps how far the app bar has collapsed to a fraction alpha between 0 and 1 and drives every
     * title effect from it. With a total scroll range of 200 and an offset of -100, alpha is 0.5:
     * the bar is white at alpha 127, the content is padded by half of titleMaxHeight, both back
     * buttons are half visible and the text colour sits halfway between white and gray.
     */
    public final void updateTitleBarAlpha(View titleBar, float titleMaxHeight, View backWhiteV, View backGrayV, int textWhiteColor, int textGrayColor, TextView loginTextV, TextView menuTextV, View searchBoxV, View searchTextV, View searchIconV, View searchResetWidthV, AppBarLayout appBarLayout, int verticalOffset) {
        if (PatchProxy.isSupport(new Object[]{titleBar, new Float(titleMaxHeight), backWhiteV, backGrayV, new Integer(textWhiteColor), new Integer(textGrayColor), loginTextV, menuTextV, searchBoxV, searchTextV, searchIconV, searchResetWidthV, appBarLayout, new Integer(verticalOffset)}, this, changeQuickRedirect, false, "19947d0fff262c5bb683c5cb1a01c45b", 4611686018427387904L, new Class[]{View.class, Float.TYPE, View.class, View.class, Integer.TYPE, Integer.TYPE, TextView.class, TextView.class, View.class, View.class, View.class, View.class, AppBarLayout.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{titleBar, new Float(titleMaxHeight), backWhiteV, backGrayV, new Integer(textWhiteColor), new Integer(textGrayColor), loginTextV, menuTextV, searchBoxV, searchTextV, searchIconV, searchResetWidthV, appBarLayout, new Integer(verticalOffset)}, this, changeQuickRedirect, false, "19947d0fff262c5bb683c5cb1a01c45b", new Class[]{View.class, Float.TYPE, View.class, View.class, Integer.TYPE, Integer.TYPE, TextView.class, TextView.class, View.class, View.class, View.class, View.class, AppBarLayout.class, Integer.TYPE}, Void.TYPE);
            return;
        }

        // 标题从透明过渡到白色
        float alpha = (float) Math.abs(Math.abs(verticalOffset) * 1.0 / appBarLayout.getTotalScrollRange());
        alpha = alpha <= 0 ? 0 : alpha;
        alpha = alpha >= 1 ? 1 : alpha;
        int alphaInt = (int) (alpha * 255);
        int bgColor = ColorUtils.setAlphaComponent(Color.WHITE, alphaInt);
        titleBar.setBackgroundColor(bgColor);

        // 内容部分从原位置过渡到标题底部
        mDishContentView.setPadding(0, (int) (alpha * titleMaxHeight), 0, 0);

        // 回退按钮的两种样式交替显示
        backWhiteV.setAlpha(alpha);
        backGrayV.setAlpha(1 - alpha);

        // 会员登录/菜单按钮颜色过渡
        int textColor = ViewUtils2.blendColors(textWhiteColor, textGrayColor, alpha);
        loginTextV.setTextColor(textColor);
        menuTextV.setTextColor(textColor);

        // 搜索框大小过渡
        float searchBoxAlpha = (float) (Math.min(alpha, 0.1) * 1 / 0.1);
        ViewGroup.LayoutParams layoutParams =
                searchBoxV.getLayoutParams();
        layoutParams.width = layoutParams.height = (int) (AppUtils.getResources().getDimension(R.dimen.dp_20) - AppUtils.getResources().getDimension(R.dimen.dp_5) * searchBoxAlpha);
        searchBoxV.setLayoutParams(layoutParams);
        searchBoxV.setAlpha(1 - searchBoxAlpha);

        // 搜索文字与搜索图标显示
        searchTextV.setAlpha((float) (Math.max(0, alpha - 0.8) * 1 / 0.2));
        ViewGroup.LayoutParams iconLayoutParams =
                searchIconV.getLayoutParams();
        iconLayoutParams.width = (int) (searchResetWidthV.getMeasuredWidth() * alpha);
        searchIconV.setLayoutParams(iconLayoutParams);
        searchIconV.setAlpha(alpha);

        // The light status bar theme is requested once the bar is more than half collapsed;
        // exactly 0.5 still passes false.
        updateStatusBarTheme(alpha > 0.5);
    }

    private void updateStatusBarTheme(boolean statusBarThemeLight) {
        if (PatchProxy.isSupport(new Object[]{new Byte(statusBarThemeLight ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "6e5b9bb27042075080eeab3ee2544046", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(statusBarThemeLight ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "6e5b9bb27042075080eeab3ee2544046", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }

        // This runs on every offset callback, so StatusBarUtils.setLightStatusBar is called only when the theme
        // actually changes.
        if (statusBarThemeLight == currentStatusBarThemeLight) {
            return;
        }

        StatusBarUtils.setLightStatusBar(this, statusBarThemeLight);
        currentStatusBarThemeLight = statusBarThemeLight;
    }

    /**
     * 只刷新中间菜品,不刷新左侧列表
     **/
    @Override
    public void updateDishContent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "68e5c987c019b968d7bfa664f47a3a2f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "68e5c987c019b968d7bfa664f47a3a2f", new Class[0], Void.TYPE);
            return;
        }

        // mDishAdapter exists only after updateContentView, so calls made before the menu is built
        // do nothing.
        if (mDishAdapter != null) {
            mDishAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 刷新中间菜品列表和左侧分组列表
     **/
    @Override
    public void updateGroupAndDishContent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1266aa7a60049d92683c27d5f9c5a8eb", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1266aa7a60049d92683c27d5f9c5a8eb", new Class[0], Void.TYPE);
            return;
        }

        // Either adapter may still be null before updateContentView has run; each is redrawn only
        // if it exists.
        if (mDishAdapter != null) {
            mDishAdapter.notifyDataSetChanged();
        }
        if (mDishGroupAdapter != null) {
            mDishGroupAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 添加临时菜品
     *
     * @param tempDish
     */
    private void addTempGoods(OrderDishBean dish, OrderDishBean tempDish) {
        if (PatchProxy.isSupport(new Object[]{dish, tempDish}, this, changeQuickRedirect, false, "efba1af1a318d47c9a6a563e6605d656", 4611686018427387904L, new Class[]{OrderDishBean.class, OrderDishBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dish, tempDish}, this, changeQuickRedirect, false, "efba1af1a318d47c9a6a563e6605d656", new Class[]{OrderDishBean.class, OrderDishBean.class}, Void.TYPE);
            return;
        }

        // The temp dish from DishTempActivity is put into the left adapter's default group before
        // it enters the cart, then the group list is redrawn to show it.
        mDishGroupAdapter.addToDefaultGroup(tempDish);
        mDishCart.addDishAndNotify(tempDish);
        mDishGroupAdapter.notifyDataSetChanged();
        AnalyticsUtils.reportEvent(getPageInfoKey(), "b_eco_k5es2sn0_mc", null, "c_eco_iwpi9wuc");
    }

    @Override
    public void updateMemberView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f4c85aac9dd52fbfa898b07c9683db4b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f4c85aac9dd52fbfa898b07c9683db4b", new Class[0], Void.TYPE);
            return;
        }

        // 更新会员视图
        if (MemberCalculateUtils.hasVipCard(com.sankuai.erp.waiter.ng.dish.menu.manager.DishCart.getInstance().getOrder())) {
            memberLoginView.setLogin(true);
            memberLoginView.setCardInfoDTO(mCompleteCardInfo, this);
            cardInfoLayout.setVisibility(View.VISIBLE);
            mMemberLoginBtn.setVisibility(View.GONE);
            scrollLayoutExpand(true);
        } else {
            memberLoginView.setLogin(false);
            cardInfoLayout.setVisibility(View.GONE);
            mMemberLoginBtn.setVisibility(View.VISIBLE);
            scrollLayoutExpand(false);
        }
        // 更新商品价格
        updateMemberPrice();
    }

    @Override
    public void updateMemberPrice() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9480fc69a8f01675477b6049d88db8b0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9480fc69a8f01675477b6049d88db8b0", new Class[0], Void.TYPE);
            return;
        }

        if (mDishAdapter == null) {
            return;
        }

        mDishAdapter.notifyDataSetChanged();
    }

    private void scrollLayoutExpand(boolean expand) {
        // Shows or hides the bottom spacer and the light container together, then posts
        // DishMenuScrollRunnable on the spacer with the header view, so its work runs on a later
        // main-thread turn after these visibility changes.
        if (PatchProxy.isSupport(new Object[]{new Byte(expand ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "81e6adf65203146a2970c2fb0d4e8041", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(expand ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "81e6adf65203146a2970c2fb0d4e8041", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }

        final View header = findViewById(R.id.container_header);
        final View viewSpace = findViewById(R.id.view_header_bottom_space);
        viewSpace.setVisibility(expand ? View.VISIBLE : View.GONE);
        containerLight.setVisibility(expand ? View.VISIBLE : View.GONE);

        viewSpace.post(new DishMenuScrollRunnable(this, header));
    }

    /**
     * Sizes the dark backdrop to the header's measured height plus dp_68: a header measured at 300
     * px with dp_68 at 136 px gives 436 px. The header must already be measured, or its height
     * reads 0.
     */
    public final void updateContainerHeight(View header) {
        if (PatchProxy.isSupport(new Object[]{header}, this, changeQuickRedirect, false, "29b3e96dc86009a132eeaefb63f44132", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{header}, this, changeQuickRedirect, false, "29b3e96dc86009a132eeaefb63f44132", new Class[]{View.class}, Void.TYPE);
            return;
        }
        int height = (int) (header.getMeasuredHeight() + AppUtils.getResources().getDimension(R.dimen.dp_68));
        ViewGroup.LayoutParams params = containerDark.getLayoutParams();
        params.height = height;
        containerDark.setLayoutParams(params);
    }

    @Override
    public void initView(int what) {
        if (PatchProxy.isSupport(new Object[]{new Integer(what)}, this, changeQuickRedirect, false, "b8c277ba30a3921d314c9b07d034c104", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(what)}, this, changeQuickRedirect, false, "b8c277ba30a3921d314c9b07d034c104", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }

        dismissEmptyDialog();
        // 刷新桌台名称及就餐人数
        performUpdateTitle();
        mUiHandler.sendEmptyMessage(what);
        mMenusPageTimeGap = SystemClock.uptimeMillis();
    }

    @Override
    public void showEmptyDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c5c32dc8ce6e901fa90bdeb4e7538845", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c5c32dc8ce6e901fa90bdeb4e7538845", new Class[0], Void.TYPE);
            return;
        }
        confirmDialog = new ConfirmDialog(this);
        confirmDialog.setMessage("没有菜品数据，请退出应用后重试");
        confirmDialog.setConfirmListener(new ThrottledClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onDebouncedClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "85b37889003a8a398cfa750c41cb5c76", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "85b37889003a8a398cfa750c41cb5c76", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                LoganLogger.warn("没有菜品数据，进入Loading流程拉取配置");
                NgLoadingActivity.launch(AppUtils.getTopContext(), "launch_type_config_full");
                DishMvpActivity.this.finish();
            }
        });
        confirmDialog.setProgress(2);
        confirmDialog.show();
    }

    @Override
    public void showEmptyMemberMessage(Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "3e50d14a5628a108d9dae05222fa811f", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "3e50d14a5628a108d9dae05222fa811f", new Class[]{Throwable.class}, Void.TYPE);
            return;
        }

        RxErrorTransformer.showError(throwable, "会员信息获取失败");
    }

    @Override
    public void sendUiMessage(int msgId, Bundle data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(msgId), data}, this, changeQuickRedirect, false, "4630f92a852abc1532a1f6e54e278a26", 4611686018427387904L, new Class[]{Integer.TYPE, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(msgId), data}, this, changeQuickRedirect, false, "4630f92a852abc1532a1f6e54e278a26", new Class[]{Integer.TYPE, Bundle.class}, Void.TYPE);
            return;
        }

        if (data == null) {
            mUiHandler.sendEmptyMessage(msgId);
        } else {
            Message uiMsg = mUiHandler.obtainMessage();
            uiMsg.what = msgId;
            uiMsg.setData(data);
            mUiHandler.sendMessage(uiMsg);
        }
    }

    /**
     * The reference is cleared only when the dialog was still showing; a dialog closed some other
     * way keeps its reference until showEmptyDialog replaces it.
     */
    private void dismissEmptyDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fc1bd14c35158a8355df60de419e0fb4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fc1bd14c35158a8355df60de419e0fb4", new Class[0], Void.TYPE);
            return;
        }

        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
            confirmDialog = null;
        }
    }

    @Override
    public void performUpdateTitle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5e1446d6d2216af99ba4d0f26527af3d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5e1446d6d2216af99ba4d0f26527af3d", new Class[0], Void.TYPE);
            return;
        }

        if (mTableInfo == null) {
            return;
        }
        mTitleTxt.setText(String.format("%s（%s人）", mTableInfo.getTableName(), mTableInfo.getCustomersCount()));
        mTitleTxt.setOnClickListener(new DishMvpActivityCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onDebouncedClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "85e5f42d1db6b7bf835063f28eeac9af", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "85e5f42d1db6b7bf835063f28eeac9af", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                TableOperationManager.getInstance()
                                   .changeDiningCount(DishMvpActivity.this, mTableInfo.getTableName(),
                                                      mTableInfo.getOrderId(),
                                                      mTableInfo.getCustomersCount()).subscribe(SubscriberFactory.create(new DishMenuIntegerAction(this)));
            }

            /**
             * 更新就餐人数,刷新界面
             * @param count 就餐人数
             */
            public final void onDiningCountChanged(Integer count) {
                if (PatchProxy.isSupport(new Object[]{count}, this, changeQuickRedirect, false, "8bf1b253589ec578ec080a2bf89ca0e4", 4611686018427387904L, new Class[]{Integer.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{count}, this, changeQuickRedirect, false, "8bf1b253589ec578ec080a2bf89ca0e4", new Class[]{Integer.class}, Void.TYPE);
                    return;
                }
                // init(true) restarts loading at stage 1; initView refreshes the title at once and
                // the new count arrives with the reloaded order.
                init(true);
            }
        });
    }

    /**
     * 更新底边视图
     **/
    private void updateBottomUI(boolean update) {
        if (PatchProxy.isSupport(new Object[]{new Byte(update ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "5c9e88cf18ef8f421193b4bcdfb08244", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(update ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "5c9e88cf18ef8f421193b4bcdfb08244", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }

        // Recomputes the bottom bar from the manager.DishCart order. update true lets the badge
        // vibrate when the count grows; a count of 0 shows 0 without vibration, hides the price
        // layout and shows the empty price text.
        boolean isEmpty = false;
        Order order = com.sankuai.erp.waiter.ng.dish.menu.manager.DishCart.getInstance().getOrder();

        int count = OrderUtil2.countValidGoods(order);
        if (count == 0) {
            isEmpty = true;
        }
        // 购物车
        if (isEmpty) {
            mDishCount.setVibration("0", false);
        } else if (update) {
            String originTxt = mDishCount.getText().toString();
            String countTxt = String.valueOf(count);
            // 先比较位数再比较字典序，得到数值上的大小关系
            if (!TextUtils.isEmpty(originTxt) && (countTxt.length() > originTxt.length()
                    || (countTxt.length() == originTxt.length() && countTxt.compareTo(originTxt) > 0))) {
                mDishCount.setVibration(countTxt, true);
            } else {
                mDishCount.setVibration(countTxt, false);
            }
        } else {
            mDishCount.setVibration(String.valueOf(count), false);
        }
        // 购物车结算
        OrderCalculateResult mResult = OrderCalculator.fromOrder(order).build().setClearChildren(false).build();
        long realSum = 0;
        if (mResult != null) {
            realSum = CalculateUtil.getGoodsRealTotalAmount(order);
            // A negative real total shows ￥0.00 and logs a warning instead of a negative price.
            if (realSum < 0) {
                mDishSum.setText("￥0.00");
                LoganLogger.warn("极端情况菜品优惠满减后小于服务费价格");
            } else {
                mDishSum.setText(NumberUtils.formatMoney(realSum, NumberUtils.MONEY_UNIT.RMB, (String[]) null));
            }
            // When the real total differs from the goods amount, the goods amount is shown struck
            // through beside it; equal amounts hide that text.
            if (realSum != mResult.getGoodsAmount()) {
                SpannableString spannableString = new SpannableString(NumberUtils.formatMoney(mResult.getGoodsAmount(), NumberUtils.MONEY_UNIT.RMB, (String[]) null));
                spannableString.setSpan(new StrikethroughSpan(), 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                mDishSumOrigin.setText(spannableString);
                mDishSumOrigin.setVisibility(View.VISIBLE);
            } else {
                mDishSumOrigin.setVisibility(View.GONE);
            }
        } else {
            mDishSum.setText("￥0.00");
        }
        if (isEmpty) {
            mPriceLayout.setVisibility(View.INVISIBLE);
            mPriceEmptyTextView.setVisibility(View.VISIBLE);
        } else {
            mPriceLayout.setVisibility(View.VISIBLE);
            mPriceEmptyTextView.setVisibility(View.INVISIBLE);
        }
        // The cart button is enabled only when countTempGoods finds at least one item, and onClick
        // checks this flag before opening the cart.
        mGoCart.setEnabled(OrderUtil2.countTempGoods(order) > 0);
    }

    /**
     * 滚动左侧列表，使选中项靠近中间
     **/
    private void scrollGroupListToCenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "76b2d802e7cf16c2990586b0df18a5c9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "76b2d802e7cf16c2990586b0df18a5c9", new Class[0], Void.TYPE);
            return;
        }

        // Scrolls the group list so the selected row's top lands 40% down the list. With a 1000 px
        // list, a row whose top is at 700 gives offset 300 and a 300 ms scroll; the duration is
        // capped at 860 ms. Only laid-out child views are searched by tag, so an off-screen
        // selection is not scrolled to.
        int listHeight = (int) (mMenuListView.getHeight() * 0.4);

        final Object group = mDishGroupAdapter.getSelectedItem();
        int childCount = mMenuListView.getChildCount();
        View findView;
        if (group != null && childCount > 0) {
            findView = null;
            for (int i = 0; i < childCount; i++) {
                View groupView = mMenuListView.getChildAt(i);
                if (group == groupView.getTag()) {
                    findView = groupView;
                    break;
                }
            }
        } else {
            return;
        }

        if (findView == null) {
            return;
        }
        int offset = findView.getTop() - listHeight;
        int duration = Math.min(Math.abs(offset), 860);
        mMenuListView.smoothScrollBy(offset, duration);
    }

    /**
     * 开启购物车的加入动画
     *
     * @param count
     */
    private void startParabolaAnimation(View view, int count) {
        if (PatchProxy.isSupport(new Object[]{view, new Integer(count)}, this, changeQuickRedirect, false, "ef91bccf9026ad0cd448e2530346c81f", 4611686018427387904L, new Class[]{View.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, new Integer(count)}, this, changeQuickRedirect, false, "ef91bccf9026ad0cd448e2530346c81f", new Class[]{View.class, Integer.TYPE}, Void.TYPE);
            return;
        }

        // Inflates a tip view showing the added count into a new ParabolaLayout and starts it from
        // the tapped view toward the cart badge mDishCount.
        ParabolaLayout parabolaLayout = new ParabolaLayout(this);
        View content =
                getLayoutInflater().inflate(R.layout.nw_tip_view, parabolaLayout, false);
        TipView tip = content.findViewById(R.id.tip_count);
        tip.setText(String.valueOf(count));
        parabolaLayout.setContent(content);
        parabolaLayout.startParabola(this, view, mDishCount);
    }

    /**
     * 处理复杂菜品的选择
     *
     * @param dish 点击的复杂菜品
     */
    public void onComplexSelectClick(OrderDishBean dish) {
        if (PatchProxy.isSupport(new Object[]{dish}, this, changeQuickRedirect, false, "3fb3bb1da7d664ea065beda8eddfc142", 4611686018427387904L, new Class[]{OrderDishBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dish}, this, changeQuickRedirect, false, "3fb3bb1da7d664ea065beda8eddfc142", new Class[]{OrderDishBean.class}, Void.TYPE);
            return;
        }
        // Nothing opens for a null dish, a finishing activity, a dish without extra data or one
        // SellingOffManager reports unavailable. A PosGoodsSpuV1TO extra opens the single-dish
        // detail and a PosComboV1TO extra the fixed-combo popup; the view event is reported after
        // the type checks even when the extra is neither.
        if (dish == null || isFinishing()) {
            return;
        }
        if (dish.extra == null) {
            return;
        }

        if (!SellingOffManager.getInstance().checkDishAvailable(dish)) {
            return;
        }
        if (PosGoodsSpuV1TO.class.isInstance(dish.extra)) {
            // 单品
            DishMenuDialogManager.getInstance().showDishCartDetail(getSupportFragmentManager(), dish, mDishCart);
        } else if (PosComboV1TO.class.isInstance(dish.extra)) {
            // 固定套餐
            DishMenuDialogManager.getInstance()
                                 .showFixComboPopup(getSupportFragmentManager(), dish, mDishCart);
        }
        AnalyticsUtils.reportView(getPageInfoKey(), "b_eco_3tx38wpd_mv", null, "c_eco_iwpi9wuc");
    }

    @OnClick({R.id.dish_title_back, R.id.dish_title_menu, R.id.dish_title_search,
            R.id.dish_cart_btn, R.id.dish_cart_sum, R.id.dish_title_mlogin})
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "00362135c2c02771a1de9d56af2c089d", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "00362135c2c02771a1de9d56af2c089d", new Class[]{View.class}, Void.TYPE);
            return;
        }

        // Taps that isShake rejects are dropped, and accepted taps refresh the shake time, so the
        // six bound buttons share one window.
        if (isShake()) {
            //防手抖
            return;
        }
        updateShakeTime();
        int viewId = v.getId();
        if (R.id.dish_title_back == viewId) {
            finish();
            AnalyticsUtils.reportEvent(getPageInfoKey(), "b_eco_unncsial_mc", null, "c_eco_iwpi9wuc");
        } else if (R.id.dish_title_menu == viewId) {
            DishMenuDialogManager.getInstance().showSimpleActionSheet(getSupportFragmentManager(), getOrderActions(), true, mOnActionSheetClickListener);
            AnalyticsUtils.reportEvent(getPageInfoKey(), "b_eco_endy7rr5_mc", null, "c_eco_iwpi9wuc");
        } else if (R.id.dish_title_search == viewId) {
            toSearchActivity();
        } else if (R.id.dish_cart_btn == viewId || R.id.dish_cart_sum == viewId) {
            LoganLogger.debug(LOG_TAG, "点击了去购物车");
            if (mGoCart.isEnabled()) {
                CartNavigator cartNavigator = new com.sankuai.erp.waiter.ng.router.CartNavigatorImpl();
                cartNavigator.openCart(this, mTableInfo.getOrderId());
                AnalyticsUtils.reportEvent(getPageInfoKey(), "b_eco_emw1ub59_mc", null, "c_eco_iwpi9wuc");
            } else {
                LoganLogger.debug(LOG_TAG, "当前去购物车未使能，无需跳转");
            }
        } else if (R.id.dish_title_mlogin == viewId) {
            MemberLoginActivity.toMemberLogin(this, com.sankuai.erp.waiter.ng.dish.menu.manager.DishCart.getInstance().getOrder());
            AnalyticsUtils.reportEvent(getPageInfoKey(), "b_eco_ukmb2yya_mc", null, "c_eco_iwpi9wuc");
        }
    }

    /**
     * 搜索菜品
     */
    private void toSearchActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5dce76bc7b48176105273251cdb0986f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5dce76bc7b48176105273251cdb0986f", new Class[0], Void.TYPE);
            return;
        }
        // Requires mTableInfo to be set, since its order id is passed to the search page.
        DishSearchActivity.launch(this, mTableInfo.getOrderId());
        AnalyticsUtils.reportEvent(getPageInfoKey(), "b_eco_000zgiu5_mc", null, "c_eco_iwpi9wuc");
    }

    /**
     * 当前Activity处于前台且没有Fragment回退栈时，才执行菜品加入购物车的动画
     *
     * @return
     */
    private boolean isNeedToStartAnimation() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "42c0daefa13f2bc3137ed80ace2ec1ed", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "42c0daefa13f2bc3137ed80ace2ec1ed", new Class[0], Boolean.TYPE);
        }
        return isActivityResume() && getSupportFragmentManager().getBackStackEntryCount() == 0;
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8dff872e8919a453015e21fb9c380056", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8dff872e8919a453015e21fb9c380056", new Class[0], Void.TYPE);
            return;
        }

        // Pending handler messages are removed first so no queued stage message reaches the
        // presenter after exitMenu. The two observers added in updateContentView are removed so
        // the cart from DishMenuCache no longer calls back into the destroyed page.
        if (mUiHandler != null) {
            mUiHandler.removeCallbacksAndMessages(null);
        }

        getPresenter().exitMenu();
        if (mDishCart != null) {
            mDishCart.deleteObserver(SellingOffManager.getInstance().getCartObserver());
            mDishCart.deleteObserver(mCartObserver);
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "4a67b93a2f5b0e81e88c01b935111f75", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "4a67b93a2f5b0e81e88c01b935111f75", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }

        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 with result code 2 reopens the search page when the stored mode is search
        // mode. Request code 100 is the temp-dish result started from onGroupClick.
        if (requestCode == 1 && resultCode == 2) {
            // 搜索模式下重新进入搜索页
            if (mSearch != null && isSearchMode()) {
                mSearch.performClick();
            }
        } else if (requestCode == 100 && resultCode == RESULT_OK) {
            // The temp dish arrives as JSON under key_tmp_order_dish and is required;
            // key_order_dish is optional and parsed only when non-empty. A missing temp dish logs
            // an error and a failed booking entry instead.
            if (data != null && data.getStringExtra("key_tmp_order_dish") != null) {
                OrderDishBean oldDish = !TextUtils.isEmpty(data.getStringExtra("key_order_dish")) ? JsonUtils.fromJson(data.getStringExtra("key_order_dish"), OrderDishBean.class) : null;
                OrderDishBean tempDish = JsonUtils.fromJson(data.getStringExtra("key_tmp_order_dish"), OrderDishBean.class);
                addTempGoods(oldDish, tempDish);
                if (tempDish != null && mTableInfo != null) {
                    BusinessMonitor.logOrderBooking("添加临时菜", mTableInfo.getOrderId(), GoodsRequestFactory.buildDishListText(Collections.singletonList(tempDish)), "", 0l, 0);
                }
            } else {
                LoganLogger.error("临时菜数据为空");
                if (mTableInfo != null) {
                    BusinessMonitor.logOrderBooking("添加临时菜", mTableInfo.getOrderId(), "", "临时菜数据为空", 0l, -1);
                }
            }
        }
    }

    /**
     * 获取桌台菜单列表
     *
     * @return
     */
    private List<String> getOrderActions() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2833a3e0d05a09514623a019b2e007b2", 4611686018427387904L, new Class[0], List.class)) {
            return (List<String>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2833a3e0d05a09514623a019b2e007b2", new Class[0], List.class);
        }

        // Picks the action list from the manager.DishCart order: TABLE_MENU_ITEMS_A before the
        // order is submitted, DEFAULT_MENU_ITEMS for a submitted active order and
        // TABLE_MENU_ITEMS_B for a submitted inactive one. The same list feeds the action sheet
        // and the menu button's enabled state.
        if (com.sankuai.erp.waiter.ng.dish.menu.manager.DishCart.getInstance().isOrderSubmitted()) {
            if (com.sankuai.erp.waiter.ng.dish.menu.manager.DishCart.getInstance().isOrderActive()) {
                return DishConstants.DEFAULT_MENU_ITEMS;
            } else {
                return DishConstants.TABLE_MENU_ITEMS_B;
            }
        } else {
            return DishConstants.TABLE_MENU_ITEMS_A;
        }
    }

    /**
     * 是否进入点餐模式后自动弹到搜索页面
     *
     * @return
     */
    private boolean isSearchMode() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "785d6838e940afab847ca37191342688", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "785d6838e940afab847ca37191342688", new Class[0], Boolean.TYPE);
        }

        // Search mode is stored dish mode 2; onCreate shows the mode chooser when the stored value
        // is -1.
        return DishSettingsStore.getDishMode() == 2;
    }

    /**
     * Public wrapper around scrollGroupListToCenter; it has no PatchProxy guard of its own.
     */
    public final void requestScrollGroupListToCenter() {
        scrollGroupListToCenter();
    }

}
