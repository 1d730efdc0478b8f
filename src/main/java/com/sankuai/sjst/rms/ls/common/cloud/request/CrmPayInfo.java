/*
 * One payment line: its pay type, amount, and pay method id and name.
 */
package com.sankuai.sjst.rms.ls.common.cloud.request;

import lombok.Data;

/**
 * 付款信息
 **/
@Data
public class CrmPayInfo {
    Integer payType;

    Long amount;

    Long payMethodId;

    String payMethodName;
}
