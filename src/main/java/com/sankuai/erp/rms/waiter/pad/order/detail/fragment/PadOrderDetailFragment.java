/*
 * Shows one table's order. The table info arrives through the fragment arguments and is handed to
 * a fragment-scoped PadOrderViewModel, which loadOrder fills when the view is created and on each
 * refresh. The order LiveData observer drives all drawing. bindOrder first checks the order
 * status, then refreshPriceArea fills amounts, discounts, service fee, remark, table name and
 * time, and finally the normal and cancelled dish lists are bound to two PadOrderDishAdapter
 * instances. The host activity must implement OrderChangedListener, which receives status-change
 * notices. The toolbar actions from OrderDetailActionHandler open the dish page, show dialogs, or
 * toggle the collapsed three-dish view of the normal list.
 */
package com.sankuai.erp.rms.waiter.pad.order.detail.fragment;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.erp.base.service.utils.UiUtils;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.rms.waiter.pad.order.common.adapter.PadOrderDishAdapter;
import com.sankuai.erp.rms.waiter.pad.order.common.fragment.PadBaseFragment;
import com.sankuai.erp.rms.waiter.pad.order.common.utils.DialogLauncher;
import com.sankuai.erp.rms.waiter.pad.order.common.utils.OrderInfoUtils;
import com.sankuai.erp.rms.waiter.pad.order.common.view.OrderChangedListener;
import com.sankuai.erp.rms.waiter.pad.order.detail.handler.OrderDetailActionHandler;
import com.sankuai.erp.rms.waiter.pad.order.detail.vm.PadOrderViewModel;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.ng.bean.table.TableInfo;
import com.sankuai.erp.waiter.ng.calculate.OrderCalculator;
import com.sankuai.erp.waiter.ng.campaign.util.CampaignUtil;
import com.sankuai.erp.waiter.ng.databinding.FragmentOrderDetailBinding;
import com.sankuai.erp.waiter.ng.dish.menu.utils.OrderDishUtils;
import com.sankuai.erp.waiter.ng.member.utils.MemberCalculateUtils;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.erp.waiter.ng.pad.PadIntents;
import com.sankuai.erp.waiter.service.core.utils.AnalyticsUtils;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.erp.waiter.utils.DateUtils2;
import com.sankuai.erp.waiter.utils.JsonUtils;
import com.sankuai.erp.waiter.utils.MoneyUtils;
import com.sankuai.erp.waiter.utils.ResourceUtils;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.bo.OrderBase;
import com.sankuai.sjst.rms.ls.order.common.OrderStatusEnum;
import com.sankuai.sjst.rms.order.calculator.calculate.OrderCalculateResult;
import com.sankuai.sjst.rms.order.calculator.util.CalculateUtil;

import java.util.List;
import java.util.Set;

/**
 * 订单详情主页面
 *
 */
public class PadOrderDetailFragment extends PadBaseFragment implements OrderDetailActionHandler {
    /**
     * 日志标签.
     */
    private static final String TAG = "PadOrderDetailFragment";

    /**
     * 桌台信息参数key值.
     */
    private static final String TABLE_INFO_KEY = "KEY_TABLE_INFO";

    /**
     * 页面前置参数.
     */
    private TableInfo tableInfo;

    /**
     * 是否展开菜品列表
     */
    private boolean expanded = false;

    /**
     * DataBinding
     */
    private FragmentOrderDetailBinding binding;

    /**
     * ViewModel
     */
    private PadOrderViewModel viewModel;

    /**
     * Activity页面显示管理回调
     */
    @NonNull
    private OrderChangedListener activityView;

    /**
     * 正常菜列表
     */
    private PadOrderDishAdapter dishAdapter;

    /**
     * 额外菜品列表
     */
    private PadOrderDishAdapter extraDishAdapter;

    // 保存参与会员折扣的菜品
    private Set<String> selectedIds;

    /**
     * Passes the table info through the arguments Bundle rather than a constructor, so it is
     * restored along with the fragment. onCreate reads it back.
     */
    public static PadOrderDetailFragment newInstance(TableInfo tableInfo) {
        PadOrderDetailFragment fragment = new PadOrderDetailFragment();

        // 在 Fragment 中使用带参构造方法，建议通过 bundle 来传参
        Bundle bundle = new Bundle();
        bundle.putParcelable(TABLE_INFO_KEY, tableInfo);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            tableInfo = getArguments().getParcelable(TABLE_INFO_KEY);
        }

