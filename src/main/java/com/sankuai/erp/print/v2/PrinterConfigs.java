/*
 * Keeps per-printer tuning tables and answers lookups against them. The static block fills four
 * HashMaps: connection timing, flow control for bitmap sends, flow control for instruction sends,
 * and a pair of TSPL and ESC/POS instruction objects. The first three maps are keyed by the driver
 * type's prefix, then brand, then model. The instruction sets are keyed by brand and model only,
 * so one set serves every transport of a model. Each public getter builds its key from DriverType
 * and DriverParams and returns an object derived from the stored entry; on a miss it returns
 * values built in the getter itself.
 */
package com.sankuai.erp.print.v2;

import com.sankuai.erp.core.bean.ConnectionParameter;
import com.sankuai.erp.core.bean.DriverInstructionSet;
import com.sankuai.erp.core.bean.DriverParams;
import com.sankuai.erp.core.bean.DriverType;
import com.sankuai.erp.core.bean.FlowControlParameter;
import com.sankuai.erp.core.parser.instruction.EscPosFeedInstruction;
import com.sankuai.erp.core.parser.instruction.EscPosFontSizeInstruction;
import com.sankuai.erp.core.parser.instruction.EscPosInitInstruction;
import com.sankuai.erp.core.parser.instruction.EscPosInstruction;
import com.sankuai.erp.core.parser.instruction.EscPosPartialCutInstruction;
import com.sankuai.erp.core.parser.instruction.EscPosPrintModeInstruction;
import com.sankuai.erp.core.parser.instruction.EscPosProportionalInstruction;
import com.sankuai.erp.core.parser.instruction.TsplInstruction;

import java.util.HashMap;

/**
 * Holds no instance state: every table is static and is written only inside the static block, so
 * after class initialization the maps are only read. The JVM finishes that block before any static
 * method of the class can run, so every getter sees fully populated tables. Inside the block the
 * puts run in textual order, and HashMap.put replaces an existing key, so when a key appears twice
 * the later settings are the ones served. An exception thrown anywhere in the block fails class
 * initialization and leaves the whole class unusable.
 */
public final class PrinterConfigs {

    /**
     * Connection timing per printer, keyed as prefix_brand_model, with the prefix taken from
     * DriverType.getPrefix(). For example, the driver type whose prefix is USB, with brand 其他 and
     * model other, reads the entry stored under USB_其他_other. Many keys point at one shared
     * ConnectionParameter instance. The getter returns a new ConnectionParameter built from the
     * entry, so the stored instance itself never leaves this class. These field initializers
     * appear above the static block, so they run first and the maps exist before the first put.
     */
    private static final HashMap<String, ConnectionParameter> connectionParameters = new HashMap<>();
    /**
     * Flow control for bitmap transmission, keyed as bitmap_ followed by the same
     * prefix_brand_model text used for connections. Some printers have a connection entry and no
     * bitmap entry; several network, serial and ACR keys below are like that. Their bitmap lookups
     * fall through to the values built inside getBitmapFlowControl.
     */
    private static final HashMap<String, FlowControlParameter> bitmapFlowControlParameters = new HashMap<>();
    /**
     * Flow control for instruction transmission, keyed as instruction_ plus prefix_brand_model.
     * Its key set is close to the bitmap map's but not equal: some serial models have an
     * instruction entry and no bitmap entry. When adding a printer, check all three prefixed maps
     * separately.
     */
    private static final HashMap<String, FlowControlParameter> instructionFlowControlParameters = new HashMap<>();

    /**
     * TSPL/ESC-POS instruction pair per printer, keyed as brand_model with no transport prefix. A
     * USB printer and a network printer with the same brand and model string therefore get the
     * same DriverInstructionSet. Many keys share one instance; getInstructionSet returns the
     * result of clone() on it, not the stored object.
     */
    private static final HashMap<String, DriverInstructionSet> instructionSets = new HashMap<>();

