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
 * Entry points that other modules of this local takeaway service call for takeaway orders. Each
 * method is documented through the annotations above it.
 */
@InterfaceDoc(
        b = "外卖本地服务",
        e = "restful",
        f = "外卖本地服务",
        g = "对LS其他模块的接口服务",
        m = "dev.owner"
)
public interface WmInterface {

    /**
     * Both arguments are request parameters sent by POST. Per the parameter docs, no property of
     * context may be null (pass an empty string instead), and the order ID is mandatory.
     */
    @MethodDoc(
            b = "外卖订单打印",
            d = "打印带发票二维码的外卖订",
            e = {
                    @ParamDoc(a = "context", b = PrintContext.class, d =
                            "打印上下文，属性不能为null，没有传空串", j = ParamType.REQUEST_PARAM),
                    @ParamDoc(a = "printInvoiceQrCodeReq", b = PrintInvoiceQrCodeReq.class,
                            d = "打印外卖单入参，订单ID必传", j = ParamType.REQUEST_PARAM)
            },
            p = "void WmInterface.printWmOrderWithInvoiceQrCode()",
            r = HttpMethod.POST
    )
    void printWmOrderWithInvoiceQrCode(PrintContext context, PrintInvoiceQrCodeReq printInvoiceQrCodeReq);

    /**
     * Changes the invoice type of a takeaway order. Everything it needs arrives in the single
     * request object.
     */
    @MethodDoc(
            b = "变更发票类型",
            d = "打印带发票二维码的外卖订",
            e = {
                    @ParamDoc(a = "context", b = PrintContext.class, d =
                            "打印上下文，属性不能为null，没有传空串", j = ParamType.REQUEST_PARAM),
                    @ParamDoc(a = "invoiceTypeUpdateReq", b = PrintInvoiceQrCodeReq.class,
                            d = "打印外卖单入参，订单ID必传", j = ParamType.REQUEST_PARAM)
            },
            p = "void WmInterface.printWmOrderWithInvoiceQrCode()",
            r = HttpMethod.POST
    )
    void modifyInvoiceType(WmOrderInvoiceTypeUpdateReq req);

}
