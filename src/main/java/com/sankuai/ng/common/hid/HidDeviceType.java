/*
 * app 层的 HID 设备类型：扫码枪、磁条卡读卡器、身份证读卡器、IC 卡读卡器、扫码白盒，其余为 DEFAULT
 * （与 sdk 层 HIDeviceType 的对应见 HidDeviceTypeTransfer）。
 */
package com.sankuai.ng.common.hid;

public enum HidDeviceType {
    DEFAULT,
    SCAN_GUN,
    MAGSTRIPE_READER,
    ID_READER,
    IC_READER,
    WHITE_BOX
}
