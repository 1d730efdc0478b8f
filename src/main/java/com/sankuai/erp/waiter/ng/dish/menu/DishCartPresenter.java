/*
 * Runs the order cart screen: it keeps the cart set through setDishCart and turns view requests
 * into cart changes, stock checks and order placement. A stock check runs off the main thread with
 * a loading view, and a result list that reaches handleSellingOffResult either shows a low-stock
 * warning or goes on to submit. Submitting copies the table comment onto the order held by the
 * manager.DishCart singleton, cancels stored campaign discounts whose campaign is missing or out
 * of its time limit, and may pass control to a confirmation dialog before the order is placed.
 * setDishCart must run first, since submitOrder, resetDishData, selectLaterDishes and
 * markDishesNotServing read the cart directly.
 */
package com.sankuai.erp.waiter.ng.dish.menu;

import android.text.TextUtils;

import com.meituan.android.time.ServerTimeUtils;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.ng.action.ActionManager;
import com.sankuai.erp.waiter.ng.action.builder.OrderAction;
import com.sankuai.erp.waiter.ng.bean.table.TableInfo;
import com.sankuai.erp.waiter.ng.campaign.data.CampaignDiscountInfo;
import com.sankuai.erp.waiter.ng.campaign.factory.CampaignDiscountHandler;
import com.sankuai.erp.waiter.ng.campaign.util.CampaignUtil;
import com.sankuai.erp.waiter.ng.config.ConfigCenter2;
import com.sankuai.erp.waiter.ng.dish.menu.data.DishCart;
import com.sankuai.erp.waiter.ng.dish.menu.data.event.DishEventTypes;
import com.sankuai.erp.waiter.ng.dish.menu.factory.OrderCartFactory;
import com.sankuai.erp.waiter.ng.dish.menu.manager.DishMenuCache;
import com.sankuai.erp.waiter.ng.dish.menu.utils.OrderDishUtils;
import com.sankuai.erp.waiter.ng.dish.stock.SellingOffManager;
import com.sankuai.erp.waiter.ng.dish.stock.StockCheckHelper;
import com.sankuai.erp.waiter.ng.order.GoodsRequestFactory;
import com.sankuai.erp.waiter.ng.order.OrderUtil2;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.erp.waiter.ng.tech.rx.SubscriberFactory;
import com.sankuai.erp.waiter.ng.tech.util.ObjectConverter;
import com.sankuai.erp.waiter.ng.widget.ToastUtils;
import com.sankuai.erp.waiter.service.core.utils.BusinessMonitor;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.rxbus.RxBus;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.AbstractDiscountDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.AbstractCampaign;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.AbstractCampaignDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.util.TimeLimitUtil;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosComboV1TO;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.bo.OrderDiscount;
import com.sankuai.sjst.rms.ls.order.common.OrderDiscountStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderStatusEnum;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;
import com.sankuai.sjst.rms.order.calculator.campaign.bo.DiscountHandleResult;
import com.sankuai.sjst.rms.order.calculator.campaign.v2.DiscountTransformUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 功能：加菜mvp模式Presenter    .
 */
public class DishCartPresenter extends DishBasePresenter<DishMenuContract.View2> implements DishMenuContract.Presenter {
    /**
     * Log tag used for the stock-check error logs.
     */
    private static final String TAG = DishCartPresenter.class.getSimpleName();
    /**
     * Cart data supplied by the view through setDishCart; it is a different type from the
     * manager.DishCart singleton, which holds the live order, the original order snapshot and the
     * table info.
     */
    private DishCart dishData;

    public DishCartPresenter() {
    }

    @Override
    public void clearCart() {
        // The clear is logged against the order id only when both the cart and the singleton's
        // order exist; the logged duration and code are zero.
        if (dishData != null && com.sankuai.erp.waiter.ng.dish.menu.manager.DishCart.getInstance().getOrder() != null) {
            BusinessMonitor.logOrderBooking("清空购物车",
                    com.sankuai.erp.waiter.ng.dish.menu.manager.DishCart.getInstance().getOrder().getOrderId(),
                    GoodsRequestFactory.buildDishListText(dishData.getDishes()),
                    "",
                    0L,
                    0);
        }
        Order order = com.sankuai.erp.waiter.ng.dish.menu.manager.DishCart.getInstance().getOrder();
        Order originalOrder = com.sankuai.erp.waiter.ng.dish.menu.manager.DishCart.getInstance().getOriginalOrder();
        // Only an order in ORDERED status with an original snapshot is rolled back, by replacing
        // its content with the converted snapshot; other orders keep their content.
        if (order != null && OrderStatusEnum.ORDERED.getStatus() == order.base.status && originalOrder != null) {
            //关联列表已有数据，清空购物车只需要恢复一下数据
            OrderUtil2.replaceContent(order, (Order) ObjectConverter.convert(originalOrder));
        }
        // The cart is emptied after any order rollback, whatever the order status.
        if (dishData != null) {
            dishData.clear();
        }

    }

