/*
 * Lists the push message kinds exchanged between the main POS and other POS devices. Each constant
 * carries the type string sent on the wire, a readable description, and a flag for whether the
 * device that sends the message also receives it. getByType turns a received type string back into
 * a constant. getData supplies device-specific display text, which only LOGOUT_POINT has.
 */
package com.sankuai.sjst.rms.ls.common.push;

import com.sankuai.sjst.rms.ls.common.msg.constants.DeviceType;

/**
 * @description : POS,SLAVEPOS,MPOS,SLAVEPOS通用消息枚举类
 */
public enum MessageEnum implements IMessageData {

    // ================== 订单相关 ===========================
    ORDER_CHECKOUT("ORDER_CHECKOUT", "结账", false),
    ORDER_PLACE("ORDER_PLACE", "下单", false),
    ORDER_CANCEL("ORDER_CANCEL", "撤单", false),
    ORDER_STRIKE("ORDER_STRIKE", "反结账", false),
    /**
     * 订单支付流水变更通知
     */
    ORDER_PAY_CHANGED("ORDER_PAY_CHANGED", "订单支付流水变更", false),
    /**
     * 订单优惠信息变更通知
     */
    ORDER_DISCOUNT_CHANGED("ORDER_DISCOUNT_CHANGED", "订单优惠信息变更", false),
    /**
     * 订单服务费发生变化通知
     */
    ORDER_SERVICE_FEE_CHANGED("ORDER_SERVICE_FEE_CHANGED", "订单服务费金额变更", false),
    /**
     * 订单菜品信息发生变化时通知
     */
    ORDER_GOODS_CHANGED("ORDER_GOODS_CHANGED", "订单菜品信息变更", false),
    /**
     * 订单桌台信息发生变化时通知
     */
    ORDER_TABLE_CHANGED("ORDER_TABLE_CHANGED", "订单桌台信息变更", true),
    /**
     * 并台消息
     */
    ORDER_TABLE_MERGE("ORDER_TABLE_MERGE", "并台消息", true),
    /**
     * 联台
     */
    ORDER_TABLE_UNION("ORDER_TABLE_UNION", "联台", true),
    /**
     * 已取餐
     */
    ORDER_PICKED_UP("ORDER_PICKED_UP", "已取餐", true),
    /**
     * 订单开票状态变更通知
     */
    ORDER_INVOICE_CHANGED("ORDER_INVOICE_CHANGED", "订单开票状态变更", false),
    /**
     * 正餐订单保存
     */
    ORDER_DINNER_SAVE("ORDER_DINNER_SAVE", "正餐订单保存", false),
    /**
     * 退单
     */
    ORDER_CHARGE_BACK("ORDER_CHARGE_BACK", "退单", false),
    /**
     * 三方会员登录（发起的设备也收，见 EventMsgUtil 的本机分支）
     */
    ORDER_THIRD_VIP_LOGIN("ORDER_THIRD_VIP_LOGIN", "三方会员登录", true),

    // CSB 支付结果通知
    ORDER_PAY_C_SCAN_B_RESULT("ORDER_PAY_C_SCAN_B_RESULT", "C扫B支付结果通知", true),


    // 打开DPOS钱箱
    OPEN_DPOS_BOX("OPEN_DPOS_BOX", "打开DPOS钱箱", true),

    // 菜品沽清
    DISH_SELLING_OFF("DISH_SELLING_OFF", "菜品沽清", true),

    // ========================= 配置相关 =======================================================

    // 配置发生变化时通知
    MASTER_CONFIG_CHANGE("MASTER_CONFIG_CHANGE", "主pos配置变化", false),

    // 门店信息变更时通知
    POI_INFO_CHANGE("POI_INFO_CHANGE", "门店信息变化", true),

    // 主pos配置广播
    MASTER_CONFIG_NOTIFY("MASTER_CONFIG_NOTIFY", "主pos配置广播", false),

