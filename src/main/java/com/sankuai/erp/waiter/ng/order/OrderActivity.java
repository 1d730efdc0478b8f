/*
 * Shows one table's order and runs the waiter's actions on it. initData gives the view model (vm)
 * the table from the launching Intent, and hideGuide starts the first vm.loadOrder. Each emission
 * of vm.order then reaches, in turn, the member-bar observer, the non-dinner hiding observer,
 * OrderActivityOrderObserver and the card-info observer. updateUI redraws the totals, the two dish
 * lists, the union-table state and the campaign tip. Each dish or order action builds a request
 * with vm's current orderId and orderVersion, starts it through ActionManager, calls vm.loadOrder
 * on success, and logs the result with BusinessMonitor. Refund, unbox, price-change and transfer
 * actions first pass the affected dishes through showCampaignInValidDialog, which recalculates
 * discounts on a copy of the order.
 */
package com.sankuai.erp.waiter.ng.order;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.base.service.utils.StatusBarUtils;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.ng.action.ActionManager;
import com.sankuai.erp.waiter.ng.action.builder.OrderAction;
import com.sankuai.erp.waiter.ng.base.BaseMvpView;
import com.sankuai.erp.waiter.ng.base.MsgCompatActivity;
import com.sankuai.erp.waiter.ng.bean.table.TableInfo;
import com.sankuai.erp.waiter.ng.campaign.CampaignChooseFragment;
import com.sankuai.erp.waiter.ng.config.ConfigLoader;
import com.sankuai.erp.waiter.ng.databinding.OrderActivityBinding;
import com.sankuai.erp.waiter.ng.dish.menu.data.DishCart;
import com.sankuai.erp.waiter.ng.dish.menu.manager.DishMenuDialogManager;
import com.sankuai.erp.waiter.ng.dish.menu.utils.OrderDishUtils;
import com.sankuai.erp.waiter.ng.event.action.CardAction;
import com.sankuai.erp.waiter.ng.event.action.CheckoutAction;
import com.sankuai.erp.waiter.ng.member.activity.login.MemberLoginActivity;
import com.sankuai.erp.waiter.ng.member.utils.MemberCalculateUtils;
import com.sankuai.erp.waiter.ng.order.adapter.OrderDishAdapter;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.erp.waiter.ng.order.model.OrderViewModel;
import com.sankuai.erp.waiter.ng.table.TableComment;
import com.sankuai.erp.waiter.ng.tech.util.LogHelper;
import com.sankuai.erp.waiter.ng.widget.ToastUtils;
import com.sankuai.erp.waiter.ng.widget.WaiterNumberInputPopupWindowFragment;
import com.sankuai.erp.waiter.service.core.utils.AnalyticsUtils;
import com.sankuai.erp.waiter.service.core.utils.BusinessMonitor;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.erp.waiter.utils.ResourceUtils;
import com.sankuai.ng.rxbus.RxBus;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.common.OrderBusinessTypeEnum;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;
import java.util.List;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.base.service.utils.DialogUtils2;
import com.sankuai.erp.base.service.utils.AppPreferences;
import com.sankuai.erp.waiter.ng.checkoutnew.main.CheckoutActivity;
import com.sankuai.erp.waiter.ng.checkoutnew.pay.CheckoutPayDialogs;
import com.sankuai.erp.waiter.ng.checkoutnew.pay.PayTypeHelper;
import com.sankuai.erp.waiter.ng.dish.menu.data.DishTagFormatter;
import com.sankuai.erp.waiter.ng.widget.dialog.ConfirmDialog;
import com.sankuai.erp.waiter.widget.ThrottledClickListener;
import com.sankuai.sjst.rms.ls.order.bo.OrderPay;
import com.sankuai.sjst.rms.ls.order.common.OrderStatusEnum;
import android.graphics.Paint;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import com.meituan.android.time.ServerTimeUtils;
import com.sankuai.erp.base.service.utils.UiUtils;
import com.sankuai.erp.waiter.ng.action.builder.StopTimeServiceFeeAction;
import com.sankuai.erp.waiter.ng.calculate.OrderCalculator;
import com.sankuai.erp.waiter.ng.campaign.util.DishDiscountUtils;
import com.sankuai.erp.waiter.ng.dish.menu.utils.DishBoxUtils;
import com.sankuai.erp.waiter.ng.table.TableOperationManager;
import com.sankuai.erp.waiter.ng.tech.rx.SubscriberFactory;
import com.sankuai.erp.waiter.utils.DateUtils2;
import com.sankuai.erp.waiter.utils.MoneyUtils;
import com.sankuai.erp.widget.recyclerviewadapter.BaseQuickAdapter;
import com.sankuai.sjst.rms.ls.order.bo.OrderBase;
import com.sankuai.sjst.rms.ls.order.common.GoodsTypeEnum;
import com.sankuai.sjst.rms.ls.order.to.StopTimeServiceFeeReq;
import com.sankuai.sjst.rms.order.calculator.calculate.OrderCalculateResult;
import com.sankuai.sjst.rms.order.calculator.util.CalculateUtil;
import java.util.ArrayList;
import com.sankuai.erp.waiter.ng.action.builder.GoodsOperateAction3;
import com.sankuai.erp.waiter.ng.campaign.factory.OrderPriceCalculator;
import com.sankuai.erp.waiter.ng.dish.menu.data.event.DishEvent;
import com.sankuai.erp.waiter.ng.dish.menu.factory.OrderCartFactory;
import com.sankuai.erp.waiter.ng.dish.menu.manager.DishMenuCache;
import com.sankuai.erp.waiter.ng.dish.menu.manager.DishMenuManager;
import com.sankuai.erp.waiter.ng.tech.util.ObjectConverter;
import com.sankuai.erp.waiter.ng.widget.dialog.DishRefundsDialog;
import com.sankuai.erp.waiter.ng.widget.dialog.RefundsAddDishDialog;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.DiscountHandleResult;
import android.support.annotation.Nullable;
import com.sankuai.erp.waiter.ng.action.builder.GoodsWeightModifyAction;
import com.sankuai.erp.waiter.ng.config.ConfigCenter;
import com.sankuai.erp.waiter.ng.dish.menu.DishActivity;
import com.sankuai.erp.waiter.ng.dish.menu.DishMvpActivity;
import com.sankuai.erp.waiter.ng.dish.stock.SellingOffManager;
import com.sankuai.erp.waiter.service.core.utils.NumberUtils;
import com.sankuai.sjst.rms.ls.order.to.GoodsWeightModifyReq;
import com.sankuai.sjst.rms.ls.order.to.GoodsWeightModifyTO;
import java.util.Collections;
import android.support.v4.app.FragmentActivity;
import com.sankuai.erp.waiter.ng.action.builder.GoodsOperateAction;
import com.sankuai.erp.waiter.ng.action.builder.GoodsPriceModifyAction;
import com.sankuai.erp.waiter.ng.tech.util.AppHelper;
import com.sankuai.erp.waiter.ng.widget.dialog.RefundsDishBoxDialog;
import com.sankuai.sjst.rms.ls.order.to.GoodsOperateReq;
import com.sankuai.sjst.rms.ls.order.to.GoodsPriceModifyReq;
import com.sankuai.sjst.rms.ls.order.to.GoodsPriceModifyTO;
import com.sankuai.sjst.rms.ls.table.model.TableComboTO;
import com.sankuai.erp.waiter.ng.action.builder.GoodsOperateAction2;
import com.sankuai.erp.waiter.ng.action.builder.GoodsOperateUpdateAction;
import com.sankuai.erp.waiter.ng.widget.dialog.DishSelectDialog;
import com.sankuai.erp.waiter.ng.widget.dialog.DishTransferDialog;
import android.content.DialogInterface;
import android.view.ActionMode;
import android.view.SearchEvent;
import com.sankuai.erp.platform.BasePresenter;
import com.sankuai.erp.waiter.ng.action.builder.GoodsBatchOperateAction;
import com.sankuai.erp.waiter.ng.action.builder.GoodsTransferAction;
import com.sankuai.erp.waiter.ng.action.builder.OrderNoteAction;
import com.sankuai.erp.waiter.ng.bean.WaiterUser;
import com.sankuai.erp.waiter.ng.widget.ConfirmDialogUtils;
import com.sankuai.erp.waiter.ng.widget.dialog.CancelOrderDialog;
import com.sankuai.ng.common.websocket.Message;
import com.sankuai.sjst.rms.ls.order.to.GoodsTransferReq;

/**
 * Besides the UI, the activity reloads the order from outside events: handleOrderMsg for pushed
 * order messages, onNetReconnect after the network returns, onNewIntent on relaunch, and
 * onActivityResult after checkout.
 */
