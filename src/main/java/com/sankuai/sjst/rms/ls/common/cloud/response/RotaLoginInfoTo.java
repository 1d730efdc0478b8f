package com.sankuai.sjst.rms.ls.common.cloud.response;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * @Description : 登录信息
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class RotaLoginInfoTo {
    /**
     * 数据ID
     */
    private Long id;

    /**
     * 门店ID
     */
    private Integer poiId;

    /**
     * 登录时间
     */
    private Long loginTime;

    /**
     * 登录账号
     */
    private Integer loginAccountId;

    /**
     * 登录的主机ID
     */
    private Integer masterDeviceId;

    /**
     * 当前账号登录的设备ID
     */
    private Integer deviceId;

    /**
     * 是否主机设备
     */
    private Integer isMasterDevice;

    /**
     * 数据创建时间
     */
    private Long createdTime;

    /**
     * 修改时间
     */
    private Long modifyTime;

    /**
     * 创建人
     */
    private Integer creator;

    /**
     * 修改人
     */
    private Integer modifier;

    /**
     * 删除标记
     */
    private Integer deleted;
}
