/*
 * Handles the waiter cart's top "more actions" menu: it reports the click, checks permission, then
 * dispatches each table, order, goods or discount action to its own flow. Table actions such as
 * share, transfer, merge, lock and unlock first save the order with LsSaveOrderCommand. Only when
 * that save reports true do they call the table or order service, then reload the cart or show a
 * dialog. Goods actions build BatchSelectGoodsItem lists for the view to show, and the view later
 * calls back into the batch* methods, which apply the changes and reload the order through
 * onClear. All flows read the current order from DealDataContext or cartModel, and failures end in
 * showMessage, which shows a blocking dialog.
 */
package com.sankuai.ng.business.shoppingcart.mobile.cart.waiter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Predicate;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.common.util.PageUtil;
import com.sankuai.ng.business.common.util.PermissionChecker2;
import com.sankuai.ng.business.discount.common.bean.CheckResult;
import com.sankuai.ng.business.discount.common.bean.DiscountShowFrom;
import com.sankuai.ng.business.discount.common.bean.GoodsCustomDiscountInfo;
import com.sankuai.ng.business.discount.common.interfaces.IDiscountCheckService;
import com.sankuai.ng.business.discount.common.interfaces.IDiscountModuleService;
import com.sankuai.ng.business.shoppingcart.mobile.cart.BaseCartPresenter;
import com.sankuai.ng.business.shoppingcart.mobile.cart.bean.BatchSelectGoodsItem;
import com.sankuai.ng.business.shoppingcart.mobile.common.interfaces.IOrderCommonService;
import com.sankuai.ng.business.shoppingcart.mobile.common.model.OrderOperationResult;
import com.sankuai.ng.business.shoppingcart.mobile.logic.command.order.LsSaveOrderCommand;
import com.sankuai.ng.business.shoppingcart.mobile.option.MoreActions.GoodsActions;
import com.sankuai.ng.business.shoppingcart.mobile.option.MoreActions.OrderActions;
import com.sankuai.ng.business.shoppingcart.mobile.option.MoreActions.TableActions;
import com.sankuai.ng.business.shoppingcart.mobile.option.OptionPermissionChecker;
import com.sankuai.ng.business.shoppingcart.mobile.utils.DiscountUtils2;
import com.sankuai.ng.business.shoppingcart.mobile.utils.ErrorPromptUtils;
import com.sankuai.ng.business.table.common.ITableComponentWaiter;
import com.sankuai.ng.business.table.common.OpenTableCallback;
import com.sankuai.ng.business.table.common.TableOpenResult;
import com.sankuai.ng.business.table.common.TableSelectEnum;
import com.sankuai.ng.business.table.common.bean.TableTO;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.rx.ApiObserver;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.common.utils.ActivityUtils;
import com.sankuai.ng.common.widget.mobile.ViewClickListener;
import com.sankuai.ng.common.widget.mobile.common.popwin.moreaction.MoreActionItem;
import com.sankuai.ng.common.widget.mobile.dialog.CommonDialog;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.JsonUtils;
import com.sankuai.ng.commonutils.Schedulers;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.commonutils.ToastUtils;
import com.sankuai.ng.consants.enums.campain.CustomType;
import com.sankuai.ng.deal.campaign.bean.CustomDiscountReq;
import com.sankuai.ng.deal.campaign.bean.DiscountReqAction;
import com.sankuai.ng.deal.common.events.CampaignApplyEvent;
import com.sankuai.ng.deal.common.sdk.goods.GoodsSelection;
import com.sankuai.ng.deal.common.sdk.monitor.MonitorHelper;
import com.sankuai.ng.deal.data.sdk.DealDataContext;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.sdk.DealOperations;
import com.sankuai.ng.deal.sdk.utils.CartReportHelper;
import com.sankuai.ng.permission.Permissions;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Presenter whose view type is CartWaiterContract.CartPresenter; network subscriptions are
 * registered with addDisposable from BaseCartPresenter so they share the presenter's lifetime.
 */
public class CartOpsPresenter extends BaseCartPresenter<CartWaiterContract.CartPresenter> {

    /**
     * Maps a menu action to the report code sent by onMoreActionClick; it is filled only by
     * refreshGoodsDisplay, and actions with no entry are not reported.
     */
    private final Map<MoreActionItem, String> actionCodes = new HashMap<>();

    /**
     * The tag includes hashCode so log lines from two live presenter instances can be told apart;
     * the view is attached at once, so getView() is usable right after construction.
     */
    public CartOpsPresenter(CartWaiterContract.CartPresenter view) {
        super();
        setTag("ShoppingCartOpsPresenter<" + hashCode() + ">");
        attachView(view);
        refreshGoodsDisplay();
    }

    /**
     * Fixed false for this presenter; the base class decides what that switches off.
     */
    @Override
    protected boolean isCodeEnabled() {
        return false;
    }

