/*
 * Declares one constant per printer driver configuration, in a network section and a USB section.
 * Each entry's annotations map a list of DriverModel values to a transport type and to connection,
 * bitmap and instruction parameters. Every field holds null, and interface fields are implicitly
 * static and final, so an entry carries data only through its name and annotations. Because @Type
 * splits the two sections, a model can appear under both NETWORK and USB with different numbers.
 * Any attribute an entry leaves out is left unset here.
 */
package com.sankuai.erp.core.registry;

import com.sankuai.erp.core.bean.DriverModel;
import com.sankuai.erp.core.bean.DriverType;
import com.sankuai.erp.core.driver.ConnectionSettings;

/**
 * 打印机驱动配置注册表
 */
@PrinterRegistry
public interface PrinterDriverRegistry {

    // ==================== NETWORK ==================== //
    @Driver(models = {  DriverModel.S_L407, DriverModel.GP_L407, DriverModel.GP_3120TU, DriverModel.S_L253, DriverModel.MTDP_253, DriverModel.GP_2120TF, DriverModel.GP_L801601, DriverModel.GP_9025T, DriverModel.GP_UBL,
            DriverModel.GP_3150TN, DriverModel.GP_3150TIN, DriverModel.GP_5890XIII, DriverModel.GP_5890XIV,DriverModel.GP_C80180I,DriverModel.LNNP_5801,
            DriverModel.LNKP_5802,DriverModel.MTDP_58MBIII,DriverModel.MTDP_58ZH,DriverModel.MTDP_58SHU,DriverModel.MTDP_58SHB,DriverModel.MTDP_9025,DriverModel.MTDP_2120TF,DriverModel.GP_OTHER})
    @BitmapParams(packetSize = 20000)
    @ConnectionParams(connectTimeout =6000)
    @InstructionParams(interval = 50,packetSize = 20000)
    @Type(value = DriverType.NETWORK)
    public ConnectionSettings networkSl407Driver = null;

    /**
     * GP_58130IVC is the only network entry with a bitmap timeout; its USB entry below switches to
     * 64-sized packets.
     */
    @Driver(models = DriverModel.GP_58130IVC)
    @BitmapParams(timeout = 6000, interval = 50, packetSize = 20000)
    @ConnectionParams(connectTimeout = 6000, readTimeout = 6000)
    @InstructionParams(interval = 50, packetSize = 20000)
    @Type(value = DriverType.NETWORK)
    public ConnectionSettings networkGp58130ivcDriver = null;

    /**
     * These RP models share a packet size of 450 for bitmaps and instructions, a write timeout of
     * 3000, and a bitmap interval of 20.
     */
    @Driver(models = {DriverModel.RP588, DriverModel.RP80VI, DriverModel.RP80_UP,DriverModel.RP58A,DriverModel.RP_OTHER})
    @BitmapParams(interval = 20, packetSize = 450)
    @InstructionParams(packetSize = 450)
    @ConnectionParams(writeTimeout = 3000)
    @Type(value = DriverType.NETWORK)
    public ConnectionSettings networkRp588Driver = null;

    /**
     * Carries exactly the same values as networkRp588Driver, but in its own field, so editing one
     * block leaves the other unchanged.
     */
    @Driver(models = {DriverModel.MTDP_58PL, DriverModel.RP_58PL})
    @BitmapParams(interval = 20, packetSize = 450)
    @InstructionParams(packetSize = 450)
    @ConnectionParams(writeTimeout = 3000)
    @Type(value = DriverType.NETWORK)
    public ConnectionSettings networkMtdp58plDriver = null;

    /**
     * RP325 raises bitmap packets to 5000 with interval 100 and keeps instructions at 450;
     * connection adds connectTimeout 5000 and interval 500.
     */
    @Driver(models = {DriverModel.RP325, DriverModel.RP325_L})
    @BitmapParams(interval = 100, packetSize = 5000)
    @InstructionParams(packetSize = 450)
    @ConnectionParams(connectTimeout =5000, writeTimeout = 3000, interval = 500)
    @Type(value = DriverType.NETWORK)
    public ConnectionSettings networkRp325Driver = null;

    /**
     * No BitmapParams here, so bitmap settings for these models, including OTHER, are left unset
     * over the network.
     */
    @Driver(models = {DriverModel.POS88VE, DriverModel.SP_POS587, DriverModel.MTDP_POS88VE,DriverModel.SPRT_OTHER,DriverModel.OTHER})
    @InstructionParams(interval = 50)
    @ConnectionParams(writeTimeout =5000, interval = 10)
    @Type(value = DriverType.NETWORK)
    public ConnectionSettings networkPos88veDriver = null;

