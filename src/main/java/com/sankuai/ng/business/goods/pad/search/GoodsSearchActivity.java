/*
 * Implements a goods search screen. Every edit of the search field sends the whole keyword to the
 * presenter, which answers through the view callbacks that fill or empty the goods grid and
 * refresh the cart bar. Tapping an item, pressing plus or minus, or typing a count goes to the
 * presenter, and its callbacks update the badge count and can play a fly-to-cart animation. The
 * bottom bar shows or hides a cart fragment that is created on first use. A Handler runs the
 * delayed keyboard and finish steps, and verification and order-review dialogs gate leaving the
 * page and placing orders.
 */
package com.sankuai.ng.business.goods.pad.search;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.common.event.BaseEventActivity;
import com.sankuai.ng.business.common.pad.verify.PadVerifyDialogFragment;
import com.sankuai.ng.business.common.pad.verify.PadVerifyDialogHelper;
import com.sankuai.ng.business.common.router.intercps.DinnerUriInterceptor;
import com.sankuai.ng.business.common.service.event.bean.EventMsg;
import com.sankuai.ng.business.common.service.utils.PoiPreferenceUtil;
import com.sankuai.ng.business.goods.common.bean.GoodsItemVO;
import com.sankuai.ng.business.goods.common.bean.GoodsVO;
import com.sankuai.ng.business.goods.common.bean.MandatoryGroupVO;
import com.sankuai.ng.business.goods.common.interfaces.IGoodsMenuService;
import com.sankuai.ng.business.goods.mobile.GoodsMenuContract;
import com.sankuai.ng.business.goods.mobile.GoodsSearchContract;
import com.sankuai.ng.business.goods.mobile.GoodsSearchPresenterImpl;
import com.sankuai.ng.business.goods.mobile.holder.GoodsNumberPeekHolder;
import com.sankuai.ng.business.common.util.PageUtil;
import com.sankuai.ng.business.goods.mobile.utils.CartAnimationUtils;
import com.sankuai.ng.business.goods.mobile.view.ParabolaLayout;
import com.sankuai.ng.business.goods.model.helper.GoodsQuantityHelper;
import com.sankuai.ng.business.goods.pad.FilteredGoodsMenuAdapter;
import com.sankuai.ng.business.goods.pad.MakeOrderCheckerDialog;
import com.sankuai.ng.business.goods.pad.MakeOrderResetManager;
import com.sankuai.ng.business.goods.pad.base.GoodsItemCallback;
import com.sankuai.ng.business.shoppingcart.mobile.common.interfaces.IPickGoodsService;
import com.sankuai.ng.business.shoppingcart.mobile.common.interfaces.callback.CartCloseCallback;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.common.utils.ActivityUtils;
import com.sankuai.ng.common.utils.KeyboardUtils;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.common.utils.StatusBarUtils;
import com.sankuai.ng.common.utils.WindowUtils;
import com.sankuai.ng.common.widget.mobile.ViewClickListener;
import com.sankuai.ng.common.widget.mobile.dialog.NumberInputDialog;
import com.sankuai.ng.commonutils.NumberUtils;
import com.sankuai.ng.commonutils.ToastHelper;
import com.sankuai.ng.common.widget.mobile.view.NumberPeekLayout;
import com.sankuai.ng.common.widget.mobile.view.TipView;
import com.sankuai.ng.common.widget.mobile.view.VibrationTextView;
import com.sankuai.ng.commonutils.CollectionUtils3;
import com.sankuai.ng.commonutils.ToastUtils;
import com.sankuai.ng.deal.common.sdk.goods.GoodsManager;
import com.sankuai.ng.deal.common.sdk.monitor.MonitorHelper;
import com.sankuai.waimai.router.annotation.RouterPage;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.util.ArrayList;
import java.util.List;