    @Override
    public void checkStock() {
        if (dishData == null) {
            return;
        }
        // The check runs on a new thread, and the loading view is shown when the subscription
        // starts; observeOn moves the data and error actions and the after-terminate action to the
        // main thread, so the view is touched only there.
        SellingOffManager.getInstance().checkSellingOff(dishData)
                .subscribeOn(rx.schedulers.Schedulers.newThread())
                .doOnSubscribe(new LoadingShowAction(this))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .doAfterTerminate(new DishMenuCallAction(this))
                .subscribe(SubscriberFactory.create(new DishMenuDataAction(this), new DishMenuErrorAction(this)));
    }

    public final void showStockCheckLoading() {
        getView().showLoading("校验库存中...", false);
    }

    public final void hideLoading() {
        getView().dismissLoading();
    }

    /**
     * Every failure is logged, but an ApiException already marked as handled ends here without the
     * retry dialog.
     */
    public final void handleCheckError(Throwable throwable) {
        LoganLogger.error(TAG, "沽清请求失败", throwable);
        if (throwable instanceof ApiException && ((ApiException) throwable).isHandle()) {
            LoganLogger.log(TAG, "异常已处理，无需弹窗");
            return;
        }
        getView().showRetryDialog();
    }

    /**
     * An empty list means no dish is short, so the order is submitted; otherwise a low-stock
     * warning is shown instead of submitting. Any exception from either branch is logged and
     * swallowed.
     */
    private void verifySelectedDishes(List<OrderDishBean> selectedDishes) {
        try {
            if (CollectionUtils2.isEmpty(selectedDishes)) {
                this.submitOrder();
            } else {
                StockCheckHelper.showLowStockWarning(dishData, selectedDishes);
            }
        } catch (Exception e) {
            LoganLogger.logException(e);
        }

    }

    @Override
    public void submitOrder() {
        // Nothing happens when the cart is empty or the singleton has no order. The table comment
        // is read from the view and written to both the cart note and the order's base comment
        // before the campaign check; submit type 3 is only passed on to the campaign dialog.
        if (!CollectionUtils2.isEmpty(dishData.getDishes())) {
            Order originalOrder = com.sankuai.erp.waiter.ng.dish.menu.manager.DishCart.getInstance().getOrder();
            if (originalOrder != null) {
                dishData.setNote(getView().getTableComment());
                originalOrder.base.comment = dishData.getNote();
                this.checkCampaignsAndSubmit(originalOrder, 3, new DishMenuRefreshListener(this));
            }
        }
    }

    public final void resetDishData() {
        dishData.reset();
    }

