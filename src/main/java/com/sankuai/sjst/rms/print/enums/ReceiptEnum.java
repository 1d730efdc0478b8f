/*
 * Each receipt constant carries a code, a display name and a description, all fixed at
 * construction, and getPrintType classifies it as cashier or kitchen. Dine-in receipts use codes 1
 * to 14 and takeout receipts 21 to 27. The enum has no lookup from a code back to a constant, so a
 * caller holding a code must scan values() itself.
 */
package com.sankuai.sjst.rms.print.enums;

/**
 * 票据类型：编码（打印方案与票据绑定里的 receiptType）、票据名称与说明；PrintEnum 按打印动作列出要打的票据
 * 编码是选定的：树中没有票据编码表（名称取自应用的 OrderPrintEnum）。
 */
public enum ReceiptEnum {
    ORDER_KITCHEN(1, "制作单", "下单后打印，供厨房制作"),
    ORDER_TAG(2, "标签制作单", "下单后按菜品打印标签"),
    ORDER_TAKE(3, "取餐单", "下单后打印，顾客凭单取餐"),
    ORDER_ADD(4, "客单", "下单后打印，列出本次点的菜"),
    ORDER_PREPAY(5, "预结单", "预结账时打印"),
    ORDER_PAY(6, "结账单", "结账或补打小票时打印"),
    ORDER_REMOVE(7, "退菜单", "退菜或取消打包时打印"),
    ORDER_URGE(8, "催菜单", "催菜时打印"),
    ORDER_SERVING(9, "起菜单", "起菜时打印"),
    ORDER_EXCHANGE_DISHES(10, "转菜单", "转菜时打印"),
    ORDER_EXCHANGE_TABLE(11, "转台单", "转台时打印"),
    ORDER_CHARGE_BACK(12, "退单", "退单时打印"),
    VIP_INFO(13, "会员单", "会员结账时打印会员信息"),
    ROTA_SHIFT(14, "交班单", "交班时打印"),
    TAKEOUT_BUSINESS(21, "外卖商家联", "外卖接单及状态变化时打印"),
    TAKEOUT_CUSTOMER(22, "外卖顾客联", "外卖接单、完成或开发票时打印"),
    TAKEOUT_KITCHEN(23, "外卖制作单", "外卖接单后打印，供厨房制作"),
    TAKEOUT_AVOID_MISSING(24, "外卖防漏单", "外卖接单后打印，防止漏单"),
    TAKEOUT_TAG(25, "外卖标签", "外卖接单后按菜品打印标签"),
    TAKEOUT_URGE(26, "外卖催单", "顾客催单时打印"),
    TAKEOUT_REMOVE(27, "外卖退菜单", "外卖退菜、退款或无效时打印");

    private final int code;
    private final String ticketName;
    private final String desc;

    ReceiptEnum(int code, String ticketName, String desc) {
        this.code = code;
        this.ticketName = ticketName;
        this.desc = desc;
    }

    public int getCode() {
        return code;
    }

    public String getTicketName() {
        return ticketName;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * 结账类、客单、取餐单、会员、交班与外卖的商家联、顾客联印菜价，属收银类；其余为后厨类
     */
    public PrintTypeEnum getPrintType() {
        // Only the listed constants are cashier; every other constant, including any added later,
        // falls to the default and prints as kitchen. For example, ORDER_URGE and TAKEOUT_TAG give
        // KITCHEN, and TAKEOUT_CUSTOMER gives CASHIER.
        switch (this) {
            case ORDER_TAKE:
            case ORDER_ADD:
            case ORDER_PREPAY:
            case ORDER_PAY:
            case ORDER_CHARGE_BACK:
            case VIP_INFO:
            case ROTA_SHIFT:
            case TAKEOUT_BUSINESS:
            case TAKEOUT_CUSTOMER:
                return PrintTypeEnum.CASHIER;
            default:
                return PrintTypeEnum.KITCHEN;
        }
    }
}