    static {
        /**
         * 网口部分.
         * 佳博
         */
        ConnectionParameter defaultSet = ConnectionParameter.newBuilder()
                .monitorInterval(1500)
                .connectTimeout(6000)
                .detectorPort(4000)
                .transmitJobInterval(200)
                .monitorReadTimeout(2000)
                .queryFeedBackTimeout(3000)
                .build();
        // Bitmap flow control shared by every network model in this first group: buffer 20000,
        // transmitPackageInterval 10, transmitReadTimeout 5000. The same instance is put under
        // many keys, so mutating it here after the puts would affect all of them. Lookups return a
        // new FlowControlParameter built from it, never this instance.
        FlowControlParameter pos80Bitmap = FlowControlParameter.newBuilder()
                .transmitPackageInterval(10)
                .buffer(20000)
                .transmitReadTimeout(5000)
                .build();
        // Instruction counterpart of the group's bitmap settings. It has the same buffer of 20000
        // and read timeout of 5000, but transmitPackageInterval is 50 instead of 10.
        FlowControlParameter pos80Ins = FlowControlParameter.newBuilder()
                .buffer(20000)
                .transmitPackageInterval(50)
                .transmitReadTimeout(5000)
                .build();
        // 佳博S-L407
        bitmapFlowControlParameters.put("bitmap_NETWORK_佳博_S-L407", pos80Bitmap);
        // Each model takes three puts, one per prefixed map, and all three keys must carry
        // identical brand and model text. Each getter rebuilds its own key independently. A typo
        // in one key sends only that one lookup to its hard-coded values, with no error raised.
        connectionParameters.put("NETWORK_佳博_S-L407", defaultSet);
        instructionFlowControlParameters.put("instruction_NETWORK_佳博_S-L407", pos80Ins);
        // 佳博GP-L407
        bitmapFlowControlParameters.put("bitmap_NETWORK_佳博_GP-L407", pos80Bitmap);
        connectionParameters.put("NETWORK_佳博_GP-L407", defaultSet);
        instructionFlowControlParameters.put("instruction_NETWORK_佳博_GP-L407", pos80Ins);
        // 佳博GP-3120TU
        bitmapFlowControlParameters.put("bitmap_NETWORK_佳博_GP-3120TU", pos80Bitmap);
        connectionParameters.put("NETWORK_佳博_GP-3120TU", defaultSet);
        instructionFlowControlParameters.put("instruction_NETWORK_佳博_GP-3120TU", pos80Ins);
        // 佳博S-L253
        bitmapFlowControlParameters.put("bitmap_NETWORK_佳博_S-L253", pos80Bitmap);
        connectionParameters.put("NETWORK_佳博_S-L253", defaultSet);
        instructionFlowControlParameters.put("instruction_NETWORK_佳博_S-L253", pos80Ins);
        // MTDP-253
        bitmapFlowControlParameters.put("bitmap_NETWORK_美团_MTDP-253", pos80Bitmap);
        connectionParameters.put("NETWORK_美团_MTDP-253", defaultSet);
        // A model listed under a different brand string needs its own triple of keys, even when it
        // reuses the same parameter objects as here. Lookups compare the whole prefix_brand_model
        // text and nothing else.
        instructionFlowControlParameters.put("instruction_NETWORK_美团_MTDP-253", pos80Ins);
        // 佳博GP-2120TF
        bitmapFlowControlParameters.put("bitmap_NETWORK_佳博_GP-2120TF", pos80Bitmap);
        connectionParameters.put("NETWORK_佳博_GP-2120TF", defaultSet);
        instructionFlowControlParameters.put("instruction_NETWORK_佳博_GP-2120TF", pos80Ins);
        // 佳博GP-L801601
        bitmapFlowControlParameters.put("bitmap_NETWORK_佳博_GP-L801601", pos80Bitmap);
        connectionParameters.put("NETWORK_佳博_GP-L801601", defaultSet);
        instructionFlowControlParameters.put("instruction_NETWORK_佳博_GP-L801601", pos80Ins);
        // 佳博GP-9025T
        bitmapFlowControlParameters.put("bitmap_NETWORK_佳博_GP-9025T", pos80Bitmap);
        connectionParameters.put("NETWORK_佳博_GP-9025T", defaultSet);
        instructionFlowControlParameters.put("instruction_NETWORK_佳博_GP-9025T", pos80Ins);
        //佳博GP-UBL
        bitmapFlowControlParameters.put("bitmap_NETWORK_佳博_GP-UBL", pos80Bitmap);
        connectionParameters.put("NETWORK_佳博_GP-UBL", defaultSet);
        instructionFlowControlParameters.put("instruction_NETWORK_佳博_GP-UBL", pos80Ins);
        //佳博3150TN
        bitmapFlowControlParameters.put("bitmap_NETWORK_佳博_3150TN", pos80Bitmap);
        connectionParameters.put("NETWORK_佳博_3150TN", defaultSet);
        instructionFlowControlParameters.put("instruction_NETWORK_佳博_3150TN", pos80Ins);
        //佳博GP-3150TIN
        bitmapFlowControlParameters.put("bitmap_NETWORK_佳博_GP-3150TIN", pos80Bitmap);
        connectionParameters.put("NETWORK_佳博_GP-3150TIN", defaultSet);
        instructionFlowControlParameters.put("instruction_NETWORK_佳博_GP-3150TIN", pos80Ins);
        //佳博GP-5890XIII
        bitmapFlowControlParameters.put("bitmap_NETWORK_佳博_GP-5890XIII", pos80Bitmap);
        connectionParameters.put("NETWORK_佳博_GP-5890XIII", defaultSet);
        instructionFlowControlParameters.put("instruction_NETWORK_佳博_GP-5890XIII", pos80Ins);
        //佳博GP-5890XIV
        bitmapFlowControlParameters.put("bitmap_NETWORK_佳博_GP-5890XIV", pos80Bitmap);
        connectionParameters.put("NETWORK_佳博_GP-5890XIV", defaultSet);
        instructionFlowControlParameters.put("instruction_NETWORK_佳博_GP-5890XIV", pos80Ins);
        //佳博GP-C80180I
        bitmapFlowControlParameters.put("bitmap_NETWORK_佳博_GP-C80180I", pos80Bitmap);
        connectionParameters.put("NETWORK_佳博_GP-C80180I", defaultSet);
        instructionFlowControlParameters.put("instruction_NETWORK_佳博_GP-C80180I", pos80Ins);
        // 萨宝LNNP-5801
        bitmapFlowControlParameters.put("bitmap_NETWORK_萨宝_LNNP-5801", pos80Bitmap);
        connectionParameters.put("NETWORK_萨宝_LNNP-5801", defaultSet);
        instructionFlowControlParameters.put("instruction_NETWORK_萨宝_LNNP-5801", pos80Ins);
        // 萨宝LNKP-5802
        bitmapFlowControlParameters.put("bitmap_NETWORK_萨宝_LNKP-5802", pos80Bitmap);
        connectionParameters.put("NETWORK_萨宝_LNKP-5802", defaultSet);
        instructionFlowControlParameters.put("instruction_NETWORK_萨宝_LNKP-5802", pos80Ins);
        // MTDP-58MBIII
        bitmapFlowControlParameters.put("bitmap_NETWORK_美团_MTDP-58MBIII", pos80Bitmap);
        connectionParameters.put("NETWORK_美团_MTDP-58MBIII", defaultSet);
        instructionFlowControlParameters.put("instruction_NETWORK_美团_MTDP-58MBIII", pos80Ins);
        // MTDP-58ZH
        bitmapFlowControlParameters.put("bitmap_NETWORK_美团_MTDP-58ZH", pos80Bitmap);
        connectionParameters.put("NETWORK_美团_MTDP-58ZH", defaultSet);
        instructionFlowControlParameters.put("instruction_NETWORK_美团_MTDP-58ZH", pos80Ins);
        // MTDP-58SHU
        bitmapFlowControlParameters.put("bitmap_NETWORK_美团_MTDP-58SHU", pos80Bitmap);
        connectionParameters.put("NETWORK_美团_MTDP-58SHU", defaultSet);
        instructionFlowControlParameters.put("instruction_NETWORK_美团_MTDP-58SHU", pos80Ins);
        // MTDP-58SHB
        bitmapFlowControlParameters.put("bitmap_NETWORK_美团_MTDP-58SHB", pos80Bitmap);
        connectionParameters.put("NETWORK_美团_MTDP-58SHB", defaultSet);
        instructionFlowControlParameters.put("instruction_NETWORK_美团_MTDP-58SHB", pos80Ins);
        // MTDP-9025
        bitmapFlowControlParameters.put("bitmap_NETWORK_美团_MTDP-9025", pos80Bitmap);
        connectionParameters.put("NETWORK_美团_MTDP-9025", defaultSet);
        instructionFlowControlParameters.put("instruction_NETWORK_美团_MTDP-9025", pos80Ins);
        // MTDP-2120TF
        bitmapFlowControlParameters.put("bitmap_NETWORK_美团_MTDP-2120TF", pos80Bitmap);
        connectionParameters.put("NETWORK_美团_MTDP-2120TF", defaultSet);
        instructionFlowControlParameters.put("instruction_NETWORK_美团_MTDP-2120TF", pos80Ins);
        // 佳博其他
        bitmapFlowControlParameters.put("bitmap_NETWORK_佳博_GP-OTHER", pos80Bitmap);
        connectionParameters.put("NETWORK_佳博_GP-OTHER", defaultSet);
        // Keys whose model is OTHER or other are ordinary exact-match entries. No getter falls
        // back from an unknown model to its brand's OTHER entry. A model absent from the map gets
        // the getter's built-in values unless the caller itself passes this model string.
        instructionFlowControlParameters.put("instruction_NETWORK_佳博_GP-OTHER", pos80Ins);

        // 佳博
        defaultSet = ConnectionParameter.newBuilder()
                .monitorInterval(1500)
                .connectTimeout(6000)
                .detectorPort(4000)
                .transmitJobInterval(200)
                .monitorReadTimeout(6000)
                .queryFeedBackTimeout(3000)
                .build();
        // Reassigning defaultSet just above leaves every entry already put untouched, because the
        // maps hold references to the earlier object; the new one differs only by
        // monitorReadTimeout 6000 instead of 2000. This bitmap set keeps buffer 20000 but uses
        // transmitPackageInterval 50 and transmitReadTimeout 6000.
        FlowControlParameter pos58Bitmap = FlowControlParameter.newBuilder()
                .transmitPackageInterval(50)
                .buffer(20000)
                .transmitReadTimeout(6000)
                .build();
        // Holds exactly the first group's instruction values (buffer 20000, interval 50, read
        // timeout 5000) but is a separate object, so either can be changed without affecting the
        // other.
        FlowControlParameter pos58Ins = FlowControlParameter.newBuilder()
                .buffer(20000)
                .transmitPackageInterval(50)
                .transmitReadTimeout(5000)
                .build();
        // 佳博GP-58130IVC
        bitmapFlowControlParameters.put("bitmap_NETWORK_佳博_GP-58130IVC", pos58Bitmap);
        // Only one model uses this group. Compared with the first group, its connection differs
        // only in monitorReadTimeout, and its bitmap flow control differs in interval and read
        // timeout.
        connectionParameters.put("NETWORK_佳博_GP-58130IVC", defaultSet);
        instructionFlowControlParameters.put("instruction_NETWORK_佳博_GP-58130IVC", pos58Ins);

        // 容大
        defaultSet = ConnectionParameter.newBuilder()
                .monitorInterval(3000)
                .connectTimeout(3000)
                .detectorPort(4000)
                .transmitJobInterval(200)
                .monitorReadTimeout(2000)
                .queryFeedBackTimeout(3000)
                .build();
        // Small-buffer group: bitmap and instruction flow control both use buffer 450. The bitmap
        // side runs at transmitPackageInterval 20 and the instruction side at 100. The connection
        // built just above uses monitorInterval 3000 and connectTimeout 3000.
        FlowControlParameter pos1M0Bitmap = FlowControlParameter.newBuilder()
                .transmitPackageInterval(20)
                .buffer(450)
                .transmitReadTimeout(5000)
                .build();
        FlowControlParameter pos1M0Ins = FlowControlParameter.newBuilder()
                .buffer(450)
                .transmitPackageInterval(100)
                .transmitReadTimeout(5000)
                .build();
        // 容大 RP588
        bitmapFlowControlParameters.put("bitmap_NETWORK_容大_RP588", pos1M0Bitmap);
        connectionParameters.put("NETWORK_容大_RP588", defaultSet);
        instructionFlowControlParameters.put("instruction_NETWORK_容大_RP588", pos1M0Ins);
        // 容大 RP80VI
        bitmapFlowControlParameters.put("bitmap_NETWORK_容大_RP80VI", pos1M0Bitmap);
        connectionParameters.put("NETWORK_容大_RP80VI", defaultSet);
        instructionFlowControlParameters.put("instruction_NETWORK_容大_RP80VI", pos1M0Ins);
        // 容大 RP80-UP
        bitmapFlowControlParameters.put("bitmap_NETWORK_容大_RP80-UP", pos1M0Bitmap);
        connectionParameters.put("NETWORK_容大_RP80-UP", defaultSet);
        instructionFlowControlParameters.put("instruction_NETWORK_容大_RP80-UP", pos1M0Ins);
        // 容大 RP58A
        bitmapFlowControlParameters.put("bitmap_NETWORK_容大_RP58A", pos1M0Bitmap);
        connectionParameters.put("NETWORK_容大_RP58A", defaultSet);
        instructionFlowControlParameters.put("instruction_NETWORK_容大_RP58A", pos1M0Ins);
        // 容大 RP-other
        bitmapFlowControlParameters.put("bitmap_NETWORK_容大_RP-OTHER", pos1M0Bitmap);
        connectionParameters.put("NETWORK_容大_RP-OTHER", defaultSet);
        // Matching is the case-sensitive String equality that HashMap uses. This key ends in
        // upper-case OTHER, so a caller passing the model in another case misses it and gets the
        // built-in values.
        instructionFlowControlParameters.put("instruction_NETWORK_容大_RP-OTHER", pos1M0Ins);

        // 58PL
        defaultSet = ConnectionParameter.newBuilder()
                .monitorInterval(3000)
                .connectTimeout(3000)
                .detectorPort(4000)
                .transmitJobInterval(200)
                .monitorReadTimeout(2000)
                .queryFeedBackTimeout(3000)
                .build();
        // Every field of this group, connection included, equals the preceding group's, but the
        // objects are separate. Either group can be retuned without touching the other.
        FlowControlParameter pos1M01Bitmap = FlowControlParameter.newBuilder()
                .transmitPackageInterval(20)
                .buffer(450)
                .transmitReadTimeout(5000)
                .build();
        FlowControlParameter pos1M01Ins = FlowControlParameter.newBuilder()
                .buffer(450)
                .transmitPackageInterval(100)
                .transmitReadTimeout(5000)
                .build();
        // MTDP-58PL
        bitmapFlowControlParameters.put("bitmap_NETWORK_美团_MTDP-58PL", pos1M01Bitmap);
        connectionParameters.put("NETWORK_美团_MTDP-58PL", defaultSet);
        instructionFlowControlParameters.put("instruction_NETWORK_美团_MTDP-58PL", pos1M01Ins);
        // 容大 RP-58PL
        bitmapFlowControlParameters.put("bitmap_NETWORK_容大_RP-58PL", pos1M01Bitmap);
        connectionParameters.put("NETWORK_容大_RP-58PL", defaultSet);
        instructionFlowControlParameters.put("instruction_NETWORK_容大_RP-58PL", pos1M01Ins);

        // 容大 RP325
        defaultSet = ConnectionParameter.newBuilder()
                .monitorInterval(3000)
                .connectTimeout(5000)
                .detectorPort(4000)
                .transmitJobInterval(500)
                .monitorReadTimeout(2000)
                .queryFeedBackTimeout(3000)
                .build();
        // This model and its -L variant get their own timing. The connection uses
        // transmitJobInterval 500 and connectTimeout 5000. Bitmaps use a 5000 buffer at interval
        // 100, while instructions keep the small 450 buffer.
        FlowControlParameter pos1M02Bitmap = FlowControlParameter.newBuilder()
                .transmitPackageInterval(100)
                .buffer(5000)
                .transmitReadTimeout(5000)
                .build();
        FlowControlParameter pos1M02Ins = FlowControlParameter.newBuilder()
                .buffer(450)
                .transmitPackageInterval(100)
                .transmitReadTimeout(5000)
                .build();

        // 容大 RP325
        bitmapFlowControlParameters.put("bitmap_NETWORK_容大_RP325", pos1M02Bitmap);
        connectionParameters.put("NETWORK_容大_RP325", defaultSet);
        instructionFlowControlParameters.put("instruction_NETWORK_容大_RP325", pos1M02Ins);
        // 容大 RP325-L
        bitmapFlowControlParameters.put("bitmap_NETWORK_容大_RP325-L", pos1M02Bitmap);
        connectionParameters.put("NETWORK_容大_RP325-L", defaultSet);
        instructionFlowControlParameters.put("instruction_NETWORK_容大_RP325-L", pos1M02Ins);

        // 思普瑞特(仅配置连接与指令流控)
        defaultSet = ConnectionParameter.newBuilder()
                .monitorInterval(5000)
                .connectTimeout(3000)
                .detectorPort(4000)
                .transmitJobInterval(10)
                .monitorReadTimeout(2000)
                .queryFeedBackTimeout(3000)
                .build();
        // This group puts only connection and instruction entries. A bitmap lookup for these
        // network keys misses, so getBitmapFlowControl returns interval 10, buffer 2000 and read
        // timeout 5000. The connection above uses monitorInterval 5000 and transmitJobInterval 10.
        FlowControlParameter spIns = FlowControlParameter.newBuilder()
                .buffer(2000)
                .transmitPackageInterval(50)
                .transmitReadTimeout(5000)
                .build();

        // 思普瑞特 POS88VE
        connectionParameters.put("NETWORK_思普瑞特_POS88VE", defaultSet);
        instructionFlowControlParameters.put("instruction_NETWORK_思普瑞特_POS88VE", spIns);
        // SP-POS587
        connectionParameters.put("NETWORK_思普瑞特_SP-POS587", defaultSet);
        instructionFlowControlParameters.put("instruction_NETWORK_思普瑞特_SP-POS587", spIns);
        // MTDP-POS88VE
        connectionParameters.put("NETWORK_美团_MTDP-POS88VE", defaultSet);
        instructionFlowControlParameters.put("instruction_NETWORK_美团_MTDP-POS88VE", spIns);
        // 思普瑞特其他
        connectionParameters.put("NETWORK_思普瑞特_SPRT-OTHER", defaultSet);
        instructionFlowControlParameters.put("instruction_NETWORK_思普瑞特_SPRT-OTHER", spIns);
        // 网口其他
        connectionParameters.put("NETWORK_其他_other", defaultSet);
        // The network key for brand 其他 and model other shares this group's connection and
        // instruction objects. Like the rest of the group it has no bitmap entry. A network or
        // NSD_DRIVER lookup for that brand and model therefore gets the getter's bitmap values.
        instructionFlowControlParameters.put("instruction_NETWORK_其他_other", spIns);

        // 芯烨
        defaultSet = ConnectionParameter.newBuilder()
                .monitorInterval(1500)
                .connectTimeout(3000)
                .detectorPort(4000)
                .transmitJobInterval(1000)
                .monitorReadTimeout(2000)
                .queryFeedBackTimeout(3000)
                .build();
        // The connection just above sets transmitJobInterval 1000, the largest in the network
        // section. Bitmaps use a 3000 buffer at interval 10, and instructions use the same buffer
        // size at interval 100.
        FlowControlParameter xpbitmap58 = FlowControlParameter.newBuilder()
                .transmitPackageInterval(10)
                .buffer(3000)
                .transmitReadTimeout(5000)
                .build();
        FlowControlParameter xpins58 = FlowControlParameter.newBuilder()
                .buffer(3000)
                .transmitPackageInterval(100)
                .transmitReadTimeout(5000)
                .build();

        // 芯烨XP-58K
        bitmapFlowControlParameters.put("bitmap_NETWORK_芯烨_XP-58K", xpbitmap58);
        connectionParameters.put("NETWORK_芯烨_XP-58K", defaultSet);
        instructionFlowControlParameters.put("instruction_NETWORK_芯烨_XP-58K", xpins58);
        // XP-58IIE
        bitmapFlowControlParameters.put("bitmap_NETWORK_芯烨_XP-58IIE", xpbitmap58);
        connectionParameters.put("NETWORK_芯烨_XP-58IIE", defaultSet);
        instructionFlowControlParameters.put("instruction_NETWORK_芯烨_XP-58IIE", xpins58);
        // XP-58IIIK
        bitmapFlowControlParameters.put("bitmap_NETWORK_芯烨_XP-58IIIK", xpbitmap58);
        connectionParameters.put("NETWORK_芯烨_XP-58IIIK", defaultSet);
        instructionFlowControlParameters.put("instruction_NETWORK_芯烨_XP-58IIIK", xpins58);
        // XP-T58K
        bitmapFlowControlParameters.put("bitmap_NETWORK_芯烨_XP-T58K", xpbitmap58);
        connectionParameters.put("NETWORK_芯烨_XP-T58K", defaultSet);
        instructionFlowControlParameters.put("instruction_NETWORK_芯烨_XP-T58K", xpins58);
        // XP-Q200II
        bitmapFlowControlParameters.put("bitmap_NETWORK_芯烨_XP-Q200II", xpbitmap58);
        connectionParameters.put("NETWORK_芯烨_XP-Q200II", defaultSet);
        instructionFlowControlParameters.put("instruction_NETWORK_芯烨_XP-Q200II", xpins58);
        // XP-58IIH
        bitmapFlowControlParameters.put("bitmap_NETWORK_芯烨_XP-58IIH", xpbitmap58);
        connectionParameters.put("NETWORK_芯烨_XP-58IIH", defaultSet);
        instructionFlowControlParameters.put("instruction_NETWORK_芯烨_XP-58IIH", xpins58);
        // XP-Q200
        bitmapFlowControlParameters.put("bitmap_NETWORK_芯烨_XP-Q200", xpbitmap58);
        connectionParameters.put("NETWORK_芯烨_XP-Q200", defaultSet);
        instructionFlowControlParameters.put("instruction_NETWORK_芯烨_XP-Q200", xpins58);
        // MTDP-XP-A1-58
        bitmapFlowControlParameters.put("bitmap_NETWORK_美团_MTDP-XP-A1-58", xpbitmap58);
        // This model appears under two brand strings in consecutive triples, both mapped to the
        // same objects. A lookup matches whichever brand string the caller's params carry.
        connectionParameters.put("NETWORK_美团_MTDP-XP-A1-58", defaultSet);
        instructionFlowControlParameters.put("instruction_NETWORK_美团_MTDP-XP-A1-58", xpins58);
        // 芯烨XP-A1-58
        bitmapFlowControlParameters.put("bitmap_NETWORK_芯烨_XP-A1-58", xpbitmap58);
        connectionParameters.put("NETWORK_芯烨_XP-A1-58", defaultSet);
        instructionFlowControlParameters.put("instruction_NETWORK_芯烨_XP-A1-58", xpins58);
        // 芯烨XP-C230
        bitmapFlowControlParameters.put("bitmap_NETWORK_芯烨_XP-C230", xpbitmap58);
        connectionParameters.put("NETWORK_芯烨_XP-C230", defaultSet);
        instructionFlowControlParameters.put("instruction_NETWORK_芯烨_XP-C230", xpins58);
        // 芯烨XP-OTHER
        bitmapFlowControlParameters.put("bitmap_NETWORK_芯烨_XP-OTHER", xpbitmap58);
        connectionParameters.put("NETWORK_芯烨_XP-OTHER", defaultSet);
        instructionFlowControlParameters.put("instruction_NETWORK_芯烨_XP-OTHER", xpins58);

        // 芯烨XP-N160II
        defaultSet = ConnectionParameter.newBuilder()
                .monitorInterval(1500)
                .connectTimeout(3000)
                .detectorPort(4000)
                .transmitJobInterval(10)
                .monitorReadTimeout(2000)
                .queryFeedBackTimeout(3000)
                .build();
        // One-model group whose split runs the other way from its neighbours: bitmaps get a 5000
        // buffer at interval 100, and instructions an 800 buffer at interval 10. The connection
        // above lowers transmitJobInterval to 10.
        FlowControlParameter xpbitmap80 = FlowControlParameter.newBuilder()
                .transmitPackageInterval(100)
                .buffer(5000)
                .transmitReadTimeout(5000)
                .build();
        FlowControlParameter xpins80 = FlowControlParameter.newBuilder()
                .buffer(800)
                .transmitPackageInterval(10)
                .transmitReadTimeout(5000)
                .build();
        bitmapFlowControlParameters.put("bitmap_NETWORK_芯烨_XP-N160II", xpbitmap80);
        connectionParameters.put("NETWORK_芯烨_XP-N160II", defaultSet);
        instructionFlowControlParameters.put("instruction_NETWORK_芯烨_XP-N160II", xpins80);

        // 芯烨XP-C2008
        defaultSet = ConnectionParameter.newBuilder()
                .monitorInterval(1500)
                .connectTimeout(3000)
                .detectorPort(4000)
                .transmitJobInterval(10)
                .monitorReadTimeout(2000)
                .queryFeedBackTimeout(3000)
                .build();
        // One-model group using buffer 20000 and interval 10 in both directions. Its connection
        // also uses transmitJobInterval 10.
        FlowControlParameter xpbitmap8011 = FlowControlParameter.newBuilder()
                .transmitPackageInterval(10)
                .buffer(20000)
                .transmitReadTimeout(5000)
                .build();
        FlowControlParameter xpins8011 = FlowControlParameter.newBuilder()
                .buffer(20000)
                .transmitPackageInterval(10)
                .transmitReadTimeout(5000)
                .build();
        bitmapFlowControlParameters.put("bitmap_NETWORK_芯烨_XP-C2008", xpbitmap8011);
        connectionParameters.put("NETWORK_芯烨_XP-C2008", defaultSet);
        instructionFlowControlParameters.put("instruction_NETWORK_芯烨_XP-C2008", xpins8011);

        // 新北洋
        defaultSet = ConnectionParameter.newBuilder()
                .monitorInterval(1500)
                .connectTimeout(3000)
                .detectorPort(4000)
                .transmitJobInterval(100)
                .monitorReadTimeout(2000)
                .queryFeedBackTimeout(3000)
                .build();
        // Buffer 5000 in both directions, with bitmaps at interval 10 and instructions at 100. The
        // group serves several models, including a catch-all OTHER key.
        FlowControlParameter newBeiOxyBitmap = FlowControlParameter.newBuilder()
                .transmitPackageInterval(10)
                .buffer(5000)
                .transmitReadTimeout(5000)
                .build();
        FlowControlParameter newBeiOxyIns = FlowControlParameter.newBuilder()
                .buffer(5000)
                .transmitPackageInterval(100)
                .transmitReadTimeout(5000)
                .build();
        // 新北洋 BTP-U60
        bitmapFlowControlParameters.put("bitmap_NETWORK_新北洋_BTP-U60", newBeiOxyBitmap);
        connectionParameters.put("NETWORK_新北洋_BTP-U60", defaultSet);
        instructionFlowControlParameters.put("instruction_NETWORK_新北洋_BTP-U60", newBeiOxyIns);
        // MTDP-80L
        bitmapFlowControlParameters.put("bitmap_NETWORK_美团_MTDP-80L", newBeiOxyBitmap);
        connectionParameters.put("NETWORK_美团_MTDP-80L", defaultSet);
        instructionFlowControlParameters.put("instruction_NETWORK_美团_MTDP-80L", newBeiOxyIns);
        // MT80
        bitmapFlowControlParameters.put("bitmap_NETWORK_MT80_MT80-LAN", newBeiOxyBitmap);
        // The brand segment of this key differs from the other brands in this group. These three
        // entries serve only callers whose brand string is exactly that text. The instruction-set
        // map pairs the same brand_model with an EscPosPartialCutInstruction.
        connectionParameters.put("NETWORK_MT80_MT80-LAN", defaultSet);
        instructionFlowControlParameters.put("instruction_NETWORK_MT80_MT80-LAN", newBeiOxyIns);
        // 新北洋 BTP-OTHER
        bitmapFlowControlParameters.put("bitmap_NETWORK_新北洋_BTP-OTHER", newBeiOxyBitmap);
        connectionParameters.put("NETWORK_新北洋_BTP-OTHER", defaultSet);
        instructionFlowControlParameters.put("instruction_NETWORK_新北洋_BTP-OTHER", newBeiOxyIns);

        // 新北洋 BTP-U80
        defaultSet = ConnectionParameter.newBuilder()
                .monitorInterval(1500)
                .connectTimeout(5000)
                .detectorPort(4000)
                .transmitJobInterval(100)
                .monitorReadTimeout(2000)
                .queryFeedBackTimeout(3000)
                .build();
        // Same flow-control values as the group above, rebuilt as new objects. The only difference
        // for this model is connectTimeout 5000 instead of 3000 in the connection built just
        // above.
        FlowControlParameter newBeiOxyBitmap1 = FlowControlParameter.newBuilder()
                .transmitPackageInterval(10)
                .buffer(5000)
                .transmitReadTimeout(5000)
                .build();
        FlowControlParameter newBeiOxyIns1 = FlowControlParameter.newBuilder()
                .buffer(5000)
                .transmitPackageInterval(100)
                .transmitReadTimeout(5000)
                .build();
        bitmapFlowControlParameters.put("bitmap_NETWORK_新北洋_BTP-U80", newBeiOxyBitmap1);
        connectionParameters.put("NETWORK_新北洋_BTP-U80", defaultSet);
        instructionFlowControlParameters.put("instruction_NETWORK_新北洋_BTP-U80", newBeiOxyIns1);

        // 复坤
        defaultSet = ConnectionParameter.newBuilder()
                .monitorInterval(3000)
                .connectTimeout(3000)
                .detectorPort(4000)
                .transmitJobInterval(500)
                .monitorReadTimeout(2000)
                .queryFeedBackTimeout(3000)
                .build();
        // Bitmaps go in a 3500 buffer at transmitPackageInterval 200, twice the instruction side's
        // 100. The connection above uses transmitJobInterval 500 and monitorInterval 3000.
        FlowControlParameter fkBitmap58 = FlowControlParameter.newBuilder()
                .transmitPackageInterval(200)
                .buffer(3500)
                .transmitReadTimeout(5000)
                .build();
        FlowControlParameter fkIns58 = FlowControlParameter.newBuilder()
                .buffer(3500)
                .transmitPackageInterval(100)
                .transmitReadTimeout(5000)
                .build();
        // 复坤 FK-OTHER
        bitmapFlowControlParameters.put("bitmap_NETWORK_复坤_FK-OTHER", fkBitmap58);
        connectionParameters.put("NETWORK_复坤_FK-OTHER", defaultSet);
        instructionFlowControlParameters.put("instruction_NETWORK_复坤_FK-OTHER", fkIns58);
        // 复坤 FK-POS80
        bitmapFlowControlParameters.put("bitmap_NETWORK_复坤_FK-POS80", fkBitmap58);
        connectionParameters.put("NETWORK_复坤_FK-POS80", defaultSet);
        instructionFlowControlParameters.put("instruction_NETWORK_复坤_FK-POS80", fkIns58);

        // 新士代
        defaultSet = ConnectionParameter.newBuilder()
                .monitorInterval(3000)
                .connectTimeout(3000)
                .detectorPort(4000)
                .transmitJobInterval(200)
                .monitorReadTimeout(2000)
                .queryFeedBackTimeout(3000)
                .build();
        // Bitmap and instruction buffers differ sharply in this group: 256 for bitmaps against
        // 3500 for instructions, both at interval 100.
        FlowControlParameter dp258Bitmap = FlowControlParameter.newBuilder()
                .transmitPackageInterval(100)
                .buffer(256)
                .transmitReadTimeout(5000)
                .build();
        FlowControlParameter dp258Ins = FlowControlParameter.newBuilder()
                .buffer(3500)
                .transmitPackageInterval(100)
                .transmitReadTimeout(5000)
                .build();
        // 新士代 XSD-POS58D-UE
        bitmapFlowControlParameters.put("bitmap_NETWORK_新士代_XSD-POS58D-UE", dp258Bitmap);
        connectionParameters.put("NETWORK_新士代_XSD-POS58D-UE", defaultSet);
        instructionFlowControlParameters.put("instruction_NETWORK_新士代_XSD-POS58D-UE", dp258Ins);

        // 资江
        defaultSet = ConnectionParameter.newBuilder()
                .monitorInterval(3000)
                .connectTimeout(3000)
                .detectorPort(4000)
                .transmitJobInterval(200)
                .monitorReadTimeout(2000)
                .queryFeedBackTimeout(3000)
                .build();
        // Buffer 256 in both directions, with bitmaps at interval 10 and instructions at 100.
        FlowControlParameter zjBitmap58 = FlowControlParameter.newBuilder()
                .transmitPackageInterval(10)
                .buffer(256)
                .transmitReadTimeout(5000)
                .build();
        FlowControlParameter zjIns58 = FlowControlParameter.newBuilder()
                .buffer(256)
                .transmitPackageInterval(100)
                .transmitReadTimeout(5000)
                .build();
        // 资江 ZJ-8330
        bitmapFlowControlParameters.put("bitmap_NETWORK_资江_ZJ-8330", zjBitmap58);
        connectionParameters.put("NETWORK_资江_ZJ-8330", defaultSet);
        instructionFlowControlParameters.put("instruction_NETWORK_资江_ZJ-8330", zjIns58);
        // 资江 ZJ-OTHER
        bitmapFlowControlParameters.put("bitmap_NETWORK_资江_ZJ-OTHER", zjBitmap58);
        connectionParameters.put("NETWORK_资江_ZJ-OTHER", defaultSet);
        instructionFlowControlParameters.put("instruction_NETWORK_资江_ZJ-OTHER", zjIns58);

        // 浩顺
        defaultSet = ConnectionParameter.newBuilder()
                .monitorInterval(3000)
                .connectTimeout(3000)
                .detectorPort(4000)
                .transmitJobInterval(200)
                .monitorReadTimeout(2000)
                .queryFeedBackTimeout(3000)
                .build();
        // Bitmaps use a 1024 buffer at interval 200, and instructions a 256 buffer at interval
        // 100.
        FlowControlParameter hsBitmap58 = FlowControlParameter.newBuilder()
                .transmitPackageInterval(200)
                .buffer(1024)
                .transmitReadTimeout(5000)
                .build();
        FlowControlParameter hsIns58 = FlowControlParameter.newBuilder()
                .buffer(256)
                .transmitPackageInterval(100)
                .transmitReadTimeout(5000)
                .build();
        // 浩顺 HS-80230C
        bitmapFlowControlParameters.put("bitmap_NETWORK_浩顺_HS-80230C", hsBitmap58);
        connectionParameters.put("NETWORK_浩顺_HS-80230C", defaultSet);
        instructionFlowControlParameters.put("instruction_NETWORK_浩顺_HS-80230C", hsIns58);

        // 中崎
        defaultSet = ConnectionParameter.newBuilder()
                .monitorInterval(3000)
                .connectTimeout(3000)
                .detectorPort(4000)
                .transmitJobInterval(200)
                .monitorReadTimeout(2000)
                .queryFeedBackTimeout(3000)
                .build();
        // Both sides use buffer 5000. Instruction sends use transmitPackageInterval 400 and the
        // bitmap side 150, the reverse of the usual smaller bitmap interval.
        FlowControlParameter zqBitmap58 = FlowControlParameter.newBuilder()
                .transmitPackageInterval(150)
                .buffer(5000)
                .transmitReadTimeout(5000)
                .build();
        FlowControlParameter zqIns58 = FlowControlParameter.newBuilder()
                .buffer(5000)
                .transmitPackageInterval(400)
                .transmitReadTimeout(5000)
                .build();
        // 中崎 AB-88H
        bitmapFlowControlParameters.put("bitmap_NETWORK_中崎_AB-88H", zqBitmap58);
        connectionParameters.put("NETWORK_中崎_AB-88H", defaultSet);
        instructionFlowControlParameters.put("instruction_NETWORK_中崎_AB-88H", zqIns58);
        // 中崎 ZQ-OTHER
        bitmapFlowControlParameters.put("bitmap_NETWORK_中崎_ZQ-OTHER", zqBitmap58);
        connectionParameters.put("NETWORK_中崎_ZQ-OTHER", defaultSet);
        instructionFlowControlParameters.put("instruction_NETWORK_中崎_ZQ-OTHER", zqIns58);

        // 瀚邦(仅配置图片与指令流控)
        FlowControlParameter qianBangBitmap58 = FlowControlParameter.newBuilder()
                .transmitPackageInterval(20)
                .buffer(5000)
                .transmitReadTimeout(5000)
                .build();
        // This group builds no connection object and puts only bitmap and instruction entries.
        // Connection lookups for its network keys miss and get getConnectionParameter's fallback,
        // which has transmitJobInterval 200 and connectTimeout 3000.
        FlowControlParameter qianBangIns58 = FlowControlParameter.newBuilder()
                .buffer(1000)
                .transmitPackageInterval(100)
                .transmitReadTimeout(5000)
                .build();
        // 瀚邦 T802E
        bitmapFlowControlParameters.put("bitmap_NETWORK_瀚邦_T802E", qianBangBitmap58);
        instructionFlowControlParameters.put("instruction_NETWORK_瀚邦_T802E", qianBangIns58);
        // 瀚邦 HB-OTHER
        bitmapFlowControlParameters.put("bitmap_NETWORK_瀚邦_HB-OTHER", qianBangBitmap58);
        instructionFlowControlParameters.put("instruction_NETWORK_瀚邦_HB-OTHER", qianBangIns58);

        // 专业版
        defaultSet = ConnectionParameter.newBuilder()
                .monitorInterval(1500)
                .connectTimeout(3000)
                .detectorPort(4000)
                .transmitJobInterval(200)
                .monitorReadTimeout(6000)
                .queryFeedBackTimeout(3000)
                .build();
        // The professional catch-all uses buffer 512 and transmitPackageInterval 1 in both
        // directions. The instruction side allows transmitReadTimeout 10000, twice the bitmap
        // side's. Its connection above also raises monitorReadTimeout to 6000.
        FlowControlParameter zyBitmap58 = FlowControlParameter.newBuilder()
                .transmitPackageInterval(1)
                .buffer(512)
                .transmitReadTimeout(5000)
                .build();
        FlowControlParameter zyIns58 = FlowControlParameter.newBuilder()
                .buffer(512)
                .transmitPackageInterval(1)
                .transmitReadTimeout(10000)
                .build();
        // 专业版其他
        bitmapFlowControlParameters.put("bitmap_NETWORK_专业版其他_ProfessionOther", zyBitmap58);
        connectionParameters.put("NETWORK_专业版其他_ProfessionOther", defaultSet);
        instructionFlowControlParameters.put("instruction_NETWORK_专业版其他_ProfessionOther", zyIns58);

        /**
         * 蓝牙和USB部分
         */

        FlowControlParameter bitmap58mm = FlowControlParameter.newBuilder()
                .transmitPackageInterval(10)
                .buffer(5120)
                .transmitReadTimeout(5000)
                .build();
        // Declared ahead of the Bluetooth connection, this pair (buffer 5120, interval 10 both
        // ways) is used only by the three Bluetooth entries below.
        FlowControlParameter ins58mm = FlowControlParameter.newBuilder()
                .buffer(5120)
                .transmitPackageInterval(10)
                .transmitReadTimeout(5000)
                .build();

        // 蓝牙部分
        defaultSet = ConnectionParameter.newBuilder()
                .monitorInterval(3000)
                .connectTimeout(3000)
                .detectorPort(4000)
                .transmitJobInterval(10)
                .monitorReadTimeout(2000)
                .queryFeedBackTimeout(3000)
                .build();
        // 蓝牙其他
        bitmapFlowControlParameters.put("bitmap_BLUETOOTH_其他_other", bitmap58mm);
        // Bluetooth keys follow the same prefix_brand_model form. The catch-all brand 其他 with
        // model other is matched only when the caller passes exactly that brand and model.
        connectionParameters.put("BLUETOOTH_其他_other", defaultSet);
        instructionFlowControlParameters.put("instruction_BLUETOOTH_其他_other", ins58mm);
        // 蓝牙联迪 AECR C9
        bitmapFlowControlParameters.put("bitmap_BLUETOOTH_联迪_AECR C9", bitmap58mm);
        // Model text may contain a space, as here. The space is part of the key verbatim, so the
        // caller's model string must contain the same single space.
        connectionParameters.put("BLUETOOTH_联迪_AECR C9", defaultSet);
        instructionFlowControlParameters.put("instruction_BLUETOOTH_联迪_AECR C9", ins58mm);
        // 蓝牙联迪 APOS A8
        bitmapFlowControlParameters.put("bitmap_BLUETOOTH_联迪_APOS A8", bitmap58mm);
        connectionParameters.put("BLUETOOTH_联迪_APOS A8", defaultSet);
        instructionFlowControlParameters.put("instruction_BLUETOOTH_联迪_APOS A8", ins58mm);

        // USB
        defaultSet = ConnectionParameter.newBuilder()
                .monitorInterval(1500)
                .connectTimeout(5000)
                .detectorPort(4000)
                .transmitJobInterval(100)
                .monitorReadTimeout(2000)
                .queryFeedBackTimeout(3000)
                .build();
        // Main USB group, shared by many brands: buffer 5000 both ways, bitmap interval 10 and
        // instruction interval 100. The connection above uses connectTimeout 5000 and
        // transmitJobInterval 100.
        FlowControlParameter usupBitmap50 = FlowControlParameter.newBuilder()
                .transmitPackageInterval(10)
                .buffer(5000)
                .transmitReadTimeout(5000)
                .build();
        FlowControlParameter usupIns50 = FlowControlParameter.newBuilder()
                .buffer(5000)
                .transmitPackageInterval(100)
                .transmitReadTimeout(5000)
                .build();

        // 爱宝 5886
        bitmapFlowControlParameters.put("bitmap_USB_爱宝_5886", usupBitmap50);
        // Some USB keys in this group are put again in later groups. The entries here stay in
        // effect only for keys that no later put replaces.
        connectionParameters.put("USB_爱宝_5886", defaultSet);
        instructionFlowControlParameters.put("instruction_USB_爱宝_5886", usupIns50);
        // 佳博S-L253
        bitmapFlowControlParameters.put("bitmap_USB_佳博_S-L253", usupBitmap50);
        connectionParameters.put("USB_佳博_S-L253", defaultSet);
        instructionFlowControlParameters.put("instruction_USB_佳博_S-L253", usupIns50);
        // MTDP-253
        bitmapFlowControlParameters.put("bitmap_USB_美团_MTDP-253", usupBitmap50);
        connectionParameters.put("USB_美团_MTDP-253", defaultSet);
        instructionFlowControlParameters.put("instruction_USB_美团_MTDP-253", usupIns50);
        // 佳博GP-5890XIII
        bitmapFlowControlParameters.put("bitmap_USB_佳博_GP-5890XIII", usupBitmap50);
        connectionParameters.put("USB_佳博_GP-5890XIII", defaultSet);
        instructionFlowControlParameters.put("instruction_USB_佳博_GP-5890XIII", usupIns50);
        // 萨宝LNNP-5801
        bitmapFlowControlParameters.put("bitmap_USB_萨宝_LNNP-5801", usupBitmap50);
        connectionParameters.put("USB_萨宝_LNNP-5801", defaultSet);
        instructionFlowControlParameters.put("instruction_USB_萨宝_LNNP-5801", usupIns50);
        // 萨宝LNKP-5802
        bitmapFlowControlParameters.put("bitmap_USB_萨宝_LNKP-5802", usupBitmap50);
        connectionParameters.put("USB_萨宝_LNKP-5802", defaultSet);
        instructionFlowControlParameters.put("instruction_USB_萨宝_LNKP-5802", usupIns50);
        // 佳博GP-L801601
        bitmapFlowControlParameters.put("bitmap_USB_佳博_GP-L801601", usupBitmap50);
        connectionParameters.put("USB_佳博_GP-L801601", defaultSet);
        instructionFlowControlParameters.put("instruction_USB_佳博_GP-L801601", usupIns50);
        // 佳博GP-U80250I
        bitmapFlowControlParameters.put("bitmap_USB_佳博_GP-U80250I", usupBitmap50);
        connectionParameters.put("USB_佳博_GP-U80250I", defaultSet);
        instructionFlowControlParameters.put("instruction_USB_佳博_GP-U80250I", usupIns50);
        // 佳博GP-L80160II
        bitmapFlowControlParameters.put("bitmap_USB_佳博_GP-L80160II", usupBitmap50);
        connectionParameters.put("USB_佳博_GP-L80160II", defaultSet);
        instructionFlowControlParameters.put("instruction_USB_佳博_GP-L80160II", usupIns50);
        // 佳博GP-9025T
        bitmapFlowControlParameters.put("bitmap_USB_佳博_GP-9025T", usupBitmap50);
        connectionParameters.put("USB_佳博_GP-9025T", defaultSet);
        instructionFlowControlParameters.put("instruction_USB_佳博_GP-9025T", usupIns50);
        // 佳博GP-2120TU
        bitmapFlowControlParameters.put("bitmap_USB_佳博_GP-2120TU", usupBitmap50);
        connectionParameters.put("USB_佳博_GP-2120TU", defaultSet);
        instructionFlowControlParameters.put("instruction_USB_佳博_GP-2120TU", usupIns50);
        // 佳博GP-5890XIV
        bitmapFlowControlParameters.put("bitmap_USB_佳博_GP-5890XIV", usupBitmap50);
        connectionParameters.put("USB_佳博_GP-5890XIV", defaultSet);
        instructionFlowControlParameters.put("instruction_USB_佳博_GP-5890XIV", usupIns50);
        // 佳博58MBIII+
        bitmapFlowControlParameters.put("bitmap_USB_佳博_58MBIII+", usupBitmap50);
        // The plus sign is a literal character of the key. Keys are compared as plain text with no
        // pattern matching.
        connectionParameters.put("USB_佳博_58MBIII+", defaultSet);
        instructionFlowControlParameters.put("instruction_USB_佳博_58MBIII+", usupIns50);
        // 佳博GP-UBL
        bitmapFlowControlParameters.put("bitmap_USB_佳博_GP-UBL", usupBitmap50);
        connectionParameters.put("USB_佳博_GP-UBL", defaultSet);
        instructionFlowControlParameters.put("instruction_USB_佳博_GP-UBL", usupIns50);
        // 佳博3150TN
        bitmapFlowControlParameters.put("bitmap_USB_佳博_3150TN", usupBitmap50);
        connectionParameters.put("USB_佳博_3150TN", defaultSet);
        instructionFlowControlParameters.put("instruction_USB_佳博_3150TN", usupIns50);
        // MTDP-POS58IVE
        bitmapFlowControlParameters.put("bitmap_USB_美团_MTDP-POS58IVE", usupBitmap50);
        connectionParameters.put("USB_美团_MTDP-POS58IVE", defaultSet);
        instructionFlowControlParameters.put("instruction_USB_美团_MTDP-POS58IVE", usupIns50);
        // 佳博 GP-POS58IVE
        bitmapFlowControlParameters.put("bitmap_USB_佳博_GP-POS58IVE", usupBitmap50);
        connectionParameters.put("USB_佳博_GP-POS58IVE", defaultSet);
        instructionFlowControlParameters.put("instruction_USB_佳博_GP-POS58IVE", usupIns50);
        // MTDP-POS88VE
        bitmapFlowControlParameters.put("bitmap_USB_美团_MTDP-POS88VE", usupBitmap50);
        connectionParameters.put("USB_美团_MTDP-POS88VE", defaultSet);
        instructionFlowControlParameters.put("instruction_USB_美团_MTDP-POS88VE", usupIns50);
        // 林诺LNULP-5803
        bitmapFlowControlParameters.put("bitmap_USB_林诺_LNULP-5803", usupBitmap50);
        connectionParameters.put("USB_林诺_LNULP-5803", defaultSet);
        instructionFlowControlParameters.put("instruction_USB_林诺_LNULP-5803", usupIns50);
        // 佳博GP-P3
        bitmapFlowControlParameters.put("bitmap_USB_佳博_GP-P3", usupBitmap50);
        connectionParameters.put("USB_佳博_GP-P3", defaultSet);
        instructionFlowControlParameters.put("instruction_USB_佳博_GP-P3", usupIns50);
        // MTDP-58ZH
        bitmapFlowControlParameters.put("bitmap_USB_美团_MTDP-58ZH", usupBitmap50);
        connectionParameters.put("USB_美团_MTDP-58ZH", defaultSet);
        instructionFlowControlParameters.put("instruction_USB_美团_MTDP-58ZH", usupIns50);
        // MTDP-9025
        bitmapFlowControlParameters.put("bitmap_USB_美团_MTDP-9025", usupBitmap50);
        connectionParameters.put("USB_美团_MTDP-9025", defaultSet);
        instructionFlowControlParameters.put("instruction_USB_美团_MTDP-9025", usupIns50);
        // 容大 RP588
        bitmapFlowControlParameters.put("bitmap_USB_容大_RP588", usupBitmap50);
        connectionParameters.put("USB_容大_RP588", defaultSet);
        instructionFlowControlParameters.put("instruction_USB_容大_RP588", usupIns50);
        // 容大 RP80VI
        bitmapFlowControlParameters.put("bitmap_USB_容大_RP80VI", usupBitmap50);
        connectionParameters.put("USB_容大_RP80VI", defaultSet);
        instructionFlowControlParameters.put("instruction_USB_容大_RP80VI", usupIns50);
        // MTDP-58PL
        bitmapFlowControlParameters.put("bitmap_USB_美团_MTDP-58PL", usupBitmap50);
        connectionParameters.put("USB_美团_MTDP-58PL", defaultSet);
        instructionFlowControlParameters.put("instruction_USB_美团_MTDP-58PL", usupIns50);
        // 容大 RP325
        bitmapFlowControlParameters.put("bitmap_USB_容大_RP325", usupBitmap50);
        connectionParameters.put("USB_容大_RP325", defaultSet);
        instructionFlowControlParameters.put("instruction_USB_容大_RP325", usupIns50);
        // 容大 RP325-U
        bitmapFlowControlParameters.put("bitmap_USB_容大_RP325-U", usupBitmap50);
        connectionParameters.put("USB_容大_RP325-U", defaultSet);
        instructionFlowControlParameters.put("instruction_USB_容大_RP325-U", usupIns50);
        // 芯烨XP-58K
        bitmapFlowControlParameters.put("bitmap_USB_芯烨_XP-58K", usupBitmap50);
        connectionParameters.put("USB_芯烨_XP-58K", defaultSet);
        instructionFlowControlParameters.put("instruction_USB_芯烨_XP-58K", usupIns50);
        // 芯烨 XP-58IIE、XP-T58K、XP-C2008
        bitmapFlowControlParameters.put("bitmap_USB_芯烨_XP-58IIE", usupBitmap50);
        // Several models named in one comment still need a full triple each. The three triples
        // below share the group's objects.
        connectionParameters.put("USB_芯烨_XP-58IIE", defaultSet);
        instructionFlowControlParameters.put("instruction_USB_芯烨_XP-58IIE", usupIns50);
        bitmapFlowControlParameters.put("bitmap_USB_芯烨_XP-T58K", usupBitmap50);
        connectionParameters.put("USB_芯烨_XP-T58K", defaultSet);
        instructionFlowControlParameters.put("instruction_USB_芯烨_XP-T58K", usupIns50);
        bitmapFlowControlParameters.put("bitmap_USB_芯烨_XP-C2008", usupBitmap50);
        connectionParameters.put("USB_芯烨_XP-C2008", defaultSet);
        instructionFlowControlParameters.put("instruction_USB_芯烨_XP-C2008", usupIns50);
        // 芯烨 Q200II
        bitmapFlowControlParameters.put("bitmap_USB_芯烨_XP-Q200II", usupBitmap50);
        connectionParameters.put("USB_芯烨_XP-Q200II", defaultSet);
        instructionFlowControlParameters.put("instruction_USB_芯烨_XP-Q200II", usupIns50);
        // 芯烨 XP-470B
        bitmapFlowControlParameters.put("bitmap_USB_芯烨_XP-470B", usupBitmap50);
        connectionParameters.put("USB_芯烨_XP-470B", defaultSet);
        instructionFlowControlParameters.put("instruction_USB_芯烨_XP-470B", usupIns50);

        // 新士代 XSD-58DT-U
        bitmapFlowControlParameters.put("bitmap_USB_新士代_XSD-58DT-U", usupBitmap50);
        connectionParameters.put("USB_新士代_XSD-58DT-U", defaultSet);
        instructionFlowControlParameters.put("instruction_USB_新士代_XSD-58DT-U", usupIns50);
        // 新士代 XSD-POS58D-UE
        bitmapFlowControlParameters.put("bitmap_USB_新士代_XSD-POS58D-UE", usupBitmap50);
        connectionParameters.put("USB_新士代_XSD-POS58D-UE", defaultSet);
        instructionFlowControlParameters.put("instruction_USB_新士代_XSD-POS58D-UE", usupIns50);
        // 新士代 XSD-POS58DT-U
        bitmapFlowControlParameters.put("bitmap_USB_新士代_XSD-POS58DT-U", usupBitmap50);
        connectionParameters.put("USB_新士代_XSD-POS58DT-U", defaultSet);
        instructionFlowControlParameters.put("instruction_USB_新士代_XSD-POS58DT-U", usupIns50);
        // 林诺 LNBP-5805
        bitmapFlowControlParameters.put("bitmap_USB_林诺_LNBP-5805", usupBitmap50);
        connectionParameters.put("USB_林诺_LNBP-5805", defaultSet);
        instructionFlowControlParameters.put("instruction_USB_林诺_LNBP-5805", usupIns50);
        // 瀚邦 T802E
        bitmapFlowControlParameters.put("bitmap_USB_瀚邦_T802E", usupBitmap50);
        // This USB key is put again in a later group, where bitmaps use buffer 18000. HashMap
        // keeps the later value, so changes for this model belong there. The later connection and
        // instruction values equal these.
        connectionParameters.put("USB_瀚邦_T802E", defaultSet);
        instructionFlowControlParameters.put("instruction_USB_瀚邦_T802E", usupIns50);
        // 汉印 D21
        bitmapFlowControlParameters.put("bitmap_USB_汉印_D21", usupBitmap50);
        connectionParameters.put("USB_汉印_D21", defaultSet);
        instructionFlowControlParameters.put("instruction_USB_汉印_D21", usupIns50);
        // 思普瑞特 POS88VE
        bitmapFlowControlParameters.put("bitmap_USB_思普瑞特_POS88VE", usupBitmap50);
        connectionParameters.put("USB_思普瑞特_POS88VE", defaultSet);
        instructionFlowControlParameters.put("instruction_USB_思普瑞特_POS88VE", usupIns50);
        // 思普瑞特 SP-POS587
        bitmapFlowControlParameters.put("bitmap_USB_思普瑞特_SP-POS587", usupBitmap50);
        connectionParameters.put("USB_思普瑞特_SP-POS587", defaultSet);
        instructionFlowControlParameters.put("instruction_USB_思普瑞特_SP-POS587", usupIns50);

        // MTDP-58SHU、MTDP-58SHB、佳博 GP-iSH58
        defaultSet = ConnectionParameter.newBuilder()
                .monitorInterval(1500)
                .connectTimeout(5000)
                .detectorPort(4000)
                .transmitJobInterval(100)
                .monitorReadTimeout(2000)
                .queryFeedBackTimeout(3000)
                .build();
        // Bitmaps use buffer 3000 but instructions only 1000, at intervals 10 and 100
        // respectively.
        FlowControlParameter sPusbBitmap = FlowControlParameter.newBuilder()
                .transmitPackageInterval(10)
                .buffer(3000)
                .transmitReadTimeout(5000)
                .build();
        FlowControlParameter sPusbIns = FlowControlParameter.newBuilder()
                .buffer(1000)
                .transmitPackageInterval(100)
                .transmitReadTimeout(5000)
                .build();

        // MTDP-58SHU
        bitmapFlowControlParameters.put("bitmap_USB_美团_MTDP-58SHU", sPusbBitmap);
        connectionParameters.put("USB_美团_MTDP-58SHU", defaultSet);
        instructionFlowControlParameters.put("instruction_USB_美团_MTDP-58SHU", sPusbIns);
        // MTDP-58SHB
        bitmapFlowControlParameters.put("bitmap_USB_美团_MTDP-58SHB", sPusbBitmap);
        connectionParameters.put("USB_美团_MTDP-58SHB", defaultSet);
        instructionFlowControlParameters.put("instruction_USB_美团_MTDP-58SHB", sPusbIns);
        // 佳博 GP-iSH58
        bitmapFlowControlParameters.put("bitmap_USB_佳博_GP-iSH58", sPusbBitmap);
        connectionParameters.put("USB_佳博_GP-iSH58", defaultSet);
        instructionFlowControlParameters.put("instruction_USB_佳博_GP-iSH58", sPusbIns);

        // 新北洋
        defaultSet = ConnectionParameter.newBuilder()
                .monitorInterval(1500)
                .connectTimeout(5000)
                .detectorPort(4000)
                .transmitJobInterval(100)
                .monitorReadTimeout(2000)
                .queryFeedBackTimeout(3000)
                .build();
        // These new objects carry the same values as the main USB group. Being separate, they let
        // this model be retuned alone.
        FlowControlParameter newBeiOxyUsbBitmap = FlowControlParameter.newBuilder()
                .transmitPackageInterval(10)
                .buffer(5000)
                .transmitReadTimeout(5000)
                .build();
        FlowControlParameter newBeiOxyUsbIns = FlowControlParameter.newBuilder()
                .buffer(5000)
                .transmitPackageInterval(100)
                .transmitReadTimeout(5000)
                .build();
        // 新北洋 BTP-U80
        bitmapFlowControlParameters.put("bitmap_USB_新北洋_BTP-U80", newBeiOxyUsbBitmap);
        connectionParameters.put("USB_新北洋_BTP-U80", defaultSet);
        instructionFlowControlParameters.put("instruction_USB_新北洋_BTP-U80", newBeiOxyUsbIns);

        // 资江
        defaultSet = ConnectionParameter.newBuilder()
                .monitorInterval(1500)
                .connectTimeout(5000)
                .detectorPort(4000)
                .transmitJobInterval(100)
                .monitorReadTimeout(2000)
                .queryFeedBackTimeout(3000)
                .build();
        // Values match the main USB group again. One of the models below is put a second time
        // further down.
        FlowControlParameter zjBitmapUSB = FlowControlParameter.newBuilder()
                .transmitPackageInterval(10)
                .buffer(5000)
                .transmitReadTimeout(5000)
                .build();
        FlowControlParameter zjInsUSB = FlowControlParameter.newBuilder()
                .buffer(5000)
                .transmitPackageInterval(100)
                .transmitReadTimeout(5000)
                .build();
        // 资江 ZJ-8330
        bitmapFlowControlParameters.put("bitmap_USB_资江_ZJ-8330", zjBitmapUSB);
        connectionParameters.put("USB_资江_ZJ-8330", defaultSet);
        instructionFlowControlParameters.put("instruction_USB_资江_ZJ-8330", zjInsUSB);
        // 资江 ZJ-8300
        bitmapFlowControlParameters.put("bitmap_USB_资江_ZJ-8300", zjBitmapUSB);
        connectionParameters.put("USB_资江_ZJ-8300", defaultSet);
        instructionFlowControlParameters.put("instruction_USB_资江_ZJ-8300", zjInsUSB);
        // 资江 ZJ-8250
        bitmapFlowControlParameters.put("bitmap_USB_资江_ZJ-8250", zjBitmapUSB);
        connectionParameters.put("USB_资江_ZJ-8250", defaultSet);
        instructionFlowControlParameters.put("instruction_USB_资江_ZJ-8250", zjInsUSB);
        // 资江 ZJ-5890K(后面会被覆盖)
        bitmapFlowControlParameters.put("bitmap_USB_资江_ZJ-5890K", zjBitmapUSB);
        // When the later put for this model runs, the connection and bitmap values stay the same,
        // and the instruction buffer drops from 5000 to 1000.
        connectionParameters.put("USB_资江_ZJ-5890K", defaultSet);
        instructionFlowControlParameters.put("instruction_USB_资江_ZJ-5890K", zjInsUSB);

        // 芯烨 XP-233B、XP-350B、XP-360B
        defaultSet = ConnectionParameter.newBuilder()
                .monitorInterval(1500)
                .connectTimeout(5000)
                .detectorPort(4000)
                .transmitJobInterval(1000)
                .monitorReadTimeout(2000)
                .queryFeedBackTimeout(3000)
                .build();
        // The connection above sets transmitJobInterval 1000. Bitmaps use a 1000 buffer at
        // interval 10.
        FlowControlParameter xpBitmapUSB233 = FlowControlParameter.newBuilder()
                .transmitPackageInterval(10)
                .buffer(1000)
                .transmitReadTimeout(5000)
                .build();
        // Instructions share the 1000 buffer but use transmitPackageInterval 1000, a hundred times
        // the bitmap interval.
        FlowControlParameter xpInsUSB233 = FlowControlParameter.newBuilder()
                .buffer(1000)
                .transmitPackageInterval(1000)
                .transmitReadTimeout(5000)
                .build();
        // 芯烨 XP-233B
        bitmapFlowControlParameters.put("bitmap_USB_芯烨_XP-233B", xpBitmapUSB233);
        connectionParameters.put("USB_芯烨_XP-233B", defaultSet);
        instructionFlowControlParameters.put("instruction_USB_芯烨_XP-233B", xpInsUSB233);
        // 芯烨 XP-350B
        bitmapFlowControlParameters.put("bitmap_USB_芯烨_XP-350B", xpBitmapUSB233);
        connectionParameters.put("USB_芯烨_XP-350B", defaultSet);
        instructionFlowControlParameters.put("instruction_USB_芯烨_XP-350B", xpInsUSB233);
        // 芯烨 XP-360B
        bitmapFlowControlParameters.put("bitmap_USB_芯烨_XP-360B", xpBitmapUSB233);
        connectionParameters.put("USB_芯烨_XP-360B", defaultSet);
        instructionFlowControlParameters.put("instruction_USB_芯烨_XP-360B", xpInsUSB233);

        // 佳博 GP-58130IVC
        defaultSet = ConnectionParameter.newBuilder()
                .monitorInterval(1500)
                .connectTimeout(5000)
                .detectorPort(4000)
                .transmitJobInterval(200)
                .monitorReadTimeout(2000)
                .queryFeedBackTimeout(3000)
                .build();
        // Both directions use interval 0 and a buffer of only 64. The connection above uses
        // transmitJobInterval 200 instead of the usual USB 100.
        FlowControlParameter gpBitmapUSB58130 = FlowControlParameter.newBuilder()
                .transmitPackageInterval(0)
                .buffer(64)
                .transmitReadTimeout(5000)
                .build();
        FlowControlParameter gpInsUSB58130 = FlowControlParameter.newBuilder()
                .buffer(64)
                .transmitPackageInterval(0)
                .transmitReadTimeout(5000)
                .build();
        bitmapFlowControlParameters.put("bitmap_USB_佳博_GP-58130IVC", gpBitmapUSB58130);
        connectionParameters.put("USB_佳博_GP-58130IVC", defaultSet);
        instructionFlowControlParameters.put("instruction_USB_佳博_GP-58130IVC", gpInsUSB58130);

        // 芯烨 XP-58IIH、XP-58IIIK、XP-58IIIA
        defaultSet = ConnectionParameter.newBuilder()
                .monitorInterval(1500)
                .connectTimeout(5000)
                .detectorPort(4000)
                .transmitJobInterval(100)
                .monitorReadTimeout(2000)
                .queryFeedBackTimeout(3000)
                .build();
        // Bitmaps go in 2000 buffers at interval 400, while instructions use a 1000 buffer at
        // interval 100.
        FlowControlParameter xpBitmapUSB58 = FlowControlParameter.newBuilder()
                .transmitPackageInterval(400)
                .buffer(2000)
                .transmitReadTimeout(5000)
                .build();
        FlowControlParameter xpInsUSB58 = FlowControlParameter.newBuilder()
                .buffer(1000)
                .transmitPackageInterval(100)
                .transmitReadTimeout(5000)
                .build();
        // 芯烨 XP-58IIH
        bitmapFlowControlParameters.put("bitmap_USB_芯烨_XP-58IIH", xpBitmapUSB58);
        connectionParameters.put("USB_芯烨_XP-58IIH", defaultSet);
        instructionFlowControlParameters.put("instruction_USB_芯烨_XP-58IIH", xpInsUSB58);
        // 芯烨 XP-58IIIK
        bitmapFlowControlParameters.put("bitmap_USB_芯烨_XP-58IIIK", xpBitmapUSB58);
        connectionParameters.put("USB_芯烨_XP-58IIIK", defaultSet);
        instructionFlowControlParameters.put("instruction_USB_芯烨_XP-58IIIK", xpInsUSB58);
        // 芯烨 XP-58IIIA
        bitmapFlowControlParameters.put("bitmap_USB_芯烨_XP-58IIIA", xpBitmapUSB58);
        connectionParameters.put("USB_芯烨_XP-58IIIA", defaultSet);
        instructionFlowControlParameters.put("instruction_USB_芯烨_XP-58IIIA", xpInsUSB58);

        // 芯烨 XP-Q200
        defaultSet = ConnectionParameter.newBuilder()
                .monitorInterval(1500)
                .connectTimeout(3000)
                .detectorPort(4000)
                .transmitJobInterval(100)
                .monitorReadTimeout(2000)
                .queryFeedBackTimeout(3000)
                .build();
        // Bitmap buffer 16384 against 5000 for instructions. The connection above uses
        // connectTimeout 3000 instead of the USB group's 5000.
        FlowControlParameter xpBitmapUSBQ200 = FlowControlParameter.newBuilder()
                .transmitPackageInterval(10)
                .buffer(16384)
                .transmitReadTimeout(5000)
                .build();
        FlowControlParameter xpInsUSBQ200 = FlowControlParameter.newBuilder()
                .buffer(5000)
                .transmitPackageInterval(100)
                .transmitReadTimeout(5000)
                .build();
        bitmapFlowControlParameters.put("bitmap_USB_芯烨_XP-Q200", xpBitmapUSBQ200);
        connectionParameters.put("USB_芯烨_XP-Q200", defaultSet);
        instructionFlowControlParameters.put("instruction_USB_芯烨_XP-Q200", xpInsUSBQ200);

        // 浩顺
        defaultSet = ConnectionParameter.newBuilder()
                .monitorInterval(1500)
                .connectTimeout(10000)
                .detectorPort(4000)
                .transmitJobInterval(100)
                .monitorReadTimeout(2000)
                .queryFeedBackTimeout(3000)
                .build();
        // The connection above allows connectTimeout 10000. Bitmaps go at interval 500 with a 5000
        // buffer, instructions at interval 100 with a 1000 buffer.
        FlowControlParameter hsBitmapUSB58 = FlowControlParameter.newBuilder()
                .transmitPackageInterval(500)
                .buffer(5000)
                .transmitReadTimeout(5000)
                .build();
        FlowControlParameter hsInsUSB58 = FlowControlParameter.newBuilder()
                .buffer(1000)
                .transmitPackageInterval(100)
                .transmitReadTimeout(5000)
                .build();
        // 浩顺 HS-58901
        bitmapFlowControlParameters.put("bitmap_USB_浩顺_HS-58901", hsBitmapUSB58);
        connectionParameters.put("USB_浩顺_HS-58901", defaultSet);
        instructionFlowControlParameters.put("instruction_USB_浩顺_HS-58901", hsInsUSB58);

        // 资江 ZJ-5890K
        defaultSet = ConnectionParameter.newBuilder()
                .monitorInterval(1500)
                .connectTimeout(5000)
                .detectorPort(4000)
                .transmitJobInterval(100)
                .monitorReadTimeout(2000)
                .queryFeedBackTimeout(3000)
                .build();
        // Replacement set for a model first put in an earlier group. These puts run later, so
        // these are the values served for it.
        FlowControlParameter sdBitmapUSB58 = FlowControlParameter.newBuilder()
                .transmitPackageInterval(10)
                .buffer(5000)
                .transmitReadTimeout(5000)
                .build();
        FlowControlParameter sdInsUSB58 = FlowControlParameter.newBuilder()
                .buffer(1000)
                .transmitPackageInterval(100)
                .transmitReadTimeout(5000)
                .build();
        bitmapFlowControlParameters.put("bitmap_USB_资江_ZJ-5890K", sdBitmapUSB58);
        connectionParameters.put("USB_资江_ZJ-5890K", defaultSet);
        instructionFlowControlParameters.put("instruction_USB_资江_ZJ-5890K", sdInsUSB58);

        // 中崎
        defaultSet = ConnectionParameter.newBuilder()
                .monitorInterval(1500)
                .connectTimeout(5000)
                .detectorPort(4000)
                .transmitJobInterval(100)
                .monitorReadTimeout(2000)
                .queryFeedBackTimeout(3000)
                .build();
        // Buffer 16000 in both directions, with intervals 10 and 100.
        FlowControlParameter zqBitmapUSB58 = FlowControlParameter.newBuilder()
                .transmitPackageInterval(10)
                .buffer(16000)
                .transmitReadTimeout(5000)
                .build();
        FlowControlParameter zqInsUSB58 = FlowControlParameter.newBuilder()
                .buffer(16000)
                .transmitPackageInterval(100)
                .transmitReadTimeout(5000)
                .build();
        // 中崎 AB-88H
        bitmapFlowControlParameters.put("bitmap_USB_中崎_AB-88H", zqBitmapUSB58);
        connectionParameters.put("USB_中崎_AB-88H", defaultSet);
        instructionFlowControlParameters.put("instruction_USB_中崎_AB-88H", zqInsUSB58);
        // 中崎 ZQ-OTHER
        bitmapFlowControlParameters.put("bitmap_USB_中崎_ZQ-OTHER", zqBitmapUSB58);
        connectionParameters.put("USB_中崎_ZQ-OTHER", defaultSet);
        instructionFlowControlParameters.put("instruction_USB_中崎_ZQ-OTHER", zqInsUSB58);

        // 容大 RP58B
        defaultSet = ConnectionParameter.newBuilder()
                .monitorInterval(1500)
                .connectTimeout(5000)
                .detectorPort(4000)
                .transmitJobInterval(100)
                .monitorReadTimeout(2000)
                .queryFeedBackTimeout(3000)
                .build();
        // Bitmap buffer 16384, instruction buffer 5000, with the usual USB intervals of 10 and
        // 100.
        FlowControlParameter rongdaBitmapUSB58 = FlowControlParameter.newBuilder()
                .transmitPackageInterval(10)
                .buffer(16384)
                .transmitReadTimeout(5000)
                .build();
        FlowControlParameter rongdaInsUSB58 = FlowControlParameter.newBuilder()
                .buffer(5000)
                .transmitPackageInterval(100)
                .transmitReadTimeout(5000)
                .build();
        bitmapFlowControlParameters.put("bitmap_USB_容大_RP58B", rongdaBitmapUSB58);
        connectionParameters.put("USB_容大_RP58B", defaultSet);
        instructionFlowControlParameters.put("instruction_USB_容大_RP58B", rongdaInsUSB58);

        // 容大 RP58A
        defaultSet = ConnectionParameter.newBuilder()
                .monitorInterval(1500)
                .connectTimeout(5000)
                .detectorPort(4000)
                .transmitJobInterval(100)
                .monitorReadTimeout(2000)
                .queryFeedBackTimeout(3000)
                .build();
        // Instructions use a 1000 buffer at interval 200, and bitmaps a 5000 buffer at interval
        // 10.
        FlowControlParameter rongdaBitmapUSB58B = FlowControlParameter.newBuilder()
                .transmitPackageInterval(10)
                .buffer(5000)
                .transmitReadTimeout(5000)
                .build();
        FlowControlParameter rongdaInsUSB58B = FlowControlParameter.newBuilder()
                .buffer(1000)
                .transmitPackageInterval(200)
                .transmitReadTimeout(5000)
                .build();
        bitmapFlowControlParameters.put("bitmap_USB_容大_RP58A", rongdaBitmapUSB58B);
        connectionParameters.put("USB_容大_RP58A", defaultSet);
        instructionFlowControlParameters.put("instruction_USB_容大_RP58A", rongdaInsUSB58B);

        // 容大 RP58A-U
        defaultSet = ConnectionParameter.newBuilder()
                .monitorInterval(1500)
                .connectTimeout(10000)
                .detectorPort(4000)
                .transmitJobInterval(100)
                .monitorReadTimeout(2000)
                .queryFeedBackTimeout(3000)
                .build();
        // The -U variant differs from the plain model above: connectTimeout 10000, bitmap buffer
        // 16384, and instruction buffer 10000 at interval 200.
        FlowControlParameter rongdaBitmapUSB58BU = FlowControlParameter.newBuilder()
                .transmitPackageInterval(10)
                .buffer(16384)
                .transmitReadTimeout(5000)
                .build();
        FlowControlParameter rongdaInsUSB58BU = FlowControlParameter.newBuilder()
                .buffer(10000)
                .transmitPackageInterval(200)
                .transmitReadTimeout(5000)
                .build();
        bitmapFlowControlParameters.put("bitmap_USB_容大_RP58A-U", rongdaBitmapUSB58BU);
        connectionParameters.put("USB_容大_RP58A-U", defaultSet);
        instructionFlowControlParameters.put("instruction_USB_容大_RP58A-U", rongdaInsUSB58BU);

        // 瀚邦
        defaultSet = ConnectionParameter.newBuilder()
                .monitorInterval(1500)
                .connectTimeout(5000)
                .detectorPort(4000)
                .transmitJobInterval(100)
                .monitorReadTimeout(2000)
                .queryFeedBackTimeout(3000)
                .build();
        // Bitmap buffer 18000. Instructions keep 5000 at interval 100.
        FlowControlParameter SBHonestParamUSBBitmap = FlowControlParameter.newBuilder()
                .transmitPackageInterval(10)
                .buffer(18000)
                .transmitReadTimeout(5000)
                .build();
        FlowControlParameter SBHonestParamUSBIns = FlowControlParameter.newBuilder()
                .buffer(5000)
                .transmitPackageInterval(100)
                .transmitReadTimeout(5000)
                .build();
        // 瀚邦 T802E
        bitmapFlowControlParameters.put("bitmap_USB_瀚邦_T802E", SBHonestParamUSBBitmap);
        connectionParameters.put("USB_瀚邦_T802E", defaultSet);
        instructionFlowControlParameters.put("instruction_USB_瀚邦_T802E", SBHonestParamUSBIns);

        // 浩顺
        defaultSet = ConnectionParameter.newBuilder()
                .monitorInterval(1500)
                .connectTimeout(5000)
                .detectorPort(4000)
                .transmitJobInterval(100)
                .monitorReadTimeout(2000)
                .queryFeedBackTimeout(3000)
                .build();
        // Bitmaps at interval 20 with a 16384 buffer, and instructions with a 5000 buffer at
        // interval 100.
        FlowControlParameter hsParamUSBBitmap = FlowControlParameter.newBuilder()
                .transmitPackageInterval(20)
                .buffer(16384)
                .transmitReadTimeout(5000)
                .build();
        FlowControlParameter hsParamUSBIns = FlowControlParameter.newBuilder()
                .buffer(5000)
                .transmitPackageInterval(100)
                .transmitReadTimeout(5000)
                .build();
        // 浩顺 HS-80230C
        bitmapFlowControlParameters.put("bitmap_USB_浩顺_HS-80230C", hsParamUSBBitmap);
        connectionParameters.put("USB_浩顺_HS-80230C", defaultSet);
        instructionFlowControlParameters.put("instruction_USB_浩顺_HS-80230C", hsParamUSBIns);

        // 思普瑞特
        defaultSet = ConnectionParameter.newBuilder()
                .monitorInterval(3000)
                .connectTimeout(3000)
                .detectorPort(4000)
                .transmitJobInterval(100)
                .monitorReadTimeout(2000)
                .queryFeedBackTimeout(3000)
                .build();
        // Instructions use transmitReadTimeout 100 against 5000 for bitmaps, with buffer 3000 in
        // both directions. The connection uses monitorInterval 3000 and connectTimeout 3000.
        FlowControlParameter sprtParamUSBBitmap = FlowControlParameter.newBuilder()
                .transmitPackageInterval(10)
                .buffer(3000)
                .transmitReadTimeout(5000)
                .build();
        FlowControlParameter sprtParamUSBIns = FlowControlParameter.newBuilder()
                .buffer(3000)
                .transmitPackageInterval(100)
                .transmitReadTimeout(100)
                .build();
        // 思普瑞特 SP-POS587U
        bitmapFlowControlParameters.put("bitmap_USB_思普瑞特_SP-POS587U", sprtParamUSBBitmap);
        connectionParameters.put("USB_思普瑞特_SP-POS587U", defaultSet);
        instructionFlowControlParameters.put("instruction_USB_思普瑞特_SP-POS587U", sprtParamUSBIns);

        // 各品牌其他型号
        defaultSet = ConnectionParameter.newBuilder()
                .monitorInterval(1500)
                .connectTimeout(5000)
                .detectorPort(4000)
                .transmitJobInterval(100)
                .monitorReadTimeout(2000)
                .queryFeedBackTimeout(3000)
                .build();
        // Shared by the catch-all OTHER keys of many brands and by the USB key for brand 其他 and
        // model other. Values are buffer 1000 both ways, bitmap interval 10, and instruction
        // interval 100 with transmitReadTimeout 100. These entries serve only lookups whose model
        // string is exactly the OTHER text. An unlisted model still gets the getter's built-in
        // values.
        FlowControlParameter aibaoParamUSBBitmap = FlowControlParameter.newBuilder()
                .transmitPackageInterval(10)
                .buffer(1000)
                .transmitReadTimeout(5000)
                .build();
        FlowControlParameter aibaoParamUSBIns = FlowControlParameter.newBuilder()
                .buffer(1000)
                .transmitPackageInterval(100)
                .transmitReadTimeout(100)
                .build();
        // 爱宝 AB-OTHER
        bitmapFlowControlParameters.put("bitmap_USB_爱宝_AB-OTHER", aibaoParamUSBBitmap);
        connectionParameters.put("USB_爱宝_AB-OTHER", defaultSet);
        instructionFlowControlParameters.put("instruction_USB_爱宝_AB-OTHER", aibaoParamUSBIns);
        // 佳博 GP-OTHER
        bitmapFlowControlParameters.put("bitmap_USB_佳博_GP-OTHER", aibaoParamUSBBitmap);
        connectionParameters.put("USB_佳博_GP-OTHER", defaultSet);
        instructionFlowControlParameters.put("instruction_USB_佳博_GP-OTHER", aibaoParamUSBIns);
        // 容大 RP-OTHER
        bitmapFlowControlParameters.put("bitmap_USB_容大_RP-OTHER", aibaoParamUSBBitmap);
        connectionParameters.put("USB_容大_RP-OTHER", defaultSet);
        instructionFlowControlParameters.put("instruction_USB_容大_RP-OTHER", aibaoParamUSBIns);
        // 新士代 XSD-OTHER
        bitmapFlowControlParameters.put("bitmap_USB_新士代_XSD-OTHER", aibaoParamUSBBitmap);
        connectionParameters.put("USB_新士代_XSD-OTHER", defaultSet);
        instructionFlowControlParameters.put("instruction_USB_新士代_XSD-OTHER", aibaoParamUSBIns);
        // 芯烨 XP-OTHER
        bitmapFlowControlParameters.put("bitmap_USB_芯烨_XP-OTHER", aibaoParamUSBBitmap);
        connectionParameters.put("USB_芯烨_XP-OTHER", defaultSet);
        instructionFlowControlParameters.put("instruction_USB_芯烨_XP-OTHER", aibaoParamUSBIns);
        // 浩顺 HS-OTHER
        bitmapFlowControlParameters.put("bitmap_USB_浩顺_HS-OTHER", aibaoParamUSBBitmap);
        connectionParameters.put("USB_浩顺_HS-OTHER", defaultSet);
        instructionFlowControlParameters.put("instruction_USB_浩顺_HS-OTHER", aibaoParamUSBIns);
        // 瀚邦 HB-OTHER
        bitmapFlowControlParameters.put("bitmap_USB_瀚邦_HB-OTHER", aibaoParamUSBBitmap);
        connectionParameters.put("USB_瀚邦_HB-OTHER", defaultSet);
        instructionFlowControlParameters.put("instruction_USB_瀚邦_HB-OTHER", aibaoParamUSBIns);
        // 汉印 HY-OTHER
        bitmapFlowControlParameters.put("bitmap_USB_汉印_HY-OTHER", aibaoParamUSBBitmap);
        connectionParameters.put("USB_汉印_HY-OTHER", defaultSet);
        instructionFlowControlParameters.put("instruction_USB_汉印_HY-OTHER", aibaoParamUSBIns);
        // 思普瑞特 SPRT-OTHER
        bitmapFlowControlParameters.put("bitmap_USB_思普瑞特_SPRT-OTHER", aibaoParamUSBBitmap);
        connectionParameters.put("USB_思普瑞特_SPRT-OTHER", defaultSet);
        instructionFlowControlParameters.put("instruction_USB_思普瑞特_SPRT-OTHER", aibaoParamUSBIns);
        // 资江 ZJ-OTHER
        bitmapFlowControlParameters.put("bitmap_USB_资江_ZJ-OTHER", aibaoParamUSBBitmap);
        connectionParameters.put("USB_资江_ZJ-OTHER", defaultSet);
        instructionFlowControlParameters.put("instruction_USB_资江_ZJ-OTHER", aibaoParamUSBIns);
        // 奥家 AK-OTHER
        bitmapFlowControlParameters.put("bitmap_USB_奥家_AK-OTHER", aibaoParamUSBBitmap);
        connectionParameters.put("USB_奥家_AK-OTHER", defaultSet);
        instructionFlowControlParameters.put("instruction_USB_奥家_AK-OTHER", aibaoParamUSBIns);
        // MTDP-OTHER
        bitmapFlowControlParameters.put("bitmap_USB_美团_MTDP-OTHER", aibaoParamUSBBitmap);
        connectionParameters.put("USB_美团_MTDP-OTHER", defaultSet);
        instructionFlowControlParameters.put("instruction_USB_美团_MTDP-OTHER", aibaoParamUSBIns);
        // 默认其他
        bitmapFlowControlParameters.put("bitmap_USB_其他_other", aibaoParamUSBBitmap);
        // This key and the getters' miss path give different results. A USB lookup for brand 其他
        // and model other gets buffer 1000 and an instruction read timeout of 100. A model with no
        // key at all gets buffer 2000 and a read timeout of 5000.
        connectionParameters.put("USB_其他_other", defaultSet);
        instructionFlowControlParameters.put("instruction_USB_其他_other", aibaoParamUSBIns);

        // 佳博 GP-58MBIII、MTDP-58MBIII、佳博 GP-A2
        defaultSet = ConnectionParameter.newBuilder()
                .monitorInterval(3000)
                .connectTimeout(3000)
                .detectorPort(4000)
                .transmitJobInterval(100)
                .monitorReadTimeout(2000)
                .queryFeedBackTimeout(3000)
                .build();
        // Same buffers and intervals as the catch-all group above. The connection uses
        // monitorInterval 3000 and connectTimeout 3000.
        FlowControlParameter gpBitmapUSB58MB = FlowControlParameter.newBuilder()
                .transmitPackageInterval(10)
                .buffer(1000)
                .transmitReadTimeout(5000)
                .build();
        FlowControlParameter gpInsUSB58MB = FlowControlParameter.newBuilder()
                .buffer(1000)
                .transmitPackageInterval(100)
                .transmitReadTimeout(100)
                .build();
        // 佳博 GP-58MBIII
        bitmapFlowControlParameters.put("bitmap_USB_佳博_GP-58MBIII", gpBitmapUSB58MB);
        connectionParameters.put("USB_佳博_GP-58MBIII", defaultSet);
        instructionFlowControlParameters.put("instruction_USB_佳博_GP-58MBIII", gpInsUSB58MB);
        // MTDP-58MBIII
        bitmapFlowControlParameters.put("bitmap_USB_美团_MTDP-58MBIII", gpBitmapUSB58MB);
        connectionParameters.put("USB_美团_MTDP-58MBIII", defaultSet);
        instructionFlowControlParameters.put("instruction_USB_美团_MTDP-58MBIII", gpInsUSB58MB);
        // 佳博 GP-A2
        bitmapFlowControlParameters.put("bitmap_USB_佳博_GP-A2", gpBitmapUSB58MB);
        connectionParameters.put("USB_佳博_GP-A2", defaultSet);
        instructionFlowControlParameters.put("instruction_USB_佳博_GP-A2", gpInsUSB58MB);

        // 佳博 GP-3120TU、GP-3120TL、GP-2120TF、MTDP-2120TF
        defaultSet = ConnectionParameter.newBuilder()
                .monitorInterval(3000)
                .connectTimeout(3000)
                .detectorPort(4000)
                .transmitJobInterval(100)
                .monitorReadTimeout(2000)
                .queryFeedBackTimeout(3000)
                .build();
        // In this group both the bitmap and instruction sides use transmitReadTimeout 100. Bitmaps
        // go at interval 10 and instructions at 100, with buffer 5000.
        FlowControlParameter gpBitmapUSB3120 = FlowControlParameter.newBuilder()
                .transmitPackageInterval(10)
                .buffer(5000)
                .transmitReadTimeout(100)
                .build();
        FlowControlParameter gpInsUSB3120 = FlowControlParameter.newBuilder()
                .buffer(5000)
                .transmitPackageInterval(100)
                .transmitReadTimeout(100)
                .build();
        // 佳博 GP-3120TU
        bitmapFlowControlParameters.put("bitmap_USB_佳博_GP-3120TU", gpBitmapUSB3120);
        connectionParameters.put("USB_佳博_GP-3120TU", defaultSet);
        instructionFlowControlParameters.put("instruction_USB_佳博_GP-3120TU", gpInsUSB3120);
        // 佳博 GP-3120TL
        bitmapFlowControlParameters.put("bitmap_USB_佳博_GP-3120TL", gpBitmapUSB3120);
        connectionParameters.put("USB_佳博_GP-3120TL", defaultSet);
        instructionFlowControlParameters.put("instruction_USB_佳博_GP-3120TL", gpInsUSB3120);
        // 佳博 GP-2120TF
        bitmapFlowControlParameters.put("bitmap_USB_佳博_GP-2120TF", gpBitmapUSB3120);
        connectionParameters.put("USB_佳博_GP-2120TF", defaultSet);
        instructionFlowControlParameters.put("instruction_USB_佳博_GP-2120TF", gpInsUSB3120);
        // MTDP-2120TF
        bitmapFlowControlParameters.put("bitmap_USB_美团_MTDP-2120TF", gpBitmapUSB3120);
        connectionParameters.put("USB_美团_MTDP-2120TF", defaultSet);
        instructionFlowControlParameters.put("instruction_USB_美团_MTDP-2120TF", gpInsUSB3120);

        // 林诺
        defaultSet = ConnectionParameter.newBuilder()
                .monitorInterval(3000)
                .connectTimeout(3000)
                .detectorPort(4000)
                .transmitJobInterval(100)
                .monitorReadTimeout(2000)
                .queryFeedBackTimeout(3000)
                .build();
        // Buffer 2000 in both directions. The instruction side uses read timeout 100.
        FlowControlParameter linnuoParamUSBBitmap = FlowControlParameter.newBuilder()
                .transmitPackageInterval(10)
                .buffer(2000)
                .transmitReadTimeout(5000)
                .build();
        FlowControlParameter linnuoParamUSBIns = FlowControlParameter.newBuilder()
                .buffer(2000)
                .transmitPackageInterval(100)
                .transmitReadTimeout(100)
                .build();
        // 林诺 LNUP-5800
        bitmapFlowControlParameters.put("bitmap_USB_林诺_LNUP-5800", linnuoParamUSBBitmap);
        connectionParameters.put("USB_林诺_LNUP-5800", defaultSet);
        instructionFlowControlParameters.put("instruction_USB_林诺_LNUP-5800", linnuoParamUSBIns);
        // 林诺 LNUP-5801
        bitmapFlowControlParameters.put("bitmap_USB_林诺_LNUP-5801", linnuoParamUSBBitmap);
        connectionParameters.put("USB_林诺_LNUP-5801", defaultSet);
        instructionFlowControlParameters.put("instruction_USB_林诺_LNUP-5801", linnuoParamUSBIns);

        //汉印
        defaultSet = ConnectionParameter.newBuilder()
                .monitorInterval(1500)
                .connectTimeout(5000)
                .detectorPort(4000)
                .transmitJobInterval(100)
                .monitorReadTimeout(2000)
                .queryFeedBackTimeout(3000)
                .build();
        // The largest USB buffer in this block, 50000 in both directions. Bitmaps go at interval
        // 1, and instructions at interval 100 with read timeout 100.
        FlowControlParameter hanyinParamUSBBitmap = FlowControlParameter.newBuilder()
                .transmitPackageInterval(1)
                .buffer(50000)
                .transmitReadTimeout(5000)
                .build();
        FlowControlParameter hanyinParamUSBIns = FlowControlParameter.newBuilder()
                .buffer(50000)
                .transmitPackageInterval(100)
                .transmitReadTimeout(100)
                .build();
        //汉印PPTII-A
        bitmapFlowControlParameters.put("bitmap_USB_汉印_PPTII-A", hanyinParamUSBBitmap);
        connectionParameters.put("USB_汉印_PPTII-A", defaultSet);
        instructionFlowControlParameters.put("instruction_USB_汉印_PPTII-A", hanyinParamUSBIns);

        //容大
        defaultSet = ConnectionParameter.newBuilder()
                .monitorInterval(1500)
                .connectTimeout(5000)
                .detectorPort(4000)
                .transmitJobInterval(50)
                .monitorReadTimeout(2000)
                .queryFeedBackTimeout(3000)
                .build();
        // The connection above uses transmitJobInterval 50. Bitmaps go at interval 30 and
        // instructions at 200, with buffer 5000 each.
        FlowControlParameter rongdaParamUSBBitmap = FlowControlParameter.newBuilder()
                .transmitPackageInterval(30)
                .buffer(5000)
                .transmitReadTimeout(5000)
                .build();
        FlowControlParameter rongdaParamUSBIns = FlowControlParameter.newBuilder()
                .buffer(5000)
                .transmitPackageInterval(200)
                .transmitReadTimeout(5000)
                .build();
        // 容大 RP80-UP
        bitmapFlowControlParameters.put("bitmap_USB_容大_RP80-UP", rongdaParamUSBBitmap);
        connectionParameters.put("USB_容大_RP80-UP", defaultSet);
        instructionFlowControlParameters.put("instruction_USB_容大_RP80-UP", rongdaParamUSBIns);

        // 复坤
        defaultSet = ConnectionParameter.newBuilder()
                .monitorInterval(1500)
                .connectTimeout(5000)
                .detectorPort(4000)
                .transmitJobInterval(100)
                .monitorReadTimeout(2000)
                .queryFeedBackTimeout(3000)
                .build();
        // Buffer 5000 both ways, bitmap interval 20, instruction interval 100.
        FlowControlParameter gpusBitmap58 = FlowControlParameter.newBuilder()
                .transmitPackageInterval(20)
                .buffer(5000)
                .transmitReadTimeout(5000)
                .build();
        FlowControlParameter gpusIns58 = FlowControlParameter.newBuilder()
                .buffer(5000)
                .transmitPackageInterval(100)
                .transmitReadTimeout(5000)
                .build();
        // 复坤 FK-POS80
        bitmapFlowControlParameters.put("bitmap_USB_复坤_FK-POS80", gpusBitmap58);
        connectionParameters.put("USB_复坤_FK-POS80", defaultSet);
        instructionFlowControlParameters.put("instruction_USB_复坤_FK-POS80", gpusIns58);
        // 复坤 FK-POS5821-U
        bitmapFlowControlParameters.put("bitmap_USB_复坤_FK-POS5821-U", gpusBitmap58);
        connectionParameters.put("USB_复坤_FK-POS5821-U", defaultSet);
        instructionFlowControlParameters.put("instruction_USB_复坤_FK-POS5821-U", gpusIns58);
        // 复坤 FK-OTHER
        bitmapFlowControlParameters.put("bitmap_USB_复坤_FK-OTHER", gpusBitmap58);
        connectionParameters.put("USB_复坤_FK-OTHER", defaultSet);
        instructionFlowControlParameters.put("instruction_USB_复坤_FK-OTHER", gpusIns58);

        // 爱普生
        defaultSet = ConnectionParameter.newBuilder()
                .monitorInterval(1500)
                .connectTimeout(3000)
                .detectorPort(4000)
                .transmitJobInterval(100)
                .monitorReadTimeout(2000)
                .queryFeedBackTimeout(3000)
                .build();
        // This group builds two bitmap sets and one instruction set. The buffer-64, interval-0
        // bitmap set goes only to the first model below, which still shares the instruction set
        // with the rest of the group.
        FlowControlParameter epsonBitmap80 = FlowControlParameter.newBuilder()
                .transmitPackageInterval(50)
                .buffer(5000)
                .transmitReadTimeout(5000)
                .build();
        FlowControlParameter epsonIns80 = FlowControlParameter.newBuilder()
                .buffer(5000)
                .transmitPackageInterval(100)
                .transmitReadTimeout(5000)
                .build();
        FlowControlParameter epsonBitmapT82 = FlowControlParameter.newBuilder()
                .transmitPackageInterval(0)
                .buffer(64)
                .transmitReadTimeout(5000)
                .build();
        // 爱普生TM-T82
        bitmapFlowControlParameters.put("bitmap_USB_爱普生_TM-T82", epsonBitmapT82);
        // Instruction flow control is the group's shared set, even though the bitmap side uses the
        // narrower set.
        connectionParameters.put("USB_爱普生_TM-T82", defaultSet);
        instructionFlowControlParameters.put("instruction_USB_爱普生_TM-T82", epsonIns80);
        // 爱普生其他
        bitmapFlowControlParameters.put("bitmap_USB_爱普生_EPSON-OTHER", epsonBitmap80);
        connectionParameters.put("USB_爱普生_EPSON-OTHER", defaultSet);
        instructionFlowControlParameters.put("instruction_USB_爱普生_EPSON-OTHER", epsonIns80);

        // 奥家 AK-R80A(仅配置图片与指令流控)
        bitmapFlowControlParameters.put("bitmap_USB_奥家_AK-R80A", epsonBitmap80);
        // Only flow-control entries are put for this key. A connection lookup for it misses and
        // gets getConnectionParameter's fallback, not the connection of a neighbouring group.
        instructionFlowControlParameters.put("instruction_USB_奥家_AK-R80A", epsonIns80);

        // 奥家
        defaultSet = ConnectionParameter.newBuilder()
                .monitorInterval(1500)
                .connectTimeout(7000)
                .detectorPort(4000)
                .transmitJobInterval(200)
                .monitorReadTimeout(2000)
                .queryFeedBackTimeout(3000)
                .build();
        // The connection above allows connectTimeout 7000 and transmitJobInterval 200. Bitmaps use
        // buffer 16384, instructions 3000.
        FlowControlParameter r58UBitmap = FlowControlParameter.newBuilder()
                .transmitPackageInterval(10)
                .buffer(16384)
                .transmitReadTimeout(5000)
                .build();
        FlowControlParameter r58UIns = FlowControlParameter.newBuilder()
                .buffer(3000)
                .transmitPackageInterval(100)
                .transmitReadTimeout(5000)
                .build();
        // 奥家 AK-R58AU
        bitmapFlowControlParameters.put("bitmap_USB_奥家_AK-R58AU", r58UBitmap);
        connectionParameters.put("USB_奥家_AK-R58AU", defaultSet);
        instructionFlowControlParameters.put("instruction_USB_奥家_AK-R58AU", r58UIns);

        // 佳博
        defaultSet = ConnectionParameter.newBuilder()
                .monitorInterval(1500)
                .connectTimeout(5000)
                .detectorPort(4000)
                .transmitJobInterval(200)
                .monitorReadTimeout(2000)
                .queryFeedBackTimeout(3000)
                .build();
        // Buffer 128 in both directions, with bitmaps at interval 0 and instructions at interval
        // 1.
        FlowControlParameter gpBitmap80 = FlowControlParameter.newBuilder()
                .transmitPackageInterval(0)
                .buffer(128)
                .transmitReadTimeout(5000)
                .build();
        FlowControlParameter gpIns80 = FlowControlParameter.newBuilder()
                .buffer(128)
                .transmitPackageInterval(1)
                .transmitReadTimeout(5000)
                .build();
        // 佳博S-L407
        bitmapFlowControlParameters.put("bitmap_USB_佳博_S-L407", gpBitmap80);
        connectionParameters.put("USB_佳博_S-L407", defaultSet);
        instructionFlowControlParameters.put("instruction_USB_佳博_S-L407", gpIns80);
        // 佳博GP-L407
        bitmapFlowControlParameters.put("bitmap_USB_佳博_GP-L407", gpBitmap80);
        connectionParameters.put("USB_佳博_GP-L407", defaultSet);
        instructionFlowControlParameters.put("instruction_USB_佳博_GP-L407", gpIns80);

        // 得力
        defaultSet = ConnectionParameter.newBuilder()
                .monitorInterval(1500)
                .connectTimeout(15000)
                .detectorPort(4000)
                .transmitJobInterval(200)
                .monitorReadTimeout(2000)
                .queryFeedBackTimeout(3000)
                .build();
        // The connection above allows connectTimeout 15000, the longest in this block. Bitmaps use
        // buffer 2000 and instructions 5000.
        FlowControlParameter zpBitmap58 = FlowControlParameter.newBuilder()
                .transmitPackageInterval(10)
                .buffer(2000)
                .transmitReadTimeout(5000)
                .build();
        FlowControlParameter zpIns58 = FlowControlParameter.newBuilder()
                .buffer(5000)
                .transmitPackageInterval(100)
                .transmitReadTimeout(5000)
                .build();
        // 得力 DL801P
        bitmapFlowControlParameters.put("bitmap_USB_得力_DL801P", zpBitmap58);
        connectionParameters.put("USB_得力_DL801P", defaultSet);
        instructionFlowControlParameters.put("instruction_USB_得力_DL801P", zpIns58);
        // 得力 DL-851PW
        bitmapFlowControlParameters.put("bitmap_USB_得力_DL851PW", zpBitmap58);
        // Lookups compare the key text, which differs in punctuation from the comment above it.
        // Parentheses such as the (NEW) suffix below are literal characters of the key.
        connectionParameters.put("USB_得力_DL851PW", defaultSet);
        instructionFlowControlParameters.put("instruction_USB_得力_DL851PW", zpIns58);
        // 得力 DL-851P(NEW)
        bitmapFlowControlParameters.put("bitmap_USB_得力_DL851P(NEW)", zpBitmap58);
        connectionParameters.put("USB_得力_DL851P(NEW)", defaultSet);
        instructionFlowControlParameters.put("instruction_USB_得力_DL851P(NEW)", zpIns58);
        // 得力 DL-851PW(NEW)
        bitmapFlowControlParameters.put("bitmap_USB_得力_DL851PW(NEW)", zpBitmap58);
        connectionParameters.put("USB_得力_DL851PW(NEW)", defaultSet);
        instructionFlowControlParameters.put("instruction_USB_得力_DL851PW(NEW)", zpIns58);
        // 得力 DL886A
        bitmapFlowControlParameters.put("bitmap_USB_得力_DL886A", zpBitmap58);
        connectionParameters.put("USB_得力_DL886A", defaultSet);
        instructionFlowControlParameters.put("instruction_USB_得力_DL886A", zpIns58);
        // 得力 DL886B
        bitmapFlowControlParameters.put("bitmap_USB_得力_DL886B", zpBitmap58);
        connectionParameters.put("USB_得力_DL886B", defaultSet);
        instructionFlowControlParameters.put("instruction_USB_得力_DL886B", zpIns58);

        //专业版其他
        FlowControlParameter zhuanyeBitmap = FlowControlParameter.newBuilder()
                .transmitPackageInterval(50)
                .buffer(512)
                .transmitReadTimeout(5000)
                .build();
        // Only flow-control entries are put for this USB key, each with buffer 512 and interval
        // 50. Connection lookups for it fall back to getConnectionParameter's values.
        FlowControlParameter zhuanyeIns = FlowControlParameter.newBuilder()
                .buffer(512)
                .transmitPackageInterval(50)
                .transmitReadTimeout(5000)
                .build();
        bitmapFlowControlParameters.put("bitmap_USB_专业版其他_ProfessionOther", zhuanyeBitmap);
        instructionFlowControlParameters.put("instruction_USB_专业版其他_ProfessionOther", zhuanyeIns);

        /**
         * SERIAL(串口部分)
         */
        ConnectionParameter baseDefault = ConnectionParameter.newBuilder()
                .monitorInterval(1500)
                .connectTimeout(3000)
                .detectorPort(4000)
                .transmitJobInterval(100)
                .monitorReadTimeout(2000)
                .queryFeedBackTimeout(3000)
                .build();
        // 萨宝S12
        connectionParameters.put("SERIAL_萨宝_S12", baseDefault);
        // 萨宝S23
        connectionParameters.put("SERIAL_萨宝_S23", baseDefault);
        // 萨宝S25
        connectionParameters.put("SERIAL_萨宝_S25", baseDefault);
        // 萨宝S26
        connectionParameters.put("SERIAL_萨宝_S26", baseDefault);
        // 萨宝
        connectionParameters.put("SERIAL_萨宝_SB-OTHER", baseDefault);

        // 天波
        defaultSet = ConnectionParameter.newBuilder()
                .monitorInterval(1500)
                .connectTimeout(3000)
                .detectorPort(4000)
                .transmitJobInterval(100)
                .monitorReadTimeout(2000)
                .queryFeedBackTimeout(3000)
                .build();
        // The serial models just above have connection entries only, so both of their flow-control
        // lookups return the getters' built-in values. This set (buffer 512, interval 500) is put
        // only in the instruction map. Serial lookups for the models below therefore find
        // connection and instruction entries but get the getter's bitmap values.
        FlowControlParameter tpBitmap58 = FlowControlParameter.newBuilder()
                .buffer(512)
                .transmitPackageInterval(500)
                .transmitReadTimeout(5000)
                .build();
        // 天波MTDP-618A
        connectionParameters.put("SERIAL_天波_MTDP-618A", defaultSet);
        instructionFlowControlParameters.put("instruction_SERIAL_天波_MTDP-618A", tpBitmap58);
        // MTDP-618A
        connectionParameters.put("SERIAL_美团_MTDP-618A", defaultSet);
        instructionFlowControlParameters.put("instruction_SERIAL_美团_MTDP-618A", tpBitmap58);
        // 天波MTDP-619A
        connectionParameters.put("SERIAL_天波_MTDP-619A", defaultSet);
        instructionFlowControlParameters.put("instruction_SERIAL_天波_MTDP-619A", tpBitmap58);
        // MTDP-619A
        connectionParameters.put("SERIAL_美团_MTDP-619A", defaultSet);
        instructionFlowControlParameters.put("instruction_SERIAL_美团_MTDP-619A", tpBitmap58);
        // 天波TPS650
        connectionParameters.put("SERIAL_天波_TPS650", defaultSet);
        instructionFlowControlParameters.put("instruction_SERIAL_天波_TPS650", tpBitmap58);
        // 天波TPS650mt1
        connectionParameters.put("SERIAL_天波_TPS650mt1", defaultSet);
        instructionFlowControlParameters.put("instruction_SERIAL_天波_TPS650mt1", tpBitmap58);
        // 天波其他
        connectionParameters.put("SERIAL_天波_TELPO-OTHER", defaultSet);
        instructionFlowControlParameters.put("instruction_SERIAL_天波_TELPO-OTHER", tpBitmap58);

        /**
         * T1-GPIOINT(商米)
         */
        defaultSet = ConnectionParameter.newBuilder()
                .monitorInterval(1500)
                .connectTimeout(5000)
                .detectorPort(4000)
                .transmitJobInterval(50)
                .monitorReadTimeout(2000)
                .queryFeedBackTimeout(3000)
                .build();
        // Interval 0 and buffer 16384 in both directions. The connection above uses
        // transmitJobInterval 50.
        FlowControlParameter sunmiBitmap = FlowControlParameter.newBuilder()
                .transmitPackageInterval(0)
                .buffer(16384)
                .transmitReadTimeout(5000)
                .build();
        FlowControlParameter sunmiIns = FlowControlParameter.newBuilder()
                .buffer(16384)
                .transmitPackageInterval(0)
                .transmitReadTimeout(5000)
                .build();
        // 商米 t1host
        bitmapFlowControlParameters.put("bitmap_T1-GPIOINT_商米_t1host", sunmiBitmap);
        // The prefix segment of these keys contains a hyphen. It must equal what getPrefix()
        // returns for the driver type passed in, or none of these entries is found.
        connectionParameters.put("T1-GPIOINT_商米_t1host", defaultSet);
        instructionFlowControlParameters.put("instruction_T1-GPIOINT_商米_t1host", sunmiIns);
        // 商米 V1
        bitmapFlowControlParameters.put("bitmap_T1-GPIOINT_商米_V1", sunmiBitmap);
        connectionParameters.put("T1-GPIOINT_商米_V1", defaultSet);
        instructionFlowControlParameters.put("instruction_T1-GPIOINT_商米_V1", sunmiIns);
        // 商米 P2
        bitmapFlowControlParameters.put("bitmap_T1-GPIOINT_商米_P2", sunmiBitmap);
        connectionParameters.put("T1-GPIOINT_商米_P2", defaultSet);
        instructionFlowControlParameters.put("instruction_T1-GPIOINT_商米_P2", sunmiIns);
        // 商米 V1s-G
        bitmapFlowControlParameters.put("bitmap_T1-GPIOINT_商米_V1s-G", sunmiBitmap);
        connectionParameters.put("T1-GPIOINT_商米_V1s-G", defaultSet);
        instructionFlowControlParameters.put("instruction_T1-GPIOINT_商米_V1s-G", sunmiIns);
        // 商米 V1s
        bitmapFlowControlParameters.put("bitmap_T1-GPIOINT_商米_V1s", sunmiBitmap);
        connectionParameters.put("T1-GPIOINT_商米_V1s", defaultSet);
        instructionFlowControlParameters.put("instruction_T1-GPIOINT_商米_V1s", sunmiIns);
        // 商米 L1531
        bitmapFlowControlParameters.put("bitmap_T1-GPIOINT_商米_L1531", sunmiBitmap);
        connectionParameters.put("T1-GPIOINT_商米_L1531", defaultSet);
        instructionFlowControlParameters.put("instruction_T1-GPIOINT_商米_L1531", sunmiIns);
        // 商米 L1531_d
        bitmapFlowControlParameters.put("bitmap_T1-GPIOINT_商米_L1531_d", sunmiBitmap);
        connectionParameters.put("T1-GPIOINT_商米_L1531_d", defaultSet);
        instructionFlowControlParameters.put("instruction_T1-GPIOINT_商米_L1531_d", sunmiIns);
        // 商米 T2
        bitmapFlowControlParameters.put("bitmap_T1-GPIOINT_商米_T2", sunmiBitmap);
        connectionParameters.put("T1-GPIOINT_商米_T2", defaultSet);
        instructionFlowControlParameters.put("instruction_T1-GPIOINT_商米_T2", sunmiIns);
        // 商米其他
        bitmapFlowControlParameters.put("bitmap_T1-GPIOINT_商米_SUNMI-OTHER", sunmiBitmap);
        connectionParameters.put("T1-GPIOINT_商米_SUNMI-OTHER", defaultSet);
        instructionFlowControlParameters.put("instruction_T1-GPIOINT_商米_SUNMI-OTHER", sunmiIns);

        /**
         * ACR
         */
        ConnectionParameter acrConf = ConnectionParameter.newBuilder()
                .monitorInterval(1500)
                .connectTimeout(3000)
                .detectorPort(4000)
                .transmitJobInterval(100)
                .monitorReadTimeout(2000)
                .queryFeedBackTimeout(3000)
                .build();
        // ACR2
        connectionParameters.put("ACR-PRINTER_ACR_ACR2.0", acrConf);
        // Connection entries only: both flow-control lookups for these keys miss and return the
        // getters' built-in values.
        connectionParameters.put("ACR-PRINTER_ACR_ACR-OTHER", acrConf);

        /**
         * AIDL
         */

        ConnectionParameter aidlParams = ConnectionParameter.newBuilder()
                .monitorInterval(3000)
                .connectTimeout(3000)
                .detectorPort(4000)
                .transmitJobInterval(50)
                .monitorReadTimeout(2000)
                .queryFeedBackTimeout(3000)
                .build();
        // Buffer 102400 in both directions, the largest in this block. Bitmaps go at interval 10
        // and instructions at 100.
        FlowControlParameter aidlBitmap = FlowControlParameter.newBuilder()
                .transmitPackageInterval(10)
                .buffer(102400)
                .transmitReadTimeout(5000)
                .build();
        FlowControlParameter aidlIns = FlowControlParameter.newBuilder()
                .buffer(102400)
                .transmitPackageInterval(100)
                .transmitReadTimeout(5000)
                .build();
        // 联迪 AECR C9
        bitmapFlowControlParameters.put("bitmap_AIDL_VELLEREL_联迪_AECR C9", aidlBitmap);
        // These keys carry an extra underscore-separated segment before the brand. The getters
        // join prefix, brand and model with single underscores, so that segment must come from
        // getPrefix() or from the brand text for a match.
        connectionParameters.put("AIDL_VELLEREL_联迪_AECR C9", aidlParams);
        instructionFlowControlParameters.put("instruction_AIDL_VELLEREL_联迪_AECR C9", aidlIns);
        // 联迪 APOS A8
        bitmapFlowControlParameters.put("bitmap_AIDL_VELLEREL_联迪_APOS A8", aidlBitmap);
        connectionParameters.put("AIDL_VELLEREL_联迪_APOS A8", aidlParams);
        instructionFlowControlParameters.put("instruction_AIDL_VELLEREL_联迪_APOS A8", aidlIns);
        // 联迪 VELLEREL-OTHER
        bitmapFlowControlParameters.put("bitmap_AIDL_VELLEREL_联迪_VELLEREL-OTHER", aidlBitmap);
        connectionParameters.put("AIDL_VELLEREL_联迪_VELLEREL-OTHER", aidlParams);
        instructionFlowControlParameters.put("instruction_AIDL_VELLEREL_联迪_VELLEREL-OTHER", aidlIns);

        /**
         * 指令配置部分
         */
        DriverInstructionSet instructionSet;

        // The instruction objects are built with chained setters. Each cast succeeds only if the
        // chain returns an object of the cast type; otherwise ClassCastException is thrown during
        // class initialization.
        TsplInstruction tsplDefault = (TsplInstruction) new TsplInstruction()
                .setSpooling(true)
                .setAutoCut(true)
                .setAutoFeed(true)
                .setRetryCount(4)
                .setTimeout(1984); // 64+320*6=1984
        // ESC/POS side of the first set: one copy, spooling, auto cut and auto feed on, maxLength
        // Integer.MAX_VALUE, and retry count 4.
        EscPosInstruction escPosDefault = (EscPosInstruction) new EscPosInstruction()
                .setSpooling(true)
                .setAutoCut(true)
                .setAutoFeed(true)
                .setCopies(1)
                .setMaxLength(Integer.MAX_VALUE)
                .setRetryCount(4)
                .setTimeout(1984); // 64+320*6=1984

        // DriverInstructionSet takes the TSPL object first and the ESC/POS object second. This
        // instance is put under several keys, so mutating it after the puts would change what all
        // of them hold.
        instructionSet = new DriverInstructionSet(tsplDefault, escPosDefault);
        // Instruction-set keys are brand_model only. For example, the key 其他_other below is served
        // for brand 其他 and model other, whatever the transport.
        instructionSets.put("思普瑞特_POS88VE", instructionSet);
        instructionSets.put("思普瑞特_SP-POS587", instructionSet);
        instructionSets.put("思普瑞特_POS88VE", instructionSet);
        instructionSets.put("思普瑞特_SPRT-OTHER", instructionSet);
        instructionSets.put("美团_MTDP-POS88VE", instructionSet);
        instructionSets.put("芯烨_XP-470B", instructionSet);
        instructionSets.put("其他_other", instructionSet);

        // 每行最大长度32
        tsplDefault = (TsplInstruction) new TsplInstruction()
                .setSpooling(true)
                .setAutoCut(true)
                .setAutoFeed(true)
                .setRetryCount(4)
                .setTimeout(1984); // 64+320*6=1984
        // Same as the set above except maxLength 32 on the ESC/POS side. The TSPL object rebuilt
        // just above has the first one's settings but is a separate instance.
        escPosDefault = (EscPosInstruction) new EscPosInstruction()
                .setSpooling(true)
                .setAutoCut(true)
                .setAutoFeed(true)
                .setCopies(1)
                .setMaxLength(32)
                .setRetryCount(4)
                .setTimeout(1984); // 64+320*6=1984

        instructionSet = new DriverInstructionSet(tsplDefault, escPosDefault);
        instructionSets.put("美团_MTDP-POS58IVE", instructionSet);
        instructionSets.put("佳博_GP-POS58IVE", instructionSet);

        // 新北洋
        tsplDefault = (TsplInstruction) new TsplInstruction()
                .setSpooling(true)
                .setAutoCut(true)
                .setAutoFeed(true)
                .setRetryCount(4)
                .setTimeout(1984); // 64+320*6=1984

        // The ESC/POS slot here holds an EscPosProportionalInstruction. Its flag settings equal
        // the first set's, so the class of this object is what sets these entries apart.
        EscPosProportionalInstruction escPosProportionalDefault = (EscPosProportionalInstruction) new EscPosProportionalInstruction()
                .setSpooling(true)
                .setAutoCut(true)
                .setAutoFeed(true)
                .setCopies(1)
                .setMaxLength(Integer.MAX_VALUE)
                .setRetryCount(4)
                .setTimeout(1984); // 64+320*6=1984

        instructionSet = new DriverInstructionSet(tsplDefault, escPosProportionalDefault);
        instructionSets.put("新北洋_BTP-U60", instructionSet);
        instructionSets.put("美团_MTDP-80L", instructionSet);
        instructionSets.put("新北洋_BTP-OTHER", instructionSet);

        // A second proportional object, with maxLength 32, built for one model. It pairs with the
        // same tsplDefault instance as the set above.
        escPosProportionalDefault = (EscPosProportionalInstruction) new EscPosProportionalInstruction()
                .setSpooling(true)
                .setAutoCut(true)
                .setAutoFeed(true)
                .setCopies(1)
                .setMaxLength(32)
                .setRetryCount(4)
                .setTimeout(1984);

        // tsplDefault still refers to the object built for the previous set, so both sets share
        // one TSPL instance.
        instructionSets.put("新北洋_BTP-U80", new DriverInstructionSet(tsplDefault, escPosProportionalDefault));

        // MT80
        EscPosPartialCutInstruction escPosPartialCutDefault = (EscPosPartialCutInstruction) new EscPosPartialCutInstruction()
                .setSpooling(true)
                .setAutoCut(true)
                .setAutoFeed(true)
                .setCopies(1)
                .setMaxLength(Integer.MAX_VALUE)
                .setRetryCount(4)
                .setTimeout(1984);
        // This key pairs that same shared TSPL object with an EscPosPartialCutInstruction. With no
        // transport prefix, it serves the matching brand and model from any transport.
        instructionSets.put("MT80_MT80-LAN", new DriverInstructionSet(tsplDefault, escPosPartialCutDefault));

        // 芯烨 XP-233B、XP-350B、XP-360B
        tsplDefault = (TsplInstruction) new TsplInstruction()
                .setSpooling(true)
                .setAutoCut(true)
                .setAutoFeed(false)
                .setRetryCount(4)
                .setTimeout(1984);
        // autoFeed is false on both sides for this group, while spooling and auto cut stay on.
        escPosDefault = (EscPosInstruction) new EscPosInstruction()
                .setSpooling(true)
                .setAutoCut(true)
                .setAutoFeed(false)
                .setCopies(1)
                .setMaxLength(Integer.MAX_VALUE)
                .setRetryCount(4)
                .setTimeout(1984);

        instructionSet = new DriverInstructionSet(tsplDefault, escPosDefault);
        instructionSets.put("芯烨_XP-233B", instructionSet);
        instructionSets.put("芯烨_XP-350B", instructionSet);
        instructionSets.put("芯烨_XP-360B", instructionSet);

        tsplDefault = (TsplInstruction) new TsplInstruction()
                .setSpooling(true)
                .setAutoCut(true)
                .setAutoFeed(true)
                .setRetryCount(4)
                .setTimeout(1984);
        escPosDefault = (EscPosInstruction) new EscPosInstruction()
                .setSpooling(true)
                .setAutoCut(true)
                .setAutoFeed(true)
                .setCopies(1)
                .setMaxLength(Integer.MAX_VALUE)
                .setRetryCount(4)
                .setTimeout(1984);

        // New objects carrying the first set's values (auto cut and feed on, maxLength
        // Integer.MAX_VALUE), shared by the keys below across several brands.
        instructionSet = new DriverInstructionSet(tsplDefault, escPosDefault);
        instructionSets.put("芯烨_XP-58K", instructionSet);
        instructionSets.put("芯烨_XP-58IIE", instructionSet);
        instructionSets.put("芯烨_XP-58IIIK", instructionSet);
        instructionSets.put("芯烨_XP-T58K", instructionSet);
        instructionSets.put("芯烨_XP-C2008", instructionSet);
        instructionSets.put("芯烨_XP-Q200II", instructionSet);
        instructionSets.put("爱普生_TM-T82", instructionSet);
        instructionSets.put("芯烨_XP-OTHER", instructionSet);
        instructionSets.put("美团_MTDP-XP-A1-58", instructionSet);
        instructionSets.put("芯烨_XP-A1-58", instructionSet);
        instructionSets.put("芯烨_XP-N160II", instructionSet);
        instructionSets.put("佳博_GP-3150TIN", instructionSet);
        instructionSets.put("爱普生_EPSON-OTHER", instructionSet);

        tsplDefault = (TsplInstruction) new TsplInstruction()
                .setSpooling(true)
                .setAutoCut(true)
                .setAutoFeed(true)
                .setRetryCount(4)
                .setTimeout(1984);
        // maxLength 32 variant of the set above, for the four keys that follow.
        escPosDefault = (EscPosInstruction) new EscPosInstruction()
                .setSpooling(true)
                .setAutoCut(true)
                .setAutoFeed(true)
                .setCopies(1)
                .setMaxLength(32)
                .setRetryCount(4)
                .setTimeout(1984);

        instructionSet = new DriverInstructionSet(tsplDefault, escPosDefault);
        instructionSets.put("芯烨_XP-58IIIA", instructionSet);
        instructionSets.put("芯烨_XP-58IIH", instructionSet);
        instructionSets.put("芯烨_XP-Q200", instructionSet);
        instructionSets.put("芯烨_XP-C230", instructionSet);

        tsplDefault = (TsplInstruction) new TsplInstruction()
                .setSpooling(true)
                .setAutoCut(true)
                .setAutoFeed(true)
                .setRetryCount(4)
                .setTimeout(1984); // 64+320*6=1984
        escPosDefault = (EscPosInstruction) new EscPosInstruction()
                .setSpooling(true)
                .setAutoCut(true)
                .setAutoFeed(true)
                .setCopies(1)
                .setMaxLength(Integer.MAX_VALUE)
                .setRetryCount(4)
                .setTimeout(1984); // 64+320*6=1984

        // Another set with the first set's values. Several keys below also appear with both
        // network and USB prefixes in the flow-control maps, and each gets this one set regardless
        // of transport.
        instructionSet = new DriverInstructionSet(tsplDefault, escPosDefault);

        instructionSets.put("佳博_S-L407", instructionSet);
        instructionSets.put("佳博_GP-L407", instructionSet);
        instructionSets.put("佳博_GP-3120TU", instructionSet);
        instructionSets.put("佳博_GP-3120TL", instructionSet);
        instructionSets.put("佳博_GP-5890XIII", instructionSet);
        instructionSets.put("佳博_GP-5890XIV", instructionSet);
        instructionSets.put("萨宝_LNNP-5801", instructionSet);
        instructionSets.put("佳博_GP-2120TU", instructionSet);
        instructionSets.put("佳博_58MBIII+", instructionSet);
        instructionSets.put("萨宝_LNKP-5802", instructionSet);
        instructionSets.put("林诺_LNULP-5803", instructionSet);
        instructionSets.put("佳博_GP-2120TF", instructionSet);
        instructionSets.put("佳博_GP-L801601", instructionSet);
        instructionSets.put("佳博_GP-C80180I", instructionSet);
        instructionSets.put("佳博_GP-9025T", instructionSet);
        instructionSets.put("佳博_GP-UBL", instructionSet);
        instructionSets.put("佳博_3150TN", instructionSet);
        instructionSets.put("美团_MTDP-58ZH", instructionSet);
        instructionSets.put("佳博_GP-P3", instructionSet);
        instructionSets.put("美团_MTDP-2120TF", instructionSet);
        instructionSets.put("美团_MTDP-9025", instructionSet);
        instructionSets.put("佳博_GP-OTHER", instructionSet);

        tsplDefault = (TsplInstruction) new TsplInstruction()
                .setSpooling(true)
                .setAutoCut(true)
                .setAutoFeed(true)
                .setRetryCount(4)
                .setTimeout(1984); // 64+320*6=1984
        // maxLength 32 variant for the keys below, with the same flags and timeout as the set
        // above.
        escPosDefault = (EscPosInstruction) new EscPosInstruction()
                .setSpooling(true)
                .setAutoCut(true)
                .setAutoFeed(true)
                .setCopies(1)
                .setMaxLength(32)
                .setRetryCount(4)
                .setTimeout(1984); // 64+320*6=1984

        instructionSet = new DriverInstructionSet(tsplDefault, escPosDefault);
        instructionSets.put("佳博_S-L253", instructionSet);
        instructionSets.put("美团_MTDP-253", instructionSet);
        instructionSets.put("佳博_GP-58130IVC", instructionSet);
        instructionSets.put("佳博_GP-U80250I", instructionSet);
        instructionSets.put("佳博_GP-L80160II", instructionSet);

        // 容大
        tsplDefault = (TsplInstruction) new TsplInstruction()
                .setSpooling(true)
                .setAutoCut(true)
                .setAutoFeed(true)
                .setRetryCount(4)
                .setTimeout(1984);
        // EscPosFeedInstruction on the ESC/POS side with cut and feed on, shared by the keys
        // below.
        EscPosFeedInstruction escPosFeedDefault = (EscPosFeedInstruction) new EscPosFeedInstruction()
                .setSpooling(true)
                .setAutoCut(true)
                .setAutoFeed(true)
                .setCopies(1)
                .setMaxLength(Integer.MAX_VALUE)
                .setRetryCount(4)
                .setTimeout(1984);

        instructionSet = new DriverInstructionSet(tsplDefault, escPosFeedDefault);

        instructionSets.put("容大_RP588", instructionSet);
        instructionSets.put("容大_RP80VI", instructionSet);
        instructionSets.put("美团_MTDP-58PL", instructionSet);
        instructionSets.put("容大_RP80-UP", instructionSet);
        instructionSets.put("容大_RP-58PL", instructionSet);
        instructionSets.put("容大_RP-OTHER", instructionSet);

        // This model turns off auto cut and auto feed, limits maxLength to 32, and uses timeout
        // 2976 on both sides. The set is built inline and stored for this key only.
        instructionSets.put("容大_RP58A", new DriverInstructionSet(
                (TsplInstruction) new TsplInstruction()
                        .setSpooling(true)
                        .setAutoCut(false)
                        .setAutoFeed(false)
                        .setRetryCount(4)
                        .setTimeout(2976),
                (EscPosFeedInstruction) new EscPosFeedInstruction()
                        .setSpooling(true)
                        .setAutoCut(false)
                        .setAutoFeed(false)
                        .setCopies(1)
                        .setMaxLength(32)
                        .setRetryCount(4)
                        .setTimeout(2976))
        );


        // Values equal the shared feed set above but in separate objects, shared by this model and
        // its -L variant.
        instructionSet = new DriverInstructionSet(
                (TsplInstruction) new TsplInstruction()
                        .setSpooling(true)
                        .setAutoCut(true)
                        .setAutoFeed(true)
                        .setRetryCount(4)
                        .setTimeout(1984),
                (EscPosFeedInstruction) new EscPosFeedInstruction()
                        .setSpooling(true)
                        .setAutoCut(true)
                        .setAutoFeed(true)
                        .setCopies(1)
                        .setMaxLength(Integer.MAX_VALUE)
                        .setRetryCount(4)
                        .setTimeout(1984)
        );
        instructionSets.put("容大_RP325-L", instructionSet);
        instructionSets.put("容大_RP325", instructionSet);


        // The -U variant differs from the two keys above only by maxLength 32.
        instructionSets.put("容大_RP325-U", new DriverInstructionSet(
                (TsplInstruction) new TsplInstruction()
                        .setSpooling(true)
                        .setAutoCut(true)
                        .setAutoFeed(true)
                        .setRetryCount(4)
                        .setTimeout(1984),
                (EscPosFeedInstruction) new EscPosFeedInstruction()
                        .setSpooling(true)
                        .setAutoCut(true)
                        .setAutoFeed(true)
                        .setCopies(1)
                        .setMaxLength(32)
                        .setRetryCount(4)
                        .setTimeout(1984))
        );
        //奥家
        instructionSets.put("奥家_AK-R58AU", new DriverInstructionSet(
                (TsplInstruction) new TsplInstruction()
                        .setSpooling(true)
                        .setAutoCut(false)
                        .setAutoFeed(false)
                        .setRetryCount(4)
                        .setTimeout(1984),
                (EscPosFeedInstruction) new EscPosFeedInstruction()
                        .setSpooling(true)
                        .setAutoCut(false)
                        .setAutoFeed(false)
                        .setCopies(1)
                        .setMaxLength(Integer.MAX_VALUE)
                        .setRetryCount(4)
                        .setTimeout(1984))
        );

        // Cut and feed off on both sides with timeout 2976. This set goes to the keys below, which
        // span several brands.
        escPosDefault = (EscPosInstruction) new EscPosInstruction()
                .setSpooling(true)
                .setAutoCut(false)
                .setAutoFeed(false)
                .setCopies(1)
                .setMaxLength(Integer.MAX_VALUE)
                .setRetryCount(4)
                .setTimeout(2976);
        tsplDefault = (TsplInstruction) new TsplInstruction()
                .setSpooling(true)
                .setAutoCut(false)
                .setAutoFeed(false)
                .setRetryCount(4)
                .setTimeout(2976);

        instructionSet = new DriverInstructionSet(tsplDefault, escPosDefault);

        instructionSets.put("容大_RP58A-U", instructionSet);
        instructionSets.put("佳博_GP-A2", instructionSet);
        instructionSets.put("林诺_LNUP-5800", instructionSet);
        instructionSets.put("思普瑞特_SP-POS587U", instructionSet);
        instructionSets.put("美团_MTDP-58SHB", instructionSet);

        tsplDefault = (TsplInstruction) new TsplInstruction()
                .setSpooling(true)
                .setAutoCut(false)
                .setAutoFeed(false)
                .setRetryCount(4)
                .setTimeout(2976);
        // maxLength 32 version of the previous set, for the next four keys.
        escPosDefault = (EscPosInstruction) new EscPosInstruction()
                .setSpooling(true)
                .setAutoCut(false)
                .setAutoFeed(false)
                .setCopies(1)
                .setMaxLength(32)
                .setRetryCount(4)
                .setTimeout(2976);

        instructionSet = new DriverInstructionSet(
                tsplDefault, escPosDefault
        );
        instructionSets.put("美团_MTDP-58MBIII", instructionSet);
        instructionSets.put("佳博_GP-58MBIII", instructionSet);
        instructionSets.put("佳博_GP-iSH58", instructionSet);
        instructionSets.put("美团_MTDP-58SHU", instructionSet);

        // 瀚邦
        tsplDefault = (TsplInstruction) new TsplInstruction()
                .setSpooling(true)
                .setAutoCut(false)
                .setAutoFeed(false)
                .setRetryCount(4)
                .setTimeout(384);
        // Timeout 384 on both sides, with cut and feed off and spooling on.
        escPosDefault = (EscPosInstruction) new EscPosInstruction()
                .setSpooling(true)
                .setAutoCut(false)
                .setAutoFeed(false)
                .setCopies(1)
                .setMaxLength(Integer.MAX_VALUE)
                .setRetryCount(4)
                .setTimeout(384);

        instructionSet = new DriverInstructionSet(tsplDefault, escPosDefault);

        instructionSets.put("瀚邦_T802E", instructionSet);
        instructionSets.put("瀚邦_HB-OTHER", instructionSet);

        // Auto feed on but auto cut off, built inline for this model alone.
        instructionSets.put("容大_RP58B",
                new DriverInstructionSet((TsplInstruction) new TsplInstruction()
                        .setSpooling(true)
                        .setAutoCut(false)
                        .setAutoFeed(true)
                        .setRetryCount(4)
                        .setTimeout(1984),
                        (EscPosInstruction) new EscPosInstruction()
                                .setSpooling(true)
                                .setAutoCut(false)
                                .setAutoFeed(true)
                                .setCopies(1)
                                .setMaxLength(Integer.MAX_VALUE)
                                .setRetryCount(4)
                                .setTimeout(1984))
        );

        // Same flags as the inline set above, shared by the next two keys.
        escPosDefault = (EscPosInstruction) new EscPosInstruction()
                .setSpooling(true)
                .setAutoCut(false)
                .setAutoFeed(true)
                .setCopies(1)
                .setMaxLength(Integer.MAX_VALUE)
                .setRetryCount(4)
                .setTimeout(1984);

        tsplDefault = (TsplInstruction) new TsplInstruction()
                .setSpooling(true)
                .setAutoCut(false)
                .setAutoFeed(true)
                .setRetryCount(4)
                .setTimeout(1984);

        instructionSet = new DriverInstructionSet(tsplDefault, escPosDefault);

        instructionSets.put("爱宝_5886", instructionSet);
        instructionSets.put("爱宝_AB-OTHER", instructionSet);

        tsplDefault = (TsplInstruction) new TsplInstruction()
                .setSpooling(true)
                .setAutoCut(true)
                .setAutoFeed(true)
                .setRetryCount(4)
                .setTimeout(96);
        // Timeout 96 on both sides, with cut and feed on, for the three keys below.
        escPosDefault = (EscPosInstruction) new EscPosInstruction()
                .setSpooling(true)
                .setAutoCut(true)
                .setAutoFeed(true)
                .setCopies(1)
                .setMaxLength(Integer.MAX_VALUE)
                .setRetryCount(4)
                .setTimeout(96);
        instructionSet = new DriverInstructionSet(tsplDefault, escPosDefault);

        instructionSets.put("中崎_AB-88H", instructionSet);
        instructionSets.put("中崎_ZQ-OTHER", instructionSet);
        instructionSets.put("浩顺_HS-58901", instructionSet);

        //天波
        instructionSets.put("天波_TPS650mt1",
                new DriverInstructionSet((TsplInstruction) new TsplInstruction()
                        .setSpooling(false)
                        .setAutoCut(false)
                        .setAutoFeed(true)
                        .setRetryCount(4)
                        .setTimeout(1984),
                        (EscPosInstruction) new EscPosInstruction()
                                .setSpooling(false)
                                .setAutoCut(false)
                                .setAutoFeed(true)
                                .setCopies(1)
                                .setMaxLength(Integer.MAX_VALUE)
                                .setRetryCount(4)
                                .setTimeout(1984)
                )
        );
        // Spooling is off here, and cut and feed are off too. The inline set just above differs
        // only by having auto feed on.
        tsplDefault = (TsplInstruction) new TsplInstruction()
                .setSpooling(false)
                .setAutoCut(false)
                .setAutoFeed(false)
                .setRetryCount(4)
                .setTimeout(1984);

        escPosDefault = (EscPosInstruction) new EscPosInstruction()
                .setSpooling(false)
                .setAutoCut(false)
                .setAutoFeed(false)
                .setCopies(1)
                .setMaxLength(Integer.MAX_VALUE)
                .setRetryCount(4)
                .setTimeout(1984);

        instructionSet = new DriverInstructionSet(tsplDefault, escPosDefault);

        instructionSets.put("天波_MTDP-618A", instructionSet);
        instructionSets.put("美团_MTDP-618A", instructionSet);
        instructionSets.put("天波_TPS650", instructionSet);
        instructionSets.put("天波_TELPO-OTHER", instructionSet);

        tsplDefault = (TsplInstruction) new TsplInstruction()
                .setSpooling(false)
                .setAutoCut(false)
                .setAutoFeed(false)
                .setRetryCount(4)
                .setTimeout(1984);
        // EscPosPrintModeInstruction with spooling, cut and feed off, paired with the TSPL object
        // just above.
        EscPosPrintModeInstruction escPosPrintModeDefault = (EscPosPrintModeInstruction) new EscPosPrintModeInstruction()
                .setSpooling(false)
                .setAutoCut(false)
                .setAutoFeed(false)
                .setCopies(1)
                .setMaxLength(Integer.MAX_VALUE)
                .setRetryCount(4)
                .setTimeout(1984);

        // The two keys get two DriverInstructionSet objects, both built from the same TSPL and
        // ESC/POS instances.
        instructionSets.put("天波_MTDP-619A",
                new DriverInstructionSet(tsplDefault, escPosPrintModeDefault)
        );
        instructionSets.put("美团_MTDP-619A", new DriverInstructionSet(tsplDefault, escPosPrintModeDefault));

        //萨宝
        tsplDefault = (TsplInstruction) new TsplInstruction()
                .setSpooling(false)
                .setAutoCut(false)
                .setAutoFeed(false)
                .setRetryCount(4)
                .setTimeout(1984);
        // Spooling, cut and feed all off, timeout 1984, shared by the three keys below.
        escPosDefault = (EscPosInstruction) new EscPosInstruction()
                .setSpooling(false)
                .setAutoCut(false)
                .setAutoFeed(false)
                .setCopies(1)
                .setMaxLength(Integer.MAX_VALUE)
                .setRetryCount(4)
                .setTimeout(1984);

        instructionSet = new DriverInstructionSet(tsplDefault, escPosDefault);

        instructionSets.put("萨宝_S25", instructionSet);
        instructionSets.put("萨宝_S25X", instructionSet);
        instructionSets.put("萨宝_SB-OTHER", instructionSet);
        // Same flags as the shared set above but timeout 2976. It is built inline for this key,
        // and again separately for the X variant below.
        instructionSets.put("萨宝_S12", new DriverInstructionSet(
                (TsplInstruction) new TsplInstruction()
                        .setSpooling(false)
                        .setAutoCut(false)
                        .setAutoFeed(false)
                        .setRetryCount(4)
                        .setTimeout(2976),
                (EscPosInstruction) new EscPosInstruction()
                        .setSpooling(false)
                        .setAutoCut(false)
                        .setAutoFeed(false)
                        .setCopies(1)
                        .setMaxLength(Integer.MAX_VALUE)
                        .setRetryCount(4)
                        .setTimeout(2976))
        );
        instructionSets.put("萨宝_S12X", new DriverInstructionSet(
                (TsplInstruction) new TsplInstruction()
                        .setSpooling(false)
                        .setAutoCut(false)
                        .setAutoFeed(false)
                        .setRetryCount(4)
                        .setTimeout(2976),
                (EscPosInstruction) new EscPosInstruction()
                        .setSpooling(false)
                        .setAutoCut(false)
                        .setAutoFeed(false)
                        .setCopies(1)
                        .setMaxLength(Integer.MAX_VALUE)
                        .setRetryCount(4)
                        .setTimeout(2976))
        );

        // Spooling is back on, with cut and feed off, for this key and the next.
        instructionSets.put("萨宝_S23", new DriverInstructionSet(
                (TsplInstruction) new TsplInstruction()
                        .setSpooling(true)
                        .setAutoCut(false)
                        .setAutoFeed(false)
                        .setRetryCount(4)
                        .setTimeout(1984),
                (EscPosInstruction) new EscPosInstruction()
                        .setSpooling(true)
                        .setAutoCut(false)
                        .setAutoFeed(false)
                        .setCopies(1)
                        .setMaxLength(Integer.MAX_VALUE)
                        .setRetryCount(4)
                        .setTimeout(1984))
        );
        instructionSets.put("萨宝_S26", new DriverInstructionSet(
                (TsplInstruction) new TsplInstruction()
                        .setSpooling(true)
                        .setAutoCut(false)
                        .setAutoFeed(false)
                        .setRetryCount(4)
                        .setTimeout(1984),
                (EscPosInstruction) new EscPosInstruction()
                        .setSpooling(true)
                        .setAutoCut(false)
                        .setAutoFeed(false)
                        .setCopies(1)
                        .setMaxLength(Integer.MAX_VALUE)
                        .setRetryCount(4)
                        .setTimeout(1984))
        );

        //联迪
        tsplDefault = (TsplInstruction) new TsplInstruction()
                .setSpooling(false)
                .setAutoCut(false)
                .setAutoFeed(true)
                .setRetryCount(4)
                .setTimeout(1984);
        // EscPosInitInstruction with spooling and cut off and feed on, shared by the two keys
        // below.
        EscPosInitInstruction escPosInitInstruction = (EscPosInitInstruction) new EscPosInitInstruction()
                .setSpooling(false)
                .setAutoCut(false)
                .setAutoFeed(true)
                .setCopies(1)
                .setMaxLength(Integer.MAX_VALUE)
                .setRetryCount(4)
                .setTimeout(1984);

        instructionSet = new DriverInstructionSet(tsplDefault, escPosInitInstruction);

        instructionSets.put("联迪_AECR C9", instructionSet);
        instructionSets.put("联迪_VELLEREL-OTHER", instructionSet);

        // This model gets auto feed off on both sides, unlike the shared set above.
        instructionSets.put("联迪_APOS A8", new DriverInstructionSet(
                (TsplInstruction) new TsplInstruction()
                        .setSpooling(false)
                        .setAutoCut(false)
                        .setAutoFeed(false)
                        .setRetryCount(4)
                        .setTimeout(1984),
                (EscPosInitInstruction) new EscPosInitInstruction()
                        .setSpooling(false)
                        .setAutoCut(false)
                        .setAutoFeed(false)
                        .setCopies(1)
                        .setMaxLength(Integer.MAX_VALUE)
                        .setRetryCount(4)
                        .setTimeout(1984))
        );

        //商米
        tsplDefault = (TsplInstruction) new TsplInstruction()
                .setSpooling(false)
                .setAutoCut(false)
                .setAutoFeed(true)
                .setRetryCount(4)
                .setTimeout(1984);
        // Feed on, spooling and cut off, for the first five keys below.
        escPosDefault = (EscPosInstruction) new EscPosInstruction()
                .setSpooling(false)
                .setAutoCut(false)
                .setAutoFeed(true)
                .setCopies(1)
                .setMaxLength(Integer.MAX_VALUE)
                .setRetryCount(4)
                .setTimeout(1984);
        instructionSet = new DriverInstructionSet(tsplDefault, escPosDefault);

        instructionSets.put("商米_t1host", instructionSet);
        instructionSets.put("商米_L1531", instructionSet);
        instructionSets.put("商米_L1531_d", instructionSet);
        instructionSets.put("商米_T2", instructionSet);
        instructionSets.put("商米_SUNMI-OTHER", instructionSet);

        tsplDefault = (TsplInstruction) new TsplInstruction()
                .setSpooling(false)
                .setAutoCut(false)
                .setAutoFeed(false)
                .setRetryCount(4)
                .setTimeout(1984);
        // All three flags off for the next four keys.
        escPosDefault = (EscPosInstruction) new EscPosInstruction()
                .setSpooling(false)
                .setAutoCut(false)
                .setAutoFeed(false)
                .setCopies(1)
                .setMaxLength(Integer.MAX_VALUE)
                .setRetryCount(4)
                .setTimeout(1984);
        instructionSet = new DriverInstructionSet(tsplDefault, escPosDefault);

        instructionSets.put("商米_V1s", instructionSet);
        instructionSets.put("商米_V1", instructionSet);
        instructionSets.put("商米_V1s-G", instructionSet);
        instructionSets.put("商米_P2", instructionSet);

        // 专业版其他
        EscPosFontSizeInstruction escPosFontSizeDefault = (EscPosFontSizeInstruction) new EscPosFontSizeInstruction()
                .setSpooling(true)
                .setAutoCut(true)
                .setAutoFeed(true)
                .setCopies(3)
                .setMaxLength(Integer.MAX_VALUE)
                .setRetryCount(4)
                .setTimeout(1984);
        // The ESC/POS object just above is an EscPosFontSizeInstruction with copies 3. It is the
        // only set here that asks for more than one copy.
        tsplDefault = (TsplInstruction) new TsplInstruction()
                .setSpooling(true)
                .setAutoCut(true)
                .setAutoFeed(true)
                .setRetryCount(4)
                .setTimeout(1984);
        instructionSet = new DriverInstructionSet(tsplDefault, escPosFontSizeDefault);
        // This brand_model matches the professional catch-all entries in the network and USB
        // flow-control maps, so those printers receive this three-copy set.
        instructionSets.put("专业版其他_ProfessionOther", instructionSet);

    }