    /**
     * Places the order directly unless some stored campaign discount has to be cancelled, in which
     * case the view decides whether a dialog takes over. A null order does nothing.
     */
    private void checkCampaignsAndSubmit(Order orderRequest, int submitType, OrderCartFactory.Callback2 callback) {
        if (orderRequest == null) {
            return;
        }

        // 深复制一下currentOrder，将敏感营销通知拿出来，当做初始参数值，其他对象做为引用传入，防止处理数据时会在原对象上进行操作
        Order originalOrderRequest = (Order) ObjectConverter.convert(orderRequest);
        // The emptiness test reads the converted copy, while the loop below works on the live
        // order.
        if (CollectionUtils2.isEmpty(originalOrderRequest.discounts)) {
            this.placeOrder(orderRequest);
            return;
        }
        List<DiscountHandleResult> handleResults = new ArrayList<>();
        List<AbstractCampaign> campaignList = CampaignUtil.getCampaignsFromStore(ConfigCenter2.getInstance().getCampaignConfig());
        int sensitiveCount = 0;
        // Walks from the last discount to the first and skips any whose status is not STORAGE.
        for (int i = CollectionUtils2.size(orderRequest.discounts) - 1; i >= 0; i--) {
            OrderDiscount discount = orderRequest.discounts.get(i);
            if (discount.getStatus() != OrderDiscountStatusEnum.STORAGE.getStatus()) {
                continue;
            }
            AbstractDiscountDetail abstractDiscountDetail = DiscountTransformUtils.transform(discount);
            // Only discounts that transform into campaign details are checked; other discount
            // kinds are left as they are.
            if (abstractDiscountDetail instanceof AbstractCampaignDetail) {
                AbstractCampaignDetail campaignDetail =
                        (AbstractCampaignDetail) abstractDiscountDetail;
                AbstractCampaign abstractCampaign =
                        null;
                if (!CollectionUtils2.isEmpty(campaignList)) {
                    // Linear search of the stored campaigns by campaign id; null entries are
                    // skipped and the first match wins.
                    for (int j = 0, size = campaignList.size(); j < size; j++) {
                        AbstractCampaign campaign = campaignList.get(j);
                        if (campaign == null) {
                            continue;
                        }
                        if (campaignDetail.getCampaignId() == campaign.getCampaignId()) {
                            abstractCampaign = campaign;
                            break;
                        }
                    }
                }
                // The discount is kept only when its campaign is found and either has no time
                // limit or that limit holds at server time now. An unmatched campaign, or one
                // outside its limit, is counted and cancelled.
                if (abstractCampaign != null && (abstractCampaign.getTimeLimit() == null || TimeLimitUtil.isCheckTimeAvailable(new Date(ServerTimeUtils.currentTimeMillis()), abstractCampaign.getTimeLimit()))) {
                    continue;
                }
                // Each failing discount is cancelled against the live order and cart, and its
                // result is collected for the dialog. For example, three stored campaign discounts
                // with one unmatched campaign give sensitiveCount 1 and one handle result.
                sensitiveCount++;
                CampaignDiscountHandler discountHandler =
                        new CampaignDiscountHandler.Builder()
                                .withDishMenuStore(dishData)
                                .withOrder(orderRequest)
                                .withCampaignData(new CampaignDiscountInfo(discount))
                                .build();
                handleResults.add(discountHandler.cancelDiscount());
            }
        }
        // When no discount was cancelled, the order is placed with no dialog.
        if (sensitiveCount <= 0) {
            this.placeOrder(orderRequest);
            return;
        }

        // The view receives the live order, the pre-cancellation copy, the results, the submit
        // type and the callback; when it reports that no dialog was shown, the order is placed
        // here, otherwise placement is left to the dialog path.
        boolean showCampaignChangeDialog =
                getView().showCampaignChangeDialog(orderRequest, originalOrderRequest, true, handleResults, submitType, callback);

        if (!showCampaignChangeDialog) {
            this.placeOrder(orderRequest);
        }

    }

    /**
     * Starts an OrderAction for the singleton's table with the kitchen-print form of the order,
     * and handles success and business errors in the anonymous subclass.
     */
    private void placeOrder(Order orderRequest) {
        // Start time taken from server time so both success and failure logs can report elapsed
        // time.
        final long startTime = ServerTimeUtils.currentTimeMillis();
        ActionManager.start(new OrderAction(com.sankuai.erp.waiter.ng.dish.menu.manager.DishCart.getInstance().getTableInfo(), OrderDishUtils.buildKitchenPrintOrder(orderRequest)) {
            @Override
            public void onData(OrderTO result) {
                onOrderPlaced((OrderTO) result);
            }

            // On success the menu cache entry for the table's order id is removed, or the whole
            // cache is cleared when there is no table info; the booking is logged, the singleton
            // cart is cleared and a ComboDishEvent is posted.
            public void onOrderPlaced(OrderTO orderTO) {
                // 清理缓存
                TableInfo tableInfo = com.sankuai.erp.waiter.ng.dish.menu.manager.DishCart.getInstance().getTableInfo();
                if (tableInfo == null) {
                    DishMenuCache.getInstance().clear();
                } else {
                    DishMenuCache.getInstance().remove(tableInfo.getOrderId());
                }
                BusinessMonitor.logOrderBooking("正餐下单",
                        orderRequest.getOrderId(),
                        "下单成功",
                        "",
                        BusinessMonitor.elapsedSince(startTime),
                        0);
                com.sankuai.erp.waiter.ng.dish.menu.manager.DishCart.getInstance().clear();
                RxBus.getInstance().post(new DishEventTypes.ComboDishEvent());
            }

            @Override
            public void onBusinessError(int code, String message) {
                // 库存相关错误，重新获取沽清数据
                if (code == 1044) {
                    // For code 1044 the selling-off stock is fetched again and the returned dishes
                    // are shown as a low-stock warning; for any other code a toast shows the
                    // message, or a fixed retry text when the message is empty. The failure is
                    // logged with its code and message in both cases.
                    StockCheckHelper.fetchSellingOffStock(dishData, message)
                            .subscribe(SubscriberFactory.create(this::restoreStockDishes));
                } else {
                    ToastUtils.showError(TextUtils.isEmpty(message) ? "下单失败请重试！" : message);
                }
                BusinessMonitor.logOrderBooking("正餐下单",
                        orderRequest.getOrderId(),
                        "下单失败",
                        message,
                        BusinessMonitor.elapsedSince(startTime),
                        code);
            }

            // Receives the refetched stock list and shows the low-stock warning for the cart.
            public final void restoreStockDishes(List dishList) {
                StockCheckHelper.showLowStockWarning(dishData, dishList);
            }
        });
    }

