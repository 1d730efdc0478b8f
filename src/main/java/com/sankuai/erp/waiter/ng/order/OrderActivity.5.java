package com.sankuai.erp.waiter.ng.order;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.base.service.utils.DimenUtils;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.ng.action.ActionManager;
import com.sankuai.erp.waiter.ng.action.builder.GoodsWeightModifyAction;
import com.sankuai.erp.waiter.ng.base.BaseMvpView;
import com.sankuai.erp.waiter.ng.base.MsgCompatActivity;
import com.sankuai.erp.waiter.ng.bean.table.TableInfo;
import com.sankuai.erp.waiter.ng.config.ConfigCenter;
import com.sankuai.erp.waiter.ng.dish.menu.DishActivity;
import com.sankuai.erp.waiter.ng.dish.menu.DishMvpActivity;
import com.sankuai.erp.waiter.ng.dish.menu.manager.DishCart;
import com.sankuai.erp.waiter.ng.dish.menu.utils.OrderDishUtils;
import com.sankuai.erp.waiter.ng.dish.stock.SellingOffManager;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.erp.waiter.ng.order.model.OrderViewModel;
import com.sankuai.erp.waiter.ng.widget.ToastUtils;
import com.sankuai.erp.waiter.ng.widget.WaiterNumberInputPopupWindowFragment;
import com.sankuai.erp.waiter.service.core.utils.AnalyticsUtils;
import com.sankuai.erp.waiter.service.core.utils.BusinessMonitor;
import com.sankuai.erp.waiter.service.core.utils.NumberUtils;
import com.sankuai.erp.waiter.utils.MoneyUtils;
import com.sankuai.erp.waiter.utils.ResourceUtils;
import com.sankuai.sjst.rms.ls.order.to.GoodsWeightModifyReq;
import com.sankuai.sjst.rms.ls.order.to.GoodsWeightModifyTO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Order screen for one table. It sends per-dish and whole-order actions, and reloads the order
 * after changes made here or on the menu page.
 */
public class OrderActivity extends MsgCompatActivity implements BaseMvpView {

    private static final String TAG = OrderActivity.class.getSimpleName();

    protected TableInfo mTableInfo;

    private OrderViewModel vm;

    private WaiterNumberInputPopupWindowFragment mNumberInputPopupWindowFragment;

    public void gotoAddDish() {
        // Both menu pages are started with the same request code, so onActivityResult treats their
        // results the same way.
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
        showLoading("加载中...", false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result 3 for request 3 reloads the order. Result 4 closes this screen whatever
        // request produced it.
        if (resultCode == 3 && requestCode == 3) {
            vm.loadOrder();

        } else if (resultCode == 4) {
            finish();
        }
    }

    private void onDishMoreOptionItemClick(OrderDishBean bean, String s) {
        // Every action below needs bean.dish, so a bean without it opens nothing.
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

    /**
     * Handles the batch "more" menu, which acts on the whole order and takes no dish. A text that
     * matches no action is ignored.
     */
    private void onItemClick(String s) {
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
     * Nine characters fit "99999.000": five integer digits, the dot and three decimals. With three
     * decimal digits, 0.001 is the smallest step.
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

    /**
     * Only weighed dishes are checked. The cart entry is looked up by skuId, and if none is found
     * any value is accepted.
     */
    private WaiterNumberInputPopupWindowFragment.InputValidator getOnValueCheckListener(final OrderDishBean orderDish) {
        return new WaiterNumberInputPopupWindowFragment.InputValidator() {
            @Override
            public boolean validate(double value) {
                if (!OrderDishUtils.isWeighed(orderDish)) {
                    // 非称重商品，不做起售数验证
                    return true;
                }
                OrderDishBean bean = DishCart.getInstance().findSkuDishById(orderDish.dish.skuId);
                if (bean != null) {
                    // 计算商品的起售数量用到extra
                    OrderDishBean bean1 = orderDish.cloneCompleted();
                    bean1.extra = bean.extra;
                    double startAmount = OrderDishUtils.getStartAmount(bean1);
                    if (value < startAmount) {
                        DimenUtils.showToast("起售数为" + NumberUtils.format(startAmount, "0.###"));
                        return false;
                    }
                    // When stock is short, the popup's unit is reset before the value is rejected.
                    // The null check covers a validator firing before the popup field is set.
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

    /**
     * Sends a weight change for a single dish. The order version is read from the view model when
     * the value is confirmed, not when the popup opens.
     */
    private WaiterNumberInputPopupWindowFragment.ResultListener getOnInputNumberPopupWindowListener(final OrderDishBean orderDish, final boolean isAdd) {
        return new WaiterNumberInputPopupWindowFragment.ResultListener() {
            @Override
            public void onResult(double num, String text, double previousValue) {
                try {
                    // A dish without its dish data is ignored silently.
                    if (orderDish == null || orderDish.dish == null) {
                        return;
                    }
                    GoodsWeightModifyReq req = new GoodsWeightModifyReq();
                    req.orderId = vm.getOrderId();
                    req.orderVersion = vm.getOrderVersion();
                    List<GoodsWeightModifyTO> goods = new ArrayList<>();
                    goods.add(new GoodsWeightModifyTO(orderDish.dish.no, num));
                    req.goods = goods;
                    ActionManager.start(new GoodsWeightModifyAction(mTableInfo, req) {
                        @Override
                        public void onData(Integer data) {
                            // The order is reloaded after success so the list shows the new
                            // weight.
                            vm.loadOrder();
                            BusinessMonitor.logOrderBooking("修改重量", vm.getOrderId(),
                                    DishMenuCallbackImpl.buildDishListText(Collections.singletonList(orderDish)), "", getElapsedTime(), 0);
                        }

                        @Override
                        public void onBusinessError(int errorCode, String errorMessage) {
                            // An empty server message falls back to a fixed retry text.
                            ToastUtils.showError(TextUtils.isEmpty(errorMessage) ? "更新菜品重量失败，请重试" : errorMessage);
                            BusinessMonitor.logOrderBooking("修改重量", vm.getOrderId(),
                                    DishMenuCallbackImpl.buildDishListText(Collections.singletonList(orderDish)), errorMessage, getElapsedTime(), errorCode);
                        }
                    });

                } catch (Exception e) {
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
                    List<OrderDishBean> foods = new ArrayList<>();
                    // Cloning keeps the listed dish at its old price until the change is
                    // submitted.
                    OrderDishBean dishBean = orderDish.cloneCompleted();
                    dishBean.dish.price = MoneyUtils.roundHalfAwayToCents(num);
                    foods.add(dishBean);
                    // The price is checked against campaigns on a clone with the price rounded to
                    // cents, while processModifyPrice gets the unrounded input. The returned flag
                    // is only used for logging.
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

}
