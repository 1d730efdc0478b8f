/*
 * Gives each kitchen order source an integer code and a display label, groups those codes into
 * fixed lists for membership checks, and maps between plain and pre-book variants and onto
 * OrderSourceEnum source values. The codes are not contiguous: 5, 8 and 10 are unused and OTHER is
 * 99. The static lists are built from getCode() during class initialization, after every constant
 * exists, so they can refer to any constant.
 */
package com.sankuai.sjst.rms.ls.kds.common.enums;

import com.google.common.collect.Lists;
import com.sankuai.sjst.rms.ls.order.common.OrderSourceEnum;

import java.util.List;

import lombok.Getter;

/**
 * @description: KDS来源类型(sourceType)
 */
public enum KdsSourceTypeEnum {
    /**
     * 收银台下单
     *
     */
    POS(1, "收银"),

    /**
     * 饿了么下单
     *
     */
    ELE_ME(2, "饿了么"),

    /**
     * 美团下单
     *
     */
    MEI_TUAN(3, "美团"),

    /**
     * 扫码点餐
     *
     */
    ORDER_DISH(4, "扫码点餐"),

    /**
     * Pre-book codes pair with plain codes by name rather than by arithmetic: ELE_ME 2 goes to 6,
     * MEI_TUAN 3 to 7 and ORDER_DISH 4 to 9, as getPreBookSourceType spells out.
     */
    ELE_ME_PRE_BOOK(6, "饿了么预约单"),
    MEI_TUAN_PRE_BOOK(7, "美团预约单"),
    ORDER_DISH_PRE_BOOK(9, "扫码点餐预定单"),
    /**
     * From here each plain code is followed by its pre-book code, for example SELF_WM 11 and
     * SELF_WM_PRE_BOOK 12.
     */
    SELF_WM(11, "自营外卖"),
    SELF_WM_PRE_BOOK(12, "自营外卖预约单"),
    SELF_PICKUP(13, "自提单"),
    SELF_PICKUP_PRE_BOOK(14, "自提预约单"),
    THIRD_APPLET(15, "第三方小程序"),
    THIRD_APPLET_PRE_BOOK(16, "第三方小程序预约单"),


    /**
     * OTHER is in both notify lists but in no conversion branch, so convertKdsSourceToOrderSource
     * returns -1 for 99.
     */
    OTHER(99, "其他");

    KdsSourceTypeEnum(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }


    /**
     * 从此接单推叫号的类型
     */
    public static final List<Integer> NOTIFY_WX_LIST = Lists.newArrayList(
            KdsSourceTypeEnum.ORDER_DISH.getCode(),
            KdsSourceTypeEnum.OTHER.getCode(),
            KdsSourceTypeEnum.ORDER_DISH_PRE_BOOK.getCode(),
            KdsSourceTypeEnum.SELF_PICKUP.getCode(),
            KdsSourceTypeEnum.SELF_PICKUP_PRE_BOOK.getCode(),
            KdsSourceTypeEnum.THIRD_APPLET.getCode(),
            KdsSourceTypeEnum.THIRD_APPLET_PRE_BOOK.getCode()
    );

    /**
     * Holds the same codes as NOTIFY_WX_LIST plus POS, so a membership check here also accepts
     * code 1.
     */
    public static final List<Integer> CALL_ORDER_NOTIFY_WX_LIST = Lists.newArrayList(
            KdsSourceTypeEnum.ORDER_DISH.getCode(),
            KdsSourceTypeEnum.OTHER.getCode(),
            KdsSourceTypeEnum.ORDER_DISH_PRE_BOOK.getCode(),
            KdsSourceTypeEnum.SELF_PICKUP.getCode(),
            KdsSourceTypeEnum.SELF_PICKUP_PRE_BOOK.getCode(),
            KdsSourceTypeEnum.THIRD_APPLET.getCode(),
            KdsSourceTypeEnum.THIRD_APPLET_PRE_BOOK.getCode(),
            KdsSourceTypeEnum.POS.getCode()
    );