    /**
     * 获取连接参数配置
     * 需要根据品牌和型号进行设置
     *
     * @param type   驱动类型
     * @param params 驱动参数
     * @return 连接参数
     */
    public static ConnectionParameter getConnectionParameter(DriverType type, DriverParams params) {
        // NSD_DRIVER is looked up as NETWORK, so it shares every network entry. The other two
        // flow-control getters repeat this remap, and a change here must be mirrored there.
        DriverType controlType = type;
        if (controlType == DriverType.NSD_DRIVER) {
            controlType = DriverType.NETWORK;
        }
        // The key is prefix_brand_model; prefix USB with brand 其他 and model other gives
        // USB_其他_other. A null type, params, brand or model object throws NullPointerException
        // here, and nothing catches it.
        ConnectionParameter cf = connectionParameters.get(controlType.getPrefix() + "_" + params.getBrand().getBrand() + "_" + params.getModel().getModel());
        if (cf != null) {
            // A new ConnectionParameter is built from the shared entry on each call, so the map's
            // instance itself is never returned.
            return new ConnectionParameter(cf);
        }
        // Built fresh on every miss. Keys that have only flow-control entries, such as the
        // professional USB catch-all, end up here.
        return ConnectionParameter.newBuilder()
                .monitorInterval(1500)
                .connectTimeout(3000)
                .detectorPort(4000)
                .transmitJobInterval(200)
                .monitorReadTimeout(2000)
                .queryFeedBackTimeout(3000)
                .build();
    }

