/*
 * Catalogue of the supported HID peripherals, where each constant pairs a device category with a
 * puid, a brand label and a model label. Smart-plate, IC, ID-card and magstripe entries take their
 * puid from a linked SmartPlateEnum or ReaderCardEnum constant and keep a reference to it, so the
 * serial settings and flag of that constant stay reachable. Scanner entries carry a literal puid
 * and have no link. The constructor chosen decides which link field is filled, and the other link
 * stays null.
 */
package com.sankuai.erp.hid.constants;

/**
 * HID-Adapter中涉及的常规数据项
 */
public enum HIDAdapterData {

    /**
     * 浩顺RP9113 智能盘
     */
    DS_HS_RP9113(HIDeviceType.SMART_PLATE, SmartPlateEnum.HAO_SHUN.getPuid(), "浩顺", "RP9113", SmartPlateEnum.HAO_SHUN),
    /**
     * 灵瑞601A 智能盘
     */
    DS_LR_601A(HIDeviceType.SMART_PLATE, SmartPlateEnum.LING_RUI.getPuid(), "灵瑞", "601A", SmartPlateEnum.LING_RUI),
    /**
     * 蓝凯LK-4103 智能盘
     */
    DS_LK_4104(HIDeviceType.SMART_PLATE, SmartPlateEnum.LAN_KAI.getPuid(), "蓝凯", "LK-4103", SmartPlateEnum.LAN_KAI),


    /**
     * =========================================IC读卡器============================================
     */
    /**
     * 达华MF800 IC阅读器
     */
    IC_MF800(HIDeviceType.IC_READER, ReaderCardEnum.DHMF800.getPuid(), "达华DaHua", "MF800", ReaderCardEnum.DHMF800),
    /**
     * 明泰URFR330 IC阅读器
     */
    IC_URFR330(HIDeviceType.IC_READER, ReaderCardEnum.URFR330.getPuid(), "明泰MingTech", "URFR330", ReaderCardEnum.URFR330),
    /**
     * IC阅读器
     */
    IC_MTDPIC1(HIDeviceType.IC_READER, ReaderCardEnum.MTDPIC1.getPuid(), "ExampleBrand", "MTDPIC1", ReaderCardEnum.MTDPIC1),

    /**
     * 明华澳汉 R6U040N IC阅读器
     */
    IC_R6U040N(HIDeviceType.IC_READER, ReaderCardEnum.MH_R6_U040N.getPuid(), "明华澳汉M&W", "R6U040N", ReaderCardEnum.MH_R6_U040N),


    /**
     * 身份证阅读器（两种型号共用同一 puid）
     */
    ID_READER(HIDeviceType.ID_READER, ReaderCardEnum.IDREADER.getPuid(), "ExampleBrand OR 祖程", "MTDPID1 OR CA1028", ReaderCardEnum.IDREADER),
    /**
     * 辰明 身份证阅读器
     */
    CMD101U(HIDeviceType.ID_READER, ReaderCardEnum.CHENMING_CMD101U.getPuid(), "辰明", "CMD101U", ReaderCardEnum.CHENMING_CMD101U),
    /**
     * 讯点 身份证阅读器
     */
    MT_ID2(HIDeviceType.ID_READER, ReaderCardEnum.XUNDIAN_MT_ID2.getPuid(), "讯点", "MT-ID2", ReaderCardEnum.XUNDIAN_MT_ID2),


    /**
     * =========================================白盒枪============================================
     */
    /**
     * 白盒MTQC-7180枪
     */
    WB_MTQC_718X(HIDeviceType.SCAN_WHITE_BOX, "/11734/9921", "ExampleBrandSuperLead", "MTQC-7180 OR MTQC-718S"),

    /**
     * Built with the four-argument constructor, so getReaderCardEnum and getSmartPlateEnum both
     * return null for this entry, as for every scanner entry.
     */
    WB_RC651(HIDeviceType.SCAN_WHITE_BOX, "/8137/23207", "意锐", "RC651"),

    /**
     * Scanner puids are literals here, so changing one is not checked against any other enum.
     */
    WB_MTPD_SC1(HIDeviceType.SCAN_WHITE_BOX, "/11734/465", "ExampleBrand", "MTPD_SC1"),

    /**
     * =========================================磁条卡枪===========================================
     */

    /**
     * 只支持 明卓 702U 或 402U
     */
    MAGSTRIPE_READER(HIDeviceType.MAGSTRIPE_READER, ReaderCardEnum.MAGSTRIPE_READER.getPuid(), "明卓", "702U OR 402U", ReaderCardEnum.MAGSTRIPE_READER),