    /**
     * Both packet sizes are 3000, and the connection interval of 1000 is the largest in the
     * network section.
     */
    @Driver(models = {DriverModel.XP_58K, DriverModel.XP_58IIE, DriverModel.XP_58IIIK, DriverModel.XP_T58K, DriverModel.XP_Q200II,  DriverModel.XP_58IIH, DriverModel.XP_Q200, DriverModel.MTDP_XP_A1_58, DriverModel.XP_A1_58, DriverModel.XP_C230,DriverModel.XP_OTHER})
    @BitmapParams(packetSize = 3000)
    @InstructionParams(packetSize = 3000)
    @ConnectionParams(interval = 1000)
    @Type(value = DriverType.NETWORK)
    public ConnectionSettings networkXp58kDriver = null;

    /**
     * XP_N160II pairs larger bitmap packets (5000, interval 100) with smaller instruction packets
     * (800, interval 10) than the other XP entries.
     */
    @Driver(models = DriverModel.XP_N160II)
    @BitmapParams(interval = 100, packetSize = 5000)
    @InstructionParams(interval = 10, packetSize = 800)
    @ConnectionParams(interval = 10)
    @Type(value = DriverType.NETWORK)
    public ConnectionSettings networkXpN160iiDriver = null;

    /**
     * XP_C2008 uses 20000-sized packets with instruction and connection intervals of 10; over USB
     * it falls under usbMultiModelDriver.
     */
    @Driver(models = DriverModel.XP_C2008)
    @BitmapParams(packetSize = 20000)
    @InstructionParams(interval=10,packetSize=20000)
    @ConnectionParams(interval = 10)
    @Type(value = DriverType.NETWORK)
    public ConnectionSettings networkXpC2008Driver = null;

    /**
     * These models share 5000 packets and connection interval 100; BTP_U80 has its own entry that
     * also sets a connect timeout.
     */
    @Driver(models = {DriverModel.BTP_U60,DriverModel.MTDP_80L,DriverModel.MT80_LAN,DriverModel.BTP_OTHER})
    @BitmapParams(packetSize = 5000)
    @InstructionParams(packetSize = 5000)
    @ConnectionParams(interval = 100)
    @Type(value = DriverType.NETWORK)
    public ConnectionSettings networkBtpU60Driver = null;

    /**
     * Identical to networkBtpU60Driver apart from connectTimeout 5000.
     */
    @Driver(models = DriverModel.BTP_U80)
    @BitmapParams(packetSize = 5000)
    @InstructionParams(packetSize = 5000)
    @ConnectionParams(connectTimeout =5000, interval = 100)
    @Type(value = DriverType.NETWORK)
    public ConnectionSettings networkBtpU80Driver = null;

    /**
     * The bitmap interval of 200 ties with HS_80230C as the largest in the network section,
     * alongside 3500 packets and connection interval 500.
     */
    @Driver(models = {DriverModel.FK_OTHER, DriverModel.FK_POS80})
    @BitmapParams(interval=200,packetSize=3500)
    @ConnectionParams(writeTimeout = 3000,interval = 500)
    @InstructionParams(packetSize = 3500)
    @Type(value = DriverType.NETWORK)
    public ConnectionSettings networkFkOtherDriver = null;

    /**
     * Bitmap packets of 256 against instruction packets of 3500 make the two sizes differ roughly
     * fourteenfold here.
     */
    @Driver(models = {DriverModel.XSD_POS58D_UE})
    @BitmapParams(interval=100,packetSize=256)
    @InstructionParams(packetSize = 3500)
    @ConnectionParams(writeTimeout = 3000)
    @Type(value = DriverType.NETWORK)
    public ConnectionSettings networkXsdPos58dUeDriver = null;

    /**
     * At 256, the instruction packet size ties with HS_80230C as the smallest in the network
     * section.
     */
    @Driver(models = {DriverModel.ZJ_8330, DriverModel.ZJ_OTHER})
    @BitmapParams(packetSize = 256)
    @InstructionParams(packetSize = 256)
    @ConnectionParams(writeTimeout = 3000)
    @Type(value = DriverType.NETWORK)
    public ConnectionSettings networkZj8330Driver = null;

