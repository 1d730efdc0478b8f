/*
 * Returns expiry reminder data as two separate ExpireServiceTO lists, a general one and one for
 * the popup, each null until set.
 */
package com.sankuai.sjst.rms.ls.common.cloud.response;

import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * 到期提醒信息返回vo
 */
@Data
@NoArgsConstructor
@ToString
public class QueryExpireServiceListResp {

    private List<ExpireServiceTO> serviceTOs;

    /**
     * 弹窗服务列表
     */
    private List<ExpireServiceTO> popupServiceTOs;
}
