/*
 * Carries the calling device and an optional order ID into print interface calls. Lombok supplies
 * accessors, equality, toString, and both no-arg and all-args constructors.
 */
package com.sankuai.sjst.rms.ls.print.interfaced.bo;

import com.meituan.servicecatalog.api.annotations.FieldDoc;
import com.meituan.servicecatalog.api.annotations.TypeDoc;
import com.sankuai.sjst.rms.ls.common.msg.constants.DeviceType;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
@TypeDoc(description = "打印上下文")
public class PrintContext {

    @FieldDoc(description = "设备类型：DeviceType")
    private DeviceType deviceType;

    /**
     * A primitive int, so a context built with the no-arg constructor has deviceId 0.
     */
    @FieldDoc(description = "设备ID")
    private int deviceId;

    @FieldDoc(description = "店内订单ID(orderNo), 外卖订单id，没有订单id给空串")
    private String orderId;

    /**
     * Used when there is no order: only the two device fields are set.
     */
    public PrintContext(DeviceType deviceType, int deviceId) {
        this.deviceType = deviceType;
        this.deviceId = deviceId;
    }
}