    /**
     * Keeps 256 instruction packets like the ZJ entry but sends bitmaps in 1024 packets with
     * interval 200.
     */
    @Driver(models = {DriverModel.HS_80230C})
    @BitmapParams(interval=200,packetSize = 1024)
    @InstructionParams(packetSize = 256)
    @ConnectionParams(writeTimeout = 3000)
    @Type(value = DriverType.NETWORK)
    public ConnectionSettings networkHs80230cDriver = null;

    /**
     * The instruction interval of 400 is the longest in the network section, paired with 5000
     * packets and a bitmap interval of 150.
     */
    @Driver(models = {DriverModel.ZQ_AB_88H, DriverModel.ZQ_OTHER})
    @BitmapParams(interval=150,packetSize=5000)
    @ConnectionParams(writeTimeout = 3000)
    @InstructionParams(interval=400,packetSize = 5000)
    @Type(value = DriverType.NETWORK)
    public ConnectionSettings networkZqAb88hDriver = null;

    /**
     * No ConnectionParams, so timeouts and connection interval stay unset for T802E and HB_OTHER
     * over the network.
     */
    @Driver(models = {DriverModel.T802E,DriverModel.HB_OTHER})
    @BitmapParams(interval=20,packetSize=5000)
    @InstructionParams(packetSize=1000)
    @Type(value = DriverType.NETWORK)
    public ConnectionSettings networkT802eDriver = null;

    /**
     * PROFESSION_OTHER is the only network entry with an instruction timeout (10000), and its
     * intervals of 1 are the section's smallest.
     */
    @Driver(models = DriverModel.PROFESSION_OTHER)
    @BitmapParams(interval=1, packetSize = 512)
    @InstructionParams(timeout=10000,interval=1, packetSize=512)
    @ConnectionParams(readTimeout = 6000)
    @Type(value = DriverType.NETWORK)
    public ConnectionSettings networkProfessionOtherDriver = null;

    // ==================== USB ==================== //

    @Driver(models = {DriverModel.AB_5886, DriverModel.S_L253, DriverModel.MTDP_253, DriverModel.GP_5890XIII, DriverModel.LNNP_5801,
            DriverModel.LNKP_5802, DriverModel.GP_L801601, DriverModel.GP_U80250I, DriverModel.GP_L80160II,DriverModel.GP_9025T,
            DriverModel.GP_2120TU, DriverModel.GP_5890XIV, DriverModel.GP_58MBIII_PLUS, DriverModel.GP_UBL, DriverModel.GP_3150TN,
            DriverModel.MTDP_POS58IVE, DriverModel.GP_POS58IVE, DriverModel.MTDP_POS88VE, DriverModel.LNULP_5803, DriverModel.GP_P3,
            DriverModel.MTDP_58ZH, DriverModel.MTDP_9025, DriverModel.RP588, DriverModel.RP80VI, DriverModel.MTDP_58PL,
            DriverModel.RP325, DriverModel.RP325_U, DriverModel.XP_58K, DriverModel.XP_58IIE, DriverModel.XP_T58K,
            DriverModel.XP_C2008, DriverModel.XP_Q200II, DriverModel.XP_470B, DriverModel.XSD_58DT_U, DriverModel.XSD_POS58D_UE,
            DriverModel.XSD_POS58DT_U, DriverModel.LNBP_5805, DriverModel.T802E, DriverModel.D21, DriverModel.POS88VE,
            DriverModel.SP_POS587, DriverModel.ZJ_8330, DriverModel.ZJ_8300, DriverModel.ZJ_8250,DriverModel.BTP_U80,DriverModel.ZJ_5890K})
    @BitmapParams(packetSize=5000)
    @ConnectionParams(connectTimeout =5000, interval = 100)
    @InstructionParams(packetSize = 5000)
    @Type(value = DriverType.USB)
    public ConnectionSettings usbMultiModelDriver = null;

    /**
     * Bitmaps use 3000 packets and instructions 1000; MTDP_58SHU and MTDP_58SHB use 20000 for both
     * in networkSl407Driver.
     */
    @Driver(models = {DriverModel.MTDP_58SHU, DriverModel.MTDP_58SHB, DriverModel.GP_iSH58})
    @BitmapParams(packetSize = 3000)
    @ConnectionParams(connectTimeout = 5000, interval = 100)
    @InstructionParams(packetSize = 1000)
    @Type(value = DriverType.USB)
    public ConnectionSettings usbMtdp58shuDriver = null;

