/*
 * Stream mapping function that hands each InvoiceGoodsItem to
 * InvoiceVOProvider.buildInvoiceDetail, turning it into one detail row.
 */
package com.sankuai.ng.business.order.common.data.vo.provider.instore;

import com.annimon.stream.function.Function;
import com.sankuai.sjst.rms.ls.invoice.model.InvoiceGoodsItem;

/**
 * 将InvoiceGoodsItem 对象转换为 InvoiceDetailVO
 */
final class InvoiceItemDetailMapper implements Function {
    private final InvoiceVOProvider provider;

    private InvoiceItemDetailMapper(InvoiceVOProvider provider) {
        this.provider = provider;
    }

    public static Function of(InvoiceVOProvider provider) {
        return new InvoiceItemDetailMapper(provider);
    }

    @Override
    public Object apply(Object value) {
        // Input must be an InvoiceGoodsItem; the provider is held so its package-private builder
        // is reachable.
        return provider.buildInvoiceDetail((InvoiceGoodsItem) value);
    }
}
