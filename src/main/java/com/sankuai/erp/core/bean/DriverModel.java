/*
 * 打印机型号：每个型号属于一个品牌，带型号串（创建驱动时按它查找）和硬件指令类型（小票ESC或标签TSPL）。
 * 每个品牌有一个 *_OTHER 型号，未知型号按品牌落到它上面；MTDP 品牌的定制型号可映射回原厂型号。
 */
package com.sankuai.erp.core.bean;

import com.sankuai.erp.core.utils.CommonUtils;

/**
 * Declaration order matters. Every lookup below scans values() from the top and stops at the first
 * match, so moving or inserting a constant can change what a string, brand or suffix resolves to.
 */
public enum DriverModel {
    ACR_2(DriverBrand.ACR, "ACR-2", DriverHardWareType.ESC),
    /**
     * Fallback for ACR; fromBrand picks the first constant of a brand whose name ends in OTHER.
     */
    ACR_OTHER(DriverBrand.ACR, "ACR-OTHER", DriverHardWareType.ESC),
    AB_5886(DriverBrand.AIBAO, "AB-5886", DriverHardWareType.ESC),
    AB_OTHER(DriverBrand.AIBAO, "AB-OTHER", DriverHardWareType.ESC),
    AK_OTHER(DriverBrand.AOKIA, "AK-OTHER", DriverHardWareType.ESC),
    AK_R58AU(DriverBrand.AOKIA, "AK-R58AU", DriverHardWareType.ESC),
    AK_R80A(DriverBrand.AOKIA, "AK-R80A", DriverHardWareType.ESC),
    /**
     * Deli has no *_OTHER constant, so an unknown Deli model falls back to the global OTHER; the
     * same holds for JT, LN, MT80, NYear and SNBC.
     */
    D21(DriverBrand.Deli, "D21", DriverHardWareType.TSPL),
    DL801P(DriverBrand.Deli, "DL801P", DriverHardWareType.ESC),
    DL851PW(DriverBrand.Deli, "DL851PW", DriverHardWareType.ESC),
    DL851PW_NEW(DriverBrand.Deli, "DL851PW-NEW", DriverHardWareType.ESC),
    DL851P_NEW(DriverBrand.Deli, "DL851P-NEW", DriverHardWareType.ESC),
    DL886A(DriverBrand.Deli, "DL886A", DriverHardWareType.TSPL),
    DL886B(DriverBrand.Deli, "DL886B", DriverHardWareType.TSPL),
    EPSON_OTHER(DriverBrand.EPSON, "EPSON-OTHER", DriverHardWareType.ESC),
    EPSON_TM_T82(DriverBrand.EPSON, "EPSON-TM-T82", DriverHardWareType.ESC),
    EPSON_TM_U288(DriverBrand.EPSON, "EPSON-TM-U288", DriverHardWareType.ESC),
    FK_OTHER(DriverBrand.FK, "FK-OTHER", DriverHardWareType.ESC),
    FK_POS5821_U(DriverBrand.FK, "FK-POS5821-U", DriverHardWareType.ESC),
    FK_POS80(DriverBrand.FK, "FK-POS80", DriverHardWareType.ESC),
    GP_2120TF(DriverBrand.GPrinter, "GP-2120TF", DriverHardWareType.TSPL),
    GP_2120TU(DriverBrand.GPrinter, "GP-2120TU", DriverHardWareType.TSPL),
    GP_3120TL(DriverBrand.GPrinter, "GP-3120TL", DriverHardWareType.TSPL),
    GP_3120TU(DriverBrand.GPrinter, "GP-3120TU", DriverHardWareType.TSPL),
    GP_3150TIN(DriverBrand.GPrinter, "GP-3150TIN", DriverHardWareType.TSPL),
    GP_3150TN(DriverBrand.GPrinter, "GP-3150TN", DriverHardWareType.TSPL),
    GP_58130IVC(DriverBrand.GPrinter, "GP-58130IVC", DriverHardWareType.ESC),
    GP_5890XIII(DriverBrand.GPrinter, "GP-5890XIII", DriverHardWareType.ESC),
    GP_5890XIV(DriverBrand.GPrinter, "GP-5890XIV", DriverHardWareType.ESC),
    GP_58MBIII(DriverBrand.GPrinter, "GP-58MBIII", DriverHardWareType.ESC),
    GP_58MBIII_PLUS(DriverBrand.GPrinter, "GP-58MBIII-PLUS", DriverHardWareType.ESC),
    GP_9025T(DriverBrand.GPrinter, "GP-9025T", DriverHardWareType.TSPL),
    GP_A2(DriverBrand.GPrinter, "GP-A2", DriverHardWareType.ESC),
    GP_C80180I(DriverBrand.GPrinter, "GP-C80180I", DriverHardWareType.ESC),
    GP_L407(DriverBrand.GPrinter, "GP-L407", DriverHardWareType.TSPL),
    GP_L801601(DriverBrand.GPrinter, "GP-L801601", DriverHardWareType.TSPL),
    GP_L80160II(DriverBrand.GPrinter, "GP-L80160II", DriverHardWareType.TSPL),
    /**
     * The GPrinter fallback is ESC even though the brand has TSPL label models, so an unknown
     * GPrinter label model resolves to an ESC type.
     */
    GP_OTHER(DriverBrand.GPrinter, "GP-OTHER", DriverHardWareType.ESC),
    GP_P3(DriverBrand.GPrinter, "GP-P3", DriverHardWareType.ESC),
    GP_POS58IVE(DriverBrand.GPrinter, "GP-POS58IVE", DriverHardWareType.ESC),
    GP_U80250I(DriverBrand.GPrinter, "GP-U80250I", DriverHardWareType.ESC),
    GP_UBL(DriverBrand.GPrinter, "GP-UBL", DriverHardWareType.ESC),
    GP_iSH58(DriverBrand.GPrinter, "GP-iSH58", DriverHardWareType.ESC),
    HB_OTHER(DriverBrand.HB, "HB-OTHER", DriverHardWareType.ESC),
    HS_58901(DriverBrand.HS, "HS-58901", DriverHardWareType.ESC),
    HS_80230C(DriverBrand.HS, "HS-80230C", DriverHardWareType.ESC),
    HS_OTHER(DriverBrand.HS, "HS-OTHER", DriverHardWareType.ESC),
    HY_OTHER(DriverBrand.HY, "HY-OTHER", DriverHardWareType.ESC),
    BTP_M300(DriverBrand.JR, "BTP-M300", DriverHardWareType.ESC),
    BTP_OTHER(DriverBrand.JR, "BTP-OTHER", DriverHardWareType.ESC),
    BTP_U60(DriverBrand.JR, "BTP-U60", DriverHardWareType.ESC),
    BTP_U80(DriverBrand.JR, "BTP-U80", DriverHardWareType.ESC),
    T802E(DriverBrand.JT, "T802E", DriverHardWareType.ESC),
    LNBP_5805(DriverBrand.LN, "LNBP-5805", DriverHardWareType.ESC),
    LNKP_5802(DriverBrand.LN, "LNKP-5802", DriverHardWareType.ESC),
    LNNP_5801(DriverBrand.LN, "LNNP-5801", DriverHardWareType.ESC),
    LNULP_5803(DriverBrand.LN, "LNULP-5803", DriverHardWareType.ESC),
    LNUP_5800(DriverBrand.LN, "LNUP-5800", DriverHardWareType.ESC),
    LNUP_5801(DriverBrand.LN, "LNUP-5801", DriverHardWareType.ESC),
    MT80_LAN(DriverBrand.MT80, "MT80-LAN", DriverHardWareType.ESC),
    /**
     * MTDP models carry a custom prefix. mapToRealBrand finds the stock model by the text after
     * the first hyphen; for example, 2120TF gives GP_2120TF.
     */
    MTDP_2120TF(DriverBrand.MTDP, "MTDP-2120TF", DriverHardWareType.TSPL),
    MTDP_253(DriverBrand.MTDP, "MTDP-253", DriverHardWareType.TSPL),
    MTDP_58MBIII(DriverBrand.MTDP, "MTDP-58MBIII", DriverHardWareType.ESC),
    MTDP_58PL(DriverBrand.MTDP, "MTDP-58PL", DriverHardWareType.ESC),
    MTDP_58SHB(DriverBrand.MTDP, "MTDP-58SHB", DriverHardWareType.ESC),
    MTDP_58SHU(DriverBrand.MTDP, "MTDP-58SHU", DriverHardWareType.ESC),
    MTDP_58ZH(DriverBrand.MTDP, "MTDP-58ZH", DriverHardWareType.ESC),
    /**
     * Named in isInner because MTDP fails that method's brand test; mapToRealBrand turns it into
     * TELPO_618A.
     */
    MTDP_618A(DriverBrand.MTDP, "MTDP-618A", DriverHardWareType.ESC),
    MTDP_619A(DriverBrand.MTDP, "MTDP-619A", DriverHardWareType.ESC),
    MTDP_80L(DriverBrand.MTDP, "MTDP-80L", DriverHardWareType.ESC),
    /**
     * No stock model ends in 9025 (GP-9025T ends in 9025T), so mapToRealBrand returns MTDP_9025
     * itself.
     */
    MTDP_9025(DriverBrand.MTDP, "MTDP-9025", DriverHardWareType.TSPL),
    MTDP_OTHER(DriverBrand.MTDP, "MTDP-OTHER", DriverHardWareType.ESC),
    MTDP_POS58IVE(DriverBrand.MTDP, "MTDP-POS58IVE", DriverHardWareType.ESC),
    MTDP_POS88VE(DriverBrand.MTDP, "MTDP-POS88VE", DriverHardWareType.ESC),
    /**
     * The suffix after the first hyphen is XP-A1-58, which matches XP_A1_58.
     */
    MTDP_XP_A1_58(DriverBrand.MTDP, "MTDP-XP-A1-58", DriverHardWareType.ESC),
    /**
     * Brand MTDP but no hyphen: indexOf gives -1, so the suffix is the whole string POS88VE. No
     * other brand's model ends with it, so mapToRealBrand returns this constant.
     */
    POS88VE(DriverBrand.MTDP, "POS88VE", DriverHardWareType.ESC),
    PPTII_A(DriverBrand.NYear, "PPTII-A", DriverHardWareType.ESC),
    /**
     * Global fallback: fromModel returns it for unknown strings, and fromBrand returns it for a
     * null brand or for a brand with no *_OTHER constant.
     */
    OTHER(DriverBrand.OTHER, "OTHER", DriverHardWareType.ESC),
    /**
     * Its name ends in OTHER, so it is its own brand's fallback.
     */
    PROFESSION_OTHER(DriverBrand.PROFESSION_OTHER, "PROFESSION-OTHER", DriverHardWareType.ESC),
    RP325(DriverBrand.RP, "RP325", DriverHardWareType.ESC),
    RP325_L(DriverBrand.RP, "RP325-L", DriverHardWareType.TSPL),
    RP325_U(DriverBrand.RP, "RP325-U", DriverHardWareType.ESC),
    RP588(DriverBrand.RP, "RP588", DriverHardWareType.ESC),
    RP58A(DriverBrand.RP, "RP58A", DriverHardWareType.ESC),
    RP58A_U(DriverBrand.RP, "RP58A-U", DriverHardWareType.ESC),
    RP58B(DriverBrand.RP, "RP58B", DriverHardWareType.ESC),
    RP80VI(DriverBrand.RP, "RP80VI", DriverHardWareType.ESC),
    RP80_UP(DriverBrand.RP, "RP80-UP", DriverHardWareType.ESC),
    RP_58PL(DriverBrand.RP, "RP-58PL", DriverHardWareType.ESC),
    RP_OTHER(DriverBrand.RP, "RP-OTHER", DriverHardWareType.ESC),
    S12(DriverBrand.SNBC, "S12", DriverHardWareType.ESC),
    S12X(DriverBrand.SNBC, "S12X", DriverHardWareType.ESC),
    S23(DriverBrand.SNBC, "S23", DriverHardWareType.ESC),
    S25(DriverBrand.SNBC, "S25", DriverHardWareType.ESC),
    S25X(DriverBrand.SNBC, "S25X", DriverHardWareType.ESC),
    S26(DriverBrand.SNBC, "S26", DriverHardWareType.ESC),
    /**
     * MTDP-253 maps here, because the model string S-L253 ends with the suffix 253.
     */
    S_L253(DriverBrand.SNBC, "S-L253", DriverHardWareType.TSPL),
    S_L407(DriverBrand.SNBC, "S-L407", DriverHardWareType.TSPL),
    SPRT_OTHER(DriverBrand.SPRT, "SPRT-OTHER", DriverHardWareType.ESC),
    SP_POS587(DriverBrand.SPRT, "SP-POS587", DriverHardWareType.ESC),
    SP_POS587U(DriverBrand.SPRT, "SP-POS587U", DriverHardWareType.ESC),
    /**
     * Mixed-case name, yet endsWith("OTHER") still holds, so this is SaBao's fallback.
     */
    Sb_OTHER(DriverBrand.SaBao, "Sb-OTHER", DriverHardWareType.ESC),
    /**
     * TSPL Sunmi models fail the ESC test in isInner.
     */
    SUNMI_L1531(DriverBrand.Sunmi, "SUNMI-L1531", DriverHardWareType.TSPL),
    SUNMI_L1531_D(DriverBrand.Sunmi, "SUNMI-L1531-D", DriverHardWareType.TSPL),
    SUNMI_OTHER(DriverBrand.Sunmi, "SUNMI-OTHER", DriverHardWareType.ESC),
    SUNMI_P2(DriverBrand.Sunmi, "SUNMI-P2", DriverHardWareType.ESC),
    SUNMI_T1(DriverBrand.Sunmi, "SUNMI-T1", DriverHardWareType.ESC),
    SUNMI_T2(DriverBrand.Sunmi, "SUNMI-T2", DriverHardWareType.ESC),
    SUNMI_V1(DriverBrand.Sunmi, "SUNMI-V1", DriverHardWareType.ESC),
    SUNMI_V1s(DriverBrand.Sunmi, "SUNMI-V1s", DriverHardWareType.ESC),
    SUNMI_V1s_G(DriverBrand.Sunmi, "SUNMI-V1s-G", DriverHardWareType.ESC),
    TELPO_618A(DriverBrand.Telpo, "TELPO-618A", DriverHardWareType.ESC),
    TELPO_619A(DriverBrand.Telpo, "TELPO-619A", DriverHardWareType.ESC),
    TELPO_650(DriverBrand.Telpo, "TELPO-650", DriverHardWareType.ESC),
    /**
     * The name does not end in OTHER, so isInner treats this Telpo model as built in.
     */
    TELPO_650_mt1(DriverBrand.Telpo, "TELPO-650-mt1", DriverHardWareType.ESC),
    TELPO_OTHER(DriverBrand.Telpo, "TELPO-OTHER", DriverHardWareType.ESC),
    /**
     * VELLEREL's name has no OTHER suffix, so it counts as built in, while VELLEREL_OTHER does
     * not.
     */
    VELLEREL(DriverBrand.VelleRel, "VELLEREL", DriverHardWareType.ESC),
    VELLEREL_APOS_A8(DriverBrand.VelleRel, "VELLEREL-APOS-A8", DriverHardWareType.ESC),
    VELLEREL_OTHER(DriverBrand.VelleRel, "VELLEREL-OTHER", DriverHardWareType.ESC),
    XP_233B(DriverBrand.XPrinter, "XP-233B", DriverHardWareType.TSPL),
    XP_350B(DriverBrand.XPrinter, "XP-350B", DriverHardWareType.TSPL),
    XP_360B(DriverBrand.XPrinter, "XP-360B", DriverHardWareType.TSPL),
    XP_470B(DriverBrand.XPrinter, "XP-470B", DriverHardWareType.TSPL),
    XP_58IIE(DriverBrand.XPrinter, "XP-58IIE", DriverHardWareType.ESC),
    XP_58IIH(DriverBrand.XPrinter, "XP-58IIH", DriverHardWareType.ESC),
    XP_58IIIA(DriverBrand.XPrinter, "XP-58IIIA", DriverHardWareType.ESC),
    XP_58IIIK(DriverBrand.XPrinter, "XP-58IIIK", DriverHardWareType.ESC),
    XP_58K(DriverBrand.XPrinter, "XP-58K", DriverHardWareType.ESC),
    XP_A1_58(DriverBrand.XPrinter, "XP-A1-58", DriverHardWareType.ESC),
    XP_C2008(DriverBrand.XPrinter, "XP-C2008", DriverHardWareType.ESC),
    XP_C230(DriverBrand.XPrinter, "XP-C230", DriverHardWareType.ESC),
    XP_N160II(DriverBrand.XPrinter, "XP-N160II", DriverHardWareType.ESC),
    XP_OTHER(DriverBrand.XPrinter, "XP-OTHER", DriverHardWareType.ESC),
    XP_Q200(DriverBrand.XPrinter, "XP-Q200", DriverHardWareType.ESC),
    XP_Q200II(DriverBrand.XPrinter, "XP-Q200II", DriverHardWareType.ESC),
    XP_T58K(DriverBrand.XPrinter, "XP-T58K", DriverHardWareType.ESC),
    XSD_58DT_U(DriverBrand.XSD, "XSD-58DT-U", DriverHardWareType.ESC),
    XSD_OTHER(DriverBrand.XSD, "XSD-OTHER", DriverHardWareType.ESC),
    XSD_POS58DT_U(DriverBrand.XSD, "XSD-POS58DT-U", DriverHardWareType.ESC),
    XSD_POS58D_UE(DriverBrand.XSD, "XSD-POS58D-UE", DriverHardWareType.ESC),
    ZJ_5890K(DriverBrand.ZJ, "ZJ-5890K", DriverHardWareType.ESC),
    ZJ_8250(DriverBrand.ZJ, "ZJ-8250", DriverHardWareType.ESC),
    ZJ_8300(DriverBrand.ZJ, "ZJ-8300", DriverHardWareType.ESC),
    ZJ_8330(DriverBrand.ZJ, "ZJ-8330", DriverHardWareType.ESC),
    ZJ_OTHER(DriverBrand.ZJ, "ZJ-OTHER", DriverHardWareType.ESC),
    ZQ_AB_88H(DriverBrand.ZQ, "ZQ-AB-88H", DriverHardWareType.ESC),
    ZQ_OTHER(DriverBrand.ZQ, "ZQ-OTHER", DriverHardWareType.ESC),
    /**
     * The lone semicolon ends the constant list, so a constant can be added last without changing
     * the line above.
     */
    ;

