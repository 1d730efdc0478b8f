/*
 * Presenter for the waiter-side shopping cart screen. It builds the cart list (member card,
 * pickup-number input, order summary, goods rows from the base class, service fees), keeps the
 * print and pack switches in line with the order, and sends cart actions to commands and services.
 * Each view callback either changes cartModel's order directly and refreshes part of the view, or
 * runs a command through executeCommand. It then acts on the command's Boolean result by
 * finishing, opening a pay or member page, or reloading. Goods batch actions go to one lazily
 * created CartOpsPresenter. Rx subscriptions are registered with addDisposable so their lifetime
 * follows the presenter.
 */
package com.sankuai.ng.business.shoppingcart.mobile.cart.waiter;

import android.text.TextUtils;
import android.view.View;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.google.common.collect.Maps;
import com.sankuai.common.utils.CollectionUtils2;
import com.sankuai.common.utils.InnerNetWorkUtils;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.common.monitor.MonitorManager;
import com.sankuai.ng.business.common.monitor.bean.manage.MetricsReportBuilder;
import com.sankuai.ng.business.common.util.PermissionChecker2;
import com.sankuai.ng.business.deal.host.common.constants.BusinessType;
import com.sankuai.ng.business.discount.common.bean.CampaignGoodsLimitCheckParam;
import com.sankuai.ng.business.discount.common.bean.GoodsDiscountInfo;
import com.sankuai.ng.business.discount.common.interfaces.IDiscountCheckService;
import com.sankuai.ng.business.discount.common.interfaces.IDiscountModuleService;
import com.sankuai.ng.business.shoppingcart.logic.service_fee.ServiceFeeHelper;
import com.sankuai.ng.business.shoppingcart.logic.tasks.TempGoodsPackLogic;
import com.sankuai.ng.business.shoppingcart.mobile.cart.BaseCartPresenter;
import com.sankuai.ng.business.shoppingcart.mobile.cart.bean.CartGoodsItemVO;
import com.sankuai.ng.business.shoppingcart.mobile.cart.bean.ServiceFeeItemVO;
import com.sankuai.ng.business.shoppingcart.mobile.cart.bean.SummaryPriceVO;
import com.sankuai.ng.business.shoppingcart.mobile.cart.bean.Switch;
import com.sankuai.ng.business.shoppingcart.mobile.cart.bean.SwitchVO;
import com.sankuai.ng.business.shoppingcart.mobile.cart.waiter.handler.EditGoodsHandler;
import com.sankuai.ng.business.shoppingcart.mobile.cart.waiter.handler.GoodsHandler;
import com.sankuai.ng.business.shoppingcart.mobile.cart.waiter.handler.HandlerFactory;
import com.sankuai.ng.business.shoppingcart.mobile.common.interfaces.IOperationCommonService;
import com.sankuai.ng.business.shoppingcart.mobile.common.interfaces.IPickGoodsService;
import com.sankuai.ng.business.shoppingcart.mobile.common.interfaces.PickGoodsDialogParams;
import com.sankuai.ng.business.shoppingcart.mobile.common.model.PageTypeEnum;
import com.sankuai.ng.business.shoppingcart.mobile.common.model.SaveOrderOptions;
import com.sankuai.ng.business.shoppingcart.mobile.logic.command.order.OrderLoadTask;
import com.sankuai.ng.business.shoppingcart.mobile.logic.command.order.PlaceOrderCommand;
import com.sankuai.ng.business.shoppingcart.mobile.logic.command.order.SaveOrderCommand;
import com.sankuai.ng.business.shoppingcart.mobile.logic.command.order.SyncOrderCommand;
import com.sankuai.ng.business.shoppingcart.mobile.option.MoreActionBuilder;
import com.sankuai.ng.business.shoppingcart.mobile.option.OptionPermissionChecker;
import com.sankuai.ng.business.shoppingcart.mobile.option.State;
import com.sankuai.ng.business.shoppingcart.mobile.utils.ErrorPromptUtils;
import com.sankuai.ng.business.shoppingcart.sdk.helper.OrderHelper;
import com.sankuai.ng.business.shoppingcart.sdk.operate.CommentHelper;
import com.sankuai.ng.business.shoppingcart.sdk.operate.GoodsHelper;
import com.sankuai.ng.business.shoppingcart.utils.VipConfigUtils;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.rx.ApiObserver;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.common.time.TimeManager;
import com.sankuai.ng.common.utils.ActivityUtils;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.common.widget.mobile.common.popwin.moreaction.MoreActionItem;
import com.sankuai.ng.commonutils.CollectionHelper;
import com.sankuai.ng.commonutils.RxSchedulers;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.commonutils.ToastUtils;
import com.sankuai.ng.config.sdk.business.BusinessConfig3;
import com.sankuai.ng.config.sdk.business.OperationCommentsType;
import com.sankuai.ng.deal.common.events.CampaignApplyEvent;
import com.sankuai.ng.deal.common.sdk.goods.GoodsConfig;
import com.sankuai.ng.deal.common.sdk.goods.GoodsManager;
import com.sankuai.ng.deal.common.sdk.goods.GoodsSelection;
import com.sankuai.ng.deal.common.sdk.goodsOperationLog.GoodsOperationLogger;
import com.sankuai.ng.deal.common.sdk.goodsOperationLog.operation.GoodsOperationParam;
import com.sankuai.ng.deal.common.sdk.monitor.MonitorHelper;
import com.sankuai.ng.deal.common.sdk.utils.GoodsLogUtils;
import com.sankuai.ng.deal.data.sdk.DataCenter;
import com.sankuai.ng.deal.data.sdk.bean.event.PropsControlEvent;
import com.sankuai.ng.deal.data.sdk.bean.goods.Goods;
import com.sankuai.ng.deal.data.sdk.bean.goods.GoodsUtils;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.goods.OrderPackState;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.service.DataServiceFacade;
import com.sankuai.ng.deal.sdk.DealOperations;
import com.sankuai.ng.deal.sdk.utils.CartReportHelper;
import com.sankuai.ng.permission.Permissions;
import com.sankuai.rmsoperation.log.thrift.template.rel.ActionDataRelsEnum;
import com.sankuai.sjst.rms.ls.order.bo.OrderServiceFee;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The generic argument is the contract's CartPresenter type. That is why getView() is cast to
 * CartWaiterContract.CartPresenter whenever a waiter-only dialog or list must be shown.
 */
