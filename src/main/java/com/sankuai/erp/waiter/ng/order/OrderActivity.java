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
import com.sankuai.sjst.rms.ls.order.constant.OrderTypeEnum;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;
import java.util.List;

/**
 * Order detail page for one table. OrderViewModel holds the order as LiveData, and the observers
 * registered in initMemberBus, initView and initMemberCardView update the page on every emission.
 */
public class OrderActivity extends MsgCompatActivity implements BaseMvpView {
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final String TAG = OrderActivity.class.getSimpleName();
    private static final String KEY_NEED_SHOW_GUIDE = "needShowGuide";
    private static final String TAG_REFUNDS_DISH_BOX = "tag_refunds_dish_box";
    private static final String TAG_OPS_ORDER = "TAG_OPS_ORDER";
    private static final String TAG_OPS_DISH = "TAG_OPS_DISH";
    private static final String TAG_CANCEL_ORDER = "tag_cancel_order";
    private static final String TAG_REFUNDS_ADD_DISH = "tag_refunds_add_dish";
    private WaiterNumberInputPopupWindowFragment mNumberInputPopupWindowFragment;
    private TableComment mTableComment = new TableComment();
    private OrderDishAdapter mOrderAdapter;
    private OrderDishAdapter mRefundsAdapter;
    protected TableInfo mTableInfo;
    private OrderActivityBinding binding;
    private OrderViewModel vm;
    /**
     * Called when a campaign choice is confirmed. It resubmits the order for mTableInfo; success
     * reloads the order and failure shows a toast.
     */
    private CampaignChooseFragment.ConfirmListener mCampaignChooseCallback = new CampaignChooseFragment.ConfirmListener() {
        @Override
        public void onConfirm(List<Long> discountIds, Order order, DishCart dishCart) {
            // If a Robust patch is loaded for this method, the call goes to the patch and the body
            // below is skipped. The same guard opens every method in this class.
            if (PatchProxy.isSupport(new Object[]{discountIds, order, dishCart}, this, changeQuickRedirect, false, "56e9edaffd567b7d3443d66bfdac6bb2", 4611686018427387904L, new Class[]{List.class, Order.class, DishCart.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{discountIds, order, dishCart}, this, changeQuickRedirect, false, "56e9edaffd567b7d3443d66bfdac6bb2", new Class[]{List.class, Order.class, DishCart.class}, Void.TYPE);
                return;
            }
            // The order is passed to buildKitchenPrintOrder before any null check; the checks
            // below only guard the monitor records.
            OrderTO orderTO = OrderDishUtils.buildKitchenPrintOrder(order);
            // mTableInfo is read when the action is built, so it is null if the launching intent
            // had no table extra.
            final OrderAction orderAction = new OrderAction(mTableInfo, orderTO) {
                @Override
                public void onPlaceOrderSuccess(OrderTO result) {
                    if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "cf80f5cfa2ef9b9fd1c140da5f7b2513", 4611686018427387904L, new Class[]{OrderTO.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "cf80f5cfa2ef9b9fd1c140da5f7b2513", new Class[]{OrderTO.class}, Void.TYPE);
                        return;
                    }
                    // 刷新订单数据
                    vm.loadOrder();
                    // The reload above runs even when order is null; only the monitor record needs
                    // an order id.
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
                    // An empty server message falls back to the fixed campaign-failure text.
                    ToastUtils.showError(TextUtils.isEmpty(message) ? "优惠活动设置失败，请重试" : message);
                    if (order != null) {
                        BusinessMonitor.logOrderBooking("正餐下单",order.getOrderId(), "下单失败", message ,getElapsedTime(),code);
                    }
                }
            };
            ActionManager.start(orderAction);
        }
    };


