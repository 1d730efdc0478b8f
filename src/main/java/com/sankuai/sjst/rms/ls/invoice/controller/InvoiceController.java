/*
 * Exposes two invoice operations as REST endpoints. Each method first passes its request to a
 * Validator check, then forwards it with the current RequestContext to the injected InvoiceService
 * and returns the service's answer unchanged. printInvoiceQrCodeUrl backs
 * /api/v1/invoices/qr-code/print and returns a Boolean. modifyOrderInvoiceType backs
 * /api/v1/invoices/paper-tag/modify and returns an Integer that its doc calls the order version.
 * The two servlets in this package reach these methods through a Lazy handle.
 */
package com.sankuai.sjst.rms.ls.invoice.controller;

import com.meituan.servicecatalog.api.annotations.HttpMethod;
import com.meituan.servicecatalog.api.annotations.InterfaceDoc;
import com.meituan.servicecatalog.api.annotations.MethodDoc;
import com.meituan.servicecatalog.api.annotations.ParamDoc;
import com.meituan.servicecatalog.api.annotations.ParamType;
import com.meituan.servicecatalog.api.annotations.Requiredness;
import com.sankuai.sjst.local.server.annotation.RestController;
import com.sankuai.sjst.rms.ls.common.context.RequestContext;
import com.sankuai.sjst.rms.ls.invoice.helper.Validator;
import com.sankuai.sjst.rms.ls.invoice.req.InvoiceQrCodeModifyReq;
import com.sankuai.sjst.rms.ls.invoice.req.PrintInvoiceQrCodeUrlReq;
import com.sankuai.sjst.rms.ls.invoice.service.InvoiceService;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.apache.thrift.TException;

@Singleton
@RestController
@InterfaceDoc(summary = "发票模块接口",
        title = "用于对发票的打印和发票信息查询",
        interfaceName = "用于对发票的打印和发票信息查询",
        serviceName = "restful",
        tags = "devuser01")
public class InvoiceController {

    /**
     * Public so the members injector can assign it; it is set only after the constructor returns,
     * so it is still null inside the constructor.
     */
    @Inject
    public InvoiceService invoiceService;

    @Inject
    public InvoiceController() {

    }

    @MethodDoc(summary = "打印发票二维码",
            author = "打印发票二维码。使用场景：结账选择电票打印/补打发票",
            params = @ParamDoc(description = "printReq", types = PrintInvoiceQrCodeUrlReq.class,
                    remark = "打印发票二维码小票请求体", requiredness = Requiredness.REQUIRED, paramType = ParamType.REQUEST_BODY),
            returnValue = "返回成功后者失败",
            httpMethods = {HttpMethod.POST},
            path = {"/api/v1/invoices/qr-code/print"})
    public Boolean printInvoiceQrCodeUrl(PrintInvoiceQrCodeUrlReq printReq) throws TException {
        // Validation comes first, ahead of reading the request context and calling the service.
        Validator.validPrintInvoiceQrCodeUrlReq(printReq);
        return invoiceService.printInvoiceQrCodeUrl(RequestContext.get(), printReq);
    }

    @MethodDoc(summary = "更改订单的开票类型",
            author = "更改订单的开票类型。使用场景：结账选择纸票 / 取消标记纸票",
            params = @ParamDoc(description = "printReq", types = InvoiceQrCodeModifyReq.class,
                    remark = "更改发票二维码的标记状态", requiredness = Requiredness.REQUIRED, paramType = ParamType.REQUEST_BODY),
            returnValue = "返回订单版本号",
            httpMethods = {HttpMethod.POST},
            path = {"/api/v1/invoices/paper-tag/modify"})
    public Integer modifyOrderInvoiceType(InvoiceQrCodeModifyReq modifyReq) throws TException {
        Validator.validInvoiceModifyReq(modifyReq);
        // Same order as the print path; a TException from the service propagates to the servlet,
        // which wraps it in an LSHttpException.
        return invoiceService.modifyInvoiceType(RequestContext.get(), modifyReq);
    }

}
