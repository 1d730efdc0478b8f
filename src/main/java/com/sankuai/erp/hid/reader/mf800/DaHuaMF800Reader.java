/*
 * Drives an MF800 reader through the shared sendCommand path, using MF800Protocol,
 * MF800Instruction and a fixed COM-style channel configuration applied at construction. Each
 * operation builds a small parameter array, sends the matching instruction and treats a response
 * code of 0 as success. A null response, meaning the exchange failed, maps to false, null or
 * CardType.NONE. Advanced card finding is not supported, and isCardPresent always reports false.
 */
package com.sankuai.erp.hid.reader.mf800;

import com.sankuai.erp.hid.bean.AdvancedFindCard;
import com.sankuai.erp.hid.bean.ChannelConfig;
import com.sankuai.erp.hid.constants.CardType;
import com.sankuai.erp.hid.constants.LightState;
import com.sankuai.erp.hid.constants.ReaderCardEnum;
import com.sankuai.erp.hid.reader.AbstractICReader;
import com.sankuai.erp.hid.reader.InstructionFactory;
import com.sankuai.erp.hid.reader.InstructionProtocol;
import com.sankuai.erp.hid.reader.ReaderResponse;
import com.sankuai.erp.hid.HIDChannel;
import com.sankuai.erp.hid.util.CardTypeResolver;

/**
 * MF800读卡器实现类
 *
 */
public class DaHuaMF800Reader extends AbstractICReader {
    private static final String TAG = "DaHuaMF800Reader";

    private static final int BUZZER_UNIT = 10;

    private static final int BLOCK_KEY_A = 0x60;
    private static final int BLOCK_KEY_B = 0x61;

    private static final String puid2 = ReaderCardEnum.DHMF800.getPuid();

    private static final byte[] QUERY_CMD = {0x52};

    /**
     * Read buffer reused by every command on this reader; its 64-byte size caps each single read.
     */
    private byte[] buffer = new byte[64];

    public DaHuaMF800Reader(HIDChannel channel) {
        super(puid2, channel);
        // com口设置
        channel.setConfig(new ChannelConfig.Builder().withDefaultCOMParams().build());
    }

    @Override
    protected InstructionFactory createInstruction() {
        return new MF800Instruction();
    }

    @Override
    protected InstructionProtocol createProtocol() {
        return new MF800Protocol();
    }

    @Override
    public void setLight(LightState state) {
        // States other than NORMAL and ERROR leave the parameter at 0.
        byte[] param = new byte[1];
        if (state == LightState.NORMAL) {
            param[0] = 0x02;
        }

        if (state == LightState.ERROR) {
            param[0] = 0x01;
        }

        sendCommand(buffer, instruction.light(), param);
    }

    @Override
    public void beep(int times) {
        // Negative counts send nothing.
        if (times < 0) {
            return;
        }

        int info = 1;
        // The count is divided by BUZZER_UNIT with a minimum of 1, so 0 to 19 send 1, 25 sends 2
        // and 100 sends 10.
        if (times / BUZZER_UNIT > 0) {
            info = times / BUZZER_UNIT;
        }
        sendCommand(buffer, instruction.beep(), new byte[]{(byte) info});
    }

    @Override
    public CardType getCardType() {
        ReaderResponse rsp = sendCommand(buffer, instruction.findCard(), QUERY_CMD);

        // The card type is resolved from the response data only when the reader answers with code
        // 0.
        return (rsp == null || rsp.getCode() != 0) ? CardType.NONE : CardTypeResolver.detectCardType(rsp.getData());
    }

    @Override
    public byte[] getCardUid() {
        ReaderResponse rsp = sendCommand(buffer, instruction.getUid(), null);

        return (rsp == null || rsp.getCode() != 0) ? null : rsp.getData();
    }

    @Override
    public boolean authenticate(byte[] pwd) {
        ReaderResponse rsp = sendCommand(buffer, instruction.authenticate(), pwd);

        return rsp != null && rsp.getCode() == 0;
    }

    @Override
    public AdvancedFindCard findAdvancedCard() {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean isCardPresent() {
        return false;
    }

    @Override
    public boolean authenticateBlock(int pin, byte[] data, boolean check) {
        // Parameters are the key selector, the block number and a six-byte key; check picks
        // BLOCK_KEY_A, otherwise BLOCK_KEY_B. A key longer than six bytes throws from arraycopy,
        // and a shorter key is zero-padded.
        byte[] param = new byte[2 + 6];
        param[0] = (byte) (check ? BLOCK_KEY_A : BLOCK_KEY_B) ;
        param[1] = (byte) pin;
        System.arraycopy(data, 0, param, 2, data.length);

        ReaderResponse rsp = sendCommand(buffer, instruction.authBlock(), param);

        return rsp != null && rsp.getCode() == 0;
    }

    @Override
    public byte[] readBlock(int pin) {
        ReaderResponse rsp = sendCommand(buffer, instruction.readBlock(), new byte[]{(byte) pin});

        return (rsp == null || rsp.getCode() != 0) ? null : rsp.getData();
    }

    @Override
    public boolean writeBlock(int pin, byte[] data) {
        // The block number is followed by exactly 16 data bytes: longer data is truncated and
        // shorter data is padded with zeros.
        byte[] param = new byte[1 + 16];
        param[0] = (byte) pin;
        System.arraycopy(data, 0, param, 1, Math.min(data.length, 16));

        ReaderResponse rsp = sendCommand(buffer, instruction.writeBlock(), param);

        return rsp != null && rsp.getCode() == 0;
    }

    @Override
    public boolean isConnected() {
        // Connectivity is judged by sending the status instruction and getting code 0 back.
        ReaderResponse rsp = sendCommand(buffer, instruction.status(), null);

        return rsp != null && rsp.getCode() == 0;
    }
}
