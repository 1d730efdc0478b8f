/*
 * Holds a shop's call-order settings, a reminder count and an auto-pickup time limit, as a
 * serializable Lombok value object.
 */
package com.sankuai.sjst.rms.kds.facade.dto;

import com.meituan.servicecatalog.api.annotations.FieldDoc;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class CallOrderShopConfigDTO implements Serializable {

    /**
     * Being a primitive int, an unset value reads 0, which means no reminder.
     */
    @FieldDoc(name = "callOrderNotifyAhead", type = Integer.class, description = "提前N单提醒，0不提醒，开关关闭 大于0，提醒")
    private int callOrderNotifyAhead;

    @FieldDoc(name = "callOrderTimeLimit", type = Integer.class, description = "超过N分钟订单，自动取餐")
    private int callOrderTimeLimit;
}
