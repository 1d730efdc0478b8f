/*
 * Assembles a complete OrderVO2 for an in-store order detail. It asks ProviderFactory for one
 * shared converter per section and stores each converter's result in the matching field. A few
 * fields are copied straight from the detail. The vip section is filled only when the detail has
 * an in-store vip, and the base-info converter is chosen by order source. Near the end, the order
 * of steps matters: orderBase and hasStrikeCount must already be set before the orderName copy
 * that reads them.
 */
package com.sankuai.ng.business.order.common.data.vo.provider.account;

import com.sankuai.ng.business.order.common.data.to.instore.OrderInStoreDetail;
import com.sankuai.ng.business.order.common.data.to.onaccount.OnAccountOrderDetail;
import com.sankuai.ng.business.order.common.data.vo.instore.OrderVO2;
import com.sankuai.ng.business.order.common.data.vo.provider.ProviderFactory;
import com.sankuai.ng.business.order.common.data.vo.provider.instore.BackLogConverter;
import com.sankuai.ng.business.order.common.data.vo.provider.instore.BanquetVOProvider;
import com.sankuai.ng.business.order.common.data.vo.provider.instore.BookInfoConverter;
import com.sankuai.ng.business.order.common.data.vo.provider.instore.ChargeBackVOProvider;
import com.sankuai.ng.business.order.common.data.vo.provider.instore.GoodsContainerVOProvider;
import com.sankuai.ng.business.order.common.data.vo.provider.instore.InStoreOrderVoProvider;
import com.sankuai.ng.business.order.common.data.vo.provider.instore.InvoiceVOProvider;
import com.sankuai.ng.business.order.common.data.vo.provider.instore.OnAccountVOProvider;
import com.sankuai.ng.business.order.common.data.vo.provider.instore.OperateLogVOProvider;
import com.sankuai.ng.business.order.common.data.vo.provider.instore.OrderBaseInfoProvider;
import com.sankuai.ng.business.order.common.data.vo.provider.instore.OrderCommonConverter;
import com.sankuai.ng.business.order.common.data.vo.provider.instore.OrderDetailVOProvider;
import com.sankuai.ng.business.order.common.data.vo.provider.instore.OrderInStoreVOProvider;
import com.sankuai.ng.business.order.common.data.vo.provider.instore.OrderStrikeLogConverter;
import com.sankuai.ng.business.order.common.data.vo.provider.instore.RefundVOProvider;
import com.sankuai.ng.business.order.common.data.vo.provider.instore.SettlementVOProvider;
import com.sankuai.ng.business.order.common.data.vo.provider.instore.VipConverter;
import com.sankuai.ng.business.order.utils.OrderDisplayUtils;
import com.sankuai.sjst.rms.ls.order.common.OrderSourceEnum;

public class InStoreOrderVOBuilder extends OrderInStoreVOProvider {

    @Override
    public OrderVO2 convert(OrderInStoreDetail depend) {
        OrderVO2 vo = new OrderVO2();
        // The first fields take the order id, the order version and the OrderListConverter row,
        // which also carries any nested sub-order rows.
        vo.getOrderBase = depend.getOrderId();
        vo.isNegativeAdjust = depend.getOrderVersion();
        vo.isPositiveAdjust = ProviderFactory.getProvider(OrderListConverter.class).convert(depend);

        vo.isAdjusted = ProviderFactory.getProvider(GoodsContainerVOProvider.class).convert(depend);
        vo.hasStrikeCount = ProviderFactory.getProvider(InStoreOrderVoProvider.class).convert(depend);
        vo.isUnionOrder = ProviderFactory.getProvider(RefundVOProvider.class).convert(depend);
        // The on-account and vip converters receive only their part of the detail, while the other
        // converters receive the whole detail.
        vo.onAccountInfo = ProviderFactory.getProvider(OnAccountVOProvider.class).convert(depend.getOnAccount());
        vo.payInfo = ProviderFactory.getProvider(PayAmountAggregator.class).convert(depend);
        vo.orderDetailInfo = ProviderFactory.getProvider(OrderDetailVOProvider.class).convert(depend);

        vo.strikeLogs = ProviderFactory.getProvider(OrderStrikeLogConverter.class).convert(depend);
        vo.backLogs = ProviderFactory.getProvider(BackLogConverter.class).convert(depend);
        // Without an in-store vip, this method never assigns vipInfo.
        if (OrderDisplayUtils.hasInStoreVip(depend)) {
            vo.vipInfo = ProviderFactory.getProvider(VipConverter.class).convert(depend.getVip());
        }

        // THIRD_APPLET orders take their base info from OrderCommonConverter, and every other
        // source uses OrderBaseInfoProvider. depend.getBase() is dereferenced here, so the detail
        // must carry a base.
        if (depend.getBase().getSource() == OrderSourceEnum.THIRD_APPLET) {
            vo.baseInfo = ProviderFactory.getProvider(OrderCommonConverter.class).convert(depend);
        } else {
            vo.baseInfo = ProviderFactory.getProvider(OrderBaseInfoProvider.class).convert(depend);
        }

        vo.adjustOrder = depend.adjustOrder;
        vo.invoices = ProviderFactory.getProvider(InvoiceVOProvider.class).convert(depend);
        vo.bookInfo = ProviderFactory.getProvider(BookInfoConverter.class).convert(depend);

        vo.operateLogs = ProviderFactory.getProvider(OperateLogVOProvider.class).convert(depend);
        vo.banquetInfo = ProviderFactory.getProvider(BanquetVOProvider.class).convert(depend);
        vo.exceptionPayList = depend.getExceptionPayList();
        vo.orderBase = depend.getBase();
        vo.chargeBackInfo = ProviderFactory.getProvider(ChargeBackVOProvider.class).convert(depend);
        vo.settlementInfo = ProviderFactory.getProvider(SettlementVOProvider.class).convert(depend);

        if (depend instanceof OnAccountOrderDetail) {
            // localId exists only on the on-account subclass, so it is copied only when the detail
            // is one.
            vo.localId = ((OnAccountOrderDetail) depend).localId;
        }

        if (vo.orderBase != null) {
            // This relies on orderBase being assigned above and on hasStrikeCount holding a
            // non-null result from InStoreOrderVoProvider.
            vo.hasStrikeCount.orderName = depend.getBase().getOrderName();
        }

        // An order with a main order records that main order's id; an order without one records
        // its own id. For example, main order 88 gives 88.
        vo.mainOrderId = depend.getMainOrder() != null ? depend.getMainOrder().getOrderId() : depend.getOrderId();
        return vo;
    }
}
