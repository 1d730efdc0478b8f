/*
 * Drives the pad order-confirm page from the cart model held by BaseCartPresenter. Goods from
 * cartModel are paired with discount info from IDiscountModuleService and turned into
 * CartGoodsItemVO items by GoodsDiscountMapper. The ordered and to-order groups are then built
 * with the isOrderedGoods (ORDER) and isTempGoods (TEMP) predicates. The to-order group may be
 * sorted with CartGoodsItemComparator and have its first campaign item tagged. Each discount or
 * campaign service is looked up through ServiceLocator and treated as optional, so a missing
 * service gives empty discount data and no campaign flags. Placing, saving, comment editing and
 * checkout figures all read or write the same cartModel order.
 */
package com.sankuai.ng.business.shoppingcart.mobile.cart.pad;

import android.view.View;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.google.common.collect.Iterators;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.common.util.PermissionChecker2;
import com.sankuai.ng.business.discount.common.bean.CheckResult;
import com.sankuai.ng.business.discount.common.bean.GoodsDiscountInfoResult;
import com.sankuai.ng.business.discount.common.bean.OrderGoodsDiscountsQueryParams;
import com.sankuai.ng.business.discount.common.interfaces.IDiscountCheckService;
import com.sankuai.ng.business.discount.common.interfaces.IDiscountModuleService;
import com.sankuai.ng.business.shoppingcart.mobile.cart.BaseCartPresenter;
import com.sankuai.ng.business.shoppingcart.mobile.cart.bean.CartGoodsItemVO;
import com.sankuai.ng.business.shoppingcart.mobile.cart.bean.CheckoutVO;
import com.sankuai.ng.business.shoppingcart.mobile.cart.bean.OrderedDishVO;
import com.sankuai.ng.business.shoppingcart.mobile.cart.bean.OtherInfoVO;
import com.sankuai.ng.business.shoppingcart.mobile.cart.bean.ToOrderDishVO;
import com.sankuai.ng.business.shoppingcart.mobile.helper.ShoppingCartHelper;
import com.sankuai.ng.business.shoppingcart.mobile.logic.command.order.LsSaveOrderCommand;
import com.sankuai.ng.business.shoppingcart.mobile.logic.command.order.PlaceOrderCommand;
import com.sankuai.ng.business.shoppingcart.sdk.operate.CommentHelper;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.JsonUtils;
import com.sankuai.ng.commonutils.Schedulers;
import com.sankuai.ng.rxbus.RxBus;
import com.sankuai.ng.deal.data.sdk.bean.campain.ICampaign;
import com.sankuai.ng.deal.data.sdk.bean.event.PropsControlEvent;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.permission.Permissions;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;

