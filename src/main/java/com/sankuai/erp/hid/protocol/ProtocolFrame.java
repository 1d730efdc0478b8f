/*
 * Reads and builds the control byte at index 3 of a reader frame. Its top two bits hold the
 * protocol version and the next three bits hold the command, and the version is used to pick a
 * Protocol from ProtocolRegistry. Header checks, frame length, decoding and encoding are all
 * delegated to that Protocol. Decode chooses it from the version inside the frame, and encode
 * chooses it from the version field of the ProtocolFrame2. Every byte-array entry point needs at
 * least four bytes, and an unregistered version ends in a ProtocolException.
 */
package com.sankuai.erp.hid.protocol;

import com.sankuai.erp.hid.cipher.CardCipher;
import com.sankuai.erp.hid.constants.ICReaderCode;
import com.sankuai.erp.hid.exception.ProtocolException;

/**
 * IC卡读卡器协议与校验工具类
 *
 */
public class ProtocolFrame {
    /**
     * 协议版本掩码
     */
    static final int VERSION_MASK = 0x03;

    /**
     * 命令类型
     */
    public static final int CMD_MASK = 0x07;

    /**
     * 协议版本1.0
     */
    public static final int VERSION_ONE = 0x01;

    /**
     * 协议版本号移位操作量
     */
    private static final int VERSION_SHIFT = 6;
    private static final int CMD_SHIFT = 0x03;
    private static final int CONTROL_BYTE_INDEX = 0x03;
    private static final int CMD_BITS = 0x07;
    private static final int VERSION_BITS = 0x03;

    public static final Integer DEFAULT_VERSION = VERSION_ONE;

    /**
     * 校验报文头是否一致
     *
     * @param frameBytes 待校验报文
     * @return 报文头是否合法
     */
    public static boolean verify(byte[] frameBytes) {
        // Frames shorter than four bytes throw ProtocolException from getControlByte instead of
        // returning false.
        return getProtocol(frameBytes).checkHeader(frameBytes);
    }

    public static int getFrameLength(byte[] frameBytes) throws ProtocolException {
        return getProtocol(frameBytes).getFrameLength(frameBytes);
    }

    /**
     * 获取协议版本
     */
    public static int getVersion(byte[] frameBytes) {
        return (getControlByte(frameBytes) >> VERSION_SHIFT) & VERSION_MASK;
    }

    /**
     * Packs the version into bits 7-6 and the command into bits 5-3, masking each first so a
     * larger value cannot spill into the other field; for example, version 1 and command 7 give
     * 0x40 | 0x38 = 0x78.
     */
    static byte buildControl(int version, int cmd) {
        return (byte) (((version & VERSION_MASK) << VERSION_SHIFT)
                | ((cmd & CMD_MASK) << 3)
        );
    }

    private static byte getControlByte(byte[] frameBytes) {
        if (frameBytes.length <= 3) {
            throw new ProtocolException(ICReaderCode.HEAD_NO_PROTOCOL, "head数组不包括协议信息字节");
        }

        return frameBytes[3];
    }

    /**
     * Shifts the command bits down and keeps three bits, so a control byte of 0x78 yields 7.
     */
    static int getCommand(byte[] frameBytes) {
        return (getControlByte(frameBytes) >> 3) & CMD_MASK;
    }

    /**
     * 报文最大长度
     *
     * @return 根据协议版本，返回对应版本协议的最大报文长度
     */
    public static int getMaxLength(int version) {
        // Out-of-range versions fall back to the default, so a version of 5 is treated as version
        // 1.
        if (version < 0 || version > VERSION_MASK) {
            version = DEFAULT_VERSION;
        }

        return ProtocolRegistry.getProtocol(version).getMaxFrameLength();
    }

    /**
     * 默认情况下的最大报文长度
     *
     * @return 最大报文长度
     */
    public static int getDefaultMaxLength() {
        return getMaxLength(DEFAULT_VERSION);
    }


    /**
     * 将原始报文，解析成协议报文结构
     * <p/>
     * 1.校验报文合法性
     * 2.转换报文结构
     * 3.返回协议报文
     */
    public static ProtocolFrame2 decode(byte[] frameBytes, CardCipher cardCipher) {
        return getProtocol(frameBytes).decode(frameBytes, cardCipher);
    }

    /**
     * 将协议报文转换成原始报文
     *
     * @param protocolFrame 协议包装对象
     * @return 原始报文
     */
    public static byte[] encode(ProtocolFrame2 protocolFrame, CardCipher cardCipher) {
        return getProtocolByVersion(protocolFrame.version).encode(protocolFrame, cardCipher);
    }

    private static Protocol getProtocol(byte[] frameBytes) {
        return getProtocolByVersion(getVersion(frameBytes));
    }

    private static Protocol getProtocolByVersion(int version) {
        Protocol protocol = ProtocolRegistry.getProtocol(version);
        if (protocol == null) {
            throw new ProtocolException(ICReaderCode.PROTOCOL_VERSION_NOT_SUPPORT, "不支持的协议版本：" + version);
        }

        return protocol;
    }
}