    public OrderActivity() {
        // No return here: a constructor body cannot be skipped, so the patch runs and construction
        // carries on.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f45bf11fff7d251c1a9f0f5d6e7ed786", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f45bf11fff7d251c1a9f0f5d6e7ed786", new Class[0], Void.TYPE);
        }
    }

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
        vm = new OrderViewModel();
        // vm is created before binding so that setOrderViewModel never receives null.
        binding = DataBindingUtil.setContentView(this, R.layout.nw_activity_order);
        // Without a lifecycle owner, LiveData bound in the layout would not refresh the views.
        binding.setLifecycleOwner(this);
        binding.setOrderViewModel(vm);
        // When checkLoginState() returns true, the page closes before any observer, view or table
        // setup, and no page event is reported.
        if (ConfigLoader.checkLoginState()) {
            finish();
        } else {
            initMemberBus();
            initView();
            initData();
            hideGuide();
            AnalyticsUtils.reportPageEvent(getPageInfoKey(), "c_eco_410l8euu", null);
        }
    }

    public void initMemberBus() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d473c01f7221d83ff30fb30d3372e104", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d473c01f7221d83ff30fb30d3372e104", new Class[0], Void.TYPE);
            return;
        }
        // This is the first observer on vm.order; initView and initMemberCardView add two more,
        // and all three run on each emission in registration order.
        vm.order.observe(this, order -> {
            if (MemberCalculateUtils.hasVipCard(order)) {
                binding.toolbarView.findViewById(R.id.tv_member).setVisibility(View.GONE);
                binding.cardInfoView.setVisibility(View.VISIBLE);
            } else {
                binding.toolbarView.findViewById(R.id.tv_member).setVisibility(View.VISIBLE);
                binding.cardInfoView.setVisibility(View.GONE);
                // Without a VIP card, the card view is hidden and its login is disabled.
                binding.cardInfoView.setLoginEnabled(false);
            }
            if (order != null) {
                // Each non-null emission adds a subscription to mDisposable, bound to the order of
                // that emission. An event reloads only when its cardNo equals that order's
                // orderId.
                mDisposable.add(RxBus.getInstance().toObservable(CardAction.class)
                        .subscribe(cardEvent -> {
                            // 只处理当前订单的事件
                            if (cardEvent != null && TextUtils.equals(cardEvent.cardNo, order.orderId)) {
                                vm.loadOrder();
                            }
                        }));
            }
        });
    }

    private void initMemberCardView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6ef1cd22d6452332db589fc694f54af2", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6ef1cd22d6452332db589fc694f54af2", new Class[0], Void.TYPE);
            return;
        }
        vm.order.observe(this, order -> {
            if (order != null) {
                binding.cardInfoView.setOrder(order);
            }
        });
        // A null card info puts the card view into its logged-out state.
        vm.completeCardInfo.observe(this, cardInfoDTO -> {
            if (cardInfoDTO != null) {
                binding.cardInfoView.setCardInfoDTO(cardInfoDTO, OrderActivity.this);
                binding.cardInfoView.setLogin(true);
            } else {
                binding.cardInfoView.setLogin(false);
            }
        });
    }

    @Override
    public void onNewIntent(Intent intent) {
        if (PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, false, "9347a4eb729a8718b35d9f769179b9c3", 4611686018427387904L, new Class[]{Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect, false, "9347a4eb729a8718b35d9f769179b9c3", new Class[]{Intent.class}, Void.TYPE);
            return;
        }
        super.onNewIntent(intent);
        // Only the order is reloaded. mTableInfo keeps the value from the launching intent,
        // because getIntent() is not replaced here.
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
        // If the extra is missing, mTableInfo stays null and the view model gets no table info.
        mTableInfo = intent.getParcelableExtra("TRANS_TABLE_OPEN_TO_DETAIL");
        if (mTableInfo != null) {
            LogHelper.warn(TAG, "初始化数据，桌台信息为:\n{}", mTableInfo);
            vm.setTableInfo(mTableInfo);
        }
    }

    private void showDishActionWindow(List<List<String>> actionList, @NonNull final OrderDishBean dishBean) {
        if (PatchProxy.isSupport(new Object[]{actionList, dishBean}, this, changeQuickRedirect, false, "25aef3a91f36ab19e992ce3fe074c0d9", 4611686018427387904L, new Class[]{List.class, OrderDishBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{actionList, dishBean}, this, changeQuickRedirect, false, "25aef3a91f36ab19e992ce3fe074c0d9", new Class[]{List.class, OrderDishBean.class}, Void.TYPE);
            return;
        }
        // A null or empty action list shows no sheet and reports no click event.
        if (CollectionUtils2.isEmpty(actionList)) {
            return;
        }
        DishMenuDialogManager.getInstance().showActionSheet(getSupportFragmentManager(), actionList, true, (dialogFragment, name) -> {
            onDishMoreOptionItemClick(dishBean, name);
            // dismissAllowingStateLoss avoids the IllegalStateException a plain dismiss throws
            // after the state has been saved. The item is handled before the sheet closes.
            dialogFragment.dismissAllowingStateLoss();
        });
        AnalyticsUtils.reportEvent(getPageInfoKey(), "b_eco_o4icy3kh_mc", null, "c_eco_410l8euu");
    }


    private boolean isActionEquals(String actionName, int resId) {
        if (PatchProxy.isSupport(new Object[]{actionName, new Integer(resId)}, this, changeQuickRedirect, false, "76cfb54b390f776dcf4bf5249fb54a25", 4611686018427387904L, new Class[]{String.class, int.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{actionName, new Integer(resId)}, this, changeQuickRedirect, false, "76cfb54b390f776dcf4bf5249fb54a25", new Class[]{String.class, int.class}, Boolean.TYPE)).booleanValue();
        }
        // Actions are matched by their display text, so a name must equal the resource string
        // exactly. A null name never matches.
        return TextUtils.equals(actionName, ResourceUtils.getString(resId));
    }

    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f7c3e865691e8f3ee6cd3fe2cf518fc9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f7c3e865691e8f3ee6cd3fe2cf518fc9", new Class[0], Void.TYPE);
            return;
        }
        binding.toolbarView.findViewById(R.id.view_back).setOnClickListener(v -> finish());
        binding.toolbarView.findViewById(R.id.tv_action).setOnClickListener(v -> {
            LoganLogger.info(TAG, "点击下拉菜单");
            showMorePopupWindow(v);
        });
        binding.toolbarView.findViewById(R.id.tv_member).setOnClickListener(v -> {
            LoganLogger.info(TAG, "会员登录");
            MemberLoginActivity.toMemberLogin(this, vm.getOrder());
        });
        binding.btnActionPrint.setOnClickListener(v -> {
            // Printing does nothing until both the order and its order base have loaded.
            if (vm.getOrder() == null || vm.getOrderBase() == null) {
                return;
            }
            // An order with a time-based fee that has not been stopped needs confirmation before
            // the prepay ticket prints.
            if (OrderUtil2.hasNonStopTimeFee(vm.getOrder())) {
                showPrintPrepayStopTimeServiceFeeConfirm();
            } else {
                doPrintPrepayTicket();
            }
        });
        // The empty listener makes the layout clickable so it takes the taps itself. For
        // non-catering orders, clicks are turned off again below.
        binding.extraLayout.setOnClickListener(v -> {
        });
        binding.btnAddDish.setOnClickListener(v -> {
            gotoAddDish();
            LoganLogger.info(TAG, "点击去加菜");
        });
        binding.btnCheckout.setOnClickListener(v -> {
            // The checkout event is posted before finish(), so listeners get it while this page is
            // still closing.
            RxBus.getInstance().post(new CheckoutAction());
            finish();
        });
        vm.loading.observe(this,
                isLoading -> {
                    if (isLoading) {
                        showLoadingView("");
                    } else {
                        dismissLoadingView();
                    }
                });
        ((TextView) binding.dishesView.findViewById(R.id.tv_card_title)).setText(R.string.nw_order_dishes);
        ((TextView) binding.refundsDishesView.findViewById(R.id.tv_card_title)).setText(R.string.nw_order_refunds_dishes);
        // The refund list starts hidden, and nothing in this class shows it.
        binding.refundsDishesView.setVisibility(View.GONE);
        vm.order.observe(this, order -> {
            // A null order or a null order type is treated as catering and leaves every view
            // visible.
            if (order != null && order.getOrderType() != null && order.getOrderType().intValue() != OrderTypeEnum.CATERING.getType()) {
                // 非正餐类订单，是外卖订单
                binding.btnCheckout.setVisibility(View.GONE);
                binding.btnActionPrint.setVisibility(View.GONE);
                binding.tableInfoLayout.setVisibility(View.GONE);
                binding.extraLayout.setClickable(false);
                final ImageView imageView = binding.getRoot().findViewById(R.id.iv_folder);
                imageView.setVisibility(View.GONE);
            }
        });
        initMemberCardView();
    }
}