    /**
     * Like the other false-flagged entries, this goes only to devices other than the sender.
     */
    BUSINESS_OPERATION_SELF("BUSINESS_OPERATION_SELF","自助业务操作", false),

    // 日志回捞
    UPLOAD_FILE("UPLOAD_FILE", "日志回捞", false),

    // 副POS注册
    SLAVEPOS_REGISTER("SLAVEPOS_REGISTER", "副POS注册", true),

    // 副POS反注册
    SLAVEPOS_UNREGISTER("SLAVEPOS_UNREGISTER", "副POS反注册", true),

    // 打印机列表
    PRINTER_LIST("PRINTER_LIST", "打印机列表", false),

    // 打印机状态
    PRINTER_STATUS("PRINTER_STATUS", "打印机状态", false),

    // 打印任务列表
    PRINT_JOB_LIST("PRINT_JOB_LIST", "打印任务列表", true),

    // 清理打印任务
    PRINT_JOB_REMOVE("PRINT_JOB_REMOVE", "清理打印任务", true),

    // 打印任务状态
    PRINT_JOB_STATUS("PRINT_JOB_STATUS", "打印任务状态", true),

    // 打印任务调度
    PRINT_JOB_SCHEDULE("PRINT_JOB_SCHEDULE", "打印任务调度", true),

    // 桌台状态变化通知
    TABLE_STATUS_CHANGE("TABLE_STATUS_CHANGE", "桌台状态发生变化", true),

    // 预订单变更（桌台页据此刷新）
    RESERVATION_ORDER("RESERVATION_ORDER", "预订单变更", true),

    // 扫码点餐
    ODC_AUTO_ACCEPT_SUCCESS("ODC_AUTO_ACCEPT_SUCCESS", "您有新的顾客点餐订单，已为您自动接单了", true),
    ODC_NEW_ORDER("ODC_NEW_ORDER", "您有新的顾客点餐订单，请及时处理", true),
    /**
     * The wire type "REFRESH_ODC_PAGE" differs from the constant name, so getByType must be given
     * "REFRESH_ODC_PAGE", not "ODC_REFRESH_PAGE".
     */
    ODC_REFRESH_PAGE("REFRESH_ODC_PAGE", "刷新扫码点餐接单界面", true),
    /**
     * The wire type is "DIANCAN_CONFIG_CHANGE", not the constant name, so it must be matched by
     * that string.
     */
    ODC_CONFIG_CHANGE("DIANCAN_CONFIG_CHANGE", "点餐配置发生变化", true),
    // 预点餐
    PRE_ODC_AUTO_ACCEPT_SUCCESS("PRE_ODC_AUTO_ACCEPT_SUCCESS", "您有新的顾客预点餐订单，已为您自动接单了", true),
    PRE_ODC_NEW_ORDER("PRE_ODC_NEW_ORDER", "您有新的顾客预点餐订单，请及时处理", true),
    /**
     * The wire type "PRE_REFRESH_ODC_PAGE" differs from the constant name, which matters for
     * getByType lookups.
     */
    PRE_ODC_REFRESH_PAGE("PRE_REFRESH_ODC_PAGE", "刷新预点餐接单界面", true),
    // 在线点餐通知服务员呼叫
    ODC_CALL_WAITER("ODC_CALL_WAITER", "在线点餐呼叫服务员", true),
    /**
     * The flag is false, so the device that accepted the order does not receive this notice; only
     * the other devices do.
     */
    ODC_MANUAL_ACCEPT_SUCCESS("ODC_MANUAL_ACCEPT_SUCCESS", "您有新的顾客点餐订单，已在其他端接单成功", false),
    ODC_REJECT_SUCCESS("ODC_REJECT_SUCCESS", "您有订单已在其他端拒单", false),
    // 顾客催单
    ODC_URGE_ORDER("ODC_URGE_ORDER", "催单", true),

    // 副POS点位
    SET_POINT_NAME("SET_POINT_NAME", "设置点位名称", false),
    UNBIND_POINT("UNBIND_POINT", "解绑点位", false),
    UNBIND_MASTER_POINT("UNBIND_MASTER_POINT", "解绑主点位", false),