        // The host must implement OrderChangedListener, because bindOrder reports status changes
        // through it. Any other host fails here with a RuntimeException.
        FragmentActivity activity = getActivity();
        if (activity instanceof OrderChangedListener) {
            this.activityView = (OrderChangedListener) activity;
        } else {
            throw new RuntimeException("activity is not PadOrderBaseView!");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.nw_pad_fragment_order_detail, container, false);
        // Using this fragment as the owner scopes the PadOrderViewModel to the fragment, and
        // NewInstanceFactory creates it with its no-argument constructor.
        viewModel = ViewModelProviders.of(this, new ViewModelProvider.NewInstanceFactory())
                .get(PadOrderViewModel.class);
        binding.setViewModel(viewModel);
        binding.setHandler(this);
        // Setting the lifecycle owner lets the layout's own bindings follow the ViewModel's
        // LiveData.
        binding.setLifecycleOwner(this);
        // Observers are attached before loadTableInfo starts loading, so the resulting order
        // reaches bindOrder.
        observeViewModel();
        loadTableInfo();
        return binding.getRoot();
    }

    /**
     * Reloads using the same table info. The activity calls this from refreshOrder.
     */
    public void refresh() {
        loadTableInfo();
    }

    protected void observeViewModel() {
        viewModel.loading.observe(this, loading -> {
            // The Boolean is unboxed here, so loading must only ever hold true or false.
            if (loading) {
                showDefaultLoading();
            } else {
                dismissLoading();
            }
        });
        viewModel.order.observe(this, order -> {
            // selectedIds is replaced before bindOrder runs, so both adapters receive the
            // member-discount goods set for this order.
            selectedIds = OrderInfoUtils.getVipDiscountGoodsSet(order);
            bindOrder(order);
        });
    }

    private void loadTableInfo() {
        if (tableInfo != null) {
            viewModel.setTableInfo(tableInfo);
            viewModel.loadOrder();
        }
    }

    private void bindOrder(Order order) {
        LoganLogger.info(TAG, "开始更新界面");

        // A null order shows a toast and leaves the whole screen as it was.
        if (order == null) {
            UiUtils.showShortToast("订单信息为空");
            LoganLogger.error(TAG, "订单信息为空");
            return;
        }

        // Any base status other than CREATED or ORDERED hands off to the activity with the
        // order-changed message and skips all binding. With a null base, the price area is skipped
        // but the dish lists still bind.
        if (order.base != null
                && order.base.status != OrderStatusEnum.CREATED.getStatus()
                && order.base.status != OrderStatusEnum.ORDERED.getStatus()) {
            activityView.onOrderChanged(true, R.string.nw_order_msg_change_jump);
            return;
        } else if (order.base != null){
            refreshPriceArea();
        }

        bindDishList();
        bindExtraDishList();

        // The toolbar back control is disabled while the ViewModel reports the order as settled,
        // and re-enabled otherwise.
        if (viewModel.isOrderSettled()) {
            //已结账
            binding.tvToolbarBack.setEnabled(false);
        } else {
            binding.tvToolbarBack.setEnabled(true);
        }
    }

    private void refreshPriceArea() {
        LoganLogger.info(TAG, "刷新公共区域");

        final OrderBase orderBase = viewModel.getOrderBase();
        final TableInfo tableInfo = viewModel.getTableInfo();

        final Order order = viewModel.getOrder();
        final List<OrderDishBean> dishes = viewModel.getDishes();

        // All three values are used below, so if any is missing the price area keeps its previous
        // content.
        if (orderBase == null || tableInfo == null || order == null) {
            return;
        }

        // The calculator result only supplies goodsAmount here. A null result leaves the rest of
        // the area unbound.
        OrderCalculateResult orderCalculateResult =
                OrderCalculator.fromOrder(order).build().setClearChildren(false).build();

        if (orderCalculateResult == null) {
            LoganLogger.error(TAG, "算价结果为空");
            return;
        }
        LoganLogger.info(TAG, "" + JsonUtils.toJson(orderCalculateResult));

        // goodsAmount is compared with CalculateUtil's real total. For example, 5000 against 4200
        // shows the original price struck through plus a reduction tip built from the difference
        // of 800 via MoneyUtils.formatCents. When the two are equal, both views are hidden.
        long goodsAmount = orderCalculateResult.getGoodsAmount();
        long goodsRealTotalAmount = CalculateUtil.getGoodsRealTotalAmount(order);
        binding.tvOriginAmount.setText(MoneyUtils.formatMoneyWithSymbol(goodsAmount, true));

        if (goodsAmount != goodsRealTotalAmount) {
            binding.tvOriginAmount.setPaintFlags(binding.tvOriginAmount.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            binding.tvOriginAmount.setVisibility(View.VISIBLE);
        } else {
            binding.tvOriginAmount.setVisibility(View.GONE);
        }

        // 活动优惠
        if (goodsAmount != goodsRealTotalAmount) {
            String reductionTip = MoneyUtils.formatCents(
                    goodsAmount - goodsRealTotalAmount, true);
            binding.tvCheckoutReduction.setVisibility(View.VISIBLE);
            binding.tvCheckoutReduction.setText(ResourceUtils.getFormattedString(R.string.nw_pad_order_reduction_tip2, reductionTip));
        } else {
            // Hiding llReduction here is undone by bindCampaignDiscount when the campaign sum is
            // positive, so that call must stay after this block.
            binding.llReduction.setVisibility(View.GONE);
            binding.tvCheckoutReduction.setVisibility(View.GONE);
        }

        //设置活动优惠
        bindCampaignDiscount(order);

        //设置会员优惠
        bindMemberDiscount(order);

        binding.tvGoodsCardCount.setText(String.format("", OrderDishUtils.getTotalCount(dishes)));

        //设置服务费
        bindServiceFee(order);

        // 订单备注
        if (TextUtils.isEmpty(orderBase.comment)) {
            binding.llOrderExtra.setVisibility(View.GONE);
        } else {
            binding.tvOrderExtra.setText(orderBase.comment);
            binding.llOrderExtra.setVisibility(View.VISIBLE);
        }

        // 桌台名
        bindTableName(tableInfo);

        // 账单时间
        if (viewModel.isOrderSettled()) {
            binding.tvOrderTime.setText(DateUtils2.formatMillisSlashDateTimeMinute(viewModel.getOrderTime()));
        } else {
            binding.tvOrderTime.setText(DateUtils2.formatMillisSlashDateTimeMinute(orderBase.orderTime));
        }

        // 改价/时价标识
        boolean hasModifyPriceDish = OrderInfoUtils.hasModifiedPriceDish(order);
        // The extra-info row appears when the order has a modified-price dish, a weighed dish, or
        // both. The modified-price text is appended first.
        boolean hasWeightDish = OrderInfoUtils.hasWeightDish(order);
        if (!hasModifyPriceDish && !hasWeightDish) {
            binding.llOrderOther.setVisibility(View.GONE);
        } else {
            binding.llOrderOther.setVisibility(View.VISIBLE);
            StringBuilder builder = new StringBuilder();
            if (hasModifyPriceDish) {
                builder.append(getString(R.string.nw_pad_order_detail_contains_price_modify));
                builder.append("");
            }
            if (hasWeightDish) {
                builder.append(getString(R.string.nw_pad_order_detail_contains_weight));
            }
            binding.tvOrderOther.setText(builder.toString());
        }
    }

    private long getReceivableOrZero(OrderCalculateResult orderCalculateResult) {
        try {
            return orderCalculateResult.getOrder().getBase().getReceivable();
        } catch (Exception e) {
            return 0L;
        }
    }

    private void bindMemberDiscount(Order order) {
        // Any non-zero member reduction shows the row. Positive and negative values both display
        // the absolute amount, so 300 and -300 produce the same text.
        long reduce = MemberCalculateUtils.getMemberTotalReduce(order);
        if (reduce != 0) {
            binding.llMemberReduction.setVisibility(View.VISIBLE);
            if (reduce > 0) {
                String reductionTip = getString(R.string.nw_pad_order_reduction_tip1,
                        MoneyUtils.formatCents(reduce, true));
                binding.tvMemberReduction.setText(reductionTip);
            } else {
                String reductionTip = getString(R.string.nw_pad_order_reduction_tip1,
                        MoneyUtils.formatCents(Math.abs(reduce), true));
                binding.tvMemberReduction.setText(reductionTip);
            }
        } else {
            binding.llMemberReduction.setVisibility(View.GONE);
        }
    }

    private void bindCampaignDiscount(Order order) {
        // The row is shown only for a positive campaign sum. A zero or negative sum hides it.
        long reduce = CampaignUtil.sumCampaignDiscountAmount(order);
        if (reduce > 0) {
            binding.llReduction.setVisibility(View.VISIBLE);
            String reductionTip = getString(R.string.nw_pad_order_reduction_tip1,
                    MoneyUtils.formatCents(reduce, true));
            binding.tvReduction.setText(reductionTip);
        } else {
            binding.llReduction.setVisibility(View.GONE);
        }
    }

    private void bindTableName(@NonNull TableInfo tableInfo) {
        // An empty table name leaves tvTableName unchanged. For a settled order with a union
        // number above 0, the name is formatted together with that number.
        String tableName = tableInfo.getTableName();
        if (!TextUtils.isEmpty(tableName)) {
            if (viewModel.isOrderSettled() && tableInfo.getUnionNum() > 0) {
                tableName = ResourceUtils.getFormattedString(
                        R.string.nw_order_union_table_name, tableInfo.getUnionNum(), tableName);
            }
            binding.tvTableName.setText(tableName);
        }
    }

    /**
     * 服务费、菜品总额，支付金额逻辑
     */
    private void bindServiceFee(@NonNull final Order order) {
        // Both amount fields show the real goods total. A negative total is replaced by the
        // zero-yuan text.
        long totalAmount = CalculateUtil.getGoodsRealTotalAmount(order);
        if (totalAmount < 0) {
            binding.tvAmount.setText(R.string.nw_pad_order_zero_yuan);
            binding.tvCheckoutAmount.setText(R.string.nw_pad_order_zero_yuan);
        } else {
            binding.tvAmount.setText(MoneyUtils.formatCents(totalAmount, true));
            binding.tvCheckoutAmount.setText(MoneyUtils.formatCents(totalAmount, true));
        }

        // The service fee block appears only when the order has a service fee with a rule. A valid
        // fee shows the normal row. Otherwise the refund row shows the fee text and
        // order.serviceFee.reason.
        if (order.serviceFee != null && order.serviceFee.rule != null) {
            binding.llServiceFee.setVisibility(View.VISIBLE);
            if (order.serviceFee.valid) {
                binding.rlServiceFee.setVisibility(View.VISIBLE);
                binding.rlServiceFeeRefund.setVisibility(View.GONE);
                String serviceFeeText = OrderInfoUtils.getServiceFeeText(order);
                binding.tvServiceFee.setText(serviceFeeText);
            } else {
                binding.rlServiceFee.setVisibility(View.GONE);
                binding.rlServiceFeeRefund.setVisibility(View.VISIBLE);
                //服务费被退
                binding.tvServiceRefundFee.setText(ResourceUtils.getFormattedString(
                        R.string.nw_pad_order_detail_service_fee_refund, OrderInfoUtils.getServiceFeeText(order)));
                //退款原因
                binding.tvServiceRefundFeeReason.setText(ResourceUtils.getFormattedString(
                        R.string.nw_pad_order_detail_service_fee_refund_reason, order.serviceFee.reason));
            }
        } else {
            binding.llServiceFee.setVisibility(View.GONE);
        }
    }

    private void updateExpandButton() {
        // The label and icon reflect the current expanded flag, so this runs after each toggle
        // through bindDishList.
        if (expanded) {
            binding.tvToolbarAction.setText(R.string.nw_pad_order_no_expand);
            binding.imgExpand.setImageResource(R.drawable.nw_pad_order_less);
        } else {
            binding.tvToolbarAction.setText(R.string.nw_pad_order_expand);
            binding.imgExpand.setImageResource(R.drawable.nw_pad_order_pull_down);
        }
    }

    private void bindDishList() {
        LoganLogger.info(TAG, "");

        List<OrderDishBean> dishes = viewModel.getNormalDishes();
        // With 3 dishes or fewer, the list shows in full and the expand row is hidden. With more,
        // the collapsed state shows only the first 3; for example, 5 dishes show 3 until
        // runFourthAction sets expanded.
        if (CollectionUtils2.size(dishes) > 3) {
            if (!expanded) {
                // subList is a view over the ViewModel's list, not a copy.
                dishes = dishes.subList(0, 3);
            }
            binding.llExpand.setVisibility(View.VISIBLE);
            updateExpandButton();
        } else {
            binding.llExpand.setVisibility(View.GONE);
        }

        // The adapter, layout manager and divider are set up on the first bind only. Later binds
        // just swap in data, so the divider is never added twice.
        if (dishAdapter == null) {
            dishAdapter = new PadOrderDishAdapter(dishes, viewModel.getStatus(), selectedIds);
            binding.rvNormalDish.setLayoutManager(new GridLayoutManager(getActivity(), 1));
            binding.rvNormalDish.setAdapter(dishAdapter);

            DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
            itemDecoration.setDrawable(getResources().getDrawable(R.drawable.nw_grey_divider));
            binding.rvNormalDish.addItemDecoration(itemDecoration);
        } else {
            dishAdapter.setDishData(dishes, viewModel.getStatus(), selectedIds);
        }

        // The section's visibility follows the list actually handed to the adapter, after any
        // trimming.
        if (dishes.isEmpty()) {
            binding.llNormalDish.setVisibility(View.GONE);
        } else {
            binding.llNormalDish.setVisibility(View.VISIBLE);
        }
    }

    private void bindExtraDishList() {
        LoganLogger.info(TAG, "");

        // Cancelled dishes are never trimmed. They get the same one-time adapter setup as the
        // normal list, with the same selectedIds.
        List<OrderDishBean> dishes = viewModel.getCancelledDishes();
        if (extraDishAdapter == null) {
            extraDishAdapter = new PadOrderDishAdapter(dishes, viewModel.getStatus(), selectedIds);
            binding.rvRefundDish.setLayoutManager(new GridLayoutManager(getActivity(), 1));
            binding.rvRefundDish.setAdapter(extraDishAdapter);

            DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
            itemDecoration.setDrawable(getResources().getDrawable(R.drawable.nw_grey_divider));
            binding.rvRefundDish.addItemDecoration(itemDecoration);
        } else {
            extraDishAdapter.setDishData(dishes, viewModel.getStatus(), selectedIds);
        }

        if (dishes.isEmpty()) {
            binding.llRefundDish.setVisibility(View.GONE);
        } else {
            binding.llRefundDish.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void runFirstAction() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // Opens the dish page with the ViewModel's current table info, then finishes the host
            // activity so this screen is not left behind it.
            Intent intent = PadIntents.buildIntentFromPath("/pad/dish");
            intent.putExtra("tans_table_open_order", viewModel.getTableInfo());
            activity.startActivity(intent);
            activity.finish();
        }
        AnalyticsUtils.sendMgeEntity(getPageName(), "", null, null);
    }

    @Override
    public void runSecondAction() {
        // Shows the change-mode dialog and then sends the analytics event.
        DialogLauncher.showChangeModeDialog(getActivity());
        AnalyticsUtils.sendMgeEntity(getPageName(), "", null, null);
    }

    @Override
    public void runThirdAction() {
        // The dialog receives the ViewModel's current order, which may be null if nothing has
        // loaded yet.
        DialogLauncher.showReduceDetailDialog(
                getActivity(),
                viewModel.getOrder());
        AnalyticsUtils.sendMgeEntity(getPageName(), "", null, null);
    }

    @Override
    public void runFourthAction() {
        // Toggling rebinds only the normal dish list. The analytics event is sent only when
        // expanding.
        expanded = !expanded;
        bindDishList();
        if (expanded) {
            AnalyticsUtils.sendMgeEntity(getPageName(), "", null, null);
        }
    }
}
