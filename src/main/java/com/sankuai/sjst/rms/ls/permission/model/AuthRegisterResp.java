package com.sankuai.sjst.rms.ls.permission.model;

import lombok.Builder;
import lombok.Data;

/**
 * @Description 提权响应
 *
 */
@Data
@Builder
public class AuthRegisterResp {

    /**
     * result
     */
    private Boolean result;

    /**
     * message
     */
    private String msg;

    /**
     * 本轮操作的权限认证单的ID
     */
    private String interimAuthId;


}
