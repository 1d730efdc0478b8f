/*
 * Exposes two POST snack checkout endpoints, each routed through ControllerRequestLogAspect in the
 * same way. The public method builds a JoinPoint from a static part set up in the class
 * initializer and packs the controller, the order and that join point into an array. It then gives
 * logController an around closure. The static body gets a BaseParam from fromRequest and calls
 * SnackOrderManager.snackCheckoutV2. The deprecated checkout drops that call's result and answers
 * true, while checkoutV2 returns it.
 */
package com.sankuai.sjst.rms.ls.order.api;

import com.meituan.servicecatalog.api.annotations.HttpMethod;
import com.meituan.servicecatalog.api.annotations.InterfaceDoc;
import com.meituan.servicecatalog.api.annotations.MethodDoc;
import com.meituan.servicecatalog.api.annotations.ParamDoc;
import com.meituan.servicecatalog.api.annotations.ParamType;
import com.sankuai.sjst.local.server.annotation.RestController;
import com.sankuai.sjst.ls.log.ControllerRequestLogAspect;
import com.sankuai.sjst.rms.ls.common.exception.RmsException;
import com.sankuai.sjst.rms.ls.order.manager.BaseParam;
import com.sankuai.sjst.rms.ls.order.manager.SnackOrderManager;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;

import java.sql.SQLException;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.extern.slf4j.Slf4j;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@Slf4j
@Singleton
@InterfaceDoc(
        displayName = "快餐订单接口",
        type = "restful",
        description = "快餐订单接口",
        scenarios = "快餐订单接口",
        owner = "apiowner"
)
@RestController
public class SnackOrderController extends BaseController {

    /**
     * Both static parts stay null until the static initializer fills them, and each endpoint
     * passes its own one to makeJP.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private static JoinPoint.StaticPart ajc$tjp_1 = null;

    @Inject
    SnackOrderManager snackOrderManager;

    static {
        ajc$preClinit();
    }

    // join point descriptions handed to the request log aspect
    private static void ajc$preClinit() {
        Factory factory = new Factory("SnackOrderController.java", SnackOrderController.class);
        // The recorded return types, java.lang.Boolean for checkout and java.lang.Integer for
        // checkoutV2, match the declared results of the two endpoints.
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "checkout", "com.sankuai.sjst.rms.ls.order.api.SnackOrderController",
                "com.sankuai.sjst.rms.ls.order.to.OrderTO", "orderTO",
                "com.sankuai.sjst.rms.ls.common.exception.RmsException:java.sql.SQLException", "java.lang.Boolean"), 73);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "checkoutV2", "com.sankuai.sjst.rms.ls.order.api.SnackOrderController",
                "com.sankuai.sjst.rms.ls.order.to.OrderTO", "orderTO",
                "com.sankuai.sjst.rms.ls.common.exception.RmsException:java.sql.SQLException", "java.lang.Integer"),
                100);
    }

    @Inject
    public SnackOrderController() {}

    // body of checkout, run inside the request log aspect
    static final Boolean checkout_aroundBody0(SnackOrderController controller, OrderTO orderTO, JoinPoint point) {
        try {
            BaseParam param = controller.fromRequest();
            // The manager's Integer result is discarded, and true only means the call returned
            // without throwing.
            controller.snackOrderManager.snackCheckoutV2(orderTO, param);
            return true;
        } catch (Throwable thrown) {
            // rethrow lets the manager's checked exceptions escape a method that declares none.
            throw rethrow(thrown);
        }
    }

    @Deprecated
    @MethodDoc(
            urls = "/api/v1/orders/snack/checkout",
            description = "快餐结账",
            params = {
                    @ParamDoc(name = "orderTO", type = OrderTO.class, description = "订单信息", paramType = ParamType.REQUEST_BODY),
            },
            owner = "apiowner",
            returnDescription = "返回结账是否成功",
            requestMethods = HttpMethod.POST,
            returnValue = "true",
            displayName = "快餐结账"
    )
    public Boolean checkout(OrderTO orderTO) throws RmsException, SQLException {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, orderTO);
            ControllerRequestLogAspect aspect = ControllerRequestLogAspect.aspectOf();
            // The closure reads slot 0 as the controller, slot 1 as the order and slot 2 as the
            // join point, so this order must not change.
            Object[] os = {this, orderTO, point};
            // logController's result is cast to Boolean, so any non-null value of another type
            // throws ClassCastException.
            return (Boolean) aspect.logController(new SnackOrderController$AjcClosure1(os)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // body of checkoutV2, run inside the request log aspect
    static final Integer checkoutV2_aroundBody2(SnackOrderController controller, OrderTO orderTO, JoinPoint point) {
        try {
            BaseParam param = controller.fromRequest();
            // Unlike checkout, the manager's Integer goes back to the caller unchanged.
            return controller.snackOrderManager.snackCheckoutV2(orderTO, param);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @MethodDoc(
            urls = "/api/v2/orders/snack/checkout",
            description = "快餐结账V2, 返回值有变化，返回了最新的订单版本号",
            params = {
                    @ParamDoc(name = "orderTO", type = OrderTO.class, description = "订单信息", paramType = ParamType.REQUEST_BODY),
            },
            owner = "apiowner",
            returnDescription = "返回结账是否成功",
            requestMethods = HttpMethod.POST,
            returnValue = "true",
            displayName = "快餐结账V2"
    )
    public Integer checkoutV2(OrderTO orderTO) throws RmsException, SQLException {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, orderTO);
            ControllerRequestLogAspect aspect = ControllerRequestLogAspect.aspectOf();
            Object[] os = {this, orderTO, point};
            // SnackOrderController$AjcClosure3 runs checkoutV2_aroundBody2 on proceed; the cast to
            // Integer fails with ClassCastException if logController returns another non-null
            // type.
            return (Integer) aspect.logController(new SnackOrderController$AjcClosure3(os)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Exceptions from the aspect or the body reach the caller as is, not wrapped.
            throw rethrow(thrown);
        }
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable, checked or not, is thrown as is
        // and the method never returns normally.
        throw (T) thrown;
    }

}
