/*
 * Exposes the order payment endpoints: offline accounting pays and their refunds, online pays and
 * refunds in pre and result steps, and a sync of pay status with the cloud. Each runs through
 * AspectJ around advice. Each public method builds a JoinPoint from a static part set up in
 * ajc$preClinit, packs itself, the request and that join point into a closure, and returns what
 * ControllerRequestLogAspect.logController returns. Most static _aroundBody methods call
 * OrderPayService, some through a second closure given to DefaultTransactionAspect.invoke, and
 * then broadcast ORDER_PAY_CHANGED for the order. Throwables from either aspect are rethrown
 * unwrapped through sneakyThrow.
 */
package com.sankuai.sjst.rms.ls.order.api;

import com.meituan.servicecatalog.api.annotations.HttpMethod;
import com.meituan.servicecatalog.api.annotations.InterfaceDoc;
import com.meituan.servicecatalog.api.annotations.MethodDoc;
import com.meituan.servicecatalog.api.annotations.ParamDoc;
import com.meituan.servicecatalog.api.annotations.ParamType;
import com.sankuai.sjst.local.server.annotation.RestController;
import com.sankuai.sjst.local.server.db.aspectj.DefaultTransactionAspect;
import com.sankuai.sjst.local.server.utils.CollectionUtils;
import com.sankuai.sjst.local.server.utils.NumberUtils;
import com.sankuai.sjst.ls.log.ControllerRequestLogAspect;
import com.sankuai.sjst.rms.ls.common.context.RequestContext;
import com.sankuai.sjst.rms.ls.common.push.MessageEnum;
import com.sankuai.sjst.rms.ls.order.bo.OrderPay;
import com.sankuai.sjst.rms.ls.order.remote.PushRemote;
import com.sankuai.sjst.rms.ls.order.service.OrderPayService;
import com.sankuai.sjst.rms.ls.order.to.AccountingPayReq;
import com.sankuai.sjst.rms.ls.order.to.AccountingPayResp;
import com.sankuai.sjst.rms.ls.order.to.OfflinePayResp;
import com.sankuai.sjst.rms.ls.order.to.OnlinePayResp;
import com.sankuai.sjst.rms.ls.order.to.OnlinePayTO;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;
import com.sankuai.sjst.rms.ls.order.to.PayCancelReq;
import com.sankuai.sjst.rms.ls.order.to.PayQueryReq;
import com.sankuai.sjst.rms.ls.order.to.PayQueryResp;

import java.sql.SQLException;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.extern.slf4j.Slf4j;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * One instance serves all requests, so per-request data such as the account id and device id is
 * read from RequestContext inside each call and never kept in fields.
 */
@RestController
@Singleton
@Slf4j
@InterfaceDoc(
        scenarios = "订单支付流水相关接口",
        type = "restful",
        displayName = "订单支付接口",
        description = "订单支付接口",
        owner = "dev-a"
)
public class OrderPayController {

    /**
     * Each field is null until ajc$preClinit fills it from the static initializer. Parts named
     * "method-execution" describe this controller's public methods, and parts named "method-call"
     * describe the wrapped OrderPayService calls. Each makeJP call below reads one of them, so
     * they must be set before any request is handled.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private static JoinPoint.StaticPart ajc$tjp_1 = null;
    private static JoinPoint.StaticPart ajc$tjp_10 = null;
    private static JoinPoint.StaticPart ajc$tjp_11 = null;
    private static JoinPoint.StaticPart ajc$tjp_12 = null;
    private static JoinPoint.StaticPart ajc$tjp_13 = null;
    private static JoinPoint.StaticPart ajc$tjp_2 = null;
    private static JoinPoint.StaticPart ajc$tjp_3 = null;
    private static JoinPoint.StaticPart ajc$tjp_4 = null;
    private static JoinPoint.StaticPart ajc$tjp_5 = null;
    private static JoinPoint.StaticPart ajc$tjp_6 = null;
    private static JoinPoint.StaticPart ajc$tjp_7 = null;
    private static JoinPoint.StaticPart ajc$tjp_8 = null;
    private static JoinPoint.StaticPart ajc$tjp_9 = null;

    /**
     * Does the payment work for every endpoint. The static bodies reach it through their
     * controller argument because they have no this.
     */
    @Inject
    OrderPayService orderPayService;

