/*
 * Runs the dish search screen for one table order, where a waiter types a keyword, filters the
 * order's dishes and adjusts their counts in the cart. The searchable list is taken once in
 * onCreate from the shared DishCart manager, skipping groups and dishes in the "特价菜" group. Text
 * changes go through mTextWatcher to updateSearch, either directly or through the throttle helper,
 * and findOrderDishesByKey ranks matches by where the keyword first appears. Count changes from
 * list rows are written to the per-table cart mDishCart. The cart's observer then clears the
 * search and refreshes rows, and a 60-second timer keeps redrawing the list until onDestroy.
 */
package com.sankuai.erp.waiter.ng.dish.menu;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.erp.base.service.utils.StatusBarUtils;
import com.sankuai.erp.platform.util.SafeHandler;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.ng.base.WaiterBaseActivity;
import com.sankuai.erp.waiter.ng.config.ConfigCenter;
import com.sankuai.erp.waiter.ng.dish.menu.data.DishCart;
import com.sankuai.erp.waiter.ng.dish.menu.data.event.DishEvent;
import com.sankuai.erp.waiter.ng.dish.menu.manager.DishMenuCache;
import com.sankuai.erp.waiter.ng.dish.menu.manager.DishMenuDialogManager;
import com.sankuai.erp.waiter.ng.dish.menu.utils.OrderDishUtils;
import com.sankuai.erp.waiter.ng.dish.menu.utils.TextStyles;
import com.sankuai.erp.waiter.ng.dish.menu.view.adapter.DishMenuAdapter;
import com.sankuai.erp.waiter.ng.dish.menu.view.adapter.DishMenuAdapter2;
import com.sankuai.erp.waiter.ng.dish.stock.SellingOffManager;
import com.sankuai.erp.waiter.ng.dish.stock.SellingOffRequest;
import com.sankuai.erp.waiter.ng.event.action.RefreshAction;
import com.sankuai.erp.waiter.ng.order.GoodsRequestFactory;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.erp.waiter.ng.tech.util.ThrottleLatestQueueHelper;
import com.sankuai.erp.waiter.ng.widget.NumberPeekLayoutV2;
import com.sankuai.erp.waiter.ng.widget.ToastUtils;
import com.sankuai.erp.waiter.ng.widget.WaiterNumberInputPopupWindowFragment;
import com.sankuai.erp.waiter.service.core.utils.BusinessMonitor;
import com.sankuai.erp.waiter.utils.KeyboardUtils;
import com.sankuai.erp.waiter.widget.ThrottledClickListener;
import com.sankuai.erp.platform.util.StringUtil2;
import com.sankuai.ng.rxbus.RxBus;
import com.sankuai.sjst.local.server.utils.UUIDUtil;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosComboV1TO;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosGoodsSpuV1TO;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Observable;
import java.util.Observer;

/**
 * 点菜搜索页面
 */

public class DishSearchActivity extends WaiterBaseActivity {


    /**
     * Tag for LoganLogger entries; TABLE_ORDER_ID is the intent extra key shared by launch and
     * onCreate.
     */
    private static final String TAG = DishSearchActivity.class.getSimpleName();
    private static final String TABLE_ORDER_ID = "TABLE_ORDER_ID";

    /**
     * Message codes handled by mHandler; the numeric values only need to be distinct from each
     * other.
     */
    private static final int WHAT_SHOW_KEYBOARD = 1;
    private static final int WHAT_FINISH = 3;
    private static final int WHAT_HIDE_KEYBOARD = 2;
    private static final int WHAT_SHOW_DETAIL = 4;

    @BindView(R.id.cart_content_layout)
    public RecyclerView mContentLayout;

    @BindView(R.id.cart_empty_layout)
    public LinearLayout mEmptyLayout;

    /**
     * 搜索输入框
     */
    @BindView(R.id.cart_search_edit)
    public EditText mSearchEt;

    /**
     * 删除搜索关键
     */
    @BindView(R.id.cart_search_delete)
    public View mDelete;

    /**
     * Per-table cart from DishMenuCache; every count change from the row callbacks is applied to
     * this object, not to the searchable list.
     */
    private DishCart mDishCart;
    private DishMenuAdapter mDishAdapter;

