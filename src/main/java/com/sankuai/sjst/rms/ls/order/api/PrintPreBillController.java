/*
 * Exposes pre-bill printing for an order as two REST POST endpoints. Both take the order ID as a
 * request parameter and delegate to the injected OrderPrintManager, together with a request
 * context from the inherited fromRequest(). The v1 handler passes a fixed print type and returns a
 * boolean. The v2 handler passes no print type and returns the manager's Integer result.
 */
package com.sankuai.sjst.rms.ls.order.api;

import com.meituan.servicecatalog.api.annotations.HttpMethod;
import com.meituan.servicecatalog.api.annotations.InterfaceDoc;
import com.meituan.servicecatalog.api.annotations.MethodDoc;
import com.meituan.servicecatalog.api.annotations.ParamDoc;
import com.meituan.servicecatalog.api.annotations.ParamType;
import com.sankuai.sjst.local.server.annotation.RestController;
import com.sankuai.sjst.rms.ls.order.common.PrintTypeEnum;
import com.sankuai.sjst.rms.ls.order.manager.BaseParam;
import com.sankuai.sjst.rms.ls.order.manager.OrderPrintManager;

import java.sql.SQLException;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 打印预结单
 **/
@Singleton
@RestController
@InterfaceDoc(displayName = "打印预结单接口", type = "restful", description = "打印预结单接口", scenarios = "打印预结单", owner = "devuser")
public class PrintPreBillController extends BaseController {
    
    @Inject
    public PrintPreBillController() {
    }
    
    /**
     * This field is set by field injection after the empty constructor runs; a handler called on
     * an instance built without injection would hit a null reference.
     */
    @Inject
    OrderPrintManager orderPrintManager;
    
    @SuppressWarnings("checkstyle:HiddenField")
    @MethodDoc(displayName = "打印预结单", description = "打印预结单", 
        params = @ParamDoc(name = "orderId", type = String.class, description = "要打印的订单ID", 
                paramType = ParamType.REQUEST_PARAM),
            returnDescription = "是否打印成功", owner = "devuser",
            urls = "/api/v1/order/pre-bill/print", requestMethods = HttpMethod.POST)
    public boolean printPreBill(String orderId) throws SQLException {
        BaseParam baseParam = fromRequest();
        // The print type is fixed to ORDER_SUBMIT's type code, so callers cannot choose another
        // type through this endpoint.
        return orderPrintManager.printPreBill(orderId, PrintTypeEnum.ORDER_SUBMIT.getType(), baseParam);
    }
    
    @SuppressWarnings("checkstyle:HiddenField")
    @MethodDoc(displayName = "打印预结单", description = "打印预结单", 
            params = @ParamDoc(name = "orderId", type = String.class, description = "要打印的订单ID", 
                    paramType = ParamType.REQUEST_PARAM),
            returnDescription = "是否打印成功", owner = "devuser",
            urls = "/api/v2/order/pre-bill/print", requestMethods = HttpMethod.POST)
    public Integer printPreBillV2(String orderId) throws SQLException {
        BaseParam baseParam = fromRequest();
        // No print type is passed here; any choice of type is left to printPreBillV2.
        return orderPrintManager.printPreBillV2(orderId, baseParam);
    }
     
}
