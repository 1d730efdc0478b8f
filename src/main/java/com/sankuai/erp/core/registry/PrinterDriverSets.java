/*
 * Maps groups of printer models to instruction-set settings by pairing a Driver model list with an
 * InstructionSet annotation on each constant field. Both annotations have runtime retention, so
 * each pairing can be read by reflection. The field values are all null and carry no data. Omitted
 * InstructionSet elements take their defaults, so each entry states only how it differs, for
 * example maxLength = 32 or autoCut = false.
 */
package com.sankuai.erp.core.registry;

import com.sankuai.erp.core.bean.DriverInstructionSet;
import com.sankuai.erp.core.bean.DriverModel;
import com.sankuai.erp.core.parser.instruction.EscPosPartialCutInstruction;
import com.sankuai.erp.core.parser.instruction.EscPosPrintModeInstruction;
import com.sankuai.erp.core.parser.instruction.EscPosProportionalInstruction;

/**
 * 打印机型号与指令集配置的注册表.
 */
@PrinterRegistry
public interface PrinterDriverSets {
    /**
     * Uses every InstructionSet default: EscPosInstruction parser, cut, status and buzzer on,
     * versions 1 to 4, code page 1984 and maxLength Integer.MAX_VALUE.
     */
    @Driver(models = {DriverModel.POS88VE,
            DriverModel.SP_POS587, DriverModel.POS88VE,
            DriverModel.SPRT_OTHER,
            DriverModel.MTDP_POS88VE,
            DriverModel.XP_470B,
            DriverModel.OTHER})
    @InstructionSet()
    DriverInstructionSet pos88Set = null;


    /**
     * Default values except that maxLength caps each batch at 32.
     */
    @Driver(models = {DriverModel.MTDP_POS58IVE, DriverModel.GP_POS58IVE})
    @InstructionSet(maxLength = 32)
    DriverInstructionSet pos58IveSet = null;


    /**
     * Only the parser changes, to EscPosProportionalInstruction; cut, status and code page stay
     * default.
     */
    @Driver(models = {DriverModel.BTP_U60,
            DriverModel.MTDP_80L,
            DriverModel.BTP_OTHER})
    @InstructionSet(parserClass = EscPosProportionalInstruction.class)
    DriverInstructionSet btpSet = null;


    /**
     * Same proportional parser as btpSet plus maxLength 32, so BTP_U80 differs from the other BTP
     * models only in batch length.
     */
    @Driver(models = DriverModel.BTP_U80)
    @InstructionSet(parserClass = EscPosProportionalInstruction.class, maxLength = 32)
    DriverInstructionSet btp80Set = null;


    /**
     * EscPosPartialCutInstruction is the parser, while autoCut still stays true.
     */
    @Driver(models = DriverModel.MT80_LAN)
    @InstructionSet(parserClass = EscPosPartialCutInstruction.class)
    DriverInstructionSet mt80LanSet = null;


    /**
     * autoCut false turns off the per-page cut; status and buzzer stay on.
     */
    @Driver(models = {DriverModel.XP_233B,
            DriverModel.XP_350B,
            DriverModel.XP_360B})
    @InstructionSet(autoCut = false)
    DriverInstructionSet xp233Set = null;


    /**
     * Resolves to the same values as pos88Set; keeping these models in a separate field changes
     * the grouping, not the settings.
     */
    @Driver(models = {DriverModel.XP_58K,
            DriverModel.XP_58IIE,
            DriverModel.XP_58IIIK,
            DriverModel.XP_T58K,
            DriverModel.XP_C2008,
            DriverModel.XP_Q200II,
            DriverModel.EPSON_TM_T82,
            DriverModel.XP_OTHER,
            DriverModel.MTDP_XP_A1_58,
            DriverModel.XP_A1_58,
            DriverModel.XP_N160II,
            DriverModel.GP_3150TIN,
            DriverModel.EPSON_OTHER})
    @InstructionSet()
    DriverInstructionSet xp58kSet = null;


    /**
     * Same values as pos58IveSet: defaults plus maxLength 32.
     */
    @Driver(models = {DriverModel.XP_58IIIA,
            DriverModel.XP_58IIH,
            DriverModel.XP_Q200,
            DriverModel.XP_C230})
    @InstructionSet(maxLength = 32)
    DriverInstructionSet xp58Set = null;


