/*
 * Stream mapping function that binds the provider and the order detail, so each OrderInvoiceInfo
 * can be passed to buildInvoiceInfo along with the order-level invoice type.
 */
package com.sankuai.ng.business.order.common.data.vo.provider.instore;

import com.annimon.stream.function.Function;
import com.sankuai.ng.business.order.common.data.to.instore.OrderInStoreDetail;
import com.sankuai.sjst.rms.ls.invoice.model.OrderInvoiceInfo;

/**
 * 将每个OrderInvoiceInfo转换为InvoiceInfoVO 数据
 */
final class InvoiceInfoMapper implements Function {
    private final InvoiceVOProvider provider;
    private final OrderInStoreDetail detail;

    private InvoiceInfoMapper(InvoiceVOProvider provider, OrderInStoreDetail detail) {
        this.provider = provider;
        this.detail = detail;
    }

    public static Function of(InvoiceVOProvider provider, OrderInStoreDetail detail) {
        return new InvoiceInfoMapper(provider, detail);
    }

    @Override
    public Object apply(Object value) {
        // May return null for a non-paper record with no items; InvoiceVOPredicate filters those
        // out afterwards.
        return provider.buildInvoiceInfo(detail, (OrderInvoiceInfo) value);
    }
}
