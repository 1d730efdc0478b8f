/*
 * Interim authorization record built with Lombok's builder: the proposer and approver with their
 * times, an app code, the requested permissions and the InterimAuthActionInfo businesses it
 * covers.
 */
package com.sankuai.sjst.rms.ls.common.cloud.request;

import java.util.List;

import lombok.Builder;
import lombok.Data;
import lombok.ToString;

/**
 * 临时授权信息
 *
 */
@Data
@Builder
@ToString
public class InterimAuthInfo {
    /**
     * 授权单ID
     */
    private String interimAuthId;

    /**
     * 申请人
     */
    private Integer proposer;

    /**
     * 提交时间
     */
    private Long proposeTime;

    /**
     * 审批人
     */
    private Integer approver;

    /**
     * 审批人审批时间
     */
    private Long approveTime;

    /**
     * Boxed, so it stays null when the builder never sets it.
     */
    private Integer appCode;

    /**
     * 申请的权限范围
     */
    private List<PermissionInfo> permissions;

    /**
     * 申请的业务集合
     */
    private List<InterimAuthActionInfo> businesses;
}
