/*
 * Describes which printer driver to use: brand, model, driver type, print type, instruction set
 * and driver version. One constructor fills only brand and model; the other fills brand, driver
 * type, print type and instruction set. Any remaining field stays null until its setter is called.
 * Rendering code can ask for the instruction set in ESC or TSPL form through the smartCast
 * methods, which always return a non-null set.
 */
package com.sankuai.erp.core.bean;

import com.sankuai.erp.core.parser.instruction.EscInstructionSet;
import com.sankuai.erp.core.parser.instruction.ExtendedEscInstructionSet;
import com.sankuai.erp.core.parser.instruction.InstructionSet;
import com.sankuai.erp.core.parser.instruction.TsplCommands;
import com.sankuai.erp.core.parser.instruction.TsplInstructionSet;
import com.sankuai.erp.core.utils.CommonUtils;

import java.util.Arrays;

public class DriverParams {

    private DriverVersion driverVersion;// 驱动版本相关
    private DriverBrand brand;
    private DriverModel model;
    private DriverType driverType;
    private PrintType printType;
    private InstructionSet instructionSet;

    public DriverParams(DriverBrand brand, DriverModel model) {
        this.brand = brand;
        this.model = model;
    }

    public DriverParams(DriverBrand brand, DriverType driverType, PrintType printType, InstructionSet instructionSet) {
        this.brand = brand;
        this.driverType = driverType;
        this.printType = printType;
        this.instructionSet = instructionSet;
    }

    public DriverVersion getDriverVersion() {
        return driverVersion;
    }

    public void setDriverVersion(DriverVersion driverVersion) {
        this.driverVersion = driverVersion;
    }

    public void setBrand(DriverBrand brand) {
        this.brand = brand;
    }

    public void setModel(DriverModel model) {
        this.model = model;
    }

    public void setDriverType(DriverType driverType) {
        this.driverType = driverType;
    }

    public void setPrintType(PrintType printType) {
        this.printType = printType;
    }

    public void setInstructionSet(InstructionSet instructionSet) {
        this.instructionSet = instructionSet;
    }

    public PrintType getPrintType() {
        return printType;
    }

    public InstructionSet getInstructionSet() {
        return instructionSet;
    }

    /**
     * Returns the stored set cast to EscInstructionSet when it is one. Otherwise, including when
     * it is null, it returns a new ExtendedEscInstructionSet, so each such call yields a fresh
     * object unrelated to the stored field.
     */
    public EscInstructionSet smartCastEscInstructionSet() {
        return instructionSet instanceof EscInstructionSet ? (EscInstructionSet) instructionSet
                : new ExtendedEscInstructionSet();
    }

    /**
     * Same rule for TSPL: a stored TsplInstructionSet is returned as is, and anything else, or
     * null, gives a new TsplCommands.
     */
    public TsplInstructionSet smartCastTsplInstructionSet() {
        return instructionSet instanceof TsplInstructionSet ? (TsplInstructionSet) instructionSet
                : new TsplCommands();
    }


    public DriverType getDriverType() {
        return driverType;
    }

    public DriverBrand getBrand() {
        return brand;
    }

    public DriverModel getModel() {
        return model;
    }

    @Override
    public boolean equals(Object o) {
        if (o != null && o instanceof DriverParams) {
            DriverParams driverParams = (DriverParams) o;
            return CommonUtils.isEqual(driverParams.brand, brand)
                    && CommonUtils.isEqual(driverParams.model, model)
                    && CommonUtils.isEqual(driverParams.driverVersion, driverVersion)
                    && CommonUtils.isEqual(driverParams.printType, printType)
                    && CommonUtils.isEqual(driverParams.instructionSet, instructionSet)
                    && CommonUtils.isEqual(driverParams.driverType, driverType);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{brand, model, driverVersion, printType, instructionSet, driverType});
    }

    @Override
    public String toString() {
        return "DriverParams{" +
                "brand=" + brand +
                ", model=" + model +
                ", driverType=" + driverType +
                ", driverVersion=" + driverVersion +
                ", printType=" + printType +
                ", instructionSet=" + (instructionSet == null ? null : instructionSet.getClass()) +
                '}';
    }
}
