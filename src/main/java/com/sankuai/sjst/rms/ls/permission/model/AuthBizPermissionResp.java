/*
 * Holds the three boolean outcomes of an authorization check, built through Lombok's builder.
 */
package com.sankuai.sjst.rms.ls.permission.model;

import lombok.Builder;
import lombok.Getter;
import lombok.Setter;

/**
 * @description 鉴权的公共响应
 */
@Getter
@Setter
@Builder
public class AuthBizPermissionResp {

    private boolean authPassed;

    private boolean hasBizPermission;

    private boolean notExceedPermission;
}
