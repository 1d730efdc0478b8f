/*
 * Lists the supported printer brands, each paired with its display name. fromBrand maps a display
 * name back to a constant and falls back to OTHER.
 */
package com.sankuai.erp.core.bean;

import com.sankuai.erp.core.utils.CommonUtils;

/**
 * 打印机品牌
 */
public enum DriverBrand {

    GPrinter("佳博"),
    SPRT("思普瑞特"),
    XPrinter("芯烨"),
    SNBC("新北洋"),
    AIBAO("爱宝"),
    MS("美商"),
    ZQ("中崎"),
    RP("容大"),
    AOKIA("奥家"),
    ZJ("资江"),
    JT("甲田"),
    HS("浩顺"),
    XSD("新士代"),
    HY("汉印"),
    JR("君容"),
    EPSON("爱普生"),
    HB("瀚邦"),
    MTDP("美团"),
    MT80("MT80"),
    NYear("恩叶"),
    Sunmi("商米"),
    ACR("ACR"),
    Telpo("天波"),
    VelleRel("联迪"),
    FK("复坤"),
    SaBao("萨宝"),
    LN("林诺"),
    Deli("得力"),
    PROFESSION_OTHER("专业版其他"),
    OTHER("其他"),
    MTPRT("美团打印机"),
    Centerm("升腾"),
    Telpo619("天波619"),
    MTS4S("MT-S4S"),
    MTS4Sp("MT-S4Sp"),
    MTS4SMini("MT-S4_Mini"),
    MTL4("MT-L4"),
    ;

    private String brand;

    DriverBrand(String brand) {
        this.brand = brand;
    }

    public String getBrand() {
        return brand;
    }

    /**
     * Scans the constants in declaration order and compares the argument with each display name,
     * so "爱普生" gives EPSON. A name that matches no constant, such as "xyz", returns OTHER instead
     * of null.
     */
    public static DriverBrand fromBrand(String brand) {
        for (DriverBrand value : values()) {
            if (CommonUtils.isEqual(brand, value.brand)) {
                return value;
            }
        }
        return OTHER;
    }
}
