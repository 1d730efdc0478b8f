package com.sankuai.erp.waiter.ng.order;

import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;

import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.base.service.utils.DimenUtils;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.ng.action.ActionManager;
import com.sankuai.erp.waiter.ng.action.builder.GoodsOperateAction;
import com.sankuai.erp.waiter.ng.action.builder.GoodsPriceModifyAction;
import com.sankuai.erp.waiter.ng.base.BaseMvpView;
import com.sankuai.erp.waiter.ng.base.MsgCompatActivity;
import com.sankuai.erp.waiter.ng.bean.table.TableInfo;
import com.sankuai.erp.waiter.ng.dish.menu.utils.DishBoxUtils;
import com.sankuai.erp.waiter.ng.dish.menu.utils.OrderDishUtils;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.erp.waiter.ng.order.model.OrderViewModel;
import com.sankuai.erp.waiter.ng.table.TableOperationManager;
import com.sankuai.erp.waiter.ng.tech.rx.SubscriberFactory;
import com.sankuai.erp.waiter.ng.tech.util.AppHelper;
import com.sankuai.erp.waiter.ng.widget.ToastUtils;
import com.sankuai.erp.waiter.ng.widget.WaiterNumberInputPopupWindowFragment;
import com.sankuai.erp.waiter.ng.widget.dialog.ConfirmDialog;
import com.sankuai.erp.waiter.ng.widget.dialog.RefundsDishBoxDialog;
import com.sankuai.erp.waiter.service.core.utils.BusinessMonitor;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.erp.waiter.service.core.utils.NumberUtils;
import com.sankuai.erp.waiter.utils.MoneyUtils;
import com.sankuai.erp.waiter.utils.ResourceUtils;
import com.sankuai.erp.waiter.widget.ThrottledClickListener;
import com.sankuai.sjst.rms.ls.order.to.GoodsOperateReq;
import com.sankuai.sjst.rms.ls.order.to.GoodsPriceModifyReq;
import com.sankuai.sjst.rms.ls.order.to.GoodsPriceModifyTO;
import com.sankuai.sjst.rms.ls.table.model.TableComboTO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Price, weight, unbox and table operations for the ordered-dishes screen. Order changes reload
 * the order on success.
 */
public class OrderActivity extends MsgCompatActivity implements BaseMvpView {
    /**
     * 输入数量Fragment
     */
    private WaiterNumberInputPopupWindowFragment mNumberInputPopupWindowFragment;

    /**
     * 当前台位信息
     */
    protected TableInfo mTableInfo;

    /**
     * 已点界面ViewModel
     */
    private OrderViewModel vm;



    /*[---------------------------------------------------- 加时价、称重、打包相关业务----------------------------------------------------]*/
    //region [加时价、称重、打包相关业务]

    /**
     * 修改菜品价格
     *
     * @param dishBean
     */
    private void showModifyPrice(OrderDishBean dishBean) {
        // The popup is created lazily and shared with showModifyWeight, so every setter below must
        // be reapplied on each call. For example, setValidator(null) clears the weight validator
        // left from an earlier weighing.
        if (mNumberInputPopupWindowFragment == null) {
            initNumberInputWindow();
        }
        if (TextUtils.isEmpty(OrderDishUtils.getGoodsUnit(dishBean.dish))) {
            mNumberInputPopupWindowFragment.setTitleText(AppUtils.getString(R.string.nw_real_time_price_input));
        } else {
            // When the goods unit is present, it is appended to the title as "/unit".
            mNumberInputPopupWindowFragment.setTitleText(AppUtils.getString(R.string.nw_real_time_price_input) + "/" + OrderDishUtils.getGoodsUnit(dishBean.dish));
        }
        mNumberInputPopupWindowFragment.setContentText(null);
        // Price input allows 2 decimal places, and weight input allows 3.
        mNumberInputPopupWindowFragment.setDecimalDigits(2);
        mNumberInputPopupWindowFragment.setFirstInput(true);
        // The stored price in cents is shown as yuan for the default value.
        mNumberInputPopupWindowFragment.setDefaultValue(MoneyUtils.centsToYuan(dishBean.dish.price));
        mNumberInputPopupWindowFragment.setValidator(null);
        mNumberInputPopupWindowFragment.setDismissListener(getModifyPriceOnInputNumberPopupWindowListener(dishBean));
        mNumberInputPopupWindowFragment.show(((FragmentActivity) AppUtils.getTopContext()).getSupportFragmentManager());
    }