    /**
     * Holds the same two codes that isOrderDish compares against, 4 and 9.
     */
    public static final List<Integer> ORDER_DISH_LIST = Lists.newArrayList(
            KdsSourceTypeEnum.ORDER_DISH.getCode(),
            KdsSourceTypeEnum.ORDER_DISH_PRE_BOOK.getCode()
    );

    /**
     * NOTIFY_WM_LIST and WM_LIST hold the same eight codes in the same order, so a change to one
     * list alone makes the checks built on them disagree.
     */
    public static final List<Integer> NOTIFY_WM_LIST = Lists.newArrayList(
            KdsSourceTypeEnum.MEI_TUAN.getCode(),
            KdsSourceTypeEnum.ELE_ME.getCode(),
            KdsSourceTypeEnum.SELF_WM.getCode(),
            KdsSourceTypeEnum.ELE_ME_PRE_BOOK.getCode(),
            KdsSourceTypeEnum.MEI_TUAN_PRE_BOOK.getCode(),
            KdsSourceTypeEnum.SELF_WM_PRE_BOOK.getCode(),
            KdsSourceTypeEnum.SELF_PICKUP.getCode(),
            KdsSourceTypeEnum.SELF_PICKUP_PRE_BOOK.getCode()
    );
    public static final List<Integer> WM_LIST = Lists.newArrayList(
            KdsSourceTypeEnum.MEI_TUAN.getCode(),
            KdsSourceTypeEnum.ELE_ME.getCode(),
            KdsSourceTypeEnum.SELF_WM.getCode(),
            KdsSourceTypeEnum.ELE_ME_PRE_BOOK.getCode(),
            KdsSourceTypeEnum.MEI_TUAN_PRE_BOOK.getCode(),
            KdsSourceTypeEnum.SELF_WM_PRE_BOOK.getCode(),
            KdsSourceTypeEnum.SELF_PICKUP.getCode(),
            KdsSourceTypeEnum.SELF_PICKUP_PRE_BOOK.getCode()
    );

    /**
     * Only the Meituan and Ele.me codes 3, 2, 6 and 7 are included; the self-run delivery and
     * pickup codes are left out.
     */
    public static final List<Integer> PLATFORM_WM_LIST = Lists.newArrayList(
            MEI_TUAN.getCode(),
            ELE_ME.getCode(),
            ELE_ME_PRE_BOOK.getCode(),
            MEI_TUAN_PRE_BOOK.getCode()
    );

    /**
     * Contains every *_PRE_BOOK constant; isPreBookSourceType reads only this list, so a new
     * pre-book constant must be added here to be recognized.
     */
    public static final List<Integer> PRE_BOOK_SOURCE_TYPE_LIST = Lists.newArrayList(
            KdsSourceTypeEnum.ELE_ME_PRE_BOOK.getCode(),
            KdsSourceTypeEnum.MEI_TUAN_PRE_BOOK.getCode(),
            KdsSourceTypeEnum.ORDER_DISH_PRE_BOOK.getCode(),
            KdsSourceTypeEnum.SELF_WM_PRE_BOOK.getCode(),
            KdsSourceTypeEnum.SELF_PICKUP_PRE_BOOK.getCode(),
            KdsSourceTypeEnum.THIRD_APPLET_PRE_BOOK.getCode()
    );

    /**
     * getBySource and every list compare against this value, so each constant needs a distinct
     * code.
     */
    @Getter
    int code;

