/*
 * 正餐下单命令：先校验下单权限和订单优惠，通过后把购物车里未下单的菜品连同当前订单交给订单门面，
 * 发往本地服务 /api/v1/orders/dinner/ordering；结果为 TRUE 表示已下单。本地服务因沽清整单拒绝时弹出库存模块的沽清警告框，
 * 结果为 FALSE；其他接口错误按正餐下单上报后照常传给调用方。
 */
package com.sankuai.ng.business.shoppingcart.mobile.logic.command.order;

import com.google.gson.reflect.TypeToken;
import com.sankuai.ng.business.shoppingcart.mobile.helper.StockWarningHelper;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.rx.ApiExceptionConverter;
import com.sankuai.ng.commonutils.JsonUtils;
import com.sankuai.ng.commonutils.Schedulers;
import com.sankuai.ng.deal.common.sdk.monitor.MonitorHelper;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.bean.order.PlaceOrderReq;
import com.sankuai.ng.deal.sdk.DealOperations;
import com.sankuai.sjst.rms.ls.goods.pojo.GoodsCountCheckResult;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;

import java.util.List;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

/**
 * checkPermission, checkDiscount, showMessage and getModel used below are inherited; itemCount
 * goes to the base class unchanged.
 */
public class PlaceOrderCommand extends BaseOrderCheckCommand {

    public PlaceOrderCommand(int itemCount) {
        super(itemCount);
    }

    @Override
    public String getDescription() {
        return "正餐下单";
    }

    @Override
    public MonitorHelper.Actions getAction() {
        // This is the same action that placeOrder passes to MonitorHelper.trace.
        return MonitorHelper.Actions.DINNER_PLACE_ORDER;
    }

    @Override
    protected Single<Boolean> createObservable() {
        // The steps run strictly in order: permission, then discount, then ordering. A false at
        // any step is carried through to FALSE without running the later requests.
        return checkPermission().flatMap(new Function<Boolean, SingleSource<Boolean>>() {
            @Override
            public SingleSource<Boolean> apply(Boolean granted) {
                if (!granted) {
                    showMessage("没有下单权限");
                    return Single.just(Boolean.FALSE);
                }
                return checkDiscount();
            }
        }).flatMap(new Function<Boolean, SingleSource<Boolean>>() {
            @Override
            public SingleSource<Boolean> apply(Boolean discountChecked) {
                // Only a discount check that returns true reaches placeOrder.
                return discountChecked ? placeOrder() : Single.just(Boolean.FALSE);
            }
        });
    }

    /**
     * Returns true at the first dish with TEMP status; if every dish has another status, the
     * result is false.
     */
    private static boolean hasGoodsToOrder(Order order) {
        for (IGoods goods : order.getGoodsMap().values()) {
            if (goods.getStatus() == GoodsStatusEnum.TEMP) {
                return true;
            }
        }
        return false;
    }

    private Single<Boolean> placeOrder() {
        Order order = getModel().getOrder();
        // This is checked locally before any request: with no order or no TEMP dish, a prompt is
        // shown and FALSE is returned.
        if (order == null || !hasGoodsToOrder(order)) {
            showMessage("请选择菜品");
            return Single.just(Boolean.FALSE);
        }
        // Only the two print flags are copied from the current order onto the request.
        PlaceOrderReq req = new PlaceOrderReq();
        req.setPrintOrderKitchen(order.getPrintOrderKitchen());
        req.setPrintOrderedOrder(order.getPrintOrderedOrder());
        // trace wraps the request for monitoring under the ordering action and this command's
        // description.
        return DealOperations.getOrderFacade()
                .placeOrder(req)
                .compose(MonitorHelper.<Order>trace(MonitorHelper.Actions.DINNER_PLACE_ORDER, getDescription()))
                .map(new Function<Order, Boolean>() {
                    // The returned order is ignored and any emitted order becomes TRUE; an empty
                    // result becomes FALSE through single(Boolean.FALSE).
                    @Override
                    public Boolean apply(Order placed) {
                        return Boolean.TRUE;
                    }
                })
                .single(Boolean.FALSE)
                .onErrorResumeNext(new Function<Throwable, SingleSource<Boolean>>() {
                    @Override
                    public SingleSource<Boolean> apply(Throwable error) throws Exception {
                        // Any throwable is converted here; an error that is not an API error
                        // yields null and takes the general path.
                        ApiException e = ApiExceptionConverter.toApiException(error);
                        // Only these two codes take the stock-out path; null and every other code
                        // go to LsErrorMapper.
                        if (e == null || (e.getErrorCode() != 1044 && e.getErrorCode() != 22002)) {
                            return LsErrorMapper.INSTANCE.apply(error);
                        }
                        // 本地服务因沽清整单拒绝：错误信息是沽清校验结果（JSON），由库存模块的沽清警告框列出，不下单
                        List<GoodsCountCheckResult> results = JsonUtils.fromJson(e.getErrorMsg(),
                                new TypeToken<List<GoodsCountCheckResult>>() {
                                }.getType());
                        // The JSON is parsed on the current thread, then the flow switches to the
                        // main thread for the warning box. Whatever checkStock emits, the command
                        // then results in FALSE.
                        return Single.just(results).observeOn(Schedulers.mainThread())
                                .flatMap(StockWarningHelper::checkStock).map(shown -> Boolean.FALSE);
                    }
                });
    }
}