    /**
     * Fixed per constant. The lookups match on brand and model string, and use the constant name
     * only for the OTHER suffix.
     */
    private final DriverBrand brand;
    private final String model;
    private final DriverHardWareType wareType;

    DriverModel(DriverBrand brand, String model, DriverHardWareType wareType) {
        this.brand = brand;
        this.model = model;
        this.wareType = wareType;
    }

    public DriverBrand getBrand() {
        return brand;
    }

    public String getModel() {
        return model;
    }

    public DriverHardWareType getWareType() {
        return wareType;
    }

    /**
     * 收银机机身内置的小票打印机：商米、天波、联迪、ACR 的具体小票机型，及美团定制的天波机型 MTDP-618A/619A。
     */
    public boolean isInner() {
        // Checked first because these two have brand MTDP and would fail the brand test below.
        // Example: SUNMI_T2 is ESC, does not end in OTHER and is Sunmi, so it gives true;
        // SUNMI_L1531 is TSPL and TELPO_OTHER ends in OTHER, so both give false.
        if (this == MTDP_618A || this == MTDP_619A) {
            return true;
        }
        return wareType == DriverHardWareType.ESC && !name().endsWith("OTHER")
                && (brand == DriverBrand.Sunmi || brand == DriverBrand.Telpo
                || brand == DriverBrand.VelleRel || brand == DriverBrand.ACR);
    }

