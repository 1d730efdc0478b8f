/*
 * Lists the delivery channels an order can come from, each with a code, a display description, a
 * category label and the order business type it maps to. Lookups by code or by name delegate to
 * DescribableEnum.Helper and fall back to UNKNOWN instead of null. The isPlatform and isRMSSelf
 * pairs split the channels into the two third-party platforms and the two self-run channels.
 */
package com.sankuai.sjst.rms.ls.wm.model.enumeration;

import com.sankuai.sjst.rms.ls.order.common.OrderBusinessTypeEnum;

import lombok.Getter;

/**
 * 统一外卖平台枚举
 */
@Getter
public enum UnifiedWmPlatformTypeEnum implements DescribableEnum {

    /**
     * UNKNOWN carries MT_WM as its order business type, so getOrderBusinessType on a value that
     * fell back to DEFAULT returns MT_WM.
     */
    UNKNOWN(0, "未知", "未知", OrderBusinessTypeEnum.MT_WM),
    MT(1, "美团外卖", "外卖", OrderBusinessTypeEnum.MT_WM),
    ELEME(2, "饿了么外卖", "外卖", OrderBusinessTypeEnum.ELE_WM),
    SELF_RUN(3, "自营外卖", "外卖", OrderBusinessTypeEnum.SELF_WM),
    SELF_PICKUP(4, "自提", "自提", OrderBusinessTypeEnum.SELF_PICKUP);

    /**
     * 默认值.未知类型
     */
    public static final UnifiedWmPlatformTypeEnum DEFAULT = UNKNOWN;

    private final int code;

    private final String description;

    /**
     * 业务类目
     */
    private final String category;

    /**
     * 订单业务类型
     */
    private final OrderBusinessTypeEnum orderBusinessType;

    UnifiedWmPlatformTypeEnum(int code, String description, String category, OrderBusinessTypeEnum orderBusinessType) {
        this.code = code;
        this.description = description;
        this.category = category;
        this.orderBusinessType = orderBusinessType;

    }

    /**
     * 通过Code获取对应的枚举值
     * @param code
     * @return
     */
    public static UnifiedWmPlatformTypeEnum getByCode(Integer code) {
        // Any code outside 0–4, including null, returns DEFAULT; for example, getByCode(7) gives
        // UNKNOWN.
        return DescribableEnum.Helper.getByCode(UnifiedWmPlatformTypeEnum.class, code, DEFAULT);
    }

    /**
     * 通过Name获取对应的枚举值
     *
     * @param name
     * @return
     */
    public static UnifiedWmPlatformTypeEnum getByName(String name) {
        return DescribableEnum.Helper.getByName(UnifiedWmPlatformTypeEnum.class, name, DEFAULT);
    }

    /**
     * 是否是平台外卖类型：美团外卖和饿了么外卖
     *
     * @return
     */
    public boolean isPlatform() {
        return MT.equals(this) || ELEME.equals(this);
    }

    /**
     * 是否是平台外卖类型：美团外卖和饿了么外卖
     *
     * @param name
     * @return
     */
    public static boolean isPlatform(String name) {
        // Compares the argument with the constant names exactly, so "MT" gives true and "mt",
        // "UNKNOWN" or null give false.
        return MT.name().equals(name) || ELEME.name().equals(name);
    }

    /**
     * 是否自有渠道
     *
     * @return
     */
    public boolean isRMSSelf() {
        // UNKNOWN belongs to neither group, so both isPlatform and isRMSSelf return false for it.
        return SELF_RUN.equals(this) || SELF_PICKUP.equals(this);
    }

    /**
     * 是否为自有渠道

     * @param name
     * @return
     */
    public static boolean isRMSSelf(String name) {
        return SELF_RUN.name().equals(name) || SELF_PICKUP.name().equals(name);
    }

}
