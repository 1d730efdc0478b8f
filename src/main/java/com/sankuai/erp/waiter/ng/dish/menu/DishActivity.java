/*
 * Runs the ordering screen for one table's order: a left expandable list of dish groups, a right
 * RecyclerView of dishes, a collapsing title bar with search, member card details and a bottom
 * cart bar with count and totals. Loading is a chain of messages on mUiHandler:
 * MSG_LOAD_MENUS_BEGIN queries the order and loads it into the manager DishCart singleton,
 * MSG_LOAD_MENUS_END loads the member card, and MSG_LOAD_MEMBER_END builds the lists when configs
 * are present and subscribes to selling-off changes. A restored instance, a member change or a
 * comment edit re-enters that chain at different points or takes a shortcut out of it. Quantity
 * taps go through mOnNumberPeekLayoutCallback into the per-order cart from DishMenuCache, whose
 * observer redraws both lists and the bottom bar, and once the lists are built a one-minute timer
 * keeps redrawing the dish list.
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
import android.text.Spannable;
import android.text.SpannableString;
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

import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.base.service.utils.StatusBarUtils;
import com.sankuai.erp.platform.util.SafeHandler;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.ng.bean.table.TableInfo;
import com.sankuai.erp.waiter.ng.calculate.OrderCalculator;
import com.sankuai.erp.waiter.ng.checkoutnew.pay.CheckoutPayDialogs;
import com.sankuai.erp.waiter.ng.checkoutnew.pay.PayTypeHelper;
import com.sankuai.erp.waiter.ng.config.ConfigCenter;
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
import com.sankuai.erp.waiter.ng.event.action.CardAction;
import com.sankuai.erp.waiter.ng.event.action.RefreshAction;
import com.sankuai.erp.waiter.ng.load.NgLoadingActivity;
import com.sankuai.erp.waiter.ng.member.activity.login.MemberLoginActivity;
import com.sankuai.erp.waiter.ng.member.api.bean.resp.CompleteCardInfoResp;
import com.sankuai.erp.waiter.ng.member.api.bean.to.CompleteCardInfoDTO;
import com.sankuai.erp.waiter.ng.member.manager.MemberPayRepository;
import com.sankuai.erp.waiter.ng.member.utils.MemberCalculateUtils;
import com.sankuai.erp.waiter.ng.member.view.MemberLoginView;
import com.sankuai.erp.waiter.ng.order.GoodsRequestFactory;
import com.sankuai.erp.waiter.ng.order.OrderUtil2;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.erp.waiter.ng.router.CartNavigatorImpl;
import com.sankuai.erp.waiter.ng.table.TableComment;
import com.sankuai.erp.waiter.ng.table.TableOperationManager;
import com.sankuai.erp.waiter.ng.tech.net.WaiterNetworkManager;
import com.sankuai.erp.waiter.ng.tech.net.service.LsNgApiService;
import com.sankuai.erp.waiter.ng.tech.net.ws.ConnectionLostExceptionHandler;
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
import com.sankuai.erp.platform.util.StringUtil2;
import com.sankuai.ng.rxbus.RxBus;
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

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 点餐界面
 */
@Deprecated
@ActionNetMonitor(scope = MonitorScope.ACTION)
public class DishActivity extends DishBaseActivity {

    /**
     * Tag passed to the LoganLogger calls in this class.
     */
    private static final String LOG_TAG = "DishActivity";

    /**
     * 定时刷新菜品
     */
    private static final long TIMER_SALE_UPDATE_INTERVAL = 60 * 1000;
    /**
     * The what code for the self-rescheduling refresh timer; it travels only on mTimerSaleHandler,
     * apart from the load-chain codes on mUiHandler, and pairs with the 60 * 1000 = 60000 ms
     * interval.
     */
    private static final int MSG_TIMER_SALE_UPDATE = 0;

    /**
     * 加载流程消息
     */
    private static final int MSG_LOAD_MENUS_BEGIN = 1;
    /**
     * Chain codes dispatched by mUiHandler: BEGIN runs loadDishMenu, END runs loadMember and
     * MEMBER_END runs loadSellingOff; each step posts the next code when it succeeds.
     */
    private static final int MSG_LOAD_MENUS_END = 2;
    private static final int MSG_LOAD_MENUS_FAIL = 3;
    private static final int MSG_LOAD_MEMBER_END = 4;

    /**
     * Debounce window in milliseconds for the left-list group and child click listeners; a second
     * tap within 800 ms of the last accepted one is ignored.
     */
    private static final long TIME_STAMP = 800;

    /**
     * Public; holds SystemClock.uptimeMillis() from the latest initView call, when the first load
     * message of a cycle is posted.
     */
    public long mMenusPageTimeGap = 0;

    /**
     * 会员刷新
     */
    private static final String KEY_MEMBER_INOUT_UPDATE = "member_inout_update";

    /**
     * 标题View
     */
    @BindView(R.id.dish_title_txt)
    public TextView mTitleTxt;
    /**
     * Title-bar action button; initData blanks and disables it when getOrderActions returns an
     * empty list, and onClick opens the action sheet from it.
     */
    @BindView(R.id.dish_title_menu)
    public TextView mMenuView;
    /**
     * 分组标题
     */
    @BindView(R.id.list_title)
    public TextView mListTitle;
    /**
     * Search icon; onDishModeSelected, initData and onActivityResult call performClick on it to
     * open search in code when the stored dish mode is search mode.
     */
    @BindView(R.id.dish_title_search)
    public ImageView mSearch;
    /**
     * 主View
     */
    @BindView(R.id.content)
    public RecyclerView mContentLayout;
    /**
     * Left group list; updateContentView gives it a DishGroupExpandableAdapter, a single footer
     * and the expand, group-click and child-click listeners.
     */
    @BindView(R.id.dish_menu_list)
    public ExpandableListView mMenuListView;
    /**
     * 订单总价
     */
    @BindView(R.id.dish_cart_sum)
    public TextView mDishSum;
    /**
     * 订单折前总价
     */
    @BindView(R.id.dish_cart_sum_origin)
    public TextView mDishSumOrigin;
    /**
     * Cart button; updateBottomUI enables it only when OrderUtil2.countTempGoods reports more than
     * zero, and onClick opens the cart only while it is enabled.
     */
    @BindView(R.id.dish_cart_btn)
    public TextView mGoCart;
    /**
     * 菜品数量
     */
    @BindView(R.id.dish_cart_count)
    public VibrationTextView mDishCount;
    /**
     * 价格布局
     */
    @BindView(R.id.dish_price_layout)
    public ConstraintLayout mPriceLayout;
    /**
     * Shown in place of mPriceLayout when the order has no valid goods; updateBottomUI toggles the
     * two so exactly one of them is visible.
     */
    @BindView(R.id.dish_price_empty)
    public TextView mPriceEmptyTextView;
    /**
     * 服务费
     */
    @BindView(R.id.service_fee)
    public TextView mServiceFeeTv;
    /**
     * 购物车备注
     */
    @BindView(R.id.cart_comment_layout)
    public ViewGroup mTableCommentView;
    /**
     * 菜品内容
     */
    @BindView(R.id.view_scroll_layout)
    public View mDishContentView;
    /**
     * Empty-menu placeholder swapped with mDishContentView by showDishEmpty and hideDishEmpty.
     */
    @BindView(R.id.container_dish_empty)
    public View mDishEmptyView;
    /**
     * Light header background, shown by scrollLayoutExpand only while the order has a member card.
     */
    @BindView(R.id.container_light)
    public View containerLight;
    /**
     * Dark header background whose height onHeaderMeasured sets to the header's measured height
     * plus dp_68.
     */
    @BindView(R.id.container_dark)
    public View containerDark;