    /**
     * 获取图片发送流控配置
     * 需要根据品牌和型号进行设置
     *
     * @param type   驱动类型
     * @param params 驱动参数
     * @return 流控参数
     */
    public static FlowControlParameter getBitmapFlowControl(DriverType type, DriverParams params) {
        // Same NSD_DRIVER-to-NETWORK remap as in getConnectionParameter.
        DriverType controlType = type;
        if (controlType == DriverType.NSD_DRIVER) {
            controlType = DriverType.NETWORK;
        }
        // For NSD_DRIVER with brand 其他 and model other, the key becomes bitmap_ plus NETWORK's
        // prefix plus _其他_other. That network key has no bitmap entry, so this lookup returns the
        // values below.
        FlowControlParameter fcf = bitmapFlowControlParameters.get("bitmap_" + controlType.getPrefix() + "_" + params.getBrand().getBrand() + "_" +
                params.getModel().getModel());
        if (fcf != null) {
            // Returns a new FlowControlParameter built from the entry, never the shared stored
            // instance.
            return new FlowControlParameter(fcf);
        }
        // Miss path: buffer 2000 at interval 10 with read timeout 5000. It is rebuilt on every
        // call, so each caller gets its own object.
        return FlowControlParameter.newBuilder()
                .transmitPackageInterval(10)
                .buffer(2000)
                .transmitReadTimeout(5000)
                .build();
    }

