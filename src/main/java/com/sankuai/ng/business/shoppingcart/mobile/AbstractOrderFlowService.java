/*
 * 订单流转服务（IOrderFlowService）各端共用的部分：提单前的做法/加料管控检查与开台必点检查，订单版本过期或要刷新时从本地服务
 * 重新拉单，点餐页的存单（要校验时先做管控检查，再经 LS 存单命令存到本地服务），结账前的开台必点检查。其余流转操作本端
 * 尚未接入，调用时以“未接入”的错误结束；订单流转页由各端子类给出（getOrderFlow）。
 */
package com.sankuai.ng.business.shoppingcart.mobile;

import com.sankuai.ng.business.common.service.IAppModeService;
import com.sankuai.ng.business.shoppingcart.logic.control.CartControl;
import com.sankuai.ng.business.shoppingcart.mobile.common.interfaces.IOrderFlowService;
import com.sankuai.ng.business.shoppingcart.mobile.common.model.OrderOperation;
import com.sankuai.ng.business.shoppingcart.mobile.helper.mandatory.MandatoryRuleHelper;
import com.sankuai.ng.business.shoppingcart.mobile.logic.command.order.LsSaveOrderCommand;
import com.sankuai.ng.business.shoppingcart.mobile.logic.command.order.OrderLoadTask;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.event.OrderVersionExpireEvent;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.config.interfaces.IConfigService;
import com.sankuai.ng.deal.data.sdk.DealDataContext;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.sjst.rms.ls.order.common.OrderBusinessTypeEnum;

import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * Implements IOrderFlowService with Rx chains. checkoutOrder runs checkControl, then the mandatory
 * rules only when the control check passed and the order qualifies. applyOperation reuses
 * checkControl before LsSaveOrderCommand, and refreshOrder, refreshOrderWithFlags and
 * handleVersionExpired all end in OrderLoadTask. Unsupported methods return an error Single built
 * by unsupported; removeOrder only logs, and composeTransformer passes streams through unchanged.
 */
public abstract class AbstractOrderFlowService implements IOrderFlowService {

    private static final String TAG = "OrderFlowService";

    /**
     * The error is emitted on subscribe, not thrown at call time, so callers see it in onError.
     */
    private static <T> Single<T> unsupported(String method) {
        return Single.error(new UnsupportedOperationException("IOrderFlowService." + method + " 未接入"));
    }

    @Override
    public Observable<Boolean> checkGoodsStock(List<IGoods> goodsList) {
        // Observable counterpart of unsupported, for the one method that returns an Observable.
        return Observable.error(new UnsupportedOperationException("IOrderFlowService.checkGoodsStock 未接入"));
    }

    @Override
    public void removeOrder(String orderId) {
        // Only logs: the order is not removed and no error reaches the caller.
        Logger2.warn(TAG, "removeOrder 未接入，orderId=" + orderId);
    }

    /**
     * 提单前检查：订单里的菜都选好了管控的做法、加料，且开台必点规则都满足或在提示后选了继续下单（场景 1；顾客点餐模式的
     * 提示只能知悉，不下单），否则为 false（不下单）
     */
    @Override
    public Single<Boolean> checkoutOrder(final Order order) {
        // checkControl is evaluated lazily on subscribe, and a failure short-circuits before any
        // mandatory-rule prompt.
        return checkControl(order).flatMap(new Function<Boolean, SingleSource<Boolean>>() {
            @Override
            public SingleSource<Boolean> apply(Boolean passed) {
                // Example: control passed but the order is not dinner gives just(true); control
                // failed gives just(false) regardless of the rules.
                if (!passed || !hasMandatorySchemes(order)) {
                    return Single.just(passed);
                }
                return MandatoryRuleHelper.checkMandatoryRules(order, 1).map(new Function<Integer, Boolean>() {
                    @Override
                    public Boolean apply(Integer result) {
                        // Result 0 passes; 1 passes only outside customer mode; any other result,
                        // such as 2, fails. && binds tighter than ||, so the mode check applies
                        // only to 1.
                        return result == 0 || result == 1 && !ServiceLocator.getService(IAppModeService.class).isCustomerMode();
                    }
                });
            }
        });
    }