    /**
     * Connection and instruction intervals of 1000 are the largest of any USB entry.
     */
    @Driver(models = {DriverModel.XP_233B, DriverModel.XP_350B, DriverModel.XP_360B})
    @BitmapParams(packetSize = 1000)
    @ConnectionParams(connectTimeout = 5000, interval = 1000)
    @InstructionParams(interval = 1000, packetSize = 1000)
    @Type(value = DriverType.USB)
    public ConnectionSettings usbXp233bDriver = null;

    /**
     * Both intervals are explicitly 0 and both packet sizes 64, against 20000 packets and interval
     * 50 in this model's network entry.
     */
    @Driver(models = DriverModel.GP_58130IVC)
    @BitmapParams(interval = 0, packetSize = 64)
    @ConnectionParams(connectTimeout = 5000)
    @InstructionParams(interval = 0, packetSize = 64)
    @Type(value = DriverType.USB)
    public ConnectionSettings usbGp58130ivcDriver = null;

    /**
     * BitmapParams gives only an interval of 400, so bitmap packet size stays unset for these XP
     * models.
     */
    @Driver(models = {DriverModel.XP_58IIH, DriverModel.XP_58IIIK, DriverModel.XP_58IIIA})
    @BitmapParams(interval = 400)
    @ConnectionParams(connectTimeout = 5000, interval = 100)
    @InstructionParams(packetSize = 1000)
    @Type(value = DriverType.USB)
    public ConnectionSettings usbXp58iihDriver = null;

    /**
     * Bitmap packets of 16384 are over three times the 5000 instruction size; no connect timeout
     * is set.
     */
    @Driver(models = DriverModel.XP_Q200)
    @BitmapParams(packetSize = 16384)
    @ConnectionParams(interval = 100)
    @InstructionParams(packetSize = 5000)
    @Type(value = DriverType.USB)
    public ConnectionSettings usbXpQ200Driver = null;

    /**
     * The bitmap interval of 500 is the largest among USB entries, with a connect timeout of
     * 10000.
     */
    @Driver(models = DriverModel.HS_58901)
    @BitmapParams(interval = 500, packetSize = 5000)
    @ConnectionParams(connectTimeout = 10000, interval = 100)
    @InstructionParams(packetSize = 1000)
    @Type(value = DriverType.USB)
    public ConnectionSettings usbHs58901Driver = null;

    /**
     * Bitmap packets are five times the instruction packet size here, 5000 against 1000.
     */
    @Driver(models = DriverModel.ZJ_5890K)
    @BitmapParams(packetSize = 5000)
    @ConnectionParams(connectTimeout = 5000, interval = 100)
    @InstructionParams(packetSize = 1000)
    @Type(value = DriverType.USB)
    public ConnectionSettings usbZj5890kDriver = null;

    /**
     * Over USB the ZQ models use 16000 packets for both kinds of data and leave the network
     * entry's 400 instruction interval unset.
     */
    @Driver(models = {DriverModel.ZQ_AB_88H, DriverModel.ZQ_OTHER})
    @BitmapParams(packetSize = 16000)
    @ConnectionParams(connectTimeout =5000,interval = 100)
    @InstructionParams(packetSize = 16000)
    @Type(value = DriverType.USB)
    public ConnectionSettings usbZqAb88hDriver = null;

    /**
     * Same numbers as usbXpQ200Driver plus a connect timeout of 5000.
     */
    @Driver(models = DriverModel.RP58B)
    @BitmapParams(packetSize = 16384)
    @ConnectionParams(connectTimeout = 5000, interval = 100)
    @InstructionParams(packetSize = 5000)
    @Type(value = DriverType.USB)
    public ConnectionSettings usbRp58bDriver = null;

    /**
     * Over USB RP58A adds an instruction interval of 200 with 1000 packets; over the network it
     * shares the 450 packets of networkRp588Driver.
     */
    @Driver(models = DriverModel.RP58A)
    @BitmapParams(packetSize = 5000)
    @ConnectionParams(connectTimeout = 5000, interval = 100)
    @InstructionParams(interval = 200,packetSize = 1000)
    @Type(value = DriverType.USB)
    public ConnectionSettings usbRp58aDriver = null;

