/*
 * Catalogue of settings that can go into a backup. Each constant carries four values: the key
 * string stored in a backup item, a display name, the BackupModule it is grouped under, and a
 * master-POS-only flag. BackupDataBean.Builder copies these four values into each ConfigItem it
 * creates. parseFromKey turns a stored key back into its constant, with DEFAULT as the catch-all
 * for anything it does not recognise.
 */
package com.sankuai.ng.business.setting.common.interfaces.backup;

public enum BackupConfigType {

    /**
     * 打印机配置
     */
    @Deprecated
    PRINTER_BASE_CONFIG("print.base.setting", "打印配置", BackupModule.MODULE_PRINTER, true),
    /**
     * Deprecated entries are still matched by parseFromKey, so stored items carrying these keys
     * map back to them. All of them are built with masterPosOnly true.
     */
    @Deprecated
    PRINTER_DEVICE_CONFIG("print.device.config", "打印机配置", BackupModule.MODULE_PRINTER, true),

    @Deprecated
    DEVICE_POS("device.pos", "收银机设置（收银机名称）", BackupModule.MODULE_DEVICE, true),
    @Deprecated
    DEVICE_KDS("device.kds", "KDS叫号设置", BackupModule.MODULE_DEVICE, true),
    /**
     * KDS_NOTIFY is the only constant placed in MODULE_KDS.
     */
    @Deprecated
    KDS_NOTIFY("kds.notify", "恢复KDS取餐通知", BackupModule.MODULE_KDS, true),

    //外设设置
    DEVICE_SCALE("device.scale", "电子秤连接设置", BackupModule.MODULE_DEVICE),
    /**
     * Entries made with the three-argument constructor get masterPosOnly false.
     */
    DEVICE_CUSTOMER_SHOW("device.customer.show", "客显", BackupModule.MODULE_DEVICE),
    DEVICE_CARD_READER("device.card_reader", "读卡器连接设置（读卡器端口）", BackupModule.MODULE_DEVICE),

    // 支付方式
    PAYMENT_QUICK_SET("payment.quick", "快速结账设置（设置开关）", BackupModule.MODULE_PAYMENT),
    PAYMENT_OFFLINE_VOUCHER("payment.offline.voucher.switch", "合并展示抵用券(设置开关)", BackupModule.MODULE_PAYMENT),

    // 收银机管理
    DEVICE_VOICE("pos.voice", "语音播报与消息弹窗设置（语音设置开关）", BackupModule.MODULE_POS),
    /**
     * The group comes from the module argument, not the key prefix. For example, DEVICE_VOICE has
     * key pos.voice and sits in MODULE_POS alongside this entry.
     */
    POS_SECONDARY_SCREEN("pos.secondary.screen", "副屏设置（开启/关闭副屏）", BackupModule.MODULE_POS),
    /**
     * The display name is two literals joined into one constant string.
     */
    POS_LOCK_SCREEN("pos.lock.screen", "锁屏设置（使用锁屏功能、屏保解锁方式、"
            + "锁屏时间、快捷锁屏按钮，设置锁屏图片）", BackupModule.MODULE_POS),
    POS_AUTO_LOGIN("pos.auto.login", "POS重启时自动登录", BackupModule.MODULE_POS),
    //改重打印制作单
    POS_PRINT_ORDERLIST("pos.print.orderlist", "改重打印制作单开关", BackupModule.MODULE_CHECKOUT),

    //未结账信息显示开关
    POS_NOCHECKOUT_DISPLAY("pos.nocheckout.display", "未结账信息显示开关", BackupModule.MODULE_CHECKOUT),
    // 菜品分类展示行数配置
    POS_DISH_SORT_DISPLAY_LINES("pos.dish.sort.display.lines", "菜品分类展示行数配置",
            BackupModule.MODULE_CHECKOUT),

    //智能点餐盘
    DEVICE_SMART_PLATE("device.smart.plate", "智能点餐盘", BackupModule.MODULE_DEVICE),
    /**
     * LS通用配置
     */
    DEFAULT("default", "LS通用配置", BackupModule.DEFAULT, true),;