public class ShoppingCartPresenter extends BaseCartPresenter<CartWaiterContract.CartPresenter> implements CartWaiterContract.CartView {

    /**
     * Null until the first batch or more-action call reaches refreshGoodsDisplay. After that the
     * one instance is reused for every delegated goods operation.
     */
    private CartOpsPresenter helper;

    /**
     * Seeded from business config when the presenter is constructed. The CHECKOUT_ORDER switch
     * toggles it and hideEmptyState resets it from config again. refreshSwitches reads it to
     * render that switch, and isCheckoutPrintChecked exposes it.
     */
    boolean checkoutPrintFlag = hideLoading2();//结账单打印开关状态


    @Override
    protected boolean isCodeEnabled() {
        return true;
    }

    public ShoppingCartPresenter(){

        // The identity hash in the tag lets log lines from two presenter instances be told apart.
        setTag("ShoppingCartPresenter<" + hashCode() + ">");
    }


    /**
     * Despite its name, this opens the order comment dialog. It passes the preset order-comment
     * texts plus the order's current comment, so the dialog can prefill it. showMessage is the
     * method that writes a new comment onto the order base.
     */
    @Override
    public void hideDiscountPanel() {
        List<String> comments = CommentHelper.getCommentContents(OperationCommentsType.OPERATION_COMMENT_ORDER);
        String currentOrderComment = cartModel.getOrder().getBase().getComment();
        ((CartWaiterContract.CartPresenter) getView()).showCommentDialog(currentOrderComment, comments);
    }

    @Override
    public void hideSwitchPanel() {
        // The base handling runs first. The refreshes below then re-read the model after whatever
        // it did.
        super.hideSwitchPanel();

        // isBackEdit is true here, so an unchecked guest-order switch raises the no-receipt toast.
        // This same method is also the success path after a price change or a pack toggle.
        refreshSwitches(true);
        refreshOrderSummary();
        refreshMemberEntry();

    }

    /**
     * The entry shows only when all five conditions hold: snack order, no member logged in, not a
     * manual order, VIP not hidden and VIP login enabled. For example, a dinner order never shows
     * it, whatever the VIP config says.
     */
    private void refreshMemberEntry() {
        boolean vipLogin = DealOperations.getMemberOperation().isLogin();
        boolean vipHidden = VipConfigUtils.isVipHidden();
        boolean vipLoginEnabled = VipConfigUtils.isVipLoginEnabled();
        boolean visible = cartModel.isSnack() && !vipLogin && !cartModel.getOrder().isManualOrder()
                && !vipHidden && vipLoginEnabled;
        getView().setMemberLoginVisible(visible);
    }

    private void refreshOrderSummary() {
        // Any single goods in the wait state is enough to show the wait indicator. A count of zero
        // hides it.
        boolean hasWaitGoods = OrderHelper.filterGoods(IGoods::isWait).count() > 0L;
        getView().showOrderInfo(cartModel.getOrder());
        getView().setWaitGoodsVisible(hasWaitGoods);
    }

    @Override
    public void showSwitchPanel() {

        Order order = cartModel.getOrder();
        final IOperationCommonService service = ServiceLocator.getService(IOperationCommonService.class);
        // Without the service, nothing is shown and only an error is logged.
        if (service == null) {
            Logger2.error("ShoppingCart/OrderConfirm", "IOperationCommonService获取失败");
            return;
        }
        List<MoreActionItem> moreActions = service.getMoreActions(order,PageTypeEnum.SHOPPING_CART);
        // An empty action list shows a toast instead of opening an empty popup.
        if (CollectionUtils2.isEmpty(moreActions)){
            getView().showToast(ResourceUtils.getString(R.string.shopping_mobile_order_no_goods));
            return;
        }
        ((CartWaiterContract.CartPresenter) getView()).showMoreActions(moreActions);

    }

    @Override
    public void syncOrder() {
        // Only non-snack orders are synced. Snack orders return with no feedback. The null
        // callbacks mean the command's result is ignored.
        if (!cartModel.isSnack()) {
            executeCommand(new SyncOrderCommand(), null, null);
        }
    }

