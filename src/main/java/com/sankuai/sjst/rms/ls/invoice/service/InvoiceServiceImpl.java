/*
 * Handles invoice requests by sending each order either to OrderRemote or to WMRemote, depending
 * on whether its business type resolves to FAST_FOOD or DINNER (called offline below).
 * CloudApiRemote syncs type changes and supplies the QR code URL that printing needs, and CloudApi
 * with InvoiceConverter produces invoice results. The collaborators are injected as fields after
 * construction.
 */
package com.sankuai.sjst.rms.ls.invoice.service;

import com.google.common.collect.Lists;
import com.sankuai.sjst.local.server.annotation.Service;
import com.sankuai.sjst.ls.log.Log;
import com.sankuai.sjst.rms.ls.common.cloud.CloudApi;
import com.sankuai.sjst.rms.ls.common.cloud.request.QueryOrderInvoiceReq;
import com.sankuai.sjst.rms.ls.common.cloud.response.invoice.QueryOrderInvoiceInfoData;
import com.sankuai.sjst.rms.ls.common.context.RequestContext;
import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;
import com.sankuai.sjst.rms.ls.invoice.helper.Asserts;
import com.sankuai.sjst.rms.ls.invoice.helper.InvoiceConverter;
import com.sankuai.sjst.rms.ls.invoice.remote.AccountRemote;
import com.sankuai.sjst.rms.ls.invoice.remote.CloudApiRemote;
import com.sankuai.sjst.rms.ls.invoice.remote.OrderRemote;
import com.sankuai.sjst.rms.ls.invoice.remote.WMRemote;
import com.sankuai.sjst.rms.ls.invoice.req.InvoiceQrCodeModifyReq;
import com.sankuai.sjst.rms.ls.invoice.req.PrintInvoiceQrCodeUrlReq;
import com.sankuai.sjst.rms.ls.invoice.req.QueryOrderInvoiceResultReq;
import com.sankuai.sjst.rms.ls.invoice.resp.QueryOrderInvoiceResultResp;
import com.sankuai.sjst.rms.ls.order.bo.OrderBase;
import com.sankuai.sjst.rms.ls.order.common.OrderBusinessTypeEnum;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.extern.slf4j.Slf4j;

import org.apache.commons.collections.CollectionUtils;

@Slf4j
@Log
@Singleton
@Service
public class InvoiceServiceImpl implements InvoiceService {

    /**
     * Package-private so InvoiceServiceImpl_MembersInjector in this package can assign it and the
     * fields below directly.
     */
    @Inject
    AccountRemote accountRemote;

    @Inject
    CloudApi cloudApi;

    @Inject
    WMRemote wmRemote;

    @Inject
    OrderRemote orderRemote;

    @Inject
    CloudApiRemote cloudApiRemote;

    /**
     * The fields are still null while this runs; member injection fills them afterwards.
     */
    @Inject
    public InvoiceServiceImpl() {
    }

    /**
     * 查询订单开票结果通过订单号
     */
    @Override
    public QueryOrderInvoiceResultResp queryOrderInvoiceInfo(QueryOrderInvoiceResultReq queryReq) {
        // Returned on every path, so a null request, an empty order id list or a failed cloud call
        // all yield an empty response rather than null or an exception.
        QueryOrderInvoiceResultResp queryOrderInvoiceResultResp = new QueryOrderInvoiceResultResp();
        if (queryReq != null && !CollectionUtils.isEmpty(queryReq.getOrderIds())) {
            try {
                QueryOrderInvoiceReq queryOrderInvoiceReq = new QueryOrderInvoiceReq();
                queryOrderInvoiceReq.setOrderIds(queryReq.getOrderIds());
                queryOrderInvoiceReq.setOrderBusinessType(queryReq.getOrderBusinessType());
                // If the data object is null, the next line throws and the catch handles it like
                // any other failure.
                final QueryOrderInvoiceInfoData queryOrderInvoiceInfoData = cloudApi
                        .queryOrderInvoiceResult(queryOrderInvoiceReq).get();
                queryOrderInvoiceResultResp.setOrderInvoiceResults(InvoiceConverter
                        .convertOrderInvoiceInfos(queryOrderInvoiceInfoData.getInvoiceInfoItems()));
            } catch (Exception e) {
                log.warn("访问云端获取订单开票结果，queryReq = {}", queryReq, e);
            }
        }
        return queryOrderInvoiceResultResp;
    }

