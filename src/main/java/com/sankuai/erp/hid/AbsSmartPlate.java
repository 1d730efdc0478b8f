/*
 * Base for smart plate drivers. It holds the channel given at construction and a device path set
 * afterwards. closeDeviceWithResult asks the channel for a NormalCode for that path and maps it to
 * a SmartPlateCode. encodeUtf8Padded gives subclasses fixed-size UTF-8 buffers.
 */
package com.sankuai.erp.hid;

import com.sankuai.erp.hid.constants.NormalCode;
import com.sankuai.erp.hid.constants.SmartPlateCode;
import com.sankuai.erp.hid.log.HIDLog;
import com.sankuai.erp.hid.smart.SmartPlateDevice;
import com.sankuai.erp.hid.util.CodeConverter;

import java.nio.charset.StandardCharsets;

/**
 * 智能托盘。
 *
 */
public abstract class AbsSmartPlate implements SmartPlateDevice {
    private final static String TAG = "AbsSmartPlate";

    private CommChannel mChannel;

    private String devicePath;

    public void setDevicePath(String devicePath) {
        this.devicePath = devicePath;
    }

    protected AbsSmartPlate(CommChannel channel) {
        mChannel = channel;
    }

    public abstract String getPlateName();

    public SmartPlateCode closeDeviceWithResult() {
        // With no channel, this returns ERROR_UNKNOWN instead of throwing.
        if (mChannel == null) {
            HIDLog.e(TAG, "closeDevice mChannel is null");
            return SmartPlateCode.ERROR_UNKNOWN;
        }
        // devicePath is passed as is, and it is still null if setDevicePath was never called.
        NormalCode code = mChannel.toNormalCode(devicePath);
        HIDLog.i(TAG, "normalCode -> " + code);
        return CodeConverter.toSmartPlateCode(code);
    }

    public void closeChannel(){
        if (mChannel == null) {
            HIDLog.e(TAG, "closeDevice mChannel is null");
            return;
        }
        mChannel.open();
    }

    /**
     * 字符转换为字节数组
     *
     * @param data         需要转换的字符
     * @param paddingBlock 填充块数，防止没有足够的空间用来接收数据时报数组越界。一个块 4 个字节
     */
    protected byte[] encodeUtf8Padded(String data, int paddingBlock) {
        // Null data yields an all-zero buffer of the full padded size, not null.
        if (data == null) {
            HIDLog.w(TAG, "data is null");
            return new byte[paddingBlock * 4];
        }
        byte[] dataSrc = data.getBytes(StandardCharsets.UTF_8);
        // Example: "abc" with paddingBlock 2 copies 3 bytes into an 8-byte buffer and leaves 5
        // zeros. Longer input is cut at the buffer end, which can split a multi-byte UTF-8
        // character.
        byte[] dataTarget = new byte[paddingBlock * 4];
        System.arraycopy(dataSrc, 0, dataTarget, 0, Math.min(dataSrc.length, dataTarget.length));
        return dataTarget;
    }

}