    @Getter
    String desc;
    /**
     * Returns the pre-book counterpart for the six plain types; POS, OTHER and any constant that
     * is already pre-book come back unchanged. Repeated calls therefore settle: ELE_ME gives
     * ELE_ME_PRE_BOOK, and a second call still gives ELE_ME_PRE_BOOK. A null argument throws
     * NullPointerException from the switch.
     */
    public static KdsSourceTypeEnum getPreBookSourceType(KdsSourceTypeEnum kdsSourceTypeEnum) {
        switch (kdsSourceTypeEnum) {
            case ELE_ME:
                kdsSourceTypeEnum = ELE_ME_PRE_BOOK;
                break;
            case MEI_TUAN:
                kdsSourceTypeEnum = MEI_TUAN_PRE_BOOK;
                break;
            case ORDER_DISH:
                kdsSourceTypeEnum = ORDER_DISH_PRE_BOOK;
                break;
            case SELF_WM:
                kdsSourceTypeEnum = SELF_WM_PRE_BOOK;
                break;
            case SELF_PICKUP:
                kdsSourceTypeEnum = SELF_PICKUP_PRE_BOOK;
                break;
            case THIRD_APPLET:
                kdsSourceTypeEnum = THIRD_APPLET_PRE_BOOK;
                break;
            default:
        }
        return kdsSourceTypeEnum;
    }

    /**
     * List.contains uses equals, so a null sourceType gives false rather than an exception.
     */
    public static boolean isPreBookSourceType(Integer sourceType) {
        return PRE_BOOK_SOURCE_TYPE_LIST.contains(sourceType);
    }

    /**
     * This check and the three after it accept both the plain and the pre-book code of a pair, for
     * example 13 or 14 here.
     */
    public static boolean isSelfPickUp(int sourceType) {
        return sourceType == SELF_PICKUP.code || sourceType == SELF_PICKUP_PRE_BOOK.code;
    }

    public static boolean isSelfWM(int sourceType) {
        return sourceType == SELF_WM.getCode() || sourceType == SELF_WM_PRE_BOOK.getCode();
    }

    public static boolean isOrderDish(int sourceType) {
        return sourceType == ORDER_DISH.code || sourceType == ORDER_DISH_PRE_BOOK.code;
    }

    public static boolean isThirdApplet(int sourceType) {
        return sourceType == THIRD_APPLET.code || sourceType == THIRD_APPLET_PRE_BOOK.code;
    }

    /**
     * Scans values() linearly and returns the first constant with an equal code, or null when none
     * matches, for example for 5. A null sourceType throws NullPointerException at equals.
     */
    public static KdsSourceTypeEnum getBySource(Integer sourceType) {
        for (KdsSourceTypeEnum value : values()) {
            if (sourceType.equals(value.getCode())) {
                return value;
            }
        }
        return null;
    }

    /**
     * 将kds来源类型转换为订单来源类型source
     */
    public static int convertKdsSourceToOrderSource(int sourceType) {
        // Plain and pre-book codes map to the same order source, so both 3 and 7 return
        // MT_WM.getSource().
        if (MEI_TUAN.getCode() == sourceType || MEI_TUAN_PRE_BOOK.getCode() == sourceType) {
            return OrderSourceEnum.MT_WM.getSource();
        } else   if (ELE_ME.getCode() == sourceType || ELE_ME_PRE_BOOK.getCode() == sourceType) {
            return OrderSourceEnum.ELE_WM.getSource();
        } else   if (SELF_WM.getCode() == sourceType || SELF_WM_PRE_BOOK.getCode() == sourceType) {
            return OrderSourceEnum.SELF_TAKE_OUT.getSource();
        } else   if (SELF_PICKUP.getCode() == sourceType || SELF_PICKUP_PRE_BOOK.getCode() == sourceType) {
            return OrderSourceEnum.SELF_PICKUP.getSource();
        } else   if (THIRD_APPLET.getCode() == sourceType || THIRD_APPLET_PRE_BOOK.getCode() == sourceType) {
            return OrderSourceEnum.THIRD_APPLET.getSource();
        }
        // POS, ORDER_DISH, ORDER_DISH_PRE_BOOK, OTHER and any unknown code have no order-source
        // mapping and get -1.
        return -1;
    }
}
