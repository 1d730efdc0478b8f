/*
 * Maps SDK device types to the app's HidDeviceType, starting from a raw type, a device, a key
 * event or extend info. Every overload falls back to DEFAULT instead of returning null or
 * throwing, so callers need no null checks on the result.
 */
package com.sankuai.ng.common.hid;

import com.sankuai.erp.hid.KeyEventSdk;
import com.sankuai.erp.hid.bean.ExtendInfo;
import com.sankuai.erp.hid.bean.HIDevice;
import com.sankuai.erp.hid.bean.UnifiedKeyEvent;
import com.sankuai.erp.hid.constants.HIDeviceType;
import com.sankuai.erp.hid.exception.HIDException;
import com.sankuai.ng.common.log.Logger2;

/**
 * app 层{@link HidDeviceType} 与 sdk 层{@link HIDeviceType} 的转换工具
 *
 */
public final class HidDeviceTypeTransfer {

    private static final String TAG = "HidDeviceTypeTransfer";

    private HidDeviceTypeTransfer() {
    }

    /**
     * sdk层类型转app层
     *
     * @param type sdk层类型
     * @return app层类型
     */
    public static HidDeviceType toHidDeviceType(HIDeviceType type) {
        if (type == null) {
            return HidDeviceType.DEFAULT;
        }

        // SCAN_WHITE_BOX maps to WHITE_BOX under a different name; DEFAULT, UNKNOWN and any other
        // constant become DEFAULT.
        switch (type) {
            case SCAN_GUN:
                return HidDeviceType.SCAN_GUN;
            case MAGSTRIPE_READER:
                return HidDeviceType.MAGSTRIPE_READER;
            case ID_READER:
                return HidDeviceType.ID_READER;
            case IC_READER:
                return HidDeviceType.IC_READER;
            case SCAN_WHITE_BOX:
                return HidDeviceType.WHITE_BOX;
            case DEFAULT:
            case UNKNOWN:
            default:
                return HidDeviceType.DEFAULT;
        }
    }

    /**
     * sdk层设备类型转app层
     *
     * @param hiDevice sdk层设备类型
     * @return app层设备类型
     */
    public static HidDeviceType toHidDeviceType(HIDevice hiDevice) {
        // A null device gives DEFAULT; otherwise its type goes through the switch above.
        return (hiDevice == null) ? HidDeviceType.DEFAULT : toHidDeviceType(hiDevice.getType());
    }

    /**
     * sdk层键盘事件设备类型转app层
     *
     * @param keyEvent sdk层键盘事件
     * @return app层设备类型
     */
    public static HidDeviceType toHidDeviceType(UnifiedKeyEvent keyEvent) {
        // DEFAULT stays if KeyEventSdk.getDeviceType throws HIDException, which is only logged at
        // debug level.
        HidDeviceType hidDeviceType = HidDeviceType.DEFAULT;
        try {
            hidDeviceType = toHidDeviceType(KeyEventSdk.getDeviceType(keyEvent));
        } catch (HIDException e) {
            Logger2.debug(TAG, "[method = toHidDeviceType] catch e = " + e.getMessage());
        }
        return hidDeviceType;
    }

    /**
     * Gives DEFAULT unless both the extend info and its hidevice field are non-null.
     */
    public static HidDeviceType toHidDeviceType(ExtendInfo extendInfo) {
        return (extendInfo != null && extendInfo.hidevice != null)
                ? toHidDeviceType(extendInfo.hidevice) : HidDeviceType.DEFAULT;
    }
}
