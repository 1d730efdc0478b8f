/*
 * Drives the pad screen where a waiter confirms an order. It shows the cart's dishes, the dishes
 * already ordered, the price breakdown (original amount, campaign and member reductions, payable
 * amount, service fee) and the order note, and it starts the submit flow. OrderConfirmViewModel
 * holds the order, cart, table and loading state as LiveData. observeViewModel reacts to these
 * values, and each order change or DishCart notification (through dataObserver) reruns
 * refreshOrderView, which redraws the price area and both dish lists. Submitting goes through the
 * DishCartPresenter delegate, whose view is this fragment. A ComboDishEvent from the event bus
 * opens the confirm dialog, and dismissing that dialog opens the order detail screen.
 */
package com.sankuai.erp.rms.waiter.pad.order.confirm.fragment;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.erp.base.service.utils.DialogUtils2;
import com.sankuai.erp.base.service.utils.UiUtils;
import com.sankuai.erp.platform.component.log.Logger;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.rms.waiter.pad.order.common.adapter.PadOrderDishAdapter;
import com.sankuai.erp.rms.waiter.pad.order.common.adapter.PadOrderedDishAdapter;
import com.sankuai.erp.rms.waiter.pad.order.common.fragment.PadBaseFragment;
import com.sankuai.erp.rms.waiter.pad.order.common.utils.DialogLauncher;
import com.sankuai.erp.rms.waiter.pad.order.common.utils.OrderInfoUtils;
import com.sankuai.erp.rms.waiter.pad.order.common.view.OrderChangedListener;
import com.sankuai.erp.rms.waiter.pad.order.confirm.dialog.PadOrderConfirmDialogFragment;
import com.sankuai.erp.rms.waiter.pad.order.confirm.handler.OrderConfirmHandler;
import com.sankuai.erp.rms.waiter.pad.order.confirm.vm.OrderConfirmViewModel;
import com.sankuai.erp.rms.waiter.pad.order.detail.activity.PadOrderActivity;
import com.sankuai.erp.waiter.ng.calculate.OrderCalculator;
import com.sankuai.erp.waiter.ng.campaign.factory.OrderPriceCalculator;
import com.sankuai.erp.waiter.ng.campaign.util.CampaignUtil;
import com.sankuai.erp.waiter.ng.databinding.FragmentOrderConfirmBinding;
import com.sankuai.erp.waiter.ng.dish.menu.DishCartPresenter;
import com.sankuai.erp.waiter.ng.dish.menu.DishMenuContract;
import com.sankuai.erp.waiter.ng.dish.menu.data.DishCart;
import com.sankuai.erp.waiter.ng.dish.menu.data.event.DishEvent;
import com.sankuai.erp.waiter.ng.dish.menu.data.event.DishEventTypes;
import com.sankuai.erp.waiter.ng.dish.menu.factory.OrderCartFactory;
import com.sankuai.erp.waiter.ng.dish.menu.utils.OrderDishUtils;
import com.sankuai.erp.waiter.ng.dish.menu.view.CommentPopupWindowFragment;
import com.sankuai.erp.waiter.ng.member.utils.MemberCalculateUtils;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.erp.waiter.ng.tech.mvp.MvpView;
import com.sankuai.erp.waiter.service.core.utils.AnalyticsUtils;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.erp.waiter.utils.JsonUtils;
import com.sankuai.erp.waiter.utils.MoneyUtils;
import com.sankuai.erp.waiter.utils.ResourceUtils;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.widget.ThrottledClickListener;
import com.sankuai.erp.waiter.ng.widget.dialog.ConfirmDialog;
import com.sankuai.ng.common.log.AppLog;
import com.sankuai.ng.rxbus.RxBus;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.bo.OrderBase;
import com.sankuai.sjst.rms.ls.order.common.OrderStatusEnum;
import com.sankuai.sjst.rms.order.calculator.calculate.OrderCalculateResult;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.DiscountHandleResult;
import com.sankuai.sjst.rms.order.calculator.util.CalculateUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.Observer;
import java.util.Set;

/**
 * Acts as OrderConfirmHandler, whose click callbacks reach it through binding.setHandler. It is
 * also the DishMenuContract.View2 that the menu presenter calls back into for dialogs, toasts and
 * list refreshes.
 */
public class PadOrderConfirmFragment extends PadBaseFragment implements OrderConfirmHandler, DishMenuContract.View2 {

