/*
 * Carries a user id, device terminal type and store mapping id, with accessors from Lombok's
 * @Data.
 */
package com.sankuai.sjst.rms.ls.common.cloud.response;

import lombok.Data;

@Data
public class DxInfoResp {

    /**
     * dx用户id
     */
    private long dxUserId;

    /**
     * 设备终端类型
     */
    private int dxDeviceType;

    /**
     * 门店下的mapping_id
     */
    private String dxMappingId;
}
