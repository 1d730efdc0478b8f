/*
 * Drives an MTDPIC1 reader through the shared sendCommand path with its own protocol and
 * instruction set, configuring the channel for report id 0 and interface 0 at construction.
 * getReaderCode combines the channel state with an init command, so a reader counts as ready only
 * once initialization succeeds. Card lookup goes through findAdvancedCard, which splits the reply
 * into a UID, two type bytes and one trailing byte. The simpler card-type, UID and password calls
 * are unsupported and throw. Block access and connectivity checks treat response code 0 as
 * success.
 */
package com.sankuai.erp.hid.reader.mtdpic1;

import com.sankuai.erp.hid.bean.AdvancedFindCard;
import com.sankuai.erp.hid.bean.ChannelConfig;
import com.sankuai.erp.hid.constants.CardType;
import com.sankuai.erp.hid.constants.ICReaderCode;
import com.sankuai.erp.hid.constants.LightState;
import com.sankuai.erp.hid.constants.NormalCode;
import com.sankuai.erp.hid.constants.ReaderCardEnum;
import com.sankuai.erp.hid.reader.AbstractICReader;
import com.sankuai.erp.hid.reader.InstructionFactory;
import com.sankuai.erp.hid.reader.InstructionProtocol;
import com.sankuai.erp.hid.reader.ReaderResponse;
import com.sankuai.erp.hid.HIDChannel;
import com.sankuai.erp.hid.util.CardTypeResolver;
import com.sankuai.erp.hid.util.CodeConverter;
import com.sankuai.erp.hid.util.ExecutorFactory;

public class MTDPIC1Reader extends AbstractICReader {
    private static final String TAG = "MTDPIC1Reader";

    private static final byte CMD_BEEP = (byte) 0x60;
    private static final byte CMD_LIGHT_ERROR = (byte) 0x61;
    private static final int DELAY_MS = 10;
    private static final byte CMD_NONE = 0;

    private static final String puid3 = ReaderCardEnum.MTDPIC1.getPuid();

    private static final byte[] CMD_INIT = {CMD_NONE};
    private static final byte[] CMD_QUERY = {(byte) 0x01};
    private static final byte[] CMD_RESET = {(byte) 0x02};
    private static final byte[] CMD_BUZZER = {(byte) 0x01, 'A', (byte) 0x02};

    /**
     * Read buffer shared by every command on this reader, limiting a single read to 64 bytes.
     */
    private final byte[] buffer = new byte[64];

    public MTDPIC1Reader(HIDChannel channel) {
        super(puid3, channel);

        ChannelConfig config = new ChannelConfig.Builder()
                .withReportId((byte) 0)
                .withInterfaceId(0)
                .build();
        channel.setConfig(config);
    }

    @Override
    protected InstructionFactory createInstruction() {
        return new MTDPIC1Instruction();
    }

    @Override
    protected InstructionProtocol createProtocol() {
        return new MTDPIC1Protocol();
    }

    @Override
    public ICReaderCode getReaderCode() {
        // Stays UNKNOWN_ERROR when the channel is ready but the init command fails.
        ICReaderCode readerCode = ICReaderCode.UNKNOWN_ERROR;

        NormalCode normalCode = channel.toNormalCode(deviceId);
        // A non-success channel state is converted and returned without sending init.
        if (normalCode != NormalCode.SUCCESS) {
            readerCode = CodeConverter.toICReaderCode(normalCode);
        } else if (initDevice()) {
            // 设备初始化成功后稍作等待
            ExecutorFactory.sleep(DELAY_MS);
            readerCode = ICReaderCode.SUCCESS;
        }

        return readerCode;
    }

    /**
     * 设备初始化
     */
    private boolean initDevice() {
        // Success requires a response with code 0; a failed exchange gives null and therefore
        // false.
        ReaderResponse rsp = sendCommand(buffer, instruction.init(), CMD_INIT);
        return (rsp != null && rsp.getCode() == 0);
    }