    @Override
    public void selectLaterDishes() {
        // Collects top-level, non-group dishes with a positive count, TEMP status and isServing
        // set. Each collected dish is marked selected before the dialog opens; if none qualify, a
        // toast says all dishes are already waiting.
        if (CollectionUtils2.isEmpty(dishData.getDishes())) {
            return;
        }
        List<OrderDishBean> laterDishList = new ArrayList<>();
        for (OrderDishBean dishBenaoBean : dishData.getDishes()) {
            if (dishBenaoBean.isGroup()) {
                continue;
            }
            if (dishBenaoBean.dish == null || dishBenaoBean.dish.count <= 0) {
                continue;
            }
            if (dishBenaoBean.dish.status == GoodsStatusEnum.TEMP.getType() && dishBenaoBean.dish.isServing) {
                dishBenaoBean.isSelected = true;
                laterDishList.add(dishBenaoBean);
            }
        }
        if (CollectionUtils2.isEmpty(laterDishList)) {
            ToastUtils.show("当前全部菜品已经等叫");
        } else {
            getView().showLaterDishSelectDialog(laterDishList);
        }
    }

    @Override
    public void confirmLaterDishes(List<OrderDishBean> laterList) {
        // An empty choice resets every cart dish to serving and refreshes the list; a non-empty
        // one goes to a confirm dialog first.
        if (CollectionUtils2.isEmpty(laterList)) {
            // 将数据转为未等叫状态
            markDishesServing(dishData.getDishes());
            getView().refreshDishList();
        } else {
            // 选择了等叫菜品，需要确认
            getView().showLaterConfirmDialog(laterList);
        }
    }

    @Override
    public void markDishesServing(List<OrderDishBean> dishes) {
        // 将数据转为未等叫状态
        for (OrderDishBean dishBean : dishes) {
            if (dishBean.dish != null) {
                dishBean.dish.isServing = true;
            }
            dishBean.isSelected = false;
            if (CollectionUtils2.isEmpty(dishBean.children)) {
                continue;
            }

            for (OrderDishBean child : dishBean.children) {
                if (child.isGroup()) {
                    continue;
                }
                child.dish.isServing = true;
                child.isSelected = false;
            }
        }

    }

    @Override
    public void markDishesNotServing(List<OrderDishBean> dishes) {
        // For each cart dish, the first chosen dish with the same dish number (TextUtils.equals,
        // so two null numbers also match) marks it not serving and selected; for a combo, whose
        // extra is a PosComboV1TO, its children with a dish are also marked not serving.
        List<OrderDishBean> allDishList = dishData.getDishes();
        for (OrderDishBean dishBenaoBean : allDishList) {
            if (dishBenaoBean.dish == null) {
                continue;
            }
            for (OrderDishBean dishBean : dishes) {
                if (dishBean.dish == null) {
                    continue;
                }
                if (TextUtils.equals(dishBenaoBean.dish.no, dishBean.dish.no)) {
                    dishBenaoBean.dish.isServing = false;
                    dishBenaoBean.isSelected = true;
                    if (PosComboV1TO.class.isInstance(dishBenaoBean.extra)
                            && !CollectionUtils2.isEmpty(dishBenaoBean.children)) {
                        for (OrderDishBean child : dishBenaoBean.children) {
                            if (child.dish == null) {
                                continue;
                            }
                            child.dish.isServing = false;
                        }
                    }
                    break;
                }
            }
        }
    }

    @Override
    public void setDishCart(DishCart cartData) {
        this.dishData = cartData;
    }

    /**
     * Entry point for the selling-off result list, passed on unchanged to the selection check.
     */
    public final void handleSellingOffResult(List list) {
        verifySelectedDishes(list);
    }
}