    /**
     * 打印二维码
     */
    @Override
    public boolean printInvoiceQrCodeUrl(RequestContext.Context context, PrintInvoiceQrCodeUrlReq printReq) {
        // For offline orders the stored order overwrites the request's type and order number, so
        // the later checks use the stored type: a request marked DINNER for an order stored with
        // another type takes the WM branch below.
        if (Lists.newArrayList(OrderBusinessTypeEnum.FAST_FOOD, OrderBusinessTypeEnum.DINNER)
                .contains(OrderBusinessTypeEnum.getByType(printReq.getOrderBusinessType()))) {
            OrderBase orderBase = orderRemote.getOrderBaseByLocalId(context, printReq.getOrderId());
            Asserts.notNull(orderBase, ExceptionCode.INVOICE_PARAM_ILLEGAL, "要打印发票二维码的订单不存在");
            printReq.setOrderBusinessType(orderBase.getBusinessType());
            printReq.setOrderNo(orderBase.getOrderNo());
        }
        // These two calls sit outside the try, so their failures reach the caller and nothing is
        // printed.
        final String accountNameById = accountRemote.getAccountNameById(context.getAccountId());
        final String qrCodeUrl = cloudApiRemote.applyInvoiceQrCodeUrl(context, printReq, accountNameById);
        // For other order types this stays true unless the type change or print below fails.
        boolean printResult = true;
        try {
            if (Lists.newArrayList(OrderBusinessTypeEnum.FAST_FOOD, OrderBusinessTypeEnum.DINNER)
                    .contains(OrderBusinessTypeEnum.getByType(printReq.getOrderBusinessType()))) {
                orderRemote.modifyOrderInvoiceType(context, printReq);
            } else {
                // For other order types, the print is done here, inside the try. If it fails, the
                // error is logged and the method returns false.
                wmRemote.modifyWMOrderInvoiceType(
                        printReq.getOrderId(),
                        Integer.valueOf(printReq.getInvoiceType()),
                        Integer.valueOf(printReq.getOrderBusinessType()));

                // Runs only if the WM type change just before it did not throw.
                wmRemote.printInvoiceBill(context, printReq, qrCodeUrl);
            }
        } catch (Exception e) {
            // Failures in updating the type or printing are not thrown on. The offline print below
            // still runs and sets the result for offline orders.
            log.error("修改订单类型出错，printReq = {}", printReq, e);
            printResult = false;
        }
        if (Lists.newArrayList(OrderBusinessTypeEnum.FAST_FOOD, OrderBusinessTypeEnum.DINNER)
                .contains(OrderBusinessTypeEnum.getByType(printReq.getOrderBusinessType()))) {
            //只有线下订单才调用打印
            printResult = orderRemote.printInvoiceBill(context, printReq, qrCodeUrl);
        }
        // Example: a DINNER order whose type change throws gets false in the catch, then true from
        // the offline print, and returns true; the same failure on another type returns false.
        return printResult;
    }

    /**
     * 修改发票类型
     */
    @Override
    public Integer modifyInvoiceType(RequestContext.Context context, InvoiceQrCodeModifyReq modifyReq) {
        //云端同步修改状态
        cloudApiRemote.syncOrderInvoiceType(context, modifyReq);
        // The cloud sync above runs first and is not caught, so a failure there leaves the local
        // type unchanged. The result stays 0 on the WM path, whose outcome is not captured.
        Integer orderResult = 0;
        if (Lists.newArrayList(OrderBusinessTypeEnum.FAST_FOOD, OrderBusinessTypeEnum.DINNER)
                .contains(OrderBusinessTypeEnum.getByType(modifyReq.getOrderBusinessType()))) {
            orderResult = orderRemote.modifyOrderInvoiceType(context, modifyReq);
        } else {
            wmRemote.modifyWMOrderInvoiceType(modifyReq);
        }
        return orderResult;
    }

}
