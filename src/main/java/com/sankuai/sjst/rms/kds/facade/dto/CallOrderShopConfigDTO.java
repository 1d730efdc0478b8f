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
     * A builder or no-args instance that never sets this gets 0, which the description treats as
     * no reminder.
     */
    @FieldDoc(a = "callOrderNotifyAhead", b = Integer.class, d = "提前N单提醒，0不提醒，开关关闭 大于0，提醒")
    private int callOrderNotifyAhead;

    @FieldDoc(a = "callOrderTimeLimit", b = Integer.class, d = "超过N分钟订单，自动取餐")
    private int callOrderTimeLimit;
}
