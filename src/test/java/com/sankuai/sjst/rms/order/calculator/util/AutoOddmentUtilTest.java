/*
 * 自动抹零：按分/角/元的抹零、进位、四舍五入和"四舍五入、五保留"算出要减去的零头（金额单位分）。
 */
package com.sankuai.sjst.rms.order.calculator.util;

import com.sankuai.sjst.rms.ls.order.common.OddmentEnum;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class AutoOddmentUtilTest {

    @Test
    public void receivableIsRoundedByTheStoreOddmentRule() {
        long receivable = 1234; // 12.34 元
        // getAutoOddment returns the amount to subtract, so carry-over gives a negative value:
        // 1234 - (-6) = 1240, while dropping the fen gives 4.
        assertEquals(1230, receivable - AutoOddmentUtil.getAutoOddment(receivable, OddmentEnum.FEN_MOLING));
        assertEquals(1240, receivable - AutoOddmentUtil.getAutoOddment(receivable, OddmentEnum.FEN_CARRY_OVER));
        assertEquals(1200, receivable - AutoOddmentUtil.getAutoOddment(receivable, OddmentEnum.JIAO_MOLING));
        assertEquals(1300, receivable - AutoOddmentUtil.getAutoOddment(receivable, OddmentEnum.JIAO_CARRY_OVER));
        // 1234 - 234 = 1000 for this rule.
        assertEquals(1000, receivable - AutoOddmentUtil.getAutoOddment(receivable, OddmentEnum.YUAN_ROUND_UP));
        // A 50 in the cut-off position goes up: 1250 with oddment -50 gives 1300, and 1500 with
        // oddment -500 gives 2000.
        assertEquals(1300, 1250 - AutoOddmentUtil.getAutoOddment(1250, OddmentEnum.JIAO_ROUND_UP));
        assertEquals(2000, 1500 - AutoOddmentUtil.getAutoOddment(1500, OddmentEnum.YUAN_ROUND_UP));
    }

    @Test
    public void roundOnSixKeepsAFiveAndRoundsTheRest() {
        // 角位为 5 时保留 5，舍去分
        assertEquals(1250, 1253 - AutoOddmentUtil.getAutoOddment(1253, OddmentEnum.JIAO_ROUND_UP_SIX));
        // 其它情况四舍五入
        assertEquals(1300, 1263 - AutoOddmentUtil.getAutoOddment(1263, OddmentEnum.JIAO_ROUND_UP_SIX));
        assertEquals(1200, 1244 - AutoOddmentUtil.getAutoOddment(1244, OddmentEnum.JIAO_ROUND_UP_SIX));
        // 元位：十位为 5 时保留
        assertEquals(1500, 1549 - AutoOddmentUtil.getAutoOddment(1549, OddmentEnum.YUAN_ROUND_UP_SIX));
    }

    @Test
    public void noRuleLeavesTheAmount() {
        assertEquals(0, AutoOddmentUtil.getAutoOddment(1234, OddmentEnum.NO_HANDLE));
        // A null rule is handled like NO_HANDLE and subtracts nothing.
        assertEquals(0, AutoOddmentUtil.getAutoOddment(1234, null));
        // Code 99 has no entry and falls back to NO_HANDLE, while 6 maps to JIAO_MOLING.
        assertEquals(OddmentEnum.NO_HANDLE, OddmentEnum.getOddmenEnum(99));
        assertEquals(OddmentEnum.JIAO_MOLING, OddmentEnum.getOddmenEnum(6));
    }
}