    @Override
    public void hideLoading() {
        // Opens the pickup-number dialog prefilled with the current value. updatePickupNo stores
        // whatever the user enters.
        String withdrawFood = cartModel.getPickupNo();
        getView().showPickupNoDialog(withdrawFood);
    }

    @Override
    public void updatePickupNo(String pickupNo) {
        // The change is logged before it is written. The value goes straight onto the order base
        // with no validation and no view refresh.
        MonitorHelper.logAction(MonitorHelper.Actions.ORDER_CHANGE, "", pickupNo, null, null);
        cartModel.getOrder().getBase().setPickupNo(pickupNo);
    }

    @Override
    public void onSwitchClick(SwitchVO vo) {
        // This log records the status from before the click, because the advance happens on the
        // next line.
        MonitorHelper.logAction(MonitorHelper.Actions.ORDER_CHANGE, "", "",
                MonitorHelper.toParamMap(new String[]{"what", vo.mSwitch.name(), "status", vo.status.name()}), null);
        vo.status = vo.nextStatus();
        // Each switch acts on its new status. Guest order sets the order's print flag, kitchen
        // order sets kitchen printing on every goods, pack order starts asynchronous pack logic,
        // and checkout order changes only the local flag.
        switch (vo.mSwitch) {
            case GUEST_ORDER:
                setSelectAll(vo.status == SwitchVO.Status.CHECKED);
                break;
            case KITCHEN_ORDER:
                setBatchMode(vo.status == SwitchVO.Status.CHECKED);
                break;
            case PACK_ORDER:
                // This branch is asynchronous. The refreshSwitches call below may still show the
                // old pack state until placeOrderWithStatus succeeds and calls hideSwitchPanel.
                placeOrderWithStatus(vo.status);
                break;
            case CHECKOUT_ORDER:
                CartReportHelper.report(vo.status == SwitchVO.Status.CHECKED ? "" : "");
                setCheckoutPrintFlag(vo.status == SwitchVO.Status.CHECKED);
                break;
            default:
                break;
        }
        // The statuses are derived again from the model rather than taken from vo.status, so the
        // switches show what the order now holds. isBackEdit is false because setSelectAll has
        // already shown its own toast for an unchecked guest switch.
        refreshSwitches(false);
    }

    @Override
    public boolean isCheckoutPrintChecked() {
        return checkoutPrintFlag;
    }

    @Override
    protected void setupThrottlers() {
        // This override only finishes the view.
        getView().finish();
    }


    @Override
    public void clearSelection() {

        // Without the place-order permission the method returns silently and places no order.
        if (PermissionChecker2.getInstance().checkPermission(Permissions.Menu.PLACE_ORDER)) {

            executeCommand(new PlaceOrderCommand(128),
                    (Boolean success) -> {
                        // On success the order id for the metric comes from DataCenter, not from
                        // cartModel. The view finishes afterwards.
                        if (success) {
                            ToastUtils.showToast("");
                            MonitorHelper.logActionMessage(MonitorHelper.Actions.DINNER_PLACE_ORDER, "", (Throwable) null);
                            MonitorManager.getInstance().report(MetricsReportBuilder
                                    .aMetricsReportBuilder("CART_ORDER")
                                    .withAction("M_DINNER_PLACE_ORDER_END")
                                    .withDesc("")
                                    .withOrderId(DataCenter.getInstance().getOrderId())
                                    .build()
                            );
                            getView().finish();
                        } else {
                            // A failed order reloads the cart so it is back in step with the
                            // order.
                            reload();
                        }
                    }, "正在下单，请稍候");
        }
    }


    @Override
    protected void refreshCartItems() {
        List<CartGoodsItemVO> goodsItemList = buildCartItems();
        // Only the row count is logged, not the rows.
        Logger2.info("ShoppingCart/OrderConfirm", "", Integer.valueOf(CollectionUtils2.size(goodsItemList)));
        ((CartWaiterContract.CartPresenter) getView()).showCartItems(goodsItemList);
    }

    /**
     * The row order is fixed: member info (member logged in and snack), meal card input (snack
     * order and pickup number enabled), the summary (always), goods from the base class, and last
     * the service fee group if any fees exist. For example, a dinner order with two goods and no
     * fees gives the summary plus two goods rows. The member check reads cartModel.isSnack(),
     * while the pickup check reads the order's isSnack().
     */
    @Override
    protected List<CartGoodsItemVO> buildCartItems() {
        List<CartGoodsItemVO> items = new ArrayList<>();
        if (DealOperations.getMemberOperation().isLogin() && cartModel.isSnack()) {
            Order order = cartModel.getOrder();
            // The member row's payload is the order's VIP card id, boxed as a Long.
            items.add(new CartGoodsItemVO(CartGoodsItemVO.TYPE_MEMBER_INFO, Long.valueOf(order.getBase().getVipCardId())));
        }
        if (cartModel.getOrder().isSnack() && GoodsConfig.isPickupNoEnabled()) {
            items.add(new CartGoodsItemVO(CartGoodsItemVO.TYPE_MEAL_CARD_INPUT, cartModel.getPickupNo()));
        }
        items.add(new CartGoodsItemVO(CartGoodsItemVO.TYPE_ORDER_SUMMARY_INFO, SummaryPriceVO.of(cartModel.getOrder())));
        // A null or empty goods list from the base class adds no rows, and the summary row still
        // appears.
        List<CartGoodsItemVO> goodsItems = super.buildCartItems();
        if (!CollectionUtils2.isEmpty(goodsItems)) {
            items.addAll(goodsItems);
        }
        List<ServiceFeeItemVO> serviceFeeItems = buildServiceFeeItems();
        if (!CollectionHelper.isEmpty(serviceFeeItems)) {
            items.add(new CartGoodsItemVO(CartGoodsItemVO.TYPE_GROUP_SERVICE_FEE, serviceFeeItems));
        }
        return items;
    }

