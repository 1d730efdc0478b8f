/*
 * Enumerates launcher entries, each with an integer type code, an online flag and an optional
 * SaasControlPage. The one-argument constructor leaves control null and online false. The
 * two-argument one sets control with online false, and the three-argument one sets both.
 * getLauncherItemType maps a code back to a constant by scanning in declaration order.
 */
package com.sankuai.ng.component.home;

import com.sankuai.ng.business.common.control.enums.SaasControlPage;

public enum LauncherItemType {
    /**
     * Shares code 0 with TABLE; a lookup by 0 always returns this constant because it is declared
     * first.
     */
    KDS_CALL(0, SaasControlPage.TABLE),
    TABLE(0, SaasControlPage.TABLE),
    ORDERS(2, SaasControlPage.ORDER),
    // 报表统计
    REPORT(3),
    // 呼叫
    CALL(4),
    ORDERING(5, SaasControlPage.SNACK),
    // 会员管理
    VIP(7, true, SaasControlPage.VIP),
    STOCK(8, SaasControlPage.STOCK),
    // 排班
    ROTA(9, SaasControlPage.ROTA),
    // 打印管理
    PRINT(10),
    // 设置
    SETTING(11),
    RECEIVE_ORDER(12),
    // 挂账
    ON_CREDIT(13, true, SaasControlPage.ON_CREDIT),
    // 老板管家
    BOSS(14),
    // 排队管理
    QUEUE(15),
    // 智能设备
    SMART_RESTAURANT(19),
    // 定金管理
    DEPOSIT(16, SaasControlPage.DEPOSIT),
    // 宴会管理
    BANQUET(22, SaasControlPage.BANQUET),
    // 远程指挥
    REMOTE(17),
    // 硬件管理
    HARDWARE(18),
    // 点餐助手
    ORDER_ASSISTANT(20),
    // 点餐助手 for PAD
    PAD_ASSISTANT(21),
    /**
     * Shares code 22 with BANQUET, which is declared earlier, so getLauncherItemType(22) returns
     * BANQUET and never DINNER.
     */
    DINNER(22, SaasControlPage.DINNER),
    // 礼品卡
    GIFT_CARD(23, true, SaasControlPage.GIFT_CARD),
    // 后台管理入口
    MANAGER_PC(24),
    GIFT_COUPON(25),
    // 寄存管理
    STASH_MANAGER(26),
    // 桌面
    LAUNCHER(999);

    private int type;
    private boolean online;
    /**
     * Null for constants built with the one-argument constructor, so callers of getControl must
     * handle null.
     */
    private SaasControlPage control;

    LauncherItemType(int type) {
        this.type = type;
    }

    LauncherItemType(int type, SaasControlPage controlPage) {
        this.type = type;
        this.control = controlPage;
        this.online = false;
    }


    LauncherItemType(int type, boolean online, SaasControlPage saasControlPage) {
        this.type = type;
        this.online = online;
        this.control = saasControlPage;
    }

    public boolean isOnline() {
        return online;
    }

    public SaasControlPage getControl() {
        return control;
    }

    public int getType() {
        return type;
    }

    /**
     * Linear scan that returns the first constant whose code matches, or null for an unknown code;
     * for example, 7 yields VIP and 6 yields null.
     */
    public static LauncherItemType getLauncherItemType(int type) {
        LauncherItemType itemType = null;
        for (LauncherItemType value : LauncherItemType.values()) {
            if (value.getType() == type) {
                itemType = value;
                break;
            }
        }
        return itemType;
    }
}
