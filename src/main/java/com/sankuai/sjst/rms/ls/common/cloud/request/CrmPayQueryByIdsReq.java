package com.sankuai.sjst.rms.ls.common.cloud.request;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 支付查询请求
 */
@Getter
@Setter
@ToString
@EqualsAndHashCode
public class CrmPayQueryByIdsReq {

    /**
     * 支付流水Id
     */
    private List<Long> paymentIds;
}
