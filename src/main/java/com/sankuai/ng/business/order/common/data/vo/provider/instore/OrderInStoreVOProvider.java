/*
 * Assembles the full in-store order view by passing the same detail to a series of providers from
 * ProviderFactory, one per section, and copying a few raw fields across. The sections are the list
 * row, goods, status, refunds, on-account, pays, promotions, strike and backlog logs, vip, common
 * info, invoice, booking, operate logs, banquet, charge-back, third-party and points. Each section
 * is stored on a single OrderVO2. Call order matters because the first provider rewrites the
 * detail's pays.
 */
package com.sankuai.ng.business.order.common.data.vo.provider.instore;

import com.sankuai.ng.business.order.common.data.to.instore.OrderInStoreDetail;
import com.sankuai.ng.business.order.common.data.to.onaccount.OnAccountOrderDetail;
import com.sankuai.ng.business.order.common.data.vo.instore.OrderVO2;
import com.sankuai.ng.business.order.common.data.vo.provider.Converter2;
import com.sankuai.ng.business.order.common.data.vo.provider.ProviderFactory;
import com.sankuai.ng.business.order.utils.OrderDisplayUtils;
import com.sankuai.sjst.rms.ls.order.common.OrderSourceEnum;

public class OrderInStoreVOProvider implements Converter2<OrderInStoreDetail, OrderVO2> {

    @Override
    public OrderVO2 toVO(OrderInStoreDetail orderDetail2) {
        OrderVO2 orderVO = new OrderVO2();
        orderVO.orderId = orderDetail2.getOrderId();
        orderVO.orderVersion = orderDetail2.getOrderVersion();
        // This call must stay first. OrderListVOProvider replaces the detail's pays with only the
        // non-null pays that have a nonzero paid amount. Every later reader of getPays sees that
        // trimmed list, including the payment info, the common info's pay flags and the pays field
        // below.
        orderVO.orderListVO = ProviderFactory.getProvider(OrderListVOProvider.class).toVO(orderDetail2);
        //商品，商品明细
        orderVO.goodsContainerVO = ProviderFactory.getProvider(GoodsContainerVOProvider.class).toVO(orderDetail2);
        //订单状态
        orderVO.inStoreOrderVO = ProviderFactory.getProvider(InStoreOrderVoProvider.class).toVO(orderDetail2);
        //退款
        orderVO.refundVO = ProviderFactory.getProvider(RefundVOProvider.class).toVO(orderDetail2);
        //挂账
        orderVO.onAccountVO = ProviderFactory.getProvider(OnAccountVOProvider.class).toVO(orderDetail2.getOnAccount());
        //支付信息
        orderVO.payInfoVO = ProviderFactory.getProvider(PayInfoVOProvider.class).toVO(orderDetail2);
        //促销
        orderVO.promotionVO = ProviderFactory.getProvider(PromotionVOProvider.class).toVO(orderDetail2);
        //反结账信息
        orderVO.strikeLogVO = ProviderFactory.getProvider(OrderStrikeLogConverter.class).toVO(orderDetail2);
        //欠款信息
        orderVO.backLogVO = ProviderFactory.getProvider(BackLogConverter.class).toVO(orderDetail2);
        //会员信息
        if (OrderDisplayUtils.hasInStoreVip(orderDetail2)) {
            orderVO.vipVO = ProviderFactory.getProvider(VipConverter.class).toVO(orderDetail2.getVip());
        }
        //基本信息
        if (orderDetail2.getBase().getSource() == OrderSourceEnum.THIRD_APPLET) {
            orderVO.commonInfo = ProviderFactory.getProvider(OrderCommonConverter.class).toVO(orderDetail2);
        } else {
            orderVO.commonInfo = ProviderFactory.getProvider(OrderBaseInfoProvider.class).toVO(orderDetail2);
        }
        //调账信息
        orderVO.adjustOrder = orderDetail2.adjustOrder;
        //开票信息
        orderVO.invoiceVO = ProviderFactory.getProvider(InvoiceVOProvider.class).toVO(orderDetail2);
        //预约点餐信息
        orderVO.bookInfoVO = ProviderFactory.getProvider(BookInfoConverter.class).toVO(orderDetail2);
        //操作日志
        orderVO.operateLogVO = ProviderFactory.getProvider(OperateLogVOProvider.class).toVO(orderDetail2);
        // 婚宴扩展信息
        orderVO.banquetVO = ProviderFactory.getProvider(BanquetVOProvider.class).toVO(orderDetail2);
        //支付异常信息
        orderVO.exceptionPayList = orderDetail2.getExceptionPayList();
        orderVO.orderBase = orderDetail2.getBase();
        // 负结账信息
        orderVO.chargeBackVO = ProviderFactory.getProvider(ChargeBackVOProvider.class).toVO(orderDetail2);
        //第三方点餐信息
        orderVO.thirdOrderVO = ProviderFactory.getProvider(ThirdOrderVOProvider.class).toVO(orderDetail2);

        // localId exists only on OnAccountOrderDetail, so plain in-store details leave it unset.
        if (orderDetail2 instanceof OnAccountOrderDetail){
            orderVO.localId = ((OnAccountOrderDetail) orderDetail2).localId;
        }
        // Falls back to the order's own id when there is no main order, so standalone orders also
        // get a mainOrderId.
        orderVO.mainOrderId = orderDetail2.getMainOrder() != null? orderDetail2.getMainOrder().getOrderId():orderDetail2.getOrderId();
        orderVO.pays = orderDetail2.getPays();

        // 商品
        orderVO.goods = orderDetail2.getGoods();
        // 积分信息
        orderVO.pointVO = ProviderFactory.getProvider(PointVOProvider.class).toVO(orderDetail2);
        return orderVO;
    }
}