    /**
     * Clears the map before filling it, so calling this again rebuilds the same nine entries
     * rather than adding to stale ones.
     */
    private void refreshGoodsDisplay() {
        actionCodes.clear();
        actionCodes.put(GoodsActions.gift, "b_eco_roazgvcc_mc");
        actionCodes.put(OrderActions.discountOrExempt, "b_eco_zjs3cxul_mc");
        actionCodes.put(GoodsActions.pack, "b_eco_rg3ytfni_mc");
        actionCodes.put(GoodsActions.later, "b_eco_qq4dakzj_mc");
        actionCodes.put(TableActions.mergeTable, "b_eco_7zlj724o_mc");
        actionCodes.put(TableActions.transferTable, "b_eco_yiucho4x_mc");
        actionCodes.put(TableActions.shareTable, "b_eco_ez107vd2_mc");
        actionCodes.put(TableActions.cancelTable, "b_eco_zsa0ojnh_mc");
        actionCodes.put(GoodsActions.comment, "b_eco_yn2g44s2_mc");
    }

    /**
     * Every batch operation below ends here, so any change to how the cart is refreshed after a
     * batch edit belongs in this one place.
     */
    @Override
    public void onClear() {
        // 刷新菜品购物车
        getView().reloadOrder();
    }

    // --------------------------------------------------------------------
    // -- 点击处理
    // --------------------------------------------------------------------

    private void hideLoading2() {
        // Share-table flow: does nothing without a table service or a current order, otherwise
        // validates the table token for the order's table and order id under the share action
        // title. A true result goes on to saveOrder, and any error shows the "操作失败" dialog.
        ITableComponentWaiter tableComponentWaiter = ServiceLocator.getService(ITableComponentWaiter.class);
        if (tableComponentWaiter == null || DealDataContext.getInstance().getOrder() == null) {
            return;
        }
        addDisposable(tableComponentWaiter.
                        validateTableToken(DealDataContext.getInstance().getOrder().getTable().getTableId(),
                                DealDataContext.getInstance().getOrderId(), TableActions.shareTable.title)
                        .subscribe(this::onRefreshRequested,
                                CartOpsPresenter::showDeleteError)
        );

    }

    /**
     * A false result ends the flow silently; only true moves on to saving the order and locking
     * the table.
     */
    private void onRefreshRequested(Boolean refresh) throws Exception {
        if (refresh) {
            saveOrder();
        }
    }

    /**
     * Static so it can be passed as a method reference for the error path of the token check.
     */
    private static void showDeleteError(Throwable throwable) throws Exception {
        ErrorPromptUtils.showErrorDialog(throwable, "操作失败");
    }


    /**
     * 存单后拼台
     */
    private void saveOrder() {
        // Both the table service and a current order are needed; without them the flow only logs
        // and the user sees no message.
        ITableComponentWaiter tableComponentWaiter = ServiceLocator.getService(ITableComponentWaiter.class);
        if (tableComponentWaiter != null && DealDataContext.getInstance().getOrder() != null) {
            executeTask(new LsSaveOrderCommand(), isOk -> onJoinTableSaved(tableComponentWaiter, isOk), "存单中，请稍候");
        } else {
            Logger2.error("ShoppingCart/OrderConfirm", "桌台服务为空");
        }
    }

    /**
     * Runs after the save; the table lock is attempted only if the save reported true and the
     * order has a base part.
     */
    private void onJoinTableSaved(ITableComponentWaiter tableComponentWaiter, Boolean isOk) {
        Logger2.info("ShoppingCart/OrderConfirm", "购物车-拼桌-存单,success=", isOk);

        Order order = DealDataContext.getInstance().getOrder();
        // isOk is a boxed Boolean, so null is checked before unboxing; a null or false result ends
        // the flow without a message.
        if (isOk != null && isOk && order != null && order.getBase() != null) {
            // The callback opens the menu page for the returned table on success, or shows the
            // root API error message (falling back to "拼桌失败") on failure.
            TableOpenResult tableOpenResult = tableComponentWaiter.lockTable(
                    DealDataContext.getInstance().getOrder().getTable().getTableId(), DealDataContext.getInstance().getOrderId(), new OpenTableCallback() {
                        @Override
                        public void onSuccess(TableTO tableTO) {
                            MonitorHelper.logAction(MonitorHelper.Actions.ORDER_CHANGE, "拼桌完成", "",
                                    MonitorHelper.buildExtra(new String[]{"table", Objects.toString(tableTO)}), null);
                            PageUtil.jumpToMenu(tableTO);
                        }

                        @Override
                        public void onFailure(ApiException e) {
                            MonitorHelper.logError("拼桌失败", e);
                            showMessage(false, extractErrorMessage(e, "拼桌失败"));
                        }
                    });
            // lockTable may hand back no result, in which case nothing is executed and neither
            // callback fires from here.
            if (tableOpenResult != null) {
                tableOpenResult.execute();
            }

        }
    }

    /**
     * 存单转台
     */
    private void saveOrderForTransfer() {
        // Transfer flow: same guard and save step as saveOrder, but the follow-up after a
        // successful save is a TRANSFER table query.
        ITableComponentWaiter tableComponentWaiter = ServiceLocator.getService(ITableComponentWaiter.class);
        if (tableComponentWaiter != null && DealDataContext.getInstance().getOrder() != null) {
            executeTask(new LsSaveOrderCommand(), isOk -> onTransferSaved(tableComponentWaiter, isOk), "存单中，请稍候");
        } else {
            Logger2.error("ShoppingCart/OrderConfirm", "桌台服务为空");
        }
    }

