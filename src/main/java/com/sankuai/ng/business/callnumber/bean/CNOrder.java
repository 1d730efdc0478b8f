/*
 * 叫号订单：KDS 订单模型（OrderDTO）加上叫号端的字段。服务端给出临时单标记、扩展信息、制作状态和退单标记；
 * 叫号次数、取餐次数和最后叫号时间由叫号设备记录（设备间的叫号/取餐消息带着它们），合并服务端副本（from）时保留；
 * 叫号状态按本机的语音播报队列算出，不外传。
 */
package com.sankuai.ng.business.callnumber.bean;

import com.sankuai.ng.business.callnumber.bean.enumm.OrderCallStateEnum;
import com.sankuai.ng.business.callnumber.bean.enumm.OrderProductStatusEnum;
import com.sankuai.sjst.rms.kds.facade.order.dto.OrderDTO;

import java.util.Objects;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@EqualsAndHashCode(callSuper = true)
public class CNOrder extends OrderDTO {

    /**
     * 是否临时单，见 OrderTemporaryEnum
     */
    private Integer isTemporaryOrder;

    /**
     * 扩展信息（json），临时单带有创建设备
     */
    private String extra;

    /**
     * 制作状态
     */
    private OrderProductStatusEnum productStatus;

    /**
     * 是否退单
     */
    private boolean refundOrder;

    /**
     * 叫号次数（本地）
     */
    private int callTimes;

    /**
     * 取餐次数（本地），大于0即进入历史订单
     */
    private int takeTimes;

    /**
     * 最后叫号时间（本地）
     */
    private long lastCallTime;

    /**
     * 叫号状态（本地，按语音播报队列算出）
     */
    private transient OrderCallStateEnum callState;

    /**
     * 首次存入本地时调用：本地记录从零开始
     */
    public void initOrder() {
        callTimes = 0;
        takeTimes = 0;
        lastCallTime = 0L;
        // Clearing callState leaves the order with no call state until the queue assigns one.
        callState = null;
    }

    /**
     * 用服务端的副本更新本订单，本地记录不变
     *
     * @return 有字段变化时为true
     */
    public boolean from(CNOrder order) {
        // A null order or the same instance returns false without copying anything.
        if (order == null || order == this) {
            return false;
        }
        // The change flag is computed before the copy below, because afterwards every compared
        // field would be equal. Only these nine fields are compared. Channel code, tenant, shop,
        // sub-trade and order numbers, platform and remark are copied too, but a difference only
        // in them yields false.
        boolean changed = !Objects.equals(getOrderTime(), order.getOrderTime())
                || !Objects.equals(getPickupNo(), order.getPickupNo())
                || !Objects.equals(getSourceType(), order.getSourceType())
                || !Objects.equals(getDeliverType(), order.getDeliverType())
                || !Objects.equals(getOrderItemDTOS(), order.getOrderItemDTOS())
                || !Objects.equals(isTemporaryOrder, order.isTemporaryOrder)
                || !Objects.equals(extra, order.extra)
                || productStatus != order.productStatus
                || refundOrder != order.refundOrder;
        setChannelCode(order.getChannelCode());
        setTenantId(order.getTenantId());
        setShopId(order.getShopId());
        setDeliverType(order.getDeliverType());
        setSubTradeNo(order.getSubTradeNo());
        setOrderNo(order.getOrderNo());
        setSubOrderNo(order.getSubOrderNo());
        setOrderTime(order.getOrderTime());
        setPickupNo(order.getPickupNo());
        setSourceType(order.getSourceType());
        setPlatform(order.getPlatform());
        setRemark(order.getRemark());
        setOrderItemDTOS(order.getOrderItemDTOS());
        isTemporaryOrder = order.isTemporaryOrder;
        extra = order.extra;
        productStatus = order.productStatus;
        refundOrder = order.refundOrder;
        return changed;
    }
}