@RouterPage(path = "/goods/search", interceptors = {
        DinnerUriInterceptor.class
})
public class GoodsSearchActivity extends BaseEventActivity<GoodsSearchContract.GoodsSearchPresenter>
        implements View.OnClickListener, GoodsSearchContract.GoodsSearchView {

    private static final String TAG = "GoodsSearchActivity";

    // Message codes for mHandler: focus the search field and show the keyboard, hide the keyboard,
    // or finish the activity.
    private static final int WHAT_SHOW_KEYBOARD = 1;
    private static final int WHAT_HIDE_KEYBOARD = 2;
    private static final int WHAT_FINISH = 3;

    private RecyclerView mGoodsMenuRv;
    private EditText mSearchEt;
    private View mDelete;
    private View mEmptyView;

    // Grid column count; the default 4 is replaced by the service value in initGoodsMenuView, and
    // showGoodsList compares against it to decide whether the layout manager must be rebuilt.
    public int mColumnCount = 4;

    private View mShoppingLayout;

    private View mShoppingCartNormalContainer; // 正常结算容器

    private View mShoppingCartDefaultContainer; //底部为空容器

    // Created on first use by getShoppingCartFragment and kept afterwards; it stays null if no
    // IPickGoodsService is registered.
    private Fragment cartFragment;

    private IGoodsMenuService goodsMenuService;

    private AppCompatTextView mGoCheckView;

    private LinearLayout mGoShoppingView;

    private AppCompatTextView mTotalPriceTV;

    private VibrationTextView mDishCount;
    // Replaced by a new instance whenever initGoodsMenuView runs again, so the previous adapter's
    // items are not reused.
    private FilteredGoodsMenuAdapter mMenuSearchAdapter;

    //整体布局消失回调
    private CartCloseCallback mOnDismissListener = () -> CartAnimationUtils.showCartPanel(
            findViewById(R.id.shopping_container), findViewById(R.id.shopping_container_bg),
            mGoShoppingView,
            mGoCheckView);
    // Keyboard steps are posted here with a delay rather than run directly, so that the search
    // field is focused after layout and the page finishes only after the hide request. Returning
    // false lets the Handler's own handleMessage run too.
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            int msgFinal = msg.what;
            if (WHAT_SHOW_KEYBOARD == msgFinal) {
                // The field must be made focusable and focused before showSoftInput, or the
                // keyboard has no target.
                mSearchEt.setFocusable(true);
                mSearchEt.setFocusableInTouchMode(true);
                mSearchEt.requestFocus();
                KeyboardUtils.showSoftInput(GoodsSearchActivity.this);
            } else if (WHAT_FINISH == msgFinal) {
                finish();
            } else if (WHAT_HIDE_KEYBOARD == msgFinal) {
                KeyboardUtils.hideSoftInput(GoodsSearchActivity.this, mSearchEt);
            }
            return false;
        }
    });
    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Every change, including a deletion down to empty text, runs a search, so clearing
            // the field also sends the empty keyword to the presenter.
            if (s != null) {
                doSearch();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    // Stored as a field so the adapter gets one stable listener; it forwards the tapped view's tag
    // to dealWithSelection.
    private View.OnClickListener mSelectImpl = this::onSelectItemClick;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is handled, so each touch runs this once. The keyboard is hidden either
        // way and the same system UI flags are applied again, because showing the keyboard can
        // change them.
        if (ev != null && ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = this.getCurrentFocus();
            // When the search field has focus, only a touch outside it hides the keyboard;
            // otherwise the activity's keyboard is hidden outright.
            if (v instanceof EditText) {
                KeyboardUtils.hideSoftInputOnOutsideTouch(v, ev);
                WindowUtils.setSystemUiVisibility(4102, getWindow());
            } else {
                // 如果不是，说明点击其他位置需要隐藏键盘
                KeyboardUtils.hideActivitySoftInput(this);
                WindowUtils.setSystemUiVisibility(4102, getWindow());
            }
        }
        // The event is always passed on, so the touched view still gets the click after the
        // keyboard handling.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean showTitlebar() {
        return false;
    }

    @Override
    public void initView() {
        // Views and the adapter are built before getPresenter().init(), so any view callback that
        // init triggers finds them non-null.
        initHeaderView();
        initGoodsMenuView();
        initShoppingCartView();
        initEmptyView();
        StatusBarUtils.setStatusBarColor(this, -1);
        getPresenter().init();
        showContent();
        //延迟400ms获取焦点 弹出键盘
        mHandler.sendEmptyMessageDelayed(WHAT_SHOW_KEYBOARD, 400);
        if (PoiPreferenceUtil.getDishMode() == 2) {
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Event registration is paired with unregistration in onPause, so the presenter gets
        // events only while the page is in the foreground.
        getPresenter().registerEvents();
    }

    @Override
    protected void onPause() {
        super.onPause();
        getPresenter().unregisterEvents();
    }

    @Override
    public void selectKeywordAndShowKeyboard() {
        if (mSearchEt != null) {
            // Runs only when there is text. Selecting all of it lets the next keystroke replace
            // the old keyword. Removing any pending show message leaves a single delayed keyboard
            // request queued.
            if (!TextUtils.isEmpty(mSearchEt.getText())) {
                mSearchEt.selectAll();
                mHandler.removeMessages(WHAT_SHOW_KEYBOARD);
                mHandler.sendEmptyMessageDelayed(WHAT_SHOW_KEYBOARD, 400);
            }
        }
    }

    private void initHeaderView() {
        FrameLayout headerContainerView = (FrameLayout) findViewById(R.id.dish_header_container);
        // The header is inflated into its container before the lookups below, because et_search
        // and the two buttons live in that header layout.
        View headerView = getLayoutInflater().inflate(R.layout.nw_pad_goods_search_header, headerContainerView, false);
        headerContainerView.addView(headerView);
        mSearchEt = (EditText) findViewById(R.id.et_search);
        mDelete = findViewById(R.id.cart_search_delete);
        mDelete.setOnClickListener(this);
        View mCancel = findViewById(R.id.cart_search_cancel);
        mCancel.setOnClickListener(this);
        // The watcher is added last, so inflating and wiring the header triggers no search.
        mSearchEt.addTextChangedListener(mTextWatcher);
    }

    protected void initGoodsMenuView() {
        goodsMenuService = ServiceLocator.getService(IGoodsMenuService.class);
        // The column count comes from the goods menu service, so grid width follows its image mode
        // setting.
        mColumnCount = goodsMenuService.getImageColumnCount();
        mGoodsMenuRv = (RecyclerView) findViewById(R.id.rv_goods_menu);
        mGoodsMenuRv.setLayoutManager(new WrapGridLayoutManager(this, mColumnCount, GridLayoutManager.VERTICAL, false));
        // The adapter gets three handlers: plus, minus and typed counts (mNumberImpl); the select
        // control (mSelectImpl); and whole-item clicks (mDishItemClickImpl).
        mMenuSearchAdapter = new FilteredGoodsMenuAdapter(mNumberImpl, mSelectImpl, mDishItemClickImpl);
        mGoodsMenuRv.setAdapter(mMenuSearchAdapter);
    }

    private void initShoppingCartView() {
        mShoppingLayout = findViewById(R.id.shopping_layout);
        mShoppingCartNormalContainer = findViewById(R.id.pad_dish_cart_normal_container);
        mShoppingCartDefaultContainer = findViewById(R.id.pad_dish_cart_default_container);
        // The empty-cart container only shows a hint toast; updateShoppingCartInfo decides which
        // of the two containers is visible.
        mShoppingCartDefaultContainer.setOnClickListener(GoodsSearchActivity::showEmptyCartHint);

        mGoCheckView = (AppCompatTextView) findViewById(R.id.go_check);
        // The check button only asks the presenter for its loading dialog; whatever follows is
        // left to the presenter.
        mGoCheckView.setOnClickListener(this::showCartLoading);
        findViewById(R.id.shopping_container_bg).setOnClickListener(this::onGoCartClick);
        mTotalPriceTV = (AppCompatTextView) findViewById(R.id.cart_total_price);
        mDishCount = findViewById(R.id.cart_count);

        mGoShoppingView = findViewById(R.id.go_shopping);
        mGoShoppingView.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                toggleShoppingCart();
            }
        });
    }

    // Called at the start of both list callbacks to undo a previous showEmpty, which hides the
    // list and shows the empty view.
    private void showContent() {
        mEmptyView.setVisibility(View.GONE);
        mGoodsMenuRv.setVisibility(View.VISIBLE);
    }

    private void showCartLoading(View clickedView) {
        getPresenter().showLoadingDialog();
    }

    private static void showEmptyCartHint(View clickedView) {
        ToastUtils.show(ResourceUtils.getString(R.string.nw_pad_cart_empty_hint));
    }

    private void onGoCartClick(View view) {
        toggleShoppingCart();
    }

    private Fragment getShoppingCartFragment() {
        // Built once and cached. The dismiss listener is handed to the service when the fragment
        // is obtained, so closing the cart from inside resets this page's cart views.
        if (cartFragment == null) {
            IPickGoodsService pickGoodsService = ServiceLocator.getService(IPickGoodsService.class);
            if (pickGoodsService != null) {
                cartFragment = (Fragment) pickGoodsService.subscribeCallback(mOnDismissListener);
            }
        }
        return cartFragment;
    }

    private void toggleShoppingCart() {
        // Whether the fragment is currently added decides between hiding and showing, so repeated
        // taps alternate. On hide the status bar returns to the default color; on show it becomes
        // translucent while the cart overlays the page.
        if (cartFragment != null && cartFragment.isAdded()) {
            CartAnimationUtils.closeCartPanel(cartFragment, getSupportFragmentManager(), findViewById(R.id.shopping_container),
                    findViewById(R.id.shopping_container_bg), mGoShoppingView, mGoCheckView,
                    this::resetStatusBar);
        } else {
            writeMC("b_eco_q99ixbpr_mc");
            // Looked up on every show, but getShoppingCartFragment returns the cached instance
            // after the first call.
            cartFragment = getShoppingCartFragment();
            CartAnimationUtils.toggleCartPanel(cartFragment, getSupportFragmentManager(), R.id.shopping_container,
                    findViewById(R.id.shopping_container),
                    findViewById(R.id.shopping_container_bg), mGoShoppingView, mGoCheckView,
                    this::setTranslucentStatusBar);
        }
    }

    private void setTranslucentStatusBar() {
        StatusBarUtils.setStatusBarColor(this, ResourceUtils.getColor(R.color.NcTranslucentBlack));
    }

    private void resetStatusBar() {
        StatusBarUtils.setStatusBarColor(this, -1);
    }

    private void initEmptyView() {
        mEmptyView = findViewById(R.id.tv_empty);
    }

    @Override
    public void onClick(View v) {
        int vid = v.getId();
        // Cancel hides the keyboard first and finishes 100 ms later through the handler, giving
        // the hide request time to take effect before the window goes away.
        if (R.id.cart_search_cancel == vid) {
            KeyboardUtils.hideSoftInput(this, mSearchEt);
            //延迟自动关闭该页面
            mHandler.sendEmptyMessageDelayed(WHAT_FINISH, 100);
            //埋点退出搜索
            MonitorHelper.report("退出搜索");
        } else if (R.id.cart_search_delete == vid) {
            // Clearing the text fires the watcher, which searches with the empty keyword and hides
            // this delete button.
            mSearchEt.setText("");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.goods_activity_search;
    }

    private void doSearch() {
        if (mSearchEt != null && mSearchEt.getText() != null) {
            // The full current text is sent each time, not the changed part, so the presenter
            // always works from the complete keyword.
            String keywords = mSearchEt.getText().toString();
            Logger2.error(TAG, "搜索：" + keywords);
            getPresenter().setKeyword(keywords);
            if (TextUtils.isEmpty(keywords)) {
                // INVISIBLE rather than GONE keeps the button's space, so the header layout does
                // not shift as text appears or disappears.
                mDelete.setVisibility(View.INVISIBLE);
            } else {
                mDelete.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void showEmpty() {
        mEmptyView.setVisibility(View.VISIBLE);
        mGoodsMenuRv.setVisibility(View.GONE);
    }

    @Override
    public void updateGoodsListUI() {
        // The adapter's current items are handed back to the presenter only when the list is not
        // empty; the adapter is notified either way, so count changes on visible items redraw.
        List<GoodsItemVO> mGoodsList = mMenuSearchAdapter.getItems();
        if (!CollectionUtils3.isEmpty(mGoodsList)) {
            getPresenter().showGoods(mGoodsList);
        }
        mMenuSearchAdapter.notifyDataSetChanged();
    }

    protected NumberPeekLayout.NumberPeekCallback mNumberImpl = new NumberPeekLayout.NumberPeekCallback() {
        // Plus taps less than 400 ms after the last recorded one keep the earlier start rectangle,
        // so quick repeated taps share one animation origin.
        private static final long CLICK_INTERVAL_MS = 400L;

        private final Rect visibleRect = new Rect();
        private long lastClickTime = 0L;

        @Override
        public boolean onPlusIntercept(View view, int count) {
            if (System.currentTimeMillis() - lastClickTime > CLICK_INTERVAL_MS) {
                lastClickTime = System.currentTimeMillis();
                view.getGlobalVisibleRect(visibleRect);
            }
            // The count control sits two levels below the NumberPeekLayout, whose tag holds the
            // GoodsItemVO; taps whose tag is not a GoodsItemVO do nothing.
            NumberPeekLayout parent = (NumberPeekLayout) view.getParent().getParent();
            Object tag = parent.getTag();
            if (tag instanceof GoodsItemVO) {
                GoodsItemVO goodsItem = (GoodsItemVO) tag;
                KeyboardUtils.hideSoftInputByToken(GoodsSearchActivity.this, view.getApplicationWindowToken());
                // On success with needReload the whole search and cart are reloaded. Otherwise the
                // badge and the goods' picking count take the count held by GoodsManager. On
                // failure the badge goes back to the count passed in.
                getPresenter().addGoodsItemWithCallback(goodsItem, (result, needReload) -> {
                    if (result != null && result.isSuccess() != null && result.isSuccess()) {
                        if (needReload != null && needReload) {
                            Logger2.info(TAG, "onPlus");
                            reloadOrder();
                        } else {
                            int itemCount = GoodsManager.getInstance().getPickingCount(goodsItem.getGoodsVO().getId());
                            parent.setCount(itemCount);
                            goodsItem.getGoodsVO().setPickingCount(itemCount);
                            if (isNeedToStartAnimation()) {
                                // The animation shows how far the count moved. For example, if the
                                // layout passed 2 and GoodsManager now holds 3, the tip reads 1;
                                // abs keeps the number positive if the held count is lower.
                                startParabolaAnimation(visibleRect, Math.abs(itemCount - count));
                            }
                            getPresenter()
                                    .onGoodsCountChanged(goodsItem.getGoodsVO().getId(), false);
                        }
                    } else {
                        parent.setCount(count);
                    }
                    return view;
                });
            }
            return true;
        }

        @Override
        public boolean onReduceIntercept(View view, int count) {
            NumberPeekLayout parent = (NumberPeekLayout) view.getParent().getParent();
            Object tag = parent.getTag();
            if (tag instanceof GoodsItemVO) {
                GoodsItemVO goodsItem = (GoodsItemVO) tag;
                KeyboardUtils.hideSoftInputByToken(GoodsSearchActivity.this, view.getApplicationWindowToken());
                // Minus goes through addSpecGoodsItem with the same result handling as plus, but
                // it reverts to the passed count on failure and plays no animation.
                getPresenter().addSpecGoodsItem(goodsItem, (result, needReload) -> {
                    if (result != null && result.isSuccess() != null && result.isSuccess()) {
                        if (needReload != null && needReload) {
                            Logger2.info(TAG, "onReduce");
                            reloadOrder();
                        } else {
                            // After a successful reduce, the badge takes the count held by
                            // GoodsManager rather than the layout's own value.
                            parent.setCount(GoodsManager.getInstance().getPickingCount(goodsItem.getGoodsVO().getId()));
                            GoodsQuantityHelper.getCount(goodsItem.getGoodsVO());
                            getPresenter().onGoodsCountChanged(goodsItem.getGoodsVO().getId(), false);
                        }
                    } else {
                        parent.setCount(count);
                    }
                    return view;
                });
            }
            return false;
        }

        @Override
        public void onCountUpdated(View view, int currentCount) {
        }

        @Override
        public boolean onNumberInput(NumberInputDialog dialog, View pickView, double num) {
            NumberPeekLayout parent = (NumberPeekLayout) pickView.getParent().getParent();
            Object tag = parent.getTag();
            if (tag instanceof GoodsItemVO) {
                GoodsItemVO goodsItem = (GoodsItemVO) tag;
                GoodsVO goods = goodsItem.getGoodsVO();
                if (goods == null) {
                    return false;
                }

                // 四舍五入
                int count = (int) (num + 0.5);
                int singleCount = (int) (goods.getMinCount() + 0.5);

                if (count < singleCount) {
                    ToastHelper.show("起售数为" + singleCount);
                } else {
                    // Only counts at or above the rounded minimum reach submitCount, which gets
                    // the dialog and the layout along with the presenter.
                    GoodsNumberPeekHolder.submitCount(
                            goodsItem,
                            count,
                            dialog,
                            parent,
                            (GoodsMenuContract.GoodsMenuPresenter) getPresenter());
                }
            }
            // Returns false both when the count is turned away and when it is submitted.
            return false;
        }

    };

    @Override
    public void startParabolaAnimation(Object fromRect, int plusCount) {
        // Anything that is not a Rect, including null, skips the animation. The flight ends at the
        // on-screen bounds of the cart count badge.
        Rect visibleRect = fromRect instanceof Rect ? (Rect) fromRect : null;
        if (visibleRect != null && mDishCount != null) {
            ParabolaLayout parabolaLayout = new ParabolaLayout(this);
            View content = getLayoutInflater().inflate(R.layout.nw_pad_tip_view, parabolaLayout, false);
            TipView tipView = content.findViewById(R.id.tip_count);
            tipView.setText(String.valueOf(plusCount));

            parabolaLayout.setContent(content);
            Rect toRect = new Rect();
            mDishCount.getGlobalVisibleRect(toRect);
            parabolaLayout.startParabola(this, visibleRect, toRect);
        }
    }

    @Override
    public void showGoodsList(List<GoodsItemVO> goodsList) {
        showContent();
        int oldColumnCount = mColumnCount;
        int imageColumnCount = goodsMenuService.getImageColumnCount();

        // The layout manager is rebuilt only when the service's column count differs from the one
        // in use, so an ordinary search result reuses the existing grid.
        if (imageColumnCount != oldColumnCount) {
            //图片模式 重设层级
            mColumnCount = imageColumnCount;
            mGoodsMenuRv.setLayoutManager(new WrapGridLayoutManager(this, mColumnCount, GridLayoutManager.VERTICAL, false));
        }

        mMenuSearchAdapter.setItems(goodsList);
    }

    @Override
    public void showEmptyGoodsListUI() {
        showContent();
        // A new empty list clears the grid but keeps it visible, unlike showEmpty, which swaps in
        // the empty view.
        mMenuSearchAdapter.setItems(new ArrayList<>());
    }

    @Override
    public GoodsSearchContract.GoodsSearchPresenter createPresenter() {
        return new GoodsSearchPresenterImpl();
    }


    @Override
    public void reloadLSOrder() {

    }

    @Override
    public void reloadOrder() {
        Logger2.info(TAG, "reloadOrder ");
        // Reloading re-runs the current keyword through doSearch and then asks the presenter to
        // refresh the cart info.
        doSearch();
        getPresenter().refreshShoppingCartInfo(true);

    }

    @Override
    protected void doMsgOperation(EventMsg eventMsg) {
        if (eventMsg != null) {
            int ops = eventMsg.getOps();
            // Events with ops 4 or 128 go to launchMainActivity and are not passed to the base
            // class; all other non-null events are; a null event is ignored.
            if (ops == 4 || ops == 128) {
                launchMainActivity();
                return;
            }
            super.doMsgOperation(eventMsg);
        }
    }

    @Override
    public void launchMainActivity() {
        // Refused while the page is not resumed, so the verify dialog is never shown over a paused
        // page.
        if (!mIsResumed) {
            Logger2.error(TAG, "page is paused, launchMainActivity denied");
            return;
        }

        writeMC("b_eco_su2rp6kz_mc");
        PadVerifyDialogHelper.showVerifyDialog(this, false, new PadVerifyDialogFragment.VerifyResultListener() {
            @Override
            public void onVerifyResult(boolean isSuccess) {
                // Only a successful verification marks the page as exiting and jumps to the table
                // main page; a failure or dismissal leaves the user on this page.
                if (isSuccess) {
                    setExisting(true);
                    PageUtil.jumpToTableMain();
                }
            }

            @Override
            public void onDismissed(DialogInterface dialog) {

            }
        });
    }

    private void onSelectItemClick(View clickedView) {
        // The tapped view's tag is cast without a type check; a null tag reaches
        // dealWithSelection, which ignores it.
        GoodsItemVO data = (GoodsItemVO) clickedView.getTag();
        KeyboardUtils.hideSoftInputByToken(GoodsSearchActivity.this, clickedView.getApplicationWindowToken());
        dealWithSelection(data);
    }

    private GoodsItemCallback mDishItemClickImpl = this::dealWithSelection;

    final boolean isNeedToStartAnimation() {
        // Animations run only while the page is resumed and no fragment is on the back stack, so
        // they are skipped while the cart fragment is pushed over the page.
        return mIsResumed && getSupportFragmentManager().getBackStackEntryCount() == 0;
    }

    private void dealWithSelection(GoodsItemVO data) {

        if (data == null) {
            return;
        }

        writeMC("b_eco_2fpzx28h_mc");
        // No goods are added once the activity is finishing, for example during the delayed finish
        // after cancel.
        if (!isFinishing()) {
            getPresenter().addGoodsItem2(data);
        }
    }


    @Override
    public void updateShoppingCartInfo(int cartCount, long priceSum, boolean flash) {
        // A count of zero or less shows the empty-cart container and a "0" badge without
        // vibration.
        boolean countIsZero = cartCount <= 0;
        mShoppingCartDefaultContainer.setVisibility(countIsZero ? View.VISIBLE : View.GONE);
        mShoppingCartNormalContainer.setVisibility(countIsZero ? View.GONE : View.VISIBLE);
        //数量角标
        if (countIsZero) {
            mDishCount.setVibration("0", false);
        } else {
            CharSequence previousTitle = mDishCount.getText();
            // The badge vibrates only if flash is set, the badge already had text, and the new
            // count is larger than the old one, for example "10" after "9".
            String newTitle = String.valueOf(cartCount);
            mDishCount.setVibration(newTitle,
                    flash && !TextUtils.isEmpty(previousTitle) && (newTitle.length() > previousTitle.length()
                            || (newTitle.length() == previousTitle.length() && newTitle.compareTo(previousTitle.toString()) > 0)));
        }
        String priceContent = "0.00";
        // A negative total is shown as "0.00" and logged instead of being formatted.
        if (priceSum < 0) {
            priceContent = "0.00";
            Logger2.infoMessage("极端情况菜品优惠满减后小于服务费价格");
        } else {
            priceContent = NumberUtils.formatPrice(priceSum);
        }
        //总额度
        mTotalPriceTV.setText(getString(R.string.nw_pad_dish_price, priceContent));

        // Each cart refresh ends by selecting the keyword and queueing the keyboard again, so the
        // user can type a new search right after adding goods.
        selectKeywordAndShowKeyboard();
    }

    @Override
    public void showOpenDealChoice(List<MandatoryGroupVO> list) {

    }

    @Override
    public boolean shouldStartOrderReview() {
        return MakeOrderResetManager.getInstance().isResetEnabled();
    }

    @Override
    public Single<Boolean> showVerifyCodeDialog() {
        // The verify dialog is shown on each subscription. Only onVerifyResult emits, so closing
        // the dialog without a result leaves the Single pending.
        return Single.create(new SingleOnSubscribe<Boolean>() {
            @Override
            public void subscribe(SingleEmitter<Boolean> emitter) throws Exception {
                PadVerifyDialogHelper.showVerifyDialog(GoodsSearchActivity.this, true, new PadVerifyDialogFragment.VerifyResultListener() {
                    @Override
                    public void onVerifyResult(boolean isSuccess) {
                        emitter.onSuccess(isSuccess);
                    }

                    @Override
                    public void onDismissed(DialogInterface dialog) {

                    }
                });
            }
        });
    }

    @Override
    public void showOrderReviewDialog() {
        // The dialog is attached to whichever FragmentActivity is on top, which need not be this
        // page; if the top activity is not a FragmentActivity, nothing is shown.
        Activity activity = ActivityUtils.getTopActivity();
        if (activity instanceof FragmentActivity) {
            FragmentActivity fragmentActivity = (FragmentActivity) activity;
            MakeOrderCheckerDialog checkerDialog = new MakeOrderCheckerDialog();
            checkerDialog.show(fragmentActivity.getSupportFragmentManager(), "GoodsSearchActivity");
            checkerDialog.setCallback(new MakeOrderCheckerDialog.CheckerListener() {
                @Override
                public void onOrderCancelled() {
                    showInputCodeDialog();
                }

                @Override
                public Observable<Boolean> requestCall() {
                    showLoading("正在呼叫...");
                    // Loading is dismissed on the first result or on an error; a false result and
                    // an error both show the same failure toast.
                    return getPresenter().observeCartVisible()
                            .doOnNext(result -> {
                                dismissLoading();
                                if (!result) {
                                    showToast("呼叫服务员失败");
                                }
                            })
                            .doOnError(throwable -> {
                                dismissLoading();
                                showToast("呼叫服务员失败");
                            });
                }
            });
        }
    }

    final void showInputCodeDialog() {
        // On successful verification the reset period starts, the presenter shows its loading
        // dialog, and the check button's label is refreshed to match the new reset state.
        PadVerifyDialogHelper.showVerifyDialogUnchecked(GoodsSearchActivity.this, true, new PadVerifyDialogFragment.VerifyResultListener() {
            @Override
            public void onVerifyResult(boolean isSuccess) {
                if (isSuccess) {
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

    @Override
    public void refreshMakeOrderButton() {
        if (mGoCheckView != null) {
            // The label follows the same reset flag that shouldStartOrderReview returns, so the
            // button text and the review decision always agree.
            if (MakeOrderResetManager.getInstance().isResetEnabled()) {
                mGoCheckView.setText("点好了");
            } else {
                mGoCheckView.setText("去下单");
            }
        }
    }

    @Override
    public void jumpToPlaceOrderPage() {
        PageUtil.jumpToConfirmOrder();
    }

    @Override
    public void onGoodsImageTypeChange() {
        // A change of image mode rebuilds the grid: a new column count, layout manager and
        // adapter.
        initGoodsMenuView();
    }

}
