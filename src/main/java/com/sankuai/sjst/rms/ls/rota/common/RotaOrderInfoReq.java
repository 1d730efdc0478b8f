/*
 * A Lombok builder-backed request describing one checkout for a handover. poiId, checkoutTime and
 * source are primitives that default to 0, while cashier and deviceId may be null.
 */
package com.sankuai.sjst.rms.ls.rota.common;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Data
@ToString
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class RotaOrderInfoReq {

    /**
     * 门店id
     */
    private int poiId;
    /**
     * 收银员id
     */
    private Integer cashier;
    /**
     * 下单时间戳
     */
    private long checkoutTime;
    /**
     * 来源
     */
    private int source;
    /**
     * 设备id
     */
    private Integer deviceId;
}