    /**
     * 订单里的菜是否都选好了管控的做法、加料
     */
    private static Single<Boolean> checkControl(final Order order) {
        return Single.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Runs inside fromCallable, so an exception from CartControl becomes an error of
                // the Single instead of a throw.
                return !CartControl.hasCheckFailure(order);
            }
        });
    }

    /**
     * 正餐单且门店有必点方案
     */
    private static boolean hasMandatorySchemes(Order order) {
        // The business type is checked first, so the config lookup runs only for dinner orders.
        return order.getBase().getBusinessType() == OrderBusinessTypeEnum.DINNER
                && !CollectionUtils2.isEmpty(ServiceLocator.getService(IConfigService.class).getMandatoryDishes().getSchemes());
    }

    @Override
    public Single<Boolean> cancelOrderById(String orderId) {
        return unsupported("cancelOrderById");
    }

    @Override
    public Single<Boolean> onOrderError(Throwable e, boolean check) {
        return unsupported("onOrderError");
    }

    /**
     * 订单版本过期：要刷新时从本地服务重新拉当前订单
     */
    @Override
    public void handleVersionExpired(OrderVersionExpireEvent event, boolean showToast, boolean refresh) {
        // event and showToast are not used; only refresh and the current order id decide.
        String orderId = DealDataContext.getInstance().getCurrentOrderId();
        // With no current order, or refresh false, nothing is reloaded.
        if (!refresh || orderId == null) {
            return;
        }
        // Fire-and-forget on the io scheduler: the result and any error are only logged, and the
        // returned Disposable is not kept.
        refreshOrder(orderId, true, false).subscribeOn(Schedulers.io()).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean result) {
                Logger2.info(TAG, "订单版本过期，重新拉单，result=" + result);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) {
                Logger2.error(TAG, "订单版本过期，重新拉单失败", e);
            }
        });
    }

    @Override
    public Single<Boolean> refreshOrder(String orderId, boolean notify, boolean isNotSocket) {
        // Only the id reaches the load; each call runs a new OrderLoadTask for it.
        return new OrderLoadTask(orderId).execute();
    }

    @Override
    public Single<Boolean> changeOrderStatus(Order order, int status) {
        return unsupported("changeOrderStatus");
    }

    @Override
    public Single<Boolean> handleOrderResult(Order order, Object callback) {
        return unsupported("handleOrderResult");
    }

    @Override
    public Single<Boolean> refreshOrderWithFlags(String orderId, boolean silent, boolean refresh, boolean flag) {
        // silent is inverted into notify and flag is passed as isNotSocket; since refreshOrder
        // uses only the id, the load is the same either way.
        return refreshOrder(orderId, !silent, flag);
    }

    /**
     * 存单：要校验时先做提单前的管控检查（不通过为 false，不存单），再把当前订单存到本地服务
     */
    @Override
    public Single<Boolean> applyOperation(OrderOperation operation) {
        // Only save operations are handled; anything else yields the unsupported error.
        if (!operation.isSave()) {
            return unsupported("applyOperation");
        }
        // Without the check flag, the save runs at once and skips the control check.
        if (!operation.isCheck()) {
            return new LsSaveOrderCommand().execute();
        }
        // The control check reads the current order from DealDataContext; a failed check yields
        // false and the save command is never created.
        return checkControl(DealDataContext.getInstance().getOrder()).flatMap(new Function<Boolean, SingleSource<Boolean>>() {
            @Override
            public SingleSource<Boolean> apply(Boolean passed) {
                return passed ? new LsSaveOrderCommand().execute() : Single.just(false);
            }
        });
    }

    /**
     * 开台必点检查（场景 2 结账提醒、3 结账拦截）：0 为没有不满足的规则（非正餐单或门店没有必点方案时也为 0），
     * 有不满足的规则时提示，按提示的回答为 1（继续）或 2（不继续）
     */
    @Override
    public Single<Integer> queryOrderCount(Order order, int status) {
        // status is the scene number, passed straight to MandatoryRuleHelper.
        if (!hasMandatorySchemes(order)) {
            return Single.just(0);
        }
        return MandatoryRuleHelper.checkMandatoryRules(order, status);
    }

    @Override
    public <T> ObservableTransformer<T, T> composeTransformer(boolean showLoading) {
        // Returns the upstream unchanged, so showLoading has no effect here.
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream;
            }
        };
    }

    @Override
    public Single<Boolean> syncOrderState(boolean refresh, boolean physical) {
        return unsupported("syncOrderState");
    }

    @Override
    public Single<Boolean> syncOrderStateDeep(boolean refresh, boolean physical, boolean isOperation) {
        return unsupported("syncOrderStateDeep");
    }
}
