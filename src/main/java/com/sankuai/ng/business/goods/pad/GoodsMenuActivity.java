/*
 * Runs the tablet ordering menu: an expandable category list on the left, a grid of goods cards on
 * the right and a cart bar at the bottom. The activity is the view side of a presenter contract.
 * The presenter loads goods and hands them back through updateAllGoods and updateGoodsCategory,
 * and card taps go to the presenter with callbacks that then update the card count, the cart badge
 * and a flying-number animation. Scrolling the grid re-selects the matching category, and clicking
 * a category scrolls the grid; the scroll listener is switched off during that jump so the two do
 * not fight. Leaving the screen goes through a verification dialog and can save the order before
 * the main screen opens.
 */
package com.sankuai.ng.business.goods.pad;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.account.common.interfaces.IAccountServiceControlModule;
import com.sankuai.ng.business.common.event.BaseEventActivity;
import com.sankuai.ng.business.common.horn.HornConfigCenter;
import com.sankuai.ng.business.common.pad.verify.PadVerifyDialogFragment;
import com.sankuai.ng.business.common.pad.verify.PadVerifyDialogHelper;
import com.sankuai.ng.business.common.router.intercps.DinnerUriInterceptor;
import com.sankuai.ng.business.common.service.event.bean.EventMsg;
import com.sankuai.ng.business.common.util.PermissionChecker2;
import com.sankuai.ng.business.goods.common.bean.GoodsItemVO;
import com.sankuai.ng.business.goods.common.bean.GoodsVO;
import com.sankuai.ng.business.goods.common.bean.MandatoryGroupVO;
import com.sankuai.ng.business.goods.common.interfaces.IGoodsMenuService;
import com.sankuai.ng.business.goods.mobile.GoodsMenuContract;
import com.sankuai.ng.business.goods.mobile.holder.GoodsNumberPeekHolder;
import com.sankuai.ng.business.goods.mobile.pad.PadGoodsContract;
import com.sankuai.ng.business.goods.mobile.pad.GoodsMenuPresenter;
import com.sankuai.ng.business.goods.mobile.utils.CartAnimationUtils;
import com.sankuai.ng.business.common.util.PageUtil;
import com.sankuai.ng.business.goods.mobile.view.ParabolaLayout;
import com.sankuai.ng.business.goods.model.helper.GoodsQuantityHelper;
import com.sankuai.ng.business.goods.pad.base.GoodsItemCallback;
import com.sankuai.ng.business.goods.pad.event.PadGoodsEvent;
import com.sankuai.ng.business.goods.pad.fragment.MandatoryFragment;
import com.sankuai.ng.business.goods.pad.helper.SlideTipHelper;
import com.sankuai.ng.business.goods.pad.view.SearchView;
import com.sankuai.ng.business.monitor.analysis.AnalysisCallbacks;
import com.sankuai.ng.business.shoppingcart.mobile.common.interfaces.IOrderFlowService;
import com.sankuai.ng.business.shoppingcart.mobile.common.interfaces.IPickGoodsService;
import com.sankuai.ng.business.shoppingcart.mobile.common.interfaces.callback.CartCloseCallback;
import com.sankuai.ng.business.shoppingcart.mobile.common.model.CartOperationResult;
import com.sankuai.ng.business.shoppingcart.mobile.common.model.OrderOperation;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.rx.ApiObserver;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.common.utils.ActivityUtils;
import com.sankuai.ng.common.utils.KeyboardUtils;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.common.widget.mobile.ViewClickListener;
import com.sankuai.ng.common.widget.mobile.dialog.CommonDialog;
import com.sankuai.ng.common.widget.mobile.dialog.NumberInputDialog;
import com.sankuai.ng.commonutils.NumberUtils;
import com.sankuai.ng.commonutils.ToastHelper;
import com.sankuai.ng.common.widget.mobile.view.NestedScrollingExpandListView;
import com.sankuai.ng.common.widget.mobile.view.NumberPeekLayout;
import com.sankuai.ng.business.shoppingcart.pad.single.view.RoundImageView;
import com.sankuai.ng.common.widget.mobile.view.TipView;
import com.sankuai.ng.common.widget.mobile.view.VibrationTextView;
import com.sankuai.ng.commonutils.CollectionUtils;
import com.sankuai.ng.commonutils.StringUtils;
import com.sankuai.ng.commonutils.ToastUtils;
import com.sankuai.ng.deal.common.sdk.goods.GoodsManager;
import com.sankuai.ng.deal.common.sdk.monitor.MonitorHelper;
import com.sankuai.ng.deal.data.sdk.DealDataContext;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.sdk.utils.CartReportHelper;
import com.sankuai.ng.permission.Permissions;
import com.sankuai.ng.rxbus.RxBus;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;
import com.sankuai.waimai.router.annotation.RouterPage;
import com.squareup.picasso.Picasso;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import sankuai.ng.business.goods.mobile.listener.FlagScrollListener;

/**
 * Registers the screen under the "/goods/menu" route, with DinnerUriInterceptor run on navigation
 * to it.
 */
@RouterPage(
        path = "/goods/menu",
        interceptors = DinnerUriInterceptor.class
)
public class GoodsMenuActivity extends BaseEventActivity<PadGoodsContract.PadGoodsPresenter> implements PadGoodsContract.PadGoodsView, CartReportHelper.PageInfoProvider {

    /**
     * Used as the log tag and also as the fragment tag of the order review dialog in
     * showOrderReviewDialog.
     */
    private static final String TAG = "GoodsMenuActivity";

    private static final int REQUEST_CODE_LOADING = 2;

    /**
     * Handed to the pick-goods service when the cart fragment is created, so closing the cart
     * restores the cart bar using the same views that initShoppingCartView shows at start-up.
     */
    private CartCloseCallback mOnDismissListener = new CartCloseCallback() {
        @Override
        public void onClose() {
            CartAnimationUtils.showCartPanel(findViewById(R.id.shopping_container),
                    findViewById(R.id.shopping_container_bg), mGoShoppingView, mGoCheckView);
        }
    };

    /**
     * Grid column count from IGoodsMenuService; updateAllGoods compares it with a fresh reading to
     * decide whether the layout manager needs a new span count.
     */
    private int mColumnCount;

    private GridLayoutManager mGridLayoutManager;

    protected NestedScrollingExpandListView mLeftMenuRecyclerView;

    private View mShoppingCartNormalContainer;

    private View mShoppingCartDefaultContainer;

    protected RecyclerView mContentLayout;

    private View mEmptyView;

    private RoundImageView mLogoView;

    private VibrationTextView mDishCount;

    private LinearLayout mGoShoppingView;

    private AppCompatTextView mGoCheckView;

    private AppCompatTextView mTotalPriceTV;

    private TextView shopNameTv;

