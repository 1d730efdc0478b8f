/*
 * 按取餐号创建临时叫号单的请求。
 */
package com.sankuai.sjst.rms.ls.kds.req;

import lombok.Data;

@Data
public class CreateTemporaryOrderReq {

    private String pickupNo;

    /**
     * Declaring this constructor means Java adds no no-argument one.
     */
    public CreateTemporaryOrderReq(String pickupNo) {
        this.pickupNo = pickupNo;
    }
}