    @Override
    protected boolean isGoodsExtraEnabled() {
        return GoodsConfig.isShowExtra();
    }

    /**
     * The fees are read from DataCenter's order, not from cartModel. If the discount service is
     * missing, the map is empty and every row gets null discount info.
     */
    private List<ServiceFeeItemVO> buildServiceFeeItems() {
        IDiscountModuleService service = ServiceLocator.getService(IDiscountModuleService.class);
        List<OrderServiceFee> orderServiceFees = DataCenter.getInstance().getOrder().getOrderServiceFees();
        Map<String, GoodsDiscountInfo> discountInfoMap;
        if (service == null) {
            discountInfoMap = Collections.emptyMap();
        } else {
            discountInfoMap = service.getServiceFeeDiscounts(DataCenter.getInstance().getOrder());
        }
        List<ServiceFeeItemVO> serviceFeeItems = new ArrayList<>();
        if (!CollectionHelper.isEmpty(orderServiceFees)) {
            for (OrderServiceFee fee : orderServiceFees) {
                ServiceFeeItemVO vo = new ServiceFeeItemVO();
                // The discount is matched by the fee's no field. A fee with no matching entry, or
                // a null map, gets null.
                vo.setGoodsDiscountInfo(discountInfoMap == null ? null : discountInfoMap.get(fee.no));
                vo.setServiceFee(fee);
                serviceFeeItems.add(vo);
            }
        }
        return serviceFeeItems;
    }

    /**
     * Place-and-pay flow, which needs the place-order permission. There are two confirmation
     * gates: a warning about goods still waiting, then a timing service fee prompt that can stop
     * the timer. Cancelling either gate emits nothing, so the subscriber never runs and no order
     * is placed. An error from a dialog or from stopTiming goes to handleError.
     */
    @Override
    public void showEmptyState() {
        if (!PermissionChecker2.getInstance().checkPermission(Permissions.Menu.PLACE_ORDER)) {
            return;
        }
        addDisposable(Observable
                .just(OrderHelper.getFlatGoodsList(cartModel.getOrderData()))
                .flatMap((Integer waitSize) -> {
                    // The confirmation appears only when the count is above zero, and the count is
                    // formatted into the warning text. At zero the flow goes straight to the
                    // service fee check.
                    if (waitSize > 0) {
                        return ((CartWaiterContract.CartPresenter) getView()).showConfirmDialog("",
                                ResourceUtils.getString(R.string.shopping_mobile_cart_wait_warning, waitSize),
                                ResourceUtils.getString(R.string.shopping_mobile_cancel),
                                ResourceUtils.getString(R.string.shopping_mobile_cart_go_pay)
                                ).flatMap(
                                (Boolean confirmed) -> {

                                    if (!confirmed) {
                                        // Returning empty completes the stream without an item, so
                                        // the later steps and the order placement are all skipped.
                                        return Observable.empty();
                                    }
                                    Logger2.info("ShoppingCart/OrderConfirm", "", waitSize);
                                    return Observable.just(true);

                                });
                    }
                    return Observable.just(true);
                })
                .<Serializable>flatMap((Boolean confirmed) -> {
                    // This gate applies only when the order has a timing service fee. Otherwise
                    // true passes straight through.
                    if (ServiceFeeHelper.hasTimingServiceFee(cartModel.getOrder())) {
                        return ((CartWaiterContract.CartPresenter) getView()).showConfirmDialog("",
                                ResourceUtils.getString(R.string.shopping_mobile_cart_stop_time_service_fee_warning),
                                ResourceUtils.getString(R.string.shopping_mobile_cancel),
                                ResourceUtils.getString(R.string.shopping_mobile_cart_stop_time_service_fee_checkout))
                                .flatMap(
                                        (Boolean flag) -> {
                                            if (flag) {
                                                Logger2.info("ShoppingCart/OrderConfirm", "停止计时服务费");
                                                // Timing is stopped with the order version and the
                                                // synchronized clock time. Whatever this emits is
                                                // only the trigger that lets the subscriber place
                                                // the order.
                                                return DealOperations.serviceFee().stopTiming(cartModel.getOrder().getOrderVersion(), TimeManager.getInstance().currentTimeMillis());
                                            }
                                            return Observable.empty();
                                        });
                    }
                    return Observable.just(true);
                })
                .observeOn(RxSchedulers.mainThread())
                .subscribe(

                        (Serializable serializable) -> {
                            // This runs the same command as clearSelection, but success opens
                            // payment instead of finishing. Failure reloads.
                            executeCommand(new PlaceOrderCommand(128),
                                    (Boolean status) -> {
                                        if (status) {
                                            ToastUtils.showToast("");
                                            MonitorHelper.logActionMessage(MonitorHelper.Actions.DINNER_PLACE_ORDER, "下单并支付成功",(Throwable) null);
                                            getView().openPay();

                                        } else {
                                            reload();
                                        }
                                    }, "正在下单，请稍候");

                        },
                        this::handleError));
    }


