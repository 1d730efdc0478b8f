/*
 * Exposes three deposit endpoints (pre-settle, settle and cancel), each of which hands its work to
 * OrderDepositPayService and then broadcasts ORDER_PAY_CHANGED for the order with the caller's
 * device id from RequestContext. No public method does this work directly: it builds a JoinPoint
 * from a signature made once in the static initializer, packs itself, its arguments and that point
 * into a closure, and passes the closure to ControllerRequestLogAspect.logController. The matching
 * static body method runs only when that aspect invokes the closure. Both injected fields must be
 * set before any endpoint runs, because every body reads them. Exceptions from the aspect, service
 * or broadcast leave through rethrow unchanged.
 */
package com.sankuai.sjst.rms.ls.order.api;

import com.meituan.servicecatalog.api.annotations.HttpMethod;
import com.meituan.servicecatalog.api.annotations.InterfaceDoc;
import com.meituan.servicecatalog.api.annotations.MethodDoc;
import com.meituan.servicecatalog.api.annotations.ParamDoc;
import com.meituan.servicecatalog.api.annotations.ParamType;
import com.meituan.servicecatalog.api.annotations.Requiredness;
import com.sankuai.sjst.local.server.annotation.RestController;
import com.sankuai.sjst.ls.log.ControllerRequestLogAspect;
import com.sankuai.sjst.rms.ls.common.context.RequestContext;
import com.sankuai.sjst.rms.ls.common.push.MessageEnum;
import com.sankuai.sjst.rms.ls.order.remote.PushRemote;
import com.sankuai.sjst.rms.ls.order.service.OrderDepositPayService;
import com.sankuai.sjst.rms.ls.order.to.DepositPayReq;
import com.sankuai.sjst.rms.ls.order.to.DepositPrePayReq;
import com.sankuai.sjst.rms.ls.order.to.OnaccountPrePayReq;
import com.sankuai.sjst.rms.ls.order.to.OnlinePayResp;

import java.sql.SQLException;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.extern.slf4j.Slf4j;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * 订金支付--订金付款相关接口
 */
@Singleton
@RestController
@InterfaceDoc(
        displayName = "订金接口",
        type = "restful",
        description = "订金接口主要包括定金查询、订金预核销、订金核销、订金撤销等接口",
        scenarios = "订金接口",
        owner = "developer1")
@Slf4j
public class OrderDepositController {

    /**
     * Static signatures for each endpoint's execution join point; they stay null until
     * initJoinPoints runs, and makeJP in each endpoint reads them.
     */
    private static JoinPoint.StaticPart prepayJoinPoint = null;
    private static JoinPoint.StaticPart payJoinPoint = null;
    private static JoinPoint.StaticPart payCancelJoinPoint = null;

    /**
     * Read by every body method; it is set by OrderDepositController_MembersInjector after
     * construction, not by the constructor.
     */
    @Inject
    OrderDepositPayService orderDepositPayService;
    /**
     * Sends the ORDER_PAY_CHANGED broadcast after each service call that returns normally.
     */
    @Inject
    PushRemote pushRemote;

    static {
        // Runs once at class load, so the signatures exist before any instance can serve a
        // request.
        initJoinPoints();
    }

