/*
 * Contract for temporary permission grants. register approves and records a grant;
 * bindInterimAuthAction records the business ids handled under an existing grant and reports
 * success as a boolean.
 */
package com.sankuai.sjst.rms.ls.permission.service;

import com.sankuai.sjst.rms.ls.permission.model.AuthRegisterReq;
import com.sankuai.sjst.rms.ls.permission.model.AuthRegisterResp;

import java.util.List;

/**
 * 权限服务：登记一次提权（临时授权），把临时授权下做的业务记到授权单上。
 */
public interface PermissionService {

    AuthRegisterResp register(AuthRegisterReq req);

    boolean bindInterimAuthAction(String interimAuthId, Integer action, List<String> businessIds, String description);
}