    /**
     * 处理加时价
     *
     * @param dishBean
     * @param price
     */
    private void processModifyPrice(OrderDishBean dishBean, double price) {
        GoodsPriceModifyReq request = new GoodsPriceModifyReq();
        // The order version goes with the request. The order is reloaded after success, so later
        // requests carry the refreshed version.
        request.orderId = vm.getOrderId();
        request.orderVersion = vm.getOrderVersion();

        List<GoodsPriceModifyTO> goodsPriceModifyTOS = new ArrayList<>();
        // The price entered in yuan is converted back to cents, the unit dish.price uses, so 12.50
        // becomes 1250.
        GoodsPriceModifyTO goodsPriceModifyTO = new GoodsPriceModifyTO(dishBean.dish.no, MoneyUtils.roundHalfAwayToCents(price));
        goodsPriceModifyTOS.add(goodsPriceModifyTO);
        request.goods = goodsPriceModifyTOS;

        ActionManager.start(new GoodsPriceModifyAction(mTableInfo, request) {
            @Override
            public void onData(Integer response) {
                vm.loadOrder();    // 刷新数据
            }

            @Override
            public void showMessage(String message) {
                // A fixed message is used when the server message is empty.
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
        // Nothing is shown for a null dish.
        if (dish == null) {
            return;
        }
        if (DishBoxUtils.hasBoxChildren(dish)) {
            List<OrderDishBean> boxDishes = DishBoxUtils.getBoxDishes(dish);
            // When this returns true, a campaign-invalidation dialog is already showing and the
            // refunds dialog opens only through the callback. Returning here keeps it from opening
            // twice.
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
        RefundsDishBoxDialog refundsDishBoxDialog = RefundsDishBoxDialog.newInstance(dish);
        refundsDishBoxDialog.show(getSupportFragmentManager(), "tag_refunds_dish_box");
        // The listener is attached after show(), and unboxing runs with the dish captured here
        // when it fires.
        refundsDishBoxDialog.setDismissListener((View v) -> unBoxInternal(dish));
    }

    /**
     * 弹出取消打包确认弹窗
     *
     * @param dish 菜品
     */
    private void showUnBoxConfirmDialog(OrderDishBean dish) {
        List<OrderDishBean> tempDishes = new ArrayList<>();
        // The set main dish is the first child passing RefundableDishFilter, while item mains
        // below use SelectableDishFilter.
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
        String orderId = vm.getOrderId();
        // The version is read before the empty-orderId check. With no order, a toast is shown and
        // nothing is sent.
        int orderVersion = vm.getOrderVersion();
        if (TextUtils.isEmpty(orderId)) {
            DimenUtils.showToast(R.string.nw_order_empty_oder);
            return;
        }
        // A null dish returns silently, and only once the order id has passed its check.
        if (dish == null) {
            return;
        }
        // Each request holds exactly one dish.
        GoodsOperateReq req = GoodsRequestFactory.buildGoodsOperateReq(orderId, Collections.singletonList(dish), "", orderVersion);
        ActionManager.start(new GoodsOperateAction(vm.getTableInfo(), req) {
            @Override
            public void onData(Integer response) {
                ToastUtils.showSuccess(R.string.nw_order_action_unbox_dish_success);
                vm.loadOrder();    // 刷新数据
                // Success is logged with an empty message and code 0. The failure path logs the
                // server message and its code.
                BusinessMonitor.logOrderBooking("取消打包", vm.getOrderId(),
                        GoodsRequestFactory.buildDishListText(Collections.singletonList(dish)), "", getElapsedTime(),
                        0);
            }

            @Override
            public void showMessage(int code, String message) {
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

        String contentText = AppUtils.getString(R.string.nw_menu_weight_price_tip, NumberUtils.formatMoney(dishBean.dish.price,
                NumberUtils.MONEY_UNIT.RMB, (String[]) null), dishBean.dish.unit);
        mNumberInputPopupWindowFragment.setTitleText(dishBean.dish.name);
        mNumberInputPopupWindowFragment.setContentText(contentText);
        mNumberInputPopupWindowFragment.setDecimalDigits(3);
        mNumberInputPopupWindowFragment.setFirstInput(true);
        mNumberInputPopupWindowFragment.setDefaultValue(dishBean.dish.weight);
        // Weighing gets a per-dish validator and a dismiss listener that carries isAdding.
        mNumberInputPopupWindowFragment.setValidator(getOnValueCheckListener(dishBean));
        mNumberInputPopupWindowFragment.setDismissListener(getOnInputNumberPopupWindowListener(dishBean, isAdding));
        mNumberInputPopupWindowFragment.show(((FragmentActivity) AppUtils.getTopContext()).getSupportFragmentManager());
    }
    //endregion

    /*[---------------------------------------------------- 开拼台、并台、换台相关业务----------------------------------------------------]*/
    //region [开拼台、并台、换台相关业务]

    /**
     * 开拼台
     */
    private void shareTable() {
        TableOperationManager.getInstance().joinTable(this, vm.getTableInfo())
                .subscribe(SubscriberFactory.create((TableComboTO newTableInfo) -> {
                    // The jump to the table comes before the success toast here and in mergeTable.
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
                    // The success toast appears at once, and jumpToTable runs 500 ms later on the
                    // main thread. Share and merge jump immediately instead.
                    AppHelper.runOnMainThreadDelayed(this::jumpToTable, 500);
                }));
    }
    //endregion

}