    /**
     * All defaults, matching pos88Set and xp58kSet.
     */
    @Driver(models = {DriverModel.S_L407,
            DriverModel.GP_L407,
            DriverModel.GP_3120TU,
            DriverModel.GP_3120TL,
            DriverModel.GP_5890XIII,
            DriverModel.GP_5890XIV,
            DriverModel.LNNP_5801,
            DriverModel.GP_2120TU,
            DriverModel.GP_58MBIII_PLUS,
            DriverModel.LNKP_5802,
            DriverModel.LNULP_5803,
            DriverModel.GP_2120TF,
            DriverModel.GP_L801601,
            DriverModel.GP_C80180I,
            DriverModel.GP_9025T,
            DriverModel.GP_UBL,
            DriverModel.GP_3150TN,
            DriverModel.MTDP_58ZH,
            DriverModel.GP_P3,
            DriverModel.MTDP_2120TF,
            DriverModel.MTDP_9025,
            DriverModel.GP_OTHER})
    @InstructionSet()
    DriverInstructionSet gpSet = null;


    /**
     * Defaults with maxLength 32, matching xp58Set.
     */
    @Driver(models = {DriverModel.S_L253,
            DriverModel.MTDP_253,
            DriverModel.GP_58130IVC,
            DriverModel.GP_U80250I,
            DriverModel.GP_L80160II})
    @InstructionSet(maxLength = 32)
    DriverInstructionSet gp253Set = null;


    /**
     * EscPosPrintModeInstruction parser with everything else default; rp325Set resolves to the
     * same values.
     */
    @Driver(models = {DriverModel.RP588,
            DriverModel.RP80VI,
            DriverModel.MTDP_58PL,
            DriverModel.RP80_UP,
            DriverModel.RP_58PL,
            DriverModel.RP_OTHER})
    @InstructionSet(parserClass = EscPosPrintModeInstruction.class)
    DriverInstructionSet rp588Set = null;


    /**
     * Print-mode parser with cut and status off, code page 2976 and batches of at most 32.
     */
    @Driver(models = DriverModel.RP58A)
    @InstructionSet(parserClass = EscPosPrintModeInstruction.class,
            autoCut = false,
            enableStatus = false,
            codePage = 2976,
            maxLength = 32)
    DriverInstructionSet rp58aSet = null;


    /**
     * Print-mode parser only, identical in effect to rp588Set.
     */
    @Driver(models = {DriverModel.RP325_L,
            DriverModel.RP325})
    @InstructionSet(parserClass = EscPosPrintModeInstruction.class)
    DriverInstructionSet rp325Set = null;

    /**
     * Differs from rp325Set only by maxLength 32.
     */
    @Driver(models = {DriverModel.RP325_U})
    @InstructionSet(parserClass = EscPosPrintModeInstruction.class, maxLength = 32)
    DriverInstructionSet rp325USet = null;


    /**
     * Like rp58aSet without the code page and length overrides, so codePage stays 1984 and
     * maxLength stays unlimited.
     */
    @Driver(models = DriverModel.AK_R58AU)
    @InstructionSet(parserClass = EscPosPrintModeInstruction.class,
            autoCut = false,
            enableStatus = false)
    DriverInstructionSet ak58Set = null;


    /**
     * Default parser with cut and status off and code page 2976; its unlimited maxLength is the
     * only difference from mtdp58Set.
     */
    @Driver(models = {DriverModel.RP58A_U,
            DriverModel.GP_A2,
            DriverModel.LNUP_5800,
            DriverModel.SP_POS587U,
            DriverModel.MTDP_58SHB})
    @InstructionSet(autoCut = false, enableStatus = false, codePage = 2976)
    DriverInstructionSet rp58aUSet = null;


    /**
     * Same values as rp58aUSet plus maxLength 32.
     */
    @Driver(models = {DriverModel.MTDP_58MBIII,
            DriverModel.GP_58MBIII,
            DriverModel.GP_iSH58,
            DriverModel.MTDP_58SHU})
    @InstructionSet(autoCut = false,
            enableStatus = false,
            codePage = 2976,
            maxLength = 32)
    DriverInstructionSet mtdp58Set = null;


    /**
     * Cut and status off with code page 384; the parser stays EscPosInstruction.
     */
    @Driver(models = {DriverModel.T802E, DriverModel.HB_OTHER})
    @InstructionSet(autoCut = false,
            enableStatus = false,
            codePage = 384)
    DriverInstructionSet t802eSet = null;


    /**
     * Only status is turned off; cut and buzzer remain on.
     */
    @Driver(models = {DriverModel.RP58B})
    @InstructionSet(enableStatus = false)
    DriverInstructionSet rp58bSet = null;

    /**
     * Resolves to the same values as rp58bSet.
     */
    @Driver(models = {DriverModel.AB_5886,
            DriverModel.AB_OTHER})
    @InstructionSet(enableStatus = false)
    DriverInstructionSet ab5886Set = null;


    /**
     * Only the code page changes, to 96.
     */
    @Driver(models = {DriverModel.ZQ_AB_88H,
            DriverModel.ZQ_OTHER,
            DriverModel.HS_58901})
    @InstructionSet(codePage = 96)
    DriverInstructionSet zq88hSet = null;
}