    /**
     * On a saved order, queries a target table in TRANSFER mode; every emitted table shows a
     * toast, logs the change and reloads the cart on the main thread.
     */
    private void onTransferSaved(ITableComponentWaiter tableComponentWaiter, Boolean isOk) {
        Logger2.info("ShoppingCart/OrderConfirm", "购物车-转台-存单,success=", isOk);

        // A failed or null save result skips the table query with no message to the user.
        if (isOk != null && isOk) {
            tableComponentWaiter.queryTable(DealDataContext.getInstance().getOrder().getTable().getTableId(), DealDataContext.getInstance().getOrderId(), TableSelectEnum.TRANSFER)
                    .observeOn(Schedulers.mainThread())
                    .subscribe(new io.reactivex.observers.i<TableTO>() {
                        @Override
                        public void onNext(TableTO tableTO) {
                            handleTable(tableTO);
                        }

                        private void handleTable(TableTO tableTO) {
                            ToastUtils.show("转台成功");
                            MonitorHelper.logAction(MonitorHelper.Actions.ORDER_CHANGE, "转台完成", "",
                                    MonitorHelper.buildExtra(new String[]{"table", Objects.toString(tableTO)}), null);
                            getView().loadCart();
                        }

                        @Override
                        public void onError(Throwable e) {
                            MonitorHelper.logError("转台失败", e);
                            showMessage(false, extractErrorMessage(e, "转台失败"));
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }
    }

    /**
     * 存单并台
     */
    private void saveOrderForMerge() {
        // Merge flow: same guard and save step as the transfer flow, differing only in the query
        // mode and messages.
        ITableComponentWaiter tableComponentWaiter = ServiceLocator.getService(ITableComponentWaiter.class);
        if (tableComponentWaiter != null && DealDataContext.getInstance().getOrder() != null) {
            executeTask(new LsSaveOrderCommand(), isOk -> onMergeSaved(tableComponentWaiter, isOk), "存单中，请稍候");
        } else {
            Logger2.error("ShoppingCart/OrderConfirm", "桌台服务为空");
        }
    }

    /**
     * Same shape as onTransferSaved, but queries in MERGE mode and uses the merge toast and error
     * text.
     */
    private void onMergeSaved(ITableComponentWaiter tableComponentWaiter, Boolean isOk) {
        Logger2.info("ShoppingCart/OrderConfirm", "购物车-并台-存单,success=", isOk);
        if (isOk != null && isOk) {
            tableComponentWaiter.queryTable(DealDataContext.getInstance().getOrder().getTable().getTableId(), DealDataContext.getInstance().getOrderId(), TableSelectEnum.MERGE)
                    .observeOn(Schedulers.mainThread())
                    .subscribe(new io.reactivex.observers.i<TableTO>() {
                        @Override
                        public void onNext(TableTO tableTO) {
                            handleTable(tableTO);
                        }

                        private void handleTable(TableTO tableTO) {
                            ToastUtils.show("并台成功");
                            MonitorHelper.logAction(MonitorHelper.Actions.ORDER_CHANGE, "并台完成", "",
                                    MonitorHelper.buildExtra(new String[]{"table", Objects.toString(tableTO)}), null);
                            getView().loadCart();
                        }

                        @Override
                        public void onError(Throwable e) {
                            MonitorHelper.logError("并台失败", e);
                            showMessage(false, extractErrorMessage(e, "并台失败"));
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }
    }

    /**
     * 撤单
     */
    private void cancelOrder() {
        // Undo-order flow: guarded on the order service and a current order, it requests order
        // detail for cartModel's order id and reloads the cart when the result reports success.
        IOrderCommonService service = ServiceLocator.getService(IOrderCommonService.class);
        if (service != null && DealDataContext.getInstance().getOrder() != null) {
            service.loadOrderDetail(cartModel.getOrderId())
                    .observeOn(Schedulers.mainThread())
                    .subscribe(new ApiObserver<OrderOperationResult>() {
                        @Override
                        public void onNext(OrderOperationResult result) {
                            handleResult(result);
                        }

                        @Override
                        public void onApiError(ApiException e) {
                            // Errors already handled elsewhere (isHandle true) are not toasted
                            // again, so the user sees at most one prompt.
                            if (!e.isHandle()) {
                                ErrorPromptUtils.showErrorToast(e, "撤单失败");
                            }
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            addDisposable(d);
                        }

                        private void handleResult(OrderOperationResult result) {
                            // A result that does not report success leaves the cart as it is and
                            // shows nothing.
                            if (result.isSuccess()) {
                                getView().loadCart();
                            }
                        }
                    });
        } else {
            Logger2.error("ShoppingCart/OrderConfirm", "订单服务为空");
        }
    }

    /**
     * 确认撤台
     */
    private void confirmCancelTable() {
        // Without a top activity there is nowhere to show the confirmation, so the cancel-table
        // request is never sent.
        Activity activity = ActivityUtils.getTopActivity();
        if (activity == null) {
            Logger2.warn("顶层的Activity获取为空");
            return;
        }
        // Table cancellation only starts from the dialog's confirm button; the dialog is dismissed
        // after cancelTable has been started.
        final CommonDialog dialog = new CommonDialog(activity);
        dialog.setMessage(R.string.shopping_mobile_cancel_table_tip);
        dialog.setConfirmListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                cancelTable();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 撤台
     */
    private void cancelTable() {
        // Cancel-table request: the loading indicator is shown before the call and hidden by
        // doAfterTerminate, so it disappears on success and on error alike.
        ITableComponentWaiter tableComponentWaiter = ServiceLocator.getService(ITableComponentWaiter.class);
        if (tableComponentWaiter != null && DealDataContext.getInstance().getOrder() != null) {
            getView().showLoading("撤台中...");
            tableComponentWaiter.applyOrderChange(DealDataContext.getInstance().getOrderId())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(Schedulers.mainThread())
                    .doAfterTerminate(getView()::hideLoading)
                    .subscribe(new io.reactivex.observers.i<Boolean>() {
                        @Override
                        public void onNext(Boolean s) {
                            onCancelResult(s);
                        }

                        private void onCancelResult(Boolean s) {
                            // A null or false answer is treated as failure and shows the "撤台失败"
                            // dialog; only true reloads the cart.
                            if (s != null && s) {
                                ToastUtils.show("撤台成功");
                                MonitorHelper.logEvent("撤台完成");
                                getView().loadCart();
                            } else {
                                showMessage(false, "撤台失败");
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Shows the root ApiException message if the cause chain ends in one,
                            // otherwise the fixed failure text.
                            showMessage(false, extractErrorMessage(e, "撤台失败"));
                            MonitorHelper.logError("撤台失败", e);
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        } else {
            Logger2.error("ShoppingCart/OrderConfirm", "桌台服务为空");
        }
    }

    /**
     * 选择打包
     */
    private void selectPackGoods() {
        // Pack selection: cart goods go through the goods-check, inner-dish and
        // non-temporary-goods filters, then each item is pre-selected if already packed and
        // disabled if it is an order box.
        List<BatchSelectGoodsItem> canLaterGoodsList = Stream
                .b(cartModel.getGoodsItems())
                .a(GoodsCheckFilter.INSTANCE)
                .b(InnerDishFilter.INSTANCE)
                .b(NotTempGoodsFilter.INSTANCE)
                .a(CartOpsPresenter::selectPackedItem)
                .a(CartOpsPresenter::setItemEnabled)
                .i();
        Logger2.info("ShoppingCart/OrderConfirm", "购物车-选择打包菜品，canLaterGoodsList.size=", com.sankuai.common.utils.CollectionUtils2.size(canLaterGoodsList));
        // An empty list shows a toast instead of opening the pack sheet, so the view never gets an
        // empty selection.
        if (CollectionUtils2.isEmpty((Collection<?>) canLaterGoodsList)) {
            getView().showToast("没有可操作的菜品");
        } else {
            getView().showPackGoods(canLaterGoodsList);
        }
    }

    /**
     * Selected mirrors the current pack state, so in the sheet packed goods start checked and
     * unpacked goods unchecked.
     */
    static void selectPackedItem(BatchSelectGoodsItem batchSelectGoodsItem) {
        batchSelectGoodsItem.setSelected(batchSelectGoodsItem.getGoods().isPack());
    }

    /**
     * Order-box goods stay listed but cannot be toggled.
     */
    private static void setItemEnabled(BatchSelectGoodsItem batchSelectGoodsItem) {
        batchSelectGoodsItem.setEnable(!batchSelectGoodsItem.getGoods().isOrderBox());
    }

    /**
     * 选择删除
     */
    private void selectDeleteGoods() {
        // Delete selection uses the same three filters as pack selection but sets no selected or
        // enabled state on the items.
        List<BatchSelectGoodsItem> canLaterGoodsList = Stream
                .b(cartModel.getGoodsItems())
                .a(GoodsCheckFilter.INSTANCE)
                .b(InnerDishFilter.INSTANCE)
                .b(NotTempGoodsFilter.INSTANCE)
                .i();
        Logger2.info("ShoppingCart/OrderConfirm", "购物车-删除菜品，canLaterGoodsList.size=", com.sankuai.common.utils.CollectionUtils2.size(canLaterGoodsList));
        if (CollectionUtils2.isEmpty((Collection<?>) canLaterGoodsList)) {
            getView().showToast("没有可操作的菜品");
        } else {
            getView().showDeleteGoods(canLaterGoodsList);
        }
    }

    /**
     * 批量备注
     */
    private void batchComment() {
        // Without the goods-comment permission the method returns at once; checkPermission decides
        // whether the user is told.
        if (!PermissionChecker2.getInstance().checkPermission(Permissions.Menu.GOODS_COMMENT)) {
            return;
        }
        // Same filtered list as delete selection; items keep their default selected and enabled
        // state.
        List<BatchSelectGoodsItem> canLaterGoodsList = Stream
                .b(cartModel.getGoodsItems())
                .a(GoodsCheckFilter.INSTANCE)
                .b(InnerDishFilter.INSTANCE)
                .b(NotTempGoodsFilter.INSTANCE)
                .i();
        Logger2.info("ShoppingCart/OrderConfirm", "购物车-批量备注菜品，canLaterGoodsList.size=", com.sankuai.common.utils.CollectionUtils2.size(canLaterGoodsList));
        if (CollectionUtils2.isEmpty((Collection<?>) canLaterGoodsList)) {
            getView().showToast("没有可操作的菜品");
        } else {
            getView().showCommentGoods(canLaterGoodsList);
        }
    }

    /**
     * 批量赠送
     */
    private void batchPresent() {
        // Gift selection needs the discount check service and an order; if either is missing it
        // returns without a message.
        IDiscountCheckService service = ServiceLocator.getService(IDiscountCheckService.class);
        Order order = cartModel.getOrder();
        if (service == null || order == null) {
            return;
        }
        // After the three filters, each item's selected and enabled state is set from its custom
        // discount info through applyPresentState.
        List<BatchSelectGoodsItem> canLaterGoodsList = Stream
                .b(cartModel.getGoodsItems())
                .a(GoodsCheckFilter.INSTANCE)
                .b(InnerDishFilter.INSTANCE)
                .b(NotTempGoodsFilter.INSTANCE)
                .a((BatchSelectGoodsItem item) -> applyPresentState(service, order, item))
                .i();
        Logger2.info("ShoppingCart/OrderConfirm", "购物车-批量赠送菜品，canLaterGoodsList.size=", com.sankuai.common.utils.CollectionUtils2.size(canLaterGoodsList));
        if (CollectionUtils2.isEmpty((Collection<?>) canLaterGoodsList)) {
            getView().showToast("没有可操作的菜品");
        } else {
            getView().showGiftGoods(canLaterGoodsList);
        }
    }

    /**
     * Derives gift state for one item from its goods custom discount check.
     */
    private static void applyPresentState(IDiscountCheckService service, Order order, BatchSelectGoodsItem batchSelectGoodsItem) {
        CheckResult<GoodsCustomDiscountInfo> discountInfo = service.getGoodsCustomDiscount(order, batchSelectGoodsItem.getGoods().getUUID());

        // With no check result or no data, the item is shown disabled and unselected, so it cannot
        // be gifted from this sheet.
        if (discountInfo == null || discountInfo.getData() == null) {
            batchSelectGoodsItem.setEnable(false);
            batchSelectGoodsItem.setSelected(false);
            return;
        }

        // Already gifted goods start checked and stay toggleable so the gift can be removed; other
        // goods start unchecked and are toggleable only if isPresentCanJoin allows it.
        if (discountInfo.getData().isPresentJoined()) {
            batchSelectGoodsItem.setSelected(true);
            batchSelectGoodsItem.setEnable(true);
        } else {
            batchSelectGoodsItem.setSelected(false);
            batchSelectGoodsItem.setEnable(discountInfo.getData().isPresentCanJoin());
        }
    }

    /**
     * 选择等叫
     */
    private void selectCallGoods() {
        // Wait-call selection: same filtered list, with each item pre-selected by
        // selectServingItem.
        List<BatchSelectGoodsItem> canLaterGoodsList = Stream
                .b(cartModel.getGoodsItems())
                .a(GoodsCheckFilter.INSTANCE)
                .b(InnerDishFilter.INSTANCE)
                .b(NotTempGoodsFilter.INSTANCE)
                .a(CartOpsPresenter::selectServingItem)
                .i();
        Logger2.info("ShoppingCart/OrderConfirm", "购物车-选择等叫菜品，canLaterGoodsList.size=", com.sankuai.common.utils.CollectionUtils2.size(canLaterGoodsList));
        if (CollectionUtils2.isEmpty((Collection<?>) canLaterGoodsList)) {
            getView().showToast("没有可操作的菜品");
        } else {
            getView().showCallGoods(canLaterGoodsList);
        }
    }

    /**
     * Selection is the inverse of isServing: goods not yet served start checked as waiting, served
     * goods start unchecked.
     */
    static void selectServingItem(BatchSelectGoodsItem batchSelectGoodsItem) {
        batchSelectGoodsItem.setSelected(!batchSelectGoodsItem.getGoods().isServing());
    }

    /**
     * 存单锁台
     */
    private void saveOrderForLock() {
        // Lock-table flow: guarded on the order service and a current order, it saves the order
        // first and continues in onLockTableSaved.
        IOrderCommonService service = ServiceLocator.getService(IOrderCommonService.class);
        if (service != null && DealDataContext.getInstance().getOrder() != null) {
            executeTask(new LsSaveOrderCommand(), isOk -> onLockTableSaved(service, isOk), "存单中，请稍候");
        } else {
            Logger2.error("ShoppingCart/OrderConfirm", "订单服务为空");
        }
    }

    /**
     * After a successful save, requests the order summary; a successful result logs the event and
     * refreshes the cart, and a null or unsuccessful result shows "锁台失败".
     */
    private void onLockTableSaved(IOrderCommonService service, Boolean isOk) {
        Logger2.info("ShoppingCart/OrderConfirm", "购物车-锁台-存单,success=", isOk);
        if (isOk != null && isOk) {
            // No observeOn is applied here, so the handlers run on whatever thread
            // loadOrderSummary emits on.
            service.loadOrderSummary(DealDataContext.getInstance().getOrderId()).subscribe(new io.reactivex.observers.i<OrderOperationResult>() {

                @Override
                public void onNext(OrderOperationResult result) {
                    handleResult(result);
                }

                private void handleResult(OrderOperationResult result) {
                    if (result != null && result.isSuccess()) {
                        MonitorHelper.logEvent("锁台完成");
                        refreshCart();
                    } else {
                        showMessage(false, "锁台失败");
                    }
                }

                @Override
                public void onError(Throwable e) {
                    MonitorHelper.logEvent("锁台失败");
                    showMessage(false, extractErrorMessage(e, "锁台失败"));
                }

                @Override
                public void onComplete() {
                }
            });
        }
    }

    /**
     * 存单解锁
     */
    private void saveOrderForUnlock() {
        // Unlock flow: same guard and save step as the lock flow, continuing in
        // onUnlockTableSaved.
        IOrderCommonService service = ServiceLocator.getService(IOrderCommonService.class);
        if (service != null && DealDataContext.getInstance().getOrder() != null) {
            executeTask(new LsSaveOrderCommand(), isOk -> onUnlockTableSaved(service, isOk), "存单中，请稍候");
        } else {
            Logger2.error("ShoppingCart/OrderConfirm", "订单服务为空");
        }
    }

    /**
     * After a successful save, requests the order payments; success refreshes the cart and
     * anything else shows "解锁桌台失败".
     */
    private void onUnlockTableSaved(IOrderCommonService service, Boolean isOk) {
        Logger2.info("ShoppingCart/OrderConfirm", "购物车-解锁桌台-存单,success=", isOk);
        if (isOk != null && isOk) {
            service.loadOrderPayments(DealDataContext.getInstance().getOrderId()).subscribe(new io.reactivex.observers.i<OrderOperationResult>() {

                @Override
                public void onNext(OrderOperationResult result) {
                    handleResult(result);
                }

                private void handleResult(OrderOperationResult result) {
                    if (result != null && result.isSuccess()) {
                        MonitorHelper.logEvent("解锁桌台完成");
                        refreshCart();
                    } else {
                        showMessage(false, "解锁桌台失败");
                    }
                }

                @Override
                public void onError(Throwable e) {
                    MonitorHelper.logEvent("解锁桌台失败");
                    showMessage(false, extractErrorMessage(e, "解锁桌台失败"));
                }

                @Override
                public void onComplete() {
                }
            });
        }
    }

    /**
     * 顶部批量操作入口点击
     */
    public void onMoreActionClick(MoreActionItem action) {
        // Reporting happens before the permission check, so a click is reported even when the
        // action is then refused.
        String code = actionCodes.get(action);
        if (!StringUtils2.isEmpty(code)) {
            CartReportHelper.reportClickWithOrder(code);
        }

        // Stops here when the action is not permitted; nothing is logged as an order change and no
        // flow starts.
        if (!OptionPermissionChecker.isActionPermitted(action)) {
            return;
        }

        // Logs the click with a null throwable as an order-change action, so every permitted click
        // leaves a trace before dispatch.
        MonitorHelper.logActionError(MonitorHelper.Actions.ORDER_CHANGE, "点击顶部批量操作入口:" + action.title, (Throwable) null);
        // Actions are matched by reference; only the first matching branch runs, and an action
        // with no branch does nothing further here.
        if (action == TableActions.shareTable) {
            hideLoading2();
        } else if (action == TableActions.transferTable) {
            // 存单后进入转台
            saveOrderForTransfer();
        } else if (action == TableActions.mergeTable) {
            // 存单后进入并台
            saveOrderForMerge();
        } else if (action == OrderActions.cancelOrder) {
            cancelOrder();
        } else if (action == TableActions.cancelTable) {
            confirmCancelTable();
        } else if (action == GoodsActions.pack) {
            selectPackGoods();
        } else if (action == GoodsActions.later) {
            selectCallGoods();
        } else if (action == GoodsActions.delete) {
            selectDeleteGoods();
        } else if (action == GoodsActions.comment) {
            batchComment();
        } else if (action == GoodsActions.gift) {
            batchPresent();
        } else if (action == TableActions.lockTable) {
            saveOrderForLock();
        } else if (action == GoodsActions.discountOrReduce || action == OrderActions.discountOrExempt) {
            // Both the goods-level and the order-level discount menu entries open the same custom
            // discount check with no preselected goods.
            DiscountUtils2.checkGoodsCustomDiscount(cartModel.getOrder(), null, DiscountShowFrom.FROM_PICK_GOODS);
        } else if (action == GoodsActions.cancelDiscount) {
            // Order-level cancel-discount applies ORDER_CUSTOM with no goods, from the pick-goods
            // entry point.
            DiscountUtils2.applyCustomDiscount(cartModel.getOrder(), CustomType.ORDER_CUSTOM, null, DiscountShowFrom.FROM_PICK_GOODS);
        }

        // Checked outside the else-if chain, so it is tested even after one of the branches above
        // has run.
        if (action == GoodsActions.cancelReduce) {
            DiscountUtils2.applyCustomDiscount(cartModel.getOrder(), CustomType.ORDER_REDUCE, null, DiscountShowFrom.FROM_PICK_GOODS);
        }

        // Also outside the chain; the unlock flow starts whenever the action is unlockTable.
        if (action == TableActions.unlockTable) {
            saveOrderForUnlock();
        }
    }


    // --------------------------------------------------------------------
    // -- 批量操作项处理
    // --------------------------------------------------------------------

    public void batchWaitUnwait(List<String> waitList, List<String> unWaitList) {
        // The two uuid lists are logged as JSON before any change, so the log holds the requested
        // state even if applying it fails.
        MonitorHelper.logEventWithExtra("批量等叫操作", MonitorHelper.buildExtra(new String[]{
                "waitUuid", JsonUtils.toJson(waitList),
                "unWaitUuid", JsonUtils.toJson(unWaitList)}));
        // Waits are set before unwaits, then the order is reloaded once for both lists.
        DealOperations.getGoodsOperation().setWaitCall(true, waitList);
        DealOperations.getGoodsOperation().setWaitCall(false, unWaitList);
        // 刷新菜品
        onClear();
    }

    public void batchPackUnpack(List<String> packList, List<String> unpackList) {
        MonitorHelper.logEventWithExtra("批量打包操作", MonitorHelper.buildExtra(new String[]{
                "packUuid", JsonUtils.toJson(packList),
                "unPackUuid", JsonUtils.toJson(unpackList)}));
        // Both requests are built up front, but only the one chosen below is subscribed.
        Observable<GoodsSelection> packObservable = DealOperations.getGoodsOperation().pack(packList);
        Observable<GoodsSelection> unpackObservable = DealOperations.getGoodsOperation().unpack(unpackList);

        Observable<GoodsSelection> observable;
        // One list empty: use the other one alone; both empty: log and return without a request or
        // a reload. Example: pack [a] with unpack [] subscribes only the pack request.
        if (com.sankuai.common.utils.CollectionUtils2.isEmpty(packList) || com.sankuai.common.utils.CollectionUtils2.isEmpty(unpackList)) {
            if (com.sankuai.common.utils.CollectionUtils2.isEmpty(packList)) {
                // 如果packList为空，那就直接用取消打包
                if (com.sankuai.common.utils.CollectionUtils2.isEmpty(unpackList)) {
                    Logger2.info("ShoppingCart/OrderConfirm", "没有需要操作打包/取消打包的菜品");
                    return;
                }
                observable = unpackObservable;
            } else {
                observable = packObservable;
            }
        } else {
            // 先取消打包，再打包
            observable = Observable.concat(unpackObservable, packObservable);
        }
        // Results are handled on the main thread; each emitted selection may raise a stopped-sale
        // set-meal alert, and then the order is reloaded.
        observable
                .observeOn(Schedulers.mainThread())
                .subscribe(new ApiObserver<GoodsSelection>() {
                    @Override
                    public void onNext(@NonNull GoodsSelection goodsSelection) {
                        handleResult(goodsSelection);
                    }

                    @Override
                    public void onApiError(ApiException e) {
                        // API errors already handled elsewhere are skipped; the rest are only
                        // logged, and the cart is not reloaded on error.
                        if (!e.isHandle()) {
                            Logger2.exception(e);
                        }
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addDisposable(d);
                    }

                    // An empty message means no alert; the order is reloaded either way after each
                    // emission.
                    private void handleResult(@NonNull GoodsSelection goodsSelection) {
                        String msg = ErrorPromptUtils.buildSetMealStopSaleMessage(goodsSelection);
                        if (!StringUtils2.isEmpty(msg)) {
                            getView().showAlert("", msg, "我知道了");
                        }
                        onClear();
                    }
                });
    }

    /**
     * Applies appendComment through the stream over uuidList, logs the remark, then reloads the
     * order once for the whole batch.
     */
    public void batchRemark(List<String> uuidList, String remark) {
        Stream.b(uuidList).a(az.a.a()).b((String uuid) -> appendComment(remark, uuid));
        MonitorHelper.logEventWithExtra("批量菜品备注", MonitorHelper.buildExtra(new String[]{
                "comment", remark}));
        // 刷新菜品
        onClear();
    }

    /**
     * Static helper that adds the new remark after any existing one instead of replacing it.
     */
    private static void appendComment(final String newComment, final String uuid) {
        // 这里需要追加之前的备注
        IGoods goods = DealOperations.getGoodsOperation().getGoods(uuid);
        if (goods != null) {
            String remark = goods.getComment();
            StringBuilder comment;
            // An existing remark is kept with a comma separator. Example: existing "A", new "B"
            // gives "A,B"; no existing remark gives "B".
            if (!TextUtils.isEmpty(remark)) {
                comment = new StringBuilder(remark).append(",");
            } else {
                comment = new StringBuilder();
            }
            // Unknown uuids, where getGoods returns null, are skipped without writing anything.
            DealOperations.getGoodsOperation().setComment(uuid, comment.append(newComment).toString());
        }
    }

    /**
     * 批量赠送
     *
     * @param podded  IGoods uuid-数量的映射
     * @param reason  赠送原因
     * @param unPoded IGoods uuid-数量的映射
     */
    public void batchGift(Map<String, Integer> podded, String reason, Map<String, Integer> unPoded) {
        // Without the discount module the whole batch is dropped after an error log.
        IDiscountModuleService discountModuleService = ServiceLocator.getService(IDiscountModuleService.class);
        Order order = cartModel.getOrder();
        if (discountModuleService == null) {
            Logger2.error("优惠模块不存在");
            return;
        }

        // pick and cancel stay null when their map is empty; that nullness picks the chain below.
        Observable<CampaignApplyEvent> pick = null;
        Observable<CampaignApplyEvent> cancel = null;
        final CustomDiscountReq.Builder pickBuilder;

        // The pick builder is kept in a final variable so the combined chain can rebuild the
        // request with the order produced by the cancel step.
        if (!CollectionUtils2.isMapEmpty(podded)) {
            // 挑选赠菜处理
            pickBuilder = new CustomDiscountReq.Builder();
            pickBuilder.setType(CustomType.GOODS_PRESENT);
            pickBuilder.setAction(DiscountReqAction.ACTION_PICK);
            pickBuilder.addGoodsCount(podded);
            pickBuilder.setReason(reason);
            pickBuilder.setOrderId(order.getOrderId());
            pickBuilder.setOrder(order);
            // Both requests pass false to setIsNeedSetPlaceState and share the same reason text.
            pickBuilder.setIsNeedSetPlaceState(false);
            Logger2.info("ShoppingCart/OrderConfirm", "赠菜，goodsMap=" + JsonUtils.toJson(podded));
            pick = discountModuleService
                    .submitCustomDiscount(pickBuilder.build())
                    .compose(MonitorHelper.monitorObservable("赠菜",
                            new String[]{"goodsList", podded.toString()}));
        } else {
            pickBuilder = null;
        }

        // Cancel uses submitCustomDiscountAsync while pick uses submitCustomDiscount; each stream
        // is wrapped for monitoring with its goods map.
        if (!CollectionUtils2.isMapEmpty(unPoded)) {
            CustomDiscountReq.Builder cancelBuilder = new CustomDiscountReq.Builder();
            cancelBuilder.setType(CustomType.GOODS_PRESENT);
            cancelBuilder.setAction(DiscountReqAction.ACTION_CANCEL);
            cancelBuilder.addGoodsCount(unPoded);
            cancelBuilder.setReason(reason);
            cancelBuilder.setOrderId(order.getOrderId());
            cancelBuilder.setOrder(order);
            cancelBuilder.setIsNeedSetPlaceState(false);
            Logger2.info("ShoppingCart/OrderConfirm", "取消赠菜，goodsMap=" + JsonUtils.toJson(unPoded));
            // 取消赠菜处理
            cancel = discountModuleService
                    .submitCustomDiscountAsync(cancelBuilder.build())
                    .compose(MonitorHelper.monitorObservable("取消赠菜",
                            new String[]{"goodsList", unPoded.toString()}));
        }

        Observable<CampaignApplyEvent> th;
        // With both maps present, the pick observable built above is not subscribed; pick requests
        // are built inside the flatMap after each cancel event, so the gift applies to the order
        // left by the cancellation.
        if (pick != null && cancel != null) {
            // 先取消赠菜，再用最新订单赠菜
            th = cancel.flatMap(new Function<CampaignApplyEvent, ObservableSource<CampaignApplyEvent>>() {
                @Override
                public ObservableSource<CampaignApplyEvent> apply(CampaignApplyEvent event) throws Exception {
                    // Swaps in cartModel's current order at that moment, so the pick request is
                    // built against the state after the cancellation.
                    pickBuilder.setOrder(cartModel.getOrder());
                    return discountModuleService
                            .submitCustomDiscount(pickBuilder.build())
                            .compose(MonitorHelper.monitorObservable("赠菜",
                                    new String[]{"goodsList", podded.toString()}));
                }
            });
        } else if (pick == null) {
            // Neither map had goods, so nothing is sent and the cart is not reloaded.
            if (cancel == null) {
                Logger2.info("ShoppingCart/OrderConfirm", "没有需要操作赠送/取消赠送的菜品");
                return;
            }
            th = cancel;
        } else {
            th = pick;
        }

        // Each emitted event logs and reloads the order on the main thread; errors go to
        // ThrowableForwarderB with this presenter.
        addDisposable(th.observeOn(Schedulers.mainThread())
                .subscribe(this::shouldProcessExternal, new ThrowableForwarderB(this)));
    }

    /**
     * Called once per emitted event, so a chain that emits several events reloads the order
     * several times.
     */
    private void shouldProcessExternal(CampaignApplyEvent event) throws Exception {
        Logger2.info("ShoppingCart/OrderConfirm", "赠菜完成,result=" + JsonUtils.toJson(event));
        // 刷新菜品
        onClear();
    }

    /**
     * Walks to the deepest cause and uses its ApiException message if it is one. Example: a
     * RuntimeException wrapping an ApiException returns that ApiException's error message; an
     * ApiException in the middle of the chain above a different root cause is ignored and
     * defaultError is returned.
     */
    public String extractErrorMessage(Throwable throwable, String defaultError) {
        Throwable cause = throwable;
        // Stops at the first throwable whose getCause is null, which is the root of the chain.
        while (cause.getCause() != null) {
            cause = cause.getCause();
        }
        ApiException ae = null;
        if (cause instanceof ApiException) {
            ae = (ApiException) cause;
        }
        // The message is returned as the ApiException holds it, even if that message is empty.
        return ae != null ? ae.getErrorMsg() : defaultError;
    }

    /**
     * Success messages become a toast; failure messages become a modal dialog whose only button
     * closes it.
     */
    private void showMessage(boolean success, String message) {
        if (success) {
            ToastUtils.show(message);
        } else {
            // With no top activity the failure message is only logged, so the user sees nothing.
            Activity activity = ActivityUtils.getTopActivity();
            if (activity == null) {
                Logger2.warn("顶层的Activity获取为空");
                return;
            }
            final CommonDialog dialog = new CommonDialog(activity);
            dialog.setMessage(message);
            dialog.setConfirmColor(R.color.NcAssistOrange);
            dialog.setButtonMode(2);
            dialog.setConfirmText(R.string.shopping_mobile_i_known);
            dialog.setConfirmListener(new ViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }
}
