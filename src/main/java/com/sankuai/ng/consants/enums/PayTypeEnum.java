/*
 * 收银端的支付方式：订单支付记录的 payType 与支付方式配置的 sequence 都是这里的 typeId；
 * 按 id 取枚举（不认识的 id 得 null），并给出支付名称、展示名称与扫码支付的一级编码。
 * 现金至礼品卡的编码（1-12）与本地服务的 PayMethodTypeEnum 相同；
 * 其余编码在树中没有出处，是选定的（13 起按组顺排）。
 */
package com.sankuai.ng.consants.enums;

public enum PayTypeEnum {
    CASHIER(1, "现金"),
    DEBTOR_PAY(2, "挂账"),
    WEIXIN(3, "微信"),
    ALIPAY(4, "支付宝"),
    CRM_STORE_PAY(5, "会员储值"),
    CRM_POINT_PAY(6, "积分抵现"),
    MT_GROUP(7, "美团点评团购"),
    KOUBEI(8, "口碑券"),
    DEPOSIT_PAY(9, "押金"),
    THIRD_CRM_STORE_PAY(10, "第三方会员储值"),
    THIRD_CRM_POINT_PAY(11, "第三方积分抵现"),
    GIFT_CARD(12, "礼品卡"),

    // 聚合扫码（顾客付款码 / 收款码）
    SCAN(13, "扫码支付", "扫码", "SCAN"),
    /**
     * These two constants use the four-argument constructor only to get a shorter showName; their
     * firstLevelCode stays null.
     */
    SCAN_WECHAT(14, "微信扫码支付", "微信", null),
    SCAN_WE_ALI_PAY(15, "支付宝扫码支付", "支付宝", null),
    SCAN_UNION_PAY_QR_DEBIT_CARD(16, "云闪付扫码（借记卡）"),
    SCAN_UNION_PAY_QR_CREDIT_CARD(17, "云闪付扫码（贷记卡）"),
    SCAN_E_CNY_PAY(18, "数字人民币扫码"),
    C_SCAN_WECHAT(19, "微信收款码"),
    C_SCAN_ALI_PAY(20, "支付宝收款码"),
    FRONT_DESK_CODE(21, "前台收款码"),

    // 商户自有通道记账
    WEIXIN_SELF(22, "微信（自有）"),
    ALIPAY_SELF(23, "支付宝（自有）"),
    WEIXIN_CHARGE(24, "微信记账"),
    ALIPAY_CHARGE(25, "支付宝记账"),
    CHARGE_WECHAT(26, "微信收款"),
    CHARGE_ALI_PAY(27, "支付宝收款"),
    E_CNY(28, "数字人民币"),
    BANK_UNION_QRCODE_DEBIT(29, "银联二维码（借记卡）"),
    BANK_UNION_QRCODE_CREDIT(30, "银联二维码（贷记卡）"),

    // 银行卡与智能 POS
    BANK_APPLE(31, "银行卡"),
    SMART_POS_WEIXIN(32, "智能POS微信"),
    SMART_POS_ALIPAY(33, "智能POS支付宝"),
    SMART_POS_RECEIPT(34, "智能POS收款"),
    UNION_PAY_CARD_DEBIT_CARD(35, "银联刷卡（借记卡）"),
    UNION_PAY_CARD_CREDIT_CARD(36, "银联刷卡（贷记卡）"),
    UNION_PAY_CARD_OTHER(37, "银联刷卡（其他）"),
    UNION_PAY_QR_DEBIT_CARD(38, "银联扫码（借记卡）"),
    UNION_PAY_QR_CREDIT_CARD(39, "银联扫码（贷记卡）"),
    UNION_PAY_VOUCHER(40, "银联券"),

