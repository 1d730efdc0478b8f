/*
 * Backs the tablet ordering screen's dish search. It keeps a searchable snapshot of the displayed
 * menu, filters and ranks it as the search text changes, and shows the results in a four-column
 * grid. Quantity changes, detail popups and combo popups from the grid write into a shared
 * DishCart. Cart events come back through an Observer, which clears the search and refreshes the
 * grid and the bottom bar. The bottom bar shows the valid item count and the real total, opens or
 * collapses the cart fragment and leads to order confirmation. A self-rescheduling handler redraws
 * the grid once a minute, and onDestroy cancels the messages and detaches the listeners and
 * observer.
 */
package com.sankuai.erp.rms.waiter.pad.dish.search;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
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

import com.sankuai.ng.commonutils.CollectionUtils;
import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.base.service.utils.UiUtils;
import com.sankuai.erp.base.service.utils.StatusBarUtils;
import com.sankuai.erp.platform.util.SafeHandler;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.rms.waiter.pad.dish.cart.PadDishCartAnimatorUtils;
import com.sankuai.erp.rms.waiter.pad.dish.cart.PadDishCartMvpFragment;
import com.sankuai.erp.rms.waiter.pad.dish.view.DishSelectListener;
import com.sankuai.erp.rms.waiter.pad.dish.view.PadDishFilterAdapter;
import com.sankuai.erp.rms.waiter.pad.order.confirm.activity.PadOrderConfirmActivity;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.ng.base.WaiterBaseActivity;
import com.sankuai.erp.waiter.ng.calculate.OrderCalculator;
import com.sankuai.erp.waiter.ng.config.ConfigCenter;
import com.sankuai.erp.waiter.ng.dish.menu.data.DishCart;
import com.sankuai.erp.waiter.ng.dish.menu.data.event.DishEvent;
import com.sankuai.erp.waiter.ng.dish.menu.manager.DishMenuCache;
import com.sankuai.erp.waiter.ng.dish.menu.manager.DishMenuDialogManager;
import com.sankuai.erp.waiter.ng.dish.menu.manager.DishMenuManager;
import com.sankuai.erp.waiter.ng.dish.menu.utils.DishPriceUtils;
import com.sankuai.erp.waiter.ng.dish.menu.utils.OrderDishUtils;
import com.sankuai.erp.waiter.ng.dish.menu.utils.TextStyles;
import com.sankuai.ng.common.widget.mobile.view.VibrationTextView;
import com.sankuai.erp.waiter.ng.dish.stock.SellingOffManager;
import com.sankuai.erp.waiter.ng.event.action.RefreshAction;
import com.sankuai.erp.waiter.ng.order.GoodsRequestFactory;
import com.sankuai.erp.waiter.ng.order.OrderUtil2;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.erp.waiter.ng.tech.util.ThrottleLatestQueueHelper;
import com.sankuai.erp.waiter.ng.widget.NumberPeekLayoutV2;
import com.sankuai.erp.waiter.ng.widget.WaiterNumberInputPopupWindowFragment;
import com.sankuai.erp.waiter.ng.widget.ToastUtils;
import com.sankuai.erp.waiter.service.core.utils.AnalyticsUtils;
import com.sankuai.erp.waiter.service.core.utils.BusinessMonitor;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.erp.waiter.service.core.utils.NumberUtils;
import com.sankuai.erp.waiter.service.core.views.ParabolaLayout;
import com.sankuai.ng.common.widget.mobile.view.TipView;
import com.sankuai.erp.waiter.utils.KeyboardUtils;
import com.sankuai.erp.waiter.widget.ThrottledClickListener;
import com.sankuai.erp.platform.util.StringUtil2;
import com.sankuai.ng.rxbus.RxBus;
import com.sankuai.sjst.local.server.utils.UUIDUtil;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosComboV1TO;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosGoodsSpuV1TO;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.order.calculator.util.CalculateUtil;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Observable;
import java.util.Observer;

public class PadDishSearchActivity extends WaiterBaseActivity {

    /**
     * Tag for LoganLogger calls. TABLE_ORDER_ID is the intent extra key shared by launch and
     * onCreate. The WHAT_* codes are the message types that mHandler dispatches.
     */
    private static final String TAG = PadDishSearchActivity.class.getSimpleName();
    private static final String TABLE_ORDER_ID = "TABLE_ORDER_ID";
    private static final int WHAT_SHOW_KEYBOARD = 1;
    private static final int WHAT_HIDE_KEYBOARD = 2;
    private static final int WHAT_FINISH = 3;
    private static final int WHAT_SHOW_DETAIL = 4;

    /**
     * Message code and period of the self-rescheduling grid refresh. 60 * 1000 gives a 60-second
     * interval between redraws.
     */
    private static final int MSG_TIMER_SALE_UPDATE = 0;
    private static final long TIMER_SALE_UPDATE_INTERVAL = 60 * 1000;
    public static final int SPAN_COUNT = 4;

