package com.sankuai.erp.waiter.ng.order;

import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.meituan.android.time.ServerTimeUtils;
import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.base.service.utils.DimenUtils;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.ng.action.ActionManager;
import com.sankuai.erp.waiter.ng.action.builder.StopTimeServiceFeeAction;
import com.sankuai.erp.waiter.ng.base.BaseMvpView;
import com.sankuai.erp.waiter.ng.base.MsgCompatActivity;
import com.sankuai.erp.waiter.ng.bean.table.TableInfo;
import com.sankuai.erp.waiter.ng.calculate.OrderCalculator;
import com.sankuai.erp.waiter.ng.campaign.util.DishDiscountUtils;
import com.sankuai.erp.waiter.ng.databinding.OrderActivityBinding;
import com.sankuai.erp.waiter.ng.dish.menu.utils.DishBoxUtils;
import com.sankuai.erp.waiter.ng.dish.menu.utils.OrderDishUtils;
import com.sankuai.erp.waiter.ng.order.adapter.OrderDishAdapter;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.erp.waiter.ng.order.model.OrderViewModel;
import com.sankuai.erp.waiter.ng.table.TableOperationManager;
import com.sankuai.erp.waiter.ng.tech.rx.SubscriberFactory;
import com.sankuai.erp.waiter.ng.tech.util.LogHelper;
import com.sankuai.erp.waiter.ng.widget.ToastUtils;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.erp.waiter.utils.DateUtils2;
import com.sankuai.erp.waiter.utils.MoneyUtils;
import com.sankuai.erp.waiter.utils.ResourceUtils;
import com.sankuai.erp.waiter.widget.ThrottledClickListener;
import com.sankuai.erp.widget.recyclerviewadapter.BaseQuickAdapter;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.bo.OrderBase;
import com.sankuai.sjst.rms.ls.order.common.GoodsTypeEnum;
import com.sankuai.sjst.rms.ls.order.to.StopTimeServiceFeeReq;
import com.sankuai.sjst.rms.order.calculator.calculate.OrderCalculateResult;
import com.sankuai.sjst.rms.order.calculator.util.CalculateUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 菜单已点列表
 */
public class OrderActivity extends MsgCompatActivity implements BaseMvpView {

    protected TableInfo mTableInfo;
    private OrderViewModel vm;
    private OrderDishAdapter mOrderAdapter;
    private OrderDishAdapter mRefundsAdapter;
    private OrderActivityBinding binding;
    private static final String TAG = OrderActivity.class.getSimpleName();

