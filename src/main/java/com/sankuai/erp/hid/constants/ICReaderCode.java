/*
 * Error codes for IC card reader operations, each pairing an int code with a message through
 * ErrorCode; getErrorMsg turns a raw code back into its text.
 */
package com.sankuai.erp.hid.constants;

import com.sankuai.erp.hid.annotation.KeepThis;

/**
 * IC读卡器的错误码定义
 */
@KeepThis
public enum ICReaderCode implements ErrorCode {

    SUCCESS(0, "正常"),
    DEVICE_NO_PERMISSION(1, "设备无权限"),
    DEVICE_NOT_FIND(2, "设备未找到"),
    DEVICE_OPEN_FAILURE(3, "设备开启失败"),
    PROTOCOL_HEAD_ERROR(4, "协议头不合法"),
    READ_DATA_LEN_OVERLONG(5, "卡中数据长度位过大，数据非法"),
    WRITE_DATA_LEN_OVERLONG(6, "存储的数据长度超出该功能最大限制"),
    CARD_NOT_SUPPORT(7, "卡片不支持"),
    /**
     * Code 18 is declared between 7 and 8, so ordinal() and values() order differ from code order;
     * lookups compare errCode only, so this placement does not change getErrorMsg.
     */
    NO_CARD(18, "未识别到卡片"),
    VERIFY_SECTOR_FAILURE(8, "验证扇区失败"),
    READ_BLOCK_FAILURE(9, "读区块失败"),
    WRITE_BLOCK_FAILURE(10, "写区块失败"),
    PARSE_UID_INFO_FAILURE(11, "解析UID和厂商信息失败"),
    HEAD_NO_PROTOCOL(12, "head数组不包括协议信息字节"),
    PROTOCOL_VERSION_NOT_SUPPORT(13, "不支持的协议版本"),
    CRC_VERIFY_ERROR(14, "CRC校验错误"),
    LACK_CUSTOM_CIPHER(15, "缺少自定义加解密器"),
    DEVICE_NAME_ERROR(16, "设备名错误"),
    UNKNOWN_ERROR(17, "未知错误"),
    ;

    private final int errCode;
    private final String errMsg;

    ICReaderCode(int code, String msg) {
        errCode = code;
        errMsg = msg;
    }

    @Override
    public int getCode() {
        return errCode;
    }

    @Override
    public String getMessage() {
        return errMsg;
    }

    /**
     * Linear scan over every constant. The codes are unique, so at most one matches. A code with
     * no match, such as 19 or -1, returns the fixed fallback text instead of null.
     */
    public static String getErrorMsg(int errCode) {
        for (ICReaderCode da : values()) {
            if (da.errCode == errCode) {
                return da.errMsg;
            }
        }
        return "未定义错误信息";
    }

}
