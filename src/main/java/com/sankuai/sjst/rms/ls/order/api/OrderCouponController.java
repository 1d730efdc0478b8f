/*
 * Serves four REST endpoints that redeem or cancel coupons on an order, and routes each call
 * through ControllerRequestLogAspect before any work is done. A public method builds a JoinPoint
 * from a signature prepared at class load. It packs this, the request and that join point into an
 * array and hands logController a closure over it. When the aspect proceeds, the closure calls the
 * matching static body. That body asks OrderCouponService to do the work with the account id from
 * RequestContext, then broadcasts ORDER_PAY_CHANGED when the request names an order. Any throwable
 * from either layer reaches the caller unchanged.
 */
package com.sankuai.sjst.rms.ls.order.api;

import com.meituan.servicecatalog.api.annotations.HttpMethod;
import com.meituan.servicecatalog.api.annotations.InterfaceDoc;
import com.meituan.servicecatalog.api.annotations.MethodDoc;
import com.meituan.servicecatalog.api.annotations.ParamDoc;
import com.meituan.servicecatalog.api.annotations.ParamType;
import com.meituan.servicecatalog.api.annotations.Requiredness;
import com.sankuai.sjst.local.server.annotation.RestController;
import com.sankuai.sjst.local.server.utils.StringUtils;
import com.sankuai.sjst.ls.log.ControllerRequestLogAspect;
import com.sankuai.sjst.rms.ls.common.context.RequestContext;
import com.sankuai.sjst.rms.ls.common.exception.CloudTimeoutException;
import com.sankuai.sjst.rms.ls.common.push.MessageEnum;
import com.sankuai.sjst.rms.ls.order.remote.PushRemote;
import com.sankuai.sjst.rms.ls.order.service.OrderCouponService;
import com.sankuai.sjst.rms.ls.order.to.CouponPayBatchCancelReq;
import com.sankuai.sjst.rms.ls.order.to.CouponPayBatchCancelResp;
import com.sankuai.sjst.rms.ls.order.to.CouponPayCancelReq;
import com.sankuai.sjst.rms.ls.order.to.CouponPayReq;
import com.sankuai.sjst.rms.ls.order.to.CouponPayReqV2;
import com.sankuai.sjst.rms.ls.order.to.CouponPayResp;
import com.sankuai.sjst.rms.ls.order.to.CouponPayRespV2;

import java.sql.SQLException;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.extern.slf4j.Slf4j;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@InterfaceDoc(
        displayName = "团购券接口",
        type = "restful",
        description = "挂账接口主要包括团购券核销、团购券撤销等接口",
        scenarios = "团购券接口",
        owner = "zhangsan"
)
@Singleton
@Slf4j
@RestController
public class OrderCouponController {

    /**
     * Holds one static signature per public endpoint, filled by ajc$preClinit during class
     * initialisation. tjp_0 is v1 pay, tjp_1 is V2 pay, tjp_2 is payCancel and tjp_3 is
     * payBatchCancel.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private static JoinPoint.StaticPart ajc$tjp_1 = null;
    private static JoinPoint.StaticPart ajc$tjp_2 = null;
    private static JoinPoint.StaticPart ajc$tjp_3 = null;

    /**
     * Every body method uses this field to broadcast ORDER_PAY_CHANGED, and only after the service
     * call has returned.
     */
    @Inject
    PushRemote pushRemote;
    /**
     * Does the actual coupon pay and cancel work. Each body passes it the request together with
     * the caller's account id taken from RequestContext.
     */
    @Inject
    OrderCouponService orderCouponService;

    static {
        // The signatures are filled here, before any instance can exist, so the public methods
        // never build a join point from a null signature.
        ajc$preClinit();
    }

