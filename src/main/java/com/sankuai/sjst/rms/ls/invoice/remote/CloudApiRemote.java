/*
 * Wraps the cloud invoice API for two calls: requesting a QR code URL for an order's invoice, and
 * pushing an order's invoice type and status to the cloud. Each call blocks on the cloud result
 * with get(). The two cloud exception types are converted to RmsException, so callers see one
 * error type. The sync path also uses AccountRemote to attach the operator's name.
 */
package com.sankuai.sjst.rms.ls.invoice.remote;

import com.sankuai.sjst.rms.ls.common.cloud.CloudApi;
import com.sankuai.sjst.rms.ls.common.cloud.response.invoice.ApplyInvoiceQrCodeReq;
import com.sankuai.sjst.rms.ls.common.cloud.response.invoice.InvoiceQrCodeTO;
import com.sankuai.sjst.rms.ls.common.cloud.response.invoice.UploadInvoiceQrCodeReq;
import com.sankuai.sjst.rms.ls.common.context.RequestContext;
import com.sankuai.sjst.rms.ls.common.exception.CloudBusinessException;
import com.sankuai.sjst.rms.ls.common.exception.CloudTimeoutException;
import com.sankuai.sjst.rms.ls.common.exception.RmsException;
import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;
import com.sankuai.sjst.rms.ls.invoice.helper.InvoiceConverter;
import com.sankuai.sjst.rms.ls.invoice.req.InvoiceQrCodeModifyReq;
import com.sankuai.sjst.rms.ls.invoice.req.PrintInvoiceQrCodeUrlReq;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.extern.slf4j.Slf4j;

@Singleton
@Slf4j
public class CloudApiRemote {

    @Inject
    CloudApi cloudApi;
    @Inject
    AccountRemote accountRemote;

    @Inject
    public CloudApiRemote(){}

    /**
     * Builds the request from the print request, the operator's account ID from the context, the
     * callback URL and the order number. The URL is returned straight from the cloud response.
     */
    public String applyInvoiceQrCodeUrl(final RequestContext.Context context, PrintInvoiceQrCodeUrlReq req, String callBackUrl){
        ApplyInvoiceQrCodeReq applyReq = InvoiceConverter.convertApplyInvoiceQrCodeReq(req,context.getAccountId(),callBackUrl,req.getOrderNo());
        try {
             // Blocks until the cloud answers. Exceptions other than the two caught below
             // propagate unchanged.
             InvoiceQrCodeTO res = cloudApi.applyInvoiceQrCodeUrl(applyReq).get();
             return res.getQrCodeUrl();
        }catch (CloudTimeoutException e){
            log.warn("获取发票二维码url出现异常，applyReq = {}",applyReq,e);
            // A timeout drops the cloud detail and becomes the fixed invoice timeout code.
            throw new RmsException(ExceptionCode.INVOICE_TIMEOUT);
        }catch (CloudBusinessException e){
            log.warn("获取发票二维码url出现异常，applyReq = {}",applyReq,e);
            // Business failures keep the cloud's own code and message.
            throw new RmsException(e.getCode(),e.getMsg());
        }
    }

    /**
     * Copies the order ID, invoice type, QR code status and business type from the request, and
     * uses the context account as the operator.
     */
    public void syncOrderInvoiceType(RequestContext.Context context, InvoiceQrCodeModifyReq req){
        UploadInvoiceQrCodeReq modifyReq = new UploadInvoiceQrCodeReq();
        modifyReq.setOrderId(req.getOrderId());
        modifyReq.setInvoiceType(req.getInvoiceType());
        modifyReq.setInvoiceStatus(req.getInvoiceQrCodeStatus());
        modifyReq.setOrderBusinessType(req.getOrderBusinessType());
        modifyReq.setOperatorId(context.getAccountId());
        // The name lookup never throws. If it fails, the name is empty and the sync still
        // proceeds.
        modifyReq.setOperatorName(accountRemote.getAccountNameById(context.getAccountId()));
        try {
            // The result is discarded; only a failure matters here.
            cloudApi.uploadInvoiceQrCode(modifyReq).get();
        }catch (CloudTimeoutException e){
            log.warn("同步订单的发票类型到云端， modifyReq = {}", req,e);
            throw new RmsException(ExceptionCode.INVOICE_TIMEOUT);
        }catch (CloudBusinessException e){
            log.warn("同步订单的发票类型到云端， modifyReq = {}", req,e);
            throw new RmsException(e.getCode(),e.getMsg());
        }

    }
}