    /**
     * Broadcasts ORDER_PAY_CHANGED with an order id and the RequestContext device id. Every
     * broadcast in this class comes after its service call returns, so a service call that throws
     * sends no push.
     */
    @Inject
    PushRemote pushRemote;

    static {
        // Must run before any request, because all fourteen static parts start as null and every
        // makeJP call reads one of them.
        ajc$preClinit();
    }

    // Static join point descriptions for the request-log and transaction aspects
    private static void ajc$preClinit() {
        // The factory is bound to this class. Each method signature is given as strings: declaring
        // type, method name, colon-separated parameter types and names, declared exception, and
        // return type.
        Factory factory = new Factory("OrderPayController.java", OrderPayController.class);
        ajc$tjp_0 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "batchDeleteOffLinePay",
                "com.sankuai.sjst.rms.ls.order.service.OrderPayService", "java.lang.String", "orderId",
                "java.sql.SQLException", "com.sankuai.sjst.rms.ls.order.to.OfflinePayResp"), 84);
        // The two parameters appear colon-joined in one string, as "payList:orderId", in the same
        // order that batchSaveOfflinePay_aroundBody2 receives them.
        ajc$tjp_1 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "batchSaveOfflinePay",
                "com.sankuai.sjst.rms.ls.order.service.OrderPayService", "java.util.List:java.lang.String",
                "payList:orderId", "java.sql.SQLException", "com.sankuai.sjst.rms.ls.order.to.OfflinePayResp"), 86);
        ajc$tjp_10 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "saveOnlinePay", "com.sankuai.sjst.rms.ls.order.api.OrderPayController",
                "com.sankuai.sjst.rms.ls.order.to.OnlinePayTO", "onlinePayTO", "",
                "com.sankuai.sjst.rms.ls.order.to.OnlinePayResp"), 247);
        ajc$tjp_11 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "offlinePay", "com.sankuai.sjst.rms.ls.order.api.OrderPayController",
                "com.sankuai.sjst.rms.ls.order.to.AccountingPayReq", "accountingPayReq", "java.sql.SQLException",
                "com.sankuai.sjst.rms.ls.order.to.AccountingPayResp"), 269);
        ajc$tjp_12 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "offlinePayCancel", "com.sankuai.sjst.rms.ls.order.api.OrderPayController",
                "com.sankuai.sjst.rms.ls.order.to.AccountingPayReq", "accountingPayReq", "java.sql.SQLException",
                "com.sankuai.sjst.rms.ls.order.to.AccountingPayResp"), 294);
        ajc$tjp_13 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "queryPayStatusAndUpdate",
                "com.sankuai.sjst.rms.ls.order.api.OrderPayController", "com.sankuai.sjst.rms.ls.order.to.PayQueryReq",
                "payQueryReq", "java.sql.SQLException", "com.sankuai.sjst.rms.ls.order.to.PayQueryResp"), 319);
        ajc$tjp_2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "saveOfflinePay", "com.sankuai.sjst.rms.ls.order.api.OrderPayController",
                "com.sankuai.sjst.rms.ls.order.to.OrderTO", "orderTO", "java.sql.SQLException",
                "com.sankuai.sjst.rms.ls.order.to.OfflinePayResp"), 81);
        ajc$tjp_3 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "preCancel", "com.sankuai.sjst.rms.ls.order.api.OrderPayController",
                "com.sankuai.sjst.rms.ls.order.to.PayCancelReq", "payCancelReq", "java.sql.SQLException",
                "com.sankuai.sjst.rms.ls.order.to.OnlinePayResp"), 120);
        // ajc$tjp_4 and ajc$tjp_5 share the name payCancel. The first describes the service call,
        // with accountId as a second parameter. The second describes this controller's own
        // one-parameter execution. Swapping them would give the aspects the wrong signature.
        ajc$tjp_4 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "payCancel", "com.sankuai.sjst.rms.ls.order.service.OrderPayService",
                "com.sankuai.sjst.rms.ls.order.to.PayCancelReq:java.lang.Integer", "payCancelReq:accountId",
                "java.sql.SQLException", "com.sankuai.sjst.rms.ls.order.to.OnlinePayResp"), 151);
        ajc$tjp_5 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "payCancel", "com.sankuai.sjst.rms.ls.order.api.OrderPayController",
                "com.sankuai.sjst.rms.ls.order.to.PayCancelReq", "payCancelReq", "java.sql.SQLException",
                "com.sankuai.sjst.rms.ls.order.to.OnlinePayResp"), 151);
        // The exception string for doPreOnlinePay is empty. This matches
        // doPreOnlinePay_aroundBody12, which calls the service with no try block.
        ajc$tjp_6 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "doPreOnlinePay", "com.sankuai.sjst.rms.ls.order.service.OrderPayService",
                "com.sankuai.sjst.rms.ls.order.to.OnlinePayTO:java.lang.Integer", "onlinePayTO:accountId", "",
                "com.sankuai.sjst.rms.ls.order.to.OnlinePayResp"), 183);
        ajc$tjp_7 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "preOnlinePay", "com.sankuai.sjst.rms.ls.order.api.OrderPayController",
                "com.sankuai.sjst.rms.ls.order.to.OnlinePayTO", "onlinePayTO", "",
                "com.sankuai.sjst.rms.ls.order.to.OnlinePayResp"), 182);
        // As with payCancel, ajc$tjp_8 is the two-parameter service call and ajc$tjp_9 is the
        // controller's one-parameter execution.
        ajc$tjp_8 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "onlinePay", "com.sankuai.sjst.rms.ls.order.service.OrderPayService",
                "com.sankuai.sjst.rms.ls.order.to.OnlinePayTO:java.lang.Integer", "onlinePayTO:accountId",
                "java.sql.SQLException", "com.sankuai.sjst.rms.ls.order.to.OnlinePayResp"), 215);
        ajc$tjp_9 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onlinePay", "com.sankuai.sjst.rms.ls.order.api.OrderPayController",
                "com.sankuai.sjst.rms.ls.order.to.OnlinePayTO", "onlinePayTO", "java.sql.SQLException",
                "com.sankuai.sjst.rms.ls.order.to.OnlinePayResp"), 215);
    }

    /**
     * The container builds the controller through this constructor and then fills the injected
     * fields, so orderPayService and pushRemote are still null while it runs.
     */
    @Inject
    public OrderPayController() {
    }

    /**
     * Outer body behind saveOfflinePay. It dereferences orderTO.getOrder() before any check, so
     * both orderTO and its order must be non-null. It picks delete or save by whether the order
     * carries pays, runs that choice inside DefaultTransactionAspect, then broadcasts.
     */
    static final OfflinePayResp saveOfflinePay_aroundBody4(OrderPayController controller, OrderTO orderTO,
            JoinPoint joinPoint) {
        try {
            log.info("save offline pay info begin, req = {}", orderTO);

            // The pay list decides the route. An empty list sends only the order id to
            // batchDeleteOffLinePay. A list with two entries sends that list and the order id to
            // batchSaveOfflinePay.
            OfflinePayResp resp;
            // 批量处理
            if (CollectionUtils.isEmpty(orderTO.getOrder().getPays())) {
                OrderPayService orderPayService = controller.orderPayService;
                String orderId = orderTO.getOrder().getOrderId();
                // The call join point's target is the service, not the controller, which matches
                // the method-call part ajc$tjp_0.
                JoinPoint callPoint = Factory.makeJP(ajc$tjp_0, controller, orderPayService, orderId);
                DefaultTransactionAspect aspect = DefaultTransactionAspect.aspectOf();
                // The element order matches the parameters of batchDeleteOffLinePay_aroundBody0:
                // controller, service, orderId, join point.
                Object[] args = {controller, orderPayService, orderId, callPoint};
                // The closure is linked to its join point before DefaultTransactionAspect.invoke
                // receives it. invoke returns Object, so the result is cast back to
                // OfflinePayResp.
                resp = (OfflinePayResp) aspect.invoke(new OrderPayController$AjcClosure1(args).linkClosureAndJoinPoint(4112));
            } else {
                OrderPayService orderPayService = controller.orderPayService;
                List<OrderPay> pays = orderTO.getOrder().getPays();
                String orderId = orderTO.getOrder().getOrderId();
                // pays is read once and used for both the join point and the closure arguments, so
                // both see the same list instance.
                JoinPoint callPoint = Factory.makeJP(ajc$tjp_1, controller, orderPayService, pays, orderId);
                DefaultTransactionAspect aspect = DefaultTransactionAspect.aspectOf();
                Object[] args = {controller, orderPayService, pays, orderId, callPoint};
                resp = (OfflinePayResp) aspect.invoke(new OrderPayController$AjcClosure3(args).linkClosureAndJoinPoint(4112));
            }
            // Runs only after the chosen transactional call has returned. It uses the request's
            // order id, not anything from resp.
            controller.pushRemote.broadcastMessage(MessageEnum.ORDER_PAY_CHANGED, orderTO.getOrder().getOrderId(), RequestContext.getDeviceId());
            return resp;
        } catch (Throwable throwable) {
            // 事务切面声明 Throwable：原样抛出
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Entry point for the save-offline endpoint. All of its work is in saveOfflinePay_aroundBody4,
     * reached through the request-log aspect.
     */
    @Deprecated
    @MethodDoc(
            displayName = "保存记账类支付信息",
            returnDescription = "离线支付处理结果",
            urls = "/api/v1/order/pay/save-offline",
            description = "保存记账类支付信息",
            requestMethods = HttpMethod.POST,
            returnType = OfflinePayResp.class,
            params = @ParamDoc(
                    name = "orderTO",
                    type = OrderTO.class,
                    description = "更新记账类支付信息，只用传orderId,version，List<OrderPayTO>",
                    paramType = ParamType.REQUEST_BODY
            ),
            owner = "dev-a"
    )
    public OfflinePayResp saveOfflinePay(OrderTO orderTO) throws SQLException {
        try {
            // For an execution join point, both this and target are the controller, and the
            // request is the only argument, as ajc$tjp_2 declares.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_2, this, this, orderTO);
            ControllerRequestLogAspect aspect = ControllerRequestLogAspect.aspectOf();
            // Three slots: controller, request, join point. This is the same layout
            // AjcClosure27.run unpacks for queryPayStatusAndUpdate.
            Object[] args = {this, orderTO, joinPoint};
            // logController returns Object, and the cast assumes the advised body produced an
            // OfflinePayResp.
            return (OfflinePayResp) aspect.logController(new OrderPayController$AjcClosure5(args)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // The catch takes Throwable because logController may throw one. sneakyThrow passes it
            // on unchanged, so callers can receive checked exceptions other than the declared
            // SQLException.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Inner transactional step for an order with no pays. Its parameters mirror the array built
     * for AjcClosure1 in saveOfflinePay_aroundBody4.
     */
    static final OfflinePayResp batchDeleteOffLinePay_aroundBody0(OrderPayController controller,
            OrderPayService service, String orderId, JoinPoint joinPoint) {
        try {
            // Any throwable from the service, including SQLException, is rethrown with its
            // original type.
            return service.batchDeleteOffLinePay(orderId);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Inner transactional step for an order with pays. payList is a raw List here and goes to the
     * service as it is.
     */
    static final OfflinePayResp batchSaveOfflinePay_aroundBody2(OrderPayController controller, OrderPayService service,
            List payList, String orderId, JoinPoint joinPoint) {
        try {
            return service.batchSaveOfflinePay(payList, orderId);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Outer body behind preCancel. Unlike payCancel, this service call does not go through
     * DefaultTransactionAspect. The account id comes straight from RequestContext, and the push
     * uses the request's order id.
     */
    static final OnlinePayResp preCancel_aroundBody6(OrderPayController controller, PayCancelReq payCancelReq,
            JoinPoint joinPoint) {
        try {
            OnlinePayResp resp = controller.orderPayService.preCancel(payCancelReq, RequestContext.getAccountId());
            controller.pushRemote.broadcastMessage(MessageEnum.ORDER_PAY_CHANGED, payCancelReq.getOrderId(), RequestContext.getDeviceId());
            return resp;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Starts an online refund by running preCancel_aroundBody6 through the request-log aspect with
     * AjcClosure7.
     */
    @MethodDoc(
            displayName = "发起在线退款",
            returnDescription = "在线退款处理结果",
            urls = "/api/v1/order/pay/cancel/pre",
            requestMethods = HttpMethod.POST,
            description = "发起在线退款",
            params = {
                    @ParamDoc(
                            name = "poiId",
                            type = Integer.class,
                            paramType = ParamType.REQUEST_PARAM,
                            description = "门店id"
                    ),
                    @ParamDoc(
                            name = "preCancelReq",
                            type = PayCancelReq.class,
                            paramType = ParamType.REQUEST_BODY,
                            description = "在线退款请求体"
                    ),
            },
            returnType = OnlinePayResp.class
    )
    public OnlinePayResp preCancel(PayCancelReq payCancelReq) throws SQLException {
        try {
            // ajc$tjp_3 is the execution part for this method. Its signature string lists one
            // parameter, payCancelReq.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_3, this, this, payCancelReq);
            ControllerRequestLogAspect aspect = ControllerRequestLogAspect.aspectOf();
            Object[] args = {this, payCancelReq, joinPoint};
            return (OnlinePayResp) aspect.logController(new OrderPayController$AjcClosure7(args)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Outer body behind payCancel. It reads the account id, runs service.payCancel inside
     * DefaultTransactionAspect through AjcClosure9, and broadcasts only after that returns.
     */
    static final OnlinePayResp payCancel_aroundBody10(OrderPayController controller, PayCancelReq payCancelReq,
            JoinPoint joinPoint) {
        try {
            OrderPayService orderPayService = controller.orderPayService;
            // Read once, so the join point and the closure arguments carry the same value. It goes
            // in as read from RequestContext, unlike in preOnlinePay.
            Integer accountId = RequestContext.getAccountId();
            JoinPoint callPoint = Factory.makeJP(ajc$tjp_4, controller, orderPayService, payCancelReq, accountId);
            DefaultTransactionAspect aspect = DefaultTransactionAspect.aspectOf();
            // The array order matches payCancel_aroundBody8: controller, service, request,
            // accountId, join point.
            Object[] args = {controller, orderPayService, payCancelReq, accountId, callPoint};
            OnlinePayResp resp = (OnlinePayResp) aspect.invoke(new OrderPayController$AjcClosure9(args)
                    .linkClosureAndJoinPoint(4112));
            // A refund that throws inside the transaction never reaches this push.
            controller.pushRemote.broadcastMessage(MessageEnum.ORDER_PAY_CHANGED, payCancelReq.getOrderId(), RequestContext.getDeviceId());
            return resp;
        } catch (Throwable throwable) {
            // 事务切面声明 Throwable：原样抛出
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Inner transactional step for payCancel. Its parameters mirror the array built in
     * payCancel_aroundBody10.
     */
    static final OnlinePayResp payCancel_aroundBody8(OrderPayController controller, OrderPayService service,
            PayCancelReq payCancelReq, Integer accountId, JoinPoint joinPoint) {
        try {
            return service.payCancel(payCancelReq, accountId);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Handles the result step of an online refund by running payCancel_aroundBody10 through the
     * request-log aspect with AjcClosure11.
     */
    @MethodDoc(
            displayName = "在线退款结果处理",
            returnDescription = "在线退款处理结果",
            urls = "/api/v1/order/pay/cancel",
            requestMethods = HttpMethod.POST,
            description = "在线退款结果处理",
            params = {
                    @ParamDoc(
                            name = "poiId",
                            type = Integer.class,
                            paramType = ParamType.REQUEST_PARAM,
                            description = "门店id"
                    ),
                    @ParamDoc(
                            name = "preCancelReq",
                            type = PayCancelReq.class,
                            paramType = ParamType.REQUEST_BODY,
                            description = "在线退款请求体"
                    ),
            },
            returnType = OnlinePayResp.class
    )
    public OnlinePayResp payCancel(PayCancelReq payCancelReq) throws SQLException {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_5, this, this, payCancelReq);
            ControllerRequestLogAspect aspect = ControllerRequestLogAspect.aspectOf();
            Object[] args = {this, payCancelReq, joinPoint};
            return (OnlinePayResp) aspect.logController(new OrderPayController$AjcClosure11(args)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Outer body behind preOnlinePay. It runs doPreOnlinePay inside DefaultTransactionAspect
     * through AjcClosure13, then broadcasts for the request's order id.
     */
    static final OnlinePayResp preOnlinePay_aroundBody14(OrderPayController controller, OnlinePayTO onlinePayTO,
            JoinPoint joinPoint) {
        try {
            // getIntegerValue is given 0 as its fallback argument, so the value handed to
            // doPreOnlinePay goes through that fallback. onlinePay and payCancel pass the
            // RequestContext value as read.
            Integer accountId = NumberUtils.getIntegerValue(RequestContext.getAccountId(), 0);
            OrderPayService orderPayService = controller.orderPayService;
            JoinPoint callPoint = Factory.makeJP(ajc$tjp_6, controller, orderPayService, onlinePayTO, accountId);
            DefaultTransactionAspect aspect = DefaultTransactionAspect.aspectOf();
            Object[] args = {controller, orderPayService, onlinePayTO, accountId, callPoint};
            OnlinePayResp resp = (OnlinePayResp) aspect.invoke(new OrderPayController$AjcClosure13(args)
                    .linkClosureAndJoinPoint(4112));
            // Reached only after the transactional call returns a response.
            controller.pushRemote.broadcastMessage(MessageEnum.ORDER_PAY_CHANGED, onlinePayTO.getOrderId(), RequestContext.getDeviceId());
            return resp;
        } catch (Throwable throwable) {
            // 事务切面声明 Throwable：原样抛出
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Starts an online pay by running preOnlinePay_aroundBody14 through the request-log aspect
     * with AjcClosure15.
     */
    @MethodDoc(
            displayName = "发起在线支付",
            returnDescription = "在线支付处理结果",
            urls = "/api/v1/order/pay/online/pre",
            requestMethods = HttpMethod.POST,
            description = "发起在线支付",
            params = {
                    @ParamDoc(
                            name = "poiId",
                            type = Integer.class,
                            paramType = ParamType.REQUEST_PARAM,
                            description = "门店id"
                    ),
                    @ParamDoc(
                            name = "onlinePayListTO",
                            type = OnlinePayTO.class,
                            paramType = ParamType.REQUEST_BODY,
                            description = "支付记录"
                    ),
            },
            returnType = OnlinePayResp.class
    )
    public OnlinePayResp preOnlinePay(OnlinePayTO onlinePayTO) {
        // This method declares no checked exception, yet sneakyThrow can still surface one thrown
        // by either aspect.
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_7, this, this, onlinePayTO);
            ControllerRequestLogAspect aspect = ControllerRequestLogAspect.aspectOf();
            Object[] args = {this, onlinePayTO, joinPoint};
            return (OnlinePayResp) aspect.logController(new OrderPayController$AjcClosure15(args)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Inner transactional step for preOnlinePay. It needs no sneakyThrow because doPreOnlinePay
     * declares no checked exception, as the empty exception string in ajc$tjp_6 also shows.
     */
    static final OnlinePayResp doPreOnlinePay_aroundBody12(OrderPayController controller, OrderPayService service,
            OnlinePayTO onlinePayTO, Integer accountId, JoinPoint joinPoint) {
        return service.doPreOnlinePay(onlinePayTO, accountId);
    }

    /**
     * Inner transactional step for onlinePay. Its parameters mirror the array built in
     * onlinePay_aroundBody18.
     */
    static final OnlinePayResp onlinePay_aroundBody16(OrderPayController controller, OrderPayService service,
            OnlinePayTO onlinePayTO, Integer accountId, JoinPoint joinPoint) {
        try {
            return service.onlinePay(onlinePayTO, accountId);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Outer body behind onlinePay. It has the same shape as payCancel_aroundBody10: account id, a
     * transactional call through AjcClosure17, then a broadcast.
     */
    static final OnlinePayResp onlinePay_aroundBody18(OrderPayController controller, OnlinePayTO onlinePayTO,
            JoinPoint joinPoint) {
        try {
            OrderPayService orderPayService = controller.orderPayService;
            // Taken from RequestContext as read, with no 0 fallback, unlike preOnlinePay.
            Integer accountId = RequestContext.getAccountId();
            JoinPoint callPoint = Factory.makeJP(ajc$tjp_8, controller, orderPayService, onlinePayTO, accountId);
            DefaultTransactionAspect aspect = DefaultTransactionAspect.aspectOf();
            Object[] args = {controller, orderPayService, onlinePayTO, accountId, callPoint};
            OnlinePayResp resp = (OnlinePayResp) aspect.invoke(new OrderPayController$AjcClosure17(args)
                    .linkClosureAndJoinPoint(4112));
            //推送刷新
            controller.pushRemote.broadcastMessage(MessageEnum.ORDER_PAY_CHANGED, onlinePayTO.getOrderId(), RequestContext.getDeviceId());
            return resp;
        } catch (Throwable throwable) {
            // 事务切面声明 Throwable：原样抛出
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Handles the result step of an online pay by running onlinePay_aroundBody18 through the
     * request-log aspect with AjcClosure19.
     */
    @MethodDoc(
            displayName = "在线支付结果处理",
            returnDescription = "在线支付处理结果",
            urls = "/api/v1/order/pay/online",
            requestMethods = HttpMethod.POST,
            description = "在线支付结果处理",
            params = {
                    @ParamDoc(
                            name = "poiId",
                            type = Integer.class,
                            paramType = ParamType.REQUEST_PARAM,
                            description = "门店id"
                    ),
                    @ParamDoc(
                            name = "onlinePayTO",
                            type = OnlinePayTO.class,
                            paramType = ParamType.REQUEST_BODY,
                            description = "支付请求"
                    ),
            },
            returnType = OnlinePayResp.class
    )
    public OnlinePayResp onlinePay(OnlinePayTO onlinePayTO) throws SQLException {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_9, this, this, onlinePayTO);
            ControllerRequestLogAspect aspect = ControllerRequestLogAspect.aspectOf();
            Object[] args = {this, onlinePayTO, joinPoint};
            return (OnlinePayResp) aspect.logController(new OrderPayController$AjcClosure19(args)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static final OnlinePayResp saveOnlinePay_aroundBody20(OrderPayController controller, OnlinePayTO onlinePayTO,
            JoinPoint joinPoint) {
        return null;
    }

    /**
     * Follows the same request-log pattern as the other endpoints, with ajc$tjp_10 and
     * AjcClosure21. No checked exception is declared.
     */
    @MethodDoc(
            displayName = "保存在线支付",
            returnDescription = "保存支付处理结果",
            urls = "/api/v1/order/pay/online/save",
            requestMethods = HttpMethod.POST,
            description = "保存在线支付",
            params = {
                    @ParamDoc(
                            name = "poiId",
                            type = Integer.class,
                            paramType = ParamType.REQUEST_PARAM,
                            description = "门店id"
                    ),
                    @ParamDoc(
                            name = "onlinePayListTO",
                            type = OnlinePayTO.class,
                            paramType = ParamType.REQUEST_BODY,
                            description = "支付记录"
                    ),
            },
            returnType = OnlinePayResp.class
    )
    public OnlinePayResp saveOnlinePay(OnlinePayTO onlinePayTO) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_10, this, this, onlinePayTO);
            ControllerRequestLogAspect aspect = ControllerRequestLogAspect.aspectOf();
            Object[] args = {this, onlinePayTO, joinPoint};
            return (OnlinePayResp) aspect.logController(new OrderPayController$AjcClosure21(args)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Outer body for accounting pays. It calls service.offlinePay directly, with no transaction
     * closure in this class, passing the RequestContext account id, then broadcasts for the
     * request's order id.
     */
    static final AccountingPayResp offlinePay_aroundBody22(OrderPayController controller,
            AccountingPayReq accountingPayReq, JoinPoint joinPoint) {
        try {
            AccountingPayResp resp = controller.orderPayService.offlinePay(accountingPayReq, RequestContext.getAccountId());
            controller.pushRemote.broadcastMessage(MessageEnum.ORDER_PAY_CHANGED, accountingPayReq.getOrderId(), RequestContext.getDeviceId());
            return resp;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Records an accounting pay by running offlinePay_aroundBody22 through the request-log aspect
     * with AjcClosure23.
     */
    @MethodDoc(
            displayName = "记账类支付",
            returnDescription = "记账类支付处理结果",
            urls = "/api/v1/order/pay/offline/save",
            requestMethods = HttpMethod.POST,
            description = "记账类支付",
            params = @ParamDoc(
                    name = "accountingPayReq",
                    type = AccountingPayReq.class,
                    paramType = ParamType.REQUEST_BODY,
                    description = "记账类支付请求信息"
            ),
            returnType = AccountingPayResp.class,
            owner = "dev-b"
    )
    public AccountingPayResp offlinePay(AccountingPayReq accountingPayReq) throws SQLException {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_11, this, this, accountingPayReq);
            ControllerRequestLogAspect aspect = ControllerRequestLogAspect.aspectOf();
            Object[] args = {this, accountingPayReq, joinPoint};
            return (AccountingPayResp) aspect.logController(new OrderPayController$AjcClosure23(args)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Outer body for refunding an accounting pay. It has the same shape as offlinePay_aroundBody22
     * but calls service.offlinePayCancel.
     */
    static final AccountingPayResp offlinePayCancel_aroundBody24(OrderPayController controller,
            AccountingPayReq accountingPayReq, JoinPoint joinPoint) {
        try {
            AccountingPayResp resp = controller.orderPayService.offlinePayCancel(accountingPayReq, RequestContext.getAccountId());
            controller.pushRemote.broadcastMessage(MessageEnum.ORDER_PAY_CHANGED, accountingPayReq.getOrderId(), RequestContext.getDeviceId());
            return resp;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Refunds an accounting pay by running offlinePayCancel_aroundBody24 through the request-log
     * aspect with AjcClosure25.
     */
    @MethodDoc(
            displayName = "记账类支付退款",
            returnDescription = "记账类支付退款处理结果",
            urls = "/api/v1/order/pay/offline/cancel",
            requestMethods = HttpMethod.POST,
            description = "记账类支付退款",
            params = @ParamDoc(
                    name = "accountingPayReq",
                    type = AccountingPayReq.class,
                    paramType = ParamType.REQUEST_BODY,
                    description = "记账类支付退款请求信息"
            ),
            returnType = AccountingPayResp.class,
            owner = "dev-b"
    )
    public AccountingPayResp offlinePayCancel(AccountingPayReq accountingPayReq) throws SQLException {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_12, this, this, accountingPayReq);
            ControllerRequestLogAspect aspect = ControllerRequestLogAspect.aspectOf();
            Object[] args = {this, accountingPayReq, joinPoint};
            return (AccountingPayResp) aspect.logController(new OrderPayController$AjcClosure25(args)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Outer body for the status sync. It passes only the request to the service, with no account
     * id, and broadcasts after every successful return whatever the response says.
     */
    static final PayQueryResp queryPayStatusAndUpdate_aroundBody26(OrderPayController controller,
            PayQueryReq payQueryReq, JoinPoint joinPoint) {
        try {
            PayQueryResp response = controller.orderPayService.queryPayStatusAndUpdate(payQueryReq);
            controller.pushRemote.broadcastMessage(MessageEnum.ORDER_PAY_CHANGED, payQueryReq.getOrderId(), RequestContext.getDeviceId());
            return response;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Syncs pay status by running queryPayStatusAndUpdate_aroundBody26 through the request-log
     * aspect with AjcClosure27.
     */
    @MethodDoc(
            displayName = "在线支付流水状态查询并更新",
            returnDescription = "支付流水状态结果",
            requestMethods = HttpMethod.POST,
            params = @ParamDoc(
                    name = "payQueryReq",
                    type = PayQueryReq.class,
                    paramType = ParamType.REQUEST_BODY,
                    description = "同步云端支付流水状态请求"
            ),
            returnType = PayQueryResp.class,
            owner = "dev-c",
            urls = "/api/v1/order/pay/result",
            description = "在线支付流水状态查询并更新，支持团购券、挂账、会员核销流水与云端支付状态一致"
    )
    public PayQueryResp queryPayStatusAndUpdate(PayQueryReq payQueryReq) throws SQLException {
        try {
            // ajc$tjp_13 is the execution part for this method, with payQueryReq as its only
            // argument.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_13, this, this, payQueryReq);
            ControllerRequestLogAspect aspect = ControllerRequestLogAspect.aspectOf();
            Object[] args = {this, payQueryReq, joinPoint};
            return (PayQueryResp) aspect.logController(new OrderPayController$AjcClosure27(args)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so the original object is thrown with
        // its own type and stack trace.
        throw (T) thrown;
    }
}
