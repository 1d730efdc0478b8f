/*
 * Exposes POST endpoints that apply goods operations to an order: retreat, urge, serve, unpack,
 * transfer, lined, weight, give, price, commission and cancel-retreat, each ending in a call to
 * OrderGoodsManager. Every public handler first builds a join point from a static part prepared
 * once in the class initializer. It then packs itself, its arguments and that join point into a
 * state array and gives ControllerRequestLogAspect.logController a closure over the array. When
 * the advice proceeds, the closure calls the matching static body method, which gets a BaseParam
 * from fromRequest and calls the manager.
 */
package com.sankuai.sjst.rms.ls.order.api;

import com.meituan.servicecatalog.api.annotations.HttpMethod;
import com.meituan.servicecatalog.api.annotations.InterfaceDoc;
import com.meituan.servicecatalog.api.annotations.MethodDoc;
import com.meituan.servicecatalog.api.annotations.ParamDoc;
import com.meituan.servicecatalog.api.annotations.ParamType;
import com.sankuai.sjst.local.server.annotation.RestController;
import com.sankuai.sjst.ls.log.ControllerRequestLogAspect;
import com.sankuai.sjst.rms.ls.order.manager.BaseParam;
import com.sankuai.sjst.rms.ls.order.manager.OrderGoodsManager;
import com.sankuai.sjst.rms.ls.order.to.GoodsCommissionModifyReq;
import com.sankuai.sjst.rms.ls.order.to.GoodsOperateReq;
import com.sankuai.sjst.rms.ls.order.to.GoodsPriceModifyReq;
import com.sankuai.sjst.rms.ls.order.to.GoodsTransferReq;
import com.sankuai.sjst.rms.ls.order.to.GoodsWeightModifyReq;

import java.sql.SQLException;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.apache.thrift.TException;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 菜品操作接口
 */
@RestController
@InterfaceDoc(displayName = "菜品操作接口", type = "restful", description = "菜品操作接口", scenarios = "菜品操作接口", owner = "developer1")
@Singleton
public class OrderGoodsController extends BaseController {
    // join point metadata used by the request logging aspect
    private static JoinPoint.StaticPart retreatStaticPart = null;
    private static JoinPoint.StaticPart urgeStaticPart = null;
    private static JoinPoint.StaticPart cancelRetreatStaticPart = null;
    private static JoinPoint.StaticPart serveStaticPart = null;
    private static JoinPoint.StaticPart unpackStaticPart = null;
    private static JoinPoint.StaticPart transferStaticPart = null;
    private static JoinPoint.StaticPart linedStaticPart = null;
    private static JoinPoint.StaticPart updateGoodsWeightStaticPart = null;
    private static JoinPoint.StaticPart giveStaticPart = null;
    private static JoinPoint.StaticPart modifyGoodsPriceStaticPart = null;
    private static JoinPoint.StaticPart updateGoodsCommissionStaticPart = null;

    /**
     * The static body methods reach this field through their controller argument, so it is
     * package-private rather than private. If injection has not happened, the manager call throws
     * a NullPointerException inside the advice, and the handler rethrows it unchanged.
     */
    @Inject
    OrderGoodsManager orderGoodsManager;

    static {
        // Static initializers and static field initializers run in textual order. This block
        // therefore runs after the "= null" initializers above. Moving it above those field
        // declarations would let them reset every static part to null, and each handler would then
        // pass null to makeJP.
        initStaticParts();
    }