    LOGOUT_POINT("LOGOUT_POINT", "登出点位", false),
    LOGOUT_POINT_TIMEOUT("LOGOUT_POINT_TIMEOUT", "超时登出点位", false),
    LOGOUT_POINT_REDUCE("LOGOUT_POINT_REDUCE", "点位数量缩减登出点位", false),
    LOGOUT_POINT_KICKOFF("LOGOUT_POINT_KICKOFF", "账号互踢被登出", false),

    // 外卖相关
    WAIMAI("WAIMAI", "外卖相关消息", true),

    // 库存变更
    GOODS_QUANTITY_CHANGE("GOODS_QUANTITY_CHANGE", "库存变更", true),
    // 云端配置变化
    CLOUD_SETTING_CHANGE("CLOUD_SETTING_CHANGE", "云端配置变化", true),

    DISK_FULL("DISK_FULL", "磁盘空间已满", true),

    LS_CRASH("LS_CRASH", "ls crash", true),

    // 菜单售卖时间变更
    MENU_SALETIME_CHANGE("MENU_SALETIME_CHANGE", "菜单售卖时间变更", true),

    /**
     * 端上的帐号长连接处理这些消息：登录状态被挤占、扣减点位扣完或不足、收银主机到期、未购买主收银产品
     */
    LS_KICKOFF("LS_KICKOFF", "登录状态被挤占", false),
    /**
     * These account-control messages are flagged false, so only devices other than the sender
     * receive them.
     */
    CONTROL_QUOTA_REMAINDER_EXPIRED("CONTROL_QUOTA_REMAINDER_EXPIRED", "扣减点位已经扣完", false),
    CONTROL_QUOTA_REMAINDER_NOT_ENOUGH("CONTROL_QUOTA_REMAINDER_NOT_ENOUGH", "扣减点位余额不足", false),
    MASTER_POS_EXPIRED("MASTER_POS_EXPIRED", "收银主机过期", false),
    MASTER_POS_NO_BUY("MASTER_POS_NO_BUY", "未购买主收银产品", false),

    /**
     * The semicolon ends the constant list; new message kinds go above it, each with a type string
     * unique among all constants.
     */
    ;

    // 消息类型
    private final String type;

    // 类型描述
    private final String description;

    // 是否包含自身，false:不包含，除自身之外其他的POS，true:包含
    private final boolean isIncludeMyself;

    /**
     * Enum constructor; the three values are fixed per constant and are never changed after this.
     */
    MessageEnum(String type, String description, boolean isIncludeMyself) {
        this.type = type;
        this.description = description;
        this.isIncludeMyself = isIncludeMyself;
    }

    /**
     * Scans values() in declaration order and compares with me.getType().equals(type). A null or
     * unknown type returns null rather than throwing, so callers must check for null. Matching is
     * case-sensitive.
     */
    public static MessageEnum getByType(String type) {
        for (MessageEnum me : MessageEnum.values()) {
            if (me.getType().equals(type)) {
                return me;
            }
        }

        return null;
    }

    public String getType() {
        return type;
    }

    public String getDescription() {
        return description;
    }

    /**
     * true means the sending device receives the message as well; false means only the other
     * devices do.
     */
    public boolean isIncludeMyself() {
        return isIncludeMyself;
    }

    /**
     * Display text for the given device type, or null when none is defined.
     */
    @Override
    public String getData(DeviceType deviceType) {
        if (deviceType == null) {
            return null;
        }

        // Only LOGOUT_POINT has text: WAITER_APP gets the offline notice, and every other device
        // type gets the re-login prompt.
        if (this.equals(LOGOUT_POINT)) {
            switch (deviceType) {
                case WAITER_APP:
                    return "您的设备被主收银离线";
                default:
                    return "您已经被主收银登出,请重新登录";

            }
        }
        // Every constant other than LOGOUT_POINT has no device text.
        return null;
    }
}