    /**
     * ButterKnife fills these views in onCreate, so no view field may be touched before
     * ButterKnife.bind runs.
     */
    @BindView(R.id.et_search)
    EditText mSearchEt;
    @BindView(R.id.cart_search_rv)
    RecyclerView mContentLayout;
    @BindView(R.id.cart_search_empty)
    LinearLayout mEmptyLayout;
    @BindView(R.id.cart_search_delete)
    View mDelete;
    @BindView(R.id.cart_count)
    VibrationTextView mDishCount;
    /**
     * Bound by raw resource id. This view's click checks for pending goods and then opens order
     * confirmation.
     */
    @BindView(2131493349)
    View mGoCheckView;
    /**
     * Bound by raw resource id. This view's click toggles the cart fragment.
     */
    @BindView(2131493350)
    View mGoShoppingView;
    /**
     * Cart for the table order passed in the intent. It is resolved through DishMenuCache and
     * stays null when the activity finishes early for lack of an id.
     */
    private DishCart mDishCart;
    private PadDishFilterAdapter mDishAdapter;

    /**
     * Search pool that findOrderDishesByKey scans. initOrderDishData fills it once in onCreate, so
     * later menu changes do not reach the search.
     */
    private List<OrderDishBean> mOrderDishes;

    /**
     * Main-thread dispatcher for delayed UI steps: focusing the field and showing the keyboard,
     * hiding the keyboard, finishing, and opening a dish's detail popup. onDestroy clears all of
     * its pending messages.
     */
    private SafeHandler mHandler = new SafeHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            int what = msg.what;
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
                OrderDishBean orderDish = (OrderDishBean) msg.obj;
                onComplexSelectClick(orderDish);
            }
            return false;
        }
    });

    /**
     * Throttles search requests when the buffering config is on. The text watcher submits
     * requests, and the stream subscribed in setupTextSearchObserver performs the actual search.
     */
    private ThrottleLatestQueueHelper mThrottleLatestQueueHelper = new ThrottleLatestQueueHelper(400);

    /**
     * Each MSG_TIMER_SALE_UPDATE redraws the grid and queues the next one a minute later. The loop
     * keeps running until stopTimerSaleInterval removes the pending message.
     */
    private SafeHandler mTimerSaleHandler = new SafeHandler((Message msg) -> {
        if (msg.what == MSG_TIMER_SALE_UPDATE) {
            updateDishContent();
            this.mTimerSaleHandler.sendEmptyMessageDelayed(MSG_TIMER_SALE_UPDATE, TIMER_SALE_UPDATE_INTERVAL);
        }
        return true;
    });


    /**
     * 数量加减回调
     */
    private NumberPeekLayoutV2.NumberPeekCallback mOnNumberPeekLayoutCallback = new NumberPeekLayoutV2.NumberPeekCallback() {
        // Quantity callbacks shared by every grid item; the adapter receives them in onCreate. In
        // onPlusIntercept the tapped button's grandparent must be the NumberPeekLayoutV2 that
        // carries the dish as its tag. The method increases the layout itself and returns true
        // whether or not a dish was added.
        @Override
        public boolean onPlusIntercept(View view, int oldNumber) {
            AnalyticsUtils.reportEvent(getPageInfoKey(), "b_eco_7q4804cy_mc", null, "c_eco_wwdys5qh");
            KeyboardUtils.hideKeyboard(view);
            // Casting the grandparent assumes the plus button sits two levels inside the
            // NumberPeekLayoutV2. Any other layout nesting throws a ClassCastException here.
            final NumberPeekLayoutV2 numberPeekLayout = (NumberPeekLayoutV2) view.getParent().getParent();

            if (view.getTag() == null || !OrderDishBean.class.isInstance(numberPeekLayout.getTag())) {
                return true;
            }

            // The sold-out check gets the layout's step. Only when the change is allowed does the
            // count increase and a cart line get added.
            final OrderDishBean orderDishBean = (OrderDishBean) OrderDishBean.class.cast(numberPeekLayout.getTag());
            // 售罄校验
            if (orderDishBean != null && SellingOffManager.getInstance().canChangeCount(orderDishBean, numberPeekLayout.getStep(), true)) {
                //增加数量
                numberPeekLayout.increase();
                // Only the difference is added to the cart. For example, oldNumber 2 with a count
                // of 3 after increase() gives addNumber 1. A count that did not grow adds nothing.
                int addNumber = numberPeekLayout.getCount() - oldNumber;
                if (addNumber > 0) {
                    //复制一份菜品做相关修改
                    OrderDishBean addDish = orderDishBean.cloneCompleted();
                    //生成新的菜品编号
                    addDish.dish.no = addDish.dish.parentNo = UUIDUtil.randomUUID();
                    addDish.dish.count = addNumber;
                    addDish.dish.spuCount = addNumber;

                    // The cart is updated either way. The fly-to-cart animation runs only while
                    // the activity is resumed and no fragment is on the back stack.
                    if (isNeedToStartAnimation()) {
                        //添加菜品
                        mDishCart.addDishAndNotify(addDish);
                        startParabolaAnimation(view, addNumber);
                    } else {
                        //添加菜品
                        mDishCart.addDishAndNotify(addDish);
                    }

                    //业务日志记录增减菜信息
                    if (DishMenuManager.getInstance().getOrder() != null) {
                        // Logs the added line against the current order. The log is skipped when
                        // DishMenuManager holds no order.
                        BusinessMonitor.logOrderBooking("增加菜品",
                                DishMenuManager.getInstance().getOrder().getOrderId(), GoodsRequestFactory.buildDishListText(Collections.singletonList(addDish)), "", 0L, 0);
                    }
                }
            }
            return true;
        }

        // Removes the dish's incremental count from the cart using a clone of the tagged dish. It
        // returns false, unlike onPlusIntercept, and does not change the layout's count itself.
        @Override
        public boolean onReduceIntercept(View view, int oldNumber) {
            KeyboardUtils.hideKeyboard(view);
            //删除菜品
            OrderDishBean dish = ((OrderDishBean) view.getTag()).cloneCompleted();
            // The amount to remove comes from OrderDishUtils.getIncrementCount, not from the
            // layout's step.
            dish.dish.count = OrderDishUtils.getIncrementCount(dish);
            mDishCart.deductDishCore(dish, true, true, true);

            //业务日志记录减菜信息
            if (DishMenuManager.getInstance().getOrder() != null) {
                BusinessMonitor.logOrderBooking("减少菜品",
                        DishMenuManager.getInstance().getOrder().getOrderId(), GoodsRequestFactory.buildDishListText(Collections.singletonList(dish)), "", 0L, 0);
            }
            return false;
        }

        @Override
        public void onCountUpdated(View view, int count) {

            //数量修改菜品
            OrderDishBean dish = ((OrderDishBean) view.getTag()).cloneCompleted();

            // Here count is the new absolute quantity, not a difference. consumeDish gets a clone,
            // so the tagged bean is left unchanged.
            dish.dish.count = count;
            mDishCart.consumeDish(dish);

            //业务日志记录修改菜品数量信息
            if (DishMenuManager.getInstance().getOrder() != null) {
                BusinessMonitor.logOrderBooking("修改菜品数量",
                        DishMenuManager.getInstance().getOrder().getOrderId(), GoodsRequestFactory.buildDishListText(Collections.singletonList(dish)), "", 0L, 0);
            }
        }

        /**
         * 处理有起售数弹框
         */
        @Override
        public boolean onNumberInput(WaiterNumberInputPopupWindowFragment fragment, View view, double oldCount) {
            // Rejects quantities below the dish's minimum sale count. For example, with saleCount
            // 3 and oldCount 2, the method shows a toast and returns false. Otherwise it lets
            // SellingOffManager decide, and returns false when the stock check fails.
            OrderDishBean dish = ((OrderDishBean) view.getTag()).cloneCompleted();
            int saleCount = OrderDishUtils.getDishCount(dish);
            if (oldCount < saleCount) {
                // toast 起售
                ToastUtils.show("起售数为" + saleCount);
                return false;
            } else {
                //数量修改菜品
                if (dish.dish != null && view instanceof TextView) {
                    // The count is read from the input text view, and unparseable text becomes 0.
                    dish.dish.count = StringUtil2.parseIntOrDefault(((TextView) view).getText().toString(), 0);
                }
                boolean updated = SellingOffManager.getInstance().updateCount(dish, oldCount);
                // On a refused update, the popup's unit text is replaced with the stock message
                // from SellingOffManager.
                if (!updated && fragment != null) {
                    fragment.setUnit(SellingOffManager.getInstance().getCountMessage(dish));
                }
                return updated;
            }
        }
    };

    /**
     * Callers must pass a non-empty table order id; onCreate finishes at once without one.
     */
    public static void launch(Context context, String tableOrderId) {
        Intent intent = new Intent(context, PadDishSearchActivity.class);
        intent.putExtra(TABLE_ORDER_ID, tableOrderId);
        context.startActivity(intent);
    }

    /**
     * Debounced handler for an item's detail button. It hides the keyboard, then posts
     * WHAT_SHOW_DETAIL 100 ms later, so onComplexSelectClick runs on a later main-thread pass.
     */
    private View.OnClickListener mCreateSelectViewOnClickListener =
            new ThrottledClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    AnalyticsUtils.reportEvent(getPageInfoKey(), "b_eco_7wajhlt2_mc", null, "c_eco_wwdys5qh");
                    OrderDishBean orderDish = (OrderDishBean) v.getTag();
                    if (orderDish != null) {
                        //隐藏键盘
                        KeyboardUtils.hideKeyboard(v);
                        Message msg = Message.obtain();
                        msg.what = WHAT_SHOW_DETAIL;
                        msg.obj = orderDish;
                        mHandler.sendMessageDelayed(msg, 100L);
                    }
                }
            };

    /**
     * Tapping a grid item opens the single-dish detail for a goods SPU, or the fixed-combo popup
     * for a combo. Other extra types are ignored.
     */
    private DishSelectListener mDishItemClickListener = new DishSelectListener() {
        @Override
        public void onDishSelected(OrderDishBean orderDishBean) {
            if (orderDishBean != null) {
                //隐藏键盘
                KeyboardUtils.hideKeyboard(mSearchEt);
                // Dishes with no extra payload, or taps while the activity is finishing, do
                // nothing. The keyboard has already been hidden by then.
                if (orderDishBean.extra == null || isFinishing()) {
                    return;
                }
                // Items that are selling off, sold out or outside their effective time cannot be
                // opened from the grid.
                if (SellingOffManager.getInstance().isSellingOff(orderDishBean) || SellingOffManager.getInstance().isSoldOut(orderDishBean)
                        || !OrderDishUtils.isWithinEffectiveTime(orderDishBean)) {
                    return;
                }
                if (PosGoodsSpuV1TO.class.isInstance(orderDishBean.extra)) {
                    openScale(orderDishBean);
                } else if (PosComboV1TO.class.isInstance(orderDishBean.extra)) {
                    //打开整形组合
                    openComb(orderDishBean);
                }
            }
        }
    };

    /**
     * Only afterTextChanged acts. It searches directly, or through the throttle helper when the
     * buffering config is on.
     */
    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s == null) {
                return;
            }
            //搜索需求特殊处理 根据是否开启配置进行接口请求的防抖处理
            if (ConfigCenter.getInstance().businessConfig.enableTableRequestBuffer) {
                // The keyword is not passed along here; the throttled subscriber reads mSearchEt
                // again when it fires, so only the latest text is searched.
                mThrottleLatestQueueHelper.submitRequest();
            } else {
                String keyword = s.toString();
                updateSearch(keyword);
            }
        }
    };

    /**
     * 刷新UI
     */
    private void updateSearch(String keyword) {
        // A non-empty keyword replaces the adapter's data with the ranked matches and toggles the
        // empty view on the result size. An empty keyword leaves the adapter's data unchanged and
        // only chooses between content and empty view by its current item count.
        if (!TextUtils.isEmpty(keyword)) {
            List<OrderDishBean> data = findOrderDishesByKey(keyword);
            if (CollectionUtils.isEmpty(data)) {
                showEmpty();
            } else {
                showContent();
            }
            mDishAdapter.setDishes(data);
            mDishAdapter.notifyDataSetChanged();
        } else {
            // Reached when the field is cleared, for example by the delete button or by
            // mCartObserver.
            if (mDishAdapter.getItemCount() <= 0) {
                showEmpty();
            } else {
                showContent();
            }
        }

        // The clear button is hidden but keeps its layout space while the field is empty.
        if (TextUtils.isEmpty(keyword)) {
            mDelete.setVisibility(View.INVISIBLE);
        } else {
            mDelete.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs on every DishCart notification that carries a DishEvent. It resets the search field,
     * which also runs the text watcher with an empty keyword, and asks for the keyboard again 50
     * ms later.
     */
    private Observer mCartObserver = new Observer() {
        @Override
        public void update(Observable o, Object arg) {
            if (!DishEvent.class.isInstance(arg)) {
                return;
            }
            DishEvent event = DishEvent.class.cast(arg);
            if (event == null) {
                return;
            }

            mSearchEt.setText("");
            mHandler.sendEmptyMessageDelayed(WHAT_SHOW_KEYBOARD, 50L);
            // A batch event refreshes the whole grid and leaves the bottom bar untouched. Every other
            // event also updates the count and price.
            if (event.getIndex() == DishEvent.TYPE_BATCH) {
                // notifyDishChanged is used only when the event names exactly one dish; zero or
                // several dishes redraw the whole grid.
                mDishAdapter.notifyDataSetChanged();
            } else {
                if (CollectionUtils2.size(event.getDishList()) == 1) {
                    mDishAdapter.notifyDishChanged((OrderDishBean) event.getDishList().get(0));
                } else {
                    mDishAdapter.notifyDataSetChanged();
                }
                updateBottomUI(false);
            }
        }
    };

    /**
     * Shows either the empty-cart or the filled-cart container, depending on the number of valid
     * goods in the current order. It then sets the total price text. When animate is true, the
     * count view vibrates only if the number grew.
     */
    private void updateBottomUI(boolean animate) {
        Order order = DishMenuManager.getInstance().getOrder();
        int count = OrderUtil2.countValidGoods(order);
        // shouldEmpty also hides the count badge and resets its text to 0, so the next growth
        // comparison starts from "0".
        boolean shouldEmpty = count == 0;
        mShoppingCartDefaultContainer.setVisibility(shouldEmpty ? View.VISIBLE : View.GONE);
        mShoppingCartNormalContainer.setVisibility(shouldEmpty ? View.GONE : View.VISIBLE);
        mDishCount.setVisibility(shouldEmpty ? View.GONE : View.VISIBLE);
        if (shouldEmpty) {
            mDishCount.setVibration("0", false);
        } else if (animate) {
            // For example, old "9" and new "10" animate because the new string is longer. Old "12"
            // and new "11" have the same length and compare lower, so they do not animate. An
            // empty old text never animates.
            String oldStr = mDishCount.getText().toString();
            String newStr = String.valueOf(count);
            // 先比较位数再比较字典序，得到数值上的大小关系：数量增长才执行动画
            if (!TextUtils.isEmpty(oldStr) && (newStr.length() > oldStr.length()
                    || (newStr.length() == oldStr.length() && newStr.compareTo(oldStr) > 0))) {
                mDishCount.setVibration(newStr, true);
            } else {
                mDishCount.setVibration(newStr, false);
            }
        } else {
            mDishCount.setVibration(String.valueOf(count), false);
        }

        // The price is shown only when the calculator chain for the order builds a non-null
        // result. A null result falls through to the fixed zero-amount text.
        boolean priceValid = OrderCalculator.fromOrder(order).build().setClearChildren(false)
                .build() != null;
        if (priceValid) {
            long price = CalculateUtil.getGoodsRealTotalAmount(order);
            // A negative real total is shown as the zero-amount text and logged instead of being
            // formatted.
            if (price < 0) {
                // 菜品优惠满减后小于服务费价格
                mTotalPriceTV.setText("\uffe50.00");
                LoganLogger.debug("极端情况菜品优惠满减后小于服务费价格");
            } else {
                mTotalPriceTV.setText(NumberUtils.formatMoney(price, NumberUtils.MONEY_UNIT.RMB, (String[]) null));
            }
        } else {
            mTotalPriceTV.setText("\uffe50.00");
        }
    }

    /**
     * Guards the parabola animation in onPlusIntercept. A non-empty back stack, such as an open
     * dialog fragment, suppresses it.
     */
    private boolean isNeedToStartAnimation() {
        // Activity处于前台且没有Fragment弹框时才执行动画
        return isActivityResume() && getSupportFragmentManager().getBackStackEntryCount() == 0;
    }

    /**
     * Builds a fresh overlay carrying the added quantity and plays it from the tapped view to the
     * cart count badge.
     */
    private void startParabolaAnimation(View view, int number) {
        ParabolaLayout parabolaLayout = new ParabolaLayout(this);
        View tipView = getLayoutInflater().inflate(R.layout.nw_tip_view, parabolaLayout, false);
        TipView tipCount = (TipView) tipView.findViewById(R.id.tip_count);
        tipCount.setText(String.valueOf(number));

        parabolaLayout.setContent(tipView);
        parabolaLayout.play(this, view, mDishCount);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must follow setContentView, and all bound fields are used only after
        // it.
        setContentView(R.layout.nw_pad_dish_search);

        AnalyticsUtils.reportPageEvent(getPageInfoKey(), "c_eco_wwdys5qh", null);

        ButterKnife.bind(this);

        StatusBarUtils.setStatusBarColor(this, Color.WHITE);

        // Without a table order id the activity finishes and none of the setup below runs.
        String tableOrderId = getIntent().getStringExtra(TABLE_ORDER_ID);
        if (TextUtils.isEmpty(tableOrderId)) {
            this.finish();
        } else {
            // The cart comes from the per-table cache and is shared with other screens. The
            // observer registered on it is removed in onDestroy.
            mDishCart = DishMenuCache.getInstance().getOrCreateMenu(tableOrderId);
            mDishCart.addObserver(mCartObserver);

            // The adapter starts with no dishes; updateSearch supplies the matches later. The
            // callbacks and listeners defined above are passed in here.
            mDishAdapter = new PadDishFilterAdapter(null, mDishCart, mOnNumberPeekLayoutCallback, mCreateSelectViewOnClickListener, mDishItemClickListener);
            // SPAN_COUNT of 4 gives four dishes per row. The decoration adds 10 dp below each item
            // only.
            GridLayoutManager mGridLayoutManager = new GridLayoutManager(this, SPAN_COUNT, GridLayoutManager.VERTICAL, false);
            mContentLayout.setLayoutManager(mGridLayoutManager);
            mContentLayout.setAdapter(mDishAdapter);
            mContentLayout.addItemDecoration(new SpacingItemDecoration(UiUtils.dpToPx(10.0F)));

            // The watcher and the throttled subscription are both set up, so either search path
            // works whatever the buffering config says at typing time.
            mSearchEt.addTextChangedListener(mTextWatcher);
            // 防抖配置 Textview内容变化监听
            setupTextSearchObserver();

            //默认显示点餐页面
            showContent();
            // First keyboard request after a 400 ms delay, sent through the same
            // WHAT_SHOW_KEYBOARD path that the cart observer uses.
            mHandler.sendEmptyMessageDelayed(WHAT_SHOW_KEYBOARD, 400L);

            // 保存菜品列表
            initOrderDishData();
            // Each RefreshAction on RxBus redraws the grid. The subscription is added to
            // mDisposable together with the search stream.
            mDisposable.add(RxBus.getInstance().toObservable(RefreshAction.class)
                    .subscribe(event -> {
                        if (mDishAdapter != null) {
                            mDishAdapter.notifyDataSetChanged();
                        }
                    }));
            // Queues the first minute tick; the handler then reschedules itself each minute.
            startTimerSaleInterval();

            // These containers must be found before updateBottomUI runs at the end, because that
            // method sets their visibility.
            mShoppingCartDefaultContainer = findViewById(R.id.pad_dish_cart_default_container);
            mShoppingCartNormalContainer = findViewById(R.id.pad_dish_cart_normal_container);
            mShoppingCartDefaultContainer.setOnClickListener(v ->
                    ToastUtils.show(R.string.nw_pad_cart_empty_hint));
            // Confirmation needs at least one pending (unordered) good, whereas opening the cart
            // needs at least one valid good.
            mGoCheckView.setOnClickListener(v -> {
                if (!checkUnorderedDishCountValid()) {
                    return;
                }
                // Once confirmation is launched, an open cart is dismissed and the status bar goes
                // back to white.
                gotoCheckPage(v);

                // 购物车已打开时收起购物车
                if (cartFragment != null && cartFragment.isAdded()) {
                    PadDishCartAnimatorUtils.dismissCart(cartFragment, getSupportFragmentManager(), findViewById(R.id.shopping_container), findViewById(R.id.shopping_container_bg),
                            mGoShoppingView, mGoCheckView);
                    StatusBarUtils.setStatusBarColor(this, Color.WHITE);
                }
            });
            // The cart button and the dimmed background share one toggle, so a tap on the
            // background closes an open cart.
            mGoShoppingView.setOnClickListener(v -> {
                toggleShoppingCart(tableOrderId);
            });
            // 点击蒙层关闭
            findViewById(R.id.shopping_container_bg).setOnClickListener(v -> {
                toggleShoppingCart(tableOrderId);
            });

            // Initial bottom bar fill with animate set; the badge vibrates only if its current
            // text is non-empty and lower.
            updateBottomUI(true);
        }
    }

    /**
     * Cart panel currently shown, if any. isAdded() tells the toggle whether to collapse it or
     * build a new one.
     */
    private PadDishCartMvpFragment cartFragment;

    /**
     * Opens the confirmation screen with only this activity as context.
     */
    private void gotoCheckPage(View v) {
        getIntent().getStringExtra(TABLE_ORDER_ID);
        PadOrderConfirmActivity.launch(this);
    }

    /**
     * An attached cart collapses and sets a white status bar when done. Otherwise, if the order
     * has valid goods, a new cart fragment is created for the table, expanded into
     * shopping_container, and the status bar turns translucent black.
     */
    private void toggleShoppingCart(String tableOrderId) {
        if (cartFragment != null && cartFragment.isAdded()) {
            PadDishCartAnimatorUtils.collapseCart(cartFragment, getSupportFragmentManager(), findViewById(R.id.shopping_container), findViewById(R.id.shopping_container_bg),
                    mGoShoppingView, mGoCheckView, () -> {
                        StatusBarUtils.setStatusBarColor(this, Color.WHITE);
                    });
        } else {
            if (!checkDishCountValid()) {
                return;
            }
            cartFragment = PadDishCartMvpFragment.newInstance(tableOrderId);
            PadDishCartAnimatorUtils.expandCart(cartFragment, getSupportFragmentManager(), R.id.shopping_container,
                    findViewById(R.id.shopping_container), findViewById(R.id.shopping_container_bg),
                    mGoShoppingView, mGoCheckView,
                    () -> StatusBarUtils.setStatusBarColor(this, AppUtils.getColor(R.color.NcTranslucentBlack)));
        }
    }

    /**
     * Subscribes to the throttle helper's output stream. Each emission resets the helper's count
     * and searches with the field's current text.
     */
    private void setupTextSearchObserver() {
        Disposable disposable = mThrottleLatestQueueHelper.getThrottledStream().subscribe(integer -> {
            mThrottleLatestQueueHelper.resetCount();
            if (mSearchEt.getText() != null) {
                updateSearch(mSearchEt.getText().toString());
            }
        });
        mDisposable.add(disposable);
    }


    /**
     * 初始化过滤数据
     */
    private void initOrderDishData() {
        // Takes a one-time copy of the displayed menu. mOrderDishes is always non-null afterwards,
        // and empty when the menu is empty.
        List<OrderDishBean> dishes = DishMenuManager.getInstance().getDisplayedMenuDishes();
        mOrderDishes = new ArrayList<>();

        if (CollectionUtils2.isEmpty(dishes)) {
            return;
        }

        for (OrderDishBean dish : dishes) {
            //过滤掉分组的数据,过滤掉特价菜，保存点餐页面显示的数据
            if (!dish.isGroup() && (dish.parent == null || !dish.parent.isGroup() || !TextUtils.equals(dish.parent.dishGroup, "特价菜"))) {
                // Group header rows are dropped, and so are dishes whose parent group is named
                // 特价菜. All other dishes, including those with a null parent, are kept.
                mOrderDishes.add(dish);
            }
        }
    }


    /**
     * 开始定时刷新菜品列表(间隔60s)
     */
    private void startTimerSaleInterval() {
        // Queues the first tick only; the handler callback schedules every later one.
        if (mTimerSaleHandler != null) {
            mTimerSaleHandler.sendEmptyMessageDelayed(MSG_TIMER_SALE_UPDATE, TIMER_SALE_UPDATE_INTERVAL);
        }
    }

    /**
     * Removes the pending tick, which ends the self-rescheduling loop.
     */
    private void stopTimerSaleInterval() {
        if (mTimerSaleHandler != null) {
            mTimerSaleHandler.removeMessages(MSG_TIMER_SALE_UPDATE);
        }
    }

    /**
     * Full grid redraw driven by the minute timer.
     */
    private void updateDishContent() {
        if (mDishAdapter != null) {
            mDishAdapter.notifyDataSetChanged();
        }
    }

    /**
     * showContent and showEmpty are the only toggles between the grid and the empty view, and they
     * keep exactly one of them visible.
     */
    private void showContent() {
        mContentLayout.setVisibility(View.VISIBLE);
        mEmptyLayout.setVisibility(View.GONE);
    }

    private void showEmpty() {
        mContentLayout.setVisibility(View.GONE);
        mEmptyLayout.setVisibility(View.VISIBLE);
    }


    /**
     * Bound by raw resource ids; the branches below match them against the cancel and delete ids.
     */
    @OnClick({2131493095, 2131493096})
    public void onClick(View view) {
        int id = view.getId();
        if (R.id.cart_search_cancel == id) {
            KeyboardUtils.hideKeyboard(mSearchEt);

            AnalyticsUtils.reportEvent(getPageInfoKey(), "b_eco_40w8frbt_mc", null, "c_eco_wwdys5qh");
            // Cancel hides the keyboard, reports the tap, and finishes after 100 ms through
            // mHandler.
            mHandler.sendEmptyMessageDelayed(WHAT_FINISH, 100L);
        } else if (R.id.cart_search_delete == id) {
            LoganLogger.info(TAG, "清空搜索框");
            // Clearing the text runs the watcher, which hides the delete button and keeps the
            // current grid data.
            mSearchEt.setText("");
        }
    }

    /**
     * Handles WHAT_SHOW_DETAIL. The popup opens only when SellingOffManager allows it for this
     * dish: the detail popup for a goods SPU, the fixed-combo popup for a combo.
     */
    public void onComplexSelectClick(OrderDishBean orderDish) {
        if (orderDish != null && !isFinishing() && orderDish.extra != null) {
            if (SellingOffManager.getInstance().isSellingOffPopup(orderDish)) {
                if (PosGoodsSpuV1TO.class.isInstance(orderDish.extra)) {
                    DishMenuDialogManager.getInstance().showDishCartDetail(getSupportFragmentManager(), orderDish, mDishCart);
                } else if (PosComboV1TO.class.isInstance(orderDish.extra)) {
                    DishMenuDialogManager.getInstance().showFixComboPopup(getSupportFragmentManager(), orderDish, mDishCart);
                }
            }
        }
    }

    /**
     * Returns a new list of pool dishes that match the keyword, sorted by match position. Each
     * matched bean's score field is overwritten, and since these beans come from the menu, the
     * write is visible wherever else they are used.
     */
    private List<OrderDishBean> findOrderDishesByKey(String keyword) {
        List<OrderDishBean> list = new ArrayList<>();

        if (CollectionUtils.isEmpty(mOrderDishes)) {
            return list;
        }

        // keyName keeps the Chinese, letter and digit characters and is lower-cased. keyCode keeps
        // only letters and digits and is lower-cased later, inside the matchers.
        String keyName = getKeyName(keyword);
        if (keyName != null && !TextUtils.isEmpty(keyName)) {
            keyName = keyName.toLowerCase();
        }
        String keyCode = getKeyCode(keyword);
        LoganLogger.info(TAG, "findOrderDishesByKey: keyName:" + keyName + ";keyCode:" + keyCode);
        // For example, keyword "宫保 A1!" gives keyName "宫保a1" and keyCode "A1", if TextStyles
        // counts these characters as expected.
        int score = -1;

        for (OrderDishBean dish : mOrderDishes) {
            // A dish is tried as a single SPU first and as a combo only if that fails. Since extra
            // is one type or the other, at most one matcher can score.
            if ((score = isGoodsSpuFind(keyCode, keyName, dish)) > -1) {
                dish.score = score;
                list.add(dish);
            } else if ((score = isComboFind(keyCode, keyName, dish)) > -1) {
                dish.score = score;
                list.add(dish);
            }
        }

        // Ascending score puts earlier matches first, so a hit at index 0 ranks above one at index
        // 3. The sort is stable, so equal scores keep menu order, and subtracting small
        // non-negative indexes cannot overflow.
        if (!CollectionUtils2.isEmpty(list)) {
            // 按匹配位置排序
            Collections.sort(list, (orderDish1, orderDish2) -> orderDish1.score - orderDish2.score);
        }

        return list;
    }

    /**
     * 过滤特殊字符检索条码和拼写
     */
    private String getKeyCode(String keyword) {
        // Returns null for an empty keyword, and an empty string when no letters or digits remain.
        String keyCode = null;
        if (!TextUtils.isEmpty(keyword)) {
            char[] chars = keyword.toCharArray();
            StringBuilder sb = new StringBuilder();
            for (char ch : chars) {
                //只保留数字、字母
                if (TextStyles.isLetter(ch) || TextStyles.isDigit(ch)) {
                    sb.append(ch);
                }
            }
            keyCode = sb.toString();
        }

        return keyCode;
    }

    /**
     * 过滤特殊字符检索名称
     */
    private String getKeyName(String keyword) {
        // Returns null for an empty keyword. Otherwise it returns the Chinese, letter and digit
        // characters in order; for example "宫保-鸡丁" becomes "宫保鸡丁".
        String keyName = null;
        if (!TextUtils.isEmpty(keyword)) {
            char[] chars = keyword.toCharArray();
            StringBuilder sb = new StringBuilder();
            for (char ch : chars) {
                //只保留汉字、数字、字母
                if (TextStyles.isChinese(ch) || TextStyles.isLetter(ch) || TextStyles.isDigit(ch)) {
                    sb.append(ch);
                }
            }
            keyName = sb.toString();
        }

        return keyName;
    }

    /**
     * 单品匹配，返回匹配位置，未匹配返回-1
     */
    private int isGoodsSpuFind(String keyCode, String keyName, OrderDishBean orderDish) {
        // The first field that matches decides the score: code, then pinyin, then name. For
        // example, code "A12" with keyCode "12" returns 1, even if the name would match at index
        // 0.
        int score = -1;
        PosGoodsSpuV1TO spu = null;
        if (orderDish.extra instanceof PosGoodsSpuV1TO) {
            spu = (PosGoodsSpuV1TO) orderDish.extra;
        }
        // Non-SPU dishes and SPUs with showLimit set never match.
        if (spu == null || spu.showLimit) {
            return score;
        }

        // code and pinyin are compared with Locale.US lower-casing on both sides, so the case of
        // keyCode does not matter.
        if (!TextUtils.isEmpty(spu.code) && !TextUtils.isEmpty(keyCode)) {
            score = spu.code.toLowerCase(Locale.US).indexOf(keyCode.toLowerCase(Locale.US));
            if (score > -1) {
                return score;
            }
        }

        if (!TextUtils.isEmpty(spu.pinyin) && !TextUtils.isEmpty(keyCode)) {
            score = spu.pinyin.toLowerCase(Locale.US).indexOf(keyCode.toLowerCase(Locale.US));
            if (score > -1) {
                return score;
            }
        }

        // The name is lower-cased with the default locale to line up with keyName, which was
        // lower-cased the same way.
        String name = spu.name;
        if (!TextUtils.isEmpty(name)) {
            name = name.toLowerCase();
        }
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(keyName)) {
            // For example, name "老宫保鸡丁" with keyName "宫保" gives score 1.
            score = name.indexOf(keyName);

            if (score > -1) {
                return score;
            }
        }

        // When every field is missing or misses, the last indexOf result or the initial -1 is
        // returned, and both are -1.
        return score;
    }

    /**
     * 套餐匹配，返回匹配位置，未匹配返回-1
     */
    private int isComboFind(String keyCode, String keyName, OrderDishBean orderDish) {
        // Same order and scoring as isGoodsSpuFind, applied to combos, with no showLimit
        // exclusion.
        int score = -1;

        PosComboV1TO combo = null;
        if (orderDish.extra instanceof PosComboV1TO) {
            {
                combo = (PosComboV1TO) orderDish.extra;
            }
        }
        // Non-combo dishes score -1 here.
        if (combo == null) {
            return score;
        }

        // For example, combo code "TC08" with keyCode "08" scores 2.
        if (!TextUtils.isEmpty(combo.code) && !TextUtils.isEmpty(keyCode)) {
            score = combo.code.toLowerCase(Locale.US).indexOf(keyCode.toLowerCase(Locale.US));
            if (score > -1) {
                return score;
            }

        }

        if (!TextUtils.isEmpty(combo.pinyin) && !TextUtils.isEmpty(keyCode)) {
            score = combo.pinyin.toLowerCase(Locale.US).indexOf(keyCode.toLowerCase(Locale.US));
            if (score > -1) {
                return score;
            }
        }

        // The name match uses default-locale lower-casing, as the SPU path does.
        String name = combo.name;
        if (!TextUtils.isEmpty(name)) {
            name = name.toLowerCase();
        }
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(keyName)) {
            score = name.indexOf(keyName);

            if (score > -1) {
                return score;
            }
        }

        return score;
    }

    /**
     * Clears mHandler's pending keyboard, finish and detail messages so none runs after
     * destruction. It also stops the minute loop and detaches the watcher and cart observer before
     * the base teardown.
     */
    @Override
    public void onDestroy() {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        // Without this, the tick would keep rescheduling itself after the activity is gone.
        stopTimerSaleInterval();
        if (mTextWatcher != null) {
            mSearchEt.removeTextChangedListener(mTextWatcher);
        }
        if (mDishCart != null) {
            mDishCart.deleteObserver(mCartObserver);
        }
        super.onDestroy();
    }


    /**
     * Resets the dish's price display with 0 before opening the detail popup on the shared cart.
     */
    private void openScale(OrderDishBean orderDish) {
        //初始化，清除上次残留属性
        DishPriceUtils.buildPriceDisplay(orderDish, 0);

        DishMenuDialogManager.getInstance().showDishCartDetail(getSupportFragmentManager(), orderDish, mDishCart);
    }

    /**
     * Opens the fixed-combo popup against the same cart the grid uses.
     */
    private void openComb(OrderDishBean orderDish) {
        DishMenuDialogManager.getInstance().showFixComboPopup(getSupportFragmentManager(), orderDish, mDishCart);
    }

    /**
     * Opening the cart needs at least one valid good in the current order; with none, it shows the
     * empty-cart hint and returns false.
     */
    private boolean checkDishCountValid() {
        boolean valid = true;
        int count = OrderUtil2.countValidGoods(DishMenuManager.getInstance().getOrder());
        if (count == 0) {
            ToastUtils.show(R.string.nw_pad_cart_empty_hint);
            valid = false;
        }
        return valid;
    }

    /**
     * Confirmation needs at least one pending good; with none, it shows the same empty-cart hint
     * and returns false.
     */
    private boolean checkUnorderedDishCountValid() {
        boolean valid = true;
        int count = OrderUtil2.countPendingGoods(DishMenuManager.getInstance().getOrder());
        if (count == 0) {
            ToastUtils.show(R.string.nw_pad_cart_empty_hint);
            valid = false;
        }
        return valid;
    }

    /**
     * Puts the given pixel gap below every grid item; left, right and top offsets stay zero.
     */
    class SpacingItemDecoration extends RecyclerView.ItemDecoration {

        private int spacing;

        public SpacingItemDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.bottom = spacing;
        }
    }

    /**
     * Found with findViewById in onCreate instead of ButterKnife; updateBottomUI switches between
     * them by item count.
     */
    private View mShoppingCartDefaultContainer;
    private View mShoppingCartNormalContainer;
    /**
     * Total price text set by updateBottomUI, showing either the formatted real total or the
     * zero-amount text.
     */
    @BindView(R.id.cart_total_price)
    AppCompatTextView mTotalPriceTV;
}
