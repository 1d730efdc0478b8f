/*
 * Assembles the in-store order detail from a server order detail plus an optional adjust response.
 * Each part of the transfer object goes through its own converter from OrderConverter: exception
 * pays, goods, discounts, base, pays, vip, on-account, logs, sub-orders, staffs and operate logs.
 * After that, goods are linked to discounts, adjust info from the response overrides the detail's,
 * and goods stock is synchronised last. Conversion in the other direction throws.
 */
package com.sankuai.ng.business.order.common.data.to.converter.instore;

import android.text.TextUtils;

import com.sankuai.ng.business.order.common.data.to.converter.instore.helper.CalculateHelper;
import com.sankuai.ng.business.order.common.data.to.instore.AdjustOrderRsp;
import com.sankuai.ng.business.order.common.data.to.instore.OrderHistoryLog;
import com.sankuai.ng.business.order.common.data.to.instore.OrderInStoreDetail;
import com.sankuai.ng.business.order.common.data.to.instore.OrderVip;
import com.sankuai.ng.business.order.constants.enums.InvoiceStatusEnum;
import com.sankuai.ng.business.order.data.manager.GoodsStockSynchronizer;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.commonutils.DateUtils;
import com.sankuai.ng.commonutils.Pair;
import com.sankuai.ng.consants.enums.MakeStatusEnum;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderBase;
import com.sankuai.ng.deal.data.sdk.converter.OrderConverter;
import com.sankuai.ng.deal.data.sdk.converter.base.BaseConverter;
import com.sankuai.ng.deal.data.sdk.converter.order.OperateLogConverter;
import com.sankuai.sjst.rms.ls.order.bo.OrderLog;
import com.sankuai.sjst.rms.ls.order.common.OrderSourceEnum;
import com.sankuai.sjst.rms.ls.order.to.OrderDetailTO;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class OrderInStoreConverter extends BaseConverter<Pair<OrderDetailTO, AdjustOrderRsp>, OrderInStoreDetail> {
    /**
     * Value of the base's haveAbnormPay field that marks an order with an abnormal payment; any
     * other value means none.
     */
    private static final int HAVE_ABNORMAL_PAY_FLAG = 1;

    @Override
    protected OrderInStoreDetail fromInternal(@NotNull Pair<OrderDetailTO, AdjustOrderRsp> pair) {
        OrderDetailTO orderTO = pair.first;
        Logger2.info("business_order", "business_order=>挂账订单详情转换(入)：" + orderTO.toString());
        OrderInStoreDetail orderInStoreDetail = new OrderInStoreDetail();
        Logger2.debug("********order****","******************"+orderTO.getAbnormPayDetails()+"*******************");
        // The exception pay converter's fromInternal is called directly, and it returns an empty
        // list when there are no abnormal pays.
        orderInStoreDetail.setExceptionPayList(OrderConverter.get(OrderExceptionPayConverter.class)
                .fromInternal(orderTO));
        orderInStoreDetail.setPayException(orderTO.getBase().haveAbnormPay == HAVE_ABNORMAL_PAY_FLAG ? true : false);
        orderInStoreDetail.setOrderId(orderTO.getOrderId());
        // The goods converter takes the whole transfer object because a parent union order also
        // needs its sub-orders. It returns null when no goods convert.
        orderInStoreDetail.setGoods(OrderConverter.get(GoodsInStoreConverter.class).from(orderTO));
        orderInStoreDetail.setOrderVersion(orderTO.getOrderVersion());
        orderInStoreDetail.setDiscounts(OrderConverter.discountConverter().fromList(orderTO.getDiscounts()));
        orderInStoreDetail.setPoiId(orderTO.getPoiId());
        // The base is converted before the vip step, because the third-party card branch reads vip
        // name and mobile from this converted base's extra.
        orderInStoreDetail.setBase((OrderBase) OrderConverter.orderBaseConverter().from(orderTO.getBase()));
        orderInStoreDetail.setPays(OrderConverter.payConverter().fromList(orderTO.getPays()));
        orderInStoreDetail.setRefundOrderInfos(orderTO.getRefundOrderInfo());
        // Vip source, in priority order: a non-empty third-party card id builds a type 1 member,
        // adding name and mobile when the converted extra exists. Otherwise a THIRD_APPLET order
        // with a vip name or mobile builds a type -1 member from the base fields. Otherwise the
        // order's own vip is converted.
        if (!StringUtils2.isEmpty(orderTO.getBase().thirdVipCardId)) {
            OrderVip vip = new OrderVip();
            vip.setCardNo(orderTO.getBase().thirdVipCardId);
            vip.setMemberType(1);
            if(orderInStoreDetail.getBase().getExtra() != null) {
                vip.setName(orderInStoreDetail.getBase().getExtra().getVipName());
                vip.setMobile(orderInStoreDetail.getBase().getExtra().getVipMobile());
            }
            orderInStoreDetail.setVip(vip);
        } else if(orderTO.getBase().source == OrderSourceEnum.THIRD_APPLET.getSource() &&
                ( !TextUtils.isEmpty(orderTO.getBase().vipName) || !TextUtils.isEmpty(orderTO.getBase().vipMobile))){
            OrderVip vip = new OrderVip();
            vip.setMemberType(-1);
            vip.setName(orderTO.getBase().vipName);
            vip.setMobile(orderTO.getBase().vipMobile);
            orderInStoreDetail.setVip(vip);
        } else {
            orderInStoreDetail.setVip(OrderConverter.get(OrderVipConverter.class).from(orderTO.getVip()));
        }
        orderInStoreDetail.setServiceFees(orderTO.getServiceFees());
        orderInStoreDetail.setOnAccount(OrderConverter.get((OrderOnAccountConverter.class))
                .from(orderTO.getOnAccount()));
        // The make status is mapped through MakeStatusEnum onto the converted base, which must
        // already be set above.
        if(orderTO.base != null) {
            orderInStoreDetail.getBase().setMakeStatus(MakeStatusEnum.getOderMakeStatus(orderTO.getBase().getMakeStatus()));
        }
        // A business date of 0 is treated as absent and left unformatted; any other value is
        // formatted as yyyy-MM-dd.
        if (orderTO.base != null && orderTO.base.getBusinessDate() != 0) {
            orderInStoreDetail.setBusinessDate(DateUtils.formatDate(orderTO.base.getBusinessDate(), "yyyy-MM-dd"));
        }
        // Only a transfer table flag of exactly 1 counts as transferred, and a missing base gives
        // false.
        orderInStoreDetail.setTransferTable(orderTO.base == null ? false : orderTO.base.getTransferTableFlag() == 1);
        // With no logs the history stays unset rather than empty. Otherwise each log is converted
        // in order by one OrderLogConverter.
        if (!CollectionUtils2.isEmpty(orderTO.getLogs())) {
            BaseConverter<OrderLog, OrderHistoryLog> orderLogConverter = new OrderLogConverter();
            List<OrderHistoryLog> orderHistoryLogs = new ArrayList<>();
            for (OrderLog orderLog : orderTO.getLogs()) {
                orderHistoryLogs.add(orderLogConverter.from(orderLog));
            }
            orderInStoreDetail.setOrderOperatorHistory(orderHistoryLogs);
        }
        orderInStoreDetail.setOrderInvoice(orderTO.getInvoice());
        orderInStoreDetail.setSubOrders(OrderConverter.subOrderConverter().fromList(orderTO.getSubOrders()));
        orderInStoreDetail.setStaffs(OrderConverter.staffConverter().fromList(orderTO.getStaffs()));
        orderInStoreDetail.setOperateLogs(OrderConverter.get(OperateLogConverter.class).fromList(orderTO.getOperateLogs()));
        orderInStoreDetail.setBanquetInfo(orderTO.getReservationBase());

        // 映射商品与优惠
        CalculateHelper.mapGoodsWithDiscount(orderInStoreDetail);
        // Any invoice code other than NOT counts as invoiced, while share table is true only for a
        // value of 1.
        orderInStoreDetail.setInvoiced(orderTO.getBase().invoice != InvoiceStatusEnum.NOT.getCode());
        orderInStoreDetail.setShareTable(orderTO.getBase().shareTable == 1);
        //覆盖调价信息
        if (pair.second != null) {
            // A present response overwrites adjustOrder even when its adjustInfo is null.
            orderInStoreDetail.adjustOrder = pair.second.adjustInfo;
        }
        orderInStoreDetail.adjustReason = orderTO.base.adjustReason;
        orderInStoreDetail.originOrderNo = orderTO.base.originOrderNo;
        // Stock sync comes last so it sees the final goods list, which is null when no goods
        // converted.
        GoodsStockSynchronizer.getInstance().sync(orderInStoreDetail.getGoods());
        return orderInStoreDetail;
    }

    @Override
    protected Pair<OrderDetailTO, AdjustOrderRsp> toInternal(@NotNull OrderInStoreDetail orderInStoreDetail) {
        throw new UnsupportedOperationException("暂不支持从OrderDetail转化为OrderDetailTO");
    }
}
