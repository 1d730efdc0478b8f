/*
 * Thin entry point called by the permission servlet. It forwards the request unchanged to
 * PermissionServiceImpl.register, which validates it, asks the cloud to confirm the grant and
 * stores the grant locally.
 */
package com.sankuai.sjst.rms.ls.permission.api;

import com.sankuai.sjst.local.server.annotation.RestController;
import com.sankuai.sjst.rms.ls.permission.model.AuthRegisterReq;
import com.sankuai.sjst.rms.ls.permission.model.AuthRegisterResp;
import com.sankuai.sjst.rms.ls.permission.service.PermissionServiceImpl;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 权限接口：登记一次提权（临时授权）。
 */
@RestController
@Singleton
public class PermissionController {

    @Inject
    PermissionServiceImpl permissionService;

    @Inject
    public PermissionController() {
    }

    /**
     * Parameter errors surface as RmsException from the service, while network failures and
     * refusals come back as a response with result false.
     */
    public AuthRegisterResp authRegister(AuthRegisterReq req) {
        return permissionService.register(req);
    }
}
