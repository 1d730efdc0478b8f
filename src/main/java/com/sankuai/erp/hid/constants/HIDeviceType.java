/*
 * HID 设备类型：读卡器（IC/身份证/磁条）、扫码枪、扫码盒子、智能餐盘，DEFAULT 为未适配的通用键盘设备。
 */
package com.sankuai.erp.hid.constants;

public enum HIDeviceType {
    /**
     * The constants carry no fields, so a stored ordinal would change meaning if the order
     * changed.
     */
    DEFAULT,
    IC_READER,
    ID_READER,
    MAGSTRIPE_READER,
    SCAN_GUN,
    SCAN_WHITE_BOX,
    SMART_PLATE
}