    /**
     * Builds one method-execution static part per endpoint, eleven in all. Each part's signature
     * gives, as strings, the method name, declaring class, parameter types, parameter names,
     * thrown exceptions and return type. Multiple entries are joined with ':'. These strings, not
     * reflection, are what the join point reports as the signature, so they have to be edited by
     * hand whenever a handler's parameters, exceptions or return type change.
     */
    private static void initStaticParts() {
        // The factory is tied to this class. It is used only inside this method and is not kept
        // after the static parts are built.
        Factory factory = new Factory("OrderGoodsController.java", OrderGoodsController.class);
        retreatStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "retreat", "com.sankuai.sjst.rms.ls.order.api.OrderGoodsController",
                "com.sankuai.sjst.rms.ls.order.to.GoodsOperateReq", "operateReq", "java.sql.SQLException",
                "java.lang.Integer"), 77);
        urgeStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "urge", "com.sankuai.sjst.rms.ls.order.api.OrderGoodsController",
                "com.sankuai.sjst.rms.ls.order.to.GoodsOperateReq", "operateReq", "java.sql.SQLException",
                "java.lang.Integer"), 101);
        cancelRetreatStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "cancelRetreat", "com.sankuai.sjst.rms.ls.order.api.OrderGoodsController",
                "com.sankuai.sjst.rms.ls.order.to.GoodsOperateReq", "operateReq", "java.sql.SQLException",
                "java.lang.Integer"), 324);
        serveStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "serve", "com.sankuai.sjst.rms.ls.order.api.OrderGoodsController",
                "com.sankuai.sjst.rms.ls.order.to.GoodsOperateReq", "operateReq", "java.sql.SQLException",
                "java.lang.Integer"), 126);
        unpackStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "unpack", "com.sankuai.sjst.rms.ls.order.api.OrderGoodsController",
                "com.sankuai.sjst.rms.ls.order.to.GoodsOperateReq", "operateReq", "java.sql.SQLException",
                "java.lang.Integer"), 150);
        // transfer is the one endpoint whose throws clause also names TException, so its exception
        // list has two ':'-separated entries.
        transferStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "transfer", "com.sankuai.sjst.rms.ls.order.api.OrderGoodsController",
                "com.sankuai.sjst.rms.ls.order.to.GoodsTransferReq", "transferReq",
                "java.sql.SQLException:org.apache.thrift.TException", "java.lang.Integer"), 174);
        // lined has a second parameter, cancel, so the type list and the name list each hold two
        // entries in the same order as the method's parameters.
        linedStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "lined", "com.sankuai.sjst.rms.ls.order.api.OrderGoodsController",
                "com.sankuai.sjst.rms.ls.order.to.GoodsOperateReq:java.lang.Boolean", "operateReq:cancel",
                "java.sql.SQLException", "java.lang.Integer"), 203);
        updateGoodsWeightStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "updateGoodsWeight",
                "com.sankuai.sjst.rms.ls.order.api.OrderGoodsController",
                "com.sankuai.sjst.rms.ls.order.to.GoodsWeightModifyReq", "goodsWeightModifyReq",
                "java.sql.SQLException", "java.lang.Integer"), 227);
        giveStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "give", "com.sankuai.sjst.rms.ls.order.api.OrderGoodsController",
                "com.sankuai.sjst.rms.ls.order.to.GoodsOperateReq", "operateReq", "java.sql.SQLException",
                "java.lang.Integer"), 251);
        modifyGoodsPriceStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "modifyGoodsPrice", "com.sankuai.sjst.rms.ls.order.api.OrderGoodsController",
                "com.sankuai.sjst.rms.ls.order.to.GoodsPriceModifyReq", "goodsPriceModifyReq", "java.sql.SQLException",
                "java.lang.Integer"), 276);
        updateGoodsCommissionStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "updateGoodsCommission",
                "com.sankuai.sjst.rms.ls.order.api.OrderGoodsController",
                "com.sankuai.sjst.rms.ls.order.to.GoodsCommissionModifyReq", "goodsCommissionModifyReq",
                "java.sql.SQLException", "java.lang.Integer"), 300);
    }

    @Inject
    public OrderGoodsController() {
    }

    /**
     * Body of retreat, reached only through the closure that retreat hands to the aspect. It gets
     * a BaseParam from the current request and returns the manager's Integer unchanged. The
     * joinPoint parameter is not read; it comes in only because the closure forwards its whole
     * state.
     */
    static final Integer retreatBody(OrderGoodsController controller, GoodsOperateReq operateReq,
            JoinPoint joinPoint) throws SQLException {
        BaseParam param = controller.fromRequest();
        return controller.orderGoodsManager.retreat(operateReq, param);
    }

    @MethodDoc(
            returnValue = "2",
            displayName = "批量退菜",
            description = "退菜",
            params = {
                    @ParamDoc(name = "operateReq",
                            type = GoodsOperateReq.class,
                            description = "菜品操作请求",
                            paramType = ParamType.REQUEST_BODY)
            }
            ,returnDescription = "返回订单版本信息",owner = "developer1",
            urls = "/api/v1/order/goods/retreat",
            requestMethods = HttpMethod.POST)
    public Integer retreat(GoodsOperateReq operateReq) throws SQLException {
        try {
            // The controller is passed both as the executing object and as the target. operateReq
            // becomes the join point's single argument, which the logging advice can read through
            // getArgs.
            JoinPoint joinPoint = Factory.makeJP(retreatStaticPart, this, this, operateReq);
            ControllerRequestLogAspect aspect = ControllerRequestLogAspect.aspectOf();
            // The closure depends on this order: index 0 is the controller, 1 the request and 2
            // the join point. Adding a parameter means changing this array and the closure's casts
            // together.
            Object[] state = {this, operateReq, joinPoint};
            // runs the body through the request logging aspect
            return (Integer) aspect.logController(new OrderGoodsController$AjcClosure1(state)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            // Any Throwable goes through rethrow unchanged, including the manager's SQLException,
            // a ClassCastException from the Integer cast, or an exception raised by the advice
            // itself. The throw keyword is only there because rethrow never returns normally.
            throw rethrow(e);
        }
    }

    /**
     * Same shape as retreatBody, but it calls the manager's urge. fromRequest runs inside the
     * advice call, not before the join point is built.
     */
    static final Integer urgeBody(OrderGoodsController controller, GoodsOperateReq operateReq,
            JoinPoint joinPoint) throws SQLException {
        BaseParam param = controller.fromRequest();
        return controller.orderGoodsManager.urge(operateReq, param);
    }

    @MethodDoc(
            returnValue = "2",
            displayName = "批量催菜",
            description = "催菜",
            params = {
                    @ParamDoc(name = "operateReq",
                            type = GoodsOperateReq.class,
                            description = "菜品操作请求",
                            paramType = ParamType.REQUEST_BODY)
            }
            ,returnDescription = "返回订单版本信息",owner = "developer1",
            urls = "/api/v1/order/goods/urge",
            requestMethods = HttpMethod.POST)
    public Integer urge(GoodsOperateReq operateReq) throws SQLException {
        try {
            // This uses urgeStaticPart, so the aspect reports the urge signature. Copying a
            // handler without switching its static part would log the wrong method.
            JoinPoint joinPoint = Factory.makeJP(urgeStaticPart, this, this, operateReq);
            ControllerRequestLogAspect aspect = ControllerRequestLogAspect.aspectOf();
            Object[] state = {this, operateReq, joinPoint};
            // A new closure and state array are built on each call, so concurrent requests on the
            // singleton controller never share them.
            return (Integer) aspect.logController(new OrderGoodsController$AjcClosure3(state)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Delegates to the manager's serve with the request-derived BaseParam. The manager's Integer,
     * null included, is returned as is.
     */
    static final Integer serveBody(OrderGoodsController controller, GoodsOperateReq operateReq,
            JoinPoint joinPoint) throws SQLException {
        BaseParam param = controller.fromRequest();
        return controller.orderGoodsManager.serve(operateReq, param);
    }

    @MethodDoc(
            returnValue = "2",
            displayName = "批量起菜",
            description = "起菜",
            params = {
                    @ParamDoc(name = "operateReq",
                            type = GoodsOperateReq.class,
                            description = "菜品操作请求",
                            paramType = ParamType.REQUEST_BODY)
            }
            ,returnDescription = "返回订单版本信息",owner = "developer1",
            urls = "/api/v1/order/goods/serve",
            requestMethods = HttpMethod.POST)
    public Integer serve(GoodsOperateReq operateReq) throws SQLException {
        try {
            JoinPoint joinPoint = Factory.makeJP(serveStaticPart, this, this, operateReq);
            ControllerRequestLogAspect aspect = ControllerRequestLogAspect.aspectOf();
            Object[] state = {this, operateReq, joinPoint};
            // The cast assumes logController returns the value the closure returned. A null result
            // passes the cast and reaches the caller as null; any other non-Integer value fails
            // here and is rethrown below.
            return (Integer) aspect.logController(new OrderGoodsController$AjcClosure5(state)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Delegates to the manager's unpack. This body itself checks nothing about the goods' state,
     * so any such rule has to live in the manager.
     */
    static final Integer unpackBody(OrderGoodsController controller, GoodsOperateReq operateReq,
            JoinPoint joinPoint) throws SQLException {
        BaseParam param = controller.fromRequest();
        return controller.orderGoodsManager.unpack(operateReq, param);
    }

    @MethodDoc(
            returnValue = "2",
            displayName = "撤销打包（下单后的菜品才能撤销打包）",
            description = "撤销打包",
            params = {
                    @ParamDoc(name = "operateReq",
                            type = GoodsOperateReq.class,
                            description = "菜品操作请求",
                            paramType = ParamType.REQUEST_BODY)
            }
            ,returnDescription = "返回订单版本信息",owner = "developer2",
            urls = "/api/v1/order/goods/unpack",
            requestMethods = HttpMethod.POST)
    public Integer unpack(GoodsOperateReq operateReq) throws SQLException {
        try {
            JoinPoint joinPoint = Factory.makeJP(unpackStaticPart, this, this, operateReq);
            ControllerRequestLogAspect aspect = ControllerRequestLogAspect.aspectOf();
            Object[] state = {this, operateReq, joinPoint};
            // Each endpoint pairs with its own closure class. This one has to call unpackBody, or
            // the logged unpack signature would front a different operation.
            return (Integer) aspect.logController(new OrderGoodsController$AjcClosure7(state)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Unlike the other bodies, this one also declares TException, matching the manager's transfer.
     * fromRequest is evaluated as the second argument after transferReq, which has the same effect
     * as the local variable used in the other bodies.
     */
    static final Integer transferBody(OrderGoodsController controller, GoodsTransferReq transferReq,
            JoinPoint joinPoint) throws SQLException, TException {
        return controller.orderGoodsManager.transfer(transferReq, controller.fromRequest());
    }

    @MethodDoc(
            returnValue = "2",
            displayName = "批量转菜",
            description = "转菜",
            params = {
                    @ParamDoc(name = "operateReq",
                            type = GoodsTransferReq.class,
                            description = "菜品操作请求",
                            paramType = ParamType.REQUEST_BODY)
            }
            ,returnDescription = "返回订单版本信息",owner = "developer1",
            urls = "/api/v1/order/goods/transfer",
            requestMethods = HttpMethod.POST)
    public Integer transfer(GoodsTransferReq transferReq) throws SQLException, TException {
        try {
            // transferReq, not a GoodsOperateReq, is the join point argument and state slot 1, so
            // the closure for this endpoint has to cast slot 1 to GoodsTransferReq.
            JoinPoint joinPoint = Factory.makeJP(transferStaticPart, this, this, transferReq);
            ControllerRequestLogAspect aspect = ControllerRequestLogAspect.aspectOf();
            Object[] state = {this, transferReq, joinPoint};
            return (Integer) aspect.logController(new OrderGoodsController$AjcClosure9(state)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            // A TException from the manager also leaves through rethrow unchanged, consistent with
            // this handler's throws clause.
            throw rethrow(e);
        }
    }

    /**
     * cancel is forwarded exactly as received. A null Boolean reaches the manager as null, because
     * nothing here turns it into true or false.
     */
    static final Integer linedBody(OrderGoodsController controller, GoodsOperateReq operateReq, Boolean cancel,
            JoinPoint joinPoint) throws SQLException {
        BaseParam param = controller.fromRequest();
        return controller.orderGoodsManager.lined(operateReq, cancel, param);
    }

    @MethodDoc(
            returnValue = "2",
            displayName = "划菜",
            description = "划菜",
            params = {
                    @ParamDoc(name = "operateReq",
                            type = GoodsOperateReq.class,
                            description = "菜品操作请求",
                            paramType = ParamType.REQUEST_BODY),
                    @ParamDoc(name = "cancel",
                            type = Boolean.class,
                            description = "取消划菜 true-取消划菜 false-划菜",
                            paramType = ParamType.REQUEST_PARAM)
            }
            ,returnDescription = "返回订单版本信息",owner = "developer1",
            urls = "/api/v1/order/goods/lined",
            requestMethods = HttpMethod.POST)
    public Integer lined(GoodsOperateReq operateReq, Boolean cancel) throws SQLException {
        try {
            // Both operateReq and cancel become join point arguments, in parameter order. This is
            // the only endpoint whose join point carries two arguments.
            JoinPoint joinPoint = Factory.makeJP(linedStaticPart, this, this, operateReq, cancel);
            ControllerRequestLogAspect aspect = ControllerRequestLogAspect.aspectOf();
            // This is the only four-slot state array. cancel sits at index 2 and the join point
            // moves to index 3, so this endpoint's closure reads positions different from the
            // others.
            Object[] state = {this, operateReq, cancel, joinPoint};
            return (Integer) aspect.logController(new OrderGoodsController$AjcClosure11(state)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Delegates to the manager's updateGoodsWeight with the request-derived BaseParam and returns
     * its Integer unchanged.
     */
    static final Integer updateGoodsWeightBody(OrderGoodsController controller,
            GoodsWeightModifyReq goodsWeightModifyReq, JoinPoint joinPoint) throws SQLException {
        BaseParam param = controller.fromRequest();
        return controller.orderGoodsManager.updateGoodsWeight(goodsWeightModifyReq, param);
    }

    @MethodDoc(
            returnValue = "2",
            displayName = "更新菜品重量",
            description = "更新菜品重量",
            params = {
                    @ParamDoc(name = "goodsWeightModifyReq",
                            type = GoodsWeightModifyReq.class,
                            description = "菜品改重请求",
                            paramType = ParamType.REQUEST_BODY)
            }
            ,returnDescription = "返回订单版本信息",owner = "developer1",
            urls = "/api/v1/order/goods/weight/update",
            requestMethods = HttpMethod.POST)
    public Integer updateGoodsWeight(GoodsWeightModifyReq goodsWeightModifyReq) throws SQLException {
        try {
            // The weight request is the join point's sole argument, so the logging advice sees the
            // whole weight change request.
            JoinPoint joinPoint = Factory.makeJP(updateGoodsWeightStaticPart, this, this, goodsWeightModifyReq);
            ControllerRequestLogAspect aspect = ControllerRequestLogAspect.aspectOf();
            Object[] state = {this, goodsWeightModifyReq, joinPoint};
            return (Integer) aspect.logController(new OrderGoodsController$AjcClosure13(state)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Calls the manager's give. The closure AjcClosure15 reaches this through its run method,
     * passing the captured controller, request and join point in that order.
     */
    static final Integer giveBody(OrderGoodsController controller, GoodsOperateReq operateReq,
            JoinPoint joinPoint) throws SQLException {
        BaseParam param = controller.fromRequest();
        return controller.orderGoodsManager.give(operateReq, param);
    }

    @MethodDoc(
            returnValue = "2",
            displayName = "批量赠菜",
            description = "赠菜",
            params = {
                    @ParamDoc(name = "operateReq",
                            type = GoodsOperateReq.class,
                            description = "菜品操作请求",
                            paramType = ParamType.REQUEST_BODY)
            }
            ,returnDescription = "返回订单版本信息",owner = "developer3",
            urls = "/api/v1/order/goods/give",
            requestMethods = HttpMethod.POST)
    public Integer give(GoodsOperateReq operateReq) throws SQLException {
        try {
            JoinPoint joinPoint = Factory.makeJP(giveStaticPart, this, this, operateReq);
            ControllerRequestLogAspect aspect = ControllerRequestLogAspect.aspectOf();
            Object[] state = {this, operateReq, joinPoint};
            // AjcClosure15 casts slot 1 to GoodsOperateReq, which matches the operateReq stored
            // here.
            return (Integer) aspect.logController(new OrderGoodsController$AjcClosure15(state)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Delegates to the manager's modifyGoodsPrice. The request type is GoodsPriceModifyReq, so its
     * closure casts slot 1 to that type.
     */
    static final Integer modifyGoodsPriceBody(OrderGoodsController controller,
            GoodsPriceModifyReq goodsPriceModifyReq, JoinPoint joinPoint) throws SQLException {
        BaseParam param = controller.fromRequest();
        return controller.orderGoodsManager.modifyGoodsPrice(goodsPriceModifyReq, param);
    }

    @MethodDoc(
            returnValue = "2",
            displayName = "下单后改价",
            description = "修改已下单菜品的价格, 单价价格",
            params = {
                    @ParamDoc(name = "goodsPriceModifyReq",
                            type = GoodsPriceModifyReq.class,
                            description = "菜品改价请求",
                            paramType = ParamType.REQUEST_BODY)
            }
            ,returnDescription = "返回订单版本信息",owner = "developer1",
            urls = "/api/v1/order/goods/price/modify",
            requestMethods = HttpMethod.POST)
    public Integer modifyGoodsPrice(GoodsPriceModifyReq goodsPriceModifyReq) throws SQLException {
        try {
            JoinPoint joinPoint = Factory.makeJP(modifyGoodsPriceStaticPart, this, this, goodsPriceModifyReq);
            ControllerRequestLogAspect aspect = ControllerRequestLogAspect.aspectOf();
            Object[] state = {this, goodsPriceModifyReq, joinPoint};
            // AjcClosure17 unpacks this array and calls modifyGoodsPriceBody. Its run ignores the
            // args passed on proceed, so the advice cannot swap in a different request.
            return (Integer) aspect.logController(new OrderGoodsController$AjcClosure17(state)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Delegates to the manager's updateGoodsCommission with the request-derived BaseParam.
     */
    static final Integer updateGoodsCommissionBody(OrderGoodsController controller,
            GoodsCommissionModifyReq goodsCommissionModifyReq, JoinPoint joinPoint) throws SQLException {
        BaseParam param = controller.fromRequest();
        return controller.orderGoodsManager.updateGoodsCommission(goodsCommissionModifyReq, param);
    }

    @MethodDoc(
            returnValue = "2",
            displayName = "更新菜品提成人",
            description = "更新菜品提成人",
            params = {
                    @ParamDoc(name = "goodsWeightModifyReq",
                            type = GoodsWeightModifyReq.class,
                            description = "菜品改重请求",
                            paramType = ParamType.REQUEST_BODY)
            }
            ,returnDescription = "返回订单版本信息",owner = "developer4",
            urls = "/api/v1/order/goods/commission/update",
            requestMethods = HttpMethod.POST)
    public Integer updateGoodsCommission(GoodsCommissionModifyReq goodsCommissionModifyReq) throws SQLException {
        try {
            // The static part used here was built with GoodsCommissionModifyReq as its one
            // parameter type, which matches what is passed as the join point argument.
            JoinPoint joinPoint = Factory.makeJP(updateGoodsCommissionStaticPart, this, this,
                    goodsCommissionModifyReq);
            ControllerRequestLogAspect aspect = ControllerRequestLogAspect.aspectOf();
            Object[] state = {this, goodsCommissionModifyReq, joinPoint};
            // AjcClosure19 reads slot 1 as GoodsCommissionModifyReq, so this array has to keep the
            // commission request in that position.
            return (Integer) aspect.logController(new OrderGoodsController$AjcClosure19(state)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Delegates to the manager's cancelRetreat. It uses the same GoodsOperateReq type as retreat,
     * but its own static part and closure.
     */
    static final Integer cancelRetreatBody(OrderGoodsController controller, GoodsOperateReq operateReq,
            JoinPoint joinPoint) throws SQLException {
        BaseParam param = controller.fromRequest();
        return controller.orderGoodsManager.cancelRetreat(operateReq, param);
    }

    @MethodDoc(
            returnValue = "2",
            displayName = "取消退菜",
            description = "取消退菜",
            params = {
                    @ParamDoc(name = "operateReq",
                            type = GoodsOperateReq.class,
                            description = "取消退菜请求",
                            paramType = ParamType.REQUEST_BODY)
            }
            , returnDescription = "返回订单版本信息", owner = "developer1",
            urls = "/api/v1/order/goods/retreat/cancel",
            requestMethods = HttpMethod.POST)
    public Integer cancelRetreat(GoodsOperateReq operateReq) throws SQLException {
        try {
            JoinPoint joinPoint = Factory.makeJP(cancelRetreatStaticPart, this, this, operateReq);
            ControllerRequestLogAspect aspect = ControllerRequestLogAspect.aspectOf();
            Object[] state = {this, operateReq, joinPoint};
            // Pairs with AjcClosure21, whose run casts the same three positions and calls
            // cancelRetreatBody.
            return (Integer) aspect.logController(new OrderGoodsController$AjcClosure21(state)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    // rethrows any throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no check happens at run time. A checked
        // exception such as SQLException can therefore leave a method whose signature only allows
        // it through its own throws clause. The RuntimeException return type is never produced; it
        // exists so callers can write throw rethrow(e).
        throw (T) thrown;
    }
}
