/*
 * Hands out Preference2 stores from PreferenceFactory, each named after the current app
 * environment. The module-aware overload isolates each business module's values in a separate
 * store. The deprecated default store is kept for reading older data.
 */
package com.sankuai.sjst.rms.ls.common.storage;

import com.sankuai.ng.common.preference.Preference2;
import com.sankuai.ng.common.preference.PreferenceFactory;
import com.sankuai.sjst.local.server.config.context.HostContext;
import com.sankuai.sjst.rms.ls.common.constant.ModuleEnum;

import lombok.extern.slf4j.Slf4j;

/**
 * 偏好存储
 */
@Slf4j
public class AbstractStorageHelper {

    private static final String PREFIX = "LS";
    private static final String SEPARATOR = "_";

    /**
     * Named only by the environment, with no "LS" prefix and no module, so it is a different store
     * from every module store.
     */
    public static Preference2 getPreference() {
        return PreferenceFactory.getInstance().getPreference(HostContext.getAppEnv().getEnv().name());
    }

    @Deprecated
    public static Preference2 getDefault() {
        return PreferenceFactory.getInstance().getPreference();
    }

    public static Preference2 getPreference(ModuleEnum moduleEnum) {
        // A null module falls back to DEFAULT rather than failing.
        if (moduleEnum == null) {
            log.info(" storage 未提供业务模块， 使用默认文件存储");
            moduleEnum = ModuleEnum.DEFAULT;
        }
        String moduleName = moduleEnum.getModuleName();
        String env = HostContext.getAppEnv().getEnv().name();
        // For example, module name "order" in environment "TEST" gives the store name
        // "LS_order_TEST".
        return PreferenceFactory.getInstance().getPreference(PREFIX + SEPARATOR + moduleName + SEPARATOR + env);
    }
}