    /**
     * 获取指令发送流控配置
     * 需要根据品牌和型号进行设置
     *
     * @param type   驱动类型
     * @param params 驱动参数
     * @return 流控参数
     */
    public static FlowControlParameter getInstructionFlowControl(DriverType type, DriverParams params) {
        // Same NSD_DRIVER-to-NETWORK remap as the other two prefixed getters.
        DriverType controlType = type;
        if (controlType == DriverType.NSD_DRIVER) {
            controlType = DriverType.NETWORK;
        }
        // Example: prefix USB, brand 专业版其他 and model ProfessionOther give
        // instruction_USB_专业版其他_ProfessionOther, which returns buffer 512 at interval 50. As in
        // the other getters, a null brand or model object throws NullPointerException.
        FlowControlParameter fcf = instructionFlowControlParameters.get("instruction_" +
                controlType.getPrefix() + "_" + params.getBrand().getBrand() + "_" +
                params.getModel().getModel());
        if (fcf != null) {
            return new FlowControlParameter(fcf);
        }
        // Miss path: buffer 2000 and interval 100. An unlisted printer's instructions use the same
        // buffer size as its bitmaps, but at ten times the interval.
        return FlowControlParameter.newBuilder().buffer(2000).transmitPackageInterval(100).transmitReadTimeout(5000).build();
    }