import io.reactivex.Single;
import io.reactivex.annotations.NonNull;
import rx.functions.Action1;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class OrderConfirmPresenterImpl extends BaseCartPresenter<OrderConfirmContract.OrderConfirmView>
        implements OrderConfirmContract.OrderConfirmPresenter {

    private static final String TAG = "ShoppingCart/OrderConfirm";

    @Override
    public void onStart() {
        // The tag embeds this instance's hashCode, so log lines from two presenters alive at once
        // can be told apart. It is set before super.onStart, and reloadData runs only after the
        // base start-up returns.
        setTag("OrderConfirmPresenter<" + this.hashCode() + ">");
        super.onStart();
        reloadData();
    }

    @Override
    public Order getOrder() {
        // Every order read in this class goes through here, so views and totals all use whatever
        // order cartModel holds at the moment of the call.
        return cartModel.getOrder();
    }

    @Override
    public void onDestroy() {
        // Pushes the page state in a fixed order: ordered dishes, to-order dishes, then five views
        // fed from getOrder(). Both dish builders call refreshGoodsDisplay, so the discount query
        // runs twice here, and all of it happens before super.onDestroy.
        getView().showOrderedDishes(buildOrderedDishVO());
        getView().showToOrderDishes(buildToOrderDishVO());
        getView().showOrderDetail(getOrder());
        getView().showPaymentInfo(getOrder());
        getView().showOrderAmount(getOrder());
        getView().showOrderStatus(getOrder());
        getView().showOrderDiscount(getOrder());
        super.onDestroy();
    }

    @Override
    public void onGoodsMoreClick(IGoods vo, View view) {
    }


    @Override
    protected void registerAllObservers() {
        super.registerAllObservers();
        // Adds one observer on top of the base ones. Each PropsControlEvent only forwards to
        // getView().onPropsChanged(), and errors and completion are ignored.
        addDisposable(RxBus.getDefault().toObservable(PropsControlEvent.class).subscribeWith(new io.reactivex.observers.DisposableObserver<PropsControlEvent>() {
            @Override
            public void onError(@NonNull Throwable e) {
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onNext(@NonNull PropsControlEvent propsControlEvent) {
                handlePropsControlEvent(propsControlEvent);
            }

            public void handlePropsControlEvent(@NonNull PropsControlEvent propsControlEvent) {
                getView().onPropsChanged();
            }
        }));
    }

    @Override
    protected boolean isCodeEnabled() {
        // Returns a constant false to BaseCartPresenter, whatever the order or configuration.
        return false;
    }

    private List<CartGoodsItemVO<String>> refreshGoodsDisplay() {
        // The discount module is looked up on every call. When it is absent the item list is still
        // built, but with GoodsDiscountInfoResult.empty() and an empty map, so no item gets
        // discount info.
        IDiscountModuleService discountService = ServiceLocator.getService(IDiscountModuleService.class);
        GoodsDiscountInfoResult discountInfo = discountService == null ? GoodsDiscountInfoResult.empty() : discountService.queryOrderGoodsDiscounts(OrderGoodsDiscountsQueryParams.defaultParams(getOrder()));
        // The map is keyed by goods UUID, as createOrderedItem reads it. Because it is a raw Map,
        // values are cast to List when read.
        Map goodsDiscountInfo = discountService == null ? Collections.emptyMap() : ShoppingCartHelper.getGoodsDiscountMap(getOrder(), discountInfo);
        // isNotInnerDish2 and GoodsDiscountMapper are applied to the goods from
        // cartModel.getAllGoods(). The returned list feeds both dish builders, and each of them
        // recomputes it.
        List<CartGoodsItemVO<String>> cartGoodsItemVOS = Stream.ofNullable(cartModel.getAllGoods())
                .filter(OrderConfirmPresenterImpl::isNotInnerDish2)
                .map(new GoodsDiscountMapper(this, goodsDiscountInfo)).toList();
        Logger2.info(TAG, "提单页-获取订单中已下单和未下单的的菜品，cartGoodsItemVOS.size=", CollectionUtils2.size(cartGoodsItemVOS));
        return cartGoodsItemVOS;
    }

    /**
     * True for any goods whose isInnerDish() is false. A null argument would throw, unlike
     * isTimePriceGoods and isWeightGoods.
     */
    static boolean isNotInnerDish2(IGoods data) {
        return !data.isInnerDish();
    }

    /**
     * Builds the display item for one goods. The discount list is taken from the map by the goods
     * UUID, so a UUID with no entry passes null. The order time comes straight from the goods.
     */
    CartGoodsItemVO<String> createOrderedItem(Map goodsDiscountInfo, IGoods data) {
        CartGoodsItemVO<String> vo = new CartGoodsItemVO<>(CartGoodsItemVO.TYPE_GOODS_ORDERED, data);
        vo.setGoodsDiscountInfo((List) goodsDiscountInfo.get(data.getUUID()));
        vo.setOrderPerson(getOrder().getBase().getOrderName());
        // The person is resolved through CommentHelper's role-name map, keyed by the goods' order
        // operator. An operator missing from the map gives null.
        vo.setOrderPerson(CommentHelper.getRoleNameMap().get(data.getOrderOperator()));
        vo.setOrderTime(data.getOrderTime());
        return vo;
    }

    private OrderedDishVO buildOrderedDishVO() {
        OrderedDishVO orderedDishVO = new OrderedDishVO();
        // isOrderedGoods is applied to a fresh refreshGoodsDisplay() result. It tests each wrapped
        // goods' status against ORDER.
        List<CartGoodsItemVO<String>> list = Stream.ofNullable(refreshGoodsDisplay())
                .filter(OrderConfirmPresenterImpl::isOrderedGoods)
                .toList();
        orderedDishVO.goods = list;
        IDiscountCheckService discountService = ServiceLocator.getService(IDiscountCheckService.class);
        // A missing IDiscountCheckService leaves checkResult null, which later forces the flag to
        // false.
        CheckResult<ICampaign> checkResult = discountService == null ? null : discountService.findCampaign(getOrder(), "");
        boolean orderedHasCampaignGoods = Stream.ofNullable(orderedDishVO.goods).anyMatch(CartGoodsItemVO::isCampaign);
        // The flag needs all three: a non-null result, isConfirm() true and
        // orderedHasCampaignGoods true. For example, a confirmed result with
        // orderedHasCampaignGoods false still gives false, and so does a missing service.
        orderedDishVO.isChangeCampaignGoods = checkResult != null && checkResult.isConfirm() && orderedHasCampaignGoods;
        Logger2.info(TAG, "提单页-获取已下单的菜品，orderedDishVO.isChangeCampaignGoods=", orderedDishVO.isChangeCampaignGoods);
        return orderedDishVO;
    }

    /**
     * Compares the wrapped goods' status with GoodsStatusEnum.ORDER. Items in any other status,
     * TEMP included, fail.
     */
    static boolean isOrderedGoods(CartGoodsItemVO data) {
        return data.getIGoods().getStatus() == GoodsStatusEnum.ORDER;
    }

    private ToOrderDishVO buildToOrderDishVO() {
        ToOrderDishVO toOrderDishVO = new ToOrderDishVO();
        // isTempGoods is applied to its own fresh refreshGoodsDisplay() result, separate from the
        // list built for ordered dishes.
        List<CartGoodsItemVO<String>> list = Stream.ofNullable(refreshGoodsDisplay())
                .filter(OrderConfirmPresenterImpl::isTempGoods)
                .toList();
        // Sorting and campaign marking happen only when isConfigEnabled() is true. Otherwise the
        // list is left unsorted and no item gets the campaign title.
        if (isConfigEnabled()) {
            // Sorts in place with CartGoodsItemComparator, putting discount items after
            // non-discount items. Within each group, compareTo decides the order.
            Collections.sort(list, CartGoodsItemComparator.INSTANCE);
            IDiscountCheckService discountService = ServiceLocator.getService(IDiscountCheckService.class);
            CheckResult<ICampaign> checkResult = discountService == null ? null : discountService.findCampaign(getOrder(), "");
            //标记第一个参加活动的菜品是换购菜
            Optional<CartGoodsItemVO<String>> first = Stream.ofNullable(list)
                    .filter(CartGoodsItemVO::isCampaign)
                    .findFirst();
            // Only the chosen campaign item changes. Its data becomes the campaign-goods title
            // string, and its change-campaign flag is true only when checkResult is non-null and
            // confirmed. A missing check service still sets the title but leaves the flag false.
            if (first.isPresent()) {
                first.get().setData(ResourceUtils.getString(R.string.shopping_mobile_campaign_goods_title));
                first.get().setChangeCampaignGoods(checkResult != null && checkResult.isConfirm());
            }
            Logger2.info(TAG, "提单页-获取未下单的商品（已排序）");
        } else {
            Logger2.info(TAG, "提单页-获取未下单的商品（不需要排序）");
        }
        toOrderDishVO.goods = list;
        return toOrderDishVO;
    }

    /**
     * Puts non-discount items before discount items, and falls back to compareTo when both share
     * the same isDiscount() value. For example, if data0 is a discount and data1 is not, the types
     * differ and data0 is the discount, so 1 is returned and data0 sorts after data1. Swapping the
     * arguments gives -1.
     */
    static int compareCartGoodsItems(CartGoodsItemVO data0, CartGoodsItemVO data1) {
        boolean isSameType = data0.isDiscount() == data1.isDiscount();
        return isSameType ? data0.compareTo(data1) : (data0.isDiscount() ? 1 : -1);
    }

    /**
     * Compares the wrapped goods' status with GoodsStatusEnum.TEMP, the status used for the
     * to-order group.
     */
    static boolean isTempGoods(CartGoodsItemVO data) {
        return data.getIGoods().getStatus() == GoodsStatusEnum.TEMP;
    }

    @Override
    public void placeOrder() {
        Logger2.debug(TAG, "正在下单");
        // Without the PLACE_ORDER menu permission the method returns before any command runs, so
        // the view gets neither onOrderPlaced nor a clear.
        if (!PermissionChecker2.getInstance().checkPermission(Permissions.Menu.PLACE_ORDER)) {
            return;
        }
        // The callback receives the command's Boolean result. On true the view is told the order
        // was placed. On false the failure is logged and onClear() is called.
        executeTask(new PlaceOrderCommand(128), new Action1<Boolean>() {
            @Override
            public void call(Boolean result) {
                if (result) {
                    getView().onOrderPlaced();
                } else {
                    Logger2.info(TAG, "下单失败");
                    onClear();
                }
            }
        }, "正在下单，请稍候");
    }

    @Override
    public Single<Boolean> saveOrder() {
        Logger2.info(TAG, "尝试存单");
        // Runs a new LsSaveOrderCommand on each call and returns its result chained with
        // Schedulers.mainThread(). Unlike placeOrder, there is no permission check here.
        return new LsSaveOrderCommand().execute().observeOn(Schedulers.mainThread());
    }

    @Override
    public String getComment2() {
        // Reads the same order-base comment that updateComment writes.
        return cartModel.getOrder().getBase().getComment();
    }

    @Override
    public OtherInfoVO getOtherInfo() {
        OtherInfoVO result = new OtherInfoVO();
        // Both flags come from one getTempGoods() list, so they describe only goods not yet
        // ordered.
        List<IGoods> list = cartModel.getTempGoods();
        result.containsPriceModifyGoods = containsPriceModifyGoods(list);
        result.containsWeightGoods = containsWeightGoods(list);
        return result;
    }

    @Override
    public CheckoutVO getCheckoutInfo() {
        CheckoutVO result = new CheckoutVO();
        // price is the order's goods amount and actualPrice its goods actual total price, both
        // read straight from the order base.
        result.price = getOrder().getBase().getGoodsAmount();
        result.actualPrice = getOrder().getBase().getGoodsActualTotalPrice();
        // hasToOrderedDish is true when the cart model returns a non-empty to-order goods list.
        result.hasToOrderedDish = !CollectionUtils2.isEmpty(cartModel.getTempGoods());
        Logger2.info(TAG, "菜品结账信息，checkoutVO=", JsonUtils.toJson(result));
        return result;
    }

    @Override
    public void updateComment(String comment) {
        Logger2.info(TAG, "提单页-修改备注，comment=", comment);
        // The comment is written into cartModel's order base first, so the model already holds it
        // when super.showComment() runs.
        cartModel.getOrder().getBase().setComment(comment);
        super.showComment();
    }

    @Override
    public void onEmptyAction() {
    }

    // 是否包含改价菜
    private boolean containsPriceModifyGoods(List<IGoods> goodsList) {
        // An empty list gives false without iterating. Otherwise Guava's tryFind stops at the
        // first item that passes isTimePriceGoods. For example, [null, a weight-only item, a
        // time-price item] returns true at the third item.
        return CollectionUtils2.isEmpty(goodsList) ? false : Iterators.tryFind(goodsList.iterator(), OrderConfirmPresenterImpl::isTimePriceGoods).isPresent();
    }

    static boolean isTimePriceGoods(IGoods data) {
        // A null entry counts as not time-priced instead of throwing.
        return data != null && data.isTimePriceGoods();
    }

    // 是否包含称重/称斤菜
    private boolean containsWeightGoods(List<IGoods> goodsList) {
        // Same shape as containsPriceModifyGoods, but tests isWeightGoods. An empty list gives
        // false.
        return CollectionUtils2.isEmpty(goodsList) ? false : Iterators.tryFind(goodsList.iterator(),
                OrderConfirmPresenterImpl::isWeightGoods).isPresent();
    }

    static boolean isWeightGoods(IGoods data) {
        // A null entry counts as not weighed instead of throwing, as in isTimePriceGoods.
        return data != null && data.isWeight();
    }

}
