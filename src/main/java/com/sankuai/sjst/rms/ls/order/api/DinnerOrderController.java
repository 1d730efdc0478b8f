/*
 * REST endpoints for dinner orders cover placing items, checking out with two response shapes,
 * changing the diner count and updating table order details. Each public endpoint builds a
 * JoinPoint from a static signature, packs itself, its arguments and that JoinPoint into a state
 * array, and hands a matching closure to ControllerRequestLogAspect.logController. The closure
 * unpacks the array and calls the static aroundBody method, which builds a BaseParam from the
 * inherited fromRequest and delegates to OrderManager or OrderTableManager. Any Throwable on that
 * path is rethrown unwrapped through rethrow, so checked exceptions such as SQLException reach the
 * caller with their own type.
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
import com.sankuai.sjst.rms.ls.order.event.service.TradeEventService;
import com.sankuai.sjst.rms.ls.order.manager.BaseParam;
import com.sankuai.sjst.rms.ls.order.manager.OrderManager;
import com.sankuai.sjst.rms.ls.order.manager.OrderTableManager;
import com.sankuai.sjst.rms.ls.order.remote.PushRemote;
import com.sankuai.sjst.rms.ls.order.remote.TableRemote;
import com.sankuai.sjst.rms.ls.order.service.OrderManageService;
import com.sankuai.sjst.rms.ls.order.service.OrderService;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;
import com.sankuai.sjst.rms.ls.order.to.UpdateDinnerOrderReq;

import java.sql.SQLException;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.extern.slf4j.Slf4j;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 正餐-下单，结账
 */
@Slf4j
@InterfaceDoc(owner = "author-a",
        displayName = "正餐订单接口",
        description = "正餐订单接口，主要涉及下单和结账操作相关的接口",
        scenarios = "正餐订单接口",
        type = "restful")
@Singleton
@RestController
public class DinnerOrderController extends BaseController {

    /**
     * Static join point descriptions, one per endpoint, indexed 0 to 4 in the order the endpoints
     * appear; they stay null until ajc$preClinit fills them.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private static JoinPoint.StaticPart ajc$tjp_1 = null;
    private static JoinPoint.StaticPart ajc$tjp_2 = null;
    private static JoinPoint.StaticPart ajc$tjp_3 = null;
    private static JoinPoint.StaticPart ajc$tjp_4 = null;

    @Inject
    OrderService orderService;

    @Inject
    TableRemote tableRemote;

    @Inject
    TradeEventService tradeEventService;

    @Inject
    OrderManageService orderManageService;

    /**
     * Serves updateCustomerCount and update.
     */
    @Inject
    OrderTableManager orderTableManager;

    @Inject
    PushRemote pushRemote;

    /**
     * Serves ordering and both checkout variants.
     */
    @Inject
    OrderManager orderManager;

    static {
        // Static initializers run in textual order, so this runs after the "= null" field
        // initializers above and the signatures set here are not reset; every endpoint reads them
        // on each call.
        ajc$preClinit();
    }

