/*
 * Order amount endpoints: calculate forwards a parameter object to CalculateManager.calculate and
 * logs before and after, and changeCheck passes payments, receivable and paid amounts to
 * OrderUtils.changeCheck for a change check at checkout. Both public methods follow the same path:
 * build a JoinPoint from a static signature, pack this, the argument and the JoinPoint into a
 * state array, and pass a closure to ControllerRequestLogAspect.logController; the closure's run
 * calls the static aroundBody method. Exceptions from that path are rethrown unwrapped through
 * rethrow.
 */
package com.sankuai.sjst.rms.ls.order.api;

import com.meituan.servicecatalog.api.annotations.HttpMethod;
import com.meituan.servicecatalog.api.annotations.MethodDoc;
import com.meituan.servicecatalog.api.annotations.ParamDoc;
import com.meituan.servicecatalog.api.annotations.ParamType;
import com.sankuai.sjst.local.server.annotation.RestController;
import com.sankuai.sjst.ls.log.ControllerRequestLogAspect;
import com.sankuai.sjst.rms.ls.common.exception.RmsException;
import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;
import com.sankuai.sjst.rms.ls.order.common.OrderChangeCheckParam;
import com.sankuai.sjst.rms.ls.order.common.OrderChangeCheckResult;
import com.sankuai.sjst.rms.ls.order.util.OrderUtils;
import com.sankuai.sjst.rms.order.calculator.CalculateManager;
import com.sankuai.sjst.rms.order.calculator.calculate.OrderCalculateParam;
import com.sankuai.sjst.rms.order.calculator.calculate.OrderCalculateResult;

import java.util.ArrayList;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.extern.slf4j.Slf4j;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 金额计算
 */
@Singleton
@Slf4j
@RestController
public class OrderCalculateController {

    /**
     * Signature for calculate; index 1 below holds changeCheck. Both are set by ajc$preClinit
     * during class initialization.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private static JoinPoint.StaticPart ajc$tjp_1 = null;

    static {
        // Runs after the "= null" initializers above, as static initializers run in textual order,
        // so these assignments are the ones that stay.
        ajc$preClinit();
    }

    // join point signatures handed to the request log aspect
    private static void ajc$preClinit() {
        Factory factory = new Factory("OrderCalculateController.java", OrderCalculateController.class);
        // The empty exception string records that calculate declares no checked exceptions.
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "calculate", "com.sankuai.sjst.rms.ls.order.api.OrderCalculateController",
                "com.sankuai.sjst.rms.order.calculator.calculate.OrderCalculateParam", "param", "",
                "com.sankuai.sjst.rms.order.calculator.calculate.OrderCalculateResult"), 44);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "changeCheck", "com.sankuai.sjst.rms.ls.order.api.OrderCalculateController",
                "com.sankuai.sjst.rms.ls.order.common.OrderChangeCheckParam", "param", "",
                "com.sankuai.sjst.rms.ls.order.common.OrderChangeCheckResult"), 70);
    }

    @Inject
    public OrderCalculateController() {}

    /**
     * No try here: exceptions from CalculateManager.calculate propagate directly to the closure
     * and the advice.
     */
    static final OrderCalculateResult calculate_aroundBody0(OrderCalculateController controller,
            OrderCalculateParam orderCalculateParam, JoinPoint point) {
        // Param and result go through SLF4J placeholders, so their toString runs only when info
        // logging is enabled.
        log.info("begin to calculate order " + "begin, param= {}", orderCalculateParam);
        OrderCalculateResult calculateResult = CalculateManager.calculate(orderCalculateParam);
        log.info("calculate order end, result = {}", calculateResult);
        return calculateResult;
    }

    /**
     * 计算接口
     *
     * @param orderCalculateParam 入参
     * @return 统计结果
     */
    public OrderCalculateResult calculate(OrderCalculateParam orderCalculateParam) {
        try {
            // Target and this are both the controller; the single argument becomes the JoinPoint's
            // argument list.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, orderCalculateParam);
            ControllerRequestLogAspect aspect = ControllerRequestLogAspect.aspectOf();
            // Slot order must match the casts of the closure that runs calculate_aroundBody0.
            Object[] state = {this, orderCalculateParam, point};
            return (OrderCalculateResult) aspect.logController(new OrderCalculateController$AjcClosure1(state)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final OrderChangeCheckResult changeCheck_aroundBody2(OrderCalculateController controller,
            OrderChangeCheckParam orderChangeCheckParam, JoinPoint point) {
        // A null body is rejected before any field access with ExceptionCode.VALUE_NOT_EMPTY;
        // RmsException is thrown without a throws clause, so it is unchecked.
        if (orderChangeCheckParam == null) {
            throw new RmsException(ExceptionCode.VALUE_NOT_EMPTY, "请求");
        }
        // The three fields are read here and passed as they are; this method makes no null check
        // on them.
        OrderChangeCheckResult orderChangeCheckResult =
                OrderUtils.changeCheck(orderChangeCheckParam.getOrderPays(), orderChangeCheckParam.getReceivable(),
                        orderChangeCheckParam.getPayed());
        // A null block list becomes an empty ArrayList, so the client receives [] in place of
        // null.
        if (orderChangeCheckResult.getBlockPayTypeList() == null) {
            orderChangeCheckResult.setBlockPayTypeList(new ArrayList<>());
        }
        return orderChangeCheckResult;
    }

    /**
     * 结账时找零判断
     *
     * @param orderChangeCheckParam 请求入参
     * @return 返回找零结果
     */
    @MethodDoc(displayName = "结账时找零逻辑判断",
            description = "结账时找零逻辑判断，用于ios服务员使用",
            params = {
                    @ParamDoc(name = "orderChangeCheckParam", type = OrderChangeCheckParam.class, description = "找零判断请求", paramType = ParamType.REQUEST_BODY)
            },
            returnDescription = "返回找零判断结果",
            owner = "author-c",
            urls = "/api/v1/orders/changeCheck",
            requestMethods = HttpMethod.POST)
    public OrderChangeCheckResult changeCheck(OrderChangeCheckParam orderChangeCheckParam) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, orderChangeCheckParam);
            // Same three-slot layout as calculate; OrderCalculateController$AjcClosure3 casts slot
            // 1 to OrderChangeCheckParam.
            ControllerRequestLogAspect aspect = ControllerRequestLogAspect.aspectOf();
            Object[] state = {this, orderChangeCheckParam, point};
            // The advice's Object result is cast to OrderChangeCheckResult, so any other result
            // type would fail this cast.
            return (OrderChangeCheckResult) aspect.logController(new OrderCalculateController$AjcClosure3(state)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // The RmsException for a null body leaves here with its own type, not wrapped.
            throw rethrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked. T becomes RuntimeException at the call sites, so exceptions leave
        // unwrapped, and the return type lets callers write "throw rethrow(...)".
        throw (T) thrown;
    }

}
