/*
 * Lists the peripheral device kinds, each with a type code from 1 to 11 and a Chinese name.
 * MoneyBoxMonitorInfo uses MONEYBOX's code 2 as its default type, and valueOf(int) turns a stored
 * code back into a constant.
 */
package com.sankuai.ng.business.common.monitor.bean.peripheral;

public enum PeripheralDeviceEnum {

    PRINTER(1, "打印机"),
    MONEYBOX(2, "钱箱"),
    SCALE(3, "电子秤"),
    SCANNER_WHITE_BOX(4, "小白盒"),
    SCANNER_SCAN_GUN(5, "扫码枪"),
    SCANNER_ID_READER(6, "ID读卡器"),
    SCANNER_IC_READER(7, "IC读卡器"),
    DCB_CDB(8, "点菜宝/基站"),
    SCANNER_MS_READER(9, "磁条读卡器"),
    SMART_PLATE(10, "智能餐盘"),
    ENVIRONMENT_INFO(11, "运行环境信息"),
    ;

    private int type;
    private String desc;

    PeripheralDeviceEnum(int type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    /**
     * A linear scan over values(). Any code outside 1 to 11, such as 0, returns null.
     */
    public static PeripheralDeviceEnum valueOf(int type) {
        for (PeripheralDeviceEnum peripheralDeviceEnum : values()) {
            if (peripheralDeviceEnum.getType() == type) {
                return peripheralDeviceEnum;
            }
        }
        return null;
    }

    public int getType() {
        return type;
    }

    public String getDesc() {
        return desc;
    }

    @Override
    public String toString() {
        return "PeripheralActionEnum{" +
                "type=" + type +
                ", desc='" + desc + '\'' +
                '}';
    }
}
