/*
 * Wraps a list of coupon records; the list stays null until set.
 */
package com.sankuai.sjst.rms.ls.common.cloud.response;

import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class CouponRecordResp {

    /**
     * 券记录列表
     */
    private List<CouponRecordTO> items;
}