    /**
     * 按型号串查找，找不到时返回 OTHER。
     */
    public static DriverModel fromModel(String model) {
        // Linear scan in declaration order; the first constant whose model string
        // CommonUtils.isEqual accepts wins, and otherwise the result is OTHER.
        for (DriverModel value : values()) {
            if (CommonUtils.isEqual(value.model, model)) {
                return value;
            }
        }
        return OTHER;
    }

    /**
     * 在品牌内按型号串查找，找不到时返回该品牌的“其他”型号。
     */
    public static DriverModel fromModel(DriverBrand brand, String model) {
        for (DriverModel value : values()) {
            // Brand and model must both match. fromModel(Sunmi, "TELPO-650") finds no Sunmi
            // constant with that string and returns SUNMI_OTHER.
            if (value.brand == brand && CommonUtils.isEqual(value.model, model)) {
                return value;
            }
        }
        return fromBrand(brand);
    }

    /**
     * 品牌显示名对应的“其他”型号。
     */
    public static DriverModel fromBrandForOther(String brand) {
        // Converts the brand text through DriverBrand.fromBrand, then takes that brand's fallback.
        return fromBrand(DriverBrand.fromBrand(brand));
    }

    private static DriverModel fromBrand(DriverBrand brand) {
        // Used when no constant of the brand ends in OTHER, and for a null brand, which no
        // constant has.
        DriverModel other = OTHER;
        for (DriverModel value : values()) {
            if (value.brand == brand && value.name().endsWith("OTHER")) {
                other = value;
                // Stops at the first OTHER constant of the brand, so declaration order decides the
                // fallback.
                break;
            }
        }
        return other;
    }

    /**
     * MTDP 品牌的定制型号映射回型号串后缀相同的原厂型号；其余型号就是自身。
     */
    public static DriverModel mapToRealBrand(String model) {
        DriverModel current = fromModel(model);
        // Non-MTDP models come back unchanged, and so does MTDP_OTHER. Without that check its
        // suffix OTHER would match ACR-OTHER, the first non-MTDP model ending in OTHER. An unknown
        // string resolves to OTHER and is returned as is.
        if (current.brand != DriverBrand.MTDP || current.name().endsWith("OTHER")) {
            return current;
        }
        // Takes the text after the first hyphen: MTDP-58MBIII gives 58MBIII, and MTDP-XP-A1-58
        // gives XP-A1-58.
        String suffix = current.model.substring(current.model.indexOf('-') + 1);
        for (DriverModel value : values()) {
            // The first non-MTDP model whose string ends with the suffix wins; for example,
            // 58MBIII gives GP_58MBIII. endsWith is loose, so declaration order decides between
            // several matches.
            if (value.brand != DriverBrand.MTDP && value.model.endsWith(suffix)) {
                return value;
            }
        }
        // When no stock model ends with the suffix, as for MTDP-80L, the MTDP constant itself is
        // returned.
        return current;
    }
}