    /**
     * key is written to ConfigItem.itemKey and is what parseFromKey compares against. All keys
     * here are distinct, so at most one constant can match a given string.
     */
    public String key;
    public String name;
    /**
     * Builder groups items by this module's type string.
     */
    public BackupModule module;
    /**
     * Copied into ConfigItem.masterPosOnly. It is true for the deprecated entries and DEFAULT, and
     * false for every entry made with the three-argument constructor.
     */
    public boolean masterPosOnly;


    /**
     * Shorthand constructor that fixes masterPosOnly to false.
     */
    BackupConfigType(String key, String name, BackupModule module) {
        this.key = key;
        this.name = name;
        this.module = module;
        this.masterPosOnly = false;
    }

    /**
     * Full constructor, used by the deprecated entries and DEFAULT to set masterPosOnly to true.
     */
    BackupConfigType(String key, String name, BackupModule module, boolean masterPosOnly) {
        this.key = key;
        this.name = name;
        this.module = module;
        this.masterPosOnly = masterPosOnly;
    }

    /**
     * Linear lookup that compares each constant's key with the argument in turn. Because the
     * constant's key is the receiver of equals, a null argument simply matches nothing. Unknown
     * keys, null, and the key default itself all return DEFAULT. Example: pos.voice returns
     * DEVICE_VOICE, while print.base returns DEFAULT.
     */
    public static BackupConfigType parseFromKey(String key) {
        // Every constant other than DEFAULT appears in this chain. A new constant must be added
        // here too, otherwise its key parses as DEFAULT.
        return
                PRINTER_BASE_CONFIG.key.equals(key) ?
                        PRINTER_BASE_CONFIG :
                        PRINTER_DEVICE_CONFIG.key.equals(key) ?
                                PRINTER_DEVICE_CONFIG :
                                DEVICE_POS.key.equals(key) ?
                                        DEVICE_POS :
                                        DEVICE_KDS.key.equals(key) ?
                                                DEVICE_KDS :
                                                DEVICE_SCALE.key.equals(key) ?
                                                        DEVICE_SCALE :
                                                        DEVICE_CUSTOMER_SHOW.key.equals(key) ?
                                                                DEVICE_CUSTOMER_SHOW :
                                                                DEVICE_VOICE.key.equals(key) ?
                                                                        DEVICE_VOICE :
                                                                        DEVICE_CARD_READER.key.equals(key) ?
                                                                                DEVICE_CARD_READER :
                                                                                PAYMENT_QUICK_SET.key.equals(key) ?
                                                                                        PAYMENT_QUICK_SET :
                                                                                        POS_SECONDARY_SCREEN.key
                                                                                                        .equals(key)
                                                                                                ?
                                                                                                POS_SECONDARY_SCREEN :
                                                                                                POS_LOCK_SCREEN.key
                                                                                                        .equals(key) ?
                                                                                                        POS_LOCK_SCREEN :
                                                                                                        KDS_NOTIFY.key.equals(
                                                                                                                key) ?
                                                                                                                KDS_NOTIFY
                                                                                                                :
                                                                                                                PAYMENT_OFFLINE_VOUCHER.key.equals(key)?
                                                                                                                        PAYMENT_OFFLINE_VOUCHER:
                                                                                                                        POS_AUTO_LOGIN.key.
                                                                                                                                equals(key)?
                                                                                                                                POS_AUTO_LOGIN:POS_PRINT_ORDERLIST.key.equals(key)?POS_PRINT_ORDERLIST:
                                                                                                                                        DEVICE_SMART_PLATE.key.equals(key) ? DEVICE_SMART_PLATE:POS_NOCHECKOUT_DISPLAY.key.equals(key)?
                                                                                                                                                POS_NOCHECKOUT_DISPLAY:POS_DISH_SORT_DISPLAY_LINES.key.equals(key)?
                                                                                                                                                POS_DISH_SORT_DISPLAY_LINES:DEFAULT;
    }

}