public class OrderActivity extends MsgCompatActivity implements BaseMvpView {
    /**
     * Read by the PatchProxy.isSupport checks at the top of many methods here. When a check
     * succeeds, the call goes through PatchProxy.accessDispatch and the method body after it is
     * skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final String TAG = OrderActivity.class.getSimpleName();
    /**
     * Holds the same text as the preference key that showGuide writes as a literal string.
     */
    private static final String KEY_NEED_SHOW_GUIDE = "needShowGuide";
    private static final String TAG_REFUNDS_DISH_BOX = "tag_refunds_dish_box";
    private static final String TAG_OPS_ORDER = "TAG_OPS_ORDER";
    private static final String TAG_OPS_DISH = "TAG_OPS_DISH";
    private static final String TAG_CANCEL_ORDER = "tag_cancel_order";
    private static final String TAG_REFUNDS_ADD_DISH = "tag_refunds_add_dish";
    /**
     * Created lazily by initNumberInputWindow and shared by price editing and weight editing.
     * Because of this, showModifyPrice and showModifyWeight each reset the title, content, decimal
     * digits, default value, validator and result listener before showing it.
     */
    private WaiterNumberInputPopupWindowFragment mNumberInputPopupWindowFragment;
    /**
     * Reused on every updateUI. The builder chain sets the current order and the view theme, then
     * renders into containerTableComment.
     */
    private TableComment mTableComment = new TableComment();
    /**
     * Created on the first refreshNormal together with its click listeners. Later refreshes only
     * call setDishData, so the listeners are attached once.
     */
    private OrderDishAdapter mOrderAdapter;
    /**
     * Created on the first refreshRefunds with no listeners. It only displays the cancelled
     * dishes.
     */
    private OrderDishAdapter mRefundsAdapter;
    /**
     * Set once in initData from the Intent extra and never reset. gotoCheckout and several actions
     * pass this field, while others use vm.getTableInfo().
     */
    protected TableInfo mTableInfo;
    private OrderActivityBinding binding;
    private OrderViewModel vm;
    /**
     * Makes sure the CardAction subscription in initMemberBus is added once per activity instance.
     * Without it, every non-null emission of vm.order would add another subscriber and reload the
     * order once per subscriber.
     */
    private boolean mCardBusSubscribed;
    /**
     * updateUI hands this listener to orderCampaignTip. When the waiter confirms a campaign
     * choice, the chosen order is converted with buildKitchenPrintOrder and submitted as an
     * OrderAction for the current table.
     */
    private CampaignChooseFragment.ConfirmListener mCampaignChooseCallback = new CampaignChooseFragment.ConfirmListener() {
        @Override
        public void onConfirm(List<Long> discountIds, Order order, DishCart dishCart) {
            if (PatchProxy.isSupport(new Object[]{discountIds, order, dishCart}, this, changeQuickRedirect, false, "56e9edaffd567b7d3443d66bfdac6bb2", 4611686018427387904L, new Class[]{List.class, Order.class, DishCart.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{discountIds, order, dishCart}, this, changeQuickRedirect, false, "56e9edaffd567b7d3443d66bfdac6bb2", new Class[]{List.class, Order.class, DishCart.class}, Void.TYPE);
                return;
            }
            // discountIds and dishCart are not used in this path. Only the order coming back from
            // the campaign chooser is converted and sent.
            OrderTO orderTO = OrderDishUtils.buildKitchenPrintOrder(order);
            final OrderAction orderAction = new OrderAction(mTableInfo, orderTO) {
                @Override
                public void onData(OrderTO result) {
                    if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "cf80f5cfa2ef9b9fd1c140da5f7b2513", 4611686018427387904L, new Class[]{OrderTO.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "cf80f5cfa2ef9b9fd1c140da5f7b2513", new Class[]{OrderTO.class}, Void.TYPE);
                        return;
                    }
                    // 刷新订单数据
                    vm.loadOrder();
                    // The monitor entry needs the order id, so nothing is logged when the chooser
                    // returns a null order. The screen is still reloaded.
                    if (order != null) {
                        BusinessMonitor.logOrderBooking("正餐下单",order.getOrderId(), "下单成功", "" ,getElapsedTime(),0);

                    }
                }

                /**
                 * 业务失败时回调
                 * @param code 错误码
                 * @param message 错误描述
                 */
                @Override
                public void onBusinessError(int code, String message) {
                    if (PatchProxy.isSupport(new Object[]{code, message}, this, changeQuickRedirect, false, "c7ab5a24e03aeac9400aba3232b854d5", 4611686018427387904L, new Class[]{int.class, String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{code, message}, this, changeQuickRedirect, false, "c7ab5a24e03aeac9400aba3232b854d5", new Class[]{int.class, String.class}, Void.TYPE);
                        return;
                    }
                    // A server message is shown when present. An empty or null message falls back
                    // to the fixed campaign-failure text.
                    ToastUtils.showError(TextUtils.isEmpty(message) ? "优惠活动设置失败，请重试" : message);
                    if (order != null) {
                        BusinessMonitor.logOrderBooking("正餐下单",order.getOrderId(), "下单失败", message ,getElapsedTime(),code);
                    }
                }
            };
            // ActionManager runs the action, and its result arrives through the onData or
            // onBusinessError overrides above.
            ActionManager.start(orderAction);
        }
    };


    public OrderActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f45bf11fff7d251c1a9f0f5d6e7ed786", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f45bf11fff7d251c1a9f0f5d6e7ed786", new Class[0], Void.TYPE);
        }
    }

    /**
     * Setup order matters here. vm must exist before the binding receives it. If checkLoginState
     * returns true, the activity finishes before any observer, listener or table is set up.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "6d8526f2e2e6a19159f4cd5c04ffcdff", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "6d8526f2e2e6a19159f4cd5c04ffcdff", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setTitlebarTheme(false);
        StatusBarUtils.setStatusBarColor(this, (this.getResources().getColor(R.color.NcSelectedBackgroundColor)));
        LoganLogger.info(TAG, "进入订单页面");
        // A new view model is created for each activity instance, so no order state survives
        // re-creation.
        vm = new OrderViewModel();
        binding = DataBindingUtil.setContentView(this, R.layout.nw_activity_order);
        // The binding is given a lifecycle owner so that LiveData bound in the layout updates with
        // this activity's lifecycle.
        binding.setLifecycleOwner(this);
        binding.setOrderViewModel(vm);
        if (ConfigLoader.checkLoginState()) {
            finish();
        } else {
            // initMemberBus must run before initView. Its observer on vm.order is the first to be
            // registered, so it runs first on each emission.
            initMemberBus();
            initView();
            // initData runs after the observers are registered, so the table is on vm before
            // hideGuide issues the first load.
            initData();
            // hideGuide also calls vm.loadOrder. This is where the first order load starts.
            hideGuide();
            AnalyticsUtils.reportPageEvent(getPageInfoKey(), "c_eco_410l8euu", null);
        }
    }

    /**
     * Registers the first observer on vm.order. On each emission it switches between the
     * member-login button and the card info view, and the first non-null emission subscribes to
     * CardAction events on RxBus.
     */
    public void initMemberBus() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d473c01f7221d83ff30fb30d3372e104", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d473c01f7221d83ff30fb30d3372e104", new Class[0], Void.TYPE);
            return;
        }
        // This is the first observer on vm.order; initView adds two more and initMemberCardView one,
        // and all four run on each emission in registration order.
        vm.order.observe(this, order -> {
            // With a VIP card on the order, the toolbar login button is hidden and the card view
            // shown. Without one, the card view is hidden and also marked logged out, so stale
            // card data is not treated as logged in.
            if (MemberCalculateUtils.hasVipCard(order)) {
                binding.toolbarView.findViewById(R.id.tv_member).setVisibility(View.GONE);
                binding.cardInfoView.setVisibility(View.VISIBLE);
            } else {
                binding.toolbarView.findViewById(R.id.tv_member).setVisibility(View.VISIBLE);
                binding.cardInfoView.setVisibility(View.GONE);
                binding.cardInfoView.setLogin(false);
            }
            if (order != null && !mCardBusSubscribed) {
                // The first non-null emission adds one subscription to mDisposable. An event
                // reloads only when its cardNo equals the current order's orderId.
                mCardBusSubscribed = true;
                // The subscription is added to the inherited mDisposable rather than kept in a
                // field here.
                mDisposable.add(RxBus.getInstance().toObservable(CardAction.class)
                        .subscribe(cardEvent -> {
                            // 只处理当前订单的事件
                            Order current = vm.getOrder();
                            // The event's cardNo is compared with the current order's orderId. For
                            // example, an event with cardNo "A" while the order id is "B" causes
                            // no reload. The order is read from vm at event time, not captured at
                            // subscription time.
                            if (cardEvent != null && current != null && TextUtils.equals(cardEvent.cardNo, current.orderId)) {
                                vm.loadOrder();
                            }
                        }));
            }
        });
    }

    /**
     * Called at the end of initView, so its vm.order observer is the last to run on each emission.
     * completeCardInfo drives the card view's login state on its own: a null value marks the view
     * logged out.
     */
    private void initMemberCardView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6ef1cd22d6452332db589fc694f54af2", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6ef1cd22d6452332db589fc694f54af2", new Class[0], Void.TYPE);
            return;
        }
        vm.order.observe(this, order -> {
            // Null emissions are skipped, so the card view keeps the last non-null order it was
            // given.
            if (order != null) {
                binding.cardInfoView.setOrder(order);
            }
        });
        vm.completeCardInfo.observe(this, cardInfoDTO -> {
            if (cardInfoDTO != null) {
                binding.cardInfoView.setCardInfoDTO(cardInfoDTO, OrderActivity.this);
                binding.cardInfoView.setLogin(true);
            } else {
                binding.cardInfoView.setLogin(false);
            }
        });
    }

    /**
     * Relaunching the activity only reloads the order. Neither setIntent nor initData is called,
     * so the table from the first launch stays in mTableInfo and vm.
     */
    @Override
    public void onNewIntent(Intent intent) {
        if (PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, false, "9347a4eb729a8718b35d9f769179b9c3", 4611686018427387904L, new Class[]{Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect, false, "9347a4eb729a8718b35d9f769179b9c3", new Class[]{Intent.class}, Void.TYPE);
            return;
        }
        super.onNewIntent(intent);
        vm.loadOrder();
    }

    /**
     * 从Intent中读取桌台信息
     */
    private void initData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5ba78c8cc8cdd1cc9c94f947179eb8ec", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5ba78c8cc8cdd1cc9c94f947179eb8ec", new Class[0], Void.TYPE);
            return;
        }
        Intent intent = getIntent();
        // When the extra is absent, mTableInfo stays null and vm.setTableInfo is skipped. Later,
        // doCheckoutAction and refreshCommon return early because they check vm.getTableInfo().
        mTableInfo = intent.getParcelableExtra("TRANS_TABLE_OPEN_TO_DETAIL");
        if (mTableInfo != null) {
            LogHelper.warn(TAG, "初始化数据，桌台信息为:\n{}", mTableInfo);
            vm.setTableInfo(mTableInfo);
        }
    }

    /**
     * An empty or null action list returns without showing the sheet or reporting the click.
     * Choosing an entry passes its label text to onDishMoreOptionItemClick, and then the sheet is
     * dismissed allowing state loss.
     */
    private void showDishActionWindow(List<List<String>> actionList, @NonNull final OrderDishBean dishBean) {
        if (PatchProxy.isSupport(new Object[]{actionList, dishBean}, this, changeQuickRedirect, false, "25aef3a91f36ab19e992ce3fe074c0d9", 4611686018427387904L, new Class[]{List.class, OrderDishBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{actionList, dishBean}, this, changeQuickRedirect, false, "25aef3a91f36ab19e992ce3fe074c0d9", new Class[]{List.class, OrderDishBean.class}, Void.TYPE);
            return;
        }
        if (CollectionUtils2.isEmpty(actionList)) {
            return;
        }
        DishMenuDialogManager.getInstance().showActionSheet(getSupportFragmentManager(), actionList, true, (dialogFragment, name) -> {
            onDishMoreOptionItemClick(dishBean, name);
            dialogFragment.dismissAllowingStateLoss();
        });
        AnalyticsUtils.reportEvent(getPageInfoKey(), "b_eco_o4icy3kh_mc", null, "c_eco_410l8euu");
    }


    /**
     * Actions are matched by their displayed text, not by an id. getDishActions, getOrderActions
     * and the two click dispatchers must build and compare labels from the same string resources,
     * or a click will match no branch.
     */
    private boolean isActionEquals(String actionName, int resId) {
        if (PatchProxy.isSupport(new Object[]{actionName, new Integer(resId)}, this, changeQuickRedirect, false, "76cfb54b390f776dcf4bf5249fb54a25", 4611686018427387904L, new Class[]{String.class, int.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{actionName, new Integer(resId)}, this, changeQuickRedirect, false, "76cfb54b390f776dcf4bf5249fb54a25", new Class[]{String.class, int.class}, Boolean.TYPE)).booleanValue();
        }
        return TextUtils.equals(actionName, ResourceUtils.getString(resId));
    }

    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f7c3e865691e8f3ee6cd3fe2cf518fc9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f7c3e865691e8f3ee6cd3fe2cf518fc9", new Class[0], Void.TYPE);
            return;
        }
        // The back button only finishes the activity. No result is set.
        binding.toolbarView.findViewById(R.id.view_back).setOnClickListener(v -> finish());
        binding.toolbarView.findViewById(R.id.tv_action).setOnClickListener(v -> {
            LoganLogger.info(TAG, "点击下拉菜单");
            showMorePopupWindow(v);
        });
        binding.toolbarView.findViewById(R.id.tv_member).setOnClickListener(v -> {
            LoganLogger.info(TAG, "会员登录");
            MemberLoginActivity.toMemberLogin(this, vm.getOrder());
        });
        // Printing needs both the order and its base. If the order still has a time-based service
        // fee that has not been stopped, a confirm dialog comes first; otherwise the prepay ticket
        // prints at once.
        binding.btnActionPrint.setOnClickListener(v -> {
            if (vm.getOrder() == null || vm.getOrderBase() == null) {
                return;
            }
            if (OrderUtil2.hasNonStopTimeFee(vm.getOrder())) {
                showPrintPrepayStopTimeServiceFeeConfirm();
            } else {
                doPrintPrepayTicket();
            }
        });
        // The empty listener makes extraLayout clickable so it takes taps. The non-dinner branch
        // below turns that off with setClickable(false).
        binding.extraLayout.setOnClickListener(v -> {
        });
        binding.btnAddDish.setOnClickListener(v -> {
            gotoAddDish();
            LoganLogger.info(TAG, "点击去加菜");
        });
        // The bottom checkout button does not go through onCheckoutClick. It posts a
        // CheckoutAction on RxBus and closes this screen right away.
        binding.btnCheckout.setOnClickListener(v -> {
            RxBus.getInstance().post(new CheckoutAction());
            finish();
        });
        // Drives the loading dialog from vm.loading with empty text. The showLoading() override
        // below uses fixed loading text instead.
        vm.loading.observe(this,
                isLoading -> {
                    if (isLoading) {
                        showLoading("");
                    } else {
                        dismissLoading();
                    }
                });
        ((TextView) binding.dishesView.findViewById(R.id.tv_card_title)).setText(R.string.nw_order_dishes);
        ((TextView) binding.refundsDishesView.findViewById(R.id.tv_card_title)).setText(R.string.nw_order_refunds_dishes);
        // The refunds card starts hidden. refreshRefunds shows it only when there are cancelled
        // dishes.
        binding.refundsDishesView.setVisibility(View.GONE);
        vm.order.observe(this, order -> {
            // Any business type other than DINNER hides checkout, print, the order area and the
            // folder icon. This observer has no branch that shows them again.
            if (order != null && order.getBase() != null && order.getBase().getBusinessType() != OrderBusinessTypeEnum.DINNER.getType()) {
                // 非正餐类订单，是外卖订单
                binding.btnCheckout.setVisibility(View.GONE);
                binding.btnActionPrint.setVisibility(View.GONE);
                binding.orderLayout.setVisibility(View.GONE);
                binding.extraLayout.setClickable(false);
                final ImageView imageView = binding.getRoot().findViewById(R.id.iv_folder);
                imageView.setVisibility(View.GONE);
            }
        });
        // Registered after the two observers above and before the card-info observer, so it runs
        // third on each emission.
        vm.order.observe(this, new OrderActivityOrderObserver(this));
        initMemberCardView();
    }


    // 点击去结账按钮
    public final void onCheckoutClick(View view) {
        LoganLogger.info(TAG, "点击去结账");
        // When vm reports countable dishes, a confirm dialog showing their count comes first.
        // Either path ends in doCheckoutAction.
        if (vm.hasCountableDishes()) {
            showCheckoutConfirm();
        } else {
            doCheckoutAction();
        }
    }

    // 加载状态变化时显示或隐藏加载框
    public final void onLoadingChanged(Boolean loading) {
        // A null value is ignored instead of being unboxed, so a cleared loading state neither
        // shows nor hides the dialog.
        if (loading == null) {
            return;
        }
        if (loading) {
            showLoading();
        } else {
            dismissLoading();
        }
    }

    private void doPrintPrepayTicket() {
        // Passes this activity to vm.printBill. Printing and its result handling happen in the
        // view model.
        vm.printBill(this);
        LoganLogger.info(TAG, "打印预结单");
        AnalyticsUtils.reportEvent(getPageInfoKey(), "b_eco_1u7m6c6m_mc", null, "c_eco_410l8euu");
    }

    /**
     * The dialog cannot be cancelled. Its only button closes the activity, so the order cannot
     * stay on screen with an unsupported payment type.
     */
    public void showHasUnSupportPayType() {
        final ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setMode(2);
        dialog.setConfirmTextResId(R.string.nw_confirm);
        dialog.setCancelable(false);
        dialog.setMessageResId(R.string.nw_checkout_unsupport);
        dialog.setConfirmListener(new ThrottledClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                finish();
            }
        });
        DialogUtils2.showDialog(dialog);
    }

    /**
     * Checks run in this order: a null order shows a toast and stops; an unsupported payment shows
     * a dialog and stops; an order outside CREATED and ORDERED goes to onOrderChanged and stops.
     * Otherwise the common area, both dish lists, the union state, the campaign tip and the table
     * comment are refreshed.
     */
    void updateUI(Order order) {
        LoganLogger.info(TAG, "开始更新界面");
        if (order == null) {
            ToastUtils.show("订单信息为空");
            LoganLogger.error(TAG, "订单信息为空");
            return;
        }

        // 存在不支持的支付方式时弹窗提示
        OrderPay pay = PayTypeHelper.findUnsupportedPay(order);
        // Returning here leaves the lists and totals as they were. The dialog's button closes the
        // activity.
        if (pay != null) {
            CheckoutPayDialogs.showUnsupportedCheckoutDialog(this, pay, new ThrottledClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    finish();
                }
            });
            return;
        }
        if (order != null && order.base != null) {
            // Only these two statuses refresh the common area. Any other status, such as a settled
            // or cancelled order, goes to onOrderChanged with the jump message and stops.
            if ((order.base.status == OrderStatusEnum.CREATED.getStatus().intValue())
                || (order.base.status == OrderStatusEnum.ORDERED.getStatus().intValue())) {
                refreshCommon();
            } else {
                onOrderChanged(true, R.string.nw_order_msg_change_jump);
                return;
            }
        }
        // Also reached when order.base is null. In that case both the status check and
        // refreshCommon are skipped, but the dish lists still refresh.
        refreshNormal();
        refreshRefunds();
        // The union state is read from vm.getOrderBase(), not from the order passed in.
        // showUnionView runs after refreshCommon, so it can hide amounts that refreshCommon just
        // set.
        if (OrderUtil2.isUnion(vm.getOrderBase())) {
            showUnionView();
        } else {
            hideUnionView();
        }

        // showCartCampaign returns whether a campaign tip applies, and that decides whether both
        // the layout and the tip are visible. The choose callback is attached again on each
        // refresh.
        if (this.binding.orderCampaignTip.showCartCampaign(order, true)) {
            this.binding.orderCampaignLayout.setVisibility(View.VISIBLE);
            this.binding.orderCampaignTip.setVisibility(View.VISIBLE);
            this.binding.orderCampaignTip.setOnCampaignChooseCallback(mCampaignChooseCallback);
        } else {
            this.binding.orderCampaignTip.setVisibility(View.GONE);
            this.binding.orderCampaignLayout.setVisibility(View.GONE);
        }

        // The table comment is rebuilt from this order on every refresh, including after the
        // campaign tip is hidden.
        this.mTableComment.setOrder(order)
                .setTheme(TableComment.Theme.VIEW)
                .into(this.binding.containerTableComment);
    }

    /**
     * A union-table order is read-only here. The more-actions menu and print button are hidden,
     * adding dishes and checkout are disabled, amounts and the campaign tip are hidden, and the
     * customer count cannot be edited.
     */
    private void showUnionView() {
        LoganLogger.log("展示联台信息");

        // 打印菜单、添加菜品按钮、结账按钮不可用，活动信息不显示
        binding.toolbarView.findViewById(R.id.tv_action).setVisibility(View.INVISIBLE);
        binding.btnActionPrint.setVisibility(View.INVISIBLE);
        binding.btnAddDish.setEnabled(false);
        binding.btnCheckout.setEnabled(false);

        binding.orderCampaignTip.hideCampaign();
        binding.amountText.setVisibility(View.GONE);
        binding.originAmountText.setVisibility(View.GONE);
        binding.amountTitleText.setVisibility(View.GONE);

        // 设置联台标志
        SpannableString unionFlag = new DishTagFormatter()
                .setText("[" + ResourceUtils.getString(R.string.nw_order_union_flag) + "]")
                .setTextColor("#FF999999")
                .setRatio(0.9f)
                .setSeparator(' ')
                .buildSpannable();
        binding.unionWarningText.setVisibility(View.VISIBLE);
        binding.unionFlagText.setVisibility(View.VISIBLE);

        binding.unionFlagText.setText(unionFlag);
        binding.unionFlagText.setMovementMethod(LinkMovementMethod.getInstance());

        // Member pricing is turned off, and the member login button is hidden further down,
        // whatever card the order has.
        binding.memberPriceView.setMemberPriceEnabled(false);
        // The flag text is built and set a second time without setTextColor, and this second
        // spannable is the one left on unionFlagText.
        unionFlag = new DishTagFormatter()
                .setText("[" + ResourceUtils.getString(R.string.nw_order_union_flag) + "]")
                .setRatio(0.9f)
                .setSeparator(' ')
                .buildSpannable();
        binding.unionFlagText.setText(unionFlag);
        binding.unionFlagText.setMovementMethod(LinkMovementMethod.getInstance());
        binding.toolbarView.findViewById(R.id.tv_member).setVisibility(View.GONE);

        // 设置联台后就餐人数不可编辑
        binding.customerCountText.setEnabled(false);
    }

    /**
     * Reverses showUnionView. originAmountText is not touched here; refreshCommon has already set
     * its visibility from the price comparison.
     */
    private void hideUnionView() {
        LoganLogger.log("隐藏联台信息");

        // 恢复打印菜单、添加菜品及结账按钮状态，恢复活动信息
        binding.toolbarView.findViewById(R.id.tv_action).setVisibility(View.VISIBLE);
        binding.btnActionPrint.setVisibility(View.VISIBLE);
        binding.btnAddDish.setEnabled(true);
        binding.btnCheckout.setEnabled(true);

        binding.orderCampaignTip.showCampaign();
        binding.amountText.setVisibility(View.VISIBLE);
        binding.amountTitleText.setVisibility(View.VISIBLE);

        binding.unionWarningText.setVisibility(View.GONE);
        // INVISIBLE keeps the flag's space in the layout, while the warning text is removed with
        // GONE.
        binding.unionFlagText.setVisibility(View.INVISIBLE);

        // 恢复会员价标签
        if (MemberCalculateUtils.hasVipCard(vm.getOrder())) {
            binding.memberPriceView.setMemberPriceEnabled(true);
            binding.toolbarView.findViewById(R.id.tv_member).setVisibility(View.GONE);
        } else {
            binding.memberPriceView.setMemberPriceEnabled(false);
            binding.toolbarView.findViewById(R.id.tv_member).setVisibility(View.VISIBLE);
        }
        // 恢复就餐人数可编辑
        binding.customerCountText.setEnabled(true);
    }

    /**
     * Stores needShowGuide as false so the guide is recorded as shown. The bottom bar is hidden
     * while the guide covers the screen, and a tap on the guide dismisses it.
     */
    private void showGuide() {
        LoganLogger.info(TAG, "展示首次引导图");
        binding.guideView.setVisibility(View.VISIBLE);
        binding.bottomBar.setVisibility(View.INVISIBLE);

        AppPreferences.getPreferences().edit().putBoolean("needShowGuide", false).apply();
        binding.guideView.setOnClickListener(this::onGuideClick);
        AnalyticsUtils.reportView(getPageInfoKey(), "b_eco_eljs48ow_mv", null, "c_eco_410l8euu");
    }

    // 点击引导图后隐藏
    public final void onGuideClick(View view) {
        hideGuide();
    }

    /**
     * Besides restoring the bottom bar, this reloads the order. onCreate relies on it for the
     * first load, and dismissing the guide also triggers a fresh load.
     */
    private void hideGuide() {
        binding.guideView.setVisibility(View.INVISIBLE);
        binding.bottomBar.setVisibility(View.VISIBLE);
        vm.loadOrder();
    }


    private void showCheckoutConfirm() {
        LoganLogger.info(TAG, "有等叫菜品，展示去结账确认弹窗");

        ConfirmDialog dialog = new ConfirmDialog(this);
        // The message is formatted with the number of dishes that getCountExcludingServing counts
        // from vm's dish list.
        dialog.setMessage(ResourceUtils.getFormattedString(R.string.nw_order_goto_checkout_warning,
                OrderDishUtils.getCountExcludingServing(vm.getDishes())));
        dialog.setMode(1);
        DialogUtils2.showDialog(dialog);
        // The listener is set after the dialog is shown. That is fine because it is only read when
        // the button is tapped.
        dialog.setConfirmListener(new ThrottledClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                doCheckoutAction();
            }
        });
    }


    /**
     * Confirming runs doPrintPrepayTicket directly. The confirm button uses its own label resource
     * instead of the default text.
     */
    private void showPrintPrepayStopTimeServiceFeeConfirm() {
        LoganLogger.info(TAG, "有未停止的服务费，展示停止计时确认弹窗");
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setMessage(AppUtils.getString(R.string.nw_order_print_prepay_stop_time_service_fee_warning));
        dialog.setMode(1);
        dialog.setConfirmTextResId(R.string.nw_order_stop_time_service_fee_print_prepay);
        DialogUtils2.showDialog(dialog);
        dialog.setConfirmListener(new ThrottledClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                doPrintPrepayTicket();
            }
        });
    }

    /**
     * Confirming first stops the time-based service fee on the server. Checkout opens only from
     * that request's onData; on failure a toast is shown and the user stays here.
     */
    private void showCheckoutStopTimeServiceFeeConfirm() {
        LoganLogger.info(TAG, "有未停止的服务费，展示停止计时确认弹窗");
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setMessage(AppUtils.getString(R.string.nw_order_checkout_stop_time_service_fee_warning));
        dialog.setMode(1);
        dialog.setConfirmTextResId(R.string.nw_order_stop_time_service_fee_checkout);
        DialogUtils2.showDialog(dialog);
        dialog.setConfirmListener(new ThrottledClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                processStopTimeServiceFee(new Runnable() {
                    @Override
                    public void run() {
                        gotoCheckout();
                    }
                });
            }
        });
    }

    /**
     * Needs both the order and a table on vm. Without either, the tap does nothing, with no
     * message.
     */
    private void doCheckoutAction() {
        if (vm.getOrder() == null || vm.getTableInfo() == null) {
            return;
        }

        if (OrderUtil2.hasNonStopTimeFee(vm.getOrder())) {
            showCheckoutStopTimeServiceFeeConfirm();
        } else {
            gotoCheckout();
        }
    }

    /**
     * Request code 3 pairs with onActivityResult. Only a result code of 3 on request 3 reloads the
     * order here.
     */
    void gotoCheckout() {
        Intent intent = new Intent(this, CheckoutActivity.class);
        intent.putExtra("table_info", mTableInfo);
        startActivityForResult(intent, 3);
        AnalyticsUtils.reportEvent(getPageInfoKey(), "b_eco_pn2a3t9o_mc", null, "c_eco_410l8euu");
    }

    /**
     * The request carries vm's current order id and version, and an end time taken from server
     * time rather than the device clock. onSuccess runs only from onData.
     */
    private void processStopTimeServiceFee(@NonNull final Runnable onSuccess) {
        final StopTimeServiceFeeReq stopTimeServiceFeeReq = new StopTimeServiceFeeReq();
        stopTimeServiceFeeReq.orderId = vm.getOrderId();
        stopTimeServiceFeeReq.orderVersion = vm.getOrderVersion();
        stopTimeServiceFeeReq.endTime = ServerTimeUtils.currentTimeMillis();

        final StopTimeServiceFeeAction stopTimeServiceFeeAction = new StopTimeServiceFeeAction(mTableInfo, stopTimeServiceFeeReq) {
            @Override
            public void onData(Integer data) {
                if (onSuccess != null) {
                    onSuccess.run();
                }
            }

            @Override
            public void showMessage(String msg) {
                // A failure message from the action is shown when present. Otherwise the fixed
                // stop-fee failure text is shown.
                ToastUtils.show(!TextUtils.isEmpty(msg) ? msg : "停止计时服务费失败，请重试");
            }
        };
        ActionManager.start(stopTimeServiceFeeAction);
    }

    /**
     * 公共区域，就餐人数、时间、服务费等计算
     */
    private void refreshCommon() {
        // Needs the order, its base and the table. If any is missing, or the calculator returns no
        // result, the common area keeps its previous values.
        LoganLogger.info(TAG, "刷新公共区域");
        final OrderBase orderBase = vm.getOrderBase();
        final TableInfo tableInfo = vm.getTableInfo();
        final com.sankuai.sjst.rms.ls.order.bo.Order order = vm.getOrder();
        final List<OrderDishBean> dishList = vm.getDishes();
        if (orderBase == null || tableInfo == null || order == null) {
            return;
        }
        // Recalculates the whole order locally from vm's order and uses the calculated goods
        // amount as the struck-through figure.
        OrderCalculator orderCalculator = OrderCalculator.fromOrder(order);
        OrderCalculateResult orderCalculateResult = orderCalculator.build().setClearChildren(false).build();
        if (orderCalculateResult == null) {
            LoganLogger.error(TAG, "算价结果为空");
            return;
        }
        LogHelper.warn(TAG, "购物车算价结果：\n{}", new Object[]{orderCalculateResult});
        // Two totals are compared. For example, if the calculated goods amount is 10000 and the
        // real total from CalculateUtil is 8800, originAmountText shows 10000 struck through,
        // while refreshCommonServiceFee puts 8800 in amountText. When the two are equal,
        // originAmountText is hidden.
        long totalAmount = orderCalculateResult.getGoodsAmount();
        long originGoodsTotalAmount = CalculateUtil.getGoodsRealTotalAmount(order);
        binding.originAmountText.setText(MoneyUtils.formatMoneyWithSymbol(totalAmount, true));
        if (totalAmount != originGoodsTotalAmount) {
            // 设置中划线
            binding.originAmountText.setPaintFlags(binding.originAmountText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            binding.originAmountText.setVisibility(View.VISIBLE);
        } else {
            binding.originAmountText.setVisibility(View.GONE);
        }
        // The count is formatted into a fixed label with the total from getTotalCount over vm's
        // dishes.
        binding.goodsCardCountText.setText(String.format("共 %s 份菜品", OrderDishUtils.getTotalCount(dishList)));
        refreshCommonServiceFee(order);
        binding.extraText.setText(orderBase.comment);
        // The remark row is shown only when the order comment is non-empty. Its text is set either
        // way.
        if (TextUtils.isEmpty(orderBase.comment)) {
            binding.extraLayout.setVisibility(View.GONE);
        } else {
            binding.extraLayout.setVisibility(View.VISIBLE);
        }
        binding.tvOrderName.setText(orderBase.orderName);
        // The open time comes from the table info, while the order time below comes from the order
        // or from vm.
        binding.openTimeText.setText(DateUtils2.formatMillisSlashDateTimeMinute(tableInfo.getOpenTime()));
        refreshCommonTableInfo(tableInfo);
        binding.customerCountText.setText(String.format("（%s人）", orderBase.customerCount));
        // A new listener replaces the old one on every refresh. It captures this refresh's
        // orderBase, so the order id sent is the one current at that refresh. When the diner count
        // change returns, refreshOrder reloads.
        binding.customerCountText.setOnClickListener(new ThrottledClickListener() {

            @Override
            public void onDebouncedClick(View v) {
                // The table name and current count are read from vm.tableInfo at tap time. When no
                // table is set, they fall back to an empty name and 0.
                String tableName = vm.tableInfo.getValue() == null ? "" : vm.tableInfo.getValue().getTableName();
                int customers = vm.tableInfo.getValue() == null ? 0 : vm.tableInfo.getValue().getCustomersCount();
                TableOperationManager.getInstance().changeDiningCount(OrderActivity.this, tableName,
                        orderBase.orderId, customers).subscribe(SubscriberFactory.create(result -> refreshOrder()));
            }
        });
        // Union orders show the time from vm.getOrderTime(). Other orders show their own base
        // order time.
        if (OrderUtil2.isUnion(vm.getOrderBase())) {
            binding.orderTimeText.setText(DateUtils2.formatMillisSlashDateTimeMinute(vm.getOrderTime()));
        } else {
            binding.orderTimeText.setText(DateUtils2.formatMillisSlashDateTimeMinute(orderBase.orderTime));
        }
    }

    /**
     * An empty table name leaves the previous text in place. For a union order with unionNum
     * greater than 0, the name is formatted with the union count; for example, 3 and "A1" fill
     * nw_order_union_table_name.
     */
    private void refreshCommonTableInfo(@NonNull final TableInfo info) {
        String tableNum = info.getTableName();
        if (!TextUtils.isEmpty(tableNum)) {
            String shownStr = tableNum;
            if (OrderUtil2.isUnion(vm.getOrderBase()) && info.getUnionNum() > 0) {
                shownStr = ResourceUtils.getFormattedString(
                        R.string.nw_order_union_table_name, info.getUnionNum(), tableNum);
            }
            binding.tableNameText.setText(shownStr);
        }

    }

    /**
     * amountText shows the order's real goods total, and a negative total is shown as "￥0.00". For
     * example, -500 displays "￥0.00", and 8800 is formatted with the currency symbol.
     */
    private void refreshCommonServiceFee(@NonNull final Order order) {
        // 服务费
        long serviceTotalAmount = CalculateUtil.getGoodsRealTotalAmount(order);
        if (serviceTotalAmount < 0) {
            binding.amountText.setText("￥0.00");
        } else {
            binding.amountText.setText(MoneyUtils.formatMoneyWithSymbol(serviceTotalAmount, true));
        }

        // The fee row appears only when the order has a service fee with a rule. A valid fee gets
        // normal colors. An invalid fee gets muted colors plus its reason text and the cancel
        // icon.
        if (order.serviceFee != null
                && order.serviceFee.rule != null) {
            binding.serviceFeeLayout.setVisibility(View.VISIBLE);
            if (order.serviceFee.valid) {
                binding.serviceFeeLayout.setBackgroundColor(AppUtils.getColor(R.color.NcWhite));
                binding.serviceFeeText.setTextColor(AppUtils.getColor(R.color.NcTitleColor));
                binding.serviceFeeText.setText(OrderUtil2.getServiceFeeRemind(order));
                binding.cancelReasonText.setVisibility(View.GONE);
                binding.serviceFeeCancelIcon.setVisibility(View.GONE);
            } else {
                binding.serviceFeeLayout.setBackgroundColor(AppUtils.getColor(R.color.Nc40TransparentWhiteColor));
                binding.serviceFeeText.setTextColor(AppUtils.getColor(R.color.NcButtonColor));
                binding.serviceFeeText.setText(OrderUtil2.getServiceFeeRemind(order));
                binding.cancelReasonText.setVisibility(View.VISIBLE);
                binding.cancelReasonText.setText(order.serviceFee.reason);
                binding.serviceFeeCancelIcon.setVisibility(View.VISIBLE);
            }
        } else {
            binding.serviceFeeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 退菜区刷新
     */
    private void refreshRefunds() {
        LoganLogger.info(TAG, "刷新退菜区域");

        // The list returned by vm.getCancelledDishes is dereferenced below without a null check.
        final List<OrderDishBean> list = vm.getCancelledDishes();

        if (mRefundsAdapter == null) {
            // The adapter is built once with vm's status. Later calls pass the new list and status
            // to setDishData instead of rebuilding it.
            mRefundsAdapter = new OrderDishAdapter(list, vm.getStatus());
            RecyclerView rvDishes = (RecyclerView) binding.refundsDishesView.findViewById(R.id.rv_dish);
            rvDishes.setLayoutManager(new GridLayoutManager(this, 1));
            rvDishes.setAdapter(mRefundsAdapter);
            // 不需要点击、不需要长按事件，只需要显示即可
        } else {
            mRefundsAdapter.setDishData(list, vm.getStatus());
        }

        // The refunds card is shown only when at least one cancelled dish exists.
        if (list.isEmpty()) {
            binding.refundsDishesView.setVisibility(View.GONE);
        } else {
            binding.refundsDishesView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 点菜区刷新
     */
    private void refreshNormal() {
        LoganLogger.info(TAG, "刷新普通菜区域");

        // The list returned by vm.getNormalDishes is dereferenced below without a null check.
        final List<OrderDishBean> list = vm.getNormalDishes();

        if (mOrderAdapter == null) {
            mOrderAdapter = new OrderDishAdapter(list, vm.getStatus());
            RecyclerView rvDishes = (RecyclerView) binding.dishesView.findViewById(R.id.rv_dish);
            rvDishes.setLayoutManager(new GridLayoutManager(this, 1));
            rvDishes.setAdapter(mOrderAdapter);
            // Tap and long press lead to the same per-dish action sheet. The child click opens
            // weight editing for that row.
            mOrderAdapter.setOnItemClickListener(this::onNormalDishItemClick);
            mOrderAdapter.setOnItemLongClickListener(this::onNormalDishItemLongClick);
            mOrderAdapter.setOnItemChildClickListener(this::onNormalDishChildClick);
        } else {
            mOrderAdapter.setDishData(list, vm.getStatus());
        }

        // With no normal dishes, the whole dishes card is hidden, including its title.
        if (list.isEmpty()) {
            binding.dishesView.setVisibility(View.GONE);
        } else {
            binding.dishesView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 点菜区点击事件
     */
    public final void onNormalDishItemClick(BaseQuickAdapter adapter, View view, int position) {
        onDishItemClick(adapter, position);
    }

    /**
     * 点菜区长按事件
     */
    public final boolean onNormalDishItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        // A long press opens the same action sheet as a tap. Returning true marks the long press
        // as handled.
        onDishItemClick(adapter, position);
        return true;
    }

    /**
     * 点菜区称重菜重新获取重量事件
     */
    public final void onNormalDishChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Any child view click on a row opens the weight dialog with isAdding true. The instanceof
        // test also rejects a null item.
        if (adapter.getItem(position) == null || !(adapter.getItem(position) instanceof OrderDishBean)) {
            return;
        }
        OrderDishBean orderDishBean = (OrderDishBean) adapter.getItem(position);
        if (orderDishBean != null) {
            showModifyWeight(orderDishBean, true);
        }
    }

    private void onDishItemClick(BaseQuickAdapter adapter, int position) {
        // Union-table orders block every per-dish action here, matching the disabled buttons in
        // showUnionView.
        if (OrderUtil2.isUnion(vm.getOrderBase())) {
            LoganLogger.log("该订单为联台订单，无法被点击");
            return;
        }
        if (adapter == null
                || !(adapter.getItem(position) instanceof OrderDishBean)) {
            return;
        }
        OrderDishBean orderDishBean = (OrderDishBean) adapter.getItem(position);
        // A row without dish data shows a short toast instead of an empty action sheet.
        if (orderDishBean == null || orderDishBean.dish == null) {
            UiUtils.showShortToast("选择商品为空");
            return;
        }
        LoganLogger.info(TAG, "点击了菜品条目--" + orderDishBean.dish.name);
        showDishActionWindow(getDishActions(orderDishBean), orderDishBean);
    }

    /**
     * Builds the dish's action sheet as groups of labels. Each group is an ArrayList subclass
     * whose initializer checks the dish when it is built. The first group is added only for
     * price-editable dishes, and the second may be empty. For example, a serving dish that is not
     * lined, packed or weighed, with a non-editable price and no conflicting discount, gives [[],
     * [line, urge, transfer], [refunds]].
     */
    private List<List<String>> getDishActions(@NonNull final OrderDishBean dishBean) {
        List<List<String>> actions = new ArrayList<>();
        // A bean without dish data gets an empty list, and showDishActionWindow then shows
        // nothing.
        if (dishBean.dish == null) {
            return actions;
        }

        // 第一部操作：改价、打包、称重
        if (OrderDishUtils.isPriceModifiable(dishBean)) {
            actions.add(new ArrayList<String>() {
                {
                    add(AppUtils.getString(R.string.nw_dish_modify_price, new Object[0]));
                }
            });
        }
        actions.add(new ArrayList<String>() {
            {
                // Cancel-packing appears only for packed dishes, and weight editing only for
                // weighed dishes.
                if (DishBoxUtils.isPacked(dishBean)) {
                    add(AppUtils.getString(R.string.nw_order_action_cancel_box, new Object[0]));
                }
                if (OrderDishUtils.isWeighed(dishBean)) {
                    add(AppUtils.getString(R.string.nw_order_action_modify_weight, new Object[0]));
                }
            }
        });
        actions.add(new ArrayList<String>() {
            {
                // A dish that is not yet serving can only be rushed. A lined dish
                // (performanceStatus 1) offers undo-line. An unlined serving dish offers line and
                // urge.
                if (!dishBean.dish.isServing) {
                    add(ResourceUtils.getString(R.string.nw_order_action_right_now));
                }
                if (dishBean.dish.performanceStatus == 1) {
                    add(ResourceUtils.getString(R.string.nw_order_action_undo_line_dish));
                } else {
                    if (dishBean.dish.isServing) {
                        add(ResourceUtils.getString(R.string.nw_order_action_line_dish));
                    }
                    if (dishBean.dish.isServing) {
                        add(ResourceUtils.getString(R.string.nw_order_action_urge_dish));
                    }
                }
                Order order = vm.getOrder();
                // Transfer is offered when there is no order, or when
                // DishDiscountUtils.applyRemainingDiscounts returns false for this dish against
                // the order's discounts.
                if (order == null || !DishDiscountUtils.applyRemainingDiscounts(order.getDiscounts(), dishBean)) {
                    add(ResourceUtils.getString(R.string.nw_order_action_transfer_dish));
                }
            }
        });
        actions.add(new ArrayList<String>() {
            {
                add(ResourceUtils.getString(R.string.nw_order_action_refunds));
                // Refunding add-ons is offered only for NORMAL-type dishes that have feeding
                // children.
                if (dishBean.dish.type == GoodsTypeEnum.NORMAL.getType() && !CollectionUtils2.isEmpty(OrderDishUtils.getFeedingChildren(dishBean))) {
                    add(ResourceUtils.getString(R.string.nw_order_action_refunds_add));
                }
            }
        });
        return actions;
    }

    /**
     * Builds the order-level sheet. Bulk dish actions need at least one dish. Table operations and
     * order cancel appear only when vm reports the order as not discounted. For example, a
     * discounted order whose dishes are all serving gives [[line, urge, transfer], []].
     */
    private List<List<String>> getOrderActions() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7a9463fdb275583274ba5b9860a2f426", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7a9463fdb275583274ba5b9860a2f426", new Class[0], List.class);
        }
        List<List<String>> items = new ArrayList<>();
        items.add(new ArrayList<String>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            {
                // Rush appears when some dish is not serving. Line and urge appear together when
                // some dish is serving. Transfer appears whenever the dish list is non-empty.
                if (!CollectionUtils2.isEmpty(OrderActivity.this.vm.getDishes())) {
                    if (OrderActivity.this.vm.hasNotServingDishes()) {
                        add(ResourceUtils.getString(R.string.nw_order_action_right_now));
                    }
                    if (OrderActivity.this.vm.hasServingDishes()) {
                        add(ResourceUtils.getString(R.string.nw_order_action_line_dish));
                        add(ResourceUtils.getString(R.string.nw_order_action_urge_dish));
                    }
                    add(ResourceUtils.getString(R.string.nw_order_action_transfer_dish));
                }
            }
        });
        items.add(new ArrayList<String>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            {
                if (!OrderActivity.this.vm.isOrderDiscounted()) {
                    add(ResourceUtils.getString(R.string.nw_order_action_share_table));
                    add(ResourceUtils.getString(R.string.nw_order_action_change_table));
                    add(ResourceUtils.getString(R.string.nw_order_action_merge_table));
                }
            }
        });
        // Unlike the table-operation group, the cancel group is not added at all for a discounted
        // order, so the sheet has one group fewer.
        if (!vm.isOrderDiscounted()) {
            items.add(new ArrayList<String>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                {
                    add(ResourceUtils.getString(R.string.nw_order_action_cancel_order));
                }
            });
        }
        return items;
    }

    /**
     * A null bean, null children or null dish shows a toast. Otherwise the add-on refund dialog
     * opens with a count of 1 for weighed dishes and the dish count for all others.
     */
    private void showRefundsAddDish(OrderDishBean dishBean) {
        if (PatchProxy.isSupport(new Object[]{dishBean}, this, changeQuickRedirect, false, "8bd7f323aa65c0df7a4f0048c1627512", 4611686018427387904L, new Class[]{OrderDishBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dishBean}, this, changeQuickRedirect, false, "8bd7f323aa65c0df7a4f0048c1627512", new Class[]{OrderDishBean.class}, Void.TYPE);
        } else if (dishBean == null || dishBean.children == null || dishBean.dish == null) {
            ToastUtils.show("该商品为空或加料为空");
        } else {
            RefundsAddDishDialog dishDialog = RefundsAddDishDialog.newInstance(dishBean, dishBean.dish.name, dishBean.dish.isWeight ? 1 : dishBean.dish.count);
            dishDialog.show(getSupportFragmentManager(), "tag_refunds_add_dish");
            // Confirming sends the chosen add-ons through showCampaignInValidDialog with type 2.
            // This method never calls showRefundsAddDishConfirm itself: that call sits in the
            // callback handed over. The return value only decides whether to log.
            dishDialog.setOnConfirmListener((v, data, remark) -> {
                if (showCampaignInValidDialog(data, 2, () -> showRefundsAddDishConfirm(data, remark))) {
                    LoganLogger.log("退菜导致优惠失效，并弹窗");
                }
            });
        }
    }

    private void showRefundsAddDishConfirm(List<OrderDishBean> dishes, String remark) {
        if (PatchProxy.isSupport(new Object[]{dishes, remark}, this, changeQuickRedirect, false, "f0c4480a93a168d5c5a896bb38ab5bed", 4611686018427387904L, new Class[]{List.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dishes, remark}, this, changeQuickRedirect, false, "f0c4480a93a168d5c5a896bb38ab5bed", new Class[]{List.class, String.class}, Void.TYPE);
            return;
        }
        // The order id and version are read when the callback runs, not when the dialog opened. An
        // empty dish list returns before any request is built.
        final String orderId = this.vm.getOrderId();
        int versionNo = this.vm.getOrderVersion();
        if (CollectionUtils2.isEmpty(dishes)) {
            return;
        }
        // The request is built by GoodsRequestFactory from the order id, the dishes, the remark
        // and the version. On success, the toast, reload and monitor log run in that order.
        ActionManager.start(new GoodsOperateAction3(this.vm.getTableInfo(), GoodsRequestFactory.buildGoodsOperateReq(orderId, dishes, remark, versionNo)) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onData(Integer data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "b21752fcf96d487a746d7edda0b643f0", 4611686018427387904L, new Class[]{Integer.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "b21752fcf96d487a746d7edda0b643f0", new Class[]{Integer.class}, Void.TYPE);
                    return;
                }
                ToastUtils.showSuccess(R.string.nw_order_action_refunds_add_dish_success);
                OrderActivity.this.vm.loadOrder();
                BusinessMonitor.logOrderBooking("退加料", orderId, GoodsRequestFactory.buildDishListText(dishes), "", getElapsedTime(), 0);
            }

            @Override
            public void onBusinessError(int errorCode, String errorMessage) {
                if (PatchProxy.isSupport(new Object[]{new Integer(errorCode), errorMessage}, this, changeQuickRedirect, false, "2af57f4bb999f6fb81f02e7622926203", 4611686018427387904L, new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(errorCode), errorMessage}, this, changeQuickRedirect, false, "2af57f4bb999f6fb81f02e7622926203", new Class[]{Integer.TYPE, String.class}, Void.TYPE);
                    return;
                }
                // The server message wins. If it is empty, the add-on refund failure text from
                // resources is shown.
                OrderActivity.this.showFailedToastWithReason(errorMessage, R.string.nw_order_action_refunds_add_dish_failed);
                BusinessMonitor.logOrderBooking("退加料", orderId, GoodsRequestFactory.buildDishListText(dishes), errorMessage, getElapsedTime(), errorCode);
            }
        });
    }

    /**
     * Checks whether removing or changing the given dishes would affect the order's discounts.
     * Call sites pass type 1 for transfer, 2 for refund and add-on refund, 4 for unboxing and 5
     * for price change. It returns false at once for a null order or an empty dish list; otherwise
     * it returns whatever showDiscountChangeDialog returns.
     */
    private boolean showCampaignInValidDialog(final List<OrderDishBean> dishes, int type, OrderCartFactory.Callback2 callback) {
        if (PatchProxy.isSupport(new Object[]{dishes, new Integer(type), callback}, this, changeQuickRedirect, false, "b0b1a7620d8394fc259373a88781cb63", 4611686018427387904L, new Class[]{List.class, Integer.TYPE, OrderCartFactory.Callback2.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{dishes, new Integer(type), callback}, this, changeQuickRedirect, false, "b0b1a7620d8394fc259373a88781cb63", new Class[]{List.class, Integer.TYPE, OrderCartFactory.Callback2.class}, Boolean.TYPE)).booleanValue();
        }
        // Reads vm.order directly. The other methods go through vm.getOrder().
        Order order = this.vm.order.getValue();
        if (order == null || CollectionUtils2.isEmpty(dishes)) {
            return false;
        }
        // The discount recalculation runs on a copy, so the order held by the view model stays untouched
        Order original = (Order) ObjectConverter.convert(order);
        DishMenuManager.getInstance().replaceOrder(original);
        DishMenuManager.getInstance().replaceOrder(original);
        // The temporary cart comes from DishMenuCache by order id and is disabled before the
        // copy's dishes are added, so it is used only for this calculation.
        DishCart dishCartTmp = DishMenuCache.getInstance().getOrCreateMenu(original.getOrderId());
        dishCartTmp.setEnabled(false);
        // Every dish of the copy is marked as a campaign dish when applyFirstMatchingDiscount
        // matches one of the order's discounts, set to TEMP status, and added to the temporary
        // cart without notifying.
        List<OrderDishBean> dishesTmp = OrderUtil2.buildDishBeans(original);
        if (!CollectionUtils2.isEmpty(dishesTmp)) {
            for (OrderDishBean d : dishesTmp) {
                d.isCampaign = DishDiscountUtils.applyFirstMatchingDiscount(original.getDiscounts(), d);
                d.dish.setStatus(GoodsStatusEnum.TEMP.getType());
                dishCartTmp.addDishWithNotify(d, false);
            }
        }
        // Goods in ORDER status on the copy are also moved to TEMP, so the cart and the order
        // agree before each change is replayed.
        for (OrderGoods goods : original.goods) {
            if (goods.status == GoodsStatusEnum.ORDER.getType().intValue()) {
                goods.setStatus(GoodsStatusEnum.TEMP.getType());
            }
        }
        List<DiscountHandleResult> discountHandleResults = new ArrayList<>();
        // Dishes are replayed one at a time against the same temporary cart. Each calculation sees
        // the changes from earlier dishes, and a dish whose number is not on the order is skipped.
        for (final OrderDishBean dish : dishes) {
            DishEvent orderEvent = null;
            OrderGoods orderGoods = CollectionUtils2.findFirst(original.goods, og -> TextUtils.equals(og.no, dish.dish.no));
            if (orderGoods == null) {
                continue;
            }
            // An unchanged price with a different count is a partial refund (TYPE_UPDATE). The
            // same count removes the dish from the cart (TYPE_REMOVE). A changed price only updates
            // the cart price and is sent as TYPE_UPDATE.
            if (orderGoods.price == dish.dish.price) {
                if (orderGoods.count != dish.dish.count) {
                    orderEvent = new DishEvent.Builder().setIndex(DishEvent.TYPE_UPDATE).addDish(dish).build();
                    final OrderDishBean calDish = CollectionUtils2.findFirst(dishCartTmp.getDishes(), cartDish -> TextUtils.equals(cartDish.dish.no, dish.dish.no));
                    if (calDish == null) {
                        continue;
                    }
                    // The cart keeps what remains after a partial refund. For example, 3 ordered
                    // and 1 refunded leaves a count of 2. A dish missing from the cart is skipped
                    // without a calculation.
                    calDish.dish.count = orderGoods.count - dish.dish.count;
                } else {
                    orderEvent = new DishEvent.Builder().setIndex(DishEvent.TYPE_REMOVE).addDish(dish).build();
                    dishCartTmp.removeDishesMatching(cartDish -> TextUtils.equals(cartDish.dish.no, dish.dish.no));
                }
            } else {
                // findByDishNo is expected to find the dish here. Its result is dereferenced
                // directly to take the new price.
                dishCartTmp.findByDishNo(dish.dish.no).dish.price = dish.dish.price;
                orderEvent = new DishEvent.Builder().setIndex(DishEvent.TYPE_UPDATE).addDish(dish).build();
            }
            // Each change is calculated with campaigns disabled, and the event types the change.
            // Null results are dropped, so the list can be shorter than the dish list.
            DiscountHandleResult res = new OrderCartFactory.Builder().withDishData(dishCartTmp).withOrder(original).withCampaignEnabled(false).withEvent(orderEvent).build().calculate();
            if (res != null) {
                discountHandleResults.add(res);
            }
        }
        // The edited copy goes to setOriginalOrder and vm's untouched order to setNewOrder,
        // together with the changed dishes, the per-dish results, the callback and the type.
        OrderPriceCalculator.CampaignChangeBuilder campaignChangeNotifier = OrderPriceCalculator.newBuilder().setCallback(callback).setOriginalOrder(original).setDishes(dishes).setNewOrder(order).setDiscountResults(discountHandleResults).setMode(type);
        // Type 4 (cancel pack) does not force the dialog; the other types request it.
        if (4 != type) {
            campaignChangeNotifier.setShowDialog(true);
        }
        // Callers use a true result only to write a log line. Whether the callback runs is decided
        // inside OrderPriceCalculator.
        return campaignChangeNotifier.build().showDiscountChangeDialog();
    }

    private void showRefundDish(@NonNull OrderDishBean item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, "1b189a8727cde1a2b8542ddf9f51b016", 4611686018427387904L, new Class[]{OrderDishBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, "1b189a8727cde1a2b8542ddf9f51b016", new Class[]{OrderDishBean.class}, Void.TYPE);
            return;
        }
        // The refund dialog takes a list, so the single dish is wrapped in one.
        ArrayList<OrderDishBean> dishes = new ArrayList<>();
        dishes.add(item);
        DishRefundsDialog dishRefundsDialog = DishRefundsDialog.newInstance(dishes);
        // The combo argument from the dialog is not used. The data and remark go through the
        // type-2 discount check, with showRefundDishConfirm as the callback.
        dishRefundsDialog.setOnRefundListener((v, data, combo, remark) -> {
            if (showCampaignInValidDialog(data, 2, () -> showRefundDishConfirm(data, remark))) {
                LoganLogger.log("退菜导致优惠失效，并弹窗");
            }
        });
        if (getSupportFragmentManager() != null) {
            dishRefundsDialog.show(getSupportFragmentManager(), DishRefundsDialog.TAG);
        }
    }

    private void showRefundDishConfirm(List<OrderDishBean> dishes, String remark) {
        if (PatchProxy.isSupport(new Object[]{dishes, remark}, this, changeQuickRedirect, false, "7f7e95cd99a99d560553842e87870b74", 4611686018427387904L, new Class[]{List.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dishes, remark}, this, changeQuickRedirect, false, "7f7e95cd99a99d560553842e87870b74", new Class[]{List.class, String.class}, Void.TYPE);
            return;
        }
        // An empty order id shows the empty-order toast instead of sending a request. Unlike
        // showRefundsAddDishConfirm, there is no empty-dish check before the request is built.
        final String orderId = this.vm.getOrderId();
        int versionNo = this.vm.getOrderVersion();
        if (!TextUtils.isEmpty(orderId)) {
            ActionManager.start(new GoodsOperateAction3(this.vm.getTableInfo(), GoodsRequestFactory.buildGoodsOperateReq(orderId, dishes, remark, versionNo)) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onData(Integer data) {
                    if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "572309485c2c1f0595cf9b02b4de33cc", 4611686018427387904L, new Class[]{Integer.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "572309485c2c1f0595cf9b02b4de33cc", new Class[]{Integer.class}, Void.TYPE);
                        return;
                    }
                    // On success, the toast, the reload and the monitor log run in that order. The
                    // log uses the order id captured before the request.
                    ToastUtils.showSuccess(R.string.nw_order_action_refunds_dish_success);
                    OrderActivity.this.vm.loadOrder();
                    BusinessMonitor.logOrderBooking("退菜", orderId, GoodsRequestFactory.buildDishListText(dishes), "", getElapsedTime(), 0);
                }

                @Override
                public void onBusinessError(int errorCode, String errorMessage) {
                    if (PatchProxy.isSupport(new Object[]{new Integer(errorCode), errorMessage}, this, changeQuickRedirect, false, "8dff07bc74ab07b23a2c5617a3859881", 4611686018427387904L, new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{new Integer(errorCode), errorMessage}, this, changeQuickRedirect, false, "8dff07bc74ab07b23a2c5617a3859881", new Class[]{Integer.TYPE, String.class}, Void.TYPE);
                        return;
                    }
                    // The server message wins. If it is empty, the refund failure text from
                    // resources is shown.
                    OrderActivity.this.showFailedToastWithReason(errorMessage, R.string.nw_order_action_refunds_dish_failed);
                    BusinessMonitor.logOrderBooking("退菜", orderId, GoodsRequestFactory.buildDishListText(dishes), errorMessage, getElapsedTime(), errorCode);
                }
            });
        } else {
            UiUtils.showShortToast(R.string.nw_order_empty_oder, new Object[0]);
        }
    }

    private void showMorePopupWindow(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "26bcdf2b1b82671d9024cd2501de2f25", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "26bcdf2b1b82671d9024cd2501de2f25", new Class[]{View.class}, Void.TYPE);
        } else if (getSupportFragmentManager() != null) {
            // The labels are built when the menu opens, so they reflect vm's state at that moment.
            // Choosing one goes to onItemClick by its text.
            DishMenuDialogManager.getInstance().showActionSheet(getSupportFragmentManager(), getOrderActions(), true, (dialogFragment, title) -> {
                onItemClick(title);
                dialogFragment.dismissAllowingStateLoss();
            });
        }
    }

    public void gotoAddDish() {
        // When dinnerDowngrade is set in the business config, the older dish page opens; otherwise
        // the new one does. Both use request code 4.
        if (ConfigCenter.getInstance().businessConfig.dinnerDowngrade) {
            //降级使用老的点餐页
            LoganLogger.info(TAG, "降级使用老的点餐页");
            DishActivity.launchForResult(this, vm.getTableInfo(), 4);
        } else {
            LoganLogger.info(TAG, "使用新的点餐页");
            DishMvpActivity.launchForResult(this, vm.getTableInfo(), 4);
        }
        AnalyticsUtils.reportEvent(getPageInfoKey(), "b_eco_hd2v2p6f_mc", null, "c_eco_410l8euu");
    }

    @Override
    public void showLoading() {
        // Uses the fixed loading text. The false argument is passed through to the inherited
        // showLoading.
        showLoading("加载中...", false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only checkout returning result 3 to request 3 reloads. Result 4 closes this screen,
        // whichever request it answers. Any other result does nothing here.
        if (resultCode == 3 && requestCode == 3) {
            vm.loadOrder();

        } else if (resultCode == 4) {
            finish();
        }
    }

    private void onDishMoreOptionItemClick(OrderDishBean bean, String s) {
        // The sheet label is matched against each action's string. Lining and undoing both go to
        // showDishLine, which picks the direction from performanceStatus. Weight edits from the
        // sheet pass isAdding false, and a label that matches no branch does nothing.
        if (bean == null || bean.dish == null) {
            return;
        }
        LoganLogger.debug(TAG, "点击了单品菜单--" + s);
        if (this.isActionEquals(s, R.string.nw_dish_modify_price)) {
            //改价
            this.showModifyPrice(bean);
        } else if (this.isActionEquals(s, R.string.nw_order_action_cancel_box)) {
            this.processRefundDishBox(bean);
        } else if (this.isActionEquals(s, R.string.nw_order_action_modify_weight)) {
            this.showModifyWeight(bean, false);

        } else if (this.isActionEquals(s, R.string.nw_order_action_urge_dish)) {
            this.showDishUrge(bean);
            AnalyticsUtils.reportEvent(getPageInfoKey(), "b_eco_8743457i_mc", null, "c_eco_410l8euu");
        } else if (this.isActionEquals(s, R.string.nw_order_action_refunds)) {
            this.showRefundDish(bean);
            AnalyticsUtils.reportEvent(getPageInfoKey(), "b_eco_xc7jzis4_mc", null, "c_eco_410l8euu");
        } else if (this.isActionEquals(s, R.string.nw_order_action_transfer_dish)) {
            // The transfer dialog takes a list, so the single dish is wrapped in one.
            ArrayList<OrderDishBean> list = new ArrayList<>();
            list.add(bean);
            this.showDishTransfer(list);
            AnalyticsUtils.reportEvent(getPageInfoKey(), "b_eco_ri5a4rpk_mc", null, "c_eco_410l8euu");
        } else if (this.isActionEquals(s, R.string.nw_order_action_line_dish) || this.isActionEquals(s, R.string.nw_order_action_undo_line_dish)) {
            this.showDishLine(bean);
            AnalyticsUtils.reportEvent(getPageInfoKey(), "b_eco_mmkn6m9q_mc", null, "c_eco_410l8euu");
        } else if (this.isActionEquals(s, R.string.nw_order_action_right_now)) {
            this.showDishRightNow(bean);
            AnalyticsUtils.reportEvent(getPageInfoKey(), "b_eco_inydkv2w_mc", null, "c_eco_410l8euu");
        } else if (this.isActionEquals(s, R.string.nw_order_action_refunds_add)) {
            //加菜退回
            this.showRefundsAddDish(bean);
            AnalyticsUtils.reportEvent(getPageInfoKey(), "b_eco_oiq8d06u_mc", null, "c_eco_410l8euu");
        }
    }

    private void onItemClick(String s) {
        // Same text matching for the order-level menu. There is no undo-line branch here because
        // getOrderActions never offers it.
        LoganLogger.debug(TAG, "点击了批量菜单-更多操作按钮：" + s);
        if (this.isActionEquals(s, R.string.nw_order_action_right_now)) {
            this.showOrderRightNow();
            AnalyticsUtils.reportEvent(getPageInfoKey(), "b_eco_m0tnmesb_mc", null, "c_eco_410l8euu");
        } else if (this.isActionEquals(s, R.string.nw_order_action_urge_dish)) {
            this.showOrderUrge();
            AnalyticsUtils.reportEvent(getPageInfoKey(), "b_eco_sowga6de_mc", null, "c_eco_410l8euu");
        } else if (this.isActionEquals(s, R.string.nw_order_action_transfer_dish)) {
            this.showOrderTransfer();
            AnalyticsUtils.reportEvent(getPageInfoKey(), "b_eco_p3qmwejq_mc", null, "c_eco_410l8euu");
        } else if (this.isActionEquals(s, R.string.nw_order_action_line_dish)) {
            this.showOrderLine();
            AnalyticsUtils.reportEvent(getPageInfoKey(), "b_eco_a9vzl5pr_mc", null, "c_eco_410l8euu");
        } else if (this.isActionEquals(s, R.string.nw_order_action_cancel_order)) {
            this.showOrderCancel();
            AnalyticsUtils.reportEvent(getPageInfoKey(), "b_eco_di8iv6eg_mc", null, "c_eco_410l8euu");
        } else if (this.isActionEquals(s, R.string.nw_order_action_share_table)) {
            this.shareTable();
            AnalyticsUtils.reportEvent(getPageInfoKey(), "b_eco_hj7s6yeu_mc", null, "c_eco_410l8euu");
        } else if (this.isActionEquals(s, R.string.nw_order_action_merge_table)) {
            this.mergeTable();
            AnalyticsUtils.reportEvent(getPageInfoKey(), "b_eco_bf7p76ee_mc", null, "c_eco_410l8euu");
        } else if (this.isActionEquals(s, R.string.nw_order_action_change_table)) {
            this.changeTable();
            AnalyticsUtils.reportEvent(getPageInfoKey(), "b_eco_9mbffyfl_mc", null, "c_eco_410l8euu");
        }
    }

    /**
     * These limits apply to the shared window: up to 9 characters, values from 0.001 to 99999.0,
     * decimals allowed. showModifyPrice and showModifyWeight later set the decimal digits and
     * title, but the length and value limits set here stay for both uses.
     */
    private void initNumberInputWindow() {
        mNumberInputPopupWindowFragment = new WaiterNumberInputPopupWindowFragment();
        mNumberInputPopupWindowFragment.setCommitText(ResourceUtils.getResString(R.string.nw_common_confirm));
        mNumberInputPopupWindowFragment.setTitleText(AppUtils.getString(R.string.nw_menu_weight_dish, new Object[0]));
        mNumberInputPopupWindowFragment.setDotEnabled(true);
        mNumberInputPopupWindowFragment.setMaxLength(9);
        mNumberInputPopupWindowFragment.setMaxValue(99999.0);
        mNumberInputPopupWindowFragment.setDecimalDigits(3);
        mNumberInputPopupWindowFragment.setMinValue(0.001);
    }

    private WaiterNumberInputPopupWindowFragment.InputValidator getOnValueCheckListener(final OrderDishBean orderDish) {
        return new WaiterNumberInputPopupWindowFragment.InputValidator() {
            @Override
            public boolean validate(double value) {
                // Only weighed dishes are checked. Any value is accepted for the rest.
                if (!OrderDishUtils.isWeighed(orderDish)) {
                    // 非称重商品，不做起售数验证
                    return true;
                }
                // Looks the dish up by SKU in the menu manager's DishCart singleton, a different
                // type from the data.DishCart used elsewhere. If the SKU is not found, the value
                // is accepted.
                OrderDishBean bean = com.sankuai.erp.waiter.ng.dish.menu.manager.DishCart.getInstance().findSkuDishById(orderDish.dish.skuId);
                if (bean != null) {
                    // 计算商品的起售数量用到extra
                    OrderDishBean bean1 = orderDish.cloneCompleted();
                    // The clone gets the menu entry's extra because getStartAmount reads it. The
                    // ordered bean itself is not changed.
                    bean1.extra = bean.extra;
                    double startAmount = OrderDishUtils.getStartAmount(bean1);
                    // A value below the minimum sale amount is rejected with a toast, formatted
                    // with the pattern "0.###". For example, a minimum of 0.5 and an input of 0.3
                    // shows "起售数为0.5" and returns false.
                    if (value < startAmount) {
                        UiUtils.showShortToast("起售数为" + NumberUtils.format(startAmount, "0.###"));
                        return false;
                    }
                    // After the minimum check, the stock check decides. When it fails, the
                    // window's unit is reset from SellingOffManager for this dish.
                    boolean b = SellingOffManager.getInstance().checkStock(bean1, value);
                    if (!b && null != mNumberInputPopupWindowFragment) {
                        //重设单位
                        mNumberInputPopupWindowFragment.setUnit(SellingOffManager.getInstance().getUnit(bean1));
                    }
                    return b;
                }
                return true;
            }
        };
    }

    private WaiterNumberInputPopupWindowFragment.ResultListener getOnInputNumberPopupWindowListener(final OrderDishBean orderDish, final boolean isAdd) {
        return new WaiterNumberInputPopupWindowFragment.ResultListener() {
            @Override
            public void onResult(double num, String text, double previousValue) {
                try {
                    if (orderDish == null || orderDish.dish == null) {
                        return;
                    }
                    // Builds a single-dish weight change with the order id and version read when
                    // the dialog returns, not when it opened.
                    GoodsWeightModifyReq req = new GoodsWeightModifyReq();
                    req.orderId = vm.getOrderId();
                    req.orderVersion = vm.getOrderVersion();
                    List<GoodsWeightModifyTO> goods = new ArrayList<>();
                    goods.add(new GoodsWeightModifyTO(orderDish.dish.no, num));
                    req.goods = goods;
                    ActionManager.start(new GoodsWeightModifyAction(mTableInfo, req) {
                        @Override
                        public void onData(Integer data) {
                            // Success reloads the order without a toast. Failure shows the server
                            // text or the fixed weight-failure text, and both outcomes are logged.
                            vm.loadOrder();
                            BusinessMonitor.logOrderBooking("修改重量", vm.getOrderId(),
                                    GoodsRequestFactory.buildDishListText(Collections.singletonList(orderDish)), "", getElapsedTime(), 0);
                        }

                        @Override
                        public void onBusinessError(int errorCode, String errorMessage) {
                            ToastUtils.showError(TextUtils.isEmpty(errorMessage) ? "更新菜品重量失败，请重试" : errorMessage);
                            BusinessMonitor.logOrderBooking("修改重量", vm.getOrderId(),
                                    GoodsRequestFactory.buildDishListText(Collections.singletonList(orderDish)), errorMessage, getElapsedTime(), errorCode);
                        }
                    });

                } catch (Exception e) {
                    // Any exception while building or starting the request is logged and not shown
                    // to the user.
                    LoganLogger.error(e);
                }
            }
        };
    }

    private WaiterNumberInputPopupWindowFragment.ResultListener getModifyPriceOnInputNumberPopupWindowListener(final OrderDishBean orderDish) {
        return new WaiterNumberInputPopupWindowFragment.ResultListener() {
            @Override
            public void onResult(double num, String text, double previousValue) {
                try {
                    if (orderDish == null || orderDish.dish == null) {
                        return;
                    }
                    // The price is set on a clone so the bean shown in the list keeps its old
                    // price while the type-5 discount check runs.
                    List<OrderDishBean> foods = new ArrayList<>();
                    OrderDishBean dishBean = orderDish.cloneCompleted();
                    // roundHalfAwayToCents is applied here and again inside processModifyPrice to
                    // the same num, so the discount check and the request use the same rounding.
                    dishBean.dish.price = MoneyUtils.roundHalfAwayToCents(num);
                    foods.add(dishBean);
                    boolean show = showCampaignInValidDialog(foods, 5, () -> processModifyPrice(dishBean, num));
                    if (show) {
                        LoganLogger.info("改价导致优惠失效，并弹窗");
                    }
                } catch (Exception e) {
                    LoganLogger.error(e);
                }
            }
        };
    }



    /*[---------------------------------------------------- 加时价、称重、打包相关业务----------------------------------------------------]*/
    //region [加时价、称重、打包相关业务]

    /**
     * 修改菜品价格
     *
     * @param dishBean
     */
    private void showModifyPrice(OrderDishBean dishBean) {
        // The window is created on first use and shared with weight editing.
        if (mNumberInputPopupWindowFragment == null) {
            initNumberInputWindow();
        }
        // The title gets "/unit" appended only when the dish has a unit.
        if (TextUtils.isEmpty(OrderDishUtils.getGoodsUnit(dishBean.dish))) {
            mNumberInputPopupWindowFragment.setTitleText(AppUtils.getString(R.string.nw_real_time_price_input));
        } else {
            mNumberInputPopupWindowFragment.setTitleText(AppUtils.getString(R.string.nw_real_time_price_input) + "/" + OrderDishUtils.getGoodsUnit(dishBean.dish));
        }
        mNumberInputPopupWindowFragment.setContentText(null);
        // Prices use two decimals. Clearing the validator matters because weight editing installs
        // a stock validator on the same window.
        mNumberInputPopupWindowFragment.setDecimalDigits(2);
        mNumberInputPopupWindowFragment.setFirstInput(true);
        // The current price is converted with centsToYuan to prefill the input.
        mNumberInputPopupWindowFragment.setDefaultValue(MoneyUtils.centsToYuan(dishBean.dish.price));
        mNumberInputPopupWindowFragment.setValidator(null);
        mNumberInputPopupWindowFragment.setDismissListener(getModifyPriceOnInputNumberPopupWindowListener(dishBean));
        // The window is shown through the top context's fragment manager, so that context must be
        // a FragmentActivity or the cast throws.
        mNumberInputPopupWindowFragment.showDialog(((FragmentActivity) AppUtils.getTopContext()).getSupportFragmentManager());
    }

    /**
     * 处理加时价
     *
     * @param dishBean
     * @param price
     */
    private void processModifyPrice(OrderDishBean dishBean, double price) {
        // Sends one goods entry with the rounded price and vm's current order id and version.
        GoodsPriceModifyReq request = new GoodsPriceModifyReq();
        request.orderId = vm.getOrderId();
        request.orderVersion = vm.getOrderVersion();

        List<GoodsPriceModifyTO> goodsPriceModifyTOS = new ArrayList<>();
        GoodsPriceModifyTO goodsPriceModifyTO = new GoodsPriceModifyTO(dishBean.dish.no, MoneyUtils.roundHalfAwayToCents(price));
        goodsPriceModifyTOS.add(goodsPriceModifyTO);
        request.goods = goodsPriceModifyTOS;

        ActionManager.start(new GoodsPriceModifyAction(mTableInfo, request) {
            @Override
            public void onData(Integer response) {
                // Success only reloads the order, with no toast or monitor log. Failure shows the
                // server text or the fixed price-failure text.
                vm.loadOrder();    // 刷新数据
            }

            @Override
            public void showMessage(String message) {
                ToastUtils.showError(TextUtils.isEmpty(message) ? "更新菜品价格失败，请重试" : message);
            }
        });
    }

    /**
     * 取消打包
     *
     * @param dish 单品
     */
    private void processRefundDishBox(OrderDishBean dish) {
        if (dish == null) {
            return;
        }
        // A dish with packing-box children first goes through the type-4 discount check. If the
        // check returns false, the box-refund dialog is shown directly. A dish without box
        // children is unboxed at once with no confirmation.
        if (DishBoxUtils.hasBoxChildren(dish)) {
            List<OrderDishBean> boxDishes = DishBoxUtils.getBoxDishes(dish);
            if (showCampaignInValidDialog(boxDishes, 4, () -> showRefundsDishBoxDialog(dish))) {
                LoganLogger.log("取消打包导致优惠失效，并弹窗提示");
                return;
            }
            showRefundsDishBoxDialog(dish);
        } else {
            unBoxInternal(dish);
        }
    }

    /**
     * 显示取消打包弹窗
     *
     * @param dish 菜品
     */
    private void showRefundsDishBoxDialog(@NonNull OrderDishBean dish) {
        // The confirm callback unboxes the whole dish, not only the boxes listed in the dialog.
        RefundsDishBoxDialog refundsDishBoxDialog = RefundsDishBoxDialog.newInstance(dish);
        refundsDishBoxDialog.show(getSupportFragmentManager(), "tag_refunds_dish_box");
        refundsDishBoxDialog.setConfirmCallback((View v) -> unBoxInternal(dish));
    }

    /**
     * 弹出取消打包确认弹窗
     *
     * @param dish 菜品
     */
    private void showUnBoxConfirmDialog(OrderDishBean dish) {
        // The dishes to check are the first child matching RefundableDishFilter, plus, for each
        // child that has its own children, the first grandchild matching SelectableDishFilter.
        List<OrderDishBean> tempDishes = new ArrayList<>();
        OrderDishBean setMain = CollectionUtils2.findFirst(dish.children, RefundableDishFilter.INSTANCE);
        // 1 收集套餐主菜品
        if (setMain != null) {
            tempDishes.add(setMain);
        }

        // 2 收集子菜品中的可退菜品
        if (!CollectionUtils2.isEmpty(dish.children)) {
            for (OrderDishBean child : dish.children) {
                // 2.1 跳过普通菜品
                if (CollectionUtils2.isEmpty(child.children)) {
                    continue;
                }
                // 2.2 查找可退菜品
                OrderDishBean itemMain = CollectionUtils2.findFirst(child.children, SelectableDishFilter.INSTANCE);
                if (itemMain == null) {
                    continue;
                }
                // 2.3 收集可退菜品
                tempDishes.add(itemMain);
            }
        }
        // 3 没有需要校验优惠的菜品时直接弹确认框
        if (CollectionUtils2.isEmpty(tempDishes)) {
            ConfirmDialog dialog = new ConfirmDialog(this);
            dialog.setMessage(ResourceUtils.getString(R.string.nw_order_action_unbox_warning));
            dialog.setConfirmListener(new ThrottledClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    unBoxInternal(dish);
                }
            });
            dialog.show();
            return;
        }
        // 4 套餐取消打包导致优惠失效
        if (showCampaignInValidDialog(tempDishes, 4, () -> unBoxInternal(dish))) {
            // Here the discount callback unboxes directly, with no second confirmation, unlike the
            // plain confirm dialog below.
            LoganLogger.log("取消打包导致优惠失效，并弹窗提示");
            return;
        }
        // 4.1 普通打包确认提示弹窗
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setMessage(ResourceUtils.getString(R.string.nw_order_action_unbox_warning));
        dialog.setConfirmListener(new ThrottledClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                unBoxInternal(dish);
            }
        });
        dialog.show();
    }

    /**
     * 取消打包
     *
     * @param dish 菜品
     */
    private void unBoxInternal(OrderDishBean dish) {
        // The order id and version are read before the null-dish check. An empty order id stops
        // the request with a toast.
        String orderId = vm.getOrderId();
        int orderVersion = vm.getOrderVersion();
        if (TextUtils.isEmpty(orderId)) {
            UiUtils.showShortToast(R.string.nw_order_empty_oder);
            return;
        }
        if (dish == null) {
            return;
        }
        // Sends the single dish with an empty remark through GoodsRequestFactory.
        GoodsOperateReq req = GoodsRequestFactory.buildGoodsOperateReq(orderId, Collections.singletonList(dish), "", orderVersion);
        ActionManager.start(new GoodsOperateAction(vm.getTableInfo(), req) {
            @Override
            public void onData(Integer response) {
                // On success, the toast, reload and monitor log run in that order. On failure, the
                // server text or the unbox-failure resource is shown and logged.
                ToastUtils.showSuccess(R.string.nw_order_action_unbox_dish_success);
                vm.loadOrder();    // 刷新数据
                BusinessMonitor.logOrderBooking("取消打包", vm.getOrderId(),
                        GoodsRequestFactory.buildDishListText(Collections.singletonList(dish)), "", getElapsedTime(),
                        0);
            }

            @Override
            public void onBusinessError(int code, String message) {
                showFailedToastWithReason(message, R.string.nw_order_action_unbox_dish_failed);
                BusinessMonitor.logOrderBooking("取消打包", vm.getOrderId(),
                        GoodsRequestFactory.buildDishListText(Collections.singletonList(dish)),
                        message, getElapsedTime(), code);
            }
        });
    }

    /**
     * 弹出改菜品称重界面
     *
     * @param dishBean 菜品项目
     */
    private void showModifyWeight(@NonNull OrderDishBean dishBean, boolean isAdding) {
        if (mNumberInputPopupWindowFragment == null) {
            initNumberInputWindow();
        }

        // The hint combines the dish price, formatted as RMB money, with the dish unit. The title
        // becomes the dish name.
        String contentText = AppUtils.getString(R.string.nw_menu_weight_price_tip, NumberUtils.formatMoney(dishBean.dish.price,
                NumberUtils.MONEY_UNIT.RMB, (String[]) null), dishBean.dish.unit);
        mNumberInputPopupWindowFragment.setTitleText(dishBean.dish.name);
        mNumberInputPopupWindowFragment.setContentText(contentText);
        // Weights use three decimals and start from the dish's current weight.
        mNumberInputPopupWindowFragment.setDecimalDigits(3);
        mNumberInputPopupWindowFragment.setFirstInput(true);
        mNumberInputPopupWindowFragment.setDefaultValue(dishBean.dish.weight);
        // Installs the minimum-sale and stock validator that showModifyPrice clears.
        mNumberInputPopupWindowFragment.setValidator(getOnValueCheckListener(dishBean));
        mNumberInputPopupWindowFragment.setDismissListener(getOnInputNumberPopupWindowListener(dishBean, isAdding));
        // The same cast to FragmentActivity as in showModifyPrice, so the top context must be one.
        mNumberInputPopupWindowFragment.showDialog(((FragmentActivity) AppUtils.getTopContext()).getSupportFragmentManager());
    }
    //endregion

    /*[---------------------------------------------------- 开拼台、并台、换台相关业务----------------------------------------------------]*/
    //region [开拼台、并台、换台相关业务]

    /**
     * 开拼台
     */
    private void shareTable() {
        // TableOperationManager runs the table selection flow. When it completes, the screen goes
        // back to the table view before the success toast.
        TableOperationManager.getInstance().joinTable(this, vm.getTableInfo())
                .subscribe(SubscriberFactory.create((TableComboTO newTableInfo) -> {
                    jumpToTable();
                    ToastUtils.showSuccess(R.string.nw_order_action_share_table_success);
                }));
    }

    /**
     * 并台
     */
    private void mergeTable() {
        // 1 选择台位
        TableOperationManager.getInstance().mergeTable(this, vm.getTableInfo())
                .subscribe(SubscriberFactory.create((TableComboTO newTableInfo) -> {
                    // Same flow as sharing a table, with the merge operation and its own success
                    // text.
                    jumpToTable();
                    ToastUtils.showSuccess(R.string.nw_order_action_merge_table_success);
                }));
    }

    /**
     * 换台
     */
    private void changeTable() {
        TableOperationManager.getInstance().transferTable(this, vm.getTableInfo())
                .subscribe(SubscriberFactory.create((TableComboTO newTableInfo) -> {
                    ToastUtils.showSuccess(R.string.nw_order_action_change_table_success);
                    // For a table change, the success toast comes first and the jump back to the
                    // table runs 500 ms later on the main thread.
                    AppHelper.runOnMainThreadDelayed(this::jumpToTable, 500);
                }));
    }

    private void showOrderUrge() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "53f1e0d2bdaa65364a00372ce407f61e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "53f1e0d2bdaa65364a00372ce407f61e", new Class[0], Void.TYPE);
            return;
        }
        // Only serving dishes can be urged. An empty list shows a toast instead of the selection
        // dialog.
        List<OrderDishBean> servingDishes = this.vm.getServingDishes();
        if (servingDishes.isEmpty()) {
            UiUtils.showShortToast("没有需要操作的菜品");
            return;
        }
        DishSelectDialog dishSelectDialog = new DishSelectDialog(this, servingDishes);
        dishSelectDialog.setTitle(R.string.nw_order_action_urge_dish);
        dishSelectDialog.show();
        // The selection callback gets the activity. showUrgeConfirm is package-private, so other
        // classes in this package can reach it.
        dishSelectDialog.setCallback(new DishSelectionListener(this));
    }

    private void showDishUrge(OrderDishBean orderDishBean) {
        if (PatchProxy.isSupport(new Object[]{orderDishBean}, this, changeQuickRedirect, false, "13c7593ae599f6ba3839f986d42657b2", 4611686018427387904L, new Class[]{OrderDishBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{orderDishBean}, this, changeQuickRedirect, false, "13c7593ae599f6ba3839f986d42657b2", new Class[]{OrderDishBean.class}, Void.TYPE);
        } else if (orderDishBean == null || orderDishBean.dish == null) {
            LoganLogger.logError(TAG, "菜品数据为空");
        } else {
            // A single dish goes through the same confirm path as a bulk urge, wrapped in a
            // one-item list.
            ArrayList<OrderDishBean> dishes = new ArrayList<>();
            dishes.add(orderDishBean);
            showUrgeConfirm(dishes);
        }
    }

    void showUrgeConfirm(ArrayList<OrderDishBean> dishes) {
        if (PatchProxy.isSupport(new Object[]{dishes}, this, changeQuickRedirect, false, "9dd0e76fcfc93b8dc5631a3c1da9d62b", 4611686018427387904L, new Class[]{ArrayList.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dishes}, this, changeQuickRedirect, false, "9dd0e76fcfc93b8dc5631a3c1da9d62b", new Class[]{ArrayList.class}, Void.TYPE);
        } else if (CollectionUtils2.isEmpty(dishes)) {
            // An empty list only writes an error log, with nothing shown to the user.
            LoganLogger.logError(TAG, "没有需要操作的菜品");
        } else {
            ConfirmDialog confirmDialog = new ConfirmDialog(this);
            confirmDialog.setMessage(ResourceUtils.getString(R.string.nw_order_action_urge_dish_warning));
            confirmDialog.show();
            confirmDialog.setConfirmListener(new ThrottledClickListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public void onDebouncedClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "8d93120014469652c35710b699cd652b", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "8d93120014469652c35710b699cd652b", new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    // An empty order id at click time shows the empty-order toast instead of
                    // sending.
                    String orderId = OrderActivity.this.vm.getOrderId();
                    // The order version is taken at click time and sent with the request. The same
                    // dishes instance is reused later for the monitor log when the response
                    // comes back.
                    final int orderVersion = OrderActivity.this.vm.getOrderVersion();
                    if (TextUtils.isEmpty(orderId)) {
                        UiUtils.showShortToast(R.string.nw_order_empty_oder, new Object[0]);
                    } else {
                        ActionManager.start(new GoodsOperateUpdateAction(OrderActivity.this.vm.getTableInfo(), GoodsRequestFactory.buildGoodsOperateReq(orderId, dishes, "", orderVersion)) {
                            public static ChangeQuickRedirect patchRedirect;

                            @Override
                            public void onData(Integer data) {
                                if (PatchProxy.isSupport(new Object[]{data}, this, patchRedirect, false, "584fe815694aa1c9cf4899bdcc35c741", 4611686018427387904L, new Class[]{Integer.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[]{data}, this, patchRedirect, false, "584fe815694aa1c9cf4899bdcc35c741", new Class[]{Integer.class}, Void.TYPE);
                                    return;
                                }
                                ToastUtils.showSuccess(R.string.nw_order_action_urge_dish_success);
                                OrderActivity.this.vm.loadOrder();
                                // Unlike the line and rush paths, the urge log reads
                                // vm.getOrderId() at response time instead of the id captured at
                                // click time.
                                BusinessMonitor.logOrderBooking("催菜", OrderActivity.this.vm.getOrderId(), GoodsRequestFactory.buildDishListText(dishes), "", getElapsedTime(), 0);
                            }

                            @Override
                            public void onBusinessError(int code, String message) {
                                if (PatchProxy.isSupport(new Object[]{new Integer(code), message}, this, patchRedirect, false, "4d625d24ba36a3075dbd9ca38b9d41f2", 4611686018427387904L, new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[]{new Integer(code), message}, this, patchRedirect, false, "4d625d24ba36a3075dbd9ca38b9d41f2", new Class[]{Integer.TYPE, String.class}, Void.TYPE);
                                    return;
                                }
                                OrderActivity.this.showFailedToastWithReason(message, R.string.nw_order_action_urge_dish_failed);
                                BusinessMonitor.logOrderBooking("催菜", OrderActivity.this.vm.getOrderId(), GoodsRequestFactory.buildDishListText(dishes), message, getElapsedTime(), code);
                            }
                        });
                    }
                }
            });
        }
    }

    private void showOrderLine() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a85defbcd7cb5c4ff0025ad01ea62d8e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a85defbcd7cb5c4ff0025ad01ea62d8e", new Class[0], Void.TYPE);
            return;
        }
        // Only serving dishes can be lined. An empty list shows a toast.
        List<OrderDishBean> servingDishes = this.vm.getServingDishes();
        if (servingDishes.isEmpty()) {
            UiUtils.showShortToast("没有需要操作的菜品");
            return;
        }
        DishSelectDialog dishSelectDialog = new DishSelectDialog(this, servingDishes);
        dishSelectDialog.setTitle(R.string.nw_order_action_line_dish);
        dishSelectDialog.show();
        // LineDishSelectCallback gets the activity and can reach showLineDishConfirm, which is
        // package-private.
        dishSelectDialog.setCallback(new LineDishSelectCallback(this));
    }

    private void showDishLine(OrderDishBean orderDishBean) {
        if (PatchProxy.isSupport(new Object[]{orderDishBean}, this, changeQuickRedirect, false, "d019fa9a71313786b8aa6d0f1fb0ab7b", 4611686018427387904L, new Class[]{OrderDishBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{orderDishBean}, this, changeQuickRedirect, false, "d019fa9a71313786b8aa6d0f1fb0ab7b", new Class[]{OrderDishBean.class}, Void.TYPE);
        } else if (orderDishBean == null || orderDishBean.dish == null) {
            LoganLogger.logError(TAG, "菜品数据为空");
        } else {
            ArrayList<OrderDishBean> dishes = new ArrayList<>();
            dishes.add(orderDishBean);
            // performanceStatus 1 marks a dish as already lined, so the tap undoes it. Any other
            // value lines it.
            if (orderDishBean.dish.performanceStatus == 1) {
                showUndoLineDishConfirm(dishes);
            } else {
                showLineDishConfirm(dishes);
            }
        }
    }

    void showLineDishConfirm(ArrayList<OrderDishBean> dishes) {
        if (PatchProxy.isSupport(new Object[]{dishes}, this, changeQuickRedirect, false, "9d70bc959332ad9bc820f96cd0453177", 4611686018427387904L, new Class[]{ArrayList.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dishes}, this, changeQuickRedirect, false, "9d70bc959332ad9bc820f96cd0453177", new Class[]{ArrayList.class}, Void.TYPE);
        } else if (CollectionUtils2.isEmpty(dishes)) {
            LoganLogger.logError(TAG, "没有需要操作的菜品");
        } else {
            ConfirmDialog confirmDialog = new ConfirmDialog(this);
            // Several dishes get the count message, for example "3" with the multi resource. A
            // single dish gets its name in the message.
            if (dishes.size() > 1) {
                confirmDialog.setMessage(ResourceUtils.getFormattedString(R.string.nw_order_action_line_dish_warning_multi, Integer.valueOf(dishes.size())));
            } else {
                confirmDialog.setMessage(ResourceUtils.getFormattedString(R.string.nw_order_action_line_dish_warning, dishes.get(0).dish.name));
            }
            confirmDialog.show();
            confirmDialog.setConfirmListener(new ThrottledClickListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public void onDebouncedClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "a6cfb77afcea10eeff4d88fab41be2c0", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "a6cfb77afcea10eeff4d88fab41be2c0", new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    String orderId = OrderActivity.this.vm.getOrderId();
                    final int orderVersion = OrderActivity.this.vm.getOrderVersion();
                    if (TextUtils.isEmpty(orderId)) {
                        UiUtils.showShortToast(R.string.nw_order_empty_oder, new Object[0]);
                    } else {
                        // The last constructor argument is false here and true in
                        // showUndoLineDishConfirm. It is the only difference between the two
                        // requests.
                        ActionManager.start(new GoodsOperateAction2(OrderActivity.this.vm.getTableInfo(), GoodsRequestFactory.buildGoodsOperateReq(orderId, dishes, "", orderVersion), false) {
                            public static ChangeQuickRedirect patchRedirect;

                            @Override
                            public void onData(Integer data) {
                                if (PatchProxy.isSupport(new Object[]{data}, this, patchRedirect, false, "8e1aff4b95c00bf9bf5d295a743a3410", 4611686018427387904L, new Class[]{Integer.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[]{data}, this, patchRedirect, false, "8e1aff4b95c00bf9bf5d295a743a3410", new Class[]{Integer.class}, Void.TYPE);
                                    return;
                                }
                                // On success, the toast, reload and log run in that order. On
                                // failure, the server text or the line-failure resource is shown
                                // and logged.
                                ToastUtils.showSuccess(R.string.nw_order_action_lined_success);
                                OrderActivity.this.vm.loadOrder();
                                BusinessMonitor.logOrderBooking("划菜", orderId, GoodsRequestFactory.buildDishListText(dishes), "", getElapsedTime(), 0);
                            }

                            @Override
                            public void onBusinessError(int code, String message) {
                                if (PatchProxy.isSupport(new Object[]{new Integer(code), message}, this, patchRedirect, false, "54d4d84ddff4de1fc1e48fe5a9a83d89", 4611686018427387904L, new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[]{new Integer(code), message}, this, patchRedirect, false, "54d4d84ddff4de1fc1e48fe5a9a83d89", new Class[]{Integer.TYPE, String.class}, Void.TYPE);
                                    return;
                                }
                                OrderActivity.this.showFailedToastWithReason(message, R.string.nw_order_action_lined_failed);
                                BusinessMonitor.logOrderBooking("划菜", orderId, GoodsRequestFactory.buildDishListText(dishes), message, getElapsedTime(), code);
                            }
                        });
                    }
                }
            });
        }
    }

    private void showUndoLineDishConfirm(ArrayList<OrderDishBean> dishes) {
        if (PatchProxy.isSupport(new Object[]{dishes}, this, changeQuickRedirect, false, "539f25467dcfddfb4a063b250f2c7e63", 4611686018427387904L, new Class[]{ArrayList.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dishes}, this, changeQuickRedirect, false, "539f25467dcfddfb4a063b250f2c7e63", new Class[]{ArrayList.class}, Void.TYPE);
        } else if (CollectionUtils2.isEmpty(dishes)) {
            LoganLogger.logError(TAG, "没有需要操作的菜品");
        } else {
            // Same count-or-name choice of message as showLineDishConfirm, with the undo
            // resources.
            ConfirmDialog confirmDialog = new ConfirmDialog(this);
            if (dishes.size() > 1) {
                confirmDialog.setMessage(ResourceUtils.getFormattedString(R.string.nw_order_action_undo_line_dish_warning_multi, Integer.valueOf(dishes.size())));
            } else {
                confirmDialog.setMessage(ResourceUtils.getFormattedString(R.string.nw_order_action_undo_line_dish_warning, dishes.get(0).dish.name));
            }
            confirmDialog.show();
            confirmDialog.setConfirmListener(new ThrottledClickListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public void onDebouncedClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "9b3c523c807b5f8b40b6679f0659c251", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "9b3c523c807b5f8b40b6679f0659c251", new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    String orderId = OrderActivity.this.vm.getOrderId();
                    final int orderVersion = OrderActivity.this.vm.getOrderVersion();
                    if (TextUtils.isEmpty(orderId)) {
                        UiUtils.showShortToast(R.string.nw_order_empty_oder, new Object[0]);
                    } else {
                        // This GoodsOperateAction2 gets true as its last argument. Failures arrive
                        // through showMessage rather than onBusinessError.
                        ActionManager.start(new GoodsOperateAction2(OrderActivity.this.vm.getTableInfo(), GoodsRequestFactory.buildGoodsOperateReq(orderId, dishes, "", orderVersion), true) {
                            public static ChangeQuickRedirect patchRedirect;

                            @Override
                            public void onData(Integer data) {
                                if (PatchProxy.isSupport(new Object[]{data}, this, patchRedirect, false, "d0f07dce985e580cb5acc64af8206f3c", 4611686018427387904L, new Class[]{Integer.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[]{data}, this, patchRedirect, false, "d0f07dce985e580cb5acc64af8206f3c", new Class[]{Integer.class}, Void.TYPE);
                                    return;
                                }
                                ToastUtils.showSuccess(R.string.nw_order_action_undo_lined_success);
                                OrderActivity.this.vm.loadOrder();
                                // The action label here has a leading space, unlike the failure
                                // log in showMessage below.
                                BusinessMonitor.logOrderBooking(" 取消划菜", orderId, GoodsRequestFactory.buildDishListText(dishes), "", getElapsedTime(), 0);
                            }

                            @Override
                            public void showMessage(String message) {
                                if (PatchProxy.isSupport(new Object[]{message}, this, patchRedirect, false, "ee8a90836fab44d6bb9c79908dbcd566", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[]{message}, this, patchRedirect, false, "ee8a90836fab44d6bb9c79908dbcd566", new Class[]{String.class}, Void.TYPE);
                                    return;
                                }
                                // The server text wins over the undo-failure resource. The monitor
                                // entry is written with an empty message and code 0.
                                OrderActivity.this.showFailedToastWithReason(message, R.string.nw_order_action_undo_lined_failed);
                                BusinessMonitor.logOrderBooking("取消划菜", orderId, GoodsRequestFactory.buildDishListText(dishes), "", getElapsedTime(), 0);
                            }
                        });
                    }
                }
            });
        }
    }

    private void showOrderTransfer() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8d5bdc9fe41f71fb4752b47e752c2ad6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8d5bdc9fe41f71fb4752b47e752c2ad6", new Class[0], Void.TYPE);
            return;
        }
        // vm's dish list is copied, so removing dishes below does not change the list vm holds.
        List dishes = new ArrayList(this.vm.getDishes());
        if (dishes.isEmpty()) {
            UiUtils.showShortToast("没有需要操作的菜品");
            return;
        }
        Order order = this.vm.getOrder();
        // Only when the order has discounts are dishes that match OrderTransferDishFilter removed
        // from the selection.
        if (order != null && !CollectionUtils2.isEmpty(order.discounts)) {
            CollectionUtils2.removeMatching(dishes, new OrderTransferDishFilter(order));
        }
        DishSelectDialog dishSelectDialog = new DishSelectDialog(this, dishes);
        dishSelectDialog.setTitle(R.string.nw_order_action_transfer_dish);
        dishSelectDialog.show();
        // TransferDishSelectCallback gets the activity and can reach showDishTransfer, which is
        // package-private.
        dishSelectDialog.setCallback(new TransferDishSelectCallback(this));
    }

    /**
     * Static helper that runs the discount check on an order's discount list. The order must be
     * non-null, because its discounts field is read directly.
     */
    public static final boolean applyRemainingDiscounts(Order order, OrderDishBean dish) {
        if (PatchProxy.isSupport(new Object[]{order, dish}, null, changeQuickRedirect, true, "d07388f2672cf0822dfd9b71cd73daf6", 4611686018427387904L, new Class[]{Order.class, OrderDishBean.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{order, dish}, null, changeQuickRedirect, true, "d07388f2672cf0822dfd9b71cd73daf6", new Class[]{Order.class, OrderDishBean.class}, Boolean.TYPE)).booleanValue();
        }
        return DishDiscountUtils.applyRemainingDiscounts(order.discounts, dish);
    }

    void showDishTransfer(ArrayList<OrderDishBean> arrayList) {
        if (PatchProxy.isSupport(new Object[]{arrayList}, this, changeQuickRedirect, false, "e6208790c7641f478a0e74d658b0521d", 4611686018427387904L, new Class[]{ArrayList.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{arrayList}, this, changeQuickRedirect, false, "e6208790c7641f478a0e74d658b0521d", new Class[]{ArrayList.class}, Void.TYPE);
        } else if (CollectionUtils2.isEmpty(arrayList)) {
            LoganLogger.logError(TAG, "没有需要操作的菜品");
        } else {
            // The transfer dialog gets the dishes and vm's table. DishTransferListener later calls
            // back into this activity with the target table and reason.
            DishTransferDialog newInstance = DishTransferDialog.newInstance(arrayList, this.vm.getTableInfo());
            newInstance.show(getSupportFragmentManager(), DishTransferDialog.FRAGMENT_TAG);
            newInstance.setListener(new DishTransferListener(this));
        }
    }

    public final void onDishTransferChosen(View view, List dishes, TableComboTO targetTable, String reason) {
        if (PatchProxy.isSupport(new Object[]{view, dishes, targetTable, reason}, this, changeQuickRedirect, false, "cd25204fa4cecb5d955a903e629dab3b", 4611686018427387904L, new Class[]{View.class, List.class, TableComboTO.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, dishes, targetTable, reason}, this, changeQuickRedirect, false, "cd25204fa4cecb5d955a903e629dab3b", new Class[]{View.class, List.class, TableComboTO.class, String.class}, Void.TYPE);
            return;
        }
        if (!CollectionUtils2.isEmpty(dishes)) {
            // The value returned by showCampaignInValidDialog is used only to decide whether to
            // write the info log. The selected dishes, target table and reason are handed to
            // DishTransferConfirmCallback.
            if (showCampaignInValidDialog(dishes, 1, new DishTransferConfirmCallback(this, dishes, reason, targetTable))) {
                LoganLogger.logInfo("转菜导致优惠失效，并弹出提示窗口");
            }
        } else {
            // An empty selection shows a toast and starts no discount check or request.
            UiUtils.showShortToast("选择的菜品为空");
        }
    }

    public final void confirmDishTransfer(List<OrderDishBean> dishes, String reason, TableComboTO targetTable) {
        // The request carries vm's current order id and version, the dishes, the reason and the
        // target table.
        GoodsTransferReq transferReq = GoodsRequestFactory.buildGoodsTransferReq(vm.getOrderId(), dishes, reason, vm.getOrderVersion(), targetTable);
        ActionManager.start(new GoodsTransferAction(vm.getTableInfo(), transferReq) {
            @Override
            public void onData(Integer data) {
                // On success, the toast, reload and log run in that order. On failure, the server
                // text or the transfer-failure resource is shown and logged.
                ToastUtils.showSuccess(R.string.nw_order_action_transfer_dish_success);
                vm.loadOrder();
                BusinessMonitor.logOrderBooking("转菜", vm.getOrderId(), GoodsRequestFactory.buildDishListText(dishes), "", getElapsedTime(), 0);
            }

            @Override
            public void onBusinessError(int code, String message) {
                showFailedToastWithReason(message, R.string.nw_order_action_transfer_dish_failed);
                BusinessMonitor.logOrderBooking("转菜", vm.getOrderId(), GoodsRequestFactory.buildDishListText(dishes), message, getElapsedTime(), code);
            }
        });
    }

    private void showOrderRightNow() {
        // Only dishes that are not yet serving can be rushed. An empty list shows a toast.
        List<OrderDishBean> canRushDishes = vm.getNotServingDishes();
        if (canRushDishes.isEmpty()) {
            UiUtils.showShortToast("没有需要操作的菜品");
            return;
        }
        DishSelectDialog dialog = new DishSelectDialog(this, canRushDishes);
        dialog.setTitle(R.string.nw_order_action_right_now);
        dialog.show();
        // The selection goes straight to showRightNowConfirm through a method reference.
        dialog.setCallback(this::showRightNowConfirm);
    }

    private void showDishRightNow(OrderDishBean dish) {
        if (dish == null || dish.dish == null) {
            LoganLogger.log(TAG, "菜品数据为空");
            return;
        }
        // A single dish goes through the same confirm path as a bulk rush.
        ArrayList<OrderDishBean> dish4Call = new ArrayList<>();
        dish4Call.add(dish);
        showRightNowConfirm(dish4Call);
    }

    /**
     * 展示是否起菜的确认窗口
     */
    private void showRightNowConfirm(ArrayList<OrderDishBean> dishesToCall) {
        if (CollectionUtils2.isEmpty(dishesToCall)) {
            LoganLogger.log(TAG, "没有需要操作的菜品");
            return;
        }
        ConfirmDialog confirmDialog = new ConfirmDialog(this);
        String msg = "";
        // One dish puts its name in the message, and more than one puts the count. If the only
        // entry is null, the message stays empty.
        if (dishesToCall.size() == 1) {
            OrderDishBean dish = dishesToCall.get(0);
            if (dish != null) {
                msg = ResourceUtils.getFormattedString(R.string.nw_order_action_right_now_warning, dish.dish.name);
            }
        } else {
            msg = ResourceUtils.getFormattedString(R.string.nw_order_action_right_now_warning_multi, dishesToCall.size());
        }
        confirmDialog.setMessage(msg);
        confirmDialog.show();
        confirmDialog.setConfirmListener(new ThrottledClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // The order id and version are read at click time. An empty id stops with the
                // empty-order toast.
                String orderId = vm.getOrderId();
                int orderVersion = vm.getOrderVersion();
                if (TextUtils.isEmpty(orderId)) {
                    UiUtils.showShortToast(R.string.nw_order_empty_oder, new Object[0]);
                    return;
                }
                // Rushing uses the batch operate action. Its log uses the order id captured at
                // click time.
                ActionManager.start(new GoodsBatchOperateAction(vm.getTableInfo(), GoodsRequestFactory.buildGoodsOperateReq(orderId, dishesToCall, "", orderVersion)) {
                    @Override
                    public void onData(Integer data) {
                        ToastUtils.showSuccess(R.string.nw_order_action_right_now_success);
                        vm.loadOrder();
                        BusinessMonitor.logOrderBooking("起菜", orderId, GoodsRequestFactory.buildDishListText(dishesToCall), "", getElapsedTime(), 0);
                    }

                    @Override
                    public void onBusinessError(int code, String message) {
                        showFailedToastWithReason(message, R.string.nw_order_action_right_now_failed);
                        BusinessMonitor.logOrderBooking("起菜", orderId, GoodsRequestFactory.buildDishListText(dishesToCall), message, getElapsedTime(), code);
                    }
                });
            }
        });
    }

    private void showOrderCancel() {
        // A missing order base or table stops with a toast before any dialog.
        if (vm.getOrderBase() == null || vm.getTableInfo() == null) {
            UiUtils.showShortToast("桌台或者订单为空");
            return;
        }
        // 有会员信息，添加提示，不允许撤单
        if (MemberCalculateUtils.hasVipCard(vm.getOrder())) {
            // An order with a VIP card cannot be cancelled here. An info dialog with one button is
            // shown instead.
            ConfirmDialogUtils.showDialog(this, 50,
                    ResourceUtils.getString(R.string.nw_table_has_member_login_tip), ResourceUtils.getString(R.string.nw_messages_button_i_know), null);
            return;
        }

        // The order number is captured now and passed to the reason callback, so the cancel
        // request targets this order even if vm reloads meanwhile.
        String orderNo = vm.getOrderBase().orderId;
        CancelOrderDialog dialog = CancelOrderDialog.newInstance(vm.getTableInfo().getTableName());
        dialog.show(getSupportFragmentManager(), "tag_cancel_order");
        dialog.setDismissListener((view, reason) -> onCancelReasonConfirmed(orderNo, view, reason));
    }

    /**
     * 选择撤单原因后的响应
     */
    public final void onCancelReasonConfirmed(final String orderNo, View clickedView, final String reason) {
        // After a reason is chosen, a second confirm dialog has to be accepted before the cancel
        // request is sent.
        ConfirmDialog confirmDialog = new ConfirmDialog(this);
        confirmDialog.setMessage(ResourceUtils.getString(R.string.nw_order_action_cancel_order_warning));
        confirmDialog.show();
        confirmDialog.setConfirmListener(new ThrottledClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // The request carries the table, the captured order number, the current waiter's
                // id and the chosen reason.
                ActionManager.start(new OrderNoteAction(vm.getTableInfo(), orderNo, WaiterUser.getInstance().getId(), reason) {
                    @Override
                    public void onData(OrderTO data) {
                        ToastUtils.showSuccess("撤单成功");
                        // After a successful cancel, the screen goes back to the table view. The
                        // monitor entry is written only when vm still has a table.
                        jumpToTable();
                        if (vm.getTableInfo() != null) {
                            BusinessMonitor.logOrderBooking("撤单", orderNo, "桌台号:" + vm.getTableInfo().getTableName(), "", getElapsedTime(), 0);
                        }
                    }

                    @Override
                    public void onBusinessError(int code, String message) {
                        // The action's own error handling runs first. Then a server message, or
                        // the built fallback text, is shown as an error toast.
                        super.onBusinessError(code, message);
                        showFailedToastWithReason(message, "撤单失败:" + message);
                        if (vm.getTableInfo() != null) {
                            BusinessMonitor.logOrderBooking("撤单", orderNo, "桌台号:" + vm.getTableInfo().getTableName(), message, getElapsedTime(), code);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void refreshOrder() {
        // Part of the view contract: callers outside this class reload through vm here.
        vm.loadOrder();
    }

    @Override
    public String getOrderId() {
        return vm.getOrderId();
    }

    @Override
    public void handleOrderMsg(Message message) {
        // Order messages can arrive off the main thread, so the refresh is posted to the UI
        // thread.
        AppUtils.runOnUiThread(this::refreshOnOrderMsg);
    }

    public final void refreshOnOrderMsg() {
        // A pushed message uses the no-jump text, unlike updateUI, which uses the jump text for an
        // order in an unexpected status.
        onOrderChanged(true, R.string.nw_order_msg_change_no_jump);
    }


    /**
     * 带原因的toast
     */
    private void showFailedToastWithReason(String message, int toastResID) {
        // A non-empty server message is shown as is. Otherwise the given resource text is shown.
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showError(message);
        } else {
            ToastUtils.showError(ResourceUtils.getString(toastResID));
        }
    }


    /**
     * 带原因的toast
     */
    private void showFailedToastWithReason(String message, String toastString) {
        // Same rule as the overload above, but with a ready-made fallback string instead of a
        // resource id.
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showError(message);
        } else {
            ToastUtils.showError(toastString);
        }
    }

    @Override
    public void onNetReconnect() {
        super.onNetReconnect();
        // The inherited reconnect handling runs first, and then the order is reloaded in case it
        // changed while offline.
        vm.loadOrder();
    }

    @Override
    public boolean onSearchRequested(SearchEvent event) {
        // Returning false means no search is started from this screen.
        return false;
    }

    @Override
    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int type) {
        return null;
    }

    /**
     * No presenter is kept. The view model does the loading.
     */
    @Override
    public void setPresenter(@NonNull BasePresenter presenter) {}

    /**
     * Left empty, so this screen shows no dialog when Wi-Fi is not connected.
     */
    @Override
    public void showWifiNoConnectDialog(DialogInterface.OnClickListener listener) {}
}
