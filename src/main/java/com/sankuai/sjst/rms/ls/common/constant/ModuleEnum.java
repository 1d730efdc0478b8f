/*
 * Three constants, each bound to a lowercase module name returned by getModuleName; the name is
 * final and is set only in the constructor.
 */
package com.sankuai.sjst.rms.ls.common.constant;

/**
 * 本地存储按业务模块分文件：模块名拼进存储文件名（LS_模块名_环境）；未指定模块时用默认文件
 */
public enum ModuleEnum {
    DEFAULT("default"),
    LOGIN("login"),
    CONFIG("config");

    private final String moduleName;

    ModuleEnum(String moduleName) {
        this.moduleName = moduleName;
    }

    public String getModuleName() {
        return moduleName;
    }
}
