/*
 * Holds a delivery order's reconciliation amounts: platform fee, campaign subsidy and the
 * merchant's expected income, as Long values with Lombok accessors.
 */
package com.sankuai.sjst.rms.ls.common.cloud.response;

import com.meituan.servicecatalog.api.annotations.FieldDoc;
import com.meituan.servicecatalog.api.annotations.TypeDoc;

import lombok.Data;

@Data
@TypeDoc(
        description = "外卖订单对账详情TO"
)
public class PoiReceiveDetailTO {

    /**
     * A boxed Long, so a missing fee stays null rather than 0.
     */
    @FieldDoc(
            description = "平台收取的费用"
    )
    public Long serviceFee;

    /**
     * 活动补贴
     */
    @FieldDoc(
            description = "活动补贴"
    )
    public Long campaignFee;

    /**
     * 商家预计收入
     */
    @FieldDoc(
            description = "商家预计收入"
    )
    public Long receivable;

}
