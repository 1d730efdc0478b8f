/*
 * Maps numeric message type codes to named constants, each with a Chinese description.
 * getMessageType() scans the constants in declaration order and returns the one whose code
 * matches, falling back to UNKNOW. Every code appears once, so each lookup has at most one match.
 * The codes are not contiguous: negative values, small values, a few above 80 and 131, and hex
 * values from 0x2C upward all sit in one table, and any gap yields UNKNOW.
 */
package com.sankuai.erp.wx.bean;

public enum MessageTypeEnum {

    UN_LOGIN(-3, "未登录"),

    ERROR(-2, "错误消息"),

    UNKNOW(-1, "unKnow"),

    POOL(0, "轮询"),

    ACK(1, "确认"),

    NCK(2, "拒绝确认"),

    LOGIN(3, "点菜宝登录"),

    /**
     * Declared out of numeric order next to LOGIN; lookup does not depend on order because codes
     * are unique.
     */
    LOGIN_BIND(131, "点菜宝绑定"),

    LOGOUT(4, "点菜宝退出"),

    OPEN_TABLE(5, "开台"),

    CLEAR_TABLE(6, "清台"),

    MODIFY_TABLE(7, "修改台信息"),

    SWITCH_TABLE(8, "换台"),

    MERGE_TABLE(9, "并台"),

    CANCEL_TABLE(10, "撤台"),

    MODIFY_FOOD(11, "确认菜品重量"),

    PRINT_MENU(12, "打印预结单"),

    USER_LOGIN(13, "点菜宝账户登录"),

    CUSTOMER_REQ(14, "客户要求"),

    ORDER_FOOD(16, "点菜"),

    OPEN_PRE_TABLE(17, "预订桌台"),

    TEMP_FOOD(18, "临时菜"),

    RETREAT_FOOD(19, "退菜"),

    BILL_QUERY(20, "账单查询"),

    PHONE_ORDER_QUERY(80, "手机账单查询"),

    LIST_IDLE_TABLE(22, "所有空闲台"),

    LIST_IDLE_TABLE_BYCATEGORY(23, "按类别查空闲台"),

    LIST_IDLE_TABLE_BYNAME(24, " 查询桌台信息"),

    LIST_PRE_TABLE(25, "全部预订信息"),

    LIST_PRE_TABLE_BYNAME(26, "按桌号查预订"),

    URGE_ALL(27, "整桌催菜"),

    URGE_BY_FOOD(28, "菜品催菜"),

    URGE_BY_FOOD_TYPE(29, "按菜类别催菜"),

    FINISH_FOOD(30, "划单"),

    QUICK_FINISH_FOOD(83, "划菜"),

    GIFT_FOOD(31, "赠菜"),

    SOLD_OUT_LIST(33, "获取沽清列表"),

    PRINT_BILL(34, "请求结账"),

    ORDER_DISCOUNT(35, "折扣减免"),

    DOWNLOAD(0x2C, "下发数据"), // 44

    RESPONSE(0x30, "回复给Te"), // 48

    SEND_ASK(0xe0, "请求发送数据ASK"), //224

    SLEEP(0xe5, "Te休眠"), //229

    POWER_OFF(0xe6, "Te关机"),//230

    TIME_QUERY(0xe7, "查询Te时间"),//231

    TIME_QUERY_RESPONSE(0xe8, "查询Te时间回应"),//232

    PAY_URL_QUERY_RESPONSE(0xe9, "支付Url结果"),//233

    QUERY_PAY_RESULT_RESPONSE(0xeb, "Te查询支付结果"), // 235

    PAY_RESULT_RESPONSE(0xec, "返回支付结果给Te"),// 236

    /**
     * This lone semicolon ends the constant list after the trailing comma, so constants can be
     * added above without editing it.
     */
    ;

    private int typeCode;

    private String info;

    MessageTypeEnum(int typeCode, String info) {
        this.typeCode = typeCode;
        this.info = info;
    }

    public int getTypeCode() {
        return typeCode;
    }

    public String getInfo() {
        return this.info;
    }

    /**
     * E.g. 0xe0 returns SEND_ASK, while 15 or 21 return UNKNOW rather than null, the same result
     * as code -1, so callers cannot tell the two apart.
     */
    public static MessageTypeEnum getMessageType(int typeCode) {
        // values() builds a new array on every call.
        MessageTypeEnum[] mtes = MessageTypeEnum.values();
        for (MessageTypeEnum mte : mtes
                ) {
            if (typeCode == mte.getTypeCode())
                return mte;
        }
        return UNKNOW;
    }

}