    @Override
    public void setSelectAll(boolean selectAll) {


        // Only the new value is logged.
        MonitorHelper.log("" + selectAll);

        // This writes the flag that refreshSwitches later reads back as the guest-order switch
        // status. No switch refresh happens here; the caller does it.
        cartModel.getOrder().setPrintOrderedOrder(selectAll);

        if (!selectAll) {
            ToastUtils.showToast("本次下单将不打印客单");
        }

    }



    /**
     * Uses the recursive setter, so everything the helper walks below the item gets the same
     * kitchen-print flag.
     */
    private static void applyGoodsPrint(boolean selectAll, IGoods item) {
        GoodsHelper.setPrintKitchenRecursive(item, selectAll);

    }

    @Override
    public void setBatchMode(boolean batchMode) {


        MonitorHelper.log("修改打印制作单：" + batchMode);

        // A null goods list applies nothing. Each goods in the list is set to the same value.
        Stream.ofNullable(cartModel.getGoodsList()).forEach(goods -> applyGoodsPrint(batchMode, goods));

        if (!batchMode) {
            ToastUtils.showToast("本次下单将不打印制作单");
        }

        // The rows are rebuilt so they show the new print state. The kitchen switch itself is
        // re-rendered by the caller.
        refreshCartItems();

    }


    /**
     * The four candidates are kept in a fixed order, then filtered by business type (snack or
     * dinner) and by each switch's visibility. Every status is derived from the current model
     * state.
     */
    private void refreshSwitches(boolean isBackEdit) {

        Order order = cartModel.getOrder();
        boolean snack = cartModel.isSnack();
        BusinessType businessType = snack ? BusinessType.SNACK : BusinessType.DINNER;

        List<SwitchVO> vos = Stream.of(Switch.GUEST_ORDER, Switch.KITCHEN_ORDER,
                Switch.PACK_ORDER, Switch.CHECKOUT_ORDER)
                .filter(initSwitch -> isSwitchOfType(businessType, initSwitch))
                .filter(Switch::isVisible)
                .map(s -> {
                    SwitchVO vo = new SwitchVO(s);
                    // UNCHECK is the default for any switch the cases below do not set.
                    vo.status = SwitchVO.Status.UNCHECK;
                    switch (s) {
                        case GUEST_ORDER:
                            vo.status = SwitchVO.statusByBool(order.getPrintOrderedOrder());
                            break;
                        case PACK_ORDER:
                            // When the order can still be modified, the pack switch takes its
                            // status from the full pack state, which may be partial. Otherwise it
                            // is checked only when every goods is packed.
                            if (OrderHelper.canModifyOrder()) {
                                vo.status = SwitchVO.statusByOrderPackState(
                                        GoodsUtils.getPackState(GoodsManager.getInstance().getAllGoods()));
                            } else {
                                vo.status = SwitchVO.statusByBool(GoodsUtils.getPackState(
                                        GoodsManager.getInstance().getAllGoods()) == OrderPackState.ALL_PACK);
                            }
                            break;
                        case CHECKOUT_ORDER:
                            vo.status = SwitchVO.statusByBool(checkoutPrintFlag);
                            break;
                        case KITCHEN_ORDER:
                            vo.status = SwitchVO.statusByBool(Stream.ofNullable(cartModel.getGoodsList())
                                    .filter(goods -> !goods.isPrintKitchen()).count() <= 0);
                            break;
                        default:
                            break;
                    }
                    return vo;
                })
                .toList();

        // Only the back-edit path warns. The click path in onSwitchClick already toasts through
        // setSelectAll.
        if (isBackEdit) {
            Stream.of(vos)
                    .filter(ShoppingCartPresenter::isGuestOrderSwitch)
                    .findFirst()
                    .ifPresent(this::warnIfUnchecked);
        }

        getView().showSwitches(vos);
    }

    private static boolean isSwitchOfType(BusinessType businessType, Switch initSwitch) {
        // Compared by reference equality on the enum value.
        return initSwitch.businessType() == businessType;
    }

    private static boolean isGuestOrderSwitch(SwitchVO v) {
        return v.mSwitch == Switch.GUEST_ORDER;
    }

    private void warnIfUnchecked(SwitchVO s) {
        if (s.status == SwitchVO.Status.UNCHECK) {
            getView().showToast("本次下单将不打印客单");
        }
    }

    @Override
    public void showMessage(String newComment) {
        // The new comment is logged before it is written. It is not validated, so an empty string
        // replaces the existing comment.
        MonitorHelper.logAction(MonitorHelper.Actions.GOODS_CHANGE, "", "" + newComment, null, null);
        cartModel.getOrder().getBase().setComment(newComment);
        refreshOrder();
    }



