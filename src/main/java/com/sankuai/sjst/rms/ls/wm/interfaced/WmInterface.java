/*
 * Declares the takeaway local service that other LS modules call. One operation prints a takeaway
 * order carrying an invoice QR code from a print context and a PrintInvoiceQrCodeReq. The other
 * changes an order's invoice type from a WmOrderInvoiceTypeUpdateReq. The service-catalog
 * annotations document both operations as restful POST calls, and neither returns a value.
 */
package com.sankuai.sjst.rms.ls.wm.interfaced;

import com.meituan.servicecatalog.api.annotations.HttpMethod;
import com.meituan.servicecatalog.api.annotations.InterfaceDoc;
import com.meituan.servicecatalog.api.annotations.MethodDoc;
import com.meituan.servicecatalog.api.annotations.ParamDoc;
import com.meituan.servicecatalog.api.annotations.ParamType;
import com.sankuai.sjst.rms.ls.common.cloud.request.WmOrderInvoiceTypeUpdateReq;
import com.sankuai.sjst.rms.ls.print.interfaced.bo.PrintContext;
import com.sankuai.sjst.rms.ls.wm.to.PrintInvoiceQrCodeReq;

/**
 * The annotation publishes the interface in the service catalog as a restful service used by the
 * other LS modules, with one display name and description for the whole service.
 */
@InterfaceDoc(
        displayName = "外卖本地服务",
        type = "restful",
        description = "外卖本地服务",
        scenarios = "对LS其他模块的接口服务",
        owner = "dev.owner"
)
public interface WmInterface {

    /**
     * The documented contract asks callers to give no null property in the context, passing an
     * empty string instead, and requires the order ID in the request.
     */
    @MethodDoc(
            displayName = "外卖订单打印",
            description = "打印带发票二维码的外卖订",
            params = {
                    @ParamDoc(name = "context", type = PrintContext.class, description =
                            "打印上下文，属性不能为null，没有传空串", paramType = ParamType.REQUEST_PARAM),
                    @ParamDoc(name = "printInvoiceQrCodeReq", type = PrintInvoiceQrCodeReq.class,
                            description = "打印外卖单入参，订单ID必传", paramType = ParamType.REQUEST_PARAM)
            },
            urls = "void WmInterface.printWmOrderWithInvoiceQrCode()",
            requestMethods = HttpMethod.POST
    )
    void printWmOrderWithInvoiceQrCode(PrintContext context, PrintInvoiceQrCodeReq printInvoiceQrCodeReq);

    /**
     * It takes a single WmOrderInvoiceTypeUpdateReq and returns nothing.
     */
    @MethodDoc(
            displayName = "变更发票类型",
            description = "打印带发票二维码的外卖订",
            params = {
                    @ParamDoc(name = "context", type = PrintContext.class, description =
                            "打印上下文，属性不能为null，没有传空串", paramType = ParamType.REQUEST_PARAM),
                    @ParamDoc(name = "invoiceTypeUpdateReq", type = PrintInvoiceQrCodeReq.class,
                            description = "打印外卖单入参，订单ID必传", paramType = ParamType.REQUEST_PARAM)
            },
            urls = "void WmInterface.printWmOrderWithInvoiceQrCode()",
            requestMethods = HttpMethod.POST
    )
    void modifyInvoiceType(WmOrderInvoiceTypeUpdateReq req);

}