    /**
     * 可搜索的点菜数据
     */
    private List<OrderDishBean> mOrderDishes;

    /**
     * Used only when the enableTableRequestBuffer config is on: afterTextChanged submits a request
     * and the throttled stream subscribed in setupTextSearchObserver calls onSearchDebounced.
     */
    private ThrottleLatestQueueHelper mThrottleLatestQueueHelper = new ThrottleLatestQueueHelper(400);

    /**
     * Posting delayed messages here lets keyboard, finish and detail actions run after the current
     * input or click event has finished.
     */
    private SafeHandler mHandler = new SafeHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            int what = msg.what;
            // The field is made focusable in touch mode and focused before the keyboard is shown,
            // since the keyboard is opened for that view.
            if (WHAT_SHOW_KEYBOARD == what) {
                mSearchEt.setFocusable(true);
                mSearchEt.setFocusableInTouchMode(true);
                mSearchEt.requestFocus();
                KeyboardUtils.showKeyboard(mSearchEt);
            } else if (WHAT_FINISH == what) {
                finish();
            } else if (WHAT_HIDE_KEYBOARD == what) {
                KeyboardUtils.hideKeyboard(mSearchEt);
            } else if (WHAT_SHOW_DETAIL == what) {
                OrderDishBean orderDishBean = (OrderDishBean) msg.obj;
                onComplexSelectClick(orderDishBean);
            }
            return false;
        }
    });

    /**
     * Interval between timed list redraws; MSG_TIMER_SALE_UPDATE is the only message code used on
     * mTimerSaleHandler.
     */
    private static final long TIMER_SALE_UPDATE_INTERVAL = 60 * 1000;
    private static final int MSG_TIMER_SALE_UPDATE = 0;

    /**
     * Kept apart from mHandler so stopTimerSaleInterval can remove the timer message without
     * touching keyboard or detail messages.
     */
    private SafeHandler mTimerSaleHandler = new SafeHandler(this::onTimerMessage);

    /**
     * Row callbacks from the count stepper; each one clones the tapped dish and passes the clone
     * to mDishCart, then logs the change when the manager's DishCart has an order.
     */
    private final NumberPeekLayoutV2.NumberPeekCallback mOnNumberPeekLayoutCallback = new NumberPeekLayoutV2.NumberPeekCallback() {

        @Override
        public boolean onPlusIntercept(View view, int step) {
            KeyboardUtils.hideKeyboard(view);
            // The plus view sits two levels below the NumberPeekLayoutV2, and the dish bean is
            // read from that layout's tag, not from the plus view.
            NumberPeekLayoutV2 layout = (NumberPeekLayoutV2) view.getParent().getParent();
            if (view.getTag() != null && OrderDishBean.class.isInstance(layout.getTag())) {
                OrderDishBean dish = OrderDishBean.class.cast(layout.getTag());
                if (dish != null) {
                    SellingOffRequest request = new SellingOffRequest.SellingOffRequestBuilder()
                            .setPrimaryDish(dish)
                            .build();
                    // Stock is checked for the layout's step amount before increasing; if the
                    // check fails, nothing changes and the method still returns true.
                    if (SellingOffManager.getInstance().checkStock(request, layout.getStep())) {
                        layout.increase();
                        // Only the units added by this tap go to the cart: for example, a count of
                        // 3 after increase with step 2 adds a clone with count 1, while a result
                        // of 0 or less stops here.
                        int newAddCount = layout.getCount() - step;
                        if (newAddCount <= 0) {
                            return true;
                        }
                        OrderDishBean copyBean = dish.cloneCompleted();
                        // The clone gets a new random value in both no and parentNo, so it does
                        // not share identity with the tapped dish; count and spuCount are both set
                        // to the added amount.
                        copyBean.dish.no = copyBean.dish.parentNo = UUIDUtil.randomUUID();
                        copyBean.dish.count = newAddCount;
                        copyBean.dish.spuCount = newAddCount;
                        mDishCart.addDishAndNotify(copyBean);
                        // 记录关键操作日志
                        if (com.sankuai.erp.waiter.ng.dish.menu.manager.DishCart.getInstance().getOrder() != null) {
                            BusinessMonitor.logOrderBooking("增加菜品", com.sankuai.erp.waiter.ng.dish.menu.manager.DishCart.getInstance().getOrder().getOrderId(),
                                    GoodsRequestFactory.buildDishListText(Collections.singletonList(copyBean)), "", 0, 0);
                        }
                    }
                }
            }
            return true;
        }

        @Override
        public boolean onReduceIntercept(View view, int count) {
            // Unlike the plus path, the dish comes from the reduce view's own tag, and the amount
            // to deduct is OrderDishUtils.getIncrementCount of the clone, not the count argument.
            // Returning false is the only result here.
            KeyboardUtils.hideKeyboard(view);
            OrderDishBean dishBean = (OrderDishBean) view.getTag();
            OrderDishBean copyBean = dishBean.cloneCompleted();
            copyBean.dish.count = OrderDishUtils.getIncrementCount(copyBean);
            mDishCart.deductDish(copyBean);
            // 记录关键操作日志
            if (com.sankuai.erp.waiter.ng.dish.menu.manager.DishCart.getInstance().getOrder() != null) {
                BusinessMonitor.logOrderBooking("减少菜品", com.sankuai.erp.waiter.ng.dish.menu.manager.DishCart.getInstance().getOrder().getOrderId(),
                        GoodsRequestFactory.buildDishListText(Collections.singletonList(copyBean)), "", 0, 0);
            }
            return false;
        }

        @Override
        public void onCountUpdated(View view, int count) {
            // Called with the layout's new count; the clone carries that full count to consumeDish
            // rather than a difference.
            OrderDishBean dishBean = (OrderDishBean) view.getTag();
            OrderDishBean copyBean = dishBean.cloneCompleted();
            copyBean.dish.count = count;
            mDishCart.consumeDish(copyBean);
            // 记录关键操作日志
            if (com.sankuai.erp.waiter.ng.dish.menu.manager.DishCart.getInstance().getOrder() != null) {
                BusinessMonitor.logOrderBooking("修改菜品数量", com.sankuai.erp.waiter.ng.dish.menu.manager.DishCart.getInstance().getOrder().getOrderId(),
                        GoodsRequestFactory.buildDishListText(Collections.singletonList(copyBean)), "", 0, 0);
            }
        }

        @Override
        public boolean onNumberInput(WaiterNumberInputPopupWindowFragment window, View view, double newCount) {
            OrderDishBean dishBean = (OrderDishBean) view.getTag();
            OrderDishBean copyBean = dishBean.cloneCompleted();
            // OrderDishUtils.getDishCount gives the least allowed count; a lower input shows a
            // toast with that number and is rejected before any stock check.
            int minCount = OrderDishUtils.getDishCount(copyBean);
            if (newCount < minCount) {
                ToastUtils.show("起售数为" + minCount);
                return false;
            }
            if (copyBean.dish != null && view instanceof TextView) {
                TextView editCountTv = (TextView) view;
                // The clone's count comes from the view's current text, with 0 when it does not
                // parse as an int, while the stock check below uses newCount.
                copyBean.dish.count = StringUtil2.parseIntOrDefault(editCountTv.getText().toString(), 0);
            }
            SellingOffRequest request = new SellingOffRequest.SellingOffRequestBuilder()
                    .setPrimaryDish(copyBean)
                    .setTags(mDishCart.getDishNosBySkuId(copyBean.dish.skuId))
                    .build();
            // The request is tagged with the cart's dish nos for the same skuId. On failure, the
            // stock tip is shown as the popup's unit text and false is returned.
            boolean success = SellingOffManager.getInstance().checkStock(request, newCount);
            if (!success && window != null) {
                window.setUnit(SellingOffManager.getInstance().getStockTip(request));
            }
            return success;
        }
    };

    /**
     * Opens the detail popup for a row; a missing tag is ignored, and the 100 delay lets the
     * keyboard hide first.
     */
    private final View.OnClickListener mCreateSelectViewOnClickListener = new ThrottledClickListener() {
        @Override
        public void onDebouncedClick(View v) {
            OrderDishBean bean = (OrderDishBean) v.getTag();
            if (bean == null) {
                return;
            }
            KeyboardUtils.hideKeyboard(v);
            Message msg = Message.obtain();
            msg.what = WHAT_SHOW_DETAIL;
            msg.obj = bean;
            mHandler.sendMessageDelayed(msg, 100);
        }
    };


    /**
     * Redraws the list and posts the next message with the same interval, so the timer repeats
     * until stopTimerSaleInterval removes it.
     */
    private boolean onTimerMessage(Message msg) {
        if (msg.what == MSG_TIMER_SALE_UPDATE) {
            updateDishContent();
            mTimerSaleHandler.sendEmptyMessageDelayed(MSG_TIMER_SALE_UPDATE, TIMER_SALE_UPDATE_INTERVAL);
        }
        return true;
    }


    /**
     * Runs on every cart notification carrying a DishEvent, including those caused by this
     * screen's own count changes.
     */
    private Observer mCartObserver = new Observer() {
        @Override
        public void update(Observable o, Object arg) {
            if (DishEvent.class.isInstance(arg)) {
                DishEvent event = DishEvent.class.cast(arg);
                if (event != null) {
                    // Clearing the text fires mTextWatcher, which, without buffering, calls
                    // updateSearch with an empty string; that leaves the shown dishes in place and
                    // hides the delete button.
                    mSearchEt.setText("");
                    mHandler.sendEmptyMessageDelayed(WHAT_SHOW_KEYBOARD, 50);
                    // Batch events and multi-dish events redraw the whole list. A single-dish
                    // event updates only that dish.
                    if (event.getIndex() == DishEvent.TYPE_BATCH) {
                        mDishAdapter.notifyDataSetChanged();
                    } else {
                        if (com.sankuai.erp.waiter.service.core.utils.CollectionUtils2.size(event.getDishList()) == 1) {
                            mDishAdapter.notifyDishChanged((OrderDishBean) event.getDishList().get(0));
                        } else {
                            mDishAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        }
    };

    /**
     * An empty or missing tableOrderId makes onCreate finish the activity before any cart or list
     * setup.
     */
    public static void launch(Context context, String tableOrderId) {
        Intent intent = new Intent(context, DishSearchActivity.class);
        intent.putExtra(TABLE_ORDER_ID, tableOrderId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nw_activity_dish_search);
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBarColor(this, Color.WHITE);
        // The early return skips observer and adapter setup, which is why onDestroy checks
        // mDishCart for null.
        String tableOrderId = getIntent().getStringExtra(TABLE_ORDER_ID);
        if (TextUtils.isEmpty(tableOrderId)) {
            finish();
            return;
        }
        mDishCart = DishMenuCache.getInstance().getOrCreateMenu(tableOrderId);
        //监听数据更新
        mDishCart.addObserver(mCartObserver);
        // The adapter starts with no dishes; rows appear only after updateSearch sets a non-empty
        // result.
        mDishAdapter = new DishMenuAdapter2(this, null,
                mDishCart, mOnNumberPeekLayoutCallback, mCreateSelectViewOnClickListener);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mContentLayout.setLayoutManager(mLayoutManager);
        mContentLayout.setAdapter(mDishAdapter);
        mSearchEt.addTextChangedListener(mTextWatcher);
        // Subscribes to the throttled search stream before any text is typed, so buffered input is
        // never lost.
        setupTextSearchObserver();
        showContent();
        // The keyboard is shown after a delay of 400 once the content view is visible.
        mHandler.sendEmptyMessageDelayed(WHAT_SHOW_KEYBOARD, 400);
        //初始化可搜索的数据
        initOrderDishData();

        //收到数据刷新信息
        mDisposable.add(
                RxBus.getDefault().toObservable(RefreshAction.class)
                        .subscribe(this::onRefreshAction)
        );
        //展示数据后触发定时更新状态
        startTimerSaleInterval();
    }

    /**
     * Any RefreshAction on the RxBus redraws the whole list; the null check covers events arriving
     * before the adapter exists.
     */
    public final void onRefreshAction(RefreshAction refreshAction) throws Exception {
        if (mDishAdapter != null) {
            mDishAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 监听搜索输入
     */
    private void setupTextSearchObserver() {
        Disposable disposable = mThrottleLatestQueueHelper.getThrottledStream()
                .subscribe(this::onSearchDebounced);
        mDisposable.add(disposable);
    }

    /**
     * Reads the current field text rather than the emitted value, so the search always uses the
     * latest input; the helper's count is reset first.
     */
    final void onSearchDebounced(Integer throttledValue) {
        mThrottleLatestQueueHelper.resetCount();
        if (mSearchEt.getText() != null) {
            updateSearch(mSearchEt.getText().toString());
        }
    }

    /**
     * 初始化点菜中的套餐、单品商品数据，方便搜索
     */
    private void initOrderDishData() {
        // The searchable list is built once from the manager's visible dishes; later menu changes
        // do not reach it while this screen is open.
        List<OrderDishBean> allDishes = com.sankuai.erp.waiter.ng.dish.menu.manager.DishCart.getInstance().getVisibleDishes();
        mOrderDishes = new ArrayList<>();
        if (com.sankuai.erp.waiter.service.core.utils.CollectionUtils2.isEmpty(allDishes)) {
            return;
        }
        for (OrderDishBean dishBean : allDishes) {
            // Because && binds tighter than ||, a dish is skipped when it is a group itself, or
            // when its parent is a group whose dishGroup equals "特价菜".
            if (dishBean.isGroup() || dishBean.parent != null && dishBean.parent.isGroup() && TextUtils.equals(dishBean.parent.dishGroup, "特价菜")) {
                continue;
            }
            mOrderDishes.add(dishBean);
        }
    }

    /**
     * 启动周期
     */
    private void startTimerSaleInterval() {
        // The first timed redraw happens one full interval after onCreate, not at once.
        if (mTimerSaleHandler != null) {
            mTimerSaleHandler.sendEmptyMessageDelayed(MSG_TIMER_SALE_UPDATE, TIMER_SALE_UPDATE_INTERVAL);
        }
    }

    /**
     * 停止定时更新沽清
     */
    private void stopTimerSaleInterval() {
        if (mTimerSaleHandler != null) {
            mTimerSaleHandler.removeMessages(MSG_TIMER_SALE_UPDATE);
        }
    }

    /**
     * Only redraws rows; the current search result is not recomputed.
     */
    private void updateDishContent() {
        if (mDishAdapter != null) {
            mDishAdapter.notifyDataSetChanged();
        }
    }

    /**
     * showContent and showEmpty always switch the two views in opposite directions, so exactly one
     * is visible.
     */
    private void showContent() {
        mContentLayout.setVisibility(View.VISIBLE);
        mEmptyLayout.setVisibility(View.GONE);
    }

    private void showEmpty() {
        mContentLayout.setVisibility(View.GONE);
        mEmptyLayout.setVisibility(View.VISIBLE);
    }

    private TextWatcher mTextWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Without buffering, each edit searches at once; with it, edits only signal the
            // helper, and the text is read later in onSearchDebounced.
            if (s == null) {
                return;
            }
            // 开启缓冲时节流处理输入，否则直接搜索
            final boolean enableTableRequestBuffer
                    = ConfigCenter.getInstance().businessConfig.enableTableRequestBuffer;
            if (enableTableRequestBuffer) {
                mThrottleLatestQueueHelper.submitRequest();
            } else {
                String txt = s.toString();
                updateSearch(txt);
            }
        }


    };


    /**
     * A non-empty keyword replaces the adapter's dishes with the ranked matches and picks the
     * empty or content view from the result size.
     */
    private void updateSearch(String txt) {
        if (!TextUtils.isEmpty(txt)) {
            List<OrderDishBean> dishes = findOrderDishesByKey(txt);
            if (CollectionUtils2.isEmpty(dishes)) {
                showEmpty();
            } else {
                showContent();
            }
            mDishAdapter.setDishes(dishes);
            mDishAdapter.notifyDataSetChanged();
        } else {
            // Empty text keeps the last results in the adapter and only chooses the view by the
            // item count, so clearing the field does not empty the list.
            if (mDishAdapter.getItemCount() <= 0) {
                showEmpty();
            } else {
                showContent();
            }
        }
        if (TextUtils.isEmpty(txt)) {
            mDelete.setVisibility(View.INVISIBLE);
        } else {
            mDelete.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.cart_search_delete, R.id.cart_search_cancel})
    public void onClick(View v) {
        // Cancel hides the keyboard and finishes after a delay of 100; delete clears the field,
        // which runs the watcher like a manual edit.
        int id = v.getId();
        if (R.id.cart_search_cancel == id) {
            KeyboardUtils.hideKeyboard(mSearchEt);
            mHandler.sendEmptyMessageDelayed(WHAT_FINISH, 100);
        } else if (R.id.cart_search_delete == id) {
            LoganLogger.info(TAG, "清空搜索框");
            mSearchEt.setText("");
        }
    }

    /**
     * 点击展示菜品详情
     */
    public void onComplexSelectClick(OrderDishBean dishBean) {
        // Nothing opens for a null bean, a finishing activity, a bean without extra, or a dish
        // that SellingOffManager reports as not sellable; extra types other than single item or
        // combo are ignored.
        if (dishBean != null && !isFinishing() && dishBean.extra != null) {
            if (!SellingOffManager.getInstance().checkSellable(dishBean)) {
                return;
            }
            if (PosGoodsSpuV1TO.class.isInstance(dishBean.extra)) {
                // 显示单品详情界面
                DishMenuDialogManager.getInstance().showDishCartDetail(getSupportFragmentManager(),
                        dishBean, mDishCart);
            } else if (PosComboV1TO.class.isInstance(dishBean.extra)) {
                // 显示点餐套餐详情界面
                DishMenuDialogManager.getInstance().showFixComboPopup(getSupportFragmentManager(),
                        dishBean, mDishCart);
            }
        }

    }

    /**
     * 在所有可搜索到的订单数据中，根据关键字过滤
     */
    private List<OrderDishBean> findOrderDishesByKey(String key) {
        // A new list is always returned, empty when there is nothing to search or nothing matches,
        // so callers never get null.
        List<OrderDishBean> orderDishBeans = new ArrayList<>();
        if (CollectionUtils2.isEmpty(mOrderDishes)) {
            return orderDishBeans;
        }
        // The name key keeps characters accepted by TextStyles as Chinese, letter or digit and is
        // lowercased; the code key keeps only letters and digits.
        String name = getKeyName(key);
        if (name != null && !TextUtils.isEmpty(name)) {
            name = name.toLowerCase();
        }
        String code = getKeyCode(key);
        LoganLogger.info(TAG, "findOrderDishesByKey: keyName:" + name + ";keyCode:" + code);
        // A dish is tried as a single item first and as a combo only if that fails; the match
        // index is stored in the shared bean's score field.
        for (OrderDishBean dish : mOrderDishes) {
            int score = isGoodsSpuFind(code, name, dish);
            if (score > -1) {
                dish.score = score;
                orderDishBeans.add(dish);
            } else {
                score = isComboFind(code, name, dish);
                if (score > -1) {
                    dish.score = score;
                    orderDishBeans.add(dish);
                }
            }
        }
        if (!com.sankuai.erp.waiter.service.core.utils.CollectionUtils2.isEmpty(orderDishBeans)) {
            // Lower match index sorts first: a keyword found at index 0 of a pinyin ranks before
            // one found at index 2 of another dish's code. Indexes are never negative here, so the
            // subtraction cannot overflow.
            Collections.sort(orderDishBeans, (first, second) -> first.score - second.score);
        }
        return orderDishBeans;
    }

    /**
     * Returns null for empty input and an empty string when no character qualifies; both cases
     * make every code comparison below skip.
     */
    private String getKeyCode(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        char[] charData = key.toCharArray();
        StringBuilder codeBuilder = new StringBuilder();
        for (char c : charData) {
            if (TextStyles.isLetter(c) || TextStyles.isDigit(c)) {
                codeBuilder.append(c);
            }
        }
        return codeBuilder.toString();
    }

    /**
     * Same filtering as getKeyCode with Chinese characters also kept, so the name key is the code
     * key plus any Chinese characters in their original order.
     */
    private String getKeyName(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        char[] charData = key.toCharArray();
        StringBuilder nameBuilder = new StringBuilder();
        for (char c : charData) {
            if (TextStyles.isChinese(c) || TextStyles.isLetter(c) || TextStyles.isDigit(c)) {
                nameBuilder.append(c);
            }
        }
        return nameBuilder.toString();
    }

    /**
     * 判断是否为单品匹配菜品
     */
    private int isGoodsSpuFind(String code, String name, OrderDishBean dish) {
        // Returns -1 when extra is not a single item or when showLimit is set; otherwise returns
        // the first hit among code, pinyin and name, checked in that order.
        PosGoodsSpuV1TO spuV1TO = null;
        int ret = -1;
        if (dish.extra instanceof PosGoodsSpuV1TO) {
            spuV1TO = (PosGoodsSpuV1TO) dish.extra;
        }
        if (spuV1TO != null) {
            if (spuV1TO.showLimit) {
                return ret;
            }
            // Code and pinyin are compared case-insensitively using Locale.US, so the result does
            // not depend on the device language.
            if (!TextUtils.isEmpty(spuV1TO.code) && !TextUtils.isEmpty(code)) {
                ret = spuV1TO.code.toLowerCase(Locale.US).indexOf(code.toLowerCase(Locale.US));
                if (ret > -1) {
                    return ret;
                }
            }
            if (!TextUtils.isEmpty(spuV1TO.pinyin) && !TextUtils.isEmpty(code)) {
                ret = spuV1TO.pinyin.toLowerCase(Locale.US).indexOf(code.toLowerCase(Locale.US));
                if (ret > -1) {
                    return ret;
                }
            }

            // The dish name is lowercased with the default locale, matching how the name key was
            // lowercased in findOrderDishesByKey.
            String dishName = spuV1TO.name;
            if (!TextUtils.isEmpty(dishName)) {
                dishName = dishName.toLowerCase();
            }
            if (!TextUtils.isEmpty(dishName) && !TextUtils.isEmpty(name)) {
                ret = dishName.indexOf(name);
                if (ret > -1) {
                    return ret;
                }
            }
        }
        return ret;
    }

    /**
     * 判断是否为固定套餐
     */
    private int isComboFind(String code, String name, OrderDishBean dish) {
        // Mirrors isGoodsSpuFind for combos, except that combos have no showLimit check, so every
        // combo is searchable.
        PosComboV1TO comboV1TO = null;
        int ret = -1;
        if (dish.extra instanceof PosComboV1TO) {
            comboV1TO = (PosComboV1TO) dish.extra;
        }
        if (comboV1TO != null) {
            if (!TextUtils.isEmpty(comboV1TO.code) && !TextUtils.isEmpty(code)) {
                ret = comboV1TO.code.toLowerCase(Locale.US).indexOf(code.toLowerCase(Locale.US));
                if (ret > -1) {
                    return ret;
                }
            }
            if (!TextUtils.isEmpty(comboV1TO.pinyin) && !TextUtils.isEmpty(code)) {
                ret = comboV1TO.pinyin.toLowerCase(Locale.US).indexOf(code.toLowerCase(Locale.US));
                if (ret > -1) {
                    return ret;
                }
            }

            String dishName = comboV1TO.name;
            if (!TextUtils.isEmpty(dishName)) {
                dishName = dishName.toLowerCase();
            }
            if (!TextUtils.isEmpty(dishName) && !TextUtils.isEmpty(name)) {
                ret = dishName.indexOf(name);
                if (ret > -1) {
                    return ret;
                }
            }
        }
        return ret;
    }


    /**
     * Removes pending keyboard, finish and detail messages and the timer so none of them runs on a
     * destroyed activity.
     */
    @Override
    public void onDestroy() {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        stopTimerSaleInterval();
        if (mTextWatcher != null)
            mSearchEt.removeTextChangedListener(mTextWatcher);
        // Detaching the observer stops cart events from touching this activity's views after it is
        // gone.
        if (mDishCart != null) {
            mDishCart.deleteObserver(mCartObserver);
        }
        super.onDestroy();
    }


}