    // Join point signatures used by the request log aspect
    private static void ajc$preClinit() {
        Factory factory = new Factory("OrderCouponController.java", OrderCouponController.class);
        // The method signature lists modifier "1" (public), method name, declaring type, parameter
        // type and name, declared exceptions joined by colons, and return type.
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "pay", "com.sankuai.sjst.rms.ls.order.api.OrderCouponController",
                "com.sankuai.sjst.rms.ls.order.to.CouponPayReq", "couponPayReq",
                "java.sql.SQLException:com.sankuai.sjst.rms.ls.common.exception.CloudTimeoutException",
                "com.sankuai.sjst.rms.ls.order.to.CouponPayResp"), 78);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "pay", "com.sankuai.sjst.rms.ls.order.api.OrderCouponController",
                "com.sankuai.sjst.rms.ls.order.to.CouponPayReqV2", "couponPayReqV2",
                "java.sql.SQLException:com.sankuai.sjst.rms.ls.common.exception.CloudTimeoutException",
                "com.sankuai.sjst.rms.ls.order.to.CouponPayRespV2"), 106);
        // Both cancel signatures list only SQLException because payCancel and payBatchCancel
        // declare no CloudTimeoutException.
        ajc$tjp_2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "payCancel", "com.sankuai.sjst.rms.ls.order.api.OrderCouponController",
                "com.sankuai.sjst.rms.ls.order.to.CouponPayCancelReq", "couponPayCancelReq", "java.sql.SQLException",
                "java.lang.Integer"), 134);
        ajc$tjp_3 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "payBatchCancel", "com.sankuai.sjst.rms.ls.order.api.OrderCouponController",
                "com.sankuai.sjst.rms.ls.order.to.CouponPayBatchCancelReq", "couponPayBatchCancelReq",
                "java.sql.SQLException", "com.sankuai.sjst.rms.ls.order.to.CouponPayBatchCancelResp"), 162);
    }
    
    /**
     * JSR-330 uses this no-argument constructor to build the singleton, and the injected fields
     * are set after it returns.
     */
    @Inject
    public OrderCouponController() {
    }

    /**
     * Runs the v1 redemption once the aspect proceeds. The service call comes first, so if it
     * throws, no broadcast is sent and the throwable goes out through rethrow.
     */
    static final CouponPayResp pay_aroundBody0(OrderCouponController controller, CouponPayReq couponPayReq, JoinPoint point) {
        try {
            CouponPayResp resp = controller.orderCouponService.couponPay(couponPayReq, RequestContext.getAccountId());
            // Only a request whose order id passes StringUtils.isNotBlank triggers a push, so a
            // coupon paid without an order reports no change.
            if (StringUtils.isNotBlank(couponPayReq.getOrderId())) {
                controller.pushRemote.broadcastMessage(MessageEnum.ORDER_PAY_CHANGED, couponPayReq.getOrderId(), RequestContext.getDeviceId());
            }
            return resp;
        } catch (Throwable thrown) {
            // Nothing is wrapped: the original throwable, checked or not, propagates back into the
            // aspect's proceed call.
            throw rethrow(thrown);
        }
    }

    @MethodDoc(
            displayName = "团购券核销",
            description = "在结账-支付采用团购券核销，获取团购券信息后，确认消费团购券时调用团购券核销",
            params = @ParamDoc(
                    name = "couponPayReq",
                    type = CouponPayReq.class,
                    description = "团购券核销请求信息",
                    requiredness = Requiredness.REQUIRED,
                    paramType = ParamType.REQUEST_BODY
            ),
            returnType = CouponPayResp.class,
            returnDescription = "团购券核销返回信息",
            urls = "/api/v1/order/pay/coupon",
            requestMethods = HttpMethod.POST
    )
    public CouponPayResp pay(CouponPayReq couponPayReq) throws SQLException, CloudTimeoutException {
        try {
            // Binds this as both executing and target object and the request as the only argument.
            // The v1 signature tjp_0 is used so the aspect logs the right overload.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, couponPayReq);
            ControllerRequestLogAspect aspect = ControllerRequestLogAspect.aspectOf();
            // The element order must match what the closure's run method casts: controller,
            // request, join point.
            Object[] os = {this, couponPayReq, point};
            // logController decides when to proceed into pay_aroundBody0, and its return value is
            // cast back to CouponPayResp. A result of another type from the aspect would fail here
            // with ClassCastException.
            return (CouponPayResp) aspect.logController(new OrderCouponController$AjcClosure1(os)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // logController is typed to throw Throwable, so rethrow lets this method still declare
            // only SQLException and CloudTimeoutException.
            throw rethrow(thrown);
        }
    }

    static final CouponPayRespV2 pay_aroundBody2(OrderCouponController controller, CouponPayReqV2 couponPayReq, JoinPoint point) {
        try {
            // Same flow as v1 except that the service's V2 pay method is called and a
            // CouponPayRespV2 comes back.
            CouponPayRespV2 resp = controller.orderCouponService.couponPayV2(couponPayReq, RequestContext.getAccountId());
            if (StringUtils.isNotBlank(couponPayReq.getOrderId())) {
                controller.pushRemote.broadcastMessage(MessageEnum.ORDER_PAY_CHANGED, couponPayReq.getOrderId(), RequestContext.getDeviceId());
            }
            return resp;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @MethodDoc(
            displayName = "团购券核销V2",
            description = "团购菜品券和团购代金券",
            params = @ParamDoc(
                    name = "CouponPayRespV2",
                    type = CouponPayReqV2.class,
                    description = "团购券核销请求信息",
                    requiredness = Requiredness.REQUIRED,
                    paramType = ParamType.REQUEST_BODY
            ),
            returnType = CouponPayRespV2.class,
            returnDescription = "团购券核销返回信息",
            urls = "/api/v2/order/pay/coupon",
            requestMethods = HttpMethod.POST
    )
    public CouponPayRespV2 pay(CouponPayReqV2 couponPayReq) throws SQLException, CloudTimeoutException {
        try {
            // tjp_1 is used rather than tjp_0 so the join point describes the V2 overload taking
            // CouponPayReqV2.
            JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, couponPayReq);
            ControllerRequestLogAspect aspect = ControllerRequestLogAspect.aspectOf();
            Object[] os = {this, couponPayReq, point};
            // AjcClosure3 routes the proceed call to pay_aroundBody2, the V2 body.
            return (CouponPayRespV2) aspect.logController(new OrderCouponController$AjcClosure3(os)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final Integer payCancel_aroundBody4(OrderCouponController controller, CouponPayCancelReq couponPayCancelReq,
            JoinPoint point) {
        try {
            // The Integer from the cancel service is returned as is once the optional broadcast
            // has been sent.
            Integer result = controller.orderCouponService.couponPayCancel(couponPayCancelReq, RequestContext.getAccountId());
            if (StringUtils.isNotBlank(couponPayCancelReq.getOrderId())) {
                controller.pushRemote.broadcastMessage(MessageEnum.ORDER_PAY_CHANGED, couponPayCancelReq.getOrderId(), RequestContext.getDeviceId());
            }
            return result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @MethodDoc(
            displayName = "团购券撤销",
            description = "结账页面或者团购券历史查询页面撤销团购券",
            params = @ParamDoc(name = "couponPayCancelReq", type = CouponPayCancelReq.class, description = "团购券撤销请求信息", requiredness = Requiredness.REQUIRED, paramType = ParamType.REQUEST_BODY),
            returnType = Integer.class,
            returnDescription = "返回订单新版本号",
            urls = "/api/v1/order/pay/coupon/cancel",
            requestMethods = HttpMethod.POST
    )
    public Integer payCancel(CouponPayCancelReq couponPayCancelReq) throws SQLException {
        try {
            // tjp_2 is the payCancel signature, and the cancel request is the single argument.
            JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this, couponPayCancelReq);
            ControllerRequestLogAspect aspect = ControllerRequestLogAspect.aspectOf();
            Object[] os = {this, couponPayCancelReq, point};
            // AjcClosure5 routes the proceed call to payCancel_aroundBody4.
            return (Integer) aspect.logController(new OrderCouponController$AjcClosure5(os)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Only SQLException is declared, yet rethrow still lets any other checked throwable
            // from the aspect escape unwrapped.
            throw rethrow(thrown);
        }
    }

    static final CouponPayBatchCancelResp payBatchCancel_aroundBody6(OrderCouponController controller,
            CouponPayBatchCancelReq couponPayBatchCancelReq, JoinPoint point) {
        try {
            // One service call handles the whole batch, and its response is returned after the
            // push.
            CouponPayBatchCancelResp resp = controller.orderCouponService.couponPayBatchCancel(couponPayBatchCancelReq, RequestContext.getAccountId());
            // The batch request carries a single order id, so at most one broadcast is sent per
            // call, however many coupons are in the batch.
            if (StringUtils.isNotBlank(couponPayBatchCancelReq.getOrderId())) {
                controller.pushRemote.broadcastMessage(MessageEnum.ORDER_PAY_CHANGED, couponPayBatchCancelReq.getOrderId(), RequestContext.getDeviceId());
            }
            return resp;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @MethodDoc(
            displayName = "团购券批量撤销",
            description = "团购券批量撤销",
            params = @ParamDoc(
                    name = "couponPayBatchCancelReq",
                    type = CouponPayBatchCancelReq.class,
                    description = "团购券批量撤销请求信息",
                    requiredness = Requiredness.REQUIRED,
                    paramType = ParamType.REQUEST_BODY
            ),
            returnType = CouponPayBatchCancelResp.class,
            returnDescription = "批量撤销结果",
            urls = "/api/v1/order/pay/coupons/cancel",
            requestMethods = HttpMethod.POST
    )
    public CouponPayBatchCancelResp payBatchCancel(CouponPayBatchCancelReq couponPayBatchCancelReq) throws SQLException {
        try {
            // tjp_3 is the batch cancel signature, and the batch request is the single argument.
            JoinPoint point = Factory.makeJP(ajc$tjp_3, this, this, couponPayBatchCancelReq);
            ControllerRequestLogAspect aspect = ControllerRequestLogAspect.aspectOf();
            Object[] os = {this, couponPayBatchCancelReq, point};
            // AjcClosure7 routes the proceed call to payBatchCancel_aroundBody6, and the cast
            // expects a CouponPayBatchCancelResp back.
            return (CouponPayBatchCancelResp) aspect.logController(new OrderCouponController$AjcClosure7(os)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The unchecked cast to T lets any checked throwable escape without a declaration. This method
     * never returns normally. The RuntimeException return type lets callers write "throw
     * rethrow(...)", so the compiler treats the catch branch as ending there.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T erases to its bound Throwable, so this cast never fails at run time and the throwable
        // leaves with its original type.
        throw (T) thrown;
    }
}
