package com.sankuai.sjst.rms.ls.common.cloud.response;

import lombok.Data;

/**
 * describe: 已过期的服务TO
 *
 */
@Data
public class ExpireServiceTO {
    /**
     * 服务端id
     */
    public Long id;

    /**
     * 服务项ID
     */
    public Integer serviceId;

    /**
     * 服务项名称
     */
    public String serviceName;

    /**
     * 服务平台
     */
    public Integer servicePackType;

    /**
     * 服务分类
     */
    public Integer serviceType;

    /**
     * 服务生效时间, 时间戳
     */
    public Long startDate;

    /**
     * 服务过期时间, 时间戳
     */
    public Long endDate;

    /**
     * 服务到期前几天提醒开始
     */
    public Integer expireBeforeRemindDays;

    /**
     * 服务到期后几天提醒结束
     */
    public Integer expireAfterRemindDays;

    /**
     * 操作提醒文案
     */
    public String operationText;
}