    private TextView tableNameTv;

    /**
     * Last first-visible grid position the scroll listener acted on; it starts at -1 so the first
     * user scroll is handled unless the grid also reports -1.
     */
    private int mFirstVisiblePosition = -1;

    private LinearLayout mHeaderView;

    private IGoodsMenuService goodsMenuService;

    private ViewStub mEmptyViewStub;

    private View mShoppingLayout;

    private GoodsItemListAdapter mDishAdapter;

    /**
     * A tap on a card's item area adds the goods the same way as a tap on the card itself.
     */
    private GoodsItemCallback mDishItemClickImpl = this::dealWithSelection;

    private GoodsCategoryAdapter mDishGroupAdapter;

    /**
     * Created lazily by getShoppingCartFragment; toggleShoppingCart reads isAdded() on it to
     * decide whether to open or close the cart panel.
     */
    private Fragment cartFragment;

    /**
     * Stays null until initSlideTipView runs from updateAllGoods, which is why dismissSlideTip
     * checks for null.
     */
    private View mLayoutSlideTip;

    /**
     * Items the adapter marks as full span fill a whole row, using the value read into spanCount;
     * all others take one cell. Example: with 4 columns a full-span item gets 4 and an ordinary
     * card gets 1.
     */
    private final GridLayoutManager.SpanSizeLookup mSpanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
            int spanCount = mGridLayoutManager.getSpanCount();
            // Returns 1 while no adapter exists, so every item is treated as a single cell.
            if (mDishAdapter == null || !mDishAdapter.isNonGoodsType(position)) {
                return 1;
            }
            return spanCount;
        }
    };

    /**
     * Callbacks for the plus, minus and typed-number controls on every goods card. onPlusIntercept
     * always returns true; onReduceIntercept and onNumberInput return true only when the
     * permission check fails and false on every other path.
     */
    protected NumberPeekLayout.NumberPeekCallback mNumberImpl = new NumberPeekLayout.NumberPeekCallback() {

        // The start rectangle for the animation is refreshed at most once per 400 ms, measured
        // from the last refresh. Example: taps at 1000, 1300 and 1500 ms refresh at 1000 and 1500,
        // so the 1300 tap reuses the 1000 rectangle.
        private static final long CLICK_INTERVAL_MS = 400L;
        // Shared by all cards; holds the screen rectangle of the last recorded plus button, and
        // onAddCountResult uses it as the animation start.
        private final Rect visibleRect = new Rect();

        private long lastClickTime = 0L;

        @Override
        public boolean onPlusIntercept(View view, int count) {
            if (System.currentTimeMillis() - lastClickTime > CLICK_INTERVAL_MS) {
                lastClickTime = System.currentTimeMillis();
                view.getGlobalVisibleRect(visibleRect);
            }

            // The tapped button sits two parents below its NumberPeekLayout, whose tag carries the
            // GoodsItemVO; a different view tree makes this cast throw ClassCastException.
            NumberPeekLayout layout = (NumberPeekLayout) view.getParent().getParent();
            Object obj = layout.getTag();
            // Without a goods tag or the new-order permission the tap is consumed and nothing
            // changes.
            if (!(obj instanceof GoodsItemVO) || !PermissionChecker2.getInstance().checkPermission(Permissions.Menu.NEW_ORDER)) {
                return true;
            }

            GoodsItemVO itemVO = (GoodsItemVO) obj;
            KeyboardUtils.hideKeyboard(GoodsMenuActivity.this, view.getApplicationWindowToken());

            // The add runs through the presenter, and the result arrives in a callback. The count
            // passed along is the count at tap time, so onAddCountResult can roll the card back to
            // it.
            getPresenter().addGoodsItemWithCallback(itemVO,
                    (result, isFirst) -> onAddCountResult(layout, count, view, itemVO, result, isFirst));

            return true;
        }

        // Rolls the card back to the tap-time count when the result is null or its success flag is
        // null or false. When isFirst is true, the whole cart is reloaded instead of updating this
        // one card. Otherwise the real picking count is read from GoodsManager, written to the
        // layout and the VO, and the difference is animated. Example: tapped at 2, the manager
        // reports 3, so the tip shows 1.
        private Object onAddCountResult(NumberPeekLayout layout, int count,
                                        View view, GoodsItemVO itemVO, CartOperationResult result, Boolean isFirst) throws Exception {

            if (result == null || result.isSuccess() == null || !result.isSuccess()) {
                layout.setCount(count);
                return view;
            }

            if (isFirst != null && isFirst) {
                reloadOrder();
            } else {
                int pickingCount = GoodsManager.getInstance().getPickingCount(itemVO.getGoodsVO().getId());
                layout.setCount(pickingCount);
                itemVO.getGoodsVO().setPickingCount(pickingCount);
                // Animates only while the activity is resumed and no fragment sits on the back
                // stack.
                if (isNeedToStartAnimation()) {
                    startParabolaAnimation(visibleRect, Math.abs(pickingCount - count));
                }

                getPresenter().onGoodsCountChanged(itemVO.getGoodsVO().getId(), true);
                // Monitoring parameters are the name and the new count, plus mandatoryGroupId only
                // when it is positive.
                Map<String, Object> paraMap = new HashMap<>();
                paraMap.put("name", itemVO.getGoodsVO().getName());
                paraMap.put("count", pickingCount);
                if (itemVO.getGoodsVO().getMandatoryGroupId() > 0) {
                    paraMap.put("mandatoryGroupId", itemVO.getGoodsVO().getMandatoryGroupId());
                }
                MonitorHelper.report("加菜-" + itemVO.getGoodsVO().getName(), paraMap);
            }
            return view;
        }

        @Override
        public boolean onReduceIntercept(View view, int count) {
            // Same lookup as for plus, but a card without a goods tag returns false here instead
            // of true.
            NumberPeekLayout layout = (NumberPeekLayout) view.getParent().getParent();
            Object obj = layout.getTag();
            if (!(obj instanceof GoodsItemVO)) {
                return false;
            }

            if (!PermissionChecker2.getInstance().checkPermission(Permissions.Menu.NEW_ORDER)) {
                return true;
            }

            final GoodsItemVO itemVO = (GoodsItemVO) obj;
            KeyboardUtils.hideKeyboard(GoodsMenuActivity.this, view.getApplicationWindowToken());

            // The presenter's addSpecGoodsItem call sends its result to onReduceCountResult, which
            // records the change as a decrease.
            getPresenter().addSpecGoodsItem(itemVO,
                    (result, isFirst) -> onReduceCountResult(layout, count, view, itemVO, result, isFirst));
            return false;
        }

        // Follows the same steps as onAddCountResult: it rolls back on failure and reloads when
        // isFirst is true. Otherwise it sets the card to GoodsManager's picking count and reports
        // onGoodsCountChanged with false. It plays no animation and logs under the decrease
        // prefix.
        private Object onReduceCountResult(NumberPeekLayout layout, int count, View view, GoodsItemVO goodsItemVO, CartOperationResult result, Boolean isFirst) throws Exception {
            if (result == null || result.isSuccess() == null || !result.isSuccess()) {
                layout.setCount(count);
                return view;
            }

            if (isFirst != null && isFirst) {
                reloadOrder();
            } else {
                int pickingCount = GoodsManager.getInstance().getPickingCount(goodsItemVO.getGoodsVO().getId());
                layout.setCount(pickingCount);
                GoodsQuantityHelper.getCount(goodsItemVO.getGoodsVO());
                getPresenter().onGoodsCountChanged(goodsItemVO.getGoodsVO().getId(), false);

                Map<String, Object> paraMap = new HashMap<>();
                paraMap.put("name", goodsItemVO.getGoodsVO().getName());
                paraMap.put("count", pickingCount);
                if (goodsItemVO.getGoodsVO().getMandatoryGroupId() > 0) {
                    paraMap.put("mandatoryGroupId", goodsItemVO.getGoodsVO().getMandatoryGroupId());
                }
                MonitorHelper.report("减菜-" + goodsItemVO.getGoodsVO().getName(), paraMap);
            }
            return view;

        }

        @Override
        public void onCountUpdated(View view, int count) {
        }

        // Handles a count typed into the number dialog. The card must carry a GoodsItemVO with
        // goods data, and the user needs the new-order permission.
        @Override
        public boolean onNumberInput(NumberInputDialog dialogParams, final View view, double count) {
            NumberPeekLayout layout = (NumberPeekLayout) view.getParent().getParent();
            Object obj = layout.getTag();
            if (!(obj instanceof GoodsItemVO)) {
                return false;
            }

            if (!PermissionChecker2.getInstance().checkPermission(Permissions.Menu.NEW_ORDER)) {
                return true;
            }

            final GoodsItemVO itemVO = (GoodsItemVO) obj;
            GoodsVO goodsVO = itemVO.getGoodsVO();
            if (goodsVO == null) {
                return false;
            }

            // 四舍五入取整后再比较起售数
            final int number = (int) (count + 0.5);
            final int minCount = (int) (goodsVO.getMinCount() + 0.5);

            // Example: input 1.4 rounds to 1 and a minimum of 2.0 rounds to 2, so the
            // minimum-count toast appears and nothing is submitted; input 1.6 rounds to 2 and
            // passes.
            if (number < minCount) {
                ToastHelper.show("起售数为" + minCount);
                return false;
            }

            GoodsNumberPeekHolder.submitCount(itemVO, number, dialogParams, layout, getPresenter());
            return false;
        }
    };

    /**
     * Returns true when the user lacks the new-order permission, when either argument is null, or
     * when the card's tag has no GoodsItemVO with goods data. It returns false only for a
     * permitted tap on a card that has goods data.
     */
    protected NumberPeekLayout.OnNumberPeekInterceptor mNumberPeekInterceptorImpl = new NumberPeekLayout.OnNumberPeekInterceptor() {
        @Override
        public boolean onViewIntercept(NumberPeekLayout peekLayout, View view) {
            if (!PermissionChecker2.getInstance().checkPermission(Permissions.Menu.NEW_ORDER)) {
                return true;
            }
            if (peekLayout == null || view == null) {
                return true;
            }
            GoodsItemVO itemVO = null;
            Object obj = peekLayout.getTag();
            if (obj instanceof GoodsItemVO) {
                itemVO = (GoodsItemVO) obj;
            }
            return itemVO == null || itemVO.getGoodsVO() == null;
        }
    };

    /**
     * Taps on the logo, shop name and table name all leave the menu with a save and a verification
     * code.
     */
    private View.OnClickListener mVerifyWaiterImpl = this::onRestaurantEntryClick;

    private View.OnClickListener mSelectImpl = this::onDishCardClick;

    private ExpandableListView.OnChildClickListener mOnChildClickListener = this::onChildCategoryClick;

    /**
     * Expanding any group collapses all the others, so at most one category group stays open.
     */
    private ExpandableListView.OnGroupExpandListener mOnGroupExpandListener = this::collapseOtherGroups;

    private ExpandableListView.OnGroupClickListener mOnGroupClickListener = this::onGroupClick;

    /**
     * Keeps the left category selection in step with the first goods item visible in the grid.
     */
    private FlagScrollListener mOnScrollListener = new FlagScrollListener() {

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            // onGroupClick turns the listener off before a programmatic jump, and this turns
            // syncing back on once the list settles or the user starts dragging.
            if (newState == RecyclerView.SCROLL_STATE_IDLE || newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                super.setEnabled(true);
                // 当前列表被滚动，滑动提示隐藏
                dismissSlideTip();
            }
        }

        @Override
        public void onScrolledWithFlag(@NonNull RecyclerView recyclerView, int dx, int dy, boolean userEvent) {
            // Only scrolls flagged as user events move the category selection.
            if (!userEvent) {
                return;
            }

            // No work is done while the first visible position is the same as last time.
            int firstVisiblePosition = mGridLayoutManager.findFirstCompletelyVisibleItemPosition();
            if (firstVisiblePosition == mFirstVisiblePosition) {
                return;
            }

            mFirstVisiblePosition = firstVisiblePosition;

            int itemCount = mDishAdapter.getItemCount();
            // The position is stored before this bounds check, so an out-of-range value still
            // becomes the remembered position.
            if (mFirstVisiblePosition < 0 || itemCount <= 0 || mFirstVisiblePosition >= itemCount) {
                return;
            }

            GoodsItemVO visitingItem = getPresenter()
                    .findGoodsItemAt(mDishAdapter.getItems(), mFirstVisiblePosition);
            if (visitingItem == null) {
                return;
            }

            // The group is expanded and the list redrawn only when selectByGoodsItem returns true.
            // Expanding fires mOnGroupExpandListener, which collapses the other groups.
            if (mDishGroupAdapter.selectByGoodsItem(visitingItem)) {
                //Expand selected group.
                if (!mLeftMenuRecyclerView.isGroupExpanded(mDishGroupAdapter.getSelectedGroup())) {
                    mLeftMenuRecyclerView.expandGroup(mDishGroupAdapter.getSelectedGroup());
                }
                mDishGroupAdapter.notifyDataSetChanged();
            }
        }
    };

    @Override
    public PadGoodsContract.PadGoodsPresenter createPresenter() {
        return new GoodsMenuPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.goods_activity_menu;
    }

    @Override
    public boolean showTitlebar() {
        return false;
    }

    /**
     * Builds the header, category list, goods grid, cart bar and empty-view stub in that order,
     * then restores presenter state from the intent extras (null when there is no intent). The
     * goods load starts inside initGoodsMenuView.
     */
    @Override
    public void initView() {
        initHeaderView();
        initGoodsCategoryView();
        initGoodsMenuView();
        initShoppingCartView();
        initEmptyView();
        getPresenter().restoreState(getIntent() == null ? null : getIntent().getExtras());
        MonitorHelper.report("进入菜单页");
        initEvent();
    }

    /**
     * Shows the swipe tip until SlideTipHelper records it as shown for the current order id, so
     * each order shows it once. It runs again after every goods update.
     */
    private void initSlideTipView() {
        mLayoutSlideTip = findViewById(R.id.layout_slide_tip);
        String cartId = DealDataContext.getInstance().getCurrentOrderId();
        boolean isTipShown = SlideTipHelper.getInstance().isTipShown(cartId);
        if (!isTipShown) {
            mLayoutSlideTip.setVisibility(View.VISIBLE);
        } else {
            mLayoutSlideTip.setVisibility(View.GONE);
        }
    }

    /**
     * Every PadGoodsEvent on RxBus refreshes the make-order button label. The subscription is
     * handed to the presenter so it is disposed along with the presenter's other subscriptions,
     * and errors are ignored.
     */
    private void initEvent() {
        RxBus.getInstance()
                .observe(PadGoodsEvent.class)
                .subscribe(new ApiObserver<PadGoodsEvent>() {
                    @Override
                    public void onNext(PadGoodsEvent event) {
                        handlePadGoodsEvent(event);
                    }

                    @Override
                    public void onApiError(ApiException ex) {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        getPresenter().addDisposable(d);
                    }

                    public void handlePadGoodsEvent(PadGoodsEvent event) {
                        refreshMakeOrderButton();
                    }
                });
    }

    /**
     * The hardware-acceleration window flag is set before super.onCreate, while the window is
     * still being set up. The pending reset is cancelled only on a fresh launch, so a recreated
     * activity keeps its reset state.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (HornConfigCenter.getInstance() != null && HornConfigCenter.getInstance().businessConfig != null && HornConfigCenter.getInstance().businessConfig.enableHardware) {
            enableHardwareAccelerated(getWindow());
        }

        if (savedInstanceState == null) {
            MakeOrderResetManager.getInstance().cancelReset();
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * A null window is skipped, and any exception from setFlags is logged rather than thrown.
     */
    private static void enableHardwareAccelerated(@Nullable Window window) {
        if (window == null) {
            return;
        }
        try {
            window.setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        } catch (Exception e) {
            Logger2.error(TAG, e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MonitorHelper.report("离开菜单页");
    }

    /**
     * With an empty cart the default container only shows a hint. The check button opens the
     * presenter's loading dialog, and both the dimmed background and the cart button toggle the
     * cart panel. The panel is shown and the button label set once at start-up.
     */
    private void initShoppingCartView() {
        mShoppingLayout = findViewById(R.id.shopping_layout);

        mShoppingCartNormalContainer = findViewById(R.id.pad_dish_cart_normal_container);
        mShoppingCartDefaultContainer = findViewById(R.id.pad_dish_cart_default_container);
        mShoppingCartDefaultContainer.setOnClickListener(GoodsMenuActivity::showEmptyCartHint);//购物车为空时点击只给出提示
        mGoCheckView = findViewById(R.id.go_check);
        mGoCheckView.setOnClickListener(v -> getPresenter().showLoadingDialog());
        View bgView = findViewById(R.id.shopping_container_bg);
        bgView.setOnClickListener(v -> toggleShoppingCart());
        mTotalPriceTV = findViewById(R.id.cart_total_price);
        mDishCount = findViewById(R.id.cart_count);
        mGoShoppingView = findViewById(R.id.go_shopping);
        mGoShoppingView.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                toggleShoppingCart();
            }
        });
        CartAnimationUtils.showCartPanel(findViewById(R.id.shopping_container),
                bgView, mGoShoppingView, mGoCheckView);

        refreshMakeOrderButton();
    }

    private static void showEmptyCartHint(View view) {
        ToastUtils.show(ResourceUtils.getString(R.string.nw_pad_cart_empty_hint));
    }

    /**
     * Opens the cart when no fragment exists or it is not attached, and otherwise closes it; only
     * opening writes the click event.
     */
    private void toggleShoppingCart() {
        if (cartFragment == null || !cartFragment.isAdded()) {
            writeMC("b_eco_q99ixbpr_mc");
            cartFragment = getShoppingCartFragment();
            CartAnimationUtils.toggleCartPanel(cartFragment, getSupportFragmentManager(),
                    R.id.shopping_container, findViewById(R.id.shopping_container), findViewById(R.id.shopping_container_bg),
                    mGoShoppingView, mGoCheckView, null);
        } else {
            CartAnimationUtils.closeCartPanel(cartFragment, getSupportFragmentManager(),
                    findViewById(R.id.shopping_container), findViewById(R.id.shopping_container_bg), mGoShoppingView, mGoCheckView,
                    null);
        }
    }

    /**
     * Built once through IPickGoodsService, which also registers the dismiss callback. It stays
     * null if the service cannot be found.
     */
    private Fragment getShoppingCartFragment() {
        if (cartFragment == null) {
            IPickGoodsService pickGoodsService = ServiceLocator.getService(IPickGoodsService.class);
            if (pickGoodsService != null) {
                cartFragment = (Fragment) pickGoodsService.subscribeCallback(mOnDismissListener);
            }
        }
        return cartFragment;
    }

    /**
     * A count of zero or less shows the empty container and a badge of "0". Counts above 99 show
     * "99+".
     */
    @Override
    public void updateShoppingCartInfo(int count, long totalPrice, boolean vibration) {
        boolean isEmptyCart = count <= 0;

        mShoppingCartDefaultContainer.setVisibility(isEmptyCart ? View.VISIBLE : View.GONE);
        mShoppingCartNormalContainer.setVisibility(isEmptyCart ? View.GONE : View.VISIBLE);

        if (isEmptyCart) {
            mDishCount.setVibration("0", false);
        } else {
            String currentCountString = mDishCount.getText().toString();
            String countString = count > 99 ? "99+" : String.valueOf(count);
            // 按数值比较，只有数量增加时才振动
            boolean isIncreased;
            // Example: the badge reads "3" and the new count is 4, so it vibrates; the new count
            // is 3, so it does not. A badge of "99+" fails to parse, so it never vibrates from
            // there.
            try {
                isIncreased = count > Integer.parseInt(currentCountString);
            } catch (NumberFormatException e) {
                isIncreased = false;
            }
            mDishCount.setVibration(countString, vibration && !TextUtils.isEmpty(currentCountString) && isIncreased);
        }

        String totalPriceStr;
        // A negative total is shown as "0.00" and logged instead of being formatted.
        if (totalPrice < 0) {
            totalPriceStr = "0.00";
            Logger2.log("极端情况菜品优惠满减后小于服务费价格");
        } else {
            totalPriceStr = NumberUtils.formatPrice(totalPrice);
        }

        mTotalPriceTV.setText(getString(R.string.nw_pad_dish_price, totalPriceStr));
    }

    /**
     * Inflates the header layout into its container and wires the logo, shop name and table name
     * to the leave-and-save action. It also wires search and the order-detail entry. The account
     * module can supply an extra header view, which is added through addHeaderChild.
     */
    private void initHeaderView() {
        mHeaderView = findViewById(R.id.dish_header_container);

        getLayoutInflater().inflate(R.layout.pad_dish_header_layout, mHeaderView, true);

        SearchView dishSearchEntry = (SearchView) findViewById(R.id.pad_dish_search_layout);
        AppCompatTextView padDishSearchEdit = (AppCompatTextView) findViewById(R.id.pad_dish_search_edit);
        View orderDetailLayout = findViewById(R.id.order_detail);
        shopNameTv = mHeaderView.findViewById(R.id.restaurant_name);
        tableNameTv = mHeaderView.findViewById(R.id.table_seat_name);
        mLogoView = findViewById(R.id.res_icon);
        mLogoView.setOnClickListener(mVerifyWaiterImpl);
        shopNameTv.setOnClickListener(mVerifyWaiterImpl);
        tableNameTv.setOnClickListener(mVerifyWaiterImpl);
        dishSearchEntry.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                PageUtil.jumpToGoodsSearch();
            }
        });
        //点击搜索框的输入区域
        padDishSearchEdit.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                PageUtil.jumpToGoodsSearch();
            }
        });
        orderDetailLayout.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                getPresenter().showOrderDetail();
            }
        });
        IAccountServiceControlModule module = ServiceLocator.getService(IAccountServiceControlModule.class);
        if (module != null) {
            module.showServiceControlTip(this::addHeaderChild);
        }
    }

    /**
     * Only View objects are added, each at full width and wrapped height below the existing header
     * content.
     */
    private void addHeaderChild(Object object) {
        if (object instanceof View) {
            mHeaderView.addView((View) object, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
    }

    private void onRestaurantEntryClick(View v) {
        jumpToMainActivity(true, true);
    }

    /**
     * Presenter events are received only between onResume and onPause, that is, while the screen
     * is in front.
     */
    @Override
    protected void onPause() {
        super.onPause();
        getPresenter().unregisterEvents();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Points cart reporting at this page on every resume, so the page id from getCid is used
        // again after another screen took over.
        CartReportHelper.setPageInfoProvider(this);
        getPresenter().registerEvents();
    }

    /**
     * super is never called, so the back key never leaves this screen; the only way out is the
     * restaurant logo.
     */
    @Override
    public void onBackPressed() {
        ToastUtils.show("暂不支持使用系统返回键，如需返回桌台，请先点击左上方【餐厅图标】。");
    }

    /**
     * The first call creates the adapter, selects group 0 child 0 and expands group 0; later calls
     * only redraw. The listeners are attached after expandGroup(0), so the initial expansion does
     * not run collapseOtherGroups.
     */
    protected void initGoodsCategoryView() {
        mLeftMenuRecyclerView = findViewById(R.id.dish_left_menu);

        if (mDishGroupAdapter == null) {
            mDishGroupAdapter = new GoodsCategoryAdapter(this);
            mDishGroupAdapter.setSelectedPosition(0, 0);
            mDishGroupAdapter.setListener(this::scrollGroupToCenter);
            mLeftMenuRecyclerView.setAdapter(mDishGroupAdapter);
            mLeftMenuRecyclerView.addFooterView(getLayoutInflater().inflate(R.layout.nw_pad_goods_menu_footer, mLeftMenuRecyclerView, false));

            mLeftMenuRecyclerView.expandGroup(0);
            mLeftMenuRecyclerView.setOnGroupExpandListener(mOnGroupExpandListener);
            mLeftMenuRecyclerView.setOnGroupClickListener(mOnGroupClickListener);
            mLeftMenuRecyclerView.setOnChildClickListener(mOnChildClickListener);
        } else {
            mDishGroupAdapter.notifyDataSetChanged();
        }
    }

    private void initEmptyView() {
        mEmptyViewStub = (ViewStub) findViewById(R.id.empty_dish_stub);
    }

    /**
     * The stub is inflated on the first call only and reused afterwards. The network case shows
     * the refresh button, and the no-goods case hides it. The grid and category list are hidden
     * while the cart bar stays visible.
     */
    @Override
    public void showEmptyView(boolean isNetworkEmpty) {
        if (mEmptyView == null) {
            mEmptyViewStub.setLayoutResource(R.layout.nw_pad_goods_menu_network_unavailable_layout);
            mEmptyView = mEmptyViewStub.inflate();
            mEmptyView.findViewById(R.id.refresh).setOnClickListener(this::onRefreshClick);
        }

        if (mEmptyView != null) {
            mEmptyView.setVisibility(View.VISIBLE);
            ImageView imageView = mEmptyView.findViewById(R.id.image);
            AppCompatTextView refresh = mEmptyView.findViewById(R.id.refresh);
            AppCompatTextView unavailableMessage = mEmptyView.findViewById(R.id.network_unavailable_message);

            if (isNetworkEmpty) {
                unavailableMessage.setText(R.string.nw_pad_check_network);
                refresh.setVisibility(View.VISIBLE);
                imageView.setImageResource(R.drawable.nw_pad_network_unavailable);
            } else {
                imageView.setImageResource(R.drawable.nw_pad_dishes_empty);
                refresh.setVisibility(View.GONE);
                unavailableMessage.setText(R.string.nw_pad_dishes_empty_message);
            }
        }
        mContentLayout.setVisibility(View.GONE);
        mLeftMenuRecyclerView.setVisibility(View.GONE);
        mShoppingLayout.setVisibility(View.VISIBLE);
    }

    private void onRefreshClick(View v) {
        getPresenter().loadGoods();
    }

    @Override
    public void hideEmptyView() {
        if (mEmptyView != null) {
            mEmptyView.setVisibility(View.GONE);
        }
        mContentLayout.setVisibility(View.VISIBLE);
        mLeftMenuRecyclerView.setVisibility(View.VISIBLE);
        mShoppingLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Finds the visible row whose tag is the same object as the selected item, then scrolls it to
     * 40% of the list height. Example: height 1000 gives an indent of 400, a row top of 900 gives
     * dy 500 and a 500 ms duration, and dy -1200 is capped at 860 ms. Nothing happens if the row
     * is not on screen.
     */
    private void scrollGroupToCenter() {
        Object item = mDishGroupAdapter.getSelectedItem();
        int childCount = mLeftMenuRecyclerView.getChildCount();
        if (childCount == 0 || item == null) {
            return;
        }

        View view = null;
        for (int i = 0; i < childCount; ++i) {
            View child = mLeftMenuRecyclerView.getChildAt(i);
            if (child.getTag() == item) {
                view = child;
                break;
            }
        }

        if (view != null) {
            double ratioPX = 0.4;
            int maxScroll = 860;

            int indent = (int) (mLeftMenuRecyclerView.getHeight() * ratioPX);
            int dy = view.getTop() - indent;
            int duration = Math.min(Math.abs(dy), maxScroll);
            mLeftMenuRecyclerView.smoothScrollBy(dy, duration);
        }
    }

    /**
     * Called from initView and again when the image type changes. ServiceLocator must return the
     * menu service here, because its result is used without a check. Later calls apply the column
     * count and redraw the existing adapter, and every call starts a fresh goods load.
     */
    protected void initGoodsMenuView() {
        goodsMenuService = ServiceLocator.getService(IGoodsMenuService.class);
        mColumnCount = goodsMenuService.getImageColumnCount();
        mContentLayout = findViewById(R.id.content);


        if (mDishAdapter == null) {
            mDishAdapter = new GoodsItemListAdapter(null, mSelectImpl, mNumberImpl, mNumberPeekInterceptorImpl, mDishItemClickImpl);
            mContentLayout.setAdapter(mDishAdapter);

            mGridLayoutManager = new GridLayoutManager(this, mColumnCount, GridLayoutManager.VERTICAL, false);
            mContentLayout.setLayoutManager(mGridLayoutManager);
            mContentLayout.addOnScrollListener(mOnScrollListener);
            mGridLayoutManager.setSpanSizeLookup(mSpanSizeLookup);
        } else {
            mGridLayoutManager.setSpanCount(mColumnCount);
            mDishAdapter.notifyDataSetChanged();
        }
        getPresenter().loadGoods();
    }

    /**
     * Does nothing until initSlideTipView has run.
     */
    private void dismissSlideTip() {
        if (mLayoutSlideTip != null) {
            // 隐藏提示并记录已展示过
            mLayoutSlideTip.setVisibility(View.GONE);
            SlideTipHelper.getInstance().markTipShown(DealDataContext.getInstance().getCurrentOrderId());
        }
    }

    /**
     * The click event is written before the isFinishing check, so a click on a closing screen is
     * still reported but adds nothing.
     */
    private void dealWithSelection(GoodsItemVO itemVO) {
        if (!PermissionChecker2.getInstance().checkPermission(Permissions.Menu.NEW_ORDER)) {
            return;
        }
        if (itemVO == null || itemVO.getGoodsVO() == null) {
            return;
        }

        writeMC("b_eco_2fpzx28h_mc");
        if (isFinishing()) {
            return;
        }
        getPresenter().addGoodsItem(itemVO);
        Map<String, Object> paraMap = new HashMap<>();
        paraMap.put("name", itemVO.getGoodsVO().getName());
        if (itemVO.getGoodsVO().getMandatoryGroupId() > 0) {
            paraMap.put("mandatoryGroupId", itemVO.getGoodsVO().getMandatoryGroupId());
        }
        MonitorHelper.report("点击菜品卡片加购菜品-" + itemVO.getGoodsVO().getName(), paraMap);
    }

    private boolean isInterceptModify(long spuId) {

        Order order = DealDataContext.getInstance().getOrder();
        if (order == null || CollectionUtils.isEmptyMap(order.getGoodsMap())) {
            return false;
        }

        int count = 0;
        Collection<IGoods> goodsCollection = order.getGoodsMap().values();
        for (IGoods iGoods : goodsCollection) {
            if (iGoods != null && !iGoods.isInnerDish()
                    && iGoods.getStatus() == GoodsStatusEnum.TEMP
                    && iGoods.getSpuId() == spuId) {
                count++;
            }
        }

        return count > 1;
    }

    /**
     * mIsResumed comes from the base activity; no fragment may be on the back stack, so the
     * animation never plays behind a fragment.
     */
    final boolean isNeedToStartAnimation() {
        return mIsResumed && getSupportFragmentManager().getBackStackEntryCount() == 0;
    }

    /**
     * A tip view showing count flies from the tapped button's rectangle to the cart badge's
     * on-screen rectangle.
     */
    final void startParabolaAnimation(Rect visibleRect, int count) {
        ParabolaLayout layout = new ParabolaLayout(this);
        View contentView = getLayoutInflater().inflate(R.layout.nw_pad_tip_view, layout, false);
        TipView addOneTip = contentView.findViewById(R.id.tip_count);
        addOneTip.setText(String.valueOf(count));
        layout.setContent(contentView);
        Rect destRect = new Rect();
        mDishCount.getGlobalVisibleRect(destRect);
        layout.startParabola(this, visibleRect, destRect);
    }

    /**
     * The card's tag must hold a GoodsItemVO, because the cast fails otherwise. The permission is
     * checked here and again in dealWithSelection.
     */
    private void onDishCardClick(View v) {
        if (PermissionChecker2.getInstance().checkPermission(Permissions.Menu.NEW_ORDER)) {
            GoodsItemVO itemVO = (GoodsItemVO) v.getTag();
            KeyboardUtils.hideKeyboard(GoodsMenuActivity.this, v.getApplicationWindowToken());

            dealWithSelection(itemVO);
        }
    }

    /**
     * Scrolls the grid to the child category's item when the adapter contains it, then selects and
     * redraws the category. onGroupClick also calls this with a null parent and view, so neither
     * may be used here. Returning false leaves the click to the list's default handling.
     */
    private boolean onChildCategoryClick(final ExpandableListView parent, View v, int groupPosition, final int childPosition, long id) {

        GoodsItemVO itemVO = (GoodsItemVO) this.mDishGroupAdapter.getChild(groupPosition, childPosition);
        int position = this.mDishAdapter.indexOfItem(itemVO);
        if (position > -1) {
            this.mContentLayout.scrollToPosition(position);
            this.mGridLayoutManager.scrollToPositionWithOffset(position, 0);
        }

        mDishGroupAdapter.setSelectedPosition(groupPosition, childPosition);
        mDishGroupAdapter.notifyDataSetChanged();

        if (itemVO != null && itemVO.getSubCategory() != null) {
            MonitorHelper.report("切换子分类", MonitorHelper.buildParams("detail", itemVO.getSubCategory().getDisplayName()));
        }
        return false;
    }

    private void collapseOtherGroups(int groupPosition) {
        int total = mDishGroupAdapter.getGroupCount();
        for (int j = 0; j < total; ++j) {
            if (j != groupPosition && mLeftMenuRecyclerView.isGroupExpanded(j)) {
                mLeftMenuRecyclerView.collapseGroup(j);
            }
        }
    }

    /**
     * Turns off scroll syncing first, so the programmatic jump does not re-select a category. A
     * group without subcategories jumps to its own item with child -1 selected. A group with
     * subcategories selects its first child and reuses the child-click handler. Returning false
     * lets the list expand the group, which collapses the others.
     */
    private boolean onGroupClick(final ExpandableListView parent, View v, int groupPosition, long id) {
        if (mDishGroupAdapter.getSelectedGroup() == groupPosition) {
            //return true: mean de expand state of the group can keep state,
            //or it expand and collapse abnormally.
            return true;
        }

        // 移除滑动提示
        dismissSlideTip();
        mOnScrollListener.setEnabled(false);

        GoodsItemVO itemVO = (GoodsItemVO) this.mDishGroupAdapter.getGroup(groupPosition);
        if (!itemVO.hasSubCategory()) {
            int position = this.mDishAdapter.indexOfItem(itemVO);
            if (position > -1) {
                this.mContentLayout.scrollToPosition(position);
                this.mGridLayoutManager.scrollToPositionWithOffset(position, 0);
            }
            mDishGroupAdapter.setSelectedPosition(groupPosition, -1);
        } else {
            final int selectedChild = 0;
            if (this.mDishGroupAdapter.getChildrenCount(groupPosition) > 0) {
                mDishGroupAdapter.setSelectedPosition(groupPosition, 0);
                this.mOnChildClickListener.onChildClick(null, null, groupPosition, selectedChild, -1L);
            }
        }

        mDishGroupAdapter.notifyDataSetChanged();
        writeMC("b_eco_jq3liqou_mc");

        if (itemVO != null && itemVO.getMainCategory() != null) {
            MonitorHelper.report("切换分类", MonitorHelper.buildParams("detail", itemVO.getMainCategory().getDisplayName()));
        }
        return false;
    }

    @Override
    public String getCid() {
        return "c_eco_flauymh5";
    }

    @Override
    public String getPageInfoKey() {
        return AnalysisCallbacks.generatePageInfoKey(this);
    }

    /**
     * Applies a new span count when the configured column count has changed, shows the
     * presenter-filtered goods, then re-checks the swipe tip.
     */
    @Override
    public void updateAllGoods(List<GoodsItemVO> goodsItemVOS) {
        int count = goodsMenuService.getImageColumnCount();
        if (count != mColumnCount) {
            mColumnCount = count;
            mGridLayoutManager.setSpanCount(mColumnCount);
        }

        List<GoodsItemVO> filterResult = getPresenter().filterGoods(goodsItemVOS);
        mDishAdapter.setItems(filterResult);
        initSlideTipView();
    }

    @Override
    public void updateGoodsCategory(Map<Long, List<GoodsItemVO>> goodsItemVOS) {
        mDishGroupAdapter.setData(goodsItemVOS);
    }

    @Override
    public void updateGoodsMenuUI() {
        if (mDishAdapter != null) {
            mDishAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void updateGoodsCategoryUI() {
        if (mDishGroupAdapter != null) {
            mDishGroupAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Confirming leaves the menu without saving the order, but still asks for the verification
     * code.
     */
    @Override
    public void showUnsupportOrder() {
        CommonDialog commonDialog = new CommonDialog(this);
        commonDialog.setMessage(R.string.nw_unsupport_order);
        commonDialog.setButtonMode(2);
        commonDialog.setConfirmText(R.string.btn_i_know);
        commonDialog.setConfirmListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                jumpToMainActivity(false, true);
            }
        });
        commonDialog.show();
    }

    /**
     * The logo is loaded only for a non-empty URL, with a default logo as placeholder; otherwise
     * the current image stays.
     */
    @Override
    public void refreshTableInfo(String shopName, String shopLogo, String tableName, boolean showOderDetail) {
        View orderDetailLayout = findViewById(R.id.order_detail);
        tableNameTv.setText(tableName);
        shopNameTv.setText(shopName);
        if (!TextUtils.isEmpty(shopLogo)) {
            Picasso.with(getApplicationContext())
                    .load(shopLogo)
                    .placeholder(R.drawable.pad_default_logo)
                    .into(mLogoView);
        }
        if (showOderDetail) {
            orderDetailLayout.setVisibility(View.VISIBLE);
        } else {
            orderDetailLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the speaker icon and text when there is neither a fee nor a campaign. Otherwise the
     * text is the fee, then "、", then the campaign names wrapped in 【】 and joined with "，" inside
     * the title resource. Example: fee F and names A, B give "F、" plus the resource formatted with
     * "【A】，【B】".
     */
    @Override
    public void refreshCampaignServiceFeeMsg(List<String> campaignNames, String mealFee) {
        ImageView mSound = findViewById(R.id.campaign_sound);
        TextView mSroll = findViewById(R.id.campaign_info);
        if (CollectionUtils.isEmpty(campaignNames) && TextUtils.isEmpty(mealFee)) {
            mSound.setVisibility(View.GONE);
            mSroll.setVisibility(View.GONE);
        } else {
            mSound.setVisibility(View.VISIBLE);
            mSroll.setVisibility(View.VISIBLE);
        }

        if (CollectionUtils.isEmpty(campaignNames) && TextUtils.isEmpty(mealFee)) {
            return;
        }

        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(mealFee)) {
            sb.append(mealFee);
        }
        if (!CollectionUtils.isEmpty(campaignNames)) {
            StringBuilder subSb = new StringBuilder();
            for (int i = 0; i < campaignNames.size(); i++) {
                subSb.append("【").append(campaignNames.get(i)).append("】");
                if (i != campaignNames.size() - 1) {
                    subSb.append("，");
                }
            }
            if (!TextUtils.isEmpty(mealFee)) {
                sb.append("、");
            }
            sb.append(getString(R.string.nw_pad_campaign_title_tips, subSb.toString()));
        }
        mSroll.setText(sb.toString());
        // A TextView set to marquee only scrolls while it is selected.
        mSroll.setSelected(true);
    }

    @Override
    public void reloadLSOrder() {
        getPresenter().setSearching(true);
    }

    @Override
    public void reloadOrder() {
        getPresenter().refreshCart();
    }

    /**
     * Messages with ops 4 or 128 leave the menu with no save and no code; every other message goes
     * to the base class.
     */
    @Override
    protected void doMsgOperation(EventMsg msg) {
        if (msg != null) {
            int ops = msg.getOps();
            if (ops == 4 || ops == 128) {
                jumpToMainActivity(false, false);
            } else {
                super.doMsgOperation(msg);
            }
        }
    }

    /**
     * The main screen opens only after a successful verification, and the code is asked for only
     * when isNeedVerifyCode is true.
     */
    @Override
    public void jumpToMainActivity(boolean isSave, boolean isNeedVerifyCode) {
        writeMC("b_eco_su2rp6kz_mc");
        PadVerifyDialogHelper.showVerifyDialog(this, isNeedVerifyCode, new PadVerifyDialogFragment.VerifyResultListener() {
            @Override
            public void onVerifyResult(boolean result) {
                if (result) {
                    launchMainActivity(isSave);
                }
            }

            @Override
            public void onDismissed(DialogInterface dialog) {

            }
        });
    }

    /**
     * Does nothing when IOrderFlowService is missing. With isSave it shows a loading message and
     * applies a save with print, toast and check turned off; without it the chain starts from
     * false. Both the success and the error handler call launchMainActivity(), so the main screen
     * opens whether the save succeeded, failed or errored.
     */
    private void launchMainActivity(boolean isSave) {
        IOrderFlowService service = ServiceLocator.getService(IOrderFlowService.class);
        if (service == null) {
            return;
        }

        if (isSave) {
            showLoading("正在存单，请稍候");
        }
        OrderOperation operation = OrderOperation.builder().withPrint(false).withToast(false).withCheck(false)
                .withSave(true).build();

        setExisting(true);

        // The subscription is handed to the presenter so it is disposed with the presenter's
        // others.
        Single<Boolean> orderVerifySingle = isSave ? service.applyOperation(operation) : Single.just(false);
        Disposable disposable = orderVerifySingle.doAfterTerminate(this::dismissLoading)
                .subscribe(this::onOrderSaved, this::onOrderSaveError);

        getPresenter().addDisposable(disposable);
    }

    private void onOrderSaved(Boolean isSaved) throws Exception {
        Logger2.info(TAG, isSaved ? "存单成功，提交订单页返回点餐页" : "存单失败，提交订单页返回点餐页");
        launchMainActivity();
    }

    private void onOrderSaveError(Throwable throwable) throws Exception {
        Logger2.info(TAG, throwable.getMessage());
        launchMainActivity();
    }

    /**
     * Shows the mandatory-group choice dialog built from the given groups.
     */
    @Override
    public void showOpenDealChoice(List<MandatoryGroupVO> list) {
        MandatoryFragment mandatoryFragment = new MandatoryFragment();
        mandatoryFragment.setMandatoryGroups(list);
        mandatoryFragment.show(getSupportFragmentManager(), "MandatoryFragment");
    }

    @Override
    public void jumpToPlaceOrderPage() {
        PageUtil.jumpToConfirmOrder();
    }

    /**
     * Rebuilding the grid through initGoodsMenuView also reloads the goods.
     */
    @Override
    public void onGoodsImageTypeChange() {
        initGoodsMenuView();
    }

    @Override
    public void jumpToCheckout() {
        PageUtil.jumpToCheckout();
    }

    /**
     * Emits the verification result once through the emitter. onDismissed does nothing, so a
     * dialog closed without a result leaves subscribers with no value.
     */
    @Override
    public Single<Boolean> showVerifyCodeDialog() {
        return Single.create(new SingleOnSubscribe<Boolean>() {
            @Override
            public void subscribe(SingleEmitter<Boolean> emitter) throws Exception {
                PadVerifyDialogHelper.showVerifyDialog(GoodsMenuActivity.this, true, new PadVerifyDialogFragment.VerifyResultListener() {
                    @Override
                    public void onVerifyResult(boolean result) {
                        emitter.onSuccess(result);
                    }

                    @Override
                    public void onDismissed(DialogInterface dialog) {

                    }
                });
            }
        });
    }

    /**
     * The dialog goes on the fragment manager of the top activity, which may not be this one;
     * nothing is shown when that activity is not a FragmentActivity. Cancelling opens the code
     * dialog. A waiter call shows loading and reports failure when the cart-visible stream yields
     * false or errors.
     */
    @Override
    public void showOrderReviewDialog() {
        Activity activity = ActivityUtils.getTopActivity();
        if (!(activity instanceof FragmentActivity)) {
            return;
        }

        FragmentActivity fragmentActivity = (FragmentActivity) activity;
        MakeOrderCheckerDialog dialog = new MakeOrderCheckerDialog();
        dialog.show(fragmentActivity.getSupportFragmentManager(), TAG);
        dialog.setCallback(new MakeOrderCheckerDialog.CheckerListener() {
            @Override
            public void onOrderCancelled() {
                showInputCodeDialog();
            }

            @Override
            public Observable<Boolean> requestCall() {
                showLoading("正在呼叫...");
                return getPresenter().observeCartVisible()
                        .doOnNext(this::onCallWaiterResult)
                        .doOnError(this::onCallWaiterError);
            }

            private void onCallWaiterResult(Boolean show) throws Exception {
                dismissLoading();
                if (!show) {
                    showToast("呼叫服务员失败");
                }
            }

            private void onCallWaiterError(Throwable throwable) throws Exception {
                dismissLoading();
                showToast("呼叫服务员失败");
            }

        });
    }

    /**
     * Skipped until the cart bar is built. The label depends only on whether the make-order reset
     * is enabled.
     */
    @Override
    public void refreshMakeOrderButton() {
        if (mGoCheckView == null) {
            return;
        }

        if (MakeOrderResetManager.getInstance().isResetEnabled()) {
            mGoCheckView.setText("点好了");
        } else {
            mGoCheckView.setText("去下单");
        }
    }

    @Override
    public boolean shouldStartOrderReview() {
        return MakeOrderResetManager.getInstance().isResetEnabled();
    }

    /**
     * A successful code starts the reset, opens the presenter's loading dialog, shows a reminder
     * that the code is needed again after three minutes and updates the button label; a failed
     * code changes nothing.
     */
    final void showInputCodeDialog() {
        PadVerifyDialogHelper.showVerifyDialogUnchecked(GoodsMenuActivity.this, true, new PadVerifyDialogFragment.VerifyResultListener() {
            @Override
            public void onVerifyResult(boolean result) {
                if (result) {
                    MakeOrderResetManager.getInstance().beginReset();
                    getPresenter().showLoadingDialog();
                    ToastUtils.show("请与顾客核对菜品，3分钟后需重新输入验证码");
                    refreshMakeOrderButton();
                }
            }

            @Override
            public void onDismissed(DialogInterface dialog) {

            }
        });
    }

    /**
     * Reloads only when there is a current order id.
     */
    @Override
    protected void onNetReconnect() {
        String orderId = DealDataContext.getInstance().getCurrentOrderId();
        Logger2.info(TAG, "onNetReconnect currOrderId = " + orderId);
        if (StringUtils.isNotEmpty((CharSequence) orderId)) {
            reloadLSOrder();
        }
    }
}