    private static final String orderIdKey = "KEY_ORDER_ID";

    /**
     * Tag under which showConfirmDialog adds the confirm dialog to the activity's support
     * FragmentManager.
     */
    private static final String confirmOrderTag = "tag_confirm_order";

    private static final String TAG = PadOrderConfirmFragment.class.getSimpleName();

    /**
     * Whether the ordered-dish list shows every entry or only the first three. It starts
     * collapsed, is flipped by toggleExpand, and is read by refreshOrderedDishes and
     * updateExpandButton.
     */
    private boolean expanded = false;

    /**
     * vm
     */
    private OrderConfirmViewModel viewModel;

    /**
     * view binding
     */
    private FragmentOrderConfirmBinding binding;

    /**
     * dish list adapter
     */
    private PadOrderDishAdapter dishAdapter;

    /**
     * Created on the first refreshOrderedDishes call and then reused through setDishData, so the
     * RecyclerView setup runs only once.
     */
    private PadOrderedDishAdapter orderedDishAdapter;

    /**
     * 菜单逻辑委托，View 指向当前页面
     */
    private DishCartPresenter menuDelegate = new DishCartPresenter() {
        @Override
        public DishMenuContract.View2 getView() {
            // Returns this fragment, so presenter callbacks such as showRetryDialog and
            // showCampaignChangeDialog are handled below.
            return getMenuView();
        }

        /**
         * 当前页面即菜单View
         */
        public DishMenuContract.View2 getMenuView() {
            return PadOrderConfirmFragment.this;
        }
    };

    /**
     * host activity
     */
    @NonNull
    private OrderChangedListener baseView;

    /**
     * 菜品数据变化监听
     */
    private Observer dataObserver = (o, arg) -> {
        // The notification argument is cast to DishEvent, and anything else would throw
        // ClassCastException. The event's content is not used; any cart change triggers a full
        // redraw.
        onDataChanged((DishEvent) arg);
    };

    /**
     * The arguments Bundle stays empty, and nothing in this fragment reads it.
     */
    @NonNull
    public static PadOrderConfirmFragment newInstance() {
        PadOrderConfirmFragment fragment = new PadOrderConfirmFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FragmentActivity activity = getActivity();
        // Fails fast unless the host implements OrderChangedListener. baseView is dereferenced
        // without a check in refreshOrderView once the order leaves the CREATED or ORDERED state.
        if (activity instanceof OrderChangedListener) {
            baseView = (OrderChangedListener) activity;
        } else {
            throw new RuntimeException("activity is not PadOrderBaseView!");
        }

        // Subscribed in onCreate rather than onCreateView; PadBaseFragment.onDestroyView clears it
        // with the view. Each ComboDishEvent opens the confirm dialog on the main thread. Under
        // RxJava rules an error goes to Logger.error and ends the stream.
        subscribeRxBus();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the root and the framework attaches
        // it.
        binding = DataBindingUtil.inflate(inflater, R.layout.nw_pad_fragment_order_confirm, container, false);

        // 初始化VM
        viewModel = ViewModelProviders.of(this, new ViewModelProvider.NewInstanceFactory()).get(OrderConfirmViewModel.class);

        binding.setViewModel(viewModel);
        binding.setHandler(this);
        // Without a lifecycle owner, LiveData expressions in the layout would not update.
        binding.setLifecycleOwner(this);

        // 监听VM
        observeViewModel();

        // 加载数据
        loadData();

        // 监听购物车变化
        registerDataObserver();

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // 取消对购物车的监听
        unregisterDataObserver();
    }

    private void registerDataObserver() {
        DishCart dishCart = viewModel.dishCart.getValue();
        if (dishCart != null) {
            dishCart.registerObserver(dataObserver);
        }
    }

    private void unregisterDataObserver() {
        DishCart dishCart = viewModel.dishCart.getValue();
        if (dishCart != null) {
            dishCart.deleteObserver(dataObserver);
        }
    }

    /**
     * Public hook that lets the host force the same redraw that order and cart changes trigger.
     */
    public void refresh() {
        refreshOrderView();
    }

