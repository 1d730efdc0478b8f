/*
 * Stream function, built fresh for each conversion, that turns one OrderInvoiceInfo into an
 * InvoiceInfoVO by calling the provider's buildInvoiceInfo with the captured order detail.
 */
package com.sankuai.ng.business.order.common.data.vo.provider.account;

import com.annimon.stream.function.Function;
import com.sankuai.ng.business.order.common.data.to.instore.OrderInStoreDetail;
import com.sankuai.ng.business.order.common.data.vo.instore.InvoiceInfoVO;
import com.sankuai.sjst.rms.ls.invoice.model.OrderInvoiceInfo;

final class InvoiceInfoMapper implements Function {

    /**
     * Both fields are captured by of for one conversion run and never change.
     */
    private final InvoiceInfoProvider invoiceProvider;
    private final OrderInStoreDetail orderDetail;

    private InvoiceInfoMapper(InvoiceInfoProvider invoiceProvider, OrderInStoreDetail orderDetail) {
        this.invoiceProvider = invoiceProvider;
        this.orderDetail = orderDetail;
    }

    public static Function of(InvoiceInfoProvider invoiceProvider, OrderInStoreDetail orderDetail) {
        return new InvoiceInfoMapper(invoiceProvider, orderDetail);
    }

    @Override
    public Object apply(Object param) {
        // The raw Function takes Object, so any element that is not an OrderInvoiceInfo throws
        // ClassCastException here.
        OrderInvoiceInfo orderInvoiceInfo = (OrderInvoiceInfo)param;
        InvoiceInfoVO orderInvoiceVO = invoiceProvider.buildInvoiceInfo(orderDetail, orderInvoiceInfo);
        // The operator name is copied after building, overwriting whatever buildInvoiceInfo put in
        // mOperator.
        orderInvoiceVO.mOperator = orderInvoiceInfo.operatorName;
        return orderInvoiceVO;
    }
}