    // 工商银行、浦发银行
    ICBC(41, "工商银行"),
    /**
     * Only SCAN, ICBC_SCAN and SPDB_SCAN carry a firstLevelCode; every other constant returns null
     * from getFirstLevelCode.
     */
    ICBC_SCAN(42, "工行扫码支付", "工行扫码", "ICBC_SCAN"),
    ICBC_WECHAT(43, "工行微信", "工行微信", null),
    ICBC_ALI_PAY(44, "工行支付宝"),
    THIRD_PAY_ICBC(45, "工行聚合支付"),
    /**
     * THIRD_PAY_ICBC_PAY has the same payName as ICBC_SCAN, and THIRD_PAY_SPDB_PAY has the same
     * payName as SPDB_SCAN. Only typeId tells each pair apart, so do not look up by name.
     */
    THIRD_PAY_ICBC_PAY(46, "工行扫码支付"),
    THIRD_PAY_ICBC_WECHAT(47, "工行聚合微信"),
    THIRD_PAY_ICBC_ALI(48, "工行聚合支付宝"),
    SPDB_SCAN(49, "浦发扫码支付", "浦发扫码", "SPDB_SCAN"),
    SPDB_WECHAT(50, "浦发微信", "浦发微信", null),
    SPDB_ALI_PAY(51, "浦发支付宝"),
    SPDB_UNION_PAY(52, "浦发银联"),
    THIRD_PAY_SPDB_PAY(53, "浦发扫码支付"),
    THIRD_PAY_SPDB_WECHAT(54, "浦发聚合微信"),
    THIRD_PAY_SPDB_ALI(55, "浦发聚合支付宝"),
    THIRD_PAY_SPDB_UNION(56, "浦发聚合银联"),

    // 平台团购、买单与外卖
    MT_MAIDAN(57, "美团买单"),
    DY_GROUP(58, "抖音团购"),
    KUAISHOU(59, "快手团购"),
    MT_PAY_WECHAT(60, "美团支付（微信）"),
    MT_PAY_ALI_PAY(61, "美团支付（支付宝）"),
    MT_PAY_MEITUAN(62, "美团支付"),
    MT_PAY_APPLE_PAY(63, "美团支付（Apple Pay）"),
    DY_PAY_WECHAT(64, "抖音支付（微信）"),
    DY_PAY_ALIPAY(65, "抖音支付（支付宝）"),
    DY_PAY_DOUYIN(66, "抖音支付"),
    MT_WAIMAI(67, "美团外卖"),
    ELEME_WAIMAI(68, "饿了么外卖"),

    // 外币现金
    CASHIER_USD(69, "美元"),
    CASHIER_EUR(70, "欧元"),
    CASHIER_GBP(71, "英镑"),
    CASHIER_JPY(72, "日元"),
    CASHIER_HKD(73, "港币"),
    CASHIER_MOP(74, "澳门元"),
    CASHIER_AUD(75, "澳元"),
    CASHIER_CAD(76, "加元"),
    CASHIER_NZD(77, "新西兰元");

    /**
     * typeId values run from 1 to 77 with no gaps or repeats, so getPayType matches at most one
     * constant.
     */
    private final int typeId;
    private final String payName;
    private final String showName;
    private final String firstLevelCode;

    /**
     * In the two-argument form showName equals payName and firstLevelCode is null; for example,
     * CASHIER shows "现金" as both names.
     */
    PayTypeEnum(int typeId, String payName) {
        this(typeId, payName, payName, null);
    }

    PayTypeEnum(int typeId, String payName, String showName, String firstLevelCode) {
        this.typeId = typeId;
        this.payName = payName;
        this.showName = showName;
        this.firstLevelCode = firstLevelCode;
    }

    public int getTypeId() {
        return typeId;
    }

    public String getPayName() {
        return payName;
    }

    public String getShowName() {
        return showName;
    }

    /**
     * 快捷支付按钮上的名称
     */
    public String getQuickShowName() {
        // This returns the same value as getShowName, because no separate quick-button name is
        // stored.
        return showName;
    }

    /**
     * 支付方式配置的一级编码（扫码类支付用它找配置）
     */
    public String getFirstLevelCode() {
        return firstLevelCode;
    }

    /**
     * 不认识的 id 返回 null
     */
    public static PayTypeEnum getPayType(int typeId) {
        // This is a linear scan over the 77 constants, and values() creates a new array on each
        // call; for example, 42 gives ICBC_SCAN, and 0 or 78 give null.
        for (PayTypeEnum type : values()) {
            if (type.typeId == typeId) {
                return type;
            }
        }
        return null;
    }
}
