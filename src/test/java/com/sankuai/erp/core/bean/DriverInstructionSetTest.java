/*
 * Checks that clone() on a DriverInstructionSet gives the copy different TSPL and ESC instruction
 * set objects, while the original still holds the exact objects it was built with.
 */
package com.sankuai.erp.core.bean;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import com.sankuai.erp.core.parser.instruction.ExtendedEscInstructionSet;
import com.sankuai.erp.core.parser.instruction.TsplCommands;

import org.junit.Test;

/**
 * 驱动指令集的克隆：副本持有指令集的拷贝，原对象不变。
 */
public class DriverInstructionSetTest {

    @Test
    public void cloneCopiesTheSetsAndKeepsTheOriginal() throws Exception {
        TsplCommands tspl = new TsplCommands();
        ExtendedEscInstructionSet esc = new ExtendedEscInstructionSet();
        DriverInstructionSet original = new DriverInstructionSet(tspl, esc);

        DriverInstructionSet copy = original.clone();

        assertSame(tspl, original.getTsplInstructionSet());
        assertSame(esc, original.getEscInstructionSet());
        // assertNotSame only proves these are different objects; the contents of the copied sets
        // are not compared here.
        assertNotSame(tspl, copy.getTsplInstructionSet());
        assertNotSame(esc, copy.getEscInstructionSet());
    }
}
