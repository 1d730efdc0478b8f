/*
 * Backup module groups, each pairing the type string written to ConfigModule.module with a display
 * name used as ConfigModule.moduleName.
 */
package com.sankuai.ng.business.setting.common.interfaces.backup;

public enum BackupModule {

    /**
     * 打印设置
     */
    MODULE_PRINTER("printer", "打印设置"),
    /**
     * 设备管理
     */
    MODULE_DEVICE("device", "设备管理"),
    /**
     * 支付方式
     */
    MODULE_PAYMENT("payment", "支付方式"),
    /**
     * 收银机管理
     */
    MODULE_POS("pos", "收银机管理"),
    /**
     * KDS 配置
     */
    MODULE_KDS("kds", "KDS配置"),

    /**
     * 点餐+结账+反结
     */
    MODULE_CHECKOUT("checkout", "点餐+结账+反结"),
    /**
     * LS通用模块
     */
    DEFAULT("default", "LS通用模块"),;

    public String type;
    public String name;

    BackupModule(String type, String name) {
        this.type = type;
        this.name = name;
    }

    /**
     * Checks each type in declaration order. Null or unrecognised input, and the string default,
     * return DEFAULT. For example, kds gives MODULE_KDS and print gives DEFAULT.
     */
    public static BackupModule parseFromType(String type) {
        return MODULE_PRINTER.type.equals(type) ? MODULE_PRINTER :
                MODULE_DEVICE.type.equals(type) ? MODULE_DEVICE :
                        MODULE_PAYMENT.type.equals(type) ? MODULE_PAYMENT :
                                MODULE_POS.type.equals(type) ? MODULE_POS :
                                        MODULE_KDS.type.equals(type) ? MODULE_KDS :
                                                MODULE_CHECKOUT.type.equals(type) ? MODULE_CHECKOUT : DEFAULT;
    }

}
