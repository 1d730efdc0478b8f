/*
 * Checks the byte commands built by the instruction sets: the cash drawer kick for ESC/POS and
 * TSPL, the ESC buzzer with its limits on count and duration, the form feed byte, and the layout
 * of the ESC QR code command.
 */
package com.sankuai.erp.core.parser.instruction;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.sankuai.erp.core.bean.QrCorrection;
import com.sankuai.erp.core.bean.QrMode;

import java.nio.charset.Charset;

import org.junit.Test;

/**
 * 钱箱、蜂鸣、换页与二维码指令：打印机驱动发给打印机的字节由指令集生成。
 */
public class CashBoxAndEscCommandTest {

    @Test
    public void openCashBoxCommandsOfEscAndTsplSetsKickTheDrawer() {
        // ESC p 0 16 16：驱动引脚 2，开/关时间各 16*2ms
        assertArrayEquals(new byte[]{0x1B, 'p', 0x00, 0x10, 0x10}, new EscPosInstruction().openCashDrawer());
        InstructionSet tspl = new TsplCommands();
        // TSPL commands are text lines ending in CR LF, read here as GBK.
        assertEquals("CASHDRAWER 0,16,16\r\n", new String(tspl.getOpenDrawerCommand(), Charset.forName("GBK")));
    }

    @Test
    public void buzzerCommandClampsTimesAndDuration() {
        CommonEscInstrutionSet esc = new CommonEscInstrutionSet();
        // 次数上限 9，时长按 50ms 一个单位、上限 9；0 次按 1 次、0 时长按 3 个单位
        assertArrayEquals(new byte[]{0x1B, 0x42, 9, 9}, esc.getBuzzerCommand(20, 5000));
        assertArrayEquals(new byte[]{0x1B, 0x42, 1, 3}, esc.getBuzzerCommand(0, -1));
        // 2 beeps at 100 ms: 100 / 50 gives 2 units.
        assertArrayEquals(new byte[]{0x1B, 0x42, 2, 2}, esc.getBuzzerCommand(2, 100));
    }

    @Test
    public void formFeedCommandIsTheFfControlByte() {
        // FF(0x0C)：页模式下打印并退出页模式
        assertArrayEquals(new byte[]{0x0C}, new CommonEscInstrutionSet().getFormFeedCommand());
    }

    @Test
    public void qrCommandStoresDataWithItsLengthPlusThree() {
        // Module size 6, with null mode and correction, which the assertions expect to fall back
        // to MODE_2 and level L.
        byte[] cmd = new CommonEscInstrutionSet().getQrCodeCommand("A1", 6, null, null);
        byte[] mode = QrMode.MODE_2.getEsc();
        byte[] correction = QrCorrection.L.getEsc();
        int head = mode.length + correction.length + 1;
        assertEquals(6, cmd[mode.length + correction.length]);
        assertEquals(0x1D, cmd[head]);
        // The stored length is 2 data bytes plus 3, giving 5, low byte first with a high byte of
        // 0.
        assertEquals(5, cmd[head + 3]);
        assertEquals(0, cmd[head + 4]);
        assertEquals('A', cmd[head + 8]);
        // The command ends right after the two data bytes at head + 8 and head + 9.
        assertEquals(head + 10, cmd.length);
    }
}
