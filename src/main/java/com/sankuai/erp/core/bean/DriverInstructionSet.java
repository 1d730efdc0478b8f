/*
 * Pairs a TSPL command set with an ESC instruction set for one printer driver. clone() gives a
 * copy that owns its own copies of both sets, so changes made through one copy's instruction sets
 * do not reach the other.
 */
package com.sankuai.erp.core.bean;

import com.sankuai.erp.core.parser.instruction.EscInstructionSet;
import com.sankuai.erp.core.parser.instruction.TsplCommands;

/**
 * 驱动指令集
 */
public class DriverInstructionSet implements Cloneable {

    private TsplCommands tsplInstructionSet;
    private EscInstructionSet escInstructionSet;


    public DriverInstructionSet(TsplCommands tsplInstructionSet, EscInstructionSet escInstructionSet) {
        this.tsplInstructionSet = tsplInstructionSet;
        this.escInstructionSet = escInstructionSet;
    }

    public TsplCommands getTsplInstructionSet() {
        return tsplInstructionSet;
    }

    public void setTsplInstructionSet(TsplCommands tsplInstructionSet) {
        this.tsplInstructionSet = tsplInstructionSet;
    }

    public EscInstructionSet getEscInstructionSet() {
        return escInstructionSet;
    }

    public void setEscInstructionSet(EscInstructionSet escInstructionSet) {
        this.escInstructionSet = escInstructionSet;
    }

    @Override
    public DriverInstructionSet clone() throws CloneNotSupportedException {
        // super.clone() copies only the references; the two lines that follow swap them for copies
        // made by each set's own copy() method.
        DriverInstructionSet set = (DriverInstructionSet) super.clone();
        // copy() is cast back to the concrete type, so it must return an instance of the same
        // class it was called on.
        set.tsplInstructionSet = (TsplCommands) tsplInstructionSet.copy();
        set.escInstructionSet = (EscInstructionSet) escInstructionSet.copy();
        return set;
    }

    @Override
    public String toString() {
        return "DriverInstructionSet{" +
                "tsplInstructionSet=" + tsplInstructionSet +
                ", escInstructionSet=" + escInstructionSet +
                '}';
    }
}
