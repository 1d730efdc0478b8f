/*
 * Runs the tablet ordering menu for one table's order: a four-column dish grid on the right, an
 * expandable category list on the left, and a bottom cart bar with item count and total. The table
 * info arrives in the launch Intent or in the saved-state Bundle under the same key. init then
 * posts a load code to mUiHandler for the presenter, which calls back into view methods such as
 * showDishMenuData and updateContentView. Two carts are in play: mDishCart is the per-order menu
 * cart from DishMenuCache, which dish taps and number controls change. The manager DishCart
 * singleton holds the Order that drives counts, totals and the bill button. Scrolling the grid
 * selects the matching category on the left, and tapping a category or child scrolls the grid,
 * with grid-to-menu syncing paused during that jump.
 */
package com.sankuai.erp.rms.waiter.pad.dish;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.base.service.utils.StatusBarUtils;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.rms.waiter.pad.dish.cart.PadDishCartAnimatorUtils;
import com.sankuai.erp.rms.waiter.pad.dish.cart.PadDishCartMvpFragment;
import com.sankuai.erp.rms.waiter.pad.dish.decoration.GridSpacingItemDecoration;
import com.sankuai.erp.rms.waiter.pad.dish.menu.DishExpandableAdapter;
import com.sankuai.erp.rms.waiter.pad.dish.search.PadDishSearchActivity;
import com.sankuai.erp.rms.waiter.pad.dish.view.DishListAdapter;
import com.sankuai.erp.rms.waiter.pad.dish.view.DishSelectListener;
import com.sankuai.erp.rms.waiter.pad.order.common.utils.DialogLauncher;
import com.sankuai.erp.rms.waiter.pad.order.confirm.activity.PadOrderConfirmActivity;
import com.sankuai.erp.rms.waiter.pad.order.detail.activity.PadOrderActivity;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.ng.bean.table.TableInfo;
import com.sankuai.erp.waiter.ng.calculate.OrderCalculator;
import com.sankuai.erp.waiter.ng.config.ConfigCenter2;
import com.sankuai.erp.waiter.ng.dish.menu.DishBaseMvpActivity;
import com.sankuai.erp.waiter.ng.dish.menu.DishMenuContract2;
import com.sankuai.erp.waiter.ng.dish.menu.DishMenuPresenter;
import com.sankuai.erp.waiter.ng.dish.menu.data.DishCart;
import com.sankuai.erp.waiter.ng.dish.menu.manager.DishMenuCache;
import com.sankuai.erp.waiter.ng.dish.menu.manager.DishMenuDialogManager;
import com.sankuai.erp.waiter.ng.dish.menu.utils.DishPriceUtils;
import com.sankuai.erp.waiter.ng.dish.menu.utils.OrderDishUtils;
import com.sankuai.erp.waiter.ng.dish.menu.view.RoundImageView;
import com.sankuai.erp.waiter.ng.dish.menu.view.adapter.ScrollEnabledListener;
import com.sankuai.ng.common.widget.mobile.view.VibrationTextView;
import com.sankuai.erp.waiter.ng.dish.stock.SellingOffManager;
import com.sankuai.erp.waiter.ng.load.NgLoadingActivity;
import com.sankuai.erp.waiter.ng.member.api.bean.resp.CompleteCardInfoResp;
import com.sankuai.erp.waiter.ng.order.OrderUtil2;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.erp.waiter.ng.tech.rx.RxErrorTransformer;
import com.sankuai.ng.common.widget.mobile.view.NestedScrollingExpandListView;
import com.sankuai.erp.waiter.ng.widget.NumberPeekLayoutV2;
import com.sankuai.erp.waiter.ng.widget.ToastUtils;
import com.sankuai.erp.waiter.ng.widget.WaiterNumberInputPopupWindowFragment;
import com.sankuai.erp.waiter.ng.widget.dialog.ConfirmDialog;
import com.sankuai.erp.waiter.service.core.utils.AnalyticsUtils;
import com.sankuai.erp.waiter.service.core.utils.NumberUtils;
import com.sankuai.erp.waiter.service.core.views.ParabolaLayout;
import com.sankuai.ng.common.widget.mobile.view.TipView;
import com.sankuai.erp.waiter.utils.KeyboardUtils;
import com.sankuai.erp.waiter.widget.ThrottledClickListener;
import com.sankuai.erp.platform.util.StringUtil2;
import com.sankuai.sjst.local.server.http.response.thrift.RestThriftResponse;
import com.sankuai.sjst.local.server.utils.UUIDUtil;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosComboV1TO;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosGoodsSpuV1TO;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;
import com.sankuai.sjst.rms.order.calculator.util.CalculateUtil;
import com.sankuai.sjst.rms.org.thrift.model.poi.PoiCoreInfoTO;

import java.util.List;
import java.util.Observer;

/**
 * 菜单界面
 */
