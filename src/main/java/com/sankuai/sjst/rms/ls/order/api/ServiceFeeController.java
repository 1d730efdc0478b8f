/*
 * Exposes two POST endpoints that change an order's service fee and return the manager's int
 * result, each routed through ControllerRequestLogAspect. A public method builds a JoinPoint from
 * a static part created once in the class initializer. It packs the controller, the request and
 * that join point into an array and hands an around closure to logController. The static body
 * method gets a BaseParam from fromRequest and delegates to OrderServiceFeeManager. Any throwable
 * passes back out unchanged through rethrow.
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
import com.sankuai.sjst.rms.ls.order.manager.OrderServiceFeeManager;
import com.sankuai.sjst.rms.ls.order.to.ServiceFeeOperateReq;
import com.sankuai.sjst.rms.ls.order.to.StopTimeServiceFeeReq;

import java.sql.SQLException;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.extern.slf4j.Slf4j;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * 订单服务费 controller
 */
@Singleton
@InterfaceDoc(
        displayName = "订单服务费接口",
        type = "restful",
        description = "订单服务费接口，包括服务费的启用或撤销",
        scenarios = "订单服务费接口，包括服务费的启用或撤销",
        owner = "apiowner"
)
@RestController
@Slf4j
public class ServiceFeeController extends BaseController {

    /**
     * Both static parts stay null until the static initializer fills them, and each public
     * endpoint reads its own one to build a JoinPoint.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private static JoinPoint.StaticPart ajc$tjp_1 = null;

    /**
     * Manager that performs the fee update and the timed-fee stop; both body methods reach it
     * through the controller argument they are given.
     */
    @Inject
    OrderServiceFeeManager orderServiceFeeManager;

    static {
        // Runs once when the class is initialized, before any instance exists, so the static parts
        // are ready for the first request.
        ajc$preClinit();
    }

    // join point descriptions handed to the request log aspect
    private static void ajc$preClinit() {
        Factory factory = new Factory("ServiceFeeController.java", ServiceFeeController.class);
        // The method name, declaring type, parameter type and name, declared exceptions and return
        // type describe updateServiceFee to the aspect through the JoinPoint.
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "updateServiceFee", "com.sankuai.sjst.rms.ls.order.api.ServiceFeeController",
                "com.sankuai.sjst.rms.ls.order.to.ServiceFeeOperateReq", "serviceFeeOperateReq",
                "com.sankuai.sjst.rms.ls.common.exception.RmsException:java.sql.SQLException", "int"), 67);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "stopTimeServiceFee",
                "com.sankuai.sjst.rms.ls.order.api.ServiceFeeController",
                "com.sankuai.sjst.rms.ls.order.to.StopTimeServiceFeeReq", "serviceFeeOperateReq",
                "com.sankuai.sjst.rms.ls.common.exception.RmsException:java.sql.SQLException", "int"), 90);
    }

    @Inject
    public ServiceFeeController() {}

    // body of updateServiceFee, run inside the request log aspect
    static final int updateServiceFee_aroundBody0(ServiceFeeController controller, ServiceFeeOperateReq param,
            JoinPoint point) {
        try {
            // fromRequest, inherited from BaseController, supplies the BaseParam that goes to the
            // manager together with the request body.
            BaseParam baseParam = controller.fromRequest();
            return controller.orderServiceFeeManager.updateServiceFee(param, baseParam);
        } catch (Throwable thrown) {
            // The body declares no checked exceptions, so rethrow lets the manager's RmsException
            // or SQLException leave as the same object.
            throw rethrow(thrown);
        }
    }

    @MethodDoc(
            urls = "/api/v1/orders/service_fee/update",
            description = "支持启用、撤销服务费和编辑服务费，设置totalPrice即认为是编辑服务费，不设置totalPrice认为是撤销或启动服务费",
            params = {
                    @ParamDoc(name = "serviceFeeOperateReq", type = ServiceFeeOperateReq.class, description = "更新服务费数据", paramType = ParamType.REQUEST_BODY)
            },
            owner = "apiowner",
            returnDescription = "返回变更后的订单版本号",
            requestMethods = HttpMethod.POST,
            returnValue = "1",
            displayName = "变更服务费"
    )
    public int updateServiceFee(ServiceFeeOperateReq param) throws RmsException, SQLException {
        try {
            // The controller serves as both the executing object and the target, and param is the
            // single argument the aspect can read from the join point.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, param);
            ControllerRequestLogAspect aspect = ControllerRequestLogAspect.aspectOf();
            // Order matters here, because the closure's run reads slot 0 as the controller, slot 1
            // as the request and slot 2 as the join point.
            Object[] os = {this, param, point};
            // The aspect gets a join point linked to a closure holding that state, and whatever
            // object logController returns is unboxed back to int.
            return Conversions.intValue(aspect.logController(new ServiceFeeController$AjcClosure1(os)
                    .linkClosureAndJoinPoint(69648)));
        } catch (Throwable thrown) {
            // Whatever the aspect or the body throws reaches the caller as is, not wrapped in
            // another exception.
            throw rethrow(thrown);
        }
    }

    // body of stopTimeServiceFee, run inside the request log aspect
    static final int stopTimeServiceFee_aroundBody2(ServiceFeeController controller, StopTimeServiceFeeReq param,
            JoinPoint point) {
        try {
            BaseParam baseParam = controller.fromRequest();
            // Returns the manager's int directly; ServiceFeeController$AjcClosure3 boxes it for
            // the aspect.
            return controller.orderServiceFeeManager.stopTimeServiceFee(param, baseParam);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @MethodDoc(
            urls = "/api/v1/orders/service_fee/time/stop",
            description = "计时服务费停止计时，参考: https://docs.example/page/235910053",
            params = {
                    @ParamDoc(name = "serviceFeeOperateReq", type = StopTimeServiceFeeReq.class, description = "更新服务费数据", paramType = ParamType.REQUEST_BODY)
            },
            owner = "apiowner",
            returnDescription = "返回变更后的订单版本号",
            requestMethods = HttpMethod.POST,
            returnValue = "1",
            displayName = "计时服务费停止计时"
    )
    public int stopTimeServiceFee(StopTimeServiceFeeReq param) throws RmsException, SQLException {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, param);
            ControllerRequestLogAspect aspect = ControllerRequestLogAspect.aspectOf();
            Object[] os = {this, param, point};
            // Same path as updateServiceFee, but the closure calls stopTimeServiceFee_aroundBody2
            // with the StopTimeServiceFeeReq.
            return Conversions.intValue(aspect.logController(new ServiceFeeController$AjcClosure3(os)
                    .linkClosureAndJoinPoint(69648)));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked, so the original throwable leaves as is. The RuntimeException
        // return type only lets callers write throw rethrow(...); it never returns.
        throw (T) thrown;
    }

}