    // Each public endpoint runs its body through ControllerRequestLogAspect.logController.
    private static void initJoinPoints() {
        // The factory records the declaring file and class; each makeMethodSig call describes one
        // public method by name, declaring type, parameter types and names, thrown type and return
        // type.
        Factory factory = new Factory("OrderDepositController.java", OrderDepositController.class);
        prepayJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "prepay", "com.sankuai.sjst.rms.ls.order.api.OrderDepositController",
                "com.sankuai.sjst.rms.ls.order.to.DepositPrePayReq", "prePayReq", "java.sql.SQLException",
                "com.sankuai.sjst.rms.ls.order.to.OnlinePayResp"), 69);
        payJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "pay", "com.sankuai.sjst.rms.ls.order.api.OrderDepositController",
                "com.sankuai.sjst.rms.ls.order.to.DepositPayReq", "depositPayReq", "java.sql.SQLException",
                "com.sankuai.sjst.rms.ls.order.to.OnlinePayResp"), 94);
        // Several parameters are written as colon-separated lists, one entry per parameter in
        // declaration order, with types and names lined up.
        payCancelJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "payCancel", "com.sankuai.sjst.rms.ls.order.api.OrderDepositController",
                "java.lang.String:int", "orderId:orderVersion", "java.sql.SQLException",
                "com.sankuai.sjst.rms.ls.order.to.OnlinePayResp"), 126);
    }

    /**
     * Dependencies are not constructor arguments, so an instance built here cannot serve requests
     * until its two fields are injected.
     */
    @Inject
    public OrderDepositController() {
    }

    /**
     * Holds the real pre-settle work; the aspect reaches it through
     * OrderDepositController$PrepayClosure.run.
     */
    static final OnlinePayResp prepayBody(OrderDepositController controller, DepositPrePayReq prePayReq,
            JoinPoint point) {
        try {
            // The account id is taken from RequestContext at call time rather than from the
            // request body.
            OnlinePayResp onlinePayResp = controller.orderDepositPayService.prepay(prePayReq, RequestContext.getAccountId());
            // The broadcast comes after the service call, so it is sent only if prepay returns
            // without throwing; a failing broadcast still throws after prepay has finished.
            controller.pushRemote.broadcastMessage(MessageEnum.ORDER_PAY_CHANGED, prePayReq.getOrderId(),
                    RequestContext.getDeviceId());
            return onlinePayResp;
        } catch (Throwable thrown) {
            // Passes the original exception up unchanged, so callers see the service's
            // SQLException itself rather than a wrapper.
            throw rethrow(thrown);
        }
    }

    /**
     * 订金预核销
     *
     * @param prePayReq 订金预核销请求信息
     * @return 订金预核销处理结果
     * @throws SQLException
     */
    @MethodDoc(
            displayName = "定金预核销",
            description = "定金预核销，只保存本地ls记录，不和云端交互",
            params = @ParamDoc(
                    name = "depositPrePayReq",
                    type = OnaccountPrePayReq.class,
                    description = "订金预核销请求信息",
                    requiredness = Requiredness.REQUIRED,
                    paramType = ParamType.REQUEST_BODY),
            returnType = OnlinePayResp.class,
            returnDescription = "订金预核销处理结果",
            owner = "developer1",
            urls = "/api/v1/order/pay/deposit/pre",
            requestMethods = HttpMethod.POST
    )
    public OnlinePayResp prepay(DepositPrePayReq prePayReq) throws SQLException {
        try {
            // The join point carries this as both the executing object and the target, and the
            // request as its only argument.
            JoinPoint point = Factory.makeJP(prepayJoinPoint, this, this, prePayReq);
            ControllerRequestLogAspect aspect = ControllerRequestLogAspect.aspectOf();
            // Slot order must match the casts in OrderDepositController$PrepayClosure.run:
            // controller, request, join point.
            Object[] state = {this, prePayReq, point};
            // If the aspect returns anything other than an OnlinePayResp or null, this cast throws
            // ClassCastException.
            return (OnlinePayResp) aspect.logController(new OrderDepositController$PrepayClosure(state)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Any throwable from the aspect or body escapes without wrapping, including checked
            // ones other than SQLException.
            throw rethrow(thrown);
        }
    }

    /**
     * Mirrors prepayBody but calls the service's pay; again the broadcast is sent only after pay
     * returns normally.
     */
    static final OnlinePayResp payBody(OrderDepositController controller, DepositPayReq depositPayReq,
            JoinPoint point) {
        try {
            OnlinePayResp onlinePayResp = controller.orderDepositPayService.pay(depositPayReq, RequestContext.getAccountId());
            controller.pushRemote.broadcastMessage(MessageEnum.ORDER_PAY_CHANGED, depositPayReq.getOrderId(),
                    RequestContext.getDeviceId());
            return onlinePayResp;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * 订金核销
     *
     * @param depositPayReq 订金核销请求信息
     * @return 订金核销处理结果
     * @throws SQLException
     */
    @MethodDoc(
            displayName = "订金核销",
            description = "在结账时，调用订金核销，确认订金额度扣减",
            params = @ParamDoc(
                    name = "depositPayReq",
                    type = OnaccountPrePayReq.class,
                    description = "订金核销请求信息",
                    requiredness = Requiredness.REQUIRED,
                    paramType = ParamType.REQUEST_BODY),
            returnType = OnlinePayResp.class,
            returnDescription = "订金核销处理结果",
            urls = "/api/v1/order/pay/deposit/pay",
            requestMethods = HttpMethod.POST
    )
    public OnlinePayResp pay(DepositPayReq depositPayReq) throws SQLException {
        try {
            JoinPoint point = Factory.makeJP(payJoinPoint, this, this, depositPayReq);
            ControllerRequestLogAspect aspect = ControllerRequestLogAspect.aspectOf();
            // Slot order must match OrderDepositController$PayClosure.run: controller, request,
            // join point.
            Object[] state = {this, depositPayReq, point};
            return (OnlinePayResp) aspect.logController(new OrderDepositController$PayClosure(state)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Same unwrapped pass-through as in prepay.
            throw rethrow(thrown);
        }
    }

    /**
     * Unlike the other bodies, this one receives the order id directly instead of reading it from
     * a request object, and the broadcast uses that same id.
     */
    static final OnlinePayResp payCancelBody(OrderDepositController controller, String orderId, int orderVersion,
            JoinPoint point) {
        try {
            OnlinePayResp onlinePayResp = controller.orderDepositPayService.payCancel(orderId, orderVersion, RequestContext.getAccountId());
            controller.pushRemote.broadcastMessage(MessageEnum.ORDER_PAY_CHANGED, orderId, RequestContext.getDeviceId());
            return onlinePayResp;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * 订金撤销
     *
     * @param orderId      订单号
     * @param orderVersion 订单版本
     * @return OnlinePayResp 定金撤销结果
     * @throws SQLException
     */
    @MethodDoc(
            displayName = "订金撤销",
            description = "结账页面撤销订金撤销",
            params = {
                    @ParamDoc(
                            name = "orderId",
                            type = String.class,
                            description = "订单号",
                            example = "124509372",
                            paramType = ParamType.REQUEST_PARAM),
                    @ParamDoc(
                            name = "orderVersion",
                            type = Integer.class,
                            description = "订单版本",
                            example = "123",
                            paramType = ParamType.REQUEST_PARAM)},
            returnType = OnlinePayResp.class,
            returnDescription = "订金撤销处理结果",
            owner = "developer1",
            urls = "/api/v1/order/pay/deposit/cancel",
            requestMethods = HttpMethod.POST
    )
    public OnlinePayResp payCancel(String orderId, int orderVersion) throws SQLException {
        try {
            // orderVersion is boxed because join point arguments are objects; for example 123
            // becomes an Integer here and is unboxed again in the closure.
            JoinPoint point = Factory.makeJP(payCancelJoinPoint, this, this, orderId, Conversions.intObject(orderVersion));
            ControllerRequestLogAspect aspect = ControllerRequestLogAspect.aspectOf();
            // Slot 2 holds the boxed version, matching the Conversions.intValue call in
            // OrderDepositController$PayCancelClosure.run.
            Object[] state = {this, orderId, Conversions.intObject(orderVersion), point};
            return (OnlinePayResp) aspect.logController(new OrderDepositController$PayCancelClosure(state)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Same unwrapped pass-through as the other endpoints.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without wrapping it, checked exceptions included.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so any throwable can be thrown from here; the method never
        // returns, and its RuntimeException return type only lets callers write throw rethrow(x).
        throw (T) thrown;
    }
}