    // join point signatures handed to the request log aspect
    private static void ajc$preClinit() {
        // The file name and class given here label every join point signature built below.
        Factory factory = new Factory("DinnerOrderController.java", DinnerOrderController.class);
        // Each signature lists modifiers ("1" is public), method name, declaring type, parameter
        // types and names, declared exceptions and return type, with lists joined by colons; it
        // must describe the public method whose JoinPoint uses it.
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "ordering", "com.sankuai.sjst.rms.ls.order.api.DinnerOrderController",
                "com.sankuai.sjst.rms.ls.order.to.OrderTO", "orderTO",
                "com.sankuai.sjst.rms.ls.common.exception.RmsException:java.sql.SQLException",
                "com.sankuai.sjst.rms.ls.order.to.OrderTO"), 92);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "checkout", "com.sankuai.sjst.rms.ls.order.api.DinnerOrderController",
                "com.sankuai.sjst.rms.ls.order.to.OrderTO", "orderTO", "java.sql.SQLException", "java.lang.Boolean"),
                116);
        // The return type is recorded as Integer here and as Boolean for checkout, matching their
        // public declarations.
        ajc$tjp_2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "checkoutV2", "com.sankuai.sjst.rms.ls.order.api.DinnerOrderController",
                "com.sankuai.sjst.rms.ls.order.to.OrderTO", "orderTO", "java.sql.SQLException", "java.lang.Integer"),
                140);
        // Two parameters appear as "java.lang.String:java.lang.Integer" and
        // "orderId:customerCount", in the same order as the updateCustomerCount state array.
        ajc$tjp_3 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "updateCustomerCount",
                "com.sankuai.sjst.rms.ls.order.api.DinnerOrderController", "java.lang.String:java.lang.Integer",
                "orderId:customerCount", "com.sankuai.sjst.rms.ls.common.exception.RmsException:java.sql.SQLException",
                "java.lang.Boolean"), 174);
        // Describes update with its single UpdateDinnerOrderReq parameter and only SQLException
        // declared.
        ajc$tjp_4 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "update", "com.sankuai.sjst.rms.ls.order.api.DinnerOrderController",
                "com.sankuai.sjst.rms.ls.order.to.UpdateDinnerOrderReq", "updateDinnerOrderReq",
                "java.sql.SQLException", "java.lang.Boolean"), 196);
    }

    @Inject
    public DinnerOrderController() {}

    /**
     * Body of ordering, reached through the closure's run; point is passed along but not read
     * here.
     */
    static final OrderTO ordering_aroundBody0(DinnerOrderController controller, OrderTO orderTO, JoinPoint point) {
        try {
            // Request context is captured here, inside the advice call, and handed to the manager
            // with the order.
            BaseParam param = controller.fromRequest();
            return controller.orderManager.ordering(orderTO, param);
        } catch (Throwable thrown) {
            // Checked exceptions from the manager leave without wrapping, matching the
            // RmsException and SQLException declared on ordering.
            throw rethrow(thrown);
        }
    }

    /**
     * 加菜下单（正餐下单）
     *
     * @param orderTO 订单信息
     * @return 订单信息
     */
    @MethodDoc(displayName = "正餐下单",
            description = "正餐下单, 加菜下单",
            params = {
                    @ParamDoc(name = "orderTO", type = OrderTO.class, description = "订单信息, 传增量菜品信息、全量优惠信息", paramType = ParamType.REQUEST_BODY)
            },
            returnDescription = "返回订单信息",
            owner = "author-a",
            urls = "/api/v1/orders/dinner/ordering",
            requestMethods = HttpMethod.POST)
    public OrderTO ordering(OrderTO orderTO) throws RmsException, SQLException {
        try {
            // Target and this are both the controller; the trailing argument becomes the
            // JoinPoint's argument list.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, orderTO);
            ControllerRequestLogAspect aspect = ControllerRequestLogAspect.aspectOf();
            // Slot order here must match the casts in the closure's run: controller, orderTO,
            // JoinPoint.
            Object[] state = {this, orderTO, point};
            // The advice's Object result is cast to OrderTO, so a result of any other type would
            // fail this cast.
            return (OrderTO) aspect.logController(new DinnerOrderController$AjcClosure1(state)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Whatever the advice throws, including the body's own exceptions, reaches the caller
            // through rethrow with its original type.
            throw rethrow(thrown);
        }
    }

    /**
     * Body of checkout; it builds its BaseParam the same way as ordering before calling the
     * manager.
     */
    static final Boolean checkout_aroundBody2(DinnerOrderController controller, OrderTO orderTO, JoinPoint point) {
        try {
            BaseParam param = controller.fromRequest();
            // The Integer from dinnerCheckout is discarded; this body answers true whenever no
            // exception escapes, so failure shows only as a thrown exception.
            controller.orderManager.dinnerCheckout(orderTO, param);
            return true;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * 正餐结账
     *
     * @param orderTO 订单信息
     * @return 处理结果
     */
    @Deprecated
    @MethodDoc(displayName = "正餐结账",
            description = "正餐结账",
            params = {
                    @ParamDoc(name = "orderTO", type = OrderTO.class, description = "订单信息", paramType = ParamType.REQUEST_BODY)
            },
            returnDescription = "返回是否结账成功",
            owner = "author-a",
            urls = "/api/v1/orders/dinner/checkout",
            requestMethods = HttpMethod.POST)
    public Boolean checkout(OrderTO orderTO) throws SQLException {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, orderTO);
            ControllerRequestLogAspect aspect = ControllerRequestLogAspect.aspectOf();
            // Same three-slot layout as ordering, so the closure's casts line up with controller,
            // orderTO, JoinPoint.
            Object[] state = {this, orderTO, point};
            return (Boolean) aspect.logController(new DinnerOrderController$AjcClosure3(state)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Same call as checkout_aroundBody2, but the Integer from dinnerCheckout is returned to the
     * client in place of a fixed true.
     */
    static final Integer checkoutV2_aroundBody4(DinnerOrderController controller, OrderTO orderTO, JoinPoint point) {
        try {
            BaseParam param = controller.fromRequest();
            return controller.orderManager.dinnerCheckout(orderTO, param);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * 正餐结账V2
     *
     * @param orderTO 订单信息
     * @return 处理结果
     */
    @MethodDoc(displayName = "正餐结账V2",
            description = "正餐结账V2, 返回值有变化，返回了最新的订单版本号",
            params = {
                    @ParamDoc(name = "orderTO", type = OrderTO.class, description = "订单信息", paramType = ParamType.REQUEST_BODY)
            },
            returnDescription = "返回是否结账成功",
            owner = "author-a",
            urls = "/api/v2/orders/dinner/checkout",
            requestMethods = HttpMethod.POST)
    public Integer checkoutV2(OrderTO orderTO) throws SQLException {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this, orderTO);
            ControllerRequestLogAspect aspect = ControllerRequestLogAspect.aspectOf();
            Object[] state = {this, orderTO, point};
            // DinnerOrderController$AjcClosure5 unpacks exactly this three-slot array and calls
            // checkoutV2_aroundBody4.
            return (Integer) aspect.logController(new DinnerOrderController$AjcClosure5(state)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final Boolean updateCustomerCount_aroundBody6(DinnerOrderController controller, String orderId,
            Integer customerCount, JoinPoint point) {
        try {
            BaseParam param = controller.fromRequest();
            // The Boolean from updateCustomerCount is passed straight back; orderId and
            // customerCount are forwarded without checks here, so null handling rests with
            // OrderTableManager.
            return controller.orderTableManager.updateCustomerCount(orderId, customerCount, param);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * 更新订单就餐人数
     *
     * @param orderId       订单id
     * @param customerCount 所要更新的就餐人数
     * @return 操作结果
     * @throws RmsException 主要异常
     */
    @MethodDoc(displayName = "更新就餐人数",
            description = "更新就餐人数",
            params = {
                    @ParamDoc(name = "orderId",
                            type = Integer.class,
                            description = "订单id",
                            example = "pR50s45b9p6J9831xc632664q6",
                            paramType = ParamType.REQUEST_PARAM),
                    @ParamDoc(name = "customerCount",
                            type = Integer.class,
                            description = "就餐人数",
                            example = "4",
                            paramType = ParamType.REQUEST_PARAM)
            },
            returnDescription = "返回操作结果",
            owner = "author-a",
            urls = "/api/v1/orders/dinner/customer/count/update",
            requestMethods = HttpMethod.POST)
    public Boolean updateCustomerCount(String orderId, Integer customerCount) throws RmsException, SQLException {
        try {
            // Both arguments are passed, so the JoinPoint carries them in the order of the
            // ajc$tjp_3 signature.
            JoinPoint point = Factory.makeJP(ajc$tjp_3, this, this, orderId, customerCount);
            ControllerRequestLogAspect aspect = ControllerRequestLogAspect.aspectOf();
            // Four slots, unlike the three used by the other endpoints;
            // DinnerOrderController$AjcClosure7 reads index 3 as the JoinPoint.
            Object[] state = {this, orderId, customerCount, point};
            return (Boolean) aspect.logController(new DinnerOrderController$AjcClosure7(state)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final Boolean update_aroundBody8(DinnerOrderController controller, UpdateDinnerOrderReq updateDinnerOrderReq,
            JoinPoint point) {
        try {
            // fromRequest is evaluated after the request argument and still inside the try, so its
            // exceptions also pass through rethrow.
            return controller.orderTableManager.updateNormalTable(updateDinnerOrderReq, controller.fromRequest());
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * 更新正餐订单信息
     */
    @MethodDoc(displayName = "更新正餐信息",
            description = "更新正餐信息，包括就餐人数和提成人",
            params = {
                    @ParamDoc(name = "updateDinnerOrderReq", type = UpdateDinnerOrderReq.class, description = "更新请求", paramType = ParamType.REQUEST_BODY)
            },
            returnDescription = "返回操作结果",
            owner = "author-b",
            urls = "/api/v1/orders/dinner/update",
            requestMethods = HttpMethod.POST)
    public Boolean update(UpdateDinnerOrderReq updateDinnerOrderReq) throws SQLException {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_4, this, this, updateDinnerOrderReq);
            ControllerRequestLogAspect aspect = ControllerRequestLogAspect.aspectOf();
            // DinnerOrderController$AjcClosure9 casts slot 1 to UpdateDinnerOrderReq, so the
            // request must sit between the controller and the JoinPoint.
            Object[] state = {this, updateDinnerOrderReq, point};
            return (Boolean) aspect.logController(new DinnerOrderController$AjcClosure9(state)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked. At the call sites T becomes RuntimeException, so Java lets any
        // Throwable through without a throws clause. The RuntimeException return type lets callers
        // write "throw rethrow(...)", so every path visibly ends.
        throw (T) thrown;
    }
}