    @Override
    public void hideSwitchPanelForLogin() {
        MonitorHelper.logActionMessage(MonitorHelper.Actions.ORDER_CHANGE, "点击登录会员入口", (Throwable) null);


        // With no network, the flow stops before anything is saved.
        if (!InnerNetWorkUtils.isNetworkAvailable(ActivityUtils.getContext())) {
            ToastUtils.showToast("当前网络不可用，请检查你的网络设置");
            MonitorHelper.logActionMessage(MonitorHelper.Actions.ORDER_CHANGE, "当前网络不可用", (Throwable) null);
            return;
        }

        SaveOrderCommand loadCommand = new SaveOrderCommand();

        loadCommand.setOptions(SaveOrderOptions.builder()
                .needRefresh(false)
                .needSave(true)
                .needCheck(true)
                .needRefresh(true)
                .build());

        // On failure the method only logs. On success the member login page opens with the order
        // id.
        executeCommand(loadCommand, (Boolean saveResult) -> {
            Logger2.info("ShoppingCart/OrderConfirm", "save order result: ", saveResult);
            if (!saveResult) {
                MonitorHelper.logAction(MonitorHelper.Actions.ORDER_CHANGE, "点击登录会员入口", "", null, null);
            } else {
                // A snack order may have no server id yet. It is loaded first, and login opens
                // only if an id exists after loading. If there is still no id, nothing happens.
                if (cartModel.isSnack() && StringUtils2.isEmpty(cartModel.getOrderId())) {
                    executeCommand(new OrderLoadTask(null), (Boolean aBoolean) -> {
                        // The load task's Boolean is ignored; the id is simply read again from the
                        // model.
                        String orderId = cartModel.getOrderId();
                        if (!StringUtils2.isEmpty(orderId)) {
                            getView().openMemberLogin(orderId);
                        }
                    }, "");
                } else {
                    getView().openMemberLogin(cartModel.getOrderId());
                }
            }
        }, "");
    }

    /**
     * Handles a tap on the member card. The order is saved first, then the member detail opens
     * with the order id and price. A price of zero or less shows a toast instead, and so does a
     * failed save.
     */
    @Override
    public void refreshView4() {
        CartReportHelper.report("");
        MonitorHelper.logAction(MonitorHelper.Actions.ORDER_CHANGE, "点击会员卡片，进入会员详情页", "", null, null);

        executeCommand(new SaveOrderCommand(),
                (Boolean aBoolean) -> {
                    if (aBoolean) {
                        String orderId = cartModel.getOrderId();
                        long price = cartModel.getPrice();
                        if (price <= 0) {
                            getView().showToast("");
                        } else {
                            getView().showMemberDetail(orderId, price);
                        }
                    } else {
                        getView().showToast("");
                    }
                }, "");
    }

    @Override
    public void onMoreActionClick(MoreActionItem moreActionItem) {
        // All goods batch and more-action operations go through the one cached CartOpsPresenter.
        refreshGoodsDisplay().handleMoreAction(moreActionItem);
    }

    @Override
    public void showPairLists(List<String> itemIds, List<String> pairs) {
        refreshGoodsDisplay().batchPackUnpack(itemIds, pairs);
    }

    @Override
    public void batchUpdateComment(List<String> itemIds, String comment) {
        refreshGoodsDisplay().batchUpdateComment(itemIds, comment);
    }

    @Override
    public void batchOperate(Map<String, Integer> countMap, String reason, Map<String, Integer> extraCountMap) {
        refreshGoodsDisplay().batchOperate(countMap, reason, extraCountMap);
    }

    @Override
    public void showGoodsMoreAction(IGoods goods, MoreActionItem moreActionItem) {

        // An action the user is not allowed to perform returns silently, before anything is
        // logged.
        if (!OptionPermissionChecker.isGoodsActionPermitted(moreActionItem, goods)) {
            return;
        }
        Map content = MonitorHelper.goodsParams(goods);
        // The map returned by goodsParams is changed in place to add the action code.
        content.put("optionAction", moreActionItem.optionAction);
        MonitorHelper.logCustom("执行菜品操作:" + moreActionItem.optionAction, content);
        String code = moreActionItem.optionAction;
        Logger2.info("ShoppingCart/OrderConfirm", "购物车-菜品操作，goods=", goods.getName(), "optionAction=", code);
        // When the factory has no handler for the action, nothing happens. The handler gets this
        // presenter as its context.
        Optional.ofNullable(HandlerFactory.getInstance().createHandler(moreActionItem)).ifPresent(goodsHandler -> {
            dispatchOptionHandler(goods, goodsHandler);
        });
    }

    private void dispatchOptionHandler(IGoods goods, GoodsHandler goodsHandler) {
        goodsHandler.handle(goods, this);
    }

    @Override
    public void onGoodsMoreClick(IGoods goods, View anchorView) {
        // The action list is built for this one goods in the shopping-cart context and shown
        // anchored to the row's view.
        MoreActionBuilder actionBuilder = new MoreActionBuilder();
        State context = new State(State.Context.SHOPPING_CART);
        List<MoreActionItem> actionItems = actionBuilder.build(cartModel.getOrder(), goods, context);
        ((CartWaiterContract.CartPresenter) getView()).showGoodsMoreActions(goods, actionItems, anchorView);
    }