    /**
     * 获取指定的打印指令集配置
     *
     * @param params 驱动参数
     * @return 返回的指令集配置
     */
    public static DriverInstructionSet getInstructionSet(DriverParams params) {
        // Unlike the other getters, this one takes no DriverType, so the transport never changes
        // the result.
        DriverInstructionSet result = null;
        try {
            // A missing key makes get return null, and calling clone() on it throws
            // NullPointerException. That exception, and any other from the params getters or from
            // clone(), is caught and dropped, leaving result null so the set below is built.
            // Example: brand 其他 with model other hits the shared stored set, while an unlisted
            // model falls through.
            result = instructionSets.get(params.getBrand().getBrand() + "_" + params.getModel().getModel()).clone();
        } catch (Exception ignored) {
        }
        if (result != null) {
            return result;
        }

        // 使用默认的指令集配置
        TsplInstruction tsplDefault = (TsplInstruction) new TsplInstruction()
                .setSpooling(true)
                .setAutoCut(true)
                .setAutoFeed(true)
                .setRetryCount(4)
                .setTimeout(1984); // 64+320*6=1984
        // The fallback ESC/POS object uses timeout 384, while the fallback TSPL object uses 1984.
        // Both are built fresh on every miss, so no two callers share them.
        EscPosInstruction escPosDefault = (EscPosInstruction) new EscPosInstruction()
                .setSpooling(true)
                .setAutoCut(true)
                .setAutoFeed(true)
                .setCopies(1)
                .setMaxLength(Integer.MAX_VALUE)
                .setRetryCount(4)
                .setTimeout(384);

        result = new DriverInstructionSet(tsplDefault, escPosDefault);
        return result;
    }
}