    @Override
    public void setLight(LightState state) {
        // 不支持
    }

    @Override
    public void beep(int timers) {
        // Sends the fixed CMD_BUZZER payload on every call.
        sendCommand(buffer, instruction.beep(), CMD_BUZZER);
    }

    @Override
    public CardType getCardType() {
        throw new UnsupportedOperationException();
    }

    @Override
    public byte[] getCardUid() {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean authenticate(byte[] pwd) {
        throw new UnsupportedOperationException();
    }

    @Override
    public AdvancedFindCard findAdvancedCard() {
        ReaderResponse readerResponse = sendCommand(buffer, instruction.findCard(), CMD_QUERY);
        if (readerResponse == null) {
            return null;
        }

        int state = readerResponse.getCode();
        byte[] data = readerResponse.getData();

        AdvancedFindCard advancedFindCard = new AdvancedFindCard();
        // At least three bytes are needed for the type bytes and the trailing byte. A shorter
        // reply, a nonzero code or missing data is reported as CardType.NONE with no cardId.
        if (state != 0 || data == null || data.length < 3) {
            // 寻卡失败
            advancedFindCard.type = CardType.NONE;
        } else {
            int position = 0;
            // The UID is whatever precedes the last three bytes, so a 7-byte reply gives a 4-byte
            // UID, type bytes at 4-5 and a final byte at 6.
            int uidLen = data.length - 3;
            byte[] uid = new byte[uidLen];
            byte[] type = new byte[2];
            byte[] comp = new byte[1];

            System.arraycopy(data, position, uid, 0, uidLen);
            position += uidLen;
            System.arraycopy(data, position, type, 0, 2);
            position += 2;
            System.arraycopy(data, position, comp, 0, 1);

            advancedFindCard.cardId = uid;
            advancedFindCard.type = CardTypeResolver.detectCardType(type);
        }

        return advancedFindCard;
    }

    @Override
    public boolean isCardPresent() {
        return true;
    }

    @Override
    public boolean authenticateBlock(int block, byte[] pwd, boolean swap) {
        // Parameters are the block number, the key selector, a zero byte, then a six-byte key;
        // swap picks 0x60, otherwise 0x61. A key longer than six bytes throws from arraycopy, and
        // a shorter one is zero-padded.
        byte[] param = new byte[3 + 6];
        param[0] = (byte) block;
        param[1] = swap ? (byte) 0x60 : (byte) 0x61;
        param[2] = (byte) 0x00;
        System.arraycopy(pwd, 0, param, 3, pwd.length);
        ReaderResponse rsp = sendCommand(buffer, instruction.authBlock(), param);

        return rsp != null && rsp.getCode() == 0;
    }

    @Override
    public byte[] readBlock(int block) {
        byte[] result = null;

        ReaderResponse readerResponse = sendCommand(buffer, instruction.readBlock(), new byte[]{(byte) block});
        if (readerResponse == null) {
            return result;
        }

        int state = readerResponse.getCode();
        byte[] data = readerResponse.getData();

        if (state == 0 && data != null) {
            result = data;
        }

        return result;
    }

    @Override
    public boolean writeBlock(int block, byte[] data) {
        // Data is truncated or zero-padded to exactly 16 bytes after the block number.
        byte[] param = new byte[1 + 16];
        param[0] = (byte) block;
        System.arraycopy(data, 0, param, 1, Math.min(data.length, 16));

        ReaderResponse rsp = sendCommand(buffer, instruction.writeBlock(), param);

        return rsp != null && rsp.getCode() == 0;
    }

    @Override
    public boolean isConnected() {
        // Connectivity is probed with the find-card instruction carrying CMD_RESET, not with a
        // dedicated status instruction.
        ReaderResponse rsp = sendCommand(buffer, instruction.findCard(), CMD_RESET);

        return rsp != null && rsp.getCode() == 0;
    }
}