    @Override
    public void showGoodsDelayed(IGoods goods, long newPrice) {
        // A single-entry map keyed by the goods UUID. The goods' placed-order state is passed
        // along with the new price.
        HashMap<String, Long> goodsScalePriceMap = Maps.newHashMap();
        goodsScalePriceMap.put(goods.getUUID(), newPrice);
        DealOperations.getGoodsOperation().changePrice(goodsScalePriceMap, goods.isPlaceOrderState())
                .compose(MonitorHelper.monitorTransformer("",
                        new String[]{"newPrice", String.valueOf(newPrice), "goods", MonitorHelper.goodsToString(goods)}))
                .observeOn(RxSchedulers.mainThread())
                .subscribe(new ApiObserver() {
                    @Override
                    public void onNext(Object result) {
                        // A successful price change runs the same refresh as closing the switch
                        // panel.
                        ShoppingCartPresenter.this.hideSwitchPanel();
                    }

                    @Override
                    public void onApiError(ApiException e) {
                        // Errors already handled further down are not shown again. Any other error
                        // shows its message as a toast.
                        if (!e.isHandle()) {
                            ShoppingCartPresenter.this.getView().showToast(e.getErrorMsg());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Registered here so the request is disposed together with the presenter.
                        ShoppingCartPresenter.this.addDisposable(disposable);
                    }
                });
    }

    @Override
    public void showStringLists(List<String> ids, List<String> nums) {
        refreshGoodsDisplay().batchWaitUnwait(ids, nums);
    }

    /**
     * Created on the first call with the view current at that moment, then cached. Later calls
     * return the same instance.
     */
    public CartOpsPresenter refreshGoodsDisplay() {
        if (helper == null) {
            helper = new CartOpsPresenter(getView());
        }
        return helper;
    }


    private void placeOrderWithStatus(SwitchVO.Status status) {


        // Packing is applied for any status other than UNCHECK, so a partial state counts as pack.
        // The result is cast to GoodsSelection.
        new TempGoodsPackLogic(status != SwitchVO.Status.UNCHECK)
                .observeOn(RxSchedulers.mainThread())
                .subscribe(new ApiObserver() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        ShoppingCartPresenter.this.addDisposable(disposable);
                    }

                    @Override
                    public void onNext(@NonNull Object result) {
                        GoodsSelection goodsSelection = (GoodsSelection) result;
                        // A non-empty prompt about the selected goods is shown as a tip dialog
                        // before the panel refresh.
                        String waitServingGoods = ErrorPromptUtils.getPrompt(goodsSelection);
                        if (!StringUtils2.isEmpty(waitServingGoods)) {
                            ShoppingCartPresenter.this.getView().showTipDialog("", waitServingGoods, "");
                        }
                        // This refresh re-renders the pack switch from the new state of the goods.
                        ShoppingCartPresenter.this.hideSwitchPanel();
                    }

                    @Override
                    public void onApiError(ApiException e) {
                        // Unhandled errors are only logged. The user sees no message and the
                        // switches keep their pre-click rendering.
                        if (!e.isHandle()) {
                            Logger2.exception(e);
                        }
                    }
                });
    }


    private void setCheckoutPrintFlag(boolean show) {
        checkoutPrintFlag = show;
    }


    /**
     * Reads the checkout print setting from config again, overwrites the local flag, re-renders
     * the switches and logs the reset as automatic.
     */
    @Override
    public void hideEmptyState() {
        boolean newFlag = hideLoading2();
        setCheckoutPrintFlag(newFlag);
        refreshSwitches(false);
        MonitorHelper.logAction(MonitorHelper.Actions.ORDER_CHANGE, "系统自动重置打印选项", "",
                MonitorHelper.buildParams("what", "", "isChecked", Boolean.valueOf(newFlag)), null);
    }

    // 未配置时默认打印结账单
    private static boolean hideLoading2() {
        BusinessConfig3 config3 = DataServiceFacade.getInstance().getBusinessConfig();
        // Returns false only when a checkout print config exists and reports itself disabled. A
        // null business config or a null checkout config gives true.
        return config3 == null || config3.getCheckoutPrintConfig() == null || !config3.getCheckoutPrintConfig().isDisabled();
    }

    @Override
    public void start() {
        Order currentOrder = cartModel.getOrder();
        // A missing order or an empty order id shows a toast and finishes the screen.
        // super.start() is then skipped, so no cart content is loaded.
        if (currentOrder == null || TextUtils.isEmpty(currentOrder.getOrderId())) {
            Logger2.error("ShoppingCart/OrderConfirm", "");
            ToastUtils.showToast("请先进入点菜页面，在进入购物车，不能直接打开购物车哦");
            getView().finish();
            return;
        }
        // Snack mode is set on the view before the base start runs.
        getView().setSnackMode(cartModel.isSnack());
        super.start();
    }

    /**
     * 执行Presenter的初始化操作
     */
    @Override
    protected void init() {
        super.init();

        // Each PropsControlEvent hands the goods from its result to a new EditGoodsHandler, with
        // this presenter as context. Errors and completion are ignored.
        subscribeEvent(PropsControlEvent.class, new io.reactivex.observers.i() {
            @Override
            public void onNext(@NonNull Object event) {
                new EditGoodsHandler().handle(((PropsControlEvent) event).getResult().getGoods(), ShoppingCartPresenter.this);
            }

            @Override
            public void onError(@NonNull Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * There are three paths: temporary goods, combo goods and regular goods. The temporary path
     * ends in submitTempGoods. The other two end in onGoodsEdited, with both the original and the
     * edited goods so they can be compared.
     */
    private void editGoods(IGoods goods) {
        if (goods.isTemp()) {
            Logger2.info("ShoppingCart/OrderConfirm", "编辑临时菜，goods=", goods.getName());
            // The cast assumes temporary goods are Goods instances. Any other IGoods
            // implementation throws ClassCastException here.
            addDisposable(ServiceLocator.getService(IPickGoodsService.class).editTempGoods((Goods) goods)
                    .a(RxSchedulers.mainThread()).e(this::submitTempGoods));
        } else {
            io.reactivex.Maybe<IGoods> pickResult;
            if (goods.isCombo()) {
                Logger2.info("ShoppingCart/OrderConfirm", "", goods.getName());
                pickResult = ServiceLocator.getService(IPickGoodsService.class).editComboGoods(goods);
            } else {
                PickGoodsDialogParams params = new PickGoodsDialogParams();
                params.editGoods(goods);
                // Regular goods open the pick dialog in edit mode, inside the order, prefilled
                // with the goods being edited.
                params.setEditInOrder(true);
                Logger2.info("ShoppingCart/OrderConfirm", "", goods.getName());
                pickResult = ServiceLocator.getService(IPickGoodsService.class).showPickGoodsDialog(params);
            }
            addDisposable(pickResult.a(RxSchedulers.mainThread()).e(resultGoods -> onGoodsEdited(goods, resultGoods)));
        }
    }

    /**
     * Sends the edited temporary goods to the deal layer. Success reloads the cart and errors go
     * to handleError.
     */
    final void submitTempGoods(IGoods goods) throws Exception {
        Logger2.info("ShoppingCart/OrderConfirm", "编辑临时菜-调用deal之前，resultGoods=", goods.getName());
        addDisposable(DealOperations.getGoodsOperation().editTempGoods(goods)
                .observeOn(RxSchedulers.mainThread())
                .compose(MonitorHelper.monitorTransformer("", new String[]{"goods", MonitorHelper.goodsToString(goods)}))
                .subscribe(this::onTempGoodsEdited, this::handleError));
    }

    private void onTempGoodsEdited(CampaignApplyEvent campaignApplyEvent) throws Exception {
        Logger2.info("ShoppingCart/OrderConfirm", "编辑临时菜-调用deal完成，开始更新UI");
        reload();
    }

    /**
     * For goods that are not weighed, an increase in count is checked against the campaign's
     * purchase limit. The goods is then logged as it stands in the order, and the edited goods is
     * sent to the deal layer. Success reloads the cart.
     */
    private void onGoodsEdited(IGoods goods, IGoods resultGoods) throws Exception {
        Logger2.info("ShoppingCart/OrderConfirm", "编辑后UI返回参数，resultGoods=", resultGoods.getName(),
                "count=" + resultGoods.getCount());
        if (!goods.isWeight()) {
            // For example, an original count of 2 edited to 5 gives 3, which is checked. Going
            // from 5 to 3 gives -2, so no check is made.
            double diffCount = resultGoods.getCount() - goods.getCount();
            Logger2.info("ShoppingCart/OrderConfirm",
                    "" + goods.getCount() + "resultGoods.getCount=" + resultGoods.getCount() + ",diffCount=" + diffCount);
            // 数量增加时校验活动菜品限购
            if (Double.compare(diffCount, 0.0) > 0) {
                CampaignGoodsLimitCheckParam param = new CampaignGoodsLimitCheckParam(cartModel.getOrder(), goods,
                        BigDecimal.valueOf(diffCount));
                Logger2.info("ShoppingCart/OrderConfirm", "");
                // The limit check's outcome is not used here. The edit continues unless this call
                // throws.
                ServiceLocator.getService(IDiscountCheckService.class).checkCampaignGoodsLimit(param);
            }
        }
        Order order = DataCenter.getInstance().getOrder();
        // The goods is looked up by the edited goods' UUID. If it is not found, no operation log
        // is written.
        IGoods orderGoods = order.getGoods(resultGoods.getUUID());
        if (orderGoods != null) {
            // The log holds the goods from the order before the edit is applied.
            GoodsOperationLogger.log(GoodsOperationParam.builder()
                    .order(order)
                    .goods(GoodsLogUtils.toLogGoods(orderGoods))
                    .orderId(order.getOrderId())
                    .operationType(ActionDataRelsEnum.ORDER_SENSITIVE_RETREAT_DISH_BEFORE_ORDER.getOperationType()));
        }
        // The edit is applied through the deal layer. The cart UI is updated only after that call
        // succeeds.
        addDisposable(DealOperations.getGoodsOperation().editGoods(resultGoods)
                .observeOn(RxSchedulers.mainThread())
                .compose(MonitorHelper.monitorTransformer("编辑单菜完成",
                        new String[]{"goods", MonitorHelper.goodsToString(resultGoods)}))
                .subscribe(this::shouldProcessExternal, this::handleError));
    }

    private void shouldProcessExternal(CampaignApplyEvent campaignApplyEvent) throws Exception {
        Logger2.info("ShoppingCart/OrderConfirm", "编辑菜品调用-调用deal完成，更新ui");
        // A completed edit reloads the whole cart instead of patching single rows.
        reload();
    }
}
