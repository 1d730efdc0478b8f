/*
 * Lists the peripheral actions a monitoring record can name, each pairing a numeric code with a
 * Chinese description. The codes come in blocks of ten by constant prefix: PRINTER 1 to 9,
 * MONEYBOX 11 and 12, SCALE 21 to 23, SCANNER 31 to 35, DCB_BASE 41 to 46, SMART_PLATE 51 to 56,
 * DEVICE_MANAGE 61 and 62, and the IP and network entries 71 to 77. valueOf(int) maps a stored
 * code back to its constant.
 */
package com.sankuai.ng.business.common.monitor.bean.peripheral;

public enum PeripheralActionEnum {

    PRINTER_DEVICE_CONNECT(1, "打印机连接设备"),
    PRINTER_DEVICE_STATUS_CHANGE(2, "打印机设备状态变化"),
    PRINTER_JOB_ADD(3, "打印机添加打印任务"),
    PRINTER_JOB_SCHEDULE(4, "打印机调度打印任务"),
    PRINTER_JOB_RESOLVE(5, "打印机解析打印任务"),
    PRINTER_JOB_DRAW(6, "渲染打印任务"),
    PRINTER_JOB_TRANSFER(7, "打印机传输打印任务"),
    PRINTER_JOB_FINISH(8, "打印机完成打印任务"),
    PRINTER_JOB_FEEDBACK(9, "打印机打印任务回执"),

    MONEYBOX_OPEN_BY_POS(11, "钱箱收银机开钱箱"),
    MONEYBOX_OPEN_BY_PRINTER(12, "钱箱打印机开钱箱"),

    SCALE_DEVICE_CONNECT(21, "电子秤连接设备"),
    SCALE_DEVICE_STATUS_CHANGE(22, "电子秤设备状态变化"),
    SCALE_RESOLVE_DATA(23, "电子秤解析数据"),

    SCANNER_DEVICE_CONNECT(31, "小白盒/扫码枪/ID读卡器/IC读卡器连接设备"),
    SCANNER_DEVICE_STATUS_CHANGE(32, "小白盒/扫码枪/ID读卡器/IC读卡器设备状态变化"),
    SCANNER_DEVICE_WHITELIST(33, "小白盒/扫码枪/ID读卡器/IC读卡器设备白名单"),
    SCANNER_READ(34, "小白盒/扫码枪/ID读卡器/IC读卡器IC卡读"),
    SCANNER_WRITE(35, "小白盒/扫码枪/ID读卡器/IC读卡器IC卡写"),

    DCB_BASE_DEVICE_CONNECT(41, "点菜宝/基站连接设备"),
    DCB_BASE_DEVICE_STATUS_CHANGE(42, "点菜宝/基站设备状态变化"),
    DCB_BASE_DOWNLOAD_DATA(43, "点菜宝/基站点菜宝下载数据"),
    DCB_BASE_RESOLVE_DATA(44, "点菜宝/基站解析点菜宝数据"),
    DCB_BASE_SEND_DATA_TO_LS(45, "点菜宝/基站向LS发送数据"),
    DCB_BASE_TRANSFER_DATA_TO_DCB(46, "点菜宝/基站向点菜宝发送数据"),

    SMART_PLATE_STATUS_CHANGE(51, "智能餐盘设备状态变化"),
    SMART_PLATE_MANUAL_READ_ALL_TAG(52, "智能餐盘手动读全部标签"),
    SMART_PLATE_MANUAL_WRITE_ALL_TAG(53, "智能餐盘手动写全部标签"),
    SMART_PLATE_AUTO_READ_ALL_TAG(54, "智能餐盘自动读全部标签"),
    SMART_PLATE_START_AUTO_READ_SERVICE(55, "智能餐盘开启自动读服务"),
    SMART_PLATE_STOP_AUTO_READ_SERVICE(56, "智能餐盘停止自动读服务"),

    DEVICE_MANAGE_PLAN(61, "设备管理方案"),
    DEVICE_MANAGE_SERIAL(62, "设备管理串口"),

    MONITOR_IP_PREEMPT(71, "网口打印机IP被抢占"),
    DETECT_IP_CHANGED(72, "探测到网口打印机IP变化"),
    IP_CHANGED_TRACK(73, "网口打印机IP变化跟踪"),
    DETECT_IP_CONFLICT(74, "探测到网口打印机IP冲突"),
    AUTO_CHANGED_IP(75, "自动切换网口打印机IP"),
    NETWORK_LOSS_AND_RTT(76, "网络丢包率与往返时延"),
    NETWORK_INFO_CHANGED(77, "网络信息变化"),

    ;

    /**
     * Assigned only in the constructor; no setters are declared, so each constant's values stay
     * fixed.
     */
    private int action;
    private String desc;

    PeripheralActionEnum(int action, String desc) {
        this.action = action;
        this.desc = desc;
    }

    /**
     * Overloads the built-in valueOf(String) by taking a code instead of a name. It scans values()
     * in declaration order and returns the matching constant, or null for an unknown code. The
     * codes are distinct, so at most one constant matches: valueOf(12) gives
     * MONEYBOX_OPEN_BY_PRINTER, while valueOf(10), which falls in a gap between blocks, gives
     * null.
     */
    public static PeripheralActionEnum valueOf(int action) {
        for (PeripheralActionEnum peripheralActionEnum : values()) {
            if (peripheralActionEnum.getAction() == action) {
                return peripheralActionEnum;
            }
        }
        return null;
    }

    public int getAction() {
        return action;
    }

    public String getDesc() {
        return desc;
    }

    @Override
    public String toString() {
        return "PeripheralActionEnum{" +
                "action=" + action +
                ", desc='" + desc + '\'' +
                '}';
    }
}
