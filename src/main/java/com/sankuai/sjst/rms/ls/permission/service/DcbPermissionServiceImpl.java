/*
 * Singleton implementation of DcbPermissionService that holds lazy handles to the permission
 * config and permission services and declares no methods of its own.
 */
package com.sankuai.sjst.rms.ls.permission.service;

import dagger.Lazy;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 点菜宝的权限服务实现：权限配置与权限服务由注入给出。
 */
@Singleton
public class DcbPermissionServiceImpl implements DcbPermissionService {

    @Inject
    Lazy<PermissionConfigService> permissionConfigService;

    @Inject
    Lazy<PermissionServiceImpl> permissionService;

    @Inject
    public DcbPermissionServiceImpl() {
    }
}