    private void subscribeRxBus() {
        // The subscription goes into the inherited disposables container, so it is released
        // together with the fragment's other subscriptions.
        disposables.add(RxBus.getInstance().toObservable(DishEventTypes.ComboDishEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    // 显示确认下单弹窗
                    showConfirmDialog();
                }, Logger::error));
    }

    protected void observeViewModel() {
        // Drives the shared loading indicator; showLoading below uses the same indicator.
        viewModel.loading.observe(this, loading -> {
            if (loading) {
                showDefaultLoading();
            } else {
                dismissLoading();
            }
        });

        // A null order, cart or table closes the whole screen rather than showing an empty page.
        viewModel.order.observe(this, order -> {
            if (order == null) {
                finishActivity();
            } else {
                refreshOrderView();
            }
        });

        viewModel.dishCart.observe(this, dishCart -> {
            if (dishCart == null) {
                finishActivity();
            } else {
                // Hands the cart to the presenter, because checkStock and submitOrder act on the
                // presenter's cart.
                menuDelegate.setDishCart(dishCart);
            }
        });

        viewModel.tableInfo.observe(this, tableInfo -> {
            if (tableInfo == null) {
                finishActivity();
            }
        });
    }

    private void finishActivity() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    private void loadData() {
        // Only asks the ViewModel to log the order state. Order, cart and table values come
        // through the LiveData observers above.
        viewModel.logOrderState();
    }

    /**
     * 刷新已下单/修改菜单界面
     */
    private void refreshOrderView() {
        // Order of the steps: first the VIP-discount ids, then the price area, then both lists.
        // The lists are skipped when the order status is unsupported. A null base skips the price
        // area but still redraws both lists.
        Order order = viewModel.order.getValue();
        LoganLogger.debug(TAG, "开始更新界面");
        if (order == null) {
            UiUtils.showShortToast("订单信息为空");
            LoganLogger.error(TAG, "订单信息为空");
        } else {
            // Must run before the list refreshes, because both adapters are handed the
            // selectedDishIds set.
            updateSelectedDishIds(order);

            // 已下单部分
            OrderBase orderBase = order.base;
            if (orderBase != null) {
                // 只有初始状态和已下单状态才显示
                if (orderBase.status == OrderStatusEnum.CREATED.getStatus() || orderBase.status == OrderStatusEnum.ORDERED.getStatus()) {
                    // 刷新公共区域
                    refreshPriceArea();
                } else {
                    // Any status other than CREATED or ORDERED hands control to the host with a
                    // message, and the method returns before touching the lists.
                    baseView.onOrderChanged(true, R.string.nw_order_msg_change_jump);
                    return;
                }
            }

            // 刷新普通菜品
            refreshNormalDishes();

            // 刷新已点菜品
            refreshOrderedDishes();
        }
    }

    /**
     * 刷新价格区域
     */
    private void refreshPriceArea() {
        LoganLogger.debug(TAG, "刷新公共区域");

        Order order = viewModel.order.getValue();

        // getBase() is called before the null check on order, so a null order cannot reach the
        // guarded block.
        OrderBase orderBase = order.getBase();
        if (order != null && orderBase != null) {
            // The calculation result supplies only goodsAmount and the debug log. Discounted
            // totals are read from the order itself through CalculateUtil.
            OrderCalculateResult result = OrderCalculator.fromOrder(order).build().setClearChildren(false).build();

            if (result == null) {
                LoganLogger.error(TAG, "算价结果为空");
                return;
            }

            LoganLogger.debug(TAG, "购物车算价结果：\n" + JsonUtils.toJson(result));

            // 商品原金额
            long goodsAmount = result.getGoodsAmount();
            // 商品优惠后金额
            long realGoodsAmount = CalculateUtil.getGoodsRealTotalAmount(order);

            // Example: with goodsAmount 5000 and realGoodsAmount 4200, the original amount is
            // shown struck through. The reduction tip then shows the formatted difference, 800.
            // When the two amounts are equal, both views are hidden.
            binding.originAmountText.setText(MoneyUtils.formatMoneyWithSymbol(goodsAmount, true));
            if (goodsAmount != realGoodsAmount) {
                // 加中横线
                binding.originAmountText.setPaintFlags(binding.originAmountText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                // The strike-through flag is OR-ed into the existing flags and nothing here
                // removes it.
                binding.originAmountText.setVisibility(View.VISIBLE);
            } else {
                binding.originAmountText.setVisibility(View.GONE);
            }

            // 优惠金额提示
            if (goodsAmount != realGoodsAmount) {
                // 优惠金额
                String discountAmount = MoneyUtils.formatCents(goodsAmount - realGoodsAmount, true);

                binding.checkoutReductionText.setVisibility(View.VISIBLE);
                binding.checkoutReductionText.setText(ResourceUtils.getFormattedString(R.string.nw_pad_order_reduction_tip2, discountAmount));
            } else {
                // Hides the campaign row as well. refreshCampaignDiscount runs right after and
                // makes it visible again if the campaign sum is positive, so this order of calls
                // decides the final visibility.
                binding.reductionLayout.setVisibility(View.GONE);
                binding.checkoutReductionText.setVisibility(View.GONE);
            }

            // 活动优惠
            refreshCampaignDiscount(order);

            // 会员优惠
            refreshMemberDiscount(order);

            // 菜品份数
            binding.goodsCardCountText.setText(String.format("共 %s 份菜品",
                    OrderDishUtils.getTotalCount(viewModel.getCartDishes()) + OrderDishUtils.getTotalCount(viewModel.getOrderDishes())));

            // 总金额
            refreshAmounts(order);

            // 订单备注
            DishCart dishCart = viewModel.dishCart.getValue();
            // The cart's note wins over the order's stored comment whenever a cart exists. It is
            // shown in cancelButton, which getTableComment reads back when submitting.
            String comment = dishCart != null ? dishCart.getNote() : orderBase.comment;
            binding.cancelButton.setText(comment);

            // 其他提示
            boolean hasModifiedPrice = viewModel.hasPriceModifiedDish();
            // The tip container is shown when either flag is set. Each tip is then shown or hidden
            // on its own, for example only the weighed-dish tip when no price was modified.
            boolean hasWeightDish = viewModel.hasWeightDish();
            if (hasModifiedPrice || hasWeightDish) {
                binding.otherInfoLayout.setVisibility(View.VISIBLE);
                binding.otherInfoTip1Text.setVisibility(hasModifiedPrice ? View.VISIBLE : View.GONE);
                binding.otherInfoTip2Text.setVisibility(hasWeightDish ? View.VISIBLE : View.GONE);
            } else {
                binding.otherInfoLayout.setVisibility(View.GONE);
            }
        }
    }

    private void updateSelectedDishIds(Order order) {
        // Replaces the field with the set of goods that receive the VIP discount. Both adapters
        // use it to mark those dishes.
        selectedDishIds = OrderInfoUtils.getVipDiscountGoodsSet(order);
    }

    private long getReceivableAmount(OrderCalculateResult result) {
        long amount = 0L;
        try {
            amount = result.getOrder().getBase().getReceivable();
        } catch (Exception ignore) {
        }

        return amount;
    }

    private void refreshMemberDiscount(Order order) {
        // Any non-zero member reduction shows the row with its absolute value. For example, -300
        // and 300 both display as 300.
        long memberReduce = MemberCalculateUtils.getMemberTotalReduce(order);
        if (memberReduce != 0) {
            binding.memberReductionLayout.setVisibility(View.VISIBLE);
            if (memberReduce > 0) {
                binding.memberReductionText.setText(getString(R.string.nw_pad_order_reduction_tip1, MoneyUtils.formatCents(memberReduce, true)));
            } else {
                binding.memberReductionText.setText(getString(R.string.nw_pad_order_reduction_tip1, MoneyUtils.formatCents(Math.abs(memberReduce), true)));
            }
        } else {
            binding.memberReductionLayout.setVisibility(View.GONE);
        }
    }

    private void refreshCampaignDiscount(Order order) {
        // Only a positive campaign sum shows the row. Zero or a negative sum hides it.
        long campaignPrice = CampaignUtil.sumCampaignDiscountAmount(order);
        if (campaignPrice > 0) {
            binding.reductionLayout.setVisibility(View.VISIBLE);
            binding.reductionText.setText(getString(R.string.nw_pad_order_reduction_tip1, MoneyUtils.formatCents(campaignPrice, true)));
        } else {
            binding.reductionLayout.setVisibility(View.GONE);
        }
    }

    private void refreshAmounts(@NonNull Order order) {
        long realGoodsAmount = CalculateUtil.getGoodsRealTotalAmount(order);
        // A negative discounted total is displayed as zero. For example, -100 fills both amount
        // fields with the zero-yuan string instead of a negative sum.
        if (realGoodsAmount < 0) {
            binding.amountText.setText(R.string.nw_pad_order_zero_yuan);
            binding.checkoutAmountText.setText(R.string.nw_pad_order_zero_yuan);
        } else {
            binding.amountText.setText(MoneyUtils.formatCents(realGoodsAmount, true));
            binding.checkoutAmountText.setText(MoneyUtils.formatCents(realGoodsAmount, true));
        }

        // The service fee block appears only when both the fee and its rule exist. A valid fee
        // shows the fee row; otherwise the refund row shows the fee text and the order's stated
        // reason.
        if (order.serviceFee != null && order.serviceFee.rule != null) {
            binding.serviceFeeLayout.setVisibility(View.VISIBLE);
            if (order.serviceFee.valid) {
                binding.serviceFeeRow.setVisibility(View.VISIBLE);
                binding.serviceRefundRow.setVisibility(View.GONE);
                binding.serviceFeeText.setText(OrderInfoUtils.getServiceFeeText(order));
            } else {
                // 服务费无效
                binding.serviceFeeRow.setVisibility(View.GONE);
                binding.serviceRefundRow.setVisibility(View.VISIBLE);
                binding.serviceRefundFeeText.setText(ResourceUtils.getFormattedString(R.string.nw_pad_order_detail_service_fee_refund,
                        OrderInfoUtils.getServiceFeeText(order)));
                binding.serviceRefundReasonText.setText(ResourceUtils.getFormattedString(R.string.nw_pad_order_detail_service_fee_refund_reason,
                        order.serviceFee.reason));
            }
        } else {
            binding.serviceFeeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Null until the first refreshOrderView. The same set is passed to both dish adapters.
     */
    private Set<String> selectedDishIds;

    /**
     * 刷新普通菜
     */
    private void refreshNormalDishes() {
        LoganLogger.debug(TAG, "刷新普通菜区域");

        // The list is dereferenced below with isEmpty, so getSortedDishes must not return null.
        List<OrderDishBean> dishes = viewModel.getSortedDishes();

        // The layout manager and divider are set only when the adapter is created, so repeated
        // refreshes do not stack extra dividers.
        if (dishAdapter == null) {
            dishAdapter = new PadOrderDishAdapter(dishes, viewModel.getOrderStatus(), selectedDishIds);
            binding.normalDishList.setLayoutManager(new GridLayoutManager(getActivity(), 1));
            binding.normalDishList.setAdapter(dishAdapter);
            DividerItemDecoration linearItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
            linearItemDecoration.setDrawable(getResources().getDrawable(R.drawable.nw_grey_divider));
            binding.normalDishList.addItemDecoration(linearItemDecoration);
        } else {
            dishAdapter.setDishData(dishes, viewModel.getOrderStatus(), selectedDishIds);
        }

        if (dishes.isEmpty()) {
            binding.normalDishLayout.setVisibility(View.GONE);
        } else {
            binding.normalDishLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 刷新已点菜
     */
    private void refreshOrderedDishes() {
        LoganLogger.debug(TAG, "刷新已点菜区域");

        List<OrderDishBean> orderedDishes = viewModel.getOrderDishes();
        // Example: with five ordered dishes and expanded false, only subList(0, 3) is shown.
        // subList is a view backed by the ViewModel's list, not a copy. With three dishes or
        // fewer, the expand control is hidden.
        if (CollectionUtils2.size(orderedDishes) > 3) {
            if (!expanded) {
                orderedDishes = orderedDishes.subList(0, 3);
            }
            // The expand layout stays visible in both cases, so the expanded list can be collapsed
            // again.
            binding.expandLayout.setVisibility(View.VISIBLE);
            // Keeps the button text and icon in step with the current expanded state on every
            // redraw.
            updateExpandButton();
        } else {
            binding.expandLayout.setVisibility(View.GONE);
        }

        if (orderedDishAdapter == null) {
            // Same one-time setup as the normal dish list, using this list's own adapter type.
            orderedDishAdapter = new PadOrderedDishAdapter(orderedDishes, viewModel.getOrderStatus(), selectedDishIds);
            binding.orderedDishList.setLayoutManager(new GridLayoutManager(getActivity(), 1));
            binding.orderedDishList.setAdapter(orderedDishAdapter);
            DividerItemDecoration linearItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
            linearItemDecoration.setDrawable(getResources().getDrawable(R.drawable.nw_grey_divider));
            binding.orderedDishList.addItemDecoration(linearItemDecoration);
        } else {
            orderedDishAdapter.setDishData(orderedDishes, viewModel.getOrderStatus(), selectedDishIds);
        }

        // Checks the possibly truncated list. It is empty only when the ViewModel returned no
        // ordered dishes.
        if (orderedDishes.isEmpty()) {
            binding.orderedDishLayout.setVisibility(View.GONE);
        } else {
            binding.orderedDishLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void updatePriceAndCampaginUI() {

    }

    @Override
    public void updateHeaderUI() {

    }

    @Override
    public void updateHeaderPriceUI(String paidPriceText, String orderPriceText, String reducePriceText) {

    }

    @Override
    public void updateCampaignUI() {

    }

    @Override
    public void showClearDishCartDialog() {

    }

    private void unusedStepB() {

    }

    private void unusedStepC() {

    }

    //============================= 点击事件 =============================================//
    @Override
    public void onCloseClick() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }

        // The analytics event is reported after the activity has been asked to finish. finish()
        // does not destroy the fragment synchronously, so getPageName is still usable here.
        AnalyticsUtils.reportEvent(getPageName(), "b_eco_brvkmq8w_mc", null, "c_eco_k2gpbtyo");
    }

    @Override
    public void onSubmitOrder() {
        AppLog.debug(getClass().getName(), "doOrder");
        // The submit button only starts the stock check. The presenter carries on from there and
        // calls back into this view.
        menuDelegate.checkStock();

        AnalyticsUtils.reportEvent(getPageName(), "b_eco_iyq16zbr_mc", null, "c_eco_k2gpbtyo");
    }

    /**
     * 显示确认下单弹窗
     */
    private void showConfirmDialog() {
        // 显示弹窗
        PadOrderConfirmDialogFragment fragment = PadOrderConfirmDialogFragment.newInstance();
        // Every way of dismissing the confirm dialog leads to the order detail screen.
        fragment.setDismissListener(() -> {
            // 跳转订单详情页
            jumpToOrderDetail();
        });
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // The dialog is shown only while the fragment is attached. If it is detached, the
            // event is dropped.
            fragment.show(activity.getSupportFragmentManager(), confirmOrderTag);
        }
    }

    /**
     * 跳转订单详情页面
     */
    private void jumpToOrderDetail() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // Finishing after the launch keeps the back button from returning to this confirm
            // screen.
            PadOrderActivity.launch(activity, viewModel.tableInfo.getValue());
            activity.finish();
        }
    }

    @Override
    public void onMenuAction() {
        DialogLauncher.showChangeModeDialog(getActivity());

        AnalyticsUtils.reportEvent(getPageName(), "b_eco_hxgdhag3_mc", null, "c_eco_k2gpbtyo");
    }

    /**
     * 展开/收起
     */
    @Override
    public void toggleExpand() {
        // Flips the state and redraws only the ordered list. Prices and the normal list are left
        // untouched.
        expanded = !expanded;
        refreshOrderedDishes();

        AnalyticsUtils.reportEvent(getPageName(), "b_eco_bkk3etlt_mc", null, "c_eco_k2gpbtyo");
    }

    /**
     * 点击优惠信息
     */
    @Override
    public void onOrderInfoClick() {
        // The current order is passed as it stands, even if it is null.
        DialogLauncher.showReduceDetailDialog(getActivity(), viewModel.order.getValue());

        AnalyticsUtils.reportEvent(getPageName(), "b_eco_m7sxd4hg_mc", null, "c_eco_k2gpbtyo");
    }

    @Override
    public void showCommentDialog() {
        // The comment provider keeps the visible note and the cart note together. getComment reads
        // the cart and gives "" when no cart exists, while setComment updates both the button text
        // and the cart.
        DialogLauncher.showCommentDialog(getActivity().getSupportFragmentManager(),
                1102,
                R.string.nw_pad_order_dialog_comment_hint,
                new CommentPopupWindowFragment.CommentProvider() {

                    @Override
                    public String getComment() {
                        DishCart dishCart = viewModel.dishCart.getValue();
                        return dishCart != null ? dishCart.getNote() : "";
                    }

                    @Override
                    public void setComment(String comment) {
                        binding.cancelButton.setText(comment);

                        // 更新数据
                        DishCart dishCart = viewModel.dishCart.getValue();
                        if (dishCart != null) {
                            dishCart.setNote(comment);
                        }
                    }
                });

        AnalyticsUtils.reportEvent(getPageName(), "b_eco_fbi3rsqi_mc", null, "c_eco_k2gpbtyo");
    }

    //============================= 点击事件 =============================================//

    @Override
    public void onBackClick() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }

    }

    //============================= menu =============================================//
    @Override
    public void showCancelOrderDialog() {

    }

    /**
     * 刷新列表
     */
    @Override
    public void refreshDishList() {
        // Only tells the normal dish adapter to rebind its current data. It fetches no new dishes,
        // and the ordered list is not touched.
        dishAdapter.notifyDataSetChanged();
    }

    /**
     * 展开收起按钮文案
     */
    private void updateExpandButton() {
        // Expanded shows the collapse text with the "less" icon; collapsed shows the expand text
        // with the pull-down icon.
        if (expanded) {
            binding.nextButton.setText(R.string.nw_pad_order_no_expand);
            binding.expandIcon.setImageResource(R.drawable.nw_pad_order_less);
        } else {
            binding.nextButton.setText(R.string.nw_pad_order_expand);
            binding.expandIcon.setImageResource(R.drawable.nw_pad_order_pull_down);
        }
    }

    @Override
    public boolean showCampaignChangeDialog(Order originalOrder, Order newOrder,
                                            boolean useInOrder, List<DiscountHandleResult> discountHandleResults, int changeType, OrderCartFactory.Callback2 callback) {
        // Hands the original order, the new order, the discount results and the change type to
        // OrderPriceCalculator with its dialog enabled. The boolean from showDiscountChangeDialog
        // goes straight back to the presenter.
        return OrderPriceCalculator.newBuilder().setCallback(callback)
                .setShowDialog(true).setOriginalOrder(originalOrder).setNewOrder(newOrder).setDiscountResults(discountHandleResults).setMode(changeType).build().showDiscountChangeDialog();
    }

    @Override
    public void showRetryDialog() {
        // The dialog cannot be dismissed by back or by an outside touch, so the waiter must pick
        // one of its two buttons.
        ConfirmDialog confirmDialog = new ConfirmDialog(getContext());
        confirmDialog.setProgress(1);
        confirmDialog.setMessage("库存查询失败，继续下单有可能超售");
        confirmDialog.setCancelable(false);
        confirmDialog.setCanceledOnTouchOutside(false);
        confirmDialog.setCancelText("继续下单");
        // The cancel-side button ("continue ordering") submits without a successful stock check,
        // which the message warns may oversell. The throttled listener ignores rapid repeat taps.
        confirmDialog.setCancelListener(new ThrottledClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                menuDelegate.submitOrder();
            }
        });
        confirmDialog.setConfirmText("重试查询");
        // The confirm-side button retries the stock query. A new failure would lead back to this
        // dialog through the presenter.
        confirmDialog.setConfirmListener(new ThrottledClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                menuDelegate.checkStock();
            }
        });

        DialogUtils2.showDialog(confirmDialog);
    }



    @Override
    public String getTableComment() {
        // The note travels through cancelButton's text, which refreshPriceArea and setComment keep
        // in sync with the cart.
        return binding.cancelButton.getText().toString();
    }

    @Override
    public void showLaterConfirmDialog(List<OrderDishBean> orderDishes) {

    }

    @Override
    public void showLaterDishSelectDialog(List<OrderDishBean> tempList) {

    }
    //============================= menu =============================================//

    //============================= data =============================================//

    /**
     * 数据变化
     */
    private void onDataChanged(DishEvent event) {
        // The event is ignored; every cart notification leads to the same full redraw.
        refreshOrderView();
    }
    //============================= data =============================================//

    @Override
    public void showLoading() {
        // Uses the same indicator as the loading LiveData observer, so a later false value from
        // the ViewModel hides it.
        showDefaultLoading();
    }

    @Override
    public void shortToast(String message) {
        com.sankuai.erp.waiter.ng.widget.ToastUtils.show(message);
    }

    @Override
    public void shortToast(int messageResId, Object... args) {
        // Formats the string resource with the given arguments before showing it as a toast.
        com.sankuai.erp.waiter.ng.widget.ToastUtils.show(ResourceUtils.getFormattedString(messageResId, args));
    }
}