    /**
     * 会员信息
     */
    @BindView(R.id.member_login_view)
    public MemberLoginView memberLoginView;
    /**
     * Card details container, visible only when the loaded order has a VIP card; mMemberLoginBtn
     * is shown in the opposite case.
     */
    @BindView(R.id.card_info_layout)
    public ViewGroup cardInfoLayout;
    @BindView(R.id.member_login)
    public View mMemberLoginBtn;
    /**
     * Card details from the last queryCardInfo response, or null when the order has no card or the
     * response was null; updateMemberView hands it to memberLoginView.
     */
    private CompleteCardInfoDTO mCompleteCardInfo;
    /**
     * Current empty-data dialog; dismissEmptyDialog clears the reference once it dismisses a
     * showing dialog.
     */
    private ConfirmDialog confirmDialog;
    /**
     * 业务数据
     */
    private TableInfo mTableInfo;
    /**
     * Per-order cart from DishMenuCache, keyed by order id. This is the data-package DishCart,
     * separate from the manager.DishCart singleton that holds the loaded order and is reached by
     * its full name throughout.
     */
    private DishCart mDishCart;
    /**
     * Visible dishes taken from the manager DishCart singleton; both adapters are built from this
     * list, and an empty or null list makes updateContentView show the empty view.
     */
    private List<OrderDishBean> mOrderDishes;
    /**
     * Comment editor that initData binds to each loaded order; its change listener restarts the
     * load chain.
     */
    private TableComment mTableComment = new TableComment();
    /**
     * 适配器
     */
    private DishGroupExpandableAdapter mDishGroupAdapter;
    /**
     * Right dish list adapter; it stays null until updateContentView first runs with dishes, which
     * is why several callers check it for null.
     */
    private DishMenuAdapter mDishAdapter;
    /**
     * 主线程Handler
     */
    private Handler mUiHandler = new Handler(Looper.getMainLooper()) {
        // Routes each load-chain code to its step; since every step posts the following code only
        // when it is done, the steps run one after another on the main looper.
        @Override
        public void dispatchMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_MENUS_BEGIN:
                    loadDishMenu(msg);
                    break;
                case MSG_LOAD_MENUS_END:
                    loadMember(msg);
                    break;
                case MSG_LOAD_MEMBER_END:
                    loadSellingOff(msg);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Timer handler whose callback is handleSaleTimerMessage; that callback re-posts
     * MSG_TIMER_SALE_UPDATE, so one queued message keeps the cycle going.
     */
    private SafeHandler mTimerSaleHandler = new SafeHandler(this::handleSaleTimerMessage);

    /**
     * Each tick redraws the dish list and queues the next tick 60000 ms later; the cycle ends only
     * when stopTimerSaleInterval removes the pending message.
     */
    public final boolean handleSaleTimerMessage(Message msg) {
        if (msg.what == MSG_TIMER_SALE_UPDATE) {
            updateDishContent();
            mTimerSaleHandler.sendEmptyMessageDelayed(MSG_TIMER_SALE_UPDATE, TIMER_SALE_UPDATE_INTERVAL);
        }
        return true;
    }

    /**
     * Final step of the full chain: with no configs loaded the screen shows the empty dialog
     * instead of building lists.
     */
    private void prepareDish() {
        if (ConfigCenter2.getInstance().getConfigs() == null) {
            showEmptyDialog();
        } else {
            updateContentView();
        }
    }

    /**
     * Both launchers store the table under the same extra key that initIntentData reads and
     * onSaveInstanceState writes.
     */
    public static void launch(Context context, TableInfo info) {
        Intent intent = new Intent(context, DishActivity.class);
        intent.putExtra("tans_table_open_order", info);
        context.startActivity(intent);
    }

    /**
     * Unlike launch it needs an Activity, because it uses startActivityForResult with fixed
     * request code 1; resultCode only travels as the RESULT_CODE extra.
     */
    public static void launchForResult(Activity context, TableInfo info, int resultCode) {
        Intent intent = new Intent(context, DishActivity.class);
        intent.putExtra("tans_table_open_order", info);
        intent.putExtra("RESULT_CODE", resultCode);
        context.startActivityForResult(intent, 1);
    }

    /**
     * 获得会员信息
     */
    private void initMemberInfo(CompleteCardInfoResp completeCardInfoResp) {
        // A null response clears any earlier card, so updateMemberView stops showing stale
        // details.
        if (completeCardInfoResp == null) {
            mCompleteCardInfo = null;
            return;
        }
        mCompleteCardInfo = completeCardInfoResp.card;
    }

    /**
     * Setup order: views and title-bar listeners first, then the mode welcome dialog when no dish
     * mode is stored (-1), then restored or intent data through init, and event subscriptions last
     * because the CardAction subscription checks mTableInfo.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nw_activity_dish);
        ButterKnife.bind(this);

        initScrollLayout();

        if (DishSettingsStore.getDishMode() == -1) {
            WelcomeDishModeDialogFragment.show(getSupportFragmentManager(), this::onDishModeSelected);
            LoganLogger.info("展示点餐模式引导");
        }
        // False only when restored state names a table but the cart singleton has lost its data;
        // the screen then closes at once.
        if (!initSavedInstanceStateData(savedInstanceState)) {
            finish();
            return;
        }
        // forceRefresh false lets a restored instance reuse the dishes already held in memory.
        init(false);

        initEventBus();

        AnalyticsUtils.reportPageEvent(getPageInfoKey(), "c_eco_iwpi9wuc", null);
    }

    /**
     * Callback from the welcome dialog. Choosing search mode opens search immediately and clears
     * mNeedJumpByDishMode, so initData does not open it a second time.
     */
    void onDishModeSelected(int selectedItemIndex) {
        if (mSearch != null && isSearchMode()) {
            mSearch.performClick();
            mNeedJumpByDishMode = false;
        }
    }

    /**
     * 处理会员相关变化
     */
    private void initEventBus() {
        // Member changes restart the chain at MSG_LOAD_MENUS_BEGIN with KEY_MEMBER_INOUT_UPDATE
        // set, so loadMember finishes by redrawing directly and skips the selling-off step. The
        // subscription is made only when table info exists.
        if (mTableInfo != null) {
            mDisposable.add(RxBus.getInstance().toObservable(CardAction.class).subscribe(
                    cardAction -> {
                        //加载完整会员数据
                        Message message = mUiHandler.obtainMessage();
                        message.what = MSG_LOAD_MENUS_BEGIN;
                        Bundle data = new Bundle();
                        data.putBoolean(KEY_MEMBER_INOUT_UPDATE, true);
                        message.setData(data);
                        mUiHandler.sendMessage(message);
                    }));
        }

        // A RefreshAction only redraws the dish list; the cart and the group list are left as they
        // are.
        mDisposable.add(RxBus.getInstance().toObservable(RefreshAction.class).subscribe(
                refreshAction -> {
                    // 刷新Adapter
                    if (mDishAdapter != null) {
                        mDishAdapter.notifyDataSetChanged();
                    }
                }));
    }

    /**
     * 具体业务MSG处理
     */

    private void loadDishMenu(Message msg) {
        // The bundle is carried to onMenuLoaded and then to loadMember, which reads the
        // member-update flag from it.
        Bundle data = msg.getData();
        showLoading("正在加载菜单...");
        // The query runs on a computation thread and results are observed on the main thread,
        // since initData writes to views. initData runs in doOnNext, so an exception it throws,
        // such as on a response without an order, ends in onLoadMenuFailed and the empty dialog,
        // with doOnError hiding the loading first.
        mSubscriptions.add(WaiterNetworkManager.getRoutedService(LsNgApiService.class)
                .queryOrder(mTableInfo.getOrderId(), true)
                .compose(ConnectionLostExceptionHandler.connectionLostTransformer())
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(response -> initData(response))
                .doOnError(this::dismissLoadingOnError)
                .subscribe(response -> onMenuLoaded(data, response), this::onLoadMenuFailed));
    }

    public final void dismissLoadingOnError(Throwable throwable) {
        dismissLoading();
    }

    /**
     * Passes the original bundle on, so the member-update flag survives to loadMember.
     */
    public final void onMenuLoaded(Bundle m, RestThriftResponse orderTORestThriftResponse) {
        Message msg = mUiHandler.obtainMessage();
        msg.what = MSG_LOAD_MENUS_END;
        msg.setData(m);
        mUiHandler.sendMessage(msg);
    }

    public final void onLoadMenuFailed(Throwable throwable) {
        showEmptyDialog();
    }

    /**
     * Second step. The type flag is true for ordinary loads and false for member in/out updates.
     * With a card id it queries card info; for ordinary loads doAfterTerminate then posts
     * MSG_LOAD_MEMBER_END whether the query succeeded or failed, while member updates redraw
     * through onMemberInfoLoaded on success. Without a card it clears member info and either
     * continues the chain or redraws at once.
     */
    private void loadMember(Message msg) {

        // 非会员出入座业务触发时为true
        boolean type = msg.getData() == null
                || !msg.getData().getBoolean(KEY_MEMBER_INOUT_UPDATE, false);
        // Stays 0 when any link from the singleton's order to its base is null; the
        // NullPointerException is logged and the order is treated as having no card.
        long cardId = 0;
        try {
            cardId = com.sankuai.erp.waiter.ng.dish.menu.manager.DishCart.getInstance().getOrder().base.vipCardId;
        } catch (NullPointerException e) {
            LoganLogger.exception(e);
        }
        // Only a positive id counts as a member card.
        if (cardId > 0) {
            showLoading("正在加载会员...");
            mSubscriptions.add(
                    MemberPayRepository.getInstance()
                            .queryCardInfo(cardId)
                            .doOnNext(this::initMemberInfo)
                            .doOnError(this::onMemberLoadError)
                            .doAfterTerminate(() -> onMemberLoadFinished(type))
                            .subscribe(resp -> onMemberInfoLoaded(type, resp), this::showEmptyMemberMessage)
            );
        } else {
            initMemberInfo(null);
            if (type) {
                mUiHandler.sendEmptyMessage(MSG_LOAD_MEMBER_END);
            } else {
                dismissLoading();
                updateContentView();
            }
        }
    }

    /**
     * Only hides loading; the error itself reaches showEmptyMemberMessage through subscribe.
     */
    public final void onMemberLoadError(Throwable r) {
        dismissLoading();
    }

    public final void onMemberLoadFinished(boolean t) {
        if (t) {
            mUiHandler.sendEmptyMessage(MSG_LOAD_MEMBER_END);
        } else {
            dismissLoading();
        }
    }

    public final void onMemberInfoLoaded(boolean t, CompleteCardInfoResp r) {
        if (!t) {
            updateContentView();
        }
    }

    /**
     * Last step of the full chain: builds the lists if configs exist, then subscribes to
     * selling-off changes so sold-out states redraw both lists; the subscription is kept in
     * mSubscriptions with the other requests.
     */
    private void loadSellingOff(Message msg) {
        prepareDish();
        mSubscriptions.add(SellingOffManager.getInstance().observeSellingOff()
                .subscribe(SubscriberFactory.create(this::onSellingOffUpdated)));
        dismissLoading();
    }

    public final void onSellingOffUpdated(Boolean r) {
        if (mDishAdapter != null) {
            mDishAdapter.notifyDataSetChanged();
        }
        if (mDishGroupAdapter != null) {
            mDishGroupAdapter.notifyDataSetChanged();
        }
    }


    private void init(boolean forceRefresh) {
        // loadType is worked out before initIntentData fills mTableInfo. A first launch from an
        // intent therefore starts at MSG_LOAD_MENUS_BEGIN and queries the order. A restored
        // instance already has mTableInfo and starts at MSG_LOAD_MENUS_END, reusing the dishes
        // held in DishCart. forceRefresh always goes back to the query.
        int loadType = mTableInfo != null && !forceRefresh ? MSG_LOAD_MENUS_END : MSG_LOAD_MENUS_BEGIN;
        // A restored instance already has mTableInfo, so the intent is read only when it is null;
        // a failure there has already shown the empty dialog.
        if (mTableInfo == null && !initIntentData()) {
            return;
        }
        // Cached dishes are taken only when the chain will skip the order query.
        initData(loadType == MSG_LOAD_MENUS_END);
        initView(loadType);
    }

    /**
     * 重连刷新
     */
    @Override
    public void onNetReconnect() {
        // After a reconnect the screen reloads from scratch only when a table is known but no
        // dishes were loaded.
        if (CollectionUtils2.isEmpty(mOrderDishes) && mTableInfo != null) {
            init(true);
        }
    }

    private boolean initSavedInstanceStateData(Bundle savedInstanceState) {
        // Restore path. It returns true when there is nothing to restore, so init falls back to
        // the intent. It returns false only when the process lost both the table info and the
        // dishes held in DishCart, and onCreate then finishes.
        if (savedInstanceState != null) {
            mTableInfo = savedInstanceState.getParcelable("tans_table_open_order");
            if (mTableInfo == null) {
                return true;
            }
            //内存中仍然保留着订单数据，则可直接取内存中的数据
            if (com.sankuai.erp.waiter.ng.dish.menu.manager.DishCart.getInstance().getTableInfo() != null
                    || !CollectionUtils2.isEmpty(com.sankuai.erp.waiter.ng.dish.menu.manager.DishCart.getInstance().getOrderDishes())) {
                mDishCart = DishMenuCache.getInstance().getOrCreateMenu(mTableInfo.getOrderId());
                mOrderDishes = com.sankuai.erp.waiter.ng.dish.menu.manager.DishCart.getInstance().getVisibleDishes();
            } else {
                //内存中已经不存在订单数据，则销毁当前Activity，结束点餐流程
                return false;
            }
        }
        return true;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the table info is saved; the dishes are expected to survive in the cart singleton,
        // and initSavedInstanceStateData closes the screen when they did not.
        outState.putParcelable("tans_table_open_order", mTableInfo);
    }

    private boolean initIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            mTableInfo = intent.getParcelableExtra("tans_table_open_order");
            // An order id is required because the cart cache and the order query are both keyed by
            // it.
            if (mTableInfo != null && !TextUtils.isEmpty(mTableInfo.getOrderId())) {
                return true;
            }
        }
        LoganLogger.error(getClass().getSimpleName(), "[onCreate] mTableInfo == null");
        // The dialog's confirm button sends the user to the loading screen for a full config
        // reload.
        showEmptyDialog();
        return false;
    }

    /**
     * 初始化数据
     *
     * @param useCache 是否加载已有缓存
     */
    private void initData(boolean useCache) {
        if (mTableInfo == null) {
            return;
        }
        // 获取该订单对应的购物车
        mDishCart = DishMenuCache.getInstance().getOrCreateMenu(mTableInfo.getOrderId());
        if (useCache) {
            // 使用已加载的菜品数据
            mOrderDishes = com.sankuai.erp.waiter.ng.dish.menu.manager.DishCart.getInstance().getVisibleDishes();
        }
    }

    /**
     * Applies a fetched order to the screen. An order with an invalid payment only shows a dialog
     * whose button closes the screen, before any state changes. Otherwise table info, the cart
     * singleton and the visible dishes are updated, a union order exits, and then service fee,
     * comment, the one-time search jump and the action menu are refreshed. A response with no
     * order throws, which the calling Rx chain turns into the empty dialog.
     */
    private void initData(RestThriftResponse<OrderTO> orderTO) {
        if (mTableInfo == null) {
            return;
        }
        if (orderTO != null && orderTO.getData() != null && orderTO.getData().getOrder() != null) {
            Order order = orderTO.getData().getOrder();
            OrderPay invalidOrderPay = PayTypeHelper.findInvalidOrderPay(order);
            if (invalidOrderPay != null) {
                // 订单中存在待修复的支付方式的情况
                CheckoutPayDialogs.showUnsupportedCheckoutDialog(this, invalidOrderPay,
                        new ThrottledClickListener() {
                            @Override
                            public void onDebouncedClick(View v) {
                                finish();
                            }
                        });
                return;
            }
            memberLoginView.setOrder(order);
            // Copied back so the title and later requests use the server's version, id and
            // customer count.
            mTableInfo.setOrderVersion(order.orderVersion);
            mTableInfo.setOrderId(order.getOrderId());
            mTableInfo.setCustomersCount(order.base.customerCount);

            // 更新订单数据并获取菜品列表
            com.sankuai.erp.waiter.ng.dish.menu.manager.DishCart.getInstance().loadOrder(mTableInfo, order);
            // DishCart is updated before the union check, so its state already reflects
            // this order when the screen exits.
            mOrderDishes = com.sankuai.erp.waiter.ng.dish.menu.manager.DishCart.getInstance()
                    .getVisibleDishes();

            // A union order shows the warning and leaves through exitDish; the remaining view
            // updates are skipped.
            if (OrderUtil2.isUnion(order.base)) {
                LoganLogger.fatal(LOG_TAG, "是联台订单，直接返回桌台页");
                ToastUtils.show(R.string.nw_order_union_warning);
                exitDish();
                return;
            }

            // 更新服务费
            if (order.serviceFee != null && order.serviceFee.rule != null) {
                // Visible only when the order has a service fee with a rule; the text comes from
                // OrderUtil2.getServiceFeeRemind.
                mServiceFeeTv.setVisibility(View.VISIBLE);
                mServiceFeeTv.setText(OrderUtil2.getServiceFeeRemind(order));
            } else {
                mServiceFeeTv.setVisibility(View.GONE);
            }

            refreshCartComment(order);
            // The comment editor is rebound on every load; its change listener posts
            // MSG_LOAD_MENUS_BEGIN without a bundle, so a comment edit runs the full chain.
            mTableComment.setOrder(order).setTheme(TableComment.Theme.EDITABLE)
                    .setOnCommentChangedListener(this::refreshOrderInfo)
                    .showIn(mTableCommentView);

            // The flag starts true and is cleared on the first jump, so search opens on its own at
            // most once per screen; later reloads only log.
            if (mNeedJumpByDishMode && mSearch != null && isSearchMode()) {
                LoganLogger.info("首次进入且在搜索模式，需要跳转");
                mNeedJumpByDishMode = false;
                mSearch.performClick();
            } else {
                LoganLogger.info("后续刷新或不是搜索模式，不需要跳转");
            }

            // An empty action list leaves the title button blank and disabled.
            boolean isEmpty = CollectionUtils2.isEmpty(getOrderActions());
            mMenuView.setText(isEmpty ? "" : AppUtils.getString(R.string.nw_operation));
            mMenuView.setEnabled(!isEmpty);
        } else {
            throw new RuntimeException("桌台状态获取失败");
        }
    }

    /**
     * 刷新购物车备注
     *
     * @param order 订单信息
     */
    private void refreshCartComment(@NonNull Order order) {
        // Only a non-empty comment reaches the cart note, capped at 50 characters: an 80-character
        // comment is stored as its first 50, while an empty comment leaves any earlier note
        // unchanged.
        String comment = null;
        if (order.base != null && !TextUtils.isEmpty(order.base.comment)) {
            comment = order.base.comment.length() > 50 ? order.base.comment.substring(0, 50) : order.base.comment;
        }
        if (!TextUtils.isEmpty(comment)) {
            mDishCart.setNote(comment);
        }
    }

    private void refreshOrderInfo() {
        mUiHandler.sendEmptyMessage(MSG_LOAD_MENUS_BEGIN);
    }

    private void showDishEmpty() {
        // 空菜单处理
        mDishEmptyView.setVisibility(View.VISIBLE);
        mDishContentView.setVisibility(View.GONE);
    }

    private void hideDishEmpty() {
        mDishContentView.setVisibility(View.VISIBLE);
        mDishEmptyView.setVisibility(View.GONE);
    }

    /**
     * Builds both lists from mOrderDishes. With no dishes it shows the empty view and stops before
     * any adapter, observer or timer is set. Otherwise it registers the cart observers, gives
     * selling-off the cart dishes, creates fresh adapters, restarts the timer and refreshes title,
     * bottom bar and member view. It can run several times per screen, after reloads and member
     * changes.
     */
    private void updateContentView() {

        if (CollectionUtils2.isEmpty(mOrderDishes)) {
            ToastUtils.show("商品同步数据为空，请检查");
            showDishEmpty();
            return;
        }

        // mCartObserver redraws both lists and the bottom bar on each cart change; the selling-off
        // observer sits on the same cart, and onDestroy removes both.
        mDishCart.addObserver(mCartObserver);
        mDishCart.addObserver(SellingOffManager.getInstance().getCartObserver());
        SellingOffManager.getInstance().setCartDishes(mDishCart.getDishes());

        hideDishEmpty();
        mDishGroupAdapter = new DishGroupExpandableAdapter(this, mOrderDishes, mDishCart);
        // Selects the first group's first child, matching the expandGroup(0) below.
        mDishGroupAdapter.setSelection(0, 0);
        // Whenever the group adapter reports a data change, the selected row is scrolled toward
        // the upper part of the list.
        mDishGroupAdapter.setDataChangeListener(this::scrollGroupListToCenter);

        // The footer is added only once, since the list keeps its footers across repeated calls.
        if (mMenuListView.getFooterViewsCount() == 0) {
            View footerView = LayoutInflater.from(this).inflate(R.layout.nw_adapter_dish_group_footer, mMenuListView, false);
            mMenuListView.addFooterView(footerView);
        }
        mMenuListView.setAdapter(mDishGroupAdapter);
        mMenuListView.expandGroup(0);
        mMenuListView.setOnGroupExpandListener(mOnGroupExpandListener);
        mMenuListView.setOnGroupClickListener(mOnGroupClickListener);
        mMenuListView.setOnChildClickListener(mOnChildClickListener);

        mDishAdapter = new DishMenuAdapter(this, mOrderDishes, mDishCart,
                mOnNumberPeekLayoutCallback, mCreateSelectViewOnClickListener);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mContentLayout.setLayoutManager(layoutManager);
        mContentLayout.setAdapter(mDishAdapter);
        // Removing first keeps the listener registered just once when this method runs again.
        mContentLayout.removeOnScrollListener(mOnScrollListener);
        mContentLayout.addOnScrollListener(mOnScrollListener);

        updateDishListTitle();
        updateBottomUI(false);
        updateMemberView();
        // Stopping before starting leaves a single pending timer message, so repeated calls do not
        // speed up the refresh.
        stopTimerSaleInterval();
        startTimerSaleInterval();
        performUpdateTitle();
    }

    /**
     * Keeps the pinned title over the dish list in step with the first visible row. The title's
     * tag holds the group bean shown, compared by identity, so the text is rewritten only when the
     * group changes; for a dish row the group is its parent.
     */
    private void updateDishListTitle() {
        LinearLayoutManager layoutManager = null;
        if (mContentLayout.getLayoutManager() instanceof LinearLayoutManager) {
            layoutManager = (LinearLayoutManager) mContentLayout.getLayoutManager();
        }
        if (layoutManager == null) {
            return;
        }

        // findFirstVisibleItemPosition returns -1 when nothing is laid out; clamping to 0 reads
        // the first item instead.
        int position = Math.max(layoutManager.findFirstVisibleItemPosition(), 0);
        OrderDishBean dish = mDishAdapter.getDish(position);
        if (dish == null) {
            return;
        }

        if (dish.isGroup()) {
            if (mListTitle.getTag() == dish) {
                return;
            }
            mListTitle.setTag(dish);
            mListTitle.setText(AppUtils.getString(R.string.nw_dish_pin_view, dish.dishGroup));

        } else {
            if (mListTitle.getTag() == dish.parent) {
                return;
            }
            mListTitle.setTag(dish.parent);
            mListTitle.setText(AppUtils.getString(R.string.nw_dish_pin_view, dish.parent.dishGroup));
        }
    }

    /**
     * Wires the collapsing title bar. Taps on the search field and its box both open search, and
     * each app-bar offset change is passed to onAppBarOffsetChanged with the views and colours
     * looked up here once.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initScrollLayout() {
        StatusBarUtils.translucentStatusBar(this);

        View titleBar = findViewById(R.id.view_title_bar);
        View backDark = findViewById(R.id.dish_title_back_dark);
        View backLight = findViewById(R.id.dish_title_back_light);
        TextView mLogin = (TextView) findViewById(R.id.dish_title_mlogin);
        TextView mMenu = (TextView) findViewById(R.id.dish_title_menu);
        View searchBox = findViewById(R.id.container_search_box);
        View searchEditText = findViewById(R.id.et_search);
        View searchButton = findViewById(R.id.dish_title_search);
        View searchMaxWidth = findViewById(R.id.view_search_box_max_width);
        AppBarLayout appBarLayout = (AppBarLayout) findViewById(R.id.app_bar_title_info);
        searchEditText.setOnTouchListener(DishActivity::onSearchEditTouch);
        searchBox.setOnClickListener(this::onSearchBoxClick);

        searchButton.setOnClickListener(this::onSearchClick);
        // Expanded app-bar height, used as the largest top padding of the dish content.
        float appBarInitHeight = AppUtils.getResources().getDimension(R.dimen.dp_68);
        int mFromColor = AppUtils.getResources().getColor(R.color.NcWhite);
        int mToColor = AppUtils.getResources().getColor(R.color.NcContentColor);
        appBarLayout.addOnOffsetChangedListener((layout, verticalOffset) -> onAppBarOffsetChanged(titleBar, appBarInitHeight, backDark,
                backLight, mFromColor, mToColor, mLogin, mMenu, searchButton, searchEditText, searchBox,
                searchMaxWidth, layout, verticalOffset));
    }

    /**
     * Forwards the touch to the parent view and consumes it, so a tap on the field acts as a tap
     * on its parent and the field's own touch handling never runs.
     */
    public static final boolean onSearchEditTouch(View v, MotionEvent event) {
        // 将触摸事件交给父控件处理
        ViewParent parent = v.getParent();
        if (parent instanceof View) {
            ((View) parent).onTouchEvent(event);
        }
        return true;
    }

    public final void onSearchBoxClick(View v) {
        toSearchActivity();
    }

    public final void onSearchClick(View v) {
        toSearchActivity();
    }

    /**
     * Maps the app-bar collapse to a fraction from 0 (expanded) to 1 (collapsed) and drives every
     * title-bar effect from it. Example with a scroll range of 200 and an offset of -50: the
     * fraction is 0.25, the title background alpha is (int)(255 * 0.25) = 63, the content top
     * padding is a quarter of dp_68, the back icons cross-fade at 0.25 and 0.75, and the status
     * bar stays non-light.
     */
    public final void onAppBarOffsetChanged(View titleBar, float appBarInitHeight, View backDark, View backLight, int mFromColor, int mToColor, TextView mLogin, TextView mMenu, View searchButton, View searchEditText, View searchBox, View searchMaxWidth, AppBarLayout appBarLayout, int verticalOffset) {
        // 滑动比例
        float percent = (float) Math.abs(Math.abs(verticalOffset) * 1.0 / appBarLayout.getTotalScrollRange());
        // Clamps the fraction into [0, 1].
        percent = percent <= 0 ? 0 : percent;
        percent = percent >= 1f ? 1f : percent;

        // 标题背景透明度
        titleBar.setBackgroundColor(ColorUtils.setAlphaComponent(Color.WHITE, (int) (255 * percent)));

        // mDishContentView 上移顶部高度
        mDishContentView.setPadding(0, (int) (appBarInitHeight * percent), 0, 0);

        // backIcon Dark
        backDark.setAlpha(percent);
        backLight.setAlpha(1 - percent);

        // Title text colour blends from NcWhite when expanded to NcContentColor when collapsed.
        int mCurrentColor = ViewUtils2.blendColors(mFromColor, mToColor, percent);
        mLogin.setTextColor(mCurrentColor);
        mMenu.setTextColor(mCurrentColor);

        // 搜索按钮切换状态
        final float searchPercent = (float) (Math.min(percent, 0.1) * 1.0 / 0.1); // 0.1以内
        // searchPercent reaches 1 once the fraction hits 0.1, so the search icon shrinks from
        // dp_20 to dp_20 minus dp_5 and fades out within the first tenth of the collapse; at 0.05
        // it is half way.
        ViewGroup.LayoutParams layoutParams = searchButton.getLayoutParams();
        int initSearchSize = (int) (AppUtils.getResources().getDimension(R.dimen.dp_20) - AppUtils.getResources().getDimension(R.dimen.dp_5) * searchPercent);
        layoutParams.width = layoutParams.height = initSearchSize;
        searchButton.setLayoutParams(layoutParams);
        searchButton.setAlpha(1 - searchPercent);
        // The search text fades in only over the last fifth: at a fraction of 0.9 its alpha is
        // (0.9 - 0.8) / 0.2 = 0.5.
        searchEditText.setAlpha((float) (Math.max(0, percent - 0.8) * 1.0 / 0.2)); // 0.8以后

        // 搜索框
        ViewGroup.LayoutParams layoutSearchBoxParams = searchBox.getLayoutParams();
        // The search box widens in proportion to the fraction, up to the measured width of
        // view_search_box_max_width.
        layoutSearchBoxParams.width = (int) (searchMaxWidth.getMeasuredWidth() * percent);
        searchBox.setLayoutParams(layoutSearchBoxParams);
        searchBox.setAlpha(percent);

        // 状态栏切换
        updateStatusBarTheme(percent > 0.5);
    }

    /**
     * 状态栏切换
     */
    private boolean currentStatusBarThemeLight = false;

    /**
     * The light status bar turns on past a fraction of 0.5; the cached flag means StatusBarUtils
     * is called only when the theme flips, not on every offset event.
     */
    private void updateStatusBarTheme(boolean isStatusBarLight) {
        if (isStatusBarLight == currentStatusBarThemeLight) {
            return;
        }
        StatusBarUtils.setLightStatusBar(this, isStatusBarLight);
        currentStatusBarThemeLight = isStatusBarLight;
    }

    private void startTimerSaleInterval() {
        if (mTimerSaleHandler != null) {
            mTimerSaleHandler.sendEmptyMessageDelayed(MSG_TIMER_SALE_UPDATE, TIMER_SALE_UPDATE_INTERVAL);
        }
    }

    private void stopTimerSaleInterval() {
        if (mTimerSaleHandler != null) {
            mTimerSaleHandler.removeMessages(MSG_TIMER_SALE_UPDATE);
        }
    }

    private void updateDishContent() {
        if (mDishAdapter != null) {
            mDishAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Adds the returned dish to the default group of the left list and to the per-order cart, then
     * refreshes the group list.
     */
    private void addTempGoods(OrderDishBean longClickBean, OrderDishBean tempGoods) {
        mDishGroupAdapter.addToDefaultGroup(tempGoods);

        mDishCart.addDishAndNotify(tempGoods);
        mDishGroupAdapter.notifyDataSetChanged();
        AnalyticsUtils.reportEvent(getPageInfoKey(), "b_eco_k5es2sn0_mc", null, "c_eco_iwpi9wuc");
    }

    /**
     * Switches between card details and the login button by whether the singleton's order has a
     * VIP card, then resizes the header and redraws prices.
     */
    private void updateMemberView() {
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
        updateMemberPrice();
    }

    private void updateMemberPrice() {
        if (mDishAdapter == null) {
            return;
        }
        mDishAdapter.notifyDataSetChanged();
    }

    /**
     * The spacer and light background change the header's height, so the dark background is
     * resized in a posted task that reads the header height after the visibility change.
     */
    private void scrollLayoutExpand(boolean isExpand) {
        View mHeaderView = findViewById(R.id.container_header);
        View mBottomSpace = findViewById(R.id.view_header_bottom_space);
        mBottomSpace.setVisibility(isExpand ? View.VISIBLE : View.GONE);
        containerLight.setVisibility(isExpand ? View.VISIBLE : View.GONE);

        mBottomSpace.post(() -> onHeaderMeasured(mHeaderView));
    }

    public final void onHeaderMeasured(View header) {
        // For example a header measured at 300 px plus a dp_68 of 136 px gives a dark background
        // 436 px tall.
        int darkHeight = (int) (header.getMeasuredHeight() + AppUtils.getResources().getDimension(R.dimen.dp_68));
        ViewGroup.LayoutParams layoutParams = containerDark.getLayoutParams();
        layoutParams.height = darkHeight;
        containerDark.setLayoutParams(layoutParams);
    }

    /**
     * Starts the load chain at loadType, BEGIN for a fresh query or END to reuse cached dishes,
     * after clearing any empty dialog and drawing the title from the table info already known.
     */
    private void initView(int loadType) {
        dismissEmptyDialog();
        performUpdateTitle();
        mUiHandler.sendEmptyMessage(loadType);
        mMenusPageTimeGap = SystemClock.uptimeMillis();
    }

    /**
     * Confirming opens the loading screen with a full config reload from the top context and
     * closes this screen.
     */
    private void showEmptyDialog() {
        confirmDialog = new ConfirmDialog(this);
        confirmDialog.setMessage("没有菜品数据，请退出应用后重试");
        confirmDialog.setConfirmListener(new ThrottledClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                LoganLogger.warn("没有菜品数据，进入Loading流程拉取配置");
                NgLoadingActivity.launch(AppUtils.getTopContext(), "launch_type_config_full");
                finish();
            }
        });
        confirmDialog.setProgress(2);
        confirmDialog.show();
    }

    private void showEmptyMemberMessage(Throwable throwable) {
        RxErrorTransformer.showError(throwable, "会员信息获取失败");
    }

    /**
     * Only a showing dialog is dismissed and forgotten; a hidden one keeps its reference.
     */
    private void dismissEmptyDialog() {
        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
            confirmDialog = null;
        }
    }

    /**
     * The title shows table name and customer count; tapping it changes the diner count and then
     * reloads the whole screen with a fresh order query.
     */
    private void performUpdateTitle() {
        if (mTableInfo == null) {
            return;
        }

        mTitleTxt.setText(String.format("%s（%s人）", mTableInfo.getTableName(), mTableInfo.getCustomersCount()));
        mTitleTxt.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                TableOperationManager.getInstance().changeDiningCount(DishActivity.this, mTableInfo.getTableName(), mTableInfo.getOrderId(), mTableInfo.getCustomersCount()).subscribe(SubscriberFactory.create(this::onTableOperationResult));
            }

            public final void onTableOperationResult(Integer goodsCounter) {
                // 重新初始化
                init(true);
            }
        });
    }

    /**
     * 更新购物车UI
     *
     * @param isAnim 是否启动数量动画
     */
    private void updateBottomUI(boolean isAnim) {
        // All figures come from the singleton's loaded order, not from the per-order cart.
        Order order = com.sankuai.erp.waiter.ng.dish.menu.manager.DishCart.getInstance().getOrder();
        int count = OrderUtil2.countValidGoods(order);
        boolean isEmptyCount = count == 0;

        if (isEmptyCount) {
            mDishCount.setVibration("0", false);
        } else {
            // Example: the badge shows 3; an add that makes the count 4 vibrates it, while a drop
            // to 2 or any call with isAnim false only sets the text.
            if (isAnim) {
                String vibCount = mDishCount.getText().toString();
                // Growth is judged by comparing the new and displayed counts as numbers, and the
                // vibration runs only when isAnim is set.
                if (!TextUtils.isEmpty(vibCount) && count > StringUtil2.parseIntOrDefault(vibCount, 0)) {
                    mDishCount.setVibration(String.valueOf(count), true);
                } else {
                    mDishCount.setVibration(String.valueOf(count), false);
                }
            } else {
                mDishCount.setVibration(String.valueOf(count), false);
            }
        }

        // The calculator runs over the full order; its goods amount is the pre-discount total,
        // shown struck through in mDishSumOrigin when it differs from the real total.
        OrderCalculateResult orderCalculateResult = OrderCalculator.fromOrder(order).build().setClearChildren(false).build();
        if (orderCalculateResult != null) {
            long amount = CalculateUtil.getGoodsRealTotalAmount(order);
            // A negative real total is shown as ￥0.00 and logged instead of being formatted.
            if (amount < 0) {
                mDishSum.setText("￥0.00");
                LoganLogger.warn("极端情况菜品优惠满减后小于服务费价格");
            } else {
                mDishSum.setText(NumberUtils.formatMoney(amount, NumberUtils.MONEY_UNIT.RMB, (String[]) null));
            }
            if (amount != orderCalculateResult.getGoodsAmount()) {
                SpannableString spannableString = new SpannableString(NumberUtils.formatMoney(orderCalculateResult.getGoodsAmount(), NumberUtils.MONEY_UNIT.RMB, (String[]) null));
                spannableString.setSpan(new StrikethroughSpan(), 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                mDishSumOrigin.setText(spannableString);
                mDishSumOrigin.setVisibility(View.VISIBLE);
            } else {
                mDishSumOrigin.setVisibility(View.GONE);
            }
        } else {
            // With no calculation result the total shows zero and the original-price line is left
            // as it was.
            mDishSum.setText("￥0.00");
        }

        // INVISIBLE rather than GONE keeps the price area's space while it is swapped with the
        // empty text.
        if (isEmptyCount) {
            mPriceLayout.setVisibility(View.INVISIBLE);
            mPriceEmptyTextView.setVisibility(View.VISIBLE);
        } else {
            mPriceLayout.setVisibility(View.VISIBLE);
            mPriceEmptyTextView.setVisibility(View.INVISIBLE);
        }

        boolean goCartEnable = OrderUtil2.countTempGoods(order) > 0;
        mGoCart.setEnabled(goCartEnable);
    }


    /**
     * Scrolls the left list so the selected row sits 40% of the way down; only rows currently on
     * screen are searched, by their tag. Example: a list 1000 tall gives 400; a row at top 700
     * scrolls by 300 over 300 ms, and one at top 1500 scrolls by 1100 with the duration capped at
     * 860 ms.
     */
    private void scrollGroupListToCenter() {
        int headerHeight = (int) (mMenuListView.getHeight() * 0.4);

        Object selectedItem = mDishGroupAdapter.getSelectedItem();
        int chirldCount = mMenuListView.getChildCount();
        if (selectedItem == null || chirldCount <= 0) {
            return;
        }
        View targetView = null;
        for (int i = 0; i < chirldCount; i++) {
            View child = mMenuListView.getChildAt(i);
            if (selectedItem == child.getTag()) {
                targetView = child;
                break;
            }
        }

        if (targetView == null) {
            return;
        }
        int y = targetView.getTop() - headerHeight;
        int duration = Math.min(Math.abs(y), 860);
        mMenuListView.smoothScrollBy(y, duration);
    }

    /**
     * 菜品数量改变回调
     */
    private NumberPeekLayoutV2.NumberPeekCallback mOnNumberPeekLayoutCallback = new NumberPeekLayoutV2.NumberPeekCallback() {
        // Handles a plus tap. It checks stock for the dish before changing anything, then lets the
        // number layout step up and adds only the difference to the cart as a new entry with a
        // fresh UUID. Every path returns true.
        @Override
        public boolean onPlusIntercept(View view, final int currentCount) {
            AnalyticsUtils.reportEvent(getPageInfoKey(), "b_eco_7nbxg3xw_mc", null, "c_eco_iwpi9wuc");
            LoganLogger.error(LOG_TAG, "currentCount:" + currentCount);

            KeyboardUtils.hideKeyboard(view);
            // The plus view sits two levels inside the NumberPeekLayoutV2, whose tag holds the
            // dish.
            NumberPeekLayoutV2 parent = (NumberPeekLayoutV2) view.getParent().getParent();
            if (view.getTag() != null && OrderDishBean.class.isInstance(parent.getTag())) {
                OrderDishBean curDish = OrderDishBean.class.cast(parent.getTag());
                if (curDish == null) {
                    return true;
                }
                // 校验库存
                SellingOffRequest sellingOffRequest = new SellingOffRequest.SellingOffRequestBuilder().setPrimaryDish(curDish).build();
                // The first add must cover the minimum sale count, so stock is checked for that
                // amount; later adds check one step.
                int increment = currentCount == 0 ? OrderDishUtils.getDishCount(curDish) : parent.getStep();
                if (!SellingOffManager.getInstance().checkStock(sellingOffRequest, increment)) {
                    return true;
                }
            } else {
                return true;
            }

            NumberPeekLayoutV2 numberPeek = parent;
            numberPeek.increase();
            // The increment is measured after increase(), so when increase() does not raise the
            // count nothing is added.
            int incrementCount = numberPeek.getCount() - currentCount;
            if (incrementCount <= 0) {
                return true;
            }
            OrderDishBean orderDishBean = OrderDishBean.class.cast(parent.getTag()).cloneCompleted();
            // 设置最小起售数
            int dishCount = OrderDishUtils.getDishCount(orderDishBean);
            // Minimum sale count: with a minimum of 3 and a current count of 0, the increment
            // becomes max(3 - 0, 1) = 3 while the layout shows fewer than 3.
            if (dishCount > 0 && numberPeek.getCount() < dishCount) {
                incrementCount = Math.max(dishCount - currentCount, 1);
            }
            // A fresh UUID for both numbers gives the clone its own identity instead of the menu
            // dish's.
            orderDishBean.dish.no = orderDishBean.dish.parentNo = UUIDUtil.randomUUID();
            orderDishBean.dish.count = incrementCount;
            orderDishBean.dish.spuCount = incrementCount;
            // The dish is added either way; the flying animation plays only when the screen is in
            // front with no fragment on the back stack and animation is enabled in config.
            if (isNeedToStartAnimation()) {
                mDishCart.addDishAndNotify(orderDishBean);
                if (ConfigCenter.getInstance().businessConfig.enableAnimation) {
                    startParabolaAnimation(view, incrementCount);
                }
            } else {
                mDishCart.addDishAndNotify(orderDishBean);
            }

            if (mTableInfo != null) {
                BusinessMonitor.logOrderBooking("增加菜品", mTableInfo.getOrderId(), GoodsRequestFactory.buildDishListText(Collections.singletonList(orderDishBean)),
                        "", 0, 0);
            }

            return true;
        }

        // Removes one increment of the dish from the cart through deductDishCore and returns
        // false, unlike the plus path.
        @Override
        public boolean onReduceIntercept(View view, final int currentCount) {
            AnalyticsUtils.reportEvent(getPageInfoKey(), "b_eco_nvw1x2my_mc", null, "c_eco_iwpi9wuc");
            KeyboardUtils.hideKeyboard(view);
            OrderDishBean dish = ((OrderDishBean) view.getTag()).cloneCompleted();
            // 减少时菜品数量
            dish.dish.count = OrderDishUtils.getIncrementCount(dish);
            mDishCart.deductDishCore(dish, true, true, true);
            if (mTableInfo != null) {
                BusinessMonitor.logOrderBooking("减少菜品", mTableInfo.getOrderId(), GoodsRequestFactory.buildDishListText(Collections.singletonList(dish)),
                        "", 0, 0);
            }
            return false;
        }

        // A typed quantity goes straight to consumeDish as the count on a clone of the tagged
        // dish.
        @Override
        public void onCountUpdated(View view, final int currentCount) {
            //输入数量
            OrderDishBean dish = ((OrderDishBean) view.getTag()).cloneCompleted();
            dish.dish.count = currentCount;
            mDishCart.consumeDish(dish);
            if (mTableInfo != null) {
                BusinessMonitor.logOrderBooking("修改菜品数量", mTableInfo.getOrderId(), GoodsRequestFactory.buildDishListText(Collections.singletonList(dish)),
                        "", 0, 0);
            }
            AnalyticsUtils.reportEvent(getPageInfoKey(), "b_eco_p41p3tyj_mc", null, "c_eco_iwpi9wuc");
        }

        // Validates a typed quantity. (int)(0.5 + remainingStock) rounds to the nearest whole
        // number, so 2.6 becomes 3, and a result below the minimum sale count rejects the input
        // with a toast. The stock check then covers every cart entry with the dish's SKU, and on
        // failure the dialog is given the stock limit.
        @Override
        public boolean onNumberInput(WaiterNumberInputPopupWindowFragment dialog, View v, double remainingStock) {
            OrderDishBean tag = ((OrderDishBean) v.getTag()).cloneCompleted();
            int dishCount = OrderDishUtils.getDishCount(tag);
            if ((int) (0.5 + remainingStock) < dishCount) {
                ToastUtils.show("起售数为" + dishCount);
                return false;
            }
            if (tag.dish != null && v instanceof TextView) {
                // Text that does not parse counts as 0.
                tag.dish.count = StringUtil2.parseIntOrDefault(((TextView) v).getText().toString(), 0);
            }
            SellingOffRequest sellingOffRequest = new SellingOffRequest.SellingOffRequestBuilder().setPrimaryDish(tag).
                    setTags(mDishCart.getDishNosBySkuId(tag.dish.skuId)).build();
            boolean success = SellingOffManager.getInstance().checkStock(sellingOffRequest, remainingStock);
            if (!success && dialog != null) {
                dialog.setUnit(SellingOffManager.getInstance().getStockLimit(sellingOffRequest));
            }
            return success;
        }
    };

    /**
     * 复杂菜品点击事件回调
     */
    private View.OnClickListener mCreateSelectViewOnClickListener = new ThrottledClickListener() {
        // Opens the detail dialog for the tapped dish; views without a dish tag are ignored.
        @Override
        public void onDebouncedClick(View v) {
            OrderDishBean tag = (OrderDishBean) v.getTag();
            if (tag == null) {
                return;
            }
            KeyboardUtils.hideKeyboard(v);
            onComplexSelectClick(tag);
            AnalyticsUtils.reportEvent(getPageInfoKey(), "b_eco_p3d18blm_mc", null, "c_eco_iwpi9wuc");
        }
    };

    /**
     * 菜品列表滚动监听
     */
    private ScrollEnabledListener mOnScrollListener = new ScrollEnabledListener() {
        // Group clicks switch touch syncing off; it is switched back on here once the list is idle
        // or the user starts dragging.
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE || newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                super.setScrollEnabled(true);
            }
        }

        @Override
        public void handleScroll(@NonNull RecyclerView recyclerView, int dx, int dy, boolean isCausedByTouch) {
            updateDishListTitle();

            // Scrolls not flagged as touch-caused only update the title and leave the left
            // selection alone.
            if (!isCausedByTouch) {
                return;
            }

            // The pinned title's group is selected on the left and expanded if needed, which
            // collapses the others through mOnGroupExpandListener.
            if (mListTitle.getTag() != null && mDishGroupAdapter.selectDish((OrderDishBean) mListTitle.getTag())) {
                if (!mMenuListView.isGroupExpanded(mDishGroupAdapter.getSelectedGroup())) {
                    mMenuListView.expandGroup(mDishGroupAdapter.getSelectedGroup());
                }
                mDishGroupAdapter.notifyDataSetChanged();
            }
        }
    };

    /**
     * 左侧分组展开监听
     */
    private ExpandableListView.OnGroupExpandListener mOnGroupExpandListener = new ExpandableListView.OnGroupExpandListener() {
        // Keeps one group expanded at a time by collapsing every other expanded group; any
        // exception is logged instead of thrown.
        @Override
        public void onGroupExpand(int groupPosition) {
            try {
                int count = mDishGroupAdapter.getGroupCount();
                for (int i = 0; i < count; i++) {
                    if (i != groupPosition) {
                        if (mMenuListView.isGroupExpanded(i)) {
                            mMenuListView.collapseGroup(i);
                        }
                    }
                }
            } catch (Exception e) {
                LoganLogger.exception(e);
            }
        }
    };

    /**
     * 左侧主分组点击事件
     */
    private ExpandableListView.OnGroupClickListener mOnGroupClickListener = new ExpandableListView.OnGroupClickListener() {
        // Time of the last accepted group click, for the 800 ms debounce; separate from the child
        // listener's own timestamp.
        private long lastClickTime = 0;

        private boolean isTempDishGroup(OrderDishBean dishGroupData) {
            return dishGroupData.isGroup() && TextUtils.equals("临时菜", dishGroupData.dishGroup);
        }

        // Returning true consumes the click so the list does not toggle the group; false lets it
        // expand, which then collapses the others. Clicks within 800 ms, or on an already expanded
        // group other than the temporary-dish group, are consumed untouched, so tapping an open
        // group never collapses it.
        @Override
        public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
            OrderDishBean groupData = (OrderDishBean) mDishGroupAdapter.getGroup(groupPosition);
            if (System.currentTimeMillis() - lastClickTime < TIME_STAMP
                    || ((parent.isGroupExpanded(groupPosition) && !isTempDishGroup(groupData)))) {
                return true;
            }

            lastClickTime = System.currentTimeMillis();
            LoganLogger.info("点击左侧分组");

            if (isTempDishGroup(groupData)) {
                // With temporary dishes disabled the click falls through to normal expand
                // handling.
                if (!ConfigCenter2.getInstance().isTempDishEnabled()) {
                    return false;
                }
                // 为空则提示同步后厨打印机
                if (CollectionUtils2.isEmpty(ConfigCenter2.getInstance().getPrintConfigs())) {
                    // Without kitchen printer configs the temporary dish screen is not opened.
                    ToastUtils.show("同步后厨打印机失败，请及时同步数据");
                    return false;
                } else {
                    // Request code 100 is matched in onActivityResult, which adds the returned
                    // dish.
                    DishTempActivity.launchForResult(DishActivity.this, null, 100);
                }

                AnalyticsUtils.reportEvent(getPageInfoKey(), "b_eco_lg4252hh_mc", null, "c_eco_iwpi9wuc");
            } else {
                // Touch syncing is turned off so the scroll listener does not reselect from the
                // pinned title during the jump below.
                mOnScrollListener.setScrollEnabled(false);
                //滚动到分组头
                if (CollectionUtils2.isEmpty(groupData.children) || !groupData.children.get(0).isGroup()) {
                    // A group without subgroups jumps the dish list to the group's own row and is
                    // selected with child index -1.
                    int dishPosition = mDishAdapter.findPosition(groupData);
                    if (dishPosition > -1) {
                        // scrollToPositionWithOffset with 0 then aligns the row with the top,
                        // which scrollToPosition alone does not guarantee.
                        mContentLayout.scrollToPosition(dishPosition);
                        LinearLayoutManager layoutManager = null;
                        if (mContentLayout.getLayoutManager() instanceof LinearLayoutManager) {
                            layoutManager = (LinearLayoutManager) mContentLayout.getLayoutManager();
                        }
                        if (layoutManager != null) {
                            layoutManager.scrollToPositionWithOffset(dishPosition, 0);
                        }
                    }
                    mDishGroupAdapter.setSelection(groupPosition, -1);
                } else {
                    //有二级分组时, 点击一级分组选中第一个二级分组
                    if (mDishGroupAdapter.getChildrenCount(groupPosition) > 0) {
                        mDishGroupAdapter.setSelection(groupPosition, 0);
                        // Reuses the child handler with null views to select and scroll to the
                        // first subgroup; that handler's own 800 ms debounce still applies.
                        mOnChildClickListener.onChildClick(null, null, groupPosition, 0, -1);
                    }
                }

                AnalyticsUtils.reportEvent(getPageInfoKey(), "b_eco_p7wwq1u0_mc", null, "c_eco_iwpi9wuc");
                if (groupData.isGroup() && TextUtils.equals(groupData.dishGroup, "特价菜")) {
                    AnalyticsUtils.reportEvent(getPageInfoKey(), "b_eco_5c8xud7h_mc", null, "c_eco_iwpi9wuc");
                }
            }
            mDishGroupAdapter.notifyDataSetChanged();
            return false;
        }
    };

    /**
     * 左侧二级分组点击事件
     */
    private ExpandableListView.OnChildClickListener mOnChildClickListener = new ExpandableListView.OnChildClickListener() {
        private long lastClickTime = 0;

        // Jumps the dish list to the tapped subgroup, marks it selected and redraws the left list.
        // When called from the group listener, parent and v are null and are not read.
        @Override
        public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
            if (System.currentTimeMillis() - lastClickTime < TIME_STAMP) {
                return false;
            }
            lastClickTime = System.currentTimeMillis();
            OrderDishBean dish = (OrderDishBean) mDishGroupAdapter.getChild(groupPosition, childPosition);
            int dishPosition = mDishAdapter.findPosition(dish);
            if (dishPosition > -1) {
                mContentLayout.scrollToPosition(dishPosition);
                LinearLayoutManager layoutManager = null;
                if (mContentLayout.getLayoutManager() instanceof LinearLayoutManager) {
                    layoutManager = (LinearLayoutManager) mContentLayout.getLayoutManager();
                }
                if (layoutManager != null) {
                    layoutManager.scrollToPositionWithOffset(dishPosition, 0);
                }
            }
            mDishGroupAdapter.setSelection(groupPosition, childPosition);
            mDishGroupAdapter.notifyDataSetChanged();

            AnalyticsUtils.reportEvent(getPageInfoKey(), "b_eco_lz73wtld_mc", null, "c_eco_iwpi9wuc");
            return false;
        }
    };


    /**
     * 订单变化监听
     */
    private Observer mCartObserver = new Observer() {
        // Runs on each cart change: both lists redraw and the bottom bar vibrates the count badge
        // if it grew. It relies on updateContentView having built both adapters first.
        @Override
        public void update(Observable o, Object arg) {
            mDishAdapter.notifyDataSetChanged();
            mDishGroupAdapter.notifyDataSetChanged();
            updateBottomUI(true);
        }
    };

    /**
     * Flies a tip showing the added count from the tapped view to the cart count badge.
     */
    private void startParabolaAnimation(View startView, int count) {
        ParabolaLayout parabolaAnim = new ParabolaLayout(this);
        View tipView = getLayoutInflater().inflate(R.layout.nw_tip_view, parabolaAnim, false);
        ((TipView) tipView.findViewById(R.id.tip_count)).setText(String.valueOf(count));
        parabolaAnim.setContent(tipView);
        parabolaAnim.play(this, startView, mDishCount);
    }

    /**
     * 选择了菜单中的菜品
     */
    public void onComplexSelectClick(OrderDishBean orderDishBean) {
        // Dishes without extra data, or taps while the screen is finishing, open nothing.
        if (orderDishBean == null || isFinishing() || orderDishBean.extra == null) {
            return;
        }
        if (!SellingOffManager.getInstance().checkSellable(orderDishBean)) {
            return;
        }
        // SPU dishes open the cart-detail dialog and fixed combos the combo popup; other extra
        // types open nothing, though the view is still reported.
        if (PosGoodsSpuV1TO.class.isInstance(orderDishBean.extra)) {
            //普通菜
            DishMenuDialogManager.getInstance().showDishCartDetail(getSupportFragmentManager(), orderDishBean, mDishCart);
        } else if (PosComboV1TO.class.isInstance(orderDishBean.extra)) {
            //固定套餐
            DishMenuDialogManager.getInstance().showFixComboPopup(getSupportFragmentManager(), orderDishBean, mDishCart);
        }

        AnalyticsUtils.reportView(getPageInfoKey(), "b_eco_3tx38wpd_mv", null, "c_eco_iwpi9wuc");
    }

    /**
     * Title and cart-bar taps share one handler, which returns early when isShake reports true and
     * otherwise records the tap with updateShakeTime.
     */
    @OnClick({R.id.dish_title_back, R.id.dish_title_menu, R.id.dish_title_search,
            R.id.dish_cart_btn, R.id.dish_cart_sum, R.id.dish_title_mlogin})
    public void onClick(final View v) {
        if (isShake()) {
            return;
        }
        updateShakeTime();
        int titleId = v.getId();
        if (R.id.dish_title_back == titleId) {
            finish();
            AnalyticsUtils.reportEvent(getPageInfoKey(), "b_eco_unncsial_mc", null, "c_eco_iwpi9wuc");
        } else if (R.id.dish_title_menu == titleId) {
            DishMenuDialogManager.getInstance().showSimpleActionSheet(getSupportFragmentManager(), getOrderActions(), true, mOnActionSheetClickListener);
            AnalyticsUtils.reportEvent(getPageInfoKey(), "b_eco_endy7rr5_mc", null, "c_eco_iwpi9wuc");
        } else if (R.id.dish_title_search == titleId) {
            toSearchActivity();
        } else if (R.id.dish_cart_btn == titleId || R.id.dish_cart_sum == titleId) {
            LoganLogger.debug(LOG_TAG, "点击了去购物车");
            // The cart opens only while mGoCart is enabled, as set by updateBottomUI.
            if (mGoCart.isEnabled()) {
                new CartNavigatorImpl().openCart(this, mTableInfo.getOrderId());
                AnalyticsUtils.reportEvent(getPageInfoKey(), "b_eco_emw1ub59_mc", null, "c_eco_iwpi9wuc");
            } else {
                LoganLogger.debug(LOG_TAG, "当前去购物车未使能，无需跳转");
            }
        } else if (R.id.dish_title_mlogin == titleId) {
            MemberLoginActivity.toMemberLogin(this, com.sankuai.erp.waiter.ng.dish.menu.manager.DishCart.getInstance().getOrder());
            AnalyticsUtils.reportEvent(getPageInfoKey(), "b_eco_ukmb2yya_mc", null, "c_eco_iwpi9wuc");
        }
    }

    /**
     * Search is scoped to the current order id.
     */
    private void toSearchActivity() {
        DishSearchActivity.launch(this, mTableInfo.getOrderId());
        AnalyticsUtils.reportEvent(getPageInfoKey(), "b_eco_000zgiu5_mc", null, "c_eco_iwpi9wuc");
    }

    /**
     * True until the first automatic search jump; initData or onDishModeSelected sets it false so
     * the jump happens once.
     */
    private boolean mNeedJumpByDishMode = true;

    /**
     * 页面在前台且没有Fragment在回退栈中时才播放加购动画
     *
     * @return 是否需要开始动画
     */
    private boolean isNeedToStartAnimation() {
        return isActivityResume() && getSupportFragmentManager().getBackStackEntryCount() == 0;
    }

    /**
     * Drops load-chain messages already queued and the timer, and unregisters both cart observers
     * so the cached cart no longer refers to this screen.
     */
    @Override
    public void onDestroy() {
        if (mUiHandler != null) {
            mUiHandler.removeCallbacksAndMessages(null);
        }
        stopTimerSaleInterval();

        if (mDishCart != null) {
            mDishCart.deleteObserver(SellingOffManager.getInstance().getCartObserver());
            mDishCart.deleteObserver(mCartObserver);
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 with result 2 reopens search when the stored mode is search mode.
        if (requestCode == 1 && resultCode == 2) {
            if (mSearch != null && isSearchMode()) {
                mSearch.performClick();
            }
        } else if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            // Request 100 comes from the temporary dish screen; the dish arrives as JSON under
            // key_tmp_order_dish, with an optional parent dish under key_order_dish.
            if (data != null && data.getStringExtra("key_tmp_order_dish") != null) {
                OrderDishBean parentDish = null;
                if (!TextUtils.isEmpty(data.getStringExtra("key_order_dish"))) {
                    parentDish = JsonUtils.fromJson(data.getStringExtra("key_order_dish"), OrderDishBean.class);
                }
                OrderDishBean tmpDish = JsonUtils.fromJson(data.getStringExtra("key_tmp_order_dish"), OrderDishBean.class);
                addTempGoods(parentDish, tmpDish);
                if (tmpDish != null) {
                    if (mTableInfo != null) {
                        BusinessMonitor.logOrderBooking("添加临时菜", mTableInfo.getOrderId(), GoodsRequestFactory.buildDishListText(Collections.singletonList(tmpDish)),
                                "", 0, 0);
                    }
                }
            } else {
                // A missing dish is logged and reported to BusinessMonitor with an error text.
                LoganLogger.error("临时菜数据为空");
                if (mTableInfo != null) {
                    BusinessMonitor.logOrderBooking("添加临时菜", mTableInfo.getOrderId(), "", "临时菜数据为空", 0, -1);
                }
            }
        }
    }

    /**
     * Action-sheet handler: the dialog closes first, then each action string is matched to its
     * table or order operation, each with its own report event.
     */
    private ActionSheetDialogFragment.ItemClickListener<String> mOnActionSheetClickListener = new ActionSheetDialogFragment.ItemClickListener<String>() {
        @Override
        public void onItemSelected(DialogFragment dialog, String action) {
            dialog.dismissAllowingStateLoss();
            if (TextUtils.equals("撤台", action)) {
                cancelTable();
                AnalyticsUtils.reportEvent(getPageInfoKey(), "b_eco_zfcnl989_mc", null, "c_eco_iwpi9wuc");
            } else if (TextUtils.equals("撤单", action)) {
                cancelOrder();
                AnalyticsUtils.reportEvent(getPageInfoKey(), "b_eco_jf266ra4_mc", null, "c_eco_iwpi9wuc");
            } else if (TextUtils.equals("拼桌", action)) {
                shareTable();
                AnalyticsUtils.reportEvent(getPageInfoKey(), "b_eco_piwyuxzz_mc", null, "c_eco_iwpi9wuc");
            } else if (TextUtils.equals("转台", action)) {
                changeTable();
                AnalyticsUtils.reportEvent(getPageInfoKey(), "b_eco_67if3x15_mc", null, "c_eco_iwpi9wuc");
            } else if (TextUtils.equals("并台", action)) {
                mergeTableOrder();
                AnalyticsUtils.reportEvent(getPageInfoKey(), "b_eco_mbuguga0_mc", null, "c_eco_iwpi9wuc");
            }
        }
    };

    /**
     * Chooses the action list from the singleton's order state: a submitted active order gets
     * DEFAULT_MENU_ITEMS, a submitted inactive one TABLE_MENU_ITEMS_B, and an unsubmitted one
     * TABLE_MENU_ITEMS_A.
     */
    private List<String> getOrderActions() {
        if (com.sankuai.erp.waiter.ng.dish.menu.manager.DishCart.getInstance().isOrderSubmitted()) {
            if (com.sankuai.erp.waiter.ng.dish.menu.manager.DishCart.getInstance().isOrderActive()) {
                return DishConstants.DEFAULT_MENU_ITEMS;
            }
            return DishConstants.TABLE_MENU_ITEMS_B;
        }
        return DishConstants.TABLE_MENU_ITEMS_A;
    }

    /**
     * 搜索模式
     */
    private boolean isSearchMode() {
        // Stored mode 2 counts as search mode; -1 means no mode has been chosen, which onCreate
        // answers with the welcome dialog.
        return DishSettingsStore.getDishMode() == 2;
    }

}
