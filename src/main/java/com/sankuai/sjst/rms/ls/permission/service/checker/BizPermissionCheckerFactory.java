/*
 * Singleton with only an injectable constructor; PermissionServiceImpl receives it by injection.
 */
package com.sankuai.sjst.rms.ls.permission.service.checker;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 业务权限校验器的工厂（权限服务注入，尚未调用其方法）。
 */
@Singleton
public class BizPermissionCheckerFactory {

    @Inject
    public BizPermissionCheckerFactory() {
    }
}
