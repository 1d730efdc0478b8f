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
@InterfaceDoc(b = "打印预结单接口", e = "restful", f = "打印预结单接口", g = "打印预结单", m = "devuser")
public class PrintPreBillController extends BaseController {
    
    /**
     * No-argument constructor used to build the instance. The manager is injected only afterwards.
     */
    @Inject
    public PrintPreBillController() {
    }
    
    /**
     * Package-private so generated injection code can assign it. It stays null until members
     * injection has run.
     */
    @Inject
    OrderPrintManager orderPrintManager;
    
    @SuppressWarnings("checkstyle:HiddenField")
    @MethodDoc(b = "打印预结单", d = "打印预结单", 
        e = @ParamDoc(a = "orderId", b = String.class, d = "要打印的订单ID", 
                j = ParamType.REQUEST_PARAM),
            g = "是否打印成功", m = "devuser",
            p = "/api/v1/order/pre-bill/print", r = HttpMethod.POST)
    public boolean printPreBill(String orderId) throws SQLException {
        BaseParam baseParam = fromRequest();
        // Version 1 fixes the print type to ORDER_SUBMIT, so callers cannot choose another type
        // through this route.
        return orderPrintManager.printPreBill(orderId, PrintTypeEnum.ORDER_SUBMIT.getType(), baseParam);
    }
    
    @SuppressWarnings("checkstyle:HiddenField")
    @MethodDoc(b = "打印预结单", d = "打印预结单", 
            e = @ParamDoc(a = "orderId", b = String.class, d = "要打印的订单ID", 
                    j = ParamType.REQUEST_PARAM),
            g = "是否打印成功", m = "devuser",
            p = "/api/v2/order/pre-bill/print", r = HttpMethod.POST)
    public Integer printPreBillV2(String orderId) throws SQLException {
        BaseParam baseParam = fromRequest();
        // Version 2 passes no print type, leaving that choice to the manager, and returns an
        // Integer rather than a boolean.
        return orderPrintManager.printPreBillV2(orderId, baseParam);
    }
     
}