public class PadDishActivity extends DishBaseMvpActivity<DishMenuContract2.DishMenuContractView,
        DishMenuContract2.DishMenuContractPresenter> implements DishMenuContract2.DishMenuContractView {

    /**
     * Columns in the dish grid; rows the adapter reports as non-dish take all of them, so they
     * fill a whole line.
     */
    public static final int SPAN_COUNT = 4;
    /**
     * init picks BEGIN when there is no table info yet or a reload is forced, and END when
     * restored data can be reused; MEMBER_END is routed separately to the presenter's UI handling.
     */
    private static final int MSG_LOAD_MENUS_BEGIN = 0x01;
    private static final int MSG_LOAD_MENUS_END = 0x02;
    private static final int MSG_LOAD_MENUS_FAIL = 0x03;
    private static final int MSG_LOAD_MEMBER_END = 0x04;
    private static final String KEY_MEMBER_INOUT_UPDATE = "member_inout_update";
    private RecyclerView mContentLayout;
    private NestedScrollingExpandListView mLeftMenuRecyclerView;
    private DishListAdapter mDishAdapter;
    private DishExpandableAdapter mDishGroupAdapter;
    private GridLayoutManager mGridLayoutManager;
    /**
     * Menu cart for the current order, looked up in DishMenuCache by order id; distinct from the
     * manager DishCart singleton referenced by full name in this class, which holds the loaded
     * Order.
     */
    private DishCart mDishCart;
    private RoundImageView mLogoView;
    private TextView mNotification;
    private TextView mRestaurantName;
    private TextView mTableName;
    private TextView mCouponMessage;
    private ViewStub mEmptyViewStub;
    private View mEmptyView;
    private TableInfo mTableInfo;
    /**
     * Filtered menu dishes read from the DishCart singleton and shared by both adapters; null or
     * empty sends updateContentView and showDishEmpty down their empty branches and lets
     * onNetReconnect retry.
     */
    private List<OrderDishBean> mOrderDishes;
    private View mSearchView;
    private View mSearchTv;
    private View mCheckOrderView;
    /**
     * Last first-visible grid position seen by the scroll listener; -1 before any scroll, so the
     * first real position always counts as a change.
     */
    private int mFirstVisiblePosition = -1;
    private LinearLayout mGoShoppingView;
    private VibrationTextView mDishCount;
    private AppCompatTextView mGoCheckView;
    private AppCompatTextView mTotalPriceTV;

    private View mShoppingCartDefaultContainer;
    private View mShoppingCartNormalContainer;
    /**
     * Kept so initView can dismiss the no-data dialog once loading goes ahead.
     */
    private ConfirmDialog confirmDialog;
    private View mShoppingLayout;
    /**
     * Created anew each time the cart panel expands; isAdded tells whether the panel is currently
     * shown.
     */
    private PadDishCartMvpFragment cartFragment;
    /**
     * Kept so onDestroy can unregister exactly the observer added in updateContentView.
     */
    private Observer mCartObserver;

    /**
     * 将菜单与会员的加载消息交给Presenter处理
     */
    private Handler mUiHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void dispatchMessage(Message message) {
            // The handler is bound to the main looper, so these presenter calls run on the UI
            // thread whichever thread sent the message; codes without a case fall to default and
            // are dropped.
            switch (message.what) {
                case MSG_LOAD_MENUS_BEGIN:
                    getPresenter().showMessage(message);
                    break;
                case MSG_LOAD_MENUS_END:
                    getPresenter().showPromptMessage(message);
                    break;
                case MSG_LOAD_MEMBER_END:
                    getPresenter().showUiMessage(message);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The status bar colour is set before super.onCreate; white is also the colour restored
        // whenever the cart panel closes.
        StatusBarUtils.setStatusBarColor(this, Color.WHITE);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.nw_pad_dish_layout);

        // Views must be bound before init, because init can reach initView, performUpdateTitle and
        // showEmptyDialog, which use these fields.
        initViews();

        // 隐藏导航栏
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        // False only when a restored Bundle has table info but the singleton's data was released,
        // and the page finishes; with no Bundle, or no table info in it, init falls back to the
        // Intent.
        if (!initSavedInstanceStateData(savedInstanceState)) {
            finish();
        } else {
            // false here means a normal start, so init picks BEGIN when table info must come from
            // the Intent and END when it was restored.
            init(false);
            getPresenter().hideEmptyState();
            AnalyticsUtils.reportPageEvent(getPageInfoKey(), "c_eco_flauymh5", null);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Same key initIntentData reads from the Intent, so a recreated activity finds the table
        // under it in either source.
        outState.putParcelable("tans_table_open_order", mTableInfo);
    }

    /**
     * Back presses are swallowed; this page is left through its other actions.
     */
    @Override
    public void onBackPressed() {
        //do nothing
    }

    @Override
    public void onDestroy() {
        // Pending load messages are cleared before the presenter exits so none reach it
        // afterwards.
        if (mUiHandler != null) {
            mUiHandler.removeCallbacksAndMessages(null);
        }
        getPresenter().exitMenu();
        // 清除购物车观察者
        if (mDishCart != null) {
            // mDishCart is held by DishMenuCache, not by this activity, so both observers
            // registered in updateContentView are removed here; otherwise the cart could keep
            // references back to this destroyed page.
            mDishCart.deleteObserver(SellingOffManager.getInstance().getCartObserver());
            mDishCart.deleteObserver(mCartObserver);
        }
        super.onDestroy();
    }

    @Override
    public void initView(int msgType) {
        // Closes any no-data dialog, posts the load code for the presenter and refreshes the
        // header; init calls it, and the empty view's refresh button calls it with BEGIN.
        dismissEmptyDialog();
        mUiHandler.sendEmptyMessage(msgType);
        performUpdateTitle();
    }

    @Override
    public void showDishMenuData(RestThriftResponse<OrderTO> response) {
        // Without table info nothing happens. Otherwise the order's version, id and customer count
        // are copied into mTableInfo before the singleton loads the order, and mOrderDishes is
        // re-read from it.
        if (mTableInfo != null) {
            if (response != null && response.getData() != null && response.getData().getOrder() != null) {
                Order order = response.getData().getOrder();
                mTableInfo.setOrderVersion(order.orderVersion);
                mTableInfo.setOrderId(order.getOrderId());
                mTableInfo.setCustomersCount(order.base.customerCount);
                com.sankuai.erp.waiter.ng.dish.menu.manager.DishCart.getInstance().loadOrder(mTableInfo, order);
                mOrderDishes = com.sankuai.erp.waiter.ng.dish.menu.manager.DishCart.getInstance().getFilteredMenuDishes();
                // 已合单订单暂不支持进行操作，直接Toast报错
                if (OrderUtil2.isUnion(order.base)) {
                    ToastUtils.show(R.string.nw_order_union_warning);
                    exitDish();
                    return;
                }
                refreshCartComment(order);
            } else {
                // A response without data or order becomes an exception here rather than an empty
                // state.
                throw new RuntimeException("桌台状态获取失败");
            }
        }
    }

    @Override
    public void showDishEmpty() {
        // A ViewStub can inflate only once, so the inflated view is cached and later calls just
        // re-show it; the refresh click, wired at that moment, restarts loading with BEGIN.
        if (mEmptyView == null) {
            mEmptyViewStub.setLayoutResource(R.layout.nw_pad_goods_menu_network_unavailable_layout);
            mEmptyView = mEmptyViewStub.inflate();
            mEmptyView.findViewById(R.id.refresh).setOnClickListener(view -> initView(MSG_LOAD_MENUS_BEGIN));
        }
        if (mEmptyView != null) {
            mEmptyView.setVisibility(View.VISIBLE);
            ImageView stateImage = (ImageView) mEmptyView.findViewById(R.id.image);
            AppCompatTextView refresh = (AppCompatTextView) mEmptyView.findViewById(R.id.refresh);
            AppCompatTextView state = (AppCompatTextView) mEmptyView.findViewById(R.id.network_unavailable_message);
            // No dishes means the menu itself is empty, so refresh is hidden; with dishes present
            // the state is shown as a network problem and refresh is offered.
            if (CollectionUtils2.isEmpty(mOrderDishes)) {
                stateImage.setImageResource(R.drawable.nw_pad_dishes_empty);
                refresh.setVisibility(View.GONE);
                state.setText(R.string.nw_pad_dishes_empty_message);
            } else {
                state.setText(R.string.nw_pad_check_network);
                refresh.setVisibility(View.VISIBLE);
                stateImage.setImageResource(R.drawable.nw_pad_network_unavailable);
            }
        }
        // Grid, category list and cart bar are hidden together here and shown together by
        // hideDishEmpty.
        mContentLayout.setVisibility(View.GONE);
        mLeftMenuRecyclerView.setVisibility(View.GONE);
        mShoppingLayout.setVisibility(View.GONE);
    }

    @Override
    public void hideDishEmpty() {
        if (mEmptyView != null) {
            mEmptyView.setVisibility(View.GONE);
        }
        mContentLayout.setVisibility(View.VISIBLE);
        mLeftMenuRecyclerView.setVisibility(View.VISIBLE);
        mShoppingLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void performUpdateTitle() {
        // Nothing is updated until table info exists; a missing POI config leaves the name and
        // logo null, and a null name shows as blank text.
        if (mTableInfo != null) {
            PoiCoreInfoTO poi = ConfigCenter2.getInstance().getPoiConfig();
            String restaurantLogo = null;
            String restaurantName = null;
            if (poi != null) {
                restaurantName = poi.poiName;
                restaurantLogo = poi.logo;
            }
            mRestaurantName.setText(restaurantName);
            mTableName.setText(getString(R.string.nw_pad_table_info, mTableInfo.getTableName(),
                    mTableInfo.getCustomersCount()));
            // 是否显示查看账单按钮（订单存在，则显示；反之，不显示）
            Order order = com.sankuai.erp.waiter.ng.dish.menu.manager.DishCart.getInstance().getOrder();
            if (order != null && order.base != null && !TextUtils.isEmpty(order.base.orderNo)) {
                mCheckOrderView.setVisibility(View.VISIBLE);
            } else {
                mCheckOrderView.setVisibility(View.GONE);
            }
            // Without a logo URL no load starts and the logo view keeps its current image; with
            // one, the default logo shows while loading and on failure, and the bitmap replaces it
            // when ready.
            if (!TextUtils.isEmpty(restaurantLogo)) {
                com.bumptech.glide.request.target.SimpleTarget<Bitmap> target = new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                        mLogoView.setImageBitmap(bitmap);
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        mLogoView.setImageResource(R.drawable.pad_default_logo);
                    }

                    @Override
                    public void onLoadStarted(Drawable placeholder) {
                        mLogoView.setImageResource(R.drawable.pad_default_logo);
                    }
                };
                // Glide is bound to this activity, so the request follows its lifecycle.
                com.bumptech.glide.Glide.with(this).load(restaurantLogo).asBitmap().into(target);
            }
        }
    }

    @Override
    public void updateContentView() {
        // An empty dish list only toasts and shows the empty state; no observer is registered and
        // no adapter is built in that case.
        if (CollectionUtils2.isEmpty(mOrderDishes)) {
            //弹出提示显示异常
            ToastUtils.show("商品同步数据为空，请检查");
            showDishEmpty();
        } else {
            // Any cart change refreshes both adapters and the bottom bar, passing false so the
            // count badge does not vibrate for these later changes.
            mCartObserver = (o, arg) -> {
                if (mDishAdapter != null) {
                    mDishAdapter.notifyDataSetChanged();
                }
                if (mDishGroupAdapter != null) {
                    mDishGroupAdapter.notifyDataSetChanged();
                }
                updateBottomUI(false);
            };
            mDishCart.addObserver(mCartObserver);
            // The stock manager also observes the cart and is seeded with the dishes already in
            // it.
            mDishCart.addObserver(SellingOffManager.getInstance().getCartObserver());
            SellingOffManager.getInstance().updateCartDishes(mDishCart.getDishes());
            hideDishEmpty();
            // The adapters are created only here, after the dishes are known to be non-empty;
            // until then the adapter fields are null, which the null checks elsewhere allow for.
            initRecyclerView();
            initLeftMenuRecyclerView();
            performUpdateTitle();
            getPresenter().refreshMenu();
            // true lets the badge vibrate when the new total is above the number it already shows.
            updateBottomUI(true);
        }
    }

    @Override
    public void updateDishContent() {
        // Only the grid redraws; updateGroupAndDishContent also redraws the category list.
        if (mDishAdapter != null) {
            mDishAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void updateGroupAndDishContent() {
        updateDishContent();
        if (mDishGroupAdapter != null) {
            mDishGroupAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void updateMemberView() {
        // Member changes only need the grid to redraw, through updateMemberPrice and then
        // updateDishContent.
        updateMemberPrice();
    }

    @Override
    public void initMemberInfo(CompleteCardInfoResp cardInfoResp) {
    }

    @Override
    public void updateMemberPrice() {
        updateDishContent();
    }

    @Override
    public void updateDishListTitle() {
        // do nothing
    }

    @Override
    public void showEmptyDialog() {
        // A new dialog on each call; its confirm starts the loading flow with the
        // launch_type_config_full type and closes this page.
        confirmDialog = new ConfirmDialog(this);
        confirmDialog.setMessage("没有菜品数据，请退出应用后重试");
        confirmDialog.setConfirmListener(new ThrottledClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                LoganLogger.d("没有菜品数据，进入Loading流程拉取配置");
                NgLoadingActivity.launch(AppUtils.getTopContext(), "launch_type_config_full");
                PadDishActivity.this.finish();
            }
        });
        confirmDialog.setProgress(2);
        confirmDialog.show();
    }

    @Override
    public void showEmptyMemberMessage(Throwable throwable) {
        RxErrorTransformer.showError(throwable, "会员信息获取失败");
    }

    @Override
    public void sendUiMessage(int type, Bundle bundle) {
        // Without a Bundle an empty message with just the code is sent; otherwise a pooled Message
        // carries the Bundle as its data.
        if (bundle == null) {
            mUiHandler.sendEmptyMessage(type);
        } else {
            Message o = mUiHandler.obtainMessage();
            o.what = type;
            o.setData(bundle);
            mUiHandler.sendMessage(o);
        }
    }

    @NonNull
    @Override
    public DishMenuContract2.DishMenuContractPresenter createPresenter() {
        return new DishMenuPresenter();
    }

    @Override
    public void onNetReconnect() {
        // Retries only when no dishes were loaded but the table is known; init(true) forces the
        // BEGIN code, on which initData refreshes mDishCart but leaves mOrderDishes untouched.
        if (CollectionUtils2.isEmpty(mOrderDishes) && mTableInfo != null) {
            init(true);
        }
    }

    @Override
    public void jumpToTable() {
        // Leaving for the table goes through the same change-mode dialog as tapping the header.
        verifyWaiter();
    }

    /**
     * Only finds views and wires clicks; adapters are set up later in updateContentView once
     * dishes exist. Handlers read mTableInfo when clicked, not when wired.
     */
    private void initViews() {
        mContentLayout = findViewById(R.id.content);
        mLeftMenuRecyclerView = findViewById(R.id.dish_left_menu);
        mNotification = findViewById(R.id.notification);
        mRestaurantName = findViewById(R.id.restaurant_name);
        mCouponMessage = findViewById(R.id.coupon_detail);
        mEmptyViewStub = findViewById(R.id.empty_dish_stub);
        mTableName = findViewById(R.id.table_seat_name);
        mSearchView = findViewById(R.id.pad_dish_search_layout);
        mSearchTv = findViewById(R.id.pad_dish_search_edit);
        mCheckOrderView = findViewById(R.id.order_detail);
        mGoShoppingView = findViewById(R.id.go_shopping);
        mDishCount = findViewById(R.id.cart_count);
        mGoCheckView = findViewById(R.id.go_check);
        mTotalPriceTV = findViewById(R.id.cart_total_price);
        mLogoView = findViewById(R.id.res_icon);
        mShoppingLayout = findViewById(R.id.shopping_layout);
        // 切换身份
        findViewById(R.id.res_icon).setOnClickListener(mVerifyWaiterImpl);
        findViewById(R.id.restaurant_name).setOnClickListener(mVerifyWaiterImpl);
        findViewById(R.id.table_seat_name).setOnClickListener(mVerifyWaiterImpl);
        // 收起购物车详情
        findViewById(R.id.shopping_container_bg).setOnClickListener(v -> toggleShoppingCart(mTableInfo.getOrderId()));
        // 显示/收起购物车详情
        mGoShoppingView.setOnClickListener(mShoppingCartListener);
        // 搜索菜品
        mSearchView.setOnClickListener(v -> gotoSearchPage(v));
        // The search text field is null-checked; both it and the search layout open the same
        // search page.
        if (mSearchTv != null) {
            mSearchTv.setOnClickListener(v -> gotoSearchPage(v));
        }
        // 查看账单
        mCheckOrderView.setOnClickListener(v -> gotoOrderDetailPage(v));
        // 去下单
        mGoCheckView.setOnClickListener(v -> {
            // Ordering needs at least one pending item; on success the confirm page opens, any
            // open cart panel is dismissed and the status bar goes back to white.
            if (checkUnorderedDishCountValid()) {
                gotoCheckPage(v);
                // 如果是购物车打开状态，就关闭购物车
                if (cartFragment != null && cartFragment.isAdded()) {
                    PadDishCartAnimatorUtils.dismissCart(cartFragment,
                            getSupportFragmentManager(),
                            findViewById(R.id.shopping_container),
                            findViewById(R.id.shopping_container_bg),
                            mGoShoppingView, mGoCheckView);
                    StatusBarUtils.setStatusBarColor(this, Color.WHITE);
                }
            }
        });

        mShoppingCartDefaultContainer = findViewById(R.id.pad_dish_cart_default_container);
        mShoppingCartNormalContainer = findViewById(R.id.pad_dish_cart_normal_container);

        // The empty-cart container only toasts the empty hint; updateBottomUI swaps in the normal
        // container once the order has valid goods.
        mShoppingCartDefaultContainer.setOnClickListener(v -> ToastUtils.show(R.string.nw_pad_cart_empty_hint));
    }

    /**
     * 从恢复的Bundle中尝试获取TableInfo，如果获取成功且缓存数据仍在，则直接使用；如果缓存数据已被释放，则需要重新启动
     *
     * @param savedInstanceState onCreate的bundle
     * @return 可以继续初始化则返回true；缓存数据已被释放则返回false。
     */
    private boolean initSavedInstanceStateData(Bundle savedInstanceState) {
        // A null Bundle, or one without table info, returns true and leaves init to read the
        // Intent; restored table info is reused only if the singleton still holds table info or
        // order dishes.
        if (savedInstanceState != null) {
            mTableInfo = savedInstanceState.getParcelable("tans_table_open_order");
            if (mTableInfo != null) {
                getPresenter().setTableInfo(mTableInfo);
                if (com.sankuai.erp.waiter.ng.dish.menu.manager.DishCart.getInstance().getTableInfo() != null
                        || !CollectionUtils2.isEmpty(com.sankuai.erp.waiter.ng.dish.menu.manager.DishCart.getInstance().getOrderDishes())) {
                    //数据未被释放，直接恢复
                    mDishCart = DishMenuCache.getInstance().getOrCreateMenu(mTableInfo.getOrderId());
                    mOrderDishes = com.sankuai.erp.waiter.ng.dish.menu.manager.DishCart.getInstance().getFilteredMenuDishes();
                } else {
                    //数据被释放了，通过重新启动进行缓存数据重新加载
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        // Both adapters share mOrderDishes and mDishCart, so the cart observer's notify calls
        // redraw them against the same data.
        mDishAdapter = new DishListAdapter(mOrderDishes, mDishCart, mSelectImpl, mNumberImpl, mDishItemClickImpl);
        mContentLayout.setAdapter(mDishAdapter);
        mGridLayoutManager = new GridLayoutManager(this, SPAN_COUNT, GridLayoutManager.VERTICAL, false);
        mContentLayout.setLayoutManager(mGridLayoutManager);
        // addItemDecoration and addOnScrollListener append, so each call adds another decoration
        // and listener to the grid.
        mContentLayout.addItemDecoration(new GridSpacingItemDecoration());
        mContentLayout.addOnScrollListener(mOnScrollListener);
        // The span lookup belongs to the layout manager, so it is set after the manager is
        // created.
        mGridLayoutManager.setSpanSizeLookup(mSpanSizeLookup);
    }

    /**
     * 初始化左侧ListView
     */
    private void initLeftMenuRecyclerView() {
        mDishGroupAdapter = new DishExpandableAdapter(this, mOrderDishes, mDishCart);
        // The first group and its first child start selected and group 0 starts expanded; the data
        // change listener scrolls the selected group toward the upper middle of the list.
        mDishGroupAdapter.setSelection(0, 0);
        mDishGroupAdapter.setDataChangeListener(this::scrollGroupToCenter);
        mLeftMenuRecyclerView.setAdapter(mDishGroupAdapter);
        // The footer is inflated against the list for layout params but not attached, because
        // addFooterView attaches it.
        mLeftMenuRecyclerView.addFooterView(getLayoutInflater().inflate(R.layout.nw_pad_goods_menu_footer, mLeftMenuRecyclerView, false));
        mLeftMenuRecyclerView.expandGroup(0);
        mLeftMenuRecyclerView.setOnGroupExpandListener(mOnGroupExpandListener);
        mLeftMenuRecyclerView.setOnGroupClickListener(mOnGroupClickListener);
        mLeftMenuRecyclerView.setOnChildClickListener(mOnChildClickListener);
    }

    /**
     * 使用最新数据进行初始化
     *
     * @param isNeedReLoad 是否需要全部重新加载
     */
    private void init(boolean isNeedReLoad) {
        // Worked cases: a fresh start with nothing restored gives BEGIN, restored table info with
        // reload false gives END, and any call with reload true gives BEGIN.
        int msgType = mTableInfo == null || isNeedReLoad ? MSG_LOAD_MENUS_BEGIN : MSG_LOAD_MENUS_END;
        // Restored table info skips the Intent; otherwise initIntentData must succeed or nothing
        // more runs. initData re-reads mOrderDishes only on the END path.
        if (mTableInfo != null || initIntentData()) {
            initData(msgType == MSG_LOAD_MENUS_END);
            initView(msgType);
        }
    }

    /**
     * 初始化Intent.tableInfo
     */
    private boolean initIntentData() {
        Intent intent = getIntent();
        // Fails on a missing Intent, missing table info or an empty order id; the failure logs and
        // shows the no-data dialog, whose confirm restarts loading.
        if (intent == null || ((mTableInfo = intent.getParcelableExtra("tans_table_open_order")) == null ||
                TextUtils.isEmpty(mTableInfo.getOrderId()))) {
            LoganLogger.e(getClass().getSimpleName(), "[onCreate] mTableInfo == null");
            showEmptyDialog();
            return false;
        }
        getPresenter().setTableInfo(mTableInfo);
        return true;
    }

    /**
     * 加载数据
     */
    private void initData(boolean reload) {
        // Refreshes mDishCart either way; reload is true only on the END path, where the singleton
        // already holds the dishes.
        if (mTableInfo != null) {
            mDishCart = DishMenuCache.getInstance().getOrCreateMenu(mTableInfo.getOrderId());
            if (reload) {
                mOrderDishes = com.sankuai.erp.waiter.ng.dish.menu.manager.DishCart.getInstance().getFilteredMenuDishes();
            }
        }
    }

    /**
     * 跳转到搜索页面
     */
    private void gotoSearchPage(View view) {
        // Both the search page and the bill page are keyed by the current order, read from
        // mTableInfo at click time.
        PadDishSearchActivity.launch(this, mTableInfo.getOrderId());
        AnalyticsUtils.reportEvent(getPageInfoKey(), "b_eco_a0bmp3p9_mc", null, "c_eco_flauymh5");
    }

    private void gotoOrderDetailPage(View view) {
        PadOrderActivity.launch(this, mTableInfo);
        AnalyticsUtils.reportEvent(getPageInfoKey(), "b_eco_2apdv3nx_mc", null, "c_eco_flauymh5");
    }

    private void openScale(OrderDishBean bean) {
        // The bean's price display is rebuilt before the detail dialog shows it.
        DishPriceUtils.buildPriceDisplay(bean, 0);
        DishMenuDialogManager.getInstance().showDishCartDetail(getSupportFragmentManager(), bean, mDishCart);
    }

    private void openComb(OrderDishBean bean) {
        DishMenuDialogManager.getInstance().showFixComboPopup(getSupportFragmentManager(), bean, mDishCart);
    }

    /**
     * 切换角色
     */
    private void verifyWaiter() {
        // Reports the tap, then opens the change-mode dialog.
        AnalyticsUtils.reportEvent(getPageInfoKey(), "b_eco_su2rp6kz_mc", null, "c_eco_flauymh5");
        DialogLauncher.showChangeModeDialog(this);
    }

    /**
     * 判断是否需要开始动画
     */
    private boolean isNeedToStartAnimation() {
        // The flying count runs only while this page is resumed and the fragment back stack is
        // empty.
        return isActivityResume() && getSupportFragmentManager().getBackStackEntryCount() == 0;
    }

    private void startParabolaAnimation(View startView, int count) {
        // A tip view showing the added count flies from the tapped control to the cart count
        // badge.
        ParabolaLayout parabolaLayout = new ParabolaLayout(this);
        View tipView = getLayoutInflater().inflate(R.layout.nw_tip_view, parabolaLayout, false);
        ((TipView) tipView.findViewById(R.id.tip_count)).setText(String.valueOf(count));
        parabolaLayout.setContent(tipView);
        parabolaLayout.play(this, startView, mDishCount);
    }

    /**
     * 去下单
     */
    private void gotoCheckPage(View view) {
        // Recalculates the singleton's order with children cleared, copies the menu cart's goods
        // into that order, then launches the confirm page with no arguments from here.
        Order order = com.sankuai.erp.waiter.ng.dish.menu.manager.DishCart.getInstance().getOrder();
        OrderCalculator.fromOrder(order).build().setClearChildren(true).build();
        OrderDishUtils.syncOrderGoods(order, mDishCart);
        PadOrderConfirmActivity.launch(this);
        AnalyticsUtils.reportEvent(getPageInfoKey(), "b_eco_271m31j9_mc", null, "c_eco_flauymh5");
    }

    /**
     * 菜品选定后响应
     *
     * @param bean 选中的OrderDishBean
     */
    private void dealWithSelection(OrderDishBean bean) {
        // A null bean does nothing. Analytics is sent for every non-null tap, but a dialog opens
        // only for beans with extra data that are not sold out, not stopped, within sale time, and
        // while the page is not finishing.
        if (bean != null) {
            AnalyticsUtils.reportEvent(getPageInfoKey(), "b_eco_2fpzx28h_mc", null, "c_eco_flauymh5");
            if (bean.extra != null && !isFinishing() && !SellingOffManager.getInstance().isSoldOut(bean)
                    && !SellingOffManager.getInstance().isStopSale(bean) && OrderDishUtils.isInSaleTime(bean)) {
                // A goods SPU opens the dish detail dialog and a combo opens the fixed combo
                // popup; any other extra type opens nothing.
                if (PosGoodsSpuV1TO.class.isInstance(bean.extra)) {
                    openScale(bean);
                } else if (PosComboV1TO.class.isInstance(bean.extra)) {
                    openComb(bean);
                }
            }
        }
    }

    private void updateBottomUI(boolean needAnimation) {
        // 购物车按钮始终显示
        mGoShoppingView.setVisibility(View.VISIBLE);
        Order order = com.sankuai.erp.waiter.ng.dish.menu.manager.DishCart.getInstance().getOrder();
        // Badge and container choice follow the valid goods count of the singleton's order, not of
        // mDishCart.
        int totalCount = OrderUtil2.countValidGoods(order);
        boolean isEmptyCart = totalCount == 0;
        mShoppingCartDefaultContainer.setVisibility(isEmptyCart ? View.VISIBLE : View.GONE);
        mShoppingCartNormalContainer.setVisibility(isEmptyCart ? View.GONE : View.VISIBLE);
        // 设置带有动画的数字增加
        mDishCount.setVisibility(View.VISIBLE);
        if (isEmptyCart) {
            mDishCount.setVibration("0", false);
        } else {
            // Example: a badge showing 2 and a new total of 3 vibrates; a badge showing 3 with
            // total 3 does not. Empty badge text never vibrates, and non-numeric text counts as 0.
            if (needAnimation) {
                String oldValue = mDishCount.getText().toString();
                boolean vibration = !TextUtils.isEmpty(oldValue)
                        && totalCount > StringUtil2.parseIntOrDefault(oldValue, 0);
                mDishCount.setVibration(String.valueOf(totalCount), vibration);
            } else {
                mDishCount.setVibration(String.valueOf(totalCount), false);
            }
        }
        // 计算价格
        if (OrderCalculator.fromOrder(order).build().setClearChildren(false).build() != null) {
            long realAmount = CalculateUtil.getGoodsRealTotalAmount(order);
            if (realAmount < 0) {
                mTotalPriceTV.setText(getString(R.string.nw_pad_dish_price, "0.00"));
                LoganLogger.d("极端情况菜品优惠满减后小于服务费价格");
            } else {
                mTotalPriceTV.setText(getString(R.string.nw_pad_dish_price, NumberUtils.formatPrice(realAmount)));
            }
        } else {
            mTotalPriceTV.setText(getString(R.string.nw_pad_dish_price, "0.00"));
        }
    }

    /**
     * 购物车显示/关闭响应
     *
     * @param orderId 订单号
     */
    private void toggleShoppingCart(String orderId) {
        // An attached panel collapses and restores a white status bar when done; otherwise the
        // panel opens only when the order has valid goods, with a new fragment for this order and
        // a translucent black status bar.
        if (cartFragment != null && cartFragment.isAdded()) {
            PadDishCartAnimatorUtils.collapseCart(cartFragment, getSupportFragmentManager(),
                    findViewById(R.id.shopping_container),
                    findViewById(R.id.shopping_container_bg),
                    mGoShoppingView, mGoCheckView, () -> StatusBarUtils.setStatusBarColor(this, Color.WHITE));
        } else if (checkDishCountValid()) {
            cartFragment = PadDishCartMvpFragment.newInstance(orderId);
            PadDishCartAnimatorUtils.expandCart(
                    cartFragment,
                    getSupportFragmentManager(),
                    R.id.shopping_container,
                    findViewById(R.id.shopping_container),
                    findViewById(R.id.shopping_container_bg),
                    mGoShoppingView, mGoCheckView,
                    () -> StatusBarUtils.setStatusBarColor(this, AppUtils.getColor(R.color.NcTranslucentBlack)));
        }
    }

    private void refreshCartComment(@NonNull Order order) {
        String remark = null;
        if (order.base != null && !TextUtils.isEmpty(order.base.comment)) {
            // Comments longer than 50 characters are cut; an 80-character comment keeps only its
            // first 50.
            if (order.base.comment.length() > 50) {
                remark = order.base.comment.substring(0, 50);
            } else {
                remark = order.base.comment;
            }
        }
        // An empty or missing comment leaves the existing cart note as it is instead of clearing
        // it.
        if (!TextUtils.isEmpty(remark)) {
            mDishCart.setNote(remark);
        }
    }

    /**
     * 关闭没有菜品数据样式的弹出框
     */
    private void dismissEmptyDialog() {
        // Only a dialog that is still showing is dismissed, after which the field is cleared.
        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
            confirmDialog = null;
        }
    }

    /**
     * 检查非下单菜品种类
     *
     * @return 是否可以去下单
     */
    private boolean checkUnorderedDishCountValid() {
        // Ordering counts pending goods, while opening the cart in checkDishCountValid counts
        // valid goods; each check toasts the same empty hint when its count is zero.
        if (OrderUtil2.countPendingGoods(com.sankuai.erp.waiter.ng.dish.menu.manager.DishCart.getInstance().getOrder()) == 0) {
            ToastUtils.show(R.string.nw_pad_cart_empty_hint);
            return false;
        }
        return true;
    }

    /**
     * 检查购物车种类
     *
     * @return 是否可以显示购物车
     */
    private boolean checkDishCountValid() {
        if (OrderUtil2.countValidGoods(com.sankuai.erp.waiter.ng.dish.menu.manager.DishCart.getInstance().getOrder()) == 0) {
            ToastUtils.show(R.string.nw_pad_cart_empty_hint);
            return false;
        }
        return true;
    }

    /**
     * 将左侧菜单中选中的分类滚动到列表中间偏上的位置
     */
    private void scrollGroupToCenter() {
        // Finds the visible row whose tag is the selected item itself, by reference, and scrolls
        // its top to 40% of the list height. Example: height 1000 and row top 700 give dy 300 over
        // 300 ms; row top 100 gives dy -300, scrolling up. Duration is capped at 860 ms.
        Object firstDish = mDishGroupAdapter.getSelectedItem();
        int childCount = mLeftMenuRecyclerView.getChildCount();
        // Nothing happens with no rows or no selection, and also when the selected row is not
        // among the visible children.
        if (childCount == 0 || firstDish == null) {
            return;
        }
        View dishGroup = null;
        for (int i = 0; i < childCount; i++) {
            View child = mLeftMenuRecyclerView.getChildAt(i);
            if (child.getTag() == firstDish) {
                dishGroup = child;
                break;
            }
        }
        if (dishGroup != null) {
            int dy = (int) (mLeftMenuRecyclerView.getHeight() * 0.4);
            dy = dishGroup.getTop() - dy;
            int duration = Math.min(Math.abs(dy), 860);
            mLeftMenuRecyclerView.smoothScrollBy(dy, duration);
        }
    }

    private ScrollEnabledListener mOnScrollListener = new ScrollEnabledListener() {
        @Override
        public void handleScroll(@NonNull RecyclerView recyclerView, int dx, int dy, boolean bySelf) {
            // Group clicks call setScrollEnabled(false) before jumping the grid;
            // onScrollStateChanged turns syncing back on when scrolling stops or the user drags.
            if (!bySelf) {
                return;
            }
            int newVisiblePosition = mGridLayoutManager.findFirstVisibleItemPosition();
            if (newVisiblePosition != mFirstVisiblePosition) {
                mFirstVisiblePosition = newVisiblePosition;
                // Work happens only when the first visible position changes; out-of-range
                // positions, such as -1 for an empty layout, are recorded and then ignored.
                if (newVisiblePosition < 0 || mDishAdapter.getItemCount() <= 0 || newVisiblePosition >= mDishAdapter.getItemCount()) {
                    return;
                }
                OrderDishBean firstPositionItem = mDishAdapter.getItem(newVisiblePosition);
                // For a dish, its parent gives the child index and its grandparent, if any, gives
                // the group index; without a grandparent the parent is the group. Example: a dish
                // under subcategory S of top category T selects group T with child S.
                if (firstPositionItem != null && !firstPositionItem.isGroup() && firstPositionItem.parent != null) {
                    OrderDishBean parent = firstPositionItem.parent;
                    int childPosition = mDishGroupAdapter.getChildIndex(parent);
                    int groupPosition;
                    if (parent.parent != null) {
                        OrderDishBean parentDishes1 = parent.parent;
                        groupPosition = mDishGroupAdapter.getGroupIndex(parentDishes1);
                    } else {
                        groupPosition = mDishGroupAdapter.getGroupIndex(parent);
                    }
                    // Goes ahead when either index was found; the group is expanded first so the
                    // selection is visible, and expanding collapses the other groups.
                    if (groupPosition >= 0 || childPosition >= 0) {
                        if (!mLeftMenuRecyclerView.isGroupExpanded(groupPosition)) {
                            mLeftMenuRecyclerView.expandGroup(groupPosition);
                        }
                        mDishGroupAdapter.setSelection(groupPosition, childPosition);
                        mDishGroupAdapter.notifyDataSetChanged();
                    }
                }
            }
        }

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            // Idle or dragging re-enables syncing, ending the pause set by a group click.
            if (newState == RecyclerView.SCROLL_STATE_IDLE || newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                setScrollEnabled(true);
            }
        }
    };

    private ExpandableListView.OnGroupExpandListener mOnGroupExpandListener = groupPosition -> {
        // 保留当前分组的展开状态，其他全部收起
        int count = mDishGroupAdapter.getGroupCount();
        for (int i = 0; i < count; ++i) {
            if (i != groupPosition && mLeftMenuRecyclerView.isGroupExpanded(i)) {
                mLeftMenuRecyclerView.collapseGroup(i);
            }
        }
    };

    /**
     * 分组点击事件
     */
    private ExpandableListView.OnGroupClickListener mOnGroupClickListener = (listView, view, groupPosition, id) -> {
        // Clicking the already selected group returns true, consuming the click so its expansion
        // state does not toggle.
        int preGroup = mDishGroupAdapter.getSelectedGroup();
        if (preGroup == groupPosition) {
            return true;
        }

        // 关闭右侧联动，避免与左侧联动竞争
        mOnScrollListener.setScrollEnabled(false);

        OrderDishBean bean = (OrderDishBean) mDishGroupAdapter.getGroup(groupPosition);
        // A group whose first child is itself a group selects that child and reuses the child
        // click handler, passing null views it does not read, to scroll the grid; otherwise the
        // grid jumps to the group row and the group is selected with child -1.
        if (!CollectionUtils2.isEmpty(bean.children) && bean.children.get(0).isGroup()) {
            if (mDishGroupAdapter.getChildrenCount(groupPosition) > 0) {
                mDishGroupAdapter.setSelection(groupPosition, 0);
                this.mOnChildClickListener.onChildClick(null, null, groupPosition, 0, -1L);
            }
        } else {
            int position = mDishAdapter.getPosition(bean);
            if (position > -1) {
                // 直接移动到头，没有动画
                mContentLayout.scrollToPosition(position);
                mGridLayoutManager.scrollToPositionWithOffset(position, 0);
            }

            mDishGroupAdapter.setSelection(groupPosition, -1);
        }

        mDishGroupAdapter.notifyDataSetChanged();

        AnalyticsUtils.reportEvent(getPageInfoKey(), "b_eco_jq3liqou_mc", null, "c_eco_flauymh5");
        // Returning false lets the list expand or collapse the group as usual, which then applies
        // the one-open-group rule.
        return false;
    };

    /**
     * 子选项点击事件
     */
    private ExpandableListView.OnChildClickListener mOnChildClickListener = (parent, v, groupPosition, childPosition, id) -> {
        OrderDishBean bean = (OrderDishBean) mDishGroupAdapter.getChild(groupPosition, childPosition);
        // A bean not found in the grid, position -1, still updates the selection but does not
        // scroll; scrollToPositionWithOffset with offset 0 pins the row to the top.
        int position = mDishAdapter.getPosition(bean);
        if (position > -1) {
            // 直接移动到头，没有动画
            mContentLayout.scrollToPosition(position);
            mGridLayoutManager.scrollToPositionWithOffset(position, 0);
        }
        mDishGroupAdapter.setSelection(groupPosition, childPosition);
        mDishGroupAdapter.notifyDataSetChanged();
        // Returning false keeps the list's default child click handling.
        return false;
    };

    /**
     * Reads the order id at click time.
     */
    private View.OnClickListener mShoppingCartListener = v -> toggleShoppingCart(mTableInfo.getOrderId());

    /**
     * 菜品点击响应
     */
    private View.OnClickListener mSelectImpl = v -> {
        // The clicked grid view carries its bean as tag; the keyboard is hidden before any dialog
        // opens.
        OrderDishBean bean = (OrderDishBean) v.getTag();
        KeyboardUtils.hideKeyboard(v);
        dealWithSelection(bean);
    };

    /**
     * 菜品点击响应
     */
    private DishSelectListener mDishItemClickImpl = bean -> dealWithSelection(bean);

    /**
     * 购物车角标操作回调
     */
    private NumberPeekLayoutV2.NumberPeekCallback mNumberImpl = new NumberPeekLayoutV2.NumberPeekCallback() {
        // Returns true on every path; the cart changes only through the addDish calls in this
        // method.
        @Override
        public boolean onPlusIntercept(View peek, int num) {
            KeyboardUtils.hideKeyboard(peek);
            // The tapped view sits two levels inside the NumberPeekLayoutV2 that holds the bean as
            // tag; a missing view tag or a non-bean layout tag skips straight to analytics.
            NumberPeekLayoutV2 parent = (NumberPeekLayoutV2) peek.getParent().getParent();
            if (peek.getTag() != null && OrderDishBean.class.isInstance(parent.getTag())) {
                OrderDishBean bean = OrderDishBean.class.cast(parent.getTag());
                if (bean != null) {
                    // 检查是否超过剩余量
                    int selling = num == 0 ? OrderDishUtils.getDishCount(bean) : parent.getStep();
                    if (!SellingOffManager.getInstance().checkStock(bean, selling, true)) {
                        return true;
                    }
                    parent.increase();
                    // The cart receives only the increase: the count after increase() minus the count
                    // before the tap. For example, num 2 and an increased count of 3 add one dish.
                    // A result of zero or less adds nothing.
                    int leftCount = parent.getCount() - num;
                    if (leftCount <= 0) {
                        return true;
                    }
                    OrderDishBean tempDish = bean.cloneCompleted();
                    int limit = OrderDishUtils.getDishCount(tempDish);
                    // When the count after increase is below the dish's minimum, the amount added
                    // is raised to reach it. Example: minimum 3, num 0 and a count of 1 after
                    // increase give leftCount max(3 - 0, 1) = 3.
                    if (limit > 0 && parent.getCount() < limit) {
                        leftCount = Math.max(limit - num, 1);
                    }
                    // The clone gets one fresh random id as both no and parentNo, so it shares no
                    // ids with the bean it was cloned from.
                    tempDish.dish.no = tempDish.dish.parentNo = UUIDUtil.randomUUID();
                    tempDish.dish.count = leftCount;
                    tempDish.dish.spuCount = leftCount;
                    // Both branches add the dish; only the resumed, empty-back-stack case also
                    // plays the flying count.
                    if (isNeedToStartAnimation()) {
                        mDishCart.addDish(tempDish);
                        //启动抛物线动画
                        startParabolaAnimation(peek, leftCount);
                    } else {
                        mDishCart.addDish(tempDish);
                    }
                }
            }
            AnalyticsUtils.reportEvent(getPageInfoKey(), "b_eco_7p59b2ez_mc", null, "c_eco_flauymh5");
            return true;
        }

        @Override
        public boolean onReduceIntercept(View peek, int num) {
            KeyboardUtils.hideKeyboard(peek);
            // Works on a clone whose count is the dish's increment count, which is deducted from
            // the cart; false is returned.
            OrderDishBean bean = ((OrderDishBean) peek.getTag()).cloneCompleted();
            bean.dish.count = OrderDishUtils.getIncrementCount(bean);
            mDishCart.deductDishCore(bean, true, true, true);
            return false;
        }

        @Override
        public boolean onNumberInput(WaiterNumberInputPopupWindowFragment numberPopupWindowFragment, View peek, double num) {
            OrderDishBean bean = ((OrderDishBean) peek.getTag()).cloneCompleted();
            int limit = OrderDishUtils.getDishCount(bean);
            // The entered value is rounded half up before comparing with the minimum: with minimum
            // 3, 2.4 rounds to 2 and is rejected with a toast, while 2.5 rounds to 3 and passes.
            if ((int) (0.5 + num) < limit) {
                ToastUtils.show("起售数为" + limit);
                return false;
            }
            if (bean.dish != null && peek instanceof TextView) {
                // The clone's count is the number currently shown on the control, or 0 if that
                // text does not parse; the entered value goes separately to the stock check.
                bean.dish.count = StringUtil2.parseIntOrDefault(((TextView) peek).getText().toString(), 0);
            }
            final boolean valid = SellingOffManager.getInstance().checkInputCount(bean, num);
            // When stock refuses the value, the popup's unit text shows the remaining-stock tip
            // and false is returned.
            if (!valid && numberPopupWindowFragment != null) {
                numberPopupWindowFragment.setUnit(SellingOffManager.getInstance().getRemainTip(bean));
            }
            return valid;
        }

        @Override
        public void onCountUpdated(View peek, int num) {
            // Views without a bean tag are ignored; otherwise a clone carrying the new count is
            // passed to consumeDish.
            if (peek.getTag() instanceof OrderDishBean) {
                OrderDishBean bean = ((OrderDishBean) peek.getTag()).cloneCompleted();
                bean.dish.count = num;
                mDishCart.consumeDish(bean);
            }
        }
    };

    private GridLayoutManager.SpanSizeLookup mSpanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
            // Rows the adapter marks as non-dish span all four columns and every other row spans
            // one, as does every row before the adapter exists.
            return mDishAdapter != null && mDishAdapter.isNonDish(position) ? SPAN_COUNT : 1;
        }
    };

    /**
     * Shared by the logo, restaurant name and table name clicks.
     */
    private View.OnClickListener mVerifyWaiterImpl = v -> verifyWaiter();
}