    /**
     * 只支持 讯点 XDMG402U
     */
    XUNDIAN_MAG_402(HIDeviceType.MAGSTRIPE_READER, ReaderCardEnum.XUNDIAN_MAG_402.getPuid(), "讯点", "XDMG402U", ReaderCardEnum.XUNDIAN_MAG_402),

    /**
     * 只支持 讯点 XDMG702U
     */
    XUNDIAN_MAG_702(HIDeviceType.MAGSTRIPE_READER, ReaderCardEnum.XUNDIAN_MAG_702.getPuid(), "讯点", "XDMG702U", ReaderCardEnum.XUNDIAN_MAG_702),

    /**
     * =========================================扫码枪===========================================
     */

    //  新大陆
    SG_NEWLAND(HIDeviceType.SCAN_GUN, "/7851/32771", "新大陆NewLand", "XL-6255 OR NLS-HR100"),

    //  民德
    SG_MD2180(HIDeviceType.SCAN_GUN, "/1204/256", "民德MINDEO", "MD2180"),

    //  尚臣
    SG_SC760(HIDeviceType.SCAN_GUN, "/1155/22352", "尚臣ShangChen", "SC760"),

    /**
     * Brand and model hold the same label, so only the puid tells this entry apart from
     * SG_OTHER_2.
     */
    SG_OTHER_1(HIDeviceType.SCAN_GUN, "/7851/3075", "OTHER_1", "OTHER_1"),

    SG_OTHER_2(HIDeviceType.SCAN_GUN, "/8208/30264", "OTHER_2", "OTHER_2"),


    //  旭龙
    SG_XL6252_2(HIDeviceType.SCAN_GUN, "/1155/22322", "旭龙", "MTDP-6252 OR XL-6255"),
    /**
     * Several entries share a brand and model but differ in puid, so a device can only be matched
     * to a constant by its puid, never by its model text.
     */
    SG_XL6252_3(HIDeviceType.SCAN_GUN, "/1155/22288", "旭龙", "MTDP-6252"),
    /**
     * Same model text as the entry above, but a different puid.
     */
    SG_XL6252_4(HIDeviceType.SCAN_GUN, "/11424/3089", "旭龙", "MTDP-6252"),

    SG_XL3600(HIDeviceType.SCAN_GUN, "/1317/42156", "旭龙", "XL-3600");

    /**
     * 设备类型
     */
    HIDeviceType type;

    /**
     * 产品的PUID
     */
    String puid;

    /**
     * 产品的品牌名
     */
    String brand;

    /**
     * 产品的型号
     */
    String model;

    /**
     * 读卡器类型
     */
    ReaderCardEnum readerCardEnum;

    /**
     * 智能盘产品信息
     */
    SmartPlateEnum smartPlateEnum;


    /**
     * Used by the scanner entries; readerCardEnum and smartPlateEnum keep their default null.
     */
    HIDAdapterData(HIDeviceType type, String puid, String brand, String model) {
        this.type = type;
        this.puid = puid;
        this.brand = brand;
        this.model = model;
    }

    /**
     * Used by the IC, ID-card and magstripe entries; smartPlateEnum stays null.
     */
    HIDAdapterData(HIDeviceType type, String puid, String brand, String model, ReaderCardEnum readerCardEnum) {
        this.type = type;
        this.puid = puid;
        this.brand = brand;
        this.model = model;
        this.readerCardEnum = readerCardEnum;
    }

    /**
     * Used only by the three DS_ smart-plate entries; readerCardEnum stays null.
     */
    HIDAdapterData(HIDeviceType type, String puid, String brand, String model, SmartPlateEnum smartPlateEnum) {
        this.type = type;
        this.puid = puid;
        this.brand = brand;
        this.model = model;
        this.smartPlateEnum = smartPlateEnum;
    }

    /**
     * Every constructor sets this, so it is never null for the constants declared here.
     */
    public HIDeviceType getType() {
        return type;
    }

    /**
     * For linked entries this is the linked constant's getPuid() value, taken when the class is
     * initialised.
     */
    public String getPuid() {
        return puid;
    }

    public String getBrand() {
        return brand;
    }

    public String getModel() {
        return model;
    }

    /**
     * Non-null only for entries built with the ReaderCardEnum constructor; it is null for scanners
     * and smart plates.
     */
    public ReaderCardEnum getReaderCardEnum() {
        return readerCardEnum;
    }

    /**
     * Non-null only for the DS_ entries; it is null for readers and scanners.
     */
    public SmartPlateEnum getSmartPlateEnum() {
        return smartPlateEnum;
    }

}
