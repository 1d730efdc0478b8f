package com.sankuai.sjst.rms.ls.common.cloud.response;

import lombok.Data;

/**
 * 会员券详情（会员云 crmQueryUserCouponById）：树中没有调用方读其成员，只作为 CloudApi 的返回类型。
 */
@Data
public class CrmUserCouponDetailResp {
}
