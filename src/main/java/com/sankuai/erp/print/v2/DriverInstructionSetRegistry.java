/*
 * Declares one Android printer configuration per constant in a @PrinterRegistry interface. Each
 * constant is implicitly public static final and null, so its content lives only in the
 * annotations: @Driver lists the models it covers and @InstructionSet gives its options. Every
 * entry except the profession one turns status off, and most also turn the buzzer off. The
 * profession entry is the only one that sets a minVersion, and S12 is the only one that sets a
 * code page. A new model is added by declaring another annotated null constant here.
 */
package com.sankuai.erp.print.v2;

import com.sankuai.erp.core.bean.DriverInstructionSet;
import com.sankuai.erp.core.bean.DriverModel;
import com.sankuai.erp.core.parser.instruction.EscPosFeedInstruction;
import com.sankuai.erp.core.parser.instruction.EscPosFontSizeInstruction;
import com.sankuai.erp.core.parser.instruction.EscPosInitInstruction;
import com.sankuai.erp.core.registry.Driver;
import com.sankuai.erp.core.registry.InstructionSet;
import com.sankuai.erp.core.registry.PrinterDriverSets;
import com.sankuai.erp.core.registry.PrinterRegistry;

/**
 * 将 Android 平台，各个打印机对应的 {@link DriverInstructionSet} 注册到指令集管理中心
 * <p/>
 * 如果添加新的设备, 先按照注解规则, 在 {@link DriverInstructionSetRegistry} 中申明一个静态变量.
 */
@PrinterRegistry
public interface DriverInstructionSetRegistry extends PrinterDriverSets {

    //---------------------------TELPO------------------------------------//

    @Driver(models = DriverModel.TELPO_650_mt1)
    @InstructionSet(enableStatus = false, enableBuzzer = false)
    DriverInstructionSet instructionSetTelpo650Mt1 = null;

    /**
     * Has the same options as the Telpo 650 mt1 entry except that autoCut is off. It covers four
     * models, including the TELPO_OTHER fallback. No parserClass is given, so the InstructionSet
     * default applies.
     */
    @Driver(models = {DriverModel.TELPO_618A, DriverModel.MTDP_618A, DriverModel.TELPO_650,
            DriverModel.TELPO_OTHER})
    @InstructionSet(autoCut = false, enableStatus = false, enableBuzzer = false)
    DriverInstructionSet instructionSetTelpo618 = null;

    /**
     * Uses the same autoCut, status and buzzer flags as the 618 group but picks
     * EscPosFeedInstruction as the parser. This is the only thing that separates the 619 models
     * from that group.
     */
    @Driver(models = {DriverModel.TELPO_619A, DriverModel.MTDP_619A})
    @InstructionSet(parserClass = EscPosFeedInstruction.class, autoCut = false, enableStatus = false,
            enableBuzzer = false)
    DriverInstructionSet instructionSetTelpo619 = null;

    //---------------------------S------------------------------------//

    /**
     * s25机型指令配置, 关闭蜂鸣, 状态, 自动切纸
     */
    @Driver(models = {DriverModel.S25, DriverModel.S25X, DriverModel.Sb_OTHER})
    @InstructionSet(autoCut = false, enableStatus = false, enableBuzzer = false)
    DriverInstructionSet instructionSetS25 = null;

    /**
     * S12, S12X 指令配置, 关闭蜂鸣, 状态, 自动切纸, 设置代码页
     *
     * @see InstructionSet#codePage()
     */
    @Driver(models = {DriverModel.S12, DriverModel.S12X})
    @InstructionSet(autoCut = false, enableStatus = false, enableBuzzer = false,
            codePage = 2976)
    DriverInstructionSet instructionSetS12 = null;

    /**
     * s23, s26机型指令配置, 开启蜂鸣
     */
    @Driver(models = {DriverModel.S23, DriverModel.S26})
    @InstructionSet(autoCut = false, enableStatus = false)
    DriverInstructionSet instructionSetS23S26 = null;

    //---------------------------Vellerel------------------------------------//

    @Driver(models = {DriverModel.VELLEREL, DriverModel.VELLEREL_OTHER})
    @InstructionSet(parserClass = EscPosInitInstruction.class, enableStatus = false, enableBuzzer = false)
    DriverInstructionSet instructionSetVellerel = null;

    /**
     * Differs from instructionSetVellerel only by turning autoCut off.
     */
    @Driver(models = DriverModel.VELLEREL_APOS_A8)
    @InstructionSet(parserClass = EscPosInitInstruction.class, autoCut = false, enableStatus = false,
            enableBuzzer = false)
    DriverInstructionSet instructionSetVellerelApos = null;

    //---------------------------Sunmi------------------------------------//

    @Driver(models = {DriverModel.SUNMI_T1, DriverModel.SUNMI_L1531, DriverModel.SUNMI_L1531_D,
            DriverModel.SUNMI_T2, DriverModel.SUNMI_OTHER})
    @InstructionSet(enableStatus = false, enableBuzzer = false)
    DriverInstructionSet instructionSetSunmi = null;

    /**
     * These handheld Sunmi models differ from the Sunmi entry above only by having autoCut off. A
     * model listed in both groups would make the lookup ambiguous, so each model should appear in
     * only one group.
     */
    @Driver(models = {DriverModel.SUNMI_V1s, DriverModel.SUNMI_V1, DriverModel.SUNMI_V1s_G,
            DriverModel.SUNMI_P2})
    @InstructionSet(autoCut = false, enableStatus = false, enableBuzzer = false)
    DriverInstructionSet instructionSetSunmiV1 = null;

    //---------------------------profession------------------------------------//

    @Driver(models = {DriverModel.PROFESSION_OTHER})
    @InstructionSet(parserClass = EscPosFontSizeInstruction.class, minVersion = 3)
    DriverInstructionSet instructionSetProfession = null;

}
