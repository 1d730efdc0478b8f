/*
 * Event carrying an Order business object; the Lombok builder passes order id and base parameter
 * to BaseEvent, and equals and hashCode compare only the order field.
 */
package com.sankuai.sjst.rms.ls.order.event;

import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.manager.BaseParam;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@EqualsAndHashCode(callSuper = false)
@ToString
public class PreDcMakeEvent extends BaseEvent{

    private Order order;

    @Builder
    public PreDcMakeEvent(String orderId, BaseParam baseParam, Order order) {
        super(orderId, baseParam);
        this.order = order;
    }
}
