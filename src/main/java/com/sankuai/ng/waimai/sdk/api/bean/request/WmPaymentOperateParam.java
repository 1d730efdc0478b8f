package com.sankuai.ng.waimai.sdk.api.bean.request;

import com.sankuai.ng.common.annotation.Keep;
import com.sankuai.ng.waimai.sdk.api.bean.FieldDoc;
import com.sankuai.ng.waimai.sdk.api.bean.TypeDoc;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 选择退款的组合支付信息
 *
 */
@ToString
@EqualsAndHashCode
@Builder
@Keep
@TypeDoc(description = "选择退款的组合支付信息")
public class WmPaymentOperateParam {

    /**
     * 支付方式
     */
    @FieldDoc(description = "支付方式")
    public Integer payType;

    /**
     * 实际付款金额，单位分
     */
    @FieldDoc(description = "实际付款金额，单位分")
    public Long payed;

}