    /**
     * RP58A_U is a separate constant from RP58A, with connect timeout 10000, 16384 bitmap packets
     * and 10000 instruction packets.
     */
    @Driver(models = DriverModel.RP58A_U)
    @BitmapParams(packetSize = 16384)
    @ConnectionParams(connectTimeout = 10000, interval = 100)
    @InstructionParams(interval = 200, packetSize = 10000)
    @Type(value = DriverType.USB)
    public ConnectionSettings usbRp58aUDriver = null;

    /**
     * Bitmap packets of 18000 and instruction packets of 5000, where its network entry uses 5000
     * and 1000.
     */
    @Driver(models = DriverModel.T802E)
    @BitmapParams(packetSize = 18000)
    @ConnectionParams(connectTimeout = 5000, interval = 100)
    @InstructionParams(packetSize = 5000)
    @Type(value = DriverType.USB)
    public ConnectionSettings usbT802eDriver = null;

    /**
     * Bitmap packets of 16384 with interval 20, against 1024 in this model's network entry.
     */
    @Driver(models = DriverModel.HS_80230C)
    @BitmapParams(interval = 20, packetSize = 16384)
    @ConnectionParams(connectTimeout = 5000, interval = 100)
    @InstructionParams(packetSize = 5000)
    @Type(value = DriverType.USB)
    public ConnectionSettings usbHs80230cDriver = null;

    /**
     * Sets a write timeout rather than a connect timeout, plus an instruction timeout of 100, with
     * 3000 packets throughout.
     */
    @Driver(models = DriverModel.SP_POS587U)
    @BitmapParams(packetSize = 3000)
    @ConnectionParams(writeTimeout = 3000, interval = 100)
    @InstructionParams(timeout = 100, packetSize = 3000)
    @Type(value = DriverType.USB)
    public ConnectionSettings usbSpPos587uDriver = null;

    /**
     * ZQ_OTHER and FK_OTHER are absent from this list because they have USB entries of their own;
     * several listed constants also appear in network entries.
     */
    @Driver(models = {DriverModel.AB_OTHER,DriverModel.GP_OTHER, DriverModel.RP_OTHER, DriverModel.XSD_OTHER,DriverModel.XP_OTHER, DriverModel.HS_OTHER, DriverModel.HB_OTHER,DriverModel.HY_OTHER, DriverModel.SPRT_OTHER, DriverModel.ZJ_OTHER,
            DriverModel.AK_OTHER, DriverModel.MTDP_OTHER, DriverModel.OTHER})
    @BitmapParams(packetSize = 1000)
    @ConnectionParams(connectTimeout = 5000, interval = 100)
    @InstructionParams(timeout = 100, packetSize = 1000)
    @Type(value = DriverType.USB)
    public ConnectionSettings usbOtherModelsDriver = null;

    /**
     * Uses a write timeout of 3000 in place of a connect timeout, with 1000 packets and an
     * instruction timeout of 100.
     */
    @Driver(models = {DriverModel.GP_58MBIII, DriverModel.MTDP_58MBIII, DriverModel.GP_A2})
    @BitmapParams(packetSize = 1000)
    @ConnectionParams(writeTimeout = 3000, interval = 100)
    @InstructionParams(timeout = 100, packetSize = 1000)
    @Type(value = DriverType.USB)
    public ConnectionSettings usbGp58mbiiiDriver = null;

    /**
     * The only USB entry with a bitmap timeout, 100, matching its instruction timeout.
     */
    @Driver(models = {DriverModel.GP_3120TU, DriverModel.GP_3120TL, DriverModel.GP_2120TF, DriverModel.MTDP_2120TF})
    @BitmapParams(timeout = 100, packetSize = 5000)
    @ConnectionParams(writeTimeout = 3000, interval = 100)
    @InstructionParams(timeout = 100, packetSize = 5000)
    @Type(value = DriverType.USB)
    public ConnectionSettings usbGp3120tuDriver = null;

    /**
     * Same write-timeout pattern as usbGp58mbiiiDriver, but with 2000 packets.
     */
    @Driver(models = {DriverModel.LNUP_5800, DriverModel.LNUP_5801})
    @BitmapParams(packetSize = 2000)
    @ConnectionParams(writeTimeout = 3000, interval = 100)
    @InstructionParams(timeout = 100, packetSize = 2000)
    @Type(value = DriverType.USB)
    public ConnectionSettings usbLnup5800Driver = null;

