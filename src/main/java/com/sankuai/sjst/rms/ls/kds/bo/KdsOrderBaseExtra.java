/*
 * KDS 订单扩展信息（订单 extra 字段的 json）：临时叫号单记录创建它的设备。
 */
package com.sankuai.sjst.rms.ls.kds.bo;

import lombok.Data;

@Data
public class KdsOrderBaseExtra {

    /**
     * 创建临时单的设备id
     */
    private Integer temporaryDeviceId;
}