    /**
     * onSuccess runs only when the action delivers data. On failure the user only gets a toast and
     * nothing else runs.
     */
    private void processStopTimeServiceFee(@NonNull final Runnable onSuccess) {
        final StopTimeServiceFeeReq stopTimeServiceFeeReq = new StopTimeServiceFeeReq();
        stopTimeServiceFeeReq.orderId = vm.getOrderId();
        stopTimeServiceFeeReq.orderVersion = vm.getOrderVersion();
        // End time comes from the server-synchronised clock, not the device clock.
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
                // A null or empty message falls back to a generic retry text.
                ToastUtils.show(!TextUtils.isEmpty(msg) ? msg : "停止计时服务费失败，请重试");
            }
        };
        ActionManager.start(stopTimeServiceFeeAction);
    }

    /**
     * 公共区域，就餐人数、时间、服务费等计算
     */
    private void refreshCommon() {
        LoganLogger.info(TAG, "刷新公共区域");
        final OrderBase orderBase = vm.getOrderBase();
        final TableInfo tableInfo = vm.getTableInfo();
        final com.sankuai.sjst.rms.ls.order.bo.Order order = vm.getOrder();
        final List<OrderDishBean> dishList = vm.getOrderDishes();
        // With any of these missing, the whole common area keeps its previous content; nothing is
        // cleared.
        if (orderBase == null || tableInfo == null || order == null) {
            return;
        }
        OrderCalculator orderCalculator = OrderCalculator.fromOrder(order);
        OrderCalculateResult orderCalculateResult = orderCalculator.build().setClearChildren(false).build();
        if (orderCalculateResult == null) {
            LoganLogger.error(TAG, "算价结果为空");
            return;
        }
        LogHelper.warn(TAG, "购物车算价结果：\n{}", new Object[]{orderCalculateResult});
        long totalAmount = orderCalculateResult.getGoodsAmount();
        long originGoodsTotalAmount = CalculateUtil.getGoodsRealTotalAmount(order);
        binding.tvOriginAmount.setText(MoneyUtils.formatMoney(totalAmount, true));
        // Hidden rather than unstyled when the amounts match: the strike-through flag is OR-ed in
        // and never cleared, so only GONE keeps it off a later render. E.g. calculated 12800
        // against real 9800 shows 12800 struck through; 9800 against 9800 hides the view.
        if (totalAmount != originGoodsTotalAmount) {
            // 设置中划线
            binding.tvOriginAmount.setPaintFlags(binding.tvOriginAmount.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            binding.tvOriginAmount.setVisibility(View.VISIBLE);
        } else {
            binding.tvOriginAmount.setVisibility(View.GONE);
        }
        binding.tvDishCount.setText(String.format("共 %s 份菜品", OrderDishUtils.getTotalCount(dishList)));
        refreshCommonServiceFee(order);
        binding.tvComment.setText(orderBase.comment);
        if (TextUtils.isEmpty(orderBase.comment)) {
            binding.llComment.setVisibility(View.GONE);
        } else {
            binding.llComment.setVisibility(View.VISIBLE);
        }
        binding.tvOrderName.setText(orderBase.orderName);
        binding.tvOpenTime.setText(DateUtils2.formatMillisSlashDateTimeMinute(tableInfo.getOpenTime()));
        refreshCommonTableInfo(tableInfo);
        binding.tvCustomerCount.setText(String.format("（%s人）", orderBase.customerCount));
        // Replaced on every refresh and captures this refresh's orderBase. Table name and count
        // are read at click time, falling back to "" and 0 without table data. The order reloads
        // only after the change succeeds.
        binding.tvCustomerCount.setOnClickListener(new ThrottledClickListener() {

            @Override
            public void onDebouncedClick(View v) {
                String tableName = vm.tableData.getValue() == null ? "" : vm.tableData.getValue().getTableName();
                int customers = vm.tableData.getValue() == null ? 0 : vm.tableData.getValue().getCustomersCount();
                TableOperationManager.getInstance().changeDiningCount(OrderActivity.this, tableName,
                        orderBase.orderId, customers).subscribe(SubscriberFactory.create(result -> refreshOrder()));
            }
        });
        // Union orders show the union time instead of the order's own time.
        if (vm.isUnionOrder()) {
            binding.tvOrderTime.setText(DateUtils2.formatMillisSlashDateTimeMinute(vm.getUnionTime()));
        } else {
            binding.tvOrderTime.setText(DateUtils2.formatMillisSlashDateTimeMinute(orderBase.orderTime));
        }
    }

    private void refreshCommonTableInfo(@NonNull final TableInfo info) {
        String tableNum = info.getTableName();
        // An empty table name leaves the previous text in place. The union format needs both a
        // union order and a positive union count.
        if (!TextUtils.isEmpty(tableNum)) {
            String shownStr = tableNum;
            if (vm.isUnionOrder() && info.getUnionNum() > 0) {
                shownStr = ResourceUtils.getFormattedString(
                        R.string.nw_order_union_table_name, info.getUnionNum(), tableNum);
            }
            binding.tvTableName.setText(shownStr);
        }

    }

    private void refreshCommonServiceFee(@NonNull final Order order) {
        // 服务费
        long serviceTotalAmount = CalculateUtil.getGoodsRealTotalAmount(order);
        // A negative real total is shown as zero instead of a negative amount.
        if (serviceTotalAmount < 0) {
            binding.tvRealAmount.setText("￥0.00");
        } else {
            binding.tvRealAmount.setText(MoneyUtils.formatMoney(serviceTotalAmount, true));
        }

        // The service fee row needs both a fee and its rule. An invalid fee keeps its text but is
        // dimmed and shows the reason and the invalid marker.
        if (order.serviceFee != null
                && order.serviceFee.rule != null) {
            binding.llServiceFee.setVisibility(View.VISIBLE);
            if (order.serviceFee.valid) {
                binding.llServiceFee.setBackgroundColor(AppUtils.getColor(R.color.NcWhite));
                binding.tvServiceFee.setTextColor(AppUtils.getColor(R.color.NcTitleColor));
                binding.tvServiceFee.setText(OrderUtil2.getServiceFeeRemind(order));
                binding.tvServiceFeeReason.setVisibility(View.GONE);
                binding.viewServiceFeeInvalid.setVisibility(View.GONE);
            } else {
                binding.llServiceFee.setBackgroundColor(AppUtils.getColor(R.color.Nc40TransparentWhiteColor));
                binding.tvServiceFee.setTextColor(AppUtils.getColor(R.color.NcButtonColor));
                binding.tvServiceFee.setText(OrderUtil2.getServiceFeeRemind(order));
                binding.tvServiceFeeReason.setVisibility(View.VISIBLE);
                binding.tvServiceFeeReason.setText(order.serviceFee.reason);
                binding.viewServiceFeeInvalid.setVisibility(View.VISIBLE);
            }
        } else {
            binding.llServiceFee.setVisibility(View.GONE);
        }
    }

    /**
     * 退菜区刷新
     */
    private void refreshRefunds() {
        LoganLogger.info(TAG, "刷新退菜区域");

        final List<OrderDishBean> list = vm.getRefundDishes();

        // Built once. Later refreshes only swap data, so layout manager and adapter are not
        // reattached. The list must be non-null because isEmpty is called below.
        if (mRefundsAdapter == null) {
            mRefundsAdapter = new OrderDishAdapter(list, vm.getDishExtra());
            RecyclerView rvDishes = (RecyclerView) binding.layoutRefunds.findViewById(R.id.rv_dish);
            rvDishes.setLayoutManager(new GridLayoutManager(this, 1));
            rvDishes.setAdapter(mRefundsAdapter);
            // 不需要点击、不需要长按事件，只需要显示即可
        } else {
            mRefundsAdapter.setDishData(list, vm.getDishExtra());
        }

        if (list.isEmpty()) {
            binding.layoutRefunds.setVisibility(View.GONE);
        } else {
            binding.layoutRefunds.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 点菜区刷新
     */
    private void refreshNormal() {
        LoganLogger.info(TAG, "刷新普通菜区域");

        final List<OrderDishBean> list = vm.getNormalDishes();

        if (mOrderAdapter == null) {
            mOrderAdapter = new OrderDishAdapter(list, vm.getDishExtra());
            RecyclerView rvDishes = (RecyclerView) binding.layoutNormal.findViewById(R.id.rv_dish);
            rvDishes.setLayoutManager(new GridLayoutManager(this, 1));
            rvDishes.setAdapter(mOrderAdapter);
            // Only the normal area gets listeners; the refund list is display only.
            mOrderAdapter.setOnItemClickListener(this::onNormalDishItemClick);
            mOrderAdapter.setOnItemLongClickListener(this::onNormalDishItemLongClick);
            mOrderAdapter.setOnItemChildClickListener(this::onNormalDishChildClick);
        } else {
            mOrderAdapter.setDishData(list, vm.getDishExtra());
        }

        if (list.isEmpty()) {
            binding.layoutNormal.setVisibility(View.GONE);
        } else {
            binding.layoutNormal.setVisibility(View.VISIBLE);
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
        // Long press does the same as a click; returning true consumes the event.
        onDishItemClick(adapter, position);
        return true;
    }

    /**
     * 点菜区称重菜重新获取重量事件
     */
    public final void onNormalDishChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Unlike item clicks, this path does not check for union orders.
        if (adapter.getItem(position) == null || !(adapter.getItem(position) instanceof OrderDishBean)) {
            return;
        }
        OrderDishBean orderDishBean = (OrderDishBean) adapter.getItem(position);
        if (orderDishBean != null) {
            showModifyWeight(orderDishBean, true);
        }
    }

    private void onDishItemClick(BaseQuickAdapter adapter, int position) {
        // Union orders open no dish actions.
        if (vm.isUnionOrder()) {
            LoganLogger.log("该订单为联台订单，无法被点击");
            return;
        }
        if (adapter == null
                || !(adapter.getItem(position) instanceof OrderDishBean)) {
            return;
        }
        OrderDishBean orderDishBean = (OrderDishBean) adapter.getItem(position);
        if (orderDishBean == null || orderDishBean.dish == null) {
            DimenUtils.showToast("选择商品为空");
            return;
        }
        LoganLogger.info(TAG, "点击了菜品条目--" + orderDishBean.dish.name);
        showDishActionWindow(getDishActions(orderDishBean), orderDishBean);
    }

    /**
     * Returns groups of action labels, one inner list per group. The price group exists only for
     * price-modifiable dishes, so there are three or four groups and positions shift by one. The
     * box/weight group may be empty. A dish with no dish data yields an empty list.
     */
    private List<List<String>> getDishActions(@NonNull final OrderDishBean dishBean) {
        List<List<String>> actions = new ArrayList<>();
        if (dishBean.dish == null) {
            return actions;
        }

        // 第一部操作：改价、打包、称重
        if (OrderDishUtils.isPriceModifiable(dishBean)) {
            // Double-brace initialization makes anonymous ArrayList subclasses that capture
            // dishBean and this activity.
            actions.add(new ArrayList<String>() {
                {
                    add(AppUtils.getString(R.string.nw_dish_modify_price, new Object[0]));
                }
            });
        }
        actions.add(new ArrayList<String>() {
            {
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
                // "Serve now" only while the dish is not yet serving.
                if (!dishBean.dish.isServing) {
                    add(ResourceUtils.getString(R.string.nw_order_action_right_now));
                }
                // Status 1 offers only the undo entry. Otherwise line-up and urge are offered, and
                // only for serving dishes.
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
                // Transfer is offered when the order is missing or applyRemainingDiscounts returns
                // false for this dish.
                if (order == null || !DishDiscountUtils.applyRemainingDiscounts(order.getDiscounts(), dishBean)) {
                    add(ResourceUtils.getString(R.string.nw_order_action_transfer_dish));
                }
            }
        });
        actions.add(new ArrayList<String>() {
            {
                // Refund is always offered. Refunding add-ons needs a normal-type dish with
                // feeding children.
                add(ResourceUtils.getString(R.string.nw_order_action_refunds));
                if (dishBean.dish.type == GoodsTypeEnum.NORMAL.getType() && !CollectionUtils2.isEmpty(OrderDishUtils.getFeedingChildren(dishBean))) {
                    add(ResourceUtils.getString(R.string.nw_order_action_refunds_add));
                }
            }
        });
        return actions;
    }
}