    /**
     * At 50000 for bitmaps and instructions, PPTII_A has the largest packet sizes in the registry.
     */
    @Driver(models = DriverModel.PPTII_A)
    @BitmapParams(interval = 1, packetSize = 50000)
    @ConnectionParams(connectTimeout = 5000, interval = 100)
    @InstructionParams(timeout = 100, packetSize = 50000)
    @Type(value = DriverType.USB)
    public ConnectionSettings usbPptiiADriver = null;

    /**
     * The connection interval of 50 is below the 100 that most USB entries use.
     */
    @Driver(models = DriverModel.RP80_UP)
    @BitmapParams(interval = 30, packetSize = 5000)
    @ConnectionParams(connectTimeout = 5000, interval = 50)
    @InstructionParams(interval = 200, packetSize = 5000)
    @Type(value = DriverType.USB)
    public ConnectionSettings usbRp80UpDriver = null;

    /**
     * The USB FK entry uses 5000 packets and bitmap interval 20, against 3500 and 200 in the
     * network FK entry.
     */
    @Driver(models = {DriverModel.FK_POS80,DriverModel.FK_POS5821_U, DriverModel.FK_OTHER})
    @BitmapParams(interval = 20, packetSize = 5000)
    @ConnectionParams(connectTimeout = 5000, interval = 100)
    @InstructionParams(packetSize = 5000)
    @Type(value = DriverType.USB)
    public ConnectionSettings usbFkPos80Driver = null;

    /**
     * Only a connection interval is set, with no timeouts; EPSON_OTHER has no network entry.
     */
    @Driver(models = DriverModel.EPSON_OTHER)
    @BitmapParams(interval = 50, packetSize = 5000)
    @ConnectionParams(interval = 100)
    @InstructionParams(packetSize = 5000)
    @Type(value = DriverType.USB)
    public ConnectionSettings usbEpsonOtherDriver = null;

    /**
     * Differs from usbEpsonOtherDriver only in bitmap settings: 64-sized packets with interval 0
     * instead of 5000 with interval 50.
     */
    @Driver(models = DriverModel.EPSON_TM_T82)
    @BitmapParams(interval = 0, packetSize = 64)
    @ConnectionParams(interval = 100)
    @InstructionParams(packetSize = 5000)
    @Type(value = DriverType.USB)
    public ConnectionSettings usbEpsonTmT82Driver = null;

    /**
     * No ConnectionParams, so connection timeouts and interval for AK_R80A stay unset.
     */
    @Driver(models = DriverModel.AK_R80A)
    @BitmapParams(interval = 50, packetSize = 5000)
    @InstructionParams(packetSize = 5000)
    @Type(value = DriverType.USB)
    public ConnectionSettings usbAkR80aDriver = null;

    /**
     * Connection sets only a 7000 connect timeout; bitmap packets of 16384 against instruction
     * packets of 3000.
     */
    @Driver(models = DriverModel.AK_R58AU)
    @BitmapParams(packetSize = 16384)
    @ConnectionParams(connectTimeout = 7000)
    @InstructionParams(packetSize = 3000)
    @Type(value = DriverType.USB)
    public ConnectionSettings usbAkR58auDriver = null;

    /**
     * Packets of 128, with bitmap interval 0 and instruction interval 1, far below the 20000 of
     * networkSl407Driver.
     */
    @Driver(models = {DriverModel.S_L407,DriverModel.GP_L407})
    @BitmapParams(interval = 0, packetSize = 128)
    @ConnectionParams(connectTimeout = 5000)
    @InstructionParams(interval = 1, packetSize = 128)
    @Type(value = DriverType.USB)
    public ConnectionSettings usbSl407Driver = null;

    /**
     * The connect timeout of 15000 is the longest among USB entries.
     */
    @Driver(models = {DriverModel.DL801P,DriverModel.DL851PW,DriverModel.DL851P_NEW,DriverModel.DL851PW_NEW,DriverModel.DL886A,DriverModel.DL886B})
    @BitmapParams(packetSize = 2000)
    @ConnectionParams(connectTimeout = 15000)
    @InstructionParams(packetSize = 5000)
    @Type(value = DriverType.USB)
    public ConnectionSettings usbDl801pDriver = null;

    /**
     * Same 512 packets as the network PROFESSION_OTHER entry, but with intervals of 50 and no
     * ConnectionParams.
     */
    @Driver(models = DriverModel.PROFESSION_OTHER)
    @BitmapParams(interval=50,packetSize =512)
    @InstructionParams(interval = 50, packetSize = 512)
    @Type(value = DriverType.USB)
    public ConnectionSettings usbProfessionOtherDriver = null;
}
