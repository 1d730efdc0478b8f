/*
 * Implements the version-one frame layout: three zero header bytes, a control byte, a one-byte
 * data length, the data, and a two-byte CRC. Decoding reads version and command through
 * ProtocolFrame, checks the CRC over the still-encrypted data, and then decrypts with a cipher
 * chosen by the command. Encoding mirrors this by encrypting first and computing the CRC over the
 * ciphertext, so both directions agree on what the CRC covers.
 */
package com.sankuai.erp.hid.protocol;

import com.sankuai.erp.hid.cipher.CardCipher;
import com.sankuai.erp.hid.cipher.CipherFactory;
import com.sankuai.erp.hid.constants.ICReaderCode;
import com.sankuai.erp.hid.exception.ProtocolException;
import com.sankuai.erp.hid.util.CrcUtil;

import java.util.Arrays;

/**
 * IC卡读卡器协议与校验工具类
 *
 */
class DefaultProtocol implements Protocol {
    private static final int HEAD_LEN_FIELD = 4;
    private static final int CMD_FIELD = 5;
    private static final int CRC_LEN = 2;

    private static final byte[] HEADER_BYTES = {(byte) 0x00, (byte) 0x00, (byte) 0x00};

    @Override
    public byte[] getHeader() {
        return HEADER_BYTES;
    }

    @Override
    public boolean checkHeader(byte[] frameBytes) {
        // Compares only the first three bytes of the frame with the header.
        return Arrays.equals(getHeader(), Arrays.copyOf(frameBytes, getHeader().length));
    }

    @Override
    public int getHeaderOffset() {
        return 0;
    }

    @Override
    public int getFrameLength(byte[] frameBytes) {
        if (frameBytes.length <= HEAD_LEN_FIELD) {
            throw new IllegalArgumentException("head为包含长度字节");
        }

        // Total length is the declared data length plus the five leading bytes and the two CRC
        // bytes, so a length byte of 4 gives 11.
        return frameBytes[HEAD_LEN_FIELD] + CMD_FIELD + CRC_LEN;
    }

    @Override
    public int getMaxFrameLength() {
        return 7;
    }

    @Override
    public ProtocolFrame2 decode(byte[] frameBytes, CardCipher cardCipher) throws ProtocolException {
        ProtocolFrame2 frame = new ProtocolFrame2();
        frame.version = ProtocolFrame.getVersion(frameBytes);
        frame.command = ProtocolFrame.getCommand(frameBytes);
        frame.data = Arrays.copyOfRange(frameBytes, CMD_FIELD, frameBytes.length - CRC_LEN);
        frame.crc = Arrays.copyOfRange(frameBytes, frameBytes.length - CRC_LEN, frameBytes.length);

        if (!CrcUtil.checkCrc(frame.data, frame.crc)) {
            throw new ProtocolException(ICReaderCode.CRC_VERIFY_ERROR, "crc校验错误");
        }

        // 加解密解析，命令7表示使用自定义加解密器
        if (frame.command == 7) {
            if (cardCipher == null) {
                throw new ProtocolException(ICReaderCode.LACK_CUSTOM_CIPHER, "缺少自定义的加解密器");
            }
        } else {
            // Any command other than 7 selects a built-in cipher from CipherFactory and ignores
            // the cipher passed in.
            cardCipher = CipherFactory.getCipher(frame.command);
        }

        frame.data = cardCipher.decrypt(frame.data);

        return frame;
    }

    @Override
    public byte[] encode(ProtocolFrame2 protocolFrame, CardCipher cardCipher) {
        byte[] frame = new byte[protocolFrame.data.length + CMD_FIELD + CRC_LEN];
        System.arraycopy(getHeader(), 0, frame, 0, getHeader().length);
        int cmd;
        // A caller-supplied cipher forces command 7, so decode will demand a custom cipher for
        // this frame.
        if (cardCipher != null) {
            cmd = 7;
        } else {
            cmd = protocolFrame.command;
        }
        // 第4个字节为协议控制字节
        frame[3] = ProtocolFrame.buildControl(ProtocolFrame.DEFAULT_VERSION, cmd);
        // The length byte is taken from the plaintext, which is why the cipher must keep the
        // length unchanged.
        frame[HEAD_LEN_FIELD] = (byte) protocolFrame.data.length;
        if (cardCipher == null) {
            // Without a custom cipher, the data is encrypted with the cipher CipherFactory returns
            // for 1.
            cardCipher = CipherFactory.getCipher(1);
        }
        byte[] secData = cardCipher.encrypt(protocolFrame.data);
        if (secData.length != protocolFrame.data.length) {
            throw new IllegalArgumentException("Cipher要求密文与明文长度一致");
        }

        System.arraycopy(secData, 0, frame, CMD_FIELD, secData.length);
        // The CRC is calculated over the encrypted bytes, which matches what decode verifies
        // before decrypting.
        System.arraycopy(CrcUtil.calculateCrc(secData), 0, frame, frame.length - CRC_LEN, CRC_LEN);

        return frame;
    }
}
